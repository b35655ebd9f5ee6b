/*
 * Carries the thirteen seller and safety-agreement counts of a wholesale table as Strings, with no
 * logic; the same names appear on WholesaleCompanyResultBean.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;

public class WholesaleTableRecordBean implements Serializable {
    public String admissionSellerNum;           //入场销售者数量
    public String longSellRecordNum;            //备案本销售者总户数
    /**
     * The plain and season variants of each count have no comment of their own and are stored
     * separately from the long ones.
     */
    public String sellRecordNum;
    public String seasonSellRecordNum;
    public String longSellUnrecordNum;          //未备案销售者总户数
    public String sellUnrecordNum;
    public String seasonSellUnrecordNum;
    public String longSafeSignedNum;            //已签安全协议销售者总户数
    public String safeSignedNum;
    public String seasonSafeSignedNum;
    public String longSafeUnsignedNum;          //未签安全协议销售者总户数
    public String safeUnsignedNum;
    public String seasonSafeUnsignedNum;
}
