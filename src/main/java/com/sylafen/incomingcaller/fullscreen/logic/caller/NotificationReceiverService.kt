package com.sylafen.incomingcaller.fullscreen.logic.caller

import android.service.notification.NotificationListenerService

/**
 * The notification listener the user enables for this app. It handles no notification itself:
 * while it is enabled, AnswerCall may read the active media sessions through its ComponentName.
 */
class NotificationReceiverService : NotificationListenerService()
