/*
 * Backs the draggable grid of the user's chosen functions on AllFunManagerActivity. The list
 * passed in is used and edited in place. Deleting a cell removes its entry, reOrder moves an
 * entry, and both write the whole list as JSON under USER_FUN_LIST_TEMP. A deletion also posts a
 * DelFunEvent over EventBus carrying the removed entity and its old position. Delete buttons are
 * visible only while the edit flag is on.
 */
package cn.gallerix.market.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.market.R;
import cn.gallerix.market.bean.CommonFunEntity;
import cn.gallerix.market.event.DelFunEvent;
import cn.gallerix.market.ui.workbench.AllFunManagerActivity;
import cn.gallerix.market.widget.dragview.DragAdapterInterface;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 可拖拽排序的功能适配器
 */
public class FunDragAdapter extends BaseAdapter implements DragAdapterInterface {
    private List<CommonFunEntity> datas;
    /*是否开启了编辑模式*/
    private boolean IsEdit = false;
    private AllFunManagerActivity context;

    public FunDragAdapter(AllFunManagerActivity context, List<CommonFunEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Refills the existing list rather than swapping the reference, so the list given to the
     * constructor holds the new entries too. No refresh is triggered here.
     */
    public void setDatas(List<CommonFunEntity> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        final CommonFunEntity inviteStatus = datas.get(position);
        // Views are looked up once per inflated cell and cached in a Holder tag; recycled cells
        // reuse them.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.drag_view_item, null);
            holder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_img);
            holder.iconImg = (ImageView) convertView.findViewById(R.id.icon_img);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.container = convertView.findViewById(R.id.item_container);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        //移除
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除事件
                DelFunEvent delFunEvent = new DelFunEvent(1, datas.get(position));
                delFunEvent.position = position;
                //从数据源中移除
                datas.remove(position);
                LogUtils.dTag("user_list", GsonUtils.toJson(datas));
                //临时保存
                SaveUtils.save("USER_FUN_LIST_TEMP", GsonUtils.toJson(datas));
                EventBus.getDefault().post(delFunEvent);
            }
        });

        if (IsEdit) {
            holder.deleteImg.setVisibility(View.VISIBLE);
        } else {
            holder.deleteImg.setVisibility(View.GONE);
        }
        Resources resources = context.getResources();
        int iconId = resources.getIdentifier(inviteStatus.getIco(), "mipmap", context.getPackageName());
        holder.iconImg.setImageResource(iconId);
        holder.nameTv.setText(inviteStatus.getTitle());
        // The container background is reset to white on each bind.
        holder.container.setBackgroundColor(Color.WHITE);

        return convertView;
    }

    /**
     * 实现排序的方法
     */
    @Override
    public void reOrder(int startPos, int endPos) {
        // A move only happens when endPos is an existing index, and an endPos equal to the size is
        // ignored. For example, startPos 1 and endPos 3 on [A,B,C,D] first removes B to give
        // [A,C,D], then inserts it at 3 to give [A,C,D,B].
        if (endPos < datas.size()) {
            CommonFunEntity item = datas.remove(startPos);// 把动的那个项移除掉，其他项上移
            datas.add(endPos, item);// 插入移动后的位置
            LogUtils.dTag("user_list", GsonUtils.toJson(datas));
            // Each move overwrites the same temporary key with the full reordered list.
            SaveUtils.save("USER_FUN_LIST_TEMP", GsonUtils.toJson(datas));
            notifyDataSetChanged();
        }

    }

    /*开启编辑模式*/
    public void setEdit() {
        IsEdit = true;
        //刷新适配器
        notifyDataSetChanged();
    }

    /*获取数据*/
    public void getDatas() {
        for (CommonFunEntity item : datas) {
        }
    }

    /*关闭编辑模式*/
    public void endEdit() {
        IsEdit = false;
        //刷新适配器
        notifyDataSetChanged();
    }

    /*获取是否是开启编辑模式*/
    public boolean getEditStatue() {
        return IsEdit;
    }


    /**
     * Cached child views of one drag_view_item cell.
     */
    class Holder {
        public View container;
        public ImageView deleteImg;
        public ImageView iconImg;
        public TextView nameTv;
    }
}
