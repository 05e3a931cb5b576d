/*
 * Wraps an OkHttp response body so that each read through its source reports the running byte
 * count, the declared total and an end-of-stream flag to a progress listener. Content length and
 * content type are passed straight through from the wrapped body.
 */
package com.nordaria.taiyibao.net;

import com.nordaria.taiyibao.net.listener.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * desc   :继承ResponseBody,主要是对读取的字节流进行监听，从而获得文件的进度
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private ProgressListener progressListener = null;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // The forwarding source is built once and cached, so repeated source() calls share one
        // running total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At end of stream read returns -1, which adds nothing to the total, and that call
                // reports done as true. The total passed on can be -1 when OkHttp does not know
                // the length.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Without a listener, as with the one-argument constructor, bytes still pass
                // through unreported.
                if (progressListener != null) {
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
