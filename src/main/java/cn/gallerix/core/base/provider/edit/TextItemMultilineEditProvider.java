/*
 * Binds a multi-line editable row. It follows the single-line edit row and adds a per-entity
 * length limit, a read-only mode driven by isCanClick, and suppression of repeated focus events.
 * Edits flow into data.content through a TextWatcher kept in the view's tag. Focus changes post an
 * Event keyed by data.page with the entity. A one-element array captured by the focus listener
 * remembers the last value posted during this bind, so focus changes with no edit in between post
 * nothing.
 */
package cn.gallerix.core.base.provider.edit;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标签：多行编辑
 */

public class TextItemMultilineEditProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_TEXT_MULTILINE_EDIT;
    }

    @Override
    public int layout() {
        return R.layout.item_text_edit_multiline_view;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //数据绑定
        holder.setText(R.id.tvTitle, data.title + "：");
        if (data.isMust){
            holder.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tvRed).setVisibility(View.GONE);
        }

        EditText tvContent = holder.getView(R.id.tvContent);
        // a recycled row drops the watcher of the row it showed before, which would write into that row
        tvContent.removeTextChangedListener((TextWatcher) tvContent.getTag(R.id.tvContent));
        //设置字符长度
        if (data.length > 1){
            tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.length)});
        }else {
            tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
        }

        if (StringUtil.isEmptyStr(data.content)) {
            tvContent.setText("");
        } else {
            tvContent.setText(data.content);
            // The cursor goes to the end of the text actually shown. The length filter also
            // applies to setText, so content longer than the cap is cut and its own length could
            // pass the end of the field.
            tvContent.setSelection(tvContent.getText().length());
        }
        // With isCanClick false the field is disabled and its hint cleared, so the row is
        // read-only. The watcher is still attached but receives no user edits.
        if (data.isCanClick){
            tvContent.setHint("请输入" + data.title);
            tvContent.setEnabled(true);
        }else {
            tvContent.setHint("");
            tvContent.setEnabled(false);
        }


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                data.content = edit.toString();
            }
        };
        tvContent.addTextChangedListener(watcher);
        tvContent.setTag(R.id.tvContent, watcher);

        // This starts as the bound content, so a focus change before any edit returns early. An
        // array is used because the anonymous listener can only capture effectively final locals.
        // Typing "a" into "ab" and then losing focus posts once, and a second loss of focus with
        // "ab" posts nothing. If content was null, no text equals it, so the first focus change on
        // an empty field still posts and stores "".
        final String[] lastPosted = {data.content};

        tvContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the text equals the last posted content, a focus change posts nothing and
                // moves no cursor.
                String text = tvContent.getText().toString();
                //当值没有改变时，不触发
                if (text.equals(lastPosted[0])) {
                    return;
                }
                if (!StringUtil.isEmptyStr(text)) {

                    if (hasFocus) {
                        tvContent.setSelection(data.content.length());
                    } else {
                        data.content = text;
                        lastPosted[0] = data.content;
                        EventBusUtils.sendEvent(new Event<>(data.page, data));
                    }
                } else {
                    // Cleared text records and posts "" whether focus was gained or lost.
                    data.content = "";
                    lastPosted[0] = data.content;
                    EventBusUtils.sendEvent(new Event<>(data.page, data));
                }
            }
        });
    }

    @Override
    public void onClick(BaseViewHolder holder, EditMultipleEntity data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder holder, EditMultipleEntity data, int position) {
        return true;
    }
}
