/*
 * Carries optional search and filter criteria as a flat set of public String fields, one instance
 * per query. There is a getter for each field, but setters exist only for position and the two
 * query-time bounds. Nothing is computed or validated: values go in through direct field writes or
 * those setters and come back unchanged through the getters. Implementing Serializable lets a
 * whole instance be passed wherever serialized objects are accepted.
 */
package cn.gallerix.core.base.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and data serialized under the old shape then fails with
 * InvalidClassException.
 */
public class SearchModel implements Serializable {

    /**
     * Every field is a String that starts as null. Codes, dates, counts and coordinates are all
     * held as text, so compare them with equals, not ==, and parse them before doing any
     * arithmetic.
     */
    public String bbLevels;
    public String bbName;
    public String checkType;
    public String userId;
    public String checkNum;
    public String startTime;
    public String endTime;
    public String entName;
    public String entLicno;
    public String xzqh;
    public String entServiceNum;
    public String entOnlineServiceNum;

    /**
     * These fields sit apart from the block above but behave the same way: plain public Strings,
     * each with a getter and no setter.
     */
    public String claimFlag;
    public String uniscid;

    //食品抽检主页
    public String checkStatus; //核查 完成 状态 筛选


    //省抽 原料抽检 选项
    public String smallFlag;// 抽样时间
    public String finalLevel;// 评定级别
    public String disposeType; // 生产加工
    public String licNo; //  生产许可证
    public String processType; // 货址地址

    //批次信息 检测批次信息
    public String entryPort;// 是否进口产品
    public String sampleCode; //样品编号

    //食品抽检检测项目
    public String checks;
    public String sfgypjz;
    public String methodType;
    public String mainType;


    // 状态
    public String statuss;
    // 单位名称
    public String entname;
    // 开始时间
    public  String entryDate ;
    // 毕业时间
    public  String endConfirmTime  ;
    /**
     * Pairs with endConfirmTime as the two ends of a range. Nothing here checks that the start
     * comes before the end; callers must ensure it.
     */
    public  String startConfirmTime  ;
    // 学员id
    public  String id   ;
    /**
     * week, month and year are independent. Setting one does not clear the others, so a caller
     * that switches period type must null the fields it no longer uses.
     */
    public String week;// 周，月，季度
    public String month;// 月
    public String year;// 年
    public String type;//
    public String enttype;//
    public String submited;// 是否上报
    public String inspectionCertificateNo;//
    public String proDate;// 生产日期
    public String proDates;// 生产日期
    /**
     * proDateStart/proDateEnd and proDateStartTime/proDateEndTime are two separate range pairs,
     * alongside the single values proDate, proDates and proDatee. Filling one of these fields
     * never fills another.
     */
    public String proDateStart;// 生产日期 左
    public String proDateEnd;// 生产日期 右
    public String proDateStartTime;// 生产日期 判断 左
    public String proDateEndTime;// 生产日期 判断 右

    public String barcode;
    public String goodsName;// 食品名称
    public String director;// 负责人
    public String qrcodeColor;// 防伪码颜色
    /**
     * passed and hasPassed are separate fields with separate getters, and neither is derived from
     * the other.
     */
    public String passed;// 是否被当日选用 是：0
    public String hasPassed;//是否通过
    //检查项
    public String disinfectionCategory;// 消毒类别（1	含氯消毒剂、2	二氧化氯消毒剂、3	臭氧消毒剂、4	电解水、5	环氧乙烷、6	过氧化氢、7	过氧乙酸、8	百毒杀）
    public String fxdj;
    public String traceabilityQrcode; //二维码服务路径
    public String filingNo; //备案编号
    public String timeout;

    public String agriculturalMarketId;
    //抽检
    public String billNo;	//工单号/生产任务号
    public String plateType;
    public String pendingExam;	//实有人员编号
    public String examType;	//通知书类型
    public String entId;	//企业id
    public String idNo;	//执法人员身份证
    public String origin;	//是否产地证
    public String disinfectant;//消毒剂名称
    public String templateId;//报告模板编号 修改业务单时，必传
    public String businessType;//业务单类型
    public  String tabType;

    public String channel;//采样渠道
    public String deliveryMethod;//采样方式
    public String sourceColumn;//抽样来源


    //随机
    public String fzr;	//负责人
    public String paperId;	//执法人员试卷ID
    public String status;	//状态
    //指定
    public String phone;	//手机
    public String link;	//联系人
    public String linktel;	//联系电话
    public String foodName;	//食品名称
    public String modeType; //任务模式
    public String goodsType;// 食品类型(1:固体，2:液体，3:固体液体混合状态，4:散装，5:采样两个同一生产日期的包装，6:原粮，7:部分原粮，8:加工原料油)
    public String auditStatus; // 审核状态
    public String sampleName;
    public String remediationStatus;	//整改状态完成，未完成
    /**
     * The smaple spelling appears in both the field names and the getter names, so any code or
     * mapping keyed by name must use it exactly as written.
     */
    public String smapleEntId;
    public String smapleEntLatitude;
    public String smapleEntLongitude;

    public String creditGrade; //信用等级（1：A级，2：B级，3：C级，4：D级，5：失信企业）
    public String checkTimeStart; //检查开始时间
    public String checkTimeEnd; //检查结束时间
    public String entStatus; //1	正常营业、2	歇业、3	停业、4	关闭
    public String sampleStatus; //任务状态（数据字典：1	待派送、2	待复检、3	待取样、4	待封样、5	待检测、6	待初审、7	待复审、8	待完成、9	已完成）
    public String testType;//检测来源（1	自检、2	委托检测）
    public String sampleType;//上报信息 类型（1	食品、2	任务、3	不合格信息、4	食品安全事件）
    public String sampleUnitStatus;// 抽样单位状态（0	正常、1	暂停、2	关闭）

    /**
     * A coordinate such as 120.15 is stored as the text "120.15". It must be parsed before any
     * distance or map calculation.
     */
    public String longitude;
    public String latitude;

    public String entTypeName;
    public String entType;
    /**
     * workshop and workShop are two distinct fields that differ only in case, read through
     * getWorkshop and getWorkShop. Writing one leaves the other null.
     */
    public String workshop;
    public String workShop;
    public String sampleAddr;
    public String raninstaskid;
    public String raninstaskname;
    public String raninstype;
    /**
     * sampleDateStart and sampleDateEnd bound a sampling-date range. Either may be left null
     * independently of the other.
     */
    public String sampleDateStart;
    public String sampleDateEnd;

    //风险监测
    public String warehouseEntId;	//接收单位ID
    public String sellerEntName;	//销售方单位名称

    /**
     * The warehousing and outbound ranges are independent pairs. Setting one pair does not affect
     * the other pair or the outboundTimes/outboundTimee fields below.
     */
    public String warehousingStartTime;	//入库开始
    public String warehousingEndTime;	//入库结束
    public String outboundStartTime;	//出库开始
    public String outboundEndTime;	//出库结束
    //风险监测详情
    public String outboundTimes;  //出库时间开始
    public String outboundTimee;	//出库时间结束
    /**
     * queryStartTime and queryEndTime are two of the three fields that have setters, so they can
     * be written either directly or through setQueryStartTime and setQueryEndTime with the same
     * effect.
     */
    public String queryStartTime;	//查询时间开始
    public String queryEndTime;	//查询时间结束
    public String proDatee;	//生产日期
    public  String warningType;	//预警类型
    public String isComplete;	//是否完善
    public String pushStatus;	//推送状态
    public String reviewTime;	//审核开始时间
    public String reviewEndTime;//审核结束时间
    public String reformTimeStart;//整改开始时间
    public String reformTimeEnd;//整改结束时间
    /**
     * activationFlagBak is a separate field. Nothing in this class copies activationFlag into it
     * or restores activationFlag from it.
     */
    public String activationFlag;//激活为否
    public String activationFlagBak;//激活为否

    public String rectificationStatus;//整改状态
    /**
     * isFilter, search and searchType are free text like every other field, and no value is
     * checked against a list here.
     */
    public String isFilter;
    public String search;
    public String searchType;
    public String sellerEntId;
    public String buyerEntId;
    public String buyerEntName;
    public  String isSpecial;//是否特殊食品
    public String isContactColdChain;
    public String fromTo; // 起点到终点的时间

    public String testConclusion;
    public String testSummary;
    public String phyiresult;
    public String distance;


    public String examName;
    public String examerName; //考试人员
    public String inflowDate;  //入职时间

    public String illegalAct; // 违法行为
    public String isMaterial; // 属物属人
    public String jobType;

    public  String examPassRate; //考试合格率

    public  String dayQueryType;//1：检查日   2：抽样日
    public String category;



    /**
     * changFlag, provinceFlag and provinceTo are stored and read back unchanged, with no link
     * between them in this class.
     */
    public String changFlag;
    public String provinceFlag;
    public String provinceTo;

    public String regno;
    public String targetId;
    public String regionCode;
    public String regionName;
    /**
     * registerStart and registerEnd form a range, and actualInDateStart/actualInDateEnd below form
     * another. Neither pair is checked for order.
     */
    public String registerStart;
    public String registerEnd;

    public String classHours;
    public String actualInDateStart;
    public String actualInDateEnd;

    /**
     * The last group of fields follows the same pattern, and tenantId and supervisionId are as
     * optional as every other field.
     */
    public String endId;
    public String title;
    public String name;
    public String position;
    public String supervisionId;
    public String tenantId;
    public String zt;


    /**
     * Leaves every field null, so a new instance means no criteria are set. Callers fill only the
     * fields their query needs.
     */
    public SearchModel() {
    }

    /**
     * The getters return each field as stored, with no defaulting, so an unset criterion comes
     * back as null rather than an empty string.
     */
    public String getBillNo() {
        return billNo;
    }

    public String getPlateType() {
        return plateType;
    }

    public String getClaimFlag() {
        return claimFlag;
    }

    public String getUniscid() {
        return uniscid;
    }

    public String getBuyerEntId() {
        return buyerEntId;
    }

    public String getBuyerEntName() {
        return buyerEntName;
    }

    public String getQueryStartTime() {
        return queryStartTime;
    }

    public String getQueryEndTime() {
        return queryEndTime;
    }

    public String getIsSpecial() {
        return isSpecial;
    }

    public String getIsContactColdChain() {
        return isContactColdChain;
    }

    public String getFromTo() {
        return fromTo;
    }

    /**
     * The only getter in this class whose field is also written by a plain setter method,
     * setPosition.
     */
    public String getPosition() {
        return position;
    }

    public String getTestConclusion() {
        return testConclusion;
    }

    public String getTestSummary() {
        return testSummary;
    }

    public String getPhyiresult() {
        return phyiresult;
    }

    public String getDistance() {
        return distance;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamerName() {
        return examerName;
    }

    public String getInflowDate() {
        return inflowDate;
    }

    public String getIllegalAct() {
        return illegalAct;
    }

    public String getIsMaterial() {
        return isMaterial;
    }

    public String getJobType() {
        return jobType;
    }

    public String getExamPassRate() {
        return examPassRate;
    }

    public String getDayQueryType() {
        return dayQueryType;
    }

    public String getCategory() {
        return category;
    }

    public String getChangFlag() {
        return changFlag;
    }

    public String getProvinceFlag() {
        return provinceFlag;
    }

    public String getRegno() {
        return regno;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegisterStart() {
        return registerStart;
    }

    public String getRegisterEnd() {
        return registerEnd;
    }

    public String getBbLevels() {
        return bbLevels;
    }

    public String getBbName() {
        return bbName;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getUserId() {
        return userId;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Distinct from getEntname, which reads the lowercase entname field. The two never share a
     * value unless a caller sets both.
     */
    public String getEntName() {
        return entName;
    }

    public String getEntLicno() {
        return entLicno;
    }

    public String getXzqh() {
        return xzqh;
    }

    public String getEntServiceNum() {
        return entServiceNum;
    }

    public String getEntOnlineServiceNum() {
        return entOnlineServiceNum;
    }

    public String getSmallFlag() {
        return smallFlag;
    }

    public String getFinalLevel() {
        return finalLevel;
    }

    public String getDisposeType() {
        return disposeType;
    }

    public String getLicNo() {
        return licNo;
    }

    public String getProcessType() {
        return processType;
    }

    public String getEntryPort() {
        return entryPort;
    }

    public String getSampleCode() {
        return sampleCode;
    }

    public String getChecks() {
        return checks;
    }

    public String getSfgypjz() {
        return sfgypjz;
    }

    public String getMethodType() {
        return methodType;
    }

    public String getMainType() {
        return mainType;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    /**
     * Reads statuss, which is separate from the status field returned by getStatus.
     */
    public String getStatuss() {
        return statuss;
    }

    public String getEntname() {
        return entname;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getEndConfirmTime() {
        return endConfirmTime;
    }

    public String getStartConfirmTime() {
        return startConfirmTime;
    }

    public String getId() {
        return id;
    }

    public String getWeek() {
        return week;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads enttype, which is separate from entType read by getEntType.
     */
    public String getEnttype() {
        return enttype;
    }

    public String getSubmited() {
        return submited;
    }

    public String getInspectionCertificateNo() {
        return inspectionCertificateNo;
    }

    public String getProDate() {
        return proDate;
    }

    public String getProDates() {
        return proDates;
    }

    public String getProDateStart() {
        return proDateStart;
    }

    public String getProDateEnd() {
        return proDateEnd;
    }

    public String getProDateStartTime() {
        return proDateStartTime;
    }

    public String getProDateEndTime() {
        return proDateEndTime;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getDirector() {
        return director;
    }

    public String getQrcodeColor() {
        return qrcodeColor;
    }

    public String getPassed() {
        return passed;
    }

    public String getHasPassed() {
        return hasPassed;
    }

    public String getDisinfectionCategory() {
        return disinfectionCategory;
    }

    public String getFxdj() {
        return fxdj;
    }

    public String getTraceabilityQrcode() {
        return traceabilityQrcode;
    }

    public String getFilingNo() {
        return filingNo;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getAgriculturalMarketId() {
        return agriculturalMarketId;
    }

    public String getPendingExam() {
        return pendingExam;
    }

    public String getExamType() {
        return examType;
    }

    public String getEntId() {
        return entId;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDisinfectant() {
        return disinfectant;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getTabType() {
        return tabType;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getFzr() {
        return fzr;
    }

    public String getPaperId() {
        return paperId;
    }

    /**
     * Reads status, which is independent of statuss and of the many status-like fields such as
     * sampleStatus and auditStatus.
     */
    public String getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public String getLink() {
        return link;
    }

    public String getLinktel() {
        return linktel;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getModeType() {
        return modeType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getSampleName() {
        return sampleName;
    }

    public String getRemediationStatus() {
        return remediationStatus;
    }

    /**
     * Returns the raw ID string. The matching latitude and longitude getters below also return raw
     * strings.
     */
    public String getSmapleEntId() {
        return smapleEntId;
    }

    public String getSmapleEntLatitude() {
        return smapleEntLatitude;
    }

    public String getSmapleEntLongitude() {
        return smapleEntLongitude;
    }

    public String getCreditGrade() {
        return creditGrade;
    }

    public String getCheckTimeStart() {
        return checkTimeStart;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public String getEntStatus() {
        return entStatus;
    }

    public String getSampleStatus() {
        return sampleStatus;
    }

    public String getTestType() {
        return testType;
    }

    public String getSampleType() {
        return sampleType;
    }

    public String getRectificationStatus() {
        return rectificationStatus;
    }

    public String getSampleUnitStatus() {
        return sampleUnitStatus;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getEndId() {
        return endId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSearch() {
        return search;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getEntTypeName() {
        return entTypeName;
    }

    public String getEntType() {
        return entType;
    }

    /**
     * Returns the lowercase-s workshop field only. getWorkShop returns the other field.
     */
    public String getWorkshop() {
        return workshop;
    }

    public String getWorkShop() {
        return workShop;
    }

    public String getSampleAddr() {
        return sampleAddr;
    }

    public String getRaninstaskname() {
        return raninstaskname;
    }

    public String getRaninstaskid() {
        return raninstaskid;
    }

    public String getRaninstype() {
        return raninstype;
    }

    public String getSampleDateStart() {
        return sampleDateStart;
    }

    public String getSampleDateEnd() {
        return sampleDateEnd;
    }

    public String getWarehouseEntId() {
        return warehouseEntId;
    }

    public String getSellerEntId() {
        return sellerEntId;
    }

    public String getSellerEntName() {
        return sellerEntName;
    }

    public String getWarehousingStartTime() {
        return warehousingStartTime;
    }

    public String getWarehousingEndTime() {
        return warehousingEndTime;
    }

    public String getOutboundStartTime() {
        return outboundStartTime;
    }

    public String getOutboundEndTime() {
        return outboundEndTime;
    }

    /**
     * outboundTimes and outboundTimee are separate from outboundStartTime and outboundEndTime.
     * Callers choose which pair to fill.
     */
    public String getOutboundTimes() {
        return outboundTimes;
    }

    public String getOutboundTimee() {
        return outboundTimee;
    }


    /**
     * proDatee is the third single production-date field, next to proDate and proDates.
     */
    public String getProDatee() {
        return proDatee;
    }

    public String getWarningType() {
        return warningType;
    }


    public String getIsComplete() {
        return isComplete;
    }

    public String getPushStatus() {
        return pushStatus;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getReviewEndTime() {
        return reviewEndTime;
    }

    public String getReformTimeStart() {
        return reformTimeStart;
    }

    public String getReformTimeEnd() {
        return reformTimeEnd;
    }

    public String getActivationFlag() {
        return activationFlag;
    }

    /**
     * Returns activationFlagBak exactly as stored, with no fallback to activationFlag when it is
     * null.
     */
    public String getActivationFlagBak() {
        return activationFlagBak;
    }

    public String getIsFilter() {
        return isFilter;
    }

    public String getSourceColumn() {
        return sourceColumn;
    }

    public String getProvinceTo() {
        return provinceTo;
    }

    public String getSupervisionId() {
        return supervisionId;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * Returns zt unchanged. This is the last getter and follows the same read-only pattern as the
     * rest.
     */
    public String getZt() {
        return zt;
    }

    public String getClassHours() {
        return classHours;
    }

    public String getActualInDateStart() {
        return actualInDateStart;
    }

    public String getActualInDateEnd() {
        return actualInDateEnd;
    }



    /**
     * Writes the same public field that getPosition reads; assigning position directly has the
     * same effect.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Stores the lower bound unchanged. It does not check the value against queryEndTime.
     */
    public void setQueryStartTime(String queryStartTime) {
        this.queryStartTime = queryStartTime;
    }

    /**
     * Stores the upper bound unchanged. If a caller wants the range to be valid, ordering against
     * queryStartTime is the caller's job.
     */
    public void setQueryEndTime(String queryEndTime) {
        this.queryEndTime = queryEndTime;
    }
}
