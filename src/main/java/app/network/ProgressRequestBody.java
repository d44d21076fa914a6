/*
 * Streams a file as an OkHttp request body and reports upload progress as a percentage to a
 * listener on the main thread. writeTo copies the file in 2048-byte chunks, posts a
 * ProgressRunnable for each chunk and closes the file on success or failure.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ProgressRequestBody extends RequestBody {
    public final File file;
    public final String contentType;
    public final ProgressListener callback;

    public ProgressRequestBody(File file, String contentType,
                               ProgressListener progressListener) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(progressListener, "callback");
        this.file = file;
        this.contentType = contentType;
        this.callback = progressListener;
    }

    @Override
    public long contentLength() {
        // Read from the file each time OkHttp asks, so it matches what writeTo sends only if the
        // file is unchanged in between.
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(Intrinsics.stringPlus(this.contentType, "/*"));
    }

    public final class ProgressRunnable implements Runnable {
        public final long bytesSent;
        public final long totalBytes;

        public ProgressRunnable(long bytesSent, long totalBytes) {
            Intrinsics.checkNotNullParameter(ProgressRequestBody.this, "this$0");
            this.bytesSent = bytesSent;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            // Multiplies before dividing so whole percents survive integer division: 2048 of 5000
            // bytes gives 204800 / 5000 = 40.
            callback.onProgress((int) ((this.bytesSent * ((long) 100)) / this.totalBytes));
        }
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedSink, "sink");
        // Taken once and used as the total for every progress value in this write.
        long length = this.file.length();
        byte[] buffer = new byte[2048];
        FileInputStream fileInputStream = new FileInputStream(this.file);
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0;
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read != -1) {
                    // Progress is posted before the chunk's size is added. For a 5000-byte file
                    // the chunks are 2048, 2048 and 904, giving posts of 0, 40 and 81.
                    handler.post(new ProgressRunnable(uploaded, length));
                    uploaded += (long) read;
                    bufferedSink.write(buffer, 0, read);
                } else {
                    break;
                }
            }
        } catch (Throwable th) {
            try {
                // Rethrows the failure while closeFinally closes the stream, attaching any close
                // error as suppressed. The success path closes it below with no cause.
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
            }
        }
        kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
