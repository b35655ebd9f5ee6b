/*
 * Shows the details of one daily check. init reads the record id from the intent extras, initData
 * asks DailyCheckDetailAtPresenter for that record, and the presenter answers through the
 * CheckClaimDetailView methods this class implements. setSuccessData keeps the returned
 * CheckTableEntity, passes it to SaveUtils under the key "daily_check", and turns it into list
 * items with DailySupervisionDataServer. The confirm button opens the check table screen only
 * after such an entity has arrived.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.data.DailySupervisionDataServer;
import cn.gallerix.business.dailysupervision.presenter.DailyCheckDetailAtPresenter;
import cn.gallerix.business.dailysupervision.view.CheckClaimDetailView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.SaveUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 日常检查-已完成
 */
@Route(path = "/dailysupervision/DailyCheckDetailActivity")
public class DailyCheckDetailActivity extends BaseActivity<CheckClaimDetailView, DailyCheckDetailAtPresenter> implements CheckClaimDetailView {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Holds the rows built from the last received CheckTableEntity. It is replaced on each
     * successful load.
     */
    private List<EditMultipleEntity> mData;

    private String id;
    /**
     * Stays null until the first successful load, and gates the confirm button.
     */
    private CheckTableEntity checkTableEntity;

    @Override
    protected void init() {
        super.init();

        // Expects the launching intent to carry the record id as a string extra named "id".
        id = getIntent().getExtras().getString("id");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_check_detail;
    }

    @Override
    protected void initView() {
        setTitle("日常检查");
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The vertical layout manager is set up before any data arrives, so the adapter only has
        // to be attached later in setSuccessData.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the detail has loaded do nothing.
                if (checkTableEntity != null) {
                    Bundle bundle = new Bundle();
                    // The bundle carries only the "from" flag with the value "detail", not the
                    // loaded entity.
                    bundle.putString("from", "detail");
                    ARouterUtils.navigation("/dailysupervision/CheckTableActivity", bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.getDailyCheckDetail(id, true);
    }

    @Override
    protected DailyCheckDetailAtPresenter createPresenter() {
        return new DailyCheckDetailAtPresenter(this, this);
    }


    //-----------------> CheckClaimDetailView Method Start
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showError(String msg, int type) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isToast, CheckTableEntity tableEntity) {
        // A null entity leaves the previous data, the saved object and the adapter unchanged.
        if (tableEntity != null) {
            this.checkTableEntity = tableEntity;

            SaveUtils.saveObject("daily_check", tableEntity);

            mData = DailySupervisionDataServer.getDailyCheckDetailItems(tableEntity);

            // A new adapter is built on every successful load, which replaces whatever list was
            // shown before.
            BaseMultipleItemEditAdapter adapter = new BaseMultipleItemEditAdapter(mData);
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    // Every item takes one span, whatever its position.
                    return 1;
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void updateSuccessData(boolean isToast, String msg) {

    }
    //-----------------> CheckClaimDetailView Method End

}
