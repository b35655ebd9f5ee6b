/*
 * Binds the two views UserLockingAddActivity uses by id from the given root view.
 * findRequiredViewAsType fails at bind time if a view is missing or of another type, and unbind
 * does nothing, so both fields stay set.
 */
package cn.gallerix.business.dailywork.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailywork.R;

public class UserLockingAddActivity_ViewBinding implements Unbinder {
    public UserLockingAddActivity_ViewBinding(UserLockingAddActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
