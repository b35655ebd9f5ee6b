/*
 * Bundles a list of video devices with one cover picture for a shop.
 */
package cn.gallerix.business.userprofile.bean;

import cn.gallerix.core.bean.VideoEntity;

import java.util.List;

public class VideoEntryInfo {
    public List<VideoEntity> deviceList;
    /**
     * 店铺封面
     */
    public String portalPic;
}
