/*
 * Fills the grid of one function group inside the rows of AllFunItemAdapter. The edit mode is
 * fixed at construction. In edit mode each cell shows a marker, ic_select for entries already
 * selected and ic_add for the others. Tapping the marker of an unselected entry sends an
 * AddFunEvent with that entity and its index through EventBusUtils; tapping a selected one does
 * nothing.
 */
package cn.gallerix.market.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.market.R;
import cn.gallerix.market.bean.CommonFunEntity;
import cn.gallerix.market.event.AddFunEvent;

import java.util.List;

public class ModuleFunAdapter extends BaseAdapter {

    private Context context;
    private List<CommonFunEntity> menuList;
    /**
     * Copied from the parent adapter; changing modes means building a new ModuleFunAdapter.
     */
    private boolean IsEdit;

    public ModuleFunAdapter(Context context, List<CommonFunEntity> menuList, boolean IsEdit) {
        this.context = context;
        this.menuList = menuList;
        this.IsEdit = IsEdit;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHodler hodler;
        // A new cell is inflated only when no recycled view is offered; otherwise the tagged
        // holder is reused.
        if (convertView == null) {
            //加载并缓存View对象，避免以后每次调用都得从XML中加载
            view = LayoutInflater.from(context).inflate(R.layout.items_module_fun, null);
            //加载并缓存布局中的ImageView对象
            hodler = new ViewHodler();
            hodler.tv_item_cate_child_name = view.findViewById(R.id.tv_item_cate_child_name);
            hodler.deleteImg = (ImageView) view.findViewById(R.id.delete_img);
            hodler.iconImg = (ImageView) view.findViewById(R.id.icon_img);
            view.setTag(hodler);
        } else {
            view = convertView; //重复使用View对象
            hodler = (ViewHodler) convertView.getTag();
        }
        /*当前位置的功能*/
        final CommonFunEntity menuEntity = menuList.get(position);
        // Outside edit mode the marker is hidden, and a view set to GONE receives no taps, so
        // adding only happens while editing.
        if (IsEdit) {
            hodler.deleteImg.setVisibility(View.VISIBLE);
            if (menuEntity.isSelect()) {
                hodler.deleteImg.setBackgroundResource(R.mipmap.ic_select);
            } else
                hodler.deleteImg.setBackgroundResource(R.mipmap.ic_add);
        } else
            hodler.deleteImg.setVisibility(View.GONE);
        hodler.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelect is read at tap time, not at bind. An entry marked selected after
                // binding is therefore not added a second time.
                if (!menuEntity.isSelect()) {
                    //添加
                    AddFunEvent addFunEvent = new AddFunEvent(2, menuList.get(position));
                    // The index within this group's list, not within the outer row list.
                    addFunEvent.position = position;
                    EventBusUtils.sendEvent(addFunEvent);
                }
            }
        });
        Resources resources = context.getResources();
        // An unknown icon name yields id 0 from getIdentifier.
        int alertIcon = resources.getIdentifier(menuEntity.getIco(), "mipmap", context.getPackageName());
        hodler.iconImg.setImageResource(alertIcon);
        hodler.tv_item_cate_child_name.setText(menuEntity.getTitle());
        return view;
    }

    private class ViewHodler {
        private ImageView iconImg; //子分类图片
        private TextView tv_item_cate_child_name; //子分类名称
        private ImageView deleteImg;
    }
}
