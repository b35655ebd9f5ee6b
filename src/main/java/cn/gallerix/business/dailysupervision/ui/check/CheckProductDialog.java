/*
 * Bottom popup that lists product categories loaded from SaveUtils under "SP_ENT_STATUS" and lets
 * the user tick child entries. initPopupContent builds an outer list of rootProduct.children. Each
 * category row that has children gets a nested list from bindChildren, which is shown or hidden by
 * tapping the row. Ticks are kept in checkedList, which all nested lists share. The submit button
 * hands that list to the ProductSelectListener before dismissing, while cancel only dismisses.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.ProductCodeBean;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import priv.songxusheng.easyadapter.EasyAdapter;
import priv.songxusheng.easyadapter.EasyViewHolder;

@SuppressLint("ViewConstructor")
public class CheckProductDialog extends BottomPopupView {

    private RecyclerView recyclerView;
    /**
     * Holds the adapter of the nested list bound most recently; each bindChildren call replaces
     * it.
     */
    private EasyAdapter<ProductCodeBean> adapter;
    private ProductCodeBean rootProduct;
    /**
     * Set by the constructor or setOnItemClickListener; when it is null, submit just dismisses.
     */
    private ProductSelectListener listener;
    /**
     * Ticked child beans across every category; drawing a tick checks membership with contains,
     * while unticking removes by identity.
     */
    private List<ProductCodeBean> checkedList = new ArrayList<>();

    public CheckProductDialog(Context context, ProductSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_recycler_wra;
    }

    @Override
    protected int getMaxHeight() {
        // Height cap is half the value from XPopupUtils.getScreenHeight, truncated to int, for example 1921 gives 960.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext()) * 0.5f);
    }

    @Override
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.cancel).setOnClickListener(view -> onCancelClick(view));
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        findViewById(R.id.submit).setOnClickListener(view -> onSubmitClick(view));

        // The outer rows are the direct children of the saved root object; the root itself is not
        // shown.
        rootProduct = SaveUtils.getObject("SP_ENT_STATUS", ProductCodeBean.class);
        EasyAdapter<ProductCodeBean> rootAdapter = new EasyAdapter<>(getContext(), R.layout.dialog_check_checkbox, rootProduct.children, new EasyAdapter.Converter<ProductCodeBean>() {
            @Override
            public void convert(EasyViewHolder holder, ProductCodeBean bean, int position) {
                if (!StringUtils.isEmpty(bean.typeName)) {
                    holder.setText2(R.id.item_dalytab_tv, bean.typeName);
                } else {
                    // A null or empty typeName shows the fallback text instead.
                    holder.setText2(R.id.item_dalytab_tv, "无");
                }
                CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
                // Only rows with a non-null children list get a layout manager and a nested
                // adapter; other rows stay plain.
                if (bean.children != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(CheckProductDialog.this.getContext()));
                    bindChildren(recyclerView, bean);
                }
                // Category rows never show a checkbox; only nested child rows can be ticked.
                checkBox.setVisibility(GONE);
                // 点击展开或收起子项列表
                holder.itemView.setOnClickListener(v -> {
                    if (bean.children != null) {
                        if (recyclerView.getVisibility() == VISIBLE) {
                            recyclerView.setVisibility(GONE);
                        } else if (recyclerView.getVisibility() == GONE) {
                            recyclerView.setVisibility(VISIBLE);
                            // The outer list keeps the tapped category in view; the inner list targets
                            // index children.size() - 1, for example 3 children gives index 2.
                            CheckProductDialog.this.recyclerView.scrollToPosition(position);
                            recyclerView.smoothScrollToPosition(bean.children.size() - 1);
                        }
                    }
                });
            }
        });
        // The ScrollSpeedLinearLayoutManger set above is replaced by a plain LinearLayoutManager
        // before the adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rootAdapter);
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    /**
     * Submit passes the checkedList field itself, so the listener sees the same list object the
     * dialog keeps editing.
     */
    private void onSubmitClick(View view) {
        if (listener != null) {
            listener.onSelected(checkedList);
        }
        dialog.dismiss();
    }

    /**
     * Attaches an adapter over item.children to the given nested list. Rebinding a row, for
     * example when it scrolls back into view, builds a new adapter, but tick state survives
     * because it is read from checkedList.
     */
    private void bindChildren(RecyclerView recyclerView, ProductCodeBean item) {
        adapter = new EasyAdapter<>(getContext(), R.layout.dialog_check_checkbox, item.children, new EasyAdapter.Converter<ProductCodeBean>() {
            @Override
            public void convert(EasyViewHolder holder, ProductCodeBean bean, int position) {
                if (!StringUtils.isEmpty(bean.typeName)) {
                    holder.setText2(R.id.item_dalytab_tv, bean.typeName);
                } else {
                    holder.setText2(R.id.item_dalytab_tv, "无");
                }
                CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
                // The tick is redrawn from checkedList on every bind, so recycled rows do not keep
                // another bean's state.
                checkBox.setChecked(checkedList.contains(bean));
                holder.itemView.setOnClickListener(v -> {
                    toggleCheck(checkBox, bean, v);
                });
            }

            private void toggleCheck(CheckBox checkBox, ProductCodeBean bean, View v) {
                // Unchecking removes this very child, as the tick drawn from checkedList.contains does;
                // another child of the same (or no) typeName stays checked.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (checkedList.get(i) == bean) {
                            checkedList.remove(i);
                            break;
                        }
                    }
                } else {
                    checkBox.setChecked(true);
                    checkedList.add(bean);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setOnItemClickListener(ProductSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the ticked children when submit is pressed.
     */
    public interface ProductSelectListener {
        void onSelected(List<ProductCodeBean> checkedList);
    }
}
