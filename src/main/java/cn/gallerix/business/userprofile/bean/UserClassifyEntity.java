/*
 * Groups menu tabs by subject type: each ListBean pairs an entType code and name with its own
 * MenuTab list.
 */
package cn.gallerix.business.userprofile.bean;

import cn.gallerix.core.bean.MenuTab;

import java.util.List;

public class UserClassifyEntity {
    public String time;
    public String name;
    public List<ListBean> list;

    public static class ListBean {
        public String entType;
        public String entTypeName;
        public List<MenuTab> list;
    }
}
