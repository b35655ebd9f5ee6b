package cn.gallerix.core.bean;

import java.io.Serializable;

import org.apache.poi.ss.formula.a.b;

public class CacheDataEntity implements Serializable {

    /**
     * Java serialization of this entity succeeds only when data is null or its runtime class is
     * Serializable.
     */
    public b data;
    public String createTime;
}
