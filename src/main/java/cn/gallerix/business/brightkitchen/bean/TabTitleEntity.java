/*
 * Serializable tab header that owns its TabDetailEntity rows; order, title and choose come from
 * the three-argument constructor, while tabType is only ever set directly.
 */
package cn.gallerix.business.brightkitchen.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabTitleEntity implements Serializable {

    public TabTitleEntity() {
    }

    public TabTitleEntity(int order, String title, boolean choose) {
        this.order = order;
        this.title = title;
        this.choose = choose;
    }

    public int order;
    public String title;
    public boolean choose = false;
    /**
     * Starts as an empty list under both constructors, so rows can be added without a null check.
     */
    public List<TabDetailEntity> list = new ArrayList<>();
    public int tabType;
}
