/*
 * Shows an editable list of form rows for a new profile record, checks the required rows and
 * submits them as a company entity. initData builds the rows through UserProfileDataServer and
 * hands them to BaseMultipleItemEditAdapter. Row edits arrive later as events tagged with this
 * page's TAG, and cropped pictures arrive through onActivityResult; both are written back into the
 * shared mData list. submit reads mData by fixed positions, so the field mapping depends on the
 * row order set up in initData. On success the presenter calls addDataSuccess, which closes the
 * screen.
 */
package cn.gallerix.business.userprofile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.data.UserProfileDataServer;
import cn.gallerix.business.userprofile.presenter.UserProfileAddAtPresenter;
import cn.gallerix.business.userprofile.view.UserProfileAddAtView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wildma.pictureselector.PictureBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under a router path so other modules can open it by path; callers pass an int "type"
 * extra that is forwarded unchanged to the presenter on submit.
 */
@Route(path = "/userprofile/UserProfileAddActivity")
public class UserProfileAddActivity extends BaseActivity<UserProfileAddAtView, UserProfileAddAtPresenter> implements UserProfileAddAtView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    private BaseMultipleItemEditAdapter mAdapter;
    /**
     * Rows backing the adapter. The same list object is read by submit and patched by onClickEvent
     * and onActivityResult, so it must not be replaced after initData.
     */
    private List<EditMultipleEntity> mData;
    private int type;

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Reads the type with 0 as its default; it is only passed on to toAddUserProfileData.
        type = bundle.getInt("type", 0);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile_add;
    }

    @Override
    protected void initView() {
        setTitle("新增档案信息");
        // The right-hand title text acts as a second submit control, wired through rightBaseBtn3
        // in initListener.
        rightBaseText.setText("提交");
        ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(activity);
        scrollSpeedLinearLayoutManger.setOrientation(ScrollSpeedLinearLayoutManger.VERTICAL);
        mRecyclerView.setLayoutManager(scrollSpeedLinearLayoutManger);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This button and btnConfirm run the same steps: move focus onto the tapped control,
        // pulling it away from any row being edited, then run submit.
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightBaseText.setFocusable(true);
                rightBaseText.setFocusableInTouchMode(true);
                rightBaseText.requestFocus();
                rightBaseText.requestFocusFromTouch();
                submit();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnConfirm.setFocusable(true);
                btnConfirm.setFocusableInTouchMode(true);
                btnConfirm.requestFocus();
                btnConfirm.requestFocusFromTouch();
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // 营业执照
        List<CommonMenu> licenseMenus = new ArrayList<>();
        // The license menu offers only the business licence entry, code "3", which is also the
        // third entry of the certificate menu below.
        licenseMenus.add(new CommonMenu("营业执照", "3"));
        // 其它证明
        List<CommonMenu> certMenus = new ArrayList<>();
        certMenus.add(new CommonMenu("生产许可证", "1"));
        certMenus.add(new CommonMenu("流通许可证", "2"));
        certMenus.add(new CommonMenu("营业执照", "3"));

        // 选择经营类别
        List<CommonMenu> typeMenus = new ArrayList<>();
        typeMenus.add(new CommonMenu("食品生产企业", "1"));
        typeMenus.add(new CommonMenu("食品销售企业", "2"));
        typeMenus.add(new CommonMenu("食品餐饮企业", "3"));
        typeMenus.add(new CommonMenu("小作坊企业", "4"));
        typeMenus.add(new CommonMenu("小经营企业", "5"));
        typeMenus.add(new CommonMenu("小餐饮企业", "6"));

        // TAG and this are passed along so that events raised by the rows carry this page's tag,
        // which onClickEvent matches before applying them.
        mData = UserProfileDataServer.getUserProfileAddItemsFood(TAG, typeMenus, licenseMenus, certMenus, this);
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        // Gives every item a span equal to the row count, so under a grid manager each row would
        // fill the whole width.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return mData.size();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected UserProfileAddAtPresenter createPresenter() {
        return new UserProfileAddAtPresenter(this, this);
    }

    private void addFootView() {
        View foot_view = getLayoutInflater().inflate(R.layout.foot_button_view, (ViewGroup) mRecyclerView.getParent(), false);
        AppCompatButton btnSubmit = foot_view.findViewById(R.id.foot_button_submit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSubmit.setFocusable(true);
                btnSubmit.setFocusableInTouchMode(true);
                btnSubmit.requestFocus();
                btnSubmit.requestFocusFromTouch();
                submit();
            }
        });

        mAdapter.addFooterView(foot_view);
    }


    private void submit() {
        boolean isSubmit = true;
        // Stops at the first required row whose content is empty: it shows "<title> is required",
        // scrolls the list to that row and submits nothing. Rows that are not required may stay
        // empty.
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity bean = mData.get(i);
            if (bean.isMust && StringUtil.isEmptyStr(bean.content)) {
                ToastUtils.showShort(bean.title + "为必填项");
                mRecyclerView.smoothScrollToPosition(i);
                isSubmit = false;
                break;
            }
        }

        if (isSubmit) {
            // 提交到后台
            CompanyEntity entity = new CompanyEntity();
            // Fixed row positions map to fields: 1 is the name, 2 the registration number, 3 the
            // category choice, 4 both address fields, 5 and 6 the responsible person and phone,
            // and 8 and 9 the authority and jurisdiction. Rows 0 and 7 are not sent.
            entity.entname = mData.get(1).content;
            entity.regno = mData.get(2).content;
            entity.entType = mData.get(3).choosePosition;
            entity.addr = mData.get(4).content;
            // Tab type and label type are fixed at "1" for every record added here.
            entity.tabType = "1";
            entity.labelType = "1";
            entity.manageAddr = mData.get(4).content;
            entity.fzr = mData.get(5).content;
            entity.fzrLinktel = mData.get(6).content;
            entity.registrationAuthority = mData.get(8).content;
            entity.jurisdictionUnit = mData.get(9).content;
            entity.createTime = mData.get(8).content + " 00:00:00";
            // The presenter receives the entity, the type extra from init and true; its reply
            // comes back through showError or addDataSuccess.
            mPresenter.toAddUserProfileData(entity, type, true);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg, int errorCode) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // 当前页面事件
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            if (entity == null) {
                return;
            }
            // Copies the edited text into the row at the position the event carries. For example,
            // an event with position 5 updates the responsible-person row before that row is
            // redrawn.
            mData.get(entity.position).content = entity.content;
            // The adapter refresh is posted to the main thread, so the adapter is only touched on
            // the UI thread whatever thread delivered the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(entity.position);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //裁切结果回调
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtils.i(TAG, "是否裁剪: " + pictureBean.isCut());
            LogUtils.i(TAG, "原图地址: " + pictureBean.getPath());
            LogUtils.i(TAG, "图片 Uri: " + pictureBean.getUri());
            // The picture's type string picks the target row: a type naming the business licence
            // goes to row 10, and every other picture goes to row 15. The picture's position
            // selects the slot in that row's data list, which is marked filled with the local path
            // of its Uri before the row is redrawn.
            if (pictureBean.getType().contains("营业执照")) {
                mData.get(10).data.get(pictureBean.getPosition()).localUrl = pictureBean.getUri().getPath();
                mData.get(10).data.get(pictureBean.getPosition()).isEmpty = false;
                mAdapter.notifyItemChanged(10);
            } else {
                mData.get(15).data.get(pictureBean.getPosition()).localUrl = pictureBean.getUri().getPath();
                mData.get(15).data.get(pictureBean.getPosition()).isEmpty = false;
                mAdapter.notifyItemChanged(15);
            }
        }
    }

    @Override
    public void addDataSuccess(boolean success) {
        // 后台已经受理
        ToastUtils.showShort("新增成功");
        finish();
    }
}
