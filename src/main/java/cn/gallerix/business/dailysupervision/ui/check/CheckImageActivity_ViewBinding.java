/*
 * Binds the RecyclerView with id recyclerView from the source view into
 * CheckImageActivity.mRecyclerView through Butter Knife's findRequiredViewAsType; unbind does
 * nothing, so the field keeps its reference.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

/**
 * 检查 -- 现场图片
 */
public class CheckImageActivity_ViewBinding implements Unbinder {

    public CheckImageActivity_ViewBinding(CheckImageActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
