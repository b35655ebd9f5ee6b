/*
 * Top-level row for a BaseRecyclerViewAdapterHelper expandable multi-type list. It holds
 * organization login figures as strings and keeps Level1Item children in the inherited sub-item
 * list.
 */
package com.example.traceranking.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
  public static final int TYPE_LEVEL_0 = 0;
  public Level0Item(String orgName, String rate, String entNum, String entLoginNum, String noLoginNum, String orgCode) {
    this.orgName = orgName;
    this.rate = rate;
    this.entNum = entNum;
    this.entLoginNum = entLoginNum;
    this.noLoginNum = noLoginNum;
    this.orgCode = orgCode;
  }

  public String rate;
  public String entLoginNum;
  public String entNum;
  public String orgName;
  public String noLoginNum;
  public String orgCode;
  /**
   * Depth 0 marks this row as a root in the expandable adapter.
   */
  @Override public int getLevel() {
    return 0;
  }
  /**
   * The adapter chooses the layout registered for this type, which must differ from Level1Item's.
   */
  @Override
  public int getItemType() {
    return TYPE_LEVEL_0;
  }
}
