/*
 * Root singleton Dagger component: it merges the support injection module with the app's builder,
 * app, storage and call modules, and Aplicacion builds it through the Builder below.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.components

import android.app.Application

import com.sylafen.incomingcaller.fullscreen.Aplicacion
import com.sylafen.incomingcaller.fullscreen.dagger.modules.AppModule
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule
import com.sylafen.incomingcaller.fullscreen.dagger.modules.CallModule
import com.sylafen.incomingcaller.fullscreen.dagger.modules.StorageModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        BuildersModule::class,
        AppModule::class,
        StorageModule::class,
        CallModule::class
    ]
)
interface AppComponent :  AndroidInjector<Aplicacion>{

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance places the Application given to application() in the graph, so any module
         * can request Application; application() must be called before build().
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    /**
     * DaggerApplication calls this on the component from applicationInjector to inject
     * Aplicacion's own members.
     */
    override fun inject(instance: Aplicacion)
}
