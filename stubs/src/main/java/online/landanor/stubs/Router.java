// Local servers: the one front port that the setting landanor.local names. The app sends <base>/<host><path>
// (LocalHost.url); the first path segment picks the stub that stands in for that host and the request goes there
// without it. Retrofit paths rooted at "/" arrive without the host and go by their path; a websocket upgrade for
// the mobile API goes to the socket server; anything else answers 404. One request per connection.
package online.landanor.stubs;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Router implements AutoCloseable {
    /** Hosts named in full: the bootstrap nodes, Hyperion, the ESR node, Branch, the rates CDN, the DEV hosts. */
    private static final Map<String, String> HOSTS = Map.ofEntries(
        Map.entry("eos.service-one.example", "node"), Map.entry("eos.service-two.example", "node"),
        Map.entry("eos-0.service-three.example", "node"), Map.entry("eos-1.service-three.example", "node"),
        Map.entry("eos-2.service-three.example", "node"), Map.entry("hyperion.service-one.example", "hyperion"),
        Map.entry("eos.greymass.com", "node"), Map.entry("api2.branch.io", "branch"), Map.entry("cdn.jsdelivr.net", "rates"),
        Map.entry("api.test.service-three.example", "mobile"), Map.entry("auth.test.service-three.example", "auth"),
        Map.entry("exchange.dev.service-four.example", "exchange"), Map.entry("api.dev.service-five.example", "statistics"),
        Map.entry("api.test.service-six.example", "estate"));
    /** Hosts made from the selected server's domain (HostManager). TrustApi shares the mobile API's host. */
    private static final String[][] PREFIXES = {
        {"api.mobile.", "mobile"}, {"cdn.", "cdn"}, {"api.auth.", "auth"}, {"api.files.", "files"},
        {"api.exchange.", "exchange"}, {"api.malinka.", "statistics"}, {"api.estate.", "estate"},
    };
    /** Retrofit paths rooted at "/", which lose the host segment. */
    private static final String[][] ROOTED = {
        {"/v1/chain/", "node"}, {"/api/v1/ram", "mobile"}, {"/push_transaction", "mobile"},
        {"/push_buyram_transaction", "mobile"}, {"/api/v1/files/upload", "files"},
    };

    private final Map<String, String> urls;
    private final ServerSocket server;

    /** urls: the stubs' base URLs by name, as Stubs.urls() gives them. */
    public Router(Map<String, String> urls) throws IOException {
        this.urls = urls;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::acceptLoop, "stub-router");
    }

    public String url() { return "http://127.0.0.1:" + server.getLocalPort(); }

    @Override
    public void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The stub's name and the path to send it, or null. */
    static String[] route(String target, boolean websocket) {
        String path = target.replaceFirst("[?#].*", "");
        String host = path.replaceFirst("^/([^/]*).*", "$1");
        String name = HOSTS.get(host);
        for (String[] p : PREFIXES) if (name == null && host.startsWith(p[0])) name = p[1];
        if (name != null) {
            String rest = target.substring(1 + host.length());
            if (websocket) name = name.equals("mobile") ? "mobile_ws" : null;
            return name == null ? null : new String[] {name, rest.startsWith("/") ? rest : "/" + rest};
        }
        for (String[] r : ROOTED) {
            if (!websocket && (r[0].endsWith("/") ? path.startsWith(r[0]) : path.equals(r[0]))) return new String[] {r[1], target};
        }
        return null;
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                daemon(() -> serve(s), "stub-router-client");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String head = readHead(in);
            if (head == null) return;
            String[] lines = head.split("\r\n");
            String[] request = lines[0].split(" ", 3);
            boolean websocket = "websocket".equalsIgnoreCase(header(lines, "upgrade"));
            String[] to = request.length == 3 ? route(request[1], websocket) : null;
            String base = to == null ? null : urls.get(to[0]);
            if (base == null) {
                String len = header(lines, "content-length");
                in.skipNBytes(len == null ? 0 : Long.parseLong(len));
                byte[] body = "{\"message\":\"no local server for this host\"}".getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 404 Not Found\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
                return;
            }
            URI uri = URI.create(base);
            try (Socket up = new Socket(uri.getHost(), uri.getPort())) {
                up.getOutputStream().write(rewrite(lines, request[0] + " " + to[1] + " " + request[2],
                    "Host: " + uri.getHost() + ":" + uri.getPort(), websocket));
                daemon(() -> pipe(in, up), "stub-router-up");
                InputStream back = new BufferedInputStream(up.getInputStream());
                String reply = readHead(back);
                if (reply == null) return;
                client.getOutputStream().write(rewrite(reply.split("\r\n"), null, null, websocket));
                back.transferTo(client.getOutputStream());
            }
        } catch (IOException ignored) {
            // the client or the stub went away
        }
    }

    /** The head with its first line and Host replaced when given, and Connection: close unless it upgrades. */
    private static byte[] rewrite(String[] lines, String first, String host, boolean websocket) {
        StringBuilder sb = new StringBuilder(first != null ? first : lines[0]).append("\r\n");
        for (int i = 1; i < lines.length; i++) {
            String lower = lines[i].toLowerCase();
            if (host != null && lower.startsWith("host:")) continue;
            if (!websocket && (lower.startsWith("connection:") || lower.startsWith("keep-alive:"))) continue;
            sb.append(lines[i]).append("\r\n");
        }
        if (host != null) sb.append(host).append("\r\n");
        if (!websocket) sb.append("Connection: close\r\n");
        return sb.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
    }

    private static String header(String[] lines, String name) {
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0 && lines[i].substring(0, colon).trim().equalsIgnoreCase(name)) return lines[i].substring(colon + 1).trim();
        }
        return null;
    }

    /** The header block up to the blank line (without it), or null at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int state = 0;
        for (int b; (b = in.read()) >= 0; ) {
            buf.write(b);
            state = (b == '\r' && state % 2 == 0) || (b == '\n' && state % 2 == 1) ? state + 1 : b == '\r' ? 1 : 0;
            if (state == 4) {
                String s = buf.toString(StandardCharsets.ISO_8859_1);
                return s.substring(0, s.length() - 4);
            }
        }
        return null;
    }
}
