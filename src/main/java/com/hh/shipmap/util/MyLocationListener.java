/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.hh.shipmap.util;

public class MyLocationListener {
}
