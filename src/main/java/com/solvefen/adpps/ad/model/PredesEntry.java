package com.solvefen.adpps.ad.model;

/**
 * One promotion of the backend. The field names are the backend's column names, which Gson
 * writes.
 */
public final class PredesEntry {
    private final String html_url;
    private final String package_app;
    private final boolean activo;
    private final boolean ignoreTag;
    private final int priority;

    public PredesEntry(String html_url, String package_app, boolean activo, boolean ignoreTag, int priority) {
        this.html_url = html_url;
        this.package_app = package_app;
        this.activo = activo;
        this.ignoreTag = ignoreTag;
        this.priority = priority;
    }

    public String getHtmlUrl() {
        return html_url;
    }

    public String getPackageApp() {
        return package_app;
    }
}
