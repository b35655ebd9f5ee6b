/*
 * Holds one sample record as public fields, with getters for most of them and no setters, so
 * values are assigned straight to the fields and read either directly or through a getter. Many
 * values come in pairs of a raw value and a text field, such as sampleStatus and sampleStatusText.
 * Each field in a pair is stored separately, and nothing keeps the two in step. Every field starts
 * as null, and all of them except licenseList are strings.
 */
package cn.gallerix.business.dailysupervision.bean;

import cn.gallerix.core.bean.LicenceVoBean;

import java.io.Serializable;
import java.util.List;

public class RiceSampleEntity implements Serializable {

    public String auditnote;
    /**
     * provinceFlag has no getter, and neither do entStatus, isSpecial, businessItemName,
     * entTypeName, entType, email, bindPhone, orgName, regTime, smallFlag and licenseList; code
     * that builds properties from getters alone will not see these fields, while code that reads
     * public fields will.
     */
    public String provinceFlag;
    public String auditor;
    public String createUser;
    public String auditorUserid;
    public String licType;
    /**
     * Java serialization of this object also writes this list, so the list and its elements need
     * to be serializable for writeObject to succeed; a null list is written as null.
     */
    public List<LicenceVoBean> licenseList;
    public String businessAddr;
    public String entStatus;
    public String isSpecial;
    public String businessItemName;
    public String auditTime;
    public String sampleUserid;
    public String contact;
    public String sampleCode;
    public String sampleTime;
    public String sampleName;
    public String testTime;
    public String contactTel;
    public String sampleStatus;
    public String informantUserid;
    public String director;
    public String informant;
    public String regionName;
    public String entName;
    public String sampleEntName;
    public String entTypeName;
    public String entType;
    public String sampleTypeText;
    public String sampleType;
    public String regionCode;
    public String timeout;
    public String email;
    public String pushStatus;
    public String testSummary;
    public String testSummaryText;
    public String uniscid;
    public String pushStatusText;
    public String bindPhone;
    public String orgName;
    public String regTime;

    /**
     * In this part of the class the getters sit next to their fields, sometimes before the field,
     * as getSampleNote does ahead of sampleNote; each returns the stored value unchanged, null
     * included.
     */
    public String getTestItem() {
        return testItem;
    }

    public String testItem;

    public String getTestResult() {
        return testResult;
    }

    public String testResult;
    public String sampleStatusText;
    public String samplePerson;

    public String getSampleUnitStatus() {
        return sampleUnitStatus;
    }

    public String sampleUnitStatus;

    public String getSampleUnitStatusText() {
        return sampleUnitStatusText;
    }

    public String sampleUnitStatusText;
    public String timeoutText;
    public String id;

    /**
     * testTimeStart and testTimeEnd are free strings; nothing here checks their format or that the
     * start is not after the end.
     */
    public String getTestTimeStart() {
        return testTimeStart;
    }

    public String testTimeStart;

    public String getTestTimeEnd() {
        return testTimeEnd;
    }

    public String getSampleNote() {
        return sampleNote;
    }

    public String testTimeEnd;
    public String mfg;

    public String getMfg() {
        return mfg;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String manufacturer;

    public String getSampleImg() {
        return sampleImg;
    }

    public String sampleImg;
    public String sampleNote;

    public String getSearch() {
        return search;
    }

    public String search;

    public String smallFlag;

    /**
     * From here the getters cover the fields declared at the top of the class, in declaration
     * order with the getter-less fields skipped, and then a few of the later fields.
     */
    public String getAuditnote() {
        return auditnote;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getAuditorUserid() {
        return auditorUserid;
    }

    public String getLicType() {
        return licType;
    }

    public String getBusinessAddr() {
        return businessAddr;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getSampleUserid() {
        return sampleUserid;
    }

    public String getContact() {
        return contact;
    }

    public String getSampleCode() {
        return sampleCode;
    }

    public String getSampleTime() {
        return sampleTime;
    }

    public String getSampleName() {
        return sampleName;
    }

    public String getTestTime() {
        return testTime;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getSampleStatus() {
        return sampleStatus;
    }

    public String getInformantUserid() {
        return informantUserid;
    }

    public String getDirector() {
        return director;
    }

    public String getInformant() {
        return informant;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getEntName() {
        return entName;
    }

    public String getSampleEntName() {
        return sampleEntName;
    }

    public String getSampleTypeText() {
        return sampleTypeText;
    }

    public String getSampleType() {
        return sampleType;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getPushStatus() {
        return pushStatus;
    }

    public String getTestSummary() {
        return testSummary;
    }

    public String getTestSummaryText() {
        return testSummaryText;
    }

    public String getUniscid() {
        return uniscid;
    }

    public String getPushStatusText() {
        return pushStatusText;
    }

    public String getSampleStatusText() {
        return sampleStatusText;
    }

    public String getSamplePerson() {
        return samplePerson;
    }

    public String getTimeoutText() {
        return timeoutText;
    }

    public String getId() {
        return id;
    }
}
