/*
 * Holds a list of ExchangeInfo entries under the exchanges field.
 */
package online.landanor.app.data.remote.model.fiat

data class ExchangeInfoOrdersData(val exchanges: ArrayList<ExchangeInfo>)
