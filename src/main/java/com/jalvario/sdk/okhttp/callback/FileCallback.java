/*
 * Streams a response body to disk on okhttp's thread and hands the finished file to onResponse.
 */
package com.jalvario.sdk.okhttp.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Saves the body to the given file. It is written beside it first and takes the file's name only
 * when complete.
 */
public abstract class FileCallback extends Callback<File> {
    private final File file;

    public FileCallback(File file) {
        this.file = file;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File dir = file.getParentFile();
        // Creates missing parent folders, and failing to create them ends the parse with an
        // IOException that reaches onError.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The bytes in transit go to a .part file beside the target, for example app.apk.part for
        // app.apk, so a broken download never sits under the final name.
        File part = new File(file.getPath() + ".part");
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KiB chunks until read returns -1 at the end of the stream, and both
            // streams close when the block is left, even on error.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // renameTo reports failure by returning false rather than by throwing, so the failure is
        // turned into an exception here.
        if (!part.renameTo(file)) {
            throw new IOException("cannot rename " + part);
        }
        return file;
    }
}
