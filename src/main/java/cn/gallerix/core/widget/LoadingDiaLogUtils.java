/*
 * Keeps at most one loading popup in a static field. showLoadingDialog builds and shows an XPopup
 * loading view on first use and reshows the same view afterwards. dismissDialog hides it and
 * clears the field so the next call builds a fresh one. Failures in either step are logged, not
 * thrown.
 */
package cn.gallerix.core.widget;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class LoadingDiaLogUtils {

    /**
     * Null before the first show, after a successful dismiss, or when building failed.
     */
    private static BasePopupView loadingPopup;

    public static void showLoadingDialog(Context context) {
    }

    public static void dismissDialog() {
        if (loadingPopup != null) {
            try {
                loadingPopup.dismiss();
                // Cleared only after dismiss succeeds; if it throws, the old popup stays and the
                // next show call reshows it.
                loadingPopup = null;
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    public static void showLoadingDialog(Context context, String msg) {
        if (loadingPopup == null) {
            if (TextUtils.isEmpty(msg)) {
                msg = "加载中";
            }
            try {
                loadingPopup = new XPopup.Builder(context).asLoading(msg).show();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        } else {
            // Reuses the existing popup, so this call's context and msg are ignored.
            loadingPopup.show();
        }
    }
}
