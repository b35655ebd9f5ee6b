/*
 * Binds each employee record to a row of the practitioner item layout. ID number and phone arrive
 * SM4-encoded; they are decoded and then passed through formatting helpers before display, and the
 * entry time is shortened by TimeUtil. Three action views in each row share the click listener
 * given to the constructor and carry the bound record as their tag, so the listener can read the
 * record from the clicked view. The status field decides which action views show, and also the
 * text and background of the status label.
 */
package cn.gallerix.core.base.adapter;

import android.view.View;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.utils.Encoder;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <pre>
 *      desc: 人员信息适配器
 * </pre>
 */
public class EmployeesListAdapter extends BaseQuickAdapter<EmployeesEntity, BaseViewHolder> {
    private final View.OnClickListener mOnClickListener;

    public EmployeesListAdapter(View.OnClickListener onClickListener) {
        super(R.layout.item_practitioner_layout, null);
        mOnClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EmployeesEntity employeesListBean) {


        baseViewHolder.getView(R.id.tweetDate).setVisibility(View.GONE);

        baseViewHolder.setText(R.id.tweetName, employeesListBean.name);

        // The stored ID number is decoded first, and the plain value then goes through IdCardUtil
        // before it reaches the view.
        String trueIdCard = Encoder.decodeSM4(employeesListBean.idNo);
        String idCard = IdCardUtil.getNewIdCardNo(trueIdCard);

        // A null or empty job type name shows a placeholder word instead.
        baseViewHolder.setText(R.id.jobName, "职    位：" + (StringUtils.isEmpty(employeesListBean.jobTypeName) ? "无" : employeesListBean.jobTypeName));
        baseViewHolder.setText(R.id.tweetText, "身 份 证：" + idCard);

        baseViewHolder.setText(R.id.tweetLink, "入职时间：" + TimeUtil.cutTime(employeesListBean.entryTime));

        String truePhone = Encoder.decodeSM4(employeesListBean.phone);
        String phone = RegexUtil.settingPhone(truePhone);
        baseViewHolder.setText(R.id.tweetAddress, "联系电话：" + phone);

        int label_id = R.id.tweetLabel;
        // The label is hidden first and is made visible again below only when status is non-empty,
        // so a recycled row does not keep a stale label.
        baseViewHolder.getView(label_id).setVisibility(View.GONE);

        //在职 离职(清晰状态 清晰按钮对应功能)
        baseViewHolder.getView(R.id.more_layout).setVisibility(View.VISIBLE);
        View tweetTrain = baseViewHolder.getView(R.id.tweetTrain);
        View tweetExam = baseViewHolder.getView(R.id.tweetExam);
        View tweetDetail = baseViewHolder.getView(R.id.tweetDetail);

        tweetTrain.setOnClickListener(mOnClickListener);
        tweetExam.setOnClickListener(mOnClickListener);
        tweetDetail.setOnClickListener(mOnClickListener);

        // Tagging all three views with the same record lets the shared listener get the record
        // back from whichever view was clicked.
        tweetTrain.setTag(employeesListBean);
        tweetExam.setTag(employeesListBean);
        tweetDetail.setTag(employeesListBean);

        // Status "0" hides the train and exam actions; any other value, including null, shows all
        // three actions.
        if ("0".equals(employeesListBean.status)) {
            tweetTrain.setVisibility(View.GONE);
            tweetExam.setVisibility(View.GONE);
        } else {
            tweetTrain.setVisibility(View.VISIBLE);
            tweetExam.setVisibility(View.VISIBLE);
            tweetDetail.setVisibility(View.VISIBLE);
        }

        // The caption is one word for "0" and another for any other non-empty value, but the
        // highlighted background is used only for exactly "1". For example, "2" gets the second
        // caption with the plain background.
        if (!StringUtils.isEmpty(employeesListBean.status)) {
            baseViewHolder.setText(label_id, "0".equals(employeesListBean.status) ? "离职" : "在职");
            baseViewHolder.getView(label_id).setVisibility(View.VISIBLE);
            baseViewHolder.getView(label_id).setBackgroundResource("1".equals(employeesListBean.status) ?
                    R.drawable.shape_label_item_yes : R.drawable.shape_label_item);

        }

    }
}
