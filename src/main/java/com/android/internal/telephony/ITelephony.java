package com.android.internal.telephony;

/**
 * The part of the phone's hidden telephony interface that AnswerCall calls. The platform does not
 * publish it, so apps declare it themselves; TelephonyManager's hidden getITelephony returns it.
 */
public interface ITelephony {
    boolean endCall();

    void silenceRinger();

    void answerRingingCall();
}
