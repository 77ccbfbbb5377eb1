// Local servers: a lenient reader of the hand-built GraphQL bodies the app sends ({"query": "...", "variables":
// ...}): which operation a body names, the inline arguments of that operation and the variables, plus the reply
// shapes.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Graphql {
    private static final Pattern ARG = Pattern.compile("(\\w+)\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|\\[[^\\]]*\\]|[^,\\s)]+)");
    final String query;
    /** The variables, sent as an object or as a JSON-encoded string; empty when absent. */
    final JsonObject variables;

    Graphql(byte[] body) {
        JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        query = o.get("query").getAsString();
        JsonElement v = o.get("variables");
        if (v != null && v.isJsonPrimitive()) v = JsonParser.parseString(v.getAsString());
        variables = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    /** True when the query calls this operation (its name followed by arguments or a selection). */
    boolean calls(String op) {
        return Pattern.compile("\\b" + op + "\\s*[({]").matcher(query).find();
    }

    /** The inline arguments of an operation: strings unquoted, lists as JSON arrays, enums and numbers as text. */
    Map<String, JsonElement> args(String op) {
        Map<String, JsonElement> out = new HashMap<>();
        Matcher m = Pattern.compile("\\b" + op + "\\s*\\(").matcher(query);
        if (!m.find()) return out;
        int depth = 0, i = m.end() - 1, end = query.length();
        boolean quoted = false;
        for (; i < query.length(); i++) {
            char c = query.charAt(i);
            if (c == '\\') { i++; continue; }
            if (c == '"') quoted = !quoted;
            if (quoted) continue;
            if (c == '(') depth++;
            if (c == ')' && --depth == 0) { end = i; break; }
        }
        Matcher a = ARG.matcher(query.substring(m.end(), end));
        while (a.find()) {
            String v = a.group(2);
            if (v.startsWith("\"")) out.put(a.group(1), new JsonPrimitive(unescape(v.substring(1, v.length() - 1))));
            else if (v.startsWith("[")) out.put(a.group(1), JsonParser.parseString(v).getAsJsonArray());
            else out.put(a.group(1), new JsonPrimitive(v));
        }
        return out;
    }

    static String str(Map<String, JsonElement> args, String k) {
        JsonElement e = args.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) c = s.charAt(++i);
            sb.append(c);
        }
        return sb.toString();
    }

    static JsonObject data(String op, JsonElement value) {
        JsonObject d = new JsonObject();
        d.add(op, value == null ? JsonNull.INSTANCE : value);
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }

    static JsonObject errors(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(e);
        JsonObject o = new JsonObject();
        o.add("data", JsonNull.INSTANCE);
        o.add("errors", list);
        return o;
    }

    /** {field: value, ..., "errors": error} for an operation's result object. */
    static JsonObject result(String error, Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        o.addProperty("errors", error);
        return o;
    }
}
