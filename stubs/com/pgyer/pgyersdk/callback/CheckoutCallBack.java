// Stand-in for the pgyer update SDK's version-check callback (an update service, not rebuilt; names per NAMES.md).
package com.pgyer.pgyersdk.callback;

import com.pgyer.pgyersdk.model.CheckSoftModel;

public interface CheckoutCallBack {

    void onFail(String message);

    void onNewVersionExist(CheckSoftModel model);
}
