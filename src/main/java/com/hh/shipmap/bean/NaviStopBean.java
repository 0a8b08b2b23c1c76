/*
 * Mirrors the start holder with a stop flag: the constructor and setters store the flag and the
 * BasePopupWindow reference directly, with no null check on the window.
 */
package com.hh.shipmap.bean;

import razerdp.basepopup.BasePopupWindow;

public class NaviStopBean {
    boolean isStop;
    BasePopupWindow popupWindow;

    public NaviStopBean(boolean isStop, BasePopupWindow popupWindow) {
        this.isStop = isStop;
        this.popupWindow = popupWindow;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public BasePopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(BasePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
