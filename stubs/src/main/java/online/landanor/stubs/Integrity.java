// Local servers: integrity verdict tokens standing in for Play Integrity's. Only the tester issues one (with the
// verdict it chooses, for a nonce the trust stub gave); the trust and mobile stubs verify the signature, the
// package and the nonce. Nothing here decides a verdict on its own.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Integrity {
    public static final String PACKAGE = "online.landanor.app";
    public static final String MEETS_DEVICE_INTEGRITY = "MEETS_DEVICE_INTEGRITY";
    private final String key = Keys.newPrivateKey();
    private final String publicKey = Keys.publicKey(key);

    /** A signed token for the nonce with the given device recognition verdicts (empty: none). */
    public String issue(String nonce, String packageName, String... verdicts) {
        JsonObject payload = new JsonObject();
        payload.addProperty("nonce", nonce);
        payload.addProperty("packageName", packageName);
        payload.addProperty("timestampMillis", System.currentTimeMillis());
        JsonArray v = new JsonArray();
        for (String s : verdicts) v.add(s);
        payload.add("deviceRecognitionVerdict", v);
        byte[] body = payload.toString().getBytes(StandardCharsets.UTF_8);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(body) + "." + Keys.sign(key, Keys.sha256(body));
    }

    /** The token's payload when its signature is this issuer's and it names the app's package; else null. */
    JsonObject verify(String token) {
        if (token == null) return null;
        try {
            String[] p = token.split("\\.");
            byte[] body = Base64.getUrlDecoder().decode(p[0]);
            if (!publicKey.equals(Keys.recover(p[1], Keys.sha256(body)))) return null;
            JsonObject payload = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return PACKAGE.equals(payload.get("packageName").getAsString()) ? payload : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean meetsDeviceIntegrity(JsonObject payload) {
        for (var v : payload.getAsJsonArray("deviceRecognitionVerdict")) if (v.getAsString().equals(MEETS_DEVICE_INTEGRITY)) return true;
        return false;
    }
}
