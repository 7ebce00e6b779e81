package com.sylafen.incomingcaller.fullscreen.logic;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.sylafen.incomingcaller.fullscreen.logic.caller.NotificationReceiverService;

/**
 * Notification access, which answering a call needs (AnswerCall reads the telecom media session
 * through this app's notification listener).
 */
public class SpecialAlerts {

    /** Request code of the notification-access screen; the edit and settings screens handle it. */
    public static final int NOTIFICATION_ACCESS_REQUEST = 321;

    private final Context mContext;

    public SpecialAlerts(Context context, SharedPreferences sharedPreferences) {
        mContext = context;
    }

    /**
     * Whether the user has enabled NotificationReceiverService as a notification listener.
     */
    public boolean isNotificationsEnabled() {
        String enabled = Settings.Secure.getString(mContext.getContentResolver(), "enabled_notification_listeners");
        ComponentName listener = new ComponentName(mContext, NotificationReceiverService.class);
        if (!TextUtils.isEmpty(enabled)) {
            for (String name : enabled.split(":")) {
                if (listener.equals(ComponentName.unflattenFromString(name))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the system's notification-listener settings from the edit or settings screen, for a
     * result with request code NOTIFICATION_ACCESS_REQUEST.
     */
    public void openNotificationAccess() {
        ((Activity) mContext).startActivityForResult(
                new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), NOTIFICATION_ACCESS_REQUEST);
    }
}
