/*
 * Static helpers for the ship map: they pick ship icon resources from speed, type and heading,
 * build AMap marker options and place them, measure bearing and great-circle distance between
 * coordinates, and turn a history of distances into a threshold-crossing result. addShipTeam ties
 * several of these together. getShipTeamIcon chooses each ship's status icon and
 * buildShipTeamMarker builds the options off the main thread. The markers are then added to the
 * map and to the caller's list on the main thread. getDirection builds on getAngle and GetDistance
 * on rad, and no helper keeps state beyond the earth-radius constant.
 */
package com.hh.shipmap.ui.map;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.ShipInZoneBean;
import com.hh.shipmap.bean.ShipLocationBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyMapUtils {
    private static double EARTH_RADIUS = 6371000;//平均半径,单位：m

    /**
     * Runs a GPS coordinate through AMap's CoordinateConverter so it lines up with the map's own
     * coordinate system, building a new converter on each call. buildMarker positions its markers
     * through this, while buildShipTeamMarker uses coordinates as given.
     */
    public static LatLng LatLng(Context context, LatLng s) {
        CoordinateConverter coordinateConverter = new CoordinateConverter(context);
        coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        coordinateConverter.coord(s);
        return coordinateConverter.convert();
    }

    /**
     * Maps a point-of-interest code to its Chinese category label. Any code without a case returns
     * the empty string, and a null code throws NullPointerException because a string switch
     * dereferences its argument.
     */
    public static String getTypeByString(String typeCode) {
        String type = "";
        switch (typeCode) {
            case "a":
                type = "站所";
                break;
            case "b":
                type = "码头";
                break;
            case "c":
                type = "桥梁";
                break;
            case "d":
                type = "航标";
                break;
            case "e":
                type = "船闸";
                break;
            case "f":
                type = "锚泊区";
                break;
            case "h":
                type = "船厂";
                break;
            case "i":
                type = "服务区";
                break;
            case "k":
                type = "卡口";
                break;
            case "cjb_04":
                type = "商超";
                break;
            case "cjb_07":
                type = "加水";
                break;
            case "cjb_08":
                type = "停船";
                break;
            case "cjb_10":
                type = "餐厅";
                break;
            case "cjb_15":
                type = "维修";
                break;
            case "cjb_60":
                type = "排污";
                break;
        }
        return type;
    }

    public static void addShipTeam(Context context, AMap aMap, List<ShipLocationBean> beans, List<Marker> markerList, String name) {

        // Each ship is turned into its marker options on an io thread, and the map and markerList
        // are only touched in onNext on the main thread. The list is emitted as Object, so onNext
        // checks its type and casts it back.
        Observable.fromIterable(beans).map(new Function<ShipLocationBean, Object>() {

            @Override
            public Object apply(ShipLocationBean data) throws Exception {
                int icon = 0;
        // Ships with online == 1 get an icon from speed, type and heading, and every other value
        // gets the offline icon.
        if (data.getOnline() == 1) {
            icon = getShipTeamIcon(data);
        } else {
            icon = R.mipmap.ic_team_offline_ship;
        }
                // Each ship gets two or three options in this order: status icon, team badge, then
                // selection background. The markers are added to the map and to markerList in that
                // same order.
                List<MarkerOptions> markerOptionList=new ArrayList<>(3);

                MarkerOptions statusMarker = buildShipTeamMarker(context, icon, data.getLatitude(), data.getLongitude(), data.getShipName(), data.getDirection());
                markerOptionList.add(statusMarker);
                MarkerOptions teamBadgeMarker = buildShipTeamMarker(context, R.mipmap.ic_ship_in_team, data.getLatitude(), data.getLongitude(), data.getShipName(), data.getDirection());
                markerOptionList.add(teamBadgeMarker);
                // Only the ship whose name matches name gets the selection background.
                // TextUtils.equals treats two nulls as equal, so a null name matches ships that
                // have no name.
                if (TextUtils.equals(data.getShipName(), name)) {
                    MarkerOptions selectBgMarker = buildShipTeamMarker(context, R.mipmap.ic_ship_select_bg, data.getLatitude(), data.getLongitude(), data.getShipName(), data.getDirection());
                    markerOptionList.add(selectBgMarker);
                }
                return markerOptionList;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object obj) {

                if(obj instanceof List){
                    List<MarkerOptions> optionsList=(List<MarkerOptions>)obj;
                    for(int i=0;i<optionsList.size();i++){
                        Marker shipTeamMarker = aMap.addMarker(optionsList.get(i));
                        // Every layer of one ship carries the same object "g" and the ship name as
                        // its title.
                        shipTeamMarker.setObject("g");
                        shipTeamMarker.setTitle(optionsList.get(i).getTitle());
                        markerList.add(shipTeamMarker);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Buckets the angle from getAngle into four names: (45,135] is "north", (135,225] is "west",
     * (225,315] is "south", and anything at or below 45 or above 315 is "east". Example: on the
     * same latitude with the second point further east, getAngle gives 90 and so "north".
     * Identical points give -1, which lands in "east". The empty string is reached only for NaN,
     * since every comparison with NaN is false.
     */
    public static String getDirection(double lon1, double lat1, double lon2, double lat2) {
        double bearing = getAngle(lon1, lat1, lon2, lat2);

        if (bearing <= 45 || bearing > 315) {
            return "east";
        } else if (bearing > 45 && bearing <= 135) {
            return "north";
        } else if (bearing > 135 && bearing <= 225) {
            return "west";
        } else if (bearing > 225 && bearing <= 315) {
            return "south";
        } else {
            return "";
        }
    }

    /**
     * Computes a bearing in degrees from the first point to the second, working in radians. Points
     * on the same latitude take a shortcut: 90 when the second point lies further east, 270 when
     * it lies further west, and -1 when the points coincide.
     */
    public static double getAngle(double lon1, double lat1, double lon2, double lat2) {
        lon1 = lon1 / 180 * Math.PI;
        lat1 = lat1 / 180 * Math.PI;
        lon2 = lon2 / 180 * Math.PI;
        lat2 = lat2 / 180 * Math.PI;
        if (lat1 == lat2) {
            if (lon1 > lon2) {
                return 270;

            } else if (lon1 < lon2) {
                return 90;
            }
            return -1;
        }
        // For all other points an angle is computed with atan and then moved into its quadrant by
        // comparing latitudes and longitudes. Example: a second point due north (same longitude,
        // higher latitude) makes c zero and returns 0. A point due south takes the 180 - a branch
        // and returns 180.
        double c = 2 * 2 * Math.pow(Math.sin((lon1 - lon2) / 2), 2) - Math.pow(Math.sin((lat1 - lat2) / 2) * (Math.cos(lon1) - Math.cos(lon2)), 2);
        double a = Math.atan(Math.sqrt(c) / (Math.sin(Math.abs(lat1 - lat2) / 2) * (Math.cos(lon1) + Math.cos(lon2))));
        a = a / Math.PI * 180;
        if (lat1 > lat2) {
            if (lon1 > lon2) {
                a = a + 180;
            } else {
                a = 180 - a;
            }
        } else {
            if (lon1 > lon2) {
                a = 360 - a;
            }
        }
        return a;
    }

    /**
     * Haversine great-circle distance in metres using EARTH_RADIUS, rounded to four decimal
     * places. Example: two points one degree of latitude apart on one meridian give 2 *
     * asin(sin(0.0087266)) = 0.0174533 rad, which times 6371000 is about 111194.9 m.
     */
    public static double GetDistance(double lng1, double lat1, double lng2, double lat2) {
        double d = rad(lat1) - rad(lat2);
        double dlng = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(d / 2), 2) + Math.cos(rad(lat1)) * Math.cos(rad(lat2)) * Math.pow(Math.sin(dlng / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Reads a series of distances, newest last, and reports which threshold the newest reading has
     * just crossed. The checks are independent and later ones overwrite earlier ones, so the
     * tightest crossing wins: [300, 250, 110] matches both 200 and 120 and ends at 120. A single
     * reading within 1000 gives 1000, and threshold crossings need at least three readings. Moving
     * back out past 120, as in [100, 110, 130], gives 80 with close false. An empty list, or one
     * with no match, returns the bean with no setter called.
     */
    public static ShipInZoneBean getLocationByDis(List<Double> disList) {
        ShipInZoneBean bean = new ShipInZoneBean();
        if (disList.size() == 1 && disList.get(0) <= 1000) {
            bean.setDistance(1000);
            bean.setFirst(true);
            bean.setClose(true);
        }
        if (disList.size() > 2 && disList.get(disList.size() - 1) < 500 && disList.get(disList.size() - 2) >= 500) {
            bean.setDistance(500);
            bean.setFirst(true);
            bean.setClose(true);
        }
        if (disList.size() > 2 && disList.get(disList.size() - 1) < 200 && disList.get(disList.size() - 2) >= 200) {
            bean.setDistance(200);
            bean.setFirst(true);
            bean.setClose(true);
        }
        if (disList.size() > 2 && disList.get(disList.size() - 1) < 120 && disList.get(disList.size() - 2) >= 120) {
            bean.setDistance(120);
            bean.setFirst(true);
            bean.setClose(true);
        }
        if (disList.size() > 2 && disList.get(disList.size() - 1) > 120 && disList.get(disList.size() - 2) <= 120) {
            bean.setDistance(80);
            bean.setFirst(true);
            bean.setClose(false);
        }
        return bean;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Chooses a nearby ship's icon. A stopped ship (speed 0) gets the stop icon. A moving ship
     * gets forward when direction equals headDirection, right when headDirection is larger, and
     * left otherwise. Ship types 1, 2 and 3 pick the passenger, cargo and danger variants, and any
     * other type picks the generic one. Example: speed 5, direction 90, headDirection 100 and type
     * 2 give the right-turning cargo icon.
     */
    public static int getNearShipIcon(NearShipBean bean, List<ShipLocationBean> teamShipList) {
        int icon;
        boolean isInShip = false;
        if (teamShipList.size() > 0) {
            for (ShipLocationBean loc : teamShipList) {
                if (TextUtils.equals(loc.getShipName(), bean.getShipName())) {
                    isInShip = true;
                    break;
                }
            }
        }
        if (bean.getSpeed() == 0) {
            if (bean.getShipType() == 1) {
                icon = R.mipmap.ic_stop_passenger_ship;
            } else if (bean.getShipType() == 2) {
                icon = R.mipmap.ic_stop_cargo_ship;
            } else if (bean.getShipType() == 3) {
                icon = R.mipmap.ic_stop_danger_ship;
            } else {
                icon = R.mipmap.ic_stop_other_ship;
            }
        } else {
            if (bean.getDirection() == bean.getHeadDirection()) {
                if (bean.getShipType() == 1) {
                    icon = R.mipmap.ic_forward_passenger_ship;
                } else if (bean.getShipType() == 2) {
                    icon = R.mipmap.ic_forward_cargo_ship;
                } else if (bean.getShipType() == 3) {
                    icon = R.mipmap.ic_forward_danger_ship;
                } else {
                    icon = R.mipmap.ic_forward_other_ship;
                }
            } else if (bean.getHeadDirection() > bean.getDirection()) {
                if (bean.getShipType() == 1) {
                    icon = R.mipmap.ic_right_passenger_ship;
                } else if (bean.getShipType() == 2) {
                    icon = R.mipmap.ic_right_cargo_ship;
                } else if (bean.getShipType() == 3) {
                    icon = R.mipmap.ic_right_danger_ship;
                } else {
                    icon = R.mipmap.ic_right_other_ship;
                }
            } else {
                if (bean.getShipType() == 1) {
                    icon = R.mipmap.ic_left_passenger_ship;
                } else if (bean.getShipType() == 2) {
                    icon = R.mipmap.ic_left_cargo_ship;
                } else if (bean.getShipType() == 3) {
                    icon = R.mipmap.ic_left_danger_ship;
                } else {
                    icon = R.mipmap.ic_left_other_ship;
                }
            }
        }

        return icon;
    }
    /**
     * Picks the selected-state icon by the same type rule: 1, 2, 3, or anything else.
     */
    public static int getSelectShipIcon(int shipType) {
        int icon;
            if (shipType == 1) {
                icon = R.mipmap.ic_select_passenger_ship;
            } else if (shipType == 2) {
                icon = R.mipmap.ic_select_cargo_ship;
            } else if (shipType == 3) {
                icon = R.mipmap.ic_select_danger_ship;
            } else {
                icon = R.mipmap.ic_select_other_ship;
            }
        return icon;
    }
    /**
     * Same icon rules as getNearShipIcon. Objects.equals compares by value, so equal directions
     * match even if the getters return boxed numbers.
     */
    public static int getShipTeamIcon(ShipLocationBean bean) {
        int icon;
                if (bean.getSpeed() == 0) {
            if (bean.getShipType() == 1) {
                icon = R.mipmap.ic_stop_passenger_ship;
            } else if (bean.getShipType() == 2) {
                icon = R.mipmap.ic_stop_cargo_ship;
            } else if (bean.getShipType() == 3) {
                icon = R.mipmap.ic_stop_danger_ship;
            } else {
                icon = R.mipmap.ic_stop_other_ship;
            }
        } else {
            if (Objects.equals(bean.getDirection(), bean.getHeadDirection())) {
                if (bean.getShipType() == 1) {
                    icon = R.mipmap.ic_forward_passenger_ship;
                } else if (bean.getShipType() == 2) {
                    icon = R.mipmap.ic_forward_cargo_ship;
                } else if (bean.getShipType() == 3) {
                    icon = R.mipmap.ic_forward_danger_ship;
                } else {
                    icon = R.mipmap.ic_forward_other_ship;
                }
            } else if (bean.getHeadDirection() > bean.getDirection()) {
                if (bean.getShipType() == 1) {
                    icon = R.mipmap.ic_right_passenger_ship;
                } else if (bean.getShipType() == 2) {
                    icon = R.mipmap.ic_right_cargo_ship;
                } else if (bean.getShipType() == 3) {
                    icon = R.mipmap.ic_right_danger_ship;
                } else {
                    icon = R.mipmap.ic_right_other_ship;
                }
            } else {
                if (bean.getShipType() == 1) {
                    icon = R.mipmap.ic_left_passenger_ship;
                } else if (bean.getShipType() == 2) {
                    icon = R.mipmap.ic_left_cargo_ship;
                } else if (bean.getShipType() == 3) {
                    icon = R.mipmap.ic_left_danger_ship;
                } else {
                    icon = R.mipmap.ic_left_other_ship;
                }
            }
        }

        return icon;
    }

    /**
     * Linear search for a team entry with the same ship name. An empty list gives false, and
     * TextUtils.equals makes two null names match.
     */
    public static boolean isInShipTeam(NearShipBean bean, List<ShipLocationBean> teamShipList) {
        boolean isInShip = false;
        if (teamShipList.size() > 0) {
            for (ShipLocationBean loc : teamShipList) {
                if (TextUtils.equals(loc.getShipName(), bean.getShipName())) {
                    isInShip = true;
                    break;
                }
            }
        }
        return isInShip;
    }

    /**
     * Builds a flat, non-draggable marker with its info window disabled, using the title as both
     * title and snippet. The rotation is (450 - direction) % 360, so 0 gives 90, 90 gives 0 and
     * 270 gives 180. A direction above 450 gives a negative angle, because Java's % keeps the
     * sign. The position goes through the GPS conversion in LatLng.
     */
    public static MarkerOptions buildMarker(Context context, int icon, double latitude, double longitude, String title, int direction) {
        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(icon)).setFlat(true)
                .infoWindowEnable(false)
                .title(title)
                .autoOverturnInfoWindow(true)
                .snippet(title)
                .draggable(false)
                .rotateAngle((450 - direction) % 360)
                .position(LatLng(context, new LatLng(latitude, longitude)));
    }

    /**
     * Uses the same options and rotation as buildMarker, but takes the position exactly as passed,
     * with no coordinate conversion.
     */
    public static MarkerOptions buildShipTeamMarker(Context context, int icon, double latitude, double longitude, String title, int direction) {
        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(icon)).setFlat(true)
                .infoWindowEnable(false)
                .title(title)
                .autoOverturnInfoWindow(true)
                .snippet(title)
                .draggable(false)
                .rotateAngle((450 - direction) % 360)
                .position(new LatLng(latitude, longitude));
    }

    /**
     * Picks a radius from the zoom level: below 16 gives 4000, 16 through 17 gives 3000, above 17
     * through 19 gives 2000, and above 19 gives 1500. Example: zoom 16.5 returns 3000.
     */
    public static int getRadiusByZoom(float zoom) {
        if (zoom < 16) {
            return 4000;
        } else if (zoom <= 17) {
            return 3000;
        } else if (zoom <= 19) {
            return 2000;
        } else {
            return 1500;
        }
    }
}
