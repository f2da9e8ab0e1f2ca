/*
 * Holds the package's cloud-to-device message permission name as a constant.
 */
package com.seltetra.tv.news;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.seltetra.tv.news.permission.C2D_MESSAGE";
    }
}
