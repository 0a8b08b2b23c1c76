package com.hh.shipmap.app.net;

/**
 * EventBus event of the old fleet list: the row at this position is to be removed from the fleet
 * (ShipTeamAdapter posts it, ShipTeamActivity handles it).
 */
public class Message {
    private int position;

    public Message(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
