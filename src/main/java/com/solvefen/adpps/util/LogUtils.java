/*
 * Holds one process-wide instance, created eagerly. Its listener starts null and each setListener
 * call replaces it, so callers null-check getListener before reporting, as ADpps and CallReceiver
 * do.
 */
package com.solvefen.adpps.util;

import android.support.annotation.Nullable;

/**
 * SINGLETON
 * Guarda el listener que recibe los errores reportados.
 */
public final class LogUtils {

    private static final LogUtils instance = new LogUtils();

    @Nullable
    private OnLogListener listener;

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        return instance;
    }

    public OnLogListener getListener() {
        return listener;
    }

    public void setListener(@Nullable OnLogListener listener) {
        this.listener = listener;
    }
}
