/*
 * Holds five lists of TypeModel entries in one serializable object; each list is null until
 * assigned.
 */
package cn.gallerix.core.bean;

import java.io.Serializable;
import java.util.List;

public class SelectOptions implements Serializable {
    public List<TypeModel> bbLeaveList, bbAverageList, samplingResultList, samplingLicTypeList, samplingCheckResultList;
}
