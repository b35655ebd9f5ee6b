/*
 * Shows a product's cold-chain trace records in a list, with an optional header list of company
 * details built from an entity passed in the intent. init copies the barcode, title, type and
 * serialized entity out of the extras, and initData depends on those fields. initData sets up both
 * lists, then runs one of two queries chosen by type: a flow query by barcode, or a statistics
 * query keyed on the entity's barcode, goods name and inspection certificate number. Both queries
 * feed the same ColdChainAdapter, switching its display type first, or show an empty view when
 * nothing comes back. onClick opens the company trace screen for the entity stored in a tapped
 * view's tag.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.adapter.ColdChainAdapter;
import cn.gallerix.coldchain.api.ColdChainRepository;
import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.detail.ColdChainDetailBuilder;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/FoodTraceDetailActivity")
public class FoodTraceDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Main list that receives the query results through mAdapter.
     */
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Header list holding the company fields built from companyEntity; it stays without an adapter
     * when no entity was passed.
     */
    @BindView(R2.id.headRecyclerview)
    RecyclerView headRecyclerview;

    private ColdChainAdapter mAdapter;

    /**
     * barcode is sent only by the flow query, and title is only shown as the screen title.
     */
    private String barcode, title;
    /**
     * Selects the query in initData: 9 runs getDataCertificateNo, and any other value, including
     * the default 0 for a missing extra, runs getData.
     */
    private int type;
    private List<EditMultipleEntity> mData;
    /**
     * Null when no "bean" extra was passed; the header is then skipped, but getDataCertificateNo
     * reads its fields, so type 9 needs it.
     */
    private ColdChainEntity companyEntity;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; both queries go straight through ColdChainRepository.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cold_chain_ticket;
    }

    @Override
    protected void init() {
        super.init();
        // The screen must be started with an extras bundle, or getExtras returns null and the next
        // line fails; missing keys read as null strings and 0.
        Bundle bundle = getIntent().getExtras();
        barcode = bundle.getString("barcode");
        title = bundle.getString("title");
        type = bundle.getInt("type");
        companyEntity = (ColdChainEntity) bundle.getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        //产品流向查询
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // initAdapter must run before either query so mAdapter exists when the callback fills or
        // empties it.
        initAdapter();

        if (type == 9) {
            getDataCertificateNo();
        } else {
            getData();
        }

    }

    @Override
    protected void initView() {
        setTitle(title);
    }

    private void getData() {
        SearchModel model = new SearchModel();
        model.barcode = barcode;
        ColdChainRepository.getInstance().queryFlowColdByBarcode(model, new BaseHttpObserver<BaseResBean<BaseResListBean<ColdChainEntity>>>() {
            @Override
            public void onSuccess(final BaseResBean<BaseResListBean<ColdChainEntity>> pListBaseResBean) {

                // Treats null data, null records and an empty records list the same way: an empty
                // view carrying the no-data text, with load-more turned off.
                if (pListBaseResBean.getData() == null || pListBaseResBean.getData().records == null || pListBaseResBean.getData().records.size() <= 0) {
                    // Inflated against the list's parent for layout params but not attached,
                    // because the adapter takes ownership of it as its empty view.
                    View view = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
                    TextView mTvError = view.findViewById(R.id.empty_text);
                    mTvError.setText("没有相关数据");
                    mAdapter.setEmptyView(view);
                    mAdapter.setEnableLoadMore(false);
                } else {
                    // The type is set before the data so the new rows bind with it; 10 is also the
                    // type the adapter was constructed with.
                    mAdapter.setType(10);
                    mAdapter.setNewData(pListBaseResBean.getData().records);
                }

            }

            @Override
            public void onFailure(int pI, String pS) {
                // A failure only shows the server message; the list keeps whatever it held.
                ToastUtils.showShort(pS);
            }

        });
    }

    private void getDataCertificateNo() {
        // Sends three fields of companyEntity plus the entity itself; a null entity throws here
        // before any request is made.
        ColdChainRepository.getInstance().queryTraceChainStatistics(companyEntity.barcode, companyEntity.goodsName, companyEntity.inspectionCertificateNo, companyEntity, new BaseHttpObserver<BaseResBean<List<ColdChainEntity>>>() {
            @Override
            public void onSuccess(final BaseResBean<List<ColdChainEntity>> pListBaseResBean) {

                // This result is a plain list, so the empty check tests the data itself rather
                // than a records field.
                if (pListBaseResBean.getData() == null || pListBaseResBean.getData() == null || pListBaseResBean.getData().size() <= 0) {
                    View view = getLayoutInflater().inflate(R.layout.base_layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
                    TextView mTvError = view.findViewById(R.id.empty_text);
                    mTvError.setText("没有相关数据");
                    mAdapter.setEmptyView(view);
                    mAdapter.setEnableLoadMore(false);
                } else {
                    // Switches the adapter to type 12 before loading, so a list that was shown
                    // with type 10 rebinds in the new form.
                    mAdapter.setType(12);
                    mAdapter.setNewData(pListBaseResBean.getData());
                }

            }

            @Override
            public void onFailure(int pI, String pS) {
                ToastUtils.showShort(pS);
            }

        });
    }


    private void initAdapter() {
        // The adapter starts at type 10, and this activity is passed in alongside it.
        mAdapter = new ColdChainAdapter(10, this);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pI) {

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets each list size itself to its content rather than filling its parent.
        layoutManager.setAutoMeasureEnabled(true);

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        headRecyclerview.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off for both lists, so their scrolls are not handed on to an
        // enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager lmanager = new LinearLayoutManager(activity);

        lmanager.setSmoothScrollbarEnabled(true);
        lmanager.setAutoMeasureEnabled(true);

        lmanager.setOrientation(RecyclerView.VERTICAL);
        headRecyclerview.setLayoutManager(lmanager);
        headRecyclerview.setHasFixedSize(true);
        headRecyclerview.setNestedScrollingEnabled(false);

        //2.初始化企业信息布局
        if (companyEntity != null) {
            // Turns the company entity into multi-type rows for the header; TAG is passed along
            // with it.
            mData = ColdChainDetailBuilder.buildInflowQueryItems(companyEntity, TAG);

            BaseMultipleItemEditAdapter adapter = new BaseMultipleItemEditAdapter(mData);
            ((BaseMultipleItemEditAdapter) adapter).setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager pGridLayoutManager, int pI) {
                    return 1;
                }
            });
            headRecyclerview.setAdapter(adapter);

        }

    }

    @Override
    public void onClick(View v) {
        // Only tv_bottom_4 is handled; clicks on any other view are ignored.
        int i = v.getId();

        if (i == R.id.tv_bottom_4) {//溯源详情
            // The tag must hold a ColdChainEntity; a tag of another type makes this cast throw,
            // and a missing tag yields null and no navigation.
            ColdChainEntity entity = (ColdChainEntity) v.getTag();
            if (entity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("barcode", entity.barcode);
                bundle.putString("proDate", entity.proDate);
                // The title is the goods name followed by a fixed suffix, so a null goodsName
                // shows up as the text "null".
                bundle.putSerializable("title", entity.goodsName + "涉及企业信息");
                // Opens the company trace screen by route path with the barcode, production date
                // and title.
                ARouterUtils.navigation("/coldchain/ColdGoodsTraceCompanyActivity", bundle);
            }

        }
    }


}
