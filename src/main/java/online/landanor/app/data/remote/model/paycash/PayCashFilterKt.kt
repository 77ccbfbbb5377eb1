/*
 * String constants for the currency category values, exposed to Java through PayCashFilterKt.
 */
@file:JvmName("PayCashFilterKt")

package online.landanor.app.data.remote.model.paycash

const val CURRENCY_FIAT: String = "FIAT"
const val CURRENCY_CRYPTO: String = "CRYPTO"
const val CURRENCY_EMONEY: String = "EMONEY"
