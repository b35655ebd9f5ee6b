/*
 * Plain record of a patrol check. It carries who patrolled and when, the score and result, picture
 * URL strings, create and update audit fields, and details of the entity checked. All fields are
 * public, start null and have no constructor beyond the default. Two fields are typed Object, so
 * readers must inspect or cast what they hold.
 */
package cn.gallerix.core.bean;

public class CheckEntity {

    public String patrolUnit;
    public String patroller;
    /**
     * Typed Object, so any value can be stored here; callers cast before use.
     */
    public Object spentreviewVo;
    public Object spvfoodrisk;
    public String id;
    public String tenantId;
    public String entId;
    public String uniscid;
    public String year;
    public String patrolTime;
    public String score;
    public String regionCode;
    public String regno;
    public String patrolResult;
    public String dyaPicUrls;
    public String staticPicUrls;
    public String phone;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
    public String delFlag;
    public String state;
    public String dyaPicUrlsStr;
    public String staticPicUrlsStr;
    public String entName;
    public String orgName;
    public String entAddr;
    public String entPerson;
    public String entType;
    public String businessType;
    public String licType;
    public String userId;
    public String lastYearEndLevel;
    public String iscanteen;
}
