/*
 * Fills SourceCodeDetailActivity's QR image and look-link fields from the given root view by id;
 * findRequiredViewAsType fails when either id is missing or its view is of another type.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class SourceCodeDetailActivity_ViewBinding implements Unbinder {
    public SourceCodeDetailActivity_ViewBinding(SourceCodeDetailActivity target, View source) {
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'imgQrCode'", ImageView.class);
        target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
