/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.sylafen.incomingcaller.fullscreen;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sylafen.incomingcaller.fullscreen.permission.C2D_MESSAGE";
    }
}
