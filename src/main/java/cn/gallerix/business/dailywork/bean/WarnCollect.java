/*
 * Gathers one warning record into a single flat object of public String fields with no methods,
 * covering the enterprise, sample, complaint and disposal details. Every field starts as null.
 * Times, counts and amounts are plain text, so callers convert and null-check them themselves.
 */
package cn.gallerix.business.dailywork.bean;

import java.io.Serializable;

public class WarnCollect implements Serializable {
    /**
     * A count held as a String, so summing or comparing it numerically needs parsing first.
     */
    public String countWarn;
    public String id;
    public String tenantId;
    public String updateTime;
    public String updateUser;
    public String createTime;
    public String createUser;
    public String delFlag;
    public String entId;
    public String uniscid;
    public String entName;
    public String checkResultNo;
    public String warnModule;
    public String warnModuleId;
    public String warnType;//预警类型
    public String smapleGoodsProDate;
    public String warnTime;
    public String processingResults;//预警结果
    public String handler;//处理人
    public String handlerTime;//处理时间
    public String disposeResult;//处置结果
    public String disposeType;
    public String disposeTime;
    public String disposeMan;
    public String complaintContent;
    public String processFeedback;
    public String regionCode;
    public String entType;
    public String creditGrade;
    public String contact;
    public String businessAddr;
    /**
     * This name uses an underscore, while smapleEntType further down does not. They are two
     * separate fields, and nothing here copies one into the other.
     */
    public String smaple_ent_type;
    public String disposeDescribe;
    public String smapleNo;
    public String smapleAddrType;//抽样地点类型
    public String sampleGoodsName;//样品名称
    public String smapleGoodsBarcode;//样品条码
    public String goodsSmallCategory;//食品类别

    public String smapleType;
    public String sampleTime;//抽样时间
    public String complaintTime;
    public String complaintType;
    public String smapleEntName;
    public String smapleEntType;
    public String smapleEntUniscid;
    public String smapleEntBusinessAddr;
    public String ignoreType;
    public String problemCategory;//问题类别
    /**
     * The amount is held as text, so no currency, scale or numeric format is enforced.
     */
    public String monetary;//涉案金额
    public String complaintName;
    public String serviceClassification;


}
