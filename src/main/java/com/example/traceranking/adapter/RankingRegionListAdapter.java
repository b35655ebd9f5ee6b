/*
 * Binds a three-level expandable list, mapping group, sub and leaf item types to their own
 * layouts. Group rows show a medal or rank number, with the rank found by counting the group rows
 * that come before them. Clicking a group row does not expand it. The click only records that
 * row's position and item, and a later showMore call toggles it. Sub rows expand or collapse
 * themselves on click and remove themselves on long click. Leaf rows only show a title.
 */
package com.example.traceranking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.traceranking.R;
import com.example.traceranking.bean.Level0Item;
import com.example.traceranking.bean.Level1Item;
import com.example.traceranking.bean.Level2Item;

import java.util.List;

/**
 * 区域
 */
public class RankingRegionListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
  /**
   * Item-type keys; the constructor pairs each one with its layout, and convert switches on them.
   */
  public static final int TYPE_LEVEL_0 = 0;
  public static final int TYPE_LEVEL_1 = 1;
  public static final int TYPE_PERSON = 2;
  /**
   * Reassigned on every level-0 click, so it holds the group item most recently clicked.
   * showMore toggles this item.
   */
  private Level0Item lv0;
  /**
   * Set to true when showMore expands and to false when it collapses.
   */
  public boolean showIng;
  /**
   * Adapter position read at the last group-row click; showMore passes it to expand or collapse
   * unchanged.
   */
  private int pos;

  public RankingRegionListAdapter(List<MultiItemEntity> data) {
    super(data);
    addItemType(TYPE_LEVEL_0, R.layout.item_ranking_layout);
    addItemType(TYPE_LEVEL_1, R.layout.item_ranking_two_layout);
    addItemType(TYPE_PERSON, R.layout.item_ranking_three_layout);
  }


  /**
   * Expands or collapses the row recorded by the last level-0 click. lv0 is null until a level-0
   * item has been clicked.
   */
  public void showMore() {
    if (lv0 == null) {
      return;
    }
    if (lv0.isExpanded()) {
      collapse(pos);
      showIng = false;
    } else {
      expand(pos);
      showIng = true;
    }

  }

  /**
   * Counts group rows that come before item in the data list, matching by reference, so expanded
   * children are skipped. For example, with data [G0, S, S, G1, G2], the rank of G2 is 2. An item
   * not in the list gets the count of all group rows.
   */
  private int rankOf(MultiItemEntity item) {
    int rank = 0;
    for (MultiItemEntity e : getData()) {
      if (e == item) {
        break;
      }
      if (e.getItemType() == TYPE_LEVEL_0) {
        rank++;
      }
    }
    return rank;
  }

  @Override
  protected void convert(BaseViewHolder holder, MultiItemEntity item) {
    switch (holder.getItemViewType()) {
      case TYPE_LEVEL_0:
        Level0Item lv0 = (Level0Item) item;
        int rank = rankOf(item);
        ImageView iv = holder.getView(R.id.iv_ranking);
        TextView tv = holder.getView(R.id.tv_ranking);
        // The first three positions show medal icons. Later rows show the 1-based rank as text,
        // e.g. position 3 shows "4". Positions count only level-0 rows, not expanded
        // children.
        if (rank == 0) {
          tv.setVisibility(View.GONE);
          iv.setVisibility(View.VISIBLE);
          iv.setImageResource(R.mipmap.icon_ranking_1);
        } else if (rank == 1) {
          tv.setVisibility(View.GONE);
          iv.setVisibility(View.VISIBLE);
          iv.setImageResource(R.mipmap.icon_ranking_2);
        } else if (rank == 2) {
          tv.setVisibility(View.GONE);
          iv.setVisibility(View.VISIBLE);
          iv.setImageResource(R.mipmap.icon_ranking_3);
        } else {
          tv.setVisibility(View.VISIBLE);
          iv.setVisibility(View.GONE);
          tv.setText(String.valueOf(rank + 1));
        }
        holder.setText(R.id.tv_address, lv0.orgName)
                .setText(R.id.tv_rate, lv0.rate)
                .setText(R.id.tv_sum, lv0.entNum)
                .setText(R.id.tv_application, lv0.entLoginNum)
                .setText(R.id.tv_application_no, lv0.noLoginNum)
                .setImageResource(R.id.iv_done, lv0.isExpanded() ? R.mipmap.icon_filter_arrow_down_48_3e74ca : R.mipmap.base_iv_arrow_right2);
        // The position is read when the click happens rather than at bind time, so it reflects any
        // shifts since binding.
        holder.itemView.setOnClickListener(v -> {

          pos = holder.getAdapterPosition();
          this.lv0 = (Level0Item) item;
        });

        break;
      case TYPE_LEVEL_1:
        Level1Item lv1 = (Level1Item) item;

        // The sum column shows fixed text here instead of an item field.
        holder.setText(R.id.tv_address, lv1.orgName)
                .setText(R.id.tv_sum, "11")
                .setImageResource(R.id.iv_done, lv1.isExpanded() ? R.mipmap.icon_filter_arrow_down_48_3e74ca : R.mipmap.base_iv_arrow_right2);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Read at click time so that rows inserted or removed above this one are accounted
            // for.
            int pos = holder.getAdapterPosition();
            if (lv1.isExpanded()) {
              collapse(pos);
            } else {
              expand(pos);
            }
          }


        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            // Returning true consumes the long press, so the normal click does not fire and the
            // row is not also toggled.
            int pos = holder.getAdapterPosition();
            remove(pos);
            return true;
          }
        });
        break;


      case TYPE_PERSON:

        // Leaf rows bind only a title and fixed sum text, and get no click handling.
        Level2Item e = (Level2Item) item;
        holder.setText(R.id.tv_address, e.title)
                .setText(R.id.tv_sum, "22");
        break;
    }
  }
}
