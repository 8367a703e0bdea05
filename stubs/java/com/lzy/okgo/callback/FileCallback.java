// Stand-in for OkGo's FileCallback (see com.lzy.okgo.OkGo): saves the body as destFileDir/destFileName,
// creating the folder, and reports the download's progress.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        File partial = new File(dir, destFileName + ".part");
        Progress progress = new Progress(response.body().contentLength());
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                final Progress step = progress.add(read);
                mainHandler.post(() -> downloadProgress(step));
            }
        }
        if (!partial.renameTo(file)) {
            throw new java.io.IOException("cannot save " + file);
        }
        return file;
    }
}
