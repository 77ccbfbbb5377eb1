/*
 * Gson type token for a map from string keys to double values.
 */
package online.landanor.app.business.manager

import com.google.gson.reflect.TypeToken

class ExchangeRatesTypeToken : TypeToken<HashMap<String, Double>>()
