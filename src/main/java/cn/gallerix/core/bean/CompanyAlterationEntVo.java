/*
 * Holds an entity's status, name, credit code, contact details, type, address, licence summary and
 * activation flags, plus a list of per-licence records in a nested class. Every field is public
 * and null until set.
 */
package cn.gallerix.core.bean;

import java.util.List;

public class CompanyAlterationEntVo {
    public String id;

    /**
     * 机构状态
     */
    public String entStatus;

    public String entStatusName;

    /**
     * 企业名称
     */
    public String entName;

    /**
     * 统一社会信用代码
     */
    public String uniscid;


    /**
     * 联系人
     */
    public String contact;

    /**
     * 联系电话
     */
    public String contactTel;

    /**
     * 企事业负责人
     */
    public String director;
    public String entType;
    public String businessAddr;
    public String licNo;
    public String expireTime;
    public String regionCode;
    public String activationFlag;
    public String activationFlagName;


    /**
     * Null until set. Each element describes one licence with its type, number, expiry and status.
     */
    public List<AlterationEntLicenseVos> alterationEntLicenseVos;

    /**
     * Static, so instances can be created without an enclosing CompanyAlterationEntVo.
     */
    public static class AlterationEntLicenseVos {

        /**
         * 证照类型
         */
        public String licType;
        /**
         * 证照类型名称
         */
        public String licTypeName;

        /**
         * 证照编号
         */
        public String licNo;

        /**
         * 有效期
         */
        public String expireTime;

        /**
         * 证照状态
         */
        public String status;

    }

}
