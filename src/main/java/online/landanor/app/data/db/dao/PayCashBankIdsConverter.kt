/*
 * Turns a list of Ints into a Gson JSON array string and parses such a string back into a list.
 */
package online.landanor.app.data.db.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * PayCashOrder.bankIds stored as a JSON array, e.g. "[1,5]".
 */
class PayCashBankIdsConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToJson(value: List<Int>): String = gson.toJson(value)

    @TypeConverter
    fun jsonToList(value: String): List<Int> = gson.fromJson(value, object : TypeToken<List<Int>>() {}.type)
}
