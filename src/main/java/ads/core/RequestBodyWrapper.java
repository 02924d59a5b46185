/*
 * Sends prebuilt buffered bytes in place of another body, reporting their length and the wrapped
 * body's media type.
 */
package ads.core;

import com.vungle.warren.VungleApiClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

/**
 * Request body that writes the buffered content and keeps the delegate's content type.
 */
public class RequestBodyWrapper extends RequestBody {

    public final RequestBody delegate;
    public final Buffer content;

    public RequestBodyWrapper(VungleApiClient.GzipRequestInterceptor what, RequestBody delegate, Buffer content) {
        this.delegate = delegate;
        this.content = content;
    }

    @Override
    public long contentLength() {
        // Uses the buffer's byte count, so it matches what writeTo emits.
        return content.size();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // snapshot copies without consuming the buffer, so repeated writes send the same bytes.
        sink.write(content.snapshot());
    }
}
