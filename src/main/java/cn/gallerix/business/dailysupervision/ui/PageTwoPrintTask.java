package cn.gallerix.business.dailysupervision.ui;

import android.net.Uri;

import java.io.File;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;

class PageTwoPrintTask implements Runnable {
    final PrintStatusCallback callback;
    final CanonPrintJob job;
    PageTwoPrintTask(PrintStatusCallback callback, CanonPrintJob job) {
        this.callback = callback;
        this.job = job;
    }

    @Override
    public void run() {
        // Acts only when job.isFinished() holds. After page one the second image goes to a newly built job;
        // otherwise the waiting dialog is closed.
        if (job.isFinished()) {
            if (callback.page == 1) {
                Uri uri = Uri.fromFile(new File(callback.activity.printPngUrl2));
                callback.activity.mJob = callback.activity.reCreateJob();
                callback.activity.executePrint(uri, 2);
            } else {
                callback.activity.hideWaitingDialog();
            }
        }
    }
}
