package com.solvefen.adpps.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Placed on the Application: names the class that supplies the library's keys, turns the
 * library's logging on or off and lists the tags whose promotions the app shows.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Register {
    Class<?> clazz();

    boolean logging() default false;

    String[] tags() default {};
}
