package online.landanor.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import online.landanor.stubs.abieos.AbiCodec;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChainTest {
    private Stubs stubs;
    private final String aliceKey = Keys.newPrivateKey();
    private final String bobKey = Keys.newPrivateKey();

    @Before
    public void setUp() throws IOException {
        stubs = Stubs.start();
        stubs.seed.account("alice", Keys.publicKey(aliceKey), "100.0000 EOS");
        stubs.seed.account("bob", Keys.publicKey(bobKey), null);
    }

    @After
    public void tearDown() { stubs.close(); }

    private JsonObject call(String path, String body, int[] status) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(stubs.url("node") + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        status[0] = c.getResponseCode();
        try (InputStream in = status[0] >= 400 ? c.getErrorStream() : c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Packs, signs and pushes one action the way a wallet does, reading TAPOS and the ABI from the node. */
    private JsonObject push(String contract, String name, String actor, JsonObject data, String key, int[] status) throws IOException {
        JsonObject info = call("/v1/chain/get_info", "", status);
        long head = info.get("head_block_num").getAsLong();
        JsonObject block = call("/v1/chain/get_block", "{\"block_num_or_id\":" + head + "}", status);
        JsonObject raw = call("/v1/chain/get_raw_abi", "{\"account_name\":\"" + contract + "\"}", status);
        AbiCodec abi = AbiCodec.of(AbiCodec.binToAbi(java.util.Base64.getDecoder().decode(raw.get("abi").getAsString())));
        JsonObject act = Chain.action(contract, name, actor, new JsonObject());
        act.addProperty("data", AbiCodec.hex(abi.pack(abi.actionType(name), data)));
        JsonArray actions = new JsonArray();
        actions.add(act);
        JsonObject trx = new JsonObject();
        trx.addProperty("expiration", AbiCodec.formatTime(AbiCodec.parseTime(info.get("head_block_time").getAsString()) + 60_000, false));
        trx.addProperty("ref_block_num", block.get("block_num").getAsLong() & 0xffff);
        trx.addProperty("ref_block_prefix", block.get("ref_block_prefix").getAsLong());
        trx.addProperty("max_net_usage_words", 0);
        trx.addProperty("max_cpu_usage_ms", 0);
        trx.addProperty("delay_sec", 0);
        trx.add("context_free_actions", new JsonArray());
        trx.add("actions", actions);
        trx.add("transaction_extensions", new JsonArray());
        byte[] packed = AbiCodec.TRANSACTION.pack("transaction", trx);
        JsonObject body = new JsonObject();
        JsonArray sigs = new JsonArray();
        sigs.add(Keys.sign(key, Keys.signingDigest(info.get("chain_id").getAsString(), packed, null)));
        body.add("signatures", sigs);
        body.addProperty("compression", 0);
        body.addProperty("packed_context_free_data", "");
        body.addProperty("packed_trx", AbiCodec.hex(packed));
        return call("/v1/chain/push_transaction", body.toString(), status);
    }

    private String balance(String account, String symbol) throws IOException {
        JsonObject tokens = call("/v2/state/get_tokens?account=" + account, null, new int[1]);
        for (JsonElement t : tokens.getAsJsonArray("tokens")) {
            if (t.getAsJsonObject().get("symbol").getAsString().equals(symbol)) return t.getAsJsonObject().get("amount").getAsString();
        }
        return "0";
    }

    @Test
    public void transferSignedWithTheAccountKeyMovesBalanceAndShowsInHistory() throws IOException {
        int[] status = new int[1];
        JsonObject result = push("eosio.token", "transfer", "alice",
            Seed.obj("from", "alice", "to", "bob", "quantity", "12.5000 EOS", "memo", "rent"), aliceKey, status);
        assertEquals(202, status[0]);
        assertEquals("87.5", balance("alice", "EOS"));
        assertEquals("12.5", balance("bob", "EOS"));
        JsonObject history = call("/v2/history/get_actions?account=bob&global_sequence=0-9007199254740991&limit=100&sort=asc", null, status);
        JsonObject last = history.getAsJsonArray("actions").asList().get(history.getAsJsonArray("actions").size() - 1).getAsJsonObject();
        assertEquals(result.get("transaction_id").getAsString(), last.get("trx_id").getAsString());
        assertEquals("rent", last.getAsJsonObject("act").getAsJsonObject("data").get("memo").getAsString());
        JsonObject keyAccounts = call("/v2/state/get_key_accounts?public_key=" + stubs.chain.getAccount("alice")
            .getAsJsonArray("permissions").get(0).getAsJsonObject().getAsJsonObject("required_auth")
            .getAsJsonArray("keys").get(0).getAsJsonObject().get("key").getAsString(), null, status);
        assertEquals("[\"alice\"]", keyAccounts.getAsJsonArray("account_names").toString());
    }

    @Test
    public void transferSignedWithAnotherKeyIsRefusedInTheChainsShape() throws IOException {
        int[] status = new int[1];
        JsonObject error = push("eosio.token", "transfer", "alice",
            Seed.obj("from", "alice", "to", "bob", "quantity", "1.0000 EOS", "memo", ""), bobKey, status);
        assertEquals(500, status[0]);
        assertEquals(3090003, error.getAsJsonObject("error").get("code").getAsInt());
        assertTrue(error.getAsJsonObject("error").getAsJsonArray("details").get(0).getAsJsonObject()
            .get("message").getAsString().contains("\"actor\":\"alice\""));
        assertEquals("100.0", balance("alice", "EOS"));
        JsonObject overdrawn = push("eosio.token", "transfer", "alice",
            Seed.obj("from", "alice", "to", "bob", "quantity", "101.0000 EOS", "memo", ""), aliceKey, status);
        assertEquals(3050003, overdrawn.getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void swapPaysOutByTheConstantProductRule() throws IOException {
        stubs.seed.token("tethertether", "tethertether", "1000000.0000 USDT");
        stubs.seed.issue("tethertether", "alice", "5000.0000 USDT");
        stubs.seed.account("provider", Keys.publicKey(Keys.newPrivateKey()), "1000.0000 EOS");
        stubs.seed.issue("tethertether", "provider", "2000.0000 USDT");
        long pool = stubs.seed.pool("provider", "eosio.token", "1000.0000 EOS", "tethertether", "2000.0000 USDT", 0.25, 0.05);
        int[] status = new int[1];
        JsonObject result = push("tethertether", "transfer", "alice",
            Seed.obj("from", "alice", "to", "swap.pcash", "quantity", "10.0000 USDT", "memo", "swap,1,"  + pool), aliceKey, status);
        assertEquals(result.toString(), 202, status[0]);
        // fee 0.3% of 10.0000 = 0.0300; k = 1000.0000 * 2000.0000; EOS left = ceil(k / 2009.9700) = 995.0398
        assertEquals("104.9602", balance("alice", "EOS"));
        JsonObject history = call("/v2/history/get_actions?account=alice&limit=100&sort=desc", null, status);
        JsonObject payout = history.getAsJsonArray("actions").get(0).getAsJsonObject();
        assertEquals(result.get("transaction_id").getAsString(), payout.get("trx_id").getAsString());
        assertEquals(Contracts.SWAP_PAYOUT_MEMO, payout.getAsJsonObject("act").getAsJsonObject("data").get("memo").getAsString());
        assertTrue(payout.get("creator_action_ordinal").getAsInt() > 0);
        JsonObject pools = call("/v1/chain/get_table_rows",
            "{\"json\":\"true\",\"code\":\"swap.pcash\",\"scope\":\"swap.pcash\",\"table\":\"pools\",\"limit\":\"1000\"}", status);
        JsonObject row = pools.getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("995.0398 EOS", row.getAsJsonObject("token1").get("quantity").getAsString());
        assertEquals("2009.9700 USDT", row.getAsJsonObject("token2").get("quantity").getAsString());
    }
}
