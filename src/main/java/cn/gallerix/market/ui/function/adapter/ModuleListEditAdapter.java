/*
 * Lists home-page modules, one row per Module, each showing the module's name above a nested
 * five-column grid. The adapter keeps the caller's list and takes each row's view type from its
 * module's type. It tags each row view with its position so that one click handler can pass that
 * position to the listener. Every view type builds the same row holder.
 */
package cn.gallerix.market.ui.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.core.bean.Module;
import cn.gallerix.core.utils.StringUtil;

import java.util.List;

/**
 * 首页模块、布局管理列表适配器
 */
public class ModuleListEditAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which the adapter counts as an empty list.
     */
    private final List<Module> modules;

    private final OnItemClickListener2 listener;

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public ModuleListEditAdapter(List<Module> modules, OnItemClickListener2 listener) {
        this.modules = modules;
        this.listener = listener;
    }

    /**
     * The position comes from the tag set in onBindViewHolder; with no listener the click is
     * dropped.
     */
    private void onItemViewClick(View view) {
        if (listener != null) {
            int position = (int) view.getTag();
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return modules == null ? 0 : modules.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null entry gives type -1; otherwise a module of type 3, say, gives view
        // type 3.
        if (modules == null || modules.get(position) == null) {
            return -1;
        }
        return modules.get(position).getModuleType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(modules.get(position), position);
        // Retagged on every bind, so a recycled row reports its current position rather than an
        // earlier one.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> onItemViewClick(v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_moduleName)
        TextView tvModuleName;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        Context context;

        @BindView(R.id.view_gray)
        View viewGray;


        /**
         * Inflates the row without attaching it to the parent, and the View constructor then binds
         * the fields. The parent's context is kept for the grid manager created in bind.
         */
        public ViewHolder(@NonNull ViewGroup item) {
            this(LayoutInflater.from(item.getContext()).inflate(R.layout.home_adapter_moresvitem, item, false));
            this.context = item.getContext();

        }

        /**
         * A null module shows an empty name. On each bind a fresh grid manager replaces the one on
         * the inner list.
         */
        public void bind(Module module, int position) {
            tvModuleName.setText(module == null ? "" : StringUtil.getString(module.getModuleName()));

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);

        }


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void onPositionChanged(int oldPosition) {

    }
}
