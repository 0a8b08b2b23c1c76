/*
 * Pass-lock query result as two lists, pilotChannel and anchorageArea, each holding rows of ship
 * name, number and type. The two row classes have the same fields but are separate types, so code
 * typed for one does not accept the other.
 */
package com.hh.shipmap.boatpay.homepage.bean;

import java.util.List;

/**
 * Data of GET lock/passLock/app/query (boatpay.net.ApiService#getPassList). Read by
 * PassListAAdapter, PassListActivity, PassListPAdapter, PassListPresenter.
 */
public class PassListBean {
    /**
     * Both lists are null, not empty, when absent, since neither field has an initializer.
     */
    private List<PilotChannelBean> pilotChannel;
    private List<AnchorageAreaBean> anchorageArea;

    public List<PilotChannelBean> getPilotChannel() {
        return pilotChannel;
    }

    public List<AnchorageAreaBean> getAnchorageArea() {
        return anchorageArea;
    }

    public static class AnchorageAreaBean {
        private String shipName;
        private String shipNo;
        private String shipType;

        public String getShipName() {
            return shipName;
        }

        public String getShipNo() {
            return shipNo;
        }

        public String getShipType() {
            return shipType;
        }
    }

    public static class PilotChannelBean {
        private String shipName;
        private String shipNo;
        private String shipType;

        public String getShipName() {
            return shipName;
        }

        public String getShipNo() {
            return shipNo;
        }

        public String getShipType() {
            return shipType;
        }
    }
}
