/*
 * Holds one morning health-check entry for a person at a business: name, id number, role,
 * temperature, inspection time and notes, plus audit fields.
 */
package cn.gallerix.business.userprofile.bean;

import java.io.Serializable;

public class MorningCheckEntity implements Serializable {


    /**
     * 主键
     */
    public String id;
    /**
     * 体温
     */
    public String temperature;
    /**
     * 商户id
     */
    public String entId;
    /**
     * 巡查时间
     */
    public String inspectionDate;
    /**
     * 晨检人员姓名
     */
    public String name;
    /**
     * 身份证号
     */
    public String idNo;
    /**
     * 人员身份
     */
    public String empId;
    /**
     * 巡检信息
     */
    public String inspectionInfo;
    /**
     * 备注
     */
    public String remark;
    /**
     * 更新时间
     */
    public String updateTime;
    /**
     * 更新人
     */
    public String updateBy;
    /**
     * 删除标识
     * <p>{@code false} 正常;{@code true} 已删除</p>
     */
    public String delFlag;
    /**
     * 地区编码，便于数据隔离
     */
    public String regionCode;
    /**
     * createTime, createBy and tenantId complete the audit fields; temperature is also a string,
     * so a reading must be parsed before it is compared with a threshold.
     */
    public String createTime;
    
    public String createBy;

    public String tenantId;

}
