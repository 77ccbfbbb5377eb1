/*
 * errors defaults to null when the constructor is called from Kotlin. order and id are nullable
 * but have no defaults.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class CreateAccountData(
    @field:SerializedName("errors")
    val errors: String? = null,

    @field:SerializedName("order")
    val order: Order?,

    @field:SerializedName("id")
    val id: Int?,

    )
