/*
 * Turns renderer callbacks into job state changes and messages to the device's JobHandler. Each
 * rendered page updates the job's progress fields, notifies the listener and checks for
 * cancellation. The end of rendering sends message 6 on success or 7 on failure or cancel.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.os.Message;

import java.io.File;

import jp.co.fenrovex.android.print.ij.engine.Renderer;

class PrintJobRenderCallback implements Renderer.Callback {
	final PrintJobThread parent;

	PrintJobRenderCallback(PrintJobThread parent){
		this.parent = parent;
	}

	@Override
	public final void onFinished(boolean result) {
		Message msg;

		// A failed render means Canceled if a cancel was requested, otherwise Failed_Rendering.
		// Message 7 then carries the job.
		if(!result){
			if(parent.job.cancelRequested)
				parent.job.status = CanonPrintJob.PrintJobStatus.Canceled;
			else
				parent.job.status = CanonPrintJob.PrintJobStatus.Failed_Rendering;

			msg = parent.deviceHolder.obtainMessage(7, parent.job);
			parent.deviceHolder.sendMessage(msg);
		}
		else{
			msg = parent.deviceHolder.obtainMessage(6, parent.job);
			parent.deviceHolder.sendMessage(msg);
		}
	}

	@Override
	public final boolean onPageRendered(File file, int position, int count, boolean finish) {
		parent.job.lastPage = finish;
		parent.job.files.add(file);
		parent.job.currentPage = position;
		parent.job.totalPages = count;
		// Rendering fills the 0.05 to 0.20 part of progress. For example, page 2 of 4 gives 0.05 +
		// 0.15 × 2 / 4 = 0.125.
		parent.job.progress = (0.05f + (0.15f * (float)position / count));
		parent.job.status = CanonPrintJob.PrintJobStatus.Preparing;

		if(parent.deviceHolder.listenerRef.get() != null) ((PrintJobListener)parent.deviceHolder.listenerRef.get()).onPreparing(parent.job);

		// Returning false tells the renderer to stop after the current page once cancel has been
		// requested.
		if(parent.job.cancelRequested) {
			CanonPrintDevice.JobHandler.cancelRendering();
			return false;
		}
		else{
			return true;
		}
	}
}
