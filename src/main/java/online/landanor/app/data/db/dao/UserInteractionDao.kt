/*
 * Room queries over stored user interactions: insert, a count-ordered top-100 list with an
 * optional name substring filter, and reading or setting one user's interactionsCount.
 */
package online.landanor.app.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import online.landanor.app.data.db.model.UserInteraction

@Dao
interface UserInteractionDao {

    /**
     * A conflicting row is left as it was, so existing counts change only through
     * updateInteractionCount.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(userInteraction: UserInteraction)

    @Query("SELECT * FROM UserInteraction WHERE userName LIKE '%' || :searchText || '%' ORDER BY interactionsCount DESC LIMIT 100")
    fun searchUsers(searchText: String): List<UserInteraction>

    @Query("SELECT * FROM UserInteraction ORDER BY interactionsCount DESC LIMIT 100")
    fun getAll(): List<UserInteraction>

    /**
     * Null when no row has exactly this userName.
     */
    @Query("SELECT interactionsCount FROM UserInteraction WHERE userName = :userName LIMIT 1")
    fun getInteractionsCount(userName: String): Int?

    @Query("UPDATE UserInteraction SET interactionsCount=:interactionCount WHERE userName = :userName")
    fun updateInteractionCount(userName: String, interactionCount: Int)
}
