package online.landanor.app.business.manager

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalHostTest {

    @After
    fun unset() {
        System.clearProperty(LocalHost.PROPERTY)
    }

    @Test
    fun unsetKeepsEveryUrlAndSetMakesEachHostAPathOfTheLocalServer() {
        assertEquals("https://eos.service-one.example", LocalHost.url("https://eos.service-one.example"))

        System.setProperty(LocalHost.PROPERTY, "http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/eos.service-one.example/", LocalHost.url("https://eos.service-one.example"))
        assertEquals(
            "http://127.0.0.1:8080/cdn.service-one.example/assets-cdn/tokens/eosio.token/EOS.png",
            LocalHost.url("https://cdn.service-one.example/assets-cdn/tokens/eosio.token/EOS.png")
        )
        assertEquals("ws://127.0.0.1:8080/api.mobile.service-one.example/", LocalHost.url("wss://api.mobile.service-one.example"))
        assertEquals("service-one.example", LocalHost.url("service-one.example"))
    }
}
