/*
 * Stand-in for Fabric (the Fabric SDK is not served): with() takes the kits and sends nothing
 * anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
