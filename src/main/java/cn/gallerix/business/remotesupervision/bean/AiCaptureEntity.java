/*
 * Plain data holder for one AI violation capture, with every field a public String so values are
 * kept exactly as received. Serializable lets it be put into a Bundle or an Intent extra.
 * AiCaptureAdapter reads only entname, com, addr and zhpTime.
 */
package cn.gallerix.business.remotesupervision.bean;

import java.io.Serializable;

// AI违法抓拍
public class AiCaptureEntity implements Serializable {
    public String addr;
    public String bindCompid;
    public String bindCompidName;
    public String brand;
    public String buytime;
    public String channel;
    /**
     * Shown by AiCaptureAdapter after the "违法行为：" label.
     */
    public String com;
    public String count;
    public String createTime;
    public String entname;
    public String erroneous;
    public String gbbm;
    public String groupcode;
    public String id;
    public String image;
    public String ipaddress;
    public String ipoutaddress;
    public String latitude;
    public String longitude;
    public String picPath;
    public String plateType;
    public String regno;
    public String serialNumber;
    public String spillegalNum;
    public String spillegalTime;
    public String status;
    public String tenantId;
    public String type;
    public String updateTime;
    public String userId;
    public String videoId;
    public String videoPath;
    public String videopic;
    /**
     * Displayed as-is as the row date, whereas device rows trim their time first.
     */
    public String zhpTime;

}
