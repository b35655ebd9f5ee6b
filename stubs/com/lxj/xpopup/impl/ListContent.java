/* Stand-in for XPopup 2.x (com.lxj.xpopup), written from the app's calls, not from the library's source. */
package com.lxj.xpopup.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * What the list popups share: an optional title (tv_title, with xpopup_divider), the rows in recyclerView (item
 * layout with tv_text, optional iv_image and check_view) and the select callback. checkedPosition -1: no check mark.
 */
final class ListContent {
    CharSequence title;
    String[] data = new String[0];
    int[] iconIds;
    int checkedPosition = -1;
    int itemLayoutId;
    OnSelectListener selectListener;

    void bind(BasePopupView popup) {
        TextView tvTitle = popup.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            int visibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
            tvTitle.setVisibility(visibility);
            View divider = popup.findViewById(R.id.xpopup_divider);
            if (divider != null) divider.setVisibility(visibility);
        }
        RecyclerView recyclerView = popup.findViewById(R.id.recyclerView);
        if (recyclerView.getLayoutManager() == null) recyclerView.setLayoutManager(new LinearLayoutManager(popup.getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(itemLayoutId != 0 ? itemLayoutId : R.layout._xpopup_adapter_text, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.tv_text)).setText(data[position]);
                ImageView icon = item.findViewById(R.id.iv_image);
                if (icon != null) {
                    boolean hasIcon = iconIds != null && position < iconIds.length;
                    icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
                    if (hasIcon) icon.setImageResource(iconIds[position]);
                }
                View check = item.findViewById(R.id.check_view);
                // This stub only shows or hides the check view. XPopup also tints the check and
                // the checked row's text with its primary colour.
                if (check != null) check.setVisibility(position == checkedPosition ? View.VISIBLE : View.GONE);
                item.setOnClickListener(v -> {
                    if (selectListener != null) selectListener.onSelect(position, data[position]);
                    if (checkedPosition != -1) {
                        checkedPosition = position;
                        notifyDataSetChanged();
                    }
                    if (popup.popupInfo.autoDismiss) popup.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data == null ? 0 : data.length;
            }
        });
    }
}
