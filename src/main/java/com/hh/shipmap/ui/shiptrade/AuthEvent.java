/*
 * Wraps a single integer code, readable directly or through getCode.
 */
package com.hh.shipmap.ui.shiptrade;

public class AuthEvent {
    public int code;
    public AuthEvent(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
