/*
 * Saves an HTTP response body to a file in a given directory and name, and returns that File as
 * the parsed result. As each chunk is written it posts a progress update to a shared executor, so
 * inProgress runs off the reading thread and may run after the file has been returned.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.callback;

import com.galmenix.android.sdk.threads.pool.ExecutorHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private String destFileDir;
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        return saveFile(response, id);
    }

    public File saveFile(Response response, final int id) throws IOException {
        InputStream is = null;
        // Data is copied in chunks of up to 2048 bytes, and each chunk that is read triggers one
        // progress update.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // The total comes from the response's declared length and is read once, before the
            // copy starts.
            final long total = response.body().contentLength();

            long sum = 0;

            File dir = new File(destFileDir);
            // Missing parent directories are created, and an existing file with the same name is
            // truncated by FileOutputStream.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                // A separate final copy of the running sum is needed so the anonymous Runnable
                // captures this chunk's value.
                final long current = sum;
                fos.write(buf, 0, len);
                ExecutorHolder.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // For example, after 2048 of 8192 bytes the fraction passed is 0.25.
                        inProgress(current * 1.0f / total, total, id);
                    }
                });
            }
            fos.flush();
            return file;
        } finally {
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }

        }
    }
}
