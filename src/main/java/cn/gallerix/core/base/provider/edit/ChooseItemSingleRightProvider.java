/*
 * Binds the same choice-row layout as the plain single-choice row, but the pick goes through a
 * CheckBottomListDialog. The dialog, and the entity and view it was built for, live in provider
 * fields shared by every row this provider binds. Tapping the same entity and view again re-shows
 * the dialog already held. A pick stores the item's name as content and its list position, as a
 * string, as choosePosition, then posts the entity under data.page. Rows without items post the
 * entity only when isChoose is set.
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
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

public class ChooseItemSingleRightProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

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
        if (data.isMust) {
            holder.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvRed).setVisibility(View.GONE);
        }
        TextView tvContent = (TextView) holder.getView(R.id.tvContent);
        // The plain tag holds the adapter position. The pick later writes a keyed tag, so the two
        // never overwrite each other.
        tvContent.setTag(position);
        tvContent.setHint("请选择" + data.title);
        if (StringUtil.isEmptyStr(data.content)) {
            tvContent.setText("");
        } else {
            tvContent.setText(data.content);
        }
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.sendEvent(new Event<>(EventCode.CLOSE_KEYBOARD));
                List<CommonMenu> items = data.items;
                if (items != null && items.size() > 0) {
                    // Only one dialog exists per provider. It is rebuilt when a different row is
                    // tapped, so the items and callback belong to the tapped row.
                    if (basePopupView == null || popupData != data || popupContent != tvContent) {
                        CheckBottomListDialog dialog = new CheckBottomListDialog("请选择" + data.title, mContext, items, new CheckBottomListDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(CommonMenu commonMenu, int position) {
                                data.content = commonMenu.name;
                                // The list index is stored, not the item's value. For example,
                                // picking the third entry stores "2".
                                data.choosePosition = String.valueOf(position);
                                tvContent.setTag(R.id.tvContent, position);
                                // 更新当前item数据
                                EventBusUtils.sendEvent(new Event<>(data.page, data));
                            }
                        });
                        // autoOpenSoftInput(false) keeps the keyboard shut when the sheet opens.
                        // The builder's return value is dropped and the dialog object itself is
                        // kept, since the dialog is the popup view.
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(false)
                                .setPopupCallback(null)
                                .asCustom(dialog);
                        // These three fields are what the rebuild test above compares against, by
                        // identity.
                        basePopupView = dialog;
                        popupData = data;
                        popupContent = tvContent;
                    }
                    // A reused dialog is the same instance, so a pick made earlier is still held
                    // in its fields when it reappears.
                    basePopupView.show();
                } else {
                    if (data.isChoose) {
                        EventBusUtils.sendEvent(new Event<>(data.page, data));
                    }
                }
            }
        });
    }

    /**
     * Null until the first tap on a row that has items.
     */
    private BasePopupView basePopupView;

    /**
     * Row data and content view the current dialog was built for.
     */
    private EditMultipleEntity popupData;
    private TextView popupContent;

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
        return BaseMultipleItemEditAdapter.TYPE_CHOOSE_TIGHT_SINGLE;
    }
}
