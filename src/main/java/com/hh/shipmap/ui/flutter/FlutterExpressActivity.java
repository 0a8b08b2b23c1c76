/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.hh.shipmap.ui.flutter;

public class FlutterExpressActivity {
}
