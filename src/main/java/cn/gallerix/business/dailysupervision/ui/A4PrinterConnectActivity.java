/*
 * Lists nearby and paired Bluetooth devices and connects to the one the user taps, but only if its
 * name contains "MHT-". It connects through the PrintfManager instance and shows the connected
 * printer with a disconnect button. initView binds the views and sets context, which initData then
 * needs. initData builds the paired list, attaches the adapter and starts discovery when nothing
 * is connected. The broadcast receiver appends each newly found named device to the list the
 * adapter shares. A row tap stops discovery and asks the manager to connect, and the manager's
 * listeners update the header and close the waiting dialog. onDestroy stops discovery and detaches
 * both listeners.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.A4DeviceBean;
import cn.gallerix.business.dailysupervision.printer.PrinterInfo;
import cn.gallerix.business.dailysupervision.printer.PrintfManager;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 连接A4打印机Activity
 */
@Route(path = "/dailysupervision/A4PrinterConnectActivity")
public class A4PrinterConnectActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout layConnectdevice;
    private TextView tvUnconTip;
    private RelativeLayout rlConnectdevicename;
    private TextView tvContent;
    private LinearLayout layOtherconnectdevice;
    private RecyclerView recyclerview;
    private TextView tvNone;
    private Button btnDisconnet;

    /**
     * Request code for the enable-Bluetooth intent, also matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    private String type;
    private String tagName;
    private boolean isConnecting = false;
    private boolean isConnect = false;
    /**
     * Assigned in initView; initData passes it to getInstance and to the adapter.
     */
    private Context context;
    /**
     * 未连接设备的列表
     */
    private AbstractList<A4DeviceBean> bluetoothDeviceArrayList;
    private BluetoothAdapter mBluetoothAdapter = null;
    private DeviceAdapter mAdapter;
    private PrintfManager printfManager;
    private PrintfManager.ConnectionListener bluetoothChangLister;
    private String TAG = "PrintfBlueListActivity";
    private View root;
    /**
     * Paired devices, built once in initData and put back at the head of the list on every scan.
     */
    private List<A4DeviceBean> alreadyBlueList;


    private void initBlueListener() {
        //蓝牙连接后显示设备名称和地址
        bluetoothChangLister = new PrintfManager.ConnectionListener() {
            @Override
            public void onConnected(String name, String deviceAddress) {
                tvContent.setText(name + "\r\n" + deviceAddress);

            }

        };

        // The manager holds one success listener, and onDestroy clears it with null; it closes the
        // waiting dialog opened by a row tap.
        printfManager.setConnectSuccessListener(new PrintfManager.ConnectSuccessListener() {
            @Override
            public void onConnectSuccess() {
                ToastUtils.showShort("连接成功");
                hideWaitingDialog();
            }
        });
        // This assignment is the one added to the manager below; on connect it reveals the
        // connected-device row, restyles the disconnect button and shows the name and address.
        bluetoothChangLister = new PrintfManager.ConnectionListener() {
            @Override
            public void onConnected(String name, String deviceAddress) {
                rlConnectdevicename.setVisibility(View.VISIBLE);
                btnDisconnet.setBackground(ContextCompat.getDrawable(A4PrinterConnectActivity.this, R.drawable.bg_setting_check));
                tvContent.setText(name + "\r\n" + deviceAddress);
            }

        };
        printfManager.addConnectionListener(bluetoothChangLister);
    }

    /**
     * 蓝牙设备列表的adapter
     */
    public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
        /**
         * The same list object as bluetoothDeviceArrayList, so the activity's notifyDataSetChanged
         * calls refresh these rows after it changes the list.
         */
        private List<A4DeviceBean> devices;
        private Context context;

        public DeviceAdapter(Context context, List<A4DeviceBean> devices) {
            this.context = context;
            this.devices = devices;
        }

        class DeviceViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout itemLayout;
            public TextView tvContent;
            public TextView tvAddress;
            public ImageView ivTag;
            public View viewShort;
            public View viewLong;

            DeviceViewHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.rl_recycleview_item);
                tvContent = view.findViewById(R.id.tv_content);
                tvAddress = view.findViewById(R.id.tv_address);
                ivTag = view.findViewById(R.id.iv_tag);
                ImageView imgLoading = view.findViewById(R.id.img_loading);
                viewShort = view.findViewById(R.id.view_short);
                viewLong = view.findViewById(R.id.view_long);
            }
        }

        private void logMessage(String message) {
            Log.e(TAG, message);
        }

        @Override
        public void onBindViewHolder(final DeviceViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            logMessage("onBindViewHolder");
            // A named device shows its name followed by getRssi; an unnamed one shows the fallback
            // text.
            if (!TextUtils.isEmpty(devices.get(position).getDeviceName())) {
                holder.tvContent.setText(devices.get(position).getDeviceName() + devices.get(position).getRssi());
            } else {
                holder.tvContent.setText("未知设备");
            }
            holder.tvAddress.setText(devices.get(position).getMacAddress());

            // Same "MHT-" name test as the click handler, so the tag marks exactly the rows that
            // can be connected.
            if (!TextUtils.isEmpty(devices.get(position).getDeviceName()) && devices.get(position).getDeviceName().contains("MHT-")) {
                holder.ivTag.setVisibility(View.VISIBLE);
            } else {
                holder.ivTag.setVisibility(View.GONE);
            }
            // The last row gets the long divider and every other row the short one.
            if (position == devices.size() - 1) {
                holder.viewShort.setVisibility(View.GONE);
                holder.viewLong.setVisibility(View.VISIBLE);
            } else {
                holder.viewShort.setVisibility(View.VISIBLE);
                holder.viewLong.setVisibility(View.GONE);
            }
//      绑定打印机 点击事件
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(devices.get(position).getDeviceName()) && devices.get(position).getDeviceName().contains("MHT-")) {
                        // Discovery is cancelled before connecting, as Android advises, because an
                        // active scan slows connection attempts.
                        stopSearchBlue();
                        showWaitingDialog("开始连接");
                        try {

                            // The receiver builds entries with 0 as the second constructor
                            // argument and paired ones with 1. A zero getRssi re-resolves the
                            // device from its MAC address; otherwise the stored BluetoothDevice is
                            // passed.
                            if (devices.get(position).getRssi() == 0) {
                                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(devices.get(position).getMacAddress());
                                printfManager.connectDevice(device);
                            } else {
                                printfManager.connectDevice(devices.get(position).getBluetoothDevice());

                            }
                        } catch (Exception e) {
                            // Failures thrown here close the dialog and show a toast; a success is
                            // reported later through the success listener.
                            e.printStackTrace();
                            hideWaitingDialog();
                            ToastUtils.showShort("连接失败");
                        }
                    } else {
                        ToastUtils.showShort("不是A4打印机");
                    }
                }
            });
        }


        @Override
        public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.connectdevice_recycleview_item, parent, false));
        }


        @Override
        public int getItemCount() {
            return devices.size();
        }
    }

    /**
     * Returns true, meaning skip, for a null device or a MAC address already in the list; the
     * search is a linear scan.
     */
    private boolean judge(BluetoothDevice device, List<A4DeviceBean> arrayList) {
        if (device == null)
            return true;
        for (int i = 0; i < arrayList.size(); i++) {
            LogUtils.iTag(arrayList.get(i).getMacAddress() + "->" + arrayList.get(i).getMacAddress(), arrayList.get(i).getMacAddress().equals(device.getAddress()));

            if (arrayList.get(i).getMacAddress().equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                // 从Intent中获取BluetoothDevice对象
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Unnamed devices are dropped, the same rule applied to paired devices.
                if (TextUtils.isEmpty(device.getName()))
                    return;
                if (judge(device, bluetoothDeviceArrayList))
                    return;
                // New devices are appended after the paired entries, and the adapter is notified
                // below.
                bluetoothDeviceArrayList.add(new A4DeviceBean(device, 0));

                //判空
                if (bluetoothDeviceArrayList.size() > 0) {
                    tvNone.setVisibility(View.GONE);
                } else {
                    tvNone.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                // When discovery is finished
                // 当扫描停止
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // When discovery ends, the receiver is unregistered and discovery is cancelled.
                stopSearchBlue();
            }
            // Runs for every broadcast received, so the first found device already closes the
            // scanning dialog while discovery goes on.
            hideWaitingDialog();
        }
    };
    /**
     * Set by the overridden registerReceiver and cleared by unregisterReceiver, so stopSearchBlue
     * unregisters only while registered.
     */
    private boolean isRegister;

    /**
     * Resets the list to the paired devices and registers the receiver, then either starts
     * discovery or asks to enable Bluetooth; onActivityResult handles the reply.
     */
    private void starSearchBlue() {
        showWaitingDialog("正在扫描设备");
        bluetoothDeviceArrayList.clear();
        // Notifying after clear and before addAll makes the adapter drop the old rows before the
        // paired ones return.
        mAdapter.notifyDataSetChanged();
        bluetoothDeviceArrayList.addAll(alreadyBlueList);
        LogUtils.iTag("List", bluetoothDeviceArrayList.size());

        IntentFilter intent = new IntentFilter();

        intent.addAction(BluetoothDevice.ACTION_FOUND);
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mReceiver, intent);
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.startDiscovery();// 开始扫描
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);//请求开启蓝牙
        }
    }

    /**
     * Can run more than once: unregistering is gated by isRegister with exceptions caught, and
     * cancelDiscovery runs whenever an adapter exists.
     */
    private void stopSearchBlue() {
        hideWaitingDialog();
        if (mReceiver != null && isRegister) {
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != mBluetoothAdapter) {
            mBluetoothAdapter.cancelDiscovery();

        }
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // Requires an extras bundle; the preview screen passes "1" here.
        type = bundle.getString("Type");
        printfManager = PrintfManager.getInstance(context);
        bluetoothDeviceArrayList = new ArrayList<>();
        alreadyBlueList = new ArrayList<>();
        // getDefaultAdapter returns null on hardware without Bluetooth, and the next line uses it
        // directly, so this screen assumes an adapter exists.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        //已配对的设备
        Set<BluetoothDevice> paired = mBluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : paired) {
            if (!TextUtils.isEmpty(device.getName())){
                if (!judge(device, bluetoothDeviceArrayList)) {
                    alreadyBlueList.add(new A4DeviceBean(device, 1));
                }
            }
        }
        bluetoothDeviceArrayList.addAll(alreadyBlueList);
        if (bluetoothDeviceArrayList.size() > 0) {
            tvNone.setVisibility(View.GONE);
        } else {
            tvNone.setVisibility(View.VISIBLE);
        }
        mAdapter = new DeviceAdapter(context, bluetoothDeviceArrayList);
        recyclerview.setAdapter(mAdapter);
        // Discovery starts only when nothing is connected; otherwise the header shows the saved
        // printer name and address from PrinterInfo.
        if (!printfManager.isConnected())
            starSearchBlue();
        if (printfManager.isConnected()) {
            rlConnectdevicename.setVisibility(View.VISIBLE);
            btnDisconnet.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_setting_check));
            tvContent.setText(PrinterInfo.getName(context) + "\r\n" + PrinterInfo.getAddress(context));
        }
        // Listeners are registered last, once printfManager has been obtained above.
        initBlueListener();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_bluetooth_connect;
    }

    @Override
    protected void initView() {
        setTitle("连接打印机");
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
        context = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(layoutManager);
        btnDisconnet.setOnClickListener(this);
        // The refresh icon starts a new scan, which first resets the list to the paired devices.
        rightBaseBtn1Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starSearchBlue();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // 当请求打开设备的蓝牙的时候
                if (resultCode == Activity.RESULT_OK) {
                    // 当蓝牙打开后，开始扫描
                    mBluetoothAdapter.startDiscovery();// 开始扫描
                } else {
                    stopSearchBlue();
                }
        }

    }

    //事件监听
    @Override
    public void onClick(View v) {
        if (v == btnDisconnet) {
            // Disconnects only when the manager reports a connection; the text argument goes to
            // the manager as is.
            if (printfManager.isConnected())
                printfManager.disconnect("断开连接");

        }
    }


    /**
     * Removes this screen's listeners from the shared PrintfManager so later connection events no
     * longer touch this activity's views.
     */
    @Override
    protected void onDestroy() {
        // Discovery and the receiver are stopped before the manager's listeners are detached.
        stopSearchBlue();
        printfManager.removeConnectionListener(bluetoothChangLister);
        printfManager.setConnectSuccessListener(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // Reuses the enable-Bluetooth code and reads only the first result; a grant
                // restarts the scan.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    starSearchBlue();
                } else {
                    ToastUtils.showShort("蓝牙权限未开启,请手动开启");
                }

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Tracked through these overrides so that stopSearchBlue knows whether mReceiver is still
        // registered.
        isRegister = true;
        return super.registerReceiver(receiver, filter);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        super.unregisterReceiver(receiver);
        // Cleared only after super returns, so an unregister that throws leaves the flag set.
        isRegister = false;
    }
}
