/*
 * Declares the storage operations for Favorite entries: insert, update, delete, list all, and look
 * up or remove one by eosAccount.
 */
package online.landanor.app.data.db.dao

import online.landanor.app.data.db.model.Favorite

interface FavoriteDao {

    fun insert(favorite: Favorite)

    fun update(favorite: Favorite)

    fun getAll(): List<Favorite>

    fun delete(favorite: Favorite)

    fun getByAccount(eosAccount: String): Favorite?

    fun removeByUsername(eosAccount: String)

}
