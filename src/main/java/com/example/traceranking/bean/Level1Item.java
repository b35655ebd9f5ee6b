/*
 * Second-level row shown beneath a Level0Item in the expandable multi-type list, with the same six
 * string fields as that parent row.
 */
package com.example.traceranking.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1Item extends AbstractExpandableItem implements MultiItemEntity {
  public static final int TYPE_LEVEL_1 = 1;
  public Level1Item(String orgName, String rate, String entNum, String entLoginNum, String noLoginNum, String orgCode) {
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
   * Depth 1 places this row one level below the Level0Item roots in the expandable adapter.
   */
  @Override public int getLevel() {
    return 1;
  }
  /**
   * Returns 1, which the adapter maps to the child layout; it must stay distinct from
   * TYPE_LEVEL_0.
   */
  @Override
  public int getItemType() {
    return TYPE_LEVEL_1;
  }
}
