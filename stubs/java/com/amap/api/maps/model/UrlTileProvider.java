/* Stand-in for UrlTileProvider (AMap SDK com.amap.api.maps.model): names the URL of each map tile; the stand-in fetches none. */
package com.amap.api.maps.model;

import java.net.URL;

public abstract class UrlTileProvider {
    public UrlTileProvider(int tileWidth, int tileHeight) {
    }

    public abstract URL getTileUrl(int x, int y, int zoom);
}
