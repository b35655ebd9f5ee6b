/*
 * Shows the result half of an inspection from a SystemInspectBean in the arguments: an HTML
 * summary of item counts, the problem numbers, other problems, site photos, one signature row per
 * inspector, the enterprise opinion, contact details and the director's signature. initView binds
 * the views, then initData sets up a read-only three-column photo grid before calling setData,
 * which fills everything and pushes the photo URLs into that grid's adapter. Empty text fields
 * fall back to fixed texts such as 无 and 无意见, while missing photos swap the grid for tvImg.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.manager.ImageManager;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.widget.RCImageView;

import java.util.Arrays;
import java.util.List;

/**
 * Describe: 检查结果 fragment
 */
public class InspectResultInfoFragment extends BaseFragment {

    private TextView tvInspectResult;
    private TextView tvProblemItem;
    private LinearLayout llInspectImg;
    private RecyclerView rvSceneImg;
    private TextView tvImg;
    private LinearLayout llInspecter;
    private TextView tvOthProblem;
    private TextView tvInspecter;
    private TextView tvEntOpinion;
    private TextView tvBossName;
    private TextView tvEntContact;
    private RCImageView ivBossSign;
    private PhotoPickerAdapter sceneImgAdapter;
    private List<String> inspectImgList;
    private SystemInspectBean mBean;

    @Override
    protected int initLayout() {
        return R.layout.fragment_inspect_result_info;
    }

    public static Fragment newInstance(SystemInspectBean item) {
        Fragment fragment = new InspectResultInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        findViews(view);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the bean saved by newInstance under "bean"; setData fills nothing if it is null.
        mBean = (SystemInspectBean) getArguments().getSerializable("bean");
        sceneImgAdapter = new PhotoPickerAdapter(mActivity, 9);
        sceneImgAdapter.setViewMode(true);
        // The grid runs in view mode, so the add and delete callbacks are left empty.
        sceneImgAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {

            }

            @Override
            public void delete(int position) {

            }
        });
        // Nested scrolling is off so an outer scrolling parent, not the grid, drives scrolling.
        rvSceneImg.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvSceneImg.setNestedScrollingEnabled(false);
        rvSceneImg.setAdapter(sceneImgAdapter);
        // setData adds images to sceneImgAdapter, so it must come after the adapter is created and
        // attached.
        setData();
    }

    private void setData() {
        if(mBean != null) {
            
            // 检查结果称述
            StringBuffer stringBuffer = new StringBuffer();
            // Each count goes through StringUtil.formatHtmlText and the whole string through
            // Html.fromHtml; the non-conforming figure comes from the expression keyProblemCount +
            // normalProblemCount.
            stringBuffer.append("本次检查结果共")
                    .append(StringUtil.formatHtmlText(String.valueOf(mBean.itemCount)) + "项。")
                    .append("其中，重点项")
                    .append(StringUtil.formatHtmlText(String.valueOf(mBean.keyCount)) + "项，")
                    .append("一般项")
                    .append(StringUtil.formatHtmlText(String.valueOf(mBean.normalCount)) + "项，")
                    .append("不符合项目")
                    .append(StringUtil.formatHtmlText(String.valueOf(mBean.keyProblemCount + mBean.normalProblemCount)) + "项")
                    .append("，分别是：");
            tvInspectResult.setText(Html.fromHtml(stringBuffer.toString()));

            // Key problem numbers come first, then normal ones, joined by newlines: key [1.2] and
            // normal [3.1, 4] give "1.2\n3.1\n4". An empty entry is dropped while problemStr is
            // still empty, but after that it adds only a newline.
            String problemStr = "";
            if(mBean.keyProblemNumList != null && mBean.keyProblemNumList.size() > 0){
                for(String key : mBean.keyProblemNumList){
                    if(!TextUtils.isEmpty(problemStr)) {
                        StringBuffer stringBuffer1 = new StringBuffer();
                        stringBuffer1.append(problemStr).append("\n").append(key);
                        problemStr = stringBuffer1.toString();
                    }else {
                        problemStr = key;
                    }
                }
            }
            if(mBean.normalProblemNumList != null && mBean.normalProblemNumList.size() > 0) {
                for(String key : mBean.normalProblemNumList){
                    if(!TextUtils.isEmpty(problemStr)) {
                        StringBuffer stringBuffer1 = new StringBuffer();
                        stringBuffer1.append(problemStr).append("\n").append(key);
                        problemStr = stringBuffer1.toString();
                    }else {
                        problemStr = key;
                    }
                }
            }
            // With no problem numbers from either list the line is hidden rather than left blank.
            if(!TextUtils.isEmpty(problemStr)) {
                tvProblemItem.setText(problemStr);
            }else {
                tvProblemItem.setVisibility(View.GONE);
            }
            
            // 其他问题称述
            if(!TextUtils.isEmpty(mBean.description)) {
                tvOthProblem.setText(mBean.description);
            }else {
                tvOthProblem.setText("无");
            }
            if(!TextUtils.isEmpty(mBean.inspectPicUrl)) {
                // The URL string is split on commas, one thumbnail per part: "a.jpg,b.jpg" adds
                // two. A string such as "," splits to no parts, so nothing is added and the grid
                // stays visible but empty.
                inspectImgList = Arrays.asList(mBean.inspectPicUrl.split(","));
                if (inspectImgList != null && inspectImgList.size() > 0) {
                    sceneImgAdapter.addImageList(inspectImgList);
                }
            }else {
                // Only an empty or null inspectPicUrl shows the tvImg text in place of the grid.
                tvImg.setVisibility(View.VISIBLE);
                rvSceneImg.setVisibility(View.GONE);
            }
            // lawerList must be non-null; each entry inflates one row with the reviewer's name and
            // the signature loaded from getFullUrl(resignPic), with placeholder and error
            // drawables.
            for(int i=0;i<mBean.lawerList.size();i++){
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.inspect_sign_item,llInspecter,false);
                TextView tvInspecterName = view.findViewById(R.id.tv_inspecter_name);
                tvInspecterName.setText(mBean.lawerList.get(i).reviewer);
                ImageView imageView = view.findViewById(R.id.iv_inspecter_sign);
                ImageManager.load(getActivity(), imageView, ImageManager.getFullUrl(mBean.lawerList.get(i).resignPic), R.drawable.ic_placeholder_1, R.drawable.ic_img_error);
                llInspecter.addView(view);
            }
            // An empty or null entInspectOption shows 无意见; contact and entPhone below are set
            // without such a fallback.
            if(!TextUtils.isEmpty(mBean.entInspectOption)) {
                tvEntOpinion.setText(mBean.entInspectOption);
            }else {
                tvEntOpinion.setText("无意见");
            }
            tvBossName.setText(mBean.contact);
            tvEntContact.setText(mBean.entPhone);
            // directorSignUrl goes to ImageManager.load as is, unlike the inspector signatures,
            // which pass through getFullUrl first.
            ImageManager.load(getActivity(), ivBossSign, mBean.directorSignUrl, R.drawable.ic_placeholder_1, R.drawable.ic_img_error);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    private void findViews(View view) {
        tvInspectResult = view.findViewById(R.id.tv_inspect_result);
        tvProblemItem = view.findViewById(R.id.tv_problem_item);
        llInspectImg = view.findViewById(R.id.ll_inspect_img);
        rvSceneImg = view.findViewById(R.id.rv_scene_img);
        tvImg = view.findViewById(R.id.tv_img);
        llInspecter = view.findViewById(R.id.ll_inspecter);
        tvOthProblem = view.findViewById(R.id.tv_oth_problem);
        tvInspecter = view.findViewById(R.id.tv_inspecter);
        tvEntOpinion = view.findViewById(R.id.tv_ent_opinion);
        tvBossName = view.findViewById(R.id.tv_boss_name);
        tvEntContact = view.findViewById(R.id.tv_ent_contact);
        ivBossSign = view.findViewById(R.id.iv_boss_sign);
    }

    /**
     * Detaches and clears any presenter held by BaseFragment before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 格式化显示
     */
    public String formatHtmlText(String text) {
        // Wraps text in underline, bold and red, padded with two non-breaking spaces on each side,
        // for Html.fromHtml. "5" becomes <u><strong><font
        // color="red">&nbsp;&nbsp;5&nbsp;&nbsp;</font></strong></u>.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<u>")
                .append("<strong>")
                .append("<font color=\"red\">&nbsp;&nbsp;")
                .append(text)
                .append("&nbsp;&nbsp;")
                .append("</font>")
                .append("</strong>")
                .append("</u>");
        return stringBuffer.toString();
    }

    /**
     * No presenter: the fragment only renders data passed in its arguments.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
