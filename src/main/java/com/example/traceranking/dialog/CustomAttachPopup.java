/*
 * Shows a small popup attached horizontally beside an anchor view, presenting one
 * CompanyRankingBean. Its jgjc value is the title, and three counts are labelled as licensed
 * subjects, normally operating and not normally operating, each ending with 户.
 */
package com.example.traceranking.dialog;

import android.content.Context;
import android.widget.TextView;

import com.example.traceranking.R;
import com.example.traceranking.bean.CompanyRankingBean;
import com.lxj.xpopup.core.HorizontalAttachPopupView;

/**
 * Description:
 * 自定义的附着于某个View的弹窗
 */
public class CustomAttachPopup extends HorizontalAttachPopupView {


    /**
     * Set once in the constructor and read only in onCreate, which dereferences it without a null
     * check, so it must be non-null.
     */
    private final CompanyRankingBean companyRanking;

    public CustomAttachPopup(CompanyRankingBean companyRanking, Context context) {
        super(context);
        this.companyRanking=companyRanking;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }

    // 执行初始化操作：findView 并填充数据
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle=findViewById(R.id.tvTitle);
        tvTitle.setText(companyRanking.jgjc);
        TextView tvCount=findViewById(R.id.tvCount);
        tvCount.setText("许可主体："+companyRanking.qyAllXkCount+"户");
        TextView tvZCCount=findViewById(R.id.tvZCCount);
        tvZCCount.setText("实际经营正常："+companyRanking.qyAllXkOpenCount+"户");
        TextView tvFZCCount=findViewById(R.id.tvFZCCount);
        tvFZCCount.setText("实际经营非正常："+companyRanking.qyAllXkCloseCount+"户");
    }


}
