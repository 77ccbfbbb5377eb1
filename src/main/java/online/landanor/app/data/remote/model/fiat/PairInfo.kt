/*
 * An amount with an optional method id and name, both null by default.
 */
package online.landanor.app.data.remote.model.fiat

data class PairInfo(
    val methodId:String? = null,
    val name: String? = null,
    val amount: String
)
