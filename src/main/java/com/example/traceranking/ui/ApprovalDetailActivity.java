/*
 * Shows a read-only detail page for one market record, routed by path through ARouter. init reads
 * a serialized RankingMarketBean from the intent extra "info", and initData turns it into sixteen
 * label/value rows for BaseMultipleItemEditAdapter. getData dereferences that bean, so init has to
 * run before initData. No presenter is used.
 */
package com.example.traceranking.ui;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.traceranking.R;
import com.example.traceranking.R2;
import com.example.traceranking.bean.RankingMarketBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/traceranking/ApprovalDetailActivity")
public class ApprovalDetailActivity extends BaseActivity {
    /**
     * The generated ApprovalDetailActivity_ViewBinding fills this field.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseMultipleItemEditAdapter mAdapter;

    private RankingMarketBean rankingMarketBean;

    @Override
    protected void init() {
        super.init();
        // The launching intent must carry a serializable RankingMarketBean under "info"; a missing
        // bundle or a bean of another type throws here.
        rankingMarketBean = (RankingMarketBean) getIntent().getExtras().getSerializable("info");

    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new BaseMultipleItemEditAdapter(getData());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the sixteen rows in display order. Counts and rates are turned into text by string
     * concatenation. Each weight goes through BigDecimal with scale 2 and HALF_UP rounding, so
     * 0.125 shows as "0.13" and 7 shows as "7.00".
     */
    private List<EditMultipleEntity> getData() {
        List<EditMultipleEntity> mData = new ArrayList<>();

        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "市场名称",
                rankingMarketBean.marketName,
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "已注册数（户）",
                rankingMarketBean.registeredNum + "",
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "商户底数（户）",
                rankingMarketBean.basedNum + "",
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "有证商户数（户）",
                rankingMarketBean.licenceNum + "",
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "无证商户数（户）",
                rankingMarketBean.unlicenceNum + "",
                false,
                TAG));
        // This is the first of the weight rows that are rounded to two decimals; the integer-style
        // counts above are printed as they are.
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "入场核验重量（千克）",
                new BigDecimal(rankingMarketBean.checkWeight).setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "商户进货量（千克）",
                new BigDecimal(rankingMarketBean.stockWeight).setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "商户销货量（千克）",
                new BigDecimal(rankingMarketBean.saleWeight).setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "采样数（份）",
                rankingMarketBean.sampleNum + "",
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "检测数（份）",
                rankingMarketBean.testNum + "",
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "不合格数（份）",
                rankingMarketBean.failedNum + "",
                false,
                TAG));
        // Both rates are printed without rounding, unlike the weight rows.
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "注册率（%）",
                rankingMarketBean.registerRate + "",
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "阳性率（%）",
                rankingMarketBean.failedRate + "",
                false,
                TAG));
        // Three more rows with KG units use the same two-decimal rounding.
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "进销货总量（KG）",
                new BigDecimal(rankingMarketBean.chinaranianWeight).setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "户均进销货量（KG）",
                new BigDecimal(rankingMarketBean.registerAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
                false,
                TAG));
        mData.add(new EditMultipleEntity(
                EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,
                "户均快检数量（KG）",
                new BigDecimal(rankingMarketBean.sampleAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString(),
                false,
                TAG));

        // Each row stores its own index, 0 through 15, matching its place in the list.
        for(int i=0;i<mData.size();i++){
            mData.get(i).position = i;
        }


        return mData;
    }

    @Override
    protected int initLayout() {
        return R.layout.recycle_list_layout;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Vertical linear layout, so the rows stack one per line.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initView() {
        setTitle("农批市场详情");
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the page only displays the bean it was given.
        return null;
    }
}
