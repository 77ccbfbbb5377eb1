/*
 * Runs the app end to end under Robolectric. Each test seeds the chain and estate stubs, saves an
 * account behind a PIN, and opens Splash with a deep link or the launcher intent. It then types
 * the PIN, follows into Main, clicks through a screen, and checks both the UI text and the rows or
 * actions the chain stub holds afterwards. unlock chains pinScreen, typePin and follow, and
 * openLink builds its intent with link, so every link test passes the same PIN gate. seedEstate
 * runs once for the class, and setHeir writes inheritance rows through chain actions before a test
 * opens the UI.
 */
package online.landanor.app.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.business.manager.InheritanceManager
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.data.remote.model.users.AuthValueType
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.ui.flat.dialog.BuyFlatSuccessBottomSheet
import online.landanor.app.ui.flat.dialog.TokenizationSuccessBottomSheet
import online.landanor.app.ui.flat.fragment.BuyFlatFragment
import online.landanor.app.ui.flat.fragment.TokenizationFragment
import online.landanor.app.ui.inheritance.InheritanceMainFragment
import online.landanor.app.ui.inheritance.InheritanceMyFragment
import online.landanor.app.ui.inheritance.InheritanceSettingsFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.PickUserActivity
import online.landanor.app.ui.main.dialog.ConfirmDialog
import online.landanor.app.ui.main.fragments.deeplinks.link.LinkAccountFragment
import online.landanor.app.ui.main.fragments.deeplinks.link.LinkAccountSuccessDialog
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.app.ui.wallet.fragment.dialog.UpdateInheritanceBottomSheet
import online.landanor.app.views.InputLayout
import online.landanor.stubs.Abis
import online.landanor.stubs.Chain
import online.landanor.stubs.Keys
import online.landanor.stubs.abieos.AbiCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 59–63 (deep links, real estate, inheritance): links opened as the OS opens them, behind Splash's PIN. */
class LinksJobsTest : AppHarness() {

    /** The account saved behind [PIN] as Login leaves it; [intent] opened as the OS opens it; the PIN; Main. */
    private fun unlock(intent: Intent): MainActivity {
        // The returned MainActivity is the one Splash starts once the PIN is accepted; tests look
        // up the link's screen in it afterwards.
        val splash = pinScreen(intent)
        typePin(splash, PIN)
        return follow(splash, MainActivity::class.java)
    }

    private fun pinScreen(intent: Intent): SplashActivity {
        // The credential and the user are stored under the same PIN before open is called, so
        // Splash starts with an account already saved.
        koin<UserManager>().apply {
            setCredentialToLogin(AuthValueType.PIN_CODE, null, PIN)
            // The public key is derived here from privateKey rather than passed separately, so the
            // saved pair cannot disagree.
            addUser(ACCOUNT, Keys.publicKey(privateKey), privateKey, PermissionType.ACTIVE, PIN)
        }
        val splash = open<SplashActivity>(intent)
        // Waits until the loading container is no longer shown, so the PIN is not typed before the
        // keypad is on screen.
        idleUntil("the PIN keypad") { !splash.view<View>(R.id.containerLoadStartInfo).isShown }
        return splash
    }

    /** A landanor.online/app link, given to the activity whose intent filter takes it. */
    private fun link(vararg query: Pair<String, String>): Intent {
        // Example: link("action" to "inheritance") yields the /app path on that host with the
        // single query parameter action=inheritance. appendQueryParameter encodes each value, so
        // "alice@exchange" or "link:7731" decode unchanged.
        val uri = Uri.Builder().scheme("https").authority("landanor.online").path("/app")
            .apply { query.forEach { (k, v) -> appendQueryParameter(k, v) } }.build()
        // BROWSABLE is added because the OS adds it when a link is opened from a browser, and the
        // app's filter must match such an intent.
        val link = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest decides the target: resolveActivity finds the activity whose filter accepts
        // the intent, and !! fails the test at once if none does.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        // setClassName makes the intent explicit for exactly the activity the filter chose.
        return link.setClassName(target.packageName, target.name)
    }

    private fun openLink(vararg query: Pair<String, String>): MainActivity = unlock(link(*query))

    /** Main from the launcher, then More, Inheritance. */
    private fun inheritanceMain(): Pair<MainActivity, InheritanceMainFragment> {
        // The !! fails the test if the package declares no launcher activity.
        val main = unlock(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // SWP is the token seedEstate issues to ACCOUNT on swap.pcash, so its presence shows the
        // wallet has read that seeded balance.
        idleUntil("the wallet's tokens") { MainActivity.publicWalletViewModel?.tokens?.value?.any { it.symbol == "SWP" } == true }
        // Setting selectedItemId acts like a tap on the More tab, running the navigation listener.
        main.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_other
        // findViewById may return null until More's layout exists, hence the safe call inside the
        // wait.
        idleUntil("More") { main.findViewById<View>(R.id.btnInheritance)?.isShown == true }
        main.click(R.id.btnInheritance)
        // Returning a pair lets callers destructure (main, screen), or drop the fragment with _
        // when they only need the activity.
        return main to fragment(main, InheritanceMainFragment::class.java)
    }

    /**
     * Reads ACCOUNT's row in the contract's inheritance table, with the contract as scope and
     * ACCOUNT's name encoded by nameToLong as the key. The result is null when no row exists.
     */
    private fun inheritance(contract: String): JsonObject? =
        stubs.chain.find(contract, contract, "inheritance", AbiCodec.nameToLong(ACCOUNT))

    /**
     * Returns the balance string of the owner's row keyed by symbol code, e.g. "64.50000000 FLT".
     * The result is null if the row or the field is missing.
     */
    private fun balance(contract: String, owner: String, code: String) =
        stubs.chain.find(contract, owner, "accounts", AbiCodec.symbolCode(code))?.get("balance")?.asString

    /**
     * requireView throws if the fragment has no view, so this is only called on fragments already
     * shown.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Proposals live in the FLATS contract under scope FLAT_TOKEN. seedEstate writes ids 7 to 10,
     * and !! fails for any other id.
     */
    private fun proposal(id: Long): JsonObject = stubs.chain.find(FLATS, FLAT_TOKEN, "proposals", id)!!

    /** Job 59: a competitive_price link shows the flat from the estate service; Buy approves the proposal as its buyer. */
    @Test
    fun job59_competitivePriceLinkBuysTheFlat() {
        // Proposal 7 is seeded with no approvals, so any tenant_approve found at the end can only
        // come from the Buy tap.
        val main = openLink("action" to "competitive_price", "id" to "7", "permission" to "active", "apt_id" to "7",
            "token" to FLAT_TOKEN, "contract" to FLATS)
        val buy = fragment(main, BuyFlatFragment::class.java)
        // The address and region come from the flat seedEstate gave the estate stub: "Lenina 5",
        // with "Ekaterinburg" and "Russia" shown joined.
        idleUntil("the flat's address") { "Lenina 5" in buy.text(R.id.tv_address) }
        assertEquals("Ekaterinburg, Russia", buy.text(R.id.tv_region))

        buy.click(R.id.btn_action)
        // The sheet must show the same address as the screen, so both describe one flat.
        val sheet = fragment(main, BuyFlatSuccessBottomSheet::class.java)

        assertEquals(buy.text(R.id.tv_address), sheet.text(R.id.tvAddress))
        // Checks the chain as well as the UI: proposal 7's tenant_approve now names ACCOUNT.
        assertEquals(ACCOUNT, proposal(7).getAsJsonObject("tenant_approve").get("user").asString)
    }

    /** Job 60: an accept_tokenization link shows the flat and the emission; Accept approves the proposal as its owner. */
    @Test
    fun job60_acceptTokenizationLinkApprovesTheProposal() {
        // Proposal 8 also starts unapproved. This action names the token with symbol rather than
        // token.
        val main = openLink("action" to "accept_tokenization", "permission" to "active", "apt_id" to "8", "symbol" to FLAT_TOKEN,
            "contract" to FLATS)
        val screen = fragment(main, TokenizationFragment::class.java)
        // The wait also keeps the Accept click from landing on a screen that is still loading.
        idleUntil("the emission") { screen.text(R.id.tvEmission).endsWith(FLAT_TOKEN) }
        // ACCOUNT is the receiver seedEstate writes on every proposal.
        assertEquals(ACCOUNT, screen.text(R.id.tvReceiver))

        screen.click(R.id.btnAction)
        val sheet = fragment(main, TokenizationSuccessBottomSheet::class.java)

        assertEquals("Ekaterinburg, Russia", sheet.text(R.id.tvRegion))
        // Accept writes owner_approve, unlike Buy in job 59, which writes tenant_approve.
        assertEquals(ACCOUNT, proposal(8).getAsJsonObject("owner_approve").get("user").asString)
    }

    /** Job 60: an emission link on an approved proposal issues the flat's tokens to the link's receiver. */
    @Test
    fun job60_emissionLinkIssuesTheTokens() {
        // Proposal 9 is the only one seeded with both approvals. The amount keeps eight decimals,
        // as in the seeded "64.50000000 FLT".
        val main = openLink("action" to "emission", "permission" to "active", "to" to BOB, "apt_id" to "9", "amount" to "64.50000000",
            "symbol" to FLAT_TOKEN, "memo" to "flat 49", "contract" to FLATS)
        val screen = fragment(main, TokenizationFragment::class.java)
        idleUntil("the emission") { screen.text(R.id.tvEmission).endsWith(FLAT_TOKEN) }

        screen.click(R.id.btnAction)
        val sheet = fragment(main, TokenizationSuccessBottomSheet::class.java)

        // The sheet shows the link's to account, BOB, not the proposal's receiver ACCOUNT.
        assertEquals(BOB, sheet.text(R.id.tvReceiver))
        // The equality expects BOB's FLT balance to start empty. In this class only this test
        // issues FLT, since the proposal 10 emission is refused.
        assertEquals("64.50000000 $FLAT_TOKEN", balance(FLATS, BOB, FLAT_TOKEN))
    }

    /** Job 61: a connect_accounts link shows the transfer it asks for; Link sends it with the memo and shows the receipt. */
    @Test
    fun job61_connectAccountsLinkSendsTheTransferWithItsMemo() {
        // The link's from value is "exchange", yet the transfer checked below must come from the
        // signed-in ACCOUNT.
        val main = openLink("action" to "connect_accounts", "from" to "exchange", "to" to BOB, "listAccount" to "alice@exchange",
            "amount" to "0.0100", "memo" to "link:7731", "symbol" to "EOS", "contract" to Chain.SYSTEM_TOKEN)
        val screen = fragment(main, LinkAccountFragment::class.java)
        assertEquals("0.0100 EOS", screen.text(R.id.tvAmount))

        screen.click(R.id.btnLinkAccount)
        // The receipt is a dialog rather than a fragment, so the wait polls the latest dialog
        // until it is the success type.
        idleUntil("the receipt") { ShadowDialog.getLatestDialog() is LinkAccountSuccessDialog }

        val receipt = ShadowDialog.getLatestDialog()
        assertEquals("link:7731", receipt.findViewById<TextView>(R.id.tvMemo).text.toString())
        // single() fails unless the query for BOB returns exactly one action, so a second send
        // would also fail the test.
        val transfer = stubs.chain.actions(BOB, null, null, 0, Long.MAX_VALUE, false, 0, 1, IntArray(1)).single()
            .getAsJsonObject("act").getAsJsonObject("data")
        // The three fields map in order: from is ACCOUNT, quantity is "0.0100 EOS", memo is
        // "link:7731".
        assertEquals(listOf(ACCOUNT, "0.0100 EOS", "link:7731"), listOf("from", "quantity", "memo").map { transfer.get(it).asString })
    }

    /** Job 62: Settings, an heir picked from the contacts, a share of 100 and 30 days: saved on every contract of the account's tokens. */
    @Test
    fun job62_heirShareAndPeriodAreSavedOnTheTokenContracts() {
        // Rows left by other tests are erased on both contracts, so the checks below see only what
        // Save wrote.
        for (contract in listOf("token.pcash", "swap.pcash")) stubs.chain.erase(contract, contract, "inheritance", AbiCodec.nameToLong(ACCOUNT))
        val (main, _) = inheritanceMain()
        // The favourite is added before PickUserActivity starts, so its contacts list holds
        // exactly the one entry the wait checks.
        runBlocking { koin<FavoritesManager>().addFavorite(Favorite(eosAccount = BOB, name = "Bob")) }
        main.click(R.id.btnSettings)
        val settings = fragment(main, InheritanceSettingsFragment::class.java)
        settings.click(R.id.btnAdd)
        // btnAdd adds one heir row, and getChildAt(0) is that row.
        val row = settings.requireView().findViewById<ViewGroup>(R.id.containerInheritorList).getChildAt(0)
        row.findViewById<View>(R.id.btnPickAccount).performClick()
        val pick = follow(main, PickUserActivity::class.java)
        idleUntil("the contacts") { pick.view<ViewGroup>(R.id.containerFavorites).childCount == 1 }
        pick.view<ViewGroup>(R.id.containerFavorites).getChildAt(0).findViewById<View>(R.id.container).performClick()
        // returnResult hands pick's result back to main, as finishing with a result would.
        returnResult(pick, main)
        // 100 is the only single share that meets the sum rule tested in inheritanceSettingsRules.
        row.findViewById<InputLayout>(R.id.inputPart).etInput.setText("100")
        main.type(R.id.etInactiveDays, "30")
        assertTrue(main.view<View>(R.id.btnSave).isEnabled)

        main.click(R.id.btnSave)
        val back = fragment(main, InheritanceMainFragment::class.java)
        idleUntil("the heir listed") { back.text(R.id.tvInactiveValue) == "30 days" }

        for (contract in listOf("token.pcash", "swap.pcash")) {
            val row = inheritance(contract)!!
            // The period is stored in seconds: 30 × 86400 = 2592000.
            assertEquals(30 * 86400L, row.get("inactive_period").asLong)
            // toString compares the whole JSON array text, so field order and the "100.0 PERCENT"
            // form must match exactly.
            assertEquals("[{\"inheritor\":\"$BOB\",\"share\":\"100.0 PERCENT\"}]", row.get("inheritors").toString())
        }
    }

    /** Job 62: Refresh date on a set-up inheritance, confirmed in its sheet, moves the activity date to the chain's now. */
    @Test
    fun job62_keepAliveMovesTheActivityDate() {
        // The clock then moves 3 days, so a refreshed date must differ from the one setHeir left.
        for (contract in listOf("token.pcash", "swap.pcash")) setHeir(contract, ACCOUNT, BOB, 7)
        stubs.chain.advance(3 * DAY_MS)
        val before = inheritance("swap.pcash")!!.get("inheritance_date").asString
        val (main, screen) = inheritanceMain()
        idleUntil("the period") { screen.text(R.id.tvInactiveValue) == "7 days" }

        screen.click(R.id.btnRefreshDate)
        fragment(main, UpdateInheritanceBottomSheet::class.java).click(R.id.btnConfirm)
        // The wait watches swap.pcash, while the next lines read token.pcash, so both contracts
        // must have been updated.
        idleUntil("the new date") { inheritance("swap.pcash")!!.get("inheritance_date").asString != before }

        // The difference is in milliseconds, as it is compared with DAY_MS. It must be at least 3
        // days, since the clock advanced that far after the old date.
        val moved = AbiCodec.parseTime(inheritance("token.pcash")!!.get("inheritance_date").asString) - AbiCodec.parseTime(before)
        assertTrue("$moved", moved >= 3 * DAY_MS)
        // Refreshing the date leaves the period as 7 × 86400 seconds.
        assertEquals(7 * 86400L, inheritance("swap.pcash")!!.get("inactive_period").asLong)
    }

    /** Job 63: an inheritance link after the owner's period has passed: Receive moves the owner's tokens to the heir. */
    @Test
    fun job63_heirClaimsTheInheritanceAfterThePeriod() {
        // The roles are reversed here: CAROL owns and ACCOUNT inherits, with 1 day of silence. The
        // clock then moves 2 days, past that period.
        setHeir(Chain.SYSTEM_TOKEN, CAROL, ACCOUNT, 1)
        stubs.chain.advance(2 * DAY_MS)
        val aliceBefore = balance(Chain.SYSTEM_TOKEN, ACCOUNT, "EOS")!!
        val main = openLink("action" to "inheritance")
        val inheritance = fragment(main, InheritanceMainFragment::class.java)
        // The count of inheritances ACCOUNT can receive must reach one: CAROL's.
        idleUntil("one ready inheritance") { inheritance.text(R.id.tvMyInheritanceCount) == "1" }
        inheritance.click(R.id.btnMyInheritance)
        val screen = fragment(main, InheritanceMyFragment::class.java)
        val ready = screen.requireView().findViewById<ViewGroup>(R.id.containerInheritorListExecutable)
        idleUntil("the ready inheritance") { ready.childCount == 1 }
        assertEquals(CAROL, ready.getChildAt(0).findViewById<TextView>(R.id.tvInheritorName).text.toString())

        ready.getChildAt(0).findViewById<View>(R.id.btnExecute).performClick()
        // The claim is complete when CAROL's whole balance has moved, leaving "0.0000 EOS".
        idleUntil("the claim") { balance(Chain.SYSTEM_TOKEN, CAROL, "EOS") == "0.0000 EOS" }

        // Amounts are integers in the smallest unit. CAROL's seeded 5.0000 EOS at four decimals is
        // 5_0000.
        val gained = AbiCodec.Asset.parse(balance(Chain.SYSTEM_TOKEN, ACCOUNT, "EOS")).amount - AbiCodec.Asset.parse(aliceBefore).amount
        assertEquals(5_0000L, gained)
    }

    /** The PIN before a link's screen: a wrong one keeps Splash, tells the attempts left and opens nothing. */
    @Test
    fun wrongPinKeepsTheLinkBehindSplash() {
        // This is the same link as job 59, but a wrong PIN follows, so no screen may open.
        val splash = pinScreen(link("action" to "competitive_price", "id" to "7", "apt_id" to "7", "token" to FLAT_TOKEN, "contract" to FLATS))
        typePin(splash, refusedPin())
        // Passing shownTexts as the message makes a failure print what was on screen.
        assertTrue(shownTexts(splash).toString(), "Wrong PIN code. 4 attempts left." in shownTexts(splash))
        // idleFor(0) runs the tasks already queued, so a start triggered by the PIN would be
        // recorded before the checks.
        idleFor(0)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }

    /** An emission link on a proposal its buyer has not approved: the chain refuses it, the confirmation shows why, nothing is issued. */
    @Test
    fun emissionOfAnUnapprovedProposalIsRefused() {
        // The balance is read first, so the check holds whatever earlier tests left.
        val before = balance(FLATS, BOB, FLAT_TOKEN)
        // Proposal 10 was seeded with no approvals.
        val main = openLink("action" to "emission", "permission" to "active", "to" to BOB, "apt_id" to "10", "amount" to "1.00000000",
            "symbol" to FLAT_TOKEN, "memo" to "", "contract" to FLATS)
        val screen = fragment(main, TokenizationFragment::class.java)
        idleUntil("the emission") { screen.text(R.id.tvEmission).endsWith(FLAT_TOKEN) }

        screen.click(R.id.btnAction)
        // The safe cast keeps polling while some other dialog is the latest.
        idleUntil("the failure") { (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.findViewById<View>(R.id.clFailure)?.isShown == true }

        // contains lets the chain's refusal text sit inside a longer message.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textError).text.contains("proposal is not approved"))
        assertEquals(before, balance(FLATS, BOB, FLAT_TOKEN))
    }

    /** A tokenization link for a flat the chain has no proposal for: an error, and the screen closes. */
    @Test
    fun tokenizationOfAnUnknownFlatClosesTheScreen() {
        // apt_id 99 matches no proposal, since seedEstate writes only ids 7 to 10.
        val main = openLink("action" to "accept_tokenization", "permission" to "active", "apt_id" to "99", "symbol" to FLAT_TOKEN, "contract" to FLATS)
        idleUntil("the error") { ShadowToast.getLatestToast() != null }
        assertFalse(visibleFragment(main) is TokenizationFragment)
        // The toast uses a custom view whose tvMessage holds the generic error string.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvMessage)
        assertEquals(main.getString(R.string.error_try_again), toast.text.toString())
    }

    /** The settings' rules: shares must add up to 100 (the field caps one at 100), the period runs from 1 to 3650 days. */
    @Test
    fun inheritanceSettingsRules() {
        // A saved heir with share 100 and 7 days gives Settings values to start from.
        for (contract in listOf("token.pcash", "swap.pcash")) setHeir(contract, ACCOUNT, BOB, 7)
        val (main, _) = inheritanceMain()
        // Waits on the manager's cache so that Settings opens with the saved heir already filled
        // in.
        idleUntil("the saved heirs") { koin<InheritanceManager>().inheritanceCache[ACCOUNT]?.isNotEmpty() == true }
        main.click(R.id.btnSettings)
        val settings = fragment(main, InheritanceSettingsFragment::class.java)
        val share = settings.requireView().findViewById<InputLayout>(R.id.inputPart).etInput
        assertEquals("100", share.text.toString())
        assertTrue(main.view<View>(R.id.btnSave).isEnabled)

        // A single share of 60 sums to 60, not 100, so Save is disabled and the error appears.
        share.setText("60")
        assertFalse(main.view<View>(R.id.btnSave).isEnabled)
        assertTrue(main.view<View>(R.id.tvError).isShown)
        // The field caps 150 at 100, which makes the sum valid again.
        share.setText("150")
        assertEquals("100", share.text.toString())
        assertTrue(main.view<View>(R.id.btnSave).isEnabled)
        // 0 and 3651 fall outside 1..3650, while 3650 is the top value accepted. The days string
        // serves as the assertion message.
        for ((days, valid) in listOf("0" to false, "3651" to false, "3650" to true)) {
            main.type(R.id.etInactiveDays, days)
            assertEquals(days, valid, main.view<View>(R.id.btnSave).isEnabled)
        }
    }

    /** An inheritance whose period has not passed is listed apart, without Receive. */
    @Test
    fun inheritanceBeforeItsPeriodCannotBeClaimed() {
        // The clock is not advanced, so DAVE's 30-day period has not passed.
        setHeir(Chain.SYSTEM_TOKEN, DAVE, ACCOUNT, 30)
        val main = openLink("action" to "inheritance")
        val inheritance = fragment(main, InheritanceMainFragment::class.java)
        // reverseInheritance holds the inheritances ACCOUNT can receive. The wait ensures it has
        // loaded before opening the list.
        idleUntil("the received inheritance") { MainActivity.publicWalletViewModel?.reverseInheritance?.value?.isNotEmpty() == true }
        inheritance.click(R.id.btnMyInheritance)
        val screen = fragment(main, InheritanceMyFragment::class.java)
        // Waiting inheritances go in containerInheritorList, ready ones in
        // containerInheritorListExecutable as in job 63.
        val waiting = screen.requireView().findViewById<ViewGroup>(R.id.containerInheritorList)
        idleUntil("the waiting inheritance") { waiting.childCount == 1 }
        assertEquals(DAVE, waiting.getChildAt(0).findViewById<TextView>(R.id.tvInheritorName).text.toString())
        assertFalse(waiting.getChildAt(0).findViewById<View>(R.id.btnExecute).isShown)
    }

    companion object {
        private const val PIN = "2580"
        /**
         * The contract installed with the flats ABI. FLAT_TOKEN is both its token symbol and its
         * proposals scope.
         */
        private const val FLATS = "flats.pcash"
        private const val FLAT_TOKEN = "FLT"
        private const val BOB = "bob.pcash"
        private const val CAROL = "carol.pcash"
        private const val DAVE = "dave.pcash"
        /**
         * One day in milliseconds for the chain clock; contract periods use seconds (86400).
         */
        private const val DAY_MS = 86_400_000L

        /** [owner] names [heir] for all of it on [contract], after [days] of silence (the owner's own actions). */
        private fun setHeir(contract: String, owner: String, heir: String, days: Int) {
            // The period is converted to seconds, e.g. 7 days is 604800.
            stubs.chain.act(contract, "updinhdate", owner, JsonObject().apply { addProperty("owner", owner); addProperty("inactive_period", days * 86400) })
            val heirs = JsonArray().apply { add(JsonObject().apply { addProperty("inheritor", heir); addProperty("share", "100.0 PERCENT") }) }
            // The single heir gets "100.0 PERCENT", the same form Save writes in job 62.
            stubs.chain.act(contract, "updtokeninhs", owner, JsonObject().apply { addProperty("owner", owner); add("inheritors", heirs) })
        }

        @JvmStatic
        @BeforeClass
        fun seedEstate() {
            // These accounts get fresh random keys and are never signed in. CAROL's 5.0000 EOS is
            // the amount job 63 expects to be claimed.
            stubs.seed.account(BOB, Keys.publicKey(Keys.newPrivateKey()), "1.0000 EOS")
            stubs.seed.account(CAROL, Keys.publicKey(Keys.newPrivateKey()), "5.0000 EOS")
            stubs.seed.account(DAVE, Keys.publicKey(Keys.newPrivateKey()), "1.0000 EOS")
            // A token of the swap contract, whose inheritance the inheritance screen reads first.
            stubs.seed.token("swap.pcash", "swap.pcash", "1000000.0000 SWP")
            stubs.seed.issue("swap.pcash", ACCOUNT, "10.0000 SWP")
            // Installs the flats ABI so actions and tables on FLATS can be encoded and decoded.
            stubs.chain.setContract(FLATS, "flats", Abis.flats())
            // Ids 7 to 10 serve job 59, job 60's accept, job 60's emission and the refused
            // emission.
            for (id in 7L..10L) {
                stubs.chain.setRow(FLATS, FLAT_TOKEN, "proposals", JsonObject().apply {
                    addProperty("id", id)
                    // The link and the estate flat share the number 40 + id, e.g. 47 for proposal
                    // 7.
                    addProperty("link", "https://estate.example/apartments/${40 + id}")
                    addProperty("area", "64.50000000 $FLAT_TOKEN")
                    addProperty("receiver", ACCOUNT)
                    // The emission's flat: approved by its buyer and its owner.
                    if (id == 9L) for (k in listOf("tenant_approve", "owner_approve")) add(k, JsonObject().apply { addProperty("user", ACCOUNT); addProperty("status", 1) })
                })
                // Each flat is registered under 40 + id with the same address, so every flat
                // screen shows "Lenina 5".
                stubs.estate.flat(40 + id.toInt(), "ACTIVE", 12, "6450", "64.5", 56.84, 60.61, "Lenina 5", "Ekaterinburg", "Russia")
            }
        }
    }
}
