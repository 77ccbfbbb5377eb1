/*
 * Drives the app's fiat screens end to end under Robolectric. Each test unlocks a seeded account
 * on MainActivity, clicks through an order, card or QR flow, and then checks the outcome in three
 * places: on screen, in the exchange server's GraphQL answers and in the chain's token balances.
 * The companion's seedExchange runs once before all tests and fills the shared chain and exchange
 * with accounts, tokens, card types, pairs, banks and P2P metadata, so every expected number
 * traces back to that seeding. Many tests use an account of their own, so their balance assertions
 * start from known seeded amounts. The helpers main, addCard, orderCard, cardScreen and topUp
 * build the common starting screens, while exchange and pay talk to the server over HTTP as the
 * account's owner would.
 */
package online.landanor.app.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import online.landanor.app.data.keystore.key.ecc.Hex
import online.landanor.app.ui.login.fragment.ScanBankCardActivity
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBasicTagTechnology
import online.landanor.app.ui.fiat.FiatExtraFieldsFragment
import online.landanor.app.ui.fiat.card.FilterCardTransactionsActivity
import online.landanor.app.ui.fiat.card.FilterCardTransactionsResultActivity
import android.widget.CheckBox
import online.landanor.app.ui.fiat.dialog.CardCloseBottomSheet
import online.landanor.app.ui.fiat.dialog.ChangeCardPinBottomSheet
import online.landanor.app.ui.fiat.card.DepositCardActivity
import online.landanor.app.ui.fiat.card.DepositCardWithFiatActivity
import online.landanor.app.ui.fiat.dialog.CardDepositFiatBottomSheet
import online.landanor.app.ui.fiat.dialog.CardDepositFiatSuccessBottomSheet
import online.landanor.app.ui.fiat.dialog.PickCardDepositMethodBottomSheet
import com.google.android.material.textfield.TextInputLayout
import online.landanor.app.ui.fiat.card.OrderCardActivity
import online.landanor.app.ui.fiat.dialog.CardOrderConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.CardOrderSuccessBottomSheet
import online.landanor.app.ui.fiat.dialog.PhysicalCardOrderConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.PhysicalCardOrderSuccessBottomSheet
import kotlinx.coroutines.runBlocking
import online.landanor.app.business.manager.PayCashManager
import online.landanor.app.ui.fiat.dialog.PickCardBottomSheet
import online.landanor.app.ui.paycash.fragments.PayCashAddBankCardFragment
import online.landanor.app.ui.paycash.fragments.PayCashSearchFragment
import online.landanor.app.ui.paycash.views.PayCashDataTypeView
import com.google.gson.JsonArray
import online.landanor.app.ui.fiat.PickBankMethodActivity
import online.landanor.app.ui.fiat.dialog.FiatDepositConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.FiatDepositSuccessBottomSheet
import online.landanor.app.ui.fiat.FiatVirtualCardTransactionsActivity
import online.landanor.app.ui.fiat.dialog.SelectCurrencyBottomSheet
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.ui.fiat.dialog.FiatWithdrawConfirmBottomSheet
import online.landanor.app.ui.fiat.dialog.FiatWithdrawSuccessBottomSheet
import online.landanor.app.views.InputLayout
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import online.landanor.app.data.remote.model.fiat.PaymentParams
import online.landanor.app.ui.fiat.FiatCreateOrderTabFragment
import online.landanor.app.ui.fiat.TrcDepositActivity
import online.landanor.app.ui.fiat.dialog.FiatExchangePairBottomSheet
import online.landanor.stubs.abieos.AbiCodec
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.users.AuthValueType
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.ui.fiat.card.BankCardActivity
import online.landanor.app.ui.fiat.dialog.CardFreezeBottomSheet
import online.landanor.app.ui.fiat.dialog.CardSettingsBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.stubs.Chain
import online.landanor.stubs.ExchangeServer
import online.landanor.stubs.Keys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 52–58 (fiat orders, cards and QR payments): MainActivity behind the PIN, against the exchange stub. */
class FiatJobsTest : AppHarness() {

    /** The account saved and unlocked as the login and the PIN screen leave it; MainActivity on screen. */
    private fun main(account: String = ALICE): MainActivity {
        // Registers the PIN as the login credential and stores the account with the harness's
        // privateKey. seedExchange creates every account with the public key derived from that
        // same key, so the stored key matches the chain account.
        KoinJavaComponent.get<UserManager>(UserManager::class.java).apply {
            setCredentialToLogin(AuthValueType.PIN_CODE, null, PIN)
            addUser(account, Keys.publicKey(privateKey), privateKey, PermissionType.ACTIVE, PIN)
        }
        // job57_frozenCardIsUnfrozenFromItsSettings later sets this back to null, which makes the
        // card screen ask for the PIN.
        KoinJavaComponent.get<SecurityRepository>(SecurityRepository::class.java).setPinCodeToMemory(PIN)
        // The flags SplashActivity reads from the settings contract before it opens MainActivity.
        KoinJavaComponent.get<SettingsManager>(SettingsManager::class.java).apply { isExchangeInAppActive = true; isVirtualCardActive = true }
        // setup() drives create, start and resume, and visible() attaches the window. Without
        // visible(), isShown checks and clicks on views would not behave as they do on a device.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Reads the wallet view model through MainActivity's static publicWalletViewModel, and
        // returns only once that view model holds the current account.
        idleUntil("the account") { MainActivity.publicWalletViewModel?.currentEosAccount?.value != null }
        return main
    }

    /** Waits until Wallet lists [symbol] among the account's tokens. */
    private fun balanceShown(symbol: String) =
        idleUntil("the $symbol balance") { MainActivity.publicWalletViewModel?.tokens?.value.orEmpty().any { it.symbol == symbol } }

    /** A GraphQL call to the exchange stub as alice, as the stub's seeding. */
    private fun exchange(query: String, account: String = ALICE, variables: JsonObject = JsonObject()): JsonObject {
        // Each call opens a fresh connection. The request is only sent when the response stream is
        // read below.
        val c = URL(stubs.exchange.url()).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The bearer token is signed for [account] with the server's first audience. It expires
        // 3600 seconds after the current time in seconds, which is enough for one request.
        c.setRequestProperty("authorization", "Bearer " + stubs.jwt.issue(account, ExchangeServer.AUDIENCES.first(), System.currentTimeMillis() / 1000 + 3600))
        // The GraphQL body holds the query text and a variables object. The object is empty unless
        // the caller passes one, for example {"input": {...}} for the $input mutations below.
        val body = JsonObject().apply { addProperty("query", query); add("variables", variables) }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        // Only the reply's data member is returned. Callers read their fields straight from it.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
    }

    /**
     * Creates one rub-eos exchange for alice before the app starts. The Fiat list must then show
     * exactly that order, numbered with the id the server returned.
     */
    @Test
    fun job52_ordersListShowsTheAccountsOrders() {
        val input = JsonObject().apply { addProperty("exchangePair", "rub-eos"); addProperty("amount", "1000"); addProperty("receiver", ALICE) }
        val made = exchange("mutation { makeExchange(input: \$input) { __typename } }", variables = JsonObject().apply { add("input", input) })
        // The order number the list is expected to show is the exchangeId taken from this reply.
        val id = made.getAsJsonObject("makeExchange").get("exchangeId").asString
        val main = main()

        // The Other tab holds the Fiat button. The looper is idled after the tab switch so the
        // tab's content is in place before btnFiat is looked up.
        main.findViewById<View>(R.id.navigation_other)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.btnFiat)!!.performClick()
        // Polls until the orders adapter holds exactly one item.
        idleUntil("the orders") { main.findViewById<RecyclerView>(R.id.recyclerOrders)?.adapter?.itemCount == 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerOrders)!!

        shadowOf(Looper.getMainLooper()).idle()
        // A RecyclerView creates no row views until it is measured and laid out. An exact
        // 1080×1920 layout gives it room for its first row, so getChildAt(0) returns a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val number = list.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvOrderNumber)
        // The row shows the order id prefixed with "# ".
        assertEquals("# $id", number.text.toString())
    }

    /**
     * seedExchange creates no exchanges for bob. Fiat therefore shows its empty container and
     * hides the list entirely: the list is GONE, not merely empty.
     */
    @Test
    fun job52_anAccountWithoutOrdersSeesTheEmptyView() {
        val main = main(BOB)
        main.findViewById<View>(R.id.navigation_other)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.btnFiat)!!.performClick()
        idleUntil("the empty view") { main.findViewById<View>(R.id.containerOrdersEmpty)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.recyclerOrders)!!.visibility)
    }

    /**
     * USDT/USDCASH is the CRYPTO_CRYPTO pair. Its deposit is paid outside the app through the TRC
     * screen, and USDCASH then arrives on chain.
     */
    @Test
    fun job53_usdtDepositIsPaidOnTheTrcScreenAndSettledOnChain() {
        val main = main(CAROL)
        val fiatManager = koin<FiatManager>()
        // Waits until FiatManager holds all PAIRS seeded pairs, so the picker can list the USDT
        // one. PAIRS must stay equal to the number of exchange.pair calls in seedExchange.
        idleUntil("the exchange pairs") { fiatManager.exchangePairs?.size == PAIRS }
        balanceShown("USDCASH")
        main.click(R.id.btnDeposit)
        val pairs = fragment(main, FiatExchangePairBottomSheet::class.java).requireView().findViewById<ViewGroup>(R.id.containerItems)
        // Rows are matched by their pair label, and the click goes to the row's inner container.
        pairs.children.first { it.findViewById<TextView>(R.id.tvFiatName).text == "USDT/USDCASH" }.findViewById<View>(R.id.container).performClick()
        val order = fragment(main, FiatCreateOrderTabFragment::class.java)
        // The amount is checked on both sides of the pair's minimum. For 5, the minimum-quantity
        // error shows and the button is disabled; 20 is then accepted.
        val amount = order.requireView().findViewById<EditText>(R.id.etDepositTRC).apply { requestFocus(); setText("5") }
        assertFalse(order.requireView().findViewById<View>(R.id.btnMakeDeposit).isEnabled)
        assertEquals(app.getString(R.string.error_swap_min_quantity), order.requireView().findViewById<TextInputLayout>(R.id.layoutDepositUSDT).error)
        amount.setText("20")
        order.click(R.id.btnMakeDeposit)

        // follow (a harness helper) takes the activity that main started. Its intent carries the
        // PaymentParams the order produced.
        val trc = follow(main, TrcDepositActivity::class.java)
        val params = trc.intent.getParcelableExtra<PaymentParams>(TrcDepositActivity.KEY_PAYMENT_PARAMS)!!
        assertEquals(params.receiver, trc.view<TextView>(R.id.tvWalletAddress).text.toString())
        // The amount is shown with two decimals and the network tag, so the typed "20" becomes
        // "20.00 (TRC-20)".
        assertEquals("20.00 (TRC-20)", trc.view<TextView>(R.id.tvAmount).text.toString())
        // pay posts to the server's /pay/ path with the order's memo, as an outside payer would.
        pay(stubs.exchange.url() + "/pay/" + params.memo)
        // Carol was seeded 1.00000 USDCASH. A balance of 21.00000 means the 20 deposited arrived
        // without any deduction.
        assertEquals("21.00000 USDCASH", stubs.chain.find("token.pcash", CAROL, "accounts", AbiCodec.symbolCode("USDCASH"))!!.get("balance").asString)
        // Carol has only this exchange, so the first entry of her list is this order.
        assertEquals("SUCCESS", exchange("{ exchanges { status } }", CAROL).getAsJsonArray("exchanges")[0].asJsonObject.get("status").asString)
    }

    /**
     * RUB/EOS is paid in the browser: after confirmation the app starts an ACTION_VIEW intent
     * whose data is the payment page URL.
     */
    @Test
    fun job53_rubDepositIsPaidInTheBrowserAndReportedPaid() {
        val main = main(LEO)
        idleUntil("the exchange pairs") { koin<FiatManager>().exchangePairs?.size == PAIRS }
        balanceShown("EOS")
        main.click(R.id.btnDeposit)
        val pairs = fragment(main, FiatExchangePairBottomSheet::class.java).requireView().findViewById<ViewGroup>(R.id.containerItems)
        pairs.children.first { it.findViewById<TextView>(R.id.tvFiatName).text == "RUB/EOS" }.findViewById<View>(R.id.container).performClick()
        val order = fragment(main, FiatCreateOrderTabFragment::class.java)
        order.requireView().findViewById<EditText>(R.id.etDepositCurrency).apply { requestFocus(); setText("1000") }
        order.click(R.id.btnMakeDeposit)
        fragment(main, FiatDepositConfirmBottomSheet::class.java).click(R.id.btnConfirm)

        // Waits for that intent to be recorded. Reading nextStartedActivity then consumes it.
        idleUntil("the payment page") { shadowOf(main).peekNextStartedActivity() != null }
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // Posting to the page URL completes the payment. The success sheet's Order list button
        // then opens Fiat's list.
        pay(page.dataString!!)
        fragment(main, FiatDepositSuccessBottomSheet::class.java).click(R.id.btnOrderList)
        // Leo was seeded 1.0000 EOS. A balance of 11.0000 EOS means 10 EOS arrived for the 1000
        // RUB.
        assertEquals("11.0000 EOS", stubs.chain.find(Chain.SYSTEM_TOKEN, LEO, "accounts", AbiCodec.symbolCode("EOS"))!!.get("balance").asString)
        // The list reached through the success sheet must hold this single order.
        idleUntil("the order in the list") { main.findViewById<RecyclerView>(R.id.recyclerOrders)?.adapter?.itemCount == 1 }
    }

    /**
     * RUBCASH/RUB over SBP pays a phone number at a bank picked from a list. seedExchange gives
     * this pair's output method a fixed fee of 0.5.
     */
    @Test
    fun job54_sbpWithdrawSendsWhatTheOrderAsksToTheExchange() {
        val main = main(DAVE)
        val fiatManager = koin<FiatManager>()
        idleUntil("the exchange pairs") { fiatManager.exchangePairs?.size == PAIRS }
        balanceShown("RUBCASH")
        main.click(R.id.btnWithdraw)
        val tokens = fragment(main, FiatExchangePairBottomSheet::class.java).requireView().findViewById<ViewGroup>(R.id.containerItems)
        // The withdraw picker lists tokens, so the row is matched by token symbol and not by a
        // pair label as in deposit.
        tokens.children.first { it.findViewById<TextView>(R.id.tv_token_symbol).text == "RUBCASH" }.performClick()
        val order = fragment(main, FiatCreateOrderTabFragment::class.java)
        order.click(R.id.bankCard)
        // The bank list comes from the server's banks under "rubcash-sbp-out". seedExchange puts
        // exactly one bank there, which is why the count waited for is 1.
        val banks = follow(main, PickBankMethodActivity::class.java)
        val list = banks.view<RecyclerView>(R.id.rvItems)
        idleUntil("the banks") { list.adapter!!.itemCount == 1 }
        // Laid out as in job52, so the first row exists and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        // returnResult (a harness helper) hands the bank picker's result back to main. The order
        // fragment then shows the chosen bank's name.
        returnResult(banks, main)
        assertEquals("Bank One", order.requireView().findViewById<TextView>(R.id.tvBankName).text.toString())
        val phone = order.requireView().findViewById<InputLayout>(R.id.inputPhoneNumber)
        // The phone number is checked on both sides. A +1 number with focus on the amount field
        // shows the phone error and keeps Withdraw disabled; the +7 number below is accepted.
        phone.etInput.setText("+19991234567")
        order.requireView().findViewById<EditText>(R.id.etWithdrawSPB).apply { requestFocus(); setText("1500") }
        assertEquals(app.getString(R.string.fiat_phone_number_error), phone.layoutInput.error)
        assertFalse(order.requireView().findViewById<View>(R.id.btnMakeWithdraw).isEnabled)
        phone.etInput.setText("+79991234567")
        // Focus is moved off the phone field again before the click, as it was when the error
        // appeared.
        order.requireView().findViewById<EditText>(R.id.etWithdrawSPB).requestFocus()
        order.click(R.id.btnMakeWithdraw)
        // The pair's fee is below one rouble: both sheets still show it.
        val confirm = fragment(main, FiatWithdrawConfirmBottomSheet::class.java)
        // filter { isShown } drops hidden views. If either the fee label or its value were hidden,
        // the list would be shorter than expected and the assertion would fail.
        assertEquals(listOf(app.getString(R.string.fee_label), "0.5 RUB"), listOf(R.id.tvCommission, R.id.tvCommissionValue)
            .map { confirm.requireView().findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() })
        confirm.click(R.id.btnConfirm)

        val success = fragment(main, FiatWithdrawSuccessBottomSheet::class.java)
        assertTrue(success.requireView().findViewById<View>(R.id.tvCommissionValue).isShown)
        // Dave has only this exchange. The server must record it as PAID, with the phone number as
        // receiver.
        val made = exchange("{ exchanges { status receiver } }", DAVE).getAsJsonArray("exchanges")[0].asJsonObject
        assertEquals("PAID", made.get("status").asString)
        assertEquals("+79991234567", made.get("receiver").asString)
        // Dave was seeded 5000 RUBCASH. 5000 − 1500 − 0.5 = 3499.5, so the 0.5 fee leaves his
        // account on top of the amount.
        assertEquals("3499.50000 RUBCASH", stubs.chain.find("token.pcash", DAVE, "accounts", AbiCodec.symbolCode("RUBCASH"))!!.get("balance").asString)
    }

    /**
     * The card's first six digits are looked up in mobile.bins. 427600 maps to country 186 and
     * bank 7, while 999900 has no entry, so that number is refused.
     */
    @Test
    fun job55_cardAddedByHandReceivesTheWithdraw() {
        val main = main(ERIN)
        idleUntil("the exchange pairs") { koin<FiatManager>().exchangePairs?.size == PAIRS }
        val add = addCard(main)
        val number = add.requireView().findViewById<InputLayout>(R.id.inputBankCard)
        val name = add.requireView().findViewById<InputLayout>(R.id.inputCardName).etInput
        number.etInput.apply { requestFocus(); setText("9999000000000000") }
        // After each number, focus moves to the name field. The test then waits for the outcome
        // instead of asserting at once.
        name.requestFocus()
        idleUntil("the unknown card refused") { number.layoutInput.error == app.getString(R.string.wrong_card_number) }
        assertFalse(add.requireView().findViewById<View>(R.id.btnSave).isEnabled)
        number.etInput.apply { requestFocus(); setText(CARD) }
        name.requestFocus()
        idleUntil("the card's bank") { add.requireView().findViewById<View>(R.id.btnSave).isEnabled }
        // Saving returns to the order fragment with the new card selected and stored in
        // UserManager.
        add.click(R.id.btnSave)

        val order = fragment(main, FiatCreateOrderTabFragment::class.java)
        assertEquals("Bank One", order.requireView().findViewById<TextView>(R.id.tvBank).text.toString())
        // Exactly one card is stored, carrying the bank id 7 that the bin lookup gave.
        assertEquals(listOf(CARD to 7), koin<UserManager>().getNewBankCards().map { it.number to it.bankId })

        // Job 54 to that card: the pair asks for the INN on FiatExtraFieldsFragment, a short one is refused.
        order.requireView().findViewById<EditText>(R.id.etWithdrawCurrency).apply { requestFocus(); setText("1000") }
        order.click(R.id.btnMakeWithdraw)
        // seedExchange adds "inn" to the eos-rub pair's extra output fields. That is why this
        // fragment appears between the order and the confirm sheet.
        val extra = fragment(main, FiatExtraFieldsFragment::class.java)
        val inn = extra.requireView().findViewById<ViewGroup>(R.id.containerExtraFields).findViewById<InputLayout>(R.id.inputField)
        // The INN is checked on both sides: five digits leave Continue disabled, and the twelve
        // digits below are accepted.
        inn.etInput.setText("12345")
        assertFalse(extra.requireView().findViewById<View>(R.id.btnContinue).isEnabled)
        inn.etInput.setText("123456789012")
        extra.click(R.id.btnContinue)
        fragment(main, FiatWithdrawConfirmBottomSheet::class.java).click(R.id.btnConfirm)

        fragment(main, FiatWithdrawSuccessBottomSheet::class.java)
        val made = exchange("{ exchanges { status receiver } }", ERIN).getAsJsonArray("exchanges")[0].asJsonObject
        assertEquals("PAID" to CARD, made.get("status").asString to made.get("receiver").asString)
        // Erin was seeded 100.0000 EOS. A balance of 90.0000 means 10 EOS went to the exchange for
        // the 1000 RUB.
        assertEquals("90.0000 EOS", stubs.chain.find(Chain.SYSTEM_TOKEN, ERIN, "accounts", AbiCodec.symbolCode("EOS"))!!.get("balance").asString)
    }

    /**
     * The EmvCard shadow replaces IsoDep's transceive, so the scan screen reads the card from the
     * shadow's canned replies.
     */
    @Test
    @Config(shadows = [EmvCard::class])
    fun job55_cardScannedOverNfc() {
        // Robolectric returns a default NfcAdapter only when the NFC feature is declared. The
        // adapter must also report itself enabled.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        val main = main(ERIN)
        val add = addCard(main)
        add.click(R.id.tvRecognizeCard)
        val scan = follow(main, ScanBankCardActivity::class.java)
        // createMockTag is looked up by name through reflection. copyOf pads the four arguments
        // with nulls, or cuts them, to match the parameter count of the method found.
        val mock = Tag::class.java.methods.first { it.name == "createMockTag" }
        val tag = mock.invoke(null, *arrayOf<Any>(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0L).copyOf(mock.parameterCount)) as Tag
        // Delivers the tag to the open scan activity in a tech-discovered intent, the way the
        // system hands over a tapped card.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(scan, Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        // The scan activity finishes once it has read the card. Its result is then passed back to
        // main.
        idleUntil("the card read") { scan.isFinishing }
        returnResult(scan, main)

        val number = add.requireView().findViewById<InputLayout>(R.id.inputBankCard).etInput
        // The number is shown in groups of four but stored without spaces. Its prefix 521372 maps
        // to bank 7 in mobile.bins.
        assertEquals("5213 7200 0012 3456", number.text.toString())
        idleUntil("the card's bank") { add.requireView().findViewById<View>(R.id.btnSave).isEnabled }
        add.click(R.id.btnSave)
        assertEquals(listOf("5213720000123456" to 7), koin<UserManager>().getNewBankCards().map { it.number to it.bankId })
    }

    /**
     * The prefix 555500 maps to country 186 and bank 99. The P2P metadata lists only banks 7, 8
     * and -1, so the country is filled in and the bank has to be picked by hand.
     */
    @Test
    fun job55_bankPickedInTheSearchWhenTheLookupDoesNotKnowIt() {
        val main = main(BOB)
        val add = addCard(main)
        val number = add.requireView().findViewById<InputLayout>(R.id.inputBankCard).etInput
        number.apply { requestFocus(); setText("5555000000000008") }
        add.requireView().findViewById<InputLayout>(R.id.inputCardName).etInput.requestFocus()
        // Save stays disabled while the country is known but the bank is not.
        idleUntil("the card's country") { add.requireView().findViewById<PayCashDataTypeView>(R.id.vwDataTypeCountry).hasData() }
        assertFalse(add.requireView().findViewById<View>(R.id.btnSave).isEnabled)
        add.click(R.id.vwDataTypeBank)
        val search = fragment(main, PayCashSearchFragment::class.java)
        // Searching "two" finds Bank Two. The test waits for two rows and clicks the first.
        search.requireView().findViewById<EditText>(R.id.et_search_bar).setText("two")
        val list = search.requireView().findViewById<RecyclerView>(R.id.recyclerSearch)
        idleUntil("the bank found") { list.childCount == 2 }
        list.getChildAt(0).performClick()
        search.click(R.id.tvApply)
        // Apply leaves the search fragment, and the test waits for the card fragment to resume.
        idleUntil("the card screen") { add.isResumed }
        // shownTexts (a harness helper) collects the visible texts under the bank field, which
        // must include the picked bank.
        assertTrue("Bank Two" in shownTexts(add.requireView().findViewById<View>(R.id.vwDataTypeBank)))
        // The card screen's view was rebuilt: the number is typed again, and its lookup keeps the picked bank.
        add.requireView().findViewById<InputLayout>(R.id.inputBankCard).etInput.apply { requestFocus(); setText("5555000000000008") }
        add.requireView().findViewById<InputLayout>(R.id.inputCardName).etInput.requestFocus()
        idleUntil("the card checked") { add.requireView().findViewById<View>(R.id.btnSave).isEnabled }
        add.click(R.id.btnSave)
        // The card is stored with country 186 from the bin lookup and bank 8 from the search, not
        // the 99 the lookup gave.
        assertEquals(listOf(Triple("5555000000000008", 186, 8)), koin<UserManager>().getNewBankCards().map { Triple(it.number, it.countryId, it.bankId) })
    }

    /** The card screen as Withdraw's card picker opens it for a new card, once the P2P banks and the EOS balance are loaded. */
    private fun addCard(main: MainActivity): PayCashAddBankCardFragment {
        // The countries come from the P2P JSON that seedExchange serves from the CDN. runBlocking
        // lets the suspend getCountries run inside the polled condition.
        idleUntil("the P2P banks") { runBlocking { koin<PayCashManager>().getCountries().isNotEmpty() } }
        balanceShown("EOS")
        main.click(R.id.btnWithdraw)
        // balanceCard opens the card picker, and its btnAddCard2 opens the add-card fragment that
        // is returned.
        fragment(main, FiatCreateOrderTabFragment::class.java).click(R.id.balanceCard)
        fragment(main, PickCardBottomSheet::class.java).click(R.id.btnAddCard2)
        return fragment(main, PayCashAddBankCardFragment::class.java)
    }

    /** A contactless card under Robolectric: answers each EMV command the reader sends (card 5213 7200 0012 3456). */
    @Implements(IsoDep::class)
    class EmvCard : ShadowBasicTagTechnology() {
        /**
         * The reply is chosen by the hex prefix of the command. Each matched reply gets the fixed
         * "9000" trailer appended before conversion to bytes.
         */
        @Implementation
        fun transceive(command: ByteArray): ByteArray {
            // tlv writes the tag, then the value's length in bytes as two hex digits, then the
            // value. For example, tlv("4f", "a0000000041010") has 14 hex digits, which is 7 bytes,
            // and gives "4f07a0000000041010".
            fun tlv(tag: String, value: String) = tag + "%02x".format(value.length / 2) + value
            val aid = "a0000000041010"
            val hex = Hex.toHex(command)
            // The nested tlv calls compute lengths from the innermost value outward. A command
            // matching no prefix returns its two-byte reply straight from the else branch, so that
            // reply gets no trailer.
            return Hex.toBytes(when {
                hex.startsWith("00a404000e") -> tlv("6f", tlv("84", Hex.toHex("2PAY.SYS.DDF01".toByteArray())) + tlv("a5", tlv("bf0c", tlv("61", tlv("4f", aid)))))
                hex.startsWith("00a4040007$aid") -> tlv("6f", tlv("84", aid) + tlv("a5", tlv("9f38", "9f6604")))
                hex.startsWith("80a8") -> tlv("77", tlv("82", "1980") + tlv("94", "08010100"))
                hex.startsWith("00b2010c") -> tlv("70", tlv("57", "5213720000123456d2708201000000000f"))
                else -> return Hex.toBytes("6a82")
            } + "9000")
        }

        /**
         * Shadowed together with transceive, so the reader gets a constant limit from the shadow
         * instead of a value from a real tag.
         */
        @Implementation
        fun getMaxTransceiveLength() = 261
    }

    /** Main's card tile, the order screen past its onboarding. */
    private fun orderCard(account: String): OrderCardActivity {
        val main = main(account)
        // Waits for the card tile to be shown before clicking it.
        idleUntil("the card tile") { main.findViewById<View>(R.id.containerVirtualCard).isShown }
        main.click(R.id.containerVirtualCard)
        val order = follow(main, OrderCardActivity::class.java)
        // The onboarding container shows once the card types have loaded. Continue then moves past
        // it to the order form.
        idleUntil("the card types") { order.view<View>(R.id.containerOnboarding).isShown }
        order.click(R.id.btnContinue)
        return order
    }

    /**
     * Frank orders the virtual card, the first card type, and pays for it in USDCASH.
     */
    @Test
    fun job56_virtualCardOrderedAndPaidInUsdcash() {
        val order = orderCard(FRANK)
        val holder = order.view<InputLayout>(R.id.inputCardholderName)
        holder.etInput.setText("ФРЭНК СМИТ")
        // A Cyrillic cardholder name is refused with the English-name error; the Latin name below
        // is accepted.
        assertEquals(app.getString(R.string.error_english_name), holder.layoutInput.error)
        holder.etInput.setText("FRANK SMITH")
        // Waits for the button to enable, which happens only once the USDCASH balance is in and
        // the name is valid.
        idleUntil("the USDCASH balance") { order.view<View>(R.id.btnOrderCard).isEnabled }
        order.click(R.id.btnOrderCard)
        fragment(order, CardOrderConfirmBottomSheet::class.java).click(R.id.btnConfirm)

        fragment(order, CardOrderSuccessBottomSheet::class.java)
        // The server must hold an active card for frank.
        assertEquals("ACTIVE", exchange("{ myActiveCard { status } }", FRANK).getAsJsonObject("myActiveCard").get("status").asString)
        // Frank was seeded 50.00000 USDCASH. A balance of 39.00000 means 11 USDCASH were charged
        // for the virtual card.
        assertEquals("39.00000 USDCASH", stubs.chain.find("token.pcash", FRANK, "accounts", AbiCodec.symbolCode("USDCASH"))!!.get("balance").asString)
    }

    /** Job 56 rule: a physical card's order pays the price its screens show, and the card is loaded with it less the fee. */
    @Test
    fun job56_physicalCardChargesTheShownPrice() {
        val order = orderCard(OLIVE)
        // The second child of containerPickCardType selects the physical card, the second card
        // type seeded.
        order.view<ViewGroup>(R.id.containerPickCardType).getChildAt(1).performClick()
        // The same text goes into all seven fields. The wait below shows that this is enough for
        // the form to enable ordering.
        for (id in listOf(R.id.inputCardholderName, R.id.inputFio, R.id.inputPhoneNumber, R.id.inputCountry, R.id.inputCity, R.id.inputAddress, R.id.inputIndex)) {
            order.view<InputLayout>(id).etInput.setText("OLIVE SMITH")
        }
        idleUntil("the USDCASH balance") { order.view<View>(R.id.btnOrderCard).isEnabled }
        order.click(R.id.btnOrderCard)
        val confirm = fragment(order, PhysicalCardOrderConfirmBottomSheet::class.java)
        // The confirm sheet shows the 30 USDCASH price that is charged below.
        assertEquals("30 USDCASH", confirm.requireView().findViewById<TextView>(R.id.tvAmountToPay).text.toString())
        confirm.click(R.id.btnConfirm)

        fragment(order, PhysicalCardOrderSuccessBottomSheet::class.java)
        // The card's available balance is 25.00: the 30 paid less a 5 fee.
        assertEquals("25.00", exchange("{ myActiveCard { balance { available } } }", OLIVE).getAsJsonObject("myActiveCard")
            .getAsJsonObject("balance").get("available").asString)
        // 50 − 30 = 20: the account pays exactly the price that was shown.
        assertEquals("20.00000 USDCASH", stubs.chain.find("token.pcash", OLIVE, "accounts", AbiCodec.symbolCode("USDCASH"))!!.get("balance").asString)
    }

    @Test
    fun job57_cardToppedUpWithUsdcash() {
        // Method 0 is the USDCASH top-up. 100 USD is typed as the amount the card should receive.
        val deposit = topUp(GRACE, 0, DepositCardActivity::class.java, "100")
        // For 100 to receive, the screen asks 101 USDCASH to pay.
        assertEquals("101", deposit.view<EditText>(R.id.etAmount).text.toString())
        deposit.click(R.id.btnMakeWithdraw)
        fragment(deposit, FiatWithdrawConfirmBottomSheet::class.java).click(R.id.btnConfirm)

        fragment(deposit, FiatWithdrawSuccessBottomSheet::class.java)
        // The card's 50 from issueCard plus the 100 received gives 150.
        assertEquals("150.00", exchange("{ myActiveCard { balance { available } } }", GRACE).getAsJsonObject("myActiveCard")
            .getAsJsonObject("balance").get("available").asString)
        // Grace was seeded 200 USDCASH, and 200 − 101 = 99.
        assertEquals("99.00000 USDCASH", stubs.chain.find("token.pcash", GRACE, "accounts", AbiCodec.symbolCode("USDCASH"))!!.get("balance").asString)
    }

    @Test
    fun job57_cardToppedUpInRublesAtThePaymentPage() {
        // Method 1 is the RUB top-up. Typing 10 USD to receive makes the screen ask 1100 RUB.
        val deposit = topUp(MIA, 1, DepositCardWithFiatActivity::class.java, "10")
        assertEquals("1100", deposit.view<EditText>(R.id.etAmount).text.toString())
        deposit.click(R.id.btnMakeWithdraw)
        fragment(deposit, CardDepositFiatBottomSheet::class.java).click(R.id.btnConfirm)

        // After confirmation the deposit screen starts the payment page and finishes. The page URL
        // is read from its started intent.
        idleUntil("the payment page") { deposit.isFinishing }
        pay(shadowOf(deposit).nextStartedActivity.dataString!!)
        // The success sheet shows on cardMain, the MainActivity that cardScreen kept, not on the
        // deposit screen.
        fragment(cardMain, CardDepositFiatSuccessBottomSheet::class.java)
        // The card's 50 plus the 10 received gives 60.
        assertEquals("60.00", exchange("{ myActiveCard { balance { available } } }", MIA).getAsJsonObject("myActiveCard")
            .getAsJsonObject("balance").get("available").asString)
    }

    @Test
    fun job57_withdrawToTheVirtualCardOpensItsTransactions() {
        issueCard(NICK)
        val main = main(NICK)
        // Stores a card record in UserManager with bank 7.
        koin<UserManager>().setBankCard(NewBankCard(CARD, 186, 7, "VISA", true, "nick-card"), false)
        idleUntil("the exchange pairs") { koin<FiatManager>().exchangePairs?.size == PAIRS }
        // The withdraw form needs both the pairs and the active card. The USDCASH/virtual_card
        // pair is the one used here.
        idleUntil("the card") { koin<FiatManager>().activeCardInfo != null }
        balanceShown("USDCASH")
        main.click(R.id.btnWithdraw)
        val tokens = fragment(main, FiatExchangePairBottomSheet::class.java).requireView().findViewById<ViewGroup>(R.id.containerItems)
        tokens.children.first { it.findViewById<TextView>(R.id.tv_token_symbol).text == "USDCASH" }.performClick()
        val order = fragment(main, FiatCreateOrderTabFragment::class.java)
        order.requireView().findViewById<EditText>(R.id.etWithdrawCurrency).apply { requestFocus(); setText("5") }
        order.click(R.id.btnMakeWithdraw)
        val extra = fragment(main, FiatExtraFieldsFragment::class.java)
        // seedExchange gives the usdcash-virtual_card pair the "inn" extra field. A twelve-digit
        // value satisfies it, as in job55.
        extra.requireView().findViewById<ViewGroup>(R.id.containerExtraFields).findViewById<InputLayout>(R.id.inputField).etInput.setText("123456789012")
        extra.click(R.id.btnContinue)
        fragment(main, FiatWithdrawConfirmBottomSheet::class.java).click(R.id.btnConfirm)
        // Here the success sheet's Order list button must open the virtual card's transactions
        // screen.
        fragment(main, FiatWithdrawSuccessBottomSheet::class.java).click(R.id.btnOrderList)

        val history = follow(main, FiatVirtualCardTransactionsActivity::class.java)
        idleUntil("the card's transactions") { history.view<RecyclerView>(R.id.rvItems).adapter != null }
        // Nick was seeded 100 USDCASH, and 100 − 5 = 95.
        assertEquals("95.00000 USDCASH", stubs.chain.find("token.pcash", NICK, "accounts", AbiCodec.symbolCode("USDCASH"))!!.get("balance").asString)
    }

    @Test
    fun job57_cardPinChangedFromItsSettings() {
        val card = cardScreen(HANK)
        card.click(R.id.btnCardSettings)
        fragment(card, CardSettingsBottomSheet::class.java).click(R.id.btnChangePin)
        val sheet = fragment(card, ChangeCardPinBottomSheet::class.java)
        val pin = sheet.requireView().findViewById<InputLayout>(R.id.inputPin).etInput
        // The seeded visa-virtual type carries the "length4" PIN rule. "13" keeps Confirm
        // disabled, while "1357" is accepted.
        pin.setText("13")
        assertFalse(sheet.requireView().findViewById<View>(R.id.btnConfirm).isEnabled)
        pin.setText("1357")
        sheet.click(R.id.btnConfirm)

        idleUntil("the new PIN shown") { card.view<TextView>(R.id.tvCardPin).text.toString() == "1357" }
        // Both the card screen and the server's private card info must hold the new PIN.
        assertEquals("1357", exchange("{ myActiveCard { privateInfo { pinCode } } }", HANK).getAsJsonObject("myActiveCard")
            .getAsJsonObject("privateInfo").get("pinCode").asString)
    }

    @Test
    fun job57_closedCardPaysItsBalanceBack() {
        // Ivan is seeded only EOS, so he has no USDCASH row until the closed card pays out.
        val card = cardScreen(IVAN)
        card.click(R.id.btnCardSettings)
        fragment(card, CardSettingsBottomSheet::class.java).click(R.id.btnCloseCard)
        val sheet = fragment(card, CardCloseBottomSheet::class.java)
        // Confirm stays disabled until the confirmation checkbox is ticked.
        assertFalse(sheet.requireView().findViewById<View>(R.id.btnConfirm).isEnabled)
        sheet.requireView().findViewById<CheckBox>(R.id.checkBoxConfirm).isChecked = true
        sheet.click(R.id.btnConfirm)

        idleUntil("the card screen closed") { card.isFinishing }
        // Waits for the payout row to appear instead of reading the balance at once.
        idleUntil("the payout") { stubs.chain.find("token.pcash", IVAN, "accounts", AbiCodec.symbolCode("USDCASH")) != null }
        // The 50 paid back equals the 50 USD the card was issued with.
        assertEquals("50.00000 USDCASH", stubs.chain.find("token.pcash", IVAN, "accounts", AbiCodec.symbolCode("USDCASH"))!!.get("balance").asString)
        // Once closed, the card is no longer the account's active card, so myActiveCard is null.
        assertTrue(exchange("{ myActiveCard { status } }", IVAN).get("myActiveCard").isJsonNull)
    }

    @Test
    fun job57_historyFilteredToTheTopUp() {
        // Judy's card is topped up with 100 USD paid in RUB, and the payment link is paid, before
        // the app starts.
        val card = cardScreen(JUDY) { id ->
            val input = JsonObject().apply { addProperty("cardId", id); addProperty("amount", "100"); addProperty("paymentCurrency", "RUB") }
            pay(exchange("mutation { replenishCard(input: \$input) { __typename } }", JUDY, JsonObject().apply { add("input", input) })
                .getAsJsonObject("replenishCard").get("paymentLink").asString)
        }
        // Transactions are kept per account. Issuing and the top-up give judy two entries.
        idleUntil("the history") { koin<FiatManager>().userCardTransactions[JUDY]?.size == 2 }
        card.click(R.id.btnFilter)
        val filter = follow(card, FilterCardTransactionsActivity::class.java)
        // type (a harness helper) enters the filter text into the search bar.
        filter.type(R.id.et_search_bar, "deposit")
        filter.click(R.id.btnContinue)

        val result = follow(filter, FilterCardTransactionsResultActivity::class.java)
        // Filtering on "deposit" leaves one of the two transactions, shown with its $100.00.
        assertEquals(app.getString(R.string.template_results, "1"), result.view<TextView>(R.id.tvSearchResults).text.toString())
        assertEquals("$100.00", result.view<TextView>(R.id.tvReceiveAmountInUSD).text.toString())
    }

    /** [account]'s card issued and paid ([paid] then acts on it), the account unlocked on Main, and the card's screen opened from Wallet's card tile. */
    private fun cardScreen(account: String, paid: (String) -> Unit = {}): BankCardActivity {
        issueCard(account)
        // paid receives the card id before MainActivity starts, so the app loads card state that
        // is already changed.
        paid(exchange("{ myActiveCard { id } }", account).getAsJsonObject("myActiveCard").get("id").asString)
        // Kept in cardMain because job57_cardToppedUpInRublesAtThePaymentPage looks for its
        // success sheet on this MainActivity after the card screens finish.
        cardMain = main(account)
        idleUntil("the card") { koin<FiatManager>().activeCardInfo != null }
        cardMain.click(R.id.containerVirtualCard)
        return follow(cardMain, BankCardActivity::class.java)
    }

    /**
     * Set only by cardScreen, so a test must call cardScreen before reading it, or the lateinit
     * read throws.
     */
    private lateinit var cardMain: MainActivity

    /** [account]'s card screen, its deposit method [index] picked and [receive] USD typed on the screen that opens. */
    private fun <T : android.app.Activity> topUp(account: String, index: Int, screen: Class<T>, receive: String): T {
        val card = cardScreen(account)
        // The deposit button is clicked only once the deposit methods have loaded and their
        // progress bar is gone.
        idleUntil("the deposit methods") { card.view<View>(R.id.progressBarDeposit).visibility == View.GONE }
        card.click(R.id.btnDeposit)
        // [index] picks a child of containerCards. seedExchange adds the USDCASH replenishment
        // method first and the RUB one second.
        fragment(card, PickCardDepositMethodBottomSheet::class.java).requireView().findViewById<ViewGroup>(R.id.containerCards).getChildAt(index).performClick()
        // etAmountReceive holds what the card should receive. The screen fills etAmount with what
        // is to be paid, which the tests assert.
        return follow(card, screen).apply { view<EditText>(R.id.etAmountReceive).apply { requestFocus(); setText(receive) } }
    }

    /** A card of [account] emitted for 50 USD and paid at the exchange's payment page, as its owner would. */
    private fun issueCard(account: String) {
        // Every account's card is issued with the same cardholder name for 50 USD, paid in RUB.
        val emit = JsonObject().apply {
            addProperty("emitterName", "visa-virtual"); addProperty("cardholderName", "ALICE SMITH"); addProperty("amount", "50")
            addProperty("cardCurrency", "USD"); addProperty("paymentCurrency", "RUB")
        }
        val action = exchange("mutation { emitCard(input: \$input) { __typename } }", account, JsonObject().apply { add("input", emit) })
        // Paying the returned link is what settles the issue, so the card's 50 USD is in place for
        // the tests that build on it.
        pay(action.getAsJsonObject("emitCard").get("paymentLink").asString)
    }

    @Test
    fun job57_cardIsFrozenFromItsSettings() {
        // Builds the card screen by hand from the intent the tile click started, instead of
        // through cardScreen.
        issueCard(ALICE)
        val main = main()
        val fiatManager = KoinJavaComponent.get<FiatManager>(FiatManager::class.java)
        idleUntil("the card") { fiatManager.activeCardInfo != null }

        main.findViewById<View>(R.id.containerVirtualCard).performClick()
        // Builds the BankCardActivity from the intent MainActivity started when its tile was
        // clicked.
        val card = Robolectric.buildActivity(BankCardActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        card.findViewById<View>(R.id.btnCardSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // sheet requires exactly one fragment of the type. Idling the looper first lets the
        // settings sheet appear.
        sheet<CardSettingsBottomSheet>(card).requireView().findViewById<View>(R.id.btnFreezeCard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet<CardFreezeBottomSheet>(card).requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // The app's card info reads BLOCKING, while the server reports BLOCKED.
        idleUntil("the freeze") { fiatManager.activeCardInfo?.status == "BLOCKING" }

        val status = exchange("{ myActiveCard { status } }").getAsJsonObject("myActiveCard").get("status").asString
        assertEquals("BLOCKED", status)

    }

    @Test
    fun job57_frozenCardIsUnfrozenFromItsSettings() {
        // The card is locked through lockCard before the app starts, so the screen opens on a
        // frozen card.
        val card = cardScreen(KATE) { id -> exchange("mutation { lockCard(input_: { cardId: \"$id\" }) { __typename } }", KATE) }
        card.click(R.id.btnCardSettings)
        val settings = fragment(card, CardSettingsBottomSheet::class.java)
        // A frozen card's settings offer unfreezing and disable the PIN change.
        assertEquals(app.getString(R.string.card_unfreeze), settings.requireView().findViewById<TextView>(R.id.tvFreezeCard).text.toString())
        assertFalse(settings.requireView().findViewById<View>(R.id.btnChangePin).isEnabled)
        // The PIN is no longer in memory: the card screen asks for it before it unfreezes.
        koin<SecurityRepository>().setPinCodeToMemory(null)
        settings.click(R.id.btnFreezeCard)
        // SplashActivity serves as the PIN screen. The PIN is typed, and its result goes back to
        // the card screen, which then unfreezes the card.
        val pin = follow(card, SplashActivity::class.java)
        typePin(pin, PIN)
        returnResult(pin, card)

        // The unfreeze must show both in the app's card info and on the server.
        idleUntil("the unfreeze") { koin<FiatManager>().activeCardInfo?.status == "ACTIVE" }
        assertEquals("ACTIVE", exchange("{ myActiveCard { status } }", KATE).getAsJsonObject("myActiveCard").get("status").asString)
    }

    @Test
    fun job58_paidQrPaymentIsInTheHistory() {
        // The QR link's path holds AD100001, which seedExchange maps to "Coffee Shop" in
        // exchange.merchants.
        val made = exchange("mutation { createQrPayment(paymentLink: \"https://qr.nspk.ru/AD100001?sum=1000\", currencyName: \"EOS\") { __typename } }")
            .getAsJsonObject("createQrPayment")
        // Pays the QR payment on chain: 10 EOS go from alice to the exchange's receiver, and the
        // memo from the reply ties the transfer to this payment.
        stubs.seed.transfer(Chain.SYSTEM_TOKEN, ALICE, ExchangeServer.RECEIVER, "10.0000 EOS", made.get("memo").asString)
        val main = main()

        main.findViewById<View>(R.id.navigation_other)!!.performClick()
        // Switching to the Other tab shows the QR button. The test waits until it is visible
        // before clicking it.
        idleUntil("the QR button") { main.findViewById<View>(R.id.btnPayWithQR)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.btnPayWithQR)!!.performClick()
        // Waits until the history holds two rows; the second row is checked for this payment.
        idleUntil("the history") { main.findViewById<RecyclerView>(R.id.recyclerOrders)?.adapter?.itemCount == 2 }

        val list = main.findViewById<RecyclerView>(R.id.recyclerOrders)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The row shows the merchant name mapped from the link.
        assertEquals("Coffee Shop", list.getChildAt(1).findViewById<android.widget.TextView>(R.id.tvTransactionDetails)!!.text.toString())
        val status = exchange("{ qrPayment(id: \"${made.get("id").asString}\") { status } }").getAsJsonObject("qrPayment").get("status").asString
        assertEquals("SUCCESS", status)
    }

    /**
     * single() throws when no fragment of the type, or more than one, is attached.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> sheet(activity: androidx.fragment.app.FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The tester pays a fiat leg at the exchange stub's payment page. */
    private fun pay(link: String) {
        // POST with no body. Reading responseCode sends the request, and the reply must be 200.
        val c = URL(link).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        assertEquals(200, c.responseCode)
    }

    companion object {
        /**
         * ALICE reuses the harness's ACCOUNT. seedExchange creates no account for it.
         */
        private const val ALICE = ACCOUNT
        private const val BOB = "bob.pcash"
        private const val CAROL = "carol.pcash"
        private const val DAVE = "dave.pcash"
        private const val ERIN = "erin.pcash"
        private const val FRANK = "frank.pcash"
        private const val GRACE = "grace.pcash"
        private const val HANK = "hank.pcash"
        private const val IVAN = "ivan.pcash"
        private const val JUDY = "judy.pcash"
        private const val KATE = "kate.pcash"
        private const val LEO = "leo.pcash"
        private const val MIA = "mia.pcash"
        private const val NICK = "nick.pcash"
        private const val OLIVE = "olive.pcash"
        /**
         * CARD's first six digits, 427600, have an entry in mobile.bins that gives country 186 and
         * bank 7.
         */
        private const val CARD = "4276000000000009"
        /**
         * Equals the number of exchange.pair calls in seedExchange. Tests wait for this count
         * before picking a pair.
         */
        private const val PAIRS = 5
        /**
         * P2P metadata served from the CDN. Its countries (186, -1) and banks (7, 8, -1) are the
         * lists the card tests pick from.
         */
        private const val P2P = """{"data": {"countries": {"countries": [{"id": 186, "name": "Russia"}, {"id": -1, "name": "Other"}]}, "currencies": {"currencies": []},
            "banks": {"banks": [{"id": 7, "name": "Bank One", "countryId": 186}, {"id": 8, "name": "Bank Two", "countryId": 186}, {"id": -1, "name": "Other", "countryId": -1}]}, "cities": {"cities": []}, "paymentSystems": {"paymentSystems": []}}}"""
        /**
         * The PIN that main() registers and puts in memory, and that job57 types on the PIN
         * screen.
         */
        private const val PIN = "2580"

        @JvmStatic
        @BeforeClass
        fun seedExchange() {
            stubs.apply {
                // Every account is created with the public key of the harness's privateKey, which
                // main() stores for the same account.
                seed.account(BOB, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.account(CAROL, Keys.publicKey(privateKey), "1.0000 EOS")
                // Creates the USDCASH token under token.pcash, then issues balances to the
                // receiver and to the accounts whose tests spend USDCASH.
                seed.token("token.pcash", "token.pcash", "1000000.00000 USDCASH")
                seed.issue("token.pcash", ExchangeServer.RECEIVER, "1000.00000 USDCASH")
                seed.issue("token.pcash", CAROL, "1.00000 USDCASH")
                seed.account(DAVE, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.account(ERIN, Keys.publicKey(privateKey), "100.0000 EOS")
                // Keys are six-digit card prefixes, and values are {country id, bank id}, read by
                // the card-number lookup.
                mobile.bins["521372"] = arrayOf("186", "7")
                seed.account(FRANK, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.issue("token.pcash", FRANK, "50.00000 USDCASH")
                seed.account(GRACE, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.account(HANK, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.account(IVAN, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.account(JUDY, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.account(KATE, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.account(LEO, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.account(MIA, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.account(NICK, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.issue(Chain.SYSTEM_TOKEN, ExchangeServer.RECEIVER, "100.0000 EOS")
                seed.issue("token.pcash", GRACE, "200.00000 USDCASH")
                seed.issue("token.pcash", NICK, "100.00000 USDCASH")
                seed.account(OLIVE, Keys.publicKey(privateKey), "1.0000 EOS")
                seed.issue("token.pcash", OLIVE, "50.00000 USDCASH")
                // The first replenishment method, USDCASH, which topUp reaches with index 0. Its
                // icon is a minimal SVG.
                exchange.replenishmentMethods.add(JsonObject().apply {
                    for ((k, v) in listOf("id" to "usdcash", "name" to "USDCASH", "currency" to "USDCASH", "link" to "",
                        "icon" to "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"/>")) addProperty(k, v)
                    addProperty("isEnabled", true)
                })
                // The second replenishment method, RUB, which topUp reaches with index 1. It
                // reuses the first method's icon.
                exchange.replenishmentMethods.add(JsonParser.parseString("""{"id": "rub", "name": "RUB", "currency": "RUB", "link": "", "isEnabled": true,
                    "fiatSettings": {"feePercentage": 0, "feeFix": 0, "minimalAmount": 500, "maximalAmount": 100000,
                    "currencies": [{"currencyName": "USDCASH", "exchangeRate": 100, "feeFix": 0, "feePercentage": 0}]}}""").asJsonObject
                    .apply { add("icon", exchange.replenishmentMethods[0].asJsonObject.get("icon")) })
                mobile.bins["427600"] = arrayOf("186", "7")
                // The bank id 99 is absent from the P2P banks, which is what forces the manual
                // pick in job55.
                mobile.bins["555500"] = arrayOf("186", "99")
                // The same P2P JSON is served under both the release and the test path.
                for (env in listOf("release", "test")) mobile.cdn["/paycash-cdn/${env}_p2p_meta_info_en.json"] = P2P.toByteArray()
                seed.token("token.pcash", "token.pcash", "1000000.00000 RUBCASH")
                seed.issue("token.pcash", DAVE, "5000.00000 RUBCASH")
                // Resolves the QR link's merchant code to the name shown in job58.
                exchange.merchants["AD100001"] = "Coffee Shop"
                // Card types, virtual first and physical second. The virtual one's "length4" PIN
                // rule is checked in job57.
                exchange.cardType("visa-virtual", "VIRTUAL", 1.0, 1.0, 10.0, 1000.0).add("pinValidationRules", JsonArray().apply { add("length4") })
                exchange.cardType("visa-physical", "PHYSICAL", 5.0, 1.0, 25.0, 1000.0)
                // Five pairs in all, matching PAIRS.
                exchange.pair("rub-eos", "FIAT_CRYPTO", "RUB", "EOS", 100.0, 100.0, 100_000.0)
                exchange.pair("usdt-usdcash", "CRYPTO_CRYPTO", "USDT", "USDCASH", 1.0, 10.0, 1000.0)
                exchange.pair("rubcash-sbp", "CRYPTO_FIAT", "RUBCASH", "RUB", 1.0, 100.0, 100_000.0).apply {
                    // Marks the pair as SBP and gives its output method the fixed fee of 0.5. That
                    // fee shows as "0.5 RUB" and is taken in job54.
                    addProperty("fiatMethodType", "SBP"); getAsJsonObject("outputMethod").addProperty("feeFix", "0.5")
                }
                // Both pairs get "inn" as an extra output field, which brings up
                // FiatExtraFieldsFragment on withdraw.
                exchange.pair("eos-rub", "CRYPTO_FIAT", "EOS", "RUB", 100.0, 100.0, 100_000.0).getAsJsonArray("requisiteExtraFieldsOut").add("inn")
                exchange.pair("usdcash-virtual_card", "CRYPTO_FIAT", "USDCASH", "virtual_card", 1.0, 1.0, 1000.0).getAsJsonArray("requisiteExtraFieldsOut").add("inn")
                // Banks are keyed by the pair id plus "-out". This single bank is the one job54
                // picks.
                exchange.banks["rubcash-sbp-out"] = JsonArray().apply {
                    add(JsonObject().apply { addProperty("id", "100000000111"); addProperty("memberId", "100000000111"); addProperty("name", "Bank One"); addProperty("bic", "044525000"); addProperty("imageUrl", "") })
                }
            }
        }
    }
}
