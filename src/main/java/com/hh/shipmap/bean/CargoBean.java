/*
 * Holds the cargo owner's name, company name, business license number and license image.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET member/memShip/selectByToken (net.ApiService#getVipCargoInfo). Read by
 * VipPresenter, BindShipActivity.
 */
public class CargoBean {
    private String name;
    private String companyName;
    private String businessLicenseNumber;
    /**
     * The image field is a plain string, and it is null when absent.
     */
    private String businessLicenseImg;

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessLicenseNumber() {
        return businessLicenseNumber;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }
}
