/*
 * Stand-in for the phone's telephony, which Robolectric does not emulate: a call that rings, is
 * answered and ends, announced with the phone-state broadcast that reaches CallReceiver; the
 * hidden telephony service (ITelephony: endCall, answerRingingCall) that AnswerCall reaches
 * through TelephonyManager; and the telecom server's media session, on which a headset-hook
 * press answers the ringing call. Runs and tests register it with Robolectric's ServiceManager
 * and MediaSessionManager.
 */
package com.android.phone;

import android.content.Context;
import android.content.Intent;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DevicePhone implements ITelephony, IInterface {
    public static final String TELECOM_PACKAGE = "com.android.server.telecom";

    private final Context context;
    private final Binder binder = new Binder();
    private int callState = TelephonyManager.CALL_STATE_IDLE;
    private String number;

    public DevicePhone(Context context) {
        this.context = context;
        binder.attachInterface(this, ITelephony.class.getName());
    }

    /** A call from number comes in and rings. */
    public void ring(String number) {
        this.number = number;
        setCallState(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING);
    }

    public int getCallState() {
        return callState;
    }

    @Override
    public boolean endCall() {
        if (callState == TelephonyManager.CALL_STATE_IDLE) {
            return false;
        }
        setCallState(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE);
        return true;
    }

    @Override
    public void answerRingingCall() {
        if (callState == TelephonyManager.CALL_STATE_RINGING) {
            setCallState(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK);
        }
    }

    /** This phone has no ringer to silence. */
    @Override
    public void silenceRinger() {
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** A controller of the telecom server's media session. */
    public MediaController telecomSession() {
        ISessionController session = (ISessionController) Proxy.newProxyInstance(
                ISessionController.class.getClassLoader(), new Class<?>[]{ISessionController.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        switch (method.getName()) {
                            case "asBinder":
                                return binder;
                            case "sendMediaButton":
                                KeyEvent key = (KeyEvent) args[args.length - 1];
                                if (key.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK && key.getAction() == KeyEvent.ACTION_UP) {
                                    answerRingingCall();
                                }
                                return true;
                            default:
                                return nothing(method.getReturnType());
                        }
                    }
                });
        return new MediaController(context, new MediaSession.Token(Process.myUid(), session));
    }

    private static Object nothing(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        }
        return null;
    }

    private void setCallState(int state, String extraState) {
        callState = state;
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, extraState)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }
}
