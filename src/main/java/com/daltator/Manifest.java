/*
 * Holds one custom permission name as a string constant, nested under a permission class.
 */
package com.daltator;

public final class Manifest {

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.daltator.permission.MAPS_RECEIVE";
    }
}
