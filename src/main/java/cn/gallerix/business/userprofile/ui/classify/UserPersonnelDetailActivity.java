/*
 * Shows the details of one employee, passed to the screen in the launching intent under the key
 * "info". init reads that entity and initData sets up an adapter with no items, then asks the
 * presenter to load the employee by id. The presenter answers through setSuccessData, which turns
 * the first returned record into display items with EditItemFactory and swaps them into the
 * adapter. The progress and error callbacks do nothing, so a failed load leaves the list empty.
 */
package cn.gallerix.business.userprofile.ui.classify;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.detail.EditItemFactory;
import cn.gallerix.business.userprofile.presenter2.EmployeesPresenter;
import cn.gallerix.business.userprofile.view.EmployeesView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/userprofile/UserPersonnelDetailActivity")
public class UserPersonnelDetailActivity extends BaseActivity<EmployeesView, EmployeesPresenter> implements EmployeesView {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.layout_bottom_button)
    LinearLayout layout_bottom_button;
    private BaseMultipleItemEditAdapter multipleItemAdapter;
    private List<EditMultipleEntity> mData;
    private EmployeesEntity employeesEntity;


    @Override
    protected void init() {
        super.init();
        // getExtras() must be non-null or this throws a NullPointerException. A missing "info" key
        // leaves employeesEntity null, so initData skips the load. A Serializable of another type
        // fails the cast.
        employeesEntity = (EmployeesEntity) getIntent().getExtras().getSerializable("info");
    }

    @Override
    protected void initData() {
        super.initData();

        //初始化适配器
        multipleItemAdapter = new BaseMultipleItemEditAdapter(mData);
        // Every position takes one span, but the lookup only applies under a GridLayoutManager.
        // This screen installs a LinearLayoutManager in initListener.
        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 1;
            }
        });
        mRecyclerView.setAdapter(multipleItemAdapter);

        //加载数据
        if (employeesEntity != null) mPresenter.loadEmployee(employeesEntity.id, true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile_add;
    }

    @Override
    protected void initListener() {
        super.initListener();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initView() {
        // The layout is the profile add layout; its bottom button bar is hidden and nothing here
        // wires its buttons.
        layout_bottom_button.setVisibility(View.GONE);
        setTitle("从业人员详细信息");
    }


    @Override
    protected EmployeesPresenter createPresenter() {
        return new EmployeesPresenter(this, this);
    }

    @Override
    public void setSuccessData(boolean pullToRefresh, List<EmployeesEntity> data) {

        // A null or empty result keeps the current items. When several records come back, only the
        // first is shown.
        if (StringUtil.isListEmpty(data)) return;
        mData = EditItemFactory.buildEmployeeItems(data.get(0), TAG, this);
        multipleItemAdapter.setNewData(mData);
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

}
