/*
 * Serializable wrapper holding any cached object together with its creation time kept as a string.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;


public class CacheDataEntity implements Serializable {

    public Object data;
    public String createTime;
}
