/*
 * Immutable holder of one server dialog's texts. Title, message, positive and negative match
 * DialogBuilder's setters, while url has no setter there and is read only through getUrl. The
 * constructor checks nothing, so any field may be null.
 */
package com.solvefen.adpps.core.model;

/**
 * Textos y enlace del dialogo personalizado del servidor.
 */
public final class DialogConfig {
    private final String title;
    private final String message;
    private final String positive;
    private final String negative;
    private final String url;

    public DialogConfig(String title, String message, String positive, String negative, String url) {
        this.title = title;
        this.message = message;
        this.positive = positive;
        this.negative = negative;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositive() {
        return positive;
    }

    public String getNegative() {
        return negative;
    }

    public String getUrl() {
        return url;
    }
}
