/*
 * Two owner categories, MY and OTHER, with no extra data.
 */
package online.landanor.app.data.remote.model.paycash

enum class PayCashOwnerType() {
    MY,
    OTHER
}
