// Local servers: the currency-rates service (FiatExchangeRateService): GET .../currencies/<c>.json answers
// {"<c>": {"<other>": rate, ...}}, each rate crossed through the USD rate table the tests seed.
package online.landanor.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RatesServer extends HttpStub {
    private static final Pattern PATH = Pattern.compile(".*/currencies/([a-z0-9]+)\\.json");
    /** Units of each currency (lower case) per one US dollar; usd itself is 1. */
    public final Map<String, Double> perUsd = new ConcurrentHashMap<>(Map.of("usd", 1.0));

    public RatesServer() throws IOException {}

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        Matcher m = PATH.matcher(path);
        Double base = m.matches() ? perUsd.get(m.group(1)) : null;
        if (base == null || base == 0) return Reply.json(404, "{\"message\":\"not found\"}");
        JsonObject rates = new JsonObject();
        perUsd.forEach((c, v) -> rates.addProperty(c, v / base));
        JsonObject o = new JsonObject();
        o.add(m.group(1), rates);
        return Reply.json(200, o);
    }
}
