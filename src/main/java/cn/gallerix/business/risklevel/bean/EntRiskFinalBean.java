/*
 * Holds one record made of a message, a status flag and a nested DataBean of entity, inspection
 * and score details. Every field is public and also has a plain getter and setter, so both routes
 * read and write the same storage. No accessor checks or converts anything, so scores, times and
 * other text come back exactly as they were set.
 */
package cn.gallerix.business.risklevel.bean;

/**
 * In this outer record, data stays null until set, so readers must check it before reaching into
 * its fields.
 */
public class EntRiskFinalBean {

    public String msg;
    public DataBean data;
    /**
     * Primitive, so status reads as false until it is set, with no separate "unset" state.
     */
    public boolean status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested record, so it can be created on its own without an EntRiskFinalBean. Its
     * public fields can be written directly, bypassing the setters, which do nothing beyond
     * assignment anyway.
     */
    public static class DataBean {

        public String businessform;
        public String busno;
        public String createtime;
        /**
         * Both risk scores here and in staticriskscore are kept as text, with no numeric format or
         * range enforced. Any caller doing arithmetic must parse them and handle bad or null
         * values itself.
         */
        public String dynamiscriskscore;
        public String entaddr;
        public String entname;
        public String entperson;
        public String enttype;
        public String examinename;
        /**
         * The time fields are plain strings that are never parsed or format-checked in this class.
         */
        public String examinetime;
        public String firstlevel;
        public String licno;
        public String patrolresult;
        public String phone;
        public String regno;
        public String remarks;
        public String staticriskscore;
        /**
         * userid, id and year are primitives, so values never set read as 0 rather than null, and
         * a missing value cannot be told apart from a real zero.
         */
        public long userid;
        public String writetime;
        public String writrname;
        public int year;
        public long id;

        public String getBusinessform() {
            return businessform;
        }

        public void setBusinessform(String businessform) {
            this.businessform = businessform;
        }

        public String getBusno() {
            return busno;
        }

        public void setBusno(String busno) {
            this.busno = busno;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDynamiscriskscore() {
            return dynamiscriskscore;
        }

        public void setDynamiscriskscore(String dynamiscriskscore) {
            this.dynamiscriskscore = dynamiscriskscore;
        }

        public String getEntaddr() {
            return entaddr;
        }

        public void setEntaddr(String entaddr) {
            this.entaddr = entaddr;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getEntperson() {
            return entperson;
        }

        public void setEntperson(String entperson) {
            this.entperson = entperson;
        }

        public String getEnttype() {
            return enttype;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
        }

        public String getExaminename() {
            return examinename;
        }

        public void setExaminename(String examinename) {
            this.examinename = examinename;
        }

        public String getExaminetime() {
            return examinetime;
        }

        public void setExaminetime(String examinetime) {
            this.examinetime = examinetime;
        }

        public String getFirstlevel() {
            return firstlevel;
        }

        public void setFirstlevel(String firstlevel) {
            this.firstlevel = firstlevel;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLicno() {
            return licno;
        }

        public void setLicno(String licno) {
            this.licno = licno;
        }

        public String getPatrolresult() {
            return patrolresult;
        }

        public void setPatrolresult(String patrolresult) {
            this.patrolresult = patrolresult;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStaticriskscore() {
            return staticriskscore;
        }

        public void setStaticriskscore(String staticriskscore) {
            this.staticriskscore = staticriskscore;
        }

        public long getUserid() {
            return userid;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }

        public String getWritetime() {
            return writetime;
        }

        public void setWritetime(String writetime) {
            this.writetime = writetime;
        }

        public String getWritrname() {
            return writrname;
        }

        public void setWritrname(String writrname) {
            this.writrname = writrname;
        }

        /**
         * year is an int while every time field is a String, so it is the only date-like value
         * held as a number.
         */
        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
