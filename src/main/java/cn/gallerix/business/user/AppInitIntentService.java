/*
 * Runs app startup work on a background thread. startInitService starts it with an isJustApi flag,
 * as a foreground service on Android O and later. onCreate then meets the foreground requirement
 * by posting a notification and removing it at once. onHandleIntent either starts the org-tree and
 * dictionary requests, whose success callbacks cache results through SaveUtils, or initializes the
 * Umeng, Bugly, Pgyer and AMap SDKs. Both branches then store today's date.
 */
package cn.gallerix.business.user;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.app.BaseApplication;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.TimeUtil;

import com.amap.api.location.AMapLocationClient;
import com.hjq.umeng.UmengClient;

import java.util.List;

public class AppInitIntentService extends IntentService {
    /**
     * The application instance is captured once, when the service object is constructed.
     */
    BaseApplication app = BaseApplication.getInstance();

    public AppInitIntentService() {
        super("AppInitIntentService");
    }

    /**
     * Only the "JOB_TYPE" case stores anything, under "SP_PERSONNEL_TYPE"; responses for other
     * types are discarded, and failures are ignored.
     */
    public static void fetchDictByType(String type, boolean isOnline) {
        CommonModule.getInstance().getExamDictByType(type, new BaseHttpObserver<BaseResBean<List<DictEntity>>>() {
            @Override
            public void onFailure(int status, String msg) {

            }

            @Override
            public void onSuccess(BaseResBean<List<DictEntity>> response) {
                DictTypeListEntity dictTypeListEntity = new DictTypeListEntity();
                switch (type) {
                    case "JOB_TYPE":
                        dictTypeListEntity.dictList = response.getData();
                        SaveUtils.saveObject("SP_PERSONNEL_TYPE", dictTypeListEntity);
                        break;
                }
            }
        });
    }

    private void fetchOrgTree() {
        CommonModule.getInstance().getOreTreeList(false, "-1", "1", new BaseHttpObserver<BaseResBean<List<OrgListEntity>>>() {
            @Override
            public void onFailure(int status, String msg) {

            }

            @Override
            public void onSuccess(BaseResBean<List<OrgListEntity>> response) {
                if (null != response && null != response.getData()) {
                    // Only the first org of the list is cached; an empty list would throw
                    // IndexOutOfBoundsException here.
                    OrgListEntity orgListEntity = response.getData().get(0);
                    SaveUtils.saveObject("orgListData", orgListEntity);
                }
            }
        });
    }

    public static void startInitService(boolean isJustApi, Context context) {
        Intent mIntent = new Intent(context, AppInitIntentService.class);
        mIntent.putExtra("isJustApi", isJustApi);
        // From Android O, a background app must use startForegroundService, and the service must
        // then call startForeground promptly, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(mIntent);
        } else {
            context.startService(mIntent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "AppInitIntentService_id";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "start message",
                    NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.logo_jx)
                    .setContentTitle("启动中...")
                    .build();
            // startForeground meets that requirement, and stopForeground(true) immediately removes
            // the notification again.
            startForeground(10002, notification);
            stopForeground(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // IntentService queues each intent, handles it in onHandleIntent on a worker thread and
        // stops itself when the queue is empty.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 仅请求接口时：获取组织架构并缓存各类字典；
     * 否则初始化友盟、Bugly、蒲公英及高德定位隐私设置。
     * 最后记录当天日期。
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        boolean isJustApi = false;
        // A null intent defaults isJustApi to false, so the SDK branch runs.
        if (null != intent)
            isJustApi = intent.getBooleanExtra("isJustApi", false);
        if (isJustApi) {
            fetchOrgTree();
            BaseActivity.getDictListByType("ENT_TYPE", false);
            BaseActivity.getDictListByType("CHECK_TYPE", false);
            BaseActivity.getDictListByType("FS_MANAGE_1", false);
            BaseActivity.getDictListByType("FS_MANAGERANGE_2", false);
            BaseActivity.getDictListByType("FS_MANAGERANGE_3", false);
            BaseActivity.getDictListByType("ENT_LIC_TYPE", false);
            BaseActivity.getDictListByType("SP_UNIT", false);
            BaseActivity.getDictListByType("RECORD_TYPE", false);
            BaseActivity.getDictListByType("PROVINCE_CODE", false);
            BaseActivity.getDictListByType("COUNTRY_OF_ORIGIN", false);
            BaseActivity.getDictListByType("ENTRY_PORT", false);
            BaseActivity.getDictListByType("VIDEO_PLATETYPE", false);
            BaseActivity.getDictListByType("VIDEO_SPILLEGAL_TYPE", false);
            // JOB_TYPE goes through fetchDictByType instead of BaseActivity.getDictListByType, so
            // it is saved under "SP_PERSONNEL_TYPE".
            fetchDictByType("JOB_TYPE", false);
            BaseActivity.getDictListByType("C0004", false);
            BaseActivity.getDictListByType("revenue_type", false);
        } else {
            UmengClient.init(app, false);
            // Bugly and Pgyer start only when their BaseApplication flags are set.
            if (BaseApplication.isOpenBugly)
                BaseApplication.initBuglySDK(app);
            if (BaseApplication.isOpenPgy)
                BaseApplication.initPgyerSDK(app);
            // Both calls pass true, recording that privacy terms were agreed to and shown for the
            // AMap location SDK.
            AMapLocationClient.updatePrivacyAgree(this, true);
            AMapLocationClient.updatePrivacyShow(this, true, true);
        }

        // Runs after either branch, so the date is stored on every handled intent.
        SaveUtils.save("home_data_take", TimeUtil.getCurrentTimeyyyyMMdd());
    }
}
