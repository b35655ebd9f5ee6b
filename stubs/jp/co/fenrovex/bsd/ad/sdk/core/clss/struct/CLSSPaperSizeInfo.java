// Stand-in for the Canon print engine's paper size record (a printer device library, not rebuilt; written from
// the app's calls): a paper size id and its printable width/length with and without borders (1/100 mm).
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSPaperSizeInfo {
    public final int papersizeID;
    public final int borderprintWidth;
    public final int borderprintLength;
    public final int borderlessprintWidth;
    public final int borderlessprintLength;

    public CLSSPaperSizeInfo(int papersizeID, int borderprintWidth, int borderprintLength,
                             int borderlessprintWidth, int borderlessprintLength) {
        this.papersizeID = papersizeID;
        this.borderprintWidth = borderprintWidth;
        this.borderprintLength = borderprintLength;
        this.borderlessprintWidth = borderlessprintWidth;
        this.borderlessprintLength = borderlessprintLength;
    }
}
