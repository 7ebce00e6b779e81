package com.solvefen.adpps.util;

/**
 * Recibe los errores que la libreria y la app reportan a traves de LogUtils.
 */
public interface OnLogListener {
    void onLog(Throwable e);
}
