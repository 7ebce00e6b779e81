/*
 * Reports a fetch outcome: an untyped result to cast, or a failure with no cause.
 */
package com.solvefen.adpps.core.callback;

public interface FetchCallback {
    void onSuccess(Object object);

    void onError();
}
