package online.landanor.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import org.junit.Test;

public class RouterTest {
    @Test
    public void forwardsByHostByRootedPathAndTheUpgradeAndRefusesOtherHosts() throws Exception {
        try (Stubs stubs = Stubs.start()) {
            String local = stubs.url("local");
            Wallet wallet = new Wallet(local);
            stubs.mobile.blacklist.add("mallory");
            assertEquals("mallory", wallet.graphql(local + "/api.mobile.service-one.example/", "query { getBlacklist { usernames } }")
                .getAsJsonObject("data").getAsJsonObject("getBlacklist").getAsJsonArray("usernames").get(0).getAsString());
            assertTrue(wallet.graphql(local + "/api.mobile.service-one.example/", "mutation { registerDevice(kind: ANDROID){ uid, errors }}")
                .getAsJsonObject("data").getAsJsonObject("registerDevice").has("uid"));
            assertEquals(Chain.CHAIN_ID, wallet.call(local + "/v1/chain/get_info", "").get("chain_id").getAsString());
            wallet.call(local + "/api.unknown.example/", "{}");
            assertEquals(404, wallet.status);
            WebSocket ws = HttpClient.newHttpClient().newWebSocketBuilder().subprotocols("graphql-ws")
                .buildAsync(URI.create(local.replace("http", "ws") + "/api.mobile.service-one.example/"), new WebSocket.Listener() {})
                .join();
            assertEquals("graphql-ws", ws.getSubprotocol());
            ws.abort();
        }
    }
}
