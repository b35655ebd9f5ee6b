/*
 * Supplies AMap with a custom info window for a tapped marker. getInfoWindow reads the marker's
 * position, snippet and title, then inflates a fresh layout showing a fixed message and two image
 * buttons whose clicks come back to onClick. Because getInfoWindow returns a full view, AMap uses
 * it as the whole window, and getInfoContents returning null adds nothing.
 */
package cn.gallerix.market.ui.map.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.market.supervision.jiangxi.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * <b>类名称：</b>MapInfoWinAdapter<br/>
 * <b>类描述：</b>地图信息提示Adapter<br/>
 */
public class MapInfoWinAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {

    private final Context context;
    /**
     * These view fields are reassigned on every buildInfoWindow call, so they point only at the
     * most recently built window.
     */
    private TextView msgView;                   //内容
    private ImageView leftImage, rightImage;    //左右按钮

    public MapInfoWinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        logMarkerInfo(marker);
        return buildInfoWindow();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 读取marker的信息
     *
     * @param marker marker
     */
    private void logMarkerInfo(final Marker marker) {
        LatLng latLng = marker.getPosition();
        String snippet = marker.getSnippet();
        String title = marker.getTitle();
    }

    /**
     * 构造InfoWindow
     *
     * @return InfoWindow
     */
    @SuppressLint("InflateParams")
    private View buildInfoWindow() {
        // Inflated with a null parent, so a new view is created each time a window is shown rather
        // than reused.
        View infoWindow = LayoutInflater.from(context).inflate(R.layout.layout_map_pop, null);
        msgView = infoWindow.findViewById(R.id.tv_msg);
        leftImage = infoWindow.findViewById(R.id.iv_left);
        rightImage = infoWindow.findViewById(R.id.iv_right);
        msgView.setText("我是自定义布局弹框");
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        return infoWindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                break;
            case R.id.iv_right:
                break;
            default:
                break;
        }
    }
}
