/*
 * Renders a wholesale enterprise inspection form from WholesaleCheckTable items of four view
 * types: yes/no pickers (1), foldable titles (2), text or number inputs (3) and buttons (5). Each
 * bind stores the item's adapter position in item.position, and edits are written straight back
 * into the items. Changes go to the host through EventBusUtils events tagged with eventTag. The
 * codes are 1 for a yes/no answer, 2 for a fold toggle, 3 for input on positions 14 or 15, and 5
 * for a button tap. The follow-up link on position 3 loads the enterprise's safety officers for
 * orgId and lists them in a bottom popup.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.WholesaleCheckTable;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyResultBean;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.Arrays;
import java.util.List;

/**
 * 日常监管--批发企业检验表
 */
public class WholesaleCheckAdapter extends BaseMultiItemQuickAdapter<WholesaleCheckTable, BaseViewHolder> {


    /**
     * Sent with the safety officer query. setOrgId can replace it.
     */
    private String orgId;
    /**
     * Attached to every event this adapter sends, so a receiver can tell its events apart from
     * others.
     */
    private final String eventTag;

    public WholesaleCheckAdapter(List<WholesaleCheckTable> data, String eventTag,String orgId) {
        super(data);
        this.orgId = orgId;
        this.eventTag = eventTag;
        addItemType(1, R.layout.item_radiogroup_wholesale_view);//是否
        addItemType(2, R.layout.item_text_title_fold);//大标题
        addItemType(3, R.layout.item_text_edit_multiline_view_wholesale);//文本输入
        addItemType(5, R.layout.item_radiogroup_wholesale_click);//按钮
    }

    /**
     * 打开与折叠
     */
    private void toggleFold(WholesaleCheckTable item, ImageView ivDone, View v) {
        // dictValue doubles as the fold flag: "0" means folded and any other value means open.
        // Tapping an open title, even one with "three", sets "0". Only the icon changes here, and
        // rows below are not touched.
        if("0".equals(item.dictValue)){
            item.dictValue = "1";
            ivDone.setImageResource(R.mipmap.icon_fold_shouqi);
        }else {
            item.dictValue = "0";
            ivDone.setImageResource(R.mipmap.icon_fold);
        }
        EventBusUtils.sendEvent(new Event<>(eventTag, 2, item));
    }

    /**
     * 跟进选择
     */
    private void onFollowUpClick(String str,  View v) {
        //跟进反馈
        if("0".equals(str)){
            return;
        }
        showSafetyOfficerList();
    }

    /**
     * 选择是否
     */
    private void showYesNoPicker(WholesaleCheckTable item, TextView tvDone, View v) {
        // Read-only items show a toast instead of the picker.
        if(!item.edit){
            ToastUtils.showShort("该题不可编辑");
            return;
        }
        // The popup is attached to tvDone and is destroyed when dismissed. Position 0 is "是" and
        // position 1 is "否".
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .atView(tvDone)
                .asAttachList(new String[]{"是", "否"}, null, (position, text) -> applyYesNoAnswer(tvDone, item, position, text)
                        , 0, 0).show();
    }

    /**
     * 输入框焦点、内容变化
     */
    private void onAnswerFocusChanged(WholesaleCheckTable item, EditText etTvContent, View v, boolean hasFocus) {
        // Runs on both gaining and losing focus, copying the text into answer each time. Only
        // positions 14 and 15 also send event 3, and other fields update silently.
        item.answer = etTvContent.getText().toString();
        if (item.position==14||item.position==15){
            EventBusUtils.sendEvent(new Event<>(eventTag, 3, item));
        }
    }

    /**
     * 按钮点击事件
     */
    private void onButtonClick(WholesaleCheckTable item, View v) {
        // Sent even for non-editable items. In this adapter the grey background is the only
        // read-only cue.
        EventBusUtils.sendEvent(new Event<>(eventTag, 5, item));
    }

    /**
     * 选择"是"/"否"后的统一处理
     */
    private void applyYesNoAnswer(TextView tvDone, WholesaleCheckTable item, int position, String text) {

        tvDone.setText(text);
        // Position 0 ("是") is stored as "1" and anything else as "0", which matches how convert
        // renders answer back.
        item.answer = (position == 0 ) ? "1" : "0";
        item.answerLabel = text;

        // Sent after the item is updated, so the receiver sees the new answer and answerLabel.
        EventBusUtils.sendEvent(new Event<>(eventTag, 1, item));
    }

    /**
     * 通用数字过滤器：单位（负数、小数）
     */
    private void setNumericInputFilter(EditText et) {
        // The numeric filter is appended to the existing filters, so the length filter set earlier
        // still applies to these fields.
        InputFilter[] current = et.getFilters();
        // applyInputType resets the filters to a single length filter before calling this, so a
        // recycled row never stacks up numeric filters.
        InputFilter[] filters = Arrays.copyOf(current, current.length + 1);
        filters[current.length] = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Returning "" discards the whole insertion, and returning null accepts it
                        // unchanged. One bad character, such as "a" in a paste of "1a", rejects
                        // everything.
                        for (int i = start; i < end; i++) {
                            if ("-0123456789.".indexOf(source.charAt(i)) == -1) return "";
                        }
                        // A second decimal point or minus sign is refused. For example, typing "."
                        // into "3.1" is dropped. dend is not checked, so replacing a selected "."
                        // with another "." is also refused.
                        if (source.toString().indexOf(".") != -1 && dest.toString().indexOf(".") != -1) return "";
                        if (source.toString().indexOf("-") != -1 && dest.toString().indexOf("-") != -1) return "";
                        // A lone "." inserted at the very start is rejected, and "-" is only
                        // accepted at the very start.
                        if (dstart == 0 && source.toString().matches("[.]")) return "";
                        int minus = source.toString().indexOf("-");
                        // Typing "-" after "12" (dstart 2) is rejected. Pasting "5-" at the start
                        // is also rejected because the minus is not the first character.
                        if (minus != -1 && (dstart != 0 || minus != 0)) return "";
                        return null;
                    }
                };
        et.setFilters(filters);
    }
    /**
     * 应用输入类型和过滤器
     */
    private void applyInputType(EditText etContent, WholesaleCheckTable item) {
        // The maximum length comes from item.size through PatternUtils.comeNumber. Setting a new
        // array here also drops any filters from a previous bind.
        int maxLength = PatternUtils.comeNumber(item.size);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // item.size must be non-empty: an empty string throws StringIndexOutOfBoundsException and
        // null throws NullPointerException.
        String type = item.size.substring(0, 1);

        if ("N".equals(type)) {
            // Without a comma, a number keyboard is used. With one, the text class plus the custom
            // filter lets the minus sign and the decimal point through.
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            //包含逗号时改为文本输入，并只允许数字、负号和小数点
            if (item.size.contains(",")) {
                etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                setNumericInputFilter(etContent);
            }
        }
        else { //其他情况都用文本框
            etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
    }
    /**
     * 查询该批发企业安全员信息
     */
    private void showSafetyOfficerList() {
        // Page 1 with size 999 loads the list in a single request.
        SupervisionApi.getInstance().getWholesaleResultByEnt(1, 999, orgId, new BaseHttpObserver<BaseResBean<BaseResListBean<WholesaleCompanyResultBean>>>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showShort("未获取到安全员信息" + errMsg);
            }

            @Override
            public void onSuccess(BaseResBean<BaseResListBean<WholesaleCompanyResultBean>> t) {
                // Without data no popup opens, and nothing is shown to the user.
                if (t == null || t.getData() == null) {
                    return;
                }
                // 使用stream来格式化列表项
                String[] strs = t.getData().records.stream()
                        .map(record -> record.jobTypeName + " - " + record.name)
                        .toArray(String[]::new);
                // The popup is fixed at 700 height, is not centred horizontally, and is destroyed
                // on dismiss.
                XPopup.Builder builder = new XPopup.Builder(mContext);
                builder.popupHeight(700);
                builder.isCenterHorizontal(false);
                builder.isDestroyOnDismiss(true);

                // The selection callback is empty, so the list is for display only.
                builder.asBottomList("安全员信息", strs, null, 0, false, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {

                    }
                }, R.layout.custom_xpopup_center_impl_list2, R.layout.custom_xpopup_adapter_text).show();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, WholesaleCheckTable item) {
        // Written on every bind, and the checks on positions 3, 14 and 15 rely on it.
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is not
        // attached to adapter data.
        item.position = helper.getAdapterPosition();

        View rlContent = helper.getView(R.id.item_choose_view);
        ViewGroup.LayoutParams lp = rlContent.getLayoutParams();
        // isShow "0" also sets the size to zero so the hidden row takes no space. Any other value,
        // including null, shows the row with wrap-content size.
        if ("0".equals(item.isShow)) {
            rlContent.setVisibility(View.GONE);
            lp.height = 0;
            lp.width = 0;
        } else {
            rlContent.setVisibility(View.VISIBLE);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Setting the params back makes the view lay out again with the new size.
        rlContent.setLayoutParams(lp);

        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.label);
        final TextView tvRed = helper.getView(R.id.tvRed);
        // INVISIBLE rather than GONE keeps the title in the same place whether or not the item is
        // required.
        if (item.must) {
            tvRed.setVisibility(View.VISIBLE);
        } else {
            tvRed.setVisibility(View.INVISIBLE);
        }

        if(item.edit){ //按编辑状态设置标题颜色
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color3));
        }else{
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color9));
        }

        //dictValue 为 "three" 时显示占位view
        View holderView = helper.getView(R.id.viewHolder);
        if ("three".equals(item.dictValue)) {
            holderView.setVisibility(View.VISIBLE);
        } else {
            holderView.setVisibility(View.GONE);
        }

        switch (helper.getItemViewType()) {
            case 1:
                TextView tvDone = helper.getView(R.id.iv_done);
                TextView tvDefault = helper.getView(R.id.tvDefault);
                // The background shows whether the answer can be changed.
                if(item.edit){
                    tvDone.setBackgroundResource(R.drawable.base_shape_search_bg_blue);
                }else{
                    tvDone.setBackgroundResource(R.drawable.base_shape_search_bg_gray);
                }
                // 第4项额外显示跟进入口
                if(item.position == 3){
                    // This needs at least two items. The value is taken at bind time, so if index
                    // 1's answer changes later, this row keeps the old value until it is bound
                    // again.
                    String str = getData().get(1).answer;
                    if("0".equals(str)){
                        tvDefault.setTextColor(mContext.getResources().getColor(R.color.color9));
                    }else{
                        tvDefault.setTextColor(mContext.getResources().getColor(R.color.blue));
                    }
                    tvDefault.setVisibility(View.VISIBLE);
                    tvDefault.setOnClickListener(v -> onFollowUpClick(str, v));
                }else{
                    tvDefault.setVisibility(View.GONE);
                }

                tvDone.setOnClickListener(v -> showYesNoPicker(item, tvDone, v));

                // An empty answer shows the "选择" prompt. A non-empty answer other than "1" or "0"
                // shows blank.
                if (!StringUtil.isEmptyStr(item.answer)) {
                    if ("1".equals(item.answer)) {
                        tvDone.setText("是");
                    } else if ("0".equals(item.answer)){
                        tvDone.setText("否");
                    } else {
                        tvDone.setText("");
                    }
                } else {
                    tvDone.setText("选择");
                }
                break;
            case 2:
                ImageView ivDone = helper.getView(R.id.iv_done);
                // Uses the same rule as toggleFold: "0" gets the folded icon and anything else the
                // open one.
                if ("0".equals(item.dictValue)) {
                    ivDone.setImageResource(R.mipmap.icon_fold);
                } else {
                    ivDone.setImageResource(R.mipmap.icon_fold_shouqi);
                }
                ivDone.setOnClickListener(v -> toggleFold(item, ivDone, v));
                break;
            case 3:
                EditText etTvContent = helper.getView(R.id.tvContent);
                TextView tvContent2 = helper.getView(R.id.tvContent2);
                final View view2 = helper.getView(R.id.viewHolder2);

                // Input type and filters are reapplied on every bind, because recycled EditTexts
                // keep the ones from the previous item.
                applyInputType(etTvContent, item);
                // 两个字段,长期入场,季节性入场,
                if("长期入场销售者已建档数量".equals(item.label) || "季节性入场销售者已建档数量".equals(item.label)){
                    // Adds spacing below these two count fields only.
                    view2.setVisibility(View.VISIBLE);
                }else{
                    view2.setVisibility(View.GONE);
                }

                // Read-only items show a plain TextView copy instead of the EditText.
                if(!item.edit){
                    tvContent2.setVisibility(View.VISIBLE);
                    etTvContent.setVisibility(View.GONE);
                }else{
                    tvContent2.setVisibility(View.GONE);
                    etTvContent.setVisibility(View.VISIBLE);
                }

                // 优先显示 answerLabel,其次显示 answer,提供默认提示
                if (!StringUtil.isEmptyStr(item.answerLabel)) {
                    // answerLabel takes precedence over answer. Typing only updates answer, so a
                    // non-empty answerLabel will still be shown after the row is bound again.
                    etTvContent.setText(item.answerLabel);
                    tvContent2.setText(item.answerLabel);
                } else if (!StringUtil.isEmptyStr(item.answer)) {
                    etTvContent.setText(item.answer);
                    tvContent2.setText(item.answer);
                } else {
                    // Hints are set only in this branch. A recycled view keeps its hint, but a
                    // hint shows only while the field is empty.
                    etTvContent.setText("");
                    tvContent2.setText("");
                    etTvContent.setHint("请输入..");
                    tvContent2.setHint("待返回..");
                }
                // 焦点监听
                etTvContent.setOnFocusChangeListener((v, hasFocus) -> onAnswerFocusChanged(item, etTvContent, v, hasFocus));

                break;
            case 5:
                TextView mButton = helper.getView(R.id.mButton);
                mButton.setOnClickListener(v -> onButtonClick(item, v));
                if(item.edit){
                    mButton.setBackgroundResource(R.drawable.base_shape_search_bg_blue);
                }else{
                    mButton.setBackgroundResource(R.drawable.base_shape_search_bg_gray);
                }
                // 通用按钮：优先显示 answerLabel,其次显示预置文字
                if (!StringUtil.isEmptyStr(item.answerLabel)) {
                    mButton.setText(item.answerLabel);
                } else {
                    // With no label, editable buttons prompt "选择" and read-only ones stay blank.
                    if(item.edit){
                        mButton.setText("选择");
                    }else{
                        mButton.setText("");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Affects only later safety officer queries, and no rows are rebound.
     */
    public void setOrgId(String orgId){
        this.orgId=orgId;
    }
}
