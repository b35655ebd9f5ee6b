/*
 * Fills ApprovalDetailActivity.mRecyclerView from the source view's recyclerView id, failing when
 * that view is missing or is not a RecyclerView; unbind clears nothing.
 */
package com.example.traceranking.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.traceranking.R;

public class ApprovalDetailActivity_ViewBinding implements Unbinder {
    public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
