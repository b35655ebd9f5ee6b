/*
 * Holds one wholesale company list entry: contact and licence details, seller and consumer counts
 * as Strings, a nested extension record, and the reviewers. position, isAddData, isEdit and
 * isUpdate are plain primitives that start at 0 and false.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;
import java.util.List;

public class WholesaleCompanyListBean implements Serializable {

    /**
     * Only a four-argument constructor is declared, so Java provides no no-argument one, and code
     * building an instance must pass every value, null included.
     */
    public static class ReviewerLicNo implements Serializable{
        public String resignPic;
        public String reviewer;
        public String reviewerLicNo;
        public String userId;

        public ReviewerLicNo(String resignPic, String reviewer, String reviewerLicNo, String userId) {
            this.resignPic = resignPic;
            this.reviewer = reviewer;
            this.reviewerLicNo = reviewerLicNo;
            this.userId = userId;
        }
    }

    public String id;
    public String longSafeUnsignedNum;
    public String longFiledConsumersNum;
    public String longSecurityConsumersNum;
    public String entName;
    public String seasonSafeUnsignedNum;
    public String regionCode;
    public String seasonFiledConsumersNum;
    public String uniscid;
    public String seasonSecurityConsumersNum;
    public String contactTel;
    public String consumersNum;
    public String businessAddr;
    public String marketName;
    public String orgName;
    public String licNo;
    public String contact;
    public String safeUnsignedNum;
    public String filedConsumersNum;
    public String securityConsumersNum;
    public CompanyExtInto marketInfoExtVo;
    public List<ReviewerLicNo> reviewerList;
    public int position;
    public boolean isAddData;
    public boolean isEdit;
    public boolean isUpdate;

    /**
     * Province, city, county, certificate type and operating status each appear twice, once as a
     * plain field and once with a Name suffix. The two are set independently, and nothing here
     * keeps them consistent.
     */
    public static class CompanyExtInto implements Serializable{
        public String id;
        public String checkTime;
        public String operatingStatus;
        public String marketBusinessAddrssProvince;
        public String marketBusinessAddrssCity;
        public String marketBusinessAddrssCounty;
        public String marketName;
        public String dom;
        public String certType;
        public String isHaveSafeDirector;
        public String isHaveMarketSubject;
        public String isFullTimeStaff;
        public String isSetFastDetection;
        public String isSetQuantitativeDetection;
        public String isHaveSafeSan;
        public String marketBusinessAddrssProvName;
        public String marketBusinessAddrssCityName;
        public String marketBusinessAddrssCountyName;
        public String certTypeName;
        public String operatingStatusName;
    }
}
