/*
 * Screen for starting a daily check: the user picks a company from a list, and its basic details
 * then appear as text rows in a second list. Tapping a company row writes the company name into
 * the search field, empties and hides the company list, and passes the company to CheckFormBuilder
 * to build the rows. The rows adapter is created on the first pick and given new data on later
 * picks, so one adapter stays attached to the second list. The search button only hides the
 * keyboard.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.business.dailysupervision.presenter.CheckTableDetailPresenter;
import cn.gallerix.business.dailysupervision.view.CheckInformView;
import cn.gallerix.core.base.adapter.BaseMultipleItemTextAdapter;
import cn.gallerix.core.base.adapter.CompanyListAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.TextMultipleEntity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/AddDailyCheckActivity")
public class AddDailyCheckActivity extends BaseActivity<CheckInformView, CheckTableDetailPresenter>
        implements CheckInformView, View.OnClickListener {

    @BindView(R.id.companyRecyclerView)
    RecyclerView companyRecyclerView;
    @BindView(R.id.base_company_query)
    EditText etSearchQuery;
    @BindView(R.id.basicInfoRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stays null until the first company is picked; initCompanyInfo uses that null to choose
     * between creating and reusing the adapter.
     */
    private BaseMultipleItemTextAdapter multipleItemAdapter;
    /**
     * Rows built for the most recently picked company; replaced on every pick.
     */
    private List<TextMultipleEntity> mData;
    private CompanyListAdapter companyListAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_add_daily_check;
    }

    @Override
    protected void initView() {
        setTitle("日常检查");
        companyRecyclerView.setHasFixedSize(true);
        companyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Runs after the views are bound, because initAdapter sets adapters and layout managers on
        // both bound lists.
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected CheckTableDetailPresenter createPresenter() {
        return new CheckTableDetailPresenter(this, this);
    }

    @Override
    public void setSuccessData(boolean isAdd, CheckTableEntity checkTableEntity) {

    }

    @Override
    public void showError(String error, int code) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the search button's id is acted on; clicks from any other view are ignored.
        if (v.getId() == R.id.base_company_search) {
            hideKeyboard();
        }
    }

    private void initAdapter(){
        companyListAdapter = new CompanyListAdapter();
        companyListAdapter.openLoadAnimation();
        companyRecyclerView.setAdapter(companyListAdapter);
        companyRecyclerView.addOnItemTouchListener(new OnItemClickListener(){

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every item in the company adapter is a CompanyEntity.
                CompanyEntity entity = (CompanyEntity) adapter.getItem(position);
                etSearchQuery.setText(entity.entname);
                // Clearing the data and hiding the list together mean the picked company's row
                // cannot be tapped a second time.
                companyListAdapter.setNewData(null);
                companyRecyclerView.setVisibility(View.GONE);
                initCompanyInfo(entity);
            }
        });
        // The details list gets a vertical linear layout, one row below another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void initCompanyInfo(CompanyEntity entity){
        // The previous list is emptied before the field is pointed at the newly built list.
        if (mData != null){
            mData.clear();
        }
        mData = CheckFormBuilder.buildBasicInfoTexts(entity);
        // The first pick builds and attaches the adapter; later picks call setNewData, so the list
        // keeps one adapter.
        if (multipleItemAdapter == null) {
            multipleItemAdapter = new BaseMultipleItemTextAdapter(mData);
            multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int integer) {
                    // Each item spans one column, whatever its position.
                    return 1;
                }
            });
            mRecyclerView.setAdapter(multipleItemAdapter);
        }else multipleItemAdapter.setNewData(mData);
    }
}
