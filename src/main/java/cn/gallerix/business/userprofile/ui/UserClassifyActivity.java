/*
 * Shows an enterprise's summary header and a three-column grid of menu tabs, and opens the page
 * behind a tapped tab. The enterprise arrives as a serialized UserCompanyEntity under "bean"; init
 * stores it, initView fills the header from it, and initData asks the presenter for the warehouse
 * video record and for a tab list chosen by the entity's type flags. This activity is the
 * MenuTabView handed to the presenter, so tab lists land in setSuccessData and the risk record in
 * setRickGrade. setRickGrade also writes the grade back into the shared entity, which every tab
 * click forwards to the next page.
 */
package cn.gallerix.business.userprofile.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.adapter.UserClassifyAdapter;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.business.userprofile.presenter.UserClassifyPresenter;
import cn.gallerix.business.userprofile.view.MenuTabView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.CommonDataUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Registered under the route path below, so other pages open it by that path with a Bundle that
 * must hold a UserCompanyEntity under "bean".
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserProfileClassifyActivity")
public class UserClassifyActivity extends BaseActivity<MenuTabView, UserClassifyPresenter> implements MenuTabView {

    /**
     * Shows the risk-level badge picked in setRickGrade.
     */
    @BindView(R2.id.img)
    ImageView ivImg;
    @BindView(R2.id.tvEntName)
    TextView tvEntName;
    ;
    @BindView(R2.id.tvEntType)
    TextView tvEntType;
    ;
    /**
     * Hidden in initView when the enterprise type is empty or "5"; otherwise it carries the
     * risk-level text set in setRickGrade.
     */
    @BindView(R2.id.tvEntLevel)
    TextView tvEntLevel;
    ;
    /**
     * Label in front of the registration number, replaced for type "5" enterprises.
     */
    @BindView(R2.id.tvEntNoTxt)
    TextView tvEntNoTxt;
    ;
    @BindView(R2.id.tvEntNo)
    TextView tvEntNo;
    ;
    @BindView(R2.id.tvEntAddress)
    TextView tvEntAddress;
    ;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * entType mirrors userCompanyEntity.entType and is parsed to an int on every tab click.
     */
    private String entType, title = "企业详情", id;
    private UserClassifyAdapter mAdapter;
    /**
     * Shared by setRickGrade, which writes creditGrade into it, and by the click handler, which
     * sends it on as "bean", so a tab opened after the grade arrives carries that grade.
     */
    private UserCompanyEntity userCompanyEntity;

    private void addHeadView() {
        View view = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) mRecyclerView.getParent(), false);
        ((ImageView) view.findViewById(R.id.head_img)).setImageResource(R.mipmap.base_head_1);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mAdapter.addHeaderView(view);
    }

    /**
     * Load-more is turned off because each setSuccessData call replaces the whole list, and nested
     * scrolling is off so the grid scrolls with its parent.
     */
    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        mAdapter = new UserClassifyAdapter(activity);
        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Reads the tapped MenuTab's target route and hands the next page a Bundle with the
        // enterprise type as an int, "from" set to "user", "type" set to 1, the enterprise id and
        // name, the tab's app name as title, and both the tab and the entity as serializables.
        // UserBasicActivity reads type, title, entId and bean from it; UserAdditiveActivity reads
        // title and entId.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuTab menuTab = mAdapter.getData().get(position);
                String goPage = mAdapter.getData().get(position).getAndroidGoPage();
                Bundle bundle = new Bundle();
                bundle.putInt("entType", Integer.parseInt(entType));
                bundle.putString("from", "user");
                bundle.putInt("type", 1);
                bundle.putString("entId", userCompanyEntity.id);
                /**
                 * 企业名字
                 */
                bundle.putString("entName", userCompanyEntity.entName);
                bundle.putString("title", mAdapter.getData().get(position).getAppName());
                bundle.putSerializable("menuTab", mAdapter.getData().get(position));
                bundle.putSerializable("bean", userCompanyEntity);

                ARouterUtils.navigation(goPage, bundle);
            }
        });
    }

    /**
     * Expects the launching Intent to carry extras with a UserCompanyEntity under "bean";
     * everything else in the activity reads from that entity.
     */
    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        userCompanyEntity = (UserCompanyEntity) bundle.getSerializable("bean");
        entType = userCompanyEntity.entType;
    }

    @Override
    protected void initData() {
        super.initData();


        // Requests the warehouse video record by the entity id; the record's endLevel is what
        // setRickGrade turns into the risk badge.
        mPresenter.loadWarehouseVideo(userCompanyEntity.id);


        // The goods-handle dictionary is loaded only for enterprise types 2 and 3. entType may
        // be null here.
        if ("2".equals(entType) || "3".equals(entType)) {

            getDictListByType("GOODS_HANDLE_TYPE", false);
        }

        // Type "1" enterprises that are special and not small (isSpecial "1", smallFlag "0") get
        // the basic tab set. Every other combination, e.g. type "1" with smallFlag "1", or type
        // "2", loads tabs classified by entType. The literal-first equals sends null fields to the
        // else branch.
        if ("1".equals(userCompanyEntity.entType) && "1".equals(userCompanyEntity.isSpecial) && "0".equals(userCompanyEntity.smallFlag)) {
            mPresenter.loadBasicTabs(true, true);
        } else {
            mPresenter.loadUserClassify(activity, entType, true, false);
        }

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_classify;

    }

    /**
     * Fills the header straight from the entity stored by init, so it relies on init having run
     * first.
     */
    @Override
    protected void initView() {
        setTitle(title);
        initAdapter();

        tvEntName.setText(userCompanyEntity.entName);
        String type = CommonDataUtils.getCompanyEntTypeNameByType(userCompanyEntity.entType);
        tvEntType.setText("企业类型：" + type);
        // An empty type hides the level row. Type "5" hides it too and relabels the number field.
        // Any other type keeps the default label and shows the level set later by setRickGrade.
        if (StringUtils.isEmpty(userCompanyEntity.entType)) {
            tvEntLevel.setVisibility(View.GONE);
        } else if (userCompanyEntity.entType.equals("5")) {
            tvEntLevel.setVisibility(View.GONE);
            tvEntNoTxt.setText("备案号：");
        }
        // A missing registration number and a missing address both fall back to the placeholder
        // "无".
        tvEntNo.setText(StringUtils.isEmpty(userCompanyEntity.regno) ? "无" : userCompanyEntity.regno);
        tvEntAddress.setText(!StringUtils.isEmpty(userCompanyEntity.businessAddr) ? userCompanyEntity.businessAddr : "无");
    }

    /**
     * A null record and an empty grade both show the empty badge; only the null record also sets
     * the unrated text. Grades A to D pick matching badges. Any other non-empty grade, e.g. "E",
     * keeps the current image but still shows its text and is stored.
     */
    @Override
    public void setRickGrade(WarehouseVideoEntity entity) {
        if (entity == null) {
            tvEntLevel.setText("风险等级：未评定");
            ivImg.setImageResource(R.mipmap.level_empty);
            return;
        }
        String rickGrade = entity.endLevel;
        if (StringUtils.isEmpty(rickGrade)) {
            ivImg.setImageResource(R.mipmap.level_empty);
        } else {
            if (rickGrade.equals("A")) {
                ivImg.setImageResource(R.mipmap.level_a);
            } else if (rickGrade.equals("B")) {
                ivImg.setImageResource(R.mipmap.level_b);
            } else if (rickGrade.equals("C")) {
                ivImg.setImageResource(R.mipmap.level_c);
            } else if (rickGrade.equals("D")) {
                ivImg.setImageResource(R.mipmap.level_d);
            }
            tvEntLevel.setText("风险等级：" + rickGrade);
            // Storing the grade on the shared entity lets it travel in the "bean" extra of later
            // tab clicks, and UserBasicActivity reapplies it after reloading the entity.
            userCompanyEntity.creditGrade = rickGrade;
        }
    }

    /**
     * Replaces the whole grid on every call; isRefresh is not used.
     */
    @Override
    public void setSuccessData(boolean isRefresh, List<MenuTab> data) {

        mAdapter.setNewData(data);
    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    protected UserClassifyPresenter createPresenter() {
        return new UserClassifyPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
