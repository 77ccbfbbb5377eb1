/*
 * Holds one inheritance share record; owner, share permission and contract may be absent.
 */
package online.landanor.app.data.remote.model.wallet.account

import online.landanor.app.R
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.util.getResourceString

data class ReverseInheritance(
    val ownerUsername: String? = null,
    val inheritorUsername: String,
    val shareDatetime : String,
    val allowedToShare : Boolean? = null,
    val smartContract :String? = null,
    val share : String,
    val inheritors : List<Inheritor>
){
    /**
     * Trims share with stripTrailingZeros(2), then appends "%" and the localized inheritance_part
     * text.
     */
    val shareInPercentString: String
        get() =  "${share.stripTrailingZeros(2)}% ${getResourceString(R.string.inheritance_part)}"
}
