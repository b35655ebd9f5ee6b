// Stand-in for the Canon print library's detail parser (a printer device library, not rebuilt; written from
// the app's calls): gives an inkjet printer its details. The stand-in printer offers the paper sizes L, KG
// (4x6"), A4 and Letter (ids 1-4), plain and photo paper (0, 1), bordered and borderless printing (1, 2),
// colour and mono (0, 1), no duplex (0); its defaults are A4, plain paper, bordered, colour.
package printlib.core.device.model.inkjet.common.extended.info;

import java.util.Arrays;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfoFetcher;

public final class DetailInfoParser implements DeviceInfoFetcher.Parser {
    private static final DetailInfoParser INSTANCE = new DetailInfoParser();

    public static DetailInfoParser getInstance() {
        return INSTANCE;
    }

    @Override
    public DeviceInfo parse(DeviceInfo info) {
        if (info.getDeviceType() != DeviceInfo.TYPE_INKJET) {
            return info;
        }
        return new DetailedDeviceInfo(info,
                Arrays.asList(
                        new CLSSPaperSizeInfo(1, 8290, 12040, 8900, 12700),
                        new CLSSPaperSizeInfo(2, 9520, 14560, 10160, 15240),
                        new CLSSPaperSizeInfo(3, 20320, 28930, 21000, 29700),
                        new CLSSPaperSizeInfo(4, 20910, 27120, 21590, 27940)),
                new UIConfiguration(0, 3, 0, 1, 0),
                new int[]{0, 1}, new int[]{1, 2}, new int[]{0, 1}, new int[]{0});
    }
}
