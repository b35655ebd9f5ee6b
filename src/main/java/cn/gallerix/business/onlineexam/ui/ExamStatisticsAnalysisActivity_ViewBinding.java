/*
 * Binds the activity's single RecyclerView field by id, throwing if the layout lacks it or it is
 * not a RecyclerView; unbind does nothing.
 */
package cn.gallerix.business.onlineexam.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.business.onlineexam.R;

/**
 * headline: 考试分析统计
 */
public class ExamStatisticsAnalysisActivity_ViewBinding implements Unbinder {

    public ExamStatisticsAnalysisActivity_ViewBinding(ExamStatisticsAnalysisActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
