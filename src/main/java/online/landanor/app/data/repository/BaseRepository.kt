package online.landanor.app.data.repository

import android.content.SharedPreferences

/**
 * Typed access to one preferences file. Setters apply asynchronously, except setLongCommit.
 */
open class BaseRepository(private val preferences: SharedPreferences) {

    fun getString(key: String, default: String = ""): String = preferences.getString(key, default) ?: default

    fun setString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, default: Int = 0): Int = preferences.getInt(key, default)

    fun setInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, default: Long = 0L): Long = preferences.getLong(key, default)

    fun setLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * Written before it returns, for a value that must survive the process ending right after.
     */
    fun setLongCommit(key: String, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
