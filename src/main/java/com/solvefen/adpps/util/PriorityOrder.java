package com.solvefen.adpps.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orden de los predes segun su prioridad.
 */
public final class PriorityOrder {

    private PriorityOrder() {
    }

    /**
     * @return los indices de las primeras size prioridades, de la mayor a la menor; a igual
     * prioridad se mantiene el orden original.
     */
    public static int[] sortIndices(final List<Integer> priorities, int size) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            indices.add(i);
        }
        Collections.sort(indices, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Integer.compare(priorities.get(b), priorities.get(a));
            }
        });
        int[] ordered = new int[size];
        for (int i = 0; i < size; i++) {
            ordered[i] = indices.get(i);
        }
        return ordered;
    }
}
