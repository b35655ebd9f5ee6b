/*
 * Screen that locks or unlocks the company passed in by the caller. `init` reads the mode, the
 * company and the caller's page tag from the launch extras, and `initData` builds editable rows
 * with DetailListBuilder and shows them in a vertical list. Row edits come back as events tagged
 * with this screen's TAG and are written into the shared mData list. On confirm, `submit` checks
 * that list for required values and then asks CompanyLockPresenter to lock or unlock. On success
 * the page named by from is told to refresh, and a dialog closes this screen once it is confirmed.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.R2;
import cn.gallerix.business.dailywork.detail.DetailListBuilder;
import cn.gallerix.business.dailywork.presenter.CompanyLockPresenter;
import cn.gallerix.business.dailywork.view.CompanyLockView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

@Route(path = "/dailywork/UserLockingAddActivity")
@SuppressLint("NonConstantResourceId")
public class UserLockingAddActivity extends BaseActivity<CompanyLockView, CompanyLockPresenter> implements CompanyLockView {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    private BaseMultipleItemEditAdapter mAdapter;
    private List<EditMultipleEntity> mData;
    private int type;// 1 锁定，其他值 解锁
    private CompanyEntity companyEntity;
    /**
     * Page tag of the screen that opened this one; the refresh event sent after a successful lock
     * or unlock is addressed to it.
     */
    private String from;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        from = bundle.getString("from");
        // A missing "type" extra reads as 0, which puts the screen in unlock mode, because only 1
        // means lock.
        type = bundle.getInt("type");
        companyEntity = (CompanyEntity) bundle.getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        // TAG is handed to the rows so that their edit events carry this page and are picked up by
        // onClickEvent below; mData stays the single copy of the entered values that submit reads.
        mData = DetailListBuilder.buildLockList(type, companyEntity, TAG, getUserName());
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return mData.size();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_locking_add;
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnConfirm.setOnClickListener(v -> {
            // Moving focus onto the button takes it away from whichever row was being edited
            // before submit reads mData.
            btnConfirm.setFocusable(true);
            btnConfirm.setFocusableInTouchMode(true);
            btnConfirm.requestFocus();
            btnConfirm.requestFocusFromTouch();
            submit();
        });
    }

    @Override
    protected void initView() {
        // Relies on type having been read in init; it picks both the title and the button text, so
        // the two always match the mode submit will use.
        if (type == 1) {
            setTitle("用户锁定");
            btnConfirm.setText("锁定");
        } else {
            setTitle("用户解锁");
            btnConfirm.setText("解锁");
        }
        LinearLayoutManager linearLayoutManager = new ScrollSpeedLinearLayoutManger(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected CompanyLockPresenter createPresenter() {
        return new CompanyLockPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean isRefresh, List<CompanyEntity> data) {

    }

    @Override
    public void showError(String message, int errNo) {
        ToastUtils.showShort(message);
    }

    @Override
    public void lockSuccessData(String message, int type) {
        // The refresh event goes out before any dialog and whatever the result code, so the
        // calling list reloads even if no dialog is shown.
        EventBusUtils.sendEvent(new Event<>(from, EventCode.REFRESH_LIST, null));
        // The parameter type shadows the field: 200 shows the lock message, 300 the unlock
        // message, and any other code shows nothing and leaves the screen open.
        if (type == 200) {
            new XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asConfirm("提示", "锁定成功", "", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }, null, true).show();
        } else if (type == 300) {
            new XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asConfirm("提示", "解锁成功", "", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }, null, true).show();
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            if (entity == null) {
                return;
            }
            // entity.position must index mData; the new content replaces the stored row's text, so
            // a later submit sees the edit.
            mData.get(entity.position).content = entity.content;
            // The adapter redraw is posted to the UI thread because the event may be delivered on
            // another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(entity.position);
                }
            });
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // 判空
        boolean isNotEmpty = true;
        // Stops at the first required row with empty content, so only one message is shown.
        // Example: rows [name (required, filled), reason (required, empty)] give a toast for
        // reason, scroll to position 1, and send nothing.
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity entity = mData.get(i);
            if (entity.isMust && StringUtil.isEmptyStr(entity.content)) {
                isNotEmpty = false;
                ToastUtils.showShort(entity.title + "为必填项");
                mRecyclerView.smoothScrollToPosition(i);
                break;
            }
        }
        if (isNotEmpty) {
            // The lock or unlock text is taken from the last row, so the row order built by
            // DetailListBuilder must keep that field at the end.
            final String lockContent = mData.get(mData.size() - 1).content;
            // The same company id, user name and text go to either call; only the mode read in
            // init decides which.
            if (type == 1) {
                mPresenter.lockWork(companyEntity.id, getUserName(), lockContent, true);
            } else {
                mPresenter.unlockWork(companyEntity.id, getUserName(), lockContent, true);
            }
        }
    }
}
