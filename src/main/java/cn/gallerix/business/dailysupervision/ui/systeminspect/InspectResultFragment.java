/*
 * Shows the outcome of one inspection record: a count summary, the numbers of the failed items,
 * other problems, scene photos, the inspectors' names with their signatures, and the enterprise's
 * opinion and signer. The bean is read from the "bean" argument in initData, which also sets up
 * the photo grid before bindData fills every view. The photo adapter runs in view mode with empty
 * add and delete callbacks, so the photos can only be viewed here.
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

public class InspectResultFragment extends BaseFragment {

    private TextView tv_inspect_result, tv_problem_item, tv_oth_problem, tv_ent_opinion,
            tv_boss_name, tv_ent_contact, tv_img;
    private RCImageView iv_boss_sign;
    private LinearLayout ll_inspecter;
    private RecyclerView rv_scene_img;
    private PhotoPickerAdapter photoAdapter;
    private List<String> imageUrlList;

    private SystemInspectBean inspectBean;

    /**
     * Stores the bean under "bean", the key initData reads it back from.
     */
    public static Fragment newInstance(SystemInspectBean bean) {
        Fragment f = new InspectResultFragment();
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_inspect_result_info;
    }

    @Override
    protected void initView(View view) {
        tv_inspect_result = view.findViewById(R.id.tv_inspect_result);
        tv_problem_item = view.findViewById(R.id.tv_problem_item);
        LinearLayout ll_inspect_img = view.findViewById(R.id.ll_inspect_img);
        rv_scene_img = view.findViewById(R.id.rv_scene_img);
        tv_img = view.findViewById(R.id.tv_img);
        ll_inspecter = view.findViewById(R.id.ll_inspecter);
        tv_oth_problem = view.findViewById(R.id.tv_oth_problem);
        TextView tv_inspecter = view.findViewById(R.id.tv_inspecter);
        tv_ent_opinion = view.findViewById(R.id.tv_ent_opinion);
        tv_boss_name = view.findViewById(R.id.tv_boss_name);
        tv_ent_contact = view.findViewById(R.id.tv_ent_contact);
        iv_boss_sign = view.findViewById(R.id.iv_boss_sign);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Prepares the photo grid before bindData, because bindData adds the image URLs to
     * photoAdapter and would otherwise have no adapter.
     */
    @Override
    protected void initData() {
        super.initData();
        inspectBean = (SystemInspectBean) getArguments().getSerializable("bean");
        photoAdapter = new PhotoPickerAdapter(mActivity, 9);
        photoAdapter.setViewMode(true);
        photoAdapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void add() {

            }

            @Override
            public void delete(int position) {
            }
        });
        // Three photos per row; nested scrolling is turned off, so the grid scrolls with its
        // enclosing page rather than on its own.
        rv_scene_img.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rv_scene_img.setNestedScrollingEnabled(false);
        rv_scene_img.setAdapter(photoAdapter);

        bindData();
    }

    /**
     * Fills each view from the bean and does nothing when it is null. Defaults appear for empty
     * text fields, and sections with nothing to show are hidden.
     */
    private void bindData() {
        if (inspectBean != null) {
            StringBuffer sb = new StringBuffer();
            // The summary goes through Html.fromHtml so that whatever markup
            // StringUtil.formatHtmlText puts around each number is rendered. The failed total is
            // keyProblemCount + normalProblemCount, for example 2 + 3 shows 5.
            tv_inspect_result.setText(
                    Html.fromHtml(
                            sb.append("本次检查结果共")
                                    .append(StringUtil.formatHtmlText(String.valueOf(inspectBean.itemCount)))
                                    .append("项。其中，重点项")
                                    .append(StringUtil.formatHtmlText(String.valueOf(inspectBean.keyCount)))
                                    .append("项，一般项")
                                    .append(StringUtil.formatHtmlText(String.valueOf(inspectBean.normalCount)))
                                    .append("项，不符合项目")
                                    .append(StringUtil.formatHtmlText(String.valueOf(inspectBean.keyProblemCount + inspectBean.normalProblemCount)))
                                    .append("项，分别是：")
                                    .toString()));

            // Key problem numbers come first, then normal ones, one per line. For example, key
            // ["1.2"] and normal ["3.4", "5"] give "1.2\n3.4\n5". An empty entry while the text is
            // still empty is skipped, because the next entry replaces it.
            String problemItemText = "";
            if (inspectBean.keyProblemNumList != null && inspectBean.keyProblemNumList.size() > 0) {
                for (String text : inspectBean.keyProblemNumList) {
                    if (!TextUtils.isEmpty(problemItemText)) {
                        problemItemText = new StringBuffer().append(problemItemText).append("\n").append(text).toString();
                    } else {
                        problemItemText = text;
                    }
                }
            }

            if (inspectBean.normalProblemNumList != null && inspectBean.normalProblemNumList.size() > 0) {
                for (String text : inspectBean.normalProblemNumList) {
                    if (!TextUtils.isEmpty(problemItemText)) {
                        problemItemText = new StringBuffer().append(problemItemText).append("\n").append(text).toString();
                    } else {
                        problemItemText = text;
                    }
                }
            }
            // With no problem numbers at all, the list view is hidden instead of being left blank.
            if (!TextUtils.isEmpty(problemItemText)) {
                tv_problem_item.setText(problemItemText);
            } else {
                tv_problem_item.setVisibility(View.GONE);
            }

            // An empty description shows 无 (none).
            if (!TextUtils.isEmpty(inspectBean.description)) {
                tv_oth_problem.setText(inspectBean.description);
            } else {
                tv_oth_problem.setText("无");
            }

            // inspectPicUrl holds comma-separated URLs, so "a.jpg,b.jpg" gives two photos. When it
            // is empty, the grid is hidden and tv_img is shown in its place.
            if (!TextUtils.isEmpty(inspectBean.inspectPicUrl)) {
                imageUrlList = Arrays.asList(inspectBean.inspectPicUrl.split(","));
                if (imageUrlList != null && imageUrlList.size() > 0) {
                    photoAdapter.addImageList(imageUrlList);
                }
            } else {
                tv_img.setVisibility(View.VISIBLE);
                rv_scene_img.setVisibility(View.GONE);
            }

            // One row per inspector, holding the reviewer name and a signature image. The
            // signature path in resignPic is turned into a full URL with ImageManager.getFullUrl,
            // and the placeholder and error drawables stand in while it loads or if it fails.
            for (int i = 0; i < inspectBean.lawerList.size(); i++) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.inspect_sign_item, ll_inspecter, false);
                TextView tv_inspecter_name = item.findViewById(R.id.tv_inspecter_name);
                tv_inspecter_name.setText(inspectBean.lawerList.get(i).reviewer);
                ImageView iv_inspecter_sign = item.findViewById(R.id.iv_inspecter_sign);
                ImageManager.load(getActivity(), iv_inspecter_sign, ImageManager.getFullUrl(inspectBean.lawerList.get(i).resignPic),
                        R.drawable.ic_placeholder_1, R.drawable.ic_img_error);
                ll_inspecter.addView(item);
            }

            // An empty enterprise opinion shows 无意见 (no opinion).
            if (!TextUtils.isEmpty(inspectBean.entInspectOption)) {
                tv_ent_opinion.setText(inspectBean.entInspectOption);
            } else {
                tv_ent_opinion.setText("无意见");
            }
            tv_boss_name.setText(inspectBean.contact);
            tv_ent_contact.setText(inspectBean.entPhone);
            // The director signature URL is passed to ImageManager.load as stored, without
            // getFullUrl.
            ImageManager.load(getActivity(), iv_boss_sign, inspectBean.directorSignUrl, R.drawable.ic_placeholder_1, R.drawable.ic_img_error);
        }
    }

    /**
     * Detaches and releases any presenter before the base class finishes destruction.
     */
    @Override
    public void onDestroy() {
        if (null != mPresenter) {
            mPresenter.detachView();
            this.mPresenter = null;
        }
        super.onDestroy();
    }
}
