/*
 * Account confirmation states that Gson reads from their serialized strings, with two checks that
 * group the states.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

enum class ConfirmationType {
    @SerializedName("confirmed")
    CONFIRMED,

    @SerializedName("created")
    CREATED_IN_EOS,

    @SerializedName("on_confirmation")
    ON_CONFIRMATION_IN_EOS,

    @SerializedName("not_confirmed")
    NOT_CONFIRMED;

    /**
     * True only for CONFIRMED and CREATED_IN_EOS, so ON_CONFIRMATION_IN_EOS and NOT_CONFIRMED are
     * not selectable.
     */
    fun isAccountSelectable() =
        this == CONFIRMED || this == CREATED_IN_EOS

    /**
     * CREATED_IN_EOS counts as both selectable and unverified.
     */
    fun isAccountUnverified() =
        this == CREATED_IN_EOS || this == ON_CONFIRMATION_IN_EOS
}
