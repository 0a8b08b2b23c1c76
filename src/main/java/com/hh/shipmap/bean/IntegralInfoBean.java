package com.hh.shipmap.bean;

/**
 * Data of GET integral/integral/findByUserId (net.ApiService#getIntegralById). Read by
 * PersonalFragment, PersonalInfoActivity, PersonalInfoExportActivity, PersonalSetActivity and
 * others.
 */
public class IntegralInfoBean {
    private String integral;

    public String getIntegral() {
        return integral;
    }
}
