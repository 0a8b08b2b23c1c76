/*
 * Pairs a start flag with a BasePopupWindow reference, so both can be passed around as one value.
 * The constructor sets both, setters can replace either, and the popup is kept by reference, not
 * copied.
 */
package com.hh.shipmap.bean.bean;

import razerdp.basepopup.BasePopupWindow;

public class NaviStartBean {
    boolean isStart;
    BasePopupWindow popupWindow;

    public NaviStartBean(boolean start, BasePopupWindow popupWindow) {
        isStart = start;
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
