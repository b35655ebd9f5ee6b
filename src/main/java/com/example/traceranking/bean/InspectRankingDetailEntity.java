/*
 * Serializable ranking node that nests children of its own type through node, forming a tree keyed
 * by orgCode and porgcode; walking it needs recursion and a null check on node.
 */
package com.example.traceranking.bean;

import java.io.Serializable;
import java.util.List;

public class InspectRankingDetailEntity implements Serializable {
    public String checkType;
    public String entType;
    public String hc;
    public String hs;
    public List<InspectRankingDetailEntity> node;
    public String checkCoverage;
    public String orgCode;
    public String orgName;
    public String porgcode;
    public String qyzs;
    public String year;
}
