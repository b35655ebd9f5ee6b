/*
 * Sets LicenseWarningDetailActivity's recycler view field from the view with that id under a root
 * view, and clears it on unbind.
 */
package cn.gallerix.business.remotesupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.remotesupervision.R;

/**
 * Generated class from Butter Knife. Do not modify; changes will be overwritten.
 */

public class LicenseWarningDetailActivity_ViewBinding implements Unbinder {
    private LicenseWarningDetailActivity target;

    public LicenseWarningDetailActivity_ViewBinding(LicenseWarningDetailActivity target) {
        // The root is the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LicenseWarningDetailActivity_ViewBinding(LicenseWarningDetailActivity target, View source) {
        this.target = target;

        // Throws with the field name if the id is missing or not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LicenseWarningDetailActivity target = this.target;
        // unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
