// Stand-in for the CX label-printer SDK's Gaia constants (a printer device library, not rebuilt; written from
// the app's GaiaPacket, the only caller): event ids carried in the first payload byte of an event packet.
package site.cyrero.lib.bluetooth;

public final class Gaia {

    public enum EventId {
        START(0x00),
        DEVICE_STATE_CHANGED(0x05),
        USER_ACTION(0x0B),
        KEY(0x0F);

        private final int id;

        EventId(int id) {
            this.id = id;
        }

        /** The event with this id, or null for an id this stand-in does not know. */
        public static EventId valueOf(byte id) {
            for (EventId e : values()) {
                if (e.id == (id & 0xFF)) {
                    return e;
                }
            }
            return null;
        }
    }
}
