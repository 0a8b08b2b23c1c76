/*
 * Integer constants that implementing classes, such as MessageListener, can use without qualifying
 * them.
 */
package com.hh.shipmap.util;

public interface MainHandlerConstant {
    public final static int PRINT = 0;
    public final static int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    public final static int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;

    public final static int INIT_SUCCESS = 2; // 初始化成功的识别码

}
