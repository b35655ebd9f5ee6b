/*
 * Gson target for a JSON object whose members have numeric-looking string keys. Each
 * @SerializedName maps one such key onto a named CompanyStatisticsVO field. Keys absent from the
 * JSON leave their field null, and keys with no matching annotation are skipped, so any field here
 * may be null.
 */
package com.example.traceranking.bean;

import com.google.gson.annotations.SerializedName;

public class HomeCompanyStatisticsBean {

    /**
     * Gson matches this exact key text, so renaming the field has no effect on parsing, but
     * changing the annotation value breaks the mapping.
     */
    @SerializedName("000")
    public CompanyStatisticsVO scztVo;

    @SerializedName("100")
    public CompanyStatisticsVO scVo;

    @SerializedName("101")
    public CompanyStatisticsVO scNotsVo;

    @SerializedName("200")
    public CompanyStatisticsVO sxVo;

    @SerializedName("209")
    public CompanyStatisticsVO xsdVo;

    @SerializedName("300")
    public CompanyStatisticsVO cyVo;

    @SerializedName("104")
    public CompanyStatisticsVO tsscVo;

    @SerializedName("109")
    public CompanyStatisticsVO xzfVo;

    @SerializedName("999")
    public CompanyStatisticsVO qtVo;

    @SerializedName("309")
    public CompanyStatisticsVO xcyVO;

    /**
     * One shape shared by every keyed entry; all values, counts included, are strings.
     */
    public static class CompanyStatisticsVO {
        public String adcode;
        public String createDate;
        public String dataTime;
        public String entType;
        public String flag;
        public String grade;
        public String jgjc;
        public String lat;
        public String lon;
        public String orgcode;
        public String porgcode;
        public String qyAllCount;
        public String qyAllNoxkCloseCount;
        public String qyAllNoxkCount;
        public String qyAllNoxkOpenCount;
        public String qyAllXkCloseCount;
        public String qyAllXkCount;
        public String qyAllXkOpenCount;
        public String typeName;
    }

}
