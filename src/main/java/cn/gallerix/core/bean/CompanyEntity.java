/*
 * Broad serializable record of an entity, holding public fields for identity, licences, addresses,
 * region, contacts, status, audit, exam figures and display state. Most fields are strings and
 * start null. A few ints and booleans carry explicit defaults, and code may test those defaults to
 * tell unset from set. It also holds a nested CompanyAlterationEntVo and a list of nested
 * CompanyDetail rows.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyEntity implements Serializable {

    public String accountState;
    public String addr;
    public String canteen;
    public String licNo;
    public String startTime;
    public String id;
    public String entId;
    public String entName;
    public String bindPhone;
    public String istop;
    public String photo;
    public String createTime;
    public String title;
    public String subjectTag;
    public String auditReason;
    public String auditUserId;
    public String audituserName;
    public String jurisdictionUnit;
    public String entNames;
    public String delFlag;
    public String busid;
    public String businessItem;
    public String businessAddr;

    public String businessScope;
    /**
     * Java names are case-sensitive, so licno and licNo are separate fields. The same holds for
     * entname/entName, regNo/regno, userid/userId, enttype/entType, managerange/manageRange and
     * auditusername/audituserName. Read and write the one the data actually fills.
     */
    public String licno;
    public String regionName;
    public String regno;
    public String credlevel;
    public String type;
    public String userType;
    public String manageRange;
    public String changeReasons;
    public String labelType;
    public String shareEntId;
    public String entname;
    public String lat;
    public String producerType;
    public String regNo;
    public String auditdate;
    public String licid;
    public String userid;

    public String changeState;
    public String manageAddr;
    /**
     * int with default 0, so an unset position cannot be told apart from position 0.
     */
    public int position;

    public String isopen;
    public String score;
    public String managerange;
    public String updateTime;
    public String linkman;
    public String originalState;
    public String originalStateName;
    public String businessType;
    public String changeStateName;
    public String changeTime;
    public String expireTime;

    public String regionCode;

    public String entStatusName;
    public String entTypeName;
    public String fzr;
    public String fzrLinktel;
    public String listLic;
    public String userId;
    public String employeeOnJob;

    public String specialName;
    public String recordType;
    /**
     * Defaults to -1 rather than 0, so -1 means no value was set.
     */
    public int isSpecial = -1;
    public String linktel;
    public String auditusername;
    public String endTime;
    public String entStatus;
    public String entType;
    public String changeName;
    public String tenantId;
    public String enttype;
    public String mainType;

    public int order;
    public int correct;


    public String managetype;
    public String enterpriseNature;
    public String complete;
    public String regaddrdl;
    public String regaddrxl;
    public String regaddrzl;
    public String auditState;
    public String uniscid;
    public String tabType;
    public String spvfoodrisk;

    public String enforceName1;
    public String enforceName2;
    public String checkNum;
    public String tenantIdName;
    /**
     * Starts false until set.
     */
    public boolean haveCheck;
    public String lockReason;
    public String princeFlag;
    public String lockUser;
    public String workshop;
    public String workshopType;
    public String lockTime;

    public String registrationAuthority;
    public String fromType;
    /**
     * Like isSpecial, -1 stands for not set.
     */
    public int smallFlag = -1;
    public int forder;

    public String videoUrl;

    public String activationFlag;
    public String activationFlagName;

    public String distance;

    public String email;
    public String isLicComplete;
    public String examPassRate;

    public String examType;
    public String examerType;
    public String manageState;
    public String permitNumber;
    public String dom;
    public String contact;
    public String contactTel;
    public String director;

    /**
     * Nested record, null until set.
     */
    public CompanyAlterationEntVo alterationEntVo;

    public String emamPassNum;
    public String lang;


    /**
     * Static nested row type that is itself Serializable, used as the element of entList.
     */
    public static class CompanyDetail implements Serializable {


        public String id;
        public String entId;
        public String entName;
        public String regionCode;

        public String uniscid;
        public String taskId;
        public String createTime;
        public String createUser;
        public String updateTime;
    }

    /**
     * Null unless set.
     */
    public List<CompanyDetail> entList;

    /**
     * The only field defaulting to true; both constructors keep it.
     */
    public boolean needBottomEdit = true;

    /**
     * Sets only order, correct and the lower-case enttype field, not entType. Every other field
     * keeps its default, for example isSpecial -1 and needBottomEdit true.
     */
    public CompanyEntity(int order, String enttype, int correct) {
        this.order = order;
        this.enttype = enttype;
        this.correct = correct;
    }

    /**
     * Leaves every field at its declared default.
     */
    public CompanyEntity() {

    }
}
