/*
 * Serializable pair of a month label and its value, both strings.
 */
package com.example.traceranking.bean;

import java.io.Serializable;

public class InspectMonthRankingDetailEntity implements Serializable {

    public String month;
    public String value;
}
