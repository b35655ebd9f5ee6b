/*
 * Serializable holder for two independent DictEntity lists, entTypeList and dictList.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyTypeListEntity implements Serializable {


    public List<DictEntity> entTypeList;
    public List<DictEntity> dictList;

}
