/*
 * Throwable whose only content is its message text.
 */
package com.sylafen.incomingcaller.fullscreen.errors

class BlockedError(msg: String) : Throwable(msg)
