package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import online.landanor.stubs.abieos.AbiCodec;

/** The tests' client: HTTP calls, and transactions packed and signed as a wallet does, reading TAPOS and ABIs from the node. */
final class Wallet {
    private final String node;
    int status;

    Wallet(String node) { this.node = node; }

    JsonObject call(String url, String body, Map<String, String> headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(c::setRequestProperty);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        status = c.getResponseCode();
        try (InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    JsonObject call(String url, String body) throws IOException { return call(url, body, Map.of()); }

    /** {"query": query} as the app's hand-built GraphQL bodies are. */
    JsonObject graphql(String url, String query) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        return call(url, body.toString());
    }

    static JsonObject action(String contract, String name, String actor, JsonObject data) {
        return Chain.action(contract, name, actor, data);
    }

    /** The packed transaction of these actions (data as JSON, packed here with the contract's ABI). */
    byte[] pack(JsonObject... actions) throws IOException {
        JsonObject info = call(node + "/v1/chain/get_info", "");
        long head = info.get("head_block_num").getAsLong();
        JsonObject block = call(node + "/v1/chain/get_block", "{\"block_num_or_id\":" + head + "}");
        JsonArray list = new JsonArray();
        for (JsonObject a : actions) {
            JsonObject raw = call(node + "/v1/chain/get_raw_abi", "{\"account_name\":\"" + a.get("account").getAsString() + "\"}");
            AbiCodec abi = AbiCodec.of(AbiCodec.binToAbi(Base64.getDecoder().decode(raw.get("abi").getAsString())));
            JsonObject packed = a.deepCopy();
            packed.addProperty("data", AbiCodec.hex(abi.pack(abi.actionType(a.get("name").getAsString()), a.get("data"))));
            list.add(packed);
        }
        JsonObject trx = new JsonObject();
        trx.addProperty("expiration", AbiCodec.formatTime(AbiCodec.parseTime(info.get("head_block_time").getAsString()) + 60_000, false));
        trx.addProperty("ref_block_num", block.get("block_num").getAsLong() & 0xffff);
        trx.addProperty("ref_block_prefix", block.get("ref_block_prefix").getAsLong());
        trx.addProperty("max_net_usage_words", 0);
        trx.addProperty("max_cpu_usage_ms", 0);
        trx.addProperty("delay_sec", 0);
        trx.add("context_free_actions", new JsonArray());
        trx.add("actions", list);
        trx.add("transaction_extensions", new JsonArray());
        return AbiCodec.TRANSACTION.pack("transaction", trx);
    }

    static String sign(String key, byte[] packed) {
        return Keys.sign(key, Keys.signingDigest(Chain.CHAIN_ID, packed, null));
    }

    JsonObject push(String key, JsonObject... actions) throws IOException {
        return push(key, pack(actions));
    }

    JsonObject push(String key, byte[] packed) throws IOException {
        JsonObject body = new JsonObject();
        JsonArray sigs = new JsonArray();
        sigs.add(sign(key, packed));
        body.add("signatures", sigs);
        body.addProperty("compression", 0);
        body.addProperty("packed_context_free_data", "");
        body.addProperty("packed_trx", AbiCodec.hex(packed));
        return call(node + "/v1/chain/push_transaction", body.toString());
    }

    String balance(String account, String symbol) throws IOException {
        JsonObject tokens = call(node + "/v2/state/get_tokens?account=" + account, null);
        for (var t : tokens.getAsJsonArray("tokens")) {
            if (t.getAsJsonObject().get("symbol").getAsString().equals(symbol)) return t.getAsJsonObject().get("amount").getAsString();
        }
        return "0";
    }
}
