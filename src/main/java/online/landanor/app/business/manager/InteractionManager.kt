/*
 * Counts, per account name, how many times an interaction was recorded in a local database, and
 * returns those names for listing and search. Reads run on the IO dispatcher. They drop the given
 * current user, blank names and names that the security repository blacklists. Search results are
 * then ranked so that an exact case-insensitive match comes first. The database is obtained lazily
 * from Koin.
 */
package online.landanor.app.business.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.data.db.UserInteractionDatabase
import online.landanor.app.data.db.model.UserInteraction
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.repository.SecurityRepository
import org.koin.java.KoinJavaComponent

class InteractionManager {

    private var database: UserInteractionDatabase? = null
    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)
    private val hostManager: HostManager by KoinJavaComponent.inject(HostManager::class.java)

    private fun getDatabase(): UserInteractionDatabase {
        if (database == null) {
            val db: UserInteractionDatabase by KoinJavaComponent.inject(UserInteractionDatabase::class.java)
            database = db
        }
        return database!!
    }

    suspend fun getAllUsers(username: String): List<String> = withContext(Dispatchers.IO) {
        getDatabase().interactionsDao().getAll().filter { it.userName != username }
            .filter { it.userName.isNotBlank() && !securityRepository.isUserInBlackList(it.userName) }
            .map { it.userName }
    }

    suspend fun searchUsers(query: String, username: String): List<String> = withContext(Dispatchers.IO) {
        // Matching is done by the DAO query; the comparator only lifts exact matches, and the sort
        // keeps the DAO order among the others.
        getDatabase().interactionsDao().searchUsers(query)
            .filter { it.userName != username }
            .filter { it.userName.isNotBlank() && !securityRepository.isUserInBlackList(it.userName) }
            .map { it.userName }
            .sortedWith(QueryMatchComparator(query))
    }

    /**
     * Ignores the swap and paycash contract names. Otherwise it inserts a row with count 1 when
     * none exists, or stores the count plus one, so 4 becomes 5. Unlike the reads, it does not
     * switch dispatchers itself, and the read-then-write pair is not atomic.
     */
    fun addUserInteraction(username: String) {
        if (username == hostManager.getContractName(Contract.SWAP)
            || username == hostManager.getContractName(Contract.PAYCASH)
        ) {
            return
        }
        val count = getDatabase().interactionsDao().getInteractionsCount(username)
        if (count == null) {
            getDatabase().interactionsDao().insert(UserInteraction(username, 1))
        } else {
            getDatabase().interactionsDao().updateInteractionCount(username, count + 1)
        }
    }
}
