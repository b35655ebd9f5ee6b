/*
 * Keeps one shared object per discovered printer and runs discovery on a background thread.
 * startDiscovery starts a HandlerThread and feeds DeviceDiscovery results to DiscoveryHandler.
 * Each found-device message goes through createInstance, which looks up or builds the printer
 * object and passes it to the listener. The finish message hands the result to the listener and
 * clears the thread, so a new discovery can start. A printer's identity is an MD5 hex key of its
 * model name and identifier, used by the cache, equals and hashCode.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

import jp.co.fenrovex.android.print.ij.engine.DeviceDiscovery;
import jp.co.fenrovex.android.print.ij.engine.ValueConverter;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import jp.co.fenrovex.bsd.ad.sdk.cs.print.PrintProviderImpl;
import jp.co.fenrovex.bsd.ad.sdk.print.PrintProviders;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfoFetcher;
import printlib.core.device.model.inkjet.common.extended.info.DetailInfoParser;
import printlib.core.device.model.inkjet.common.extended.info.DetailedDeviceInfo;

/**
 * キヤノン製のプリンターとの通信や以降などの点に関係する機能を総合的に提供するクラス。
 */
public abstract class CanonPrintDeviceBase {
    /**
     * メソッドの呼び出し結果。
     */
    public enum ControlResult {
        /** 正常にメソッドの処理が終了 */
        Succeeded,
        /** 指定された Command が実行できなかった */
        Failed
    }
    /**
     * プリンターの挙動を制御する Command。
     */
    public enum ControlCommand {
        /** プリンターの電源をOFF */
        PowerOff,
        /** プリンターをリセット */
        Reset
    }

    /**
     * Discovery 用のスレッドとその排他用オブジェクト。
     */
    private static HandlerThread discoveryThread = null;
    /**
     * Guards discoveryThread. A non-null thread means a discovery is running; DiscoveryHandler
     * sets it back to null when it handles the finish message.
     */
    private static final Object discoveryLock = new Object();

    /**
     * プリンターの情報
     */
    protected Context context;
    /**
     * Replaced on a cache hit only in its address field; getKey, getName and the paper-size
     * lookups all read it.
     */
    protected DeviceInfo printerInfo;
    /**
     * Set to true only in createInstance, for devices whose detailed information was fetched. It
     * stays false otherwise, and isSupported then stops isJobSupported, getPaperDimensions and
     * applyDeviceSettings early.
     */
    private boolean supported;

    static {
        // Runs once, when the class loads. A missing native library is swallowed so the class
        // still initializes, and the parser and provider are registered before any createInstance
        // call.
        try {
            System.loadLibrary("sdk-core");
        } catch (UnsatisfiedLinkError e) {
            // No native engine in this build (JVM/Robolectric): the engine classes in stubs/ are plain Java.
        }
        // Must come before DeviceInfoFetcher.fetch in createInstance, which is expected to produce
        // DetailedDeviceInfo through this parser.
        DeviceInfoFetcher.registerParser(DetailInfoParser.getInstance());
        PrintProviders.setProvider(new PrintProviderImpl());
    }

    /**
     * インスタンス生成。
     */
    protected CanonPrintDeviceBase(Context context, DeviceInfo printerInfo) {
        this.context = context;
        this.printerInfo = printerInfo;
    }

    /**
     * インスタンスのキャッシュ。
     * key はプリンターのモデル名と識別子から生成している。
     */
    private static final Hashtable instanceCache = new Hashtable();

    /**
     * instanceCache 内のキーを生成する。
     * @param info インスタンスを生成したい機器の情報。
     * @return キーとなる MD5 のハッシュ。
     */
    private static String computeKey(DeviceInfo info) {
        // Same recipe as getKey: model "M" and identifier "I" give "M_I", which is hashed to 16
        // bytes and then 32 lowercase hex characters.
        String source = info.modelName + "_" + info.identifier;
        String result = null;
        byte[] digest;
        MessageDigest md;

        StringBuilder hexed = new StringBuilder();

        try {
            md = MessageDigest.getInstance("MD5");
        }
        catch(NoSuchAlgorithmException e) {
            return null;
        }
        md.update(source.getBytes());
        digest = md.digest();
        for(byte b : digest) {
            // The mask turns the signed byte into 0..255 before formatting. For example -1 becomes
            // 255, which prints as "ff", and 10 prints zero-padded as "0a".
            hexed.append(String.format("%1$02x", b & 0xFF));
        }
        result = hexed.toString();
        return result;
    }

    /**
     * instanceCache 内にキャッシュがある <code>CanonPrintDevice</code> を取得するか、
     * キャッシュがない場合は新しくインスタンスを作成して返す。
     * @param info インスタンスを作る元となるデバイスの情報。
     * @return 生成したインスタンス。
     */
    private static CanonPrintDeviceBase createInstance(Context context, DeviceInfo info) {
        String key;
        CanonPrintDeviceBase device;

        // A null context throws. info must also be non-null, because computeKey reads its fields.
        if (context == null)
            throw new IllegalArgumentException();

        key = computeKey(info);

        // Lookup and insert share one lock on instanceCache, so a key is checked and stored as one
        // step.
        synchronized(instanceCache) {
            if(instanceCache.containsKey(key)) {
                device = (CanonPrintDeviceBase)instanceCache.get(key);
                // On a cache hit the same object is returned again. Its context is replaced and
                // its address is refreshed from the new discovery; its other detail is kept.
                device.context = context;
                device.printerInfo.address = info.address;
            }
            else {
                // Only device type 0 gets detailed information fetched; other types always get an
                // unsupported object.
                if (info.getDeviceType() == 0) {
                    DeviceInfo detailedInfo = DeviceInfoFetcher.fetch(info);
                    // Retrieve detailed information.
                    if(detailedInfo instanceof DetailedDeviceInfo) {
                        new StringBuilder("Succeed in getting and parsing ").append(info.modelName);
                        // Model info and capabilities are loaded before construction, so the new
                        // device starts with them filled in.
                        detailedInfo.loadModelInfo();
                        detailedInfo.loadCapabilities();
                        device = new CanonPrintDevice(context, detailedInfo);
                        device.supported = true;
                        // Only supported devices are cached, under the key from the detailed info.
                        // Unsupported ones are built anew on every discovery.
                        instanceCache.put(device.getKey(), device);
                    }
                    else {
                        // Create a dummy object for unsupported devices.
                        new StringBuilder("Unsupported printer: ").append(info.modelName);
                        device = new CanonPrintDevice(context, info);
                    }
                }
                else {
                    device = new CanonPrintDevice(context, info);
                }
            }
        }

        return device;
    }

    /**
     * Returns false for a null argument or while a discovery is already running; otherwise it
     * returns true after starting discovery. Callbacks run on the new discovery thread, not on the
     * caller's.
     */
    public static boolean startDiscovery(Context context, DeviceDiscoveryCallback listener) {
        if(context == null || listener == null) {
            return false;
        }

        synchronized(discoveryLock) {
            Looper looper;

            if(discoveryThread != null) {
                return false;
            }

            // Create a maintenance thread.
            discoveryThread = new HandlerThread("CanonDeviceDiscovery");
            discoveryThread.start();

            // Create a message handler.
            looper = null;
            // The handler must be bound to the discovery thread's looper, so it needs a non-null
            // looper first.
            while(looper == null) {
                looper = discoveryThread.getLooper();
            }
            final Handler h = new DiscoveryHandler(context, looper, listener);

            // Run discovery.
            DeviceDiscovery.start(context, new DiscoveryMessenger(h));
        }

        return true;
    }

    /**
     * Always returns true. discoveryThread is cleared only when DiscoveryHandler handles the
     * finish message, not here.
     */
    public static boolean stopDiscovery()
    {
        boolean result = true;
        DeviceDiscovery.stop();
        return result;
    }

    /**
     * メッセージハンドラ。
     */
    private static final class DiscoveryHandler extends Handler {
        private final DeviceDiscoveryCallback listener;
        private final Context context;

        public DiscoveryHandler(Context context, Looper looper, DeviceDiscoveryCallback listener) {
            super(looper);
            this.context = context;
            this.listener = listener;
        }

        @Override
        public final void handleMessage(Message msg) {
            CanonPrintDeviceBase discovered;

            if(listener == null) {
                return;
            }
            // Message code 0 carries a DeviceInfo for a found printer; code 1 carries the Boolean
            // result of the whole discovery.
            switch(msg.what) {
            case 0:
                // Found device information is sent as msg.obj.
                discovered = CanonPrintDeviceBase.createInstance(context, (DeviceInfo) msg.obj);
                new StringBuilder("#createInstance: ").append(discovered.getName()).append(" = succeeded");
                // The listener may get the same cached object it received in an earlier discovery.
                listener.onCreated(discovered);
                break;
            case 1:
                // Boolean value of discovery result is stored to msg.obj.
                Boolean result = (Boolean)msg.obj;
                // Pending found and finish messages are dropped, so onCreated is not called after
                // onFinished.
                removeMessages(0);
                removeMessages(1);
                listener.onFinished(result.booleanValue());

                // Clearing the thread under the lock allows the next startDiscovery. quit stops
                // the looper once this message returns.
                synchronized(discoveryLock) {
                    discoveryThread.quit();
                    discoveryThread = null;
                }
                break;
            }
        }
    };

    /**
     * このインスタンスが表すプリンターと <code>obj</code> のプリンターのアイデンティティーの判定。
     * @return アイデンティティーが認められれば <code>true</code>、そうでなければ <code>false</code>
     */
    @Override
    public boolean equals(Object obj) {
        // Only CanonPrintDevice objects can be equal. Two of them match when their MD5 keys match,
        // that is, same model name and identifier, whatever their address.
        if(obj instanceof CanonPrintDevice) {
            final String key = getKey();
            final String otherKey = ((CanonPrintDevice)obj).getKey();
            return key != null && otherKey != null && key.equals(otherKey);
        }

        return false;
    }

    /**
     * Same hashing as computeKey, applied to this device's own printerInfo.
     */
    public String getKey() {
        // Handle identifier of the instance as hashCode.
        String modelName = printerInfo.modelName;
        String key = modelName + "_" + printerInfo.identifier;
        String result = null;
        byte[] digest;
        MessageDigest md;

        StringBuilder hexed = new StringBuilder();

        try {
            md = MessageDigest.getInstance("MD5");
        }
        catch(NoSuchAlgorithmException e) {
            return null;
        }
        md.update(key.getBytes());
        digest = md.digest();
        for(byte b : digest) {
            hexed.append(String.format("%1$02x", b & 0xFF));
        }
        result = hexed.toString();
        return result;
    }

    public String getIdentifier() {
        if (printerInfo != null) {
            return printerInfo.identifier;
        }

        return "";
    }

    @Override
    public int hashCode() {
        // Built from the same key as equals, so equal devices get equal hash codes.
        return Objects.hash(getKey());
    }

    public abstract boolean startJob(CanonPrintJob job);
    public abstract boolean startJobWithCallback(CanonPrintJob job, PrintJobListener callback);
    public abstract boolean requestStatus(StatusListener callback);
    public abstract Hashtable getSettings();

    /**
     * Whether this printer can print the job as configured: the printer is supported and every
     * setting it offers holds, in the job, one of the offered values.
     */
    public boolean isJobSupported(CanonPrintJob job) {
        // Every offered setting must contain the job's value. An unset configuration reads as
        // 0xFFFF, so PaperSize offered as [a, b] but never set on the job fails the check.
        // getSettings is expected to map Configuration keys to Lists.
        if (job == null || !isSupported())
            return false;
        final Hashtable settings = getSettings();
        for (Object key : settings.keySet()) {
            final List offered = (List) settings.get(key);
            if (!offered.contains(job.getConfiguration((CanonPrintJob.Configuration) key)))
                return false;
        }
        return true;
    }

    public Point getPaperDimensions(int paperSize, int mediaOption) {
        if(!isSupported())
            return new Point(0, 0);

        // The SDK paper code is converted to a CLSS id, and the first list entry with that id is
        // used.
        final int ps = ValueConverter.toClssPaperSize(paperSize);
        final List<CLSSPaperSizeInfo> list = printerInfo.getPaperSizes();
        Point p = new Point(0, 0);

        for(CLSSPaperSizeInfo s : list) {
            if(s.papersizeID == ps) {
                // mediaOption 2 picks the borderless print area; any other value picks the
                // bordered one. With no matching size the result stays (0, 0).
                if(mediaOption == 2) {
                    p.x = s.borderlessprintWidth;
                    p.y = s.borderlessprintLength;
                }
                else {
                    p.x = s.borderprintWidth;
                    p.y = s.borderprintLength;
                }
                break;
            }
        }
        return p;
    }
    public String getName() {
        String name = "";
        if (printerInfo != null) {
            name = printerInfo.modelName;
        }
        return name;
    }
    public boolean isSupported() {
        return supported;
    }
    @Override
    public String toString() {
        return getName();
    }
}
