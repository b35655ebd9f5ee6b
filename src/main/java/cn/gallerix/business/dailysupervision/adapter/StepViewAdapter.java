/*
 * Draws a row of steps whose title colour, icon and connecting lines depend on how each position
 * compares with mSelectedPosition. Steps before the selection look finished and steps after it
 * look unfinished. Each bind finds the item's position with indexOf on the data list.
 * setSelectedPosition changes the selection and redraws the whole list; writing the public field
 * directly redraws nothing.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.app.Activity;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.StepItemEntity;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StepViewAdapter extends BaseQuickAdapter<StepItemEntity, BaseViewHolder> {

    private Activity activity;
    /**
     * Index of the current step, starting at 0.
     */
    public int mSelectedPosition;

    public StepViewAdapter(Activity activity) {
        super(R.layout.adapter_step_center, null);
        this.activity = activity;
        mSelectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, StepItemEntity item) {
        // Found by equals on the data list. With two equal items both get the first one's index.
        // An item that is not found gives -1, which falls to the middle branch and is drawn as
        // finished.
        int position = getItemPosition(item);
        LogUtils.dTag("position", position+"-");
        helper.setText(R.id.tv_step_title, item.title);
        // The first step is always drawn finished, and only its right line changes: grey while it
        // is the selected step, blue once a later step is selected. With a single item this branch
        // wins over the last-step one, so that item keeps its right line.
        if (position == 0) {//第一个
            helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.deepBlueText));
            helper.setImageResource(R.id.iv_step_icon, R.mipmap.ic_step_finish);
            helper.setGone(R.id.view_left_line, false);
            helper.setGone(R.id.view_right_line, true);
            if (mSelectedPosition == position) {
                helper.setBackgroundColor(R.id.view_right_line, activity.getResources().getColor(R.color.textGrayLight));
            } else {
                helper.setBackgroundColor(R.id.view_right_line, activity.getResources().getColor(R.color.deepBlueText));
            }
        } else if (position == (getItemCount() - 1)) {
            // The last step hides its right line and is drawn finished only when it is exactly the
            // selected one.
            helper.setGone(R.id.view_right_line, false);
            helper.setGone(R.id.view_left_line, true);
            if (mSelectedPosition == position) {
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.deepBlueText));
                helper.setImageResource(R.id.iv_step_icon, R.mipmap.ic_step_finish);
                helper.setBackgroundColor(R.id.view_left_line, activity.getResources().getColor(R.color.deepBlueText));
            } else {
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.textGrayLight));
                helper.setImageResource(R.id.iv_step_icon, R.mipmap.ic_step_not_finish);
                helper.setBackgroundColor(R.id.view_left_line, activity.getResources().getColor(R.color.textGrayLight));
            }
        } else {
            // Example with four steps and mSelectedPosition 2: step 1 is below the selection and
            // gets blue lines on both sides. Step 2 equals it and gets a blue left line and a grey
            // right line. Step 3, the last, is not selected and turns grey.
            helper.setGone(R.id.view_left_line, true);
            helper.setGone(R.id.view_right_line, true);
            if (mSelectedPosition < position) {//小于现在点击，表示未完成
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.textGrayLight));
                helper.setImageResource(R.id.iv_step_icon, R.mipmap.ic_step_not_finish);
                helper.setBackgroundColor(R.id.view_left_line, activity.getResources().getColor(R.color.textGrayLight));
                helper.setBackgroundColor(R.id.view_right_line, activity.getResources().getColor(R.color.textGrayLight));
            } else if (mSelectedPosition > position) {
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.deepBlueText));
                helper.setImageResource(R.id.iv_step_icon, R.mipmap.ic_step_finish);
                helper.setBackgroundColor(R.id.view_left_line, activity.getResources().getColor(R.color.deepBlueText));
                helper.setBackgroundColor(R.id.view_right_line, activity.getResources().getColor(R.color.deepBlueText));
            } else {
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.deepBlueText));
                helper.setImageResource(R.id.iv_step_icon, R.mipmap.ic_step_finish);
                helper.setBackgroundColor(R.id.view_left_line, activity.getResources().getColor(R.color.deepBlueText));
                helper.setBackgroundColor(R.id.view_right_line, activity.getResources().getColor(R.color.textGrayLight));
            }
        }
    }

    /**
     * Use this instead of the field so the change is redrawn.
     */
    public void setSelectedPosition(int mSelectedPosition) {
        this.mSelectedPosition = mSelectedPosition;
        notifyDataSetChanged();
    }

    private int getItemPosition(StepItemEntity item) {
        int position = -1;
        if (item != null && mData != null && !mData.isEmpty()) {
            position = mData.indexOf(item);
        }
        return position;
    }
}
