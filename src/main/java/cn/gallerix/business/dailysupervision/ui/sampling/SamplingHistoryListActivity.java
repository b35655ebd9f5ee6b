/*
 * Shows a sampling history as three tabbed list fragments and prints sample labels on a Bluetooth
 * label printer. init reads the mode (type), role, company name and starting tab from the launch
 * extras. initView builds the fragments and tab captions for that mode and restores printer state
 * from the cached device, and initListener wires the search, scan and organization filters.
 * Filters go to the fragments as REFRESH_LIST events that carry the one shared searchModel.
 * onClickEvent receives, for events addressed to this screen's TAG, organization picks, scan
 * results, tab counts, connection changes and print requests. A print goes out only after
 * isConnecting is set and cxcomm is bound, either by a connect event or by the restore in
 * initView; the label is then built through CXTspl.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.Manifest;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.bean.DeviceScanBean;
import cn.gallerix.business.dailysupervision.bean.event.BlueToothEvent;
import cn.gallerix.business.dailysupervision.bean.event.PrintDataEvent;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.AndroidGpsUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.MessagePopup;
import cn.gallerix.xtablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import site.cyrero.lib.bluetooth.CXBlueTooth;
import site.cyrero.lib.tspl.CXTspl;

/**
 * Sampling history list with Bluetooth label printing.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/SamplingHistoryListActivity")
public class SamplingHistoryListActivity extends BaseActivity{

    /**
     * Tab strip that initView binds to viewPager. onClickEvent and setTabCount later rewrite its
     * tab captions with counts.
     */
    @BindView(R2.id.xTabLayout) XTabLayout xTabLayout;
    @BindView(R2.id.viewPager) ViewPager viewPager;
    private String title = "";
    /**
     * Screen mode from the launch extras. The values 1 and 2 each choose their own fragment set
     * and tab captions. Any other value leaves mFragments empty and tabTitle null.
     */
    private int type;
    /**
     * Role string from the extras. The tab-count handler matches it by substring, and only when
     * type is 1.
     */
    private String roleId;
    /**
     * Organization code of the most recent filter pick. It is also copied into
     * searchModel.regionCode, which is what actually travels to the fragments.
     */
    private String regionCode;
    /**
     * One shared filter object, created in initView. Search, scan and organization picks change it
     * in place, and it is the payload of every REFRESH_LIST event here, so each refresh carries
     * both the latest text and the latest region.
     */
    private SearchModel searchModel;
    /**
     * Tab captions, indexed the same way as mFragments. getPageTitle and the role-based count
     * update both read it by position.
     */
    private String[] tabTitle ;
    private List<Fragment> mFragments;
    private SamplingHistoryPagerAdapter companyAdapter;
    /**
     * Organization picker. It is created on the first tap on the org label and reused after that.
     */
    private CustomOrgPopupView orgPopupView;
    private String entName;
    /**
     * Tab to open first, passed to viewPager.setCurrentItem in initListener. The -1 holds only
     * until init overwrites it, and Bundle.getInt returns 0 when the key is missing.
     */
    private int position = -1;

    /**
     * Popup builder, made on first use in showPrintDialog and kept for later prompts.
     */
    private XPopup.Builder confirmPopup;
    /**
     * TSPL command builder. Each label print replaces it with a new one created over cxcomm.
     */
    private CXTspl cxTspl;

    // Bluetooth printer connection
    private CXBlueTooth BT;
    /**
     * Channel that labels are written to. It stays null until a connection is restored in initView
     * or reported by a connect event, and both paths point it at the BT singleton.
     */
    private site.cyrero.lib.comm.CXComm cxcomm;
    /**
     * MAC address of the cached or reported printer. Any connection event other than "connecting"
     * clears it.
     */
    private String deviceMac;
    /**
     * Set to "MPT" when the printer's name contains MPT-II-BQ; the disconnect path clears it to
     * empty.
     */
    private String deviceType;
    /**
     * Gate for printing: showPrintDialog sends a label only while this is true. It is set by the
     * restore in initView or by a "connecting" event, and cleared by any other CONNECT_BLUETOOTH
     * event.
     */
    private boolean isConnecting = false;

    /**
     * Reads the launch extras. getExtras() must return a bundle, because every key is read from it
     * without a null check. A missing string key yields null and a missing int key yields 0.
     */
    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        type = bundle.getInt("type");
        roleId = bundle.getString("roleId");
        entName = bundle.getString("entName");
        position = bundle.getInt("position");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supervise_inspect;
    }

    /**
     * No presenter is created. The shown code asks the list fragments for data only through the
     * event bus.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The watcher only toggles the clear icon, visible while the query has text. Typing alone
        // never starts a search.
        etBaseSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){
                    ivBaseSearchClear.setVisibility(View.VISIBLE);
                }else{
                    ivBaseSearchClear.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the text also refreshes, so the lists drop the text filter but keep any region
        // already stored in searchModel.
        ivBaseSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etBaseSearchQuery.setText("");
                refresh();
            }
        });
        // The keyboard's search action hides the keyboard when a decor view exists, refreshes, and
        // returns true to consume the event. Other actions return false so their default handling
        // still runs.
        etBaseSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(getWindow().peekDecorView() != null) {
                        hideKeyboard();
                    }
                    refresh();
                    return true;
                }
                return false;
            }
        });
        // The scan is started with TAG. onClickEvent acts on a SCAN_CALLBACK event only when its
        // page equals TAG.
        ivBaseSearchScan.setVisibility(View.VISIBLE);
        ivBaseSearchScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGetScanResult(TAG, false);
            }
        });
        // Opens the tab given by the launch extra position.
        viewPager.setCurrentItem(position);
        tvBaseSearchOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built once, anchored to the org label and created with TAG. The
                // chosen organization comes back to onClickEvent as FILTER_CHOOSE_ORG, which this
                // screen handles only for events whose page is TAG.
                if (orgPopupView == null) {
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.atView(tvBaseSearchOrg);
                    builder.autoOpenSoftInput(false);
                    builder.setPopupCallback(null);
                    BasePopupView basePopupView = new CustomOrgPopupView(activity, TAG);
                    builder.asCustom(basePopupView);
                    orgPopupView = (CustomOrgPopupView) basePopupView.show();
                }
                // Runs on every tap, including the first, when the popup has already been shown
                // once while it was being created.
                orgPopupView.show();
            }
        });
    }

    /**
     * Sends the current search text to the list fragments.
     */
    private void refresh() {
        // Copies the query text into the shared searchModel, which keeps any regionCode set
        // earlier. It then broadcasts searchModel to the page name SamplingHistoryFragment with
        // REFRESH_LIST. searchModel must already exist, so refresh needs initView to have run.
        searchModel.search = etBaseSearchQuery.getText().toString();
        if (type == 1) {
            EventBusUtils.sendEvent(new Event<>("SamplingHistoryFragment", EventCode.REFRESH_LIST, searchModel));
        } else {
            EventBusUtils.sendEvent(new Event<>("SamplingHistoryFragment", EventCode.REFRESH_LIST, searchModel));
        }
    }

    @Override
    protected void initView() {
        setTitle(title);

        // The first title-bar button doubles as the printer status icon. It starts out
        // unconnected, connection events change it, and tapping it starts connectBluetooth.
        rightBaseBtn1.setVisibility(View.VISIBLE);
        rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_unconnected);

        rlBaseSearch.setVisibility(View.VISIBLE);
        // Created here and written by refresh and onClickEvent, so those paths depend on initView
        // having run first.
        searchModel = new SearchModel();

        tvBaseSearchOrg.setVisibility(View.VISIBLE);

        mFragments = new ArrayList<>();
        etBaseSearchQuery.setHint("\u8bf7\u8f93\u5165\u4f01\u4e1a\u540d\u79f0\u6216\u7edf\u4e00\u793e\u4f1a\u4fe1\u7528\u4ee3\u7801");
        // Each fragment gets TAG, type, a status string, its tab index and entName. For type 1 the
        // status strings run "0", "1", "2" in tab order; for type 2 they run "2", "1", "0", so tab
        // 0 lists status "2" and tab 2 lists status "0".
        if (type == 1) {
            mFragments.add(SamplingHistoryFragment.newInstance(TAG, type, "0", 0, entName));
            mFragments.add(SamplingHistoryFragment.newInstance(TAG, type, "1", 1, entName));
            mFragments.add(SamplingHistoryFragment.newInstance(TAG, type, "2", 2, entName));
            tabTitle = new String[]{"\u5f85\u68c0\u6d4b", "\u5f85\u5ba1\u6838", "\u5ba1\u6838\u4e0d\u901a\u8fc7"};
        } else if (type == 2) {
            mFragments.add(SamplingHistoryFragment.newInstance(TAG, type, "2", 0, entName));
            mFragments.add(SamplingHistoryFragment.newInstance(TAG, type, "1", 1, entName));
            mFragments.add(SamplingHistoryFragment.newInstance(TAG, type, "0", 2, entName));
            tabTitle = new String[]{"\u9634\u6027", "\u9633\u6027", "\u5f85\u68c0\u6d4b"};
        }

        // The adapter is an inner class that reads mFragments and tabTitle straight from this
        // activity, so both must be filled before it is attached.
        companyAdapter = new SamplingHistoryPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(companyAdapter);
        // A limit of 3 with three pages keeps every fragment alive while the user switches tabs,
        // so each one keeps its list and can receive refresh events.
        viewPager.setOffscreenPageLimit(3);
        // The tab strip takes its initial captions from the adapter's getPageTitle, which reads
        // tabTitle.
        xTabLayout.setupWithViewPager(viewPager);

        // Bluetooth printer connection
        rightBaseBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectBluetooth();
            }
        });

        // Restores printer state from the JSON cached under BLUETOOTH_CACHE. With an empty cache,
        // deviceMac and deviceType stay empty and the icon stays unconnected.
        BT = CXBlueTooth.getInstance();
        // reset device info
        deviceMac = "";
        deviceType = "";
        String lastDevice = SaveUtils.getString("BLUETOOTH_CACHE", "");
        if (!TextUtils.isEmpty(lastDevice)) {
            DeviceScanBean deviceScanBean = new Gson().fromJson(lastDevice, DeviceScanBean.class);
            // Guards against a cached value that parses to null, such as the JSON literal null.
            if(deviceScanBean!=null) {
                // Restores state only when BT.isConnected() returns true at screen start. deviceMac is taken
                // from the cache even when it returns false.
                boolean connected = BT.isConnected();
                deviceMac = deviceScanBean.getMacAddress();
                if (connected) {
                    LogUtils.i("\u8fde\u63a5\u6807\u62d3\u6253\u5370\u673a....");
                    // A device is restored as connected only if its cached name contains
                    // MPT-II-BQ. It then gets deviceType MPT, the connecting icon, isConnecting
                    // true and cxcomm bound to BT. With any other name isConnecting stays false,
                    // so a print request shows the connect prompt.
                    if (!TextUtils.isEmpty(deviceScanBean.getDeviceName()) && deviceScanBean.getDeviceName().contains("MPT-II-BQ")) {
                        deviceType = "MPT";
                        rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_connecting);
                        isConnecting = true;
                        // cxcomm must be bound before any print, because both label builders write
                        // through it.
                        cxcomm = BT;
                        // callback for data returned by the printer
                        cxcomm.setOnDataReceivedListener(new site.cyrero.lib.bluetooth.listener.OnDataReceivedListener() {
                            @Override
                            public void onDataReceived(byte[] buff) {
                                try {
                                    int nReal = site.cyrero.lib.utils.CXDataUtils.getDataLength(buff);
                                    byte[] returnbyte = new byte[nReal];
                                    System.arraycopy(buff, 0, returnbyte, 0, nReal);
                                    new String(returnbyte, "utf-8");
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
     * Requests Bluetooth permissions and opens the printer connection page.
     */
    private void connectBluetooth() {
        // Asks for both BLUETOOTH_SCAN and BLUETOOTH_CONNECT in one request. The connect screen
        // opens only when the permissions are granted and location services are on, and it is
        // launched with Type "1".
        com.hjq.permissions.XXPermissions permissionRequest = com.hjq.permissions.XXPermissions.with(activity);
        permissionRequest.permission(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});

        permissionRequest.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // With location off, the GPS prompt is shown and nothing else happens. The user
                // has to tap the printer button again after turning location on.
                if(!AndroidGpsUtils.isOPen(activity)){
                    showGpsPopTip(TAG);
                }else {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", "1");
                        ARouterUtils.navigation("/dailysupervision/BlueToothConnectActivity", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when a permission has been permanently denied; the permission tip
                // is then shown instead of the short toast.
                if (never) {
                    showPermissionTip(permissions);
                } else {
                    ToastUtils.showShort("\u83b7\u53d6\u84dd\u7259\u6743\u9650\u5931\u8d25");
                }
            }
        });

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events whose page equals TAG are acted on here. All other events go only to the
        // base handler called above, and the event code picks the branch below.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            if (event.getCode() == EventCode.FILTER_CHOOSE_ORG) {// organization selected
                // The cast assumes the payload is an OrgListEntity. The name goes to the label and
                // the orgCode to searchModel, then the lists are refreshed with the current text
                // and the new region.
                OrgListEntity orgModel = (OrgListEntity) event.getData();
                tvBaseSearchOrg.setText(orgModel.name);
                tvBaseSearchOrg.setTextColor(getResources().getColor(R.color.blue));
                regionCode = orgModel.orgCode;
                searchModel.regionCode = regionCode;
                if (type == 1) {
                    EventBusUtils.sendEvent(new Event<>("SamplingHistoryFragment", EventCode.REFRESH_LIST, searchModel));
                } else if (type == 2) {
                    EventBusUtils.sendEvent(new Event<>("SamplingHistoryFragment", EventCode.REFRESH_LIST, searchModel));
                }
            }else if (event.getCode() == EventCode.SCAN_CALLBACK) {// scan finished, refresh the list
                EventScan model = (EventScan) event.getData();
                // Only status 200 is applied; any other status toasts errorMsg. Scan types "3",
                // "5" and "-2" put the result into both the query field and searchModel and then
                // refresh, and any other type shows a toast without changing the filter.
                if (model.status == 200) {
                    if(model.type.equals("3") || model.type.equals("5") || model.type.equals("-2")){
                        etBaseSearchQuery.setText(model.result);
                        searchModel.search = model.result;
                        if(type == 1){
                            EventBusUtils.sendEvent(new Event<>("SamplingHistoryFragment", EventCode.REFRESH_LIST, searchModel));
                        }else if(type == 2){
                            EventBusUtils.sendEvent(new Event<>("SamplingHistoryFragment", EventCode.REFRESH_LIST, searchModel));
                        }
                    }else{
                        ToastUtils.showShort("\u672a\u83b7\u53d6\u5230\u7edf\u4e00\u793e\u4f1a\u4fe1\u7528\u4ee3\u7801");
                    }
                } else {
                    ToastUtils.showShort(model.errorMsg);
                }
            }else if (event.getCode() == 6667) {
                // Tab count update: the payload is the count and the event type is the tab index.
                // The int cast unboxes the payload, so it must be an Integer. Each caption becomes
                // the base caption with the count placed between two bracket characters. For
                // example, count 12 for eventType 1 puts 12 between the brackets after the tab-1
                // caption.
                int count = (int) event.getData();
                int eventType = event.getType();
                if (type == 1) {
                    // The role checks use substring matching, and the first match wins, so a
                    // roleId containing "25" takes precedence. For "22" and "23" the event type
                    // also selects the tab, and its caption comes from tabTitle.
                    if(roleId.contains("25")){
                        if (eventType == 0) {
                            xTabLayout.getTabAt(0).setText("\u5f85\u68c0\u6d4b\uff08" + count + "\uff09");
                        } else if (eventType == 1) {
                            xTabLayout.getTabAt(1).setText("\u5f85\u5ba1\u6838\uff08" + count + "\uff09");
                        }else if (eventType == 2) {
                            xTabLayout.getTabAt(2).setText("\u5ba1\u6838\u4e0d\u901a\u8fc7\uff08" + count + "\uff09");
                        }
                    }else if(roleId.contains("22")){
                        // Reads getTabAt(eventType) and tabTitle[eventType] without a bounds
                        // check, so eventType must be 0, 1 or 2.
                        xTabLayout.getTabAt(eventType).setText(tabTitle[eventType] + "\uff08" + count + "\uff09");
                    }else if(roleId.contains("23")){
                        xTabLayout.getTabAt(eventType).setText(tabTitle[eventType] + "\uff08" + count + "\uff09");
                    }

                } else if (type == 2) {
                    // For type 2 the role is never consulted, and indexes outside 0 to 2 are
                    // ignored.
                    if (eventType == 0) {
                        xTabLayout.getTabAt(0).setText("\u9634\u6027\uff08" + count + "\uff09");
                    } else if (eventType == 1) {
                        xTabLayout.getTabAt(1).setText("\u9633\u6027\uff08" + count + "\uff09");
                    }else if (eventType == 2) {
                        xTabLayout.getTabAt(2).setText("\u5f85\u68c0\u6d4b\uff08" + count + "\uff09");
                    }
                }
            } else if (event.getCode() == EventCode.CONNECT_BLUETOOTH) {
                // The payload's isConnecting string decides the state. Exactly "connecting" marks
                // the printer as usable and binds cxcomm to BT. Any other value resets the icon,
                // deviceType, deviceMac and isConnecting.
                BlueToothEvent blueToothEvent = (BlueToothEvent) event.getData();
                LogUtils.iTag("BlueEvent",blueToothEvent.isConnecting);
                if (blueToothEvent.isConnecting.equals("connecting")) {
                    rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_connecting);
                    String deviceName = blueToothEvent.deviceName;
                    // Unlike the restore in initView, this path treats any reported device as
                    // connected. The device name affects only deviceType.
                    isConnecting = true;
                    if (!TextUtils.isEmpty(deviceName) && deviceName.contains("MPT-II-BQ")) {
                        deviceType = "MPT";
                    }
                    deviceMac = blueToothEvent.deviceMac;
                    // Binding cxcomm here lets later print requests write to the same BT instance
                    // that the connect screen used.
                    cxcomm = BT;

                    // callback for data returned by the printer
                    cxcomm.setOnDataReceivedListener(new site.cyrero.lib.bluetooth.listener.OnDataReceivedListener() {
                        @Override
                        public void onDataReceived(byte[] buff) {
                            try {
                                int nReal = site.cyrero.lib.utils.CXDataUtils.getDataLength(buff);
                                byte[] returnbyte = new byte[nReal];
                                System.arraycopy(buff, 0, returnbyte, 0, nReal);
                                new String(returnbyte, "utf-8");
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
            }else if (event.getCode() == EventCode.CONNECT_BLUETOOTH_PRINT) {
                // The cast assumes a PrintDataEvent payload. Every print request goes through the
                // connection check in showPrintDialog.
                PrintDataEvent printDataEvent = (PrintDataEvent) event.getData();

                showPrintDialog(printDataEvent);
            }
        }
    }

    /**
     * Prints the label, or asks to connect the printer first.
     */
    private void showPrintDialog(PrintDataEvent printDataEvent) {
        // Checks only the isConnecting flag, not BT.isConnected(), so the flag must follow the
        // connection events. When it is false, a message popup offers reconnectFromPopup.
        // printDataEvent is not kept, so the user has to request the print again after connecting.
        if (!isConnecting) {
            if(confirmPopup == null) {
                confirmPopup = new XPopup.Builder(activity);
            }
            BasePopupView popupView = new MessagePopup(activity, "\u63d0\u793a", "\u672a\u8fde\u63a5\u6253\u5370\u673a\uff0c\u8bf7\u5148\u8fde\u63a5\u6253\u5370\u673a\uff01")
                    .setListener(view -> reconnectFromPopup(view));
            confirmPopup.asCustom(popupView);
            popupView.show();

        } else {
            // Prints one copy of the small label layout.
            sendTsplData44Label(1,printDataEvent);
        }

    }

    // Builds and prints the small sample label
    private void sendTsplData44Label(int labelCount,PrintDataEvent printDataEvent) {
        // Each call creates a new CXTspl on cxcomm and calls setup and clearBuffer before any
        // drawing command. The layout uses fixed coordinates: the sample id at y 50, the QR code
        // at (120,70), four one-character captions at x 295 every 40 units from y 80, the sample
        // name at y 225 and the sampled unit at y 245, wrapping to y 265.
        cxTspl = CXTspl.create(cxcomm, 0);
        cxTspl.setup(0, 200, 200, 320,320,1);
        cxTspl.clearBuffer();

        // sample id
        StringBuffer tsplStrBuffer = new StringBuffer();
        tsplStrBuffer.append(printDataEvent.sampleId).append("\n");
        cxTspl.text(90,50, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer.toString());

        // The QR code encodes qrCodeUrl at error-correction level L with size argument 4; the
        // large label uses 5.
        cxTspl.qrCode(120,70, CXTspl.EEC.LEVEL_L, 4, CXTspl.ROTATION.ROTATION_0, printDataEvent.qrCodeUrl);

        // vertical caption
        StringBuffer tsplStrBuffer1 = new StringBuffer();
        // Each caption character is drawn separately at the same x, 40 units apart, which stacks
        // them vertically. The last one uses FONT_2 while the first three use FONT_3.
        tsplStrBuffer1.append("\u98df").append("\n");
        cxTspl.text(295,80, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer1.toString());

        StringBuffer tsplStrBuffer2 = new StringBuffer();
        tsplStrBuffer2.append("\u54c1").append("\n");
        cxTspl.text(295,120, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer2.toString());
        StringBuffer tsplStrBuffer3 = new StringBuffer();
        tsplStrBuffer3.append("\u5feb").append("\n");
        cxTspl.text(295,160, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer3.toString());
        StringBuffer tsplStrBuffer4 = new StringBuffer();

        tsplStrBuffer4.append("\u68c0").append("\n");
        cxTspl.text(295,200, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer4.toString());

        // sample name, x offset depends on text length
        StringBuffer tsplStrBuffer5 = new StringBuffer();
        // The string is a 5-character prefix, the name and a newline, so its length is the name
        // length plus 6; a null name is appended as "null" and gives 10. The x start moves left as
        // the text grows, mostly by 10 per character. For example, a 4-character name gives length
        // 10 and x 100, and a 9-character name gives 15 and x 50. Length 6 (empty name) maps to
        // 140, and anything over 15 starts at x 5.
        tsplStrBuffer5.append("\u6837\u54c1\u540d\u79f0\uff1a").append(printDataEvent.sampleName).append("\n");
        if(tsplStrBuffer5.toString().length()==2){
            cxTspl.text(170,225, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
        }else{
            if(tsplStrBuffer5.toString().length()==3){
               cxTspl.text(160,225, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==4){
                cxTspl.text(145,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==5){
                cxTspl.text(130,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==6){
                cxTspl.text(140,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==7){
                cxTspl.text(130,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==8){
                cxTspl.text(120,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==9){
                cxTspl.text(110,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }
            else if(tsplStrBuffer5.toString().length()==10){
                cxTspl.text(100,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==11){
                cxTspl.text(90,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==12){
                cxTspl.text(80,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==13){
                cxTspl.text(70,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==14){
                cxTspl.text(60,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==15){
                cxTspl.text(50,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else{
                cxTspl.text(5,225,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());

            }
        }

        // sampled company, wrapped after 16 characters
        StringBuffer tsplStrBuffer6 = new StringBuffer();
        // The prefix has 6 characters, so the length is the entName length plus 6. Lengths 7 to 16
        // are drawn on one line, with x falling by 10 per character: from 130 for a 1-character
        // name to 40 for a 10-character name.
        tsplStrBuffer6.append("\u88ab\u62bd\u6837\u5355\u4f4d\uff1a").append(printDataEvent.entName);

        int length = tsplStrBuffer6.toString().length();
        if(length==7){
            cxTspl.text(130,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());
        }else{
            if(length==8){
                cxTspl.text(120,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==9){
                cxTspl.text(110,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==10){cxTspl.text(100,245,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==11){
                cxTspl.text(90,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==12){
                cxTspl.text(80,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==13){
                cxTspl.text(70,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==14){
                cxTspl.text(60,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==15){
                cxTspl.text(50,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==16){
                cxTspl.text(40,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else{
                // Longer strings are split after 16 characters. The first line, at x 40, holds the
                // prefix and the first 10 characters of the name, and the rest goes 20 units
                // lower. For example, a 14-character name gives length 20 and a 4-character
                // remainder drawn at x 160. A remainder of 16 or more starts at x 40 and is not
                // wrapped again.
                String str1 = tsplStrBuffer6.substring(0,16);
                String str2 = tsplStrBuffer6.substring(16,tsplStrBuffer6.length());
                cxTspl.text(40,245, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str1+"\n");
                if(str2.length()==1){
                    cxTspl.text(190,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==2){
                    cxTspl.text(180,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==3){
                    cxTspl.text(170,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==4){
                    cxTspl.text(160,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==5){
                    cxTspl.text(150,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==6){
                    cxTspl.text(140,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==7){
                    cxTspl.text(130,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==8){
                    cxTspl.text(120,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==9){
                    cxTspl.text(110,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==10){
                    cxTspl.text(100,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==11){
                    cxTspl.text(90,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==12){
                    cxTspl.text(80,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==13){
                    cxTspl.text(70,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==14){
                    cxTspl.text(60,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==15){
                    cxTspl.text(50,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==16){
                    cxTspl.text(40,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else{
                    cxTspl.text(40,265, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }
            }
        }

        // print
        cxTspl.print(1, labelCount);
    }

    // Builds and prints the large sample label
    private void sendTsplDataLabel(int labelCount,PrintDataEvent printDataEvent) {

        // Same steps as the small label, on a taller page with setup height 480 instead of 320 and
        // everything moved down. The sample id is at y 100 and the QR code at (90,130) with size
        // argument 5. The captions start at y 140, the sample name is at y 330, and the sampled
        // unit is at y 355 with its remainder at y 380. The x-by-length tables match the small
        // label.
        cxTspl = CXTspl.create(cxcomm, 0);
        cxTspl.setup(0, 200, 200, 320,480,1);
        cxTspl.clearBuffer();

        // sample id
        StringBuffer tsplStrBuffer = new StringBuffer();
        tsplStrBuffer.append(printDataEvent.sampleId).append("\n");
        cxTspl.text(90,100, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer.toString());
        cxTspl.qrCode(90,130, CXTspl.EEC.LEVEL_L, 5, CXTspl.ROTATION.ROTATION_0, printDataEvent.qrCodeUrl);

        // vertical caption
        StringBuffer tsplStrBuffer1 = new StringBuffer();
        tsplStrBuffer1.append("\u98df").append("\n");
        cxTspl.text(295,140, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer1.toString());

        StringBuffer tsplStrBuffer2 = new StringBuffer();
        tsplStrBuffer2.append("\u54c1").append("\n");
        cxTspl.text(295,180, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer2.toString());
        StringBuffer tsplStrBuffer3 = new StringBuffer();
        tsplStrBuffer3.append("\u5feb").append("\n");
        cxTspl.text(295,220, CXTspl.FONTTYPE.FONT_3, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer3.toString());
        StringBuffer tsplStrBuffer4 = new StringBuffer();

        tsplStrBuffer4.append("\u68c0").append("\n");
        cxTspl.text(295,260, CXTspl.FONTTYPE.FONT_2, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer4.toString());

        // sample name, x offset depends on text length
        StringBuffer tsplStrBuffer5 = new StringBuffer();
        tsplStrBuffer5.append("\u6837\u54c1\u540d\u79f0\uff1a").append(printDataEvent.sampleName).append("\n");
        if(tsplStrBuffer5.toString().length()==2){
            cxTspl.text(170,330, CXTspl.FONTTYPE.FONT_1, CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
        }else{
            if(tsplStrBuffer5.toString().length()==3){
                cxTspl.text(160,330, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==4){
                cxTspl.text(145,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==5){
                cxTspl.text(130,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==6){
                cxTspl.text(140,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==7){
                cxTspl.text(130,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==8){
                cxTspl.text(120,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==9){
                cxTspl.text(110,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }
            else if(tsplStrBuffer5.toString().length()==10){
                cxTspl.text(100,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==11){
                cxTspl.text(90,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==12){
                cxTspl.text(80,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==13){
                cxTspl.text(70,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==14){
                cxTspl.text(60,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else if(tsplStrBuffer5.toString().length()==15){
                cxTspl.text(50,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());
            }else{
                cxTspl.text(5,330,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer5.toString());

            }
        }

        // sampled company, wrapped after 16 characters
        StringBuffer tsplStrBuffer6 = new StringBuffer();
        tsplStrBuffer6.append("\u88ab\u62bd\u6837\u5355\u4f4d\uff1a").append(printDataEvent.entName);

        int length = tsplStrBuffer6.toString().length();
        if(length==7){
            cxTspl.text(130,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());
        }else{
            if(length==8){
                cxTspl.text(120,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==9){
                cxTspl.text(110,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==10){cxTspl.text(100,355,CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==11){
                cxTspl.text(90,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==12){
                cxTspl.text(80,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==13){
                cxTspl.text(70,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==14){
                cxTspl.text(60,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==15){
                cxTspl.text(50,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else if(length==16){
                cxTspl.text(40,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,tsplStrBuffer6.toString());}
            else{
                String str1 = tsplStrBuffer6.substring(0,16);
                String str2 = tsplStrBuffer6.substring(16,tsplStrBuffer6.length());
                cxTspl.text(40,355, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str1+"\n");
                if(str2.length()==1){
                    cxTspl.text(190,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==2){
                    cxTspl.text(180,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==3){
                    cxTspl.text(170,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==4){
                    cxTspl.text(160,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==5){
                    cxTspl.text(150,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==6){
                    cxTspl.text(140,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==7){
                    cxTspl.text(130,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==8){
                    cxTspl.text(120,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==9){
                    cxTspl.text(110,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==10){
                    cxTspl.text(100,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==11){
                    cxTspl.text(90,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==12){
                    cxTspl.text(80,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==13){
                    cxTspl.text(70,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==14){
                    cxTspl.text(60,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==15){
                    cxTspl.text(50,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else if(str2.length()==16){
                    cxTspl.text(40,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }else{
                    cxTspl.text(40,380, CXTspl.FONTTYPE.FONT_1,CXTspl.ROTATION.ROTATION_0,CXTspl.FONTMUL.MUL_1,CXTspl.FONTMUL.MUL_1,str2);
                }
            }
        }

        // print
        cxTspl.print(1, labelCount);
    }

    @Override
    protected void onDestroy() {
        // Detaches the data listener from the BT singleton before the base teardown. The anonymous
        // listener holds a reference to this activity, and the singleton outlives the screen.
        if (cxcomm != null) {
            cxcomm.setOnDataReceivedListener((site.cyrero.lib.bluetooth.listener.OnDataReceivedListener) null);
        }
        super.onDestroy();
        // release the ViewPager
        viewPager.removeAllViews();
        // Dropping the field after the pager's child views are removed releases this activity's
        // hold on the pager; nothing may use viewPager after destruction.
        viewPager = null;
    }

    /**
     * Sets the count shown in a tab title.
     * @param count number of items
     * @param index tab index
     */
    public void setTabCount(int count, int index) {
        // Applies the same per-type captions as the 6667 event handler, but without the role
        // checks. An index outside 0 to 2, or a type other than 1 or 2, changes nothing.
        if (type == 1) {
            if (index == 0) {
                xTabLayout.getTabAt(0).setText("\u5f85\u68c0\u6d4b\uff08" + count + "\uff09");
            } else if (index == 1) {
                xTabLayout.getTabAt(1).setText("\u5f85\u5ba1\u6838\uff08" + count + "\uff09");
            }else if (index == 2) {
                xTabLayout.getTabAt(2).setText("\u5ba1\u6838\u4e0d\u901a\u8fc7\uff08" + count + "\uff09");
            }

        } else if (type == 2) {
            if (index == 0) {
                xTabLayout.getTabAt(0).setText("\u9634\u6027\uff08" + count + "\uff09");
            } else if (index == 1) {
                xTabLayout.getTabAt(1).setText("\u9633\u6027\uff08" + count + "\uff09");
            }else if (index == 2) {
                xTabLayout.getTabAt(2).setText("\u5f85\u68c0\u6d4b\uff08" + count + "\uff09");
            }
        }
    }

    /**
     * Non-static inner adapter, so every call reads the activity's current mFragments and
     * tabTitle.
     */
    class SamplingHistoryPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public SamplingHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position stays within mFragments because getCount limits the pager to its size.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // tabTitle needs at least as many entries as mFragments. For types 1 and 2 both hold
            // three.
            return tabTitle[position];
        }
    }

    /**
     * Asks whether to disconnect the printer before leaving while Bluetooth is connected.
     */
    @Override
    public void onBackPressed() {
        // The prompt appears only when BT.isConnected() returns true. Otherwise back behaves normally.
        if (BT!= null&&BT.isConnected()) {
            // Confirm disconnects BT if it is still connected, turns off auto-reconnect, resets
            // the icon, clears the cached device and leaves. Cancel leaves without touching the
            // connection, so the printer stays connected and cached for the next screen.
            new XPopup.Builder(activity)
                    .asConfirm("\u63d0\u793a", "\u82e5\u4e0d\u6253\u5370\u91c7\u6837\u7801\uff0c\u5efa\u8bae\u65ad\u5f00\u84dd\u7259\u8fde\u63a5\uff01", "\u4e0d\u65ad\u5f00", "\u65ad\u5f00", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (BT != null && BT.isConnected()) {
                                BT.disconnect();
                                BT.setAutoReconnect(false);
                            }
                            rightBaseBtn1Img.setImageResource(R.mipmap.ic_printer_unconnected);
                            // With BLUETOOTH_CACHE emptied, the next initView finds no device to
                            // restore.
                            SaveUtils.save("BLUETOOTH_CACHE", "");
                            SamplingHistoryListActivity.super.onBackPressed();
                            finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            SamplingHistoryListActivity.super.onBackPressed();
                        }
                    },false).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reconnects the printer from the popup.
     */
    private void reconnect(BasePopupView basePopupView) {
        // Starts the same permission and connect-screen flow as the title-bar printer button.
        connectBluetooth();
    }

    /**
     * Target of the not-connected popup's listener in showPrintDialog; it hands the popup on to
     * reconnect.
     */
    public void reconnectFromPopup(BasePopupView basePopupView) {
        reconnect(basePopupView);
    }


}
