/* Stand-in for TileOverlay (AMap SDK com.amap.api.maps.model): a tile layer kept in its map's list; no tile is fetched. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class TileOverlay {
    private final AMap map;
    private final UrlTileProvider tileProvider;
    private boolean visible = true;

    public TileOverlay(AMap map, TileOverlayOptions options) {
        this.map = map;
        tileProvider = options.tileProvider;
    }

    public void remove() {
        if (map != null) map.getTileOverlays().remove(this);
    }

    /** Read-back for tests: the provider, which names each tile's URL. */
    public UrlTileProvider getTileProvider() {
        return tileProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
