/* Stand-in for HotCity (com.zaaach.citypicker): a city shown in the hot-city section. */
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
