/*
 * Shows a read-only supervision feedback detail built from a CheckTableEntity passed in the
 * launching Intent. CheckFormBuilder turns that entity into list items for a
 * BaseMultipleItemEditAdapter in a vertical list. The entity's remediationStatus decides whether
 * the bottom button appears and what it says. A presenter is created for the CheckClaimDetailView
 * contract, but every view callback here does nothing.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.business.dailysupervision.presenter.CheckTableSubmitPresenter;
import cn.gallerix.business.dailysupervision.view.CheckClaimDetailView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 监督反馈检查详情
 *
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/FeedbackDetailActivity")
public class FeedbackDetailActivity extends BaseActivity<CheckClaimDetailView, CheckTableSubmitPresenter> implements CheckClaimDetailView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.layout_bottom_button)
    LinearLayout layout_bottom_button;
    @BindView(R2.id.btn_confirm)
    TextView btn_confirm;


    private List<EditMultipleEntity> mData;
    private String id;
    private int type;

    /**
     * Serialized "bean" extra; both the form items and the bottom-button state come from it.
     */
    private CheckTableEntity entity;

    @Override
    protected void init() {
        super.init();
        // Extras must be present, because getExtras returns null when the Intent has none.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        type = extras.getInt("type");
        entity = (CheckTableEntity) extras.getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        if (entity != null) {
            // Items are built only when the entity arrived. Without it no adapter is set and the
            // list stays empty.
            mData = CheckFormBuilder.buildFeedbackItems(entity, TAG, activity);
            BaseQuickAdapter adapter = new BaseMultipleItemEditAdapter(mData);
            // Every item takes one span. This lookup only applies under a GridLayoutManager, while
            // initListener gives the list a LinearLayoutManager.
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return 1;
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_check_detail;
    }

    @Override
    protected void initListener() {
        super.initListener();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initView() {
        setTitle("监督反馈详情");
        // Status "1" labels the button for review, and a tap only shows a toast. Statuses "2" and
        // "3" hide the bottom bar, and any other value leaves the bar as the layout defines it.
        // entity and its remediationStatus must be non-null here.
        if (entity.remediationStatus.equals("1")) {
            //监督反馈后的审核状态
            btn_confirm.setText("审核");
            layout_bottom_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort("审核通过或者不通过");
                }
            });
        } else if (entity.remediationStatus.equals("2")) {
            //监督反馈审核完成后的状态
            layout_bottom_button.setVisibility(View.GONE);
        } else if (entity.remediationStatus.equals("3")) {
            //审核不通过
            layout_bottom_button.setVisibility(View.GONE);
        }

    }

    @Override
    protected CheckTableSubmitPresenter createPresenter() {
        // This activity is passed for both constructor arguments. Whatever the presenter reports
        // arrives in the empty callbacks below.
        return new CheckTableSubmitPresenter(this, this);
    }

    @Override
    public void showError(String message, int errorCode) {

    }

    @Override
    public void setSuccessData(boolean isRefresh, CheckTableEntity data) {

    }

    @Override
    public void updateSuccessData(boolean isRefresh, String data) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
