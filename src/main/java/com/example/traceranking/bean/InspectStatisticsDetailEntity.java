/*
 * Serializable statistics node per organization, holding children of the same type in node, so
 * traversal must recurse and allow node to be null.
 */
package com.example.traceranking.bean;

import java.io.Serializable;
import java.util.List;

public class InspectStatisticsDetailEntity implements Serializable {
    public String hs;
    public String tg;
    public String checkCoverage;
    public String orgCode;
    public String orgName;
    public String noTg;
    public String checkPassrage;
    public List<InspectStatisticsDetailEntity> node;

}
