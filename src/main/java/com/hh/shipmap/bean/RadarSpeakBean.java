/*
 * Holds a name, an int distance, a speak flag and a double real distance. equals and hashCode use
 * only name and distance, so two instances that differ only in the flag or real distance count as
 * equal in sets and maps.
 */
package com.hh.shipmap.bean;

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
     * realDis stays 0.0 here and has no setter, so getRealDis returns 0.0 for instances built this
     * way.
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

    /**
     * Changing distance or name after insertion into a HashSet changes the hash, so the set may no
     * longer find it.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RadarSpeakBean that = (RadarSpeakBean) o;
        return Objects.equals(name, that.name) && Objects.equals(distance, that.distance);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, distance);
    }

}
