/*
 * An empty type: no fields or methods, so parsing into it keeps nothing.
 */
package com.hh.shipmap.boatpay.homepage.bean;

public class WaterLevelBean {
}
