// Local servers: the device-trust service (TrustApi): a registry of devices with their identifiers, nonces,
// integrity-verified trust and wallet counts per device and per day; answers registerDevice, generateNonce,
// checkDevice and device(uid) from that state.
package online.landanor.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class TrustServer extends HttpStub {
    /** Wallets one device may create in all, and per day. */
    public int walletsPerDevice = 3;
    public int walletsPerDay = 2;
    private final Integrity integrity;
    private final Map<String, Device> devices = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    static final class Device {
        String uid;
        Map<String, String> ids = new HashMap<>();
        Set<String> nonces = new HashSet<>();
        boolean trusted;
        String integrityToken;
        int wallets;
        Map<LocalDate, Integer> daily = new HashMap<>();
    }

    public TrustServer(Integrity integrity) throws IOException {
        this.integrity = integrity;
    }

    @Override
    protected synchronized Reply handle(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        Graphql g = new Graphql(body);
        if (g.calls("registerDevice")) return Reply.json(200, Graphql.data("registerDevice", register(g.args("registerDevice"))));
        if (g.calls("generateNonce")) {
            Device d = devices.get(Graphql.str(g.args("generateNonce"), "deviceId"));
            if (d == null) return Reply.json(200, Graphql.data("generateNonce", Graphql.result("UNKNOWN DEVICE", "nonce", (JsonElement) null)));
            byte[] n = new byte[24];
            random.nextBytes(n);
            String nonce = Base64.getUrlEncoder().withoutPadding().encodeToString(n);
            d.nonces.add(nonce);
            return Reply.json(200, Graphql.data("generateNonce", Graphql.result(null, "nonce", nonce)));
        }
        if (g.calls("checkDevice")) {
            Map<String, JsonElement> a = g.args("checkDevice");
            String id = Graphql.str(a, "deviceId") != null ? Graphql.str(a, "deviceId") : Graphql.str(a, "uid");
            String token = Graphql.str(a, "token") != null ? Graphql.str(a, "token") : Graphql.str(a, "integrityToken");
            return Reply.json(200, Graphql.data("checkDevice", check(devices.get(id), token)));
        }
        if (g.calls("device")) {
            Device d = devices.get(Graphql.str(g.args("device"), "uid"));
            if (d == null) return Reply.json(200, Graphql.data("device", Graphql.result("DEVICE DOES NOT EXIST", "availableAccounts", (JsonElement) null)));
            return Reply.json(200, Graphql.data("device",
                Graphql.result(null, "availableAccounts", available(d), "isTrustedNow", d.trusted)));
        }
        return Reply.json(200, Graphql.errors("unknown operation"));
    }

    private JsonObject register(Map<String, JsonElement> a) {
        if (!"ANDROID".equals(Graphql.str(a, "kind"))) return Graphql.result("UNKNOWN DEVICE KIND", "uid", (JsonElement) null);
        String uid = Graphql.str(a, "uid");
        Device d;
        if (uid != null) {
            d = devices.get(uid);
            if (d == null) return Graphql.result("DEVICE DOES NOT EXIST", "uid", (JsonElement) null);
        } else {
            d = null;
            for (Device x : devices.values()) {
                for (String k : new String[] {"drmId", "imei"}) {
                    String v = Graphql.str(a, k);
                    if (v != null && v.equals(x.ids.get(k))) d = x;
                }
            }
            if (d == null) {
                d = new Device();
                d.uid = UUID.randomUUID().toString();
                devices.put(d.uid, d);
            }
        }
        for (String k : new String[] {"version", "drmId", "imei", "build", "extra"}) {
            if (Graphql.str(a, k) != null) d.ids.put(k, Graphql.str(a, k));
        }
        return Graphql.result(null, "uid", d.uid, "isTrustedNow", d.trusted);
    }

    private JsonObject check(Device d, String token) {
        if (d == null) return Graphql.result("UNKNOWN DEVICE", "status", (JsonElement) null);
        JsonObject payload = integrity.verify(token);
        if (payload == null || !d.nonces.remove(payload.get("nonce").getAsString())) {
            return Graphql.result("NONCE NOT VALID", "status", (JsonElement) null);
        }
        d.trusted = Integrity.meetsDeviceIntegrity(payload);
        d.integrityToken = d.trusted ? token : null;
        return Graphql.result(d.trusted ? null : "DEVICE UNTRUSTED", "status", d.trusted ? "VERIFIED" : "UNVERIFIED");
    }

    private int available(Device d) {
        int today = d.daily.getOrDefault(LocalDate.now(ZoneOffset.UTC), 0);
        return Math.max(0, Math.min(walletsPerDevice - d.wallets, walletsPerDay - today));
    }

    /** Why this device may not create a wallet with this integrity token now, or null when it may. */
    synchronized String purchaseRefusal(String deviceId, String token) {
        Device d = devices.get(deviceId);
        if (d == null) return "UNKNOWN DEVICE";
        if (!d.trusted || d.integrityToken == null || !d.integrityToken.equals(token) || integrity.verify(token) == null) return "UNTRUSTED";
        if (d.wallets >= walletsPerDevice) return "DEVICE LIMIT REACHED";
        if (d.daily.getOrDefault(LocalDate.now(ZoneOffset.UTC), 0) >= walletsPerDay) return "DAILY LIMIT REACHED";
        return null;
    }

    synchronized boolean known(String deviceId) { return devices.containsKey(deviceId); }

    synchronized boolean dailyLimitReached(String deviceId) {
        Device d = devices.get(deviceId);
        return d != null && d.daily.getOrDefault(LocalDate.now(ZoneOffset.UTC), 0) >= walletsPerDay;
    }

    synchronized void walletCreated(String deviceId) {
        Device d = devices.get(deviceId);
        d.wallets++;
        d.daily.merge(LocalDate.now(ZoneOffset.UTC), 1, Integer::sum);
    }
}
