/*
 * Drives the invite, resource and MLNK collection screens from Main against stub chain and
 * statistics services, and checks both what the screens show and what lands in the chain's tables.
 * The class-wide seed lists USDCASH and MLNK and funds the test account once, so every test starts
 * from those balances. Navigation helpers build on each other: resources opens the resources
 * screen from the More tab, and ramScreen and cpuNetScreen open their setting screens from it.
 * Amounts are compared in each token's smallest units, so the precision given at seeding fixes the
 * literals used in the assertions.
 */
package online.landanor.app.jobs

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.investments.InvestmentsMainFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.InviteBottomSheet
import online.landanor.app.ui.main.dialog.RamErrorBottomSheet
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet
import online.landanor.app.ui.wallet.fragment.CollectMalinkaFragment
import online.landanor.app.ui.wallet.fragment.dialog.BuyCpuNetConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.BuyRamConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.MalinkaConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SellCpuNetConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.dialog.SellRamConfirmBottomSheet
import online.landanor.app.ui.wallet.fragment.resource.FreeTransactionFragment
import online.landanor.app.ui.wallet.fragment.resource.ResourceCpuNetSettingFragment
import online.landanor.app.ui.wallet.fragment.resource.ResourceRamSettingFragment
import online.landanor.stubs.Chain
import online.landanor.stubs.StatisticsServer
import online.landanor.stubs.abieos.AbiCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 30–35: the invite, the resources (RAM, CPU/NET, the RAM error) and the MLNK collection, from Main. */
class ResourcesJobsTest : AppHarness() {

    /**
     * Runs once for the whole class, before any test's app starts, so the seeded tokens and
     * balances are shared by all tests here.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun seedTokens() {
            // Precision 5 for USDCASH and 8 for MLNK is why later literals such as 1_00000 mean
            // one USDCASH and 9_00000000 mean nine MLNK.
            stubs.seed.listToken("USDCASH", 5, "token.pcash")
            stubs.seed.listToken("MLNK", 8, "swap.pcash")
            stubs.seed.token("token.pcash", "token.pcash", "1000000.00000 USDCASH")
            stubs.seed.token("swap.pcash", "swap.pcash", "1000000.00000000 MLNK")
            // The account starts with 5 USDCASH and 3 MLNK; the collection tests spend from these
            // balances.
            stubs.seed.issue("token.pcash", ACCOUNT, "5.00000 USDCASH")
            stubs.seed.issue("swap.pcash", ACCOUNT, "3.00000000 MLNK")
            // Gives the statistics recipient an MLNK balance of its own, separate from the test
            // account's.
            stubs.seed.issue("swap.pcash", StatisticsServer.RECIPIENT, "1000.00000000 MLNK")
        }
    }

    /** The app's last answers (balances after a transaction) arrive before the next test's app starts. */
    @After
    fun settle() {
        // Measures a fixed second of wall-clock time, not looper time, so replies still in flight
        // can arrive while the looper keeps running.
        val until = System.currentTimeMillis() + 1000
        idleUntil("the app to settle") { System.currentTimeMillis() > until }
    }

    /**
     * Reads the account's row, keyed by symbol code, from the contract's accounts table and parses
     * its asset into smallest units; "5.00000 USDCASH" gives 500000, and a missing row or balance
     * gives 0.
     */
    private fun balance(contract: String, code: String, account: String = ACCOUNT): Long =
        stubs.chain.find(contract, account, "accounts", AbiCodec.symbolCode(code))?.get("balance")?.asString
            ?.let { AbiCodec.Asset.parse(it).amount } ?: 0L

    /**
     * EOS has four decimals here, so one EOS is 1_0000.
     */
    private fun eos() = balance(Chain.SYSTEM_TOKEN, "EOS")

    private fun chainAccount(): JsonObject = stubs.chain.getAccount(ACCOUNT)

    /**
     * Read fresh from the stub chain on each call, so it can be polled inside idleUntil.
     */
    private fun ramQuota(): Long = chainAccount().get("ram_quota").asLong

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    private fun Fragment.text(id: Int): String = (view(id) as TextView).text.toString()

    /** Types into a field as the user does: focused first, since the screens copy only the focused field's input. */
    private fun Fragment.type(id: Int, text: String) {
        (view(id) as EditText).apply { requestFocus(); setText(text) }
        // Runs the work already queued on the looper, so the screen's reaction to the new text is
        // visible to the next assertion.
        idleFor(0)
    }

    private fun resources(main: MainActivity): FreeTransactionFragment {
        // Selecting the tab starts an asynchronous switch, so the button is waited for before
        // clicking it.
        main.binding.navView.selectedItemId = R.id.navigation_other
        idleUntil("More") { main.findViewById<View>(R.id.btnResourcesLight)?.isShown == true }
        main.click(R.id.btnResourcesLight)
        // The screen is only usable once the chain's account has been read, which the non-empty
        // RAM maximum text shows.
        return fragment(main, FreeTransactionFragment::class.java).also { screen ->
            idleUntil("the resources read") { screen.text(R.id.tvMemoryValueMax).isNotEmpty() }
        }
    }

    private fun ramScreen(main: MainActivity, buy: Boolean): ResourceRamSettingFragment {
        resources(main).click(if (buy) R.id.btnBuyRam else R.id.btnSellRam)
        // Both modes wait for the RAM figures; buying also waits for EOS to be picked, since the
        // price and the balance shown depend on the chosen token.
        return fragment(main, ResourceRamSettingFragment::class.java).also { screen ->
            idleUntil("the RAM read") { screen.text(R.id.tvMemoryValueMax).isNotEmpty() }
            if (buy) idleUntil("a token picked") { screen.text(R.id.tvTokenSymbol) == "EOS" }
        }
    }

    /** The light version's confirmation: its PIN is kept, so the dialog fetches the key at once and runs the action. */
    private fun confirmed(main: MainActivity, done: () -> Boolean) =
        runCatching { idleUntil("the confirmed action", TIMEOUT_MS, done) }.getOrElse { throw AssertionError("toast: " + toast(), it) }

    /**
     * Bytes to KiB with two decimals, truncated: 2048 gives "2.00", 1536 gives "1.50" and 1535
     * gives "1.49".
     */
    private fun kb(bytes: Long) = BigDecimal(bytes).divide(BigDecimal(1024), 2, RoundingMode.DOWN).toPlainString()


    @Test
    fun job30_inviteShowsTheLinkAsQrSharesAndCopiesIt() {
        val main = toMain()
        main.click(R.id.btnInvite)
        val sheet = fragment(main, InviteBottomSheet::class.java)
        // The expected link is the app's link resource with "/invite" appended; the sheet's text,
        // the clipboard and the shared text must all carry exactly this value.
        val link = main.getString(R.string.app_link) + "/invite"
        assertEquals(link, sheet.text(R.id.tvInviteLink))
        assertTrue((sheet.view(R.id.qr_code_image_view) as ImageView).drawable != null)

        sheet.click(R.id.llCopy)
        assertEquals(link, main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        sheet.click(R.id.llShare)
        // Sharing starts a chooser, and the actual send intent travels inside it as EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(main.getString(R.string.invite_friends_description, link), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun job31_resourcesFromTheChainAndTheFreeTransactionsSwitch() {
        val screen = resources(toMain())
        val account = chainAccount()
        val quota = account.get("ram_quota").asLong
        // Both expected texts come from the chain's own figures: a quota of 4096 bytes with 3072
        // used shows "4.00" as the maximum and "1.00" as the current value.
        assertEquals(screen.getString(R.string.template_net_available2, kb(quota)), screen.text(R.id.tvMemoryValueMax))
        assertEquals(screen.getString(R.string.template_net_available2, kb(quota - account.get("ram_usage").asLong)),
            screen.text(R.id.tvMemoryValueCurrent))

        val security = koin<SecurityRepository>()
        // Free transactions are on by default, and one click on the switch turns the stored flag
        // off immediately, with no confirmation step.
        assertTrue(security.isUseFreeTrx)
        screen.view(R.id.swUseFreeTransactions).performClick()
        assertFalse(security.isUseFreeTrx)
    }

    @Test
    fun job32_ramIsBoughtThroughTheRelay() {
        val main = toMain()
        val screen = ramScreen(main, buy = true)
        val quota = ramQuota()
        val eos = eos()
        screen.type(R.id.etRamBuy, "2")
        // The price field shows EOS with four decimals, so "0.0512" becomes 512 units, directly
        // comparable with eos().
        val paid = BigDecimal(screen.text(R.id.etCash)).movePointRight(4).toLong()
        screen.click(R.id.tvAction)
        fragment(main, BuyRamConfirmBottomSheet::class.java).click(R.id.btnConfirm)

        // Two KiB typed means the quota must grow by exactly 2048 bytes, and the balance must fall
        // by exactly the quoted price.
        idleUntil("the RAM bought") { ramQuota() == quota + 2048 }
        assertEquals(eos - paid, eos())
        idleUntil("the success shown") { toast() == main.getString(R.string.action_successful) }
    }

    @Test
    fun job32_tokenPickedAfterABalanceRefreshKeepsTheNewBalance() {
        val main = toMain()
        val screen = ramScreen(main, buy = true)
        val shown = screen.text(R.id.tvTokenBalance)
        // Adding EOS on the chain and then refreshing makes the balance on the open screen change
        // after it was first shown.
        stubs.seed.issue(Chain.SYSTEM_TOKEN, ACCOUNT, "1.0000 EOS")
        main.updateBalance()
        idleUntil("the new balance") { screen.text(R.id.tvTokenBalance) != shown }
        val refreshed = screen.text(R.id.tvTokenBalance)

        screen.click(R.id.btnPickToken)
        // EOS is the only token the RAM prices list
        fragment(main, SelectTokenBottomSheet::class.java).requireView().findViewById<ViewGroup>(R.id.containerTokens)!!.getChildAt(0).performClick()
        idleFor(0)
        assertEquals(refreshed, screen.text(R.id.tvTokenBalance))
    }

    @Test
    fun job32_ramIsSoldOnTheNode() {
        val main = toMain()
        val screen = ramScreen(main, buy = false)
        val quota = ramQuota()
        val eos = eos()
        screen.type(R.id.etRamSell, "1")
        screen.click(R.id.tvAction)
        fragment(main, SellRamConfirmBottomSheet::class.java).click(R.id.btnConfirm)

        // Selling 1 KiB lowers the quota by 1024 bytes; the EOS received is only checked to be
        // positive, not for an exact amount.
        confirmed(main) { ramQuota() == quota - 1024 }
        assertTrue(eos() > eos)
    }

    @Test
    fun ramAmountsOutsideTheLimitsAreRefused() {
        val main = toMain()
        val buy = ramScreen(main, buy = true)
        // Half a KiB is below the one KiB minimum, so both the field error and the disabled action
        // are expected.
        buy.type(R.id.etRamBuy, "0.5")
        assertFalse(buy.view(R.id.tvAction).isEnabled)
        assertEquals(buy.getString(R.string.template_min_ram, "1.00"), (buy.view(R.id.layoutRamBuy) as TextInputLayout).error)
        // This many KiB costs more than the account holds, so the error moves to the payment field
        // instead.
        buy.type(R.id.etRamBuy, "100000")
        assertFalse(buy.view(R.id.tvAction).isEnabled)
        assertEquals(buy.getString(R.string.low_balance), (buy.view(R.id.layoutCash) as TextInputLayout).error)

        // Two back presses close the RAM screen and the resources screen before the sell screen is
        // opened again from More.
        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        idleFor(0)
        val sell = ramScreen(main, buy = false)
        val free = chainAccount().let { it.get("ram_quota").asLong - it.get("ram_usage").asLong }
        // One KiB more than the account's free RAM, so the sell amount exceeds what can be sold.
        sell.type(R.id.etRamSell, kb(free + 1024))
        assertFalse(sell.view(R.id.tvAction).isEnabled)
        assertEquals(sell.getString(R.string.low_balance), (sell.view(R.id.layoutRamSell) as TextInputLayout).error)
    }

    @Test
    fun relayRefusesAPaymentBelowTheMovedPrice() {
        val main = toMain()
        val screen = ramScreen(main, buy = true)
        screen.type(R.id.etRamBuy, "2")
        // another buyer takes a tenth of the market's RAM: the quote on screen is now too low
        stubs.chain.act("eosio", "buyrambytes", "eosio", JsonObject().apply {
            addProperty("payer", "eosio"); addProperty("receiver", "eosio.ram"); addProperty("bytes", 6_871_947_673L)
        })
        val quota = ramQuota()
        val eos = eos()
        screen.click(R.id.tvAction)
        fragment(main, BuyRamConfirmBottomSheet::class.java).click(R.id.btnConfirm)

        // After the refusal the quota and the EOS balance are both unchanged, so nothing was
        // charged.
        idleUntil("the refusal") { toast() == main.getString(R.string.error_ram_change) }
        assertEquals(quota, ramQuota())
        assertEquals(eos, eos())
    }

    /**
     * The delband row for self-staking is keyed by the account name encoded as a 64-bit name
     * value.
     */
    private fun delegated(): JsonObject = stubs.chain.find("eosio", ACCOUNT, "delband", AbiCodec.nameToLong(ACCOUNT))!!

    private fun cpuNetScreen(main: MainActivity, stake: Boolean): ResourceCpuNetSettingFragment {
        resources(main).click(if (stake) R.id.btnBuyCPU else R.id.btnReturnCPU)
        // Waits a fixed second instead of a condition, because the screen shows no single value
        // that marks it as loaded.
        return fragment(main, ResourceCpuNetSettingFragment::class.java).also { idleFor(1000) }
    }

    @Test
    fun job33_cpuAndNetAreStakedAndUnstaked() {
        val main = toMain()
        val eos = eos()
        val stake = cpuNetScreen(main, stake = true)
        stake.type(R.id.etCPU, "2")
        stake.type(R.id.etNET, "1")
        stake.click(R.id.tv_action)
        fragment(main, BuyCpuNetConfirmBottomSheet::class.java).click(R.id.btnConfirm)
        // 3_0000 is 3.0000 EOS, the 2 typed for CPU plus the 1 typed for NET.
        confirmed(main) { eos() == eos - 3_0000 }
        idleUntil("the inputs cleared") { stake.text(R.id.etCPU).isEmpty() }
        // The weights are totals on the chain: 3 and 2 after staking 2 and 1 mean the account
        // already had 1.0000 EOS staked for each.
        assertEquals("3.0000 EOS", delegated().get("cpu_weight").asString)
        assertEquals("2.0000 EOS", delegated().get("net_weight").asString)

        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        idleFor(0)
        val unstake = cpuNetScreen(main, stake = false)
        // The CPU field is only enabled once the staked weights have been read from the chain.
        idleUntil("the staked weights read") { unstake.view(R.id.etCPU).isEnabled }
        unstake.type(R.id.etCPU, "2")
        unstake.click(R.id.tv_action)
        fragment(main, SellCpuNetConfirmBottomSheet::class.java).click(R.id.btnConfirm)
        // Unstaking puts a row in the refunds table, which is the sign that the transaction went
        // through.
        confirmed(main) { stubs.chain.find("eosio", ACCOUNT, "refunds", AbiCodec.nameToLong(ACCOUNT)) != null }
        idleUntil("the inputs cleared") { unstake.text(R.id.etCPU).isEmpty() }
        // 3.0000 minus the 2 unstaked leaves 1.0000 EOS staked for CPU.
        assertEquals("1.0000 EOS", delegated().get("cpu_weight").asString)
    }

    @Test
    fun job33_refundIsClaimedAfterThreeDays() {
        // Unstakes on the chain before the app starts, so the screen opens with a pending refund
        // of 0.5000 EOS for CPU and 0.5000 for NET.
        stubs.chain.act("eosio", "undelegatebw", ACCOUNT, JsonObject().apply {
            addProperty("from", ACCOUNT); addProperty("receiver", ACCOUNT)
            addProperty("unstake_net_quantity", "0.5000 EOS"); addProperty("unstake_cpu_quantity", "0.5000 EOS")
        })
        val main = toMain()
        val screen = cpuNetScreen(main, stake = false)
        idleUntil("the refund shown") { screen.view(R.id.tv_refunding_action).isShown }
        // The claim stays disabled while the three-day waiting period is running.
        assertFalse(screen.view(R.id.tv_refunding_action).isEnabled)

        // Both the chain clock and the looper's clock move three days ahead, so the chain allows
        // the claim and the app's timer sees the period as over.
        stubs.chain.advance(3L * 86_400_000)
        idleFor(3L * 86_400_000)
        assertTrue(screen.view(R.id.tv_refunding_action).isEnabled)
        val eos = eos()
        val refund = stubs.chain.find("eosio", ACCOUNT, "refunds", AbiCodec.nameToLong(ACCOUNT))!!
        // Sums both halves in units: 5000 plus 5000 is 10000, that is 1.0000 EOS expected back.
        val amount = listOf("net_amount", "cpu_amount").sumOf { AbiCodec.Asset.parse(refund.get(it).asString).amount }
        screen.click(R.id.tv_refunding_action)
        confirmed(main) { eos() == eos + amount }
    }

    private fun collect(main: MainActivity): CollectMalinkaFragment {
        // Collection is only reached in the pro version, here set up with the PIN "2580".
        switchToPro(main, "2580")
        // More built its view in the light version: it is built anew when its tab is selected again
        main.binding.navView.selectedItemId = R.id.navigation_wallet
        idleFor(0)
        main.binding.navView.selectedItemId = R.id.navigation_other
        idleUntil("More") { main.findViewById<View>(R.id.btnInvestments)?.isShown == true }
        main.click(R.id.btnInvestments)
        fragment(main, InvestmentsMainFragment::class.java).click(R.id.btnCollect)
        return fragment(main, CollectMalinkaFragment::class.java)
    }

    private fun accrueMlnk() {
        // Sends 1 MLNK to zr.pcash, sets the zero-risk MLNK reward to 10 and moves the chain a day
        // ahead, so rewards have accrued before the app reads them.
        stubs.seed.transfer("swap.pcash", ACCOUNT, "zr.pcash", "1.00000000 MLNK", "")
        stubs.statistics.zeroRiskReward("MLNK", 10.0)
        stubs.chain.advance(86_400_000)
    }

    @Test
    fun job35_mlnkRewardsAreCollected() {
        accrueMlnk()
        val main = toMain()
        val screen = collect(main)
        // The send button only gets its listener once the rewards have been read, so the click is
        // not attempted earlier.
        idleUntil("the rewards read") { screen.view(R.id.btnSend).hasOnClickListeners() }
        assertEquals(StatisticsServer.RECIPIENT, screen.text(R.id.tvReceiver))
        val mlnk = balance("swap.pcash", "MLNK")
        val cash = balance("token.pcash", "USDCASH")
        screen.click(R.id.btnSend)
        fragment(main, MalinkaConfirmBottomSheet::class.java).click(R.id.btn_send)

        // Collecting costs the account exactly 1.00000 USDCASH.
        confirmed(main) { balance("token.pcash", "USDCASH") == cash - 1_00000 }
        // The rewards raise the MLNK balance by more than nine MLNK; an exact amount is not
        // asserted.
        idleUntil("the rewards paid") { balance("swap.pcash", "MLNK") > mlnk + 9_00000000 }
    }

    @Test
    fun job34_ramShortageIsMendedByBuyingRam() {
        accrueMlnk()
        // With the recipient's USDCASH row erased, the payment has to create a new row, which
        // needs RAM from the paying account.
        stubs.chain.erase("token.pcash", StatisticsServer.RECIPIENT, "accounts", AbiCodec.symbolCode("USDCASH"))
        // the account's RAM is all used: sell what is free; the recipient's new balance row needs RAM
        val free = chainAccount().let { it.get("ram_quota").asLong - it.get("ram_usage").asLong }
        // Selling every free byte leaves no RAM at all for that new row, so the collection fails
        // with a RAM error.
        stubs.chain.act("eosio", "sellram", ACCOUNT, JsonObject().apply { addProperty("account", ACCOUNT); addProperty("bytes", free) })
        val main = toMain()
        val screen = collect(main)
        idleUntil("the rewards read") { screen.view(R.id.btnSend).hasOnClickListeners() }
        screen.click(R.id.btnSend)
        fragment(main, MalinkaConfirmBottomSheet::class.java).click(R.id.btn_send)

        val sheet = fragment(main, RamErrorBottomSheet::class.java)
        // The buy button is enabled only once the RAM price has been read.
        idleUntil("the RAM price") { sheet.view(R.id.btnBuyRam).isEnabled }
        val quota = ramQuota()
        sheet.click(R.id.btnBuyRam)
        val buy = fragment(main, BuyRamConfirmBottomSheet::class.java)
        // The confirm sheet's view may not be built yet, so the button is waited for before
        // clicking it.
        idleUntil("the confirm button") { buy.requireView().findViewById<View>(R.id.btnConfirm) != null }
        buy.click(R.id.btnConfirm)
        // The offered purchase adds exactly 5 KiB, that is 5120 bytes, to the account's quota.
        idleUntil("the RAM bought") { ramQuota() == quota + 5 * 1024 }
    }
}
