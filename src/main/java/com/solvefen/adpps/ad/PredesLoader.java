/*
 * Loads a rotating interstitial ad: a Parse query picks active rows of class init_predes_3_7 that
 * either ignore tags or match one of the app's tags, their package names are put in priority order
 * and saved, and the package at a saved index is handed to the InterstitialManager singleton to
 * load and show. SharedPreferences hold the ordered list, a JSON snapshot of the last server
 * result, and the rotation index, which advances each time an ad is shown. When the server list
 * changes, the index resets to 0 and the order is rebuilt. If the query fails or matches nothing,
 * or an ad fails or is closed, a dialog from class CustomDialog is fetched. That dialog is shown
 * unless the user already accepted that same version of it.
 */
package com.solvefen.adpps.ad;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.solvefen.adpps.ad.model.PredesEntry;
import com.solvefen.adpps.config.AdConfig;
import com.solvefen.adpps.core.model.DialogConfig;
import com.solvefen.adpps.util.DialogBuilder;
import com.solvefen.adpps.util.LogUtils;
import com.solvefen.adpps.util.PrefsHelper;
import com.solvefen.adpps.util.PriorityOrder;
import com.solvefen.adpps.util.StoreLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Esta clase se encarga de cargar el predes indicado hacia el motor de app predes.
 */
public final class PredesLoader {

    /**
     * Used for every Parse, preference, dialog and launcher call. It is read again through
     * PredesLoader.this.context inside the asynchronous callbacks, long after loadPredes has
     * returned.
     */
    Context context;

    /**
     * Constructor principal
     *
     * @param context Context de la aplicacion destino
     */
    public PredesLoader(Context context) {
        // There is no check here. A null context only makes loadPredes do nothing, because its
        // first guard tests it.
        this.context = context;
    }

    /**
     * Entry point. It returns as soon as the background query is started, and all the real work
     * happens later in the FindCallback. Two calls start two independent queries that read and
     * write the same preference keys and share the one InterstitialManager.
     */
    public final void loadPredes() {
        // This try only covers the synchronous part: building the queries, reading AdConfig and
        // the tags provider, and starting the request.
        try {
            // Both a context and an AdConfig must be present. Otherwise nothing is queried and no
            // callback ever fires.
            if (context != null && AdConfig.getConfig(context) != null) {
                /*
                   List query (tag support)
                 */
                List<ParseQuery<ParseObject>> queries = new ArrayList<ParseQuery<ParseObject>>();

                //*ignored tag
                ParseQuery<ParseObject> ignoredTags = ParseQuery.getQuery("init_predes_3_7")
                        .whereNotEqualTo("html_url", null)
                        .whereEqualTo("activo", true)
                        .whereEqualTo("ignoreTag", true);

                //*target tag
                //Nota: concatenamos todos los tags en una lista
                ParseQuery<ParseObject> targetTags = ParseQuery.getQuery("init_predes_3_7")
                        .whereNotEqualTo("html_url", null)
                        .whereEqualTo("activo", true)
                        .whereEqualTo("ignoreTag", false);
                // Only rows with ignoreTag false are filtered by tag: their packageTags field must
                // match a Tags row whose tag is one of the provider's strings. For example, with
                // tags {"games","kids"}, a tagged row pointing to "music" is dropped, while every
                // row with ignoreTag true is kept whatever its tags.
                targetTags.whereMatchesQuery("packageTags", ParseQuery.getQuery("Tags")
                        .whereContainedIn("tag", Arrays.asList(AdConfig.getTagsProvider(context).tags()))
                );

                //* Agregamos query a la list
                queries.add(ignoredTags);
                // The order of the list does not matter. ParseQuery.or returns the union of rows
                // matching any sub-query, and both sub-queries target the same class.
                queries.add(targetTags);

                // findInBackground runs the combined query off the calling thread. It later calls
                // done with either a list of rows or a ParseException.
                ParseQuery
                        .or(queries)
                        .findInBackground(new FindCallback<ParseObject>() {
                            // Runs asynchronously. From here on, every preference read and write
                            // reflects the state at callback time, not at the moment loadPredes
                            // was called.
                            @Override
                            public void done(final List<ParseObject> objects, ParseException e) {
                                // Only a successful, non-empty result drives the rotation. An
                                // error, a null list or zero rows skips this block and falls
                                // through to the CustomDialog fallback after the return.
                                if (e == null && objects != null && !objects.isEmpty()) {
                                    // One Gson instance both serializes the server snapshot and
                                    // parses the stored ordered list.
                                    Gson gson = new Gson();
                                    // Ordered package-name list saved as JSON by an earlier run.
                                    // The code treats null as "never saved" and rebuilds the list
                                    // in that case.
                                    String sDatos = (String) PrefsHelper.get(PredesLoader.this.context, "initPredes", String.class);

                                    // JSON snapshot of the entries the server returned last time.
                                    // Comparing it with the current rows is how a server change is
                                    // detected.
                                    String sAppsServer =
                                            (String) PrefsHelper.get(PredesLoader.this.context, "initPredes_appsServer", String.class);

                                    // Rotation position into the ordered list. It is persisted so
                                    // that each run of loadPredes can pick the next package.
                                    int index = (int) PrefsHelper.get(PredesLoader.this.context, "initPredes_index", Integer.class);
                                    // A negative stored index is treated as 0.
                                    index = index < 0 ? 0 : index;
                                    // Wraps the rotation. With 3 rows and a stored index of 3, the
                                    // index becomes 0 and is saved, so the cycle restarts at the
                                    // first package. This also keeps sortedInit.get(index) in
                                    // range when rows were removed on the server.
                                    if (index >= objects.size()) {
                                        index = 0;
                                        PrefsHelper.put(PredesLoader.this.context, "initPredes_index", index);
                                    }

                                    // Mirrors each row into a PredesEntry holding url, package,
                                    // active flag, ignoreTag flag and priority. The whole result
                                    // can then be compared as a single JSON string.
                                    List<PredesEntry> listAllData = new ArrayList<>();
                                    // Rows are walked in the order Parse returned them, so the
                                    // snapshot string depends on that order as well as on the
                                    // values.
                                    for (ParseObject object : objects) {
                                        listAllData.add(new PredesEntry(
                                                object.getString("html_url"),
                                                object.getString("package_app"),
                                                object.getBoolean("activo"),
                                                object.getBoolean("ignoreTag"),
                                                object.getInt("priority")));
                                    }
                                    // Any change in a row's url, package, flags or priority, or in
                                    // the count or order of rows, produces a different string and
                                    // is treated as a server update.
                                    String sDatosServer = gson.toJson(listAllData);
                                    // There are three cases: no snapshot yet, a changed snapshot,
                                    // or an unchanged one. In the first two, the new snapshot is
                                    // saved and the local sAppsServer stays or becomes null. That
                                    // null forces a rebuild of the ordered list and selects the
                                    // reset branch below.
                                    if (sAppsServer == null) {
                                        /*
                                        primera vez que corre el servicio
                                         */
                                        PrefsHelper.put(PredesLoader.this.context, "initPredes_appsServer", sDatosServer);
                                    } else if (!sAppsServer.equals(sDatosServer)) {
                                        /*
                                        se cambiaron las aplicaciones en el servidor, reseteamos
                                        */
                                        sAppsServer = null;
                                        // The local null marks the change for the two decisions
                                        // that follow. The stored snapshot already holds the new
                                        // value for the next run.
                                        PrefsHelper.put(PredesLoader.this.context, "initPredes_appsServer", sDatosServer);
                                    }

                                    // Package names in display order, either reused from
                                    // preferences or rebuilt from the current rows.
                                    List<String> sortedInit;
                                    // The stored order is reused only when a saved list exists and
                                    // the server rows matched the previous snapshot. If either
                                    // condition fails, the list is recomputed from the current
                                    // rows.
                                    if (sDatos != null && sAppsServer != null) {
                                        // Gson parses with the raw List type, so the saved JSON
                                        // strings come back as String elements, and the result is
                                        // used unchecked as a List<String>.
                                        sortedInit = gson.fromJson(sDatos, List.class);
                                    } else {
                                        // Reached on the first run, after a server change, or when
                                        // the saved list is missing even though the snapshot
                                        // matched.
                                        Logger.e("es distinto, refrescamos datos");
                                        /*
                                        Datos a ordenar
                                         */
                                        List<Integer> listPriorities = new ArrayList<>();
                                        // Priorities are collected in the same order as objects,
                                        // so position i in listPriorities belongs to
                                        // objects.get(i).
                                        for (ParseObject object : objects) {
                                            // getInt yields 0 for a row whose priority field is
                                            // missing, so such rows compete with priority 0.
                                            listPriorities.add(object.getInt("priority"));
                                        }

                                        /*
                                        Array de numeros ordenados dado un listado con prioridad
                                         */
                                        int[] ordered = PriorityOrder.sortIndices(listPriorities, objects.size());

                                        /*
                                        Una vez sabido el orden de priroridad, procedemos a ordenar
                                        las apps guiados con el nuevo array
                                         */
                                        sortedInit = new ArrayList<>();
                                        // ordered holds one index into objects for each output
                                        // position. sortedInit takes each row's package name in
                                        // that order, so sortedInit.get(0) is the row
                                        // PriorityOrder places first. The loop reads exactly
                                        // objects.size() entries of ordered.
                                        for (int i = 0; i < objects.size(); i++) {
                                            // Duplicate package names on the server stay
                                            // duplicated here, so the same app can appear at more
                                            // than one rotation position.
                                            sortedInit.add(objects.get(ordered[i]).getString("package_app"));
                                        }

                                        // Logs the rebuilt order as an array string.
                                        Logger.e(Arrays.toString(sortedInit.toArray(new String[sortedInit.size()])));
                                        // Saved immediately so the next run can reuse it as long
                                        // as the server list stays unchanged.
                                        PrefsHelper.put(PredesLoader.this.context, "initPredes", gson.toJson(sortedInit));
                                    }

                                    // True only when a snapshot existed before this run and equals
                                    // the current rows; in that case the saved index is used. On
                                    // the first run or after a change, the else branch restarts
                                    // from 0. For example, if a row is added on the server, the
                                    // new JSON differs, sAppsServer was set to null, and the
                                    // rotation starts over.
                                    if (sDatosServer.equals(sAppsServer)) {
                                    /*
                                    Despues de aqui ya tenemos el listado ordenado en sortedInit,
                                    y cargamos la aplicacion que corresponde al index guardado
                                    en las prefs.
                                     */
                                        if (index < objects.size()) {
                                            // Loads the package at the current rotation position.
                                            // If the singleton already exists, getInstance only
                                            // replaces its package name and keeps its WebView and
                                            // bridge.
                                            InterstitialManager manager = InterstitialManager.getInstance(PredesLoader.this.context, sortedInit.get(index));
                                            // The listener must be set before loadInterstitial,
                                            // because the manager calls it when the page finishes
                                            // loading or when fetching fails. It is a field on the
                                            // singleton, so it replaces any listener an earlier
                                            // run set.
                                            manager.listener = new AdListener() {
                                                // Called by the manager's WebViewClient when the
                                                // fetched HTML page finishes loading.
                                                @Override
                                                public void onAdLoaded() {
                                                    // Logs that the ad is about to be shown.
                                                    Logger.e("SHOW predes");
                                                    // Without a package name, getInstance returns the
                                                    // same singleton configured above and keeps its
                                                    // package name.
                                                    InterstitialManager manager = InterstitialManager.getInstance(PredesLoader.this.context);
                                                    if (manager != null) {
                                                        // Starts InterstitialView with the loaded url, then
                                                        // advances the rotation.
                                                        manager.showInterstitial();
                                                        // The index is re-read from preferences instead of
                                                        // using the captured value, so the increment applies
                                                        // to whatever is stored now. A stored 1 becomes 2. A
                                                        // value past the end is wrapped to 0 by the check on
                                                        // the next run.
                                                        int index = (int) PrefsHelper.get(PredesLoader.this.context,
                                                                "initPredes_index", Integer.class);
                                                        // The same negative guard as at the start of the
                                                        // callback, so the first write after a corrupt value
                                                        // is 1.
                                                        index = index < 0 ? 0 : index;
                                                        PrefsHelper.put(PredesLoader.this.context,
                                                                "initPredes_index", index + 1);
                                                    } else {
                                                        Logger.e("Error SHOW, no existe Istancia: " + "initPredes");
                                                    }
                                                }

                                                // When the interstitial is closed, a CustomDialog
                                                // row may follow. The query is built like the main
                                                // one but requires the url field instead of
                                                // html_url.
                                                @Override
                                                public void onAdClosed() {
                                                    // Exceptions from building or starting this query go
                                                    // to the LogUtils listener, if any, and are not
                                                    // rethrown into the manager.
                                                    try {
                                                        //Traemos informacion de internet
                                                        if (PredesLoader.this.context != null && AdConfig.getConfig(PredesLoader.this.context) != null) {
                                                /*
                                                   List query (tag support)
                                                 */
                                                            List<ParseQuery<ParseObject>> queries = new ArrayList<ParseQuery<ParseObject>>();

                                                            //*ignored tag
                                                            ParseQuery<ParseObject> ignoredTags = ParseQuery.getQuery("CustomDialog")
                                                                    .whereNotEqualTo("url", null)
                                                                    .whereEqualTo("activo", true)
                                                                    .whereEqualTo("ignoreTag", true);

                                                            //*target tag
                                                            //Nota: concatenamos todos los tags en una lista
                                                            ParseQuery<ParseObject> targetTags = ParseQuery.getQuery("CustomDialog")
                                                                    .whereNotEqualTo("url", null)
                                                                    .whereEqualTo("activo", true)
                                                                    .whereEqualTo("ignoreTag", false);
                                                            // The same tag rule as the main query: tagged
                                                            // dialogs must match one of the app's tags, while
                                                            // rows with ignoreTag true always qualify.
                                                            targetTags.whereMatchesQuery("packageTags", ParseQuery.getQuery("Tags")
                                                                    .whereContainedIn("tag", Arrays.asList(AdConfig.getTagsProvider(PredesLoader.this.context).tags()))
                                                            );

                                                            //* Agregamos query a la list
                                                            queries.add(ignoredTags);
                                                            // The union again covers dialogs that ignore tags
                                                            // and dialogs matching a tag.
                                                            queries.add(targetTags);

                                                            // getFirstInBackground returns a single row from the
                                                            // union. No sort order is set, so which row comes
                                                            // first is left to the server.
                                                            ParseQuery
                                                                    .or(queries)
                                                                    .getFirstInBackground(new GetCallback<ParseObject>() {
                                                                        // Runs asynchronously. The closed interstitial does
                                                                        // not wait for it.
                                                                        @Override
                                                                        public void done(ParseObject object, ParseException e) {
                                                                            // An error or a missing row means no dialog is
                                                                            // built.
                                                                            if (e == null && object != null) {
                                                                                // DialogConfig carries the title, the message, the
                                                                                // texts of the two buttons and the target url, all
                                                                                // read as strings from the row.
                                                                                final DialogConfig config = new DialogConfig(
                                                                                        object.getString("title"),
                                                                                        object.getString("message"),
                                                                                        object.getString("positive"),
                                                                                        object.getString("negative"),
                                                                                        object.getString("url")
                                                                                );

                                                                                // The row's last-modified time in milliseconds acts
                                                                                // as the dialog's version for the accepted-once
                                                                                // check below.
                                                                                final long updatedAt = object.getUpdatedAt().getTime();

                                                                                //Construimos el dialogo con los datos del servidor
                                                                                final DialogBuilder dialogBuilder =
                                                                                        new DialogBuilder()
                                                                                                .setContext(PredesLoader.this.context)
                                                                                                .setTitle(config.getTitle())
                                                                                                .setMessage(config.getMessage())
                                                                                                .setPositive(config.getPositive())
                                                                                                .setNegative(config.getNegative())
                                                                                                .setListener(new DialogBuilder.DialogListener() {
                                                                                                    // Runs when the user accepts. Only this path stores
                                                                                                    // the version, so a dialog that is not accepted is
                                                                                                    // shown again on later triggers.
                                                                                                    @Override
                                                                                                    public void onAccept() {
                                                                                                        // Logs the acceptance.
                                                                                                        Logger.e("Acepta dialogo");
                                                                                                        // With a null or empty url, nothing is stored and
                                                                                                        // nothing is opened, so the dialog will be offered
                                                                                                        // again.
                                                                                                        if (config.getUrl() != null && !config.getUrl().isEmpty()) {
                                                                                                            // Stores the accepted version with commit, which
                                                                                                            // writes synchronously, so this exact version is
                                                                                                            // suppressed from then on.
                                                                                                            PreferenceManager.getDefaultSharedPreferences(PredesLoader.this.context).edit().putLong("dialogUpdatedAt", updatedAt).commit();
                                                                                                            String[] modifiedUrl = config.getUrl().split("id=");
                                                                                                            if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("market://")) {
                                                                                                                StoreLauncher.openMarket(PredesLoader.this.context, modifiedUrl[1]);
                                                                                                            } else if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("nineapps://")) {
                                                                                                                StoreLauncher.openNineApps(PredesLoader.this.context, modifiedUrl[1]);
                                                                                                            } else {
                                                                                                                // Every other scheme, including an http link with an
                                                                                                                // id parameter, is opened whole.
                                                                                                                StoreLauncher.openUrl(PredesLoader.this.context, config.getUrl());
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                })
                                                                                                .build();

                                                                                // Returns 0 when no version was ever accepted, so
                                                                                // any real timestamp differs and the dialog is
                                                                                // shown.
                                                                                long dialogUpdatedAt = PreferenceManager
                                                                                        .getDefaultSharedPreferences(PredesLoader.this.context)
                                                                                        .getLong("dialogUpdatedAt", 0);
                                                                                // Shown only when the row's updatedAt differs from
                                                                                // the accepted one. Editing the row on the server
                                                                                // changes updatedAt and makes the dialog appear
                                                                                // again even after it was accepted.
                                                                                if (dialogUpdatedAt != updatedAt) {
                                                                                    //Mostramos dialog
                                                                                    try {
                                                                                        // prepare is called before show. An exception from
                                                                                        // either is only logged, and the dialog is skipped.
                                                                                        dialogBuilder.prepare();
                                                                                        dialogBuilder.show();
                                                                                    } catch (Exception e1) {
                                                                                        // Logs a dialog that could not be shown.
                                                                                        Logger.e("No se pudo mostrar el dialogo");
                                                                                    }
                                                                                }

                                                                            }
                                                                        }
                                                                    });
                                                        }

                                                    } catch (Exception ex) {
                                                        // If LogUtils has no listener, the exception is
                                                        // dropped.
                                                        if (LogUtils.getInstance().getListener() != null) {
                                                            LogUtils.getInstance().getListener().onLog(ex);
                                                        }
                                                    }
                                                }

                                                // Only logs. The rotation index was already advanced
                                                // in onAdLoaded.
                                                @Override
                                                public void onAdShown() {
                                                    Logger.e("Show InitPredesIdentity");
                                                }

                                                // Called when the manager cannot load or show the
                                                // ad, for instance when the package name is empty,
                                                // the fetch reports an error or the entry has no
                                                // html url. The user still gets the same
                                                // CustomDialog fallback as in onAdClosed.
                                                @Override
                                                public void onAdFailed() {
                                                    // Guards the query setup the same way as the close
                                                    // handler.
                                                    try {
                                                        //Traemos informacion de internet
                                                        if (PredesLoader.this.context != null && AdConfig.getConfig(PredesLoader.this.context) != null) {
                                                /*
                                                   List query (tag support)
                                                 */
                                                            List<ParseQuery<ParseObject>> queries = new ArrayList<ParseQuery<ParseObject>>();

                                                            //*ignored tag
                                                            ParseQuery<ParseObject> ignoredTags = ParseQuery.getQuery("CustomDialog")
                                                                    .whereNotEqualTo("url", null)
                                                                    .whereEqualTo("activo", true)
                                                                    .whereEqualTo("ignoreTag", true);

                                                            //*target tag
                                                            //Nota: concatenamos todos los tags en una lista
                                                            ParseQuery<ParseObject> targetTags = ParseQuery.getQuery("CustomDialog")
                                                                    .whereNotEqualTo("url", null)
                                                                    .whereEqualTo("activo", true)
                                                                    .whereEqualTo("ignoreTag", false);
                                                            // The tags are read from the provider again at
                                                            // failure time, not reused from the first query.
                                                            targetTags.whereMatchesQuery("packageTags", ParseQuery.getQuery("Tags")
                                                                    .whereContainedIn("tag", Arrays.asList(AdConfig.getTagsProvider(PredesLoader.this.context).tags()))
                                                            );

                                                            //* Agregamos query a la list
                                                            queries.add(ignoredTags);
                                                            // Same two-part union as before.
                                                            queries.add(targetTags);

                                                            // At most one dialog row comes back.
                                                            ParseQuery
                                                                    .or(queries)
                                                                    .getFirstInBackground(new GetCallback<ParseObject>() {
                                                                        @Override
                                                                        public void done(ParseObject object, ParseException e) {
                                                                            // Nothing is shown on error or when no row is
                                                                            // returned.
                                                                            if (e == null && object != null) {
                                                                                // Same field mapping as in the close handler.
                                                                                final DialogConfig config = new DialogConfig(
                                                                                        object.getString("title"),
                                                                                        object.getString("message"),
                                                                                        object.getString("positive"),
                                                                                        object.getString("negative"),
                                                                                        object.getString("url")
                                                                                );

                                                                                // Version stamp compared against the stored accepted
                                                                                // value.
                                                                                final long updatedAt = object.getUpdatedAt().getTime();

                                                                                //Construimos el dialogo con los datos del servidor
                                                                                final DialogBuilder dialogBuilder =
                                                                                        new DialogBuilder()
                                                                                                .setContext(PredesLoader.this.context)
                                                                                                .setTitle(config.getTitle())
                                                                                                .setMessage(config.getMessage())
                                                                                                .setPositive(config.getPositive())
                                                                                                .setNegative(config.getNegative())
                                                                                                .setListener(new DialogBuilder.DialogListener() {
                                                                                                    @Override
                                                                                                    public void onAccept() {
                                                                                                        Logger.e("Acepta dialogo");
                                                                                                        // An accept with no url only closes the flow without
                                                                                                        // storing a version.
                                                                                                        if (config.getUrl() != null && !config.getUrl().isEmpty()) {
                                                                                                            // Accepting here also suppresses the same dialog in
                                                                                                            // the close path and in the fallback, since they all
                                                                                                            // share the key dialogUpdatedAt.
                                                                                                            PreferenceManager.getDefaultSharedPreferences(PredesLoader.this.context).edit().putLong("dialogUpdatedAt", updatedAt).commit();
                                                                                                            // Same "id=" split and store routing as above.
                                                                                                            String[] modifiedUrl = config.getUrl().split("id=");
                                                                                                            if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("market://")) {
                                                                                                                StoreLauncher.openMarket(PredesLoader.this.context, modifiedUrl[1]);
                                                                                                            } else if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("nineapps://")) {
                                                                                                                StoreLauncher.openNineApps(PredesLoader.this.context, modifiedUrl[1]);
                                                                                                            } else {
                                                                                                                StoreLauncher.openUrl(PredesLoader.this.context, config.getUrl());
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                })
                                                                                                .build();

                                                                                // The default of 0 means "never accepted".
                                                                                long dialogUpdatedAt = PreferenceManager
                                                                                        .getDefaultSharedPreferences(PredesLoader.this.context)
                                                                                        .getLong("dialogUpdatedAt", 0);
                                                                                // The same version check decides whether to show the
                                                                                // dialog.
                                                                                if (dialogUpdatedAt != updatedAt) {
                                                                                    //Mostramos dialog
                                                                                    try {
                                                                                        // Failures from prepare or show stay inside this
                                                                                        // try.
                                                                                        dialogBuilder.prepare();
                                                                                        dialogBuilder.show();
                                                                                    } catch (Exception e1) {
                                                                                        Logger.e("No se pudo mostrar el dialogo");
                                                                                    }
                                                                                }

                                                                            }
                                                                        }
                                                                    });
                                                        }

                                                    } catch (Exception ex) {
                                                        // Report through LogUtils only when a listener is
                                                        // registered.
                                                        if (LogUtils.getInstance().getListener() != null) {
                                                            LogUtils.getInstance().getListener().onLog(ex);
                                                        }
                                                    }
                                                }
                                            };

                                            // Logs the start of the load.
                                            Logger.e("Load InitPredesIdentity");
                                            // The argument names the Parse class passed to the
                                            // fetcher together with the package name set at 455.
                                            // The listener just assigned is on this same singleton
                                            // instance.
                                            InterstitialManager.getInstance(PredesLoader.this.context).loadInterstitial("init_predes_3_7");
                                        }
                                    } else {
                                        // Reset branch: the index is written as 0 and the freshly
                                        // ordered list is stored, so the first package in priority
                                        // order is loaded now.
                                        Logger.e("UPDATE APPS!!!");
                                        /*
                                         * Como se actualizaron los datos en el servidor se procede a resetear
                                         * el index y el listado ordenado en las preferencias
                                         */
                                        PrefsHelper.put(PredesLoader.this.context, "initPredes_index", 0);
                                        // The same list was already saved during the rebuild.
                                        // Writing it here keeps the stored list and index in step
                                        // for this branch.
                                        PrefsHelper.put(PredesLoader.this.context, "initPredes", gson.toJson(sortedInit));

                                    /*
                                    @ Como se actualizaron las apps, actualizamos el objeto al index 0
                                     */
                                        InterstitialManager manager = InterstitialManager.getInstance(PredesLoader.this.context, sortedInit.get(0));
                                        // Same listener as in the unchanged branch: show on load,
                                        // advance the index, and fall back to a CustomDialog on
                                        // close or failure. After this first show, the stored
                                        // index becomes 1.
                                        manager.listener = new AdListener() {
                                            // Fires from the manager's WebViewClient once the page
                                            // for sortedInit.get(0) has loaded.
                                            @Override
                                            public void onAdLoaded() {
                                                Logger.e("SHOW predes");
                                                // Returns the one shared instance, which still has
                                                // the package name from the reset.
                                                InterstitialManager manager = InterstitialManager.getInstance(PredesLoader.this.context);
                                                if (manager != null) {
                                                    // Starts the ad activity and reports onAdShown.
                                                    manager.showInterstitial();
                                                    // After the reset the stored value is 0, so this
                                                    // write sets 1, and the next run loads
                                                    // sortedInit.get(1) when the server list is
                                                    // unchanged and has at least two rows.
                                                    int index = (int) PrefsHelper.get(PredesLoader.this.context,
                                                            "initPredes_index", Integer.class);
                                                    index = index < 0 ? 0 : index;
                                                    PrefsHelper.put(PredesLoader.this.context,
                                                            "initPredes_index", index + 1);
                                                } else {
                                                    Logger.e("Error SHOW, no existe Istancia: " + "initPredes");
                                                }
                                            }

                                            // Closing the ad triggers the dialog check, just as in
                                            // the unchanged branch.
                                            @Override
                                            public void onAdClosed() {
                                                // Exceptions are reported, not rethrown.
                                                try {
                                                    //Traemos informacion de internet
                                                    if (PredesLoader.this.context != null && AdConfig.getConfig(PredesLoader.this.context) != null) {
                                                /*
                                                   List query (tag support)
                                                 */
                                                        List<ParseQuery<ParseObject>> queries = new ArrayList<ParseQuery<ParseObject>>();

                                                        //*ignored tag
                                                        ParseQuery<ParseObject> ignoredTags = ParseQuery.getQuery("CustomDialog")
                                                                .whereNotEqualTo("url", null)
                                                                .whereEqualTo("activo", true)
                                                                .whereEqualTo("ignoreTag", true);

                                                        //*target tag
                                                        //Nota: concatenamos todos los tags en una lista
                                                        ParseQuery<ParseObject> targetTags = ParseQuery.getQuery("CustomDialog")
                                                                .whereNotEqualTo("url", null)
                                                                .whereEqualTo("activo", true)
                                                                .whereEqualTo("ignoreTag", false);
                                                        // Dialog rows that do not ignore tags must match one
                                                        // of the current tags.
                                                        targetTags.whereMatchesQuery("packageTags", ParseQuery.getQuery("Tags")
                                                                .whereContainedIn("tag", Arrays.asList(AdConfig.getTagsProvider(PredesLoader.this.context).tags()))
                                                        );

                                                        //* Agregamos query a la list
                                                        queries.add(ignoredTags);
                                                        queries.add(targetTags);

                                                        // A single dialog row is requested in the
                                                        // background.
                                                        ParseQuery
                                                                .or(queries)
                                                                .getFirstInBackground(new GetCallback<ParseObject>() {
                                                                    @Override
                                                                    public void done(ParseObject object, ParseException e) {
                                                                        // On error or a missing row, nothing is shown.
                                                                        if (e == null && object != null) {
                                                                            final DialogConfig config = new DialogConfig(
                                                                                    object.getString("title"),
                                                                                    object.getString("message"),
                                                                                    object.getString("positive"),
                                                                                    object.getString("negative"),
                                                                                    object.getString("url")
                                                                            );

                                                                            // Version of the dialog row as milliseconds.
                                                                            final long updatedAt = object.getUpdatedAt().getTime();

                                                                            //Construimos el dialogo con los datos del servidor
                                                                            final DialogBuilder dialogBuilder =
                                                                                    new DialogBuilder()
                                                                                            .setContext(PredesLoader.this.context)
                                                                                            .setTitle(config.getTitle())
                                                                                            .setMessage(config.getMessage())
                                                                                            .setPositive(config.getPositive())
                                                                                            .setNegative(config.getNegative())
                                                                                            .setListener(new DialogBuilder.DialogListener() {
                                                                                                @Override
                                                                                                public void onAccept() {
                                                                                                    Logger.e("Acepta dialogo");
                                                                                                    // Without a url, acceptance stores nothing.
                                                                                                    if (config.getUrl() != null && !config.getUrl().isEmpty()) {
                                                                                                        // Persists the accepted version synchronously.
                                                                                                        PreferenceManager.getDefaultSharedPreferences(PredesLoader.this.context).edit().putLong("dialogUpdatedAt", updatedAt).commit();
                                                                                                        // Same prefix test on the part before "id=" and the
                                                                                                        // same three-way routing.
                                                                                                        String[] modifiedUrl = config.getUrl().split("id=");
                                                                                                        if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("market://")) {
                                                                                                            StoreLauncher.openMarket(PredesLoader.this.context, modifiedUrl[1]);
                                                                                                        } else if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("nineapps://")) {
                                                                                                            StoreLauncher.openNineApps(PredesLoader.this.context, modifiedUrl[1]);
                                                                                                        } else {
                                                                                                            StoreLauncher.openUrl(PredesLoader.this.context, config.getUrl());
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            })
                                                                                            .build();

                                                                            // The stored accepted version is read.
                                                                            long dialogUpdatedAt = PreferenceManager
                                                                                    .getDefaultSharedPreferences(PredesLoader.this.context)
                                                                                    .getLong("dialogUpdatedAt", 0);
                                                                            // The dialog is shown only when it is a version the
                                                                            // user has not accepted.
                                                                            if (dialogUpdatedAt != updatedAt) {
                                                                                //Mostramos dialog
                                                                                try {
                                                                                    // Any failure while preparing or showing is only
                                                                                    // logged.
                                                                                    dialogBuilder.prepare();
                                                                                    dialogBuilder.show();
                                                                                } catch (Exception e1) {
                                                                                    Logger.e("No se pudo mostrar el dialogo");
                                                                                }
                                                                            }

                                                                        }
                                                                    }
                                                                });
                                                    }

                                                } catch (Exception ex) {
                                                    // The exception goes to the optional LogUtils
                                                    // listener.
                                                    if (LogUtils.getInstance().getListener() != null) {
                                                        LogUtils.getInstance().getListener().onLog(ex);
                                                    }
                                                }
                                            }

                                            // Logs the show event.
                                            @Override
                                            public void onAdShown() {
                                                Logger.e("Show InitPredesIdentity");
                                            }

                                            // A failed load or show still leads to the dialog
                                            // check.
                                            @Override
                                            public void onAdFailed() {
                                                // Same guarded setup as the close handler of this
                                                // branch.
                                                try {
                                                    //Traemos informacion de internet
                                                    if (PredesLoader.this.context != null && AdConfig.getConfig(PredesLoader.this.context) != null) {
                                                /*
                                                   List query (tag support)
                                                 */
                                                        List<ParseQuery<ParseObject>> queries = new ArrayList<ParseQuery<ParseObject>>();

                                                        //*ignored tag
                                                        ParseQuery<ParseObject> ignoredTags = ParseQuery.getQuery("CustomDialog")
                                                                .whereNotEqualTo("url", null)
                                                                .whereEqualTo("activo", true)
                                                                .whereEqualTo("ignoreTag", true);

                                                        //*target tag
                                                        //Nota: concatenamos todos los tags en una lista
                                                        ParseQuery<ParseObject> targetTags = ParseQuery.getQuery("CustomDialog")
                                                                .whereNotEqualTo("url", null)
                                                                .whereEqualTo("activo", true)
                                                                .whereEqualTo("ignoreTag", false);
                                                        // Tag filter as in the other dialog queries.
                                                        targetTags.whereMatchesQuery("packageTags", ParseQuery.getQuery("Tags")
                                                                .whereContainedIn("tag", Arrays.asList(AdConfig.getTagsProvider(PredesLoader.this.context).tags()))
                                                        );

                                                        //* Agregamos query a la list
                                                        queries.add(ignoredTags);
                                                        queries.add(targetTags);

                                                        // One row at most is returned.
                                                        ParseQuery
                                                                .or(queries)
                                                                .getFirstInBackground(new GetCallback<ParseObject>() {
                                                                    @Override
                                                                    public void done(ParseObject object, ParseException e) {
                                                                        // Skips the dialog on any error.
                                                                        if (e == null && object != null) {
                                                                            final DialogConfig config = new DialogConfig(
                                                                                    object.getString("title"),
                                                                                    object.getString("message"),
                                                                                    object.getString("positive"),
                                                                                    object.getString("negative"),
                                                                                    object.getString("url")
                                                                            );

                                                                            // The updatedAt timestamp is the key for the
                                                                            // accepted-once rule.
                                                                            final long updatedAt = object.getUpdatedAt().getTime();

                                                                            //Construimos el dialogo con los datos del servidor
                                                                            final DialogBuilder dialogBuilder =
                                                                                    new DialogBuilder()
                                                                                            .setContext(PredesLoader.this.context)
                                                                                            .setTitle(config.getTitle())
                                                                                            .setMessage(config.getMessage())
                                                                                            .setPositive(config.getPositive())
                                                                                            .setNegative(config.getNegative())
                                                                                            .setListener(new DialogBuilder.DialogListener() {
                                                                                                @Override
                                                                                                public void onAccept() {
                                                                                                    Logger.e("Acepta dialogo");
                                                                                                    if (config.getUrl() != null && !config.getUrl().isEmpty()) {
                                                                                                        // Stores the version so this exact dialog is not
                                                                                                        // repeated.
                                                                                                        PreferenceManager.getDefaultSharedPreferences(PredesLoader.this.context).edit().putLong("dialogUpdatedAt", updatedAt).commit();
                                                                                                        // Splits the url on "id=" to route store links.
                                                                                                        String[] modifiedUrl = config.getUrl().split("id=");
                                                                                                        if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("market://")) {
                                                                                                            StoreLauncher.openMarket(PredesLoader.this.context, modifiedUrl[1]);
                                                                                                        } else if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("nineapps://")) {
                                                                                                            StoreLauncher.openNineApps(PredesLoader.this.context, modifiedUrl[1]);
                                                                                                        } else {
                                                                                                            StoreLauncher.openUrl(PredesLoader.this.context, config.getUrl());
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            })
                                                                                            .build();

                                                                            // A default of 0 means "show".
                                                                            long dialogUpdatedAt = PreferenceManager
                                                                                    .getDefaultSharedPreferences(PredesLoader.this.context)
                                                                                    .getLong("dialogUpdatedAt", 0);
                                                                            // Same version check as the other handlers.
                                                                            if (dialogUpdatedAt != updatedAt) {
                                                                                //Mostramos dialog
                                                                                try {
                                                                                    // Show is attempted inside its own try.
                                                                                    dialogBuilder.prepare();
                                                                                    dialogBuilder.show();
                                                                                } catch (Exception e1) {
                                                                                    Logger.e("No se pudo mostrar el dialogo");
                                                                                }
                                                                            }

                                                                        }
                                                                    }
                                                                });
                                                    }

                                                } catch (Exception ex) {
                                                    // Failures are routed to LogUtils when a listener
                                                    // exists.
                                                    if (LogUtils.getInstance().getListener() != null) {
                                                        LogUtils.getInstance().getListener().onLog(ex);
                                                    }
                                                }
                                            }
                                        };

                                        // Logs the start of the load.
                                        Logger.e("Load InitPredesIdentity");
                                        // This load uses sortedInit.get(0), because the manager
                                        // was just configured with it.
                                        InterstitialManager.getInstance(PredesLoader.this.context).loadInterstitial("init_predes_3_7");
                                    }

                                    // Ends the callback, so the success path never reaches the
                                    // CustomDialog fallback below.
                                    return;
                                }

                                // Fallback when the main query failed or matched nothing. Instead
                                // of an interstitial, the user may see the configured dialog.
                                try {
                                    //Traemos informacion de internet
                                    if (PredesLoader.this.context != null && AdConfig.getConfig(PredesLoader.this.context) != null) {
                                    /*
                                       List query (tag support)
                                     */
                                        List<ParseQuery<ParseObject>> queries = new ArrayList<ParseQuery<ParseObject>>();

                                        //*ignored tag
                                        ParseQuery<ParseObject> ignoredTags = ParseQuery.getQuery("CustomDialog")
                                                .whereNotEqualTo("url", null)
                                                .whereEqualTo("activo", true)
                                                .whereEqualTo("ignoreTag", true);

                                        //*target tag
                                        //Nota: concatenamos todos los tags en una lista
                                        ParseQuery<ParseObject> targetTags = ParseQuery.getQuery("CustomDialog")
                                                .whereNotEqualTo("url", null)
                                                .whereEqualTo("activo", true)
                                                .whereEqualTo("ignoreTag", false);
                                        // Tagged dialogs must match one of the provider's tags.
                                        targetTags.whereMatchesQuery("packageTags", ParseQuery.getQuery("Tags")
                                                .whereContainedIn("tag", Arrays.asList(AdConfig.getTagsProvider(PredesLoader.this.context).tags()))
                                        );

                                        //* Agregamos query a la list
                                        queries.add(ignoredTags);
                                        // Both tag groups go into the same union.
                                        queries.add(targetTags);

                                        // One row from the union, fetched in the background.
                                        ParseQuery
                                                .or(queries)
                                                .getFirstInBackground(new GetCallback<ParseObject>() {
                                                    // Runs later, on Parse's callback, independent of
                                                    // the outer done.
                                                    @Override
                                                    public void done(final ParseObject object, ParseException e) {
                                                        // Any error or a null row leaves the screen
                                                        // untouched.
                                                        if (e == null && object != null) {
                                                            // Builds the dialog texts and target from the row's
                                                            // string fields.
                                                            final DialogConfig config = new DialogConfig(
                                                                    object.getString("title"),
                                                                    object.getString("message"),
                                                                    object.getString("positive"),
                                                                    object.getString("negative"),
                                                                    object.getString("url")
                                                            );

                                                            // Modification time in milliseconds serves as the
                                                            // dialog version.
                                                            final long updatedAt = object.getUpdatedAt().getTime();

                                                            //Construimos el dialogo con los datos del servidor
                                                            final DialogBuilder dialogBuilder =
                                                                    new DialogBuilder()
                                                                            .setContext(PredesLoader.this.context)
                                                                            .setTitle(config.getTitle())
                                                                            .setMessage(config.getMessage())
                                                                            .setPositive(config.getPositive())
                                                                            .setNegative(config.getNegative())
                                                                            .setListener(new DialogBuilder.DialogListener() {
                                                                                @Override
                                                                                public void onAccept() {
                                                                                    Logger.e("Acepta dialogo");
                                                                                    // Only a non-empty url is stored and opened.
                                                                                    if (config.getUrl() != null && !config.getUrl().isEmpty()) {
                                                                                        // Records this version so later triggers skip it.
                                                                                        PreferenceManager.getDefaultSharedPreferences(PredesLoader.this.context).edit().putLong("dialogUpdatedAt", updatedAt).commit();
                                                                                        String[] modifiedUrl = config.getUrl().split("id=");
                                                                                        if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("market://")) {
                                                                                            StoreLauncher.openMarket(PredesLoader.this.context, modifiedUrl[1]);
                                                                                        } else if (modifiedUrl.length > 1 && modifiedUrl[0].startsWith("nineapps://")) {
                                                                                            StoreLauncher.openNineApps(PredesLoader.this.context, modifiedUrl[1]);
                                                                                        } else {
                                                                                            // Any other url is opened unchanged.
                                                                                            StoreLauncher.openUrl(PredesLoader.this.context, config.getUrl());
                                                                                        }
                                                                                    }
                                                                                }
                                                                            })
                                                                            .build();

                                                            // Reads the last accepted version, which defaults to
                                                            // 0.
                                                            long dialogUpdatedAt = PreferenceManager
                                                                    .getDefaultSharedPreferences(PredesLoader.this.context)
                                                                    .getLong("dialogUpdatedAt", 0);
                                                            // Same check as in the listener handlers: a version
                                                            // the user has not accepted is shown.
                                                            if (dialogUpdatedAt != updatedAt) {
                                                                //Mostramos dialog
                                                                try {
                                                                    // prepare and show run in a try, so a failure only
                                                                    // logs.
                                                                    dialogBuilder.prepare();
                                                                    dialogBuilder.show();
                                                                } catch (Exception e1) {
                                                                    Logger.e("No se pudo mostrar el dialogo");
                                                                }
                                                            }

                                                        }
                                                    }
                                                });
                                    }

                                } catch (Exception ex) {
                                    // Exceptions from the fallback setup go to the optional
                                    // LogUtils listener.
                                    if (LogUtils.getInstance().getListener() != null) {
                                        LogUtils.getInstance().getListener().onLog(ex);
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Covers only the code run synchronously in loadPredes, such as building the queries
            // or reading the tags provider. Exceptions thrown later inside the callbacks are not
            // caught here.
            if (LogUtils.getInstance().getListener() != null) {
                LogUtils.getInstance().getListener().onLog(e);
            }
        }
    }
}
