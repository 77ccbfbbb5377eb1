/*
 * Defines the Room queries for PayCashOrder rows in the PayCashOrderDb table: inserting orders,
 * finding one order, listing orders by owner, type, symbol and bank, and deleting orders. The
 * getMyOrders and getNotUserOrders overloads split orders into those owned by username and those
 * owned by anyone else, and every list is sorted by order_price from lowest to highest.
 */
package online.landanor.app.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import online.landanor.app.data.remote.model.paycash.PayCashOrder

@Dao
interface OrderDao {
    /**
     * With IGNORE, an order that clashes with an existing row on a unique key is dropped, and the
     * stored row is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(order: PayCashOrder)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(orders: List<PayCashOrder>)

    /**
     * An order is matched on both symbol and id. Note that the parameters are declared id first,
     * while the SQL tests symbol first.
     */
    @Query("SELECT * FROM PayCashOrderDb WHERE order_cryptocurrency_symbol = :symbol AND order_id = :id")
    fun getOrderById(
        id: Int,
        symbol: String,
    ): PayCashOrder?

    @Query("SELECT * FROM PayCashOrderDb WHERE user_username=:username ORDER BY order_price ASC")
    fun getMyOrders(username: String): List<PayCashOrder>

    @Query("SELECT * FROM PayCashOrderDb WHERE user_username = :username AND order_type = :typeString AND order_cryptocurrency_symbol = :symbol ORDER BY order_price ASC")
    fun getMyOrders(
        username: String,
        typeString: String,
        symbol: String,
    ): List<PayCashOrder>

    /**
     * searchText is an Int compared for equality with order_bank_id, so this filters by one exact
     * bank id rather than doing a text search.
     */
    @Query(
        "SELECT * FROM PayCashOrderDb " +
                "WHERE user_username = :username " +
                "AND order_type = :typeString " +
                "AND order_cryptocurrency_symbol = :symbol " +
                "AND order_bank_id = :searchText " +
                "ORDER BY order_price ASC" +
                ""
    )
    fun getMyOrders(
        username: String,
        typeString: String,
        symbol: String,
        searchText: Int,
    ): List<PayCashOrder>

    /**
     * The <> comparison excludes the user's own orders. Rows whose user_username is NULL are
     * excluded too, because a comparison with NULL is never true.
     */
    @Query("SELECT * FROM PayCashOrderDb "
            + "WHERE user_username <> :username "
            + "AND order_type = :typeString "
            + "AND order_cryptocurrency_symbol = :symbol "
            + "ORDER BY order_price ASC")
    fun getNotUserOrders(
        username: String,
        typeString: String,
        symbol: String,
    ): List<PayCashOrder>

    @Query(
        "SELECT * FROM PayCashOrderDb " +
                "WHERE user_username <> :username " +
                "AND order_type = :typeString " +
                "AND order_cryptocurrency_symbol = :symbol " +
                "AND order_bank_id = :searchText " +
                "ORDER BY order_price ASC"
    )
    fun getNotUserOrders(
        username: String,
        typeString: String,
        symbol: String,
        searchText: Int,
    ): List<PayCashOrder>

    /**
     * Deletes by order_id alone, so rows with that id are removed whatever their cryptocurrency
     * symbol.
     */
    @Query("DELETE FROM PayCashOrderDb WHERE order_id = :id")
    fun delete(id: Int)
}
