/*
 * Immutable record of one predes row. Only the page url and the package have getters; the active
 * flag, ignoreTag and priority travel only inside the object.
 */
package com.solvefen.adpps.ad.model;

/**
 * Un predes del servidor, tal como Gson lo guarda en las preferencias.
 */
public final class PredesEntry {
    /**
     * Under Gson's default naming these field names become the stored JSON keys, so renaming one
     * loses its value in entries already saved.
     */
    private final String htmlUrl;
    private final String packageApp;
    private final boolean activo;
    private final boolean ignoreTag;
    private final int priority;

    public PredesEntry(String htmlUrl, String packageApp, boolean activo, boolean ignoreTag, int priority) {
        this.htmlUrl = htmlUrl;
        this.packageApp = packageApp;
        this.activo = activo;
        this.ignoreTag = ignoreTag;
        this.priority = priority;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getPackageApp() {
        return packageApp;
    }
}
