/*
 * Shows and completes the result record of a daily inspection, using a record read from local
 * storage under "daily_check". In add or cache mode the user picks a handling result, uploads
 * on-site photos and signatures, then caches the draft or submits it through CheckTablePresenter.
 * In view mode the record is written into two static table layouts, which the print button
 * captures as images. The screen depends on an order: init sets the mode flags, initView needs
 * them and creates resultAdapter, and initData builds the form, which insertData then fills. Photo
 * URLs are kept in checkImgUrls and copied to the "check_image" key, and setCheckData copies the
 * form, signatures and photos back into the record before it is cached or submitted.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CheckCacheEntity;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.event.ImageEvent;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.business.dailysupervision.presenter.CheckTablePresenter;
import cn.gallerix.business.dailysupervision.view.CheckTableView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.manager.ImageManager;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.UploadImageEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.FileTools;
import cn.gallerix.core.utils.FileUtils;
import cn.gallerix.core.utils.HandlerUtils;
import cn.gallerix.core.utils.ImagesUtils;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/dailysupervision/CheckResultActivity")
@SuppressLint("NonConstantResourceId")
public class CheckResultActivity extends BaseActivity<CheckTableView, CheckTablePresenter> implements CheckTableView,View.OnClickListener, HandlerUtils {
    //流程编辑控件
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    /**
     * In add mode this button caches the draft. In view mode it closes the screen.
     */
    @BindView(R.id.btn_cancel) TextView btnCancel;
    /**
     * In add mode this button submits after a confirmation dialog. In view mode it clears the
     * stored draft keys and closes.
     */
    @BindView(R.id.btn_confirm) TextView btnConfirm;
    /**
     * Made visible only in view mode. It captures llTable1 and llTable2 for printing.
     */
    @BindView(R.id.btn_print) TextView btnPrint;
    /**
     * Shown only when the record's entType is "2" or "3".
     */
    @BindView(R.id.tv_bottom_tip) TextView tv_bottom_tip;
    //流程数据集合
    private List<EditMultipleEntity> mData;
    /**
     * Has one header view added after construction. Adapter positions are therefore mData indexes
     * plus one, which is why every notifyItemChanged and scroll call adds 1.
     */
    private BaseMultipleItemEditAdapter mAdapter;
    /**
     * Comes from the "from" extra. "add" and "cache" both mean editing, and any other value means
     * view mode.
     */
    private String from;
    /**
     * 新增、查看结果标志
     */
    private boolean isAddData = true;

    /**
     * Taken from the "bean" extra. Its id is matched against item ids to find the unit's signature
     * slot, its smallFlag and isSpecial are copied in setCheckData, and it is stored in every
     * cache entry.
     */
    private CompanyEntity companyEntity;
    /**
     * Neither string is read here except to pass it unchanged to CheckFormBuilder.
     */
    private String oldDataPointStr;
    private String oldDataNormalStr;
    private boolean isSchoolFood;
    /***
     * 原始记录数据
     */
    private CheckTableEntity checkTableEntity;
    //现场图片在流程数据集合中的位置
    private int picPosition = 13;
    //处理结果在流程数据集合中的位置
    private int checkResultPosition =11;
    //是否是缓存数据
    private boolean isCacheData = false;
    /**
     * Set in initData to the same list object as checkTableEntity.reviewerList. Signature uploads
     * change its entries in place, and setCheckData writes it back to the record.
     */
    private List<CheckTableEntity.ReviewerLicNo> reviewerList;
    //检查图片列表
    private StringBuilder checkImgUrls;

    /**
     * Value 2 drops the table-name and item-count sentence from the check content and hides the
     * result section in view mode.
     */
    private int specialType;
    private AppCompatImageView ivEnterSign;
    private AppCompatImageView ivSign;
    private LinearLayout llCheckerInfo;
    /**
     * llTable1 and llTable2 are the two printable pages. btn_print renders each to a bitmap.
     */
    private LinearLayout llTable1;
    private LinearLayout llTable2;

    private TextView tvSampleId;
    private TextView tvEnterName;
    private TextView tvAddress;
    private TextView tvChecker;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvCheckAddress;
    private TextView tvContent;
    private TextView tvAnswer;
    private TextView tvDate;
    private TextView tvName;
    private TextView tvNo;
    private TextView tvCheckDate;
    private TextView tvTableTitle;
    private TextView tvTableNo;
    private TextView tvEntName;
    private TextView tvEntAddress;
    private TextView tvEntLinkman;
    private TextView tvEntLink;
    private TextView tvEntNo;
    private TextView tvCheckedTimes;
    private TextView tvCheckResultTitle;
    private TextView tvCheckContent;
    private TextView tvCheckResult;
    private TextView tvHandleResult;
    private TextView tvEntOpinion;
    private TextView tvEntBoss;
    private TextView tvSignDate;
    private TextView tvCheckHint;
    /**
     * Read-only grid of the record's checkPic URLs, filled by insertData.
     */
    private RecyclerView rvPic;

    /**
     * Created in initView in view mode (setViewMode(true)). It must exist before insertData adds
     * URLs to it.
     */
    private PhotoPickerAdapter resultAdapter;
    /**
     * Pictures returned by the picture selector. uploadPic() uses this list as a queue, uploading
     * the head and removing it after each success.
     */
    private List<LocalMedia> dataList;

    /**
     * Must run before insertData, which writes into every view found here. initView calls it
     * first.
     */
    private void findViews() {
        llTable1 = findViewById(R.id.ll_table1);
        llCheckerInfo = findViewById(R.id.ll_checker_info);
        tvSampleId = findViewById(R.id.tv_sample_id);
        tvEnterName = findViewById(R.id.tv_enter_name);
        tvAddress = findViewById(R.id.tv_address);
        tvChecker = findViewById(R.id.tv_checker);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvCheckAddress = findViewById(R.id.tv_check_address);
        tvContent = findViewById(R.id.tv_content);
        tvAnswer = findViewById(R.id.tv_answer);
        ivEnterSign = findViewById(R.id.iv_enter_sign);
        tvDate = findViewById(R.id.tv_date);
        tvName = findViewById(R.id.tv_name);
        ivSign = findViewById(R.id.iv_sign);
        tvNo = findViewById(R.id.tv_no);
        tvCheckDate = findViewById(R.id.tv_check_date);
        llTable2 = findViewById(R.id.ll_table2);
        tvTableTitle = findViewById(R.id.tv_table_title);
        tvTableNo = findViewById(R.id.tv_table_no);
        tvEntName = findViewById(R.id.tv_ent_name);
        tvEntAddress = findViewById(R.id.tv_ent_address);
        tvEntLinkman = findViewById(R.id.tv_ent_linkman);
        tvEntLink = findViewById(R.id.tv_ent_link);
        tvEntNo = findViewById(R.id.tv_ent_no);
        tvCheckedTimes = findViewById(R.id.tv_checked_times);
        tvCheckResultTitle = findViewById(R.id.tv_check_result_title);
        tvCheckContent = findViewById(R.id.tv_check_content);
        tvCheckResult = findViewById(R.id.tv_check_result);
        tvHandleResult = findViewById(R.id.tv_handle_result);
        rvPic = findViewById(R.id.rv_pic);
        tvEntOpinion = findViewById(R.id.tv_ent_opinion);
        tvEntBoss = findViewById(R.id.tv_ent_boss);
        tvSignDate = findViewById(R.id.tv_sign_date);
        tvCheckHint = findViewById(R.id.tv_hint);
    }


    /**
     * Reads the launch extras and the stored record. The bundle must contain "from", because
     * equals is called on that value directly.
     */
    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        from = bundle.getString("from");
        //获取启动后的操作
        if(from.equals("add")) {
            isAddData = true;
        } else if(from.equals("cache")) {
            isCacheData = true;
            isAddData = true;
        } else {
            isAddData = false;
        }
        oldDataPointStr = bundle.getString("oldDataPointStr");
        oldDataNormalStr = bundle.getString("oldDataNormalStr");

        isSchoolFood = bundle.getBoolean("isSchoolFood");
        //工单信息
        companyEntity = (CompanyEntity) bundle.getSerializable("bean");
        // The record comes from local storage, not from the extras. Caching, submitting and
        // view-mode return all overwrite this key, so each record is loaded once per stored draft.
        checkTableEntity = SaveUtils.getObject("daily_check", CheckTableEntity.class);
        specialType = bundle.getInt("specialType");
    }

    /**
     * Builds the editable form list from the record. Image URLs, handling-result options and the
     * selected code go into CheckFormBuilder, and the result goes into the adapter with a header.
     */
    @Override
    protected void initData() {
        super.initData();
        // Without a stored record (absent, or cleared to "") there is nothing to show, so the
        // screen closes.
        if(checkTableEntity == null) {
            ToastUtils.showShort("检查记录加载失败");
            finish();
            return;
        }
        if(checkTableEntity.entType.equals("3") || checkTableEntity.entType.equals("2")) {
            tv_bottom_tip.setVisibility(View.VISIBLE);
        }
        // Joins checkPic and each non-empty resultPic with commas. For example, checkPic "a.jpg"
        // plus resultPics "b.jpg" and "" gives "a.jpg,b.jpg".
        if(checkTableEntity != null) {
            reviewerList = checkTableEntity.reviewerList;
            checkImgUrls = new StringBuilder();
            if(!StringUtils.isEmpty(checkTableEntity.checkPic)) {
                checkImgUrls.append(checkTableEntity.checkPic);
            }
            if(checkTableEntity.resultList != null) {
                for(int i = 0; i < checkTableEntity.resultList.size(); i ++) {
                    if(!StringUtils.isEmpty(checkTableEntity.resultList.get(i).resultPic)) {
                        if(checkImgUrls.length() > 0){
                            checkImgUrls.append(",");
                        }
                        checkImgUrls.append(checkTableEntity.resultList.get(i).resultPic);
                    }
                }
            }
        }
        // A non-empty "check_image" value, written by earlier uploads or deletions, replaces
        // everything built above. The builder is emptied first, so no leading comma is added.
        String checkImg = SaveUtils.getString("check_image");
        if(!StringUtils.isEmpty(checkImg)) {
            checkImgUrls.setLength(0);
            if(checkImgUrls.length() > 0){
                checkImgUrls.append(",");
            }
            checkImgUrls.append(checkImg);
        }
        // One ChildEntity per stored URL. A value without commas becomes a single entry.
        List<EditMultipleEntity.ChildEntity> imgData = new ArrayList<>();
        if(!StringUtils.isEmpty(checkImgUrls.toString())) {
            if(checkImgUrls.toString().contains(",")) {
                String[] urls = checkImgUrls.toString().split(",");
                for(String s: urls) {
                    imgData.add(new EditMultipleEntity.ChildEntity(false, s,true));
                }
            } else {
                imgData.add(new EditMultipleEntity.ChildEntity(false, checkImgUrls.toString(),true));
            }
        }
        // Adds the empty slot for a new picture. uploadPic later marks that slot filled and
        // appends a fresh empty slot.
        if(isAddData)
            imgData.add(new EditMultipleEntity.ChildEntity(true));

        // entType "1" gets three short options. Other types get four full statements. The codes
        // "1" to "4" map to the same texts in doPrint and insertData.
        List<EditMultipleEntity.RadioChooseEntity> handlingResultList = new ArrayList<>();
        if(checkTableEntity.entType.equals("1")) {
            handlingResultList.add(new EditMultipleEntity.RadioChooseEntity("1","1","1", "通过检查"));
            handlingResultList.add(new EditMultipleEntity.RadioChooseEntity("2","2","2", "责令整改"));
            handlingResultList.add(new EditMultipleEntity.RadioChooseEntity("3","3","3", "调查处理"));
        } else {
            handlingResultList.add(new EditMultipleEntity.RadioChooseEntity("1","1", "1","此次检查未发现违法违规和风险隐患问题；"));
            handlingResultList.add(new EditMultipleEntity.RadioChooseEntity("2","2","2",  "此次检查发现不符合监督检查要点表一般项目，存在轻微风险隐患，不涉及违法行为，责令当场改正，且已经整改到位；"));
            handlingResultList.add(new EditMultipleEntity.RadioChooseEntity("3","3", "3","此次检查发现不符合监督检查要点表相关项目，存在轻微违法违规行为，实施简易程序行政处罚，并做出责令限期整改决定；"));
            handlingResultList.add(new EditMultipleEntity.RadioChooseEntity("4","4", "4","此次检查发现不符合监督检查要点表相关项目，涉嫌违法违规，建议立案查处。"));
        }
        // "-1" is passed as the selected code when the record has no handling result yet.
        String handlingResult = (StringUtils.isEmpty(checkTableEntity.handlingResult)) ? "-1" : checkTableEntity.handlingResult;
        // TAG is passed in, and onClickEvent and onImgEventBus act only on events whose page
        // equals TAG.
        mData = CheckFormBuilder.buildCheckSummaryItems(
                this.checkTableEntity, handlingResultList, handlingResult,
                imgData, TAG, activity, isAddData, isCacheData, oldDataPointStr, oldDataNormalStr, companyEntity);

        // Must run after mData exists. picPosition and checkResultPosition are read by uploadPic,
        // setCheckData and submit.
        getDataPosition();

        // View mode also fills the static tables that are used for printing.
        if(!isAddData) {
            insertData(checkTableEntity);
        }

        mAdapter = new BaseMultipleItemEditAdapter(mData);
        // Span sizes are taken from getSpanSize for every position.
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> getSpanSize(gridLayoutManager,position));
        mRecyclerView.setAdapter(mAdapter);
        // The header is added after the adapter is set. From then on, item i sits at adapter
        // position i + 1.
        addHeadView();

    }

    /**
     * Gives every position the same span, equal to the current item count.
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int pos) {
        return mData.size();
    }

    /**
     * Adds 1 for the header. For example, entity position 5 refreshes adapter position 6.
     */
    private void refreshItem(EditMultipleEntity editMultipleEntity) {
        mAdapter.notifyItemChanged(editMultipleEntity.position + 1);
    }

    /**
     * 添加列表顶部的标题
     */
    private void addHeadView() {
        // Inflated against the list's parent for layout params but not attached to it. The header
        // shows tableName and "编号：" followed by reviewNo, or "无" when reviewNo is empty.
        View view = getLayoutInflater().inflate(R.layout.adapter_head_title_view, (ViewGroup) mRecyclerView.getParent(), false);
        TextView title = view.findViewById(R.id.adapter_head_title);
        title.setText(checkTableEntity.tableName);
        TextView tv = view.findViewById(R.id.adapter_head_title_second);
        tv.setText("编号："+ (!StringUtils.isEmpty(checkTableEntity.reviewNo) ? checkTableEntity.reviewNo : "无"));
        mAdapter.addHeaderView(view);
    }

    /**
     * Maps template keys such as ${1} or ${40} to record fields and derived texts, then writes
     * each pair to the error log. Nothing is returned or stored.
     */
    private void doPrint(String picPath1, String picPath2, CheckTableEntity checkTableEntity) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        // Builds comma-joined names and licence numbers with no trailing comma. For example,
        // reviewers A and B give "A,B".
        if (checkTableEntity.reviewerList != null && checkTableEntity.reviewerList.size() > 0) {
            for (int i = 0; i < checkTableEntity.reviewerList.size(); i++) {
                //姓名
                stringBuilder.append(checkTableEntity.reviewerList.get(i).reviewer);
                //证件号
                stringBuilder1.append(checkTableEntity.reviewerList.get(i).reviewerLicNo);
                if (i != checkTableEntity.reviewerList.size() - 1) {
                    stringBuilder.append(",");
                    stringBuilder1.append(",");
                }
            }
        }

        String[] point;
        if(!TextUtils.isEmpty(checkTableEntity.pointWars)) {
            point = checkTableEntity.pointWars.split(",");
        }

        String[] normal;
        if(!TextUtils.isEmpty(checkTableEntity.normalWars)) {
            normal = checkTableEntity.normalWars.split(",");
        }

        StringBuffer normal_content = new StringBuffer();
        StringBuffer point_content = new StringBuffer();
        // Only items with result "2" are collected. Level "1" goes to normal_content and level "2"
        // to point_content, each as "serial.content" followed by \n\r. resultList and each item's
        // level and result must be non-null here.
        for(int i = 0; i < checkTableEntity.resultList.size(); i ++) {
            if (checkTableEntity.resultList.get(i).level.equals("1") && checkTableEntity.resultList.get(i).result.equals("2")) {
                if (TextUtils.isEmpty(normal_content.toString())) {
                    normal_content.append("");
                }
                normal_content.append(checkTableEntity.resultList.get(i).serialNumber + "." +
                        checkTableEntity.resultList.get(i).content + "\n\r");
            }

            if (checkTableEntity.resultList.get(i).level.equals("2") && checkTableEntity.resultList.get(i).result.equals("2")) {
                if (TextUtils.isEmpty(point_content.toString())) {
                    point_content.append("");
                }
                point_content.append(checkTableEntity.resultList.get(i).serialNumber + "." +
                        checkTableEntity.resultList.get(i).content + "\n\r");
            }
        }

        Map<String, String> map1 = new HashMap();
        //公司名称
        map1.put("${1}", checkTableEntity.entName);
        //企业地址
        map1.put("${2}", checkTableEntity.entAddr);
        //检查人员
        map1.put("${3}", stringBuilder.toString());
        //开始时间
        map1.put("${4}", checkTableEntity.reviewTime);
        //结束时间
        map1.put("${5}", checkTableEntity.reviewEndTime);
        //检查地点
        map1.put("${6}", checkTableEntity.entAddr);
        //检查机构
        map1.put("${7}", checkTableEntity.orgname);

        // licType "1" selects the enforcement-credential wording, and any other value selects the
        // inspection-letter wording.
        if(checkTableEntity.licType.equals("1")) {
            map1.put("${8}", "执法证件");
        } else {
            map1.put("${8}", "检查责任书");
        }

        map1.put("${9}", checkTableEntity.answer);
        map1.put("${20}", checkTableEntity.entName);
        map1.put("${21}", checkTableEntity.entAddr);
        map1.put("${22}", TextUtils.isEmpty(checkTableEntity.entLinkman) ? "" : checkTableEntity.entLinkman);
        map1.put("${23}", TextUtils.isEmpty(checkTableEntity.entLinkTel) ? "" : checkTableEntity.entLinkTel);
        map1.put("${24}", checkTableEntity.entLicno);
        map1.put("${25}", checkTableEntity.reviewNum);
        map1.put("${26}", checkTableEntity.orgname);
        map1.put("${27}", stringBuilder.toString());
        map1.put("${28}", checkTableEntity.reviewTime);
        map1.put("${29}", checkTableEntity.reviewEndTime);
        map1.put("${30}", CommonDataUtils.getCheckTypeNameByType(checkTableEntity.checkType));
        map1.put("${31}", checkTableEntity.tableName);
        map1.put("${32}", checkTableEntity.reviewCount);
        map1.put("${33}", checkTableEntity.pointNum);
        map1.put("${34}", checkTableEntity.entAddr);
        // Empty counts stay 0. Non-numeric text makes Integer.valueOf throw. For example,
        // normalWarNum "3" and pointWarNum "" give ${35}="3", ${36}="0" and ${38}="3".
        int wars = 0, pointwars = 0;
        if (!TextUtils.isEmpty(checkTableEntity.normalWarNum)) {
            wars = Integer.valueOf(checkTableEntity.normalWarNum);
        }
        if (!TextUtils.isEmpty(checkTableEntity.pointWarNum)) {
            pointwars = Integer.valueOf(checkTableEntity.pointWarNum);
        }
        map1.put("${35}", String.valueOf(wars + pointwars));
        map1.put("${36}", String.valueOf(pointwars));
        map1.put("${37}", StringUtils.isEmpty(point_content.toString()) ? "无" : point_content.toString());
        map1.put("${38}", String.valueOf(wars));
        map1.put("${39}", StringUtils.isEmpty(normal_content.toString()) ? "无" : normal_content.toString());
        // Repeats the option texts from initData. For entType "1", an unknown code leaves ${40}
        // unset. For other types it also shows a toast.
        if (checkTableEntity.entType.equals("1")) {
            if ("1".equals(checkTableEntity.handlingResult)) {
                map1.put("${40}", "通过检查");
            } else if ("2".equals(checkTableEntity.handlingResult)) {
                map1.put("${40}", "责令整改");
            } else if ("3".equals(checkTableEntity.handlingResult)) {
                map1.put("${40}", "调查处理");
            }
        } else {
            if ("1".equals(checkTableEntity.handlingResult)) {
                map1.put("${40}", "此次检查未发现违法违规和风险隐患问题；");
            } else if ("2".equals(checkTableEntity.handlingResult)) {
                map1.put("${40}", "此次检查发现不符合监督检查要点表一般项目，" +
                        "存在轻微风险隐患，不涉及违法行为，责令当场改正，且已经" +
                        "整改到位；");
            } else if ("3".equals(checkTableEntity.handlingResult)) {
                map1.put("${40}", "此次检查发现不符合监督检查要点表相关项目，" +
                        "存在轻微违法违规行为，实施简易程序行政处罚，并做出责令限期" +
                        "整改决定；");
            } else if ("4".equals(checkTableEntity.handlingResult)) {
                map1.put("${40}", "此次检查发现不符合监督检查要点表相关项目，" +
                        "涉嫌违法违规，建议立案查处；");
            } else {
                ToastUtils.showShort("handlingResult字段错误");
            }
        }
        map1.put("${41}", TextUtils.isEmpty(checkTableEntity.entOption) ? "无意见" : checkTableEntity.entOption);
        map1.put("${42}", TextUtils.isEmpty(checkTableEntity.entLinkman) ? "" : checkTableEntity.entLinkman);
        map1.put("${43}", checkTableEntity.resignTime);

        String endStr = "";
        // ${10} gets the contact name only when fssignPic is empty or does not end in .png or
        // .jpg. Otherwise only the file name after the last "/" is taken.
        if (!TextUtils.isEmpty(checkTableEntity.fssignPic) && (checkTableEntity.fssignPic.endsWith(".png") || checkTableEntity.fssignPic.endsWith(".jpg"))) {
            endStr = checkTableEntity.fssignPic.substring(checkTableEntity.fssignPic.lastIndexOf("/") + 1);
            String filePath =  getCacheDir().getAbsolutePath() + File.separator + "images" + File.separator + endStr;
        } else {
            map1.put("${10}", TextUtils.isEmpty(checkTableEntity.entLinkman) ? "" : checkTableEntity.entLinkman);
        }

        //检查人员
        List<String[]> tag1s = new ArrayList<>();
        if (checkTableEntity.reviewerList != null && checkTableEntity.reviewerList.size() > 0) {
            for (int i = 0; i < checkTableEntity.reviewerList.size(); i++) {
                String path = "";
                String[] tag = new String[3];
                tag[0] = checkTableEntity.reviewerList.get(i).reviewer;
                if (!TextUtils.isEmpty(checkTableEntity.reviewerList.get(i).resignPic)) {
                    String reviewerResignPic = checkTableEntity.reviewerList.get(i).resignPic.substring(checkTableEntity.reviewerList.get(i).resignPic.lastIndexOf("/") + 1);
                    path = getCacheDir().getAbsolutePath() + File.separator + "images" + File.separator + reviewerResignPic;
                    tag[1] = checkTableEntity.reviewerList.get(i).resignPic;
                } else {
                    tag[1] = "";
                }
                tag[2] = checkTableEntity.reviewerList.get(i).reviewerLicNo;
                tag1s.add(tag);
            }
        }

        for (Map.Entry<String, String> s : map1.entrySet()) {
            Log.e(TAG, "doPrint: " + s.getKey() + "--->" + s.getValue());
        }
    }

    /**
     * Fills the view-mode tables from the record. It uses the same reviewer joining, failed-item
     * grouping, counts and handling-result texts as doPrint, but produces HTML for TextViews
     * instead.
     */
    private void insertData(CheckTableEntity checkTableEntity) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        if(checkTableEntity.reviewerList != null && checkTableEntity.reviewerList.size() > 0) {
            for(int i = 0; i < checkTableEntity.reviewerList.size(); i ++) {
                //姓名
                stringBuilder.append(checkTableEntity.reviewerList.get(i).reviewer);
                //证件号
                stringBuilder1.append(checkTableEntity.reviewerList.get(i).reviewerLicNo);
                if(i != checkTableEntity.reviewerList.size() - 1) {
                    stringBuilder.append(",");
                    stringBuilder1.append(",");
                }
            }
        }

        String[] point = null;
        if(!TextUtils.isEmpty(checkTableEntity.pointWars)) {
            point = checkTableEntity.pointWars.split(",");
        }

        String[] normal = null;
        if(!TextUtils.isEmpty(checkTableEntity.normalWars)) {
            normal = checkTableEntity.normalWars.split(",");
        }

        // Each failed item adds "serial.content（否）<br/>备注：remark<br/>", with "-" when there is no
        // remark. For example, serial 3 with content X and no remark gives "3.X（否）<br/>备注：-<br/>".
        String normal_content = "", point_content = "";
        List<CheckTableEntity.TemplateListBean> list = checkTableEntity.resultList;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).level.equals("1") && list.get(i).result.equals("2")) {
                    StringBuffer buffer = new StringBuffer();
                    if (TextUtils.isEmpty(normal_content)) {
                        normal_content = "";
                    }
                    normal_content = buffer.append(normal_content).append(list.get(i).serialNumber + "." + list.get(i).content + "（否）" +
                            "<br/>" + "备注：" + (!TextUtils.isEmpty(list.get(i).remark) ? list.get(i).remark : "-") + "<br/>").toString();
                }

                if (list.get(i).level.equals("2") && list.get(i).result.equals("2")) {
                    StringBuffer buffer = new StringBuffer();
                    if (TextUtils.isEmpty(point_content)) {
                        point_content = "";
                    }
                    point_content = buffer.append(point_content).append(list.get(i).serialNumber + "." + list.get(i).content + "（否）" +
                            "<br/>"+ "备注：" +(!TextUtils.isEmpty(list.get(i).remark) ? list.get(i).remark : "-") + "<br/>").toString();
                }
            }
        }

        tvEnterName.setText(checkTableEntity.entName);
        tvAddress.setText(checkTableEntity.entAddr);
        tvChecker.setText(stringBuilder.toString());
        tvStartTime.setText(checkTableEntity.reviewTime);
        tvEndTime.setText(checkTableEntity.reviewEndTime);
        tvCheckAddress.setText(checkTableEntity.entAddr);
        // The enterprise signature loads through Glide. The banner placeholder is used both while
        // loading and on error.
        Glide.with(this).load(checkTableEntity.fssignPic)
                .apply(new RequestOptions().placeholder(R.mipmap.iv_home_banner_load).error(R.mipmap.iv_home_banner_load)).into(ivEnterSign);
        // One inflated row per reviewer with name, licence number and signature image. Rows are
        // appended without clearing llCheckerInfo, so this relies on insertData running once.
        if (checkTableEntity.reviewerList != null) {
            for (int i = 0; i < checkTableEntity.reviewerList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_checker_info_layout, llCheckerInfo, false);
                ((TextView) view.findViewById(R.id.tv_name)).setText(checkTableEntity.reviewerList.get(i).reviewer);
                ((TextView) view.findViewById(R.id.tv_no)).setText(checkTableEntity.reviewerList.get(i).reviewerLicNo);
                ImageManager.load(this, ((AppCompatImageView) view.findViewById(R.id.iv_sign)), checkTableEntity.reviewerList.get(i).resignPic,
                        R.mipmap.iv_home_banner_load, R.drawable.ic_img_error);

                //检查人签字
                llCheckerInfo.addView(view);
            }
        }
        String checkerTag = "";
        // The constant goes first in the comparison, so a null licType selects the
        // inspection-letter wording instead of throwing.
        if ("1".equals(checkTableEntity.licType)) {
            checkerTag = "执法证件";
        } else {
            checkerTag = "检查责任书";
        }
        //检查人告知语
        StringBuffer stringBuffer = new StringBuffer("&#12288;&#12288;我们是").append(formatHtmlText(checkTableEntity.orgname))
                .append("监督检查人员，现出示☑").append(checkerTag).append("。我们依法对你单位进行监督检查，请予配合。")
                .append("&#12288;&#12288;依照法律规定，监督检查人员少于两人或者所出示的执法证件（或检查任务书）")
                .append("与其身份不符的，你单位有权拒绝检查；对于监督检查人员与你单位之前存在直接利害关系或者其他可")
                .append("能影响检查公正情形的，你单位有权申请回避。").append("<br/>问：你单位是否申请回避？");
        tvContent.setText(Html.fromHtml(stringBuffer.toString()));
        tvAnswer.setText(checkTableEntity.answer);
        tvDate.setText(checkTableEntity.reviewTime);
        tvCheckDate.setText(checkTableEntity.reviewTime);
        // entType "1" gets the production-record title. Any other type shows the hint view and the
        // trading-record title.
        if (checkTableEntity.entType.equals("1")) {
            tvTableTitle.setText("食品生产监督检查结果记录表");
        } else {
            tvCheckHint.setVisibility(View.VISIBLE);
            tvTableTitle.setText("食品经营监督检查结果记录表");
        }
        tvTableNo.setText("编号：" + checkTableEntity.reviewNo);
        tvEntName.setText(checkTableEntity.entName);
        tvEntAddress.setText(checkTableEntity.entAddr);
        tvEntLinkman.setText(TextUtils.isEmpty(checkTableEntity.entLinkman) ? "" : checkTableEntity.entLinkman);
        tvEntLink.setText(TextUtils.isEmpty(checkTableEntity.entLinkTel) ? "" : checkTableEntity.entLinkTel);
        tvEntNo.setText(checkTableEntity.entLicno);
        tvCheckedTimes.setText("本年度第" + checkTableEntity.reviewNum + "次检查");
        StringBuffer buffer;
        // Both branches share the opening sentence. Only the other branch adds the table name, the
        // total item count and the key and general item counts.
        if (specialType == 2) {
            buffer = new StringBuffer();
            buffer.append(formatHtmlText(checkTableEntity.orgname))
                    .append("检查人员")
                    .append(formatHtmlText(stringBuilder.toString()))
                    .append("根据《中华人民共和国食品安全法》及其实施条例、《反食品浪费法》《未成年人保护法》，以及《食品生产经营监督检查管理办法》等规定，于")
                    .append(formatHtmlText(checkTableEntity.reviewTime)).append("至").append(formatHtmlText(checkTableEntity.reviewEndTime))
                    .append("，对你单位进行了☑").append(formatHtmlText(CommonDataUtils.getCheckTypeNameByType(checkTableEntity.checkType)))
                    .append("。<br/>");
        } else {
            buffer = new StringBuffer();
            buffer.append(formatHtmlText(checkTableEntity.orgname))
                    .append("检查人员")
                    .append(formatHtmlText(stringBuilder.toString()))
                    .append("根据《中华人民共和国食品安全法》及其实施条例、《反食品浪费法》《未成年人保护法》，以及《食品生产经营监督检查管理办法》等规定，于")
                    .append(formatHtmlText(checkTableEntity.reviewTime)).append("至").append(formatHtmlText(checkTableEntity.reviewEndTime))
                    .append("，对你单位进行了☑").append(formatHtmlText(CommonDataUtils.getCheckTypeNameByType(checkTableEntity.checkType)))
                    .append("。本次监督检查依据").append(formatHtmlText(checkTableEntity.tableName))
                    .append("，共检查了（").append(formatHtmlText(checkTableEntity.reviewCount)).append("）项内容，其中重点项（")
                    .append(formatHtmlText(checkTableEntity.pointNum))
                    .append("）项，一般项（").append(formatHtmlText(checkTableEntity.normalNum))
                    .append("）项。<br/>");
        }

        tvCheckContent.setText(Html.fromHtml(buffer.toString()));
        // Same parsing as in doPrint. An empty count becomes 0, and a non-numeric count throws.
        int wars = 0, pointwars = 0;
        if (!TextUtils.isEmpty(checkTableEntity.normalWarNum)) {
            wars = Integer.valueOf(checkTableEntity.normalWarNum);
        }
        if (!TextUtils.isEmpty(checkTableEntity.pointWarNum)) {
            pointwars = Integer.valueOf(checkTableEntity.pointWarNum);
        }

        String warSum = String.valueOf(wars + pointwars);
        // Empty lists are shown as "无", so each section always has a body.
        String pointSubject = "" + point_content;
        String normalSubject = "" + normal_content;
        if (StringUtils.isEmpty(pointSubject)) {
            pointSubject = "无";
        }
        if (StringUtils.isEmpty(normalSubject)) {
            normalSubject = "无";
        }

        // The report lists the total failures, then the key items with their details, then the
        // general items. Counts are underlined through formatHtmlText.
        StringBuffer report = new StringBuffer();
        report.append("本次检查发现不符合项（")
                .append(formatHtmlText(warSum))
                .append("）项，其中：<br/>")
                .append("重点项（")
                .append(formatHtmlText(String.valueOf(pointwars)))
                .append("）项，需重点跟踪整改，项目序号及具体内容如下：<br/>")
                .append(pointSubject)
                .append("<br/>")
                .append("一般项（")
                .append(formatHtmlText(String.valueOf(wars)))
                .append("）项，项目序号分别是：<br/>")
                .append(normalSubject);

        tvCheckResult.setText(Html.fromHtml(report.toString()));
        // The result text is still built in this case but is hidden together with its title.
        if (specialType == 2) {
            tvCheckResultTitle.setVisibility(View.GONE);
            tvCheckResult.setVisibility(View.GONE);
        }
        // An unknown handling code leaves tvHandleResult as the layout had it.
        if (checkTableEntity.entType.equals("1")) {
            if ("1".equals(checkTableEntity.handlingResult)) {
                tvHandleResult.setText("通过检查");
            } else if ("2".equals(checkTableEntity.handlingResult)) {
                tvHandleResult.setText("责令整改");
            } else if ("3".equals(checkTableEntity.handlingResult)) {
                tvHandleResult.setText("调查处理");
            }
        } else {
            if ("1".equals(checkTableEntity.handlingResult)) {
                tvHandleResult.setText("此次检查未发现违法违规和风险隐患问题；");
            } else if ("2".equals(checkTableEntity.handlingResult)) {
                tvHandleResult.setText("此次检查发现不符合监督检查要点表一般项目，" +
                        "存在轻微风险隐患，不涉及违法行为，责令当场改正，且已经" +
                        "整改到位；");
            } else if ("3".equals(checkTableEntity.handlingResult)) {
                tvHandleResult.setText("此次检查发现不符合监督检查要点表相关项目，" +
                        "存在轻微违法违规行为，实施简易程序行政处罚，并做出责令限期" +
                        "整改决定；");
            } else if ("4".equals(checkTableEntity.handlingResult)) {
                tvHandleResult.setText("此次检查发现不符合监督检查要点表相关项目，" +
                        "涉嫌违法违规，建议立案查处；");
            }
        }
        // A null checkPic adds nothing. Any non-null value is split on commas, so an empty string
        // still gives one empty entry.
        String checkPic = checkTableEntity.checkPic;
        if (checkPic != null) {
            String[] checkPicArr = checkPic.split(",");
            List<String> urls = Arrays.asList(checkPicArr);
            resultAdapter.addImageList(urls);
        }
        // With no opinion entered, "无意见" is shown. The boss line falls back to an empty string
        // when no contact name is set.
        tvEntOpinion.setText(TextUtils.isEmpty(checkTableEntity.entOption) ? "无意见" : checkTableEntity.entOption);
        tvEntBoss.setText(TextUtils.isEmpty(checkTableEntity.entLinkman) ? "" : checkTableEntity.entLinkman);
        tvSignDate.setText(checkTableEntity.resignTime);
    }

    /**
     * Null or empty gives "". Otherwise the text is underlined with two non-breaking spaces on
     * each side, so "ABC" becomes "<u><font>&nbsp;&nbsp;ABC&nbsp;&nbsp;</font></u>".
     */
    private String formatHtmlText(String content) {
        return StringUtils.isEmpty(content) ? "" : "<u><font>&nbsp;&nbsp;" + content + "&nbsp;&nbsp;</font></u>";
    }

    /**
     * picPosition becomes the last index whose type is 400 and title is 现场图片, because that loop
     * does not stop at the first match. checkResultPosition becomes one past the first type-200
     * item titled 处理结果. For example, a title at index 10 gives 11. If nothing matches, the
     * defaults 13 and 11 stay.
     */
    private void getDataPosition() {
        for(int i = 0; i < mData.size(); i ++) {
            //现场图片
            if(mData.get(i).type == 400 && "现场图片".equals(mData.get(i).title)) {
                picPosition = i;
            }
        }

        for(int i = 0; i < mData.size(); i ++) {
            //处理结果
            if(mData.get(i).type == 200 && "处理结果".equals(mData.get(i).title)) {
                checkResultPosition = i + 1;
                break;
            }
        }
    }

    /**
     * Files over 2 * 1024 KB (2 MB) go through Luban; GIFs are excluded by the filter. The method
     * compresses synchronously and returns the compressed file's path; on error it returns the
     * original path.
     */
    private String imageCompress(String path) {
        // The size is in KB, as the log line shows, so the 2 * 1024 threshold means 2 MB.
        double size = FileTools.getFileOrFilesSize(path, 2);
        LogUtils.e("原图片大小"+ size + "KB");
        // A one-element array lets the anonymous listener write the result, since a plain local
        // would have to be effectively final.
        final String[] result = {path};
        if (size > 2 * 1024) {
            //图片大于2M压缩图片
            File imageFile = new File(path);
            Luban.Builder builder = Luban.with(this);
            builder.load(imageFile);
            // Luban leaves files under 100 KB uncompressed.
            builder.ignoreBy(100);
            builder.filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    //gif图片不进行压缩
                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                }

            });
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }
                @Override
                public void onSuccess(File file) {
                    result[0] = file.getAbsolutePath();
                }
                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError: 压缩失败" + e.getMessage());
                }
            });
            // get() compresses on the calling thread. The returned path is the first file in its
            // list. If the list is empty or an IOException occurs, the original path is returned.
            try {
                List<File> files = builder.get();
                if (files != null && !files.isEmpty()) {
                    result[0] = files.get(0).getAbsolutePath();
                }
            } catch (IOException e) {
                Log.e(TAG, "onError: 压缩失败" + e.getMessage());
            }
        }
        return result[0];
    }

    /**
     * Sets up a three-column grid with nested scrolling off, so the outer scroll handles the
     * gesture. The add and delete callbacks do nothing because the grid is only viewed.
     */
    private void setAdapter(PhotoPickerAdapter adapter, RecyclerView rv) {
        //设置列表显示的列数
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        //禁止嵌套滑动
        rv.setNestedScrollingEnabled(false);
        //设置adapter
        rv.setAdapter(adapter);
        adapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_check_licence;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Sets the title and button labels from isAddData, so init must have run first. It also
     * creates resultAdapter, which insertData later uses.
     */
    @Override
    protected void initView() {
        findViews();

        if(isAddData) {
            setTitle("检查结果记录");
            btnCancel.setText("缓存检查结果");
            btnConfirm.setText("提交检查结果");

        } else {
            setTitle("检查结果记录查看");
            btnCancel.setText("上一步");
            btnConfirm.setText("返回");
            btnPrint.setVisibility(View.VISIBLE);
        }

        // The list uses ScrollSpeedLinearLayoutManger, which also handles the
        // smoothScrollToPosition calls in submit.
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        resultAdapter = new PhotoPickerAdapter(this, 9);
        resultAdapter.setViewMode(true);
        setAdapter(resultAdapter, rvPic);
    }

    /**
     * 判断是否是平板设备
     */
    public boolean isTabletDevice() {
        // Divides pixel width and height by density and takes the diagonal of the results. Returns
        // true when that value is at least 7.0. uploadPic uses it to schedule one extra refresh
        // 500 ms later.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float screenWidth = displayMetrics.widthPixels / displayMetrics.density;
        float screenHeight = displayMetrics.heightPixels / displayMetrics.density;
        double screenInches = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
        return screenInches >= 7.0;
    }

    /**
     * Handles only picture-selector results with RESULT_OK. An empty selection shows a "获取图片失败"
     * dialog. Otherwise a waiting dialog opens and the chosen pictures upload one after another.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    dataList = PictureSelector.obtainMultipleResult(data);
                    if (dataList == null || dataList.size() == 0) {
                        new XPopup.Builder(activity)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asConfirm("提示", "获取图片失败！","","确定",
                                        () -> {}, null, true).show();
                    } else {
                        showWaitingDialog("正在上传图片");
                        uploadPic();
                    }
                    break;
            }
        }
    }

    /**
     * Dispatches by view id. Cancel caches or closes, confirm submits or closes, and print
     * captures the two tables.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_cancel) {
            if(isAddData) {
                // Moves focus to rightBaseText, off any field being edited, before setCheckData
                // reads the form values.
                rightBaseText.setFocusable(true);
                rightBaseText.setFocusableInTouchMode(true);
                rightBaseText.requestFocus();
                rightBaseText.requestFocusFromTouch();
                //缓存数据
                setCheckData();

                // Drafts are grouped per user and check type under
                // "daily_check_cache_<userId>_<checkType>", with one entry per entId. A matching
                // entry is updated in place with new time, company and record. Otherwise a new
                // entry is appended, or a new group is created when none exists or its list is
                // empty.
                CheckCacheEntity cachehHistoryRecord = SaveUtils.getObject("daily_check_cache_" + getLoginUserId() + "_"
                        + checkTableEntity.checkType, CheckCacheEntity.class);

                if(cachehHistoryRecord != null &&
                        cachehHistoryRecord.list != null &&
                        cachehHistoryRecord.list.size() > 0) {
                    //是否有已经缓存的检查列表
                    List<CheckCacheEntity.CacheEntity> lastList = cachehHistoryRecord.list;
                    boolean isExist = false;
                    for(int i = 0; i < lastList.size(); i ++) {
                        if(lastList.get(i).entId.equals(checkTableEntity.entId)) {
                            //存在相同的公司,更新数据
                            lastList.get(i).entId = checkTableEntity.entId;
                            lastList.get(i).checkTime = TimeUtil.geTimeDetail();
                            lastList.get(i).companyEntity = companyEntity;
                            lastList.get(i).checkTableEntity = checkTableEntity;
                            isExist = true;
                            break;
                        }
                    }

                    if(!isExist) {
                        CheckCacheEntity.CacheEntity cacheEntity = new CheckCacheEntity.CacheEntity();
                        cacheEntity.checkTableEntity = checkTableEntity;
                        cacheEntity.entId = checkTableEntity.entId;
                        cacheEntity.checkTime = TimeUtil.geTimeDetail();
                        cacheEntity.companyEntity = companyEntity;
                        cachehHistoryRecord.list.add(cacheEntity);
                    }

                } else {
                    cachehHistoryRecord = new CheckCacheEntity();
                    cachehHistoryRecord.userId = getLoginUserId();
                    cachehHistoryRecord.checkType = checkTableEntity.checkType;
                    cachehHistoryRecord.channel = checkTableEntity.channel;
                    cachehHistoryRecord.checkTableType = checkTableEntity.checkTableType;
                    cachehHistoryRecord.type = checkTableEntity.type;
                    CheckCacheEntity.CacheEntity cacheEntity = new CheckCacheEntity.CacheEntity();
                    cacheEntity.checkTableEntity = checkTableEntity;
                    cacheEntity.entId = checkTableEntity.entId;
                    cacheEntity.checkTime = TimeUtil.geTimeDetail();
                    cacheEntity.companyEntity = companyEntity;
                    cachehHistoryRecord.list = new ArrayList<>();
                    cachehHistoryRecord.list.add(cacheEntity);
                }

                // The group is saved back, and the company list page is told to refresh its
                // counts.
                SaveUtils.saveObject("daily_check_cache_" + getLoginUserId() + "_"
                        + checkTableEntity.checkType, cachehHistoryRecord);
                //刷新首页表的数量
                EventBusUtils.sendEvent(
                        new Event<>("SuperviseCompanyFragment", EventCode.REFRESH_LIST,null));

                //清空缓存数据
                SaveUtils.saveObject("daily_check", "");
                SaveUtils.save("check_image", "");

                // Confirming broadcasts ACTIVITY_FINISH and closes this screen. Cancelling keeps
                // it open, even though the draft keys are already cleared.
                new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm("提示", "检查结果已缓存", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        EventBusUtils.sendEvent(new Event<>(EventCode.ACTIVITY_FINISH));
                                        //返回工单详情
                                        finish();
                                    }
                                }, null, true).show();
            } else {
                finish();
            }
        }
        //确认按钮
        else if(v.getId() == R.id.btn_confirm) {

            // A confirmation dialog shows first, and submit runs only after the user confirms. The
            // cancel action does nothing.
            if(isAddData) {
                new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm("提示", "确定提交检查结果吗？",
                                "取消", "确定", () -> {
                                    //提交检查结果
                                    submit();
                                }, () -> {}, false).show();
            } else {
                //清空缓存数据
                EventBusUtils.sendEvent(new Event<>(EventCode.ACTIVITY_FINISH));
                SaveUtils.saveObject("daily_check", "");
                SaveUtils.save("check_image", "");
                finish();
            }

        } else if (v.getId() == R.id.btn_print) {
            // Each table layout is drawn to a bitmap and saved. The two paths go to the print
            // preview route as printPngUrl1 and printPngUrl2. The captures happen before the null
            // check on the record.
            String picPath1 = ImagesUtils.saveImgAndReturnUrl(this, ImagesUtils.loadBitmapFromView(llTable1));
            String picPath2 = ImagesUtils.saveImgAndReturnUrl(this, ImagesUtils.loadBitmapFromView(llTable2));

            Bundle bundle = new Bundle();
            if (checkTableEntity != null) {
                    bundle.putString("printPngUrl1", picPath1);
                    bundle.putString("printPngUrl2", picPath2);
                ARouterUtils.navigation("/dailysupervision/CanonPrintPreviewActivity", bundle);
            } else {
                ToastUtils.showShort("未获取到数据");
            }
        }
    }

    /**
     * Handles two kinds of event addressed to this page. DEL_UPLOAD_IMG removes a photo URL by
     * index. Any other event carries an EditMultipleEntity whose content is copied into mData at
     * its position.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if(event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.DEL_UPLOAD_IMG) {
            if(checkImgUrls.length() > 0) {
                if(checkImgUrls.toString().contains(",")) {
                    String[] urls = checkImgUrls.toString().split(",");
                    List<String> list = new ArrayList<>(Arrays.asList(urls));
                    // Casting to int selects List.remove(int), removing by index rather than by
                    // value. For example, "a,b,c" with index 1 becomes "a,c".
                    list.remove(((int)event.getData()));
                    checkImgUrls.setLength(0);
                    for(int i = 0; i < list.size(); i ++) {
                        if(i != 0) {
                            checkImgUrls.append(",");
                        }
                        checkImgUrls.append(list.get(i));
                    }
                } else {
                    checkImgUrls.setLength(0);
                }
            }
            // The rebuilt list is stored and broadcast, so it replaces the URLs that initData
            // would build on the next visit.
            SaveUtils.save("check_image", checkImgUrls.toString());
            EventBusUtils.sendEvent(new Event<>(EventCode.CHECK_FLY_PHOTO_UPDATE, checkImgUrls.toString()));
            return;
        }

        if (event.getPage() != null && event.getPage().equals(TAG)) {
            EditMultipleEntity editMultipleEntity = (EditMultipleEntity) event.getData();
            if(editMultipleEntity == null) return;
            mData.get(editMultipleEntity.position).content = editMultipleEntity.content;
            // For the last item only, the first child's isEmpty flag is also copied.
            if(editMultipleEntity.position == mData.size() - 1) {
                mData.get(editMultipleEntity.position).data.get(0).isEmpty = editMultipleEntity.data.get(0).isEmpty;
            }

            // The refresh goes through runOnUiThread because the event may arrive on another
            // thread. refreshItem adds the header offset.
            runOnUiThread(() -> {
                refreshItem(editMultipleEntity);
            });
        }
    }

    /**
     * Drops references to the record, company and reviewer list when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        checkTableEntity = null;
        companyEntity = null;
        reviewerList = null;
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    /**
     * EventBus，图片监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImgEventBus(ImageEvent event) {
        if (event.getPage() != null && event.getPage().equals(TAG)) {
            uploadPic(event.getImgPath(), event.getViewLabel());
        }
    }

    /**
     * Called after a successful save. It refreshes the company list, broadcasts ACTIVITY_FINISH,
     * removes the cached draft in cache mode, clears the working keys, shows a toast and closes.
     */
    @Override
    public void setSuccessData(boolean isSuccess, CheckTableEntity checkTableEntity) {
        //刷新首页表的数量
        EventBusUtils.sendEvent(
                new Event<>("SuperviseCompanyFragment", EventCode.REFRESH_LIST,null));
        EventBusUtils.sendEvent(new Event<>(EventCode.ACTIVITY_FINISH));

        if(isCacheData) {
            // Uses this.checkTableEntity because the parameter of the same name shadows the field.
            // The cache key must match the one used when caching.
            CheckCacheEntity cachehHistoryRecord = SaveUtils.getObject("daily_check_cache_" + getLoginUserId() + "_"
                    + this.checkTableEntity.checkType, CheckCacheEntity.class);
            if(cachehHistoryRecord != null) {
                List<CheckCacheEntity.CacheEntity> list = cachehHistoryRecord.list;
                if(list != null && list.size() > 0) {
                    for(int i = 0;i < list.size(); i ++) {
                        // Only the first entry with the same entId is removed. The group is saved
                        // even when no entry matched.
                        if(list.get(i).entId.equals(this.checkTableEntity.entId)) {
                            list.remove(i);
                            break;
                        }
                    }

                    SaveUtils.saveObject("daily_check_cache_" + getLoginUserId() + "_"
                            + this.checkTableEntity.checkType, cachehHistoryRecord);
                }
            }
        }

        //清空缓存新数据
        SaveUtils.saveObject("daily_check", "");
        SaveUtils.save("check_image", "");
        hideWaitingDialog();
        ToastUtils.showShort("新增检查记录成功");
        //返回工单详情
        finish();
    }

    /**
     * Closes the waiting dialog and shows the presenter's message.
     */
    @Override
    public void showError(String errorMsg, int friendEvent) {
        hideWaitingDialog();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("正在提交检查结果");
    }

    @Override
    protected CheckTablePresenter createPresenter() {
        return new CheckTablePresenter(this, this);
    }

    //设置检查结果
    private void setCheckData() {
        checkTableEntity.handlingResult = mData.get(checkResultPosition).choosePosition;

        //处理结果特殊处理
        checkTableEntity.handlingResult = mData.get(checkResultPosition).choosePosition;
        // Without braces, the inner if applies only to entType other than "1". There, handling
        // codes "1" or "2" set remediationStatus to "5".
        if(!"1".equals(checkTableEntity.entType))
            if("2".equals(checkTableEntity.handlingResult) || "1".equals(checkTableEntity.handlingResult)) {
                checkTableEntity.remediationStatus = "5";
            }
        //人员签字
        checkTableEntity.reviewerList = reviewerList;
        //企业签字
        checkTableEntity.fssignTime = mData.get(mData.size() - 3).content;
        checkTableEntity.resignTime = mData.get(mData.size() - 3).content;
        checkTableEntity.entOption = mData.get(mData.size() - 2).content;
        //检查结束时间
        if(StringUtils.isEmpty(checkTableEntity.reviewEndTime)) {
            checkTableEntity.reviewEndTime = TimeUtil.getCurrentDate();
        }
        // resultList is replaced with templateList, so the saved results are the template entries.
        checkTableEntity.resultList = checkTableEntity.templateList;
        //检查图片
        checkTableEntity.checkPic = (checkImgUrls.toString());

        //小微企业
        if(companyEntity !=null && companyEntity.smallFlag == 1) {
            checkTableEntity.smallFlag = 1;
        } else {
            checkTableEntity.smallFlag = 0;
        }

        //是否特殊企业
        if(checkTableEntity.entType.equals("3")) {
            checkTableEntity.isSpecial = 0;
        } else if(companyEntity != null) {
            checkTableEntity.isSpecial = companyEntity.isSpecial;
        }

        //需要进行sm3本地验证的文件
        checkTableEntity.hmacFile = new ArrayList<>();
        //企业签名
        checkTableEntity.hmacFile.add(new UploadImageEntity(checkTableEntity.fssignPic,
                checkTableEntity.fssignPicSm3Hmac,
                checkTableEntity.fssignPicRelative));
        //检查人员签名
        for(int i = 0; i < reviewerList.size(); i ++) {
            checkTableEntity.hmacFile.add(new UploadImageEntity(reviewerList.get(i).resignPic,
                    reviewerList.get(i).sm3Hmac, reviewerList.get(i).resignPicRelative));
        }
    }

    /**
     * 提交检查结果
     */
    private void submit() {
        rightBaseText.setFocusable(true);
        rightBaseText.setFocusableInTouchMode(true);
        rightBaseText.requestFocus();
        rightBaseText.requestFocusFromTouch();

        //未选择处理结果时提示
        if(StringUtils.isEmpty(mData.get(11).choosePosition) || mData.get(checkResultPosition).choosePosition.equals("0")) {
            ToastUtils.showShort("请选择处理结果");
            return;
        }

        //数据校验
        boolean isOk = true;
        // Items whose title contains 签名 but not 签字时间 need an uploaded image. Other items marked
        // isMust need text. The first failure shows a toast, scrolls to i + 1 to allow for the
        // header, and stops the check.
        for(int i = 0; i < mData.size(); i ++) {
            EditMultipleEntity entity = mData.get(i);
            //签名项校验图片，签字时间项按普通项校验
            if(entity.title.contains("签名") && !entity.title.contains("签字时间")) {
                 if(StringUtil.isEmptyStr(entity.imgUrl)) {
                     isOk = false;
                     ToastUtils.showShort("请" + entity.title);
                     mRecyclerView.smoothScrollToPosition(i + 1);
                     break;
                 }
            } else {
                if(entity.isMust && StringUtil.isEmptyStr(entity.content)) {
                    isOk = false;
                    ToastUtils.showShort("请输入" + entity.title);
                    mRecyclerView.smoothScrollToPosition(i + 1);
                    break;
                }
            }
        }
        if(!isOk) return;

        // setCheckData runs only after validation passes. A statistics event is recorded with the
        // user id before the presenter saves the record.
        setCheckData();
        com.hjq.umeng.StatisticsEvent.record("supervision_launch", "user_name", getLoginUserId());
        mPresenter.saveCheckTable(this.checkTableEntity, true);
    }

    //更新单个图片
    private void uploadPic(String path, int viewLable) {
        CommonModule.getInstance().uploadImage(path, new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> response) {
                String url = response.getData().fullPath;
                String sm3Hmac = response.getData().sm3Hmac;
                String relativePath = response.getData().relativePath;
                List<EditMultipleEntity> data = mAdapter.getData();
                // The scan starts at viewLable, so items before the tapped item are never matched.
                for(int i = viewLable; i < data.size(); i++) {
                    //遍历签字项，并更新
                    String id = mAdapter.getData().get(i).id;
                    if(StringUtils.isEmpty(id)) continue;
                    //检查地给单位签字赋值
                    if(companyEntity != null && !StringUtils.isEmpty(companyEntity.id) && id.equals(companyEntity.id)) {
                        mAdapter.getData().get(i).imgUrl = url;
                        refreshPicItem(viewLable);
                        // On tablets the refresh is repeated 500 ms later.
                        if(isTabletDevice()){
                            postDelayed(() -> refreshPicItem(viewLable), 500);
                        }

                        checkTableEntity.fssignPic = url;
                        checkTableEntity.fssignPicSm3Hmac = sm3Hmac;
                        checkTableEntity.fssignPicRelative = relativePath;
                        return;
                    }

                    if(reviewerList == null) continue;
                    for(int j = 0; j < reviewerList.size(); j++) {
                        //检查人员签字
                        if(reviewerList.get(j).userId.equals(id)) {
                            mAdapter.getData().get(i).imgUrl = url;
                            reviewerList.get(j).resignPic = url;
                            reviewerList.get(j).sm3Hmac = sm3Hmac;
                            reviewerList.get(j).resignPicRelative = relativePath;
                            refreshReviewerItem(viewLable);
                            if(isTabletDevice()){
                                postDelayed(() -> refreshReviewerItem(viewLable), 500);
                            }
                            return;
                        }
                    }
                }
            }

            private void refreshReviewerItem(int viewLable) {
                mAdapter.notifyItemChanged(viewLable + 1);
            }

            private void refreshPicItem(int viewLable) {
                mAdapter.notifyItemChanged(viewLable + 1);
            }

            // Failure closes the waiting dialog and shows the message when it is not empty.
            @Override
            public void onFailure(int code, String msg) {
                hideWaitingDialog();
                if(!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Uploads dataList head-first. After each success it appends the URL to checkImgUrls, marks
     * that picture slot filled, adds a new empty slot, removes the head and calls itself again. A
     * failure stops the queue and leaves the remaining pictures in dataList.
     */
    private void uploadPic() {
        if(dataList == null || dataList.size() == 0) {
            hideWaitingDialog();
            return;
        }

        // Starts from the selector's compressed path. imageCompress compresses it again with Luban
        // only when it is still over 2 MB.
        String path = imageCompress(dataList.get(0).getCompressPath());

        CommonModule.getInstance().uploadImage(path, new BaseHttpObserver<BaseResBean<UploadImageEntity>>() {
            @Override
            public void onSuccess(BaseResBean<UploadImageEntity> response) {
                if(dataList != null && dataList.size() > 0) {
                    //缓存上传图片地址
                    if(checkImgUrls.length() > 0) {
                        checkImgUrls.append(",");
                    }
                    checkImgUrls.append(response.getData().fullPath);

                    // getPositionRecord is the slot index inside the picture item's child list, so
                    // it must be valid for that list.
                    mData.get(picPosition).data.get(dataList.get(0).getPositionRecord()).isEmpty = false;
                    mData.get(picPosition).data.get(dataList.get(0).getPositionRecord()).uploadUrl = response.getData().fullPath;
                    mData.get(picPosition).data.add(new EditMultipleEntity.ChildEntity(true));
                    //图片联动刷新
                    mAdapter.notifyItemChanged(picPosition + 1);

                    //清除已经上传的图片
                    dataList.remove(0);
                    uploadPic();
                    // When the queue has just emptied, the recursive call only closes the dialog.
                    // This block then deletes the cached pictures, saves "check_image" and
                    // broadcasts the final URL list. For example, three picks give three uploads
                    // in turn, and the broadcast follows the third.
                    if(dataList.size() == 0) {
                        //清空所有上传的图片缓存
                        FileUtils.deleteAllCacheImage(activity);

                        //缓存所有上传的图片
                        SaveUtils.save("check_image", checkImgUrls.toString());

                        hideWaitingDialog();

                        EventBusUtils.sendEvent(new Event<>(EventCode.CHECK_FLY_PHOTO_UPDATE, checkImgUrls.toString()));
                        hideWaitingDialog();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort(msg);
            }
        });
    }
}
