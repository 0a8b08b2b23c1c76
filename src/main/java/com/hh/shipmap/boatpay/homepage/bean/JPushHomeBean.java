/*
 * Wraps one string field, null until set, exposed through getString and setString.
 */
package com.hh.shipmap.boatpay.homepage.bean;

public class JPushHomeBean {
    String mString;

    public String getString() {
        return mString;
    }

    public void setString(String string) {
        mString = string;
    }


}
