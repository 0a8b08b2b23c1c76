/*
 * Pairs a start flag with a BasePopupWindow reference, both given to the constructor and
 * replaceable by setters. The window is stored by reference, not copied, and may be null.
 */
package com.hh.shipmap.bean;

import razerdp.basepopup.BasePopupWindow;

public class NaviStartBean {
    boolean isStart;
    BasePopupWindow popupWindow;

    public NaviStartBean(boolean isStart, BasePopupWindow popupWindow) {
        this.isStart = isStart;
        this.popupWindow = popupWindow;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public BasePopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(BasePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
