/*
 * Holds the list of exchange pairs as a single model object.
 */
package online.landanor.app.data.remote.model.fiat

import java.util.ArrayList

data class ExchangePairData(val exchangePairs: ArrayList<ExchangePair>)
