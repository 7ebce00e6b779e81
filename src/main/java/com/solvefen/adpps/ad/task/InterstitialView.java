package com.solvefen.adpps.ad.task;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.solvefen.adpps.ad.InterstitialManager;

/**
 * Muestra a pantalla completa la pagina del predes ("extra.url"), con el puente JS del manager.
 * Al cerrarse avisa al listener del manager.
 */
public class InterstitialView extends Activity {

    private InterstitialManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = InterstitialManager.getInstance(getApplicationContext());
        manager.bridge.setActivity(this);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(manager.bridge, "JSInterface");
        setContentView(webView);

        String url = getIntent().getStringExtra("extra.url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && manager.listener != null) {
            manager.listener.onAdClosed();
        }
    }
}
