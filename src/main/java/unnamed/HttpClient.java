/*
 * Sends GET and form POST requests over HttpURLConnection and parses each JSON answer into an
 * ActionSpec, with request adding a file cache keyed by a hash of the url. GETs go through open,
 * which with response turns any status other than 200 into an IOException, and readAll, which
 * drains and closes a stream. requestPost builds either an url-encoded or a multipart body and
 * reads its answer the same way. downloadBitmap and downloadToFile reuse open without any caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's requests to its server. Answers are JSON objects; a cacheable answer is kept in the
 * cache folder and served again while it is younger than its cache time (seconds), or whenever
 * the network fails.
 */
public final class HttpClient {

    /**
     * Connect and read timeout in milliseconds (20 seconds), set on every connection opened here.
     */
    private static final int TIMEOUT = 20000;

    /**
     * GET url. cacheTime 0 keeps the answer only for when the network fails; refresh always asks
     * the server.
     */
    public static ActionSpec request(Context context, String url, int cacheTime, boolean cacheable, boolean refresh)
            throws IOException, RequestException {
        // One cache file per url, named by its hash, so every caller of the same url shares it;
        // refresh and cacheTime only decide whether it is read.
        File cached = new File(context.getCacheDir(), "http-" + FileNames.hash(url));
        // Fresh hit: with cacheTime 60, a file written 30 s ago is served (30000 < 60000 ms); the
        // long multiplication keeps large cache times from overflowing int.
        if (cacheable && !refresh && cacheTime > 0 && cached.exists()
                && System.currentTimeMillis() - cached.lastModified() < cacheTime * 1000L) {
            return new ActionSpec(new String(readAll(new FileInputStream(cached)), "UTF-8"));
        }
        byte[] body;
        try {
            // A network error or a non-200 status both arrive here as IOException, because
            // response throws for those.
            body = readAll(open(url));
        } catch (IOException e) {
            // On failure a cached copy of any age is returned, even when refresh was asked or
            // cacheTime is 0; with no copy the original exception is rethrown.
            if (cacheable && cached.exists()) {
                return new ActionSpec(new String(readAll(new FileInputStream(cached)), "UTF-8"));
            }
            throw e;
        }
        // Parsing happens before the write, so if the ActionSpec constructor throws, the body
        // never reaches the cache.
        ActionSpec spec = new ActionSpec(new String(body, "UTF-8"));
        if (cacheable) {
            write(cached, body);
        }
        return spec;
    }

    /**
     * POST of a form: body holds the url-encoded parameters, fields the form's values. A field
     * whose value is a "file://" path is uploaded as that file, which makes the form multipart.
     */
    public static ActionSpec requestPost(Context context, String url, String body, StringPair[] fields)
            throws IOException, RequestException {
        boolean multipart = false;
        for (StringPair field : fields) {
            multipart |= field.value != null && field.value.startsWith("file://");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setDoOutput(true);
        // The boundary opens each part and, with a trailing --, closes the body.
        String boundary = "----form" + System.currentTimeMillis();
        connection.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary
                : "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        if (multipart) {
            // The already encoded body is split back into name=value pairs and each value is
            // decoded, so "a=1&b=x%20y" becomes parts a "1" and b "x y"; pairs with no '=' or an
            // empty name (eq 0) are dropped.
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    part(out, boundary, pair.substring(0, eq), null);
                    out.write(java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8").getBytes("UTF-8"));
                    out.write("\r\n".getBytes());
                }
            }
            for (StringPair field : fields) {
                String value = field.value == null ? "" : field.value;
                if (value.startsWith("file://")) {
                    File file = new File(value.substring(7));
                    part(out, boundary, field.key, file.getName());
                    out.write(readAll(new FileInputStream(file)));
                } else {
                    part(out, boundary, field.key, null);
                    out.write(value.getBytes("UTF-8"));
                }
                // CRLF ends each part's content before the next boundary line.
                out.write("\r\n".getBytes());
            }
            out.write(("--" + boundary + "--\r\n").getBytes());
        } else {
            // Fields are appended after body with a leading '&' and a null value becomes empty;
            // body "a=1" with field b = "x y" gives "a=1&b=x+y".
            StringBuilder form = new StringBuilder(body);
            for (StringPair field : fields) {
                form.append('&').append(URLEncoder.encode(field.key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.value == null ? "" : field.value, "UTF-8"));
            }
            out.write(form.toString().getBytes("UTF-8"));
        }
        // Closing the stream completes the request body before response asks for the status code.
        out.close();
        return new ActionSpec(new String(readAll(response(connection)), "UTF-8"));
    }

    public static Bitmap downloadBitmap(Context context, String url) throws IOException {
        // decodeStream returns null for data that is not an image; that becomes an IOException so
        // callers handle a single failure type.
        Bitmap bitmap = BitmapFactory.decodeStream(open(url));
        if (bitmap == null) {
            throw new IOException("not an image: " + url);
        }
        return bitmap;
    }

    /** Saves what url answers to path and returns path. */
    public static String downloadToFile(Context context, String url, String path) throws IOException {
        // The whole answer is buffered before the write, so a failed download creates no file at
        // path.
        write(new File(path), readAll(open(url)));
        return path;
    }

    private static InputStream open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return response(connection);
    }

    /**
     * Only 200 counts as success; any other code, including other 2xx codes, throws with the code
     * and URL in the message.
     */
    private static InputStream response(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code + " " + connection.getURL());
        }
        return connection.getInputStream();
    }

    /**
     * Part header: the boundary line, Content-Disposition with the name, and for files a filename
     * and octet-stream type, then the blank line before the content.
     */
    private static void part(OutputStream out, String boundary, String name, String fileName) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
                + (fileName == null ? "" : "; filename=\"" + fileName + "\"\r\nContent-Type: application/octet-stream")
                + "\r\n\r\n").getBytes("UTF-8"));
    }

    /**
     * Drains the stream in 8 KB chunks and closes it in every case, also when reading fails.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0;) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Overwrites any existing file; the stream is closed even if the write fails.
     */
    private static void write(File file, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
