/*
 * Holds the custom permission string for JPush messages as a constant on a nested class.
 */
package com.hh.shipmap;

/**
 * 声明jpush的自定义权限
 */
public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.hh.shipmap.permission.JPUSH_MESSAGE";

        public permission() {
        }
    }
}
