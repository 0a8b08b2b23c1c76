/*
 * Holds the detail of one map element, including its name, address, coordinates, distance, type,
 * sail height, image and phone, plus an unparsed child object.
 */
package com.hh.shipmap.bean;

import com.google.gson.JsonObject;

/**
 * Data of GET gis/index/findByIdAndType (net.ApiService#getElementDetail). Read by
 * HomeFragment, HomePagePresenter, ElementDetailPop, ElementPop.
 */
public class ElementDetailBean {
    private String name;
    private String address;
    private String id;
    /**
     * latitude and longitud are primitives, so absent values read as 0.0, while distance is a
     * boxed Double that stays null.
     */
    private double latitude;
    private double longitud;
    private Double distance;
    private String type;
    private String sailHeight;
    private String image;
    private String phone;
    /**
     * child is kept as a Gson JsonObject, so its members are not fixed by this class and must be
     * read by key wherever it is used.
     */
    private JsonObject child;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitud() {
        return longitud;
    }

    public Double getDistance() {
        return distance;
    }

    public String getType() {
        return type;
    }

    public String getSailHeight() {
        return sailHeight;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public JsonObject getChild() {
        return child;
    }
}
