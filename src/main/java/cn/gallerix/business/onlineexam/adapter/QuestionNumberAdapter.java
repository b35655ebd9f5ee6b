/*
 * Fills a grid of numbered circles, one per answered question, showing item.position. The circle
 * is green when corrected is "1" and red for any other value.
 */
package cn.gallerix.business.onlineexam.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.core.bean.SubjectDetail;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QuestionNumberAdapter extends BaseQuickAdapter<SubjectDetail.QuestionBean.Bean, BaseViewHolder> {


    public QuestionNumberAdapter() {
        super(R.layout.item_layout_exam_result_title, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectDetail.QuestionBean.Bean item) {
        TextView textView =(TextView)(helper.getView(R.id.tweetNum));
        // String.valueOf turns the position into text, so it is shown as the number itself
        // whatever its type.
        textView.setText(String.valueOf(item.position));

        // corrected must not be null, since a switch on a null String throws NullPointerException.
        // "0" and every other non-"1" value take the red style.
        switch (item.corrected) {
            case "1":
                textView.setBackgroundResource(R.drawable.shape_circle_num_green);
                textView.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.color_green));
                break;
            case "0":
            default:
                textView.setBackgroundResource(R.drawable.shape_circle_num_red);
                textView.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.red));
                break;
        }
    }
}
