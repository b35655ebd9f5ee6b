/*
 * Describes one registered business subject: names, address, registration numbers, market and
 * booth, contacts, and type codes paired with their display names.
 */
package cn.gallerix.business.userprofile.bean;

public class UserLicenceEntity {

    public String id;
    public String entId;
    public String entName;
    public String businessAddr;

    public String regno;

    public String uniscid;
    public String regionCode;
    /**
     * 租户id
     */
    public String tenantId;
    public String director;
    public String marketName;
    public String marketId;
    public String createTime;
    public String boothNo;
    public String regionName;
    public String businessItemName;
    public String email;
    public String regTime;
    public String contact;
    public String contactTel;
    public String bindPhone;
    public String entTypeName;
    public String coopStatus;
    /**
     * 1：有 2：无
     */
    public String freezerFlag;
    /**
     * 生产经营主体类别
     */
    public String mainType;
    /**
     * 生产者类别
     */
    public String producerType;

    /**
     * entType, mainType and producerType hold codes while entTypeName, mainTypeName and
     * producerTypeName hold text; each pair is set separately, so nothing keeps them matching.
     */
    public String entType;

    public String mainTypeName;
    /**
     *生产者类别
     */

    public String producerTypeName;

    public String orgName;
}
