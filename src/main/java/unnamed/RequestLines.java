/*
 * Formats an HTTP/1.1 request line from an OkHttp Request: the method, then either the full URL or
 * only the encoded path and query, then the protocol. useAbsoluteUrl picks the form from the
 * request scheme and the proxy type.
 */
package unnamed;

import java.net.Proxy;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class RequestLines {
    public static String requestLine(Request request, Proxy.Type proxyType) {
        StringBuilder line = new StringBuilder();
        line.append(request.method());
        line.append(' ');

        HttpUrl url = request.url();
        if (useAbsoluteUrl(request, proxyType)) {
            line.append(url);
        } else {
            line.append(pathWithQuery(url));
        }

        line.append(" HTTP/1.1");
        return line.toString();
    }

    public static String pathWithQuery(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // A null query drops the '?'; a non-null query, even an empty one, keeps it.
        if (query == null) {
            return path;
        }
        return path + "?" + query;
    }

    // Plain HTTP through an HTTP proxy needs the full URL in the request line
    public static boolean useAbsoluteUrl(Request request, Proxy.Type proxyType) {
        if (!request.isHttps() && proxyType == Proxy.Type.HTTP) {
            return true;
        }
        return false;
    }
}
