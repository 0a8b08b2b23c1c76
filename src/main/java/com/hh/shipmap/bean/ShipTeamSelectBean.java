/*
 * A selectable fleet entry: an id, a name and a select flag, all set at construction.
 */
package com.hh.shipmap.bean;

/**
 * Read by JoinShipTeamPop, MoveTeamPop, ShipTeamSelectAdapter.
 */
public class ShipTeamSelectBean {
    /**
     * Public, so writing it directly or through setSelect has the same effect.
     */
    public boolean select;
    private String id;
    public String name;

    public ShipTeamSelectBean(boolean select, String id, String name) {
        this.select = select;
        this.id = id;
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }
}
