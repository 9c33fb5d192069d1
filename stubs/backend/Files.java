/*
 * Stand-in for the app's file host (FILE_HOST): the backend stand-in keeps uploaded files in memory and serves them
 * under /file/<path>; it also reads multipart/form-data uploads.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Files {
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static int next;

    private Files() {}

    /** Stores the bytes and returns the path the app appends to FILE_HOST. */
    static synchronized String put(String folder, String ext, byte[] data) {
        String path = folder + "/" + System.currentTimeMillis() + "_" + (++next) + ext;
        FILES.put(path, data);
        return path;
    }

    static synchronized boolean exists(String path) { return FILES.containsKey(path); }

    static void serve(HttpExchange ex, String path) throws IOException {
        byte[] b;
        synchronized (Files.class) { b = FILES.get(path); }
        if (b == null) BackendServer.send(ex, 404, "text/plain", new byte[0]);
        else BackendServer.send(ex, 200, type(path), b);
    }

    private static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** Splits a multipart/form-data body into its parts by field name; a file part keeps its file name's extension. */
    static Map<String, List<byte[]>> multipart(String contentType, byte[] body) {
        Map<String, List<byte[]>> out = new LinkedHashMap<>();
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return out;
        byte[] delim = ("--" + contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String key = name == null ? "file" : name;
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(data);
            if (file != null) out.computeIfAbsent("#ext", k -> new ArrayList<>())
                    .add(ext(file).getBytes(StandardCharsets.UTF_8));
            pos = next;
        }
        return out;
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static String ext(String file) {
        int dot = file.lastIndexOf('.');
        return dot < 0 ? ".jpg" : file.substring(dot).toLowerCase();
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
