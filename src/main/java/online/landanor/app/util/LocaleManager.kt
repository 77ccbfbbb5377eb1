package online.landanor.app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Locale manager
 */
object LocaleManager {

    private const val PREF_NAME = "LanguagePreferences"
    private const val KEY_LANGUAGE = "language"
    /**
     * These indexes are what gets stored in preferences. Renumbering them changes the meaning of
     * choices already saved.
     */
    private const val ENGLISH = 0
    private const val RUSSIAN = 1
    private const val UKRAINIAN = 2

    /**
     * Set saved locale to context
     *
     * @param c
     */
    fun setLocale(c: Context): Context {
        return updateResources(c, getLanguage(c))
    }

    /**
     * Save selected language index and set new locale to context
     *
     * @param c
     * @param language
     * @param languageIndex
     */
    fun setNewLocale(c: Context, language: String, languageIndex: Int): Context {
        // The index is saved separately from the language tag, so the caller must pass a matching
        // pair, e.g. 1 with "ru".
        setSelectedLanguage(c, languageIndex)
        return updateResources(c, language)
    }

    /**
     * Retrieve language
     *
     * @param c
     */
    fun getLanguage(c: Context?): String {
        return getLanguageString(getSelectedLanguage(c))
    }

    /**
     * Retrieves saved language if there is a saved language, otherwise it retrieves the phone default language
     * and in case the phone language is not supported, it assigns english language.
     *
     * @param c
     */
    fun getSelectedLanguage(c: Context?): Int {
        // An unsupported system language (-1) falls back to English. A null context or a missing
        // saved value uses this default.
        val currentIndex = getCurrentLocaleLanguageIndex()
        val defaultLanguage =
            if (currentIndex < 0) ENGLISH else currentIndex
        return c?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            ?.getInt(KEY_LANGUAGE, defaultLanguage) ?: defaultLanguage
    }

    /**
     * Set selected language
     *
     * @param c
     * @param language
     */
    private fun setSelectedLanguage(c: Context, language: Int) {
        c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putInt(KEY_LANGUAGE, language)
            .apply()
    }

    /**
     * Update resources
     *
     * @param oldContext
     * @param language
     */
    private fun updateResources(oldContext: Context, language: String): Context {
        var context = oldContext
        val locale = Locale(language)
        // setDefault changes the locale for the whole process, which also affects formatting
        // outside the returned context.
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        // The passed context is left unchanged. Callers must use the returned one.
        context = context.createConfigurationContext(config)
        return context
    }

    /**
     * Get language locale string tag
     *
     * @param language
     */
    fun getLanguageString(language: Int): String {
        // Unknown indexes map to "en".
        return when (language) {
            ENGLISH -> {
                "en"
            }
            RUSSIAN -> {
                "ru"
            }
            UKRAINIAN -> {
                "uk"
            }
            else -> "en"
        }
    }

    /**
     * Get the index of the current phone's locale language, or -1 if it is not supported
     */
    private fun getCurrentLocaleLanguageIndex(): Int {
        // Resources.getSystem reports the device language, not any override applied to the app's
        // own resources.
        val locale: String? = Resources.getSystem().configuration.locale.language
        when (locale) {
            "en" -> return ENGLISH
            "ru" -> return RUSSIAN
            "uk" -> return UKRAINIAN
        }
        return -1
    }
}
