/*
 * Flat, serializable row whose string fields cover several row shapes. Each of its two
 * constructors fills one subset and leaves every other field null, so code reading a column must
 * expect null wherever the chosen constructor did not set it.
 */
package com.example.traceranking.bean;

import java.io.Serializable;

public class BBListBean implements Serializable {
    //企业名称
    public String entName;
    //聚餐批次
    public String jdpc1, jdpc2, jdpc3;
    //风险等级
    public String fxdj;
    //不合格批次
    public String bhgpc1, bhgpc2, bhgpc3;
    //不合格率
    public String bhgl1, bhgl2, bhgl3;
    //检测结果
    public String bjjg;
    public String sfgypjz;
    //按食品大类
    public String spdl, uniscid;
    //按食品亚类
    public String spyl;
    //按食品小类
    public String spxl;
    //筛查项目
    public String xiangmumingcheng;

    //权重
    public String percent;
    //食品小类批次
    public String xlCnt;


    public String lastYear;
    public String thisYear;


    public String xzqh;
    public String highCount;
    public String midCount;
    public String lowCount;
    public String regionCode;


    public String cybh;
    public String yearBeforeLast;
    public String cysj;

    /**
     * Fills entName, fxdj, jobCode and name only; the batch, rate, category and count columns
     * remain null.
     */
    public BBListBean(String entName, String jobCode, String fxdj, String name) {
        this.entName = entName;
        this.fxdj = fxdj;
        this.jobCode = jobCode;
        this.name = name;
    }

    /**
     * Fills uniscid, spdl, spxl, the screening item and bjjg; entName, spyl and every count column
     * remain null.
     */
    public BBListBean(String uniscid, String spdl, String spxl, String xiangmumingcheng, String bjjg) {
        this.uniscid = uniscid;
        this.spdl = spdl;
        this.spxl = spxl;
        this.xiangmumingcheng = xiangmumingcheng;
        this.bjjg = bjjg;
    }

    public String jobCode;
    public String name;

}
