/*
 * Binds a form row that offers a two- or three-option radio choice, an optional second radio group
 * and one or two remark fields, all read from and written back to one EditMultipleEntity. The main
 * choice is kept as the string "1", "2" or "0" in choosePosition. The checked option and isDefault
 * decide whether the first remark field shows. The remark text lives in entity.content, as plain
 * text or, on a day-control row, as JSON holding remarkF and remarkS. convert first detaches old
 * listeners and restores state from the entity. Only then does it attach new ones, so that later
 * user changes write back and, for the remark, post an event keyed by entity.page.
 */
package cn.gallerix.core.base.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lxj.xpopup.XPopup;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单选
 */
public class RadioGroupTitleItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {


    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_GROUP_RADIO_TITLE;
    }

    @Override
    public int layout() {
        return R.layout.item_radiogroup_title_view;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity entity, int position) {
        // A hidden choose view is collapsed to 0 by 0 as well as set GONE, and a shown one goes
        // back to wrap content; the params only take effect once set back on the view below.
        LinearLayout chooseView =  helper.getView(R.id.item_choose_view);
        ViewGroup.LayoutParams params = chooseView.getLayoutParams();
        if (!entity.isVisibility) {
            chooseView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        } else {
            chooseView.setVisibility(View.VISIBLE);
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;

        }
        chooseView.setLayoutParams(params);


        LinearLayout tvRemarkLayout = helper.getView(R.id.tv_remark_layout);
        LinearLayout tvRemarkLayout2 = helper.getView(R.id.tv_remark2_layout);
        TextView tvRemarkTitle = helper.getView(R.id.tvRemarkTitle);
        TextView tvRemarkTitle2 = helper.getView(R.id.tvRemarkTitle2);
        EditText tvContent = helper.getView(R.id.tvContent);
        EditText tvContent2 = helper.getView(R.id.tvContent2);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(entity.title);

        // Required rows get the red marker and a red title; other rows hide the marker and use
        // color3.
        if (entity.isMust) {
            helper.getView(R.id.tvRed).setVisibility(View.VISIBLE);
            tvTitle.setTextColor(entity.activity.getResources().getColor(R.color.red));
        } else {
            helper.getView(R.id.tvRed).setVisibility(View.GONE);
            tvTitle.setTextColor(entity.activity.getResources().getColor(R.color.color3));
        }

//            初始化radioGroup
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        RadioGroup radioGroupSelf = helper.getView(R.id.radioGroupSelf);
        // The listener is removed before clearCheck and the check calls below. On a recycled
        // holder those calls would otherwise fire the previous row's listener and overwrite that
        // entity's choosePosition and content.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        radioGroup.setTag(position);
        RadioButton radioButton1 = helper.getView(R.id.radioButton1);
        RadioButton radioButton2 = helper.getView(R.id.radioButton2);
        RadioButton radioButton3 = helper.getView(R.id.radioButton3);
        RadioButton radioButton1Self = helper.getView(R.id.radioButton1Self);
        RadioButton radioButton2Self = helper.getView(R.id.radioButton2Self);
        RadioButton radioButton3Self = helper.getView(R.id.radioButton3Self);
//        说明
        ImageView iv_rule = helper.getView(R.id.iv_rule);

        List<EditMultipleEntity.RadioChooseEntity> dataList = entity.radioList;
        List<EditMultipleEntity.RadioChooseEntity> radioListSelf = entity.radioListSelf;

        // The info icon shows only on position 1 and only when the second list has entries;
        // tapping it opens the notice popup for that list.
        if (radioListSelf != null && radioListSelf.size() > 0 && position == 1) {
            iv_rule.setVisibility(View.VISIBLE);
            iv_rule.setOnClickListener(v -> {
                showNoticePopup(radioListSelf, v);
            });
        } else {
            iv_rule.setVisibility(View.GONE);

        }
        // The second group shows three or two options by list size. With two, the third button is
        // INVISIBLE, so it keeps its space. The checked button comes from the first entry's
        // choosePosition: 1 checks the first, 2 the second, and any other value the third. With a
        // null list or any other size, the group is GONE.
        if (radioListSelf != null && radioListSelf.size() == 3) {
            radioGroupSelf.setVisibility(View.VISIBLE);
            radioButton3Self.setVisibility(View.VISIBLE);
            radioButton1Self.setText(radioListSelf.get(0).value);
            radioButton2Self.setText(radioListSelf.get(1).value);
            radioButton3Self.setText(radioListSelf.get(2).value);
            int choosePosition = radioListSelf.get(0).choosePosition;

            if (choosePosition == 1) {
                radioGroupSelf.check(radioButton1Self.getId());
            } else if (choosePosition == 2) {
                radioGroupSelf.check(radioButton2Self.getId());
            } else {
                radioGroupSelf.check(radioButton3Self.getId());

            }
        } else if (radioListSelf != null && radioListSelf.size() == 2) {
            radioGroupSelf.setVisibility(View.VISIBLE);

            radioButton3Self.setVisibility(View.INVISIBLE);
            radioButton1Self.setText(radioListSelf.get(0).value);

            radioButton2Self.setText(radioListSelf.get(1).value);
            int choosePosition = radioListSelf.get(0).choosePosition;
            if (choosePosition == 1) {
                radioGroupSelf.check(radioButton1Self.getId());
            } else if (choosePosition == 2) {
                radioGroupSelf.check(radioButton2Self.getId());
            } else {
                radioGroupSelf.check(radioButton3Self.getId());
            }

        } else {
            radioGroupSelf.setVisibility(View.GONE);
        }
        // The main group uses the strings "1", "2" and "0" for the first, second and third button.
        // isDefault swaps which of the first two opens the remark. For example, isDefault true
        // with "2" checks the second button and shows the remark layout. isDefault false with "2"
        // hides it and blanks the field. A value matching none of these leaves every button
        // unchecked after clearCheck.
        if (dataList.size() == 3) {
            radioButton3.setVisibility(View.VISIBLE);
            radioButton1.setText(dataList.get(0).value);
            radioButton2.setText(dataList.get(1).value);
            radioButton3.setText(dataList.get(2).value);

            if (entity.choosePosition.equals("1")) {
                radioGroup.check(radioButton1.getId());
                if (entity.isDefault) {
                    tvRemarkLayout.setVisibility(View.GONE);
                    tvContent.setText("");
                } else {
                    tvRemarkLayout.setVisibility(View.VISIBLE);
                }
            } else if (entity.choosePosition.equals("2")) {
                radioGroup.check(radioButton2.getId());

                if (entity.isDefault) {
                    tvRemarkLayout.setVisibility(View.VISIBLE);
                } else {
                    tvRemarkLayout.setVisibility(View.GONE);
                    tvContent.setText("");
                }
            } else if (entity.choosePosition.equals("0")) {
                radioGroup.check(radioButton3.getId());
                tvRemarkLayout.setVisibility(View.GONE);

                tvContent.setText("");
            }
            // The listener applies the same visibility rules as the binding above. When it hides
            // the remark, it clears entity.content rather than the field, so the stored remark is
            // dropped as soon as the user picks an option that closes it.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (R.id.radioButton1 == checkedId) {
                        entity.choosePosition = "1";
                        if (entity.isDefault) {
                            tvRemarkLayout.setVisibility(View.GONE);
                            entity.content = "";
                        } else {
                            tvRemarkLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (R.id.radioButton2 == checkedId) {
                        entity.choosePosition = "2";
                        if (entity.isDefault) {
                            tvRemarkLayout.setVisibility(View.VISIBLE);
                        } else {
                            tvRemarkLayout.setVisibility(View.GONE);
                            entity.content = "";
                        }
                    } else if (R.id.radioButton3 == checkedId) {
                        entity.choosePosition = "0";
                        tvRemarkLayout.setVisibility(View.GONE);
                        entity.content = "";
                    }
                }
            });
        } else if (dataList.size() == 2) {
            radioButton1.setText(dataList.get(0).value);

            radioButton2.setText(dataList.get(1).value);
            radioButton3.setVisibility(View.INVISIBLE);
            if (entity.choosePosition.equals("1")) {
                radioGroup.check(radioButton1.getId());
                if (entity.isDefault) {
                    tvRemarkLayout.setVisibility(View.GONE);
                    tvContent.setText("");
                } else {
                    tvRemarkLayout.setVisibility(View.VISIBLE);
                }
            } else if (entity.choosePosition.equals("2")) {
                radioGroup.check(radioButton2.getId());

                if (entity.isDefault) {
                    tvRemarkLayout.setVisibility(View.VISIBLE);
                } else {
                    tvRemarkLayout.setVisibility(View.GONE);
                    tvContent.setText("");
                }
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (R.id.radioButton1 == checkedId) {
                        entity.choosePosition = "1";
                        if (entity.isDefault) {
                            tvRemarkLayout.setVisibility(View.GONE);
                            entity.content = "";
                        } else {
                            tvRemarkLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (R.id.radioButton2 == checkedId) {
                        entity.choosePosition = "2";
                        if (entity.isDefault) {
                            tvRemarkLayout.setVisibility(View.VISIBLE);
                        } else {
                            tvRemarkLayout.setVisibility(View.GONE);
                            entity.content = "";
                        }
                    }
                }
            });
        }

// radioRemark

        if (StringUtil.isEmptyStr(entity.content)) {
            // When there is no saved remark, a day-control row shows both remark layouts with
            // their fixed titles and empty fields. That overrides any hiding done by the choice
            // above. Other rows hide the second field and blank the first title.
            if (entity.isDayControl) {
                tvRemarkLayout.setVisibility(View.VISIBLE);
                tvRemarkLayout2.setVisibility(View.VISIBLE);
                tvRemarkTitle.setText("发现问题描述");
                tvRemarkTitle2.setText("整改措施");
                tvContent.setText("");
                tvContent2.setText("");
            } else {
                tvRemarkLayout2.setVisibility(View.GONE);
                tvRemarkTitle.setText("");
                tvContent.setText("");

            }
        } else {
            // A saved day-control remark is parsed as JSON. For example,
            // {"remarkF":"a","remarkS":"b"} fills the first field with "a" and the second with
            // "b". If the text is not JSON or a key is missing, the exception is only printed, and
            // both layouts and fields keep what this pass set earlier.
            if (entity.isDayControl) {
                String remarkF;
                String remarkS;
                try {
                    JSONObject jsonObject = new JSONObject(entity.content);
                    remarkF = jsonObject.getString("remarkF");
                    remarkS = jsonObject.getString("remarkS");
                    tvRemarkLayout.setVisibility(View.VISIBLE);
                    tvRemarkLayout2.setVisibility(View.VISIBLE);
                    tvRemarkTitle.setText("发现问题描述");
                    tvRemarkTitle2.setText("整改措施");
                    if (!StringUtils.isEmpty(remarkF)) {
                        tvContent.setText(remarkF);
                    } else {
                        tvContent.setText("");
                    }
                    if (!StringUtils.isEmpty(remarkS)) {
                        tvContent2.setText(remarkS);
                    } else {
                        tvContent2.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // On other rows the saved content goes into the first field as plain text.
                tvRemarkLayout2.setVisibility(View.GONE);
                tvRemarkTitle.setText("");
                tvContent.setText(entity.content);
            }
        }

        // Read-only rows disable both remark fields and every button of the main group. An empty
        // remark on a non-day-control row is hidden entirely.
        if (!entity.isEdit) {
            tvContent.setEnabled(false);
            tvContent.setFocusableInTouchMode(false);
            tvContent2.setEnabled(false);
            tvContent2.setFocusableInTouchMode(false);
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(false);
            }
            if (StringUtil.isEmptyStr(entity.content) && !entity.isDayControl) {
                tvRemarkLayout.setVisibility(View.GONE);
            }
        } else {
            // Everything is re-enabled explicitly because a recycled holder may still carry the
            // disabled state of a read-only row.
            tvContent.setEnabled(true);
            tvContent.setFocusableInTouchMode(true);
            tvContent2.setEnabled(true);
            tvContent2.setFocusableInTouchMode(true);
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(true);
            }
        }

        // Only tvContent is synced back. Unchanged text just moves the cursor to the end. Changed
        // non-empty text is saved and posted on blur. Emptied text is saved as "" and posted on
        // focus gain or loss. A day-control row saves either as the JSON of both remarks.
        tvContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = tvContent.getText().toString();

                // The field is compared with the stored content. Only when they differ is anything
                // saved or posted.
                if (text.equals(entity.content)) {
                    if (!StringUtils.isEmpty(entity.content)) {
                        tvContent.setSelection(entity.content.length());
                    }
                } else {
                    if (!StringUtil.isEmptyStr(text)) {
                        if (hasFocus) {
                            // 光标移到已输入文字的末尾
                            tvContent.setSelection(text.length());
                        } else {
                            entity.content = remark(entity, text, tvContent2);
                            // The event carries entity.page as its key and the updated entity, so
                            // listeners for that page receive the new content.
                            EventBusUtils.sendEvent(new Event<>(entity.page, entity));
                        }
                    } else {
                        entity.content = remark(entity, "", tvContent2);
                        EventBusUtils.sendEvent(new Event<>(entity.page, entity));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        // Returning true consumes the long press, so it has no further effect on this row.
        return true;
    }

    private void showNoticePopup(List<EditMultipleEntity.RadioChooseEntity> dataList, View view) {
        // The popup message ends with the first entry's isDefault value. No confirm or cancel
        // listener is passed, so the buttons trigger no action in this code.
        new XPopup.Builder(mContext)
                .asConfirm("说明",
                        "此项为企业最近一次自查结果供监管参考，自查时间为："+dataList.get(0).isDefault,
                        "取消", "确定",
                        null, null, true).show();
    }

    /**
     * The content a first remark saves: the text itself, or on a day-control row the JSON with
     * remarkF and remarkS that convert reads, remarkS taken from the second field.
     */
    private String remark(EditMultipleEntity entity, String remarkF, EditText tvContent2) {
        // If building the JSON fails, the plain first remark is saved instead. For example, "leak"
        // with "fix" in the second field becomes {"remarkF":"leak","remarkS":"fix"}.
        if (!entity.isDayControl) {
            return remarkF;
        }
        try {
            return new JSONObject().put("remarkF", remarkF).put("remarkS", tvContent2.getText().toString()).toString();
        } catch (JSONException e) {
            return remarkF;
        }
    }

}
