/*
 * Models one inheritance row decoded by Gson: a user, a date, an inactivity period and a list of
 * inheritor and share pairs. It can also flatten that row into one InheritorInfo record per
 * inheritor.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import online.landanor.app.data.remote.model.wallet.Contract

data class InhRow(@SerializedName("user_name") val user_name : String,
                     @SerializedName("inheritance_date") val inheritance_date : String,
                     @SerializedName("inactive_period") val inactive_period: Int,
                     @SerializedName("inheritors") val inheritors : List<InheritorJSON>)  {

    /**
     * Returns one record per inheritor, in list order, each with the row's date and its own new
     * one-item list holding the given contract; inactive_period is not carried over, and an empty
     * inheritors list gives an empty result.
     */
    fun getInheritorsInfo(smartContract: Contract) : ArrayList<InheritorInfo>{
        val inheritorsInfo = ArrayList<InheritorInfo>()
        for (inh in inheritors){
            inheritorsInfo.add(InheritorInfo(inh.inheritor,inheritance_date,inh.share,arrayListOf(smartContract)))
        }
        return inheritorsInfo
    }
}
