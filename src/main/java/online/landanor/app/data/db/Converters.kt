/*
 * Room type converters between the PayCashBlockchain and PayCashCurrency lists and the JSON text
 * stored in their columns, all through one shared Gson.
 */
package online.landanor.app.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.paycash.PayCashBlockchain
import online.landanor.app.data.remote.model.paycash.PayCashCurrency

/**
 * Lists stored as JSON text columns (PayCashCurrency.blockchains, PayCashPaymentSystem.currencies).
 */
class Converters {

    private val gson = Gson()

    @TypeConverter
    fun blockchainsToJson(value: List<PayCashBlockchain>): String = gson.toJson(value)

    /**
     * The anonymous TypeToken subclass keeps the list's element type, so Gson builds typed objects
     * instead of generic maps.
     */
    @TypeConverter
    fun jsonToBlockchains(value: String): List<PayCashBlockchain> =
        gson.fromJson(value, object : TypeToken<List<PayCashBlockchain>>() {}.type)

    @TypeConverter
    fun currenciesToJson(value: List<PayCashCurrency>): String = gson.toJson(value)

    @TypeConverter
    fun jsonToCurrencies(value: String): List<PayCashCurrency> =
        gson.fromJson(value, object : TypeToken<List<PayCashCurrency>>() {}.type)
}
