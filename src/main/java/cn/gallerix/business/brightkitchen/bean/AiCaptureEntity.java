/*
 * Serializable all-string record that the capture list and detail presenters load from the API and
 * that buildCaptureItems turns into display rows.
 */
package cn.gallerix.business.brightkitchen.bean;

import java.io.Serializable;

public class AiCaptureEntity implements Serializable {

    public String id;
    public String videoPath;
    public String videoId;
    public String entId;
    public String entname;
    public String regno;
    public String businessAddr;
    /**
     * buildCaptureItems shows "1" as picture and any other value, null included, as video.
     */
    public String type;
    public String captureTime;
    public String illegalAct;
    public String illegalActName;
    public String status;
    public String misjudgment;

    public String picPath;
    public String com;
}
