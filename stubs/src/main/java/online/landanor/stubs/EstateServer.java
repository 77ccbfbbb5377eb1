// Local servers: the estate service (GraphqlAPI): apartment(id) from a store of flats the tests seed, and a receiver
// of the callbacks the app posts to URLs it was given (the wallet-auth callback and the ESR sendAuth callback): any
// POST to another path than the GraphQL root is recorded with its path and body.
package online.landanor.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EstateServer extends HttpStub {
    /** Flats by id, in the shape of the apartment query. */
    private final Map<Integer, JsonObject> flats = new ConcurrentHashMap<>();
    /** Callbacks received: {path, body}. */
    public final List<String[]> callbacks = new CopyOnWriteArrayList<>();

    public EstateServer() throws IOException {}

    public void flat(int id, String status, int number, String amount, String fee, double lat, double lon, String address,
                     String city, String country) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("status", status);
        f.addProperty("number", number);
        f.add("emissionVolume", Seed.obj("amount", amount, "fee", fee));
        JsonObject place = Seed.obj("address", address);
        place.addProperty("lat", lat);
        place.addProperty("lon", lon);
        JsonObject c = Seed.obj("name", city);
        c.add("country", Seed.obj("name", country));
        place.add("city", c);
        f.add("place", place);
        flats.put(id, f);
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        if (!method.equals("POST")) return Reply.json(405, "{\"message\":\"method not allowed\"}");
        if (!path.equals("/")) {
            callbacks.add(new String[] {path, new String(body, StandardCharsets.UTF_8)});
            return Reply.json(200, "{\"success\":true}");
        }
        Graphql g = new Graphql(body);
        if (!g.calls("apartment")) return Reply.json(200, Graphql.errors("unknown operation"));
        String id = Graphql.str(g.args("apartment"), "id");
        JsonObject f = id == null || !id.matches("\\d+") ? null : flats.get(Integer.parseInt(id));
        return Reply.json(200, f == null ? Graphql.errors("apartment " + id + " not found") : Graphql.data("apartment", f.deepCopy()));
    }
}
