/*
 * Centered popup that shows the ranking rules from dialog_area_explain_layout and closes itself
 * when its tvOk view is tapped.
 */
package com.example.traceranking.dialog;

import android.content.Context;
import android.view.View;

import com.example.traceranking.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Description:评比规则说明对话框
 */

public class RankingExplainDialog extends CenterPopupView {


    public RankingExplainDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_area_explain_layout;
    }

    /**
     * Adds no behaviour and returns the superclass animator unchanged.
     */
    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The layout must contain tvOk, because the result of findViewById is used without a null
        // check.
        findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
