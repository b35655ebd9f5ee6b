/*
 * Fetches any absolute URL as a streamed body that is read incrementally rather than buffered
 * whole.
 */
package cn.gallerix.core.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadService {
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
