/*
 * Shows a cached inspection checklist as a list of form rows and, for editable sessions, validates
 * the answers and tallies them into totals before opening the result screen. init reads the launch
 * extras and loads the working record from local storage under "daily_check". initData builds the
 * rows from either stored results or the template list, and adds the optional header and footer.
 * checkImgUrls is a comma-joined photo URL list shared by the footer grid, the upload chain and
 * the event handler, and it is mirrored to the "check_image" cache after each change. Item edits
 * and photo-list replacements arrive as events in onClickEvent and are written back into mData and
 * the stored record.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.ImagesUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 检查点表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/CheckTableActivity")
public class CheckTableActivity extends BaseActivity<CheckInformView, CheckTableDetailPresenter> implements CheckInformView, View.OnClickListener {
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.base_layout_bottom_button)
    LinearLayout base_layout_bottom_button;
    @BindView(R.id.linearLayoutBottom)
    LinearLayout linearLayoutBottom;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Remarks box in the footer; stays null unless addFootView ran, which needs a non-null
     * companyEntity.
     */
    private EditText tv_choose_remarks;
    /**
     * Launch mode from the extras; the code branches on "add", "cache" and "detail", and treats
     * anything else like a read-only view.
     */
    private String from;
    private boolean isSchoolFood;
    /**
     * Rows built by CheckFormBuilder; each row's position field is used as its adapter index when
     * refreshing.
     */
    private List<EditMultipleEntity> mData;
    /**
     * Comma-joined photo URLs, created in initData and kept in step with the "check_image" saved
     * string.
     */
    private StringBuilder checkImgUrls;
    private boolean isSelfCheck;
    private CheckTableEntity selfCheckData;
    private boolean isDayControl;
    /**
     * Working record loaded from and saved back to the "daily_check" key; submit writes answers
     * and totals into it before navigating.
     */
    private CheckTableEntity checkTableEntity;
    private CompanyEntity companyEntity;
    /**
     * Picked media waiting to be uploaded; uploadPic consumes it from the head one item at a time.
     */
    private List<LocalMedia> dataList;
    private BaseMultipleItemEditAdapter mAdapter;
    private PhotoPickerAdapter mFoodAdapter;
    /**
     * Comma-joined serial numbers of earlier results, filled only for detail views whose source is
     * "0", and passed on to the result screen.
     */
    private String oldDataPointStr;
    private String oldDataNormalStr;
    /**
     * Set by addFootView for the one record type that needs photos and an "other issues" note;
     * submit then requires that note.
     */
    private boolean isSpecialCheck = false;

    /**
     * 设置布局位数占满
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every position gets the full item count as its span, whatever the position, so no row
        // shares its line with another.
        return mData.size();
    }

    /**
     * 刷新指定Item
     */
    private void refreshItem(EditMultipleEntity item) {
        // Refreshes the row at the index stored on the entity, so that index must match its place
        // in mData.
        mAdapter.notifyItemChanged(item.position);
    }

    /**
     * 底部添加item
     */
    private void addFootView() {
        // Inflated against the list's parent with attachToRoot false so the layout params resolve,
        // then added to the bottom container by hand.
        View foodView = getLayoutInflater().inflate(R.layout.foot_check_table_view,
                (ViewGroup) mRecyclerView.getParent(), false);
        tv_choose_remarks = foodView.findViewById(R.id.tv_choose_remarks);
        TextView tvRed = foodView.findViewById(R.id.tvRed);
        LinearLayout photoLin = foodView.findViewById(R.id.photoLin);
        RecyclerView recyclerView1 = foodView.findViewById(R.id.recyclerView);
        // Restores a previously saved "other issues" note, so reopening a cached form keeps the
        // text.
        if (checkTableEntity != null && !StringUtils.isEmpty(checkTableEntity.otherIssue)) {
            tv_choose_remarks.setText(checkTableEntity.otherIssue);
        }
        // Only records with entType "1", channel "2" and checkType "4" get the photo grid and the
        // required-note mark; other records show only the remarks box.
        if (checkTableEntity != null && "1".equals(checkTableEntity.entType) && "2".equals(checkTableEntity.channel)
                && "4".equals(checkTableEntity.checkType)) {
            isSpecialCheck = true;
            tvRed.setVisibility(View.VISIBLE);
            photoLin.setVisibility(View.VISIBLE);
            // The title-bar photo button is hidden here because this record type takes photos
            // through the footer grid instead.
            rightBaseBtn3.setVisibility(View.GONE);
            // Adds every non-empty result picture to checkImgUrls, which initData has already
            // seeded from checkPic; e.g. with checkPic "a" and result pictures "b" and "", the
            // list becomes "a,b".
            if (null != checkTableEntity.resultList) {
                for (int i = 0; i < checkTableEntity.resultList.size(); i++) {
                    if (!StringUtils.isEmpty(checkTableEntity.resultList.get(i).resultPic)) {
                        // Each result's picture gets a separating comma in front of it when the list is not empty.
                        if (checkImgUrls.length() > 0) {
                            checkImgUrls.append(",");
                        }
                        checkImgUrls.append(checkTableEntity.resultList.get(i).resultPic);
                    }
                }
            }
            // Must run after the loop above, since the grid loads its initial images from
            // checkImgUrls.
            initFoodData(recyclerView1);
        }
        linearLayoutBottom.addView(foodView);
    }

    /**
     * 添加每日巡查头布局
     */
    private void addHeaderView() {
        // The header goes into the top container, outside the RecyclerView, so it scrolls with the
        // page rather than as a list row.
        View headerView = getLayoutInflater().inflate(R.layout.check_control_head_view,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView tvCheckPerson = headerView.findViewById(R.id.tvCheckPerson);
        TextView tvCheckAddr = headerView.findViewById(R.id.tvCheckAddr);
        TextView tvCheckTime = headerView.findViewById(R.id.tvCheckTime);
        ImageView imageView = headerView.findViewById(R.id.title_arrow);
        RelativeLayout relativeLayout = headerView.findViewById(R.id.relativeLayout);
        LinearLayout linearContent = headerView.findViewById(R.id.linearContent);
        // Clicking the title bar toggles the details section and swaps the arrow icon to match its
        // state.
        relativeLayout.setOnClickListener(view -> {
            if (linearContent.getVisibility() == View.VISIBLE) {
                linearContent.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.arrow_right);
            } else {
                linearContent.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.arrow_down);
            }
        });
        // 数据
        if (checkTableEntity != null) {
            tvCheckPerson.setText(checkTableEntity.reviewer);
            tvCheckAddr.setText(checkTableEntity.entAddr);
            tvCheckTime.setText(checkTableEntity.reviewTime);
        }
        linearLayout.addView(headerView);
    }

    /**
     * 初始化图片列表
     */
    private void initFoodData(RecyclerView mRecyclerView) {
        // The adapter is built with a limit of 9 and laid out as a three-column grid; nested
        // scrolling is off so the outer NestedScrollView does the scrolling.
        mFoodAdapter = new PhotoPickerAdapter(this, 9);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mFoodAdapter);
        // 加载已有图片
        if (!StringUtils.isEmpty(checkImgUrls)) {
            // Copied into an ArrayList because Arrays.asList returns a fixed-size view.
            List<String> strings = Arrays.asList(checkImgUrls.toString().split(","));
            List<String> mList = new ArrayList<>(strings);
            mFoodAdapter.setImageList(mList);
        }
        // 上次缓存数据
        String string = SaveUtils.getString("check_image");
        if (!StringUtils.isEmpty(string)) {
            for (String url : string.split(",")) {
                if (!Arrays.asList(checkImgUrls.toString().split(",")).contains(url)) {
                    if (checkImgUrls.length() > 0) {
                        checkImgUrls.append(",");
                    }
                    checkImgUrls.append(url);
                }
            }
            List<String> strings = Arrays.asList(checkImgUrls.toString().split(","));
            mFoodAdapter.setImageList(strings);
        }
        mFoodAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
                // Opens the picker for only the free slots: the adapter limit minus the current
                // image count, e.g. 9 − 4 = 5.
                ImagesUtils.showPicture(activity, mFoodAdapter.getPicMax() - mFoodAdapter.getImageList().size(), false,
                        true, true);
            }

            @Override
            public void delete(int position) {
                // The URL is read before any list is changed, so the index still points at the
                // tapped image.
                String deletedUrl = mFoodAdapter.getImageList().get(position);
                // First removes the URL from the record's checkPic and saves the record, so a
                // reopened form no longer shows the deleted photo.
                if (!StringUtils.isEmpty(checkTableEntity.checkPic)) {
                    List<String> strings = Arrays.asList(checkTableEntity.checkPic.split(","));
                    List<String> mList = new ArrayList<>(strings);
                    for (int j = 0; j < mList.size(); j++) {
                        if (mList.get(j).equals(deletedUrl)) {
                            mList.remove(j);
                            checkTableEntity.checkPic = String.join(",", mList);
                            SaveUtils.saveObject("daily_check", checkTableEntity);
                            break;
                        }
                    }
                }
                // Then rebuilds checkImgUrls from the remaining entries, joining them with commas
                // and no trailing comma, and stores the result as "check_image".
                if (!StringUtils.isEmpty(checkImgUrls)) {
                    List<String> strings = Arrays.asList(checkImgUrls.toString().split(","));
                    List<String> mList = new ArrayList<>(strings);
                    for (int j = 0; j < mList.size(); j++) {
                        if (mList.get(j).equals(deletedUrl)) {
                            mList.remove(j);
                        }
                    }
                    checkImgUrls.setLength(0);
                    for (int i = 0; i < mList.size(); i++) {
                        checkImgUrls.append(mList.get(i));
                        if (i != mList.size() - 1) {
                            checkImgUrls.append(",");
                        }
                    }
                    SaveUtils.save("check_image", checkImgUrls.toString());
                }
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // 判断是否都选了，没选的提示一下
        boolean isCompleteCheck = true;
        // Stops at the first row with no choice: it shows a toast and scrolls to that row, so only
        // one missing answer is reported per tap.
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity entity = mData.get(i);
            if (StringUtil.isEmptyStr(entity.choosePosition)) {// 为空
                ToastUtils.showShort("请输入" + entity.title);
                mRecyclerView.smoothScrollToPosition(i);
                isCompleteCheck = false;
                break;
            } else {
                // 判断是否需要填写备注
                List<EditMultipleEntity.RadioChooseEntity> radioList = entity.radioList;
                // Rows with no radio options need only a choice, not a remark.
                if (null == radioList || radioList.size() <= 0) {
                    continue;
                }
                EditMultipleEntity.RadioChooseEntity radioChooseEntity = entity.radioList.get(0);
                if (StringUtils.isEmpty(radioChooseEntity.answer)) {
                    if (entity.choosePosition.equals("2") && StringUtils.isEmpty(entity.content)) {
                        ToastUtils.showShort("请输入 " + entity.title + " 备注");
                        mRecyclerView.smoothScrollToPosition(i);
                        isCompleteCheck = false;
                        break;
                    }
                } else {
                    if (radioChooseEntity.answer.equals("1")) {
                        if (entity.choosePosition.equals("2") && StringUtils.isEmpty(entity.content)) {
                            ToastUtils.showShort("请输入 " + entity.title + " 备注");
                            mRecyclerView.smoothScrollToPosition(i);
                            isCompleteCheck = false;
                            break;
                        }
                    } else if (entity.choosePosition.equals("1")) {
                        if (entity.choosePosition.equals("1") && StringUtils.isEmpty(entity.content)) {
                            ToastUtils.showShort("请输入 " + entity.title + " 备注");
                            mRecyclerView.smoothScrollToPosition(i);
                            isCompleteCheck = false;
                            break;
                        }
                    }
                }
            }
        }

        // Copies each row's choice and remark onto the template entry with the same id; templates
        // with no matching row keep their earlier values.
        if (isCompleteCheck) {
            boolean pass = true;
            for (int i = 0; i < checkTableEntity.templateList.size(); i++) {// 背后数据
                for (int j = 0; j < mData.size(); j++) {
                    if (checkTableEntity.templateList.get(i).id.equals(mData.get(j).id)) {
                        checkTableEntity.templateList.get(i).templateId = mData.get(j).id;
                        checkTableEntity.templateList.get(i).result = mData.get(j).choosePosition;
                        checkTableEntity.templateList.get(i).remark = mData.get(j).content;
                        String result = checkTableEntity.templateList.get(i).result;
                        // pass stays true only if no result contains "1" or "2", e.g. when every
                        // row holds "0"; that case is refused when more than one template exists.
                        if (result.contains("1") || result.contains("2")) {
                            pass = false;
                        }
                    }
                }
            }
            if (pass && checkTableEntity.templateList.size() > 1) {
                ToastUtils.showShort("不允许全选合理缺项");
                return;
            }

            // For the special record type the "other issues" note is required; tv_choose_remarks
            // is always set when isSpecialCheck is true, because both are set in addFootView.
            if (isSpecialCheck && StringUtils.isEmpty(tv_choose_remarks.getText().toString())) {
                ToastUtils.showShort("请输入其他需要记录的问题");
                return;
            }

            // Tallies templates by level: "1" counts as normal and any other non-null level as
            // key, each with a comma-joined list of serial numbers.
            int pointNum = 0;
            int normalNum = 0;
            int pointWarNum = 0;
            int normalWarNum = 0;

            StringBuilder pointStrings = new StringBuilder();
            StringBuilder normalStrings = new StringBuilder();
            StringBuilder pointWarStrings = new StringBuilder();
            StringBuilder normalWarStrings = new StringBuilder();
            for (int i = 0; i < checkTableEntity.templateList.size(); i++) {
                final CheckTableEntity.TemplateListBean templateListBean = checkTableEntity.templateList.get(i);
                if (templateListBean != null && "1".equals(templateListBean.level)) {//一般

                    normalNum++;
                    if (normalStrings.length() != 0) {
                        normalStrings.append(",");
                    }
                    normalStrings.append(templateListBean.serialNumber);

                    // A template is flagged at most once, thanks to the break. A flag is raised by
                    // an option with an empty answer while the result is "2", or by an option
                    // whose answer is "2" and whose label equals the result. E.g. options (label
                    // "1", answer "") and (label "2", answer "2") with result "2" are flagged at
                    // the first option.
                    final List<CheckTableEntity.TemplateListBean.ScoreoptionVoListBean> scoreoptionVoList = templateListBean.scoreoptionVoList;
                    for (int j = 0; j < scoreoptionVoList.size(); j++) {
                        if (StringUtils.isEmpty(scoreoptionVoList.get(j).answer)) {
                            if (templateListBean.result.equals("2")) {
                                normalWarNum++;
                                if (normalWarStrings.length() != 0) {
                                    normalWarStrings.append(",");
                                }
                                normalWarStrings.append(templateListBean.serialNumber);
                                break;
                            }
                        } else {
                            if (scoreoptionVoList.get(j).answer.equals("2") && scoreoptionVoList.get(j).label.equals(templateListBean.result)) {
                                normalWarNum++;
                                if (normalWarStrings.length() != 0) {
                                    normalWarStrings.append(",");
                                }
                                normalWarStrings.append(templateListBean.serialNumber);
                                break;
                            }
                        }
                    }
                } else if (templateListBean != null) {//重点

                    pointNum++;
                    if (pointStrings.length() != 0) {
                        pointStrings.append(",");
                    }
                    pointStrings.append(templateListBean.serialNumber);

                    // Same flagging rule as for normal items, but counted into the key-item
                    // totals.
                    final List<CheckTableEntity.TemplateListBean.ScoreoptionVoListBean> scoreoptionVoList = templateListBean.scoreoptionVoList;
                    for (int j = 0; j < scoreoptionVoList.size(); j++) {
                        if (StringUtils.isEmpty(scoreoptionVoList.get(j).answer)) {
                            if (templateListBean.result.equals("2")) {
                                pointWarNum++;
                                if (pointWarStrings.length() != 0) {
                                    pointWarStrings.append(",");
                                }
                                pointWarStrings.append(templateListBean.serialNumber);
                                break;
                            }
                        } else {
                            if (scoreoptionVoList.get(j).answer.equals("2") && scoreoptionVoList.get(j).label.equals(templateListBean.result)) {
                                pointWarNum++;
                                if (pointWarStrings.length() != 0) {
                                    pointWarStrings.append(",");
                                }
                                pointWarStrings.append(templateListBean.serialNumber);
                                break;
                            }
                        }
                    }
                }
            }

            // Totals are stored as strings; reviewCount is key plus normal, e.g. 3 + 5 gives "8".
            checkTableEntity.points = pointStrings.toString();
            checkTableEntity.normals = normalStrings.toString();
            checkTableEntity.pointNum = pointNum + "";
            checkTableEntity.normalNum = normalNum + "";
            checkTableEntity.reviewCount = (pointNum + normalNum) + "";
            checkTableEntity.pointWarNum = pointWarNum + "";
            checkTableEntity.pointWars = pointWarStrings.toString();
            checkTableEntity.normalWarNum = normalWarNum + "";
            checkTableEntity.normalWars = normalWarStrings.toString();
            if (tv_choose_remarks != null) {
                checkTableEntity.otherIssue = tv_choose_remarks.getText().toString();
            }
            // Saved before navigating so the result screen can read the filled record from the
            // same "daily_check" key.
            SaveUtils.saveObject("daily_check", checkTableEntity);

            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putBoolean("isSchoolFood", isSchoolFood);
            bundle.putString("oldDataPointStr", oldDataPointStr);
            bundle.putString("oldDataNormalStr", oldDataNormalStr);
            bundle.putSerializable("bean", companyEntity);
            ARouterUtils.navigation("/dailysupervision/CheckResultActivity", bundle);
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic(PhotoPickerAdapter gridImageAdapterHotProduct) {
        // Uploads run one at a time. The first item's compressed file is sent, and on success its
        // URL is added to the grid, the item is dropped from the head and the next upload starts.
        // An empty list ends the chain and closes the wait dialog.
        if (dataList != null && dataList.size() != 0) {
            CommonModule.getInstance().uploadImage(dataList.get(0).getCompressPath(), new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
                @Override
                public void onFailure(int code, String msg) {
                    // A failure stops the chain; the items still in dataList are not uploaded.
                    hideWaitingDialog();
                    ToastUtils.showShort(msg);
                }

                @Override
                public void onSuccess(BaseResBean<UploadImageEntity> t) {
                    gridImageAdapterHotProduct.addImage(t.getData().fullPath, t.getData().relativePath);
                    if (dataList != null && dataList.size() > 0) {
                        dataList.remove(0);
                    }
                    uploadPic(gridImageAdapterHotProduct);
                    // Each uploaded URL is appended and the cache is rewritten right away, so
                    // photos survive if the screen is left mid-chain.
                    if (checkImgUrls.length() > 0) {
                        checkImgUrls.append(",");
                    }
                    checkImgUrls.append(t.getData().fullPath);
                    SaveUtils.save("check_image", checkImgUrls.toString());
                }
            });
        } else {
            hideWaitingDialog();
        }
    }

    @Override
    protected void init() {
        super.init();
        // Assumes extras are present; "from" must be non-null because initView and initData call
        // equals on it.
        Bundle bundle = getIntent().getExtras();
        from = bundle.getString("from");
        isSelfCheck = bundle.getBoolean("isSelfCheck");
        isSchoolFood = bundle.getBoolean("isSchoolFood");
        isDayControl = bundle.getBoolean("isDayControl");
        companyEntity = (CompanyEntity) bundle.getSerializable("bean");
        // Passed through to the form builders, which receive it in both branches.
        selfCheckData = (CheckTableEntity) bundle.getSerializable("self_check");
        // 本地存储的数据
        checkTableEntity = SaveUtils.getObject("daily_check", CheckTableEntity.class);
    }

    @Override
    protected void initData() {
        super.initData();

        // With no cached record nothing is built, the adapter stays unset and checkImgUrls stays
        // null.
        if (checkTableEntity != null) {
            List<EditMultipleEntity.ChildEntity> childEntities = new ArrayList<>();
            //detail -- 不用进行检查
            if (from.equals("detail") && checkTableEntity.resultList != null) {
                //检查历史数据
                if ("0".equals(checkTableEntity.source)) {
                    // Splits stored results by level, "2" into key and everything else into
                    // normal, adding a comma before every entry after the first; e.g. levels 2,1,2
                    // with serials A,B,C give "A,C" and "B".
                    StringBuilder oldDataPoint = new StringBuilder();
                    StringBuilder oldDataNormal = new StringBuilder();
                    for (int i = 0; i < checkTableEntity.resultList.size(); i++) {
                        CheckTableEntity.TemplateListBean resultListBean = checkTableEntity.resultList.get(i);
                        if (resultListBean.level.equals("2")) {
                            if (oldDataPoint.length() != 0)
                                oldDataPoint.append(",");
                        } else if (oldDataNormal.length() != 0) oldDataNormal.append(",");
                        if (resultListBean.level.equals("2"))
                            oldDataPoint.append(checkTableEntity.resultList.get(i).serialNumber);
                        else oldDataNormal.append(checkTableEntity.resultList.get(i).serialNumber);
                    }
                    oldDataPointStr = oldDataPoint.toString();
                    oldDataNormalStr = oldDataNormal.toString();
                }
                final String checkType = checkTableEntity.checkType;
                final String entType = checkTableEntity.entType;
                final String channel = checkTableEntity.channel;
                // Records with channel "1", "2" or "5", entType "3" and checkType "4" or "5" are
                // grouped by point; all others are grouped by parent.
                if ((channel.equals("1") || channel.equals("2") || channel.equals("5"))
                        && entType.equals("3") && (checkType.equals("4") || checkType.equals("5"))) {
                    this.mData = CheckFormBuilder.buildCheckTableItemsByPoint(null, checkTableEntity.resultList, childEntities,
                            TAG, activity, false, false, false, selfCheckData);
                } else {
                    this.mData = CheckFormBuilder.buildCheckTableItemsByParent(null, checkTableEntity.resultList, childEntities,
                            TAG, activity, false, false, false, selfCheckData, isDayControl);
                }
            } else {
                // Without a template list there is nothing to edit, so the method stops before the
                // adapter or photo list are created.
                if (checkTableEntity.templateList == null) {
                    ToastUtils.showShort("检查表数据加载失败");
                    return;
                }
                // Adds one ChildEntity built with true in front of the template rows; the detail
                // branch passes an empty list instead.
                childEntities.add(new EditMultipleEntity.ChildEntity(true));
                final String checkType = checkTableEntity.checkType;
                final String entType = checkTableEntity.entType;
                final String channel = checkTableEntity.channel;
                if ((channel.equals("1") || channel.equals("2") || channel.equals("5"))
                        && entType.equals("3") && (checkType.equals("4") || checkType.equals("5"))) {
                    // Differs from the detail call only in the third flag, true here and false
                    // there.
                    mData = CheckFormBuilder.buildCheckTableItemsByPoint(null, checkTableEntity.templateList, childEntities,
                            TAG, activity, false, true, false, selfCheckData);
                } else {
                    mData = CheckFormBuilder.buildCheckTableItemsByParent(null, checkTableEntity.templateList, childEntities,
                            TAG, activity, false, true, false, selfCheckData, isDayControl);
                }
            }

            mAdapter = new BaseMultipleItemEditAdapter(mData);
            // Routes span lookups through getSpanSize so every row takes the full width.
            mAdapter.setSpanSizeLookup((gridLayoutManager, i) -> getSpanSize(gridLayoutManager, i));
            mRecyclerView.setAdapter(mAdapter);

            // Must be created before addFootView, which appends result pictures and reads this
            // builder to fill the grid.
            checkImgUrls = new StringBuilder();
            if (!StringUtils.isEmpty(checkTableEntity.checkPic)) {
                checkImgUrls.append(checkTableEntity.checkPic);
                // Seeds "check_image" with the record's saved photos, so the cache merge in
                // initFoodData starts from them.
                SaveUtils.save("check_image", checkImgUrls.toString());
            }

            // The footer with remarks and photos needs a company; the header is only for
            // daily-control mode, and both can appear together.
            if (companyEntity != null) {
                addFootView();
            }
            if (isDayControl) {
                addHeaderView();
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_check_table;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The title-bar photo button opens the image screen with an empty bundle; it is visible
        // only in add and cache modes and is hidden for the special record type.
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                ARouterUtils.navigation("/dailysupervision/CheckImageActivity", bundle);
            }
        });
    }

    @Override
    protected void initView() {
        btnCancel.setText("上一步");
        btnConfirm.setText("下一步");

        // Only "add" and "cache" are editable modes; they get the photo button labelled with its
        // text, while other modes get the view-only title.
        if (from.equals("add") || from.equals("cache")) {
            setTitle("检查要点表");
            rightBaseBtn3.setVisibility(View.VISIBLE);
            rightBaseText.setText("拍照");
        } else {
            setTitle("检查要点表查看");
        }

        // 自查或每日管控时只显示关闭按钮
        if (isSelfCheck || isDayControl) {
            btnConfirm.setVisibility(View.GONE);
            btnCancel.setText("关闭");
        }

        // 布局管理器
        ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(activity);
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManger);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择返回
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            dataList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
            showWaitingDialog("正在上传图片");
            uploadPic(mFoodAdapter);
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            // In self-check mode the cached record is also overwritten with an empty string, so
            // the next session does not reuse it.
            finish();
            if (isSelfCheck) {
                // 清空缓存
                SaveUtils.saveObject("daily_check", "");
            }
        } else if (v.getId() == R.id.btn_confirm) {
            // Read-only modes go straight to the result screen without validation, passing the
            // record already saved under "daily_check".
            if (StringUtil.isEmptyStr(from) || (!from.equals("add") && !from.equals("cache"))) {
                Bundle bundle = new Bundle();
                bundle.putString("from", from);
                bundle.putBoolean("isSchoolFood", isSchoolFood);
                bundle.putString("oldDataPointStr", oldDataPointStr);
                bundle.putString("oldDataNormalStr", oldDataNormalStr);
                bundle.putSerializable("bean", companyEntity);
                ARouterUtils.navigation("/dailysupervision/CheckResultActivity", bundle);
            } else {
                // Focus is moved to the confirm button to pull it off any field still being
                // edited, and the list is redrawn before submit reads mData.
                btnConfirm.setFocusable(true);
                btnConfirm.setFocusableInTouchMode(true);
                btnConfirm.requestFocus();
                btnConfirm.requestFocusFromTouch();

                mAdapter.notifyDataSetChanged();
                submit();
            }
        }
    }

    /**
     * Left empty, so presenter callbacks change nothing on this screen.
     */
    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void setSuccessData(boolean refresh, CheckTableEntity entity) {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // 图片列表变更
        if (event.getCode() == EventCode.CHECK_FLY_PHOTO_UPDATE) {
            if (mFoodAdapter != null) {
                String qiniuUrl = (String) event.getData();
                if (!StringUtils.isEmpty(qiniuUrl)) {
                    List<String> strings = Arrays.asList(qiniuUrl.split(","));
                    List<String> mList = new ArrayList<>(strings);
                    checkImgUrls.setLength(0);
                    for (int i = 0; i < mList.size(); i++) {
                        checkImgUrls.append(mList.get(i));
                        if (i != mList.size() - 1) {
                            checkImgUrls.append(",");
                        }
                    }
                    mFoodAdapter.setImageList(mList);
                    checkTableEntity.checkPic = String.join(",", mList);
                } else {
                    checkImgUrls.setLength(0);
                    mFoodAdapter.setImageList(new ArrayList<>());
                    SaveUtils.save("check_image", "");
                    checkTableEntity.checkPic = "";
                }
                SaveUtils.saveObject("daily_check", checkTableEntity);
            }
        } else if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity entity = (EditMultipleEntity) event.getData();
            if (entity == null) {
                return;
            }
            // Finds the section from the tapped title row up to the next type-203 row or the list
            // end, e.g. title at 4 and next title at 9 covers 4–8. It then sets every row there
            // with exactly three radio options to "0" when the box is checked and "1" when it is
            // unchecked.
            if (entity.isShowNo && event.getCode() == EventCode.CLICK_ITEM_VISIBILITY_RADIO) {// 全部合理勾选框
                int startIndex = entity.position;// 为Title
                int endIndex = mData.size();// 下个title下标
                for (int j = startIndex + 1; j < mData.size(); j++) {
                    if (mData.get(j).type == 203) {
                        endIndex = j;
                        break;
                    }
                }
                for (int i = startIndex; i < endIndex; i++) {
                    EditMultipleEntity temp = mData.get(i);
                    if (mData.get(i).radioList != null && mData.get(i).radioList.size() == 3) {
                        if (!entity.isChoose) {// 未选中 去掉
                            temp.choosePosition = "1";
                        } else {
                            temp.choosePosition = "0";
                        }
                        mAdapter.notifyItemChanged(i, temp);
                    }
                }
            } else if (event.getCode() == EventCode.CLICK_ITEM_VISIBILITY_GONE) {
                // Folding a section uses the same range search, copies the title row's visibility
                // flag to every row in the range and refreshes each one by its stored position.
                int startIndex = entity.position;// 为Title
                int endIndex = mData.size();// 下个title下标
                boolean isVisibility = entity.isVisibility;
                for (int j = startIndex + 1; j < mData.size(); j++) {
                    if (mData.get(j).type == 203) {
                        endIndex = j;
                        break;
                    }
                }

                List<EditMultipleEntity> list = mAdapter.getData();
                for (int i = startIndex; i < endIndex; i++) {
                    EditMultipleEntity temp = list.get(i);
                    if (isVisibility) {
                        temp.isVisibility = true;
                    } else {
                        temp.isVisibility = false;
                    }
                    mAdapter.notifyItemChanged(temp.position, temp);
                }
                // Expanding scrolls the section title to the top; collapsing scrolls back to the
                // start of the list.
                if (entity.isVisibility) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(startIndex, 0);
                } else {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            } else {
                // Any other row event carries edited text; it is copied into mData, and the
                // refresh is posted so it does not run while the RecyclerView may still be in a
                // layout or scroll pass.
                mData.get(entity.position).content = entity.content;
                mRecyclerView.post(() -> refreshItem(entity));
            }
        } else if (event.getCode() == EventCode.ACTIVITY_FINISH) {
            finish();
        }
    }

    @Override
    protected CheckTableDetailPresenter createPresenter() {
        // The screen passes itself as both the context and the view to its presenter.
        return new CheckTableDetailPresenter(this, this);
    }
}
