/*
 * Holds one print request: the settings, the input file and the state that rendering and the
 * device update during the job. prepareInput copies the source URI into a temporary file in the
 * app's external files directory, naming it by the extension getExtension works out.
 * applyDeviceSettings loads a printer's default settings into the configuration map. The
 * package-private fields are written by PrintJobRenderCallback and CanonPrintDevice while a job
 * runs, and cancel raises the flag that the render callback checks.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jp.co.fenrovex.android.print.ij.engine.ValueConverter;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;
import printlib.core.device.model.inkjet.common.extended.info.DetailedDeviceInfo;
import printlib.core.device.model.inkjet.common.extended.info.UIConfiguration;

/**
 * キヤノン製プリンターに指定するデータを保持する。
 * これにより印刷が行われる。
 * @see CanonPrintDevice#startJob(CanonPrintJob)
 */
@SuppressWarnings("unchecked")
public final class CanonPrintJob
{
    /**
     * 印刷ジョブの状態を指し示す列挙型。
     */
    public enum PrintJobStatus
    {
        /** アイドル。何も行っていない状態を示す */
        Idle,
        /** 設定データやファイルのパースなど之ぅちょっｗの準備を行っている状態を示す */
        Preparing,
        /** イメージデータのプリンターへの送信が完了し、プリンタが印刷を行っている状態を示す */
        Printing,
        /** "キャンセル" が要求された状態 */
        Canceling,
        /** ジョブの "キャンセル" 完了 */
        Canceled,
        /** 正常に印刷処理終了 */
        Succeeded,
        /** 設定が不適合で印刷失敗 */
        Failed_InvalidConfig,
        /** データの描画に失敗 */
        Failed_Rendering,
        /** 用紙詰まり発生 */
        Failed_PaperJam,
        /** 通信エラー発生 */
        Failed_Connection,
        /** 不明なエラー発生中 */
        Failed
    }
    /**
     * プリンターの動作にかかわる設定を表す列挙型
     * @see CanonPrintJob#setConfiguration(Configuration, int)
     */
    public static enum Configuration
    {
        /** 用紙種類 */
        MediaType,
        /** 用紙サイズ */
        PaperSize,
        /** フチなし印刷 */
        Borderless,
        /** 印刷色 */
        ColorMode,
        /** 両面印刷 */
        Duplex,
        /** 印刷部数 */
        Copies
    }

    /**
     * Supported file extensions and their MIME types, matched by index.
     */
    private static final String[] extensions = new String[] {
            ".jpg",
            ".jpg",
            ".jpeg",
            ".jpe",
            ".pdf",
            ".pdf"
    };
    /**
     * Parallel to extensions, matched by index. Lookups stop at the first match in either
     * direction, so duplicate entries map back to their first partner.
     */
    private static final String[] mimeTypes = new String[] {
            "image/jpeg",
            "image/jpg",
            "image/jpeg",
            "image/jpeg",
            "application/pdf",
            "application/x-pdf"
    };

    /**
     * Incremented once for each constructed job.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);

    // Printer that this job is associated to.
    CanonPrintDevice device;
    // System configurations on the job.
    private Map configurations;
    // Received files.
    ArrayList files;
    /**
     * Set by the render callback to the position of the last rendered page.
     */
    int currentPage;
    // Internal configurations and information for progress reporter.
    float progress;
    int totalPages;
    int pageNum;
    /**
     * Starts true; the render callback overwrites it with the renderer's finish flag for each
     * page.
     */
    boolean lastPage;
    int priority;
    PrintJobStatus status;
    /**
     * Checked by the render callback after each page and at the end of rendering, to stop the job
     * and report Canceled.
     */
    boolean cancelRequested;
    /**
     * Set only when the copy succeeds. resultFile is the renderer's input and becomes null when
     * the copy fails.
     */
    File tempFile;
    File resultFile;
    // Range of pages to be printed out.
    int rangeStart;
    int rangeEnd;

    /**
     * インスタンス生成
     */
    public CanonPrintJob()
    {
        // A new job is Idle, with a page range of 1 to 1 until prepareInput replaces it.
        jobCounter.incrementAndGet();
        files = new ArrayList();
        configurations = new HashMap();
        status = PrintJobStatus.Idle;
        currentPage = 0;
        lastPage = true;
        rangeStart = 1;
        rangeEnd = 1;
        cancelRequested = false;
    }

    private static String getExtension(ContentResolver resolver, Uri uri) {
        // Compared by reference against Uri.EMPTY.
        if(uri == Uri.EMPTY) return null;

        int j, i, k;
        String type = null;
        String extType;
        String uriHost = uri.getScheme();

        // A URI with no scheme gives no type, and so no extension.
        if(uriHost == null) {
            extType = null;
        }
        else if(uriHost.equals("file")){
            String fileName = uri.getPath();
            if (null == fileName) {
                extType = type;
            } else {
                j = fileName.lastIndexOf("/");
                i = fileName.lastIndexOf(".");
                // Rejects names with no usable extension: a dot only in a directory part
                // ("/a.b/c"), no dot or a dot at index 0, a trailing dot, or a trailing slash.
                if (i < j || i <= 0 || i == fileName.length() - 1 || j == fileName.length() - 1) {
                    extType = null;
                } else {
                    // For "/x/Photo.JPG" this gives ".jpg", which matches index 0 and the type
                    // "image/jpeg".
                    final String modifiedElement = ("." + fileName.substring(i + 1)).toLowerCase(Locale.getDefault());
                    k = 0;
                    extType = null;
                    while (true) {
                        if (k >= extensions.length) {
                            break;
                        }
                        if (extensions[k].equalsIgnoreCase(modifiedElement)) {
                            extType = mimeTypes[k];
                            break;
                        } else {
                            k++;
                        }
                    }
                }
            }
        }
        else{
            // URIs that are not file URIs, such as content URIs, take their MIME type from the
            // ContentResolver.
            extType = resolver.getType(uri);
        }

        if(extType == null) return null;

        // A wildcard image type is treated as JPEG.
        if("image/*".equalsIgnoreCase(extType)) return ".jpg";

        // The MIME type maps back to the first extension with that type. So "/x/a.jpeg" goes to
        // "image/jpeg" and back to ".jpg", and "application/x-pdf" becomes ".pdf".
        for(j = 0; j < mimeTypes.length; j++){
            if(mimeTypes[j].equalsIgnoreCase(extType)) return extensions[j];
        }
        return null;
    }

    private static boolean copyUri(ContentResolver resolver, Uri src, Uri dst){
        InputStream in = null;
        OutputStream out = null;
        // The source is copied in chunks of up to 8192 bytes until read returns -1.
        byte[] data = new byte[8192];
        int dataSize;

        try{
            in = resolver.openInputStream(src);
            out = resolver.openOutputStream(dst);
            while((dataSize = in.read(data)) != -1){
                out.write(data, 0, dataSize);
            }
        } catch(IOException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        } finally {
            // Both streams are closed whether or not the copy worked, and errors while closing are
            // ignored.
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {}
            }
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {}
            }
        }
        return true;
    }

    /**
     * 指定したプリンターがサポートする範囲の設定を、ジョブ単位の設定に加える。
     * @param device 設定範囲をプリンターの持つ設定の範囲
     * @return 成否。
     */
    public final boolean applyDeviceSettings(Context context, CanonPrintDeviceBase device)
    {
        // Returns false without touching the configuration unless the device is supported and has
        // DetailedDeviceInfo.
        if(device == null || !device.isSupported())
            return false;

        final DeviceInfo info = device.printerInfo;
        if(info == null)
            return false;
        if(info instanceof DetailedDeviceInfo == false)
            return false;
        // Capabilities are loaded before defaultSettings is read, so the defaults come from the
        // printer's capabilities.
        info.loadCapabilities();
        final DetailedDeviceInfo cinfo = (DetailedDeviceInfo)info;
        final UIConfiguration uicfg = cinfo.defaultSettings;

        setConfiguration(Configuration.ColorMode,   ValueConverter.fromClssColorMode(uicfg.colorMode));
        setConfiguration(Configuration.PaperSize,   ValueConverter.fromClssPaperSize(uicfg.paperSize));
        setConfiguration(Configuration.MediaType,   ValueConverter.fromClssMediaType(uicfg.mediaType));
        setConfiguration(Configuration.Borderless,  ValueConverter.fromClssBorderless(uicfg.borderless));
        setConfiguration(Configuration.Duplex,      ValueConverter.fromClssDuplex(uicfg.duplex));
        // Copies is always reset to 1 rather than taken from the printer's defaults.
        setConfiguration(Configuration.Copies, 1);
        return true;
    }

    public final boolean cancel() {
        // The flag is set even when no device is attached, although the method then returns false.
        cancelRequested = true;
        if (device != null) {
            // Change status flag so that further processes can be canceled at a prior check.
            this.status = PrintJobStatus.Canceling;
            if (device.renderTask != null)
                // Cancel renderer process if some is running.
                device.renderTask.cancel();
            if (device.jobListener != null)
                // Notify the job listener.
                device.jobListener.onPreparing(this);
            return true;
        }
        else {
            return false;
        }
    }

    public final int getConfiguration(Configuration key) {
        final Object value = configurations.get(key);
        // 0xFFFF marks a setting that was never set.
        return (value == null) ? 0xFFFF : ((Integer)value).intValue();
    } // getConfiguration

    public final int getCurrentPage() {
        return currentPage;
    } // getCurrentPage

    public final boolean isFinished() {
        final PrintJobStatus status = this.status;
        // True only for end states: Canceled, Succeeded or any Failed value.
        return (status != PrintJobStatus.Idle)
            && (status != PrintJobStatus.Preparing)
            && (status != PrintJobStatus.Printing)
            && (status != PrintJobStatus.Canceling);
    } // isFinished

    public final void prepareInput(Uri uri, int rangeStart, int rangeEnd, Context context){
        final File tempedFile;

        ContentResolver resolver = context.getContentResolver();

        if(resolver == null) {
            tempedFile = null;
        }
        else{
            // Without a resolver or external files directory, resultFile becomes null and there is
            // nothing to render.
            File dir = context.getExternalFilesDir(null);

            if(dir == null){
                tempedFile = null;
            }
            else {
                // The name is "temp_" plus the current time in milliseconds plus the extension,
                // for example "temp_<millis>.pdf".
                File temp = new File(dir.getPath() + "/" + String.format("temp_%s", System.currentTimeMillis()) + getExtension(resolver, uri));
                if (copyUri(resolver, uri, Uri.fromFile(temp))) {
                    tempedFile = temp;
                    tempFile = temp;
                } else {
                    tempedFile = null;
                }
            }
        }

        // The page range is stored even when the copy failed.
        resultFile = tempedFile;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    /**
     * プリンターのプリントに関する設定を変更する。
     * @param key 変更する設定。
     * @param value 設定先。
     */
    public final void setConfiguration(Configuration key, int value) {
        // Replaces any earlier value for the same key.
        configurations.put(key, Integer.valueOf(value));
    } // setConfiguration
}
