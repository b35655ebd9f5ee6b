/*
 * Receives the SDK's events for one printed page. onPreparing posts a PageTwoPrintTask to the
 * activity's handler, and that task prints the second image after page one or closes the waiting
 * dialog, if the job reports finished when it runs.
 */
package cn.gallerix.business.dailysupervision.ui;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;

class PrintStatusCallback extends jp.co.fenrovex.android.print.ij.sdk.PrintJobListener {
    final CanonPrintPreviewActivity activity;
    final int               page;
    PrintStatusCallback(CanonPrintPreviewActivity activity, int page) {
        this.activity = activity;
        this.page     = page;
    }
    @Override
    public void onPreparing(CanonPrintJob canonPrintJob) {
        // This job is passed along, not activity.mJob, so the task checks the page that raised the
        // event.
        activity.mHandler.post(new PageTwoPrintTask(this, canonPrintJob));
    }
    @Override
    public void onJobStatus(final CanonPrintJob job, final jp.co.fenrovex.android.print.ij.sdk.StatusInfo info) {
        // 状态变化不做处理
        activity.mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

}
