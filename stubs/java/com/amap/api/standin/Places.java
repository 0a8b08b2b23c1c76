/* Not part of the AMap SDK: the place data that the location and search stand-ins answer from (/amap/places.json on the class path). */
package com.amap.api.standin;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    public static final class Place {
        public final String name, address, province, city, district, adcode, citycode;
        public final double lat, lng;

        Place(JSONObject o) {
            name = o.optString("name");
            address = o.optString("address");
            province = o.optString("province");
            city = o.optString("city");
            district = o.optString("district");
            adcode = o.optString("adcode");
            citycode = o.optString("citycode");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }

        /** Province, city (once, for a municipality), district and street, as a formatted address reads. */
        public String formattedAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("/amap/places.json")) {
                if (in == null) throw new IllegalStateException("/amap/places.json is not on the class path");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) list.add(new Place(array.getJSONObject(i)));
            } catch (Exception e) {
                throw new IllegalStateException("cannot read /amap/places.json", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    public static Place nearest(double lat, double lng) {
        LatLng here = new LatLng(lat, lng);
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = AMapUtils.calculateLineDistance(here, new LatLng(p.lat, p.lng));
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Places whose name or address contains the keyword, in the city given (name, city code or adcode) if any. */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        for (Place p : all()) {
            boolean keywordOk = keyword == null || keyword.isEmpty()
                    || p.name.contains(keyword) || p.address.contains(keyword);
            boolean cityOk = city == null || city.isEmpty() || p.city.contains(city) || city.contains(p.city)
                    || city.equals(p.citycode) || city.equals(p.adcode);
            if (keywordOk && cityOk) found.add(p);
        }
        return found;
    }
}
