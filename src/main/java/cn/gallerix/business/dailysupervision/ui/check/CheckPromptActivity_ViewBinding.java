package cn.gallerix.business.dailysupervision.ui.check;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.c;

import cn.gallerix.business.dailysupervision.R$id;

/**
 * 检查--填表说明
 */
public class CheckPromptActivity_ViewBinding implements Unbinder {

    /**
     * Binds tvContent, which initView fills with the selected prompt text.
     */
    public CheckPromptActivity_ViewBinding(CheckPromptActivity target, View source) {
        target.tvContent = c.c(source, R$id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
