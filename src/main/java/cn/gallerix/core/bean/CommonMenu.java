package cn.gallerix.core.bean;

import java.io.Serializable;

/**
 * An option of a choice row or a bottom list: name is shown, value is submitted; choose marks it
 * ticked.
 */
public class CommonMenu implements Serializable {
    public String id;
    public String name;
    public String value;
    public String remark;
    public boolean choose;

    public CommonMenu(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public CommonMenu(String id, String name, String value) {
        this(name, value);
        this.id = id;
    }

    public CommonMenu(String id, String name, String value, String remark) {
        this(id, name, value);
        this.remark = remark;
    }
}
