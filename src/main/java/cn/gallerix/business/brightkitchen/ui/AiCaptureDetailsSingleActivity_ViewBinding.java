/*
 * Connects the two view fields of AiCaptureDetailsSingleActivity to the views with matching ids
 * under the given root.
 */
package cn.gallerix.business.brightkitchen.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.brightkitchen.R;

public class AiCaptureDetailsSingleActivity_ViewBinding implements Unbinder {
    /**
     * Each required lookup casts the found view to the field's type; the quoted field name is used
     * in the error message when a lookup fails.
     */
    public AiCaptureDetailsSingleActivity_ViewBinding(AiCaptureDetailsSingleActivity target, View source) {
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'",
                NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
    }

	public void unbind() {
	}
}
