// Local servers: starts every stub on loopback ports in one process and gives their base URLs; main is the start
// command's way to run them (it prints name=url lines, then serves until stopped).
package online.landanor.stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Stubs implements AutoCloseable {
    public final Chain chain = new Chain();
    public final Seed seed = new Seed(chain);
    public final Jwt jwt = new Jwt();
    /** The tester's issuer of integrity verdicts (the only way a device becomes trusted). */
    public final Integrity integrity = new Integrity();
    public TrustServer trust;
    public MobileServer mobile;
    public ExchangeServer exchange;
    public StatisticsServer statistics;
    public EstateServer estate;
    public RatesServer rates;
    private SocketServer socket;
    private Router router;
    private final Map<String, String> urls = new LinkedHashMap<>();
    private final List<HttpStub> servers = new ArrayList<>();

    private Stubs() {}

    public static Stubs start() throws IOException {
        Stubs s = new Stubs();
        try {
            NodeServer node = s.add(new NodeServer(s.chain));
            s.urls.put("node", node.url());
            s.urls.put("hyperion", node.url());
            s.trust = s.add(new TrustServer(s.integrity));
            s.mobile = s.add(new MobileServer(s.chain, s.seed, s.trust, node.url()));
            s.socket = new SocketServer(s.chain);
            s.urls.put("mobile", s.mobile.url());
            s.urls.put("mobile_ws", s.socket.url());
            s.urls.put("cdn", s.mobile.url());
            s.urls.put("trust", s.trust.url());
            s.urls.put("auth", s.add(new AuthServer(s.chain, s.jwt)).url());
            s.urls.put("files", s.add(new FilesServer(s.jwt)).url());
            s.exchange = s.add(new ExchangeServer(s.chain, s.seed, s.jwt));
            s.urls.put("exchange", s.exchange.url());
            s.statistics = s.add(new StatisticsServer(s.chain, s.seed));
            s.urls.put("statistics", s.statistics.url());
            s.estate = s.add(new EstateServer());
            s.urls.put("estate", s.estate.url());
            s.rates = s.add(new RatesServer());
            s.urls.put("rates", s.rates.url());
            s.urls.put("branch", s.add(new BranchServer()).url());
            s.router = new Router(Map.copyOf(s.urls));
            s.urls.put("local", s.router.url());
        } catch (IOException | RuntimeException e) {
            s.close();
            throw e;
        }
        return s;
    }

    private <T extends HttpStub> T add(T server) {
        servers.add(server);
        return server;
    }

    /**
     * Base URLs by name: node, hyperion, mobile, mobile_ws, cdn, trust, auth, files, exchange, statistics, estate, rates,
     * branch, and local: the router in front of them all, the value for the app's setting landanor.local.
     */
    public Map<String, String> urls() { return urls; }

    public String url(String name) { return urls.get(name); }

    /** Whether the websocket holds a verified notifications subscription of the user. */
    public boolean subscribed(String user) { return socket.subscribed(user); }

    @Override
    public void close() {
        for (HttpStub s : servers) s.close();
        if (socket != null) socket.close();
        if (router != null) router.close();
    }

    public static void main(String[] args) throws Exception {
        Stubs stubs = start();
        stubs.seed.settings(343, false, "https://t.me/example_support_bot");
        stubs.seed.listToken("EOS", 4, Chain.SYSTEM_TOKEN);
        stubs.rates.perUsd.putAll(Map.of("eur", 0.92, "rub", 90.0));
        stubs.exchange.cardType("VIRTUAL_USD", "VIRTUAL", 1, 0.97, 10, 1000);
        for (Map.Entry<String, String> e : stubs.urls().entrySet()) System.out.println(e.getKey() + "=" + e.getValue());
        System.out.flush();
        Thread.currentThread().join();
    }
}
