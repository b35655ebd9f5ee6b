/*
 * Shows one company's summary and a four-column grid of menu tabs, and opens the page behind
 * whichever tab is tapped. init reads the company bean from the launching intent, and both
 * initView and initData depend on the fields it sets. initView fills the header text and builds
 * the grid. initData requests several dictionaries and asks the presenter for the tabs of this
 * company's entType, which come back through setSuccessData. A tap builds a Bundle from the
 * company and the tapped tab and routes to that tab's androidGoPage.
 */
package cn.gallerix.business.userprofile.ui.classify;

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
import cn.gallerix.business.userprofile.presenter.UserProfileClassifyAtPresenter;
import cn.gallerix.business.userprofile.view.UserProfileClassifyAtView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.bean.UserCompanyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class UserProfileClassifyActivity extends BaseActivity<UserProfileClassifyAtView, UserProfileClassifyAtPresenter> implements UserProfileClassifyAtView {

    private String entType;

    @BindView(R2.id.entName)
    TextView tvEntName;

    @BindView(R2.id.entNo)
    TextView tvEntNo;

    @BindView(R2.id.entAddress)
    TextView tvEntAddress;


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private String title = "一户一档分类";
    private String id_2;
    private UserClassifyAdapter mAdapter;
    private UserCompanyEntity userCompanyEntity;

    @Override
    protected void init() {
        super.init();
        // Requires the launching intent to carry extras holding a Serializable UserCompanyEntity
        // under "bean". Without extras this line throws; without the key, the next line throws on
        // the null bean.
        userCompanyEntity = (UserCompanyEntity) getIntent().getExtras().getSerializable("bean");
        // Kept as a string: it goes to the presenter as-is and is parsed to an int only when a tab
        // is tapped.
        entType = userCompanyEntity.entType;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile_classify;
    }

    @Override
    protected void initView() {
        setTitle(userCompanyEntity.entName);
        initAdapter();
        tvEntName.setText(userCompanyEntity.entName);
        tvEntNo.setText("统一社会信用代码：" + userCompanyEntity.regno);
        tvEntAddress.setText("地址：" + userCompanyEntity.businessAddr);
    }

    private void initAdapter() {
        // Four columns, so the tabs wrap into rows of four.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(activity, 4);
        mAdapter = new UserClassifyAdapter(activity);
        // Load-more is off, and the list is only ever replaced whole, in setSuccessData.
        mAdapter.setEnableLoadMore(false);
        mAdapter.openLoadAnimation(null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so each tab carries its own
                // route path. The same item also supplies the title below.
                String androidGoPage = mAdapter.getData().get(position).getAndroidGoPage();


                Bundle bundle = new Bundle();
                // Integer.parseInt throws NumberFormatException when entType is null or not
                // numeric, so a tap on such a company fails before navigation.
                bundle.putInt("entType", Integer.parseInt(entType));
                // Every tab gets the same "from", "type" and "entId" values; only "title" differs
                // per tab.
                bundle.putString("from", "user");
                bundle.putInt("type", 1);
                bundle.putString("entId", userCompanyEntity.id);
                bundle.putString("title",mAdapter.getData().get(position).getAppName());
                bundle.putSerializable("bean",userCompanyEntity);
                ARouterUtils.navigation(androidGoPage, bundle);


            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // These dictionaries are fetched through the inherited getDictListByType, each with false.
        // None of their results is handled in this class.
        getDictListByType("RECORD_TYPE", false);
        getDictListByType("PROVINCE_CODE", false);
        getDictListByType("COUNTRY_OF_ORIGIN", false);
        getDictListByType("ENTRY_PORT", false);
        getDictListByType("INFLOW_PORT", false);
        // The tabs for this entType are delivered back through setSuccessData, which fills the
        // grid.
        mPresenter.toGetUserProfileClassify(activity, entType, true);

    }

    @Override
    protected UserProfileClassifyAtPresenter createPresenter() {
        // This activity is passed as both constructor arguments.
        return new UserProfileClassifyAtPresenter(this, this);
    }

    private void addHeadView() {
        // Inflating against the RecyclerView's parent with attach false gives the header that
        // parent's layout params without adding it to the parent. The adapter then places it as a
        // header row.
        View inflate = getLayoutInflater().inflate(R.layout.head_view, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView imageView = inflate.findViewById(R.id.head_img);
        imageView.setImageResource(R.mipmap.base_head_1);
        inflate.setOnClickListener(v -> {

        });
        mAdapter.addHeaderView(inflate);
    }

    @Override
    public void setSuccessData(boolean isSuccess, List<MenuTab> data) {
        // Replaces the grid's whole list with data, whatever isSuccess is.
        mAdapter.setNewData(data);
    }

    @Override
    public void setRickGrade(WarehouseVideoEntity data) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String baseString, int code) {

    }
}
