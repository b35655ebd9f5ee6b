/*
 * Feeds an existing file on disk to the Android print framework as a print document. Layout
 * reports a document-type job and marks the layout as changed, which leads the framework to ask
 * for a write. onWrite then copies the file's bytes unchanged into the descriptor the framework
 * supplies and reports all pages as written.
 */
package cn.gallerix.core.widget.adapter.printer;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyPrintPdfAdapter extends PrintDocumentAdapter {

    /**
     * Path of the file to print. It is only read when onWrite runs, so a missing file shows up
     * then as a write failure.
     */
    private String mFilePath;

    public MyPrintPdfAdapter(String filePath){

        this.mFilePath = filePath;

    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // Respond to cancellation request
        if (cancellationSignal.isCanceled() ) {
            // A cancelled layout ends with onLayoutCancelled and returns before onLayoutFinished
            // can be called.
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        // Return print information to print framework
        PrintDocumentInfo info = new PrintDocumentInfo
                .Builder("name")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // Content layout reflow is complete
        layoutResultCallback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(mFilePath);
            out = new FileOutputStream(destination.getFileDescriptor());
            byte[] buf = new byte[1024];
            int bytesRead;

            // Copies in 1024-byte chunks. FileInputStream.read returns -1 at end of file, which
            // ends the loop, so a 2500-byte file takes writes of 1024, 1024 and 452.
            while ((bytesRead = in.read(buf)) > 0) {
                out.write(buf, 0, bytesRead);
            }

            // The whole file was copied, so the whole document is reported as written.
            writeResultCallback.onWriteFinished(new PageRange[] {
                    PageRange.ALL_PAGES
            });
        } catch (FileNotFoundException ee){
            //Catch exception
            ee.printStackTrace();
            // Both catch paths report the exception message, so the framework ends the job rather
            // than waiting for a result.
            writeResultCallback.onWriteFailed(ee.getMessage());
        } catch (Exception e) {
            //Catch exception
            e.printStackTrace();
            writeResultCallback.onWriteFailed(e.getMessage());
        } finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input file be closed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
