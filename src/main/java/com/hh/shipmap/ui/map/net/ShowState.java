/*
 * Seven display states; a ShowState variable holds exactly one at a time.
 */
package com.hh.shipmap.ui.map.net;

public enum ShowState {
    SHOW_SHIP_DETAIL,
    SHOW_ELEMENT_DETAIL,
    NORMAL,
    SEARCH_SHIP,
    SEARCH_ELEMENT,
    SHOW_RADAR,
    SHOW_ORBIT
}
