/*
 * Shows the details of one warehouse record, passed in as the "bean" extra, as a list of items
 * built by EditItemFactory. The type extra picks the builder: 2 builds inbound items and 1 builds
 * supervised-warehouse items, which is what the sheet list sends. It has no presenter; all data
 * comes from the intent. initView sets the layout manager and initData attaches the adapter.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.detail.EditItemFactory;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/userprofile/UserWarehouseSheetDetailActivity")
@SuppressLint("NonConstantResourceId") // 屏蔽id冲突的提示
public class UserWarehouseSheetDetailActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.recyclerViewLic)
    RecyclerView mRecyclerViewLic;
    private BaseMultipleItemEditAdapter mAdapter;

    private List<EditMultipleEntity> mData;
    private WarehouseEntity warehouseEntity;
    private String title;

    private int type;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();

        Bundle extras = getIntent().getExtras();

        // The record, type and title all come from the intent's extras.
        warehouseEntity = (WarehouseEntity) extras.getSerializable("bean");
        type = extras.getInt("type");
        title = extras.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();

        if (type == 2) {
            mData = EditItemFactory.buildInboundItems(warehouseEntity, this, TAG);
        } else if (type == 1) {
            mData = EditItemFactory.buildSupervisedWarehouseItems(warehouseEntity, this, TAG);
        }

        // With a type other than 1 or 2, mData is never assigned before the adapter gets it.
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_basic;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle(title);

        LinearLayoutManager linearLayoutManager = new ScrollSpeedLinearLayoutManger(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is disabled, and the second list of the shared layout is hidden because
        // this screen does not use it.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerViewLic.setVisibility(View.GONE);
    }
}
