// Stand-in for the CX label-printer SDK's TSPL command builder (a printer device library, not rebuilt; the app
// calls it by obfuscated names, these are invented from the calls). Each call writes one TSPL command line
// (text in GBK for encoding 0, else UTF-8) to the link it was made for; the link keeps what it was sent.
package site.cyrero.lib.tspl;

import java.nio.charset.Charset;

import site.cyrero.lib.comm.CXComm;

public class CXTspl {

    public enum FONTTYPE {
        FONT_1("1"), FONT_2("2"), FONT_3("3");

        final String code;

        FONTTYPE(String code) {
            this.code = code;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90);

        final int degrees;

        ROTATION(int degrees) {
            this.degrees = degrees;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2);

        final int factor;

        FONTMUL(int factor) {
            this.factor = factor;
        }
    }

    /** QR code error correction level. */
    public enum EEC {
        LEVEL_L, LEVEL_M, LEVEL_H
    }

    private final CXComm comm;
    private final Charset charset;

    private CXTspl(CXComm comm, int encoding) {
        this.comm = comm;
        this.charset = Charset.forName(encoding == 0 ? "GBK" : "UTF-8");
    }

    /** A command builder writing to comm; encoding 0 sends text as GBK, any other value as UTF-8. */
    public static CXTspl create(CXComm comm, int encoding) {
        return new CXTspl(comm, encoding);
    }

    private int send(String command) {
        return comm.write((command + "\r\n").getBytes(charset));
    }

    /** Print settings: density (temperature), speed, sensor type, sensor distance and offset, direction. */
    public int setup(int temperature, int speed, int sensorType, int sensorDistance, int sensorOffset, int direction) {
        send("DENSITY " + temperature);
        send("SPEED " + speed);
        send("SENSOR " + sensorType + "," + sensorDistance + "," + sensorOffset);
        return send("DIRECTION " + direction);
    }

    /** Clears the image buffer before a new label. */
    public int clearBuffer() {
        return send("CLS");
    }

    public int text(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL mulX, FONTMUL mulY, String text) {
        return send("TEXT " + x + "," + y + ",\"" + font.code + "\"," + rotation.degrees + "," + mulX.factor + ","
                + mulY.factor + ",\"" + text + "\"");
    }

    public int qrCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        return send("QRCODE " + x + "," + y + "," + level.name().substring(6) + "," + cellWidth + ",A,"
                + rotation.degrees + ",\"" + data + "\"");
    }

    /** Prints the buffer: sets label sets, each copies times. */
    public int print(int sets, int copies) {
        return send("PRINT " + sets + "," + copies);
    }
}
