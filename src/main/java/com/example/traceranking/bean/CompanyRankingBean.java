package com.example.traceranking.bean;

import java.io.Serializable;

/**
 * The int counts default to 0 when unset, while grade, jgjc, orgcode and typeName default to null.
 */
public class CompanyRankingBean implements Serializable {

    public int scCount;//市场企业数量
    public String jgjc;
    public String grade;//风险等级
    public String orgcode;
    public int qzTsCount;//凭证台数
    public String typeName;
    public int qzScSmallCount;//凭证市场数量
    public int cyCount;//餐饮企业数量
    public int qzCySmallUsed;//凭证使用量
    public int qyAllCount;//全部发证企业数量

    public int qzLtSmallCount;//监管凭证总量
    public int qyAllXkCount;//有许可发证企业数量
    public int ltCount;//经营摊位数量

    public int qyAllNoxkCount;//无许可发证企业数量
    public int qyAllNoxkCloseCount;//无许可关店企业
    public int qyAllNoxkOpenCount;//无许可正常营业企业
    public int qyAllXkCloseCount;//有许可关店企业
    public int qyAllXkOpenCount;//有许可正常营业企业
}
