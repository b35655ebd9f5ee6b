// Stand-in for openxu XChart's bar bean (library not served): one bar of a group, its value and its name.
package com.openxu.cview.chart.bean;

public class BarBean {

    private float num;
    private String name;

    public BarBean(float num, String name) {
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
