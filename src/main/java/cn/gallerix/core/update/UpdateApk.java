/*
 * Checks a server for a newer APK, and if there is one, downloads and installs it. update starts
 * checkVersion, which posts the app code and current version code; onResponse stores the result in
 * model and, if terminalExistFlag is set, isUpdate shows a dialog. Confirming calls downFile,
 * which has DownloadManager fetch appPath into filePath as "temp.apk" while a progress dialog
 * tracks it, then installApkO launches the package installer on that same file. model and
 * progressDialog are shared by these steps, so model must be loaded before downFile runs.
 */
package cn.gallerix.core.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;

import androidx.core.content.FileProvider;

import cn.gallerix.core.net.RetrofitHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 ** details: 检查APK
 */
public class UpdateApk {
    private int fromAction = 0;

    Activity activity;
    String filePath;
    /**
     * Reused: first built by setProgressDialog for the check, then replaced in downFile by the
     * download dialog.
     */
    ProgressDialog progressDialog;

    String version;
    /**
     * Filled in checkVersion's onResponse and read by isUpdate and downFile for the description
     * and download path.
     */
    UpdateAPKEntity model;
    private String type = "";

    public UpdateApk(Activity activity, int fromAction, String type) {
        this.activity = activity;
        this.fromAction = fromAction;
        this.type = type;
        // Ends with a separator so downFile and installAPK refer to the same file, filePath plus
        // "temp.apk".
        this.filePath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator;
    }

    //当前用户选择更新
    private DialogInterface.OnClickListener okOnClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            downFile();
        }
    };

    //当前用户取消更新
    private DialogInterface.OnClickListener cancelOnClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:ss");
            activity.closeOptionsMenu();
        }
    };

    //安装APK
    private void installAPK() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Must match the name downFile passes to DownloadManager.start, or the installer gets a
        // missing file.
        File apkFile = new File(filePath, "temp.apk");

        Uri uri;
        // On API 24 and up the APK goes out as a FileProvider content URI with a read grant; older
        // versions use a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri =  FileProvider.getUriForFile(activity,
                    getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");

        }
        activity.startActivity(intent);
    }

    //安卓8.0以上先查询安装权限，再安装
    private void installApkO() {
        // On API 26 and up it reads canRequestPackageInstalls, but both branches go on to
        // installAPK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = activity.getPackageManager().canRequestPackageInstalls();
            if (installAllowed) {
                installAPK();
            } else {
                installAPK();
            }
        } else {
            installAPK();
        }
    }

    //下载文件
    private void downFile() {
        progressDialog = null;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("系统提示");
        progressDialog.setMessage("正在下载请稍候.....");
        progressDialog.setCancelable(false);
        DownloadManager dm = DownloadManager.getInstance();
        // The dialog is shown only when start returns true; the listener below is set either way.
        if (dm.start(model.getListObject().getAppPath(), filePath, "temp.apk")) {
            progressDialog.show();
        }
        dm.setProgressListener(new DownloadManager.ProgressListener() {

            @Override
            public void progressChanged(int progress) {
                // progress is passed straight to the horizontal dialog, whose default maximum is
                // 100.
                progressDialog.setProgress(progress);
            }

            @Override
            public void progressCompleted(String filePath) {

                LogUtils.e(filePath);
                // Closes the dialog only while the activity is alive, then starts the install
                // either way.
                if ((activity != null) && !activity.isFinishing()
                        && progressDialog != null) {
                    progressDialog.cancel();
                }
                installApkO();
            }
        });

    }

    private void checkVersion() {
        setProgressDialog();
        // getVersionCode returns 0 if the lookup fails, so the server is then sent "0".
        version = getVersionCode(activity.getApplicationContext()) + "";
        RetrofitHelper.getInstance("http://cms.example/")
                .create(UpdateService.class)
                .updateApk("YOUR_APP_CODE", version)
                .enqueue(new Callback<UpdateAPKEntity>() {
                    @Override
                    public void onFailure(Call<UpdateAPKEntity> call, Throwable t) {
                        ToastUtils.showShort(t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<UpdateAPKEntity> call, Response<UpdateAPKEntity> response) {
                        // body() is null for a non-2xx reply, and then nothing happens.
                        model = response.body();
                        if (model != null) {
                                if (model.isTerminalExistFlag()) {
                                    isUpdate();
                                } else {
                                    // With type "1" the user is told when there is no update;
                                    // other types stay silent.
                                    if (type.equals("1")) {
                                        ToastUtils.showShort(model.getErrMessage());
                                    }
                                }
                        }
                    }
                });
    }

    private void isUpdate(){
        // The key is always "0", so name is always "紧急" and the check below never adds the cancel
        // button.
        String name = updateLeave().get("0");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("系统提示");
        builder.setMessage("检测到新版本，是否下载更新?\n更新等级:" + name
                + "\n更新内容:\n" + model.getListObject().getDESCRIPTION());
        //当用户选择更新才更新新版本
        builder.setPositiveButton("确定", okOnClickListener);
        builder.setCancelable(false);
        //屏蔽搜索按键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes the search key so it cannot close the dialog.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        //紧急更新不允许取消
        if (!name.equals("紧急")) {
            // The cancel button is added only for levels other than urgent.
            builder.setNegativeButton("取消", cancelOnClickListener);
        }
        // Skips showing the dialog if the activity is finishing, since showing it then would fail.
        if (!activity.isFinishing())
            builder.show();
    }

    public void update() {
        checkVersion();
    }


    // ----------------------------设置进度条开始--------------------------

    /**
     * 创建检测新版本时的进度对话框
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("系统提示");
        progressDialog.setMessage("正在检测是否有新版本");
        progressDialog.setCancelable(false);
    }

    /**
     * Maps level keys "0", "1", "2" to their display labels; a new map is built on each call.
     */
    private Map<String, String> updateLeave() {
        Map<String, String> datas = new HashMap<String, String>();
        datas.put("0", "紧急");
        datas.put("1", "中等");
        datas.put("2", "重要");
        return datas;
    }

    // ----------------------------设置进度条结束--------------------------
    public String getPackageName() {
        // Used to build the FileProvider authority, which must match the one in installAPK's
        // provider setup.
        return activity.getApplication().getApplicationInfo().packageName;
    }

    /**
     * 提供接口请求
     */
    public interface UpdateService {
        //获取更新接口信息
        @POST("appcms/api/spapp/checkVersion/")
        Call<UpdateAPKEntity> updateApk(
                @Query("appcode") String appcode,
                @Query("version") String version);

        //下载APK文件
        @Streaming
        @GET
        Call<ResponseBody> downloadFileUrl(@Url String fileUrl);
    }

    public int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Reads the legacy int versionCode of the running app; any lookup error leaves 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


}
