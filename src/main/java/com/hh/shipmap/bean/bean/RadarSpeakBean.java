/*
 * Pairs a name with an integer distance, a spoken flag and an optional real distance; equality and
 * hashing use only the name and the integer distance.
 */
package com.hh.shipmap.bean.bean;

import java.util.Objects;

public class RadarSpeakBean {
    int distance;
    String name;
    boolean isSpeak;
    double realDis;

    public double getRealDis() {
        return realDis;
    }

    public RadarSpeakBean(String name, int distance, boolean isSpeak, double realDis) {
        this.distance = distance;
        this.name = name;
        this.isSpeak = isSpeak;
        this.realDis = realDis;
    }

    /**
     * Leaves realDis at its default 0.0, and realDis has no setter, so getRealDis returns 0.0 for
     * the whole life of an instance built here.
     */
    public RadarSpeakBean(String name, int distance, boolean isSpeak) {
        this.distance = distance;
        this.name = name;
        this.isSpeak = isSpeak;
    }

    public boolean isSpeak() {
        return isSpeak;
    }

    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Beans with the same name and distance are equal even if isSpeak or realDis differ, so ("A",
     * 5, true) equals ("A", 5, false) and a HashSet keeps only one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RadarSpeakBean that = (RadarSpeakBean) o;
        return Objects.equals(name, that.name) && Objects.equals(distance, that.distance);
    }

    @Override
    public int hashCode() {
        // Changing name or distance through the setters while a bean is in a hash set or used as a
        // map key changes this hash, and the bean can then no longer be found there.
        return Objects.hash(name, distance);
    }

}
