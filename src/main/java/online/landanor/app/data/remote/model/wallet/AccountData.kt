/*
 * Account payload that holds a list of UserTokenStatistic entries named zeroriskStatistic.
 */
package online.landanor.app.data.remote.model.wallet

import java.util.ArrayList

data class AccountData (
    val zeroriskStatistic: ArrayList<UserTokenStatistic>
)
