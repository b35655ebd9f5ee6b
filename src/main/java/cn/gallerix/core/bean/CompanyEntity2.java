/*
 * Holds one company record in public, mutable fields, plus a nested LocationInfo that stores a
 * numeric longitude and latitude. The class has no logic beyond value semantics: equals compares
 * nearly every field, hashCode mixes a subset of those same fields, and toString prints most of
 * them. hashCode reads only fields that equals also compares, so two equal instances always get
 * the same hash, which hash-based collections rely on. Changing a hashed field after the object is
 * stored in a HashSet, or used as a HashMap key, leaves it unfindable there.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-arg constructor leaves every field null except
 * isopen. Instances are filled by assigning the fields directly.
 */
public class CompanyEntity2 implements Serializable {

    //企业实体
    public List<String> suserlic;
    public String creditGrade;//信用等级
    public String pjcs;
    public String phone;
    public String regno;
    public String score;
    public String zhdf;//综合打分
    /**
     * The default "1" is the only preset value, so a fresh instance carries it into equals,
     * hashCode and toString.
     */
    public String isopen= "1";//是否开放
    public String picpath;
    /**
     * The numeric coordinates live here. The String field lat further down is a separate field,
     * and equals compares the two independently without reconciling them.
     */
    public LocationInfo location;
    public String addr;//单位地址
    public String lat;
    public String idSecKey;
    public String managerange;
    public String fzr;

    public String entTypeName;
    public String uniscid;
    public String director;
    public String id;
    public String enttype;
    public String lang;
    public String shoptye;
    public String regionName;
    public String localadm;
    public String regionCode;
    public String shoptypname;
    public String distance;
    /**
     * tenantId is not read by equals, hashCode or toString, so two records that differ only in
     * this field compare equal.
     */
    public String tenantId;


    public String checkNum;
    public String reviewNum;
    public String channel;
    public String checkType;
    public String smallFlag;
    public String isSpecial;
    public String checkRemark;

    public String entId;
    public String entName;
    public String entType;
    public String newEntType;
    public String licNo;
    public String credlevel;
    public List<String> videolist;
    /**
     * entname is a different field from entName because Java names are case-sensitive. equals and
     * hashCode treat them as two separate values, and the same holds for enttype and entType.
     */
    public String entname;
    public String bindPhone;
    public String uuid;
    /**
     * activationFlag and activationFlagName, like tenantId, are left out of equals, hashCode and
     * toString.
     */
    public String activationFlag;
    public String activationFlagName;
    public String entStatus;
    public String userid;

    public String dianzan;//点赞
    public String linktel;//电话
    public String liulan;
    public String businessAddr;
    public String managetype;


    /**
     * Value type for a coordinate pair. Its only constructor takes both numbers, so an instance
     * cannot be created without them.
     */
    public static class LocationInfo implements Serializable{

        public LocationInfo(double lon, double lat) {
            this.lon = lon;
            this.lat = lat;
        }

        public double lon;
        public double lat;

        /**
         * Double.compare is used instead of == so that NaN matches NaN and 0.0 differs from -0.0.
         * For example, instances built with (0.0, 30.0) and (-0.0, 30.0) are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof LocationInfo)) return false;
            LocationInfo that = (LocationInfo) o;
            return Double.compare(lon, that.lon) == 0 &&
                    Double.compare(lat, that.lat) == 0;
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes each double, and Double.hashCode works from the same bit pattern
            // that Double.compare distinguishes, so this stays consistent with equals.
            return Objects.hash(lon, lat);
        }

        @Override
        public String toString() {
            return "LocationInfo{" +
                    "lon=" + lon +
                    ", lat=" + lat +
                    '}';
        }
    }

    /**
     * Every public field except tenantId, activationFlag and activationFlagName is compared with
     * Objects.equals, so null matches null and lists compare element by element in order. location
     * delegates to LocationInfo.equals. The chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof also accepts subclasses and rejects null, so a null argument returns false
        // before any cast.
        if ((!(obj instanceof CompanyEntity2))) return false;
        CompanyEntity2 that = (CompanyEntity2) obj;
        return Objects.equals(entId, that.entId) &&
                Objects.equals(entName, that.entName) &&
                Objects.equals(creditGrade, that.creditGrade) &&
                Objects.equals(entType, that.entType) &&
                Objects.equals(newEntType, that.newEntType) &&
                Objects.equals(uniscid, that.uniscid) &&
                Objects.equals(licNo, that.licNo) &&
                Objects.equals(regionName, that.regionName) &&
                Objects.equals(regionCode, that.regionCode) &&
                Objects.equals(checkNum, that.checkNum) &&
                Objects.equals(reviewNum, that.reviewNum) &&
                Objects.equals(channel, that.channel) &&
                Objects.equals(checkType, that.checkType) &&
                Objects.equals(smallFlag, that.smallFlag) &&
                Objects.equals(isSpecial, that.isSpecial) &&
                Objects.equals(checkRemark, that.checkRemark) &&
                Objects.equals(director, that.director) &&
                Objects.equals(entTypeName, that.entTypeName) &&
                Objects.equals(bindPhone, that.bindPhone) &&
                Objects.equals(entStatus, that.entStatus) &&
                Objects.equals(userid, that.userid) &&
                Objects.equals(location, that.location) &&
                Objects.equals(credlevel, that.credlevel) &&
                Objects.equals(addr, that.addr) &&
                Objects.equals(businessAddr, that.businessAddr) &&
                Objects.equals(dianzan, that.dianzan) &&
                Objects.equals(distance, that.distance) &&
                Objects.equals(entname, that.entname) &&
                Objects.equals(enttype, that.enttype) &&
                Objects.equals(fzr, that.fzr) &&
                Objects.equals(linktel, that.linktel) &&
                Objects.equals(id, that.id) &&
                Objects.equals(idSecKey, that.idSecKey) &&
                Objects.equals(isopen, that.isopen) &&
                Objects.equals(lang, that.lang) &&
                Objects.equals(lat, that.lat) &&
                Objects.equals(liulan, that.liulan) &&
                Objects.equals(localadm, that.localadm) &&
                Objects.equals(managerange, that.managerange) &&
                Objects.equals(managetype, that.managetype) &&
                Objects.equals(phone, that.phone) &&
                Objects.equals(picpath, that.picpath) &&
                Objects.equals(pjcs, that.pjcs) &&
                Objects.equals(regno, that.regno) &&
                Objects.equals(score, that.score) &&
                Objects.equals(shoptye, that.shoptye) &&
                Objects.equals(shoptypname, that.shoptypname) &&
                Objects.equals(suserlic, that.suserlic) &&
                Objects.equals(uuid, that.uuid) &&
                Objects.equals(videolist, that.videolist) &&
                Objects.equals(zhdf, that.zhdf);
    }


    @Override
    public int hashCode() {
        // entName seeds the result and is mixed in again after entId; the remaining fields then
        // follow in a fixed order, each null contributing 0, and int overflow simply wraps. Worked
        // example: a new instance with only isopen set stays 0 up to isopen, where the result
        // becomes 49 (the hash of "1"), and lang then makes it 31 * 49 = 1519.
        int result = entName == null ? 0 : entName.hashCode();
        result = 31 * result + (entId == null ? 0 : entId.hashCode());
        result = 31 * result + (entName == null ? 0 : entName.hashCode());
        result = 31 * result + (creditGrade == null ? 0 : creditGrade.hashCode());
        result = 31 * result + (entType == null ? 0 : entType.hashCode());
        result = 31 * result + (newEntType == null ? 0 : newEntType.hashCode());
        result = 31 * result + (uniscid == null ? 0 : uniscid.hashCode());
        result = 31 * result + (licNo == null ? 0 : licNo.hashCode());
        result = 31 * result + (regionName == null ? 0 : regionName.hashCode());
        result = 31 * result + (regionCode == null ? 0 : regionCode.hashCode());
        result = 31 * result + (checkNum == null ? 0 : checkNum.hashCode());
        result = 31 * result + (reviewNum == null ? 0 : reviewNum.hashCode());
        result = 31 * result + (channel == null ? 0 : channel.hashCode());
        result = 31 * result + (checkType == null ? 0 : checkType.hashCode());
        result = 31 * result + (smallFlag == null ? 0 : smallFlag.hashCode());
        result = 31 * result + (isSpecial == null ? 0 : isSpecial.hashCode());
        result = 31 * result + (checkRemark == null ? 0 : checkRemark.hashCode());
        result = 31 * result + (director == null ? 0 : director.hashCode());
        result = 31 * result + (entTypeName == null ? 0 : entTypeName.hashCode());
        result = 31 * result + (bindPhone == null ? 0 : bindPhone.hashCode());
        result = 31 * result + (entStatus == null ? 0 : entStatus.hashCode());
        result = 31 * result + (userid == null ? 0 : userid.hashCode());
        // location is hashed through LocationInfo.hashCode, which keeps it in step with the nested
        // equals.
        result = 31 * result + (location == null ? 0 : location.hashCode());
        result = 31 * result + (credlevel == null ? 0 : credlevel.hashCode());
        result = 31 * result + (addr == null ? 0 : addr.hashCode());
        result = 31 * result + (businessAddr == null ? 0 : businessAddr.hashCode());
        result = 31 * result + (dianzan == null ? 0 : dianzan.hashCode());
        result = 31 * result + (distance == null ? 0 : distance.hashCode());
        result = 31 * result + (entname == null ? 0 : entname.hashCode());
        result = 31 * result + (enttype == null ? 0 : enttype.hashCode());
        result = 31 * result + (fzr == null ? 0 : fzr.hashCode());
        result = 31 * result + (linktel == null ? 0 : linktel.hashCode());
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (idSecKey == null ? 0 : idSecKey.hashCode());
        result = 31 * result + (isopen == null ? 0 : isopen.hashCode());
        result = 31 * result + (lang == null ? 0 : lang.hashCode());
        // Fields compared in equals but absent here, such as lat, picpath, suserlic and videolist,
        // do not affect the hash. Equal objects still hash alike, but records that differ only in
        // those fields collide.
        return result;
    }


    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so a null prints as 'null' while an empty
        // string prints as ''. Lists and location print through their own toString. tenantId,
        // activationFlag and activationFlagName are not printed.
        return "CompanyEntity2{" +
                "entId='" + entId + '\'' +
                ", entName='" + entName + '\'' +
                ", creditGrade='" + creditGrade + '\'' +
                ", entType='" + entType + '\'' +
                ", newEntType='" + newEntType + '\'' +
                ", uniscid='" + uniscid + '\'' +
                ", licNo='" + licNo + '\'' +
                ", regionName='" + regionName + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", checkNum='" + checkNum + '\'' +
                ", reviewNum='" + reviewNum + '\'' +
                ", channel='" + channel + '\'' +
                ", checkType='" + checkType + '\'' +
                ", smallFlag='" + smallFlag + '\'' +
                ", isSpecial='" + isSpecial + '\'' +
                ", checkRemark='" + checkRemark + '\'' +
                ", director='" + director + '\'' +
                ", entTypeName='" + entTypeName + '\'' +
                ", bindPhone='" + bindPhone + '\'' +
                ", entStatus='" + entStatus + '\'' +
                ", userid='" + userid + '\'' +
                ", location=" + location +
                ", credlevel='" + credlevel + '\'' +
                ", addr='" + addr + '\'' +
                ", businessAddr='" + businessAddr + '\'' +
                ", dianzan='" + dianzan + '\'' +
                ", distance='" + distance + '\'' +
                ", entname='" + entname + '\'' +
                ", enttype='" + enttype + '\'' +
                ", fzr='" + fzr + '\'' +
                ", linktel='" + linktel + '\'' +
                ", id='" + id + '\'' +
                ", idSecKey='" + idSecKey + '\'' +
                ", isopen='" + isopen + '\'' +
                ", lang='" + lang + '\'' +
                ", lat='" + lat + '\'' +
                ", liulan='" + liulan + '\'' +
                ", localadm='" + localadm + '\'' +
                ", managerange='" + managerange + '\'' +
                ", managetype='" + managetype + '\'' +
                ", phone='" + phone + '\'' +
                ", picpath='" + picpath + '\'' +
                ", pjcs='" + pjcs + '\'' +
                ", regno='" + regno + '\'' +
                ", score='" + score + '\'' +
                ", shoptye='" + shoptye + '\'' +
                ", shoptypname='" + shoptypname + '\'' +
                ", suserlic=" + suserlic +
                ", uuid='" + uuid + '\'' +
                ", videolist=" + videolist +
                ", zhdf='" + zhdf + '\'' +
                '}';
    }
}
