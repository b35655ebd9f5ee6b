/*
 * A serializable tree node: children holds nodes of the same type. grade is an int, while the
 * other descriptive fields are strings.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class SampleMethodVo implements Serializable {

    /**
     * choose is public and also exposed through isChoose and setChoose. Both paths change the same
     * field, which starts false.
     */
    public boolean choose = false;

    public String id;
    public String superiorTypeCode;
    public String regionCode;
    public String typeCode;
    public String typeName;
    public String delFlag;
    public String createTime;
    public String updateTime;
    public int grade;
    public String projectCode;
    public String testCode;
    public String projectName;
    public String testName;
    public String remarks;
    public String createBy;
    public String updateBy;
    public String page;

    public String enableType;
    /**
     * Null until assigned, so code that walks the tree must check for null as well as for an empty
     * list.
     */
    public List<SampleMethodVo> children;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
