/*
 * Hosts the rice-sample task lists as tabs in a ViewPager, with a shared search bar, a region
 * filter, a code scanner and Bluetooth label printing. init copies the launch extras, and initView
 * uses type and roleId from them to build SuperviseRiceDealtFragment or
 * SuperviseRiceSampleFragment pages with matching tab titles. Search text, scans and region
 * choices are folded into one reused SearchModel and posted as REFRESH_LIST events to the fragment
 * page name for the current type. onClickEvent also takes count events that relabel tabs,
 * Bluetooth state events that set isConnecting and cxcomm, and print requests that draw a TSPL
 * label through cxcomm.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.DeviceScanBean;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.bean.event.BlueToothEvent;
import cn.gallerix.business.dailysupervision.bean.event.PrintDataEvent;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.MessagePopup;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import site.cyrero.lib.bluetooth.CXBlueTooth;
import site.cyrero.lib.tspl.CXTspl;

/**
 * TAG is handed to the fragments, the org popup and the scanner, and onClickEvent reacts only to
 * events whose page equals TAG, so that string is the key tying their results to this screen.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SuperviseRiceDealtActivity")
public class SuperviseRiceDealtActivity extends BaseActivity {

    /**
     * Tabs are built from viewPager's adapter in initView; their text is later replaced with
     * counts by onClickEvent and setTabCount.
     */
    @BindView(R2.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    /**
     * Overwritten from the "title" extra in init and shown by setTitle in initView.
     */
    private String title = "";
    /**
     * 1 builds SuperviseRiceDealtFragment pages and 2 builds SuperviseRiceSampleFragment pages;
     * any other value builds none. It also picks the REFRESH_LIST target page name and the "from"
     * value in getQrCodeInfo.
     */
    private int type;
    /**
     * Filled together with tabTitle in initView: index i is page i and tabTitle[i] its title, so
     * both must keep the same length and order.
     */
    private List<Fragment> mFragments;
    private SuperviseRiceDealtTabAdapter companyAdapter;
    private String[] tabTitle;
    private String entName;
    private String uniscid;
    /**
     * Tested with String.contains in initView, onClickEvent and setTabCount, so it is matched as
     * text, not parsed. The three places use the same branch order; changing one without the
     * others makes the count labels land on the wrong tab.
     */
    private String roleId;
    private String regionCode;
    /**
     * Created once in initView and reused for every REFRESH_LIST event. A regionCode set by an org
     * choice stays on it through later text searches, because refresh only rewrites search and
     * sampleCode.
     */
    private SearchModel searchModel;
    /**
     * Built on the first org-button tap and reused after that.
     */
    private CustomOrgPopupView orgPopupView;
    /**
     * -1 only until init runs; Bundle.getInt returns 0 when the "position" extra is missing, so
     * the pager then opens on the first page.
     */
    private int position = -1;

    /**
     * Looks up a rice sample by the scanned code and opens SuperviseRiceAddSampleActivity with its
     * id and the whole entity. Type 1 opens it with from "audit", type 2 with from "detail"; any
     * other type, or a response whose data is null, does nothing. A failed call only shows a toast
     * with the server message appended.
     */
    private void getQrCodeInfo(String id) {
        SupervisionApi.getInstance().getRiceSampleById(id, new BaseHttpObserver<BaseResBean<RiceSampleEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort("没有查到相关信息" + msg);
            }

            @Override
            public void onSuccess(BaseResBean<RiceSampleEntity> data) {
                if (data.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getData().id);
                    // putSerializable needs RiceSampleEntity to be Serializable, so any field
                    // added to it must stay serializable.
                    bundle.putSerializable("bean", data.getData());
                    if (type == 1) {
                        //检测
                        bundle.putString("from", "audit");
                        bundle.putInt("type", SuperviseRiceDealtActivity.this.type);
                        ARouterUtils.navigation("/dailysupervision/SuperviseRiceAddSampleActivity", bundle);
                    } else if (type == 2) {
                        bundle.putString("from", "detail");
                        bundle.putInt("type", SuperviseRiceDealtActivity.this.type);
                        ARouterUtils.navigation("/dailysupervision/SuperviseRiceAddSampleActivity", bundle);
                    }

                }
            }
        });
    }

    /**
     * Reads the search box into the shared searchModel and posts it to the list fragment for the
     * current type. Called from the clear button and the keyboard search action. Unlike
     * onClickEvent, which posts nothing for a type other than 1 or 2, the else branch here sends
     * every non-1 type to SuperviseRiceSampleFragment.
     */
    private void refresh() {
        String text = etBaseSearchQuery.getText().toString();
        // searchModel is reused across searches, and only one of search or sampleCode is written
        // here. The other field is cleared, so only one goes out. A scan result
        // also writes search directly in onClickEvent.
        if (PatternUtils.isHasWord(text)) {
            searchModel.search = text;
            searchModel.sampleCode = null;
        } else {
            searchModel.search = null;
            searchModel.sampleCode = text;
        }
        if (type == 1) {
            EventBusUtils.sendEvent(new Event<SearchModel>("SuperviseRiceDealtFragment", EventCode.REFRESH_LIST, searchModel));
        } else {
            EventBusUtils.sendEvent(new Event<SearchModel>("SuperviseRiceSampleFragment", EventCode.REFRESH_LIST, searchModel));
        }
    }


    /**
     * This screen has no presenter; getQrCodeInfo calls SupervisionApi directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        // The layout must hold the R2.id.xTabLayout and R2.id.viewPager views bound above.
        return R.layout.activity_supervise_inspect;
    }

    /**
     * Copies the launch extras into fields. initView reads title, type, roleId and entName, so
     * this must run before it. The intent must carry extras, since bundle is used without a null
     * check, and type 1 needs a roleId because initView calls contains on it.
     */
    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        type = bundle.getInt("type");
        roleId = bundle.getString("roleId");
        entName = bundle.getString("entName");
        uniscid = bundle.getString("uniscid");
        position = bundle.getInt("position");
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Wires the search bar, the scan button, the starting page and the org filter; the search box,
     * the clear and scan icons and the org text come from the base activity.
     */
    @Override
    protected void initListener() {
        super.initListener();
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires on setText from a scan or from entName in initView, so the clear
                // button shows in those cases too.
                if (s.length() > 0) {
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                } else {
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });
        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshing right after clearing re-queries with the now-empty text; any
                // regionCode from an org choice stays on searchModel.
                etBaseSearchQuery.setText("");
                refresh();
            }
        });

        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action runs a query; returning true consumes it, and
                // other actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // peekDecorView returns null until the window's decor view exists, so the
                    // keyboard is only hidden once there is one.
                    if (getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    refresh();
                    return true;
                }
                return false;
            }
        });
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is handled by the SCAN_CALLBACK branch of onClickEvent for page TAG.
                toGetScanResult(TAG, false);
            }
        });

        // Opens on the tab index from the "position" extra, which is 0 when the extra is missing.
        viewPager.setCurrentItem(position);

        tvBaseSearchOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen org is handled by the FILTER_CHOOSE_ORG branch of onClickEvent,
                // matched on the TAG given to CustomOrgPopupView here.
                if (orgPopupView == null) {
                    orgPopupView = (CustomOrgPopupView) new XPopup.Builder(activity)
                            .atView(tvBaseSearchOrg)
                            .autoOpenSoftInput(false)
                            .setPopupCallback(null)
                            .asCustom(new CustomOrgPopupView(activity, TAG))
                            .show();
                }
                orgPopupView.show();
            }
        });
    }

    /**
     * Builds the pages and tab titles for type and roleId, attaches the adapter and tab layout,
     * then restores printer state from the cached Bluetooth device.
     */
    @Override
    protected void initView() {
        setTitle(title);
        rightBaseBtn1.setVisibility(View.VISIBLE);
        rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_unconnected);
        rlBaseSearch.setVisibility(View.VISIBLE);
        searchModel = new SearchModel();
        tvBaseSearchOrg.setVisibility(View.VISIBLE);
        mFragments = new ArrayList<>();
        etBaseSearchQuery.setHint("请输入企业名称或抽样单编号");
        // With roleId holding "25", or both "22" and "23", two pages with status "0" and "1" are
        // built. With only "22" one status "0" page is built, and with only "23" one status "1"
        // page. Any other roleId builds no pages. The last argument is the page's index in the
        // pager.
        if (type == 1) {
            if(roleId.contains("25") ||(roleId.contains("22")&&roleId.contains("23"))){
                mFragments.add(SuperviseRiceDealtFragment.newInstance(TAG, type, "0", 0));
                mFragments.add(SuperviseRiceDealtFragment.newInstance(TAG, type, "1", 1));
                tabTitle = new String[]{"待检测", "待审核"};
            } else if(roleId.contains("22")){
                mFragments.add(SuperviseRiceDealtFragment.newInstance(TAG, type, "0", 0));
                tabTitle = new String[]{"待检测"};
            } else if (roleId.contains("23")){
                // Status "1" sits at index 0 here, which is why the count updates for this role
                // use getTabCount() - 1; with one tab that is 0.
                mFragments.add(SuperviseRiceDealtFragment.newInstance(TAG, type, "1", 0));
                tabTitle = new String[]{"待审核"};
            }
        } else if (type == 2) {
            // Type 2 always has three pages: status "2", "1" and "0" at indexes 0, 1 and 2, titled
            // in that order. Each page also gets entName and uniscid.
            mFragments.add(SuperviseRiceSampleFragment.newInstance(TAG, type, "2", 0,entName,uniscid));
            mFragments.add(SuperviseRiceSampleFragment.newInstance(TAG, type, "1", 1,entName,uniscid));
            mFragments.add(SuperviseRiceSampleFragment.newInstance(TAG, type, "0", 2,entName,uniscid));
            tabTitle = new String[]{"阴性", "阳性", "待检测"};
            // The name only fills the search box, which also shows the clear button through the
            // TextWatcher. No refresh is posted here; the fragments already received entName when
            // they were created.
            if (!StringUtil.isEmptyStr(entName)){
                etBaseSearchQuery.setText(entName);
            }
        }
        companyAdapter = new SuperviseRiceDealtTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(companyAdapter);
        // Three is the most pages built, so this keeps every page alive while switching tabs and
        // lets REFRESH_LIST and count events reach all of them.
        viewPager.setOffscreenPageLimit(3);
        xTabLayout.setupWithViewPager(viewPager);
        // Opens the connect screen with Type "2", the same route the not-connected warning in
        // showPrintDialog uses.
        rightBaseBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Type", "2");
                ARouterUtils.navigation("/dailysupervision/BlueToothConnectActivity", bundle);
            }
        });
        // deviceMac and deviceType are reset, then the device last saved under BLUETOOTH_CACHE is
        // read back as a JSON DeviceScanBean. deviceMac is taken from it even with no live link.
        // Printer state is restored only when CXBlueTooth reports a connection and the saved name
        // contains "MPT-II-BQ". Otherwise the icon stays unconnected and isConnecting stays false,
        // so showPrintDialog asks the user to connect first.
        blueTooth = CXBlueTooth.getInstance();
        deviceMac = "";
        deviceType = "";
        String lastDevice = SaveUtils.getString("BLUETOOTH_CACHE", "");
        if (!TextUtils.isEmpty(lastDevice)) {
            DeviceScanBean bean = new Gson().fromJson(lastDevice, DeviceScanBean.class);
            if (bean != null) {
                boolean connected = blueTooth.isConnected();
                deviceMac = bean.getMacAddress();
                if (connected) { // 如果连接了蓝牙
                    LogUtils.i("连接标拓打印机....");
                    if (!TextUtils.isEmpty(bean.getDeviceName()) && bean.getDeviceName().contains("MPT-II-BQ")) {
                        deviceType = "MPT";
                        rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_connecting);
                        isConnecting = true;
                        // Print jobs in sendTsplData44Label write through cxcomm, so it must point
                        // at the connected instance before any print.
                        cxcomm = blueTooth;
                        cxcomm.setOnDataReceivedListener(new site.cyrero.lib.bluetooth.listener.OnDataReceivedListener() {
                            @Override
                            public void onDataReceived(byte[] datas) {
                                try {
                                    // Copies the first getDataLength(datas) bytes of each packet,
                                    // which must not exceed datas.length or arraycopy throws.
                                    int leng = site.cyrero.lib.utils.CXDataUtils.getDataLength(datas);
                                    byte[] data = new byte[leng];
                                    System.arraycopy(datas, 0, data, 0, leng);
                                    new String(data, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * True after a printer link is known, either restored in initView or set by a "connecting"
     * CONNECT_BLUETOOTH event, and false after any other CONNECT_BLUETOOTH status. showPrintDialog
     * prints only while it is true.
     */
    private boolean isConnecting = false;
    /**
     * Taken from CXBlueTooth.getInstance() in initView; onBackPressed and the restore step read
     * its connection state.
     */
    private CXBlueTooth blueTooth;
    /**
     * Holds the same object as blueTooth, typed as CXComm; CXTspl.create sends the label commands
     * through it.
     */
    private site.cyrero.lib.comm.CXComm cxcomm;
    private String deviceMac;
    /**
     * "MPT" when the device name contains "MPT-II-BQ"; cleared on a non-connecting
     * CONNECT_BLUETOOTH event.
     */
    private String deviceType;

    /**
     * With a live Bluetooth link the user is asked before leaving; without one the screen closes
     * at once.
     */
    @Override
    public void onBackPressed() {
        if (blueTooth != null && blueTooth.isConnected()) {
            new XPopup.Builder(activity)
                    .asConfirm("提示", "若不打印采样码，建议断开蓝牙连接！", "不断开", "断开", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The connection is checked again because it can drop while the dialog
                            // is open.
                            if (blueTooth != null && blueTooth.isConnected()) {
                                blueTooth.disconnect();
                                blueTooth.setAutoReconnect(false);
                            }
                            rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_unconnected);
                            // Clearing the cache means the next initView finds no saved device and
                            // restores no printer state.
                            SaveUtils.save("BLUETOOTH_CACHE", "");
                            SuperviseRiceDealtActivity.super.onBackPressed();
                            SuperviseRiceDealtActivity.this.finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Leaving without disconnecting keeps both the link and the
                            // BLUETOOTH_CACHE entry, so the next visit restores printer state in
                            // initView.
                            SuperviseRiceDealtActivity.super.onBackPressed();
                        }
                    }, false)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dispatches bus events for this page by code: an org choice, a scan result, the 6667
     * tab-count update, Bluetooth link state and print requests. Each branch casts event.getData()
     * to the type its sender must supply.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        LogUtils.iTag("Event", event.getPage());
        LogUtils.iTag("Event", event.getCode());
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            // Only regionCode changes on the shared searchModel; whatever search or sampleCode the
            // last refresh or scan left on it goes out together with the new region.
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
                OrgListEntity org = (OrgListEntity) event.getData();
                tvBaseSearchOrg.setText(org.name);
                tvBaseSearchOrg.setTextColor(getResources().getColor(R.color.blue));
                regionCode = org.orgCode;
                searchModel.regionCode = regionCode;
                if (type == 1) {
                    EventBusUtils.sendEvent(new Event<SearchModel>("SuperviseRiceDealtFragment", EventCode.REFRESH_LIST, searchModel));
                } else if (type == 2) {
                    EventBusUtils.sendEvent(new Event<SearchModel>("SuperviseRiceSampleFragment", EventCode.REFRESH_LIST, searchModel));
                }
            } else if (event.getCode() == EventCode.SCAN_CALLBACK) {
                EventScan data = (EventScan) event.getData();
                if (data.status == 200) {
                    // For types "3" and "5" the scanned text goes out as search, skipping the
                    // isHasWord choice that refresh makes, and sampleCode is cleared. setText also
                    // updates the box and shows the clear button.
                    if (data.type.equals("3") || data.type.equals("5")) {
                        // 抽的样品编号
                        etBaseSearchQuery.setText(data.result);
                        searchModel.search = data.result;
                        searchModel.sampleCode = null;
                        if (type == 1) {
                            EventBusUtils.sendEvent(new Event<SearchModel>("SuperviseRiceDealtFragment", EventCode.REFRESH_LIST, searchModel));
                        } else if (type == 2) {
                            EventBusUtils.sendEvent(new Event<SearchModel>("SuperviseRiceSampleFragment", EventCode.REFRESH_LIST, searchModel));
                        }

                    } else if (data.type.equals("-2")) {
                        //大米二维码
                        getQrCodeInfo(data.result);
                    } else {
                        // Any scan type other than "3", "5" or "-2" runs no search and only shows
                        // this toast.
                        ToastUtils.showShort("未获取到统一社会信用代码");
                    }
                } else {
                    // A status other than 200 shows the scanner's error message and changes
                    // nothing else.
                    ToastUtils.showShort(data.errorMsg);

                }


            } else if (event.getCode() == 6667) {
                int item = (int) event.getData();
                int tag = event.getType();
                if (type == 1) {
                    if (roleId.contains("25") || (roleId.contains("22") && roleId.contains("23"))) {
                        if (tag == 0) {
                            xTabLayout.getTabAt(0).setText("待检测（" + item + "）");
                        } else if (tag == 1) {
                            xTabLayout.getTabAt(xTabLayout.getTabCount() - 1).setText("待审核（" + item + "）");
                        }
                    } else if (roleId.contains("22")) {
                        xTabLayout.getTabAt(0).setText("待检测（" + item + "）");
                    } else if (roleId.contains("23")) {
                        xTabLayout.getTabAt(xTabLayout.getTabCount() - 1).setText("待审核（" + item + "）");
                    }
                } else if (type == 2) {
                    if (tag == 0) {
                        xTabLayout.getTabAt(0).setText("阴性（" + item + "）");
                    } else if (tag == 1) {
                        xTabLayout.getTabAt(1).setText("阳性（" + item + "）");
                    } else if (tag == 2) {
                        xTabLayout.getTabAt(2).setText("待检测（" + item + "）");
                    }
                }


            }

            else if (event.getCode() == EventCode.CONNECT_BLUETOOTH) {
                BlueToothEvent data = (BlueToothEvent) event.getData();
                LogUtils.iTag("BlueEvent", data.isConnecting);
                if (data.isConnecting.equals("connecting")) {
                    rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_connecting);
                    String deviceName = data.deviceName;
                    isConnecting = true;
                    if (!TextUtils.isEmpty(deviceName) && deviceName.contains("MPT-II-BQ")) {
                        deviceType = "MPT";
                    }
                    deviceMac = data.deviceMac;
                    // Re-registering the listener replaces the one set in initView on the same
                    // CXBlueTooth instance.
                    cxcomm = blueTooth;
                    cxcomm.setOnDataReceivedListener(new site.cyrero.lib.bluetooth.listener.OnDataReceivedListener() {
                        @Override
                        public void onDataReceived(byte[] datas) {
                            try {
                                int leng = site.cyrero.lib.utils.CXDataUtils.getDataLength(datas);
                                byte[] data = new byte[leng];
                                System.arraycopy(datas, 0, data, 0, leng);
                                new String(data, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_unconnected);
                    deviceType = "";
                    deviceMac = "";
                    isConnecting = false;
                }
            } else if (event.getCode() == EventCode.CONNECT_BLUETOOTH_PRINT) {
                // The event data must be a PrintDataEvent; showPrintDialog checks isConnecting
                // before anything is sent.
                PrintDataEvent data = (PrintDataEvent) event.getData();
                showPrintDialog(data);
            }
        }
    }


    /**
     * Recreated by CXTspl.create on each print, so it only ever holds the latest job.
     */
    private CXTspl cxTspl;

    /**
     * Lays out one label: the sample id above a QR code of qrCodeUrl, four single characters
     * stacked at x=295 on the right, then the sample name line and the sampled unit line near the
     * bottom. The whole job is built in the buffer and sent by the final print call.
     */
    private void sendTsplData44Label(int printNum, PrintDataEvent data) {// 4*4标签打印条件
        int iTemperature = 0;
        int iSpeed = 200;
        int iSensorType = 200;
        int iSensorDistance = 320;
        int iSensorOffset = 320;
        // setup and clearBuffer come before any text call, so each job starts from an empty buffer
        // with these settings.
        cxTspl = CXTspl.create(cxcomm, 0);
        cxTspl.setup(iTemperature, iSpeed, iSensorType, iSensorDistance, iSensorOffset, 1);
        cxTspl.clearBuffer();

        StringBuffer sb1 = new StringBuffer();
        sb1.append(data.sampleId).append("\n");
        cxTspl.text(90, 50, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb1.toString());

        // The size argument is 4 here and 5 in sendTsplDataLabel.
        cxTspl.qrCode(110, 70, CXTspl.EEC.LEVEL_L, 4, CXTspl.ROTATION.ROTATION_0, data.qrCodeUrl);
        StringBuffer sb3 = new StringBuffer();
        // The four characters step down 40 from y=80 to y=200, each on its own text call; the last
        // uses FONT_2 and the others FONT_3.
        sb3.append("大").append("\n");
        cxTspl.text(295, 80, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb3.toString());
        StringBuffer sb4 = new StringBuffer();
        sb4.append("米").append("\n");
        cxTspl.text(295, 120, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb4.toString());
        StringBuffer sb5 = new StringBuffer();
        sb5.append("抽").append("\n");
        cxTspl.text(295, 160, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb5.toString());
        StringBuffer sb6 = new StringBuffer();
        sb6.append("检").append("\n");
        cxTspl.text(295, 200, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb6.toString());


        // The start x comes from the length of the whole line, counting the "样品名称：" prefix and the
        // trailing newline, and over most lengths it falls 10 per extra character. Example: a
        // 4-character name gives 5 + 4 + 1 = 10 characters and starts at x=100. Every length above
        // 15 starts at x=5.
        StringBuffer sb7 = new StringBuffer();
        sb7.append("样品名称：").append(data.sampleName).append("\n");
        String str = sb7.toString();
        if (str.length() == 2) {
            cxTspl.text(170, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 3){
            cxTspl.text(160, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 4){
            cxTspl.text(145, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 5){
            cxTspl.text(130, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 6){
            cxTspl.text(140, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 7){
            cxTspl.text(130, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 8){
            cxTspl.text(120, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 9){
            cxTspl.text(110, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 10){
            cxTspl.text(100, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 11){
            cxTspl.text(90, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 12){
            cxTspl.text(80, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 13){
            cxTspl.text(70, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 14){
            cxTspl.text(60, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 15){
            cxTspl.text(50, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else {
            cxTspl.text(5, 225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }

        // This line has no trailing newline, so its length is the 6-character prefix plus the
        // name. Up to 16 characters it prints as one line whose x falls 10 per character, from 130
        // at 7 to 40 at 16.
        StringBuffer sb8 = new StringBuffer();
        sb8.append("被抽样单位：").append(data.entName);


         String  str1 = sb8.toString();

         if (str1.length() == 7 ){
            cxTspl.text(130, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 8 ){
            cxTspl.text(120, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 9 ){
            cxTspl.text(110, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 10 ){
            cxTspl.text(100, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 11){
            cxTspl.text(90, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 12){
            cxTspl.text(80, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 13){
            cxTspl.text(70, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 14){
            cxTspl.text(60, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 15){
            cxTspl.text(50, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 16){
            cxTspl.text(40, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else{
            // Longer text splits after 16 characters: the first part at (40,245), the rest on
            // y=265. Example: a 14-character name gives 20 characters, so the prefix and 10 name
            // characters go on line one and the last 4 at x=160.
            String results1 = str1.substring(0, 16);
            String results2 = str1.substring(16, str1.length());
            cxTspl.text(40, 245, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results1 + "\n");
            // The second line's x starts at 190 for one character and falls 10 per character,
            // reaching 40 at 16 and staying at 40 after that.
            if (results2.length() == 1) {
                cxTspl.text(190, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            }else if (results2.length() == 2 ){
                cxTspl.text(180, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 3 ){
                cxTspl.text(170, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 4 ){
                cxTspl.text(160, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 5 ){
                cxTspl.text(150, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 6 ){
                cxTspl.text(140, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 7 ){
                cxTspl.text(130, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 8 ){
                cxTspl.text(120, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 9 ){
                cxTspl.text(110, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 10 ){
                cxTspl.text(100, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 11 ){
                cxTspl.text(90, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 12 ){
                cxTspl.text(80, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 13 ){
                cxTspl.text(70, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 14 ){
                cxTspl.text(60, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 15 ){
                cxTspl.text(50, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 16 ){
                cxTspl.text(40, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else{
                cxTspl.text(40, 265, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            }
        }
        // 打印
        cxTspl.print(1, printNum);
    }

    /**
     * Same layout as sendTsplData44Label moved further down: id at y=100, QR at (90,130) with size
     * 5, stacked characters from y=140 to y=260, and a sensor offset of 480 instead of 320.
     */
    private void sendTsplDataLabel(int printNum, PrintDataEvent data) {
        int iTemperature = 0;
        int iSpeed = 200;
        int iSensorType = 200;
        int iSensorDistance = 320;
        int iSensorOffset = 480;
        cxTspl = CXTspl.create(cxcomm, 0);
        cxTspl.setup(iTemperature, iSpeed, iSensorType, iSensorDistance, iSensorOffset, 1);
        cxTspl.clearBuffer();


        StringBuffer sb1 = new StringBuffer();
        sb1.append(data.sampleId).append("\n");
        cxTspl.text(90, 100, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb1.toString());

        cxTspl.qrCode(90, 130, CXTspl.EEC.LEVEL_L, 5, CXTspl.ROTATION.ROTATION_0, data.qrCodeUrl);

        StringBuffer sb3 = new StringBuffer();
        sb3.append("大").append("\n");
        cxTspl.text(295, 140, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb3.toString());
        StringBuffer sb4 = new StringBuffer();
        sb4.append("米").append("\n");
        cxTspl.text(295, 180, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb4.toString());
        StringBuffer sb5 = new StringBuffer();
        sb5.append("抽").append("\n");
        cxTspl.text(295, 220, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb5.toString());
        StringBuffer sb6 = new StringBuffer();
        sb6.append("检").append("\n");
        cxTspl.text(295, 260, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, sb6.toString());


        // Same length-to-x rules as the 4*4 layout, drawn at y=330.
        StringBuffer sb7 = new StringBuffer();
        sb7.append("样品名称：").append(data.sampleName).append("\n");
        String str = sb7.toString();
        if (str.length() == 2) {
            cxTspl.text(170, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str );
        }else if(str.length() == 3){
            cxTspl.text(160, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 4){
            cxTspl.text(145, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 5){
            cxTspl.text(130, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 6){
            cxTspl.text(140, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 7){
            cxTspl.text(130, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 8){
            cxTspl.text(120, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 9){
            cxTspl.text(110, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 10){
            cxTspl.text(100, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 11){
            cxTspl.text(90, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 12){
            cxTspl.text(80, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 13){
            cxTspl.text(70, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 14){
            cxTspl.text(60, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else if(str.length() == 15){
            cxTspl.text(50, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }else {
            cxTspl.text(5, 330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1,str);
        }

        // Same one-line and 16-character split rules as the 4*4 layout, with lines at y=355 and
        // y=380.
        StringBuffer sb8 = new StringBuffer();
        sb8.append("被抽样单位：").append(data.entName);


        String  str1 = sb8.toString();

        if (str1.length() == 7 ){
            cxTspl.text(130, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 8 ){
            cxTspl.text(120, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 9 ){
            cxTspl.text(110, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 10 ){
            cxTspl.text(100, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 11){
            cxTspl.text(90, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 12){
            cxTspl.text(80, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 13){
            cxTspl.text(70, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 14){
            cxTspl.text(60, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 15){
            cxTspl.text(50, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else if (str1.length() == 16){
            cxTspl.text(40, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, str1);
        }else{
            String results1 = str1.substring(0, 16);
            String results2 = str1.substring(16, str1.length());
            cxTspl.text(40, 355, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results1 + "\n");
            if (results2.length() == 1) {
                cxTspl.text(190, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            }else if (results2.length() == 2 ){
                cxTspl.text(180, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 3 ){
                cxTspl.text(170, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 4 ){
                cxTspl.text(160, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 5 ){
                cxTspl.text(150, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 6 ){
                cxTspl.text(140, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 7 ){
                cxTspl.text(130, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 8 ){
                cxTspl.text(120, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 9 ){
                cxTspl.text(110, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 10 ){
                cxTspl.text(100, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 11 ){
                cxTspl.text(90, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 12 ){
                cxTspl.text(80, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 13 ){
                cxTspl.text(70, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 14 ){
                cxTspl.text(60, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 15 ){
                cxTspl.text(50, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else if (results2.length() == 16 ){
                cxTspl.text(40, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            } else{
                cxTspl.text(40, 380, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0, CXTspl.FONTMUL.MUL_1, CXTspl.FONTMUL.MUL_1, results2);
            }
        }
        // 打印
        cxTspl.print(1, printNum);
    }

    /**
     * The data listener is an anonymous class holding a reference to this activity, and blueTooth
     * comes from CXBlueTooth.getInstance(), so the listener is cleared before the activity goes
     * away.
     */
    @Override
    protected void onDestroy() {
        if (cxcomm != null) {
            cxcomm.setOnDataReceivedListener(null);
        }
        super.onDestroy();
        viewPager.removeAllViews();
        // viewPager is null from here on, so no code may touch it after onDestroy.
        viewPager = null;
    }

    /**
     * Without a known printer link it shows a warning whose action opens the connect screen; with
     * one it prints a single copy of the 4*4 layout.
     */
    private void showPrintDialog(PrintDataEvent data) {
        if (isConnecting == false) {
            // The builder is made once and reused for every warning.
            if (confirmPopup == null)
                confirmPopup = new XPopup.Builder(activity);
            confirmPopup
                    .asCustom(new MessagePopup(activity, "提示", "未连接打印机，请先连接打印机！").setListener(popupView -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", "2");
                        ARouterUtils.navigation("/dailysupervision/BlueToothConnectActivity", bundle);
                    }))
                    .show();
        } else {
            sendTsplData44Label(1,data);
        }


    }

    private XPopup.Builder confirmPopup;

    /**
     * Serves pages straight from mFragments and titles from tabTitle, both filled in initView
     * before the adapter is created. getPageTitle needs a tabTitle entry for every page in
     * mFragments.
     */
    class SuperviseRiceDealtTabAdapter extends FragmentPagerAdapter {
        public SuperviseRiceDealtTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }
    }


    /**
     * Applies the same tab labels as the 6667 branch of onClickEvent, with count and position
     * passed in directly. Example: type 1 with a roleId holding only "23" and count 5 labels the
     * only tab 待审核（5）, since getTabCount() - 1 is 0. A position with no branch, such as 3 for type
     * 2, changes nothing.
     */
    public void setTabCount(int count, int position) {
        if (type == 1) {
            if (roleId.contains("25") || (roleId.contains("22") && roleId.contains("23"))) {
                if (position == 0) {
                    xTabLayout.getTabAt(0).setText("待检测（" + count + "）");
                } else if (position == 1) {
                    xTabLayout.getTabAt(xTabLayout.getTabCount() - 1).setText("待审核（" + count + "）");
                }
            } else if (roleId.contains("22")) {
                xTabLayout.getTabAt(0).setText("待检测（" + count + "）");
            } else if (roleId.contains("23")) {
                xTabLayout.getTabAt(xTabLayout.getTabCount() - 1).setText("待审核（" + count + "）");
            }
        } else if (type == 2) {
            if (position == 0) {
                xTabLayout.getTabAt(0).setText("阴性（" + count + "）");
            } else if (position == 1) {
                xTabLayout.getTabAt(1).setText("阳性（" + count + "）");
            } else if (position == 2) {
                xTabLayout.getTabAt(2).setText("待检测（" + count + "）");
            }
        }
    }


}
