/*
 * Downloads one file in the background and saves it under the app's external Downloads folder,
 * then offers to open it. execute must get two strings: the URL and the file name to save as.
 * doInBackground stores the name, builds a one-off Retrofit client whose base URL is cut from the
 * download URL, and streams the body to disk with saveFile. onPostExecute runs on the main thread;
 * on success it shows a confirm popup whose confirm button opens the file through previewFile, and
 * on failure it shows a toast.
 */
package cn.gallerix.core.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import cn.gallerix.core.api.FileDownloadService;
import cn.gallerix.core.net.RetrofitHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FileDownloader extends AsyncTask<String, Void, Boolean> {

    private Context context;
    /**
     * Target file name, set in doInBackground and read by getDownloadFile in both saveFile and
     * onPostExecute, so it must be set before either runs.
     */
    private String name;

    public FileDownloader(Context context) {
        this.context = context;
    }

    /**
     * 获得base Url
     */
    public static String getBasUrl(String downloadUrl) {

        String head = "";
        int index = downloadUrl.indexOf("://");
        if (index != -1) {
            head = downloadUrl.substring(0, index + 3);
            downloadUrl = downloadUrl.substring(index + 3);
        }
        // baseUrl 必须以 ‘/’ 结束，不然会抛出异常
        index = downloadUrl.indexOf("/");
        // Keeps the first '/' itself, hence index + 1.
        if (index != -1) {
            downloadUrl = downloadUrl.substring(0, index + 1);
        }
        return head + downloadUrl;
    }

    /**
     * 得到要下载到的文件
     */
    private File getDownloadFile() {
        // The same name always maps to the same file, so a new download with that name overwrites
        // the old one.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        return file;
    }

    /**
     * 预览下载下来的文件
     */
    public static void previewFile(File file, Context context) {
        String fileName = file.getName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //设置intent的Action属性
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //设置intent的category属性
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // On API 24 and up a content URI from FileProvider is used, and the read-grant flag lets
        // the viewer app open it; older versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".fileProvider", which must match the
            // provider the app declares.
            uri = FileProvider.getUriForFile(context, ContextUtil.getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        // The MIME type is picked from the file extension only; any other extension leaves the
        // intent with no data or type.
        if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            //Word文档
            intent.setDataAndType(uri, "application/msword");
        } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
            //PPT文件
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
            //Excel文件
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (fileName.endsWith(".pdf")) {
            //PDF文件
            intent.setDataAndType(uri, "application/pdf");
        }

        // If no app can handle the intent, startActivity throws and the user gets a toast instead
        // of a crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "previewFile: " +e.getMessage());
            ToastUtils.showShort("未找到默认应用");
        }
    }

    /**
     * 保存文件
     */
    private boolean saveFile(ResponseBody body) throws IOException {
        // Runs on the background thread, called from doInBackground; try-with-resources closes
        // both streams on success and on failure.
        try (InputStream is = body.byteStream();
             FileOutputStream fos = new FileOutputStream(getDownloadFile())) {
            // Copies in 4096-byte chunks, writing only len bytes each time so a short last read
            // adds no stale data.
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TAG", "saveFile: 错误1："+e.getMessage());
            ToastUtils.showShort("saveFile: 错误1："+e.getMessage());
            // A write error is reported as false, not thrown, so doInBackground returns it as a
            // failed download.
            return false;
        }
        return true;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // strings[0] is the raw URL and strings[1] is the file name; fewer than two arguments
        // makes this throw.
        String url = RetrofitHelper.resolveUrl(strings[0]);
        name = strings[1];
        // A new Retrofit is built per download because its base URL depends on the host of this
        // URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBasUrl(url))
                .build();
        Call<ResponseBody> call = retrofit.create(FileDownloadService.class).downloadFile(url);
        try {
            Response<ResponseBody> response = call.execute();
            // A non-2xx response falls through to false without touching the file.
            if (response.isSuccessful()) {
                return saveFile(response.body());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TAG", "saveFile: 错误2："+e.getMessage());
            ToastUtils.showShort("saveFile: 错误2："+e.getMessage());
        }
        // Reached on a failed response or a network IOException.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean res) {
        // doInBackground only returns saveFile's result or false, never null, so unboxing here is
        // safe.
        if (res) {
            File downloadFile = getDownloadFile();
            String path = downloadFile.getPath();
            Log.e("TAG", "onPostExecute: "+path );
            // Only the confirm button has a listener; the cancel button passes null and just
            // closes the popup.
            BasePopupView xBuilder = new XPopup.Builder(context).asConfirm("提示",
                    "下载成功，文件位于："+ path +
                            "是否现在打开？",
                    "取消", "确定",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            previewFile(downloadFile, context);
                        }
                    }, null, false);
            xBuilder.show();
        } else {
            ToastUtils.showShort("下载失败！");
        }

    }
}
