/*
 * Describes one uploaded file by name, paths, classify tag, size and an sm3Hmac string. All fields
 * are public Strings.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;

public class UploadImageEntity implements Serializable {
    public String fileName;
    public String sm3Hmac;
    public String relativePath;
    public String fullPath;
    public String relativePathStr;
    public String checkImgStrUrls;
    public String classify;
    public String size;


    public UploadImageEntity() {
    }

    /**
     * Fills the name, sm3Hmac and relative path only. fullPath, relativePathStr, checkImgStrUrls,
     * classify and size stay null.
     */
    public UploadImageEntity(String fileName, String sm3Hmac, String relativePath) {
        this.fileName = fileName;
        this.sm3Hmac = sm3Hmac;
        this.relativePath = relativePath;
    }
}
