package cn.gallerix.market.ui;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.gallerix.core.api.CommonApi;
import cn.gallerix.core.api.CommonApiService;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.ResScanEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.market.supervision.jiangxi.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 扫一扫：decodes a code (QR, bar code) from the camera preview, asks the back-end what kind of
 * code it is (/erp/tracechain/byUrl) and hands the result to the page that opened it: an
 * EventScan (a bar code: its text) as event 9999 addressed to the "page" extra, then the screen
 * closes.
 */
@Route(path = "/app/CaptureActivity")
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private String page;
    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean done;

    @Override
    protected int initLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            page = bundle.getString("page");
        }
    }

    @Override
    protected void initView() {
        setTitle("扫一扫");
        SurfaceView preview = findViewById(R.id.capture_preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            ToastUtils.showShort("打开相机失败");
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Decodes one preview frame (NV21: its first width x height bytes are the luminance); a frame
     * without a readable code asks for the next one.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (done || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            onScanned(result.getText(), result.getBarcodeFormat());
        } catch (ReaderException | IllegalArgumentException e) {
            cam.setOneShotPreviewCallback(this);
        } finally {
            reader.reset();
        }
    }

    /**
     * A decoded code. A plain bar code (goods, a licence number) goes back to the page as text, a
     * plain QR code (e.g. a credit code) as an EventScan of it; for a link (a QR code's URL) the
     * back-end tells what it is, and the page gets status 200 with the company's credit code and
     * the code's type, or status 300 with the error when the back-end doesn't know the code.
     */
    @SuppressLint("CheckResult")
    public void onScanned(String code, BarcodeFormat format) {
        done = true;
        if (!code.startsWith("http://") && !code.startsWith("https://")) {
            if (format == BarcodeFormat.QR_CODE) {
                deliver(scan(code, code, ""));
                return;
            }
            EventBusUtils.sendEvent(new Event<>(page, EventCode.SCAN_CALLBACK, code));
            finish();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("url", code);
        RetrofitHelper.getInstance(CommonApi.SERVER_URL).create(CommonApiService.class)
                .getApiScanInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BaseResBean<ResScanEntity>>() {
                    @Override
                    public void onSuccess(BaseResBean<ResScanEntity> response) {
                        ResScanEntity data = response.getData();
                        if (data == null) {
                            onFailure(300, null);
                            return;
                        }
                        deliver(scan(data.entInfo != null ? data.entInfo.uniscid : code, code,
                                data.type != null ? data.type : ""));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        EventScan scan = new EventScan();
                        scan.status = 300;
                        scan.errorMsg = msg == null ? "未识别的二维码" : msg;
                        deliver(scan);
                    }
                });
    }

    /** A successful scan: result (a credit code, or the code itself), the code, its type. */
    private static EventScan scan(String result, String code, String type) {
        EventScan scan = new EventScan();
        scan.result = result;
        scan.regno = code;
        scan.type = type;
        return scan;
    }

    private void deliver(EventScan scan) {
        EventBusUtils.sendEvent(new Event<>(page, EventCode.SCAN_CALLBACK, scan));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
