/*
 * Holds one sampling record as a flat set of public String fields with no behaviour of its own:
 * the region, the sampling task, the sampled business, the sampling unit, and the test and review
 * results. Every value is a String, including dates, statuses and the download flag, so callers
 * must compare with equals rather than ==. A field that is never set is null rather than empty.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;

/**
 * 抽样VO对象
 */
public class SampleHistoryVo implements Serializable {
    /**
     * Like the other records in this package, it is Serializable with no declared
     * serialVersionUID, so its field list is part of its serialized form.
     */
    public String id;                               // id
    public String createBy;                         // 创建者
    public String createTime;                       // 创建日期
    public String updateBy;                         // 更新者
    public String updateTime;                       // 更新日期
    public String remarks;                          // 备注信息
    public String delFlag;                          // 删除标志
    public String regionCode;                       // 区域编码
    public String regionName;                       // 区域名称
    /**
     * The source codes are the literal strings listed here; a value outside them is stored as is,
     * because nothing validates it.
     */
    public String modeType;                                 // 抽样来源id；监督抽检-state，专项抽检-special，快检-quickcheck
    public String marketId;                         // 所属集团
    public String marketName;                           // 所属集团名
    public String projectName;                      // 项目名称
    public String sampleId;                         // 抽样任务id projectId
    public String sampleType;                       // 抽样类型,通过projectId
    public String sampleBarcode;                        //样品条码
    public String sampleName;                       // 样品编号
    public String testType;                              //样品性质
    public String sampleOrigin;                         // 样品原产地名称
    public String sampleBatch;                      // 样品批次
    public String sampleSignName;                       // 样品状态名
    public String sampleDate;
    public String entId;
    public String entName;                          // 被抽样企业名
    public String entPhone;                         // 被抽样企业联系方式
    public String entLxr;                           // 被抽样企业联系人
    public String entAddr;                          // 被抽样企业地址
    public String entFddbr;                         // 企业法定代表人
    public String sampleEntName;                        // 抽样人员
    public String sampleEntAddr;                        // 抽样单位地址
    public String sampleEntId;                          // 抽样单位id
    public String sampleEntPhone;                       // 抽样单位电话
    public String sampleEntLinkman;                       // 抽样联系人
    public String entLinceNo;                       // 被抽样营业执照
    public String entLinceType;                         // 被抽样企业许可证
    public String expire;                           // 许可证有效期
    /**
     * Both range bounds are free text and no format is enforced here, so the format is whatever
     * the code filling them uses.
     */
    public String sampleDateStart;                      // 抽样日期开始
    public String sampleDateEnd;                        // 抽样日期结束
    public String entShxydm;                        // 社会信用代码
    public String entStallNo;                       // 被抽样摊位号
    public String entStallidcard;                       // 摊位身份证号
    public String sampleSelction;                       // 所属板块
    public String testMember;                       // 检测人员
    public String testMethod;                       // 检测方法
    public String testResult;                       // 检测结论不合格项目
    public String testTime;                             // 检测时间
    public String testTimeStart;                        // 检测时间开始
    public String testTimeEnd;                          // 检测时间结束
    public String testConclusion;                       // 检测结论
    /**
     * Status codes are compared as strings, so a check against the number 1 instead of "1" never
     * matches.
     */
    public String checkStatus;                          // 审核状态；待审核-1、通过-2、驳回-3
    public String flag;                                 // 下载状态  下载-1、未下载-0
    public String testResultPic;                            //检测结果原件
    public String qrcodeKey;
    public String sourceInfo;
    public String samplePic;                            //封样照片
    public String sampleAddr;                           //现场定位信息
    /**
     * The three numbered sampleType fields have no comment or constraint here and are set
     * independently of sampleType.
     */
    public String sampleType2;
    public String sampleType3;
    public String sampleType4;
}
