/*
 * Wraps a chain action name string, as Action holds it.
 */
package online.landanor.app.util.esr.models

class ActionName(val name: String)
