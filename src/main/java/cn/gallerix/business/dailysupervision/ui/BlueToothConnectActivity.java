/*
 * Lists nearby and bonded classic Bluetooth devices, lets the user connect to one of them, and
 * shows the connected device with a disconnect button. initView registers the library's data and
 * connection listeners and a discovery receiver, and restores the cached device when the library
 * reports a live connection. It then calls openBle, which either scans or asks the system to turn
 * Bluetooth on. Scanning fills `lists` from bonded devices and ACTION_FOUND broadcasts, and the
 * adapter shows a copy of it. Connection callbacks post delayed messages to mHandler, which runs
 * setConnected or setDisConected on the main thread. Those methods update the flags, views and
 * cache, and send an event addressed by the tagName that initData derives from the "Type" extra.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.DeviceScanBean;
import cn.gallerix.business.dailysupervision.bean.event.BlueToothEvent;
import cn.gallerix.business.dailysupervision.ui.rice.SuperviseRiceDealtActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingHistoryListActivity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.SaveUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.cyrero.lib.bluetooth.CXBlueTooth;

/**
 * The activity is opened through this router path. It must be started with an extras bundle,
 * because initData calls getExtras() without a null check.
 */
@Route(path = "/dailysupervision/BlueToothConnectActivity")
public class BlueToothConnectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the system enable-Bluetooth dialog. onActivityResult finishes the screen
     * for any other request code.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * What codes are posted to mHandler. The connection callbacks post CONNECTED or DISCONNECTED
     * one second after the library reports, and startScan posts STOP_SCAN five seconds after it
     * runs.
     */
    private static final int MSG_START_SCAN = 1001;
    private static final int MSG_STOP_SCAN = 1002;
    private static final int MSG_START_ACTIVITY = 1004;
    private static final int MSG_CONNECT_FAIL = 1005;
    private static final int MSG_CONNECTED = 1006;
    private static final int MSG_DISCONNECTED = 1007;
    /**
     * isConnecting is true from a row tap until the next connection message arrives. isConnect is
     * true after setConnected or after a cache restore in initView. Together they block new row
     * taps and decide whether a row shows the spinner.
     */
    private boolean isConnecting = false;
    private boolean isConnect = false;

    /**
     * Master list of found devices, kept free of duplicate MAC addresses by startScan and the
     * receiver. Entries are only added here. The adapter holds its own copy, so rows removed from
     * the adapter come back on the next setDevices(lists).
     */
    private ArrayList<DeviceScanBean> lists = new ArrayList<>();
    private DeviceScanBean deviceScanBean;//保存当前点击的设备对象
    /**
     * Set only from the cache restore in initView. onClick and the receiver fall back to it when
     * no row has been tapped in this session.
     */
    private DeviceScanBean deviceScanBeanSharePre;//保存已连接备对象
    private DeviceScanBean clickDeviceScanBean;//保存按钮状态需要用到的设备对象

    private LinearLayout layConnectdevice;
    private TextView tvUnconTip;
    private RelativeLayout rlConnectdevicename;
    private TextView tvContent;
    private LinearLayout layOtherconnectdevice;
    private RecyclerView recyclerview;
    private TextView tvNone;
    private Button btnDisconnet;

    private DeviceAdapter mAdapter;
    private Unbinder bind;
    private Context mContext;
    private CXBlueTooth BT;
    private ArrayList<byte[]> mQueue;
    private site.cyrero.lib.cpcl.CXCpcl cxCpcl;
    private site.cyrero.lib.comm.CXComm cxcomm;
    /**
     * Class name of the screen the connection events are addressed to. It stays null when "Type"
     * is neither "1" nor "2".
     */
    private String tagName;
    private String type;

    private List<String> deniedPermissions = new ArrayList<>();

    /**
     * These three actions are what the receiver is registered for, but it acts only on
     * ACTION_FOUND.
     */
    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        //获得已经搜索到的蓝牙设备
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        ///搜索开始
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        //搜索结束
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return intentFilter;
    }
    /**
     * If the adapter is already enabled, this scans right away. Otherwise it launches the system
     * enable request, and onActivityResult starts the scan or closes the screen depending on the
     * user's answer.
     */
    private void openBle() {
        //判断蓝牙是否开启了
        if (CXBlueTooth.getInstance().isEnabled()) {
            startScan();
            LogUtils.i("扫描蓝牙中...");
        }
        else if (!CXBlueTooth.getInstance().isEnabled()) {
            Intent openBle = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The request is skipped with a toast only when both the connect and the scan
            // permission are missing.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("未授予蓝牙权限");
                return;
            }
            startActivityForResult(openBle, REQUEST_ENABLE_BT);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     * Library callbacks therefore reach views only through the messages handled here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_SCAN:
                    startScan();
                    break;
                case MSG_CONNECTED:
                    setConnected();
                    break;
                case MSG_DISCONNECTED:
                    setDisConected();
                    break;
            }
        }
    };

    /**
     * Runs only from MSG_CONNECTED. It clears both isConnecting and clickDeviceScanBean, so the
     * row spinner stops on the next bind. deviceScanBean is the row chosen in this session, and
     * the event below carries its name and MAC only when it is set.
     */
    private void setConnected() {
        isConnecting = false;
        isConnect = true;
        clickDeviceScanBean = null;
        if (deviceScanBean != null) {
            // The panel text changes only when both name and MAC are non-empty. Otherwise it keeps
            // whatever it showed before.
            if (!TextUtils.isEmpty(deviceScanBean.getDeviceName()) && !TextUtils.isEmpty(deviceScanBean.getMacAddress())) {
                tvContent.setText(deviceScanBean.getDeviceName() + "\r\n" + deviceScanBean.getMacAddress());
            }
            // The connected device is saved as JSON under BLUETOOTH_CACHE. initView reads it back
            // the next time the screen opens.
            rlConnectdevicename.setVisibility(View.VISIBLE);
            Log.e(TAG, "data==" + new Gson().toJson(deviceScanBean));
            //缓存连接成功的设备对象
            SaveUtils.save("BLUETOOTH_CACHE", new Gson().toJson(deviceScanBean));
        }

        // mContext is assigned in initView. Removing the connected device from the adapter means
        // it appears only in the top panel, not also in the list below.
        if (mContext != null) {
            btnDisconnet.setEnabled(true);
            btnDisconnet.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_setting_check));
            if (deviceScanBean != null) {
                mAdapter.removeDevice(deviceScanBean);
            }
        }
        //更新蓝牙标识的连接状态
        BlueToothEvent mBlueToothEvent = new BlueToothEvent();
        // A successful connection is marked with the string "connecting" and a drop with
        // "disconnected". Both events carry tagName, which may be null.
        mBlueToothEvent.isConnecting = "connecting";
        if (deviceScanBean != null) {
            mBlueToothEvent.deviceName = deviceScanBean.getDeviceName();
            mBlueToothEvent.deviceMac = deviceScanBean.getMacAddress();
        }
        LogUtils.iTag("ClassName", tagName);
        EventBusUtils.sendEvent(new Event<>(tagName, EventCode.CONNECT_BLUETOOTH,mBlueToothEvent));

        // Auto reconnect is switched on only after a successful connect. setDisConected switches
        // it off again on any failure or disconnect.
        CXBlueTooth.getInstance().setAutoReconnect(true);
    }

    /**
     * Runs both for a failed connect attempt and for a dropped link, because the two callbacks
     * post the same message. It resets both flags, disables the button, and restores the full
     * list. It also hides the waiting dialog that onClick showed and clears the cache.
     */
    private void setDisConected() {
        isConnecting = false;
        isConnect = false;
        CXBlueTooth.getInstance().setAutoReconnect(false);
        if (mContext != null) {
            btnDisconnet.setEnabled(false);
            btnDisconnet.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_setting_normal));
        }

        clickDeviceScanBean = null;

        if (rlConnectdevicename != null && mAdapter != null) {
            rlConnectdevicename.setVisibility(View.GONE);
            // Copying lists again brings back the row that setConnected removed from the adapter.
            mAdapter.setDevices(lists);
            mAdapter.notifyDataSetChanged();

        }
        //更新蓝牙标识的连接状态
        BlueToothEvent mBlueToothEvent = new BlueToothEvent();
        mBlueToothEvent.isConnecting = "disconnected";
        EventBusUtils.sendEvent(new Event<>(tagName, EventCode.CONNECT_BLUETOOTH,mBlueToothEvent));
        //如果此时还在等待，立即取消
        hideWaitingDialog();
        // An empty string fails the isEmpty check in initView, so nothing is restored on the next
        // open.
        SaveUtils.save("BLUETOOTH_CACHE", "");
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; all of its logic is in the activity.
        return null;
    }

    @Override
    protected void initData() {
        // "Type" selects the target screen. "1" maps to SamplingHistoryListActivity, "2" to
        // SuperviseRiceDealtActivity, and any other value leaves tagName null.
        type = getIntent().getExtras().getString("Type");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                tagName = SamplingHistoryListActivity.class.getName();
            }
            else if (type.equals("2")) {
                tagName = SuperviseRiceDealtActivity.class.getName();
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bluetooth_connect;
    }

    @Override
    protected void initView() {
        setTitle("连接打印机");
        // The right title-bar button is shown as a refresh icon, and its click handler below
        // reruns startScan.
        rightBaseBtn1.setVisibility(View.VISIBLE);
        rightBaseBtn1Img.setImageResource(R.mipmap.ic_refresh);
        layConnectdevice = findViewById(R.id.lay_connectdevice);
        tvUnconTip = findViewById(R.id.tv_uncon_tip);
        rlConnectdevicename = findViewById(R.id.rl_connectdevicename);
        tvContent = findViewById(R.id.tv_content);
        layOtherconnectdevice = findViewById(R.id.lay_otherconnectdevice);
        recyclerview = findViewById(R.id.recyclerview);
        tvNone = findViewById(R.id.tv_none);
        btnDisconnet = findViewById(R.id.btn_disconnet);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new DeviceAdapter(this);
        recyclerview.setAdapter(mAdapter);
        // mContext is assigned only here, and setConnected and setDisConected check it before
        // touching the button.
        mContext = this;
        //蓝牙初始化
        BT = CXBlueTooth.getInstance();
        cxcomm = BT;
        // Incoming bytes are cut to the length reported by CXDataUtils.getDataLength and decoded
        // as UTF-8 only for logging. For example, a reported length of 4 copies bytes 0 to 3 and
        // ignores the rest.
        BT.setOnDataReceivedListener(new site.cyrero.lib.bluetooth.listener.OnDataReceivedListener() {
            @Override
            public void onDataReceived(byte[] bytes) {
                try {
                    int nRecDataLen = site.cyrero.lib.utils.CXDataUtils.getDataLength(bytes);
                    byte[] szBuf = new byte[nRecDataLen];
                    System.arraycopy(bytes, 0, szBuf, 0, nRecDataLen);

                    String m_Value = new String(szBuf, "utf-8");
                    Log.e(TAG, "actualDataLen:" + nRecDataLen + "content==" + m_Value);
                }
                catch (UnsupportedEncodingException e) {

                    e.printStackTrace();
                }
            }
        });
        // Failure and disconnect both post MSG_DISCONNECTED. Every state change reaches the UI
        // through mHandler with a 1000 ms delay.
        BT.setOnConnectStateListener(new site.cyrero.lib.bluetooth.listener.OnConnectStateListener() {

            @Override
            public void onConnectFailed() {
                mHandler.sendEmptyMessageDelayed(MSG_DISCONNECTED, 1000);
            }

            @Override
            public void onDisconnected() {
                //设备断开
                mHandler.sendEmptyMessageDelayed(MSG_DISCONNECTED, 1000);
            }

            @Override
            public void onConnected() {
                Log.d("BT", "Bluetooth is connectting");
                mHandler.sendEmptyMessageDelayed(MSG_CONNECTED, 1000);
            }
        });

        //注册广播监听蓝牙搜索
        registerReceiver(receiver, getIntentFilter());
        //获取缓存的设备对象
        String data = SaveUtils.getString("BLUETOOTH_CACHE");
        if (!TextUtils.isEmpty(data)) {
            // The connected row is restored only when the cache is non-empty and BT.isConnected() returns
            // true. An empty cache leaves the views as the layout defines them.
            if (BT.isConnected() ) {
                // The panel and a checked button background are shown, and isConnect becomes true,
                // before the cache is parsed.
                rlConnectdevicename.setVisibility(View.VISIBLE);
                btnDisconnet.setBackground(ContextCompat.getDrawable(BlueToothConnectActivity.this, R.drawable.bg_setting_check));
                isConnect = true;
                try {
                    // If the cached JSON fails to parse, the exception is swallowed.
                    // deviceScanBeanSharePre stays null and tvContent is unchanged, while
                    // isConnect is still true.
                    deviceScanBeanSharePre = new Gson().fromJson(data, DeviceScanBean.class);
                    tvContent.setText(deviceScanBeanSharePre.getDeviceName() + "\r\n" + deviceScanBeanSharePre.getMacAddress());
                } catch (Exception ex) {
                }

            }
            else {
                // A cache entry without a live connection hides the panel and shows the normal
                // button background.
                rlConnectdevicename.setVisibility(View.GONE);
                btnDisconnet.setBackground(ContextCompat.getDrawable(BlueToothConnectActivity.this, R.drawable.bg_setting_normal));
            }
        }

        // openBle runs after the listeners and the receiver are registered, so devices found by
        // the scan it starts are captured.
        openBle();//开启蓝牙并扫描设备
        btnDisconnet.setOnClickListener(this);
        // A refresh does not clear lists. Devices already present are skipped by MAC, so only new
        // ones are appended.
        rightBaseBtn1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
    }

    /**
     * For the enable request, RESULT_OK starts a scan and RESULT_CANCELED closes the screen; other
     * result codes do nothing. Any other request code closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    startScan();
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    finish();
                }
                break;

            default:
                finish();
                break;
        }
    }

    /**
     * Only the disconnect button is registered with this listener. It acts only while connected,
     * and prefers the device tapped in this session over the cached one. It disconnects only when
     * that device's name contains one of three fixed substrings. The waiting dialog it shows is
     * hidden by setDisConected.
     */
    @Override
    public void onClick(View v) {
        if (isConnect) {
            if (deviceScanBean != null) {
                if (deviceScanBean.getDeviceName() != null && (deviceScanBean.getDeviceName().contains("MPT-II-BQ") || deviceScanBean.getDeviceName().contains("MHT-") || deviceScanBean.getDeviceName().contains("DP-"))) {
                    CXBlueTooth.getInstance().disconnect();
                    showWaitingDialog("正在断开蓝牙");
                }

            }
            else {
                if (deviceScanBeanSharePre != null && deviceScanBeanSharePre.getDeviceName() != null && (deviceScanBeanSharePre.getDeviceName().contains("MPT-II-BQ") || deviceScanBeanSharePre.getDeviceName().contains("MHT-") || deviceScanBeanSharePre.getDeviceName().contains("DP-"))) {
                    CXBlueTooth.getInstance().disconnect();
                    showWaitingDialog("正在断开蓝牙");
                }
            }
        }
    }

    /**
     * Removes the pending scan messages, stops discovery, and unregisters the receiver that
     * initView registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(MSG_START_SCAN);
        mHandler.removeMessages(MSG_STOP_SCAN);
        CXBlueTooth.getInstance().stopDiscovery();
        unregisterReceiver(receiver);
    }

    /**
     * Handles request code 1, which has the same value as REQUEST_ENABLE_BT. Only the first grant
     * result is checked, and a grant starts a scan.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                }
                else {
                    ToastUtils.showShort("蓝牙权限未开启,请手动开启");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts discovery, whose results arrive through the receiver, then merges bonded devices into
     * lists at once. A bonded device is skipped if its MAC is already listed or if it has no name.
     * For example, with bonded devices A and B, A already listed and B named, only B is added. It
     * then posts MSG_STOP_SCAN after 5000 ms.
     */
    public void startScan() {

        CXBlueTooth.getInstance().startDiscovery();
        Set<BluetoothDevice> deviceList = CXBlueTooth.getInstance().getBondedDevices();
        Log.e(TAG, "paireDevices SIZE==" + deviceList.size());
        //过滤已经配对过的，跳过已在列表中的设备
        boolean isExist = false;
        if (deviceList.size() > 0) {
            for (BluetoothDevice device : deviceList) {
                // The flag is reset for each bonded device, so one match does not make the next
                // device count as already listed.
                isExist = false;
                for (DeviceScanBean deviceScanBean : lists) {
                    if (deviceScanBean.getBluetoothDevice().getAddress().equals(device.getAddress())) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    continue;
                }

                // Returning here leaves the method before setDevices and before the delayed stop
                // message is posted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (!TextUtils.isEmpty(device.getName())) {
                    lists.add(new DeviceScanBean(device, 0, new byte[0]));
                }
            }
        }
        // tvNone is hidden once lists has an entry. Nothing in this method shows it again.
        if (lists.size() != 0) {
            mAdapter.setDevices(lists);
            tvNone.setVisibility(View.GONE);
        }
        mHandler.sendEmptyMessageDelayed(MSG_STOP_SCAN, 5000);
    }

    //描述广播接收：蓝牙搜索
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        //当收到响应的指令后所作的操作
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, "onReceive: " + action);

            // Each found device is deduplicated by MAC, and only classic or dual-mode devices
            // whose class differs from 0X20c are kept. Unlike startScan, devices with no name are
            // added here.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Log.e(TAG, "onReceive: ACTION_FOUND");
                // 从intent中获取设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);


                if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                //获得搜索到的蓝牙设备的名称
                String name = device.getName();
                // The lookup covers lists, not the adapter's copy, so a device that is connected
                // and removed from the adapter still counts as present.
                boolean isExist = false;
                for (DeviceScanBean deviceScanBean : lists) {
                    if (deviceScanBean.getBluetoothDevice().getAddress().equals(device.getAddress())) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    return;
                }
                // Both branches add the device the same way. The connected branch also removes the
                // connected device again after the copy.
                if (isConnect) {//已经连接
                    if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                        if (device.getBluetoothClass().getDeviceClass() != 0X20c) {
                            lists.add(new DeviceScanBean(device, 0, new byte[0]));
                            // setDevices copies all of lists again, which puts the
                            // connected device back, so it is removed right after. removeDevice
                            // does nothing when neither deviceScanBean nor deviceScanBeanSharePre is set.
                            mAdapter.setDevices(lists);
                            if (lists.size() != 0) {
                                tvNone.setVisibility(View.GONE);
                            }
                            mAdapter.removeDevice(deviceScanBean != null ? deviceScanBean : deviceScanBeanSharePre);
                        }
                    }
                }
                else {//没有连接
                    if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                        if (device.getBluetoothClass().getDeviceClass() != 0X20c) {
                            lists.add(new DeviceScanBean(device, 0, new byte[0]));
                            mAdapter.setDevices(lists);
                            if (lists.size() != 0) {
                                tvNone.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            }
        }
    };

    /**
     * Shows its own copy of the device list. Binding and taps read the activity's isConnect,
     * isConnecting, clickDeviceScanBean and deviceScanBean, and a tap writes them.
     */
    public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {

        private ArrayList<DeviceScanBean> devices;
        private Context context;

        public DeviceAdapter(Context context) {
            this.devices = new ArrayList<>();
            this.context = context;
        }

        private void logMessage(String message) {
            Log.e(TAG, message);
        }

        @Override
        public DeviceAdapter.DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            DeviceViewHolder deviceViewHolder = new DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.connectdevice_recycleview_item, parent, false));
            return deviceViewHolder;
        }

        /**
         * The tag icon shows when the name matches one of three fixed patterns: the first is
         * tested with contains, the other two by prefix. Rows without a name never show it.
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final DeviceAdapter.DeviceViewHolder holder, final int position) {
            logMessage("onBindViewHolder");
            holder.tvName.setText(devices.get(position).getDeviceName());
            holder.tvAddress.setText(devices.get(position).getMacAddress());

            if (!TextUtils.isEmpty(devices.get(position).getDeviceName())) {
                if (devices.get(position).getDeviceName().contains("MPT-II-BQ") || devices.get(position).getDeviceName().startsWith("MHT-") || devices.get(position).getDeviceName().startsWith("DP-")) {
                    holder.ivTag.setVisibility(View.VISIBLE);
                }
                else {
                    holder.ivTag.setVisibility(View.GONE);
                }
            }
            else {
                holder.ivTag.setVisibility(View.GONE);
            }
            //最后一项显示长分割线
            if (position == devices.size() - 1) {
                holder.viewShort.setVisibility(View.GONE);
                holder.viewLong.setVisibility(View.VISIBLE);
            }
            else {
                holder.viewShort.setVisibility(View.VISIBLE);
                holder.viewLong.setVisibility(View.GONE);
            }

            // The spinner runs only while connecting, and only on the row whose MAC equals
            // clickDeviceScanBean's. Once connected, or when idle, every row's spinner is cleared.
            if (isConnect) {
                holder.imgLoading.setVisibility(View.GONE);
                holder.imgLoading.clearAnimation();
            }
            else if (isConnecting) {
                if (clickDeviceScanBean != null && clickDeviceScanBean.getMacAddress().equals(devices.get(position).getMacAddress())) {
                    holder.imgLoading.setVisibility(View.VISIBLE);
                    holder.imgLoading.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
                    // On API 19 and below, the spinner view uses a hardware layer while it
                    // animates.
                    if (Build.VERSION.SDK_INT <= 19) { // include 4.4
                        holder.imgLoading.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                }
                else {
                    holder.imgLoading.setVisibility(View.GONE);
                    holder.imgLoading.clearAnimation();
                }

            }
            else {
                holder.imgLoading.setVisibility(View.GONE);
                holder.imgLoading.clearAnimation();
            }



            // The listener captures position at bind time. Taps are refused with a toast while
            // connected or connecting. Otherwise it stops discovery, drops any current link, and
            // connects to the tapped device. It then rebinds so that row shows the spinner.
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isConnect) {
                        ToastUtils.showLong("只能连接一个设备");
                    }
                    else if (isConnecting) {
                        ToastUtils.showLong("只能连接一个设备");
                    }
                    else {
                        if (devices.size() != 0) {
                            deviceScanBean = devices.get(position);
                            if (deviceScanBean != null && deviceScanBean.getBluetoothDevice() != null) {
                                CXBlueTooth.getInstance().stopDiscovery();
                                // isConnecting is set before connect is called, so a second tap
                                // during the attempt is refused.
                                isConnecting = true;
                                CXBlueTooth.getInstance().disconnect();
                                CXBlueTooth.getInstance().connect(deviceScanBean.getBluetoothDevice());
                                clickDeviceScanBean = deviceScanBean;
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }
            });

        }

        /**
         * Matches rows by MAC address. A null argument removes nothing, and the list is still
         * refreshed.
         */
        public void removeDevice(DeviceScanBean deviceScanBean) {
            for (int i = 0; i < devices.size(); i++) {
                if (deviceScanBean != null && devices.get(i) != null && deviceScanBean.getMacAddress().equals(devices.get(i).getMacAddress())) {
                    devices.remove(i);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        /**
         * Replaces the content with a copy of the given list. Later changes to the caller's list
         * do not show until the next call.
         */
        public void setDevices(ArrayList<DeviceScanBean> devices) {
            this.devices.clear();
            this.devices.addAll(devices);
            notifyDataSetChanged();
        }

        /**
         * tvName looks up R.id.tv_content inside the item layout, which is separate from the
         * activity's own tvContent.
         */
        class DeviceViewHolder extends RecyclerView.ViewHolder {

            public TextView tvName;
            public TextView tvAddress;
            public RelativeLayout rlItem;
            public ImageView ivTag;
            public ImageView imgLoading;
            public View viewShort;
            public View viewLong;

            DeviceViewHolder(View itemView) {
                super(itemView);
                rlItem = itemView.findViewById(R.id.rl_recycleview_item);
                tvName = itemView.findViewById(R.id.tv_content);
                tvAddress = itemView.findViewById(R.id.tv_address);
                ivTag = itemView.findViewById(R.id.iv_tag);
                imgLoading = itemView.findViewById(R.id.img_loading);
                viewShort = itemView.findViewById(R.id.view_short);
                viewLong = itemView.findViewById(R.id.view_long);
            }
        }
    }

}
