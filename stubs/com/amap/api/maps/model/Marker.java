// Stand-in for AMap's Marker (map SDK not rebuilt; written from the app's calls): a point the map keeps
// (AMap.getMapScreenMarkers lists them), with its title, snippet and the object the app binds to it.
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;
    private final String title;
    private final String snippet;
    private Object object;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        // no rendering: there is no info window to show
    }
}
