/*
 * A GridLayoutManager that always reports a right-to-left layout, so spans fill from the right
 * edge whatever layout direction the RecyclerView or locale has.
 */
package cn.gallerix.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean isLayoutRTL() {
        // Returning true unconditionally replaces the direction GridLayoutManager would otherwise
        // read from the RecyclerView.
        return true;
    }
}
