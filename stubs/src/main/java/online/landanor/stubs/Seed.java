// Local chain stub: seeding for the start command and the tests — the system accounts and the contracts the app
// calls, then accounts with keys, balances, pools and settings rows, all made by running real actions.
package online.landanor.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import online.landanor.stubs.abieos.AbiCodec;

public final class Seed {
    /** Contract names of the production set (HostManager.prodContracts) and their kinds. */
    public static final String[][] CONTRACTS = {
        {"token.list", "token"}, {"token.pcash", "cash"}, {"mechatmechat", "chat"}, {"p2p.pcash", "p2p"},
        {"freetx.pcash", "freecpu"}, {"eidjk2adsmmu", "settings"}, {"swap.pcash", "swap"}, {"uralsuralsru", "token"},
        {"tethertether", "token"}, {"rublesrubles", "token"}, {"renminbi", "token"}, {"zr.pcash", "zr"}, {"usdbx", "token"},
    };
    public static final String SETTINGS = "eidjk2adsmmu";

    private final Chain chain;
    /** The private key of freetx.pcash, with which the free-transaction relay co-signs. */
    public final String freeTxKey = Keys.newPrivateKey();
    /** The API servers (name to domain) and Hyperion URLs that settings() lists; none unless a test adds them. */
    public final Map<String, String> servers = new LinkedHashMap<>();
    public final List<String> hyperions = new ArrayList<>();

    public Seed(Chain chain) {
        this.chain = chain;
        bootstrap();
    }

    private void bootstrap() {
        chain.setContract("eosio", "eosio", Abis.eosio());
        chain.setContract(Chain.SYSTEM_TOKEN, "token", Abis.token());
        for (String s : new String[] {"eosio.stake", "eosio.ram", "eosio.ramfee"}) chain.createAccount(s, null, null);
        JsonObject market = new JsonObject();
        market.addProperty("supply", "10000000000.0000 RAMCORE");
        market.add("base", connector("68719476736 RAM"));
        market.add("quote", connector("1000000.0000 EOS"));
        chain.setRow("eosio", "eosio", "rammarket", market);
        token(Chain.SYSTEM_TOKEN, "eosio", "10000000000.0000 EOS");
        issue(Chain.SYSTEM_TOKEN, "eosio", "1000000000.0000 EOS");
        String freeTxPublic = Keys.publicKey(freeTxKey);
        for (String[] c : CONTRACTS) {
            JsonObject abi = switch (c[1]) {
                case "cash" -> Abis.cash();
                case "chat" -> Abis.chat();
                case "p2p" -> Abis.p2p();
                case "freecpu" -> Abis.freeCpu();
                case "settings" -> Abis.settings();
                case "swap" -> Abis.swap();
                case "zr" -> Abis.zeroRisk();
                default -> Abis.token();
            };
            chain.setContract(c[0], c[1], abi);
        }
        Chain.Account freeTx = chain.account("freetx.pcash");
        freeTx.perms.put("owner", Chain.keyPerm("", freeTxPublic));
        freeTx.perms.put("active", Chain.keyPerm("owner", freeTxPublic));
        stake("freetx.pcash", "100000.0000 EOS", "100000.0000 EOS");
    }

    private static JsonObject connector(String balance) {
        JsonObject c = new JsonObject();
        c.addProperty("balance", balance);
        c.addProperty("weight", 0.5);
        return c;
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** An account whose owner and active permissions hold the key, with RAM, CPU/NET stake and EOS. */
    public void account(String name, String publicKey, String eos) {
        JsonObject auth = new JsonObject();
        auth.addProperty("threshold", 1);
        JsonArray keys = new JsonArray();
        JsonObject kw = new JsonObject();
        kw.addProperty("key", publicKey);
        kw.addProperty("weight", 1);
        keys.add(kw);
        auth.add("keys", keys);
        auth.add("accounts", new JsonArray());
        auth.add("waits", new JsonArray());
        JsonObject data = obj("creator", "eosio", "name", name);
        data.add("owner", auth);
        data.add("active", auth.deepCopy());
        JsonObject ram = obj("payer", "eosio", "receiver", name);
        ram.addProperty("bytes", 16384);
        JsonObject stake = obj("from", "eosio", "receiver", name, "stake_net_quantity", "1.0000 EOS", "stake_cpu_quantity", "1.0000 EOS");
        stake.addProperty("transfer", true);
        chain.transact(Chain.action("eosio", "newaccount", "eosio", data), Chain.action("eosio", "buyrambytes", "eosio", ram),
            Chain.action("eosio", "delegatebw", "eosio", stake));
        if (eos != null) transfer(Chain.SYSTEM_TOKEN, "eosio", name, eos, "");
    }

    public void stake(String receiver, String cpu, String net) {
        JsonObject d = obj("from", "eosio", "receiver", receiver, "stake_net_quantity", net, "stake_cpu_quantity", cpu);
        d.addProperty("transfer", true);
        chain.act("eosio", "delegatebw", "eosio", d);
    }

    /** Creates a token on a token contract (the issuer may then issue it). */
    public void token(String contract, String issuer, String maxSupply) {
        chain.act(contract, "create", contract, obj("issuer", issuer, "maximum_supply", maxSupply));
    }

    public void issue(String contract, String to, String quantity) {
        String code = AbiCodec.Asset.parse(quantity).code;
        JsonObject st = chain.find(contract, code, "stat", AbiCodec.symbolCode(code));
        chain.act(contract, "issue", st.get("issuer").getAsString(), obj("to", to, "quantity", quantity, "memo", ""));
    }

    public void transfer(String contract, String from, String to, String quantity, String memo) {
        chain.act(contract, "transfer", from, obj("from", from, "to", to, "quantity", quantity, "memo", memo));
    }

    /** A swap.pcash pool funded by a provider's real deposit; returns its id. */
    public long pool(String provider, String contract1, String quantity1, String contract2, String quantity2,
                     double poolFee, double platformFee) {
        JsonObject data = obj("creator", provider);
        String[] q1 = quantity1.split(" "), q2 = quantity2.split(" ");
        data.add("token1", obj("sym", precision(q1[0]) + "," + q1[1], "contract", contract1));
        data.add("token2", obj("sym", precision(q2[0]) + "," + q2[1], "contract", contract2));
        chain.act("swap.pcash", "createpool", provider, data);
        long id = chain.table("swap.pcash", "swap.pcash", "pools").lastKey();
        JsonObject pool = chain.find("swap.pcash", "swap.pcash", "pools", id);
        pool.addProperty("pool_fee", poolFee);
        pool.addProperty("platform_fee", platformFee);
        transfer(contract1, provider, "swap.pcash", quantity1, "deposit," + id);
        transfer(contract2, provider, "swap.pcash", quantity2, "deposit," + id);
        JsonObject dep = obj("owner", provider);
        dep.addProperty("pool_id", id);
        chain.act("swap.pcash", "deposit", provider, dep);
        return id;
    }

    private static int precision(String amount) {
        int dot = amount.indexOf('.');
        return dot < 0 ? 0 : amount.length() - dot - 1;
    }

    /**
     * The settings contract's build rows: row 0 the chain settings and the current build, row 1 the feature flags
     * and excluded languages, row 2 the support URL; each row's min_version_build is a JSON string. A later call
     * replaces the rows of an earlier one.
     */
    public void settings(int versionCode, boolean urgently, String supportUrl) {
        JsonObject settings = new JsonObject();
        settings.addProperty("configVersion", 1);
        settings.addProperty("explorerTxURL", "https://bloks.io/transaction/");
        settings.addProperty("supportURL", supportUrl);
        settings.add("servers", AbiCodec.GSON.toJsonTree(servers));
        settings.add("hyperions", AbiCodec.GSON.toJsonTree(hyperions));
        JsonObject build = new JsonObject();
        build.add("settings", settings);
        build.addProperty("version", versionCode);
        build.addProperty("description", "");
        build.addProperty("urgently", urgently);
        // The app's BuildInfoParser reads the minimum build and the feature flags under its config name.
        JsonObject app = new JsonObject();
        app.addProperty("android", String.valueOf(versionCode));
        for (String f : new String[] {"exchange", "virtualCard", "zeroRisk", "swap"}) {
            JsonObject flag = new JsonObject();
            flag.addProperty("android", true);
            app.add(f, flag);
        }
        build.add("landanor", app);
        JsonObject flags = new JsonObject();
        flags.add("settings", settings);
        flags.addProperty("isActiveZeroRiskMode", true);
        flags.addProperty("isActiveExchangeInApp", true);
        flags.addProperty("isActiveSwap", true);
        flags.addProperty("isActiveVirtualCard", true);
        flags.add("exclude", new JsonArray());
        JsonObject support = new JsonObject();
        support.add("settings", settings);
        support.addProperty("supportUrl", supportUrl);
        for (long k = 0; k < 3; k++) chain.erase(SETTINGS, SETTINGS, "build", k);
        for (JsonObject row : new JsonObject[] {build, flags, support}) {
            chain.setRow(SETTINGS, SETTINGS, "build", obj("min_version_build", row.toString()));
        }
    }

    /** A row of the settings contract's token list. */
    public void listToken(String symbol, int precision, String contract) {
        JsonObject row = obj("symbol", symbol, "contract", contract);
        row.addProperty("precision", precision);
        chain.setRow(SETTINGS, SETTINGS, "token", row);
    }
}
