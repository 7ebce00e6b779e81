package com.solvefen.adpps.util;

/**
 * Receives the errors that the library and the app report through LogUtils.
 */
public interface OnLogListener {
    void onLog(Throwable e);
}
