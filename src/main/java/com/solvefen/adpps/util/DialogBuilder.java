/*
 * The setters only store values; prepare reads them into a new AlertDialog, and show displays the
 * last dialog prepared. The calls must come as setters, then prepare, then show. Show before
 * prepare does nothing, and a text set after prepare reaches only the dialog of the next prepare.
 */
package com.solvefen.adpps.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;

/**
 * Construye un AlertDialog con titulo, mensaje, boton positivo y negativo. El positivo avisa a
 * onAccept; el negativo solo cierra.
 */
public final class DialogBuilder {

    public interface DialogListener {
        void onAccept();
    }

    private Context context;
    private String title;
    private String message;
    private String positive;
    private String negative;
    @Nullable
    private DialogListener listener;
    @Nullable
    private AlertDialog dialog;

    public DialogBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public DialogBuilder setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    public DialogBuilder setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns this same instance without creating or checking anything; the dialog exists only
     * after prepare.
     */
    public DialogBuilder build() {
        return this;
    }

    public void prepare() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The listener field is read at click time, so a listener set after
                        // prepare is still called. With none set, the positive button only closes
                        // the dialog.
                        if (listener != null) {
                            listener.onAccept();
                        }
                    }
                })
                .setNegativeButton(negative, null)
                .create();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
