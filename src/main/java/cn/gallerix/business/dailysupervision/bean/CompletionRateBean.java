/*
 * Serializable statistics row for one org code and stat range, mixing int counts, double weights
 * and String amounts, rates and averages.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;

public class CompletionRateBean implements Serializable {

    public String statRange;
    public String itemType;
    public String orgCode;
    public String parentOrgCode;
    /**
     * The int and double fields default to 0 when unset, while the String fields stay null.
     */
    public int basedNum;
    public int testNum;
    public String sampleAmount;
    public int sampleNum;
    public String sampleAmountAVG;
    public double checkWeight;
    public double stockWeight;
    public double saleWeight;
    public int licenceNum;

    public double chinaranianWeight;
    public String registerAmount;
    public String registerRate;
    public int registeredNum;
    public int unlicenceNum;
    public String registerAmountAVG;
    public String registerRateAVG;

    public String failedRate;
    public int failedNum;
    public String failedRateAVG;
    public String updateTime;
    public String createTime;
    /**
     * id is an int here, unlike the String ids in the other beans.
     */
    public int id;
    public String marketName;
}
