/*
 * Holds one banner's id, title, entry image, text content and list of intro images.
 */
package cn.gallerix.market.bean;

import java.util.List;

public class BannerDataBean {
    public int id;
    public String title;
    public String entryPic;
    public String content;
    public List<String> introPics;
}
