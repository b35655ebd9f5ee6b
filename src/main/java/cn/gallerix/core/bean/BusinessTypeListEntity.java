/*
 * Serializable pairing of an entType string with its list of DictEntity entries.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessTypeListEntity implements Serializable {

    public String entType;
    public List<DictEntity> businessTypeList;
}
