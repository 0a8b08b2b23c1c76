/*
 * Pairs a float speed with a double distance set in the constructor. There are no setters, though
 * the fields are package-private.
 */
package com.hh.shipmap.bean;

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
