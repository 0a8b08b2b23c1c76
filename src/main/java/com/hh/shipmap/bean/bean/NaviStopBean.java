/*
 * Pairs a stop flag with a BasePopupWindow reference, so both can be passed around as one value.
 * The constructor sets both, setters can replace either, and the popup is kept by reference, not
 * copied.
 */
package com.hh.shipmap.bean.bean;

import razerdp.basepopup.BasePopupWindow;

public class NaviStopBean {
    boolean isStop;
    BasePopupWindow popupWindow;

    public NaviStopBean(boolean stop, BasePopupWindow popupWindow) {
        isStop = stop;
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
