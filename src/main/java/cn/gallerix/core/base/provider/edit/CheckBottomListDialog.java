/*
 * Bottom sheet that lists CommonMenu entries, lets the user pick one and reports the pick through
 * OnItemClickListener. initPopupContent wires the title and the cancel and submit buttons, then
 * fills the RecyclerView with an EasyAdapter over the list given at construction. Tapping a row
 * stores the entry and its position in the commonMenu and position fields, calls the listener at
 * once and dismisses the sheet. The submit button reuses those stored fields and refuses with a
 * toast when nothing has been picked. The listener may be null, and then a pick only closes the
 * sheet.
 */
package cn.gallerix.core.base.provider.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.widget.CheckView;

import java.util.List;

import priv.songxusheng.easyadapter.EasyAdapter;
import priv.songxusheng.easyadapter.EasyViewHolder;

/**
 * 底部弹出列表框
 */
@SuppressLint("ViewConstructor")
public class CheckBottomListDialog extends BottomPopupView {
    /**
     * This is the caller's own list instance, handed to the adapter as is.
     */
    private final List<CommonMenu> commonMenus;
    private final String title;
    /**
     * Last picked entry and its adapter position. commonMenu stays null until a row is tapped, and
     * onSubmitClick relies on that.
     */
    private CommonMenu commonMenu;
    private int position;
    /**
     * Can be replaced later through setOnItemClickListener, so every use checks it for null first.
     */
    private OnItemClickListener onItemClickListener;

    public CheckBottomListDialog(String title, Context context, List<CommonMenu> commonMenus, OnItemClickListener onItemClickListener) {
        super(context);
        this.commonMenus = commonMenus;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_recycler_wra;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // All four views (recyclerView, tvTitle, cancel and submit) are looked up in the layout
        // from getImplLayoutId, so that layout must contain each of them.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tvTitle = findViewById(R.id.tvTitle);
        // The title is set only when StringUtils.isEmpty(title) is false; otherwise the layout's own text stays.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }


        findViewById(R.id.cancel).setOnClickListener(view -> onCancelClick(view));

        // 列表
        // 设置RecyclerView滑动速度
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 提交
        findViewById(R.id.submit).setOnClickListener(view -> onSubmitClick(view));

        // Each row shows its name, or "无" when StringUtils.isEmpty says the name is empty, plus an optional
        // remark.
        EasyAdapter<CommonMenu> tAdapter =
                new EasyAdapter<CommonMenu>(getContext(), R.layout.custom_xpopup_adapter_text3, commonMenus, new EasyAdapter.Converter<CommonMenu>() {

                    // tvRight's visibility is set in both branches so that a recycled row never
                    // keeps a remark from another entry.
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void convert(EasyViewHolder holder, CommonMenu commonMenu, int position) {
                        //内容
                        if (!StringUtils.isEmpty(commonMenu.name)) {
                            holder.setText2(R.id.tv_text, commonMenu.name);
                        } else {
                            holder.setText2(R.id.tv_text, "无");
                        }

                        TextView tvRight = (TextView) holder.getView(R.id.tvRight);
                        CheckView cvCheck = (CheckView) holder.getView(R.id.check_view);
                        if (!StringUtils.isEmpty(commonMenu.remark)) {
                            tvRight.setText(commonMenu.remark);
                            tvRight.setVisibility(VISIBLE);
                        } else {
                            tvRight.setVisibility(GONE);
                        }
                        // The click listener is set again on each bind and captures the current
                        // entry and position, so a recycled row reports the entry it now shows.
                        holder.itemView.setOnClickListener(v -> onItemSelect(commonMenu, position, v));
                    }

                    private void onItemSelect(CommonMenu commonMenu, int position, View v) {
                        // The converter's parameters shadow the dialog's commonMenu and position
                        // fields, so the writes must go through CheckBottomListDialog.this to
                        // reach the fields.
                        CheckBottomListDialog.this.commonMenu = commonMenu;
                        CheckBottomListDialog.this.position = position;
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(CheckBottomListDialog.this.commonMenu, CheckBottomListDialog.this.position);
                        }
                        // dialog is inherited from the popup base class. Dismissing it closes the
                        // sheet only after the listener has already run.
                        dialog.dismiss();
                    }
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(tAdapter);
    }

    private void onCancelClick(View v) {
        // Cancel closes the sheet without calling the listener, and any stored pick stays in the
        // fields.
        dialog.dismiss();
    }

    private void onSubmitClick(View v) {
        // If no row has been tapped yet, the sheet stays open and only a short toast appears.
        if (commonMenu == null) {
            ToastUtils.showShort("请选择一项");
            return;
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(commonMenu, position);
        }
        dialog.dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the picked entry and its zero-based index in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(CommonMenu commonMenu, int position);
    }
}
