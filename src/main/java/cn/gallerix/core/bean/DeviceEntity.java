/*
 * Serializable plain data holder for a device record whose public String fields are read and
 * written directly by callers.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;

public class DeviceEntity implements Serializable {

    public String id;
    public String regno;
    public String addr;
    public String entname;
    public String bindCompid;
    public String bindCompidName;
    public String plateType;
    public String image;
    public String videopic;
    public String channel;
    public String ipaddress;
    public String ipoutaddress;
    public String tenantId;
    public String serialNumber;
    public String createTime;
    public String buytime;
    public String spillegalTime;
    public String brand;
    public String userId;
    public String gbbm;
    public String groupcode;
    public String spillegalNum;
    public String latitude;
    public String longitude;
    public String status;
    public String updateTime;

    /**
     * The no-argument constructor leaves every field null.
     */
    public DeviceEntity() {
    }

    /**
     * Parameters arrive as entname, addr, regno, status, which differs from field declaration
     * order; every other field stays null.
     */
    public DeviceEntity( String entname, String addr,String regno,String status) {
        this.regno = regno;
        this.status = status;
        this.addr = addr;
        this.entname = entname;
    }

}
