/*
 * Serializable per-market ranking row mixing int counts, rate strings with matching AVG strings,
 * and four double weights. Because rates and their averages are strings, comparing a market's rate
 * with its average means parsing both first.
 */
package com.example.traceranking.bean;

import java.io.Serializable;

public class RankingMarketBean implements Serializable {

    public int id;
    public String parentOrgCode;
    public String orgCode;
    public String marketName;
    public int licenceNum;
    public int unlicenceNum;
    public int testNum;

    public int registeredNum;
    public String registerRateAVG;
    public String registerRate;
    public String registerAmount;
    public String registerAmountAVG;

    public String failedRate;
    public String failedRateAVG;
    public int sampleNum;
    public int failedNum;
    public String sampleAmount;
    public String sampleAmountAVG;

    public int basedNum;
    public String statRange;
    public String createTime;
    public String updateTime;
    public String itemType;

    /**
     * The four weights are doubles and read as 0.0 until set.
     */
    public double checkWeight;
    public double chinaranianWeight;
    public double saleWeight;
    public double stockWeight;

}
