/*
 * Pairs a total count with a list of per-entity result rows. The outer holder is fixed at
 * construction, while each row is a mutable, Serializable bean whose fields are all text.
 */
package cn.gallerix.business.risklevel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RiskEvaluateResultListBean {

    /**
     * Final and set only through the constructor. Nothing here ties it to rows.size(), so the two
     * values may differ.
     */
    private final int total;
    private final ArrayList<RiskEvaluateResultBean> rows;

    /**
     * Stores the given list reference itself, and getRows returns that same reference, so later
     * changes to the list show through the bean. A null list is kept as null.
     */
    public RiskEvaluateResultListBean(int total, ArrayList<RiskEvaluateResultBean> rows) {
        this.total = total;
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<RiskEvaluateResultBean> getRows() {
        return rows;
    }

    /**
     * Only this nested row type implements Serializable; the outer holder does not. Every field is
     * a String and stays null until its setter runs.
     */
    public static class RiskEvaluateResultBean implements Serializable {

        private String endlevel;
        private String entname;
        private String enttype;
        private String firstlevel;
        private String id;
        private String regno;
        /**
         * Scores, id, userid and year are all held as text, with no parsing or range check
         * anywhere in this class.
         */
        private String safescore;
        private String staticscore;
        private String totalscore;
        private String userid;
        private String year;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setEndlevel(String endlevel) {
            this.endlevel = endlevel;
        }

        public String getEndlevel() {
            return endlevel;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getEntname() {
            return entname;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
        }

        public String getEnttype() {
            return enttype;
        }

        public void setFirstlevel(String firstlevel) {
            this.firstlevel = firstlevel;
        }

        public String getFirstlevel() {
            return firstlevel;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getRegno() {
            return regno;
        }

        public void setSafescore(String safescore) {
            this.safescore = safescore;
        }

        public String getSafescore() {
            return safescore;
        }

        public void setStaticscore(String staticscore) {
            this.staticscore = staticscore;
        }

        public String getStaticscore() {
            return staticscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public String getUserid() {
            return userid;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getYear() {
            return year;
        }
    }
}
