/*
 * Activity base that handles one runtime permission request at a time. performRequestPermissions
 * stores the request code and listener, and on Android 6.0 and later it asks only when some
 * permission is missing. If the system says a rationale is due, a blocking dialog is shown before
 * the request. onRequestPermissionsResult then reports granted or denied to the stored listener.
 * Two Handler subclasses hold the activity weakly: one toasts string messages, and the other
 * passes each message to a callback interface.
 */
package cn.gallerix.core.base.mvp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

public abstract class BaseHeaderActivity<V, T extends BasePresenter<V>> extends BaseActivity {
    /**
     * Only the latest request is tracked; a second call before the first answer replaces the code
     * and the listener, so the earlier result is either ignored or reported to the new listener.
     */
    private int mRequestCode;
    private PermissionsResultListener mListener;

    /**
     * 权限申请结果监听
     */
    public interface PermissionsResultListener {
        /**
         * 授权申请通过
         */
        void onPermissionGranted();

        /**
         * 授权申请未通过
         */
        void onPermissionDenied();
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean checkEachPermissionsGranted(int[] grantResults) {
        // 超过一个权限的时候，只有当所有权限都授权了才返回true
        boolean isAllGranted = grantResults.length > 0;
        // An empty result array means the request was interrupted, so it counts as not granted.
        for (int grantResult : grantResults) {
            // Example: results {GRANTED, DENIED} give false, while {GRANTED, GRANTED} give true.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        return isAllGranted;
    }

    /**
     * 检测是否有权限尚未授权
     *
     * @param permissions
     * @return
     */
    private boolean checkEachSelfPermission(String[] permissions) {
        // Returns true at the first missing permission, so true means a request is needed; an
        // empty array gives false.
        for (String permission : permissions) {
            if (ContextCompat
                    .checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 请求权限（全部）
     *
     * @param strRequest
     * @param permissions
     */
    private void requestEachPermissions(String strRequest, String[] permissions, int requestCode) {
        // If any permission needs a rationale, the dialog comes first and the request waits for
        // its confirm button.
        if (shouldShowRequestPermissionRationale(permissions)) {
            showRationaleDialog(strRequest, permissions, requestCode);
        } else {
            requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 是否需要展示请求弹窗
     *
     * @param permissions
     * @return
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String p : permissions) {
            // Activity's per-permission check from Android 6.0; it is reached only through the
            // version-guarded branch of performRequestPermissions.
            if (shouldShowRequestPermissionRationale(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示对话框
     *
     * @param msg
     * @param permissions
     */
    private void showRationaleDialog(String msg, final String[] permissions, final int requestCode) {
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(permissions, requestCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel ends the whole app process, so no listener callback fires for
                        // this request.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 权限申请回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == mRequestCode) {
            if (checkEachPermissionsGranted(grantResults)) {
                if (mListener != null) {
                    mListener.onPermissionGranted();
                }
            } else {
                if (mListener != null) {
                    mListener.onPermissionDenied();
                }
            }
        }
    }

    protected class MyHandler extends Handler {
        WeakReference<Activity> activityWeakReference;

        MyHandler(Activity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only non-null messages with a non-null obj are shown; obj is cast to String, so
            // senders must put text there.
            if (activityWeakReference.get() != null && msg != null && msg.obj != null) {
                super.handleMessage(msg);
                String showTest = (String) msg.obj;
                ToastUtils.showShort(showTest);
            }
        }
    }

    public interface MyHandlerMessageInterface {
        void onHandlerMessage(Message msg);
    }

    public static class StaticHandler extends Handler {
        // 持有 Activity 的弱引用
        WeakReference<Activity> mActivityReference;

        public MyHandlerMessageInterface handlerInterface;

        public StaticHandler(Activity activity, MyHandlerMessageInterface msgInterface) {
            mActivityReference = new WeakReference<>(activity);
            this.handlerInterface = msgInterface;
        }

        @Override
        public void handleMessage(Message msg) {
            // 获取 WeakReference 的引用
            Activity activity = mActivityReference.get();
            if (activity != null) {
                // Messages are dropped once the activity has been garbage-collected; an activity
                // that is finished but still reachable still receives them.
                handlerInterface.onHandlerMessage(msg);
            }
        }
    }

    /**
     * Built in the field initializer, so each activity gets its own toast handler bound to the
     * looper of the thread that constructs the activity.
     */
    protected MyHandler requestHandler = new MyHandler(this);
    /**
     * Not created here; a subclass must assign it before sending messages to it.
     */
    protected StaticHandler handler;

    /**
     * 分发权限申请请求
     *
     * @param strRequest
     * @param permissions
     * @param requestCode
     * @param listener
     */
    protected void performRequestPermissions(String strRequest, String[] permissions, int requestCode,
                                             PermissionsResultListener listener) {
        // Null or empty input returns at once, without storing anything or calling the listener.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        mRequestCode = requestCode;
        mListener = listener;
        //判断Android版本是否是android6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有权限未授权
            if (checkEachSelfPermission(permissions)) {
                //申请该权限
                requestEachPermissions(strRequest, permissions, requestCode);
            } else {
                // Everything is already granted, so the listener is told synchronously and no
                // system dialog appears.
                if (mListener != null) {
                    mListener.onPermissionGranted();
                }
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so the listener hears
            // granted right away.
            if (mListener != null) {
                mListener.onPermissionGranted();
            }
        }
    }
}
