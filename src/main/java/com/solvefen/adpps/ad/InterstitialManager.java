package com.solvefen.adpps.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.orhanobut.logger.Logger;
import com.solvefen.adpps.ad.fetcher.InterstitialFetcher;
import com.solvefen.adpps.ad.model.PredesEntry;
import com.solvefen.adpps.ad.task.InterstitialView;
import com.solvefen.adpps.core.callback.FetchCallback;

/**
 *
 * Esta clase se encarga de inicializar los recursos para mostrar el predes.
 * El factor mas importante es "packageName", sin este campo no es posible iniciar nada.
 *
 */
public final class InterstitialManager {

    @Nullable
    private static InterstitialManager instance;

    /**
     * SINGLETON
     * @param context Contexto de la aplicacion;
     * @param packageName nombre del paquete actual a validar;
     * @return retorna una instancia unica de esta clase;
     */
    public static InterstitialManager getInstance(Context context, String packageName) {
        if (instance == null) {
            instance = new InterstitialManager(context, packageName);
            return instance;
        }

        instance.packageName = packageName;
        return instance;
    }

    public static InterstitialManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialManager(context);
            return instance; 
        }

        instance.packageName = instance.packageName == null ? "" : instance.packageName;

        return instance;
    }

    /*============================================================================================*/

    /*PRIVATE VARS========*/
    @Nullable
    private String packageName;

    @Nullable
    private Context context;

    /*PUBLIC VARS=========*/
    public AdListener listener;

    //Interstitial
    @Nullable
    private PredesEntry interstitial;
    public JsBridge bridge;

    @Nullable
    private WebView webView;

    /**
     * PRIVATE CONSTRUCTOR
     * Se debe inicializar un contexto y un packageName que se recibe.
     * @param context Contexto de la aplicacion;
     * @param packageName nombre del paquetea a mostrar;
     */
    private InterstitialManager(@NonNull Context context, @NonNull String packageName) {
        super();

        this.context = context;
        this.packageName = packageName == null ? "" : packageName;

        this.listener = listener == null ? new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailed() {

            }
        } : listener;

        bridge = bridge == null ? new JsBridge(context) : bridge;

        /*WebView with bridge*/
        try {
            webView = new WebView(context);
            if (webView != null && bridge != null) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(bridge, "JSInterface");
            }

        } catch (Exception e) {
            if (listener!=null) {
                listener.onAdFailed();
            }
        }

    }

    /**
     * CONSTRUCTOR sin packageName
     * LA VARIABLE packageName DEBE SER SETEADA ANTES DE MOSTRAR LA APP
     * O UTILIZANDO OTRO CONSTRUCTOR;
     */
    private InterstitialManager(@NonNull Context context) {
        super();

        this.context = context;

        this.listener = listener == null ? new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailed() {

            }
        } : listener;

        bridge = bridge == null ? new JsBridge(context) : bridge;

        /*WebView with bridge*/
        try {
            webView = new WebView(context);
            if (webView != null && bridge != null) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(bridge, "JSInterface");
            }

        } catch (Exception e) {
            if (listener!=null) {
                listener.onAdFailed();
            }
        }
    }

    /**
     * Se debe invocar a este metodo para cargar cualquier predes disponible
     * @param parseClass nombre de la clase configurada en el servidor.
     */
    public final void loadInterstitial(String parseClass) {
        try {
            if (webView != null) {
                //ADD CLIENT
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                });

                if (context != null && packageName != null && !packageName.isEmpty()) {
                    InterstitialFetcher fetcher = new InterstitialFetcher();
                    fetcher.fetch(context, parseClass, packageName, new FetchCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            interstitial = (PredesEntry) object;

                            if (bridge != null) {
                                bridge.data = interstitial.getPackageApp();
                            }

                            if (interstitial.getHtmlUrl() != null) {
                                if (webView != null) {
                                    webView.loadUrl(interstitial.getHtmlUrl());
                                } else if (listener != null) {
                                    listener.onAdFailed();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onAdFailed();
                                }
                            }

                        }

                        @Override
                        public void onError() {
                            if (listener != null){
                                listener.onAdFailed();
                            }
                        }
                    });

                    return;
                }


            /*If webview is load, but no urls are set with packageName*/
                Logger.e("Error en loadInterstitial() NO se especifico el paquete de aplicacion");
                if (listener != null) {
                    listener.onAdFailed();
                }
            } else {
                /*If no webview, notify to listener*/
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        } catch (Exception e) {
            Logger.e("Error en loadInterstitial(): pubView no esta inicializado");
            if (listener != null) {
                listener.onAdFailed();
            }
        }
    }

    /**
     * Una vez cargada la pagina cliente puede mostrar el predes en cualquier momento;
     * Hacia la actividad InterstitialView;
     */
    public final void showInterstitial() {
        try {
            if (context != null && interstitial != null) {
                Intent intent = new Intent(context, InterstitialView.class);

                if (interstitial.getHtmlUrl() != null) {
                    intent.putExtra("extra.url", interstitial.getHtmlUrl());
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                if (listener != null) {
                    listener.onAdShown();
                }

                return;
            }

            if (listener != null) {
                listener.onAdFailed();
            }

        } catch (Exception e) {
            Logger.e("Fallo al mostrar PredesInterstitial");
            if (listener != null) {
                listener.onAdFailed();
            }
        }
    }

    /*JSBRIDGE============================================================================================*/
    public final class JsBridge {

        Context context;
        @Nullable
        String data;
        @Nullable
        Activity activity;

        public JsBridge(@NonNull Context context) {
            this.context = context;
        }

        public final void setActivity(@NonNull Activity activity) {
            this.activity = activity;
        }

    }

}
