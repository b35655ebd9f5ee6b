/*
 * Generic holder pairing an image, given as a Bitmap and/or a path, with an integer view label, an
 * optional page string and a typed payload; each field has a getter and a setter.
 */
package cn.gallerix.business.dailysupervision.bean.event;

import android.graphics.Bitmap;

public class ImageEvent<T> {
    private T data;
    private Bitmap  imgBmp;
    private String  imgPath;
    private int viewLabel;
    private String  page;

    /**
     * Leaves page and data null; they can be filled later through setPage and setData.
     */
    public ImageEvent(int viewLabel, Bitmap imgBmp, String imgPath) {
        this.viewLabel = viewLabel;
        this.imgBmp = imgBmp;
        this.imgPath = imgPath;
    }

    public T getData() {
        return data;
    }

    public Bitmap getImgBmp() {
        return imgBmp;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getPage() {
        return page;
    }

    public int getViewLabel() {
        return viewLabel;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setImgBmp(Bitmap imgBmp) {
        this.imgBmp = imgBmp;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setViewLabel(int viewLabel) {
        this.viewLabel = viewLabel;
    }

    /**
     * Leaves the bitmap and data null, where the other constructor leaves page null instead.
     */
    public ImageEvent(int viewLabel, String imgPath,String page) {
        this.viewLabel = viewLabel;
        this.imgPath = imgPath;
        this.page = page;

    }

}
