package com.hh.shipmap.bean;

/**
 * Data of GET watertide/tideWeather/findByCity (net.ApiService#getWeatherData). Read by
 * NearFragment, NearbyPresenter.
 */
public class WeatherBean {
    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
