/*
 * Serializable per-jobCode result with int batch counts, a float bhgl and bjjg text.
 */
package com.example.traceranking.bean;

import java.io.Serializable;

public class BbInfoByJobCodeEntity implements Serializable {
    public float bhgl;
    public int bhgpc;
    public String bjjg;
    public int jdpc;
    public String jobCode;
}
