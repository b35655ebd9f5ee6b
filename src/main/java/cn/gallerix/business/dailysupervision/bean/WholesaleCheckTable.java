/*
 * Describes one row of a configurable form shown through a BaseRecyclerViewAdapterHelper list.
 * getItemType hands itemType to the adapter, which picks the row layout by that value.
 */
package cn.gallerix.business.dailysupervision.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WholesaleCheckTable implements Serializable, MultiItemEntity {

    public int position;
    public String name;
    public String label;
    public String order;    //排列顺序
    public String dictValue;
    public String type;     //类型
    public boolean must;
    public int itemType;
    /**
     * Rows are editable unless edit is cleared, while must starts false and itemType starts at 0.
     */
    public boolean edit=true;
    public String size;
    public String answer;       //默认答案
    public String answerLabel;       //默认答案
    public String isShow;           //判断那个是否显示
    public String otherIsShow;     //判断别的是否显示
    @Override
    public int getItemType() {
        return itemType;
    }
}
