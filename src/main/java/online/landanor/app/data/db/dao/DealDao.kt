/*
 * Declares the storage operations for PayCashDeal records. It covers inserting and deleting deals,
 * listing them per contract or per symbol, type and contract, updating a deal's status or payment
 * flag, and handling withdrawal deals.
 */
package online.landanor.app.data.db.dao

import online.landanor.app.data.remote.model.paycash.PayCashDeal

interface DealDao {
    fun insert(deal: PayCashDeal)

    fun getDealsByToken(symbol: String, type: String, contract: String): List<PayCashDeal>

    fun getAllDeals(contract: String): List<PayCashDeal>

    fun getDealsByToken(symbol: String, type: String, contract: String, searchText: Int): List<PayCashDeal>

    fun delete(id:Int)

    fun setNewStatus(id: String, statusString: String, symbol: String, contract: String)

    fun setPaymentStatus(id: String, payment: Boolean, symbol: String, contract: String)

    fun getWithdrawalDeals(): List<PayCashDeal>

    fun onWithdrawalSell(id: String, symbol: String)

    fun onWithdrawalBuy(id: String, symbol: String)
}
