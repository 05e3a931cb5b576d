/*
 * Turns a successful Retrofit download into a file on disk and reports progress along the way.
 * onResponse turns a failed status or a missing body into an IOException for onFailure at once.
 * Otherwise saveFile streams the body into destDir/fileName on a worker, posting progress after
 * each chunk and then posting either the file or the error.
 */
package com.nordaria.taiyibao.net;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import executor.AppExecutors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a downloaded body as fileName in destDir. The body is read on a worker thread; onLoading,
 * onSuccess and onFailure are called on the main thread.
 */
public abstract class FileCallback implements Callback<ResponseBody> {
    private final String destDir;
    private final String fileName;

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    public abstract void onSuccess(File file);

    public abstract void onLoading(long current, long total);

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // This early onFailure runs on the thread that called onResponse, not through the main
        // executor.
        if (!response.isSuccessful() || body == null) {
            onFailure(call, new IOException("http code:" + response.code() + ", message:" + response.message()));
            return;
        }
        AppExecutors.getDefaultWorkExecutor().execute(() -> {
            try {
                File file = saveFile(body);
                AppExecutors.getMainExecutor().execute(() -> onSuccess(file));
            } catch (IOException e) {
                AppExecutors.getMainExecutor().execute(() -> onFailure(call, e));
            }
        });
    }

    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        // An existing folder is reused, and FileOutputStream overwrites any existing file of the
        // same name.
        File file = new File(dir, fileName);
        // OkHttp gives -1 when the length is unknown, so onLoading then reports a total of -1.
        long total = body.contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                // done copies current because the lambda needs an effectively final value; for
                // example, a 20000-byte body read in full 8192-byte chunks reports 8192, 16384,
                // then 20000 of 20000.
                final long done = current;
                AppExecutors.getMainExecutor().execute(() -> onLoading(done, total));
            }
        } finally {
            // Closes the body even when reading or writing throws; a failed write leaves the
            // partly written file in place.
            body.close();
        }
        return file;
    }
}
