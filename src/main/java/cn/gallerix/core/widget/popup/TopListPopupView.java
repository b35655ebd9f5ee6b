/*
 * Drops down a part-shadow popup that lists strings, with an optional icon per row and an optional
 * check mark on one row, and reports a tapped row to an OnSelectListener. Callers chain
 * setStringData, setCheckedPosition, setOnSelectListener and the optional bindLayout and
 * bindItemLayout before the content is initialised, because initPopupContent reads them once to
 * build the adapter. A checkedPosition of -1 turns off check marks and highlighting. Any other
 * value makes each tap move the check and redraw the list. With no data the popup shows a toast
 * and dismisses itself.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.widget.CheckView;

import java.util.Arrays;

import priv.songxusheng.easyadapter.EasyAdapter;
import priv.songxusheng.easyadapter.EasyViewHolder;

public class TopListPopupView extends PartShadowPopupView {
    RecyclerView recyclerView;
    TextView tv_title;
    /**
     * Row labels; iconIds runs parallel by index and may be shorter or null.
     */
    String[] data;
    int[] iconIds;
    String title;
    /**
     * A value of 0 in either layout id selects the built-in default layout.
     */
    protected int bindLayoutId;
    protected int bindItemLayoutId;
    private EasyAdapter<String> adapter;
    private com.lxj.xpopup.interfaces.OnSelectListener selectListener;
    /**
     * -1 means no row is checked, and that tapping never moves a check.
     */
    int checkedPosition = -1;

    public TopListPopupView(Context context) {
        super(context);
    }

    public TopListPopupView(Context context, int checkedPosition) {
        super(context);
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId == 0 ? R.layout._xpopup_center_impl_list : bindLayoutId;
    }


    /**
     * 传入布局id
     *
     * @param layoutId layoutId
     */
    public TopListPopupView bindLayout(int layoutId) {
        this.bindLayoutId = layoutId;
        return this;
    }

    /**
     * 传入item布局id
     *
     * @param layoutId layoutId
     */
    public TopListPopupView bindItemLayout(int layoutId) {
        this.bindItemLayoutId = layoutId;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.recyclerView);
        tv_title = findViewById(R.id.tv_title);
        if (tv_title != null) {
            // The divider is looked up only when the layout has a title view, and it is hidden
            // together with the title.
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(GONE);
                findViewById(R.id.xpopup_divider).setVisibility(GONE);
            } else {
                tv_title.setText(title);
            }
        }
        // Returning before the adapter is built leaves the RecyclerView without an adapter for the
        // dismissed popup.
        if (data == null || data.length == 0) {
            ToastUtils.showShort("获取筛选类型出错 建议退出重新登录尝试");
            dismiss();
            return;
        }
        // Arrays.asList wraps the caller's array as a fixed-size list, so the rows follow that
        // array's order and length.
        adapter = new EasyAdapter<String>(getContext(), bindItemLayoutId == 0 ? R.layout.custom_xpopup_adapter_text2 : bindItemLayoutId, Arrays.asList(data), new EasyAdapter.Converter<String>() {
            @Override
            public void convert(EasyViewHolder holder, final String item, final int position) {
                // A null or empty label shows a placeholder text instead of a blank row.
                if (!StringUtils.isEmpty(item))
                    holder.setText2(R.id.tv_text, item);
                else
                    holder.setText2(R.id.tv_text, "无");
                // A row gets an icon only when iconIds has an entry at its index, e.g. two icons
                // for three rows leaves the third row without an image.
                if (iconIds != null && iconIds.length > position) {
                    holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_image).setBackgroundResource(iconIds[position]);
                } else {
                    holder.getView(R.id.iv_image).setVisibility(View.GONE);
                }
                // Check marks and colour highlighting apply only in checking mode, and the check
                // view is optional in a custom item layout.
                if (checkedPosition != -1) {
                    if (holder.getView(R.id.check_view) != null) {
                        holder.getView(R.id.check_view).setVisibility(position == checkedPosition ? View.VISIBLE : View.GONE);
                        ((CheckView) holder.getView(R.id.check_view)).setColor(getResources().getColor(R.color.blue));
                    }
                    ((TextView) holder.getView(R.id.tv_text)).setTextColor(position == checkedPosition ? Utils.getContext().getResources().getColor(R.color.blue) : getResources().getColor(R.color._xpopup_title_color));
                }
                holder.itemView.setOnClickListener(v -> {
                    // The listener receives the tapped index and label before the check moves.
                    if (selectListener != null) {
                        selectListener.onSelect(position, item);
                    }
                    if (checkedPosition != -1) {
                        // notifyDataSetChanged re-runs convert for every row, so the old row loses
                        // its check and the new one gains it.
                        checkedPosition = position;
                        adapter.notifyDataSetChanged();
                    }
                    // Dismiss runs 100 ms later so the refreshed check can draw first, and only
                    // when popupInfo.autoDismiss is true.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (popupInfo.autoDismiss) dismiss();
                        }
                    }, 100);
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置选择监听
     *
     * @param selectListener 选择监听
     */
    public TopListPopupView setOnSelectListener(com.lxj.xpopup.interfaces.OnSelectListener selectListener) {
        // The listener may be null; taps then only move the check and dismiss.
        this.selectListener = selectListener;
        return this;
    }

    /**
     * 设置选项数据
     *
     * @param data 选项数据
     */
    public TopListPopupView setStringData(String title, String[] data, int[] iconIds) {
        // Title, labels and icons are stored as given and read later in initPopupContent.
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    /**
     * 设置被选中的某一个
     *
     * @param checkedPosition checkedPosition
     */
    public TopListPopupView setCheckedPosition(int checkedPosition) {
        // Does the same as the two-argument constructor, and has to be called before the content
        // is initialised.
        this.checkedPosition = checkedPosition;
        return this;
    }
}
