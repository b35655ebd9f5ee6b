/*
 * Holds the full wholesale check record for one business, mostly as String fields: seller and
 * safety-agreement counts, quick and ration check figures, staffing and platform answers,
 * signatures, and address names. companyEntity embeds a WholesaleCompanyListBean, which is also
 * Serializable, so the whole record serializes together. position, isAddData and isEdit start at 0
 * and false.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;
import java.util.List;

public class WholesaleCompanyResultBean implements Serializable {
    /**
     * Has the same name and fields as WholesaleCompanyListBean.ReviewerLicNo but is a different
     * type, and it adds a no-argument constructor and accessors. Because the fields are also
     * public, writing a field directly and calling its setter have the same effect, with no checks
     * either way.
     */
    public static class ReviewerLicNo implements Serializable{
        public String resignPic;
        public String reviewer;
        public String reviewerLicNo;
        public String userId;

        public String getResignPic() {
            return resignPic;
        }

        public String getReviewer() {
            return reviewer;
        }

        public String getReviewerLicNo() {
            return reviewerLicNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setResignPic(String resignPic) {
            this.resignPic = resignPic;
        }

        public void setReviewer(String reviewer) {
            this.reviewer = reviewer;
        }

        public void setReviewerLicNo(String reviewerLicNo) {
            this.reviewerLicNo = reviewerLicNo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public ReviewerLicNo(String resignPic, String reviewer, String reviewerLicNo, String userId) {
            this.resignPic = resignPic;
            this.reviewer = reviewer;
            this.reviewerLicNo = reviewerLicNo;
            this.userId = userId;
        }

        public ReviewerLicNo() {
        }
    }

    public String id;
    public String entId;
    public String entName;
    /**
     * These thirteen count fields share their names and String type with WholesaleTableRecordBean,
     * so values can be copied between the two by name.
     */
    public String admissionSellerNum;
    public String longSellRecordNum;
    public String sellRecordNum;
    public String seasonSellRecordNum;
    public String longSellUnrecordNum;
    public String sellUnrecordNum;
    public String seasonSellUnrecordNum;
    public String longSafeSignedNum;
    public String safeSignedNum;
    public String seasonSafeSignedNum;
    public String longSafeUnsignedNum;
    public String safeUnsignedNum;
    public String seasonSafeUnsignedNum;
    public String haveSafeMan;
    public String isFullTimeStaff;
    public String haveSafeDept;
    public String haveCheckRule;
    public String operateOrg;
    public String quickCheck;
    /**
     * Counts and weights are Strings, so arithmetic needs parsing, and the caller must handle a
     * null or non-numeric value.
     */
    public String quickCheckNum;
    public String quickCheckBadNum;
    public String quickCheckBadWeight;
    public String quickCheckDealNum;
    public String rationCheck;
    public String rationCheckNum;
    public String rationCheckBadNum;
    public String rationCheckBadWeight;
    public String rationCheckDealNum;
    public String inLocalBuildPlatForm;
    public String localPlatFormKindCode;
    public String selfPlatformKindCode;
    public String haveMarketSubject;
    public String status;
    public String remark;
    public String insDate;
    public String updateTime;
    public String createTime;
    public String createUser;
    public String updateUser;
    public String name;
    public String consistentWithSafeMan;
    public String fssignPic;
    public String fssignTime;
    public String operateOrgProvince;
    public String operateOrgCity;
    public String resignPic;
    public String resignTime;
    public String operateOrgCode;
    public String entAddr;
    public String marketName;
    public String regionCode;
    public String entRegionCode;
    public String entRegno;
    public String entryTime;
    public String operateOrgCounty;
    public String operatingStatus;
    public String entLinkman;
    public String reviewer;
    public String entPhone;
    public String entOption;
    public String isHaveSafeDirector;
    public String licType;
    public String certType;
    public String entLicno;
    public String jobTypeName;
    public String uniscidorCerNo;
    public String selfOtherPlants;
    public String otherPlants;
    public String selfTracePlat;
    public String checkContentOther;
    public String operateOrgProvName;
    public String operateOrgCityName;
    public String operateOrgCountyName;
    public String tenantId;
    public String checkPic;
    public String checkContent;
    /**
     * Each deal-method field has a matching other field held separately; nothing here ties the
     * second to a particular value of the first.
     */
    public String rationCheckDealMethod;
    public String otherRationCheckDealMethod;
    public String quickCheckDealMethod;
    public String otherQuickCheckDealMethod;
    public WholesaleCompanyListBean companyEntity;
    /**
     * reviewerList holds this file's ReviewerLicNo, not the one in WholesaleCompanyListBean, even
     * though companyEntity carries a list of that other type.
     */
    public List<ReviewerLicNo> reviewerList;
    public int position;
    public boolean isAddData;
    public boolean isEdit;

}
