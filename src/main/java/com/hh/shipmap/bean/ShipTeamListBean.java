/*
 * A named fleet group with an id and its child ship rows. Each child carries Double coordinates of
 * its own and a nested ShipLocationBean, so a position may come from either source.
 */
package com.hh.shipmap.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Data of GET gis/gisFleetDetail/findDetailList (net.ApiService#getShipTeamList, a list). Read by
 * HomeFragment, HomePagePresenter, JoinShipTeamPop, MoveTeamPop and others.
 */
public class ShipTeamListBean {
    /**
     * Null when the group has no child list, as nothing here assigns it.
     */
    private List<ChildListBean> childList;
    private String name;
    private String id;

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public static class ChildListBean {
        private String shipName;
        private BigDecimal distance;
        /**
         * Boxed Integer, unlike the int online in ShipTeamBean rows, so it can be null, and
         * unboxing it then throws NullPointerException.
         */
        private Integer online;
        private ShipLocationBean shipPosition;
        private Double latitude;
        private Double longitude;
        private String id;

        public String getShipName() {
            return shipName;
        }

        public BigDecimal getDistance() {
            return distance;
        }

        public Integer getOnline() {
            return online;
        }

        public ShipLocationBean getShipPosition() {
            return shipPosition;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getId() {
            return id;
        }
    }
}
