/*
 * Describes a scored table as header fields plus a list of ListBean rows, each of which may hold
 * ChildBean sub-entries, with every score kept as a String.
 */
package cn.gallerix.business.risklevel.bean;

import java.util.List;

public class RiskDataListBean {

    public String tableName;
    public String remark;
    public String createTime;
    public String totalScore;
    public List<ListBean> list;

    public static class ListBean {

        public String title;
        public String category;
        public boolean categoryShow;
        public boolean titleShow;
        public String totalScore;
        public String score;
        public List<ChildBean> child;

        /**
         * Starts as "0" on each new ListBean, so it is not null unless something sets it to null.
         */
        public String selectItem="0";


        public int no;
        public int number;
        public int item;
        public String order;
        public String name;

        public boolean point;

        public static class ChildBean {

            public String name;
            public String score;
            public int number;

        }
    }
}
