/*
 * Shows a form of company fields for lifting a company's deregistration and submits it. The
 * company arrives as the serializable "bean" extra, and DetailListBuilder turns it into rows, with
 * this activity as click listener and TAG as the event address. Edited values come back as events
 * addressed to TAG and are written into mData by position. Tapping the last row asks for
 * confirmation, then unlocks the company through CompanyRepository; only after that succeeds does
 * it set the company's status and close the screen.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.detail.DetailListBuilder;
import cn.gallerix.business.dailywork.b.CompanyRepository;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntityWork;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.net.BaseHttpObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

/**
 * 企业注销恢复
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailywork/CompanyRelieveActivity")
public class CompanyRelieveActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;
    private BaseMultipleItemEditAdapter multipleItemAdapter;
    private CompanyEntityWork companyEntity;
    private List<EditMultipleEntity> mData;

    @Override
    protected int initLayout() {
        return R.layout.view_recylerview;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void init() {
        super.init();
        // Throws if the intent has no extras. A missing bean leaves companyEntity null, and
        // initAdapter then builds no rows.
        companyEntity = (CompanyEntityWork) getIntent().getExtras().getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The layout manager is set before initAdapter attaches the adapter.
        initAdapter();
    }

    @Override
    protected void initView() {
        setTitle("企业注销恢复");
    }

    private void initAdapter() {
        if (companyEntity != null) {
            // submit reads values by their distance from the end of this list: word from the
            // third-to-last row and date from the second-to-last row. The last row acts as the
            // submit button.
            mData = DetailListBuilder.buildRecoverList(companyEntity, TAG, getUserName(), this);
            multipleItemAdapter = new BaseMultipleItemEditAdapter(mData);
            // Each row takes a single span.
            multipleItemAdapter.setSpanSizeLookup((gridLayoutManager, position) -> 1);
            mRecyclerView.setAdapter(multipleItemAdapter);
        }
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With 12 rows, only a tap on position 11 submits.
                if (position == mData.size() - 1) {
                    submit();
                }
            }
        });
    }

    private void submit() {
        new XPopup.Builder(this).asConfirm("提示",
                "确定提交恢复吗？",
                "取消", "确定",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The indexes come from mData's size but are read from the adapter's list.
                        // With 12 rows, date is row 10 and word is row 9.
                        String date = multipleItemAdapter.getData().get(mData.size() - 2).content;
                        String word = multipleItemAdapter.getData().get(mData.size() - 3).content;

                        // Unlock comes first. A failure only shows the server message and keeps
                        // the screen open for another try.
                        CompanyRepository.getInstance().unlockEnterprise(companyEntity.id, word, date,
                                new BaseHttpObserver<BaseResBean<String>>() {
                                    @Override
                                    public void onFailure(int code, String msg) {
                                        ToastUtils.showShort(msg);
                                    }

                                    @Override
                                    public void onSuccess(BaseResBean<String> data) {
                                        ToastUtils.showShort("成功" + data.getMessage());
                                        // Notifies the page addressed as
                                        // CompanyCancellationActivity with the same success text.
                                        EventBusUtils.sendEvent(new Event<>("CompanyCancellationActivity", "成功" + data.getMessage()));
                                        // Status "1" is set only after a successful unlock. The
                                        // screen closes whether this second call succeeds or
                                        // fails, and a failure here shows no message.
                                        CompanyRepository.getInstance().updateEntStatus(companyEntity.id, "1",
                                                new BaseHttpObserver<BaseResBean<String>>() {
                                                    @Override
                                                    public void onFailure(int code, String msg) {
                                                        CompanyRelieveActivity.this.finish();
                                                    }

                                                    @Override
                                                    public void onSuccess(BaseResBean<String> data) {
                                                        CompanyRelieveActivity.this.finish();
                                                    }
                                                });
                                    }
                                });
                    }
                }
                , null, true).show();
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // The null check on page comes first, so events without an address are ignored. Events for
        // this TAG must carry an EditMultipleEntity whose position is a valid index into mData.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            mData.get(entity.position).content = entity.content;
            // Refreshes the whole list so the edited row shows its new content.
            multipleItemAdapter.notifyDataSetChanged();
        }
    }
}
