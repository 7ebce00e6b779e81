package com.solvefen.adpps.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Abre la ficha de una app en la tienda, o una url, con ACTION_VIEW.
 */
public final class StoreLauncher {

    private StoreLauncher() {
    }

    public static void openMarket(Context context, String packageName) {
        openUrl(context, "market://details?id=" + packageName);
    }

    public static void openNineApps(Context context, String packageName) {
        openUrl(context, "nineapps://AppDetail?id=" + packageName);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app handles the scheme, startActivity throws ActivityNotFoundException
        // to the caller.
        context.startActivity(intent);
    }
}
