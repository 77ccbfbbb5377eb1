// Local chain stub: the state of a small EOSIO chain (blocks moving with the clock, accounts with keys and
// resources, contract tables, ABIs, action traces) and push_transaction with the checks nodeos makes:
// expiration, TAPOS, duplicates, SIG_K1 signatures against the declared actor@permission, RAM/CPU/NET.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import online.landanor.stubs.abieos.AbiCodec;
import online.landanor.stubs.abieos.KeyText;

public final class Chain {
    public static final String CHAIN_ID = "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906";
    public static final String SYSTEM_TOKEN = "eosio.token";
    static final int ROW_RAM = 240;
    static final int ACCOUNT_RAM = 2996;

    private final long genesis = System.currentTimeMillis() / 500 * 500 - 600_000;
    private long clockOffset;
    State state = new State();
    final List<JsonObject> traces = new ArrayList<>();
    private final Map<String, Long> recentTrx = new HashMap<>();
    private long globalSequence;
    final Contracts contracts = new Contracts(this);
    private final List<java.util.function.Consumer<JsonObject>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Calls the listener with every action trace of each transaction applied from now on. */
    public void onTrace(java.util.function.Consumer<JsonObject> listener) { listeners.add(listener); }

    static final class Perm {
        String parent;
        long threshold;
        List<String[]> keys = new ArrayList<>();
        List<String[]> accounts = new ArrayList<>();

        Perm copy() {
            Perm p = new Perm();
            p.parent = parent;
            p.threshold = threshold;
            p.keys = new ArrayList<>(keys);
            p.accounts = new ArrayList<>(accounts);
            return p;
        }
    }

    static final class Account {
        String name;
        long created;
        Map<String, Perm> perms = new LinkedHashMap<>();
        long ramQuota;
        long ramUsage;
        double cpuUsed;
        double netUsed;
        long usageTime;
        String kind;
        AbiCodec abi;
        byte[] abiBin;

        Account copy() {
            Account a = new Account();
            a.name = name;
            a.created = created;
            perms.forEach((k, v) -> a.perms.put(k, v.copy()));
            a.ramQuota = ramQuota;
            a.ramUsage = ramUsage;
            a.cpuUsed = cpuUsed;
            a.netUsed = netUsed;
            a.usageTime = usageTime;
            a.kind = kind;
            a.abi = abi;
            a.abiBin = abiBin;
            return a;
        }

        boolean unlimited() { return name.equals("eosio") || name.startsWith("eosio."); }
    }

    static final class Row {
        final JsonObject data;
        final String payer;

        Row(JsonObject data, String payer) {
            this.data = data;
            this.payer = payer;
        }
    }

    static final class State {
        Map<String, Account> accounts = new TreeMap<>();
        Map<String, TreeMap<Long, Row>> tables = new HashMap<>();
        Map<String, JsonArray> pending = new HashMap<>();

        State copy() {
            State s = new State();
            accounts.forEach((k, v) -> s.accounts.put(k, v.copy()));
            tables.forEach((k, v) -> {
                TreeMap<Long, Row> t = new TreeMap<>(Long::compareUnsigned);
                v.forEach((key, row) -> t.put(key, new Row(row.data.deepCopy(), row.payer)));
                s.tables.put(k, t);
            });
            pending.forEach((k, v) -> s.pending.put(k, v.deepCopy()));
            return s;
        }
    }

    // ---------------------------------------------------------------- clock and blocks

    public synchronized long now() { return System.currentTimeMillis() + clockOffset; }

    /** Moves the chain clock forward (for refunds, inheritance periods and expirations). */
    public synchronized void advance(long millis) { clockOffset += millis; }

    public synchronized long headNum() { return 1 + (now() - genesis) / 500; }

    public long blockTime(long num) { return genesis + (num - 1) * 500; }

    /**
     * As in nodeos, the id begins with the block number in big-endian order, which blockNumOf
     * reads back. The rest is a hash of the text "block N" rather than of a signed block header,
     * so a given number gets the same id on every run.
     */
    public byte[] blockId(long num) {
        byte[] id = Keys.sha256(("block " + num).getBytes());
        id[0] = (byte) (num >>> 24);
        id[1] = (byte) (num >>> 16);
        id[2] = (byte) (num >>> 8);
        id[3] = (byte) num;
        return id;
    }

    public long refBlockPrefix(long num) {
        return ByteBuffer.wrap(blockId(num), 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
    }

    public static String time(long millis) { return AbiCodec.formatTime(millis, true); }

    public synchronized JsonObject info() {
        long head = headNum();
        JsonObject o = new JsonObject();
        o.addProperty("server_version", "stub");
        o.addProperty("chain_id", CHAIN_ID);
        o.addProperty("head_block_num", head);
        // The last irreversible block trails the head by only one block here. In nodeos it lags as
        // far behind as producer confirmations require.
        o.addProperty("last_irreversible_block_num", Math.max(1, head - 1));
        o.addProperty("last_irreversible_block_id", hexLower(blockId(Math.max(1, head - 1))));
        o.addProperty("head_block_id", hexLower(blockId(head)));
        o.addProperty("head_block_time", time(blockTime(head)));
        o.addProperty("head_block_producer", "eosio");
        // These limits are fixed numbers here. nodeos derives them from the chain's configuration.
        o.addProperty("virtual_block_cpu_limit", 200000000);
        o.addProperty("virtual_block_net_limit", 1048576000);
        o.addProperty("block_cpu_limit", 200000);
        o.addProperty("block_net_limit", 1048576);
        o.addProperty("server_version_string", "v2.0.13-stub");
        o.addProperty("fork_db_head_block_num", head);
        o.addProperty("fork_db_head_block_id", hexLower(blockId(head)));
        return o;
    }

    public synchronized JsonObject block(long num) {
        if (num < 1 || num > headNum()) {
            throw new ChainError(3100002, "unknown_block_exception", "Unknown block",
                "Could not find block: " + num);
        }
        JsonObject o = new JsonObject();
        o.addProperty("timestamp", time(blockTime(num)));
        o.addProperty("producer", "eosio");
        o.addProperty("confirmed", 0);
        o.addProperty("previous", hexLower(blockId(Math.max(1, num - 1))));
        // Every block here has zero Merkle roots, a fixed producer signature and an empty
        // transaction list, even blocks in which transactions were applied. nodeos returns the
        // transactions each block includes.
        o.addProperty("transaction_mroot", "0000000000000000000000000000000000000000000000000000000000000000");
        o.addProperty("action_mroot", "0000000000000000000000000000000000000000000000000000000000000000");
        o.addProperty("schedule_version", 0);
        o.addProperty("producer_signature", "SIG_K1_111111111111111111111111111111111111111111111111111111111111111116uk5ne");
        o.add("transactions", new JsonArray());
        o.addProperty("id", hexLower(blockId(num)));
        o.addProperty("block_num", num);
        o.addProperty("ref_block_num", num & 0xffff);
        o.addProperty("ref_block_prefix", refBlockPrefix(num));
        return o;
    }

    public synchronized long blockNumOf(String numOrId) {
        String s = numOrId.trim();
        if (s.length() == 64) return Long.parseLong(s.substring(0, 8), 16);
        return Long.parseLong(s);
    }

    static String hexLower(byte[] b) { return AbiCodec.hex(b).toLowerCase(); }

    // ---------------------------------------------------------------- accounts and ABIs

    public synchronized Account account(String name) { return state.accounts.get(name); }

    /** Creates an account whose owner and active permissions hold the given keys (any accepted text form). */
    public synchronized void createAccount(String name, String ownerKey, String activeKey) {
        if (state.accounts.containsKey(name)) {
            throw new ChainError(3050001, "account_name_exists_exception", "Account name already exists",
                "Cannot create account named " + name + ", as that name is already taken");
        }
        Account a = new Account();
        a.name = name;
        a.created = now();
        a.perms.put("owner", keyPerm("", ownerKey));
        a.perms.put("active", keyPerm("owner", activeKey));
        a.ramUsage = ACCOUNT_RAM;
        a.usageTime = now();
        state.accounts.put(name, a);
    }

    static Perm keyPerm(String parent, String key) {
        Perm p = new Perm();
        p.parent = parent;
        p.threshold = 1;
        if (key != null) p.keys.add(new String[] {canonicalKey(key), "1"});
        return p;
    }

    static String canonicalKey(String key) { return KeyText.publicKeyText(KeyText.publicKeyBin(key)); }

    /** Makes an account a contract of the given kind with the given ABI. */
    public synchronized void setContract(String name, String kind, JsonObject abi) {
        Account a = state.accounts.get(name);
        if (a == null) {
            createAccount(name, null, null);
            a = state.accounts.get(name);
        }
        a.kind = kind;
        a.abi = new AbiCodec(abi);
        a.abiBin = AbiCodec.abiToBin(abi.toString());
    }

    // ---------------------------------------------------------------- tables

    static String tableKey(String code, String scope, String table) { return code + "|" + scope.trim() + "|" + table; }

    public synchronized TreeMap<Long, Row> table(String code, String scope, String table) {
        return state.tables.computeIfAbsent(tableKey(code, scope, table), k -> new TreeMap<>(Long::compareUnsigned));
    }

    public synchronized JsonObject find(String code, String scope, String table, long key) {
        Row r = table(code, scope, table).get(key);
        return r == null ? null : r.data;
    }

    /** Stores a row (by its primary key); a new row is charged to the payer's RAM. */
    public synchronized void put(String code, String scope, String table, JsonObject row, String payer) {
        TreeMap<Long, Row> t = table(code, scope, table);
        long key = Indexes.primary(table, row, t);
        Row old = t.get(key);
        String p = old != null ? old.payer : payer;
        if (old == null && p != null && state.accounts.containsKey(p)) state.accounts.get(p).ramUsage += ROW_RAM;
        t.put(key, new Row(row, p));
    }

    public synchronized void erase(String code, String scope, String table, long key) {
        Row old = table(code, scope, table).remove(key);
        if (old != null && old.payer != null && state.accounts.containsKey(old.payer)) {
            state.accounts.get(old.payer).ramUsage -= ROW_RAM;
        }
    }

    /** Seeding: stores a row as given (settings, packages, volumes, proposals ...), paid by the contract. */
    public synchronized void setRow(String code, String scope, String table, JsonObject row) {
        put(code, scope, table, row, code);
    }

    /** Lists the scopes of a table kept under one code (for Hyperion's get_tokens). */
    synchronized List<String[]> scopesOf(String table, String scope) {
        List<String[]> out = new ArrayList<>();
        for (String k : state.tables.keySet()) {
            String[] p = k.split("\\|", -1);
            if (p[2].equals(table) && p[1].equals(scope)) out.add(p);
        }
        return out;
    }

    // ---------------------------------------------------------------- push_transaction

    public synchronized JsonObject push(JsonObject request) {
        List<String> signatures = new ArrayList<>();
        for (JsonElement s : request.getAsJsonArray("signatures")) signatures.add(s.getAsString());
        byte[] packed = AbiCodec.hex(request.get("packed_trx").getAsString());
        JsonElement cfdEl = request.get("packed_context_free_data");
        byte[] cfd = cfdEl == null || cfdEl.isJsonNull() ? new byte[0] : AbiCodec.hex(cfdEl.getAsString());
        JsonObject trx;
        try {
            trx = AbiCodec.TRANSACTION.unpack("transaction", packed).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ChainError(3040000, "transaction_exception", "Transaction exception", "packed_trx: " + e.getMessage());
        }
        String id = hexLower(Keys.sha256(packed));
        long head = headNum();
        long headTime = blockTime(head);
        long expiration = AbiCodec.parseTime(trx.get("expiration").getAsString());
        if (expiration <= headTime) {
            throw new ChainError(3040005, "expired_tx_exception", "Expired Transaction",
                "expired transaction " + id + ", expiration " + trx.get("expiration").getAsString()
                    + ", block time " + time(headTime));
        }
        if (expiration > headTime + 3_600_000) {
            throw new ChainError(3040006, "tx_exp_too_far_exception", "Transaction Expiration Too Far",
                "Transaction expiration is too far in the future relative to the reference time of "
                    + time(headTime) + ", expiration is " + trx.get("expiration").getAsString());
        }
        long refNum = trx.get("ref_block_num").getAsLong();
        long refPrefix = trx.get("ref_block_prefix").getAsLong();
        long block = head - ((head - refNum) & 0xffff);
        if (block < 1 || refBlockPrefix(block) != refPrefix) {
            throw new ChainError(3040007, "invalid_ref_block_exception", "Invalid Reference Block",
                "Transaction's reference block did not match. Is this transaction from a different fork?");
        }
        recentTrx.values().removeIf(exp -> exp <= headTime);
        if (recentTrx.containsKey(id)) {
            throw new ChainError(3040008, "tx_duplicate", "Duplicate transaction", "duplicate transaction " + id);
        }
        byte[] digest = Keys.signingDigest(CHAIN_ID, packed, cfd);
        Set<String> keys = new HashSet<>();
        for (String s : signatures) {
            String k = null;
            try {
                k = Keys.recover(s, digest);
            } catch (RuntimeException ignored) {
                // an unreadable signature proves no key
            }
            if (k == null) throw new ChainError(3010003, "signature_type_exception", "Invalid signature", "invalid signature " + s);
            if (!keys.add(k)) throw new ChainError(3090002, "tx_duplicate_sig", "Duplicate signature is included", "duplicate signature for key " + k);
        }
        List<JsonObject> actions = new ArrayList<>();
        for (JsonElement e : trx.getAsJsonArray("actions")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            for (JsonElement auth : a.getAsJsonArray("authorization")) {
                String actor = auth.getAsJsonObject().get("actor").getAsString();
                String perm = auth.getAsJsonObject().get("permission").getAsString();
                // Only the keys and account weights of the named permission and its parents count
                // here. Unlike nodeos, there is no check of linked permissions for the action, no
                // waits, and no refusal of a signature whose key satisfies nothing.
                if (!satisfied(actor, perm, keys, 0)) {
                    throw new ChainError(3090003, "unsatisfied_authorization",
                        "Provided keys, permissions, and delays do not satisfy declared authorizations",
                        "transaction declares authority '{\"actor\":\"" + actor + "\",\"permission\":\"" + perm
                            + "\"}', but does not have signatures for it.");
                }
            }
            Account contract = state.accounts.get(a.get("account").getAsString());
            if (contract == null || contract.abi == null) {
                throw new ChainError(3050000, "action_validate_exception", "Transaction action validation failure",
                    "No contract deployed on account " + a.get("account").getAsString());
            }
            try {
                String type = contract.abi.actionType(a.get("name").getAsString());
                a.add("data", contract.abi.unpack(type, AbiCodec.hex(a.get("data").getAsString())));
            } catch (RuntimeException ex) {
                throw ChainError.assertion("unable to unpack action data: " + ex.getMessage());
            }
            actions.add(a);
        }
        if (actions.isEmpty()) throw new ChainError(3040000, "transaction_exception", "Transaction exception", "transaction must have at least one authorization");
        return apply(id, actions, packed.length + 8L * signatures.size(), expiration);
    }

    boolean satisfied(String actor, String permission, Set<String> keys, int depth) {
        Account a = state.accounts.get(actor);
        if (a == null || depth > 4) return false;
        String p = permission;
        while (p != null && !p.isEmpty()) {
            Perm perm = a.perms.get(p);
            if (perm == null) return false;
            long weight = 0;
            for (String[] k : perm.keys) if (keys.contains(k[0])) weight += Long.parseLong(k[1]);
            for (String[] acc : perm.accounts) if (satisfied(acc[0], acc[1], keys, depth + 1)) weight += Long.parseLong(acc[2]);
            if (perm.threshold > 0 && weight >= perm.threshold) return true;
            p = perm.parent;
        }
        return false;
    }

    /** Runs actions as one transaction without signatures: the seeding's way in (genesis-style actions). */
    public synchronized JsonObject act(String contract, String name, String actor, JsonObject data) {
        return transact(action(contract, name, actor, data));
    }

    public synchronized JsonObject transact(JsonObject... actions) {
        String id = hexLower(Keys.sha256(("seed " + (globalSequence + 1) + " " + List.of(actions)).getBytes()));
        return apply(id, List.of(actions), 0, 0);
    }

    static JsonObject action(String contract, String name, String actor, JsonObject data) {
        JsonObject auth = new JsonObject();
        auth.addProperty("actor", actor);
        auth.addProperty("permission", "active");
        JsonArray auths = new JsonArray();
        auths.add(auth);
        JsonObject a = new JsonObject();
        a.addProperty("account", contract);
        a.addProperty("name", name);
        a.add("authorization", auths);
        a.add("data", data);
        return a;
    }

    final class Ctx {
        final String trxId;
        final long blockNum;
        final String time;
        int ordinal;
        final List<JsonObject> traces = new ArrayList<>();

        Ctx(String trxId, long blockNum) {
            this.trxId = trxId;
            this.blockNum = blockNum;
            this.time = Chain.time(blockTime(blockNum));
        }
    }

    private JsonObject apply(String id, List<JsonObject> actions, long netBytes, long expiration) {
        State backup = state.copy();
        long seqBackup = globalSequence;
        Ctx ctx = new Ctx(id, headNum() + 1);
        // CPU is a fixed charge rather than measured execution time as in nodeos: 100 us plus 50
        // us per top-level action. A two-action transaction therefore bills 200 us, whatever its
        // inline actions do.
        long cpu = 100 + 50L * actions.size();
        try {
            for (JsonObject a : actions) run(a, 0, ctx);
            if (netBytes > 0) bill(actions.get(0), cpu, netBytes);
            for (Account a : state.accounts.values()) {
                // Accounts with a contract set skip the RAM check here. nodeos checks a contract
                // account's RAM like any other account's.
                if (!a.unlimited() && a.kind == null && a.ramUsage > a.ramQuota) {
                    throw new ChainError(3080001, "ram_usage_exceeded", "Account using more than allotted RAM usage",
                        "account " + a.name + " has insufficient ram; needs " + a.ramUsage + " bytes has " + a.ramQuota + " bytes");
                }
            }
        } catch (RuntimeException e) {
            state = backup;
            globalSequence = seqBackup;
            if (e instanceof ChainError) throw e;
            throw ChainError.assertion(String.valueOf(e.getMessage()));
        }
        if (expiration > 0) recentTrx.put(id, expiration);
        traces.addAll(ctx.traces);
        for (JsonObject t : ctx.traces) for (java.util.function.Consumer<JsonObject> l : listeners) l.accept(t);
        JsonArray actionTraces = new JsonArray();
        for (JsonObject t : ctx.traces) {
            JsonObject at = new JsonObject();
            at.addProperty("action_ordinal", t.get("action_ordinal").getAsInt());
            at.addProperty("creator_action_ordinal", t.get("creator_action_ordinal").getAsInt());
            at.addProperty("receiver", t.getAsJsonObject("act").get("account").getAsString());
            at.add("act", t.get("act"));
            at.addProperty("trx_id", id);
            at.addProperty("block_num", ctx.blockNum);
            at.addProperty("block_time", ctx.time);
            actionTraces.add(at);
        }
        JsonObject receipt = new JsonObject();
        receipt.addProperty("status", "executed");
        receipt.addProperty("cpu_usage_us", cpu);
        receipt.addProperty("net_usage_words", (netBytes + 7) / 8);
        JsonObject processed = new JsonObject();
        processed.addProperty("id", id);
        processed.addProperty("block_num", ctx.blockNum);
        processed.addProperty("block_time", ctx.time);
        processed.add("receipt", receipt);
        processed.addProperty("elapsed", cpu);
        processed.addProperty("net_usage", netBytes);
        processed.addProperty("scheduled", false);
        processed.add("action_traces", actionTraces);
        processed.add("except", null);
        JsonObject out = new JsonObject();
        out.addProperty("transaction_id", id);
        out.add("processed", processed);
        return out;
    }

    void run(JsonObject act, int creator, Ctx ctx) {
        JsonObject trace = new JsonObject();
        int ordinal = ++ctx.ordinal;
        String receiver = act.get("account").getAsString();
        trace.addProperty("@timestamp", ctx.time);
        trace.addProperty("timestamp", ctx.time);
        trace.addProperty("block_num", ctx.blockNum);
        trace.addProperty("trx_id", ctx.trxId);
        trace.add("act", act);
        JsonArray notified = new JsonArray();
        notified.add(receiver);
        trace.add("notified", notified);
        trace.addProperty("global_sequence", ++globalSequence);
        trace.addProperty("producer", "eosio");
        trace.addProperty("action_ordinal", ordinal);
        trace.addProperty("creator_action_ordinal", creator);
        ctx.traces.add(trace);
        List<JsonObject> inline = new ArrayList<>();
        contracts.apply(new Contracts.Act(act, ctx, notified, inline));
        for (JsonObject a : inline) run(a, ordinal, ctx);
    }

    private void bill(JsonObject first, long cpuUs, long netBytes) {
        String payer = first.getAsJsonArray("authorization").get(0).getAsJsonObject().get("actor").getAsString();
        Account a = state.accounts.get(payer);
        if (a == null || a.unlimited()) return;
        long[] limits = limits(a);
        decay(a);
        if (a.cpuUsed + cpuUs > limits[0]) {
            throw new ChainError(3080004, "tx_cpu_usage_exceeded", "Transaction exceeded the current CPU usage limit imposed on the transaction",
                "billed CPU time (" + cpuUs + " us) is greater than the maximum billable CPU time for the transaction ("
                    + Math.max(0, limits[0] - (long) a.cpuUsed) + " us)");
        }
        if (a.netUsed + netBytes > limits[1]) {
            throw new ChainError(3080002, "tx_net_usage_exceeded", "Transaction exceeded the current network usage limit imposed on the transaction",
                "transaction net usage is too high: " + netBytes + " > " + Math.max(0, limits[1] - (long) a.netUsed));
        }
        a.cpuUsed += cpuUs;
        a.netUsed += netBytes;
    }

    private void decay(Account a) {
        long t = now();
        // Usage fades linearly to nothing over 24 hours, so after 12 hours half of it remains.
        // nodeos keeps a moving average over its 24-hour window instead.
        double keep = Math.max(0, 1 - (t - a.usageTime) / 86_400_000.0);
        a.cpuUsed *= keep;
        a.netUsed *= keep;
        a.usageTime = t;
    }

    /** CPU (us) and NET (bytes) allowances from the account's stake: 0.0001 EOS of stake gives 0.1 us and 1 byte. */
    long[] limits(Account a) {
        // nodeos shares the chain's virtual CPU and NET capacity across all staked weight, so an
        // allowance shifts with everyone's stake. Here it depends on the account's own stake
        // alone: a cpu_weight of 1.0000 EOS (amount 10000) gives 1000 us.
        JsonObject res = find("eosio", a.name, "userres", AbiCodec.nameToLong(a.name));
        long cpu = res == null ? 0 : AbiCodec.Asset.parse(res.get("cpu_weight").getAsString()).amount / 10;
        long net = res == null ? 0 : AbiCodec.Asset.parse(res.get("net_weight").getAsString()).amount;
        return new long[] {cpu, net};
    }

    // ---------------------------------------------------------------- reads

    public synchronized JsonObject getAccount(String name) {
        Account a = state.accounts.get(name);
        if (a == null) {
            throw new ChainError(0, "exception", "unspecified", "unknown key (eosio::chain::name): " + name);
        }
        decay(a);
        long[] lim = limits(a);
        JsonObject o = new JsonObject();
        o.addProperty("account_name", name);
        o.addProperty("head_block_num", headNum());
        o.addProperty("head_block_time", time(blockTime(headNum())));
        o.addProperty("privileged", a.unlimited());
        // last_code_update is the epoch for every account, and voter_info and rex_info below are
        // always null, whatever the account has done. nodeos fills these from chain state.
        o.addProperty("last_code_update", "1970-01-01T00:00:00.000");
        o.addProperty("created", time(a.created));
        JsonObject core = find(SYSTEM_TOKEN, name, "accounts", AbiCodec.symbolCode("EOS"));
        if (core != null) o.add("core_liquid_balance", core.get("balance"));
        o.addProperty("ram_quota", a.unlimited() ? -1 : a.ramQuota);
        JsonObject res = find("eosio", name, "userres", AbiCodec.nameToLong(name));
        o.addProperty("net_weight", res == null ? 0 : AbiCodec.Asset.parse(res.get("net_weight").getAsString()).amount);
        o.addProperty("cpu_weight", res == null ? 0 : AbiCodec.Asset.parse(res.get("cpu_weight").getAsString()).amount);
        o.add("net_limit", limit((long) a.netUsed, lim[1]));
        o.add("cpu_limit", limit((long) a.cpuUsed, lim[0]));
        o.addProperty("ram_usage", a.ramUsage);
        JsonArray perms = new JsonArray();
        for (Map.Entry<String, Perm> e : a.perms.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("perm_name", e.getKey());
            p.addProperty("parent", e.getValue().parent);
            JsonObject auth = new JsonObject();
            auth.addProperty("threshold", e.getValue().threshold);
            JsonArray ks = new JsonArray();
            for (String[] k : e.getValue().keys) {
                JsonObject kw = new JsonObject();
                kw.addProperty("key", KeyText.toLegacy(k[0]));
                kw.addProperty("weight", Long.parseLong(k[1]));
                ks.add(kw);
            }
            auth.add("keys", ks);
            JsonArray accs = new JsonArray();
            for (String[] acc : e.getValue().accounts) {
                JsonObject pl = new JsonObject();
                pl.addProperty("actor", acc[0]);
                pl.addProperty("permission", acc[1]);
                JsonObject aw = new JsonObject();
                aw.add("permission", pl);
                aw.addProperty("weight", Long.parseLong(acc[2]));
                accs.add(aw);
            }
            auth.add("accounts", accs);
            auth.add("waits", new JsonArray());
            p.add("required_auth", auth);
            perms.add(p);
        }
        o.add("permissions", perms);
        if (res != null) {
            JsonObject total = res.deepCopy();
            total.addProperty("ram_bytes", a.ramQuota);
            o.add("total_resources", total);
        } else {
            o.add("total_resources", null);
        }
        o.add("self_delegated_bandwidth", find("eosio", name, "delband", AbiCodec.nameToLong(name)));
        o.add("refund_request", find("eosio", name, "refunds", AbiCodec.nameToLong(name)));
        o.add("voter_info", null);
        o.add("rex_info", null);
        return o;
    }

    private static JsonObject limit(long used, long max) {
        JsonObject l = new JsonObject();
        l.addProperty("used", used);
        l.addProperty("available", Math.max(0, max - used));
        l.addProperty("max", max);
        return l;
    }

    /** Accounts holding a key (any text form) in any permission. */
    public synchronized List<String> keyAccounts(String key) {
        String k = canonicalKey(key);
        List<String> out = new ArrayList<>();
        for (Account a : state.accounts.values()) {
            boolean holds = false;
            for (Perm p : a.perms.values()) for (String[] kw : p.keys) if (kw[0].equals(k)) holds = true;
            if (holds) out.add(a.name);
        }
        return out;
    }

    /** Required keys: the available keys that satisfy every declared authorization of the transaction. */
    public synchronized List<String> requiredKeys(JsonObject transaction, List<String> available) {
        Map<String, String> canon = new LinkedHashMap<>();
        for (String k : available) canon.put(canonicalKey(k), k);
        Set<String> needed = new HashSet<>();
        for (JsonElement e : transaction.getAsJsonArray("actions")) {
            for (JsonElement auth : e.getAsJsonObject().getAsJsonArray("authorization")) {
                String actor = auth.getAsJsonObject().get("actor").getAsString();
                String perm = auth.getAsJsonObject().get("permission").getAsString();
                boolean found = false;
                for (String k : canon.keySet()) {
                    // Each authorization is met by the first single key that satisfies it on its
                    // own. A permission whose threshold needs two keys together is therefore
                    // refused here, although nodeos's get_required_keys would return both keys.
                    if (satisfied(actor, perm, Set.of(k), 0)) {
                        needed.add(k);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    throw new ChainError(3090003, "unsatisfied_authorization",
                        "Provided keys, permissions, and delays do not satisfy declared authorizations",
                        "transaction declares authority '{\"actor\":\"" + actor + "\",\"permission\":\"" + perm
                            + "\"}', but does not have signatures for it.");
                }
            }
        }
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : canon.entrySet()) if (needed.contains(e.getKey())) out.add(e.getValue());
        return out;
    }

    /** Hyperion's view of the traces: filtered by notified account, time, global sequence; sorted; limited. */
    public synchronized List<JsonObject> actions(String account, String after, String before, long seqFrom, long seqTo,
                                                 boolean asc, int skip, int limit, int[] total) {
        List<JsonObject> out = new ArrayList<>();
        long afterMs = after == null ? Long.MIN_VALUE : AbiCodec.parseTime(after);
        long beforeMs = before == null ? Long.MAX_VALUE : AbiCodec.parseTime(before);
        for (JsonObject t : traces) {
            if (account != null && !involves(t, account)) continue;
            long ts = AbiCodec.parseTime(t.get("timestamp").getAsString());
            if (ts <= afterMs || ts >= beforeMs) continue;
            long seq = t.get("global_sequence").getAsLong();
            if (seq < seqFrom || seq > seqTo) continue;
            out.add(t);
        }
        if (!asc) java.util.Collections.reverse(out);
        total[0] = out.size();
        int from = Math.min(skip, out.size());
        return new ArrayList<>(out.subList(from, Math.min(out.size(), from + limit)));
    }

    private static boolean involves(JsonObject t, String account) {
        for (JsonElement n : t.getAsJsonArray("notified")) if (n.getAsString().equals(account)) return true;
        for (JsonElement a : t.getAsJsonObject("act").getAsJsonArray("authorization")) {
            if (a.getAsJsonObject().get("actor").getAsString().equals(account)) return true;
        }
        return false;
    }

    static JsonObject parse(String s) { return JsonParser.parseString(s).getAsJsonObject(); }
}
