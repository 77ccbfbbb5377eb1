// Local chain stub: an error in nodeos's shape (code, name, what, details) that the node answers with HTTP 500.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ChainError extends RuntimeException {
    public final int code;
    public final String name;
    public final String what;

    public ChainError(int code, String name, String what, String detail) {
        super(detail);
        this.code = code;
        this.name = name;
        this.what = what;
    }

    public static ChainError assertion(String message) {
        return new ChainError(3050003, "eosio_assert_message_exception", "eosio_assert_message assertion failure",
            "assertion failure with message: " + message);
    }

    public static ChainError missingAuth(String account) {
        return new ChainError(3090004, "missing_auth_exception", "Missing required authority",
            "missing authority of " + account);
    }

    public JsonObject toJson() {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", getMessage());
        // Any error converted by this stub carries an empty file and method and a line_number of 0
        // in its one detail, whereas nodeos fills these from the source location that threw.
        detail.addProperty("file", "");
        detail.addProperty("line_number", 0);
        detail.addProperty("method", "");
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("name", name);
        error.addProperty("what", what);
        error.add("details", details);
        JsonObject o = new JsonObject();
        o.addProperty("code", 500);
        o.addProperty("message", "Internal Service Error");
        o.add("error", error);
        return o;
    }
}
