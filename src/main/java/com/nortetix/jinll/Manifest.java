/*
 * Holds the name of the app's own JPush message permission as a constant.
 */
package com.nortetix.jinll;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.nortetix.jinll.permission.JPUSH_MESSAGE";
    }
}
