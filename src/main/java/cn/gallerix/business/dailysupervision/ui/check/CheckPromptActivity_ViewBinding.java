/*
 * Looks up the required TextView with id tvContent in the source view and stores it in
 * CheckPromptActivity.tvContent; unbind is empty and clears nothing.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

/**
 * 检查--填表说明
 */
public class CheckPromptActivity_ViewBinding implements Unbinder {

    public CheckPromptActivity_ViewBinding(CheckPromptActivity target, View source) {
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
