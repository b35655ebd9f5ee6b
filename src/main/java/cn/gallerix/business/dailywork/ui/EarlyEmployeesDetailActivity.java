/*
 * Shows one employee's detail rows, including remaining exam attempts, for the company record
 * passed as the "info" extra. Loading is chained: the employee is fetched first, and on either
 * outcome getExamNum requests the exam counts. DetailListBuilder then builds the rows and replaces
 * the adapter data. Rows are built only when the employee fetch succeeded, so if that first call
 * fails no rows are ever set. Tapping the row titled 查看考试情况 opens the exam record list for the
 * user id held in that row's page field.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.detail.DetailListBuilder;
import cn.gallerix.business.dailywork.presenter.CompanyEntityListPresenter;
import cn.gallerix.business.dailywork.b.CompanyRepository;
import cn.gallerix.business.dailywork.view.CompanyWorkListView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从业人员管理详细信息
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailywork/EarlyEmployeesDetailActivity")
public class EarlyEmployeesDetailActivity extends BaseActivity<CompanyWorkListView, CompanyEntityListPresenter> implements CompanyWorkListView {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseMultipleItemEditAdapter multipleItemAdapter;
    private CompanyEntityWork companyEntityWork;
    private EmployeesEntity employeesEntity;
    /**
     * Null until getExamNum builds the rows; it is replaced as a whole, never edited in place.
     */
    private List<EditMultipleEntity> mData;

    @Override
    protected int initLayout() {
        return R.layout.activity_company_audit_detail;
    }

    @Override
    protected void init() {
        super.init();
        // Throws if the intent has no extras. A missing info extra skips all loading.
        companyEntityWork = (CompanyEntityWork) getIntent().getExtras().getSerializable("info");
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is created before any data exists and is filled later through setNewData.
        multipleItemAdapter = new BaseMultipleItemEditAdapter(mData);
        multipleItemAdapter.setSpanSizeLookup((gridLayoutManager, position) -> 1);
        mRecyclerView.setAdapter(multipleItemAdapter);
        if (companyEntityWork != null) {
                CompanyRepository.getInstance().getEmployee(companyEntityWork.id,
                        new BaseHttpObserver<BaseResBean<EmployeesEntity>>() {
                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtils.showShort(msg + "发生错误");
                                // The exam-count call still runs, but with employeesEntity null it
                                // builds no rows.
                                getExamNum();
                            }

                            @Override
                            public void onSuccess(BaseResBean<EmployeesEntity> data) {
                                employeesEntity = data.getData();
                                getExamNum();
                            }
                        });
        }
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are matched by their title text, so only the row with that exact label
                // reacts.
                String title = multipleItemAdapter.getData().get(position).title;
                //查看考试情况
                EditMultipleEntity multipleEntity = multipleItemAdapter.getData().get(position);
                switch (title) {
                    case "查看考试情况":
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "考试记录查询");
                        // paperId and examType are fixed values passed on unchanged; userId comes
                        // from the row's page field.
                        bundle.putString("paperId", "-1");
                        bundle.putString("examType", "2");
                        bundle.putString("userId", multipleEntity.page);
                        ARouterUtils.navigation("/onlineexam/ExamPersionListActivity", bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // GridLayoutManager inherits this constant from LinearLayoutManager, so this is the usual
        // vertical orientation.
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initView() {
        setTitle("从业人员管理详细信息");      }

    @Override
    protected CompanyEntityListPresenter createPresenter() {
        return new CompanyEntityListPresenter(this, this);
    }

    private void getExamNum() {
        //查询剩余考试次数
        Map<String, Object> map = new HashMap<>();
        // Both ids come from the company record, not from the fetched employee.
        map.put("entId", companyEntityWork.entId);
        map.put("userId", companyEntityWork.userId);

        CompanyRepository.getInstance().getRemainingTimes(map, new BaseHttpObserver<BaseResBean<Map<String, Integer>>>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg + "发生错误");
                if (employeesEntity != null) {
                    // On failure the remaining count is built as 0.
                    mData = DetailListBuilder.buildEmployeeList(employeesEntity, TAG, activity, 0);
                    multipleItemAdapter.setNewData(mData);
                }
            }

            @Override
            public void onSuccess(BaseResBean<Map<String, Integer>> data) {
                Map<String, Integer> map = data.getData();
                Integer examTimes = map.get("examTimes");
                Integer total = map.get("total");
                // Remaining attempts are total minus used: total 5 and examTimes 2 gives 3. If
                // either key is missing, the value stays 0.
                int remainming = 0;
                if (examTimes != null && total != null) {
                    remainming = total - examTimes;
                }

                if (employeesEntity != null) {
                    mData = DetailListBuilder.buildEmployeeList(employeesEntity, TAG, activity, remainming);
                    multipleItemAdapter.setNewData(mData);
                }
            }
        });
    }

    @Override
    public void showError(String msg, int requestedOrientation) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean refresh, List<CompanyEntityWork> list) {
        // A non-empty list only redraws the rows already in mData; the list's own entries are not
        // read here.
        if (!StringUtil.isListEmpty(list)) {
            multipleItemAdapter.setNewData(mData);
        }
    }

}
