/*
 * Builds an in-memory PayCashInfoDatabase and checks each DAO by writing rows and reading them
 * back through its lookups, searches and filters. The first test covers countries, cities and
 * banks, where lists are filtered by country and each "other" row is reached only through
 * getOther. The second covers currencies and payment systems, whose nested lists must come back
 * equal to what was stored, and then clearAllTables.
 */
package online.landanor.app.data.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import online.landanor.app.data.remote.model.paycash.PayCashBank
import online.landanor.app.data.remote.model.paycash.PayCashBlockchain
import online.landanor.app.data.remote.model.paycash.PayCashCity
import online.landanor.app.data.remote.model.paycash.PayCashCountry
import online.landanor.app.data.remote.model.paycash.PayCashCurrency
import online.landanor.app.data.remote.model.paycash.PayCashPaymentSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Round trips through the five P2P reference-data DAOs, with the "other" rows (country id -1,
 * city and bank country id -1) kept apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayCashInfoDatabaseTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own empty database.
     * Main-thread queries are allowed because the DAOs are called directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PayCashInfoDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun countriesCitiesAndBanksSearchWithinTheirCountry() {
        db.countryDao().insertAll(listOf(PayCashCountry(1, "Armenia"), PayCashCountry(2, "Georgia"), PayCashCountry(-1, "Other")))
        db.cityDao().insertAll(listOf(PayCashCity(10, "Yerevan", 1), PayCashCity(11, "Gyumri", 1), PayCashCity(12, "Other", -1)))
        db.bankDao().insertAll(listOf(PayCashBank(5, "Ameriabank", 1), PayCashBank(6, null, 2), PayCashBank(7, "Other", -1)))
        // Inserting id 6 again with a name must replace the first row, since getBankById(6) is
        // expected to give "TBC" below.
        db.bankDao().insertAll(listOf(PayCashBank(6, "TBC", 2)))

        // Only two names come back though three rows were inserted: getAll leaves out the row with
        // id -1.
        assertEquals(listOf("Armenia", "Georgia"), db.countryDao().getAll().map { it.name })
        assertEquals("Other", db.countryDao().getOther().name)
        assertEquals(listOf("Georgia"), db.countryDao().searchCountry("geo").map { it.name })
        assertEquals(listOf("Gyumri"), db.cityDao().searchCity("gy", 1).map { it.name })
        assertEquals(12, db.cityDao().getOther().id)
        assertEquals("TBC", db.bankDao().getBankById(6)?.name)
        assertNull(db.bankDao().getBankById(99))
        // Bank 6 belongs to country 2 and bank 7 to -1, so country 1 yields only bank 5.
        assertEquals(listOf(5), db.bankDao().getAll(1).map { it.id })
        assertEquals(7, db.bankDao().getOther().id)
    }

    @Test
    fun currenciesAndPaymentSystemsKeepTheirLists() {
        val usdt = PayCashCurrency(3, "USDT", "Tether", "CRYPTO", 6, listOf(PayCashBlockchain(1, "TRC20"), PayCashBlockchain(2, "ERC20")))
        val rub = PayCashCurrency(4, "RUB", "Ruble", "FIAT", 2, emptyList())
        db.currencyDao().insertAll(listOf(usdt, rub))
        db.paymentSystemDao().insertAll(listOf(PayCashPaymentSystem(8, "Payeer", listOf(rub))))

        assertEquals(usdt, db.currencyDao().getCurrencyById(3))
        assertEquals(listOf(rub), db.currencyDao().getAll("FIAT"))
        assertEquals(listOf(usdt), db.currencyDao().searchCurrency("teth", "CRYPTO"))
        assertEquals(listOf(rub), db.paymentSystemDao().getPaymentSystemById(8).currencies)
        assertEquals(listOf("Payeer"), db.paymentSystemDao().searchPaymentSystem("pay").map { it.name })

        db.clearAllTables()
        assertEquals(emptyList<PayCashCurrency>(), db.currencyDao().getAll())
    }
}
