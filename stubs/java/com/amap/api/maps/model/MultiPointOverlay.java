/* Stand-in for MultiPointOverlay (AMap SDK com.amap.api.maps.model): a mass-point layer kept in its map's list. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {
    private final AMap map;
    private final List<MultiPointItem> items = new ArrayList<>();
    private boolean enabled = true;

    public MultiPointOverlay(AMap map, MultiPointOverlayOptions options) {
        this.map = map;
    }

    public void setItems(List<MultiPointItem> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    /** A disabled layer is hidden and its points take no clicks. */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void remove() {
        if (map != null) map.getMultiPointOverlays().remove(this);
    }

    public void destroy() {
        remove();
        items.clear();
    }
}
