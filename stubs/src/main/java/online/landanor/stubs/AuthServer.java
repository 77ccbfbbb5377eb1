// Local servers: the auth service (AuthApi POST v1/auth/tokens): checks the X-Signature over the raw body against
// the account's keys on the chain stub and the body's expiry, then issues one JWT per requested audience.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public final class AuthServer extends HttpStub {
    private static final DateTimeFormatter EXP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]XX");
    private final Chain chain;
    private final Jwt jwt;

    public AuthServer(Chain chain, Jwt jwt) throws IOException {
        this.chain = chain;
        this.jwt = jwt;
    }

    private static Reply refuse(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return Reply.json(401, o);
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        if (!path.endsWith("/v1/auth/tokens")) return Reply.json(404, "{\"message\":\"not found\"}");
        JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String account = req.get("eos_account").getAsString();
        String signature = ex.getRequestHeaders().getFirst("X-Signature");
        String key;
        try {
            key = signature == null ? null : Keys.recover(signature, Keys.sha256(body));
        } catch (RuntimeException e) {
            key = null;
        }
        if (key == null || !chain.keyAccounts(key).contains(account)) return refuse("invalid signature");
        long exp = OffsetDateTime.parse(req.get("exp").getAsString(), EXP).toEpochSecond();
        if (exp <= System.currentTimeMillis() / 1000) return refuse("request expired");
        JsonArray tokens = new JsonArray();
        for (JsonElement aud : req.getAsJsonArray("auds")) {
            JsonObject t = new JsonObject();
            t.addProperty("site_name", aud.getAsString());
            t.addProperty("jwt", jwt.issue(account, aud.getAsString(), System.currentTimeMillis() / 1000 + 600));
            tokens.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("tokens", tokens);
        return Reply.json(200, o);
    }
}
