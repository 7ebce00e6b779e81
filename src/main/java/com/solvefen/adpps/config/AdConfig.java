package com.solvefen.adpps.config;

import android.content.Context;
import android.support.annotation.Nullable;

import com.solvefen.adpps.event.Register;

/**
 * Lee la anotacion @Register de la Application.
 */
public final class AdConfig {

    private AdConfig() {
    }

    @Nullable
    public static Register getTagsProvider(Context context) {
        return context.getApplicationContext().getClass().getAnnotation(Register.class);
    }

    /**
     * @return una instancia de la clase de claves que nombra @Register, o null sin @Register.
     */
    @Nullable
    public static Object getConfig(Context context) {
        Register register = getTagsProvider(context);
        if (register == null) {
            return null;
        }
        try {
            return register.clazz().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + register.clazz().getName(), e);
        }
    }
}
