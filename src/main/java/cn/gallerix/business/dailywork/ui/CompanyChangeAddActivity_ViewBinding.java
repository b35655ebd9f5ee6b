/*
 * Finds the form list, photo grid and next button of the change screen by id in the root view and
 * assigns them to the activity. Each lookup fails, naming the field, when the view is absent or of
 * another type. unbind does nothing, so the fields remain set.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class CompanyChangeAddActivity_ViewBinding implements Unbinder {
    public CompanyChangeAddActivity_ViewBinding(CompanyChangeAddActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'", RecyclerView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
