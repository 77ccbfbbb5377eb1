package online.landanor.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.views.InputLayout
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.PickUserActivity
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SendConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SendResultBottomSheet
import online.landanor.stubs.Chain
import online.landanor.stubs.Keys
import online.landanor.stubs.abieos.AbiCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test

/** Jobs 20–27 (wallet): tokens, history, send, pick, receive and scan, each from the launcher on the local servers. */
class WalletJobsTest : AppHarness() {

    /** The actions of the transactions the chain applied during this test ("account:name"). */
    private val pushed = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun recordActions() {
        stubs.chain.onTrace { t -> t.getAsJsonObject("act").let { pushed.add(it.get("account").asString + ":" + it.get("name").asString) } }
    }

    /** Main with the seeded balance shown on the Wallet tab. */
    private fun main(): MainActivity = toMain().also { main ->
        idleUntil("the EOS balance") { "EOS" in shownTexts(main) }
    }

    /** Wallet's Send: EOS from the token picker, [to] from the recipient picker's history. */
    private fun sendForm(main: MainActivity, to: String) {
        main.click(R.id.btnSend)
        val tokens = fragment(main, SelectTokenBottomSheet::class.java)
        val rows = tokens.requireView().findViewById<ViewGroup>(R.id.containerTokens)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "EOS" in texts(it) }.performClick()
        val pick = follow(main, PickUserActivity::class.java)
        idleUntil("$to in the history") { pick.view<RecyclerView>(R.id.rvItems).let { rv -> (0 until rv.childCount).any { to in texts(rv.getChildAt(it)) } } }
        val rv = pick.view<RecyclerView>(R.id.rvItems)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { to in texts(it) }.performClick()
        returnResult(pick, main)
    }

    /** Wallet's Send to Bob of 2.5 EOS with a memo, through the confirm sheet, to the result sheet. */
    private fun send(main: MainActivity): List<String> {
        sendForm(main, BOB)
        main.view<View>(R.id.etAmount).requestFocus()
        main.type(R.id.etAmount, "2.5")
        main.view<InputLayout>(R.id.inputMemo).etInput.setText("rent")
        idleUntil("Send enabled") { main.view<View>(R.id.btnSend).isEnabled }
        main.click(R.id.btnSend)
        fragment(main, SendConfirmBottomSheet::class.java).click(R.id.btn_send)
        return texts(fragment(main, SendResultBottomSheet::class.java).requireView())
    }

    /** Job 24: the send goes through the free-transaction relay (freecpu first); both balances move. */
    @Test
    fun job24_sendThroughTheFreeTransactionRelay() {
        val main = main()
        val alice = balance(ACCOUNT)
        val bob = balance(BOB)
        val result = send(main)
        assertTrue(result.toString(), "2.5 EOS" in result && "rent" in result)
        assertEquals(listOf("freetx.pcash:freecpu", "eosio.token:transfer"), pushed.take(2))
        assertEquals(alice - 2_5000L, balance(ACCOUNT))
        assertEquals(bob + 2_5000L, balance(BOB))
    }

    /** Job 24 with free transactions off: the app signs and pushes to the node itself, with no freecpu. */
    @Test
    fun job24_sendStraightToTheNode() {
        val main = main()
        koin<SecurityRepository>().useFreeTrx(false)
        val before = balance(ACCOUNT)
        send(main)
        assertEquals(listOf("eosio.token:transfer"), pushed.take(2))
        assertEquals(before - 2_5000L, balance(ACCOUNT))
    }

    private fun balance(owner: String): Long {
        val row = stubs.chain.find(Chain.SYSTEM_TOKEN, owner, "accounts", AbiCodec.symbolCode("EOS")) ?: return 0
        return AbiCodec.Asset.parse(row.get("balance").asString).amount
    }

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    companion object {
        const val BOB = "bob.pcash"

        /** Bob, who once paid Alice 1 EOS: her history and her known users hold him. */
        @JvmStatic
        @BeforeClass
        fun seedWallet() {
            stubs.seed.account(BOB, Keys.publicKey(Keys.newPrivateKey()), "10.0000 EOS")
            stubs.seed.transfer(Chain.SYSTEM_TOKEN, BOB, ACCOUNT, "1.0000 EOS", "first")
        }
    }
}
