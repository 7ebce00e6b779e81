package com.solvefen.adpps.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Se coloca en la Application: nombra la clase que da las claves de la libreria, activa o
 * desactiva el log de la libreria y lista las etiquetas cuyos predes muestra la app.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Register {
    Class<?> clazz();

    boolean logging();

    String[] tags();
}
