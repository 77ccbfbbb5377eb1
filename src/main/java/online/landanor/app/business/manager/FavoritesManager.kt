/*
 * Stores favorite accounts in a local database and mirrors the whole table in an in-memory list.
 * Each suspending write runs on the IO dispatcher and then reloads every row into that list.
 * Lookups by name therefore read the last loaded snapshot without touching the database. The
 * database handle is fetched from Koin on first use and reused afterwards.
 */
package online.landanor.app.business.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.data.db.FavoritesDatabase
import online.landanor.app.data.db.model.Favorite
import org.koin.java.KoinJavaComponent

class FavoritesManager {

    private var database: FavoritesDatabase? = null

    private fun getDatabase(): FavoritesDatabase {
        if (database == null) {
            val db: FavoritesDatabase by KoinJavaComponent.inject(FavoritesDatabase::class.java)
            database = db
        }
        return database!!
    }

    var favorites: List<Favorite> = ArrayList()

    /**
     * Refreshes the cached list with every row, then returns a filtered copy without the given
     * account's entry, while the cache keeps it.
     */
    suspend fun getFavorites(username: String = ""): List<Favorite> = withContext(Dispatchers.IO) {
        favorites = getDatabase().favoriteDao().getAll()
        favorites.filter { it.eosAccount != username }
    }

    /**
     * Reads only the cached list, so it returns null until a load or write has filled it.
     */
    fun getFavoriteByName(username: String): Favorite? = favorites.find { it.eosAccount == username }

    suspend fun addFavorite(favorite: Favorite) {
        withContext(Dispatchers.IO) {
            // Deleting by account before inserting leaves one row per account.
            getDatabase().favoriteDao().removeByUsername(favorite.eosAccount)
            getDatabase().favoriteDao().insert(favorite)
            favorites = getDatabase().favoriteDao().getAll()
        }
    }

    suspend fun removeFavorite(favorite: Favorite) {
        withContext(Dispatchers.IO) {
            getDatabase().favoriteDao().delete(favorite)
            favorites = getDatabase().favoriteDao().getAll()
        }
    }

    suspend fun removeFavorite(eosAccount: String) {
        withContext(Dispatchers.IO) {
            getDatabase().favoriteDao().removeByUsername(eosAccount)
            favorites = getDatabase().favoriteDao().getAll()
        }
    }

    suspend fun updateFavorite(favorite: Favorite) {
        withContext(Dispatchers.IO) {
            getDatabase().favoriteDao().update(favorite)
            favorites = getDatabase().favoriteDao().getAll()
        }
    }
}
