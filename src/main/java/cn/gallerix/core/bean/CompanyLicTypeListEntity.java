/*
 * Serializable holder for a single list of DictEntity items, kept in licTypeList.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyLicTypeListEntity implements Serializable {


    public List<DictEntity> licTypeList;
}
