/*
 * DEFAULT or CUSTOM mode; FilterOrder applies its min and max amounts only under CUSTOM.
 */
package online.landanor.app.data.remote.model.paycash

enum class FilterValueType {
    DEFAULT, CUSTOM
}
