package jp.co.fenrovex.android.print.ij.sdk;

import android.os.Handler;

import jp.co.fenrovex.android.print.ij.engine.DeviceDiscovery;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;

/**
 * Hands what the engine's discovery reports to the discovery handler: message 0 with each found
 * DeviceInfo, then message 1 with the result as a Boolean.
 */
class DiscoveryMessenger implements DeviceDiscovery.Listener {
    private final Handler handler;

    DiscoveryMessenger(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFound(DeviceInfo info) {
        handler.sendMessage(handler.obtainMessage(0, info));
    }

    @Override
    public void onFinished(boolean result) {
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(result)));
    }
}
