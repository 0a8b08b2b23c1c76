/*
 * One collecting point as listed for the app: its id, name, description, an images string and the
 * names of the areas it serves.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET express/collectingPoint/appList (net.ApiService#getServiceList, a list). Read by
 * NearFragment, ServiceHolderView, NearbyPresenter.
 */
public class ServiceListBean {
    private String id;
    private String images;
    private String description;
    private String collectingName;
    /**
     * Null, not empty, when no area list is filled in; check before joining or iterating.
     */
    private List<String> serviceAreaNameList;

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    public String getCollectingName() {
        return collectingName;
    }

    public List<String> getServiceAreaNameList() {
        return serviceAreaNameList;
    }
}
