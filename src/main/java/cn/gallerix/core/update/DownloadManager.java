/*
 * A single shared instance downloads one URL at a time. start sets the running flag and launches a
 * worker thread. That thread fetches the body through Retrofit, streams it into the target file
 * and clears the flag when it ends. Progress percentages and then the saved file's absolute path
 * are posted to the main looper. There, whichever listener is set at delivery time receives them.
 * An exception anywhere in the download deletes the target file and posts a toast.
 */
package cn.gallerix.core.update;

import android.os.Handler;
import android.os.Looper;

import cn.gallerix.core.api.FileDownloadService;
import cn.gallerix.core.net.RetrofitHelper;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Downloads one file at a time (the update APK) on a background thread and reports the progress
 * in percent, then the saved file's path, to the listener on the main thread. A failed download
 * shows a toast and leaves no file.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the main thread sets or clears it while the worker's posted runnables read
     * it.
     */
    private volatile ProgressListener progressListener;
    /**
     * Written under the lock in start but cleared from the worker thread, so it must be volatile
     * for the next start to see false.
     */
    private volatile boolean running;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Starts downloading url into dirPath/fileName. Returns false, and does nothing, while another
     * download is still running.
     */
    public synchronized boolean start(final String url, final String dirPath, final String fileName) {
        // start is synchronized, so checking and setting running happen together and two callers
        // cannot both begin a download.
        if (running) {
            return false;
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, new File(dirPath, fileName));
                } finally {
                    // In finally, so a download that throws still frees the manager for the next
                    // start.
                    running = false;
                }
            }
        }, "DownloadManager").start();
        return true;
    }

    private void download(String url, final File target) {
        // The same resolved string picks the base URL and is the request path, so both point at
        // the same server.
        String resolved = RetrofitHelper.resolveUrl(url);
        try {
            // execute is synchronous; it blocks this worker thread, never the main thread.
            Response<ResponseBody> response = RetrofitHelper.getInstance(FileDownloader.getBasUrl(resolved))
                    .create(FileDownloadService.class)
                    .downloadFile(resolved)
                    .execute();
            ResponseBody body = response.body();
            // A non-2xx status or missing body becomes an IOException, so it takes the same catch
            // path: the file is deleted and a toast is shown.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // contentLength is -1 when the length is unknown; progress then stays 0 until
            // completion.
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Computed in long so large files do not overflow; e.g. done 1,500,000 of
                    // total 3,000,000 gives 150,000,000 / 3,000,000 = 50.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posts only when the whole percent changes, at most about 101 times, instead
                    // of once per 8 KB chunk.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postProgress(progress);
                    }
                }
            }
            // Runs after try-with-resources has closed the stream, so the file is complete when
            // its path is reported.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ProgressListener listener = progressListener;
                    if (listener != null) {
                        listener.progressCompleted(target.getAbsolutePath());
                    }
                }
            });
        } catch (Exception e) {
            // Removes a partly written file; if it was never created, delete just returns false.
            target.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("下载失败");
                }
            });
        }
    }

    private void postProgress(final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ProgressListener listener = progressListener;
                if (listener != null) {
                    listener.progressChanged(progress);
                }
            }
        });
    }

    public interface ProgressListener {
        void progressChanged(int progress);

        void progressCompleted(String filePath);
    }
}
