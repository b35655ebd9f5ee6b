/*
 * Builds an editable form for the record named by the "id" extra and submits it through the
 * presenter. initData requests the record details and a dictionary list, but only the dictionary
 * reply, getIllegalTypeSuccess, creates the form items and the adapter. Field edits come back as
 * events tagged with this screen's TAG and are written into mData by position. Picture results
 * fill image slots in items 10 or 11. The confirm button and the title-bar action both call
 * submit, which checks required fields before sending a PatrolEntity.
 */
package cn.gallerix.business.userprofile.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.R2;
import cn.gallerix.business.userprofile.bean.PatrolEntity;
import cn.gallerix.business.userprofile.data.UserProfileDataServer;
import cn.gallerix.business.userprofile.presenter.RecordAddAtPresenter;
import cn.gallerix.business.userprofile.view.RecordAddAtView;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.LicenseEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wildma.pictureselector.PictureBean;

import java.util.List;

@Route(path = "/userprofile/RecordAddActivity")
public class RecordAddActivity extends BaseActivity<RecordAddAtView, RecordAddAtPresenter> implements RecordAddAtView {


    /**
     * Null until getIllegalTypeSuccess; submit, onClickEvent, onActivityResult and addFootView all
     * use it.
     */
    private BaseMultipleItemEditAdapter mAdapter;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Form items in display order. Their positions come from UserProfileDataServer, and submit and
     * onActivityResult read the fixed indexes 1, 2, 10 and 11.
     */
    private List<EditMultipleEntity> mData;
    private String recordId;

    @Override
    protected void init() {
        super.init();
        // getExtras() has to be non-null; a missing "id" gives null.
        recordId = getIntent().getExtras().getString("id");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_profile_add;
    }

    @Override
    protected void initView() {
        setTitle("网上巡查");
        rightBaseText.setText("提交");
        // submit calls smoothScrollToPosition through this manager to bring the first empty
        // required field into view.
        ScrollSpeedLinearLayoutManger manger = new ScrollSpeedLinearLayoutManger(activity);
        manger.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manger);
    }

    @Override
    protected void initListener() {
        super.initListener();
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus moves onto the tapped view before submit, which takes it away from any
                // form field before mData is read.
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
                // Same focus-then-submit steps as the title-bar action.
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
        // mData and mAdapter are only created in getIllegalTypeSuccess. Item events and picture
        // results assume that reply has arrived; submit does nothing before it.
        mPresenter.toGetRecordDetails(recordId, true);
        mPresenter.toGetIllegalType("FSUSER_ILLEAGL", true);
    }

    @Override
    protected RecordAddAtPresenter createPresenter() {
        return new RecordAddAtPresenter(this, this);
    }

    /**
     * The view is inflated against the list's parent for layout params but not attached, then
     * added as the adapter footer, so mAdapter has to exist first. Its button runs the same
     * focus-then-submit steps.
     */
    private void addFootView() {
        View view = getLayoutInflater().inflate(R.layout.foot_button_view,
                (ViewGroup) mRecyclerView.getParent(), false);
        final AppCompatButton btnSubmit = view.findViewById(R.id.foot_button_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSubmit.setFocusable(true);
                btnSubmit.setFocusableInTouchMode(true);
                btnSubmit.requestFocus();
                btnSubmit.requestFocusFromTouch();

                submit();
            }
        });
        mAdapter.addFooterView(view);
    }

    /**
     * Stops at the first required item with empty content, shows that item's title with the
     * required-field text and scrolls to it. For example, if items 0 and 3 are both required and
     * empty, only item 0 is reported.
     */
    private void submit() {
        if (mData == null)
            return;
        boolean isSubmit = true;
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity entity = mData.get(i);
            if (entity.isMust && StringUtil.isEmptyStr(entity.content)) {
                ToastUtils.showShort(entity.title + "为必填项");
                isSubmit = false;
                mRecyclerView.smoothScrollToPosition(i);
                break;
            }
        }
        if (isSubmit) {
            PatrolEntity patrolEntity = new PatrolEntity();
            // Only item 2's content becomes patrolType and item 1's becomes fsuserId; no other
            // field goes into the entity.
            patrolEntity.patrolType = mData.get(2).content;
            patrolEntity.fsuserId = mData.get(1).content;
            mPresenter.toAddRecordData(patrolEntity, true);
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only events whose page equals TAG are handled. The form items were created with this
        // TAG.
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            if (entity == null)
                return;
            // entity.position indexes mData directly and the same row is redrawn, so it has to
            // fall inside the list built by getIllegalTypeSuccess.
            mData.get(entity.position).content = entity.content;
            mAdapter.notifyItemChanged(entity.position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21: picture selector request code
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            LogUtils.i(TAG, "是否裁剪: " + pictureBean.isCut());
            LogUtils.i(TAG, "原图地址: " + pictureBean.getPath());
            LogUtils.i(TAG, "图片 Uri: " + pictureBean.getUri());
            // A picture whose type contains 营业执照 goes to item 10; any other type goes to item 11.
            // The bean's position picks the image slot inside that item's data list. The slot gets
            // the URI's path, is marked non-empty, and its row is redrawn.
            if (pictureBean.getType().contains("营业执照")) {
                mData.get(10).data.get(pictureBean.getPosition()).localUrl =
                        pictureBean.getUri().getPath();
                mData.get(10).data.get(pictureBean.getPosition()).isEmpty = false;
                mAdapter.notifyItemChanged(10);
            } else {
                mData.get(11).data.get(pictureBean.getPosition()).localUrl =
                        pictureBean.getUri().getPath();
                mData.get(11).data.get(pictureBean.getPosition()).isEmpty = false;
                mAdapter.notifyItemChanged(11);
            }
        }
    }


    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void showError(String message, int which) {

    }


    @Override
    public void getIllegalTypeSuccess(List<DictEntity> listData) {
        // Each reply rebuilds mData and the adapter from the dictionary entries, so any edits made
        // earlier are dropped.
        mData = UserProfileDataServer.getUserRecordAddItems(TAG, this, listData);
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return mData.size();
            }
        });
        // The adapter is set here and not in initView because the items only exist once this reply
        // arrives.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void addDataSuccess(boolean isAdd) {

    }

    @Override
    public void getLicenseInfoSuccess(LicenseEntity licenseEntity) {

    }
}
