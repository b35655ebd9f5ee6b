/*
 * Holds one sampling and testing record, with its list of per-item test results, as public fields
 * and no methods. Nearly all values are Strings, so dates, counts, rates and coordinates stay as
 * text and start as null. The nested result type is Serializable like its outer class, so the
 * element type does not block Java serialization of a record.
 */
package cn.gallerix.business.dailywork.bean;

import java.io.Serializable;
import java.util.List;

public class SpotCheckEntity implements Serializable {
    public String juli;
    public String id;
    public String year;
    public String smapleNo;
    public String smapleNum;
    public String smapleEntName;
    public String smapleEntBusinessAddr;
    public String smapleEntType;
    public String smapleEntUniscid;
    public String smapleGoodsProDate;
    public String smapleEntLatitude;
    public String smapleEntLongitude;
    public String smapleEntId;
    public String smapleTimeEnd;
    public String prodEntLot;
    public String prodEntName;
    public String smapleName;
    public String sampleTime;
    public String sampleGoodsName;
    public String prodEntUniscid;
    public String smapleTimeStart;
    public String prodEntAddr;
    public String prodEntLate;
    public String checkResult;
    public String checkResultTime;
    public String regionCode;
    public String checkResultNo;
    /**
     * Stored as text, so nothing here enforces a range or format for the rate.
     */
    public String passRate;//合格率
    /**
     * A count kept as a String, so arithmetic on it needs parsing and a null check.
     */
    public String notPassNum;//不合格样品数
    public String checkTime;//校验时间
    public String checkEntId;
    public String checkEntName;
    public String entId;
    public String entName;
    public String goodsId;
    public String smapleType;
    public String smapleAddrType;
    public String smapleGoodsBarcode;

    public String regionName;
    public String minSaleUnit;
    public String createTime;
    public String goodsSmallCategory;
    public String specification;
    public String smapleGoodsTrademark;
    public String shelfLife;
    /**
     * Null until assigned, which differs from an empty list, so code iterating it must check for
     * null first.
     */
    public List<SmapleCheckResultVoListBean> smapleCheckResultVoList;

    /**
     * Each element describes one checked item. Its own smapleNo and checkResult fields are
     * separate from the outer record's fields of the same names, and nothing here keeps them in
     * agreement.
     */
    public static class SmapleCheckResultVoListBean implements Serializable{
        public String checkItem;
        public String checkBasis;
        public String checkResult;
        public String checkResultUnit;
        public String checkResultType;
        public String smapleNo;
        public String id;
        public String tenantId;
        public String createTime;
        public String createUser;
        public String updateTime;
        public String updateUser;
        public String delFlag;
    }
}
