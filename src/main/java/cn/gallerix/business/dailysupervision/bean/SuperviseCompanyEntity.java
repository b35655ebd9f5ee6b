/*
 * Holds one supervised company's details as public String fields. Unlike most records in this
 * package it is not Serializable, so it cannot be passed where a Serializable value is required.
 */
package cn.gallerix.business.dailysupervision.bean;

public class SuperviseCompanyEntity {

    public String id;
    public String entName;
    public String linkman;
    public String linktel;
    public String fzr;
    public String subjectTag;
    public String dom;
    public String entType;
    public String regno;
    public String regionCode;
    public String checkNum;
    public String permitNumber;
}
