// Local servers: the files service (FilesApi): multipart upload with a files-audience JWT, stored in memory and
// answered with the file's URL; download of the stored bytes by that URL.
package online.landanor.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class FilesServer extends HttpStub {
    /** The audiences HostManager.filesAuds() names. */
    public static final Set<String> AUDIENCES =
        Set.of("https://api.service-five.example", "https://api.test.service-five.example", "https://api.dev.service-five.example");
    private final Jwt jwt;
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    public FilesServer(Jwt jwt) throws IOException {
        this.jwt = jwt;
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        if (method.equals("POST") && path.equals("/api/v1/files/upload")) {
            String auth = ex.getRequestHeaders().getFirst("authorization");
            boolean allowed = false;
            for (String aud : AUDIENCES) if (jwt.verify(auth, aud) != null) allowed = true;
            if (!allowed) return Reply.json(401, "{\"message\":\"unauthorized\"}");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = type == null ? null : type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            Object[] part = boundary == null ? null : filePart(body, boundary);
            if (part == null) return Reply.json(400, "{\"message\":\"no file part\"}");
            String id = Long.toString(ids.incrementAndGet());
            files.put(id, part);
            JsonObject o = new JsonObject();
            o.addProperty("url", url() + "/api/v1/files/" + id + "/" + part[0]);
            return Reply.json(200, o);
        }
        if (method.equals("GET") && path.startsWith("/api/v1/files/")) {
            Object[] f = files.get(path.substring("/api/v1/files/".length()).split("/")[0]);
            if (f == null) return Reply.json(404, "{\"message\":\"not found\"}");
            return new Reply(200, (String) f[1], (byte[]) f[2]);
        }
        return Reply.json(404, "{\"message\":\"not found\"}");
    }

    /** The part named "file": {file name, content type, bytes}. */
    private static Object[] filePart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int headStart = start + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headStart);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.matches("(?is).*name=\"file\".*")) {
                String name = head.matches("(?is).*filename=\"([^\"]*)\".*") ? head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1") : "file";
                String type = head.matches("(?is).*content-type:\\s*([^\\r\\n]+).*") ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                return new Object[] {name, type, Arrays.copyOfRange(body, headEnd + 4, next - 2)};
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
