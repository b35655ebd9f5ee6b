/*
 * Plain field holder, not Serializable, with per-organization device, rectification and access
 * counts and their ratios. Every field is a String, so counts and ratios must be parsed before any
 * arithmetic, and each ratio is stored beside its counts rather than computed from them.
 */
package com.example.traceranking.bean;

public class BrightKitchenBean {
    public String orgCode;
    public String orgName;
    public String deviceNum;
    public String allSpillegalNum;

    public String rectifyNum;
    public String rectifyRatio;
    public String deviceRatio;
    public String spillegalNum;

    public String noRectifyNum;
    public String videoUserNum;
    public String videoUserRate;
    public String outsideSchoolNum;

    public String outsideSchoolVideoNum;
    public String outsideSchoolRate;
    public String schoolCanteenDeviceNum;
    public String schoolCanteenAccessNum;

    public String schoolCanteenAccessRate;
    public String socialCateringDeviceNum;
    public String socialCateringAccessNum;
    public String socialCateringAccessRate;
}
