/* Stand-in for PoiSearch (AMap search SDK com.amap.api.services.poisearch): a server that finds places in /amap/places.json
 * by keyword (name or address contains it) and city, one page at a time, calling the listener later on the main thread. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        /** type (a POI category) is not used by the stand-in: the callers pass "". */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** The first page is 0 (1 is also taken as the first page). */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result;
        final int code;
        boolean noKeyword = query == null || query.keyword == null || query.keyword.trim().isEmpty();
        if (noKeyword) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            List<Places.Place> found = Places.search(query.keyword.trim(), query.city);
            int from = Math.max(0, query.pageNum - 1) * query.pageSize;
            ArrayList<PoiItem> page = new ArrayList<>();
            for (int i = from; i < found.size() && page.size() < query.pageSize; i++) {
                Places.Place p = found.get(i);
                page.add(new PoiItem(p.name, p.address, p.province, p.city, new LatLonPoint(p.lat, p.lng)));
            }
            result = new PoiResult(query, page);
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        handler.post(() -> {
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }
}
