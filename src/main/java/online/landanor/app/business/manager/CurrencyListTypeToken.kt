/*
 * Gson type token preserving the Currency element type of an ArrayList despite erasure.
 */
package online.landanor.app.business.manager

import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.wallet.Currency

class CurrencyListTypeToken : TypeToken<ArrayList<Currency>>()
