package cn.gallerix.business.userprofile.bean;

/**
 * Flat record of Strings. It is not Serializable, and its times are raw text.
 */
public class ProductInfoEntity {
    public String id;//测速记录id
    public String registerCode;//注册代码
    public String equipmentName;//设备名称
    public String useUnit;//设备使用单位
    public String addr;//装设地址
    public String estateTel;//房产电话
    public String checkUnit;//检测单位
    public String checkerName;//检测人员
    public String upkeepTime;//检测时间
    public String upkeepType;//检测类型
    public String upkeepUnit;//检测单位
    public String checkTime;//维修保养时间/下次检测时间
    public String upkeepTel;//维修保养单位联系人电话
    public String checkType;//负责人
    public String onStageCode;//在版编码
    public String checkReportNum;//检测报告编号
    public String checkResult;//检测结果
    public String userId;//点位用户id
    /**
     * type and status have no documented codes here; check the incoming data before branching on
     * them.
     */
    public String type;
    public String status;
}
