/*
 * Lists rectification feedback records. Each row shows a time, author, description, ordinal and a
 * four-column picture grid whose tiles open a full-screen image viewer. In mode 2 it also makes
 * the audit section visible and fills it with status, reviewer, review text and audit time. The
 * Activity given to the constructor is both the grid's context and the viewer's host.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.core.base.adapter.ImageListEditAdapter;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 整改反馈列表
 */
public class DailyFeedbackAdapter extends BaseQuickAdapter<CheckTableEntity.RecordListBean, BaseViewHolder> {
    Activity activity;
    /**
     * Only the value 2 is tested. Any other value leaves the audit section as it is.
     */
    int mode; //2是反馈审核

    public DailyFeedbackAdapter(Activity activity, int mode) {
        super(R.layout.item_layout_daily_feedback, null);
        this.activity = activity;
        this.mode = mode;
    }


    @Override
    protected void convert(BaseViewHolder helper, CheckTableEntity.RecordListBean item) {
        helper.setText(R.id.tweetTime1, "反馈时间：" + item.feedbackTime);
        // An empty or null feedbackMan shows the "无" text. feedbackTime and feedback are
        // concatenated without a fallback.
        helper.setText(R.id.tweetPerson, "反馈人员：" + (StringUtils.isEmpty(item.feedbackMan) ? "无" : item.feedbackMan));
        helper.setText(R.id.tweetRemark, "反馈描述：" + item.feedback);
        //第x次反馈
        helper.setText(R.id.tweetCount, "第" + item.sort + "次反馈");
        //图片
        RecyclerView feedbackRecyclerView = helper.getView(R.id.feedback_recyclerView);
        // The click listener below captures picList, so each row's viewer opens that row's own
        // pictures.
        List<EditMultipleEntity.ChildEntity> picList = new ArrayList<>();
        String picStr = item.feedbackPic;
        if (!StringUtils.isEmpty(picStr)) {
            // Comma-separated paths become one tile each, in order, so a tile's position equals
            // its viewer index. For example, "a,b" gives two tiles. String.split also drops
            // trailing empty parts, so "a,b," still gives two.
            if (picStr.contains(",")) {
                String[] strings = picStr.split(",");
                for (String string : strings) {
                    picList.add(new EditMultipleEntity.ChildEntity(false, string, true));
                }
            } else {
                picList.add(new EditMultipleEntity.ChildEntity(false, picStr, true));
            }
        }
        // A row with no pictures gets an empty grid, so a recycled row keeps none of another
        // record's pictures, and its mode-2 audit fields are set as for any other row.

        ImageListEditAdapter imgAdapter = new ImageListEditAdapter(picList, false, new ImageListEditAdapter.OnItemClickListener() {
            @Override
            public void onDelClick(int position) {
            }

            @Override
            public void onItemClick(int position, boolean isIndex, ImageView imageView) {
                //1,预览图片
                List<Object> list = new ArrayList<>();
                // The viewer list is built at click time from each tile's uploadUrl.
                for (int i = 0; i < picList.size(); i++) {
                    list.add(picList.get(i).uploadUrl);
                }
                // position indexes picList directly, so it must match the order of the list the
                // grid was given.
                showImagePopup(list, position, activity, imageView, picList.get(position).localUrl);
            }
        });
        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // row held.
        feedbackRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));//设置网状布局
        feedbackRecyclerView.setNestedScrollingEnabled(false);
        feedbackRecyclerView.setAdapter(imgAdapter);
        imgAdapter.notifyDataSetChanged();

        if (mode == 2) {
            //显示审核相关信息
            helper.getView(R.id.audit_layout).setVisibility(View.VISIBLE);

            //核审状态：0待审核，1审核通过，其他审核不通过
            String remediationStatus = item.remediationStatus;

            // "0" shows pending and "1" shows passed; every other value shows failed. equals is
            // called on remediationStatus, so it must be non-null in mode 2.
            if (remediationStatus.equals("0")) {
                helper.setText(R.id.tweetState, "审核结果：待审核");
            } else if (remediationStatus.equals("1")) {
                helper.setText(R.id.tweetState, "审核结果：审核通过");
            } else {
                helper.setText(R.id.tweetState, "审核结果：审核不通过");
            }
            // An empty reviewer leaves nothing after the label, whereas an empty feedbackMan shows
            // "无".
            helper.setText(R.id.tweetReviewer, "审核人：" + (StringUtils.isEmpty(item.reviewer) ? "" : item.reviewer));
            helper.setText(R.id.tweetRemark2, "审核描述：" + item.review);
            // auditTime goes through TimeUtil.cutTime, while feedbackTime above is shown
            // unformatted.
            helper.setText(R.id.tweetTime2, "审核时间：" + TimeUtil.cutTime(item.auditTime));
        }

    }

    //展示图片
    private void showImagePopup(List<Object> list,
                                int position,
                                Activity activity,
                                ImageView imageView,
                                String url) {
        // Opens the viewer at the tapped index, animating from the tapped thumbnail and loading
        // images with SmartGlideImageLoader.
        new XPopup.Builder(activity).asImageViewer(imageView, position, list,
                null, new SmartGlideImageLoader()).show();
    }

}
