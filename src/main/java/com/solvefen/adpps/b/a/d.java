package com.solvefen.adpps.b.a;

/**
 * Keys of the library's Parse backend and the class its queries read.
 */
public interface d {
    String appID();

    String clientKey();

    String classQuery();
}
