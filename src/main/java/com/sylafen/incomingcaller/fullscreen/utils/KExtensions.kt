/*
 * Small Kotlin extensions used by screens such as MissedCallActivity: view click and inflation
 * shortcuts, Glide image loading, reified launchers for activities and services, and RxJava
 * scheduler accessors. Each wraps a single library call and keeps no state between calls.
 */
package com.sylafen.incomingcaller.fullscreen.utils

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun View.onClick(listener: (view: View) -> Unit) {
    setOnClickListener { v -> listener(v) }
}

/**
 * Passing the parent with attachToRoot false gives the new view the parent's layout params but
 * leaves adding it to the caller.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View = LayoutInflater.from(context)
        .inflate(layoutId, this, false)

fun ImageView.loadImage(resource: Any, crossFade: Int = 0) {
    // crossFade is a fade duration in milliseconds; the default 0 skips the transition entirely.
    if (crossFade != 0)
        Glide.with(this)
                .load(resource)
                .transition(withCrossFade(crossFade))
                .into(this)
    else
        Glide.with(this)
                .load(resource)
                .into(this)
}

private inline fun <reified T : Activity> Activity.loadActivity() {
    ContextCompat.startActivity(this, Intent(this, T::class.java), null)
    // Finishing after the start drops the current activity from the back stack.
    finish()
}

private inline fun <reified T : Service> Activity.loadService() {
    ContextCompat.startForegroundService(this, Intent(this, T::class.java))
}

private inline fun <reified T : Service> Activity.stopService() {
    stopService(Intent(this, T::class.java))
}

/**
 * Runs the block and reports true, for listeners that must return whether they handled an event.
 */
fun consume(function: () -> Unit): Boolean {
    function.invoke()
    return true
}

/**
 * Declared as getters, so each read asks the scheduler factory again.
 */
val mainThread get() = AndroidSchedulers.mainThread()
val ioThread get() = Schedulers.io()
val computationThread get() = Schedulers.computation()
