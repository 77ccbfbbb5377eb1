/*
 * Pairs an actor account with a permission name and writes them as an {actor, permission} JSON
 * object. Action's authorization list reads and writes that shape.
 */
package online.landanor.app.util.esr.models

import com.google.gson.JsonObject

class PermissionLevel(actor: String, permission: String) {

    val accountName = AccountName(actor)
    val permissionName = PermissionName(permission)

    val gAccountName: AccountName get() = accountName
    val gPermissionName: PermissionName get() = permissionName

    fun toJSON(): String = JsonObject().apply {
        addProperty("actor", accountName.name)
        addProperty("permission", permissionName.name)
    }.toString()
}
