/*
 * Holds a licence's ids, number, picture paths and dates as Strings. Unlike the other beans here,
 * it does not implement Serializable.
 */
package cn.gallerix.core.bean;

public class LicenceVoBean {


    public String id;
    public String licType;
    public String licNo;
    public String picPath1;
    public String picPath2;
    public String entId;
    public String regionCode;
    public String createBy;
    public String tenantId;
    public String status;
    public String picPathPro1;

    public String expireTime;
    public String issueDate;

}
