/* Stand-in for LocateState (com.zaaach.citypicker): the state codes locateComplete takes. */
package com.zaaach.citypicker.model;

public final class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    private LocateState() {
    }
}
