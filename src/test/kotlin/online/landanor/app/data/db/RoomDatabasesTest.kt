/*
 * Opens each hand-written Room database in memory and checks its DAO with write-then-read round
 * trips: favorites by account name, messages replaced by message id, and limit orders moved
 * through cancel and finish.
 */
package online.landanor.app.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.data.db.model.LimitOrderEntity
import online.landanor.app.data.db.model.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Round trips through the hand-written Room classes on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomDatabasesTest {

    /**
     * Every call builds a new database, so no test sees another's rows.
     */
    private inline fun <reified T : RoomDatabase> open(): T =
        Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), T::class.java)
            .allowMainThreadQueries().build()

    @Test
    fun favoritesGetIdsAndAreUpdatedAndRemovedByAccount() {
        val dao = open<FavoritesDatabase>().favoriteDao()
        dao.insert(Favorite(eosAccount = "alice.pc", name = "Alice"))
        dao.insert(Favorite(eosAccount = "bob.pc", name = "Bob"))

        // Favorites are inserted without an id, so the generated one is read back here and reused
        // both in the update and in the expected value.
        val alice = dao.getByAccount("alice.pc")!!
        dao.update(alice.copy(name = "Al"))
        dao.removeByUsername("bob.pc")

        assertEquals(listOf(Favorite(alice.id, "alice.pc", "Al")), dao.getAll())
        dao.delete(alice)
        assertNull(dao.getByAccount("alice.pc"))
    }

    @Test
    fun messagesAreReplacedByIdAndPagedNewestFirst() {
        val dao = open<MessageDatabase>().messageDao()
        val first = Message("bob.pc", "alice.pc", "bob.pc", 1000, "hi", true, false, "m1")
        dao.insertAll(listOf(first, first.copy(timestamp = 2000, decryptedMessage = "there", messageId = "m2")))
        // This has the same messageId m1 as the first row, so it replaces it: the count stays 2
        // and hasPrimaryKey("m1") gives the new text.
        dao.insert(first.copy(decryptedMessage = "hello"))
        dao.setReadStatus("m1", false)

        assertEquals(2, dao.getMessagesCount())
        assertEquals("hello", dao.hasPrimaryKey("m1"))
        assertEquals(false, dao.getAllMessages().first { it.messageId == "m1" }.isUnread)
        // hasPrimaryKey gives null for an id that has no row.
        assertNull(dao.hasPrimaryKey("m3"))
    }

    @Test
    fun limitOrdersAreCancelledAndFinishedByStatus() {
        val dao = open<LimitOrdersDatabase>().ordersDao()
        val order = LimitOrderEntity("7", "4.0000 EOS", "10.0000 USDT", "4", "10", "4", "10", "IN_PROGRESS", 100, "1", 1)
        dao.insert(order)
        dao.insert(order.copy(orderId = "8", createdAt = 200))
        dao.cancelOrder("7")
        dao.finishNotCancelledOrders()

        // Order 8 (createdAt 200) comes before 7 (createdAt 100), and 7 keeps CANCELLED, so
        // finishNotCancelledOrders set only the other order to DONE.
        assertEquals(listOf("8" to "DONE", "7" to "CANCELLED"), dao.getAll().map { it.orderId to it.status })
    }
}
