// Local servers: the MLNK statistics service (PayCashSwapAPI GraphQL). A liquidity pool or a zero-risk token may
// carry a daily MLNK emission (tests set it), shared pro rata among the pool's LQ holders or the token's zr.pcash
// depositors as the chain stub holds them; accruals are integrated between chain changes. From that: MLNK rewards
// available, the 24 h liquidity income, the zero-risk yearly profit (priced through the token's MLNK pool) and each
// account's zero-risk income. A transfer to exmpl.rcpt with memo "collect mlnk" claims the accrued MLNK, which is
// paid from exmpl.rcpt.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import online.landanor.stubs.abieos.AbiCodec;
import online.landanor.stubs.abieos.AbiCodec.Asset;

public final class StatisticsServer extends HttpStub {
    public static final String RECIPIENT = "exmpl.rcpt";
    /** MLNK is the swap contract's token (the app's Token.isMalinka). */
    public static final String MLNK_CONTRACT = "swap.pcash";
    static final String SWAP = "swap.pcash", ZERO_RISK = "zr.pcash";

    private final Chain chain;
    /** MLNK per day by program: "pool:<id>" or "zr:<CODE>". */
    private final Map<String, Double> rates = new HashMap<>();
    /** At the last checkpoint: program → owner → share of the program. */
    private Map<String, Map<String, Double>> shares = new HashMap<>();
    private final Map<String, Double> accrued = new HashMap<>();
    private long checkpoint;
    private final ExecutorService later = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mlnk-payout");
        t.setDaemon(true);
        return t;
    });

    public StatisticsServer(Chain chain, Seed seed) throws IOException {
        this.chain = chain;
        if (chain.account(RECIPIENT) == null) seed.account(RECIPIENT, Keys.publicKey(Keys.newPrivateKey()), null);
        checkpoint = chain.now();
        chain.onTrace(this::observe);
    }

    @Override
    public void close() {
        super.close();
        later.shutdownNow();
    }

    /** Sets a pool's MLNK emission per day (from now on). */
    public void poolReward(long poolId, double mlnkPerDay) { rate("pool:" + poolId, mlnkPerDay); }

    /** Sets a zero-risk token's MLNK emission per day (from now on). */
    public void zeroRiskReward(String code, double mlnkPerDay) { rate("zr:" + code, mlnkPerDay); }

    private void rate(String program, double perDay) {
        synchronized (chain) {
            checkpoint();
            rates.put(program, perDay);
            shares.put(program, holdings(program, true));
        }
    }

    /** Credits each holder for the time since the last checkpoint at the shares then held, then reads the shares anew. */
    private void checkpoint() {
        long now = chain.now();
        double days = (now - checkpoint) / 86_400_000.0;
        for (Map.Entry<String, Map<String, Double>> p : shares.entrySet()) {
            double perDay = rates.getOrDefault(p.getKey(), 0.0);
            p.getValue().forEach((owner, share) -> accrued.merge(owner, perDay * share * days, Double::sum));
        }
        checkpoint = now;
        Map<String, Map<String, Double>> next = new HashMap<>();
        for (String program : rates.keySet()) next.put(program, holdings(program, true));
        shares = next;
    }

    /** Owner → LQ tokens or deposited amount in a program; as shares of the whole when asked. */
    private Map<String, Double> holdings(String program, boolean asShares) {
        Map<String, Double> out = new HashMap<>();
        String[] p = program.split(":");
        if (p[0].equals("pool")) {
            JsonObject pool = chain.find(SWAP, SWAP, "pools", Long.parseLong(p[1]));
            if (pool == null) return out;
            String code = pool.get("code").getAsString();
            for (String key : chain.state.tables.keySet()) {
                String[] k = key.split("\\|", -1);
                if (!k[0].equals(SWAP) || !k[2].equals("accounts")) continue;
                JsonObject row = chain.find(SWAP, k[1], "accounts", AbiCodec.symbolCode(code));
                if (row != null) out.merge(k[1], (double) Asset.parse(row.get("balance").getAsString()).amount, Double::sum);
            }
        } else {
            for (Chain.Row r : chain.table(ZERO_RISK, p[1], "tokendeps").values()) {
                Asset q = Asset.parse(r.data.get("token_in").getAsString());
                out.merge(r.data.get("owner").getAsString(), BigDecimal.valueOf(q.amount, q.precision).doubleValue(), Double::sum);
            }
        }
        double total = out.values().stream().mapToDouble(Double::doubleValue).sum();
        if (asShares) out.replaceAll((k, v) -> total > 0 ? v / total : 0);
        return out;
    }

    private void observe(JsonObject trace) {
        checkpoint();
        JsonObject act = trace.getAsJsonObject("act");
        if (!act.get("name").getAsString().equals("transfer") || !act.get("data").isJsonObject()) return;
        JsonObject d = act.getAsJsonObject("data");
        if (!d.has("to") || !d.get("to").getAsString().equals(RECIPIENT) || !"collect mlnk".equals(d.get("memo").getAsString())) return;
        String user = d.get("from").getAsString();
        Double amount = accrued.remove(user);
        if (amount == null || amount <= 0) return;
        later.execute(() -> {
            synchronized (chain) {
                try {
                    chain.act(MLNK_CONTRACT, "transfer", RECIPIENT, Seed.obj("from", RECIPIENT, "to", user, "quantity", mlnk(amount) + " MLNK", "memo", "mlnk rewards"));
                } catch (ChainError e) {
                    accrued.merge(user, amount, Double::sum);
                }
            }
        });
    }

    private static String mlnk(double v) { return BigDecimal.valueOf(v).setScale(8, RoundingMode.DOWN).toPlainString(); }

    /** MLNK per day that an account earns from a kind of program ("pool" or "zr", or one program by its name). */
    private double perDay(String account, String prefix) {
        double sum = 0;
        for (Map.Entry<String, Map<String, Double>> p : shares.entrySet()) {
            if (prefix.endsWith(":") ? p.getKey().startsWith(prefix) : p.getKey().equals(prefix)) sum += rates.getOrDefault(p.getKey(), 0.0) * p.getValue().getOrDefault(account, 0.0);
        }
        return sum;
    }

    /** Token units per MLNK in the first pool pairing the token with MLNK; 0 when there is none or it is empty. */
    private double tokensPerMlnk(String code) {
        for (Chain.Row r : chain.table(SWAP, SWAP, "pools").values()) {
            Asset a = Asset.parse(r.data.getAsJsonObject("token1").get("quantity").getAsString());
            Asset b = Asset.parse(r.data.getAsJsonObject("token2").get("quantity").getAsString());
            if (b.code.equals("MLNK")) { Asset t = a; a = b; b = t; }
            if (!a.code.equals("MLNK") || !b.code.equals(code) || a.amount == 0) continue;
            return BigDecimal.valueOf(b.amount, b.precision).doubleValue() / BigDecimal.valueOf(a.amount, a.precision).doubleValue();
        }
        return 0;
    }

    /** Zero-risk programs: the tokens with an emission or with deposits in zr.pcash. */
    private java.util.Set<String> zeroRiskPrograms() {
        java.util.Set<String> out = new java.util.TreeSet<>();
        for (String p : rates.keySet()) if (p.startsWith("zr:")) out.add(p);
        for (String key : chain.state.tables.keySet()) {
            String[] k = key.split("\\|", -1);
            if (k[0].equals(ZERO_RISK) && k[2].equals("tokendeps") && !chain.table(k[0], k[1], k[2]).isEmpty()) out.add("zr:" + k[1]);
        }
        return out;
    }

    private static JsonObject token(String code) {
        JsonObject t = new JsonObject();
        t.addProperty("code", code);
        return t;
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, byte[] body, HttpExchange ex) {
        Graphql g = new Graphql(body);
        synchronized (chain) {
            checkpoint();
            if (g.calls("totalZeroriskStatistic")) {
                JsonArray list = new JsonArray();
                for (String program : zeroRiskPrograms()) {
                    String code = program.substring(3);
                    double deposits = holdings(program, false).values().stream().mapToDouble(Double::doubleValue).sum();
                    double yearly = deposits > 0 ? rates.getOrDefault(program, 0.0) * 365 * tokensPerMlnk(code) / deposits : 0;
                    JsonObject s = new JsonObject();
                    s.add("token", token(code));
                    s.addProperty("annualRelativeProfit", BigDecimal.valueOf(yearly).setScale(6, RoundingMode.DOWN).toPlainString());
                    list.add(s);
                }
                return Reply.json(200, Graphql.data("totalZeroriskStatistic", list));
            }
            if (g.calls("accountMlnkProfitChart")) {
                String account = Graphql.str(g.args("accountMlnkProfitChart"), "account");
                if (chain.account(account) == null) return Reply.json(200, Graphql.errors("account not found"));
                JsonObject o = new JsonObject();
                o.addProperty("value24hMlnk", mlnk(perDay(account, "pool:")));
                return Reply.json(200, Graphql.data("accountMlnkProfitChart", o));
            }
            if (g.calls("eosAccount")) {
                var args = g.args("eosAccount");
                String account = args.containsKey("name") ? Graphql.str(args, "name") : Graphql.str(args, "account");
                if (chain.account(account) == null) return Reply.json(200, Graphql.errors("account not found"));
                JsonObject o = new JsonObject();
                if (g.query.contains("mlnkBalance")) o.addProperty("mlnkBalance", mlnk(accrued.getOrDefault(account, 0.0)));
                if (g.query.contains("zeroriskStatistic")) {
                    JsonArray list = new JsonArray();
                    for (String program : zeroRiskPrograms()) {
                        Double amount = holdings(program, false).get(account);
                        if (amount == null) continue;
                        JsonObject s = new JsonObject();
                        s.add("token", token(program.substring(3)));
                        s.addProperty("amount", BigDecimal.valueOf(amount).toPlainString());
                        s.addProperty("mlnkIncome24h", mlnk(perDay(account, program)));
                        list.add(s);
                    }
                    o.add("zeroriskStatistic", list);
                }
                return Reply.json(200, Graphql.data("eosAccount", o));
            }
            return Reply.json(200, Graphql.errors("unknown operation"));
        }
    }
}
