/*
 * Serializable per-organization row of counts and rates, all strings.
 */
package com.example.traceranking.bean;

import java.io.Serializable;

public class StatisticsCheckListBean implements Serializable {

    public String cnt;
    public String failedcnt;
    public String task;
    public String batchRate;
    public String failedRate;
    public String population;
    public String orgCode;
    public String orgName;

    /**
     * Fills orgName, the two counts and the two rates only; task, population and orgCode remain
     * null until assigned separately.
     */
    public StatisticsCheckListBean(String orgName, String cnt, String failedcnt, String failedRate, String batchRate) {
        this.orgName = orgName;
        this.cnt = cnt;
        this.failedcnt = failedcnt;
        this.failedRate = failedRate;
        this.batchRate = batchRate;
    }

}
