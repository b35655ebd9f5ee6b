/*
 * Serializable statistics node per organization, with a repeated group of hs, upHs, pass and
 * passRate strings for each of the prefixes a, b, c and d, beside the unprefixed totals.
 */
package com.example.traceranking.bean;

import java.io.Serializable;
import java.util.List;

public class RiskDataStatisticsDetailEntity implements Serializable {
    public String upHs;
    public String qyzs;
    public String orgName;
    public String chc;
    public String aupHs;
    public String hs;
    public String dhc;
    public String bhc;
    public String ahc;
    public String noHs;
    public String orgCode;

    public String apass;
    public String bpass;
    public String dpass;
    public String apassRate;
    public String bupHs;
    public String bhs;
    public String cpassRate;
    public String bpassRate;
    public String dupHs;
    public String checkRate;
    public String cpass;
    public String ahs;
    public String dpassRate;
    public String dhs;
    public String cupHs;
    public String chs;

    /**
     * Child organizations of the same type; recursion over node must allow null.
     */
    public List<RiskDataStatisticsDetailEntity> node;

}
