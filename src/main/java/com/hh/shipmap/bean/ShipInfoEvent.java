package com.hh.shipmap.bean;

/**
 * EventBus event from OrbitPop and ShipOrbitFragment to HomeFragment.playBack: msg "start" plays
 * the track back from index, "close" stops it.
 */
public class ShipInfoEvent {
    private String msg;
    private int index;

    public ShipInfoEvent(String msg, int index) {
        this.msg = msg;
        this.index = index;
    }

    public String getMsg() {
        return msg;
    }

    public int getIndex() {
        return index;
    }
}
