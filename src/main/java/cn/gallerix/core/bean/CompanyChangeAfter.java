/*
 * Serializable container for four groups of data about an entity: an audit record, a copy of the
 * entity's information, a list of licence records and an extension record. Each group is a static
 * nested class of public string fields. Nothing here links the groups to each other; all fields
 * start null and are filled by whoever builds the object.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyChangeAfter implements Serializable {

    /**
     * Single record; null unless set.
     */
    public EntAuditDTO entAudit;
    public EntInfoHistoryDTO entInfoHistory;
    /**
     * One entry per licence record; the list itself is null unless set.
     */
    public List<EntLicenseHistoryListDTO> entLicenseHistoryListVo;
    public ExtHistoryDTO extHistory;

    /**
     * Fields cover destruction and sample-retention people and times, a food name, meal times, a
     * picture path, and create and update audit fields.
     */
    public static class EntAuditDTO {

        public String destroyTime;
        public String destroyer;
        public String delFlag;
        public String createTime;
        public String sampleRetentionPerson;
        public String entId;
        public String foodName;
        public String createBy;
        public String sampleRetentionTime;
        public String regionCode;
        public String picPath;
        public String id;
        public String updateBy;
        public String updateTime;
        public String mealTimes;
    }

    /**
     * Mirrors an entity's information: name, type, codes, contact, address, coordinates as
     * strings, flags and create and update audit fields.
     */
    public static class EntInfoHistoryDTO {

        public String claimFlag;
        public String delFlag;
        public String businessType;
        public String creditGrade;
        public String businessItem;
        public String createTime;
        public String status;
        public String maStringype;
        public String uniscid;
        public String changFlag;
        public String regTime;
        public String longitude;
        public String contactTel;
        public String regionCode;
        public String bindPhone;
        public String director;
        public String freezerFlag;
        public String isLicComplete;
        public String contact;
        public String smallFlag;
        public String id;
        public String licNo;
        public String latitude;
        public String regno;
        public String provinceFlag;
        public String email;
        public String businessAddr;
        public String entName;
        public String entId;
        public String updateBy;
        public String entType;
        public String updateTime;
        public String createBy;
        public String isUnitCanteen;
    }

    /**
     * Lock and unlock details together with cold-storage attributes.
     */
    public static class ExtHistoryDTO {

        public String businessMode;
        public String coldStorageCapacity;
        public String coldStorageBusinessItem;
        public String lockReason;
        public String lockUser;
        public String coldStorageArea;
        public String coldStorageBusinessType;
        public String coldStorageType;
        public String licDetailPath;
        public String lockTime;
        public String id;
        public String unlockReason;
        public String unlockUser;
    }

    /**
     * Licence number, type, status, issue and expiry dates, two picture paths plus a host string
     * for the first, and audit fields.
     */
    public static class EntLicenseHistoryListDTO {

        public String issueDate;
        public String licNo;
        public String picPath2;
        public String picPath1;
        public String picPath1Host;
        public String delFlag;
        public String mid;
        public String regionCode;
        public String createTime;
        public String status;
        public String licType;
        public String id;
        public String expireTime;
        public String updateBy;
        public String updateTime;
        public String createBy;
    }
}
