/*
 * Reads a contactless card through an AsyncTask. The Builder takes the NFC tag from an intent,
 * onPreExecute and onPostExecute report to the listener on the main thread, and doInBackground
 * connects over IsoDep and runs readCard. readCard sends EMV commands as raw APDUs through the
 * transceive function it is given and parses the replies with the BER-TLV helpers below.
 * cardNumber and cardExpireDate are set on the background thread before onPostExecute runs, and
 * stay null unless a card number was found.
 */
package online.landanor.app.data.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.os.AsyncTask
import android.os.Build

import java.io.IOException

import online.landanor.app.data.keystore.key.ecc.Hex

/**
 * Reads a bank card's number and expiry over NFC (EMV contactless) off the main thread, and tells
 * the listener how it went.
 */
class CardNfcAsyncTask private constructor(
    private val listener: CardNfcInterface,
    private val tag: Tag?
) : AsyncTask<Void, Void, CardNfcAsyncTask.ReadResult>() {

    var cardNumber: String? = null
        private set

    /** "MM/YY". */
    var cardExpireDate: String? = null
        private set

    interface CardNfcInterface {
        fun startNfcReadCard()
        fun cardIsReadyToRead()
        fun doNotMoveCardSoFast()
        fun unknownEmvCard()
        fun cardWithLockedNfc()
        fun finishNfcReadCard()
    }

    enum class ReadResult { DONE, TAG_LOST, UNKNOWN_CARD, LOCKED_CARD }

    /**
     * With readImmediately, a card the intent carries is read at once; an intent without a card
     * reads nothing.
     */
    class Builder(
        private val listener: CardNfcInterface,
        private val intent: Intent,
        private val readImmediately: Boolean
    ) {
        fun build(): CardNfcAsyncTask {
            val tag: Tag? = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
            else @Suppress("DEPRECATION") intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
            // Without a tag nothing runs; with readImmediately false, the caller must call
            // execute() itself.
            return CardNfcAsyncTask(listener, tag).also { if (tag != null && readImmediately) it.execute() }
        }
    }

    override fun onPreExecute() {
        listener.startNfcReadCard()
    }

    /**
     * A missing tag, or one without IsoDep support, counts as an unknown card; onPreExecute has
     * already run, so onPostExecute still reports it.
     */
    override fun doInBackground(vararg params: Void?): ReadResult {
        val isoDep = tag?.let { IsoDep.get(it) } ?: return ReadResult.UNKNOWN_CARD
        return try {
            isoDep.connect()
            val card = readCard { isoDep.transceive(it) }
            cardNumber = card.number
            cardExpireDate = card.expireDate
            card.result
        } catch (e: TagLostException) {
            ReadResult.TAG_LOST
        } catch (e: IOException) {
            // Other I/O failures are also reported as a lost tag, which asks the user to hold the
            // card still.
            ReadResult.TAG_LOST
        } finally {
            try {
                isoDep.close()
            } catch (e: IOException) {
            }
        }
    }

    override fun onPostExecute(result: ReadResult) {
        when (result) {
            ReadResult.DONE -> listener.cardIsReadyToRead()
            ReadResult.TAG_LOST -> listener.doNotMoveCardSoFast()
            ReadResult.UNKNOWN_CARD -> listener.unknownEmvCard()
            ReadResult.LOCKED_CARD -> listener.cardWithLockedNfc()
        }
        listener.finishNfcReadCard()
    }

    internal class Card(val result: ReadResult, val number: String? = null, val expireDate: String? = null)

    internal companion object {
        private val PPSE = "2PAY.SYS.DDF01".toByteArray()

        /** Visa, Mastercard, Maestro, Mir, UnionPay, American Express, JCB. */
        private val KNOWN_AIDS = listOf(
            "A0000000031010", "A0000000041010", "A0000000043060", "A0000006581010",
            "A000000333010101", "A00000002501", "A0000000651010"
        )

        /**
         * The EMV steps: select the payment environment (or a known application), select the
         * application, get processing options, then read the records the card lists, until the
         * card number (tag 5A, or track 2 equivalent data, tag 57) turns up.
         */
        fun readCard(transceive: (ByteArray) -> ByteArray): Card {
            val ppse = transceive(select(PPSE))
            val aids = if (isOk(ppse)) findAll(ppse, 0x4F) else emptyList()
            var locked = isLocked(ppse)
            // The card's own AIDs go first, then the fixed list, so a card whose PPSE fails can
            // still be read; an AID in both lists is tried twice.
            for (aid in aids + KNOWN_AIDS.map { Hex.toBytes(it) }) {
                val fci = transceive(select(aid))
                if (isLocked(fci)) locked = true
                if (!isOk(fci)) continue
                // Tag 9F38 in the select answer is the PDOL; without one, gpo sends empty data.
                val gpo = transceive(gpo(find(fci, 0x9F38)))
                if (isLocked(gpo)) locked = true
                if (!isOk(gpo)) continue
                cardOf(gpo)?.let { return it }
                for ((sfi, first, last) in afl(gpo)) {
                    for (record in first..last) {
                        // READ RECORD: P2 puts the SFI in its top five bits, with 4 meaning that
                        // P1 is a record number; for example, SFI 2 gives P2 0x14.
                        val data = transceive(byteArrayOf(0x00, 0xB2.toByte(), record.toByte(), ((sfi shl 3) or 4).toByte(), 0x00))
                        if (isOk(data)) cardOf(data)?.let { return it }
                    }
                }
            }
            // LOCKED_CARD only if some answer carried a locked status; otherwise nothing readable
            // was found.
            return Card(if (locked) ReadResult.LOCKED_CARD else ReadResult.UNKNOWN_CARD)
        }

        /**
         * Tag 5A holds the card number as packed digits padded with F nibbles, so the bytes 12 34
         * 56 78 90 12 34 5F give 123456789012345. Tag 5F24 is YYMMDD, so 271231 becomes 12/27.
         */
        private fun cardOf(response: ByteArray): Card? {
            find(response, 0x5A)?.let { pan ->
                val expiry = find(response, 0x5F24)?.let { Hex.toHex(it) }?.let { "${it.substring(2, 4)}/${it.substring(0, 2)}" }
                return Card(ReadResult.DONE, Hex.toHex(pan).trimEnd('f', 'F'), expiry)
            }
            // Track 2 data is the digits, then D, then YYMM, so 1234567890D2712 gives the number
            // 1234567890 and the expiry 12/27; without a D the search goes on.
            find(response, 0x57)?.let { track2 ->
                val text = Hex.toHex(track2).uppercase()
                val separator = text.indexOf('D')
                if (separator < 0) return null
                val yymm = text.substring(separator + 1, separator + 5)
                return Card(ReadResult.DONE, text.substring(0, separator), "${yymm.substring(2)}/${yymm.substring(0, 2)}")
            }
            return null
        }

        /**
         * SELECT by name: CLA 00, INS A4, P1 04, P2 00, then the name's length, the name, and Le
         * 00, which accepts an answer of any length.
         */
        private fun select(name: ByteArray) =
            byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, name.size.toByte()) + name + byteArrayOf(0x00)

        /** GET PROCESSING OPTIONS with the data the card's PDOL asks for (zeros, except the terminal qualifiers). */
        private fun gpo(pdol: ByteArray?): ByteArray {
            var data = ByteArray(0)
            if (pdol != null) {
                var i = 0
                while (i < pdol.size) {
                    val tagStart = i
                    // A first byte with its low five bits all set starts a multi-byte tag, whose
                    // further bytes go on while their top bit is set.
                    if (pdol[i].toInt() and 0x1F == 0x1F) {
                        i++
                        while (pdol[i].toInt() and 0x80 != 0) i++
                    }
                    i++
                    val length = pdol[i++].toInt() and 0xff
                    val tag = pdol.copyOfRange(tagStart, i - 1)
                    // PDOL entries carry only a tag and a length. 9F66 gets its fixed value cut or
                    // zero-padded to the length asked for, and every other tag gets zeros.
                    data += if (Hex.toHex(tag) == "9f66") byteArrayOf(0x36, 0x00, 0x40, 0x00).copyOf(length) else ByteArray(length)
                }
            }
            // Example: a PDOL of 9F66 04 gives 80 A8 00 00 06 83 04 36 00 40 00 00, and no PDOL
            // gives 80 A8 00 00 02 83 00 00.
            val template = byteArrayOf(0x83.toByte(), data.size.toByte()) + data
            return byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0x00, 0x00, template.size.toByte()) + template + byteArrayOf(0x00)
        }

        /** The application file locator: (SFI, first record, last record) entries, from format 1 or 2. */
        private fun afl(gpo: ByteArray): List<Triple<Int, Int, Int>> {
            // Format 2 puts the AFL in tag 94; format 1 returns tag 80 with two AIP bytes in front
            // of it, which are dropped.
            val afl = find(gpo, 0x94) ?: find(gpo, 0x80)?.let { if (it.size > 2) it.copyOfRange(2, it.size) else null } ?: return emptyList()
            // Each entry is four bytes, and a trailing partial entry is ignored, as is the fourth
            // byte. Example: 08 01 03 00 gives SFI 1, records 1 to 3.
            return (0 until afl.size / 4).map {
                Triple((afl[it * 4].toInt() and 0xff) shr 3, afl[it * 4 + 1].toInt() and 0xff, afl[it * 4 + 2].toInt() and 0xff)
            }
        }

        private fun isOk(response: ByteArray) =
            response.size >= 2 && response[response.size - 2] == 0x90.toByte() && response[response.size - 1] == 0x00.toByte()

        /** 6283: the selected file is invalidated; 6985: conditions of use not satisfied. */
        private fun isLocked(response: ByteArray): Boolean {
            if (response.size < 2) return false
            val sw = ((response[response.size - 2].toInt() and 0xff) shl 8) or (response[response.size - 1].toInt() and 0xff)
            return sw == 0x6283 || sw == 0x6985
        }

        private fun find(data: ByteArray, tag: Int): ByteArray? = findAll(data, tag).firstOrNull()

        /** The values of every BER-TLV field with this tag, searched through constructed fields. */
        private fun findAll(data: ByteArray, tag: Int): List<ByteArray> {
            val found = mutableListOf<ByteArray>()
            fun walk(from: Int, to: Int) {
                var i = from
                while (i < to) {
                    val first = data[i].toInt() and 0xff
                    if (first == 0x00 || first == 0xff) {
                        i++
                        continue
                    }
                    var t = first
                    i++
                    if (first and 0x1F == 0x1F) {
                        do {
                            t = (t shl 8) or (data[i].toInt() and 0xff)
                        } while (data[i++].toInt() and 0x80 != 0 && i < to)
                    }
                    if (i >= to) return
                    var length = data[i++].toInt() and 0xff
                    if (length > 0x80) {
                        val count = length and 0x7f
                        length = 0
                        repeat(count) { length = (length shl 8) or (data[i++].toInt() and 0xff) }
                    }
                    // A field that runs past the range ends the walk at this level; values already
                    // found are kept.
                    if (i + length > to) return
                    if (t == tag) found.add(data.copyOfRange(i, i + length))
                    // Constructed fields (bit 0x20 of the first tag byte) are searched inside too,
                    // after the field itself is recorded, so outer matches come first.
                    if (first and 0x20 != 0) walk(i, i + length)
                    i += length
                }
            }
            // The last two bytes are the status word, not TLV data; a reply shorter than two bytes
            // yields nothing.
            walk(0, data.size - 2)
            return found
        }
    }
}
