/*
 * Shows the two images named in the intent extras in a swipeable preview and prints them, in
 * order, on a Canon inkjet found by the SDK's device discovery. Discovery starts in onStart, is
 * stopped through mHandler in onStop, and collects each found device into mPrinterList; when it
 * finishes, the first device becomes mSelectedPrinter, whose settings are applied to the shared
 * mJob. The print button checks that a printer is selected and that the job is supported, then
 * prints the first image as page one. PrintStatusCallback and PageTwoPrintTask then chain the
 * second image on a rebuilt job and close the waiting dialog after page two.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.PrinterItem;
import cn.gallerix.business.dailysupervision.bean.event.BlueToothEvent;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.MessagePopup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.core.BasePopupView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;

@Route(path = "/dailysupervision/CanonPrintPreviewActivity")
public class CanonPrintPreviewActivity extends BaseActivity implements View.OnClickListener{

    private static final String PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG";

    /**
     * What codes passed to mHandler; PrinterMessageHandler handles these two and ignores any
     * other.
     */
    private static final int MSG_GET_STATUS      = 1;
    private static final int MSG_STOP_DISCOVERY  = 2;

    /************************************   全局变量   *****************************************/
    private XPopup.Builder confirmPopup;

    /**
     * Stays null until a scan finishes with at least one device or the user picks one from the
     * list, and printing refuses to start while it is null.
     */
    private CanonPrintDeviceBase mSelectedPrinter;
    private boolean isConnecting = false;
    private Uri mSelectedFile;
    /**
     * Emptied at the start of every scan and filled from discovery callbacks; all changes run on
     * the main thread.
     */
    private final List<PrinterItem> mPrinterList = new ArrayList<>();

    /**
     * Runs during construction, while mSelectedPrinter is still null, so this is a bare job with
     * no device settings and getBaseContext() is not reached.
     */
    CanonPrintJob   mJob = createJob();

    private int mScaling = 1;
    private int mPaperOrientation = 1;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, the main thread, so
     * work posted here runs on the UI thread; PrintStatusCallback posts to it too.
     */
    Handler mHandler = new PrinterMessageHandler();

    /**
     * Adds paper size and borderless choices to a job that already has the device settings
     * applied; it does nothing when no printer is selected.
     */
    private void configJob(CanonPrintJob job) {
        if (mSelectedPrinter != null) {
            Hashtable<?, ?> settings = mSelectedPrinter.getSettings();
            CanonPrintJob.Configuration papersize = CanonPrintJob.Configuration.PaperSize;
            List<Integer> paperSizes = (List<Integer>) settings.get(papersize);
            if (paperSizes != null && paperSizes.size() > 2) {
                // Uses the third listed paper size; a shorter list leaves the paper size unset.
                job.setConfiguration(papersize, paperSizes.get(2));
            }
            CanonPrintJob.Configuration borderless = CanonPrintJob.Configuration.Borderless;
            List<Integer> enumList = (List<Integer>) settings.get(borderless);
            if (enumList != null) {
                // Takes the first borderless value the device lists.
                job.setConfiguration(borderless, enumList.get(0));
            }
        }
    }

    /**
     * Shows the found printers as a bottom list and selects the one picked.
     */
    private void connectPrinter() {
        if (mPrinterList.size() > 0) {
            String[] strings = new String[mPrinterList.size()];
            int[] resIds = new int[mPrinterList.size()];
            for (int i = 0; i < mPrinterList.size(); i++) {
                strings[i] = mPrinterList.get(i).toString();
                resIds[i] = R.mipmap.ic_printer_canon;
            }
            new XPopup.Builder(this)
                    .asBottomList("请选择打印机", strings, resIds, -1,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    if (mSelectedPrinter != null) {
                                        // Picking the printer that is already selected, with the
                                        // same getKey() value, leaves the job untouched and only logs.
                                        if (!mSelectedPrinter.getKey().equals(mPrinterList.get(position).device.getKey())) {
                                            setSelectedPrinter(mPrinterList.get(position).device);
                                        } else LogUtils.iTag("mSelecterPrinter", mSelectedPrinter.getKey());
                                    } else {
                                        setSelectedPrinter(mPrinterList.get(position).device);
                                    }
                                }
                            }
                    ).show();
        } else {
            // With nothing found yet, the button starts a scan instead of showing an empty list.
            discoveryCanon();
        }
    }

    /**
     * Used between pages: a fresh job gets the device settings plus configJob's paper and
     * borderless choices, so page two is printed with the same choices as page one.
     */
    final CanonPrintJob reCreateJob() {
        CanonPrintJob job = new CanonPrintJob();
        if (mSelectedPrinter != null) {
            LogUtils.iTag("Job", "reCreate");
            job.applyDeviceSettings(getBaseContext(), mSelectedPrinter);
            configJob(job);
        }
        return job;
    }

    /**
     * Unlike reCreateJob, this skips configJob, leaving the paper size and borderless settings
     * unset.
     */
    private CanonPrintJob createJob() {
        CanonPrintJob job = new CanonPrintJob();
        if (mSelectedPrinter != null) {
            job.applyDeviceSettings(getBaseContext(), mSelectedPrinter);
        }
        return job;
    }

    private void discoveryCanon() {
        showWaitingDialog("正在扫描打印机");
        // Clearing first means a rescan never keeps devices from an earlier scan.
        mPrinterList.clear();
        CanonPrintDeviceBase.startDiscovery(getBaseContext(), new jp.co.fenrovex.android.print.ij.sdk.DeviceDiscoveryCallback() {
            @Override
            public void onFinished(boolean b) {
                // The dialog and the list are touched only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideWaitingDialog();
                        if (mPrinterList.size() > 0) {
                            //将找到的第一个打印机设置为选定打印机
                            setSelectedPrinter(mPrinterList.get(0).device);
                        } else {
                            ToastUtils.showShort("未扫描到打印机");
                        }
                    }
                });
            }

            @Override
            public void onCreated(final CanonPrintDeviceBase device) {
                // The device is added to the list on the main thread, and the status update goes
                // out as a later message, so it runs after the add.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.iTag("discovery", "discovery...");
                        PrinterItem item = new PrinterItem(device);
                        LogUtils.iTag("Printer", item.toString());
                        mPrinterList.add(item);

                        Message msg = mHandler.obtainMessage(MSG_GET_STATUS, item);
                        mHandler.sendMessage(msg);
                    }
                });
            }
        });
    }



    private Banner mBanner;
    private Button btnPrint;

    private void findViews() {
        mBanner = findViewById(R.id.banner);
        btnPrint = findViewById(R.id.btn_print);
    }

    private String printPngUrl1;
    String printPngUrl2;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Each value serves twice: it is loaded by Glide for the preview and turned into a local
        // File path for printing.
        printPngUrl1 = bundle.getString("printPngUrl1");
        printPngUrl2 = bundle.getString("printPngUrl2");

        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(printPngUrl1);
        imageUrls.add(printPngUrl2);

        initBanner(imageUrls);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_a4_print_preview;
    }

    @Override
    protected void initView() {
        setTitle("打印预览");
        rightBaseBtn1.setVisibility(View.VISIBLE);
        rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_unconnected);

        findViews();

        rightBaseBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectPrinter();
            }
        });
        btnPrint.setOnClickListener(this);

    }

    private void initBanner(List<String> imageUrls) {
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        //glide加载图片
        mBanner.setImageLoader(new GlideImageLoader());
        //添加图片url
        mBanner.setImages(imageUrls);
        mBanner.setBannerAnimation(com.youth.banner.Transformer.Default);
        // No auto-play, so the user swipes between the two pages.
        mBanner.isAutoPlay(false);
        mBanner.setDelayTime(3000);
        mBanner.start();
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The full-screen viewer opens on the page that was tapped and can page through
                // both images.
                new XPopup.Builder(CanonPrintPreviewActivity.this)
                        .asImageViewer(null, position, StringUtil.listToListObject(imageUrls), null, new com.lxj.xpopup.util.SmartGlideImageLoader())
                        .show();

            }
        });
    }

    //多张图片加载
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String s = (String) path;
            // The same placeholder image is shown while loading and when loading fails.
            com.bumptech.glide.Glide.with(context)
                    .load(path)
                    .apply(new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.mipmap.iv_home_banner_load).error(R.mipmap.iv_home_banner_load))
                    .into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnPrint) {
            showPrintDialog();
        }
    }

    private void showPrintDialog() {
        //如果未选定打印机，则出现提示对话框
        if (mSelectedPrinter == null) {
            // The builder is made once and reused, but each click builds a new MessagePopup.
            if (confirmPopup == null) {
                confirmPopup = new XPopup.Builder(activity);
            }
            BasePopupView popupView = new MessagePopup(activity, "提示", "未连接打印机，请先连接打印机！")
                    .setListener(new CanonPrintPreviewConfirmListener(this));
            confirmPopup.asCustom(popupView);
            popupView.show();
            return;
        }
        TextUtils.isEmpty(printPngUrl1);
        TextUtils.isEmpty(printPngUrl2);
        // The job must match what the selected printer accepts before any input is prepared.
        if (!mSelectedPrinter.isJobSupported(mJob)) {
            ToastUtils.showShort("打印机配置错误");
            return;
        }
        // Only the first image is sent here; the second is sent by PageTwoPrintTask after this job
        // finishes.
        Uri uri = Uri.fromFile(new File(printPngUrl1));
        executePrint(uri, 1);

    }

    final void executePrint(Uri file, int page) {
        // The dialog opened here stays open across both pages and is hidden by PageTwoPrintTask
        // once page two is done.
        showWaitingDialog("正在打印");
        //准备打印内容
        mJob.prepareInput(file, mPaperOrientation, mScaling, this);
        //开始打印作业
        mSelectedPrinter.startJobWithCallback(mJob, new PrintStatusCallback(this, page));
    }

    @Override
    public void onClickEvent(Event event) {
        if (event.getCode() == EventCode.CONNECT_BLUETOOTH) {
            BlueToothEvent bean = (BlueToothEvent)event.getData();
            // The Bluetooth event is only logged; it changes no printer state.
            LogUtils.iTag("BlueEvent", bean.isConnecting);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mJob != null) {
            // Cancels whichever job is current, the page-one job or the rebuilt page-two job.
            mJob.cancel();
        }
    }

    @Override
    protected void onStart() {
        // Each time the screen becomes visible a new scan runs, and when it finishes, the first
        // device found is selected again.
        super.onStart();
        //在主要流程中尝试获取打印机设备
        discoveryCanon();
    }

    @Override
    protected void onStop() {
        // Going through the handler runs stopDiscovery on the main thread, after any status
        // messages already queued.
        super.onStop();

        //停止扫描打印机
        mHandler.sendEmptyMessage(MSG_STOP_DISCOVERY);
    }

    /**
     * Static, so it holds no reference to the activity; the PrinterItem it needs arrives in
     * msg.obj.
     */
    private static class PrinterMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_STATUS:
                    ((PrinterItem) msg.obj).updateStatus();
                    break;

                case MSG_STOP_DISCOVERY:
                    CanonPrintDeviceBase.stopDiscovery();
                    break;

                default:
            }
        }
    }

    private void setSelectedPrinter(CanonPrintDeviceBase selectedPrinter) {
        // A non-null printer reconfigures the current mJob in place and switches the toolbar icon
        // and print button to their connected look; null swaps in a bare job.
        mSelectedPrinter = selectedPrinter;
        if (mSelectedPrinter != null) {
            mJob.applyDeviceSettings(getBaseContext(), mSelectedPrinter);
            configJob(mJob);
            rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_connecting);

            btnPrint.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_setting_check));
            ToastUtils.showShort("打印机已连接");
        } else {
            mJob = createJob();
        }
    }

    /**
     * 确认提示框监听
     */
    public void onRescanRequested(BasePopupView popupView) {
        // Restarts discovery; the popup passed in is not used by the rescan.
        handleRescan(popupView);
    }

    // 扫描打印机
    private void handleRescan(BasePopupView popupView) {
        discoveryCanon();
    }
}
