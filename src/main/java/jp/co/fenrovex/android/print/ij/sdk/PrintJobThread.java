/*
 * Runs rendering of a job's input file on its own thread, with the job's page range, paper size
 * and media type. It reports through PrintJobRenderCallback, which updates the job and messages
 * the device's handler.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;

import jp.co.fenrovex.android.print.ij.engine.Renderer;

class PrintJobThread extends Thread {
	final CanonPrintDevice.JobHandler deviceHolder;
	final CanonPrintJob job;
	final int paperSize;
	final int mediaType;

	PrintJobThread(final CanonPrintDevice.JobHandler deviceHolder, final CanonPrintJob job, final int paperSize, final int mediaType){
		this.deviceHolder = deviceHolder;
		this.job = job;
		this.paperSize = paperSize;
		this.mediaType = mediaType;
	}

	@Override
	public void run() {
		Renderer rendering = new Renderer((Context)deviceHolder.contextRef.get());
		// render receives the end page before the start page. The context comes from the handler's
		// reference.
		rendering.render(job.resultFile, job.rangeEnd, paperSize, mediaType, job.rangeStart, new PrintJobRenderCallback(this));
	}
}
