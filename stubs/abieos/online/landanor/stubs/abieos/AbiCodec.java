// Stand-in for the native abieos serializer: a JVM codec that packs JSON to EOSIO binary and unpacks it back
// for the types of a given ABI (structs with bases, aliases, variants, arrays, optionals, binary extensions and
// the built-in types), in abieos's JSON forms. Also holds the ABIs of abi_def and of transactions.
package online.landanor.stubs.abieos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AbiCodec {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final JsonObject abi;
    private final Map<String, String> aliases = new HashMap<>();
    private final Map<String, JsonObject> structs = new HashMap<>();
    private final Map<String, JsonArray> variants = new HashMap<>();
    private final Map<String, String> actions = new HashMap<>();
    private final Map<String, String> tables = new HashMap<>();

    public AbiCodec(JsonObject abi) {
        this.abi = abi;
        for (JsonElement t : arr(abi, "types")) aliases.put(str(t, "new_type_name"), str(t, "type"));
        for (JsonElement s : arr(abi, "structs")) structs.put(str(s, "name"), s.getAsJsonObject());
        for (JsonElement v : arr(abi, "variants")) variants.put(str(v, "name"), v.getAsJsonObject().getAsJsonArray("types"));
        for (JsonElement a : arr(abi, "actions")) actions.put(str(a, "name"), str(a, "type"));
        for (JsonElement t : arr(abi, "tables")) tables.put(str(t, "name"), str(t, "type"));
    }

    public static AbiCodec of(String abiJson) {
        return new AbiCodec(JsonParser.parseString(abiJson).getAsJsonObject());
    }

    public JsonObject json() { return abi; }

    public String actionType(String action) {
        String t = actions.get(action);
        if (t == null) throw new IllegalArgumentException("action " + action + " is not in the ABI");
        return t;
    }

    public String tableType(String table) { return tables.get(table); }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    private static String str(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---------------------------------------------------------------- packing

    public byte[] pack(String type, JsonElement value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, type, value);
        return out.toByteArray();
    }

    public byte[] pack(String type, String json) { return pack(type, JsonParser.parseString(json)); }

    private String resolve(String type) {
        int guard = 0;
        while (aliases.containsKey(type) && guard++ < 32) type = aliases.get(type);
        return type;
    }

    private void write(ByteArrayOutputStream out, String type, JsonElement v) {
        if (type.endsWith("$")) { write(out, type.substring(0, type.length() - 1), v); return; }
        if (type.endsWith("[]")) {
            String inner = type.substring(0, type.length() - 2);
            JsonArray a = v == null || v.isJsonNull() ? new JsonArray() : v.getAsJsonArray();
            varuint(out, a.size());
            for (JsonElement e : a) write(out, inner, e);
            return;
        }
        if (type.endsWith("?")) {
            if (v == null || v.isJsonNull()) { out.write(0); return; }
            out.write(1);
            write(out, type.substring(0, type.length() - 1), v);
            return;
        }
        type = resolve(type);
        JsonArray vt = variants.get(type);
        if (vt != null) {
            JsonArray pair = v.getAsJsonArray();
            String name = pair.get(0).getAsString();
            for (int i = 0; i < vt.size(); i++) {
                if (vt.get(i).getAsString().equals(name)) {
                    varuint(out, i);
                    write(out, name, pair.get(1));
                    return;
                }
            }
            throw new IllegalArgumentException("type " + name + " is not in variant " + type);
        }
        JsonObject st = structs.get(type);
        if (st != null) { writeStruct(out, st, v == null || v.isJsonNull() ? new JsonObject() : v.getAsJsonObject()); return; }
        writeBuiltin(out, type, v);
    }

    private void writeStruct(ByteArrayOutputStream out, JsonObject st, JsonObject v) {
        String base = str(st, "base");
        if (!base.isEmpty()) writeStruct(out, structs.get(resolve(base)), v);
        boolean extensionsOmitted = false;
        for (JsonElement f : arr(st, "fields")) {
            String name = str(f, "name");
            String ftype = str(f, "type");
            if (ftype.endsWith("$") && (extensionsOmitted || !v.has(name))) { extensionsOmitted = true; continue; }
            if (!v.has(name) && !ftype.endsWith("?") && !ftype.endsWith("[]"))
                throw new IllegalArgumentException("expected field " + name);
            write(out, ftype, v.get(name));
        }
    }

    private void writeBuiltin(ByteArrayOutputStream out, String type, JsonElement v) {
        switch (type) {
            case "bool": out.write(v.getAsJsonPrimitive().isNumber() ? (v.getAsInt() != 0 ? 1 : 0) : (Boolean.parseBoolean(v.getAsString()) ? 1 : 0)); return;
            case "int8": case "uint8": le(out, v.getAsLong(), 1); return;
            case "int16": case "uint16": le(out, v.getAsLong(), 2); return;
            case "int32": case "uint32": le(out, v.getAsLong(), 4); return;
            case "int64": le(out, v.getAsLong(), 8); return;
            case "uint64": le(out, new BigInteger(v.getAsString()).longValue(), 8); return;
            case "int128": case "uint128": {
                BigInteger b = new BigInteger(v.getAsString());
                le(out, b.longValue(), 8);
                le(out, b.shiftRight(64).longValue(), 8);
                return;
            }
            case "varuint32": varuint(out, v.getAsLong()); return;
            case "varint32": { int i = v.getAsInt(); varuint(out, ((long) (i << 1) ^ (i >> 31)) & 0xffffffffL); return; }
            case "float32": le(out, Float.floatToIntBits(v.getAsFloat()), 4); return;
            case "float64": le(out, Double.doubleToLongBits(v.getAsDouble()), 8); return;
            case "name": le(out, nameToLong(v.getAsString()), 8); return;
            case "string": { byte[] b = v.getAsString().getBytes(StandardCharsets.UTF_8); varuint(out, b.length); out.writeBytes(b); return; }
            case "bytes": { byte[] b = hex(v.getAsString()); varuint(out, b.length); out.writeBytes(b); return; }
            case "checksum160": case "checksum256": case "checksum512": out.writeBytes(hex(v.getAsString())); return;
            case "time_point_sec": le(out, parseTime(v.getAsString()) / 1000, 4); return;
            case "time_point": le(out, parseTime(v.getAsString()) * 1000, 8); return;
            case "block_timestamp_type": le(out, (parseTime(v.getAsString()) - 946684800000L) / 500, 4); return;
            case "public_key": out.writeBytes(KeyText.publicKeyBin(v.getAsString())); return;
            case "signature": out.writeBytes(KeyText.signatureBin(v.getAsString())); return;
            case "symbol_code": le(out, symbolCode(v.getAsString()), 8); return;
            case "symbol": le(out, symbol(v.getAsString()), 8); return;
            case "asset": { Asset a = Asset.parse(v.getAsString()); le(out, a.amount, 8); le(out, symbol(a.precision + "," + a.code), 8); return; }
            case "extended_asset": {
                JsonObject o = v.getAsJsonObject();
                writeBuiltin(out, "asset", o.get("quantity"));
                writeBuiltin(out, "name", o.get("contract"));
                return;
            }
            default: throw new IllegalArgumentException("unknown type " + type);
        }
    }

    private static void le(ByteArrayOutputStream out, long v, int n) {
        for (int i = 0; i < n; i++) out.write((int) (v >>> (8 * i)));
    }

    private static void varuint(ByteArrayOutputStream out, long v) {
        do {
            int b = (int) (v & 0x7f);
            v >>>= 7;
            out.write(v != 0 ? b | 0x80 : b);
        } while (v != 0);
    }

    // ---------------------------------------------------------------- unpacking

    public JsonElement unpack(String type, byte[] data) {
        Reader r = new Reader(data);
        JsonElement e = read(r, type);
        if (r.pos != data.length) throw new IllegalArgumentException("extra data after " + type);
        return e;
    }

    private static final class Reader {
        final byte[] b;
        int pos;
        Reader(byte[] b) { this.b = b; }
        boolean more() { return pos < b.length; }
        int u8() {
            if (pos >= b.length) throw new IllegalArgumentException("read past end");
            return b[pos++] & 0xff;
        }
        long le(int n) {
            long v = 0;
            for (int i = 0; i < n; i++) v |= ((long) u8()) << (8 * i);
            return v;
        }
        long varuint() {
            long v = 0;
            int shift = 0;
            int c;
            do { c = u8(); v |= ((long) (c & 0x7f)) << shift; shift += 7; } while ((c & 0x80) != 0);
            return v;
        }
        byte[] take(int n) {
            if (n < 0 || pos + n > b.length) throw new IllegalArgumentException("read past end");
            byte[] o = java.util.Arrays.copyOfRange(b, pos, pos + n);
            pos += n;
            return o;
        }
    }

    private JsonElement read(Reader r, String type) {
        if (type.endsWith("$")) return read(r, type.substring(0, type.length() - 1));
        if (type.endsWith("[]")) {
            String inner = type.substring(0, type.length() - 2);
            long n = r.varuint();
            JsonArray a = new JsonArray();
            for (long i = 0; i < n; i++) a.add(read(r, inner));
            return a;
        }
        if (type.endsWith("?")) return r.u8() == 0 ? JsonNull.INSTANCE : read(r, type.substring(0, type.length() - 1));
        type = resolve(type);
        JsonArray vt = variants.get(type);
        if (vt != null) {
            int i = (int) r.varuint();
            if (i >= vt.size()) throw new IllegalArgumentException("invalid variant index for " + type);
            JsonArray pair = new JsonArray();
            pair.add(vt.get(i).getAsString());
            pair.add(read(r, vt.get(i).getAsString()));
            return pair;
        }
        JsonObject st = structs.get(type);
        if (st != null) {
            JsonObject o = new JsonObject();
            readStruct(r, st, o);
            return o;
        }
        return readBuiltin(r, type);
    }

    private void readStruct(Reader r, JsonObject st, JsonObject o) {
        String base = str(st, "base");
        if (!base.isEmpty()) readStruct(r, structs.get(resolve(base)), o);
        for (JsonElement f : arr(st, "fields")) {
            String ftype = str(f, "type");
            if (ftype.endsWith("$") && !r.more()) break;
            o.add(str(f, "name"), read(r, ftype));
        }
    }

    private JsonElement readBuiltin(Reader r, String type) {
        switch (type) {
            case "bool": return new JsonPrimitive(r.u8() != 0);
            case "int8": return new JsonPrimitive((byte) r.le(1));
            case "uint8": return new JsonPrimitive(r.le(1));
            case "int16": return new JsonPrimitive((short) r.le(2));
            case "uint16": return new JsonPrimitive(r.le(2));
            case "int32": return new JsonPrimitive((int) r.le(4));
            case "uint32": return new JsonPrimitive(r.le(4));
            case "int64": return new JsonPrimitive(Long.toString(r.le(8)));
            case "uint64": return new JsonPrimitive(Long.toUnsignedString(r.le(8)));
            case "int128": case "uint128": {
                long lo = r.le(8), hi = r.le(8);
                BigInteger b = new BigInteger(Long.toUnsignedString(hi)).shiftLeft(64).add(new BigInteger(Long.toUnsignedString(lo)));
                if (type.equals("int128") && hi < 0) b = b.subtract(BigInteger.ONE.shiftLeft(128));
                return new JsonPrimitive(b.toString());
            }
            case "varuint32": return new JsonPrimitive(r.varuint());
            case "varint32": { long u = r.varuint(); return new JsonPrimitive((int) ((u >>> 1) ^ -(u & 1))); }
            case "float32": return new JsonPrimitive(Float.intBitsToFloat((int) r.le(4)));
            case "float64": return new JsonPrimitive(Double.longBitsToDouble(r.le(8)));
            case "name": return new JsonPrimitive(longToName(r.le(8)));
            case "string": return new JsonPrimitive(new String(r.take((int) r.varuint()), StandardCharsets.UTF_8));
            case "bytes": return new JsonPrimitive(hex(r.take((int) r.varuint())));
            case "checksum160": return new JsonPrimitive(hex(r.take(20)));
            case "checksum256": return new JsonPrimitive(hex(r.take(32)));
            case "checksum512": return new JsonPrimitive(hex(r.take(64)));
            case "time_point_sec": return new JsonPrimitive(formatTime(r.le(4) * 1000, false));
            case "time_point": return new JsonPrimitive(formatTime(r.le(8) / 1000, true));
            case "block_timestamp_type": return new JsonPrimitive(formatTime(r.le(4) * 500 + 946684800000L, true));
            // Takes a fixed 34 bytes: the key-type byte and a 33-byte key, the size of K1 and R1
            // keys. abieos also reads the longer WebAuthn key form, which has no fixed length.
            case "public_key": return new JsonPrimitive(KeyText.publicKeyText(r.take(34)));
            // Takes a fixed 66 bytes: the type byte and a 65-byte K1 or R1 signature. abieos also
            // reads the longer, variable-length WebAuthn signatures.
            case "signature": return new JsonPrimitive(KeyText.signatureText(r.take(66)));
            case "symbol_code": return new JsonPrimitive(symbolCodeText(r.le(8)));
            case "symbol": { long s = r.le(8); return new JsonPrimitive((s & 0xff) + "," + symbolCodeText(s >>> 8)); }
            case "asset": { long amount = r.le(8); long s = r.le(8); return new JsonPrimitive(new Asset(amount, (int) (s & 0xff), symbolCodeText(s >>> 8)).toString()); }
            case "extended_asset": {
                JsonObject o = new JsonObject();
                o.add("quantity", readBuiltin(r, "asset"));
                o.add("contract", readBuiltin(r, "name"));
                return o;
            }
            default: throw new IllegalArgumentException("unknown type " + type);
        }
    }

    // ---------------------------------------------------------------- built-in formats

    public static long nameToLong(String s) {
        long n = 0;
        int i = 0;
        for (; i < s.length() && i < 12; i++) n |= (nameChar(s.charAt(i)) & 0x1fL) << (64 - 5 * (i + 1));
        if (s.length() > 12) n |= nameChar(s.charAt(12)) & 0x0fL;
        return n;
    }

    private static long nameChar(char c) {
        if (c >= 'a' && c <= 'z') return c - 'a' + 6;
        if (c >= '1' && c <= '5') return c - '1' + 1;
        if (c == '.') return 0;
        throw new IllegalArgumentException("invalid character in name");
    }

    public static String longToName(long v) {
        String map = ".12345abcdefghijklmnopqrstuvwxyz";
        char[] str = new char[13];
        long tmp = v;
        for (int i = 0; i <= 12; i++) {
            str[12 - i] = map.charAt((int) (tmp & (i == 0 ? 0x0f : 0x1f)));
            tmp >>>= (i == 0 ? 4 : 5);
        }
        int end = 13;
        while (end > 0 && str[end - 1] == '.') end--;
        return new String(str, 0, end);
    }

    public static long symbolCode(String code) {
        long v = 0;
        for (int i = 0; i < code.length(); i++) v |= ((long) code.charAt(i)) << (8 * i);
        return v;
    }

    public static String symbolCodeText(long v) {
        StringBuilder sb = new StringBuilder();
        while (v != 0) { sb.append((char) (v & 0xff)); v >>>= 8; }
        return sb.toString();
    }

    public static long symbol(String text) {
        String[] p = text.trim().split(",");
        return (symbolCode(p[1].trim()) << 8) | Integer.parseInt(p[0].trim());
    }

    public static long parseTime(String s) {
        if (s.endsWith("Z")) s = s.substring(0, s.length() - 1);
        return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    private static final DateTimeFormatter SEC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter MS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    public static String formatTime(long millis, boolean withMillis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC).format(withMillis ? MS : SEC);
    }

    public static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    /** An EOSIO asset: amount in the smallest unit, precision and symbol code. */
    public static final class Asset {
        public final long amount;
        public final int precision;
        public final String code;

        public Asset(long amount, int precision, String code) {
            this.amount = amount;
            this.precision = precision;
            this.code = code;
        }

        public static Asset parse(String text) {
            String[] p = text.trim().split("\\s+");
            if (p.length != 2) throw new IllegalArgumentException("asset's amount and symbol should be separated with space");
            int dot = p[0].indexOf('.');
            int precision = dot < 0 ? 0 : p[0].length() - dot - 1;
            return new Asset(new BigDecimal(p[0]).movePointRight(precision).longValueExact(), precision, p[1]);
        }

        public Asset with(long newAmount) { return new Asset(newAmount, precision, code); }

        public String symbol() { return precision + "," + code; }

        @Override
        public String toString() {
            return BigDecimal.valueOf(amount, precision).toPlainString() + " " + code;
        }
    }

    // ---------------------------------------------------------------- built-in ABIs

    /** Writes an ABI as JSON from a compact form: "struct: field type, field type; alias=type; action:struct". */
    public static JsonObject compact(String structs, String actions, String tables, String variants) {
        JsonObject abi = new JsonObject();
        abi.addProperty("version", "eosio::abi/1.1");
        JsonArray types = new JsonArray(), sts = new JsonArray(), acts = new JsonArray(), tbls = new JsonArray(), vars = new JsonArray();
        for (String def : structs.split(";")) {
            def = def.trim();
            if (def.isEmpty()) continue;
            if (def.contains("=") && !def.contains(":")) {
                String[] p = def.split("=");
                JsonObject t = new JsonObject();
                t.addProperty("new_type_name", p[0].trim());
                t.addProperty("type", p[1].trim());
                types.add(t);
                continue;
            }
            String head = def.substring(0, def.indexOf(':')).trim();
            String body = def.substring(def.indexOf(':') + 1).trim();
            JsonObject s = new JsonObject();
            String[] hb = head.split("<");
            s.addProperty("name", hb[0].trim());
            s.addProperty("base", hb.length > 1 ? hb[1].trim() : "");
            JsonArray fields = new JsonArray();
            for (String f : body.split(",")) {
                f = f.trim();
                if (f.isEmpty()) continue;
                String[] nt = f.split("\\s+");
                JsonObject fo = new JsonObject();
                fo.addProperty("name", nt[0]);
                fo.addProperty("type", nt[1]);
                fields.add(fo);
            }
            s.add("fields", fields);
            sts.add(s);
        }
        for (String a : split(actions)) {
            String[] p = a.split(":");
            JsonObject o = new JsonObject();
            o.addProperty("name", p[0].trim());
            o.addProperty("type", p.length > 1 ? p[1].trim() : p[0].trim());
            o.addProperty("ricardian_contract", "");
            acts.add(o);
        }
        for (String t : split(tables)) {
            String[] p = t.split(":");
            JsonObject o = new JsonObject();
            o.addProperty("name", p[0].trim());
            o.addProperty("index_type", "i64");
            o.add("key_names", new JsonArray());
            o.add("key_types", new JsonArray());
            o.addProperty("type", p[1].trim());
            tbls.add(o);
        }
        for (String v : split(variants)) {
            String[] p = v.split(":");
            JsonObject o = new JsonObject();
            o.addProperty("name", p[0].trim());
            JsonArray ts = new JsonArray();
            for (String x : p[1].trim().split("\\s+")) ts.add(x);
            o.add("types", ts);
            vars.add(o);
        }
        abi.add("types", types);
        abi.add("structs", sts);
        abi.add("actions", acts);
        abi.add("tables", tbls);
        abi.add("ricardian_clauses", new JsonArray());
        abi.add("error_messages", new JsonArray());
        abi.add("abi_extensions", new JsonArray());
        abi.add("variants", vars);
        return abi;
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** abi_def: the binary form of an ABI, as get_raw_abi serves it. */
    public static final AbiCodec ABI_DEF = new AbiCodec(compact(
        "type_def: new_type_name string, type string;"
            + "field_def: name string, type string;"
            + "struct_def: name string, base string, fields field_def[];"
            + "action_def: name name, type string, ricardian_contract string;"
            + "table_def: name name, index_type string, key_names string[], key_types string[], type string;"
            + "clause_pair: id string, body string;"
            + "error_message: error_code uint64, error_msg string;"
            + "variant_def: name string, types string[];"
            + "extension: type uint16, data bytes;"
            + "abi_def: version string, types type_def[], structs struct_def[], actions action_def[], tables table_def[],"
            + " ricardian_clauses clause_pair[], error_messages error_message[], abi_extensions extension[], variants variant_def[]$",
        "", "", ""));

    /** The transaction types (transaction, action, packed_transaction, signed_transaction). */
    public static final AbiCodec TRANSACTION = new AbiCodec(compact(
        "permission_level: actor name, permission name;"
            + "action: account name, name name, authorization permission_level[], data bytes;"
            + "extension: type uint16, data bytes;"
            + "transaction_header: expiration time_point_sec, ref_block_num uint16, ref_block_prefix uint32,"
            + " max_net_usage_words varuint32, max_cpu_usage_ms uint8, delay_sec varuint32;"
            + "transaction<transaction_header: context_free_actions action[], actions action[], transaction_extensions extension[];"
            + "signed_transaction<transaction: signatures signature[], context_free_data bytes[];"
            + "packed_transaction: signatures signature[], compression uint8, packed_context_free_data bytes, packed_trx bytes",
        "", "", ""));

    public static byte[] abiToBin(String abiJson) { return ABI_DEF.pack("abi_def", abiJson); }

    public static String binToAbi(byte[] bin) { return GSON.toJson(ABI_DEF.unpack("abi_def", bin)); }
}
