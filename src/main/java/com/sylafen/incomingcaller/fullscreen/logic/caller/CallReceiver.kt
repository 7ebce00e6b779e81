/*
 * Implements PhoneCallReceiver's four hooks. Ringing and missed calls look the number up; answered
 * and ended calls only close the incoming-call screen. findContact takes the first stored contact
 * that PhoneNumberUtils.compare matches, so a null or unknown number yields an empty Maybe, and
 * subscribeBy, which has no completion handler, does nothing. A blocked contact travels as a
 * BlockedError, so the error handler is where the call gets ignored.
 */
package com.sylafen.incomingcaller.fullscreen.logic.caller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.PhoneNumberUtils
import android.util.Log

import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.errors.BlockedError
import com.sylafen.incomingcaller.fullscreen.ui.IncomingCallActivity
import com.sylafen.incomingcaller.fullscreen.ui.MissedCallActivity
import com.sylafen.incomingcaller.fullscreen.utils.mainThread
import com.solvefen.adpps.util.LogUtils

import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy

/**
 * Ends calls from blocked contacts, shows an enabled contact's call full screen and, when that
 * call goes unanswered, the missed-call screen. Numbers that match no stored contact are left
 * alone.
 */
class CallReceiver : PhoneCallReceiver() {

    override fun onIncomingCallStarted(context: Context, number: String?) {
        // Blocked is checked before enabled, so a disabled blocked contact is still ignored, while
        // an unblocked disabled contact filters down to empty.
        findContact(number)
                .flatMap { contact ->
                    if (contact.blocked) Maybe.error(BlockedError("Blocked call from " + contact.number))
                    else Maybe.just(contact)
                }
                .filter { it.enabled }
                .observeOn(mainThread)
                .subscribeBy(
                        onError = {
                            if (it is BlockedError) {
                                Log.i("adv", it.toString())
                                mAnswerCall.ignore()
                            } else {
                                // Any other failure, such as one from loading the contacts, goes
                                // to the LogUtils listener if one is set.
                                LogUtils.getInstance().listener?.onLog(it)
                            }
                        },
                        onSuccess = { showContact(context, IncomingCallActivity::class.java, it) }
                )
    }

    override fun onIncomingCallAnswered(context: Context, number: String?) {
        IncomingCallActivity.close(context)
    }

    override fun onIncomingCallEnded(context: Context, number: String?) {
        IncomingCallActivity.close(context)
    }

    override fun onMissedCall(context: Context, number: String?) {
        IncomingCallActivity.close(context)
        // A blocked call that stops ringing unanswered is also reported as missed, and this filter
        // keeps it from showing a screen.
        findContact(number)
                .filter { it.enabled && !it.blocked }
                .observeOn(mainThread)
                .subscribeBy(
                        onError = { LogUtils.getInstance().listener?.onLog(it) },
                        onSuccess = { showContact(context, MissedCallActivity::class.java, it) }
                )
    }

    private fun findContact(number: String?): Maybe<ContactsEntity> = mContacts.loadContactsList()
            .filter { number != null && PhoneNumberUtils.compare(it.number, number) }
            .firstElement()

    private fun showContact(context: Context, screen: Class<out Activity>, contact: ContactsEntity) {
        val intent = Intent(context, screen)
        // NEW_TASK is needed because this context belongs to a receiver, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // IncomingCallActivity reads the contact back under this same key.
        intent.putExtra("Contact", contact)
        context.startActivity(intent)
    }
}
