/*
 * Holds account names; Gson builds it through AccountDeserializer, set by JsonAdapter, not by
 * field mapping.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.JsonAdapter
import online.landanor.app.data.remote.deserializer.mainnet.AccountDeserializer

@JsonAdapter(AccountDeserializer::class)
data class EosUserNames(
    val account_names: ArrayList<String>
)
