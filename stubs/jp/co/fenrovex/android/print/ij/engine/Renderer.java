// Stand-in for the Canon print engine's page renderer (a printer device library, not rebuilt; written from the
// app's calls): each page of the range is the input file itself (the stand-in printer takes it as it is),
// reported page by page; cancel, or a callback returning false, stops after the current page. The engine
// renders one job at a time, so cancel stops whichever render runs.
package jp.co.fenrovex.android.print.ij.engine;

import android.content.Context;

import java.io.File;

public class Renderer {

    public interface Callback {
        void onFinished(boolean result);

        /** A page is ready; returning false stops the render. */
        boolean onPageRendered(File file, int position, int count, boolean finish);
    }

    private static volatile boolean cancelled;

    public Renderer(Context context) {
    }

    /** Renders pages rangeStart..rangeEnd (1-based) of file for the given paper size and media type. */
    public void render(File file, int rangeEnd, int paperSize, int mediaType, int rangeStart, Callback callback) {
        cancelled = false;
        if (file == null || !file.isFile() || rangeStart < 1 || rangeEnd < rangeStart) {
            callback.onFinished(false);
            return;
        }
        int count = rangeEnd - rangeStart + 1;
        for (int page = 1; page <= count; page++) {
            if (cancelled || !callback.onPageRendered(file, page, count, page == count)) {
                callback.onFinished(false);
                return;
            }
        }
        callback.onFinished(true);
    }

    public void cancel() {
        cancelled = true;
    }
}
