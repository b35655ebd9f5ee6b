/*
 * Shows the detail of a random inspection as a read-only list. When a uniscid extra is present,
 * the record is fetched from SupervisionApi and its items are pushed into the list once the
 * response arrives. Otherwise the items come from a RandomCheckEntity passed in the Intent.
 * CheckFormBuilder turns either entity into list items, and the bottom button bar is always
 * hidden.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.business.dailysupervision.presenter.CheckTableSubmitPresenter;
import cn.gallerix.business.dailysupervision.view.CheckClaimDetailView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Des:双随机详情
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/RandomCheckDetailActivity")
public class RandomCheckDetailActivity extends BaseActivity<CheckClaimDetailView, CheckTableSubmitPresenter>
              implements CheckClaimDetailView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R2.id.layout_bottom_button)
    LinearLayout layout_bottom_button;

    private List<EditMultipleEntity> mData;
    private String id;
    /**
     * Key for fetching the inspection; when it is non-empty it takes priority over the serialized
     * bean.
     */
    private String uniscid;

    private RandomCheckEntity randomCheckEntity;

    @Override
    protected void init() {
        super.init();
        Bundle extras = getIntent().getExtras();
        // Extras are optional here; without them id, uniscid and the bean all stay null.
        if (extras!=null){
            id = extras.getString("id");
            uniscid = extras.getString("uniscid");
            randomCheckEntity=(RandomCheckEntity) extras.getSerializable("bean");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // There are two paths. A non-empty uniscid starts an asynchronous fetch, and the adapter
        // below is created before the response. An empty one builds the items straight away from
        // the passed bean.
        if (!StringUtils.isEmpty(uniscid)) {
            SupervisionApi.getInstance().getRandomCheck(uniscid, new BaseHttpObserver<BaseResBean<RandomCheckEntity>>() {
                @Override
                public void onFailure(int errorCode, String result) {
                    // A failed fetch only shows a toast with the server text, and the list keeps
                    // whatever it held.
                    ToastUtils.showShort("获取检查失败！" + result);
                }

                @Override
                public void onSuccess(BaseResBean<RandomCheckEntity> baseBean) {
                    // A null response is ignored. Otherwise the fetched entity is converted and
                    // replaces the adapter's whole data set.
                    if(baseBean!=null){
                        RandomCheckEntity data = baseBean.getData();
                        mData = CheckFormBuilder.buildRandomCheckItems(data);
                        // the adapter is already attached when the response arrives
                        ((BaseQuickAdapter) mRecyclerView.getAdapter()).setNewData(mData);
                    }
                }
            });
        } else {
            mData = CheckFormBuilder.buildRandomCheckItems(randomCheckEntity);
        }
        // The adapter is created and attached on both paths from mData as it stands at this
        // moment. On the fetch path, that is before the response has filled it.
        BaseQuickAdapter adapter = new BaseMultipleItemEditAdapter(mData);
        // One span per item; this only matters under a GridLayoutManager, while the list uses a
        // vertical LinearLayoutManager.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return 1;
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_check_detail;
    }

    @Override
    protected void initListener() {
        super.initListener();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initView() {
        setTitle("双随机检查详情");
        // The screen offers no action, so the bottom bar is hidden for every record.
        layout_bottom_button.setVisibility(View.GONE);
    }

    @Override
    protected CheckTableSubmitPresenter createPresenter() {
        // This activity fills both presenter constructor arguments. The CheckClaimDetailView
        // callbacks below leave any results unused.
        return new CheckTableSubmitPresenter(this, this);
    }

    @Override
    public void showError(String message, int errorCode) {

    }

    @Override
    public void setSuccessData(boolean isRefresh, CheckTableEntity data) {

    }

    @Override
    public void updateSuccessData(boolean isRefresh, String data) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
