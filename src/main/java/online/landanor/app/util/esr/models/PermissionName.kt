/*
 * Wraps a permission name string, as PermissionLevel holds it.
 */
package online.landanor.app.util.esr.models

class PermissionName(val name: String)
