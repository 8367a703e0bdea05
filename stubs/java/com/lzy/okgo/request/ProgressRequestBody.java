// Part of the OkGo stand-in (see com.lzy.okgo.OkGo): counts the bytes of an upload as OkHttp writes
// them and reports each step to the request's callback.
package com.lzy.okgo.request;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final Request<?, ?> request;

    ProgressRequestBody(RequestBody delegate, Request<?, ?> request) {
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final Progress progress = new Progress(contentLength());
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Progress is reported on every write with no throttling, unlike the library,
                // which limits progress callbacks to a refresh interval.
                request.onUploadProgress(progress.add(byteCount));
            }
        });
        delegate.writeTo(counting);
        counting.flush();
    }
}
