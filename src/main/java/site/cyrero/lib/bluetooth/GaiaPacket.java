/*
 * Parses a received byte buffer once, at construction, into a vendor id, a command and an optional
 * payload, then answers queries about them. The 8-byte header carries the vendor at offsets 4–5
 * and the command at offsets 6–7, both read big-endian, and the payload starts at offset 8.
 */
package site.cyrero.lib.bluetooth;

public class GaiaPacket
{
    private int vendor = 0x7FFE;
    private int command = 0;
    private byte[] payload = null;

    GaiaPacket(byte[] buffer, int status) {
        parse(buffer, status);
    }

    private void parse(byte[] buffer, int status) {
        //flag bit 0 set: the packet carries one trailing checksum byte
        boolean hasCheck = buffer.length > 2 && (buffer[2] & 0x01) != 0;

        //payload length excluding the checksum
        final int payload_len = (Math.min(status, buffer.length) - (hasCheck ? 9 : 8));

        vendor = readUint16(buffer, 4);
        command = readUint16(buffer, 6);

        //payload starts after the 8-byte header
        if (payload_len > 0) {
            payload = new byte[payload_len];
            for (int i = 0; i < payload_len; ++i) {
                payload[i] = buffer[i + 8];
            }
        }
    }

    /**
     * Bytes 0x01, 0x02 give 0x0102; if either byte lies past the end of the buffer, the result is
     * 0.
     */
    private int readUint16(byte[] buffer, int index) {
        int result = 0;
        try {
            int high = (buffer[index] & 0xFF) << 8;
            result = (buffer[index + 1] & 0xFF) | high;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return result;
    }

    public int getCommandId() {
        // Clears bit 15, so 0x8003 gives 0x0003.
        return this.command & 0x7FFF;
    }

    public int getCommand() {
        return this.command;
    }

    public Gaia.EventId getEventId() {
        if (null == this.payload || this.payload.length == 0) {
            return null;
        }
        // Only a packet with vendor 10 and command exactly 0x4003 yields an event id, and that id
        // is taken from the first payload byte.
        if (this.matchesCommand(0x4003)) {
            byte event_id = this.payload[0];
            return Gaia.EventId.valueOf(event_id);
        }
        return null;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public int getVendor() {
        return this.vendor;
    }

    public boolean isGaiaVendor() {
        return this.vendor == 10;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public boolean matchesCommand(int cmd) {
        return this.isGaiaVendor() && this.command == cmd;
    }
}
