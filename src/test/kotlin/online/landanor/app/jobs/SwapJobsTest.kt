/*
 * Drives the app's swap and DeFi screens under Robolectric, from Main's Swap tab or from
 * Investments in the pro version, against stubbed local chain contracts, then checks chain tables
 * and balances. Each test navigates with the private helpers, which poll with idleUntil instead of
 * assuming the UI is ready. Actions go through confirm: wait for the button to be enabled, tap it,
 * confirm the bottom sheet, then wait for the success dialog. Balances are read from the stub's
 * accounts tables as raw integers in the token's smallest unit, so 10 EOS at precision 4 is
 * 10_0000. seedPools runs once for the class and stores the EOS/USDT pool id that job38 uses.
 */
package online.landanor.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.ui.investments.InvestmentsMainFragment
import online.landanor.app.ui.investments.LiquidityManageFragment
import online.landanor.app.ui.investments.dialog.DefiAddLiquidResultBottomSheet
import online.landanor.app.ui.investments.dialog.DefiRefundLiquidResultBottomSheet
import online.landanor.app.ui.investments.ZeroRiskAddFragment
import online.landanor.app.ui.investments.dialog.ZeroRiskResultBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.stablecoin.CryptocashDepositsFragment
import online.landanor.app.ui.stablecoin.GuaranteeExchangeFragment
import online.landanor.app.ui.stablecoin.IssueCryptocashFragment
import online.landanor.app.ui.stablecoin.ReturnPledgeFragment
import online.landanor.app.ui.swap.LimitOrdersFragment
import online.landanor.app.ui.swap.SwapFragment
import online.landanor.app.ui.swap.dialog.LimitOrderSuccessBottomSheet
import online.landanor.app.ui.swap.dialog.SwapResultBottomSheet
import online.landanor.app.ui.swap.SwapViewModel
import online.landanor.stubs.Chain
import online.landanor.stubs.Keys
import online.landanor.stubs.abieos.AbiCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 36–44 (swap and DeFi), each from the launcher through Main's Swap tab or More, on the local chain. */
class SwapJobsTest : AppHarness() {

    /**
     * Selecting the tab item is what shows SwapFragment; the fragment is returned only once its
     * view model's pools LiveData holds a value, so callers never pick tokens on an empty screen.
     */
    private fun swapTab(main: MainActivity): SwapFragment {
        main.binding.navView.selectedItemId = R.id.swap
        val swap = fragment(main, SwapFragment::class.java)
        idleUntil("the pools") { swap.swapViewModel.pools.value != null }
        return swap
    }

    /** Opens a token list with [open] and taps [symbol] in it; the list shows what the screen held when it opened, so reopen it until [symbol] is there. */
    private fun pick(main: MainActivity, symbol: String, open: () -> Unit) {
        // Each attempt idles 600 ms so the screen can refresh, then opens a new sheet; when the
        // row is absent the sheet is dismissed, so the next attempt opens a fresh list. The lambda
        // is true only after the row was clicked.
        idleUntil("$symbol offered") {
            idleFor(600)
            open()
            val sheet = fragment(main, DialogFragment::class.java)
            // A sheet without containerTokens gives null here, and that counts as a failed attempt
            // to retry.
            val row = sheet.requireView().findViewById<ViewGroup?>(R.id.containerTokens)?.let { rowWith(it, symbol) }
            if (row == null) sheet.dismiss() else row.performClick()
            idleFor(0)
            row != null
        }
    }

    /** Types [text] into [id] as the user does: the field takes the focus first. */
    private fun Fragment.type(id: Int, text: String) {
        val field = requireView().findViewById<EditText>(id)
        field.requestFocus()
        field.setText(text)
        // Runs the main looper's pending work so the screen's reaction to the text is visible
        // before the caller checks it.
        idleFor(0)
    }

    /** Types each (field, text) again whenever a refresh of the wallet empties the field (as the screen does), until [done]. */
    private fun Fragment.typeUntil(vararg fields: Pair<Int, String>, done: () -> Boolean) = idleUntil("${fields.map { it.second }} typed") {
        // Only fields that are empty now are typed again, so a field that kept its text is not set
        // a second time.
        fields.forEach { (id, text) -> if (requireView().findViewById<EditText>(id).text.isNullOrEmpty()) type(id, text) }
        idleFor(100)
        done()
    }

    /** The PIN-confirmed action's dialog (ConfirmDialog) reports success; else the failure is what the user saw. */
    private fun awaitSuccess(main: MainActivity, since: Int) {
        // Success is judged by the localized string shown in a dialog, not by chain state.
        val said = main.getString(R.string.action_successful)
        // Only dialogs shown after the first since dialogs are searched, so an earlier success
        // dialog cannot satisfy the wait.
        val dialog = { ShadowDialog.getShownDialogs().drop(since).flatMap { texts(it.window!!.decorView) } }
        try {
            idleUntil("the action to succeed") { said in dialog() }
        } catch (e: IllegalStateException) {
            // When idleUntil times out with IllegalStateException, as this catch expects, the
            // error reports the new dialogs' texts, the latest toast and what the activity shows.
            throw AssertionError("${dialog()} ${ShadowToast.getTextOfLatestToast()} ${shownTexts(main)}", e)
        }
    }

    /** Taps [button] once [screen] enables it, confirms the sheet it opens, and waits for the PIN-confirmed action. */
    private fun confirm(main: MainActivity, screen: Fragment, button: Int) {
        // The button's resource entry name only labels the wait in its timeout message.
        idleUntil("${main.resources.getResourceEntryName(button)} enabled") { screen.requireView().findViewById<View>(button).isEnabled }
        // The dialog count is taken before the tap and passed to awaitSuccess, so the search skips
        // every dialog shown before this action.
        val shown = ShadowDialog.getShownDialogs().size
        screen.click(button)
        // The !! makes the test fail at once if the tap opened no sheet with a confirm button.
        sheetView(main, R.id.btnConfirm)!!.performClick()
        awaitSuccess(main, shown)
    }

    /** Main's Swap tab selling [amount] EOS for USDT: the app has quoted what the pool pays. */
    private fun quoted(main: MainActivity, amount: String): SwapFragment {
        // Sell and receive tokens are both picked before the amount is typed; the quote is
        // considered ready when btnExchange becomes enabled.
        val swap = swapTab(main)
        pick(main, "EOS") { swap.click(R.id.btnPickToken) }
        pick(main, "USDT") { swap.click(R.id.btnPickReceiveToken) }
        swap.type(R.id.etYouExchange, amount)
        idleUntil("the quote") { swap.requireView().findViewById<View>(R.id.btnExchange).isEnabled }
        return swap
    }

    @Test
    fun job36_swapPaysWhatThePoolQuoted() {
        // Both balances are read before the UI opens, so the later differences count only this
        // swap.
        val eosBefore = balance(Chain.SYSTEM_TOKEN, "EOS")
        val usdtBefore = balance(USDT, "USDT")
        val main = toMain()
        val swap = quoted(main, "10")
        // Grouping commas are removed so the text parses as a BigDecimal, for example "1,234.5678"
        // becomes "1234.5678".
        val quoted = swap.requireView().findViewById<TextView>(R.id.etYouReceive).text.toString().replace(",", "")

        confirm(main, swap, R.id.btnExchange)
        // Fetching the result sheet waits until it is shown; the test fails if it never appears.
        val result = fragment(main, SwapResultBottomSheet::class.java).requireView()

        // The 10 EOS sold, at precision 4, is 10_0000 units.
        assertEquals(eosBefore - 10_0000, balance(Chain.SYSTEM_TOKEN, "EOS"))
        // The quote moved four places is USDT's raw amount, for example "39.6" gives 396000, which
        // must equal the balance gained.
        assertEquals(quoted.toBigDecimal().movePointRight(4).toLong(), balance(USDT, "USDT") - usdtBefore)
        assertEquals("$quoted USDT", result.findViewById<TextView>(R.id.tvTo).text.toString())
    }

    /** Job 36 rule: a minimum to receive above what the pool pays is refused, as the app shows; nothing moves. */
    @Test
    fun job36_minimumAboveWhatThePoolPaysIsRefused() {
        val eosBefore = balance(Chain.SYSTEM_TOKEN, "EOS")
        val main = toMain()
        val swap = quoted(main, "10")
        // The minimum to receive is set far above what 10 EOS can get from the seeded pool.
        swap.type(R.id.etMinReceive, "1000")

        // The button is tapped without waiting for it to be enabled; it is already enabled from
        // quoted.
        swap.click(R.id.btnExchange)
        sheetView(main, R.id.btnConfirm)!!.performClick()
        val said = main.getString(R.string.action_failure)
        // Any dialog showing the failure string counts as the refusal.
        idleUntil("the refusal") { ShadowDialog.getShownDialogs().any { said in texts(it.window!!.decorView) } }
        // The EOS balance is unchanged, so the refused swap moved nothing.
        assertEquals(eosBefore, balance(Chain.SYSTEM_TOKEN, "EOS"))
    }

    /** Main's Swap tab in limit mode, EOS for USDT (the pool's order minimums loaded). */
    private fun limitOrder(main: MainActivity): SwapFragment {
        // The manager is asked for this token's minimum; null means the minimums have not loaded
        // yet.
        val eos = Token("EOS", 4, "0", Contract.EOSIO_TOKEN)
        idleUntil("the order minimums") { koin<SwapManager>().getMinLimitOrderAmount(eos) != null }
        val swap = swapTab(main)
        pick(main, "EOS") { swap.click(R.id.btnPickToken) }
        pick(main, "USDT") { swap.click(R.id.btnPickReceiveToken) }
        // Switches the screen to limit mode, so etYouReceive then takes the price the user asks
        // for.
        swap.click(R.id.btnOrderLimit)
        return swap
    }

    @Test
    fun job37_limitOrderHoldsTheSentTokens() {
        val eosBefore = balance(Chain.SYSTEM_TOKEN, "EOS")
        val main = toMain()
        val swap = limitOrder(main)
        swap.type(R.id.etYouExchange, "5")
        swap.type(R.id.etYouReceive, "30")
        idleUntil("the order allowed") { swap.requireView().findViewById<View>(R.id.btnExchange).isEnabled }

        confirm(main, swap, R.id.btnExchange)
        fragment(main, LimitOrderSuccessBottomSheet::class.java)

        // The 5 EOS leaves the account when the order is placed.
        assertEquals(eosBefore - 5_0000, balance(Chain.SYSTEM_TOKEN, "EOS"))
        // single() fails unless exactly one order row exists.
        val order = orders().single()
        assertEquals("5.0000 EOS", order.getAsJsonObject("sell_token").get("quantity").asString)
        assertEquals("30.0000 USDT", order.getAsJsonObject("buy_token").get("quantity").asString)
        // The order row is erased so later tests that count orders see none left by this one.
        stubs.chain.erase(SWAP, SWAP, "limorders", order.get("id").asLong)
    }

    /** Job 37 rule: an order below the minimum volume the swap contract sets is not offered; the screen names the minimum. */
    @Test
    fun job37_orderBelowTheMinimumVolumeIsNotOffered() {
        // The minimum volume comes from the volumes row seeded as 1.0000 EOS, so 0.5 EOS is below
        // it.
        val swap = limitOrder(toMain())
        swap.type(R.id.etYouExchange, "0.5")
        swap.type(R.id.etYouReceive, "3")
        val error = swap.requireView().findViewById<TextInputLayout>(R.id.layoutTransfer).error.toString()
        // Only the template's prefix and the symbol are checked, so the formatting of the
        // minimum's number is not pinned.
        assertTrue(error, error.endsWith(" EOS") && error.startsWith(swap.getString(R.string.template_error_swap_min_quantity, "")))
        assertFalse(swap.requireView().findViewById<View>(R.id.btnExchange).isEnabled)
    }

    @Test
    fun job38_limitOrderIsListedAndCancelled() {
        // Places the order directly with a transfer to the swap contract, whose memo includes the
        // pool id that seedPools saved.
        stubs.seed.transfer(Chain.SYSTEM_TOKEN, ACCOUNT, SWAP, "2.0000 EOS", "limitorder,90000,$pool")
        // Read after the seed transfer, so the refund is measured against the balance without the
        // 2 EOS.
        val eosBefore = balance(Chain.SYSTEM_TOKEN, "EOS")
        val main = toMain()
        swapTab(main).click(R.id.btnHistory)
        val orders = fragment(main, LimitOrdersFragment::class.java)
        val list = orders.requireView().findViewById<RecyclerView>(R.id.rvItems)
        // childCount counts the laid-out rows; exactly one is expected because job37 erases its
        // own order.
        idleUntil("the order listed") { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("EOS", row.findViewById<TextView>(R.id.tvTokenSendSymbol).text.toString())
        // The 2.0000 EOS order is shown with its trailing zeros dropped.
        assertEquals("2", row.findViewById<TextView>(R.id.tvAmountSend).text.toString())

        list.getChildAt(0).findViewById<View>(R.id.btnCancel).performClick()
        idleFor(0)
        sheetView(main, R.id.btnConfirm)!!.performClick()
        // since is 0, so any success dialog shown in this test counts.
        awaitSuccess(main, 0)

        assertTrue(orders().isEmpty())
        // Cancelling returns the 2 EOS held by the order.
        assertEquals(eosBefore + 2_0000, balance(Chain.SYSTEM_TOKEN, "EOS"))
    }

    /** Main in the pro version (More offers Investments only there), on the Investments screen. */
    private fun investments(): MainActivity {
        val light = toMain()
        // Switching to pro starts a new MainActivity; follow returns it, and it is the activity
        // used from then on.
        switchToPro(light, PIN)
        val main = follow(light, MainActivity::class.java)
        main.binding.navView.selectedItemId = R.id.navigation_other
        // The More tab's Investments button can take time to be shown, so it is polled.
        idleUntil("More") { main.findViewById<View>(R.id.btnInvestments)?.isShown == true }
        main.click(R.id.btnInvestments)
        settled(main)
        return main
    }

    /** Waits until the Investments screen has loaded its figures (its skeleton is gone). */
    private fun settled(main: MainActivity) {
        val screen = fragment(main, InvestmentsMainFragment::class.java).requireView()
        // The skeleton covers the screen while its figures load; waiting for it to go keeps later
        // reads off placeholder views.
        idleUntil("the investments") { !screen.findViewById<SkeletonLayout>(R.id.skeletonLayout).isSkeleton() }
    }

    @Test
    fun job39_investmentsShowTheDepositsAndTheirIncome() {
        // A deposit of 3 MLNK (precision 8) is made on chain before the screen opens, so the card
        // must show it.
        stubs.seed.transfer(Chain.SYSTEM_TOKEN, ACCOUNT, ZERO_RISK, "3.00000000 MLNK", "")
        // Seeds an EOS/RUBLES pool owned by the account and sets 10.0 as its reward in the
        // statistics stub; the daily income below is expected to read "10 MLNK".
        stubs.statistics.poolReward(stubs.seed.pool(ACCOUNT, Chain.SYSTEM_TOKEN, "10.0000 EOS", RUBLES, "10.0000 RUBLES", 0.25, 0.05), 10.0)
        val main = investments()
        val cards = main.view<ViewGroup>(R.id.containerZeroRiskInvestments)
        idleUntil("the zero-risk card") { rowWith(cards, "MLNK") != null }
        assertEquals("3", rowWith(cards, "MLNK")!!.findViewById<TextView>(R.id.tvTokenAmount).text.toString())
        assertEquals("10 MLNK", main.view<TextView>(R.id.tvIncome24).text.toString())
        // The pool card is expected to name its tokens as "EOS - RUBLES".
        assertTrue("EOS - RUBLES" in texts(main.view(R.id.containerPoolsInvestments)))
    }

    @Test
    fun job40_poolIsCreatedThenWithdrawn() {
        val usdtBefore = balance(USDT, "USDT")
        val main = investments()
        main.click(R.id.btnPoolsDeposit)
        val manage = fragment(main, LiquidityManageFragment::class.java)
        // The fragment's view model sits behind Kotlin's by-lazy backing field, named with the
        // $delegate suffix; reading it by reflection and taking Lazy.value yields the
        // SwapViewModel.
        val model = LiquidityManageFragment::class.java.getDeclaredField("swapViewModel\$delegate").apply { isAccessible = true }
        idleUntil("the pools") { ((model.get(manage) as Lazy<*>).value as SwapViewModel).pools.value != null }
        pick(main, "USDT") { manage.click(R.id.btnPickToken) }
        pick(main, "RUBLES") { manage.click(R.id.btnPickReceiveToken) }
        // Both amounts are typed again if a refresh clears them, until Create is enabled.
        manage.typeUntil(R.id.etCreateToken1 to "10", R.id.etCreateToken2 to "40") { manage.requireView().findViewById<View>(R.id.btnCreatePool).isEnabled }
        confirm(main, manage, R.id.btnCreatePool)
        val said = main.getString(R.string.defi_pool_created)
        // The toast has a custom view, so its texts are read from that view instead of the toast's
        // text.
        idleUntil("the pool found in the history") { ShadowToast.getLatestToast()?.view?.let { said in texts(it) } == true }

        // 10 USDT at precision 4 is 10_0000 units.
        assertEquals(usdtBefore - 10_0000, balance(USDT, "USDT"))
        // The new pool is told apart from the seeded ones by its 40.0000 RUBLES side.
        val created = rows(SWAP, SWAP, "pools").single { it.getAsJsonObject("token2").get("quantity").asString == "40.0000 RUBLES" }
        assertEquals("10.0000 USDT", created.getAsJsonObject("token1").get("quantity").asString)
        // The pool's code is its LP token's symbol; balance(SWAP, code) reads the account's LP
        // tokens from the swap contract's accounts table.
        val code = created.get("code").asString
        assertTrue(balance(SWAP, code) > 0)

        // The same screen now holds the pool's LP tokens: add to the pool, whose result the screen finds in the history, then withdraw them all.
        idleUntil("the LP tokens") { manage.requireView().findViewById<View>(R.id.btnLiquidToken).isShown }
        // Only the first amount is typed; Add is enabled once the screen derives what else it
        // needs.
        manage.typeUntil(R.id.etAddToken1 to "5") { manage.requireView().findViewById<View>(R.id.btnAddTokens).isEnabled }
        confirm(main, manage, R.id.btnAddTokens)
        fragment(main, DefiAddLiquidResultBottomSheet::class.java).dismiss()
        val lp = manage.requireView().findViewById<TextView>(R.id.tvLiquidTokenBalance)
        // Keeping digits only turns a shown "1,234.5678" into "12345678", which is compared with
        // the raw chain amount 12345678.
        idleUntil("the LP balance refreshed") { lp.text.filter { it.isDigit() }.toString() == balance(SWAP, code).toString() }
        manage.click(R.id.btnRemoveLiquid)
        // A reload of the pools clears the screen's amounts, as it does for the user: choose 100 % until it holds.
        idleUntil("all LP tokens chosen") {
            // Each pass taps 100 % again, because a reload of the pools can clear the chosen
            // amount.
            manage.click(R.id.tvGet100Percent)
            idleFor(200)
            manage.requireView().findViewById<View>(R.id.btnReturnTokens).isEnabled
        }
        confirm(main, manage, R.id.btnReturnTokens)
        fragment(main, DefiRefundLiquidResultBottomSheet::class.java)
        // Withdrawing every LP token leaves none, and USDT is back to its starting balance.
        assertEquals(0L, balance(SWAP, code))
        assertEquals(usdtBefore, balance(USDT, "USDT"))
    }

    @Test
    fun job41_zeroRiskDepositAndWithdrawal() {
        // Read before the 3 RUBLES seed deposit, so both deposits count: 3 seeded plus 4 through
        // the screen is 7_0000 units.
        val before = balance(RUBLES, "RUBLES")
        stubs.seed.transfer(RUBLES, ACCOUNT, ZERO_RISK, "3.0000 RUBLES", "")
        val main = investments()
        pick(main, "RUBLES") { main.click(R.id.btnZeroRiskDeposit) }
        val add = fragment(main, ZeroRiskAddFragment::class.java)
        add.type(R.id.etAmount, "4")
        add.click(R.id.btnContinue)
        sheetView(main, R.id.btnConfirm)!!.performClick()
        fragment(main, ZeroRiskResultBottomSheet::class.java)
        settled(main)

        // A second deposit adds to the owner's one deposit of the token, which the card offers and the withdrawal draws from.
        assertEquals(before - 7_0000, balance(RUBLES, "RUBLES"))
        // tokendeps is scoped by the symbol; single() requires exactly one row for the owner, so
        // the second deposit must have added to it.
        val deposit = { rows(ZERO_RISK, "RUBLES", "tokendeps").single { it.get("owner").asString == ACCOUNT }.get("token_in").asString }
        assertEquals("7.0000 RUBLES", deposit())

        // Its card on Investments leads to the withdrawal.
        val cards = main.view<ViewGroup>(R.id.containerZeroRiskInvestments)
        idleUntil("the RUBLES card") { rowWith(cards, "RUBLES") != null }
        rowWith(cards, "RUBLES")!!.performClick()
        idleUntil("the token's deposit") { main.findViewById<View>(R.id.btnWithdrawDeposit)?.isShown == true }
        main.click(R.id.btnWithdrawDeposit)
        val withdraw = fragment(main, ZeroRiskAddFragment::class.java)
        // Withdrawing 5 of the 7 RUBLES leaves 2.0000 in the deposit and a balance 2_0000 below
        // the start.
        withdraw.type(R.id.etAmount, "5")
        withdraw.click(R.id.btnContinue)
        sheetView(main, R.id.btnConfirm)!!.performClick()
        idleUntil("the withdrawal") { deposit() == "2.0000 RUBLES" }
        assertEquals(before - 2_0000, balance(RUBLES, "RUBLES"))
    }

    /** Investments, Issue, USDCASH chosen. */
    private fun issueUsdcash(main: MainActivity): IssueCryptocashFragment {
        main.click(R.id.btnIssueDeposit)
        val issue = fragment(main, IssueCryptocashFragment::class.java)
        // The token is picked from the sheet opened by btnPickToken, retried until USDCASH is
        // offered.
        pick(main, "USDCASH") { issue.click(R.id.btnPickToken) }
        return issue
    }

    @Test
    fun job42_pledgeIssuesCryptocash() {
        val usdtBefore = balance(USDT, "USDT")
        val cashBefore = balance(CASH, "USDCASH")
        val main = investments()
        val issue = issueUsdcash(main)
        // 100 is typed again whenever a wallet refresh clears it, until Issue is enabled.
        issue.typeUntil(R.id.etPledge1 to "100") { issue.requireView().findViewById<View>(R.id.btnIssueTokens).isEnabled }
        confirm(main, issue, R.id.btnIssueTokens)
        settled(main)

        // Pledging 100 USDT (precision 4) takes 100_0000 units from the account.
        assertEquals(usdtBefore - 100_0000, balance(USDT, "USDT"))
        // USDCASH has precision 5, so the 100 issued is 100_00000 units.
        assertEquals(cashBefore + 100_00000, balance(CASH, "USDCASH"))
        // The pledge row records the USDT put in and the owner.
        assertTrue(pledges().any { it.get("token_in").asString == "100.0000 USDT" && it.get("owner").asString == ACCOUNT })
    }

    /** Job 42 rules: a pledge off the issue minimum's multiples, above the balance, or cleared, is not offered; the screen says which. */
    @Test
    fun job42_pledgeOffTheMinimumOrAboveTheBalanceIsNotOffered() {
        val main = investments()
        val issue = issueUsdcash(main)
        val layout = issue.requireView().findViewById<TextInputLayout>(R.id.layoutPledge1)
        val button = issue.requireView().findViewById<View>(R.id.btnIssueTokens)
        issue.typeUntil(R.id.etPledge1 to "100") { button.isEnabled }
        // A cleared field must disable Issue again.
        issue.type(R.id.etPledge1, "")
        assertFalse(button.isEnabled)
        // 150 is not a multiple of 100, and the error expected starts with the error_100 text
        // formatted with "100".
        issue.typeUntil(R.id.etPledge1 to "150") { layout.error != null }
        assertTrue(layout.error.toString(), layout.error.toString().startsWith(main.getString(R.string.error_100, "100")))
        assertFalse(button.isEnabled)
        // Typed once, then again by typeUntil if a refresh clears it; the account's USDT is far
        // below 100000.
        issue.type(R.id.etPledge1, "100000")
        issue.typeUntil(R.id.etPledge1 to "100000") { layout.error != null }
        assertEquals(main.getString(R.string.low_balance), layout.error.toString())
        assertFalse(button.isEnabled)
    }

    @Test
    fun job43_pledgeIsListedAndReturned() {
        // Seeds a pledge on chain: USDT and MLNK are sent to the cash contract, then its deposit
        // action is called for the owner.
        stubs.seed.transfer(USDT, ACCOUNT, CASH, "100.0000 USDT", "")
        stubs.seed.transfer(Chain.SYSTEM_TOKEN, ACCOUNT, CASH, "1.00000000 MLNK", "")
        stubs.chain.act(CASH, "deposit", ACCOUNT, JsonObject().apply { addProperty("owner", ACCOUNT) })
        val usdtBefore = balance(USDT, "USDT")
        val mlnkBefore = balance(Chain.SYSTEM_TOKEN, "MLNK")
        val main = investments()
        main.click(R.id.btnIssueRefund)
        val list = fragment(main, CryptocashDepositsFragment::class.java).requireView().findViewById<ViewGroup>(R.id.containerCertificates)
        // The pledge row is found by its MLNK amount shown without trailing zeros.
        idleUntil("the pledge") { rowWith(list, "1 MLNK") != null }
        rowWith(list, "1 MLNK")!!.findViewById<View>(R.id.btnReturnPledge).performClick()
        val back = fragment(main, ReturnPledgeFragment::class.java)
        back.typeUntil(R.id.etAmount to "100") { back.requireView().findViewById<View>(R.id.btnExchange).isEnabled }
        confirm(main, back, R.id.btnExchange)
        settled(main)

        // Returning the pledge gives back both the 100 USDT and the 1 MLNK (100_0000 and
        // 1_00000000 units).
        assertEquals(usdtBefore + 100_0000, balance(USDT, "USDT"))
        assertEquals(mlnkBefore + 1_00000000, balance(Chain.SYSTEM_TOKEN, "MLNK"))
        assertTrue(pledges().none { it.get("mlnk_in").asString == "1.00000000 MLNK" })
    }

    /** Job 44: a cash token's screen offers the guarantee exchange; burning the cash, in lots of the package ratio, pays its backing token one to one. */
    @Test
    fun job44_guaranteeExchangeBurnsCashForTheBackingToken() {
        val cashBefore = balance(CASH, "RMBCASH")
        val main = toMain()
        val exchange = guaranteeExchange(main)
        // The RMBCASH package is 2.00000 per lot, so 4 is two whole lots.
        exchange.typeUntil(R.id.etAmount to "4") { exchange.requireView().findViewById<View>(R.id.btnExchange).isEnabled }
        confirm(main, exchange, R.id.btnExchange)

        // RMBCASH has precision 5, so 4 is 4_00000 units.
        assertEquals(cashBefore - 4_00000, balance(CASH, "RMBCASH"))
        // Compared as an absolute value: seedPools issues RMBC only to the cash contract, and the
        // payout is 4 RMBC at precision 4.
        assertEquals(4_0000L, balance(RMB, "RMBC"))
    }

    /** Job 44 rule: only whole multiples of the package rate are exchanged; the screen names the rate. */
    @Test
    fun job44_amountOffTheRateIsNotOffered() {
        // Adds 5 RMBCASH, so the account holds RMBCASH whichever exchange test ran first.
        stubs.seed.issue(CASH, ACCOUNT, "5.00000 RMBCASH")
        val main = toMain()
        val exchange = guaranteeExchange(main)
        val layout = exchange.requireView().findViewById<TextInputLayout>(R.id.layoutAmount)
        // 2.5 is not a multiple of the 2.00000 package, so an error must appear.
        exchange.typeUntil(R.id.etAmount to "2.5") { layout.error != null }
        val error = layout.error.toString()
        // Only the template's prefix and the symbol are checked, not the number formatting.
        assertTrue(error, error.startsWith(main.getString(R.string.template_exchange_rate_cash, "")) && error.endsWith(" RMBCASH"))
        assertFalse(exchange.requireView().findViewById<View>(R.id.btnExchange).isEnabled)
    }

    /** Wallet, the RMBCASH token, its guarantee exchange (button 4), RMBCASH chosen. */
    private fun guaranteeExchange(main: MainActivity): GuaranteeExchangeFragment {
        // The Wallet tab's token list fills asynchronously, so the RMBCASH row is polled.
        val tokens = main.view<RecyclerView>(R.id.recycler_tokens)
        idleUntil("the cash token") { rowWith(tokens, "RMBCASH") != null }
        rowWith(tokens, "RMBCASH")!!.findViewById<View>(R.id.tokenCard).performClick()
        // btnAction4 is shown only once the token screen is open.
        idleUntil("the token screen") { main.findViewById<View>(R.id.btnAction4)?.isShown == true }
        main.click(R.id.btnAction4)
        val exchange = fragment(main, GuaranteeExchangeFragment::class.java)
        pick(main, "RMBCASH") { exchange.click(R.id.btnPickToken) }
        return exchange
    }

    /** The view [id] of a bottom sheet shown on [activity] (sheets have their own window). */
    /** The child of [list] that shows [text]. */
    private fun rowWith(list: ViewGroup, text: String): View? = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }

    /**
     * Lists the table's primary keys, then looks up each row by its key.
     */
    private fun rows(code: String, scope: String, table: String) = stubs.chain.table(code, scope, table).keys.map { stubs.chain.find(code, scope, table, it) }

    private fun pledges() = rows(CASH, CASH, "deposits")

    private fun orders() = rows(SWAP, SWAP, "limorders")

    /**
     * The accounts row is looked up by the symbol code under the owner's scope. With no row the
     * balance is 0, otherwise it is the raw integer amount of the asset.
     */
    private fun balance(contract: String, code: String, owner: String = ACCOUNT): Long {
        val row = stubs.chain.find(contract, owner, "accounts", AbiCodec.symbolCode(code)) ?: return 0
        return AbiCodec.Asset.parse(row.get("balance").asString).amount
    }

    /**
     * The contract accounts the tests read and seed, and the PIN used to switch to pro.
     */
    companion object {
        private const val SWAP = "swap.pcash"
        private const val USDT = "tethertether"
        private const val RUBLES = "rublesrubles"
        private const val CASH = "token.pcash"
        private const val ZERO_RISK = "zr.pcash"
        private const val RMB = "renminbi"
        private const val PIN = "2580"
        /**
         * Set by seedPools to the EOS/USDT pool's id; job38 puts it in its order memo.
         */
        private var pool = 0L

        @JvmStatic
        @BeforeClass
        fun seedPools() {
            stubs.apply {
                seed.listToken("USDT", 4, USDT)
                // lp.pcash, funded with EOS here and USDT and MLNK below, owns both seeded pools.
                seed.account("lp.pcash", Keys.publicKey(Keys.newPrivateKey()), "1000.0000 EOS")
                seed.token(USDT, USDT, "1000000.0000 USDT")
                seed.issue(USDT, "lp.pcash", "5000.0000 USDT")
                seed.issue(USDT, ACCOUNT, "1000.0000 USDT")
                seed.listToken("RUBLES", 4, RUBLES)
                seed.token(RUBLES, RUBLES, "1000000.0000 RUBLES")
                seed.issue(RUBLES, ACCOUNT, "100.0000 RUBLES")
                // MLNK is listed with precision 8 on the system token contract, which is why its
                // amounts use eight decimals.
                seed.listToken("MLNK", 8, Chain.SYSTEM_TOKEN)
                seed.token(Chain.SYSTEM_TOKEN, "eosio", "1000000.00000000 MLNK")
                seed.issue(Chain.SYSTEM_TOKEN, ACCOUNT, "100.00000000 MLNK")
                seed.issue(Chain.SYSTEM_TOKEN, "lp.pcash", "100.00000000 MLNK")
                seed.listToken("USDCASH", 5, CASH)
                seed.token(CASH, CASH, "1000000.00000 USDCASH")
                // The USDCASH package pairs 1.00000 USDCASH with USDT as its backing token, which
                // is what job42 issues against.
                chain.setRow(CASH, CASH, "packages", JsonObject().apply {
                    addProperty("cash", "1.00000 USDCASH")
                    add("backed_token", JsonObject().apply { addProperty("sym", "4,USDT"); addProperty("contract", USDT) })
                })
                seed.listToken("RMBC", 4, RMB)
                seed.token(RMB, RMB, "1000000.0000 RMBC")
                // The cash contract holds the RMBC that the guarantee exchange pays out.
                seed.issue(RMB, CASH, "5.0000 RMBC")
                seed.listToken("RMBCASH", 5, CASH)
                seed.token(CASH, CASH, "1000000.00000 RMBCASH")
                seed.issue(CASH, ACCOUNT, "5.00000 RMBCASH")
                // The RMBCASH package of 2.00000 backed by RMBC sets the lot size that job44
                // tests.
                chain.setRow(CASH, CASH, "packages", JsonObject().apply {
                    addProperty("cash", "2.00000 RMBCASH")
                    add("backed_token", JsonObject().apply { addProperty("sym", "4,RMBC"); addProperty("contract", RMB) })
                })
                // The swap contract's minimum order volume, 1.0000 EOS, is what job37's rejected
                // 0.5 EOS order is checked against.
                chain.setRow(SWAP, SWAP, "volumes", JsonObject().apply {
                    add("volume", JsonObject().apply { addProperty("quantity", "1.0000 EOS"); addProperty("contract", Chain.SYSTEM_TOKEN) })
                })
                // An EOS/USDT pool of 1000:4000, which quotes the job36 swaps and job37 orders.
                pool = seed.pool("lp.pcash", Chain.SYSTEM_TOKEN, "1000.0000 EOS", USDT, "4000.0000 USDT", 0.25, 0.05)
                seed.pool("lp.pcash", USDT, "1000.0000 USDT", Chain.SYSTEM_TOKEN, "100.00000000 MLNK", 0.25, 0.05)
            }
        }
    }
}
