/*
 * Asks the printer for its status on a worker thread and passes the converted result to
 * JobHandler.notifyStatus with the caller's listener. The request is built from the device's
 * printerInfo, and the connection is checked before any status is fetched. The connection is
 * closed whether or not the query succeeds.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.os.Looper;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.network.NetworkConnection;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;
import printlib.core.device.model.inkjet.common.clss.info.DeviceStatusResult;
import printlib.core.device.model.inkjet.common.clss.info.StatusRequest;

class StatusQueryThread extends Thread {
	final CanonPrintDevice.JobHandler deviceHolder;
	final StatusListener callback;

	StatusQueryThread(final CanonPrintDevice.JobHandler deviceHolder, final StatusListener callback){
		this.deviceHolder = deviceHolder;
		this.callback = callback;
	}

	@Override
	public void run() {
		DeviceInfo detail;
		detail = ((CanonPrintDevice)deviceHolder.deviceRef.get()).printerInfo;

		// Throws if run is called directly on the main thread, since it does network I/O.
		if(Looper.myLooper() == Looper.getMainLooper())
			throw new IllegalStateException("This method must not be called on the main thread");

		final StatusRequest request = new StatusRequest(detail.connectionInfo, detail.getProtocol(), detail.address, detail.getStatusOptions());

		DeviceStatusResult result = null;
		final NetworkConnection conn = request.openConnection();
		try {
			final int check = StatusRequest.checkConnection(conn, request.options);

			// A check of -1 gives an empty DeviceStatusResult, and 0 fetches and converts the
			// status. Any other value leaves the result null, as does a null status response.
			if(check != -1) {
				if(check == 0) {
					CLSSStatusResponsePrint status = request.fetchStatus(conn);
					if(status != null)
						result = StatusRequest.toStatusResult(status);
				}
			} else
				result = new DeviceStatusResult();
		} finally {
			if(conn != null)
				conn.close();
		}

		// Called after the connection is closed. The result passed on may be null.
		CanonPrintDevice.JobHandler.notifyStatus(result, callback);
	}
}
