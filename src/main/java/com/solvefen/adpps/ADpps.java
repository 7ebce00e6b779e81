package com.solvefen.adpps;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.parse.Parse;
import com.solvefen.adpps.ad.PredesLoader;
import com.solvefen.adpps.config.AdConfig;
import com.solvefen.adpps.config.ParseKeys;
import com.solvefen.adpps.util.LogUtils;

/**
 * Fachada de la libreria de anuncios.
 *
 * Stand-in (sustituto): las redes de anuncios de terceros (banner e intersticial) no se
 * reconstruyen aqui, asi que banner, interstitialWithCount y destroy no muestran ni liberan ningun
 * anuncio de red. init (servidor y predes propios) y onBackActivity hacen su trabajo real.
 */
public final class ADpps {

    /** Meta-data del manifest con la direccion del servidor Parse de la libreria. */
    public static final String SERVER_URL = "com.parse.SERVER_URL";

    private ADpps() {
    }

    /**
     * Lee @Register de la Application, inicia el log, Parse con las claves y el servidor
     * configurado, y carga el predes.
     */
    public static void init(Application application) {
        try {
            Object keys = AdConfig.getConfig(application);
            if (keys != null) {
                if (AdConfig.getTagsProvider(application).logging()) {
                    Logger.clearLogAdapters();
                    Logger.addLogAdapter(new AndroidLogAdapter());
                }
                Bundle metaData = application.getPackageManager()
                        .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData;
                Parse.initialize(new Parse.Configuration.Builder(application)
                        .applicationId(((ParseKeys) keys).appID())
                        .clientKey(((ParseKeys) keys).clientKey())
                        .server(metaData == null ? null : metaData.getString(SERVER_URL))
                        .build());
            }
            new PredesLoader(application).loadPredes();
        } catch (Exception e) {
            if (LogUtils.getInstance().getListener() != null) {
                LogUtils.getInstance().getListener().onLog(e);
            }
        }
    }

    /** Stand-in: ninguna red de anuncios llena el hueco del banner. */
    public static void banner(Activity activity, ViewGroup container) {
    }

    /** Stand-in: ninguna red de anuncios muestra un intersticial. */
    public static void interstitialWithCount(Activity activity) {
    }

    /** Vuelve a la actividad indicada con sus extras. */
    public static void onBackActivity(Activity activity, Class<? extends Activity> target, @Nullable Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /** Stand-in: no hay anuncio de red que liberar. */
    public static void destroy(Activity activity) {
    }
}
