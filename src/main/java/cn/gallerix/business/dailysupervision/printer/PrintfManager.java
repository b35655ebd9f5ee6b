/*
 * Keeps one shared Bluetooth printer connection and prints bitmaps over it. connectDevice or
 * connectSavedPrinter closes any current PrinterInstance, creates a new one that reports to
 * handler, and opens it. Handler message codes 101, 102 and 103 set or clear the connected flag,
 * and each one reaches the registered listeners. print runs on a pool thread and checks connected
 * when it runs. It then scales the bitmap, dithers it to black and white and packs it into row
 * bytes, which are sent through the current instance. printerInstance and connected are written
 * from pool threads and from the handler thread.
 */
package cn.gallerix.business.dailysupervision.printer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;

import cn.gallerix.core.base.app.BaseApplication;

import com.android.print.sdk.PrinterInstance;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PrintfManager {
    /**
     * Set once, by the first getInstance call, to the application context.
     */
    protected Context context;
    /**
     * Replaced on each connect and set to null by disconnect; printBitmap fails into its catch
     * block while this is null.
     */
    protected PrinterInstance printerInstance;
    protected List<ConnectionListener> connectionListeners = new ArrayList<>();
    private boolean connected = false;

    /**
     * The instance is built when InstanceHolder is first used, which is the first getInstance
     * call; JVM class initialisation runs this once.
     */
    static class InstanceHolder {
        private static PrintfManager instance = new PrintfManager();
    }

    /**
     * 图片转byte
     *
     * @param bit    bitMap对象
     * @param offest 偏移量
     */
    public static byte[] bitmapToBytes(Bitmap bit, int offest) {
        // wb is w / 8, so the last w % 8 columns are dropped. Each row takes wb2 + 4 bytes: a
        // start byte, a count, the offset padding, wb data bytes and two end bytes. Example: w =
        // 384 and offset 0 give 48 data bytes and 52 bytes per row.
        int w = bit.getWidth(), h = bit.getHeight(), wb = w / 8, wb2 = wb + offest;
        byte[] bytes = new byte[(wb2 + 4) * h], px = new byte[wb];
        int[] b = new int[8];
        for (int i = 0, n = 0; i < h; i++) {
            for (int x = 0; x < wb; x++) {
                for (int j = 0; j < 8; j++) {
                    int pix = bit.getPixel(x * 8 + j, i);
                    int gray = (int) (((pix & 0xff0000) >> 16) * 0.299 + ((pix & 0xff00) >> 8) * 0.587 + (pix & 0xff) * 0.114);
                    // A pixel whose weighted luma is 128 or less sets its bit, so dark pixels give
                    // 1 bits.
                    b[j] = gray <= 128 ? 1 : 0;
                }
                // The leftmost of the eight pixels becomes the top bit; a dark pixel followed by
                // seven light ones packs to 128.
                px[x] = (byte) (b[0] * 128 + b[1] * 64 + b[2] * 32 + b[3] * 16 + b[4] * 8 + b[5] * 4 + b[6] * 2 + b[7]);
            }
            // Both branches write 0x16, so every row starts with the same byte.
            if (0 != i)
                bytes[n++] = 0x16;
            else
                bytes[n++] = 0x16;
            // The count is wb2 cast to a byte, so it wraps when the width in bytes plus offset is
            // above 255.
            bytes[n++] = (byte) wb2;
            // offset zero bytes go before the pixel data in each row.
            for (int j = 0; j < offest; j++)
                bytes[n++] = 0;
            for (int k = 0; k < wb; k++)
                bytes[n++] = px[k];
            bytes[n++] = 0x15;
            bytes[n++] = 1;
        }
        return bytes;
    }

    /**
     * Turns the bitmap into pure black and white with serpentine error diffusion. A gray value
     * above the gray threshold becomes white (-1, ARGB 0xFFFFFFFF); any other value becomes black
     * (0xFF000000).
     */
    private static Bitmap ditherBitmap(Bitmap bitmap, int gray) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), whole = w * h;
        int[] pix = new int[whole];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] grays = new int[whole];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index = w * y + x;
                int p = pix[index];
                grays[index] = (int) (((0xff0000 & p) >> 16) * 0.299 + ((0xff00 & p) >> 8) * 0.587 + (p & 0xff) * 0.114);
            }
        }
        // 误差扩散：奇数行从右往左，偶数行从左往右
        for (int y = 0; y < h; y++) {
            if (y % 2 == 1) {
                int last = w - 1;
                for (int x = last; x >= 0; x--) {
                    int index = w * y + x;
                    // grays holds each pixel's luma plus any error already pushed onto it.
                    // Choosing white subtracts 255, so the error can be negative and makes later
                    // pixels darker. Example: 200 becomes white with error -55; the next pixel in
                    // the row gets -55*3/8 = -20, the pixel below gets -20, and the diagonal gets
                    // -55/4 = -13.
                    int error = grays[index];
                    if (error > gray) {
                        pix[index] = -1;
                        error -= 255;
                    } else {
                        pix[index] = -16777216;
                    }
                    // Edges get reduced diffusion: in the first column only the pixel below gets
                    // 3/8, in the last row only the next pixel in the row gets 3/8, and the last
                    // pixel of the last row diffuses nothing.
                    if (x > 0 && y < h - 1) {
                        int diffusion = error * 3 / 8;
                        grays[index - 1] += diffusion;
                        int below = (y + 1) * w + x;
                        grays[below] += diffusion;
                        // below - 1 is the diagonal neighbour in the direction this odd row
                        // travels, which is right to left.
                        grays[below - 1] += error / 4;
                    } else if (x == 0 && y < h - 1) {
                        grays[(y + 1) * w + x] += error * 3 / 8;
                    } else if (x > 0 && y == h - 1) {
                        grays[index - 1] += error * 3 / 8;
                    }
                }
            } else {
                for (int x = 0; x < w; x++) {
                    int index = w * y + x;
                    int error = grays[index];
                    if (error > gray) {
                        pix[index] = -1;
                        error -= 255;
                    } else {
                        pix[index] = -16777216;
                    }
                    int last = w - 1;
                    // Even rows mirror the odd-row case: the neighbour ahead is index + 1 and the
                    // diagonal is below + 1.
                    if (x < last && y < h - 1) {
                        int diffusion = error * 3 / 8;
                        grays[index + 1] += diffusion;
                        int below = (y + 1) * w + x;
                        grays[below] += diffusion;
                        grays[below + 1] += error / 4;
                    } else if (x == last && y < h - 1) {
                        grays[(y + 1) * w + x] += error * 3 / 8;
                    } else if (x < last && y == h - 1) {
                        grays[index + 1] += error * 3 / 8;
                    }
                }
            }
        }
        // The pixels are only pure black or pure white, and RGB_565 represents both exactly.
        Bitmap mEffectiveBmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mEffectiveBmp.setPixels(pix, 0, w, 0, 0, w, h);
        return mEffectiveBmp;
    }

    /**
     * Later calls ignore their context argument. Storing the application context keeps the
     * singleton from holding a passed Activity.
     */
    public static PrintfManager getInstance(Context context) {
        if (InstanceHolder.instance.context == null) {
            InstanceHolder.instance.context = context.getApplicationContext();
        }
        return InstanceHolder.instance;
    }

    private PrintfManager() {
    }

    /**
     * 打印
     *
     * @param width  缩放后的宽度
     * @param height 缩放后的高度
     * @param bitmap 要打印的图片
     * @return 是否打印成功
     */
    private boolean printBitmap(int width, int height, Bitmap bitmap) {
        try {
            byte[] bytes = bitmapToBytes(ditherBitmap(scaleBitmap(width, height, bitmap), 128), 0);
            // A fixed three-byte sequence is sent after the image rows, then three newline bytes.
            byte[] buffer = new byte[]{0x10, 0x21, 0x7};
            printerInstance.sendByteData(bytes);
            printerInstance.sendByteData(buffer);
            printerInstance.sendByteData("\n\n\n".getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("打印出错，请检查打印机是否断开");
            return false;
        }
        return true;
    }

    /**
     * Scales x and y independently, so the aspect ratio is not kept. Example: 200x100 scaled to
     * 384x192 uses a factor of 1.92 on both axes. The final true turns on bitmap filtering.
     */
    public Bitmap scaleBitmap(float width, float height, Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale(width / w, height / h);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public interface ConnectionListener {
        void onConnected(String name, String address);
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice for each message.
     */
    public void addConnectionListener(ConnectionListener connectionListener) {
        connectionListeners.add(connectionListener);
    }

    public void openConnection() {
        if (printerInstance != null) {
            printerInstance.openConnection();
        }
    }

    public void setPrinterInstance(PrinterInstance printerInstance) {
        this.printerInstance = printerInstance;
    }

    /**
     * Needs both a saved name and a saved address. It then looks for the saved address among the
     * bonded devices and reconnects to it; if none matches, nothing changes. Unlike connectDevice,
     * it runs on the calling thread.
     */
    public void connectSavedPrinter() {
        if (PrinterInfo.getName(context) == null) {
            return;
        }
        String address = PrinterInfo.getAddress(context);
        if (address == null) return;
        Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        for (BluetoothDevice device : devices) {
            if (device.getAddress().equals(address)) {
                if (printerInstance != null) {
                    printerInstance.closeConnection();
                }
                setPrinterInstance(new PrinterInstance(context, device, handler));
                openConnection();
                return;
            }
        }
    }

    public interface ConnectSuccessListener {
        void onConnectSuccess();
    }

    /**
     * One slot, replaced by each setConnectSuccessListener call, and invoked only for message 101.
     */
    private ConnectSuccessListener connectSuccessListener;

    /**
     * Closing runs on a pool thread, so the handler thread that calls this for codes 102 and 103
     * is not blocked by closeConnection.
     */
    public void disconnect(final String message) {
        BaseApplication.getInstance().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                connected = false;
                if (printerInstance != null) {
                    printerInstance.closeConnection();
                    printerInstance = null;
                }
                ToastUtils.showShort(message);
            }
        });


    }

    public boolean isConnected() {
        return connected;
    }

    private volatile boolean busy;

    public void setConnectSuccessListener(PrintfManager.ConnectSuccessListener connectSuccessListener) {
        this.connectSuccessListener = connectSuccessListener;
    }

    public void connectDevice(final BluetoothDevice device) {
        BaseApplication.getInstance().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.iTag("BlueTooth", device.getName());
                // The old connection is closed before the new instance replaces it, so at most one
                // instance stays open here.
                if (printerInstance != null) {
                    printerInstance.closeConnection();
                }
                setPrinterInstance(new PrinterInstance(context, device, handler));
                // The device is saved before the connection is opened, so the handler that reports
                // success or failure reads its name and address.
                PrinterInfo.saveDevice(context, device);
                openConnection();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // name and address stay empty unless the code is 101, yet every listener is still
            // called. So listeners also receive "" and "" for failures, disconnects and unknown
            // codes.
            String name = "", address = "";
            switch (msg.what) {
                // 连接失败
                case 102:
                    disconnect("打印接连接失败");
                    break;
                // 连接成功
                case 101:
                    connected = true;
                    ToastUtils.showShort("打印机连接成功");
                    // These values were saved by connectDevice before it opened the connection.
                    name = PrinterInfo.getName(context);
                    address = PrinterInfo.getAddress(context);
                    if (connectSuccessListener != null) {
                        connectSuccessListener.onConnectSuccess();
                    }
                    break;
                // 连接断开
                case 103:
                    disconnect("打印机已断开");
                    break;
            }
            for (ConnectionListener connectionlistener : connectionListeners) {
                if (connectionlistener != null) connectionlistener.onConnected(name, address);
            }

            busy = false;
        }
    };

    /**
     * @param width    打印宽度
     * @param height   打印高度
     * @param printBmp 要打印的图片
     * @param context  context
     */
    public void print(final int width, final int height, final Bitmap printBmp, final Activity context) {
        BaseApplication.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                if (isConnected()) {
                    // 打印
                    printBitmap(width, height, printBmp);
                } else {
                    ToastUtils.showShort("请先连接打印机");
                }

            }
        });

    }

    /**
     * Null is ignored. List.remove removes only the first matching entry, so a listener added
     * twice stays once.
     */
    public void removeConnectionListener(ConnectionListener connectionListener) {
        if (connectionListener == null) return;
        if (connectionListeners.contains(connectionListener)) {
            connectionListeners.remove(connectionListener);
        }
    }
}
