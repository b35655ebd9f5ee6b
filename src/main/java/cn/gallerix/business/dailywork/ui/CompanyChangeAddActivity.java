/*
 * Screen for entering a company status change, or for showing a saved change read-only when the
 * extras set isDetail. init reads the company, the mode and the caller's page tag from the intent
 * extras. initData fills the form rows: in detail mode it loads the logged change from the server,
 * and otherwise it builds the rows from the passed company. When editing, a row tap either opens
 * company search or picks a status. A picked company comes back through onClickEvent. Picked
 * photos are uploaded one at a time into the photo grid. The next button checks the required rows,
 * asks for confirmation and posts the change, then tells the caller's page to refresh.
 */
package cn.gallerix.business.dailywork.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailywork.R;
import cn.gallerix.business.dailywork.b.CompanyRepository;
import cn.gallerix.business.dailywork.detail.DetailListBuilder;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.ImagesUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/dailywork/CompanyChangeAddActivity")
@SuppressLint("NonConstantResourceId")
public class CompanyChangeAddActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.btn_next)
    TextView btn_next;
    private BaseMultipleItemEditAdapter mAdapter;
    private List<EditMultipleEntity> mData;
    private PhotoPickerAdapter mFoodAdapter;
    /**
     * Dictionary value of the chosen status, sent as changeState. It stays null until a status is
     * picked.
     */
    private String value;
    /**
     * Starts as the extras' company. It is replaced by the server record in detail mode or by a
     * company picked in search, and its id becomes entId on submit.
     */
    private CompanyEntity companyEntity;
    /**
     * Read-only mode flag. It is false when there are no extras or the key is absent, which gives
     * the editable form.
     */
    private boolean isDetail;
    /**
     * Page tag of the screen that opened this one, used as the target of the refresh event after a
     * successful submit.
     */
    private String PAGE;
    /**
     * Queue of picked media still waiting to upload. uploadPic removes the head of the queue after
     * each successful upload.
     */
    private List<LocalMedia> dataList;

    @Override
    protected int initLayout() {
        return R.layout.activity_company_change_add;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            companyEntity = (CompanyEntity) bundle.getSerializable("bean");
            isDetail = bundle.getBoolean("isDetail");
            PAGE = bundle.getString("tag");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Detail mode dereferences companyEntity.id, so the extras must carry a non-null bean when
        // isDetail is true. The callback also uses mFoodAdapter, which only exists once
        // initFoodData has run.
        if (isDetail) {
            CompanyRepository.getInstance().getChangeStateLog(companyEntity.id, new BaseHttpObserver<BaseResBean<CompanyEntity>>() {
                @Override
                public void onSuccess(BaseResBean<CompanyEntity> baseResBean) {
                    companyEntity = baseResBean.getData();
                    mData = DetailListBuilder.buildCompanyAlterationList(baseResBean.getData(), CompanyChangeAddActivity.this.TAG, activity, isDetail);
                    mAdapter = new BaseMultipleItemEditAdapter(mData);
                    mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> getSpanSize(gridLayoutManager, position));
                    mRecyclerView.setAdapter(mAdapter);
                    // Stored photos are one comma-separated string. They are split into the grid,
                    // which is then switched to view mode so nothing can be added.
                    if (!StringUtils.isEmpty(companyEntity.photo)) {
                        String[] ary = companyEntity.photo.split(",");
                        mFoodAdapter.setImageList(Arrays.asList(ary));
                        mFoodAdapter.setViewMode(true);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtils.showShort("发生错误" + message);
                }
            });
        } else {
            mData = DetailListBuilder.buildCompanyAlterationList(companyEntity, TAG, activity, isDetail);
            mAdapter = new BaseMultipleItemEditAdapter(mData);
            mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> getSpanSize(gridLayoutManager, position));
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void initView() {
        setTitle(isDetail ? "变更详情" : "新增变更");
        btn_next.setVisibility(isDetail ? View.GONE : View.VISIBLE);
        //设置布局管理器
        LinearLayoutManager manager = new ScrollSpeedLinearLayoutManger(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EditMultipleEntity entity = (EditMultipleEntity) adapter.getItem(position);
                // Row 1 opens company search. Passing this screen's TAG as the page lets the
                // COMPANY_SEARCH result pass the page filter in onClickEvent.
                if (position == 1) {
                    if (isDetail) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "search");
                    bundle.putString("page", CompanyChangeAddActivity.this.TAG);
                    bundle.putInt("type", 1000);
                    ARouterUtils.navigation("/userprofile/CompanyListActivity", bundle);
                } else if (position == mData.size() - 2) {
                    if (isDetail) {
                        return;
                    }
                    //变更状态
                    DictTypeListEntity dictTypeListEntity = SaveUtils.getObject("SP_company_status", DictTypeListEntity.class);
                    if (dictTypeListEntity != null && dictTypeListEntity.dictList != null && dictTypeListEntity.dictList.size() > 0) {
                        List<DictEntity> statusList = dictTypeListEntity.dictList;
                        showStatusDialog(statusList);
                    } else {
                        getDictListByTypeCall("C0004", new DictListByTypeCall() {
                            @Override
                            public void onCallBack(CompanyTypeListEntity companyTypeListEntity) {
                                showStatusDialog(companyTypeListEntity.dictList);
                            }
                        });
                    }
                }
            }
        });
        initFoodData(recyclerViewPhoto);
        //下一步，提交信息
        btn_next.setOnClickListener((view) -> {
            // Only the first empty required row is reported. The list scrolls to it and submission
            // stops there, so the confirm dialog appears only once every required row has content.
            for (int i = 0; i < mData.size(); i++) {
                EditMultipleEntity entity = mData.get(i);
                if (StringUtil.isEmptyStr(entity.content) && entity.isMust) {
                    ToastUtils.showShort("请输入" + entity.title);
                    mRecyclerView.smoothScrollToPosition(i);
                    return;
                }
            }
            new XPopup.Builder(activity)
                    .asConfirm("提示", "确定提交变更吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            submit();
                        }
                    }, null, false).show();
        });
    }


    /**
     * Returns the row count for every position and ignores the position argument.
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return mData.size();
    }

    /**
     * The row shows the chosen label while the matching value is kept apart for submission. The
     * text argument is unused.
     */
    private void onStatusSelected(List<DictEntity> statusList, int position, String text) {
        mData.get(mData.size() - 2).content = statusList.get(position).label;
        value = statusList.get(position).value;
        mAdapter.notifyItemChanged(mData.size() - 2);
    }

    private void initFoodData(RecyclerView recyclerView) {
        // The grid allows at most 9 pictures in 3 columns.
        mFoodAdapter = new PhotoPickerAdapter(this, 9);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mFoodAdapter);
        mFoodAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
                // Limits the picker to the free slots. For example, with a maximum of 9 and 4
                // images present, at most 5 can be picked.
                int count = mFoodAdapter.getPicMax() - mFoodAdapter.getImageList().size();
                ImagesUtils.showPicture(activity, count, false, true, true);
            }

            @Override
            public void delete(int pos) {
            }
        });
    }


    private void showStatusDialog(List<DictEntity> statusList) {
        // Labels are built in list order, so the position the dialog returns indexes the same
        // DictEntity in statusList.
        String[] title = statusList.stream().map(DictEntity::getLabel).toArray(String[]::new);
        new XPopup.Builder(activity).asCenterList("请选择一项", title, null, -1, (position, text) ->
                onStatusSelected(statusList, position, text))
                .show();
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("changeName", getUserName());
        // The reason is read from the last row of the adapter's data.
        map.put("changeReasons", mAdapter.getData().get(mData.size() - 1).content);
        map.put("changeState", value);
        map.put("changeTime", TimeUtil.getCurrentTimeyyyyMMdd());
        String entId = companyEntity.id;
        // entId and activationFlag are sent only when the company has an id. Otherwise both keys
        // are left out of the request.
        if (entId != null) {
            map.put("entId", entId);
            map.put("activationFlag", companyEntity.activationFlag);
        }
        // Joins the grid's image list with commas, the same format that initData splits when
        // showing a saved change.
        map.put("photo", String.join(",", mFoodAdapter.getImageList()));
        CompanyRepository.getInstance().saveChangeStateLog(map, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> objectBaseResBean) {
                ToastUtils.showShort("提交成功");
                // Sent only on success. The refresh event targets the opener's page tag before
                // this screen closes.
                EventBusUtils.sendEvent(new Event<>(PAGE, EventCode.REFRESH_LIST, null));
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort("发生错误" + message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled. The waiting dialog stays up until uploadPic has emptied
        // the queue or an upload fails.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            dataList = PictureSelector.obtainMultipleResult(data);
            showWaitingDialog("正在上传图片");
            uploadPic(mFoodAdapter);
        }
    }

    /**
     * Uploads the queue sequentially. Each success adds the image, removes the head and recurses,
     * and the call that finds the queue empty hides the dialog. For example, 3 picked images give
     * 3 uploads and a fourth call that ends the chain. A failure hides the dialog and leaves the
     * remaining items unsent.
     */
    private void uploadPic(PhotoPickerAdapter adapter) {
        if (dataList == null || dataList.size() == 0) {
            hideWaitingDialog();
            return;
        }
        CommonModule.getInstance()
                .uploadImage(dataList.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
                    @Override
                    public void onSuccess(BaseResBean<UploadImageEntity> baseResBean) {
                        adapter.addImage(baseResBean.getData().fullPath, baseResBean.getData().relativePath);
                        if (dataList != null && dataList.size() > 0) {
                            dataList.remove(0);
                        }
                        uploadPic(adapter);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        hideWaitingDialog();
                        ToastUtils.showShort(s);
                    }
                });
    }


    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Ignores events that have no page or are meant for another screen.
        if (event.getPage() == null || !event.getPage().equals(TAG)) {
            return;
        }
        if (event.getCode() == EventCode.COMPANY_SEARCH) {
            companyEntity = (CompanyEntity) event.getData();
            // The rows are rebuilt for the new company in edit mode, so content already typed into
            // the rows is replaced.
            mData = DetailListBuilder.buildCompanyAlterationList(companyEntity, TAG, activity, false);
            mAdapter.setNewData(mData);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
