/*
 * Assigns the history screen's only bound view, its RecyclerView, by id. No listeners are
 * attached, so unbind has nothing to clear.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.dailysupervision.R;

public class DailyFeedbackHistoryActivity_ViewBinding implements Unbinder {
    public DailyFeedbackHistoryActivity_ViewBinding(DailyFeedbackHistoryActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }

}
