package com.hh.shipmap.bean;

/**
 * Data of GET member/certification/my (net.ApiService#getAuthInfo). Read by AnDianRefundActivity,
 * StepActivity, AnDianHomePresenter, RealNameActivity and others.
 */
public class AuthInfoBean {
    private int auditStatus;
    private String userName;
    private String idCard;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdCard() {
        return idCard;
    }
}
