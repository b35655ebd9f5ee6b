/*
 * A plain data holder for one inspection record, with public mutable fields and no methods or
 * validation. Every field is a String except two that are typed Object, so their contents are cast
 * or inspected by whoever reads them. Any field left unset stays null.
 */
package cn.gallerix.business.dailysupervision.bean;

public class CheckEntity {

    public String id;
    public String patrolUnit;
    public String userId;
    public String regionCode;
    public String patrolTime;
    public String uniscid;
    public String entType;
    public String entName;
    public String entPerson;
    public String regno;
    public String entAddr;
    public String iscanteen;
    public String licType;
    public String dyaPicUrls;
    public String staticPicUrls;
    /**
     * Typed Object rather than a concrete bean, so it accepts any deserialized structure and gives
     * no compile-time shape.
     */
    public Object spentreviewVo;
    public String state;
    public String createTime;
    public String createUser;
    public String updateTime;
    public String updateUser;
    public String delFlag;
    public String businessType;
    public String score;
    public String patrolResult;
    public String year;
    public String phone;
    public String patroller;
    public String dyaPicUrlsStr;
    public String staticPicUrlsStr;
    /**
     * Also typed Object, with the same consequence for readers as the field above.
     */
    public Object spvfoodrisk;
    public String lastYearEndLevel;
    public String orgName;
    public String entId;
    public String tenantId;
}
