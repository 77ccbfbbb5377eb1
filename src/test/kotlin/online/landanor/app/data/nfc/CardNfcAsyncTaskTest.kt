package online.landanor.app.data.nfc

import online.landanor.app.data.keystore.key.ecc.Hex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CardNfcAsyncTaskTest {

    private val ok = "9000"

    /** A card that answers by the command's first four bytes (CLA INS P1 P2) and, for SELECT, its name. */
    private fun card(vararg answers: Pair<String, String>): (ByteArray) -> ByteArray = { command ->
        val hex = Hex.toHex(command)
        Hex.toBytes(answers.firstOrNull { hex.startsWith(it.first) }?.second ?: "6a82")
    }

    private fun tlv(tag: String, value: String) = tag + "%02x".format(value.length / 2) + value

    @Test
    fun readsNumberAndExpiryFromTheRecordsTheCardLists() {
        val aid = "a0000000041010"
        val reader = card(
            // PPSE: one application
            "00a404000e" to tlv("6f", tlv("84", Hex.toHex("2PAY.SYS.DDF01".toByteArray())) +
                tlv("a5", tlv("bf0c", tlv("61", tlv("4f", aid))))) + ok,
            // the application's FCI asks for the terminal qualifiers (9F66, 4 bytes)
            "00a4040007$aid" to tlv("6f", tlv("84", aid) + tlv("a5", tlv("9f38", "9f6604"))) + ok,
            // GPO: format 2, AIP and an AFL of SFI 1, record 1
            "80a8" to tlv("77", tlv("82", "1980") + tlv("94", "08010100")) + ok,
            // the record: track 2 equivalent data, card 5213 7200 0012 3456, expiry 2027-08
            "00b2010c" to tlv("70", tlv("57", "5213720000123456d2708201000000000f")) + ok
        )
        val card = CardNfcAsyncTask.readCard(reader)
        assertEquals(CardNfcAsyncTask.ReadResult.DONE, card.result)
        assertEquals("5213720000123456", card.number)
        assertEquals("08/27", card.expireDate)
    }

    @Test
    fun cardsWithoutAReadableApplicationAreUnknownOrLocked() {
        assertEquals(CardNfcAsyncTask.ReadResult.UNKNOWN_CARD, CardNfcAsyncTask.readCard(card()).result)
        val locked = CardNfcAsyncTask.readCard(card("00a40400" to "6283"))
        assertEquals(CardNfcAsyncTask.ReadResult.LOCKED_CARD, locked.result)
        assertNull(locked.number)
    }
}
