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
import online.landanor.app.AppHarness
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.ui.lightversion.LightCreateAccountActivity
import online.landanor.app.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowToast

/** Jobs 10–18 (accounts), each from the launcher on the local servers. */
class AccountsJobsTest : AppHarness() {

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

    /** Job 14 rule: a valid key that no account holds is refused as the app says; nothing is stored. */
    @Test
    fun job14_keyOfNoAccountIsRefused() {
        val (_, login) = firstRun()
        login.click(R.id.btnEnterPrivateKey)
        idleUntil("the key field") { login.findViewById<View>(R.id.inputAccount)?.isShown == true }
        login.view<InputLayout>(R.id.inputAccount).etInput.setText(KeyUtil.createPrivateKey())
        idleFor(2000)
        idleUntil("the lookup") { !login.view<View>(R.id.flContent).isShown }
        assertTrue(!login.view<View>(R.id.addButton).isEnabled)
        assertTrue(koin<UserManager>().getUsers().isEmpty())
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

    /** The view [id] of a bottom sheet shown on [activity] (sheets have their own window). */
    private fun sheetView(activity: FragmentActivity, id: Int): View? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().reversed()
            .firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<View>(id) }
    }

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }
}
