/*
 * Serializable dictionary entry pairing a value with a display label. The other fields start null,
 * and sort starts at 0.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;

public class DictEntity implements Serializable {

    public String label;
    public String createTime;
    public String delFlag;
    public String description;
    public String dictId;
    public String entType;
    public String id;
    public String remarks;
    public int sort;
    public String type;
    public String updateTime;
    public String value;
    /**
     * There is no no-arg constructor, so callers must supply at least value and label.
     */
    public DictEntity(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Same as the two-argument form, but also records entType; the other fields stay unset.
     */
    public DictEntity(String entType, String value, String label) {
        this.entType = entType;
        this.value = value;
        this.label = label;

    }


}
