/*
 * Parcelable, mutable set of transaction filter criteria; every field has a default, so the empty
 * constructor builds one with no query or amount bounds.
 */
package online.landanor.app.data.remote.model.wallet.history

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

import online.landanor.app.data.Constants
import online.landanor.app.extension.getEndOfDay

@Parcelize
data class TransactionsFilterModel(
    var query : String?=null,
    var transactionType : Int=0,
    var transactionSort : Int=0,
    var amountMin : Double? = null,
    var amountMax : Double? = null,
    var dateMin : Long = Constants.FILTER_DATE_START,
    var dateMax : Long = Date(System.currentTimeMillis()).getEndOfDay().time
) : Parcelable
