package online.landanor.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;
import online.landanor.stubs.abieos.AbiCodec;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AppServersTest {
    private Stubs stubs;
    private Wallet wallet;
    private final String aliceKey = Keys.newPrivateKey();

    @Before
    public void setUp() throws IOException {
        stubs = Stubs.start();
        wallet = new Wallet(stubs.url("node"));
        stubs.seed.account("alice", Keys.publicKey(aliceKey), "100.0000 EOS");
        stubs.seed.account("bob", Keys.publicKey(Keys.newPrivateKey()), null);
    }

    @After
    public void tearDown() { stubs.close(); }

    private JsonObject relay(String memo) throws IOException {
        byte[] packed = wallet.pack(Wallet.action("freetx.pcash", "freecpu", "freetx.pcash", new JsonObject()),
            Wallet.action("eosio.token", "transfer", "alice", Seed.obj("from", "alice", "to", "bob", "quantity", "1.0000 EOS", "memo", memo)));
        JsonObject body = new JsonObject();
        body.addProperty("serializedTransaction", AbiCodec.hex(packed));
        JsonArray sigs = new JsonArray();
        sigs.add(Wallet.sign(aliceKey, packed));
        body.add("signatures", sigs);
        return wallet.call(stubs.url("mobile") + "/push_transaction", body.toString());
    }

    @Test
    public void relayPushesWithinTheQuotaAndRefusesPastIt() throws IOException {
        stubs.mobile.freeTxQuota = 1;
        assertNotNull(relay("first").get("transaction_id"));
        assertEquals(200, wallet.status);
        assertEquals("1", wallet.balance("bob", "EOS"));
        relay("second");
        assertEquals(429, wallet.status);
        assertEquals("1", wallet.balance("bob", "EOS"));
    }

    @Test
    public void authRefusesABodySignedWithAKeyTheAccountDoesNotHold() throws IOException {
        String body = "{\"auds\":[\"https://api.service-five.example\"],\"eos_account\":\"alice\",\"exp\":\""
            + java.time.OffsetDateTime.now().plusSeconds(30).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")) + "\"}";
        String url = stubs.url("auth") + "/v1/auth/tokens";
        wallet.call(url, body, Map.of("X-Signature", Keys.sign(Keys.newPrivateKey(), Keys.sha256(body.getBytes()))));
        assertEquals(401, wallet.status);
        JsonObject ok = wallet.call(url, body, Map.of("X-Signature", Keys.sign(aliceKey, Keys.sha256(body.getBytes()))));
        String jwt = ok.getAsJsonArray("tokens").get(0).getAsJsonObject().get("jwt").getAsString();
        assertEquals("alice", stubs.jwt.verify("JWT " + jwt, "https://api.service-five.example"));
    }

    @Test
    public void trustAnswersTheLimitOnceTheDeviceHasUsedItsWallets() throws IOException {
        stubs.trust.walletsPerDevice = 1;
        String trust = stubs.url("trust"), mobile = stubs.url("mobile");
        String uid = wallet.graphql(trust, "mutation { registerDevice(kind: ANDROID, version: 35, extra: \"%7B%7D\" ){ uid, isTrustedNow, errors }}")
            .getAsJsonObject("data").getAsJsonObject("registerDevice").get("uid").getAsString();
        String userKey = Keys.publicKey(Keys.newPrivateKey());
        String temp = wallet.graphql(mobile, "mutation{ startWalletPurchase(username:\"carol.pcash\", pubKey:\"" + userKey
                + "\", device:ANDROID, deviceId:\"" + uid + "\", application: APP){ tempToken errors } }")
            .getAsJsonObject("data").getAsJsonObject("startWalletPurchase").get("tempToken").getAsString();
        String verify = "query{ verifyPurchaseToken(tempToken:\"" + temp + "\", deviceId:\"" + uid + "\", token:\"%s\", paymentType: PURCHASE, application: APP){ errors } }";
        String nonce = wallet.graphql(trust, "mutation { generateNonce(deviceId: \"" + uid + "\"){ errors, nonce }}")
            .getAsJsonObject("data").getAsJsonObject("generateNonce").get("nonce").getAsString();
        String token = stubs.integrity.issue(nonce, Integrity.PACKAGE, Integrity.MEETS_DEVICE_INTEGRITY);
        assertEquals("UNTRUSTED", wallet.graphql(mobile, String.format(verify, token))
            .getAsJsonObject("data").getAsJsonObject("verifyPurchaseToken").get("errors").getAsString());
        assertEquals("VERIFIED", wallet.graphql(trust, "mutation { checkDevice(deviceId: \"" + uid + "\", token: \"" + token + "\"){ status, errors }}")
            .getAsJsonObject("data").getAsJsonObject("checkDevice").get("status").getAsString());
        assertTrue(wallet.graphql(mobile, String.format(verify, token))
            .getAsJsonObject("data").getAsJsonObject("verifyPurchaseToken").get("errors").isJsonNull());
        assertNotNull(stubs.chain.account("carol.pcash"));
        JsonObject device = wallet.graphql(trust, "query {device(uid: \"" + uid + "\", deviceType: ANDROID, application: APP) {availableAccounts, isTrustedNow, errors}}")
            .getAsJsonObject("data").getAsJsonObject("device");
        assertEquals(0, device.get("availableAccounts").getAsInt());
        assertTrue(device.get("errors").isJsonNull());
    }
}
