// Local servers: the app's mobile API (PayCashAPI and the manual calls of HostManager and NotificationManager):
// its GraphQL operations, GET /api/v1/ram, the free-transaction relays (quota, freetx.pcash co-signature, push to
// the chain stub) and the CDN files (P2P data, token icons) — all from the chain stub's and its own state; the
// device-trust operations (TrustApi, on this host too) go to the trust server.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import online.landanor.stubs.abieos.AbiCodec;
import online.landanor.stubs.abieos.KeyText;

public final class MobileServer extends HttpStub {
    /** Free transactions an account may relay per day. */
    public int freeTxQuota = 50;
    static final double RAM_MARGIN = 1.02;
    public final List<String> blacklist = new ArrayList<>();
    public final List<String> suffixes = new ArrayList<>(List.of("pcash"));
    /** IIN prefix → {countryId, bankId} for checkBankCards. */
    public final Map<String, String[]> bins = new HashMap<>();
    /** CDN files by path (P2P data JSON, token icons); a path not here answers 404. */
    public final Map<String, byte[]> cdn = new HashMap<>();
    /** Push registrations: device token → accounts. */
    public final Map<String, JsonArray> pushTokens = new HashMap<>();

    private final Chain chain;
    private final Seed seed;
    private final TrustServer trust;
    private final String nodeUrl;
    private final Map<String, long[]> freeTxUse = new HashMap<>();
    private final Map<String, String[]> purchases = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public MobileServer(Chain chain, Seed seed, TrustServer trust, String nodeUrl) throws IOException {
        this.chain = chain;
        this.seed = seed;
        this.trust = trust;
        this.nodeUrl = nodeUrl;
    }

    @Override
    protected synchronized Reply handle(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        if (method.equals("GET")) {
            if (path.equals("/api/v1/ram")) return Reply.json(200, ram());
            byte[] file = cdn.get(path);
            return file == null ? Reply.json(404, "{\"message\":\"not found\"}")
                : new Reply(200, path.endsWith(".png") ? "image/png" : "application/json", file);
        }
        if (path.equals("/push_transaction") || path.equals("/push_buyram_transaction")) return relay(body, path.contains("buyram"));
        JsonObject reply = graphql(new Graphql(body));
        // TrustApi shares this host: the device-trust operations are the trust server's.
        return reply != null ? Reply.json(200, reply) : trust.handle(method, path, query, body, ex);
    }

    private JsonObject ram() {
        JsonObject m = chain.find("eosio", "eosio", "rammarket", AbiCodec.symbol("4,RAMCORE"));
        long base = AbiCodec.Asset.parse(m.getAsJsonObject("base").get("balance").getAsString()).amount;
        AbiCodec.Asset quote = AbiCodec.Asset.parse(m.getAsJsonObject("quote").get("balance").getAsString());
        JsonObject price = new JsonObject();
        price.addProperty("code", Chain.SYSTEM_TOKEN);
        price.addProperty("token", "EOS");
        price.addProperty("precision", 4);
        // per byte, with the relay's margin over the market (its RAM fee and the rounding of the payment)
        price.addProperty("price", quote.amount / Math.pow(10, quote.precision) / base * RAM_MARGIN);
        JsonArray prices = new JsonArray();
        prices.add(price);
        JsonObject o = new JsonObject();
        o.add("ram_prices", prices);
        o.addProperty("min_buy_ram_bytes", 1024);
        return o;
    }

    /**
     * Checks the sender's free-transaction quota, adds the freetx.pcash signature and pushes to the chain. On the buy-RAM
     * endpoint freetx.pcash pays the buyrambytes: it signs always, once the user's transfer to it covers the market cost.
     */
    private Reply relay(byte[] body, boolean buyRam) {
        JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String hex = req.get("serializedTransaction").getAsString();
        byte[] packed = AbiCodec.hex(hex);
        JsonObject trx = AbiCodec.TRANSACTION.unpack("transaction", packed).getAsJsonObject();
        String user = null;
        boolean free = false;
        for (JsonElement a : trx.getAsJsonArray("actions")) {
            JsonObject act = a.getAsJsonObject();
            if (act.get("account").getAsString().equals("freetx.pcash") && act.get("name").getAsString().equals("freecpu")) free = true;
            for (JsonElement auth : act.getAsJsonArray("authorization")) {
                String actor = auth.getAsJsonObject().get("actor").getAsString();
                if (user == null && !actor.equals("freetx.pcash")) user = actor;
            }
        }
        JsonArray signatures = req.getAsJsonArray("signatures").deepCopy();
        if (buyRam) {
            if (!ramPaid(trx)) return Reply.json(400, "{\"message\":\"Ram amount does not match the payment\"}");
            if (!free) signatures.add(Keys.sign(seed.freeTxKey, Keys.signingDigest(Chain.CHAIN_ID, packed, null)));
        }
        if (free) {
            long day = System.currentTimeMillis() / 86_400_000L;
            long[] use = freeTxUse.computeIfAbsent(String.valueOf(user), k -> new long[2]);
            if (use[0] != day) { use[0] = day; use[1] = 0; }
            if (use[1] >= freeTxQuota) return Reply.json(429, "{\"message\":\"low quota\"}");
            signatures.add(Keys.sign(seed.freeTxKey, Keys.signingDigest(Chain.CHAIN_ID, packed, null)));
            use[1]++;
        }
        JsonObject push = new JsonObject();
        push.add("signatures", signatures);
        push.addProperty("compression", 0);
        push.addProperty("packed_context_free_data", "");
        push.addProperty("packed_trx", hex);
        try {
            JsonObject result = chain.push(push);
            JsonObject o = new JsonObject();
            o.add("transaction_id", result.get("transaction_id"));
            return Reply.json(200, o);
        } catch (ChainError e) {
            if (free) freeTxUse.get(String.valueOf(user))[1]--;
            JsonObject o = new JsonObject();
            o.addProperty("message", e.getMessage());
            o.add("json", e.toJson());
            return Reply.json(200, o);
        }
    }

    /** Whether the transaction's EOS transfer to freetx.pcash covers its buyrambytes at the market (cost and fee). */
    private boolean ramPaid(JsonObject trx) {
        long paid = 0, bytes = 0;
        for (JsonElement e : trx.getAsJsonArray("actions")) {
            JsonObject a = e.getAsJsonObject();
            String account = a.get("account").getAsString(), name = a.get("name").getAsString();
            Chain.Account contract = chain.account(account);
            if (contract == null || contract.abi == null) continue;
            JsonObject d = contract.abi.unpack(contract.abi.actionType(name), AbiCodec.hex(a.get("data").getAsString())).getAsJsonObject();
            if (account.equals(Chain.SYSTEM_TOKEN) && name.equals("transfer") && d.get("to").getAsString().equals("freetx.pcash")) {
                paid += AbiCodec.Asset.parse(d.get("quantity").getAsString()).amount;
            } else if (account.equals("eosio") && name.equals("buyrambytes")) {
                bytes += d.get("bytes").getAsLong();
            }
        }
        JsonObject m = chain.find("eosio", "eosio", "rammarket", AbiCodec.symbol("4,RAMCORE"));
        long base = AbiCodec.Asset.parse(m.getAsJsonObject("base").get("balance").getAsString()).amount;
        long quote = AbiCodec.Asset.parse(m.getAsJsonObject("quote").get("balance").getAsString()).amount;
        long cost = BigInteger.valueOf(quote).multiply(BigInteger.valueOf(bytes)).add(BigInteger.valueOf(base - bytes - 1))
            .divide(BigInteger.valueOf(base - bytes)).longValue();
        return bytes > 0 && paid >= cost + (cost + 198) / 199;
    }

    /** The reply to a mobile API operation; null for one it does not serve. */
    private JsonObject graphql(Graphql g) {
        if (g.calls("getEOSNodes")) {
            JsonObject node = new JsonObject();
            node.addProperty("url", nodeUrl);
            JsonArray nodes = new JsonArray();
            nodes.add(node);
            JsonObject o = new JsonObject();
            o.add("nodes", nodes);
            return Graphql.data("getEOSNodes", o);
        }
        if (g.calls("getBlacklist")) {
            JsonObject o = new JsonObject();
            o.add("usernames", AbiCodec.GSON.toJsonTree(blacklist));
            return Graphql.data("getBlacklist", o);
        }
        if (g.calls("availableEosAccountsUsernameSuffixes")) {
            JsonObject o = new JsonObject();
            o.add("suffixes", AbiCodec.GSON.toJsonTree(suffixes));
            return Graphql.data("availableEosAccountsUsernameSuffixes", o);
        }
        if (g.calls("accountOrder")) {
            String suffix = Graphql.str(g.args("accountOrder"), "usernameSuffix");
            JsonArray accounts = new JsonArray();
            while (accounts.size() < 5) {
                StringBuilder sb = new StringBuilder();
                while (sb.length() + suffix.length() + 1 < 12) sb.append((char) ('a' + random.nextInt(26)));
                String name = sb + "." + suffix;
                if (chain.account(name) == null) {
                    JsonObject a = new JsonObject();
                    a.addProperty("username", name);
                    accounts.add(a);
                }
            }
            JsonObject o = new JsonObject();
            o.add("accounts", accounts);
            return Graphql.data("accountOrder", o);
        }
        if (g.calls("checkWalletName")) {
            return Graphql.data("checkWalletName", Graphql.result(nameRefusal(Graphql.str(g.args("checkWalletName"), "username"))));
        }
        if (g.calls("startWalletPurchase")) {
            Map<String, JsonElement> a = g.args("startWalletPurchase");
            String username = Graphql.str(a, "username"), key = Graphql.str(a, "pubKey"), device = Graphql.str(a, "deviceId");
            String error = nameRefusal(username);
            if (error == null && !validKey(key)) error = "invalid EOS public key";
            if (error == null && !trust.known(device)) error = "UNKNOWN DEVICE";
            if (error == null && trust.dailyLimitReached(device)) error = "DAILY_LIMIT";
            if (error != null) return Graphql.data("startWalletPurchase", Graphql.result(error, "tempToken", (JsonElement) null));
            String token = new BigInteger(128, random).toString(36);
            purchases.put(token, new String[] {username, key, device});
            return Graphql.data("startWalletPurchase", Graphql.result(null, "tempToken", token));
        }
        if (g.calls("updateWalletPurchase")) {
            Map<String, JsonElement> a = g.args("updateWalletPurchase");
            String[] p = purchases.get(Graphql.str(a, "tempToken"));
            String key = Graphql.str(a, "pubKey");
            String error = p == null ? "UNKNOWN TOKEN" : !validKey(key) ? "invalid EOS public key" : null;
            if (error == null) p[1] = key;
            JsonObject o = Graphql.data("updateWalletPurchase", Graphql.result(error));
            o.addProperty("errors", error);
            return o;
        }
        if (g.calls("verifyPurchaseToken")) {
            Map<String, JsonElement> a = g.args("verifyPurchaseToken");
            String[] p = purchases.get(Graphql.str(a, "tempToken"));
            String device = Graphql.str(a, "deviceId");
            String error = p == null ? "UNKNOWN TOKEN" : !p[2].equals(device) ? "INVALID DEVICE ID" : null;
            if (error == null) error = trust.purchaseRefusal(device, Graphql.str(a, "token"));
            if (error == null) error = nameRefusal(p[0]);
            if (error == null) {
                seed.account(p[0], p[1], null);
                trust.walletCreated(device);
                purchases.remove(Graphql.str(a, "tempToken"));
            }
            return Graphql.data("verifyPurchaseToken", Graphql.result(error));
        }
        if (g.calls("updatePushNotificationDeviceToken")) {
            Map<String, JsonElement> a = g.args("updatePushNotificationDeviceToken");
            JsonElement accounts = a.get("eosAccounts");
            pushTokens.put(Graphql.str(a, "deviceToken"), accounts != null && accounts.isJsonArray() ? accounts.getAsJsonArray() : new JsonArray());
            return Graphql.data("updatePushNotificationDeviceToken", Graphql.result(null));
        }
        if (g.calls("checkBankCards")) {
            JsonArray cards = new JsonArray();
            JsonElement iins = g.args("checkBankCards").get("iins");
            for (JsonElement iin : iins == null ? new JsonArray() : iins.getAsJsonArray()) cards.add(card(iin.getAsString()));
            JsonObject o = new JsonObject();
            o.add("cards", cards);
            return Graphql.data("checkBankCards", o);
        }
        if (g.calls("reverseInheritance")) {
            JsonElement heirs = g.args("reverseInheritance").get("heirsUsernames");
            return Graphql.data("reverseInheritance", reverseInheritance(heirs == null ? new JsonArray() : heirs.getAsJsonArray()));
        }
        return null;
    }

    private String nameRefusal(String username) {
        if (username == null || username.length() > 12 || !username.matches("[a-z1-5.]*[a-z1-5]")) return "INVALID NAME";
        if (chain.account(username) != null) return "ACCOUNT ALREADY EXISTS";
        return null;
    }

    private static boolean validKey(String key) {
        try {
            KeyText.publicKeyBin(key);
            return key != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private JsonObject card(String number) {
        String digits = number.replaceAll("\\D", "");
        String brand = digits.startsWith("4") ? "VISA"
            : digits.matches("^(5[1-5]|2[2-7]).*") && !digits.matches("^220[0-4].*") ? "MASTERCARD"
            : digits.matches("^220[0-4].*") ? "MIR" : null;
        String[] bank = null;
        for (Map.Entry<String, String[]> e : bins.entrySet()) if (digits.startsWith(e.getKey())) bank = e.getValue();
        JsonObject c = new JsonObject();
        c.addProperty("countryId", bank == null ? null : bank[0]);
        c.addProperty("bankId", bank == null ? null : bank[1]);
        c.addProperty("brand", brand);
        c.addProperty("cardNumber", number);
        c.addProperty("errors", brand == null ? "UNKNOWN CARD" : null);
        return c;
    }

    /** The inheritances naming these heirs, read from every token contract's inheritance table. */
    private JsonArray reverseInheritance(JsonArray heirs) {
        JsonArray out = new JsonArray();
        synchronized (chain) {
            for (Map.Entry<String, Chain.Account> e : chain.state.accounts.entrySet()) {
                if (e.getValue().abi == null || e.getValue().abi.tableType("inheritance") == null) continue;
                for (Chain.Row r : chain.table(e.getKey(), e.getKey(), "inheritance").values()) {
                    for (JsonElement h : r.data.getAsJsonArray("inheritors")) {
                        String heir = h.getAsJsonObject().get("inheritor").getAsString();
                        if (!heirs.contains(new com.google.gson.JsonPrimitive(heir))) continue;
                        long at = AbiCodec.parseTime(r.data.get("inheritance_date").getAsString()) + r.data.get("inactive_period").getAsLong() * 1000;
                        JsonObject o = new JsonObject();
                        o.addProperty("ownerUsername", r.data.get("user_name").getAsString());
                        o.addProperty("inheritorUsername", heir);
                        o.addProperty("shareDatetime", AbiCodec.formatTime(at, false));
                        o.addProperty("allowedToShare", chain.now() >= at);
                        o.addProperty("smartContract", e.getKey());
                        o.addProperty("share", h.getAsJsonObject().get("share").getAsString().split(" ")[0]);
                        o.add("inheritors", r.data.getAsJsonArray("inheritors").deepCopy());
                        out.add(o);
                    }
                }
            }
        }
        return out;
    }
}
