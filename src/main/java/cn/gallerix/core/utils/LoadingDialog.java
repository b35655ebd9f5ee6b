package cn.gallerix.core.utils;

import android.content.Context;

import cn.gallerix.core.widget.LoadingDiaLogUtils;

/**
 * The shared "loading" popup, shown and hidden through LoadingDiaLogUtils.
 */
public class LoadingDialog {

    /**
     * Shows the loading popup with the message. cancelable is not used: the shared popup is
     * closed through cancelDialogForLoading.
     */
    public static void showDialogForLoading(Context context, String msg, boolean cancelable) {
        LoadingDiaLogUtils.showLoadingDialog(context, msg);
    }

    public static void cancelDialogForLoading() {
        LoadingDiaLogUtils.dismissDialog();
    }
}
