// Stand-in for AMap's LocationSource (map SDK not rebuilt; written from the app's calls): the app feeds the
// map's own-position layer through the listener that activate hands it.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
