// Stand-in for the Canon print library's print settings record (a printer device library, not rebuilt;
// written from the app's calls): one value per setting, in the engine's (CLSS) numbering.
package printlib.core.device.model.inkjet.common.extended.info;

public class UIConfiguration {
    public int colorMode;
    public int paperSize;
    public int mediaType;
    public int borderless;
    public int duplex;

    public UIConfiguration(int colorMode, int paperSize, int mediaType, int borderless, int duplex) {
        this.colorMode = colorMode;
        this.paperSize = paperSize;
        this.mediaType = mediaType;
        this.borderless = borderless;
        this.duplex = duplex;
    }
}
