// Stand-in for the pgyer update SDK (an update service, not rebuilt; names per NAMES.md): the version check
// always finds no new version, so it reports nothing to the callback (the callback has no "up to date" event).
package com.pgyer.pgyersdk;

import android.app.Activity;

import com.pgyer.pgyersdk.callback.CheckoutCallBack;

public class PgyerSDKManager {

    public static void checkVersionUpdate(Activity activity, CheckoutCallBack callBack) {
        // no new version: neither onNewVersionExist nor onFail is called
    }
}
