/*
 * Parses two response shapes into EosUserNames with Gson: a flat account_names array, and an
 * eos.accounts object whose keys become the names in their order, whatever each value holds.
 */
package online.landanor.app.data.remote.deserializer

import com.google.gson.Gson
import online.landanor.app.data.remote.model.users.EosUserNames
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountDeserializerTest {

    @Test
    fun readsBothShapesOfTheKeyAccountsAnswer() {
        val flat = Gson().fromJson("""{"account_names":["alice.pc","bob.pc"]}""", EosUserNames::class.java)
        assertEquals(listOf("alice.pc", "bob.pc"), flat.account_names)

        val nested = Gson().fromJson(
            """{"eos":{"accounts":{"carol.pc":{"permission":"active"},"dave.pc":{}}}}""",
            EosUserNames::class.java
        )
        assertEquals(listOf("carol.pc", "dave.pc"), nested.account_names)
    }
}
