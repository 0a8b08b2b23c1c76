package com.hh.shipmap.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * One saved login (number, avatar, token) in the account list kept through PreferencesUtil
 * ("list"); read by AccountActivity and AccountAdapter, added by the old PersonalActivity.
 */
public class AccountLocalBean implements Serializable {
    private String userNumber;
    private String headIcon;
    private String token;

    public AccountLocalBean(String userNumber) {
        this.userNumber = userNumber;
    }

    public AccountLocalBean(String userNumber, String headIcon, String token) {
        this.userNumber = userNumber;
        this.headIcon = headIcon;
        this.token = token;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    /**
     * Two entries are the same account when their login numbers match, so a list can be checked
     * with contains(new AccountLocalBean(number)).
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof AccountLocalBean && Objects.equals(userNumber, ((AccountLocalBean) o).userNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userNumber);
    }
}
