/* Stand-in for ZLoading (com.zyao89.view.zloading.Z_TYPE): the loading animation styles callers
   pick; this stand-in draws each of them as a spinning progress circle. */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CIRCLE, CIRCLE_CLOCK, SEARCH_PATH
}
