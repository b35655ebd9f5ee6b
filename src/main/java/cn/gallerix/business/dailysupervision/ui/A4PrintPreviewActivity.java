/*
 * Shows the two page images passed as the extras printPngUrl1 and printPngUrl2 as a two-slide
 * banner, and prints both through PrintfManager once a printer is connected. On start it asks the
 * manager to reconnect the saved printer and registers a connection listener that swaps the
 * toolbar icon and the print button background. If there is no connection, the print button shows
 * a confirm popup. The toolbar button and onPopupConfirm both run the permission and GPS checks
 * and then open the connect screen. initView obtains printfManager, which showPrintDialog and
 * onDestroy use, and the listener added there is removed in onDestroy.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.event.BlueToothEvent;
import cn.gallerix.business.dailysupervision.printer.PrintfManager;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.AndroidGpsUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.MessagePopup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path, and the caller must supply an extras bundle holding both
 * image paths.
 */
@Route(path = "/dailysupervision/A4PrintPreviewActivity")
public class A4PrintPreviewActivity extends BaseActivity implements View.OnClickListener {

    private Button btnPrint;
    private Banner mBanner;
    private String printPngUrl1;
    private String printPngUrl2;
    /**
     * Obtained through PrintfManager.getInstance, which the connect screen also calls, so a
     * connection made there is reported here too.
     */
    private PrintfManager printfManager;
    private PrintfManager.ConnectionListener connectionListener;
    private boolean isConnecting = false;
    /**
     * Created on the first unconnected print press and reused on later presses; each press still
     * builds a new MessagePopup.
     */
    private XPopup.Builder confirmPopup;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };


    /**
     * The popup argument is not read; confirming only starts the permission and connect flow.
     */
    private void confirmConnect(BasePopupView popupView) {
        connectBluetooth();
    }

    /**
     * 连接蓝牙
     */
    private void connectBluetooth() {
        // Asks for the Bluetooth scan and connect permissions together; the callback decides
        // between navigating and showing a tip.
        XXPermissions kxPermission = XXPermissions.with(activity);
        kxPermission.permission(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        kxPermission.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted, boolean all) {
                // Location services must be on before the connect screen opens; when they are off,
                // only the inherited GPS tip is shown.
                boolean isGPSOpen = AndroidGpsUtils.isOPen(activity);
                if (!isGPSOpen) {
                    showGpsPopTip(TAG);
                } else {
                    try {
                        Bundle bundle = new Bundle();
                        // The connect screen reads this "Type" extra into its type field.
                        bundle.putString("Type","1");
                        ARouterUtils.navigation("/dailysupervision/A4PrinterConnectActivity", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, boolean doNotAskAgain) {
                // doNotAskAgain means the permissions were permanently refused, so the inherited
                // tip gets the denied list; any other refusal only shows a toast.
                if (doNotAskAgain) {
                    showPermissionTip(permissionsDeniedForever);
                } else {
                    ToastUtils.showShort("获取蓝牙权限失败");
                }
            }
        });
    }

    @Override
    public void onClickEvent(Event event) {
        switch (event.getCode()) {
            // Only CONNECT_BLUETOOTH is handled, and only by logging; the cast assumes the event
            // data is a BlueToothEvent.
            case EventCode.CONNECT_BLUETOOTH:
                BlueToothEvent blueToothEvent = (BlueToothEvent) event.getData();
                LogUtils.iTag("BlueEvent", blueToothEvent.isConnecting);
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * The target density is taken from the resource's TypedValue, so decoding does not rescale the
     * pixels to the screen density.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, id, opts);
        return bitmap;
    }

    private void findViews() {
        mBanner = (Banner) findViewById(R.id.banner);
        btnPrint = findViewById(R.id.btn_print);
    }

    @Override
    protected void initData() {
        // getExtras must not be null here; a missing path still goes into the list as null and is
        // skipped later when printing.
        Bundle bundle = this.getIntent().getExtras();
        printPngUrl1 = bundle.getString("printPngUrl1");
        printPngUrl2 = bundle.getString("printPngUrl2");
        List<String> listUrls = new ArrayList<>();
        // This order sets both the slide order and the print order, with page 1 first.
        listUrls.add(printPngUrl1);
        listUrls.add(printPngUrl2);
        initBanner(listUrls);
    }

    /**
     * 初始化轮播图容器
     */
    private void initBanner(List<String> listUrls) {
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(listUrls);
        mBanner.setBannerAnimation(com.youth.banner.Transformer.Default);
        // Paging is manual; the delay only matters while autoplay is on.
        mBanner.isAutoPlay(false);
        mBanner.setDelayTime(3000);
        mBanner.start();
        // 点击轮播图时打开大图预览
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The viewer opens at the tapped index over the same URL list the banner shows.
                new XPopup.Builder(A4PrintPreviewActivity.this).asImageViewer(null, position, StringUtil.listToListObject(listUrls), null, new SmartGlideImageLoader()).show();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_a4_print_preview;
    }

    @Override
    protected void initView() {
        setTitle("打印预览");
        rightBaseBtn1.setVisibility(View.VISIBLE);
        // The icon shows the unconnected state until the connection listener below fires.
        rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_unconnected);
        findViews();
        rightBaseBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectBluetooth();
            }
        });
        printfManager = PrintfManager.getInstance(this);
        // Reconnection runs through the manager; a success reaches this screen only through the
        // listener added below.
        printfManager.connectSavedPrinter();
        btnPrint.setOnClickListener(this);
        connectionListener = new PrintfManager.ConnectionListener() {
            @Override
            public void onConnected(String deviceName, String deviceAddress) {
                // Runs on each connection the manager reports, including the saved-printer
                // reconnect started above.
                rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_connecting);
                btnPrint.setBackground(ContextCompat.getDrawable(A4PrintPreviewActivity.this, R.drawable.bg_setting_check));
            }
        };
        printfManager.addConnectionListener(connectionListener);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the manager keeps no reference to this activity's
        // views.
        printfManager.removeConnectionListener(connectionListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == btnPrint) {
            showPrintDialog();
        }
    }

    /**
     * 未连接打印机时提示连接，已连接时打印预览图片
     */
    private void showPrintDialog() {
        // The manager's current state decides between prompting to connect and printing at once.
        if (!printfManager.isConnected()) {
            if (confirmPopup == null) {
                confirmPopup = new XPopup.Builder(activity);
            }
            BasePopupView popupView = new MessagePopup(activity,"提示","未连接A4打印机，请先连接打印机！").setListener(new A4PrintPreviewConfirmListener(this));
            // asCustom attaches the popup to the builder before show is called on the popup
            // itself.
            confirmPopup.asCustom(popupView);
            popupView.show();
        }else {
            ToastUtils.showShort("开始打印");
            if (!TextUtils.isEmpty(printPngUrl1)){
                Bitmap bitmap = BitmapFactory.decodeFile(printPngUrl1);
                // The width is fixed at 1680 px and the height keeps the aspect ratio, truncated
                // by integer division. Example: a 1000×1414 image gives 1680*1414/1000 = 2375.
                // Page 1 is sent before page 2, and empty paths or undecodable files are skipped.
                if (bitmap != null) {
                    printfManager.print( 1680,(int)(1680*bitmap.getHeight()/bitmap.getWidth()), bitmap,A4PrintPreviewActivity.this);
                }
            }
            if (!TextUtils.isEmpty(printPngUrl2)){
                Bitmap bitmap = BitmapFactory.decodeFile(printPngUrl2);
                if (bitmap != null) {
                    printfManager.print( 1680,(int)(1680*bitmap.getHeight()/bitmap.getWidth()), bitmap,A4PrintPreviewActivity.this);
                }
            }
        }

    }

    /**
     * Public entry point for the confirm popup's listener, which is built from this activity.
     */
    public void onPopupConfirm(BasePopupView popup) {
        confirmConnect(popup);
    }


    /**
     * Banner image loader that uses Glide with center crop and one placeholder and error image for
     * every slide.
     */
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner is fed String paths from initData; Glide loads the original object.
            String pathUrl = (String) path;
            com.bumptech.glide.Glide.with(context).load(path).apply(new com.bumptech.glide.request.RequestOptions()
                    .centerCrop().placeholder(R.mipmap.iv_home_banner_load).error(R.mipmap.iv_home_banner_load)).into(imageView);
        }


    }
}
