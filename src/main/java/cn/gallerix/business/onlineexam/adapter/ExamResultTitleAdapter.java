/*
 * Binds each SubjectDetail.QuestionBean.Bean into a numbered circle that shows its position. The
 * circle is green when corrected equals 1 and red otherwise.
 */
package cn.gallerix.business.onlineexam.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.core.bean.SubjectDetail;
import cn.gallerix.core.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExamResultTitleAdapter extends BaseQuickAdapter<SubjectDetail.QuestionBean.Bean, BaseViewHolder> {
    public ExamResultTitleAdapter() {
        super(R.layout.item_layout_exam_result_title, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectDetail.QuestionBean.Bean entity) {

        // Each bind sets both the background and the text color, so a recycled view never keeps a
        // previous row's coloring.
        TextView mTextView = helper.getView(R.id.tweetNum);
        mTextView.setText(String.valueOf(entity.position));
        // Any value other than 1 gives red. corrected must be non-null, since a switch on a null
        // String throws NullPointerException.
        switch (entity.corrected) {
            case "1"://对
                mTextView.setBackgroundResource(R.drawable.shape_circle_num_green);

                mTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_green));
                break;
            default:
                mTextView.setBackgroundResource(R.drawable.shape_circle_num_red);
                mTextView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.red));
                break;
        }
    }


}
