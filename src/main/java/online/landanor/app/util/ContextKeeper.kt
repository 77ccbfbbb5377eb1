package online.landanor.app.util

import android.content.Context

/**
 * The application context, wrapped in the chosen locale; PayCash and BindingActivity set it.
 */
object ContextKeeper {
    lateinit var appContext: Context
}
