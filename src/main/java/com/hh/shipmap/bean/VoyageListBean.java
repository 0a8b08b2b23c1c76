/*
 * One voyage row built in code from five strings; four fields are public and read directly, while
 * startAddress is private and read through its getter.
 */
package com.hh.shipmap.bean;

/**
 * Read by VoyageActivity, ShipVoyageAdapter.
 */
public class VoyageListBean {
    public String useTime;
    public String endTime;
    public String endAddress;
    public String startTime;
    private String startAddress;

    /**
     * Arguments go start address, start time, end address, end time, then time used.
     */
    public VoyageListBean(String startAddress, String startTime, String endAddress, String endTime, String useTime) {
        this.startAddress = startAddress;
        this.startTime = startTime;
        this.endAddress = endAddress;
        this.endTime = endTime;
        this.useTime = useTime;
    }

    public String getStartAddress() {
        return startAddress;
    }
}
