/* Stand-in for TileOverlayOptions (AMap SDK com.amap.api.maps.model): the provider of a tile layer. */
package com.amap.api.maps.model;

public class TileOverlayOptions {
    UrlTileProvider tileProvider;

    public TileOverlayOptions tileProvider(UrlTileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileOverlayOptions zIndex(float zIndex) {
        return this;
    }
}
