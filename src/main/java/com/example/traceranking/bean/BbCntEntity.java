/*
 * Serializable holder of a total count and three level counts, all strings.
 */
package com.example.traceranking.bean;

import java.io.Serializable;

public class BbCntEntity implements Serializable {
    public String cnt;
    public String highLevel;
    public String midLevel;
    public String lowLevel;
}
