/*
 * Runs one background Parse query per fetch call and reports the result through FetchCallback. A
 * row must match both the package and the active flag. The first matching row becomes a
 * PredesEntry passed to onSuccess. The query sets no order, so when several rows match, the server
 * decides which one is first.
 */
package com.solvefen.adpps.ad.fetcher;

import android.content.Context;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.solvefen.adpps.ad.model.PredesEntry;
import com.solvefen.adpps.core.callback.FetchCallback;

/**
 * Trae del servidor el predes activo de la clase indicada para el paquete indicado.
 */
public final class InterstitialFetcher {

    public void fetch(Context context, String parseClass, String packageName, final FetchCallback callback) {
        ParseQuery.getQuery(parseClass)
                .whereEqualTo("package_app", packageName)
                .whereEqualTo("activo", true)
                .getFirstInBackground(new GetCallback<ParseObject>() {
                    @Override
                    public void done(ParseObject object, ParseException e) {
                        // An exception and an empty result both end in onError, so the caller
                        // cannot tell them apart.
                        if (e == null && object != null) {
                            // onSuccess takes a plain Object, so whoever receives it must cast it
                            // back to PredesEntry.
                            callback.onSuccess(new PredesEntry(
                                    object.getString("html_url"),
                                    object.getString("package_app"),
                                    object.getBoolean("activo"),
                                    object.getBoolean("ignoreTag"),
                                    object.getInt("priority")));
                        } else {
                            callback.onError();
                        }
                    }
                });
    }
}
