/*
 * Binds the category screen's list and count label by id, throwing if either view is missing or
 * has another type. No listener is attached, so unbind has nothing to release.
 */
package cn.gallerix.business.user.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.user.R;

public class WarningListClassActivity_ViewBinding implements Unbinder {


    public WarningListClassActivity_ViewBinding(final WarningListClassActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.warningNum = Utils.findRequiredViewAsType(source, R.id.warning_num, "field 'warningNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // no listeners to release
    }

}
