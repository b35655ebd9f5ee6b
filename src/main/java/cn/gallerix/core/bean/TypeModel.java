package cn.gallerix.core.bean;

import java.io.Serializable;

/**
 * A choice in a list: value is what is sent or stored, label is what is shown.
 */
public class TypeModel implements Serializable {
    private String value;
    private String label;

    public TypeModel(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The shown name, i.e. the label.
     */
    public String getName() {
        return label;
    }
}
