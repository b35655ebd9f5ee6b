// Stand-in for openxu XChart's pie bean (library not served): one slice; PieChartLayout reads the fields
// "num" and "name" by the names the app passes to setChartData.
package com.openxu.cview.chart.bean;

public class PieChartBean {

    private float num;
    private String name;

    public PieChartBean(float num, String name) {
        this.num = num;
        this.name = name;
    }

    public float getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
