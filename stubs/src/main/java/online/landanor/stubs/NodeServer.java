// Local chain stub: the node's RPC (/v1/chain/...) and its Hyperion history and state API (/v2/...), answered
// from the Chain's state.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import online.landanor.stubs.abieos.AbiCodec;

/**
 * Serves the chain node's RPC and Hyperion history and state endpoints from the shared Chain,
 * turning each request's POST body into a JSON object, where an empty body becomes an empty object
 * and unparsable text a 400 chain-style error. Trailing slashes are stripped before the path picks
 * an endpoint, and unknown paths give a 404 error object. Table queries key rows by primary or
 * secondary index in unsigned order, filter by bounds, optionally reverse, then cut to the limit.
 * Table reads run while holding the chain's monitor.
 */
public final class NodeServer extends HttpStub {
    private final Chain chain;

    public NodeServer(Chain chain) throws IOException {
        this.chain = chain;
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> q, byte[] body, HttpExchange ex) {
        JsonObject in;
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            in = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            JsonObject err = new ChainError(3200006, "invalid_http_request", "invalid http request",
                "Unable to parse valid input from POST body").toJson();
            err.addProperty("code", 400);
            err.addProperty("message", "Bad Request");
            return Reply.json(400, err);
        }
        switch (path.replaceAll("/+$", "")) {
            case "/v1/chain/get_info": return Reply.json(200, chain.info());
            case "/v1/chain/get_block": return Reply.json(200, chain.block(chain.blockNumOf(in.get("block_num_or_id").getAsString())));
            case "/v1/chain/get_block_info": {
                JsonObject b = chain.block(in.get("block_num").getAsLong());
                b.remove("transactions");
                return Reply.json(200, b);
            }
            case "/v1/chain/get_raw_abi": return Reply.json(200, rawAbi(in.get("account_name").getAsString()));
            case "/v1/chain/get_abi": {
                String name = in.get("account_name").getAsString();
                JsonObject o = new JsonObject();
                o.addProperty("account_name", name);
                Chain.Account a = account(name);
                if (a.abi != null) o.add("abi", a.abi.json());
                return Reply.json(200, o);
            }
            case "/v1/chain/get_required_keys": {
                List<String> available = new ArrayList<>();
                for (JsonElement k : in.getAsJsonArray("available_keys")) available.add(k.getAsString());
                JsonArray keys = new JsonArray();
                for (String k : chain.requiredKeys(in.getAsJsonObject("transaction"), available)) keys.add(k);
                JsonObject o = new JsonObject();
                o.add("required_keys", keys);
                return Reply.json(200, o);
            }
            case "/v1/chain/push_transaction": case "/v1/chain/send_transaction": return Reply.json(202, chain.push(in));
            case "/v1/chain/get_account": return Reply.json(200, chain.getAccount(in.get("account_name").getAsString()));
            case "/v1/chain/get_table_rows": return Reply.json(200, tableRows(in));
            case "/v2/state/get_key_accounts": {
                String key = q.containsKey("public_key") ? q.get("public_key") : str(in, "public_key", "");
                JsonArray names = new JsonArray();
                for (String n : chain.keyAccounts(key)) names.add(n);
                JsonObject o = new JsonObject();
                o.add("account_names", names);
                return Reply.json(200, o);
            }
            case "/v2/state/get_tokens": return Reply.json(200, tokens(q.get("account")));
            case "/v2/history/get_actions": return Reply.json(200, actions(q));
            case "/v2/health": {
                JsonObject o = new JsonObject();
                // Hyperion's health answer also reports its services' status; this stub gives only
                // a fixed version string.
                o.addProperty("version", "stub");
                return Reply.json(200, o);
            }
            default: {
                JsonObject err = new ChainError(0, "exception", "unspecified", "Unknown Endpoint").toJson();
                err.addProperty("code", 404);
                err.addProperty("message", "Not Found");
                return Reply.json(404, err);
            }
        }
    }

    private Chain.Account account(String name) {
        Chain.Account a = chain.account(name);
        if (a == null) throw new ChainError(0, "exception", "unspecified", "unknown key (eosio::chain::name): " + name);
        return a;
    }

    private JsonObject rawAbi(String name) {
        Chain.Account a = account(name);
        JsonObject o = new JsonObject();
        o.addProperty("account_name", name);
        // The code hash is always zeros here, whereas nodeos reports the hash of the account's
        // deployed code.
        o.addProperty("code_hash", "0000000000000000000000000000000000000000000000000000000000000000");
        byte[] abi = a.abiBin == null ? new byte[0] : a.abiBin;
        o.addProperty("abi_hash", Chain.hexLower(Keys.sha256(abi)));
        o.addProperty("abi", Base64.getEncoder().encodeToString(abi));
        return o;
    }

    private static String str(JsonObject o, String k, String def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** A bound as nodeos reads it for an i64/name key: a number, a name, or a symbol code. */
    static Long bound(String text) {
        String s = text == null ? "" : text.trim();
        if (s.isEmpty()) return null;
        if (s.matches("\\d+")) return Long.parseUnsignedLong(s);
        if (s.matches("[A-Z]{1,7}")) return AbiCodec.symbolCode(s);
        return AbiCodec.nameToLong(s);
    }

    private JsonObject tableRows(JsonObject in) {
        String code = str(in, "code", ""), scope = str(in, "scope", ""), table = str(in, "table", "");
        Chain.Account contract = account(code);
        if (contract.abi == null || contract.abi.tableType(table) == null) {
            throw new ChainError(3060003, "contract_table_query_exception", "Contract Table Query Exception",
                "Table " + table + " is not specified in the ABI");
        }
        boolean json = Boolean.parseBoolean(str(in, "json", "false"));
        boolean reverse = Boolean.parseBoolean(str(in, "reverse", "false"));
        boolean showPayer = Boolean.parseBoolean(str(in, "show_payer", "false"));
        int limit = (int) Double.parseDouble(str(in, "limit", "10"));
        String pos = str(in, "index_position", "1");
        int index = switch (pos) {
            case "", "primary", "1" -> 1;
            case "secondary", "2" -> 2;
            case "tertiary", "3" -> 3;
            default -> Integer.parseInt(pos);
        };
        Long lower = bound(str(in, "lower_bound", "")), upper = bound(str(in, "upper_bound", ""));
        TreeMap<Long, List<Chain.Row>> ordered = new TreeMap<>(Long::compareUnsigned);
        synchronized (chain) {
            for (Map.Entry<Long, Chain.Row> e : chain.table(code, scope, table).entrySet()) {
                long key = index == 1 ? e.getKey() : Indexes.secondary(table, index, e.getValue().data);
                ordered.computeIfAbsent(key, k -> new ArrayList<>()).add(e.getValue());
            }
        }
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<Long, List<Chain.Row>> e : ordered.entrySet()) {
            if (lower != null && Long.compareUnsigned(e.getKey(), lower) < 0) continue;
            if (upper != null && Long.compareUnsigned(e.getKey(), upper) > 0) continue;
            for (Chain.Row r : e.getValue()) rows.add(new Object[] {e.getKey(), r});
        }
        if (reverse) java.util.Collections.reverse(rows);
        JsonArray out = new JsonArray();
        String type = contract.abi.tableType(table);
        for (int i = 0; i < Math.min(limit, rows.size()); i++) {
            Chain.Row r = (Chain.Row) rows.get(i)[1];
            JsonElement data = json ? r.data.deepCopy() : new com.google.gson.JsonPrimitive(AbiCodec.hex(contract.abi.pack(type, r.data)));
            if (showPayer) {
                JsonObject wrap = new JsonObject();
                wrap.add("data", data);
                wrap.addProperty("payer", r.payer);
                out.add(wrap);
            } else {
                out.add(data);
            }
        }
        JsonObject o = new JsonObject();
        o.add("rows", out);
        o.addProperty("more", rows.size() > limit);
        o.addProperty("next_key", rows.size() > limit ? Long.toUnsignedString((Long) rows.get(limit)[0]) : "");
        return o;
    }

    private JsonObject tokens(String account) {
        JsonArray tokens = new JsonArray();
        synchronized (chain) {
            for (String[] t : chain.scopesOf("accounts", account)) {
                for (Chain.Row r : chain.table(t[0], t[1], t[2]).values()) {
                    AbiCodec.Asset bal = AbiCodec.Asset.parse(r.data.get("balance").getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("symbol", bal.code);
                    o.addProperty("precision", bal.precision);
                    // A JSON number as Hyperion prints it: 200000, 990.5 (no trailing ".0").
                    o.addProperty("amount", new java.math.BigDecimal(java.math.BigDecimal.valueOf(bal.amount, bal.precision).stripTrailingZeros().toPlainString()));
                    o.addProperty("contract", t[0]);
                    tokens.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("account", account);
        o.add("tokens", tokens);
        return o;
    }

    private JsonObject actions(Map<String, String> q) {
        long from = 0, to = Long.MAX_VALUE;
        String range = q.get("global_sequence");
        if (range != null && !range.isEmpty()) {
            String[] p = range.split("-");
            from = Long.parseLong(p[0].trim());
            if (p.length > 1 && !p[1].isBlank()) to = Long.parseLong(p[1].trim());
        }
        String sort = q.getOrDefault("sort", "desc");
        boolean asc = sort.equals("asc") || sort.equals("1");
        int limit = Integer.parseInt(q.getOrDefault("limit", "10"));
        int skip = Integer.parseInt(q.getOrDefault("skip", "0"));
        int[] total = new int[1];
        List<JsonObject> list = chain.actions(q.get("account"), blank(q.get("after")), blank(q.get("before")), from, to, asc, skip, limit, total);
        JsonArray arr = new JsonArray();
        for (JsonObject a : list) arr.add(a.deepCopy());
        JsonObject t = new JsonObject();
        t.addProperty("value", total[0]);
        // The relation is fixed at eq, while Hyperion can report gte when its hit count is capped.
        t.addProperty("relation", "eq");
        JsonObject o = new JsonObject();
        // Query time and cached are fixed values here, whereas Hyperion reports the measured time
        // and whether it served the reply from its cache.
        o.addProperty("query_time_ms", 1);
        o.addProperty("cached", false);
        // The irreversible block is simply the head minus one, not one tracked by finality as on a
        // real node.
        o.addProperty("lib", chain.headNum() - 1);
        o.add("total", t);
        o.add("actions", arr);
        return o;
    }

    private static String blank(String s) { return s == null || s.isBlank() ? null : s; }
}
