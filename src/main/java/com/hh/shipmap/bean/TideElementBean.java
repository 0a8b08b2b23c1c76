/*
 * A tide point with its id, name, address, position and distance, plus a nested child holding a
 * forecast day record and a history day record. Both records share TideDayBean, so one reader
 * handles either; each gives a time label, a date name, and day and night times and heights as
 * strings.
 */
package com.hh.shipmap.bean;

/**
 * Data of GET gis/index/findByIdAndType (net.ApiService#getTideDetail). Read by HomeFragment,
 * HomePagePresenter, TideDetailPop.
 */
public class TideElementBean {
    private String id;
    private String name;
    private String address;
    /**
     * latitude and longitud are strings, unlike the double distance, so using them as numbers
     * needs parsing.
     */
    private String latitude;
    private String longitud;
    private double distance;
    /**
     * Null when the reply has no child object, in which case getChild().getForecast() throws
     * NullPointerException.
     */
    private ChildBean child;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitud() {
        return longitud;
    }

    public double getDistance() {
        return distance;
    }

    public ChildBean getChild() {
        return child;
    }

    public String getType() {
        return type;
    }

    public static class ChildBean {
        /**
         * Either day record may be null on its own.
         */
        private TideDayBean forecast;
        private TideDayBean history;

        public TideDayBean getForecast() {
            return forecast;
        }

        public TideDayBean getHistory() {
            return history;
        }
    }

    public static class TideDayBean {
        private String timeLabel;
        private String dateName;
        private String dayTime;
        private String dayHeight;
        private String nightHeight;
        private String nightTime;

        public String getTimeLabel() {
            return timeLabel;
        }

        public String getDateName() {
            return dateName;
        }

        public String getDayTime() {
            return dayTime;
        }

        public String getDayHeight() {
            return dayHeight;
        }

        public String getNightHeight() {
            return nightHeight;
        }

        public String getNightTime() {
            return nightTime;
        }
    }
}
