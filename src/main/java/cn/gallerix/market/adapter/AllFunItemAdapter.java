/*
 * Shows a vertical list of function groups, where each row has a title and a four-column grid of
 * that group's child functions filled by a ModuleFunAdapter. The edit flag lives here and is
 * passed into every grid adapter at bind time, so switching modes rebinds all rows to show or hide
 * the per-cell markers. A tap on a grid cell is turned into that child's id and forwarded to the
 * navigation listener, if one is set.
 */
package cn.gallerix.market.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.market.R;
import cn.gallerix.market.bean.FunListBean;
import cn.gallerix.market.widget.ModuleFunGridView;

import java.util.List;

/**
 * 编辑
 */
public class AllFunItemAdapter extends RecyclerView.Adapter<AllFunItemAdapter.DragViewHolder> {

    /**
     * Kept so each row's grid adapter can inflate cells and resolve icons.
     */
    private Context context;
    /*数据源*/
    private List<FunListBean> dataList;
    /*跳转事件*/
    private OnItemClickNavigationListener onItemClickNavigationListener;
    /*是否是开启编辑模式*/
    private boolean isEdit;

    public AllFunItemAdapter(Context context, List<FunListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickNavigationListener(OnItemClickNavigationListener onItemClickNavigationListener) {
        this.onItemClickNavigationListener = onItemClickNavigationListener;
    }

    public interface OnItemClickNavigationListener {
        void setOnItemClickNavigation(String id);
    }

    @Override
    public DragViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate_grid_child, parent, false);
        return new DragViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DragViewHolder holder, final int position) {
        holder.moduleTitle.setText(dataList.get(position).title);

        // Column count and gravity are reapplied on every bind because the holder may be a
        // recycled one.
        holder.gvModuleFun.setNumColumns(4);
        holder.gvModuleFun.setGravity(Gravity.CENTER);
        // A fresh grid adapter is built on each bind, and this is how the current isEdit value
        // reaches the cells. After setEditMode, notifyDataSetChanged rebinds every row, and each
        // new ModuleFunAdapter then shows its add or select markers.
        ModuleFunAdapter moduleFunAdapter = new ModuleFunAdapter(context, dataList.get(position).childlist, isEdit);
        holder.gvModuleFun.setAdapter(moduleFunAdapter);
        holder.gvModuleFun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                if (onItemClickNavigationListener != null) {
                    // position is the row captured at bind and position2 the grid cell. For
                    // example, row 1 cell 3 resolves to dataList.get(1).childlist.get(3).getId().
                    // Nothing happens without a listener.
                    onItemClickNavigationListener.setOnItemClickNavigation(dataList.get(position).childlist.get(position2).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /*开启编辑模式*/
    public void setEditMode() {
        // The flag only takes effect through the full rebind that follows.
        isEdit = true;
        //刷新适配器
        notifyDataSetChanged();
    }

    /*关闭编辑模式*/
    public void endEditMode() {
        isEdit = false;
        //刷新适配器
        notifyDataSetChanged();
    }

    /**
     * Holds the group title view and the grid that lists the group's functions.
     */
    public static class DragViewHolder extends RecyclerView.ViewHolder {
        public TextView moduleTitle;
        public ModuleFunGridView gvModuleFun;

        public DragViewHolder(View itemView) {
            super(itemView);
            moduleTitle = itemView.findViewById(R.id.tv_item_cate_name);
            gvModuleFun = itemView.findViewById(R.id.gv_module_fun);
        }
    }
}
