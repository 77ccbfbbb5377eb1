/*
 * Declares an abstract Room database for reference data, whose concrete subclass must provide one
 * DAO each for banks, cities, countries, currencies and payment systems.
 */
package online.landanor.app.data.db

import androidx.room.RoomDatabase
import online.landanor.app.data.db.dao.PayCashBankDao
import online.landanor.app.data.db.dao.PayCashCityDao
import online.landanor.app.data.db.dao.PayCashCountryDao
import online.landanor.app.data.db.dao.PayCashCurrencyDao
import online.landanor.app.data.db.dao.PayCashPaymentSystemDao

abstract class PayCashInfoDatabase : RoomDatabase() {
    abstract fun bankDao(): PayCashBankDao
    abstract fun cityDao(): PayCashCityDao
    abstract fun countryDao(): PayCashCountryDao
    abstract fun currencyDao(): PayCashCurrencyDao
    abstract fun paymentSystemDao(): PayCashPaymentSystemDao
}
