/*
 * Pairs a float speed with a double distance, set once through the constructor; there are no
 * setters, though the package-private fields stay writable from the same package.
 */
package com.hh.shipmap.bean.bean;

public class NaviMsgBean {
    float speed;
    double distance;

    public NaviMsgBean(float speed, double distance) {
        this.speed = speed;
        this.distance = distance;
    }

    public float getSpeed() {
        return speed;
    }

    public double getDistance() {
        return distance;
    }
}
