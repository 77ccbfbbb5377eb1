package online.landanor.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChainTest {
    private Stubs stubs;
    private Wallet wallet;
    private final String aliceKey = Keys.newPrivateKey();
    private final String bobKey = Keys.newPrivateKey();

    @Before
    public void setUp() throws IOException {
        stubs = Stubs.start();
        wallet = new Wallet(stubs.url("node"));
        stubs.seed.account("alice", Keys.publicKey(aliceKey), "100.0000 EOS");
        stubs.seed.account("bob", Keys.publicKey(bobKey), null);
    }

    @After
    public void tearDown() { stubs.close(); }

    private static JsonObject transfer(String to, String quantity, String memo) {
        return Wallet.action("eosio.token", "transfer", "alice", Seed.obj("from", "alice", "to", to, "quantity", quantity, "memo", memo));
    }

    @Test
    public void transferSignedWithTheAccountKeyMovesBalanceAndShowsInHistory() throws IOException {
        JsonObject result = wallet.push(aliceKey, transfer("bob", "12.5000 EOS", "rent"));
        assertEquals(202, wallet.status);
        assertEquals("87.5", wallet.balance("alice", "EOS"));
        assertEquals("12.5", wallet.balance("bob", "EOS"));
        JsonArray actions = wallet.call(stubs.url("hyperion")
            + "/v2/history/get_actions?account=bob&global_sequence=0-9007199254740991&limit=100&sort=asc", null).getAsJsonArray("actions");
        JsonObject last = actions.get(actions.size() - 1).getAsJsonObject();
        assertEquals(result.get("transaction_id").getAsString(), last.get("trx_id").getAsString());
        assertEquals("rent", last.getAsJsonObject("act").getAsJsonObject("data").get("memo").getAsString());
        String legacyKey = stubs.chain.getAccount("alice").getAsJsonArray("permissions").get(0).getAsJsonObject()
            .getAsJsonObject("required_auth").getAsJsonArray("keys").get(0).getAsJsonObject().get("key").getAsString();
        assertTrue(legacyKey.startsWith("EOS"));
        JsonObject keyAccounts = wallet.call(stubs.url("hyperion") + "/v2/state/get_key_accounts?public_key=" + legacyKey, null);
        assertEquals("[\"alice\"]", keyAccounts.getAsJsonArray("account_names").toString());
    }

    @Test
    public void transferSignedWithAnotherKeyIsRefusedInTheChainsShape() throws IOException {
        JsonObject error = wallet.push(bobKey, transfer("bob", "1.0000 EOS", ""));
        assertEquals(500, wallet.status);
        assertEquals(3090003, error.getAsJsonObject("error").get("code").getAsInt());
        assertTrue(error.getAsJsonObject("error").getAsJsonArray("details").get(0).getAsJsonObject()
            .get("message").getAsString().contains("\"actor\":\"alice\""));
        assertEquals("100", wallet.balance("alice", "EOS"));
        JsonObject overdrawn = wallet.push(aliceKey, transfer("bob", "101.0000 EOS", ""));
        assertEquals(3050003, overdrawn.getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void swapPaysOutByTheConstantProductRule() throws IOException {
        stubs.seed.token("tethertether", "tethertether", "1000000.0000 USDT");
        stubs.seed.issue("tethertether", "alice", "5000.0000 USDT");
        stubs.seed.account("provider", Keys.publicKey(Keys.newPrivateKey()), "1000.0000 EOS");
        stubs.seed.issue("tethertether", "provider", "2000.0000 USDT");
        long pool = stubs.seed.pool("provider", "eosio.token", "1000.0000 EOS", "tethertether", "2000.0000 USDT", 0.25, 0.05);
        JsonObject result = wallet.push(aliceKey, Wallet.action("tethertether", "transfer", "alice",
            Seed.obj("from", "alice", "to", "swap.pcash", "quantity", "10.0000 USDT", "memo", "swap,1," + pool)));
        assertEquals(result.toString(), 202, wallet.status);
        // fee 0.3% of 10.0000 = 0.0300; k = 1000.0000 * 2000.0000; EOS left = ceil(k / 2009.9700) = 995.0398
        assertEquals("104.9602", wallet.balance("alice", "EOS"));
        JsonObject payout = wallet.call(stubs.url("hyperion") + "/v2/history/get_actions?account=alice&limit=100&sort=desc", null)
            .getAsJsonArray("actions").get(0).getAsJsonObject();
        assertEquals(result.get("transaction_id").getAsString(), payout.get("trx_id").getAsString());
        assertEquals(Contracts.SWAP_PAYOUT_MEMO, payout.getAsJsonObject("act").getAsJsonObject("data").get("memo").getAsString());
        assertTrue(payout.get("creator_action_ordinal").getAsInt() > 0);
        JsonObject row = wallet.call(stubs.url("node") + "/v1/chain/get_table_rows",
            "{\"json\":\"true\",\"code\":\"swap.pcash\",\"scope\":\"swap.pcash\",\"table\":\"pools\",\"limit\":\"1000\"}")
            .getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("995.0398 EOS", row.getAsJsonObject("token1").get("quantity").getAsString());
        assertEquals("2009.9700 USDT", row.getAsJsonObject("token2").get("quantity").getAsString());
    }

    @Test
    public void replayExpiryAndRamShortfallAnswerTheChainsCodes() throws IOException {
        byte[] packed = wallet.pack(transfer("bob", "1.0000 EOS", "once"));
        wallet.push(aliceKey, packed);
        assertEquals(202, wallet.status);
        assertEquals(3040008, wallet.push(aliceKey, packed).getAsJsonObject("error").get("code").getAsInt());
        byte[] late = wallet.pack(transfer("bob", "1.0000 EOS", "late"));
        stubs.chain.advance(120_000);
        assertEquals(3040005, wallet.push(aliceKey, late).getAsJsonObject("error").get("code").getAsInt());
        JsonObject bob = stubs.chain.getAccount("bob");
        JsonObject sell = Seed.obj("account", "bob");
        sell.addProperty("bytes", bob.get("ram_quota").getAsLong() - bob.get("ram_usage").getAsLong());
        wallet.push(bobKey, Wallet.action("eosio", "sellram", "bob", sell));
        assertEquals(202, wallet.status);
        stubs.seed.token("tethertether", "tethertether", "1000.0000 USDT");
        JsonObject open = wallet.push(bobKey, Wallet.action("tethertether", "open", "bob",
            Seed.obj("owner", "bob", "symbol", "4,USDT", "ram_payer", "bob")));
        assertEquals(3080001, open.getAsJsonObject("error").get("code").getAsInt());
    }
}
