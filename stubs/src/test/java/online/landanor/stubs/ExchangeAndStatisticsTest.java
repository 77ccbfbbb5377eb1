package online.landanor.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExchangeAndStatisticsTest {
    private static final String AUD = "https://exchange.service-four.example";
    private Stubs stubs;
    private Wallet wallet;
    private final String aliceKey = Keys.newPrivateKey();
    private Map<String, String> auth;

    @Before
    public void setUp() throws IOException {
        stubs = Stubs.start();
        wallet = new Wallet(stubs.url("node"));
        stubs.seed.account("alice", Keys.publicKey(aliceKey), "100.0000 EOS");
        stubs.seed.token("token.pcash", "token.pcash", "1000000.0000 USDCASH");
        stubs.seed.issue("token.pcash", "alice", "500.0000 USDCASH");
        auth = Map.of("authorization", "JWT " + stubs.jwt.issue("alice", AUD, System.currentTimeMillis() / 1000 + 60));
    }

    @After
    public void tearDown() { stubs.close(); }

    private JsonObject exchange(String query, String variables, Map<String, String> headers) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        body.addProperty("variables", variables);
        return wallet.call(stubs.url("exchange"), body.toString(), headers);
    }

    private JsonObject data(String query, String variables, String op) throws IOException {
        return exchange(query, variables, auth).getAsJsonObject("data").getAsJsonObject(op);
    }

    private void pay(JsonObject params, String amount) throws IOException {
        wallet.push(aliceKey, Wallet.action("token.pcash", "transfer", "alice", Seed.obj("from", "alice",
            "to", params.get("receiver").getAsString(), "quantity", amount + " USDCASH", "memo", params.get("memo").getAsString())));
    }

    @Test
    public void fiatOrderIsPaidWhenItsTransferReachesTheChainAndTokensAreChecked() throws IOException {
        stubs.exchange.pair("p1", "CRYPTO_FIAT", "USDCASH", "RUB", 90, 100, 10000);
        String make = "mutation MakeExchange($input: MakeExchangeInput!) { makeExchange(input: $input){ __typename ... on MakeExchangeSuccess { exchangeId orderId } } }";
        String input = "{\"input\":{\"exchangePair\":\"p1\",\"amount\":\"%s\",\"receiver\":\"40817810099910004312\",\"redirectUrl\":\"app://x\"}}";
        exchange(make, String.format(input, "20"), Map.of("authorization", "JWT " + stubs.jwt.issue("alice", AUD, System.currentTimeMillis() / 1000 - 1)));
        assertEquals(401, wallet.status);
        exchange(make, String.format(input, "20"), Map.of("authorization", "JWT " + stubs.jwt.issue("alice", FilesServer.AUDIENCES.iterator().next(), System.currentTimeMillis() / 1000 + 60)));
        assertEquals(401, wallet.status);
        assertEquals("ExchangeAmountTooLowError", data(make, String.format(input, "1"), "makeExchange").get("__typename").getAsString());
        String id = data(make, String.format(input, "20"), "makeExchange").get("exchangeId").getAsString();
        String get = "query Exchange($id: String!) { exchange(id: $id){ id status paymentParams { memo receiver amount } input { txid } output { amount } } }";
        String vars = "{\"id\":\"" + id + "\"}";
        JsonObject order = data(get, vars, "exchange");
        assertEquals("CREATED", order.get("status").getAsString());
        assertEquals("1800.00", order.getAsJsonObject("output").get("amount").getAsString());
        pay(order.getAsJsonObject("paymentParams"), "19.0000");
        assertEquals("CREATED", data(get, vars, "exchange").get("status").getAsString());
        pay(order.getAsJsonObject("paymentParams"), order.getAsJsonObject("paymentParams").get("amount").getAsString());
        order = data(get, vars, "exchange");
        assertEquals("PAID", order.get("status").getAsString());
        assertEquals(64, order.getAsJsonObject("input").get("txid").getAsString().length());
    }

    @Test
    public void cardLockThenUnlockChangesTheCardsStatus() throws IOException {
        stubs.exchange.cardType("VISA_VIRTUAL", "VIRTUAL", 1, 0.97, 10, 1000);
        String emit = "mutation EmitCard($input: EmitCardInput!) { emitCard(input: $input) { __typename ... on CardActionNode { paymentParams { currency receiver memo amount } status } } }";
        JsonObject action = data(emit, "{\"input\":{\"amount\":\"100.00\",\"cardCurrency\":\"usd\",\"emitterName\":\"VISA_VIRTUAL\","
            + "\"paymentCurrency\":\"usdcash\",\"cardholderName\":\"ALICE SMITH\"}}", "emitCard");
        assertEquals("104.1300", action.getAsJsonObject("paymentParams").get("amount").getAsString());
        pay(action.getAsJsonObject("paymentParams"), action.getAsJsonObject("paymentParams").get("amount").getAsString());
        String active = "{ myActiveCard { id status balance { available } } }";
        JsonObject card = data(active, null, "myActiveCard");
        assertEquals("100.00", card.getAsJsonObject("balance").get("available").getAsString());
        String id = card.get("id").getAsString();
        String lock = "mutation LockCard { lockCard(input_: { cardId: \"" + id + "\" }) { ... on CardLockSuccess { success } } }";
        String unlock = lock.replace("LockCard", "UnlockCard").replace("lockCard", "unlockCard");
        assertTrue(data(lock, null, "lockCard").get("success").getAsBoolean());
        assertEquals("BLOCKED", data(active, null, "myActiveCard").get("status").getAsString());
        assertTrue(data(unlock, null, "unlockCard").get("success").getAsBoolean());
        assertEquals("ACTIVE", data(active, null, "myActiveCard").get("status").getAsString());
        assertTrue(exchange(unlock, null, auth).has("errors"));
    }

    @Test
    public void mlnkRewardsAvailableFollowThePoolState() throws IOException {
        String bobKey = Keys.newPrivateKey();
        stubs.seed.account("bob", Keys.publicKey(bobKey), null);
        stubs.seed.token(Chain.SYSTEM_TOKEN, "eosio", "1000000.00000000 MLNK");
        for (String who : new String[] {"alice", "bob"}) stubs.seed.issue(Chain.SYSTEM_TOKEN, who, "100.00000000 MLNK");
        stubs.seed.issue("token.pcash", "bob", "100.0000 USDCASH");
        long pool = stubs.seed.pool("alice", Chain.SYSTEM_TOKEN, "10.00000000 MLNK", "token.pcash", "50.0000 USDCASH", 0.25, 0.05);
        stubs.statistics.poolReward(pool, 100);
        stubs.chain.advance(86_400_000);
        stubs.seed.transfer(Chain.SYSTEM_TOKEN, "bob", "swap.pcash", "10.00000000 MLNK", "deposit," + pool);
        stubs.seed.transfer("token.pcash", "bob", "swap.pcash", "50.0000 USDCASH", "deposit," + pool);
        JsonObject dep = Seed.obj("owner", "bob");
        dep.addProperty("pool_id", pool);
        stubs.chain.act("swap.pcash", "deposit", "bob", dep);
        stubs.chain.advance(86_400_000);
        String balance = "query { eosAccount(name:\"%s\") { mlnkBalance } }";
        assertEquals(150, mlnk(String.format(balance, "alice"), "eosAccount", "mlnkBalance"), 0.1);
        assertEquals(50, mlnk(String.format(balance, "bob"), "eosAccount", "mlnkBalance"), 0.1);
        assertEquals(50, mlnk("query { accountMlnkProfitChart(account: \"bob\"){ value24hMlnk }}", "accountMlnkProfitChart", "value24hMlnk"), 0.01);
    }

    private double mlnk(String query, String op, String field) throws IOException {
        return wallet.graphql(stubs.url("statistics"), query).getAsJsonObject("data").getAsJsonObject(op).get(field).getAsDouble();
    }
}
