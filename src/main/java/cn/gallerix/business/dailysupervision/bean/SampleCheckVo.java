/*
 * Carries one quick-check report record as plain public String fields with no methods or
 * validation. Every date, count and status arrives and leaves as text, so any parsing or range
 * checking is up to the code that fills or reads it.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;

/**
 * 快检上报VO对象
 */
public class SampleCheckVo implements Serializable {
    /**
     * Implements Serializable without a declared serialVersionUID, so Java derives one from the
     * class shape. Adding, removing or retyping a field changes it, and older serialized copies
     * then fail to deserialize.
     */
    public String id;                               // id
    public String createBy;                         // 创建者
    public String createTime;                       // 创建日期
    public String updateBy;                         // 更新者
    public String updateTime;                       // 更新日期
    public String remarks;                          // 备注信息
    public String delFlag;                          // 删除标志
    public String sampleId;                         // 抽样来源
    public String sampleType;                       // 样品分类
    public String regionCode;                       // 地区
    public String entShxydm;                        // 食用农产品条码
    public String projectName;                      // 检测项目
    public String testValue;                        // 检测值
    public String standard;                         // 检测标准
    public String sampleUnit;                       // 计量单位
    public String testMember;                       // 检测人员
    public String device;                           // 检测设备
    public String testTime;                             // 检测时间
    public String sampleName;                       // 抽样人员
    public String testResult;                       // 检测结论
    public String checkStatus;                      // 审核状态；待审核-1、通过-2、驳回-3
    public String checkMember;                      // 审核人
    public String checkRemarks;                            //审核备注
    public String checkTime;                        // 审核时间
    public String testNo;                        //上报排序倒叙号
    public String testCount;
    public String testConclusion;
    public String testMethod;
    public String testEnt;
    public String testEntId;
    /**
     * Start and end are separate strings; nothing here checks that the start comes before the end.
     */
    public String testTimeStart;
    public String testTimeEnd;
    public String testResultPic;
    public String uploadTime;
}
