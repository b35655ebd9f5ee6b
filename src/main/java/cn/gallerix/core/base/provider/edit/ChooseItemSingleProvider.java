/*
 * Binds a single-choice form row made of a title, a required-field marker and a content TextView
 * that shows the current choice or a hint. Tapping the content first posts CLOSE_KEYBOARD. When
 * the entity has items, the tap then opens an XPopup bottom list of their names with the current
 * content pre-checked. A pick writes the chosen name and that item's value back into the entity
 * and posts the entity under data.page. When there are no items, the entity is posted only if
 * isChoose is set.
 */
package cn.gallerix.core.base.provider.edit;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseItemSingleProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {
    //item布局
    @Override
    public int layout() {
        return R.layout.item_choose_view;
    }

    //数据填充
    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int position) {
        //内容
        holder.setText(R.id.tvTitle, data.title + "：");
        // tvRed shows only when isMust is set. Visibility is set both ways because row views are
        // recycled.
        if (data.isMust) {
            holder.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvRed).setVisibility(View.GONE);
        }
        TextView tvContent = (TextView) holder.getView(R.id.tvContent);
        // The plain tag holds the adapter position.
        tvContent.setTag(position);
        tvContent.setHint("请选择" + data.title);
        // Setting "" instead of leaving the old text lets the hint show and stops a recycled view
        // from keeping another row's choice.
        if (StringUtil.isEmptyStr(data.content)) {
            tvContent.setText("");
        } else {
            tvContent.setText(data.content);
        }
        // A new listener is attached on every bind and captures that bind's data and tvContent.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.sendEvent(new Event<>(EventCode.CLOSE_KEYBOARD));
                List<CommonMenu> items = data.items;
                if (items != null && items.size() > 0) {
                    List<String> res = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        res.add(items.get(i).name);
                    }
                    String[] myArray = res.toArray(new String[0]);
                    // indexOf returns -1 when the content matches no name, for example when
                    // content is empty, and it returns the first match when names repeat.
                    int checked = res.indexOf(data.content);
                    new XPopup.Builder(data.activity)
                            .asBottomList("请选择" + data.title, myArray, null, checked, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    data.content = text;
                                    // Here position is the list's index, which shadows the bind
                                    // position. It equals the index into items because the names
                                    // were added in the same order.
                                    data.choosePosition = data.items.get(position).value;
                                    // This is a keyed tag, separate from the plain tag.
                                    tvContent.setTag(R.id.tvContent, position);
                                    // 更新当前item数据
                                    EventBusUtils.sendEvent(new Event<>(data.page, data));
                                }
                            }).show();
                } else {
                    if (data.isChoose) {
                        EventBusUtils.sendEvent(new Event<>(data.page, data));
                    }
                }
            }
        });
    }

    //单击事件
    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
    }

    //长按事件
    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        return true;
    }

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_CHOOSE_SINGLE;
    }
}
