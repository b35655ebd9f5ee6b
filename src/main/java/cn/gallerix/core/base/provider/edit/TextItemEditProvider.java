/*
 * Binds an editable single-line field row. convert() shows the title with a colon, sets the tvRed
 * marker from isMust and loads content into the EditText. A TextWatcher copies every edit into
 * data.content, and each focus change posts an Event keyed by data.page that carries the entity,
 * so the page receives the current value over EventBus. Holders are recycled across entities, so
 * each bind swaps out the previous watcher and focus listener to keep edits from landing in an
 * entity the row no longer shows.
 */
package cn.gallerix.core.base.provider.edit;

import android.text.Editable;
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
 * 标签：编辑
 */

public class TextItemEditProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_TEXT_EDIT;
    }

    @Override
    public int layout() {
        return R.layout.item_text_edit_view;
    }

    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int parentPosition) {
        //数据绑定
        holder.setText(R.id.tvTitle, data.title + "：");
        // Both branches set visibility because a recycled view may still carry the state set for
        // another entity.
        if (data.isMust){
            holder.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tvRed).setVisibility(View.GONE);
        }

        EditText tvContent = holder.getView(R.id.tvContent);
        // a recycled row drops the watcher of the row it showed before, which would write into that row
        tvContent.removeTextChangedListener((TextWatcher) tvContent.getTag(R.id.tvContent));
        // The old watcher is already removed and the new one is not yet added, so loading text
        // here writes into no entity. Null or empty content clears the field; otherwise the cursor
        // goes to the end, so content "abc" puts it at index 3.
        if (StringUtil.isEmptyStr(data.content)) {
            tvContent.setText("");
        } else {
            tvContent.setText(data.content);
            tvContent.setSelection(data.content.length());
        }
        tvContent.setHint("请输入" + data.title);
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
        // Keeping the watcher under the tvContent id tag lets the next bind of this view find and
        // remove it.
        tvContent.setTag(R.id.tvContent, watcher);

        // setOnFocusChangeListener holds a single listener, so this replaces the previous bind's
        // listener without an explicit removal.
        tvContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = tvContent.getText().toString();
                if (!StringUtil.isEmptyStr(text)) {

                    // Gaining focus with text only moves the cursor, relying on the watcher having
                    // kept data.content equal to the text.
                    if (hasFocus) {
                        tvContent.setSelection(data.content.length());
                    } else {
                        data.content = text;
                        EventBusUtils.sendEvent(new Event<>(data.page, data));
                    }
                } else {
                    // Empty text stores "" and posts on both gain and loss of focus, so merely
                    // focusing an empty field also notifies the page.
                    data.content = "";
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
