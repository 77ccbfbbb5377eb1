/*
 * Wraps a chain account name string, as Action and PermissionLevel hold it.
 */
package online.landanor.app.util.esr.models

class AccountName(val name: String)
