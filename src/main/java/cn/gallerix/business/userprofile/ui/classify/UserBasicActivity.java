/*
 * Shows an enterprise's detail fields and its license list, loading both straight from
 * repositories rather than through a presenter. init reads the type, title, id and entity from the
 * launching Bundle and keeps the entity's credit grade. initData fetches the enterprise again,
 * puts that grade back and builds the detail list with EditItemFactory. Unless the type is "6" or
 * "8", it also fetches up to 100 licenses into a second list whose rows open a full-screen image
 * viewer.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.api.UserProfileRepository;
import cn.gallerix.business.userprofile.detail.EditItemFactory;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.adapter.EntLicListAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

/**
 * Opened by route with "type", "title", "entId" and "bean" extras, as sent by the tab click in
 * UserClassifyActivity.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserBasicActivity")
public class UserBasicActivity extends BaseActivity {

    @BindView(R2.id.recyclerViewLic)
    RecyclerView mRecyclerViewLic;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Rebuilt on each successful enterprise fetch, and the adapter is created at that point, so
     * mRecyclerView has no adapter until then.
     */
    private List<EditMultipleEntity> mData;
    private BaseMultipleItemEditAdapter mAdapter;
    private String title, entId;
    private int type;
    private UserCompanyEntity userCompanyEntity;

    private EntLicListAdapter mAdapterLic;
    /**
     * Grade carried in from the previous page; the fetched entity replaces userCompanyEntity, so
     * this value is written back onto it.
     */
    private String creditGrade;

    /**
     * Nested scrolling is off so the license list scrolls with the page, and load-more is off
     * because a single request fills it.
     */
    private void initRecyclerViewLic() {
        mRecyclerViewLic.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewLic.setNestedScrollingEnabled(false);
        mAdapterLic = new EntLicListAdapter();
        mAdapterLic.setEnableLoadMore(false);
        mAdapterLic.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerViewLic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's image view is passed as the viewer's source view, and picPath1
                // is the image shown full-size.
                ImageView image = (ImageView) adapter.getViewByPosition(mRecyclerViewLic, position, R.id.img);
                new XPopup.Builder(activity)
                        .asImageViewer(image, mAdapterLic.getData().get(position).picPath1, new SmartGlideImageLoader())
                        .show();
            }
        });
        mRecyclerViewLic.setAdapter(mAdapterLic);
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
        entId = bundle.getString("entId");
        userCompanyEntity = (UserCompanyEntity) bundle.getSerializable("bean");
        creditGrade = userCompanyEntity.creditGrade;
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches the enterprise by entId; on failure a toast shows the message and the detail
        // list stays without an adapter.
        UserProfileRepository.getInstance().getUserCompany(entId, new BaseHttpObserver<BaseResBean<UserCompanyEntity>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort("企业基本信息加载失败 " + msg);
            }

            @Override
            public void onSuccess(BaseResBean<UserCompanyEntity> data) {
                // A null response keeps the entity from the Bundle, so the list is still built
                // from that.
                if (data != null && data.getData() != null) {
                    userCompanyEntity = data.getData();
                }
                userCompanyEntity.creditGrade = creditGrade;
                mData = EditItemFactory.buildEnterpriseItems(userCompanyEntity, TAG);
                mAdapter = new BaseMultipleItemEditAdapter(mData);
                mRecyclerView.setAdapter(mAdapter);
            }
        });
        // Types "6" and "8" skip the license request and leave the license list empty; entType
        // must be non-null for these comparisons.
        if (!userCompanyEntity.entType.equals("6") && !userCompanyEntity.entType.equals("8")) {
            // Requests page 1 with 100 rows, so only the first hundred licenses are shown.
            CommonModule.getInstance().GetEntLicInfo(1, 100, entId, new BaseHttpObserver<BaseResBean<BaseResListBean<LicenseEntity>>>() {
                @Override
                public void onFailure(int errorCode, String msg) {
                    ToastUtils.showShort("企业资质信息加载失败 " + msg);
                }

                @Override
                public void onSuccess(BaseResBean<BaseResListBean<LicenseEntity>> data) {
                    // A missing body or an empty record list reveals the layout's empty_text view
                    // instead of filling the adapter.
                    if (data.getData() == null || data.getData().records == null || data.getData().records.size() == 0) {
                        findViewById(R.id.empty_text).setVisibility(View.VISIBLE);

                    } else {
                        mAdapterLic.setNewData(data.getData().records);
                    }
                }
            });
        }



    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_basic;

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * ScrollSpeedLinearLayoutManger drives the detail list; its adapter is attached later, in the
     * success callback that initData sets up.
     */
    @Override
    protected void initView() {
        setTitle(title);
        LinearLayoutManager manager = new ScrollSpeedLinearLayoutManger(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);

        initRecyclerViewLic();

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);

    }

    /**
     * No presenter is created; this activity calls the repositories itself.
     */
    @Override
    protected BasePresenter createPresenter() {


        return null;
    }
}
