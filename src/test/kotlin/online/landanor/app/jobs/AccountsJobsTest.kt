package online.landanor.app.jobs

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import online.landanor.app.ui.create.CreateAccountActivity
import online.landanor.app.ui.create.dialog.RegistrationErrorDialog
import online.landanor.app.ui.create.dialog.UseOwnPrivateKeyBottomSheet
import online.landanor.app.ui.create.fragment.Step1ChooseUsernameFragment
import online.landanor.app.ui.create.fragment.Step2CreateFragment
import online.landanor.app.ui.main.dialog.ChangeKeyResultBottomSheet
import online.landanor.app.ui.main.fragments.ChangePrivateKeyApproveFragment
import online.landanor.app.ui.main.fragments.ChangePrivateKeyFragment
import online.landanor.app.ui.splash.SplashActivity
import org.junit.Assert.assertThrows
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.ui.lightversion.LightCreateAccountActivity
import online.landanor.app.ui.login.LoginActivity
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.QRScanActivity
import com.budiyev.android.codescanner.CodeScannerView
import online.landanor.app.views.InputLayout
import online.landanor.standin.LocalIntegrity
import online.landanor.stubs.Integrity
import online.landanor.stubs.Keys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 10–18 (accounts), each from the launcher on the local servers. */
class AccountsJobsTest : AppHarness() {

    companion object {
        const val PRO_PIN = "2580"
        const val CHANGED = "carol.pcash"
        const val SECOND = "dave.pcash"
        const val MISMATCHED = "erin.pcash"
        const val UNCONFIRMED = "frank.pcash"
    }

    @After
    fun noVerdict() {
        LocalIntegrity.issuer = null
    }

    /** The test's own integrity verdict for the nonce the trust server gave (Play Integrity's stand-in asks it). */
    private fun trustThisDevice() {
        loadKoinModules(LocalIntegrity.module)
        LocalIntegrity.issuer = { nonce -> stubs.integrity.issue(nonce, Integrity.PACKAGE, Integrity.MEETS_DEVICE_INTEGRITY) }
    }

    /** Job 10: a first start offers create or import; import opens the key field. */
    @Test
    fun job10_chooseCreateOrImport() {
        val (_, login) = firstRun()
        assertTrue(login.view<View>(R.id.btnCreateWallet).isShown)
        login.click(R.id.btnEnterPrivateKey)
        idleUntil("the key field") { login.findViewById<View>(R.id.inputAccount)?.isShown == true }
    }

    /** Job 12: create in one tap (light) makes the offered name on the chain with the shown key, and opens Main. */
    @Test
    fun job12_createInOneTap() {
        trustThisDevice()
        val (splash, login) = firstRun()
        login.click(R.id.btnCreateWallet)
        val create = follow(login, LightCreateAccountActivity::class.java)
        idleUntil("the reserved name") { create.view<View>(R.id.btnPurchase).let { it.isShown && it.isEnabled } }
        create.click(R.id.btnPurchase)
        idleUntil("the notification permission request") { shadowOf(create).lastRequestedPermission != null }
        answerPermissions(create, granted = true)
        idleUntil("creation to finish") { create.isFinishing }
        val name = create.view<TextView>(R.id.tvAccountNameValue).text.toString()
        val key = create.view<TextView>(R.id.tvPrivateKeyValue).text.toString()
        assertEquals(listOf(name), koin<UserManager>().getUsers().map { it.username })
        assertEquals(listOf(name), stubs.chain.keyAccounts(KeyUtil.toPublicKey(key)))
        returnResult(create, login)
        idleUntil("Login to finish") { login.isFinishing }
        returnResult(login, splash)
        follow(splash, MainActivity::class.java)
    }

    /** Job 14 rule: a valid key that no account holds is refused once the server answers: no list, Add stays off. */
    @Test
    fun job14_keyOfNoAccountIsRefused() {
        val (_, login) = firstRun()
        login.click(R.id.btnEnterPrivateKey)
        idleUntil("the key field") { login.findViewById<View>(R.id.inputAccount)?.isShown == true }
        login.view<InputLayout>(R.id.inputAccount).etInput.setText(KeyUtil.createPrivateKey())
        val lookup = ShadowDialog.getLatestDialog()
        assertTrue(lookup.isShowing)
        idleUntil("the server's answer") { !lookup.isShowing }
        assertTrue(!login.view<View>(R.id.flContent).isShown)
        assertTrue(!login.view<View>(R.id.addButton).isEnabled)
        assertTrue(koin<UserManager>().getUsers().isEmpty())
    }

    /** Job 14 from Main: accounts list, Add, Import, a second account's key scanned: the app stores it with the key the chain holds. */
    @Test
    fun job14_importSecondAccountFromMain() {
        val key = Keys.wif(Keys.newPrivateKey())
        stubs.seed.account(SECOND, Keys.publicKey(key), null)
        val main = toMain()
        main.click(R.id.btnChangeAccount)
        idleUntil("the accounts list") { main.findViewById<View>(R.id.btnAdd)?.isShown == true }
        main.click(R.id.btnAdd)
        idleUntil("the add options") { sheetView(main, R.id.btnImportPrivateKey)?.isShown == true }
        sheetView(main, R.id.btnImportPrivateKey)!!.performClick()
        val login = follow(main, LoginActivity::class.java)
        idleUntil("the scan button") { login.findViewById<View>(R.id.btnScanQr)?.isShown == true }
        login.click(R.id.btnScanQr)
        answerPermissions(login, granted = true)
        val scan = follow(login, QRScanActivity::class.java)
        scan.view<CodeScannerView>(R.id.scanner_view).decode(key)
        idleUntil("the scan to finish") { scan.isFinishing }
        returnResult(scan, login)
        assertEquals(key, login.view<InputLayout>(R.id.inputAccount).etInput.text.toString())
        idleUntil("the account found by the key") { login.view<View>(R.id.addButton).isEnabled }
        login.click(R.id.addButton)
        idleUntil("Login to finish") { login.isFinishing }
        returnResult(login, main)
        val stored = koin<UserManager>().getUsers().single { it.username == SECOND }
        assertEquals(listOf(SECOND), stubs.chain.keyAccounts(stored.publicKey))
        assertEquals(setOf(ACCOUNT, SECOND), koin<UserManager>().getUsers().map { it.username }.toSet())
    }

    /** Job 11 rule: with no integrity verdict the device check stops creation at the trust gate, as the app shows it. */
    @Test
    fun job11_noVerdictStopsAtTheTrustCheck() {
        loadKoinModules(LocalIntegrity.module)
        val (_, login) = firstRun()
        login.click(R.id.btnCreateWallet)
        val create = follow(login, LightCreateAccountActivity::class.java)
        val said = create.getString(R.string.account_create_error_try_later)
        idleUntil("the trust check's refusal") { create.supportFragmentManager.fragments.any { f -> f.view?.let { said in texts(it) } == true } }
        assertTrue(!create.view<View>(R.id.btnPurchase).isEnabled)
    }

    /** Job 15: Main's header opens the accounts list with the imported account; its menu copies the name. */
    @Test
    fun job15_listAccountsAndCopyName() {
        val main = toMain()
        main.click(R.id.btnChangeAccount)
        idleUntil("the accounts list") { main.findViewById<RecyclerView>(R.id.recyclerAccounts)?.childCount == 1 }
        val row = main.view<RecyclerView>(R.id.recyclerAccounts).getChildAt(0)
        assertTrue(ACCOUNT in texts(row))
        row.findViewById<View>(R.id.ivAccountMenu).performClick()
        idleUntil("the account options") { sheetView(main, R.id.btnCopy)?.isShown == true }
        sheetView(main, R.id.btnCopy)!!.performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals(ACCOUNT, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Opens the options of the only account on Main's accounts list. */
    private fun accountOptions(): MainActivity {
        val main = toMain()
        main.click(R.id.btnChangeAccount)
        idleUntil("the accounts list") { main.findViewById<RecyclerView>(R.id.recyclerAccounts)?.childCount == 1 }
        main.view<RecyclerView>(R.id.recyclerAccounts).getChildAt(0).findViewById<View>(R.id.ivAccountMenu).performClick()
        idleUntil("the account options") { sheetView(main, R.id.btnView)?.isShown == true }
        return main
    }

    /** Job 16: View shows the account's private key (the light version's PIN is the app's own). */
    @Test
    fun job16_showPrivateKey() {
        val main = accountOptions()
        sheetView(main, R.id.btnView)!!.performClick()
        idleUntil("the private key") { sheetView(main, R.id.tvActiveKey)?.isShown == true }
        assertEquals(privateKey, (sheetView(main, R.id.tvActiveKey) as TextView).text.toString())
    }

    /** Job 17: Remove, confirmed, takes the account off the device; the chain keeps it. */
    @Test
    fun job17_removeAccount() {
        val main = accountOptions()
        sheetView(main, R.id.btnRemove)!!.performClick()
        idleUntil("the confirmation") { sheetView(main, R.id.tvNegativeAction)?.isShown == true }
        sheetView(main, R.id.tvNegativeAction)!!.performClick()
        idleUntil("the account removed") { koin<UserManager>().getUsers().isEmpty() }
        assertEquals(listOf(ACCOUNT), stubs.chain.keyAccounts(Keys.publicKey(privateKey)))
    }

    /** Pro version, then Main's accounts list, Add, Create new: the pro creation screen on its first step. */
    private fun proCreation(): Pair<MainActivity, CreateAccountActivity> {
        trustThisDevice()
        val main = toPro(toMain(), PRO_PIN)
        main.click(R.id.btnChangeAccount)
        idleUntil("the accounts list") { main.findViewById<View>(R.id.btnAdd)?.isShown == true }
        main.click(R.id.btnAdd)
        idleUntil("the add options") { sheetView(main, R.id.btnCreateNewWallet)?.isShown == true }
        sheetView(main, R.id.btnCreateNewWallet)!!.performClick()
        return main to follow(main, CreateAccountActivity::class.java)
    }

    /** Step 2: the box ticked, Create. */
    private fun purchase(create: CreateAccountActivity) {
        val step2 = fragment(create, Step2CreateFragment::class.java)
        step2.requireView().findViewById<CheckBox>(R.id.checkBoxConfirm).isChecked = true
        step2.click(R.id.btnPurchase)
    }

    /** Step 1's Enter tab: [letters] before the server's suffix, checked by the server, Continue: step 2 with the name reserved. */
    private fun typedName(create: CreateAccountActivity, letters: String) {
        fragment(create, Step1ChooseUsernameFragment::class.java).click(R.id.btnEnterUserName)
        val enter = fragment(create, Step1ChooseUsernameFragment.EnterUserNameFragment::class.java)
        assertEquals(".pcash", enter.requireView().findViewById<TextView>(R.id.tvSuffix).text.toString())
        typeLetters(enter, letters)
        idleUntil("the name checked") { enter.requireView().findViewById<View>(R.id.btnContinue).isEnabled }
        enter.click(R.id.btnContinue)
        fragment(create, Step2CreateFragment::class.java)
    }

    /**
     * Job 11: pro creation with a typed name the server accepts; the chain holds it with the key step 2 shows, also after
     * the user went back, tried a name the chain took before Continue (refused) and came back to the first name.
     */
    @Test
    fun job11_createWithTypedName() {
        val (main, create) = proCreation()
        typedName(create, "newacc")
        create.click(R.id.btnBack)
        val enter = fragment(create, Step1ChooseUsernameFragment.EnterUserNameFragment::class.java)
        for ((letter, taken) in listOf("b" to true, "c" to false)) {
            enter.requireView().findViewById<EditText>(R.id.et_letter6).setText(letter)
            idleUntil("newac$letter checked") { create.viewModel.selectedUsername == "newac$letter.pcash" }
            if (taken) stubs.seed.account("newacb.pcash", Keys.publicKey(Keys.newPrivateKey()), null)
            enter.click(R.id.btnContinue)
            if (taken) idleUntil("the refusal") { toast() == create.getString(R.string.error_account_reservation) }
        }
        fragment(create, Step2CreateFragment::class.java)
        assertEquals("newacc.pcash", create.view<TextView>(R.id.tvAccountNameValue).text.toString())
        val key = create.view<TextView>(R.id.tvPrivateKeyValue).text.toString()
        purchase(create)
        // The notification permission was granted when the first account was imported: Create finishes without asking.
        idleUntil("creation to finish") { create.isFinishing }
        assertEquals(listOf("newacc.pcash"), stubs.chain.keyAccounts(KeyUtil.toPublicKey(key)))
        assertEquals(setOf(ACCOUNT, "newacc.pcash"), koin<UserManager>().getUsers().map { it.username }.toSet())
        returnResult(create, main)
    }

    /** Job 11 rule: a name the chain takes after its reservation is refused at creation: the error dialog, nothing stored. */
    @Test
    fun job11_nameTakenMeanwhileIsNotCreated() {
        val (_, create) = proCreation()
        typedName(create, "latecr")
        stubs.seed.account("latecr.pcash", Keys.publicKey(Keys.newPrivateKey()), null)
        purchase(create)
        idleUntil("the error dialog") { ShadowDialog.getLatestDialog() is RegistrationErrorDialog }
        assertTrue(!create.isFinishing)
        assertEquals(listOf(ACCOUNT), koin<UserManager>().getUsers().map { it.username })
    }

    /** Job 11 rule: a typed name the chain already holds is refused by the server; Continue stays off. */
    @Test
    fun job11_takenNameIsRefused() {
        stubs.seed.account("takenn.pcash", Keys.publicKey(Keys.newPrivateKey()), null)
        val (_, create) = proCreation()
        fragment(create, Step1ChooseUsernameFragment::class.java).click(R.id.btnEnterUserName)
        val enter = fragment(create, Step1ChooseUsernameFragment.EnterUserNameFragment::class.java)
        typeLetters(enter, "takenn")
        idleUntil("the refusal") { enter.requireView().findViewById<View>(R.id.tvError).isShown }
        assertTrue(!enter.requireView().findViewById<View>(R.id.btnContinue).isEnabled)
    }

    private fun typeLetters(enter: Fragment, letters: String) {
        val ids = listOf(R.id.et_letter1, R.id.et_letter2, R.id.et_letter3, R.id.et_letter4, R.id.et_letter5, R.id.et_letter6)
        letters.forEachIndexed { i, c -> enter.requireView().findViewById<EditText>(ids[i]).setText("$c") }
        idleFor(0)
    }

    /** Pro creation on a suggested name, then Use own private key on step 2: the sheet. */
    private fun ownKeySheet(): Pair<CreateAccountActivity, UseOwnPrivateKeyBottomSheet> {
        val (_, create) = proCreation()
        val pick = fragment(create, Step1ChooseUsernameFragment.PickUserNameFragment::class.java)
        idleUntil("the suggestions") { pick.requireView().findViewById<View>(R.id.btnContinue).isEnabled }
        pick.click(R.id.btnContinue)
        fragment(create, Step2CreateFragment::class.java).click(R.id.tvUseOwnPrivateKey)
        return create to fragment(create, UseOwnPrivateKeyBottomSheet::class.java)
    }

    /** Job 13: the user's own key on step 2, checked by the server: the account is created with that key. */
    @Test
    fun job13_createWithOwnPrivateKey() {
        val (create, sheet) = ownKeySheet()
        val own = KeyUtil.createPrivateKey()
        sheet.requireView().findViewById<InputLayout>(R.id.inputAccount).etInput.setText(own)
        idleUntil("the key accepted") { sheet.requireView().findViewById<View>(R.id.llConfirm).isShown }
        sheet.click(R.id.btnConfirm)
        assertEquals(own, create.view<TextView>(R.id.tvPrivateKeyValue).text.toString())
        purchase(create)
        idleUntil("creation to finish") { create.isFinishing }
        val name = create.viewModel.selectedUsername!!
        assertEquals(listOf(name), stubs.chain.keyAccounts(KeyUtil.toPublicKey(own)))
        assertTrue(name in koin<UserManager>().getUsers().map { it.username })
    }

    /** Job 13 rule: a full-length text that is no key is refused in the sheet; step 2 keeps the offered key. */
    @Test
    fun job13_badOwnKeyIsRefused() {
        val (create, sheet) = ownKeySheet()
        val offered = create.viewModel.privateKey.value
        sheet.requireView().findViewById<InputLayout>(R.id.inputAccount).etInput.setText("5" + "x".repeat(50))
        idleFor(0)
        assertEquals(create.getString(R.string.use_own_private_key_error), sheet.requireView().findViewById<TextView>(R.id.tvDescription).text.toString())
        assertTrue(!sheet.requireView().findViewById<View>(R.id.llConfirm).isShown)
        assertEquals(offered, create.viewModel.privateKey.value)
    }

    /** The PIN asked by Splash for [parent], typed; the result handed back. */
    private fun confirmPin(parent: FragmentActivity) {
        val splash = follow(parent, SplashActivity::class.java)
        typePin(splash, PRO_PIN)
        idleUntil("the PIN accepted") { splash.isFinishing }
        returnResult(splash, parent)
    }

    /** An account whose active key is [oldKey] (its owner key elsewhere), imported, pro, then Change after the PIN: its one row, ticked. */
    private fun changeKeyRow(name: String, oldKey: String): Triple<MainActivity, ChangePrivateKeyFragment, View> {
        stubs.seed.account(name, Keys.publicKey(Keys.newPrivateKey()), Keys.publicKey(oldKey), null)
        val main = toPro(firstRun().let { (splash, login) -> importAccount(splash, login, oldKey) }, PRO_PIN)
        main.click(R.id.btnChangeAccount)
        idleUntil("the accounts list") { main.findViewById<RecyclerView>(R.id.recyclerAccounts)?.childCount == 1 }
        main.view<RecyclerView>(R.id.recyclerAccounts).getChildAt(0).findViewById<View>(R.id.ivAccountMenu).performClick()
        idleUntil("the account options") { sheetView(main, R.id.btnEdit)?.isShown == true }
        sheetView(main, R.id.btnEdit)!!.performClick()
        confirmPin(main)
        val change = fragment(main, ChangePrivateKeyFragment::class.java)
        idleUntil("the active key's row") { change.requireView().findViewById<ViewGroup>(R.id.containerKeys).childCount == 1 }
        val row = change.requireView().findViewById<ViewGroup>(R.id.containerKeys).getChildAt(0)
        row.findViewById<CheckBox>(R.id.cbAccount).isChecked = true
        return Triple(main, change, row)
    }

    /** Approves the offered key for [name]'s active key and types the first PIN; gives Main and the new private key. */
    private fun approveKeyChange(name: String, oldKey: String): Pair<MainActivity, String> {
        val (main, change, row) = changeKeyRow(name, oldKey)
        val newKey = row.findViewById<TextView>(R.id.tvPrivateKeyValue).text.toString()
        change.click(R.id.btnChangeKeys)
        val approve = fragment(main, ChangePrivateKeyApproveFragment::class.java)
        approve.requireView().findViewById<CheckBox>(R.id.checkBoxConfirm).isChecked = true
        approve.click(R.id.btnChangeKeys)
        confirmPin(main)
        return main to newKey
    }

    /** Job 18: the active key changed to the offered one, approved, PIN twice: the chain and the app hold the new key. */
    @Test
    fun job18_changeKeys() {
        val oldKey = Keys.wif(Keys.newPrivateKey())
        val (main, newKey) = approveKeyChange(CHANGED, oldKey)
        confirmPin(main)
        fragment(main, ChangeKeyResultBottomSheet::class.java)
        val newPub = KeyUtil.toPublicKey(newKey)
        assertEquals(listOf(CHANGED), stubs.chain.keyAccounts(newPub))
        assertEquals(emptyList<String>(), stubs.chain.keyAccounts(Keys.publicKey(oldKey)))
        val stored = koin<UserManager>().getUsers().single()
        assertEquals(newPub, stored.publicKey)
        assertEquals(newKey, koin<UserManager>().getDecryptedPrivateKey(PRO_PIN, stored.privateKey))
        val transfer = JsonParser.parseString("""{"actions":[{"authorization":[{"actor":"$CHANGED","permission":"active"}]}]}""").asJsonObject
        assertEquals(listOf(newPub), stubs.chain.requiredKeys(transfer, listOf(newPub)))
        assertThrows(RuntimeException::class.java) { stubs.chain.requiredKeys(transfer, listOf(Keys.publicKey(oldKey))) }
    }

    /** Job 18 rule: the key changed with the first PIN is kept on the device even when the second PIN is cancelled. */
    @Test
    fun job18_cancelledSecondPinKeepsNewKey() {
        val oldKey = Keys.wif(Keys.newPrivateKey())
        val (main, newKey) = approveKeyChange(UNCONFIRMED, oldKey)
        val second = follow(main, SplashActivity::class.java)
        second.click(R.id.tvCancel)
        returnResult(second, main)
        val newPub = KeyUtil.toPublicKey(newKey)
        assertEquals(listOf(UNCONFIRMED), stubs.chain.keyAccounts(newPub))
        val stored = koin<UserManager>().getUsers().single()
        assertEquals(newPub, stored.publicKey)
        assertEquals(newKey, koin<UserManager>().getDecryptedPrivateKey(PRO_PIN, stored.privateKey))
    }

    /** Job 18 rule: a private key that does not match the row's public key is refused on the screen; nothing reaches the chain. */
    @Test
    fun job18_mismatchedKeyPairIsRefused() {
        val oldKey = Keys.wif(Keys.newPrivateKey())
        val (main, change, row) = changeKeyRow(MISMATCHED, oldKey)
        row.findViewById<TextView>(R.id.tvPublicKeyValue).text = KeyUtil.toPublicKey(KeyUtil.createPrivateKey())
        change.click(R.id.btnChangeKeys)
        assertEquals(main.getString(R.string.error_private_key_public), row.findViewById<TextInputLayout>(R.id.layoutPrivateKeyValue).error)
        idleFor(500)
        assertTrue(change.isResumed)
        assertEquals(listOf(MISMATCHED), stubs.chain.keyAccounts(Keys.publicKey(oldKey)))
    }

    /** The view [id] of a bottom sheet shown on [activity] (sheets have their own window). */
}
