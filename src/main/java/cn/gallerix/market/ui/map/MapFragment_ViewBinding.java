/*
 * Binds the map fragment's views to its fields: the constructor looks up each view by id in the
 * given root and assigns it to the fragment. unbind clears those fields and drops this binding's
 * own reference to the fragment. The views cover the video status filters, a search bar with a
 * scan icon, three filters and a reset, the title bar and the query box. They also cover the
 * company list with pull-to-refresh, the map, a point info panel and a list mode toggle.
 */
package cn.gallerix.market.ui.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;

import com.amap.api.maps.MapView;

public class MapFragment_ViewBinding implements Unbinder {

    /**
     * Held so that unbind can clear the fragment's fields; null after unbind.
     */
    private MapFragment target;

    /**
     * Every lookup is required. If an id is missing from the layout, or the view there has another
     * type, the lookup raises an error naming the field, so the layout must hold all of these
     * views.
     */
    public MapFragment_ViewBinding(MapFragment target, View source) {
        this.target = target;

        target.tvVideoAll = Utils.findRequiredViewAsType(source, R.id.filter_video_all, "field 'tvVideoAll'", TextView.class);
        target.tvVideoOnline = Utils.findRequiredViewAsType(source, R.id.filter_video_online, "field 'tvVideoOnline'", TextView.class);
        target.tvVideoOffline = Utils.findRequiredViewAsType(source, R.id.filter_video_offline, "field 'tvVideoOffline'", TextView.class);
        target.ivBaseSearchScan = Utils.findRequiredViewAsType(source, R.id.base_search_iv_code, "field 'ivBaseSearchScan'", ImageView.class);
        target.baseFilter1 = Utils.findRequiredViewAsType(source, R.id.base_tv_filer_1, "field 'baseFilter1'", TextView.class);
        target.baseFilter2 = Utils.findRequiredViewAsType(source, R.id.base_tv_filer_2, "field 'baseFilter2'", TextView.class);
        target.baseFilter3 = Utils.findRequiredViewAsType(source, R.id.base_tv_filer_3, "field 'baseFilter3'", TextView.class);
        target.baseReset = Utils.findRequiredViewAsType(source, R.id.base_tv_filter_reset, "field 'baseReset'", TextView.class);
        target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbar_title'", LinearLayout.class);
        target.etMapQuery = Utils.findRequiredViewAsType(source, R.id.et_map_query, "field 'etMapQuery'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);

        // Point panel views: its container, name, credit grade, close icon and detail text.
        target.pointLayout = Utils.findRequiredViewAsType(source, R.id.app_point_layout, "field 'pointLayout'", RelativeLayout.class);
        target.pointName = Utils.findRequiredViewAsType(source, R.id.app_point_name, "field 'pointName'", TextView.class);


        target.appCreditGrade = Utils.findRequiredViewAsType(source, R.id.appCreditGrade, "field 'appCreditGrade'", TextView.class);
        target.pointClose = Utils.findRequiredViewAsType(source, R.id.app_point_close, "field 'pointClose'", ImageView.class);
        target.pointDetail = Utils.findRequiredViewAsType(source, R.id.app_point_detail, "field 'pointDetail'", TextView.class);

        target.tvListMode=Utils.findRequiredViewAsType(source,R.id.tvListMode,"field 'tvListMode'",TextView.class);

    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes any later call return at once.
        MapFragment target = this.target;
        if (target == null) return;
        this.target = null;

        // Each field set in the constructor is cleared, so the fragment keeps no references to
        // these views after unbind.
        target.tvVideoAll = null;
        target.tvVideoOnline = null;
        target.tvVideoOffline = null;
        target.ivBaseSearchScan = null;
        target.baseFilter1 = null;
        target.baseFilter2 = null;
        target.baseFilter3 = null;
        target.baseReset = null;
        target.mToolbar_title = null;
        target.etMapQuery = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.mMapView = null;
        target.pointLayout = null;
        target.pointName = null;
        target.appCreditGrade = null;
        target.pointClose = null;
        target.pointDetail = null;
        target.tvListMode = null;
    }
}
