// Local chain stub: contract behaviour computed from the pushed actions — token contracts (transfer, open, close,
// issue, retire, inheritance), eosio resources and accounts, swap.pcash pools, liquidity and limit orders, the
// cash contract's pledges and burns, zr.pcash deposits, flats, senddm and freecpu.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import online.landanor.stubs.abieos.AbiCodec;
import online.landanor.stubs.abieos.AbiCodec.Asset;

final class Contracts {
    static final String SWAP_PAYOUT_MEMO = "swap.pcash: swap token";
    private final Chain chain;

    Contracts(Chain chain) { this.chain = chain; }

    /** One action being applied: its data, declared authorization, notifications and the inline actions it sends. */
    static final class Act {
        final JsonObject act;
        final String account;
        final String name;
        final JsonObject data;
        final Chain.Ctx ctx;
        final JsonArray notified;
        final List<JsonObject> inline;

        Act(JsonObject act, Chain.Ctx ctx, JsonArray notified, List<JsonObject> inline) {
            this.act = act;
            this.account = act.get("account").getAsString();
            this.name = act.get("name").getAsString();
            JsonElement d = act.get("data");
            this.data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
            this.ctx = ctx;
            this.notified = notified;
            this.inline = inline;
        }

        String s(String field) {
            JsonElement e = data.get(field);
            if (e == null || e.isJsonNull()) throw ChainError.assertion("missing field " + field);
            return e.getAsString();
        }

        Asset asset(String field) { return Asset.parse(s(field)); }

        boolean hasAuth(String actor) {
            for (JsonElement a : act.getAsJsonArray("authorization")) {
                if (a.getAsJsonObject().get("actor").getAsString().equals(actor)) return true;
            }
            return false;
        }

        void requireAuth(String actor) { if (!hasAuth(actor)) throw ChainError.missingAuth(actor); }

        String firstActor() {
            return act.getAsJsonArray("authorization").get(0).getAsJsonObject().get("actor").getAsString();
        }

        void send(String contract, String name, String actor, JsonObject data) {
            inline.add(Chain.action(contract, name, actor, data));
        }
    }

    static void check(boolean condition, String message) { if (!condition) throw ChainError.assertion(message); }

    void apply(Act a) {
        Chain.Account contract = chain.state.accounts.get(a.account);
        String kind = contract == null || contract.kind == null ? "" : contract.kind;
        switch (kind) {
            case "eosio": eosio(a); break;
            case "token": case "p2p": token(a); break;
            case "swap": if (!token(a)) swap(a); break;
            case "cash":
                if (!token(a)) cash(a);
                else if (a.name.equals("transfer") && a.s("to").equals(a.account)) burn(a, a.account);
                break;
            case "flats": if (a.name.equals("issue") || !token(a)) flats(a); break;
            case "zr": zeroRisk(a); break;
            case "freecpu": a.requireAuth(a.account); break;
            case "chat":
                a.requireAuth(a.s("from"));
                notify(a, a.s("to"));
                break;
            default: throw ChainError.assertion("no contract on " + a.account);
        }
    }

    private void notify(Act a, String receiver) {
        for (JsonElement n : a.notified) if (n.getAsString().equals(receiver)) return;
        if (!chain.state.accounts.containsKey(receiver)) return;
        a.notified.add(receiver);
        Chain.Account r = chain.state.accounts.get(receiver);
        if (r.kind == null || !a.name.equals("transfer") || !a.s("to").equals(receiver) || a.s("from").equals(receiver)) return;
        switch (r.kind) {
            case "swap": swapTransfer(a, receiver); break;
            case "cash": cashTransfer(a, receiver); break;
            case "zr": zeroRiskTransfer(a, receiver); break;
            default: break;
        }
    }

    // ---------------------------------------------------------------- tokens

    JsonObject stat(String contract, String code) {
        return chain.find(contract, code, "stat", AbiCodec.symbolCode(code));
    }

    long balance(String contract, String owner, String code) {
        JsonObject row = chain.find(contract, owner, "accounts", AbiCodec.symbolCode(code));
        return row == null ? 0 : Asset.parse(row.get("balance").getAsString()).amount;
    }

    void sub(String contract, String owner, Asset q) {
        JsonObject row = chain.find(contract, owner, "accounts", AbiCodec.symbolCode(q.code));
        check(row != null, "no balance object found");
        Asset bal = Asset.parse(row.get("balance").getAsString());
        check(bal.amount >= q.amount, "overdrawn balance");
        row.addProperty("balance", bal.with(bal.amount - q.amount).toString());
    }

    void add(String contract, String owner, Asset q, String payer) {
        JsonObject row = chain.find(contract, owner, "accounts", AbiCodec.symbolCode(q.code));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("balance", q.toString());
            chain.put(contract, owner, "accounts", row, payer);
        } else {
            Asset bal = Asset.parse(row.get("balance").getAsString());
            row.addProperty("balance", bal.with(bal.amount + q.amount).toString());
        }
    }

    static JsonObject transfer(String from, String to, Asset q, String memo) {
        JsonObject d = new JsonObject();
        d.addProperty("from", from);
        d.addProperty("to", to);
        d.addProperty("quantity", q.toString());
        d.addProperty("memo", memo);
        return d;
    }

    static JsonObject ext(Asset q, String contract) {
        JsonObject o = new JsonObject();
        o.addProperty("quantity", q.toString());
        o.addProperty("contract", contract);
        return o;
    }

    static Asset extAsset(JsonObject ext) { return Asset.parse(ext.get("quantity").getAsString()); }

    private JsonObject validStat(String c, Asset q) {
        JsonObject st = stat(c, q.code);
        check(st != null, "unable to find key");
        check(Asset.parse(st.get("supply").getAsString()).precision == q.precision, "symbol precision mismatch");
        return st;
    }

    /** The eosio.token actions plus the inheritance actions every token contract has; false when not one of them. */
    boolean token(Act a) {
        String c = a.account;
        switch (a.name) {
            case "create": {
                a.requireAuth(c);
                Asset max = a.asset("maximum_supply");
                check(max.amount > 0, "max-supply must be positive");
                check(stat(c, max.code) == null, "token with symbol already exists");
                JsonObject st = new JsonObject();
                st.addProperty("supply", max.with(0).toString());
                st.addProperty("max_supply", max.toString());
                st.addProperty("issuer", a.s("issuer"));
                chain.put(c, max.code, "stat", st, c);
                return true;
            }
            case "issue": {
                Asset q = a.asset("quantity");
                JsonObject st = stat(c, q.code);
                check(st != null, "token with symbol does not exist, create token before issue");
                String issuer = st.get("issuer").getAsString();
                a.requireAuth(issuer);
                check(q.amount > 0, "must issue positive quantity");
                Asset supply = Asset.parse(st.get("supply").getAsString());
                check(supply.precision == q.precision, "symbol precision mismatch");
                check(q.amount <= Asset.parse(st.get("max_supply").getAsString()).amount - supply.amount,
                    "quantity exceeds available supply");
                st.addProperty("supply", supply.with(supply.amount + q.amount).toString());
                add(c, issuer, q, issuer);
                // Unlike eosio.token, which rejects an issue memo over 256 bytes, this stub never
                // checks the memo's length here.
                String to = a.s("to");
                // When the recipient is not the issuer, this stub credits the issuer and sends an
                // inline transfer onward, whereas the eosio.token contract rejects the issue with
                // "tokens can only be issued to issuer account".
                if (!to.equals(issuer)) a.send(c, "transfer", issuer, transfer(issuer, to, q, a.s("memo")));
                return true;
            }
            case "retire": {
                Asset q = a.asset("quantity");
                JsonObject st = validStat(c, q);
                String issuer = st.get("issuer").getAsString();
                a.requireAuth(issuer);
                // eosio.token's retire also rejects a memo over 256 bytes, but this stub never
                // reads the memo.
                check(q.amount > 0, "must retire positive quantity");
                Asset supply = Asset.parse(st.get("supply").getAsString());
                st.addProperty("supply", supply.with(supply.amount - q.amount).toString());
                sub(c, issuer, q);
                return true;
            }
            case "transfer": {
                String from = a.s("from"), to = a.s("to");
                Asset q = a.asset("quantity");
                check(!from.equals(to), "cannot transfer to self");
                a.requireAuth(from);
                check(chain.state.accounts.containsKey(to), "to account does not exist");
                validStat(c, q);
                check(q.amount > 0, "must transfer positive quantity");
                check(a.s("memo").getBytes(java.nio.charset.StandardCharsets.UTF_8).length <= 256, "memo has more than 256 bytes");
                notify(a, from);
                sub(c, from, q);
                add(c, to, q, a.hasAuth(to) ? to : from);
                touchInheritance(c, from);
                notify(a, to);
                return true;
            }
            case "open": case "signup": {
                String owner = a.s("owner");
                String payer = a.data.has("ram_payer") ? a.s("ram_payer") : owner;
                a.requireAuth(payer);
                check(chain.state.accounts.containsKey(owner), "owner account does not exist");
                String symbol = a.data.has("symbol") ? a.s("symbol") : null;
                // eosio.token's open requires a symbol, but without one this stub only checks the
                // payer's authority and that the owner exists, then succeeds without creating a
                // balance row.
                if (symbol == null) return true;
                String[] ps = symbol.split(",");
                Asset zero = new Asset(0, Integer.parseInt(ps[0].trim()), ps[1].trim());
                check(stat(c, zero.code) != null, "symbol does not exist");
                validStat(c, zero);
                if (chain.find(c, owner, "accounts", AbiCodec.symbolCode(zero.code)) == null) add(c, owner, zero, payer);
                return true;
            }
            case "close": {
                String owner = a.s("owner");
                a.requireAuth(owner);
                String code = a.s("symbol").split(",")[1].trim();
                JsonObject row = chain.find(c, owner, "accounts", AbiCodec.symbolCode(code));
                check(row != null, "Balance row already deleted or never existed. Action won't have any effect.");
                check(Asset.parse(row.get("balance").getAsString()).amount == 0, "Cannot close because the balance is not zero.");
                chain.erase(c, owner, "accounts", AbiCodec.symbolCode(code));
                return true;
            }
            case "notify": a.requireAuth(c); return true;
            case "updinhdate": {
                String owner = a.s("owner");
                a.requireAuth(owner);
                long period = Long.parseLong(a.s("inactive_period"));
                check(period > 0, "inactive period must be positive");
                JsonObject row = inheritance(c, owner);
                row.addProperty("inactive_period", period);
                row.addProperty("inheritance_date", AbiCodec.formatTime(chain.now(), false));
                chain.put(c, c, "inheritance", row, owner);
                return true;
            }
            case "updtokeninhs": {
                String owner = a.s("owner");
                a.requireAuth(owner);
                JsonArray inheritors = a.data.getAsJsonArray("inheritors");
                long total = 0;
                int precision = -1;
                for (JsonElement e : inheritors) {
                    String who = e.getAsJsonObject().get("inheritor").getAsString();
                    check(chain.state.accounts.containsKey(who), "inheritor account does not exist");
                    check(!who.equals(owner), "owner cannot be an inheritor");
                    Asset share = Asset.parse(e.getAsJsonObject().get("share").getAsString());
                    check(share.amount > 0, "share must be positive");
                    precision = share.precision;
                    total += share.amount;
                }
                check(inheritors.size() == 0 || total == 100 * (long) Math.pow(10, precision), "shares must add up to 100 PERCENT");
                JsonObject row = inheritance(c, owner);
                row.add("inheritors", inheritors);
                row.addProperty("inheritance_date", AbiCodec.formatTime(chain.now(), false));
                chain.put(c, c, "inheritance", row, owner);
                return true;
            }
            case "dstrinh": {
                String initiator = a.s("initiator"), owner = a.s("inheritance_owner");
                a.requireAuth(initiator);
                JsonObject row = availableInheritance(c, owner, initiator);
                String code = a.s("token");
                JsonObject bal = chain.find(c, owner, "accounts", AbiCodec.symbolCode(code));
                check(bal != null, "no balance object found");
                Asset total = Asset.parse(bal.get("balance").getAsString());
                long left = total.amount;
                JsonArray inheritors = row.getAsJsonArray("inheritors");
                for (int i = 0; i < inheritors.size(); i++) {
                    JsonObject h = inheritors.get(i).getAsJsonObject();
                    Asset share = Asset.parse(h.get("share").getAsString());
                    long part = i == inheritors.size() - 1 ? left
                        : BigInteger.valueOf(total.amount).multiply(BigInteger.valueOf(share.amount))
                            .divide(BigInteger.valueOf(100 * (long) Math.pow(10, share.precision))).longValue();
                    left -= part;
                    if (part > 0) {
                        sub(c, owner, total.with(part));
                        add(c, h.get("inheritor").getAsString(), total.with(part), initiator);
                    }
                }
                return true;
            }
            default: return false;
        }
    }

    private JsonObject inheritance(String c, String owner) {
        JsonObject row = chain.find(c, c, "inheritance", AbiCodec.nameToLong(owner));
        if (row != null) return row;
        row = new JsonObject();
        row.addProperty("user_name", owner);
        row.addProperty("inheritance_date", AbiCodec.formatTime(chain.now(), false));
        row.addProperty("inactive_period", 0);
        row.add("inheritors", new JsonArray());
        return row;
    }

    private void touchInheritance(String c, String owner) {
        JsonObject row = chain.find(c, c, "inheritance", AbiCodec.nameToLong(owner));
        if (row != null) row.addProperty("inheritance_date", AbiCodec.formatTime(chain.now(), false));
    }

    private JsonObject availableInheritance(String c, String owner, String initiator) {
        JsonObject row = chain.find(c, c, "inheritance", AbiCodec.nameToLong(owner));
        check(row != null, "inheritance not found");
        long since = AbiCodec.parseTime(row.get("inheritance_date").getAsString());
        check(chain.now() >= since + row.get("inactive_period").getAsLong() * 1000, "inheritance is not available yet");
        boolean heir = false;
        for (JsonElement e : row.getAsJsonArray("inheritors")) {
            if (e.getAsJsonObject().get("inheritor").getAsString().equals(initiator)) heir = true;
        }
        check(heir, "initiator is not an inheritor");
        return row;
    }

    // ---------------------------------------------------------------- eosio

    private JsonObject market() {
        JsonObject m = chain.find("eosio", "eosio", "rammarket", AbiCodec.symbol("4,RAMCORE"));
        check(m != null, "ram market does not exist");
        return m;
    }

    private void setRam(String account, long delta) {
        Chain.Account acc = chain.state.accounts.get(account);
        check(acc != null, "account does not exist");
        acc.ramQuota += delta;
        JsonObject res = userres(account, account);
        res.addProperty("ram_bytes", acc.ramQuota);
    }

    private JsonObject userres(String owner, String payer) {
        JsonObject res = chain.find("eosio", owner, "userres", AbiCodec.nameToLong(owner));
        if (res == null) {
            res = new JsonObject();
            res.addProperty("owner", owner);
            res.addProperty("net_weight", "0.0000 EOS");
            res.addProperty("cpu_weight", "0.0000 EOS");
            res.addProperty("ram_bytes", 0);
            chain.put("eosio", owner, "userres", res, payer);
        }
        return res;
    }

    private static void addTo(JsonObject row, String field, long delta) {
        Asset v = Asset.parse(row.get(field).getAsString());
        check(v.amount + delta >= 0, "insufficient staked " + (field.startsWith("net") ? "net" : "cpu") + " bandwidth");
        row.addProperty(field, v.with(v.amount + delta).toString());
    }

    private static Chain.Perm authority(JsonObject auth, String parent) {
        Chain.Perm p = new Chain.Perm();
        p.parent = parent;
        p.threshold = auth.get("threshold").getAsLong();
        for (JsonElement k : auth.getAsJsonArray("keys")) {
            p.keys.add(new String[] {Chain.canonicalKey(k.getAsJsonObject().get("key").getAsString()),
                k.getAsJsonObject().get("weight").getAsString()});
        }
        for (JsonElement acc : auth.getAsJsonArray("accounts")) {
            JsonObject pl = acc.getAsJsonObject().getAsJsonObject("permission");
            p.accounts.add(new String[] {pl.get("actor").getAsString(), pl.get("permission").getAsString(),
                acc.getAsJsonObject().get("weight").getAsString()});
        }
        // nodeos also rejects an authority whose key and account weights add up to less than the
        // threshold, but this stub only checks that the threshold is positive.
        check(p.threshold > 0, "Invalid authority");
        return p;
    }

    private void eosio(Act a) {
        switch (a.name) {
            case "newaccount": {
                String creator = a.s("creator"), name = a.s("name");
                a.requireAuth(creator);
                check(name.length() <= 12 && AbiCodec.longToName(AbiCodec.nameToLong(name)).equals(name), "invalid account name");
                chain.createAccount(name, null, null);
                Chain.Account acc = chain.state.accounts.get(name);
                acc.perms.put("owner", authority(a.data.getAsJsonObject("owner"), ""));
                acc.perms.put("active", authority(a.data.getAsJsonObject("active"), "owner"));
                userres(name, creator);
                return;
            }
            case "updateauth": {
                String account = a.s("account"), permission = a.s("permission"), parent = a.s("parent");
                Chain.Account acc = chain.state.accounts.get(account);
                check(acc != null, "account does not exist");
                boolean allowed = false;
                for (JsonElement e : a.act.getAsJsonArray("authorization")) {
                    JsonObject pl = e.getAsJsonObject();
                    if (!pl.get("actor").getAsString().equals(account)) continue;
                    String p = permission;
                    while (p != null && !p.isEmpty()) {
                        if (p.equals(pl.get("permission").getAsString())) allowed = true;
                        Chain.Perm perm = acc.perms.get(p);
                        p = perm == null ? (p.equals(permission) ? parent : null) : perm.parent;
                    }
                }
                if (!allowed) throw ChainError.missingAuth(account);
                check(permission.equals("owner") ? parent.isEmpty() : acc.perms.containsKey(parent), "parent permission does not exist");
                acc.perms.put(permission, authority(a.data.getAsJsonObject("auth"), parent));
                return;
            }
            case "delegatebw": {
                String from = a.s("from"), receiver = a.s("receiver");
                a.requireAuth(from);
                Asset net = a.asset("stake_net_quantity"), cpu = a.asset("stake_cpu_quantity");
                check(net.code.equals("EOS") && cpu.code.equals("EOS"), "must stake core token");
                check(net.amount >= 0 && cpu.amount >= 0 && net.amount + cpu.amount > 0, "must stake a positive amount");
                boolean transfer = a.data.has("transfer") && a.data.get("transfer").getAsBoolean();
                String owner = transfer ? receiver : from;
                JsonObject del = chain.find("eosio", owner, "delband", AbiCodec.nameToLong(receiver));
                if (del == null) {
                    del = new JsonObject();
                    del.addProperty("from", owner);
                    del.addProperty("to", receiver);
                    del.addProperty("net_weight", net.with(0).toString());
                    del.addProperty("cpu_weight", cpu.with(0).toString());
                    chain.put("eosio", owner, "delband", del, from);
                }
                addTo(del, "net_weight", net.amount);
                addTo(del, "cpu_weight", cpu.amount);
                JsonObject res = userres(receiver, from);
                addTo(res, "net_weight", net.amount);
                addTo(res, "cpu_weight", cpu.amount);
                a.send(Chain.SYSTEM_TOKEN, "transfer", from, transfer(from, "eosio.stake", net.with(net.amount + cpu.amount), "stake bandwidth"));
                return;
            }
            case "undelegatebw": {
                String from = a.s("from"), receiver = a.s("receiver");
                a.requireAuth(from);
                Asset net = a.asset("unstake_net_quantity"), cpu = a.asset("unstake_cpu_quantity");
                check(net.amount >= 0 && cpu.amount >= 0 && net.amount + cpu.amount > 0, "must unstake a positive amount");
                JsonObject del = chain.find("eosio", from, "delband", AbiCodec.nameToLong(receiver));
                check(del != null, "insufficient staked net bandwidth");
                addTo(del, "net_weight", -net.amount);
                addTo(del, "cpu_weight", -cpu.amount);
                if (Asset.parse(del.get("net_weight").getAsString()).amount == 0 && Asset.parse(del.get("cpu_weight").getAsString()).amount == 0) {
                    chain.erase("eosio", from, "delband", AbiCodec.nameToLong(receiver));
                }
                JsonObject res = userres(receiver, from);
                addTo(res, "net_weight", -net.amount);
                addTo(res, "cpu_weight", -cpu.amount);
                JsonObject refund = chain.find("eosio", from, "refunds", AbiCodec.nameToLong(from));
                if (refund == null) {
                    refund = new JsonObject();
                    refund.addProperty("owner", from);
                    refund.addProperty("net_amount", net.with(0).toString());
                    refund.addProperty("cpu_amount", cpu.with(0).toString());
                }
                refund.addProperty("request_time", AbiCodec.formatTime(chain.now(), false));
                addTo(refund, "net_amount", net.amount);
                addTo(refund, "cpu_amount", cpu.amount);
                chain.put("eosio", from, "refunds", refund, from);
                return;
            }
            case "refund": {
                String owner = a.s("owner");
                a.requireAuth(owner);
                JsonObject refund = chain.find("eosio", owner, "refunds", AbiCodec.nameToLong(owner));
                check(refund != null, "refund request not found");
                check(AbiCodec.parseTime(refund.get("request_time").getAsString()) + 3L * 86_400_000 <= chain.now(),
                    "refund is not available yet");
                Asset net = Asset.parse(refund.get("net_amount").getAsString());
                Asset cpu = Asset.parse(refund.get("cpu_amount").getAsString());
                chain.erase("eosio", owner, "refunds", AbiCodec.nameToLong(owner));
                a.send(Chain.SYSTEM_TOKEN, "transfer", "eosio.stake", transfer("eosio.stake", owner, net.with(net.amount + cpu.amount), "unstake"));
                return;
            }
            case "buyrambytes": case "buyram": {
                String payer = a.s("payer"), receiver = a.s("receiver");
                a.requireAuth(payer);
                JsonObject m = market();
                long base = Asset.parse(m.getAsJsonObject("base").get("balance").getAsString()).amount;
                Asset quote = Asset.parse(m.getAsJsonObject("quote").get("balance").getAsString());
                long bytes, cost, fee;
                if (a.name.equals("buyram")) {
                    Asset quant = a.asset("quant");
                    check(quant.amount > 0, "must purchase a positive amount");
                    fee = (quant.amount + 199) / 200;
                    cost = quant.amount - fee;
                    bytes = BigInteger.valueOf(base).multiply(BigInteger.valueOf(cost)).divide(BigInteger.valueOf(quote.amount + cost)).longValue();
                } else {
                    bytes = Long.parseLong(a.s("bytes"));
                    check(bytes > 0 && bytes < base, "must purchase a positive amount");
                    cost = BigInteger.valueOf(quote.amount).multiply(BigInteger.valueOf(bytes))
                        .add(BigInteger.valueOf(base - bytes - 1)).divide(BigInteger.valueOf(base - bytes)).longValue();
                    fee = (cost + 198) / 199;
                }
                m.getAsJsonObject("base").addProperty("balance", (base - bytes) + " RAM");
                m.getAsJsonObject("quote").addProperty("balance", quote.with(quote.amount + cost).toString());
                setRam(receiver, bytes);
                a.send(Chain.SYSTEM_TOKEN, "transfer", payer, transfer(payer, "eosio.ram", quote.with(cost), "buy ram"));
                if (fee > 0) a.send(Chain.SYSTEM_TOKEN, "transfer", payer, transfer(payer, "eosio.ramfee", quote.with(fee), "ram fee"));
                return;
            }
            case "sellram": {
                String account = a.s("account");
                a.requireAuth(account);
                long bytes = Long.parseLong(a.s("bytes"));
                check(bytes > 0, "cannot sell negative byte");
                Chain.Account acc = chain.state.accounts.get(account);
                check(acc.ramQuota - acc.ramUsage >= bytes, "insufficient quota");
                JsonObject m = market();
                long base = Asset.parse(m.getAsJsonObject("base").get("balance").getAsString()).amount;
                Asset quote = Asset.parse(m.getAsJsonObject("quote").get("balance").getAsString());
                long tokens = BigInteger.valueOf(quote.amount).multiply(BigInteger.valueOf(bytes)).divide(BigInteger.valueOf(base + bytes)).longValue();
                check(tokens > 0, "token amount received from selling ram is too low");
                long fee = (tokens + 199) / 200;
                m.getAsJsonObject("base").addProperty("balance", (base + bytes) + " RAM");
                m.getAsJsonObject("quote").addProperty("balance", quote.with(quote.amount - tokens).toString());
                setRam(account, -bytes);
                a.send(Chain.SYSTEM_TOKEN, "transfer", "eosio.ram", transfer("eosio.ram", account, quote.with(tokens), "sell ram"));
                if (fee > 0) a.send(Chain.SYSTEM_TOKEN, "transfer", account, transfer(account, "eosio.ramfee", quote.with(fee), "sell ram fee"));
                return;
            }
            default: throw ChainError.assertion("unknown action " + a.name);
        }
    }

    // ---------------------------------------------------------------- swap.pcash

    private JsonObject pool(String swap, long id) {
        JsonObject p = chain.find(swap, swap, "pools", id);
        check(p != null, "pool not found");
        return p;
    }

    /** Which side of the pool holds this token: "token1", "token2", or an assertion failure. */
    private static String side(JsonObject pool, Asset q, String contract) {
        for (String s : new String[] {"token1", "token2"}) {
            JsonObject t = pool.getAsJsonObject(s);
            if (t.get("contract").getAsString().equals(contract) && extAsset(t).code.equals(q.code)) return s;
        }
        throw ChainError.assertion("token does not belong to pool");
    }

    private static String other(String side) { return side.equals("token1") ? "token2" : "token1"; }

    private void swapTransfer(Act a, String swap) {
        String from = a.s("from");
        Asset q = a.asset("quantity");
        String[] memo = a.s("memo").split(",");
        switch (memo[0]) {
            case "swap": {
                check(memo.length == 3, "invalid memo");
                long min = Long.parseLong(memo[1]);
                Asset in = q;
                String inContract = a.account;
                String lastFeeReceiver = null;
                for (String id : memo[2].split("-")) {
                    JsonObject pool = pool(swap, Long.parseLong(id.trim()));
                    String inSide = side(pool, in, inContract), outSide = other(inSide);
                    Asset rIn = extAsset(pool.getAsJsonObject(inSide)), rOut = extAsset(pool.getAsJsonObject(outSide));
                    check(rIn.amount > 0 && rOut.amount > 0, "pool is empty");
                    java.math.BigDecimal rate = new java.math.BigDecimal(pool.get("pool_fee").getAsString())
                        .add(new java.math.BigDecimal(pool.get("platform_fee").getAsString())).movePointLeft(2);
                    long fee = rate.multiply(java.math.BigDecimal.valueOf(in.amount)).setScale(0, java.math.RoundingMode.CEILING).longValueExact();
                    long net = in.amount - fee;
                    check(net > 0, "amount is too small");
                    BigInteger k = BigInteger.valueOf(rIn.amount).multiply(BigInteger.valueOf(rOut.amount));
                    BigInteger newIn = BigInteger.valueOf(rIn.amount + net);
                    long newOut = k.add(newIn).subtract(BigInteger.ONE).divide(newIn).longValue();
                    long out = rOut.amount - newOut;
                    check(out > 0, "amount is too small");
                    pool.getAsJsonObject(inSide).addProperty("quantity", rIn.with(rIn.amount + net).toString());
                    pool.getAsJsonObject(outSide).addProperty("quantity", rOut.with(newOut).toString());
                    pool.addProperty("last_update_time", AbiCodec.formatTime(chain.now(), false));
                    String receiver = pool.get("fee_receiver").getAsString();
                    if (fee > 0 && !receiver.equals(swap) && chain.state.accounts.containsKey(receiver)) {
                        a.send(inContract, "transfer", swap, transfer(swap, receiver, in.with(fee), "swap.pcash: fee"));
                    }
                    lastFeeReceiver = receiver;
                    in = rOut.with(out);
                    inContract = pool.getAsJsonObject(outSide).get("contract").getAsString();
                }
                check(lastFeeReceiver != null, "invalid memo");
                check(in.amount >= min, "received amount is less than minimum");
                a.send(inContract, "transfer", swap, transfer(swap, from, in, SWAP_PAYOUT_MEMO));
                return;
            }
            case "deposit": {
                check(memo.length == 2, "invalid memo");
                long id = Long.parseLong(memo[1].trim());
                side(pool(swap, id), q, a.account);
                chain.state.pending.computeIfAbsent(swap + "|" + from + "|" + id, k -> new JsonArray()).add(ext(q, a.account));
                return;
            }
            case "limitorder": {
                check(memo.length == 3, "invalid memo");
                long poolId = Long.parseLong(memo[2].trim());
                JsonObject pool = pool(swap, poolId);
                String buySide = other(side(pool, q, a.account));
                Asset buy = extAsset(pool.getAsJsonObject(buySide)).with(Long.parseLong(memo[1].trim()));
                check(buy.amount > 0, "invalid receive amount");
                Map<Long, Chain.Row> t = chain.table(swap, swap, "limorders");
                long id = t.isEmpty() ? 1 : ((java.util.TreeMap<Long, Chain.Row>) t).lastKey() + 1;
                String contractOut = pool.getAsJsonObject(buySide).get("contract").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("ord_id", id);
                row.addProperty("pool_id", poolId);
                row.addProperty("owner", from);
                row.addProperty("create_date", AbiCodec.formatTime(chain.now(), false));
                row.add("sell_token", ext(q, a.account));
                row.add("buy_token", ext(buy, contractOut));
                row.add("sell_token_initial", ext(q, a.account));
                row.add("buy_token_initial", ext(buy, contractOut));
                row.addProperty("price", (buy.amount / Math.pow(10, buy.precision)) / (q.amount / Math.pow(10, q.precision)));
                chain.put(swap, swap, "limorders", row, swap);
                return;
            }
            default: throw ChainError.assertion("invalid memo");
        }
    }

    private static String lqCode(long id) {
        StringBuilder sb = new StringBuilder();
        long n = id;
        do { sb.insert(0, (char) ('A' + (n % 26))); n = n / 26 - 1; } while (n >= 0);
        return "LQ" + sb;
    }

    private void swap(Act a) {
        String swap = a.account;
        switch (a.name) {
            case "createpool": {
                String creator = a.s("creator");
                a.requireAuth(creator);
                JsonObject t1 = a.data.getAsJsonObject("token1"), t2 = a.data.getAsJsonObject("token2");
                check(!t1.equals(t2), "tokens must differ");
                for (JsonObject t : new JsonObject[] {t1, t2}) {
                    String[] sym = t.get("sym").getAsString().split(",");
                    JsonObject st = stat(t.get("contract").getAsString(), sym[1].trim());
                    check(st != null && Asset.parse(st.get("supply").getAsString()).precision == Integer.parseInt(sym[0].trim()), "token does not exist");
                }
                java.util.TreeMap<Long, Chain.Row> pools = chain.table(swap, swap, "pools");
                for (Chain.Row r : pools.values()) {
                    JsonObject p = r.data;
                    boolean same = samePair(p, t1, t2) || samePair(p, t2, t1);
                    check(!same, "pool already exists");
                }
                long id = pools.isEmpty() ? 1 : pools.lastKey() + 1;
                JsonObject p = new JsonObject();
                p.addProperty("id", id);
                p.addProperty("code", lqCode(id));
                p.add("token1", ext(zeroOf(t1), t1.get("contract").getAsString()));
                p.add("token2", ext(zeroOf(t2), t2.get("contract").getAsString()));
                p.addProperty("pool_fee", 0.25);
                p.addProperty("platform_fee", 0.05);
                p.addProperty("fee_receiver", swap);
                p.addProperty("create_time", AbiCodec.formatTime(chain.now(), false));
                p.addProperty("last_update_time", AbiCodec.formatTime(chain.now(), false));
                chain.put(swap, swap, "pools", p, creator);
                JsonObject st = new JsonObject();
                st.addProperty("supply", "0 " + lqCode(id));
                st.addProperty("max_supply", "4611686018427387903 " + lqCode(id));
                st.addProperty("issuer", swap);
                chain.put(swap, lqCode(id), "stat", st, creator);
                return;
            }
            case "deposit": {
                String owner = a.s("owner");
                a.requireAuth(owner);
                long id = Long.parseLong(a.s("pool_id"));
                JsonObject pool = pool(swap, id);
                JsonArray parts = chain.state.pending.remove(swap + "|" + owner + "|" + id);
                check(parts != null, "deposit both tokens of the pool first");
                long[] in = new long[2];
                for (JsonElement e : parts) {
                    JsonObject x = e.getAsJsonObject();
                    in[side(pool, extAsset(x), x.get("contract").getAsString()).equals("token1") ? 0 : 1] += extAsset(x).amount;
                }
                check(in[0] > 0 && in[1] > 0, "deposit both tokens of the pool first");
                Asset r1 = extAsset(pool.getAsJsonObject("token1")), r2 = extAsset(pool.getAsJsonObject("token2"));
                JsonObject st = stat(swap, pool.get("code").getAsString());
                Asset supply = Asset.parse(st.get("supply").getAsString());
                long lq, used1, used2;
                if (supply.amount == 0) {
                    lq = BigInteger.valueOf(in[0]).multiply(BigInteger.valueOf(in[1])).sqrt().longValue();
                    used1 = in[0];
                    used2 = in[1];
                } else {
                    BigInteger s = BigInteger.valueOf(supply.amount);
                    lq = Math.min(BigInteger.valueOf(in[0]).multiply(s).divide(BigInteger.valueOf(r1.amount)).longValue(),
                        BigInteger.valueOf(in[1]).multiply(s).divide(BigInteger.valueOf(r2.amount)).longValue());
                    used1 = ceilDiv(BigInteger.valueOf(lq).multiply(BigInteger.valueOf(r1.amount)), s);
                    used2 = ceilDiv(BigInteger.valueOf(lq).multiply(BigInteger.valueOf(r2.amount)), s);
                }
                check(lq > 0, "deposit is too small");
                String c1 = pool.getAsJsonObject("token1").get("contract").getAsString();
                String c2 = pool.getAsJsonObject("token2").get("contract").getAsString();
                pool.getAsJsonObject("token1").addProperty("quantity", r1.with(r1.amount + used1).toString());
                pool.getAsJsonObject("token2").addProperty("quantity", r2.with(r2.amount + used2).toString());
                pool.addProperty("last_update_time", AbiCodec.formatTime(chain.now(), false));
                Asset lqAsset = supply.with(lq);
                st.addProperty("supply", supply.with(supply.amount + lq).toString());
                add(swap, owner, lqAsset, owner);
                if (in[0] > used1) a.send(c1, "transfer", swap, transfer(swap, owner, r1.with(in[0] - used1), "swap.pcash: refund"));
                if (in[1] > used2) a.send(c2, "transfer", swap, transfer(swap, owner, r2.with(in[1] - used2), "swap.pcash: refund"));
                a.send(swap, "addlqdetails", swap, lqDetails(owner, id, ext(r1.with(used1), c1), ext(r2.with(used2), c2), lqAsset));
                return;
            }
            case "withdraw": {
                String owner = a.s("owner");
                a.requireAuth(owner);
                Asset lq = a.asset("lq_tokens");
                check(lq.amount > 0, "must withdraw positive quantity");
                JsonObject pool = null;
                for (Chain.Row r : chain.table(swap, swap, "pools").values()) {
                    if (r.data.get("code").getAsString().equals(lq.code)) pool = r.data;
                }
                check(pool != null, "pool not found");
                JsonObject st = stat(swap, lq.code);
                Asset supply = Asset.parse(st.get("supply").getAsString());
                sub(swap, owner, lq);
                Asset r1 = extAsset(pool.getAsJsonObject("token1")), r2 = extAsset(pool.getAsJsonObject("token2"));
                long out1 = BigInteger.valueOf(r1.amount).multiply(BigInteger.valueOf(lq.amount)).divide(BigInteger.valueOf(supply.amount)).longValue();
                long out2 = BigInteger.valueOf(r2.amount).multiply(BigInteger.valueOf(lq.amount)).divide(BigInteger.valueOf(supply.amount)).longValue();
                st.addProperty("supply", supply.with(supply.amount - lq.amount).toString());
                pool.getAsJsonObject("token1").addProperty("quantity", r1.with(r1.amount - out1).toString());
                pool.getAsJsonObject("token2").addProperty("quantity", r2.with(r2.amount - out2).toString());
                pool.addProperty("last_update_time", AbiCodec.formatTime(chain.now(), false));
                String c1 = pool.getAsJsonObject("token1").get("contract").getAsString();
                String c2 = pool.getAsJsonObject("token2").get("contract").getAsString();
                if (out1 > 0) a.send(c1, "transfer", swap, transfer(swap, owner, r1.with(out1), "swap.pcash: withdraw"));
                if (out2 > 0) a.send(c2, "transfer", swap, transfer(swap, owner, r2.with(out2), "swap.pcash: withdraw"));
                a.send(swap, "rmvlqdetails", swap, lqDetails(owner, pool.get("id").getAsLong(), ext(r1.with(out1), c1), ext(r2.with(out2), c2), lq));
                return;
            }
            case "dellimord": {
                String owner = a.s("owner");
                a.requireAuth(owner);
                long id = Long.parseLong(a.s("order_id"));
                JsonObject order = chain.find(swap, swap, "limorders", id);
                check(order != null, "order not found");
                check(order.get("owner").getAsString().equals(owner), "not the order's owner");
                check(order.get("pool_id").getAsLong() == Long.parseLong(a.s("pool_id")), "order not found");
                JsonObject sell = order.getAsJsonObject("sell_token");
                chain.erase(swap, swap, "limorders", id);
                if (extAsset(sell).amount > 0) {
                    a.send(sell.get("contract").getAsString(), "transfer", swap,
                        transfer(swap, owner, extAsset(sell), "swap.pcash: cancel limit order"));
                }
                return;
            }
            case "addlqdetails": case "rmvlqdetails": a.requireAuth(swap); notify(a, a.s("owner")); return;
            default: throw ChainError.assertion("unknown action " + a.name);
        }
    }

    private static boolean samePair(JsonObject pool, JsonObject t1, JsonObject t2) {
        return extAsset(pool.getAsJsonObject("token1")).symbol().equals(t1.get("sym").getAsString().replace(" ", ""))
            && pool.getAsJsonObject("token1").get("contract").getAsString().equals(t1.get("contract").getAsString())
            && extAsset(pool.getAsJsonObject("token2")).symbol().equals(t2.get("sym").getAsString().replace(" ", ""))
            && pool.getAsJsonObject("token2").get("contract").getAsString().equals(t2.get("contract").getAsString());
    }

    private static Asset zeroOf(JsonObject extSym) {
        String[] p = extSym.get("sym").getAsString().split(",");
        return new Asset(0, Integer.parseInt(p[0].trim()), p[1].trim());
    }

    private static long ceilDiv(BigInteger a, BigInteger b) {
        return a.add(b).subtract(BigInteger.ONE).divide(b).longValue();
    }

    private static JsonObject lqDetails(String owner, long poolId, JsonObject t1, JsonObject t2, Asset lq) {
        JsonObject d = new JsonObject();
        d.addProperty("owner", owner);
        d.addProperty("pool_id", poolId);
        d.add("token1", t1);
        d.add("token2", t2);
        d.addProperty("lqtoken", lq.toString());
        return d;
    }

    // ---------------------------------------------------------------- cash contract

    private void cashTransfer(Act a, String cash) {
        if (a.account.equals(cash)) return;
        chain.state.pending.computeIfAbsent(cash + "|" + a.s("from"), k -> new JsonArray()).add(ext(a.asset("quantity"), a.account));
    }

    /** Cash sent back to the contract, in whole lots of the package rate, is retired and paid out one to one in its backed token (UAHCASH and EURCASH at amount ÷ rate × 100). */
    private void burn(Act a, String cash) {
        Asset q = a.asset("quantity");
        JsonObject pack = null;
        for (Chain.Row r : chain.table(cash, cash, "packages").values()) {
            if (Asset.parse(r.data.get("cash").getAsString()).code.equals(q.code)) pack = r.data;
        }
        check(pack != null, "token is not a cash token");
        Asset rate = Asset.parse(pack.get("cash").getAsString());
        JsonObject backed = pack.getAsJsonObject("backed_token");
        Asset zero = zeroOf(backed);
        BigInteger[] lots = BigInteger.valueOf(q.amount).divideAndRemainder(BigInteger.valueOf(rate.amount));
        check(lots[1].signum() == 0 && lots[0].signum() > 0, "amount must be a multiple of the rate");
        BigInteger out = q.code.equals("UAHCASH") || q.code.equals("EURCASH") ? lots[0].multiply(BigInteger.valueOf(100)).multiply(BigInteger.TEN.pow(zero.precision))
            : BigInteger.valueOf(q.amount).multiply(BigInteger.TEN.pow(zero.precision)).divide(BigInteger.TEN.pow(q.precision));
        sub(cash, cash, q);
        JsonObject st = stat(cash, q.code);
        Asset supply = Asset.parse(st.get("supply").getAsString());
        st.addProperty("supply", supply.with(supply.amount - q.amount).toString());
        a.send(backed.get("contract").getAsString(), "transfer", cash, transfer(cash, a.s("from"), zero.with(out.longValueExact()), "burn"));
    }

    /** Pledges of RUBCASH and RMBCASH are kept under their own scope, the others (USDCASH) under the contract's. */
    private static String depositScope(String cash, String code) {
        return code.equals("RUBCASH") || code.equals("RMBCASH") ? code : cash;
    }

    private void cash(Act a) {
        String cash = a.account;
        switch (a.name) {
            case "deposit": {
                String owner = a.s("owner");
                a.requireAuth(owner);
                JsonArray parts = chain.state.pending.remove(cash + "|" + owner);
                check(parts != null, "transfer the tokens to pledge first");
                JsonObject mlnk = null, tokenIn = null;
                for (JsonElement e : parts) {
                    JsonObject x = e.getAsJsonObject();
                    if (extAsset(x).code.equals("MLNK")) mlnk = x; else tokenIn = x;
                }
                check(mlnk != null && tokenIn != null, "a pledge needs MLNK and one backed token");
                Asset in = extAsset(tokenIn);
                JsonObject pack = null;
                for (Chain.Row r : chain.table(cash, cash, "packages").values()) {
                    JsonObject bt = r.data.getAsJsonObject("backed_token");
                    if (bt.get("contract").getAsString().equals(tokenIn.get("contract").getAsString())
                        && bt.get("sym").getAsString().replace(" ", "").equals(in.symbol())) pack = r.data;
                }
                check(pack != null, "token is not accepted as a pledge");
                for (Chain.Row r : chain.table(cash, cash, "swap1").values()) {
                    JsonObject inc = r.data.getAsJsonObject("income");
                    if (extAsset(inc).code.equals(in.code) && inc.get("contract").getAsString().equals(tokenIn.get("contract").getAsString())) {
                        check(in.amount >= extAsset(inc).amount, "amount is less than the minimum");
                    }
                }
                Asset rate = Asset.parse(pack.get("cash").getAsString());
                long outAmount = BigInteger.valueOf(in.amount).multiply(BigInteger.valueOf(rate.amount))
                    .divide(BigInteger.TEN.pow(in.precision)).longValue();
                Asset out = rate.with(outAmount);
                check(out.amount > 0, "amount is too small");
                java.util.TreeMap<Long, Chain.Row> deposits = chain.table(cash, depositScope(cash, out.code), "deposits");
                JsonObject row = new JsonObject();
                row.addProperty("id", deposits.isEmpty() ? 1 : deposits.lastKey() + 1);
                row.addProperty("owner", owner);
                // The asset fields as the app reads them; the contracts the pledge came from beside them.
                row.addProperty("mlnk_in", extAsset(mlnk).toString());
                row.addProperty("token_in", in.toString());
                row.addProperty("token_out", out.toString());
                row.addProperty("mlnk_in_contract", mlnk.get("contract").getAsString());
                row.addProperty("token_in_contract", tokenIn.get("contract").getAsString());
                row.addProperty("creation_date", AbiCodec.formatTime(chain.now(), false));
                chain.put(cash, depositScope(cash, out.code), "deposits", row, cash);
                JsonObject issue = new JsonObject();
                issue.addProperty("to", owner);
                issue.addProperty("quantity", out.toString());
                issue.addProperty("memo", "deposit");
                a.send(cash, "issue", cash, issue);
                return;
            }
            case "swapback": {
                String user = a.s("user");
                a.requireAuth(user);
                Asset amount = a.asset("cash");
                long id = Long.parseLong(a.s("id"));
                JsonObject row = chain.find(cash, depositScope(cash, amount.code), "deposits", id);
                check(row != null, "deposit not found");
                check(row.get("owner").getAsString().equals(user), "not the deposit's owner");
                check(Asset.parse(row.get("token_out").getAsString()).amount == amount.amount, "amount must equal the deposit");
                sub(cash, user, amount);
                JsonObject st = stat(cash, amount.code);
                Asset supply = Asset.parse(st.get("supply").getAsString());
                st.addProperty("supply", supply.with(supply.amount - amount.amount).toString());
                chain.erase(cash, depositScope(cash, amount.code), "deposits", id);
                for (String f : new String[] {"token_in", "mlnk_in"}) {
                    a.send(row.get(f + "_contract").getAsString(), "transfer", cash,
                        transfer(cash, user, Asset.parse(row.get(f).getAsString()), "swapback"));
                }
                return;
            }
            case "dstrinhdep": {
                String initiator = a.s("initiator"), owner = a.s("inheritance_owner");
                a.requireAuth(initiator);
                availableInheritance(cash, owner, initiator);
                JsonObject row = chain.find(cash, depositScope(cash, a.s("cash")), "deposits", Long.parseLong(a.s("id")));
                check(row != null && row.get("owner").getAsString().equals(owner), "deposit not found");
                row.addProperty("owner", initiator);
                return;
            }
            default: throw ChainError.assertion("unknown action " + a.name);
        }
    }

    // ---------------------------------------------------------------- zr.pcash

    /** A deposit adds to the owner's one deposit of the token, else opens it. */
    private void zeroRiskTransfer(Act a, String zr) {
        Asset q = a.asset("quantity");
        java.util.TreeMap<Long, Chain.Row> t = chain.table(zr, q.code, "tokendeps");
        for (Chain.Row r : t.values()) {
            if (!r.data.get("owner").getAsString().equals(a.s("from"))) continue;
            r.data.addProperty("token_in", q.with(q.amount + Asset.parse(r.data.get("token_in").getAsString()).amount).toString());
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", t.isEmpty() ? 1 : t.lastKey() + 1);
        row.addProperty("token_in", q.toString());
        row.addProperty("token_in_contract", a.account);
        row.addProperty("owner", a.s("from"));
        chain.put(zr, q.code, "tokendeps", row, zr);
    }

    private void zeroRisk(Act a) {
        check(a.name.equals("withdraw"), "unknown action " + a.name);
        String user = a.s("user");
        a.requireAuth(user);
        Asset q = a.asset("token");
        long id = Long.parseLong(a.s("id"));
        JsonObject row = chain.find(a.account, q.code, "tokendeps", id);
        check(row != null, "deposit not found");
        check(row.get("owner").getAsString().equals(user), "not the deposit's owner");
        Asset held = Asset.parse(row.get("token_in").getAsString());
        check(q.amount > 0 && q.amount <= held.amount, "overdrawn deposit");
        if (q.amount == held.amount) chain.erase(a.account, q.code, "tokendeps", id);
        else row.addProperty("token_in", held.with(held.amount - q.amount).toString());
        a.send(row.get("token_in_contract").getAsString(), "transfer", a.account, transfer(a.account, user, q, "zr.pcash: withdraw"));
    }

    // ---------------------------------------------------------------- flats

    private void flats(Act a) {
        String c = a.account;
        switch (a.name) {
            case "appbuyer": {
                JsonObject p = chain.find(c, a.s("token"), "proposals", Long.parseLong(a.s("id")));
                check(p != null, "proposal not found");
                JsonObject approve = new JsonObject();
                approve.addProperty("user", a.firstActor());
                approve.addProperty("status", 1);
                p.add("tenant_approve", approve);
                return;
            }
            case "appproposal": {
                String approver = a.s("approver");
                a.requireAuth(approver);
                String code = a.s("symbol").split(",")[1].trim();
                JsonObject p = chain.find(c, code, "proposals", Long.parseLong(a.s("id")));
                check(p != null, "proposal not found");
                JsonObject approve = new JsonObject();
                approve.addProperty("user", approver);
                approve.addProperty("status", 1);
                p.add("owner_approve", approve);
                return;
            }
            case "issue": {
                Asset q = a.asset("quantity");
                JsonObject p = chain.find(c, q.code, "proposals", Long.parseLong(a.s("id")));
                check(p != null, "proposal not found");
                a.requireAuth(p.get("receiver").getAsString());
                check(p.has("tenant_approve") && !p.get("tenant_approve").isJsonNull()
                    && p.has("owner_approve") && !p.get("owner_approve").isJsonNull(), "proposal is not approved");
                JsonObject st = stat(c, q.code);
                if (st == null) {
                    st = new JsonObject();
                    st.addProperty("supply", q.with(0).toString());
                    st.addProperty("max_supply", q.toString());
                    st.addProperty("issuer", c);
                    chain.put(c, q.code, "stat", st, c);
                }
                Asset supply = Asset.parse(st.get("supply").getAsString());
                check(supply.amount + q.amount <= Asset.parse(st.get("max_supply").getAsString()).amount, "quantity exceeds available supply");
                st.addProperty("supply", supply.with(supply.amount + q.amount).toString());
                add(c, a.s("to"), q, c);
                return;
            }
            default: throw ChainError.assertion("unknown action " + a.name);
        }
    }

    static List<String> kinds() { return new ArrayList<>(List.of("eosio", "token", "swap", "cash", "zr", "flats", "freecpu", "chat", "settings", "p2p")); }
}
