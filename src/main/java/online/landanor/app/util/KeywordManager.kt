/*
 * Loads a raw JSON resource that maps each key to a list of alternative keywords, parsing it once
 * on first access, and searches those lists case-insensitively.
 */
package online.landanor.app.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import online.landanor.app.R
import online.landanor.app.extension.readRaw

object KeywordManager {

    var keywordMap: HashMap<String, List<String>>
    /**
     * Runs on first access of the object, so ContextKeeper.appContext must already be set; a read
     * or parse failure makes the object unusable.
     */
    init {
        val appContext = ContextKeeper.appContext.applicationContext
        val rawText = appContext.readRaw(R.raw.token_alt_keywords)
        keywordMap = Gson().fromJson(
            rawText.toString(),
            object : TypeToken<HashMap<String, List<String>>>() {}.type
        )
    }

    /**
     * A key is added once per matching keyword, so duplicates are possible, and an empty keyword
     * matches every entry.
     */
    fun searchByKeyword(keyword: String): List<String> {
        val list = mutableListOf<String>()
        keywordMap.keys.forEach { s ->
            keywordMap[s]!!.forEach {
                if (it.contains(keyword, true))
                    list.add(s)
            }
        }
        return list
    }
}
