/*
 * Row type of StatsResponse; with no SerializedName, Gson matches fields by name.
 */
package online.landanor.app.data.remote.model.pool

data class Stat(
    val supply:String,
    val max_supply:String,
    val issuer:String
)
