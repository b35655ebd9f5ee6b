/*
 * Public fields for printing one sample: entName, a QR code URL, sample id and name.
 */
package cn.gallerix.business.dailysupervision.bean.event;

public class PrintDataEvent {
    public String entName;
    public String qrCodeUrl;
    public String sampleId;
    public String sampleName;
}
