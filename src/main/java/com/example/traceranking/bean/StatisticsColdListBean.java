/*
 * Serializable row with two constructors that build different shapes: either a pair of name and
 * number, or an organization row of code, scan and download counts. Every field the chosen
 * constructor skips stays null.
 */
package com.example.traceranking.bean;

import java.io.Serializable;

public class StatisticsColdListBean implements Serializable {

    public String scanNum;
    public String codeEntNum;
    public String id;
    public String label;
    public String outWeight;
    public String proportion;
    public String mon;
    public String orgCode;
    public String porgCode;
    public String inflowWeight;
    public String code;
    public String orgName;
    public String amount;
    public String downloadNum;
    public String grade;
    public String codeNum;

    public String adminNoNum;//待确认包装数
    public String inflowWeightCold;//冷链运输车辆进入量 (车)
    public String adminNoNumStress;//待确认应急抽样(批)
    public String inflowWeightStress;//应急抽样数量 (批)
    public String entName;
    public String num;
    /**
     * Minimal pair of entName and num; all organization, weight and count fields are left null.
     */
    public StatisticsColdListBean(String entName,String num){
        this.entName = entName;
        this.num = num;
    }
    /**
     * Organization row with the enterprise, code, scan and download counts; entName and num remain
     * null, so readers of a mixed list need null checks.
     */
    public StatisticsColdListBean(String orgName, String codeEntNum, String codeNum, String scanNum, String downloadNum) {
        this.orgName = orgName;
        this.codeEntNum = codeEntNum;
        this.codeNum = codeNum;
        this.scanNum = scanNum;
        this.downloadNum = downloadNum;
    }
}
