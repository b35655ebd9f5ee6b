/*
 * Draws a horizontal step indicator in which each step has a title, an icon, and left and right
 * connector lines colored by where the step sits relative to currentPosition. The first step hides
 * its left line and the last step hides its right line, while middle steps compare their index
 * with currentPosition. setCurrentPosition stores the active step and redraws every row. Writing
 * the public field directly changes the value without any refresh.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.app.Activity;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.StepItemEntity;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StepCenterAdapter extends BaseQuickAdapter<StepItemEntity, BaseViewHolder> {


    /**
     * Used to resolve colors.
     */
    private Activity activity;
    /**
     * Index of the active step; it starts at 0.
     */
    public int currentPosition;

    public StepCenterAdapter(Activity activity) {
        super(R.layout.adapter_step_center, null);
        this.activity = activity;
        currentPosition = 0;
    }

    /**
     * convert receives no position, so the index is recovered from the item; indexOf uses equals,
     * so equal items share the first match's index, and a missing item or empty data gives -1.
     */
    private int findPosition(StepItemEntity item) {
        if (item == null || mData == null || mData.isEmpty()) {
            return -1;
        }
        return mData.indexOf(item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepItemEntity item) {
        int position = findPosition(item);
        LogUtils.iTag("position", position + "-");
        helper.setText(R.id.tv_step_title, item.title);
        // Both lines start visible so a recycled row does not keep a hidden line; only the end
        // branches hide one.
        helper.setGone(R.id.view_left_line, true);
        helper.setGone(R.id.view_right_line, true);
        // The first step is always drawn finished; its right line stays gray while it is current
        // and turns blue once currentPosition moves past it.
        if (position == 0) {
            helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.deepBlueText));
            helper.setImageResource(R.id.iv_step_icon, R.mipmap.ic_step_finish);
            helper.setGone(R.id.view_left_line, false);
            if (currentPosition == position) {
                helper.setBackgroundColor(R.id.view_right_line, activity.getResources().getColor(R.color.textGrayLight));
            } else {
                helper.setBackgroundColor(R.id.view_right_line, activity.getResources().getColor(R.color.deepBlueText));
            }
        } else if (position == getItemCount() - 1) {
            helper.setGone(R.id.view_right_line, false);
            if (currentPosition == position) {
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.deepBlueText));
                helper.setImageResource(R.id.iv_step_icon,R.mipmap.ic_step_finish);
                helper.setBackgroundColor(R.id.view_left_line,activity.getResources().getColor(R.color.deepBlueText));
            } else {
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.textGrayLight));
                helper.setImageResource(R.id.iv_step_icon,R.mipmap.ic_step_not_finish);
                helper.setBackgroundColor(R.id.view_left_line,activity.getResources().getColor(R.color.textGrayLight));
            }
        }else {
            // Middle steps: with five steps and currentPosition 2, step 1 is past (both lines
            // blue), step 2 is current (left blue, right gray) and step 3 is ahead (title, icon
            // and both lines gray).
            if (currentPosition < position) {
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.textGrayLight));
                helper.setImageResource(R.id.iv_step_icon,R.mipmap.ic_step_not_finish);
                helper.setBackgroundColor(R.id.view_left_line,activity.getResources().getColor(R.color.textGrayLight));
                helper.setBackgroundColor(R.id.view_right_line,activity.getResources().getColor(R.color.textGrayLight));
            }else if(currentPosition > position){
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.deepBlueText));
                helper.setImageResource(R.id.iv_step_icon,R.mipmap.ic_step_finish);
                helper.setBackgroundColor(R.id.view_left_line,activity.getResources().getColor(R.color.deepBlueText));
                helper.setBackgroundColor(R.id.view_right_line,activity.getResources().getColor(R.color.deepBlueText));
            }else {
                helper.setTextColor(R.id.tv_step_title, activity.getResources().getColor(R.color.deepBlueText));
                helper.setImageResource(R.id.iv_step_icon,R.mipmap.ic_step_finish);
                helper.setBackgroundColor(R.id.view_left_line,activity.getResources().getColor(R.color.deepBlueText));
                helper.setBackgroundColor(R.id.view_right_line,activity.getResources().getColor(R.color.textGrayLight));
            }
        }
    }


    /**
     * Every row is rebound because a change can recolor the old step, the new step and every step
     * between them.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
