/*
 * Holds one review record as private fields, with a getter and a setter for each. Many fields are
 * declared between or after the accessors that use them, which Java allows, so a field's
 * declaration, getter and setter can be far apart. Every field starts at its default: 0 for ywid
 * and null for all the rest, the Integer counts included.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.util.List;

public class RCJDBean {
    /**
     * A primitive int, so it cannot be absent: a bean whose setYwid was never called reports 0,
     * which cannot be told apart from an explicit 0.
     */
    private int ywid;

    private String reviewno;

    private String reviewer;

    private String orgid;

    private String orgcode;

    private String prono;//业务编号

    /**
     * These five getters and the setters below them read and write fields that are declared only
     * after the setProno pair.
     */
    public String getEqulogcode() {
        return equlogcode;
    }

    public String getEquipname() {
        return equipname;
    }

    public String getEquipmodel() {
        return equipmodel;
    }

    public String getGravefailnum() {
        return gravefailnum;
    }

    public String getGravefailno() {
        return gravefailno;
    }

    public void setEqulogcode(String equlogcode) {
        this.equlogcode = equlogcode;
    }

    public void setEquipname(String equipname) {
        this.equipname = equipname;
    }

    public void setEquipmodel(String equipmodel) {
        this.equipmodel = equipmodel;
    }

    public void setGravefailnum(String gravefailnum) {
        this.gravefailnum = gravefailnum;
    }

    public void setGravefailno(String gravefailno) {
        this.gravefailno = gravefailno;
    }

    public String getProno() {
        return prono;
    }

    public void setProno(String prono) {
        this.prono = prono;
    }

    private String equlogcode;
    private String equipname;
    private String equipmodel;
    private String gravefailnum;
    private String gravefailno;
    public String getZfpicth() {
        return zfpicth;
    }

    public void setZfpicth(String zfpicth) {
        this.zfpicth = zfpicth;
    }
    private String zfpicth;
    public String getFsuserid() {
        return fsuserid;
    }

    public void setFsuserid(String fsuserid) {
        this.fsuserid = fsuserid;
    }
    private String fsuserid;
    public String getFssigntime() {
        return fssigntime;
    }

    public void setFssigntime(String fssigntime) {
        this.fssigntime = fssigntime;
    }
    private String fssigntime;
    public String getSourcetype() {
        return sourcetype;
    }
    public String getResigntime() {
        return resigntime;
    }

    public void setResigntime(String resigntime) {
        this.resigntime = resigntime;
    }

    private String resigntime;
    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    private String sourcetype;
    /**
     * fzr and entopinion are declared here, but their accessors come after handresult.
     */
    private String fzr;//负责人
    private String entopinion;//未核查的理由
    public String getHandresult() {
        return handresult;
    }

    public void setHandresult(String handresult) {
        this.handresult = handresult;
    }

    private String handresult;

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getEntopinion() {
        return entopinion;
    }

    public void setEntopinion(String entopinion) {
        this.entopinion = entopinion;
    }
    public String getDevicecategory() {
        return devicecategory;
    }

    public void setDevicecategory(String devicecategory) {
        this.devicecategory = devicecategory;
    }
    private String devicecategory;
    public String getFddbr() {
        return fddbr;
    }
    /**
     * The notice dates are plain strings; nothing parses them or checks that tzstartdate comes
     * before tzenddate, so any format the caller stores is returned unchanged.
     */
    public String getTzenddate() {
        return tzenddate;
    }

    public void setTzenddate(String tzenddate) {
        this.tzenddate = tzenddate;
    }

    public String getTzstartdate() {
        return tzstartdate;
    }

    public void setTzstartdate(String tzstartdate) {
        this.tzstartdate = tzstartdate;
    }
    private String tzenddate;//通知结束日期
    private String tzstartdate;//通知开始日期
    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    private String fddbr;

    /**
     * This is the only orgid accessor near the top; its setter is in the setter block further
     * down.
     */
    public String getOrgid() {
        return orgid;
    }
    public String getReportremark() {
        return reportremark;
    }

    public void setReportremark(String reportremark) {
        this.reportremark = reportremark;
    }

    private String reportremark;


    public List<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<String> remarks) {
        this.remarks = remarks;
    }

    /**
     * Stored and returned as the same list object, so changes made through the getter's result
     * show up in this bean; it stays null until setRemarks runs.
     */
    private List<String> remarks;

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    private String entname;

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    private String job;



    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    private String orgname;
    /**
     * reviewremark and reviewresult are declared between setOrgname and their getters; their
     * setters sit in the setter block below.
     */
    private String reviewremark;

    public String getOrgname() {
        return orgname;
    }

    private String reviewresult;

    public String getReviewremark() {
        return reviewremark;
    }

    public String getReviewresult() {
        return reviewresult;
    }

    public String getReviewtime() {
        return reviewtime;
    }

    private String reviewtime;

    /**
     * From here the setters run as one block with no checks: each accepts null and overwrites the
     * previous value, and several of them write to fields declared after the block.
     */
    public void setYwid(int ywid) {
        this.ywid = ywid;
    }

    public void setReviewno(String reviewno) {
        this.reviewno = reviewno;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public void setReviewpath(String reviewpath) {
        this.reviewpath = reviewpath;
    }

    public void setReviewtime(String reviewtime) {
        this.reviewtime = reviewtime;
    }

    public void setReviewresult(String reviewresult) {
        this.reviewresult = reviewresult;
    }

    public void setReviewremark(String reviewremark) {
        this.reviewremark = reviewremark;
    }

    public void setReportresult(String reportresult) {
        this.reportresult = reportresult;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setLicno(String licno) {
        this.licno = licno;
    }

    public void setEnttype(String enttype) {
        this.enttype = enttype;
    }

    /**
     * gravenum and lightnum are Integer rather than int, so they can be null; a caller that
     * unboxes getGravenum() or getLightnum() into an int throws NullPointerException when the
     * value was never set.
     */
    public void setGravenum(Integer gravenum) {
        this.gravenum = gravenum;
    }

    public void setLightnum(Integer lightnum) {
        this.lightnum = lightnum;
    }

    public void setReviewnum(String reviewnum) {
        this.reviewnum = reviewnum;
    }

    public void setConment(String conment) {
        this.conment = conment;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setFrpicht(String frpicht) {
        this.frpicht = frpicht;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReviewtype(String reviewtype) {
        this.reviewtype = reviewtype;
    }

    public void setGraveno(String graveno) {
        this.graveno = graveno;
    }

    public void setLightlno(String lightlno) {
        this.lightlno = lightlno;
    }

    /**
     * Unlike gravenum and lightnum, the failure counts gravefailnum and lightfailnum are strings,
     * so a caller that needs a number must parse them and handle empty or non-numeric text.
     */
    public void setLightfailnum(String lightfailnum) {
        this.lightfailnum = lightfailnum;
    }

    private String reviewpath;

    private String addr;

    private String recorder;

    private String userid;

    private String licno;

    private String enttype;

    private Integer gravenum;

    private Integer lightnum;

    private String reviewnum;

    private String conment;

    private String devicetype;

    private String frpicht;

    private String phone;

    private String reviewtype;

    private String graveno;

    private String lightlno;

    /**
     * lightfailno has its getter among the other getters, but its setter stands alone at the end
     * of the class.
     */
    private String lightfailno;

    private String lightfailnum;

    private String reportresult;

    /**
     * Getters for the fields declared above; each returns the stored value unchanged and none
     * substitutes a default for null.
     */
    public int getYwid() {
        return ywid;
    }

    public String getReviewno() {
        return reviewno;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public String getReviewpath() {
        return reviewpath;
    }

    public String getAddr() {
        return addr;
    }

    public String getRecorder() {
        return recorder;
    }

    public String getUserid() {
        return userid;
    }

    public String getLicno() {
        return licno;
    }

    public String getEnttype() {
        return enttype;
    }

    /**
     * Returns the boxed value as stored, null included.
     */
    public Integer getGravenum() {
        return gravenum;
    }

    public Integer getLightnum() {
        return lightnum;
    }

    public String getReviewnum() {
        return reviewnum;
    }

    public String getConment() {
        return conment;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public String getFrpicht() {
        return frpicht;
    }

    public String getPhone() {
        return phone;
    }

    public String getReviewtype() {
        return reviewtype;
    }

    public String getGraveno() {
        return graveno;
    }

    public String getLightlno() {
        return lightlno;
    }

    public String getLightfailno() {
        return lightfailno;
    }

    public String getLightfailnum() {
        return lightfailnum;
    }

    public String getReportresult() {
        return reportresult;
    }

    /**
     * The last member; it sits apart from the setter block that holds setLightlno and
     * setLightfailnum.
     */
    public void setLightfailno(String lightfailno) {
        this.lightfailno = lightfailno;
    }
}
