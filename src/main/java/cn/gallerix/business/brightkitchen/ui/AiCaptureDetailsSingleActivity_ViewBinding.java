package cn.gallerix.business.brightkitchen.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.c;

import cn.gallerix.business.brightkitchen.R;

public class AiCaptureDetailsSingleActivity_ViewBinding implements Unbinder {
    public AiCaptureDetailsSingleActivity_ViewBinding(AiCaptureDetailsSingleActivity target, View source) {
        target.nestedScrollView = c.c(source, R.id.nestedScrollView, "field 'nestedScrollView'",
                NestedScrollView.class);
        target.mRecyclerView = c.c(source, R.id.recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
    }

	public void unbind() {
	}
}
