/*
 * Maps each currency kind to an integer precision value, for example FIAT to 2.
 */
package online.landanor.app.data.remote.model.wallet

enum class Precision(val value: Int) {
    FIAT(2),
    EOS(4),
    USDT(4),
    LIST(8),
    CASH(5),
    MLNK(8)
}
