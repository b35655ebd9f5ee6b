/*
 * Looks up each view field of UserClassifyActivity by its resource id inside the given root view
 * and assigns it. ButterKnife's required lookup fails when an id is absent or the view has another
 * type, and the description string names the field in that error. unbind does nothing, so the
 * activity keeps its view references after unbinding.
 */
package cn.gallerix.business.userprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.userprofile.R;

public class UserClassifyActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup is independent, so the order of these assignments has no effect.
     */
    public UserClassifyActivity_ViewBinding(UserClassifyActivity activity, View source) {
        activity.ivImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivImg'", ImageView.class);
        activity.tvEntName = Utils.findRequiredViewAsType(source, R.id.tvEntName, "field 'tvEntName'", TextView.class);
        activity.tvEntType = Utils.findRequiredViewAsType(source, R.id.tvEntType, "field 'tvEntType'", TextView.class);
        activity.tvEntLevel = Utils.findRequiredViewAsType(source, R.id.tvEntLevel, "field 'tvEntLevel'", TextView.class);
        activity.tvEntNoTxt = Utils.findRequiredViewAsType(source, R.id.tvEntNoTxt, "field 'tvEntNoTxt'", TextView.class);
        activity.tvEntNo = Utils.findRequiredViewAsType(source, R.id.tvEntNo, "field 'tvEntNo'", TextView.class);
        activity.tvEntAddress = Utils.findRequiredViewAsType(source, R.id.tvEntAddress, "field 'tvEntAddress'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
