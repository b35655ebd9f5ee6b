/*
 * Describes one video source: where it is placed, its intranet and extranet addresses, device
 * data, its company binding, an int sort value and two display flags.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;

/**
 * 视频
 */

public class VideoEntity implements Serializable {

    public String id;
    public String placement;
    public String intranet;
    public String extranet;
    public String serialNumber;
    public String brand;
    public String videoPic;
    public String plateType;
    public String status;
    public String bindCompId;
    public String entId;
    public String channelId;
    public String compyId;
    public int sort;
    /**
     * isLast and isPlaying start false, and no constructor sets them.
     */
    public boolean isLast = false;
    public boolean isPlaying = false;

    public VideoEntity(String placement) {
        this.placement = placement;
    }

    /**
     * Sets placement and intranet only; extranet and every other String stays null.
     */
    public VideoEntity(String placement, String intranet) {
        this.placement = placement;
        this.intranet = intranet;
    }
}
