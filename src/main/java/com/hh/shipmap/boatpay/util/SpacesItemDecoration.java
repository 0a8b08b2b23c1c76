package com.hh.shipmap.boatpay.util;

/**
 * Gap of space pixels below every row of a vertical list (same as util.SpacesItemDecoration).
 */
public class SpacesItemDecoration extends com.hh.shipmap.util.SpacesItemDecoration {

    public SpacesItemDecoration(int space) {
        super(space);
    }
}
