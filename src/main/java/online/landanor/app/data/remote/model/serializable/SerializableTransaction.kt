package online.landanor.app.data.remote.model.serializable

import java.io.Serializable

import online.landanor.app.data.remote.model.wallet.token.Token

// Сериализуемый класс для передачи данных
data class SerializableTransaction(
    val amountWithoutCommission: String,
    val totalAmount: String,
    val to: String,
    val memo: String,
    val token: Token,
    val commission: String? = null
) : Serializable
