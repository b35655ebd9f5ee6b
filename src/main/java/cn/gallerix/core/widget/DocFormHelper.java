/*
 * Fills Word templates with values and uploads the written file to a remote converter, then
 * downloads the PDF the server returns and passes it to the Android print service. A template read
 * from assets has its placeholder keys replaced, with HWPF for .doc and XWPF for .docx, and is
 * written under the external storage root. The written file is then sent as multipart form data.
 * Uploads and downloads run on OkHttp background threads, so their messages are posted to a Looper
 * through a Handler. Both upload paths save the PDF to one fixed path at the storage root, so each
 * run overwrites the last.
 */
package cn.gallerix.core.widget;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintManager;
import android.util.Log;
import android.widget.Toast;

import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.WorderToNewWordUtils;
import cn.gallerix.core.widget.adapter.printer.MyPrintPdfAdapter;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * 文书表单通用模板
 */
public class DocFormHelper {
    private static final String TAG = "DocFormHelper";

    /**
     * The key that getDocName maps to a template file name. It is set only in the constructor.
     */
    private String target;
    //根据此类型设置不同的模板文件;

    public DocFormHelper(String target, Context mContext) {
        this.target = target;
    }

    /**
     * 根据不同的情况去获取不文件名称
     *
     * @return
     */
    public String getDocName() {
        // An unrecognized target leaves the empty string, which the method then returns.
        String doc = "";
        // A switch on a String throws NullPointerException when target is null.
        switch (target) {
            case "lt":
                doc = "poi_xchc_" + target + ".doc";
                break;
            case "dna":
                doc = "poi_xchc_" + target + ".doc";
                break;
            case "dnb":
                doc = "poi_xchc_" + target + ".doc";
                break;
            case "dnc":
                doc = "poi_xchc_" + target + ".doc";
                break;
            case "dnd":
                doc = "poi_xchc_" + target + ".doc";
                break;
            case "dne":
                doc = "poi_xchc_" + target + ".doc";
                break;
            case "dnf":
                doc = "poi_xchc_" + target + ".doc";
                break;
            case "lts":
                doc = "poi_xchc_" + target + ".doc";
                break;
            case "zg":
                doc = "poi_enforment_zg.doc";
                break;
            case "xz":
                doc = "poi_enforment_xzcf.doc";
                break;
            case "cns":
                doc = "poi_jucan_cns.doc";
                break;
            case "cnsx":
                doc = "poi_jucan_cns.docx";
                break;
            // Example: "cy_hor" gives "g_daly_cy_hor.docx".
            case "cy_hor":
                doc = "g_daly_" + target + ".docx";
                break;
            case "bj_hor":
                doc = "g_daly_" + target + ".docx";
                break;
            case "sc_hor":
                doc = "g_daly_" + target + ".docx";
                break;
            case "cy":
                doc = "g_daly_" + target + ".docx";
                break;
            case "bj":
                doc = "g_daly_" + target + ".docx";
                break;
            case "sc":
                doc = "g_daly_" + target + ".docx";
                break;
            case "xcjc":
                doc = "poi_doc_xcjc.doc";
                break;
            case "notifyx":
                doc = "g_daly_gzd.docx";
                break;
            case "xcjcx":
                doc = "poi_doc_xcjc.docx";
                break;
            case "_lt":
                // No underscore is added here because the key already starts with one: "_lt" gives
                // "g_daly_lt.docx".
                doc = "g_daly" + target + ".docx";
                break;
            case "_lt_hor":
                doc = "g_daly" + target + ".docx";
                break;
            case "tzsb_cnjdcl":
                doc = "tzsb_cnjdcl.docx";
                break;
            case "tzsb_dianti":
                doc = "tzsb_dianti.docx";
                break;
            case "tzsb_guolu":
                doc = "tzsb_guolu.docx";
                break;
            case "tzsb_qiping":
                doc = "tzsb_qiping.docx";
                break;
            case "tzsb_dxylss":
                doc = "tzsb_dxylss.docx";
                break;
            case "tzsb_ylgd":
                doc = "tzsb_ylgd.docx";
                break;
            case "tzsb_ylrq":
                doc = "tzsb_ylrq.docx";
                break;
            case "tzsb_qzjx":
                doc = "tzsb_qzjx.docx";
                break;
            case "tzsb_kysd":
                doc = "tzsb_kysd.docx";
                break;
            case "tzsb_zls":
                doc = "tzsb_zls.docx";
                break;
            case "tzsb_shengchandept":
                doc = "tzsb_shengchandept.docx";
                break;
        }
        return doc;
    }

    /**
     * 根据模板生成doc文件
     *
     * @param inputStream 输入流
     * @param outPath     生成后的doc文件路径
     * @param sparam      hashmap
     * @return 返回路径
     */
    public static String makeDocByTemplate(InputStream inputStream, String outPath, HashMap<String, String> sparam, Context mContext, Looper looper) throws Exception {
        // HWPFDocument parses the binary .doc format, so this method suits the .doc names from
        // getDocName.
        HWPFDocument hdt = new HWPFDocument(inputStream);
        Range range = hdt.getRange();
        // Each key is replaced as literal text across the whole document range. A null value
        // becomes two spaces, so the placeholder is still removed.
        for (Map.Entry<String, String> next : sparam.entrySet()) {
            String key = next.getKey();//得到k，v后的操作
            String value = next.getValue();
            if (value == null) {
                range.replaceText(key, "  ");
            } else {
                range.replaceText(key, value);
            }
        }
        // outPath is relative to the external storage root, for example "print/a.doc" becomes
        // "<root>/print/a.doc". The parent directory has to exist, or FileOutputStream throws
        // FileNotFoundException.
        String realPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + outPath;
        FileOutputStream out = new FileOutputStream(realPath);//输出处理过的文件
        hdt.write(out);
        // Both streams are closed before wordToPdf runs, so the file on disk is complete when its
        // length is read and its bytes are uploaded.
        closeStream(out);
        closeStream(inputStream);
        // wordToPdf only enqueues the upload, so this returns before any PDF exists. The relative
        // outPath is returned, not realPath.
        wordToPdf(outPath, mContext, looper);
        return outPath;
    }

    /**
     * 根据模板生成doc文件
     *
     * @param inputStream 输入流
     * @param outPath     生成后的doc文件路径
     * @param sparam      hashmap
     * @return 返回路径
     */
    public static String makeDocXByTemplateWithSignInfo(InputStream inputStream, String outPath, HashMap<String, String> sparam, Context mContext, Looper looper, String signImgInfo) throws Exception {
        // XWPFDocument handles .docx. The three WorderToNewWordUtils calls run in this order on
        // the same document before it is written. signImgInfo is not read on this path.
        XWPFDocument document = new XWPFDocument(inputStream);
        WorderToNewWordUtils.tableTest(document);
        WorderToNewWordUtils.changeText(document, sparam);

        WorderToNewWordUtils.changeTable(document, sparam, null);
        String realPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + outPath;
        FileOutputStream out = new FileOutputStream(realPath);//输出处理过的文件
        document.write(out);
        closeStream(out);
        closeStream(inputStream);
        wordToPdf(outPath, mContext, looper);
        return outPath;
    }

    /**
     * 获取输入流
     *
     * @param sPath    路径
     * @return 返回inputstream
     */
    public static InputStream getInputSteam(String sPath) throws FileNotFoundException {
        // The caller owns the returned stream and must close it.
        return new FileInputStream(sPath);
    }

    /**
     * 获取assets 文件的输入流
     *
     * @param sPath
     * @param mContext
     * @return
     */
    public static InputStream getInputSteam(String sPath, Context mContext) {
        // On an IOException (for example, a missing asset) this returns null rather than throwing,
        // so callers get null.
        InputStream stream = null;
        try {
            stream = mContext.getAssets().open(sPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }

    /**
     * 模板写入
     *
     * @return
     * @throws Exception
     */
    public String TemplateWrite(String path, String filePath, HashMap<String, String> sparam, Context mContext) throws Exception {
        // Unlike makeDocByTemplate, both paths are used exactly as given, null values are passed
        // unchanged to replaceText, and no PDF conversion follows.
        FileInputStream in = new FileInputStream(path);
        HWPFDocument hdt = new HWPFDocument(in);
        Range range = hdt.getRange();
        for (Map.Entry<String, String> next : sparam.entrySet()) {
            String key = next.getKey();//得到k，v后的操作
            String value = next.getValue();
            range.replaceText(key, value);
        }
        FileOutputStream out = new FileOutputStream(filePath);//输出处理过的文件
        hdt.write(out);
        closeStream(out);
        closeStream(in);
        return filePath;
    }

    /**
     * Null-safe close that prints any IOException and does not rethrow it, so cleanup never masks
     * the caller's result.
     */
    private static void closeStream(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void showToast(final Context context, Looper looper, final String msg) {
        // A null looper falls back to the main looper. This lets a background callback show a
        // Toast on a thread that has a looper.
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * word 转 pdf
     */
    public static void wordToPdf(String file, Context context, Looper mainLooper) throws Exception {
        // Despite the name, this is the Word file that was just written. Its size in bytes gates
        // the upload.
        String plfPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + file;
        File pdfFile = new File(plfPath);
        Log.e(TAG, "文件大小: "+pdfFile.length());
        // The limit is 6*1024*1024 = 6,291,456 bytes. A file of 6,291,457 bytes is rejected with a
        // toast, while one of exactly 6,291,456 bytes is uploaded.
        if (pdfFile.length()>6*1024*1024){
            new Handler(mainLooper){}.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "文件大小需要小于6M", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The form part is named "file", and the relative outPath is sent as its file name, for
        // example "print/现场检查.docx".
        builder.addFormDataPart("file",file,RequestBody.create(MediaType.parse("multipart/form-data"),pdfFile));
        MultipartBody multipartBody = builder.build();
        String url;
        // A relative path containing "现场检查.docx" gets addflag=1 appended to the query. Any other
        // file goes to the same endpoint without it.
        if (file.contains("现场检查.docx")){
            url = "https://docserver.example/pub/file/docUploader.do?addflag=1";
        }else {
            url = "https://docserver.example/pub/file/docUploader.do";

        }

        Log.e(TAG, "wordToPdf: "+url );
        Request request = new Request.Builder().
                url(RetrofitHelper.resolveUrl(url)).
                post(multipartBody).
                build();
        // A new client is built for each conversion, with 100 s to connect and 150 s to write. The
        // read timeout keeps the OkHttp default.
        OkHttpClient client = new OkHttpClient.Builder().
                connectTimeout(100, TimeUnit.SECONDS).
                writeTimeout(150, TimeUnit.SECONDS).
                build();
        // enqueue returns at once. The callbacks run on an OkHttp thread, which is why each
        // message is posted through a Handler on mainLooper.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: " );
                new Handler(mainLooper){}.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "转化生成pdf文件失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = null;
                // Only status 200 is parsed. Every other status closes the response and reports
                // failure.
                if (response.code()==200){
                    // string() reads the whole body and closes it, so no explicit close is needed
                    // on this branch.
                    body = response.body().string();
                    Log.e(TAG, "onResponse: "+body );
                    Gson gson = new Gson();
                    // Gson matches the JSON fields success and fileUrl by name, for example
                    // {"success":true,"fileUrl":"..."}.
                    DataBean dataBean = gson.fromJson(body, DataBean.class);
                    if (!dataBean.isSuccess()){
                        new Handler(mainLooper){}.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "转化生成pdf文件失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                    //进行下载pdf文件
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/打印pdf文档.pdf";
                    // The PDF download starts only after the server reports success. It reuses the
                    // same context and looper for its own messages.
                    download(dataBean.getFileUrl(), path,context,mainLooper);
                }else {
                    response.close();
                    new Handler(mainLooper){}.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "转化生成pdf文件失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 打印文档
     *
     * @param mContext 上下文 appcontext
     * @param docName  assets文件路径,传递文件名称
     * @param outPath  输出文件路径
     * @param docParam docName中的变量参数
     * @throws Exception 生成doc文件所抛出的异常
     */
    public void doPrint(Context mContext, String docName, String outPath, HashMap<String, String> docParam) throws Exception {
        // A null parameter map returns silently, with no message to the user.
        if (docParam == null) {
            return;
        }
        InputStream inputStream = getInputSteam(docName, mContext);
        // Generation runs synchronously on the calling thread. Messages from the later network
        // callbacks go to the main looper.
        makeDocByTemplate(inputStream, outPath, docParam, mContext, Looper.getMainLooper());
    }

    /**
     * 打印文档
     *
     * @param mContext 上下文 appcontext
     * @param docName  assets文件路径,传递文件名称
     * @param outPath  输出文件路径
     * @param docParam docName中的变量参数
     * @throws Exception 生成doc文件所抛出的异常
     */
    public void doPrintWithLooper(final Context mContext, final String docName, final String outPath, final HashMap<String, String> docParam, final Looper looper) throws Exception {
        if (docParam == null) {
            return;
        }
        // Nothing is generated until the user confirms. Because the dialog is not cancelable, only
        // its two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("安装服务");
        builder.setMessage("1、请去\"我的\"功能中下载Morila Print Service，或者去应用市场搜索下载\n" +
                "2、在设置-打印中开启服务\n" +
                "如果已安装服务则可忽略。\n" +
                "3、如果预览页面显示\"该打印机不可用\"，请点击头部打印机型号-选择\"所有打印机\"，重新选择打印机即可.\n" +
                "4、打印操作不提交数据，请打印完成后点击\"暂存\"或\"提交\"上传数据。");
        builder.setCancelable(false);
        builder.setPositiveButton("打印", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The click handler runs on the UI thread, so the template is read and filled
                // there. The Toast below can then be shown directly.
                InputStream inputStream = getInputSteam(docName, mContext);
                try {
                    makeDocByTemplate(inputStream, outPath, docParam, mContext, looper);
                } catch (Exception e) {
                    // Errors are printed and a failure message is shown.
                    e.printStackTrace();
                    Toast.makeText(mContext, "生成打印文档失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 打开doc文档
     */
    public static void doOpenWord(Context context, String docPath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // getMimeType matches only the file extension. It may give null for an unknown one,
            // and the intent then carries no type.
            String type = getMimeType(docPath);
            intent.setDataAndType(Uri.fromFile(new File(docPath)), type);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // ActivityNotFoundException is caught first, so "no app" gets its own message. Any
            // other exception gets the generic open failure.
            Toast.makeText(context, "未找到软件", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, "打开文件失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获得type
     *
     * @param fileName
     * @return
     * @throws IOException
     */
    public static String getMimeType(String fileName) throws IOException {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // URLConnection's shared file-name map looks up the type by extension alone, and returns
        // null when it has no match.
        return fileNameMap.getContentTypeFor(fileName);
    }


    /**
     * 文件下载
     *
     * @param path   网络路径
     * @param scardpath 本地sdcard卡路径
     */
    public static void download(String path, final String scardpath, final Context context, final Looper mainLooper) {
        // The download uses a default OkHttp client with default timeouts, separate from the
        // upload client.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().get().url(RetrofitHelper.resolveUrl(path)).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                showToast(context, mainLooper, "下载pdf文件失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful covers codes 200 to 299. Any other code closes the response and
                // reports a download failure.
                if (!response.isSuccessful()) {
                    response.close();
                    showToast(context, mainLooper, "下载pdf文件失败");
                    return;
                }
                FileOutputStream fos = null;
                try {
                InputStream inputStream = response.body().byteStream();//字节流
                // The body is copied in 1024-byte chunks until read returns -1. FileOutputStream
                // truncates an existing file at scardpath, so the old PDF is replaced.
                byte[] buffer = new byte[1024];
                File file = new File(scardpath);
                file.createNewFile();
                fos = new FileOutputStream(file);
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {//循环读出内容
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
                fos.flush();
                fos.close();
                } finally {
                    // The finally block closes the stream and the response even if the copy
                    // throws. In that case the exception goes back to OkHttp, and no success toast
                    // or print follows.
                    closeStream(fos);
                    response.close();
                }
                // 回调运行在后台线程，没有传入Looper时提示需投递到主线程
                new Handler(mainLooper!=null ?mainLooper:Looper.getMainLooper()){}.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "生成打印模板成功", Toast.LENGTH_SHORT).show();

                    }
                });
                // Printing starts only after the whole file has been written and closed, and this
                // call is made from the OkHttp callback thread.
                doPdfPrint(context, scardpath);
            }
        });

    }

    /**
     * The job name is fixed. Any exception from the print service is printed and a failure
     * message is shown.
     */
    private static void doPdfPrint(Context context, String scardpath) {
        try {
            PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
            String jobName = "jobName";

            // Passing null attributes leaves page size and the other print settings to the print
            // dialog's defaults.
            printManager.print(jobName, new MyPrintPdfAdapter(scardpath), null);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, null, "打印失败");
        }
    }



    /**
     * This follows the same confirm-then-generate flow as doPrintWithLooper, but fills the
     * template through makeDocXByTemplateWithSignInfo and passes sinImgInfo along.
     */
    public void doPrintWithLooperAndSignImg(final Context mContext, final String docName, final String outPath, final HashMap<String, String> docParam, final Looper looper, final String sinImgInfo) throws Exception {
        if (docParam == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("安装服务");
        builder.setMessage("1、请去\"我的\"功能中下载Morila Print Service，或者去应用市场搜索下载\n" +
                "2、在设置-打印中开启服务\n" +
                "如果已安装服务则可忽略。\n" +
                "3、如果预览页面显示\"该打印机不可用\"，请点击头部打印机型号-选择\"所有打印机\"，重新选择打印机即可.\n" +
                "4、打印操作不提交数据，请打印完成后点击\"暂存\"或\"提交\"上传数据。");
        builder.setCancelable(false);
        builder.setPositiveButton("打印", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputStream inputStream = getInputSteam(docName, mContext);
                try {
                    makeDocXByTemplateWithSignInfo(inputStream, outPath, docParam, mContext, looper, sinImgInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "生成打印文档失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * This matches makeDocByTemplate, with null values also becoming two spaces, but hands off to
     * wordToPdfWithSignInfo instead of wordToPdf.
     */
    public static String makeDocByTemplateWithSign(InputStream inputStream, String outPath, HashMap<String, String> sparam, Context mContext, Looper looper, String sinImgInfo) throws Exception {
        HWPFDocument hdt = new HWPFDocument(inputStream);
        Range range = hdt.getRange();
        for (Map.Entry<String, String> next : sparam.entrySet()) {
            String key = next.getKey();//得到k，v后的操作
            String value = next.getValue();
            if (value == null) {
                range.replaceText(key, "  ");
            } else {
                range.replaceText(key, value);
            }
        }
        String realPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + outPath;
        FileOutputStream out = new FileOutputStream(realPath);//输出处理过的文件
        hdt.write(out);
        closeStream(out);
        closeStream(inputStream);
        wordToPdfWithSignInfo(outPath, mContext, looper, sinImgInfo);
        return outPath;
    }
    /**
     * The flow is the same as wordToPdf except that the endpoint never gets addflag. Network
     * failures and non-200 responses are reported through showToast, which falls back to the main
     * looper.
     */
    public static void wordToPdfWithSignInfo(String file, Context context, Looper mainLooper, String sinImgInfo) throws Exception {
        String plfPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + file;
        File pdfFile = new File(plfPath);
        Log.e(TAG, "文件大小: "+pdfFile.length());

        if (pdfFile.length()>6*1024*1024){
            new Handler(mainLooper){}.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "文件大小需要小于6M", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file",file,RequestBody.create(MediaType.parse("multipart/form-data"),pdfFile));

        MultipartBody multipartBody = builder.build();

        String url = "https://docserver.example/pub/file/docUploader.do";

        Request request = new Request.Builder().
                url(RetrofitHelper.resolveUrl(url)).
                post(multipartBody).
                build();
        OkHttpClient client = new OkHttpClient.Builder().
                connectTimeout(100, TimeUnit.SECONDS).
                writeTimeout(150, TimeUnit.SECONDS).
                build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: " );
                showToast(context, mainLooper, "转化生成pdf文件失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 200 is parsed. Any other status, or a network failure, shows the
                // failure toast.
                if (response.code()!=200){
                    response.close();
                    showToast(context, mainLooper, "转化生成pdf文件失败");
                    return;
                }
                String body = null;
                    // string() consumes and closes the body before it is parsed.
                    body = response.body().string();
                    Log.e(TAG, "onResponse: "+body );
                    Gson gson = new Gson();
                    DataBean dataBean = gson.fromJson(body, DataBean.class);
                    if (!dataBean.isSuccess()){
                        new Handler(mainLooper){}.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "转化生成pdf文件失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                    //进行下载pdf文件
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/打印pdf文档.pdf";
                    // On success the PDF goes to the same fixed path used by wordToPdf, so the two
                    // flows overwrite each other's output.
                    download(dataBean.getFileUrl(), path,context,mainLooper);
            }
        });
    }

    /**
     * Gson fills the private fields by name through reflection. A missing success field stays
     * false, so the response is treated as a failure.
     */
    public static class DataBean {

        private boolean success;
        private String fileUrl;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
