/*
 * Stores the user's EosAccount records and bank cards through SecurityRepository and works out
 * which of them is currently selected. Every method that changes data reads the whole list, edits
 * its entries in memory and then writes the whole list back with a set call, so a change counts
 * only once that call has run. The isSelected flag marks the current account or card, and adding
 * or switching an account first clears the entry that was selected before. Private keys are stored
 * as AES.encrypt output keyed by SHA.sha256 of the password and are decrypted with the same key.
 * It also looks up Branch deep-link parameters on the IO dispatcher.
 */
package online.landanor.app.business.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.R
import online.landanor.app.data.keystore.key.AES
import online.landanor.app.data.keystore.key.SHA
import online.landanor.app.data.remote.api.BranchApi
import online.landanor.app.data.remote.model.deeplink.DeepLinkParams
import online.landanor.app.data.remote.model.users.AuthValueType
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.util.getResourceString
import org.koin.java.KoinJavaComponent

class UserManager {

    /**
     * Koin resolves the repository lazily, on first use, through a delegate.
     */
    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)

    fun getUsername(): String? {
            return currentUser?.username
        }

    fun getUsers(): ArrayList<EosAccount> {
        return securityRepository.getAccounts()
    }

    @Suppress("SpellCheckingInspection")
    fun addUser(
        username: String,
        publicKey: String,
        privateKey: String,
        keyType: PermissionType,
        password: String
    ) {
        // When encryption returns null the method stops here, so nothing is added or saved.
        val privateKeyHashed = AES.encrypt(privateKey, SHA.sha256(password)) ?: return
        // The new account is created already selected (true), so it becomes the current user once
        // it is saved.
        val user = EosAccount(
            username,
            publicKey,
            privateKeyHashed,
            true,
            keyType
        )

        // Only the first selected entry that is found is cleared before the new one is appended.
        val accounts = getUsers()
        accounts.find {
            it.isSelected
        }?.also {
            it.isSelected = false
        }

        accounts.add(
            user
        )
        securityRepository.setAccounts(accounts)
    }

    fun isUsernameExist(username: String): Boolean {
        return getUsers().any { it.username == username }
    }

    fun hasUsers(): Boolean {
        return getUsers().isNotEmpty()
    }

    /**
     * Username and keyType together identify an account, so one username can have several entries
     * with different key types; when nothing matches, the old selection is still cleared and no
     * account is left selected.
     */
    fun changeCurrentUser(newAccount: EosAccount) {
        val accounts = getUsers()
        accounts.find {
            it.isSelected
        }?.also {
            it.isSelected = false
        }

        accounts.find {
            it.username == newAccount.username && it.keyType == newAccount.keyType
        }?.apply {
            isSelected = true
        }
        securityRepository.setAccounts(accounts)
    }

    fun setCredentialToLogin(
        securityType: AuthValueType,
        oldPassword: String? = null,
        newPassword: String
    ) {
        // The new credential is saved first; stored keys are re-encrypted only when an oldPassword
        // is given.
        securityRepository.setCredentialToLogin(securityType, newPassword)
        oldPassword?.let {
            changePassword(it, newPassword)
        }
    }

    private fun changePassword(oldPassword: String, newPassword: String) {
        val accounts = getUsers()
        accounts.forEach {

            // An account whose key does not decrypt with the old password is skipped and keeps its
            // old ciphertext, but the list is saved either way.
            val decrypted = AES.decrypt(it.privateKey, SHA.sha256(oldPassword)) ?: return@forEach

            val privateKeyHashed = AES.encrypt(decrypted, SHA.sha256(newPassword)) ?: return@forEach

            it.privateKey = privateKeyHashed
        }
        securityRepository.setAccounts(accounts)
    }

    /**
     * runCatching turns any failure into a failed Result instead of throwing, and BranchApi is
     * resolved again on each call.
     */
    suspend fun getBranchDeepLinkParams(link: String): Result<DeepLinkParams> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val branchApi: BranchApi by KoinJavaComponent.inject(BranchApi::class.java)
                branchApi.getUrlInfo(
                    key = getResourceString(R.string.branch_api_key),
                    url = link
                )
            }
        }
    }

    /**
     * Reads the stored list again on every access, so the answer reflects the latest save.
     */
    val currentUser: EosAccount? get() {
        return getUsers().find { it.isSelected }
    }

    /**
     * Returns null when there is no current user, when its key is null or when decryption fails.
     */
    fun getDecryptedPrivateKey(password: String): String? {
        currentUser?.apply {
            privateKey?.let {
                return AES.decrypt(it, SHA.sha256(password))
            }
        }
        return null
    }

    fun getDecryptedPrivateKey(password: String, privateKeyHash: String): String? {
        return AES.decrypt(privateKeyHash, SHA.sha256(password))
    }

    fun getAccountWithDecryptedPrivateKey(password: String): EosAccount? {
        val currentUser = this.currentUser ?: return null
        val rawPrivateKey = AES.decrypt(currentUser.privateKey, SHA.sha256(password)) ?: return null
        // The plaintext key replaces the field on the returned object only; this method never
        // writes it back to the repository.
        currentUser.privateKey = rawPrivateKey
        return currentUser
    }

    fun removeUser(account: EosAccount) {
        val accounts = getUsers()
        accounts.removeAll {
            it.username == account.username && it.keyType == account.keyType
        }
        // When no selected account is left after removal, the first one becomes selected; for
        // example, removing the selected A from [A, B] leaves B selected.
        if (accounts.find { it.isSelected }?.isSelected == null && accounts.isNotEmpty()) {
            accounts[0].isSelected = true
        }
        securityRepository.setAccounts(accounts)
    }

    fun getCurrentCard(): NewBankCard? {
        return getNewBankCards().find { it.isSelected }
    }

    fun getCardByNumber(uuid: String): NewBankCard? {
        return getNewBankCards().find { it.uuid == uuid }
    }

    fun getNewBankCards(): ArrayList<NewBankCard> {
        return securityRepository.getNewBankCards()
    }

    fun setBankCards(cards: ArrayList<NewBankCard>) {
        securityRepository.setBankCards(cards)
    }

    fun setBankCard(card: NewBankCard, isEditMode: Boolean) {
        val accounts = getNewBankCards()
        if (card.isSelected) {
            accounts.find { it.isSelected }?.also {
                it.isSelected = false
            }
        }
        if (isEditMode) {
            // In edit mode the card with the same uuid is replaced in place; otherwise the card is
            // appended.
            val index = accounts.indexOfFirst { it.uuid == card.uuid }
            accounts[index] = card
        } else {
            accounts.add(card)
        }
        securityRepository.setBankCards(accounts)
    }

    fun removeBankCard(card: NewBankCard) {
        val bankCards = getNewBankCards()
        bankCards.removeAll { it.uuid == card.uuid }
        // When the removed card was the selected one, the selection passes to the first card left,
        // if there is one.
        if (card.isSelected) {
            bankCards.firstOrNull()?.isSelected = true
        }
        securityRepository.setBankCards(bankCards)
    }

}
