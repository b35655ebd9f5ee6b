/*
 * Drives a home list in which each Module is drawn as one of three row styles, chosen by its
 * module type. getItemViewType reads the type, onCreateViewHolder picks the matching holder, and
 * onBindViewHolder hands the module to that holder's setData. Each setData builds a fresh nested
 * adapter over the module's link list. A tap on a nested link goes straight to ARouterUtils
 * navigation, while a tap on the whole row reports its position to the listener given at
 * construction. ViewHolder also reads the shared module list to decide whether to draw its bottom
 * divider.
 */
package cn.gallerix.market.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.bean.Module;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.market.R;

import java.util.List;

public class ModuleListAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, held by reference and not copied. Entries may be null, and
     * getItemViewType routes those to ViewHolder.
     */
    private List<Module> myData;
    private OnItemClickListener onItemClickListener;

    public ModuleListAdapter(List<Module> modules, OnItemClickListener onItemClickListener) {
        this.myData = modules;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Type 0 gives a three-column grid row and type 2 a two-column grid row with a more link.
     * Every other value, including the -1 used for null entries, gives the default horizontal-list
     * row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /*水平展示三个或两个图标模块*/
        if (viewType == 0) {
            return new NewSvViewHolder(parent);
        } else if (viewType == 2) {
            return new TwoViewHolder(parent);
        }
        return new ViewHolder(parent);
    }


    /**
     * Each branch binds the module and stores the adapter position in the row's tag. The click
     * handler reads the position back from the tag when the row is tapped, and does nothing if no
     * listener was given.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setData(myData.get(position),position);

            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(view -> {
                if (null != this.onItemClickListener) {
                    int pos = (int) view.getTag();
                    this.onItemClickListener.onItemClick(pos);
                }
            });

        } else if (holder instanceof NewSvViewHolder) {
            NewSvViewHolder newSvHolder = (NewSvViewHolder) holder;
            newSvHolder.setData(myData.get(position),position);

            newSvHolder.itemView.setTag(position);
            newSvHolder.itemView.setOnClickListener(view -> {
                if (null != this.onItemClickListener) {
                    int pos = (int) view.getTag();
                    this.onItemClickListener.onItemClick(pos);
                }
            });

        } else if (holder instanceof TwoViewHolder) {
            TwoViewHolder twoHolder = (TwoViewHolder) holder;
            twoHolder.setData(myData.get(position),position);

            twoHolder.itemView.setTag(position);
            twoHolder.itemView.setOnClickListener(view -> {
                if (null != this.onItemClickListener) {
                    int pos = (int) view.getTag();
                    this.onItemClickListener.onItemClick(pos);
                }
            });
        }
    }

    /**
     * Returns the module's own type; for example, a module whose getModuleType is 2 becomes a
     * TwoViewHolder row. A null list or a null entry yields -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (myData != null && myData.get(position) != null) {
            return myData.get(position).getModuleType();
        }
        return -1;
    }

    /**
     * A null list counts as empty, so nothing is bound.
     */
    @Override
    public int getItemCount() {
        return myData == null ? 0 : myData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Non-static so that setData can see the adapter's myData when checking for the last row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_moduleName)
        TextView tvModuleName;
        @BindView(R.id.tv_subtitleName)
        TextView tvSubModuleName;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.view_gray)
        View viewGray;


        /**
         * Set only by the ViewGroup constructor, after the chained constructor has inflated and
         * bound the views.
         */
        Context mContext;

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_moresvitem, parent, false));
            mContext = parent.getContext();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null module clears the title and the nested adapter and returns early, leaving the
         * subtitle and divider as they were.
         */
        public void setData(Module module,int position) {
            if (module == null) {
                tvModuleName.setText("");
                recyclerView.setAdapter(null);
                return;
            }
            tvModuleName.setText(StringUtil.getString(module.getModuleName()));
             // The subtitle is the same fixed text for every module and is forced visible on each
             // bind.
             tvSubModuleName.setText("预警信息早知道");
                tvSubModuleName.setVisibility(View.VISIBLE);
            // 最后一项不显示灰色分隔
            if (myData==null||position==myData.size()-1) {
                viewGray.setVisibility(View.GONE);
            } else {
                viewGray.setVisibility(View.VISIBLE);
            }
            // A new nested adapter is made on every bind. Its click handler looks up pos in the
            // module's link list before navigating.
            SubModuleListAdapter subModuleListAdapter = new SubModuleListAdapter(module.getLinkList(), new SubModuleListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    ARouterUtils.navigation(module.getLinkList().get(pos),mContext);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // Keeps the inner list from taking part in nested scrolling with its scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(subModuleListAdapter);
            subModuleListAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 两个顶部新服务
     */
    static class TwoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rv_newsv)
        RecyclerView rvNewsv;
        @BindView(R.id.card_newsv)
        LinearLayout cardNewsv;

        /**
         * Filled only by the ViewGroup constructor; the grid layout manager and navigation both
         * use it.
         */
        Context mContext;

        public TwoViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_newsvitem, parent, false));
            mContext = parent.getContext();
        }

        public TwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entry is typed -1 and bound by ViewHolder instead, so this method expects a
         * module. When the link list is empty, the name, grid adapter and more listener are
         * cleared, so a recycled row keeps nothing from its previous module.
         */
        public void setData(Module module,int position) {
            if (StringUtil.noEmptyList(module.getLinkList())) {
                tvName.setText(module.getModuleName());
                List<MenuTab> mServList = module.getLinkList();
                NewServListAdapter newServListAdapter = new NewServListAdapter(mServList, new NewServListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        ARouterUtils.navigation(mServList.get(pos),mContext);

                    }
                });
                // Two columns: for example, 5 links fill 3 rows holding 2, 2 and 1.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                rvNewsv.setLayoutManager(gridLayoutManager);
                rvNewsv.setNestedScrollingEnabled(false);
                rvNewsv.setAdapter(newServListAdapter);
                newServListAdapter.notifyDataSetChanged();
                // The more link navigates to the module's getMoreInfo target rather than to an
                // item of the link list.
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterUtils.navigation(module.getMoreInfo(),mContext);
                    }
                });
            } else {
                tvName.setText("");
                rvNewsv.setAdapter(null);
                tvMore.setOnClickListener(null);
            }
        }

    }

    /**
     * 顶部新服务
     */
    static class NewSvViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_newsv)
        RecyclerView rvNewsv;
        @BindView(R.id.card_newsv)
        LinearLayout cardNewsv;

        Context mContext;

        /**
         * Uses the same layout as TwoViewHolder, but that layout's tv_more view is not bound here.
         */
        public NewSvViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_newsvitem, parent, false));
            mContext = parent.getContext();
        }

        public NewSvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Follows the same flow as TwoViewHolder.setData without the more link; an empty link list
         * clears the name and the grid adapter.
         */
        public void setData(Module module,int position) {
            if (StringUtil.noEmptyList(module.getLinkList())) {
                tvName.setText(module.getModuleName());
                List<MenuTab> mServList = module.getLinkList();
                NewServListAdapter newServListAdapter = new NewServListAdapter(mServList, new NewServListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        ARouterUtils.navigation(mServList.get(pos),mContext);
                    }
                });
                // Three columns: for example, 7 links fill rows of 3, 3 and 1.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                rvNewsv.setLayoutManager(gridLayoutManager);
                rvNewsv.setNestedScrollingEnabled(false);
                rvNewsv.setAdapter(newServListAdapter);
                newServListAdapter.notifyDataSetChanged();
            } else {
                tvName.setText("");
                rvNewsv.setAdapter(null);
            }
        }

    }
}
