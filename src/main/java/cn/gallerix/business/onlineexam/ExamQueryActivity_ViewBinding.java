/*
 * Fills the three @BindView fields of ExamQueryActivity by finding their ids inside the given
 * source view and casting each view to the field's type.
 */
package cn.gallerix.business.onlineexam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExamQueryActivity_ViewBinding implements Unbinder {
    public ExamQueryActivity_ViewBinding(ExamQueryActivity target, View source) {
        // findRequiredViewAsType fails and reports the quoted field name when the id is missing
        // from the layout or has a different view type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvDataCount = Utils.findRequiredViewAsType(source, R.id.tvDataCount, "field 'tvDataCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
