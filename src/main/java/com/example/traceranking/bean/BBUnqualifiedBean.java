/*
 * Serializable record that groups an enterprise's batch counts and rate strings with a list of
 * nested XlInfoBean detail rows. Both classes carry an isTitle flag, so one type can stand for a
 * heading row as well as a data row. The nested class also implements Serializable, so a bean and
 * its xlInfo entries can be serialized together, provided the list implementation is serializable.
 */
package com.example.traceranking.bean;

import java.io.Serializable;
import java.util.List;

public class BBUnqualifiedBean implements Serializable {
    public String entName;
    public String niandu;
    public String jdpc;
    public String bhgpc;
    public String allCnt;
    public String bhgl;
    public String bjjg;
    public List<XlInfoBean> xlInfo;
    public boolean isTitle;

    /**
     * Sets only niandu, allCnt and isTitle; entName, the batch and rate strings and xlInfo start
     * null, so code reading xlInfo must handle null.
     */
    public BBUnqualifiedBean(String niandu, String allCnt, boolean isTitle) {
        this.niandu = niandu;
        this.allCnt = allCnt;
        this.isTitle = isTitle;
    }

    public static class XlInfoBean implements Serializable {
        /**
         * Sets the text columns and isTitle; xlCnt starts at 0, and percent and bjjg stay null
         * until assigned.
         */
        public XlInfoBean(String cybh, String spdl, String spyl, String spxl, String ypmc, String cysj, String xiangmumingcheng, boolean isTitle) {
            this.cybh = cybh;
            this.spdl = spdl;
            this.spyl = spyl;
            this.spxl = spxl;
            this.ypmc = ypmc;
            this.cysj = cysj;
            this.xiangmumingcheng = xiangmumingcheng;
            this.isTitle = isTitle;
        }

        public String spdl;
        public String spyl;
        public String spxl;
        public String ypmc;
        public String cysj;
        public String xiangmumingcheng;
        public String cybh;
        public int xlCnt;
        public String percent;
        public boolean isTitle;
        public String bjjg;

    }
}
