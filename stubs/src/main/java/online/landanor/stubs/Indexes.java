// Local chain stub: the primary and secondary keys of each contract table, as the contracts index their rows.
package online.landanor.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.TreeMap;
import online.landanor.stubs.abieos.AbiCodec;

final class Indexes {
    private Indexes() {}

    static long primary(String table, JsonObject row, TreeMap<Long, Chain.Row> existing) {
        switch (table) {
            case "accounts": return symbolCode(row.get("balance"));
            case "stat": return symbolCode(row.get("supply"));
            case "delband": return name(row, "to");
            case "userres": case "refunds": return name(row, "owner");
            case "rammarket": return AbiCodec.symbol("4,RAMCORE");
            case "inheritance": return name(row, "user_name");
            case "volumes": return symbolCode(row.getAsJsonObject("volume").get("quantity"));
            default:
                if (row.has("id")) return row.get("id").getAsLong();
                for (java.util.Map.Entry<Long, Chain.Row> e : existing.entrySet()) {
                    if (e.getValue().data.equals(row)) return e.getKey();
                }
                return existing.isEmpty() ? 0 : existing.lastKey() + 1;
        }
    }

    /** Secondary index (2, 3 ...) keys as the app queries them: owners by name. */
    static long secondary(String table, int index, JsonObject row) {
        switch (table) {
            case "limorders": return index == 2 ? name(row, "owner") : row.get("pool_id").getAsLong();
            case "deposits": return index == 3 ? name(row, "owner") : symbolCode(row.get("token_out"));
            case "tokendeps": return name(row, "owner");
            default: throw ChainError.assertion("table " + table + " has no index " + index);
        }
    }

    private static long name(JsonObject row, String field) { return AbiCodec.nameToLong(row.get(field).getAsString()); }

    private static long symbolCode(JsonElement asset) { return AbiCodec.symbolCode(AbiCodec.Asset.parse(asset.getAsString()).code); }
}
