package com.example.traceranking.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Leaf row of the expandable list, under a Level1Item; it shows only its title.
 */
public class Level2Item implements MultiItemEntity {
  public static final int TYPE_LEVEL_2 = 2;
  public String title;

  public Level2Item(String title) {
    this.title = title;
  }

  /**
   * TYPE_LEVEL_2 matches the adapter's TYPE_PERSON layout.
   */
  @Override
  public int getItemType() {
    return TYPE_LEVEL_2;
  }
}
