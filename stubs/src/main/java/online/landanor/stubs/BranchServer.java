// Local servers: Branch's link-reading REST call (BranchApi GET v1/url?url=&branch_key=): decodes the link it is
// given — its "action" query parameter and the other query parameters as params — into
// {data: {params: {...}, action}, type}; a missing key or a link without parameters is refused.
package online.landanor.stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URI;
import java.util.Map;

public final class BranchServer extends HttpStub {
    public BranchServer() throws IOException {}

    private static Reply error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return Reply.json(code, o);
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        if (!method.equals("GET") || !path.endsWith("/v1/url")) return error(404, "not found");
        String key = query.get("branch_key"), link = query.get("url");
        if (key == null || key.isBlank()) return error(400, "branch_key is required");
        Map<String, String> params;
        try {
            params = query(URI.create(link).getRawQuery());
        } catch (RuntimeException e) {
            return error(400, "invalid url");
        }
        String action = params.remove("action");
        if (params.isEmpty() && action == null) return error(404, "link has no data");
        JsonObject p = new JsonObject();
        params.forEach(p::addProperty);
        JsonObject data = new JsonObject();
        data.add("params", p);
        data.addProperty("action", action);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("type", 0);
        return Reply.json(200, o);
    }
}
