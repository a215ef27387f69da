package unnamed;

import java.net.Proxy;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class RequestLines {
    public static String requestLine(Request request, Proxy.Type proxyType) {
        HttpUrl url;
        String target;

        StringBuilder line = new StringBuilder();
        line.append(request.method());
        line.append(' ');

        url = request.url();
        boolean absoluteUrl = useAbsoluteUrl(request, proxyType);
        if (absoluteUrl) {
            line.append(url);
        } else {
            target = pathWithQuery(url);
            line.append(target);
        }

        line.append(" HTTP/1.1");
        return line.toString();
    }

    public static String pathWithQuery(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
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
