/*
 * Shows one appeal record's details as a list of items built from the entity that the list page
 * passes under the "bean" key. Tapping the item titled "处理" sends the same entity on to the
 * handler page. The layout manager is set in initData, and the adapter and its items are set up in
 * initView.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.detail.ColdChainDetailBuilder;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/ColdAppealRecordDetailActivity")
public class ColdAppealRecordDetailActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private ColdChainEntity coldChainEntity;
    private BaseMultipleItemEditAdapter mAdapter;
    private List<EditMultipleEntity> mData;

    @Override
    protected int initLayout() {
        return R.layout.base_recycler_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Assumes getExtras is non-null. The page must be opened with a bundle that holds a
        // ColdChainEntity under "bean", as the list activity does.
        coldChainEntity = ((ColdChainEntity) bundle.getSerializable("bean"));
    }

    @Override
    protected void initData() {
        super.initData();
        ScrollSpeedLinearLayoutManger mLayoutManager = new ScrollSpeedLinearLayoutManger(activity);
        mLayoutManager.setOrientation(ScrollSpeedLinearLayoutManger.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void initView() {
        setTitle("溯源码详情信息");
        initAdapter();
    }

    private void initAdapter() {
        // Items are built once from the entity, with TAG passed as this page's identifier. mData
        // is kept so click handling can look items up by position.
        mData = ColdChainDetailBuilder.buildReviewItems(coldChainEntity, TAG);
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return mData.size();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Matches on the item's title rather than its position, so the builder can reorder
                // items without breaking navigation.
                String title = mData.get(position).title;
                if ("处理".equals(title)) {
                    Bundle bundle = new Bundle();
                    // The entity is passed on under the same "bean" key the handler page is opened
                    // with.
                    bundle.putSerializable("bean", coldChainEntity);
                    ARouterUtils.navigation("/coldchain/ColdAppealRecordHandlerActivity", bundle);
                }
            }
        });
    }

    /**
     * 所属机构列表点击回调
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Handles only org choices tagged with this page; the chosen org's name fills the first
        // filter label.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.FILTER_CHOOSE_ORG) {
            OrgListEntity org = (OrgListEntity) event.getData();
            String orgCode = org.orgCode;
            tvBaseFilter1.setText(org.name);

        }
    }
}
