/*
 * Holds one employee record with identity, health-check, vaccination and acid-test fields, all
 * public and kept mostly as Strings. Two getters turn code strings into display labels, and both
 * put the literal first in equals, so a null code never throws.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;

/**
 * description: 员工信息
 */
public class EmployeesEntity implements Serializable {

    public String id;
    public String idNo;
    public String name;
    public String sex;
    public String classHours;
    public String createBy;
    public int examTimes;
    public String jobType;
    public String jobTypeName;
    public String facePhoto;
    public String facePhotoPro;
    public String auditStatus;
    public String status;
    public String reportTime;
    public String issueTime;
    public String phone;
    public String phyiresult;

    public String entId;
    public String regionCode;

    public int total;
    public String tenantId;
    public String userId;
    public String isVaccinate;
    public String isContactWithFood;
    public String isContactColdChain;
    public String vaccinateDate;
    public String entryTime;
    public String employeeIdentity;

    public String defaultFlag;
    public String entIdList;//健康证下证的主体id

    public String acidNumber;
    public String acidPic;
    public String acidPicPro;
    public String acidOrg;
    public String acidTime;

    /**
     * 身份
     * 1 -> 法人
     * 2 -> 普通员工
     * 其他 -> 从业人员
     */
    public String getEmployeeIdentityValue() {
        // The branch for "3" is empty, so "3", null and any unlisted code all reach the final
        // return and get the same label. For example, null makes both equals calls false and ends
        // at "从业人员".
        if ("1".equals(employeeIdentity)) {
            return "法人";
        } else if ("2".equals(employeeIdentity)) {
            return "普通员工";
        } else if ("3".equals(employeeIdentity)) {
        }
        return "从业人员";
    }

    /**
     * Same comparison scheme as above but on jobType, where "2" maps to a different label than
     * identity code "2". Null or any code other than "1" or "2" falls to the else branch.
     */
    public String getJobTypeKValue() {
        if ("1".equals(jobType)) {
            return "法人";
        } else if ("2".equals(jobType)) {
            return "食品安全管理员";
        } else {
            return "从业人员";
        }
    }

}
