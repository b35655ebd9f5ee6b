/*
 * Holds one random inspection record as public string fields and has no methods, so callers read
 * and assign the fields directly. Every value, including the time fields and the flag fields, is
 * kept as text. Any date parsing or flag comparison therefore happens in calling code, and nothing
 * here checks format or consistency.
 */
package cn.gallerix.business.dailysupervision.bean;

import java.io.Serializable;

public class RandomCheckEntity implements Serializable {

    public String id;
    public String tenantId;
    public String raninscheckres;
    public String raninsitem;
    public String raninstype;
    public String raninstypename;
    public String pubdate;
    /**
     * The flags are strings, so compare them with equals rather than ==; any value, null included,
     * is accepted.
     */
    public String activationFlag;
    public String delFlag;
    public String createTime;
    public String startTime;
    public String endTime;
    public String regionCode;
    public String createUser;
    public String updateTime;
    public String updateUser;
    public String insdate;
    public String raninscheckresname;
    public String raninsitemname;
    public String uniscid;
    public String extDatatime;
    public String pripid;
    public String insauth;
    public String insenterid;
    public String insauthcode;
    public String extFromnode;
    public String raninsplanid;
    public String raninsplanname;
    public String raninstaskid;
    public String raninstaskname;
    public String remark;
    public String regno;
    public String entname;
    public String checkresid;

}
