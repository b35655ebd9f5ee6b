/*
 * Holds one page of ranking results. Paging fields (current, size, total, pages, orders) sit
 * beside summary strings and a node list of RecordsDTO rows. Each RecordsDTO can carry its own
 * node list, so the rows form a tree of any depth that consumers must walk recursively, checking
 * node for null at each level.
 */
package com.example.traceranking.bean;

import java.util.List;

public class RankingBean {

    public String countId;
    public int current;
    public int maxLimit;
    public int size;
    public int total;
    public boolean optimizeCountSql;
    public boolean searchCount;
    public int pages;
    public String usedRange;
    public String billCount;
    public String qyCount;
    public String foodCount;
    public String per;
    public String unused;
    public String used;
    public String allRange;
    public String jgjc;
    /**
     * Sort columns, each with its asc direction.
     */
    public List<OrdersDTO> orders;
    public List<RecordsDTO> node;

    public static class OrdersDTO {
        public String column;
        public boolean asc;
    }

    public static class RecordsDTO {

        public int id;
        public String parentOrgCode;
        public String orgCode;
        public String orgName;
        public int entNum;
        public int entLoginNum;
        public String statRange;
        public String per;
        public String used;
        public String unused;
        public String createTime;
        public String updateTime;
        public String itemType;
        public String usedRange;
        public String qyCount;
        public String foodCount;
        public String billCount;
        public String jgjc;
        public List<RecordsDTO> node;


        /**
         * Sets only the two int counts, orgCode and orgName; id stays 0, and every other string
         * column and node stay null.
         */
        public RecordsDTO(int entLoginNum, int entNum, String orgCode, String orgName) {
            this.entLoginNum = entLoginNum;
            this.entNum = entNum;
            this.orgCode = orgCode;
            this.orgName = orgName;
        }

    }
}
