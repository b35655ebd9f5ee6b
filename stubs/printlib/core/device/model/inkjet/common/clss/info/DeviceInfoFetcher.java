// Stand-in for the Canon print library's detail fetcher (a printer device library, not rebuilt; written from
// the app's calls): turns a discovered printer's record into a detailed one through the registered parser.
package printlib.core.device.model.inkjet.common.clss.info;

public final class DeviceInfoFetcher {

    /** Reads a printer's details (the stand-in printer answers at once). */
    public interface Parser {
        DeviceInfo parse(DeviceInfo info);
    }

    private static volatile Parser parser;

    public static void registerParser(Parser p) {
        parser = p;
    }

    /** The detailed record, or the record itself when no parser is registered. */
    public static DeviceInfo fetch(DeviceInfo info) {
        Parser p = parser;
        return p == null ? info : p.parse(info);
    }
}
