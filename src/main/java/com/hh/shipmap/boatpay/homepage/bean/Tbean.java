/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.hh.shipmap.boatpay.homepage.bean;

public class Tbean {
}
