/*
 * Gives screens access to payment reference data: a remote GraphQL check of card numbers, and
 * local database lists of currencies, countries, cities, banks and payment systems. updateInfo
 * replaces the stored data wholesale with a downloaded PayCashInfoData, and every read sees
 * whatever it last stored. getAllInfo, searchInfo and getInfoById branch on PayCashSearchType and
 * turn database entities into search data through toSearchData. For some types, additionalParams
 * carries the id of a related record that narrows the result. Database and network work runs on
 * Dispatchers.IO.
 */
package online.landanor.app.business.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import online.landanor.app.data.db.PayCashInfoDatabase
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.remote.model.paycash.PayCashInfoData
import online.landanor.app.data.remote.model.paycash.PayCashSearchType
import online.landanor.app.extension.escape
import online.landanor.app.extension.toJson
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ErrorLogHelper
import org.koin.java.KoinJavaComponent.inject

class PayCashManager {

    /**
     * Resolved lazily from Koin, so the database is looked up on first use rather than at
     * construction.
     */
    private val infoDatabase: PayCashInfoDatabase by inject(PayCashInfoDatabase::class.java)

    suspend fun getCardInfos(cardNumbers: List<String>) = withContext(Dispatchers.IO) {
        AnalyticsHelper.sendEvent("ApiP2PGetCardInfo")
        // inject returns a Lazy, so the API instance is resolved only when api.value is read
        // below.
        val api = inject<PayCashAPI>(PayCashAPI::class.java)
        // Any exception, whether from the network, serialization or parsing, is logged and turned
        // into an empty list. Callers therefore cannot tell a failed check from one that found no
        // cards.
        return@withContext try {
            // GraphQL request checking the given card numbers
            val json =
                "{\"query\":\"query { checkBankCards(iins: ${cardNumbers.toJson().escape()}) { cards { countryId bankId brand cardNumber errors}}}\",\"variables\":null}"

            // runBlocking makes the call wait here, on the IO thread, until the response arrives.
            val resp = runBlocking {
                api.value.getCardInfos(json)
            }
            // A missing body, data or card object at any level also yields an empty list.
            resp.body()?.data?.card?.cards ?: arrayListOf()
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            arrayListOf()
        }
    }

    fun updateInfo(info: PayCashInfoData) {
        // Clearing comes before the inserts so that rows from an earlier sync that are absent from
        // info do not survive alongside the new ones.
        infoDatabase.clearAllTables()
        infoDatabase.currencyDao().insertAll(info.currencyData.currencies)
        infoDatabase.countryDao().insertAll(info.countryData.countries)
        infoDatabase.bankDao().insertAll(info.banksData.banks)
        infoDatabase.cityDao().insertAll(info.citiesData.cities)
        infoDatabase.paymentSystemDao().insertAll(info.paymentSystemsData.paymentSystem)
    }

    /**
     * additionalParams must be non-null for E_CURRENCY, CITY, NETWORK and BANK, otherwise the !!
     * throws a NullPointerException. CURRENCY and CRYPTO read the same currency table, filtered by
     * the type's backendName.
     */
    suspend fun getAllInfo(searchType: PayCashSearchType, additionalParams: Int?) =
        withContext(Dispatchers.IO) {
            when (searchType) {
                PayCashSearchType.CURRENCY -> infoDatabase.currencyDao()
                    .getAll(searchType.backendName)
                    .map { it.toSearchData(searchType) }

                PayCashSearchType.E_CURRENCY -> infoDatabase.paymentSystemDao()
                    .getPaymentSystemById(additionalParams!!).currencies.map { it.toSearchData(searchType) }

                // COUNTRY, CITY and BANK append the entry returned by getOther after the fetched
                // rows, so it always sits last.
                PayCashSearchType.COUNTRY -> infoDatabase.countryDao()
                    .getAll().map { it.toSearchData(searchType) }.toMutableList()
                    .apply {
                        add(infoDatabase.countryDao().getOther().toSearchData(searchType))
                    }

                PayCashSearchType.CITY -> infoDatabase.cityDao()
                    .getAll(additionalParams!!).map { it.toSearchData(searchType) }.toMutableList().apply {
                        add(infoDatabase.cityDao().getOther().toSearchData(searchType))
                    }

                PayCashSearchType.PAYMENT_SYSTEM -> infoDatabase.paymentSystemDao()
                    .getAll().map { it.toSearchData(searchType) }

                PayCashSearchType.CRYPTO -> infoDatabase.currencyDao()
                    .getAll(searchType.backendName)
                    .map { it.toSearchData(searchType) }

                PayCashSearchType.NETWORK -> infoDatabase.currencyDao().getCurrencyById(additionalParams!!).blockchains
                    .map { it.toSearchData(searchType) }

                PayCashSearchType.BANK -> infoDatabase.bankDao()
                    .getAll(additionalParams!!).map { it.toSearchData(searchType) }.toMutableList().apply {
                        add(infoDatabase.bankDao().getOther().toSearchData(searchType))
                    }
            }
        }

    /**
     * Mirrors getAllInfo branch for branch. For E_CURRENCY and NETWORK the text is matched in
     * memory, ignoring case; the other types pass searchText to a DAO search query.
     */
    suspend fun searchInfo(searchText: String, searchType: PayCashSearchType, additionalParams: Int?) =
        withContext(Dispatchers.IO) {
            when (searchType) {
                PayCashSearchType.CURRENCY -> infoDatabase.currencyDao()
                    .searchCurrency(searchText, searchType.backendName)
                    .map { it.toSearchData(searchType) }

                PayCashSearchType.E_CURRENCY -> infoDatabase.paymentSystemDao()
                    .getPaymentSystemById(additionalParams!!).currencies.filter {
                        // An item matches when either its name or its description contains the
                        // text, so "usd" matches a name of "USD" as well as a description
                        // containing "usd".
                        it.name.contains(searchText, true) || it.description.contains(
                            searchText,
                            true
                        )
                    }.map { it.toSearchData(searchType) }

                // The getOther entry is appended even when the search finds nothing, so COUNTRY,
                // CITY and BANK results are never empty.
                PayCashSearchType.COUNTRY -> infoDatabase.countryDao()
                    .searchCountry(searchText).map { it.toSearchData(searchType) }.toMutableList().apply {
                        add(infoDatabase.countryDao().getOther().toSearchData(searchType))
                    }

                PayCashSearchType.CITY -> infoDatabase.cityDao()
                    .searchCity(searchText, additionalParams!!).map { it.toSearchData(searchType) }.toMutableList()
                    .apply {
                        add(infoDatabase.cityDao().getOther().toSearchData(searchType))
                    }

                PayCashSearchType.PAYMENT_SYSTEM -> infoDatabase.paymentSystemDao()
                    .searchPaymentSystem(searchText).map { it.toSearchData(searchType) }

                PayCashSearchType.CRYPTO -> infoDatabase.currencyDao()
                    .searchCurrency(searchText, searchType.backendName)
                    .map { it.toSearchData(searchType) }

                PayCashSearchType.NETWORK -> infoDatabase.currencyDao()
                    .getCurrencyById(additionalParams!!).blockchains
                    .filter { it.name.contains(searchText, true) }
                    .map { it.toSearchData(searchType) }

                PayCashSearchType.BANK -> infoDatabase.bankDao()
                    .searchBank(searchText, additionalParams!!).map { it.toSearchData(searchType) }.toMutableList()
                    .apply { add(infoDatabase.bankDao().getOther().toSearchData(searchType)) }
            }
        }

    /**
     * Only COUNTRY and BANK are handled; every other type throws NotImplementedError, which
     * callers must avoid or catch.
     */
    suspend fun getInfoById(id: Int, searchType: PayCashSearchType) =
        withContext(Dispatchers.IO) {
            when (searchType) {
                PayCashSearchType.CURRENCY -> throw NotImplementedError()
                PayCashSearchType.E_CURRENCY -> throw NotImplementedError()
                // Any exception during the country lookup or its mapping becomes null instead of
                // propagating.
                PayCashSearchType.COUNTRY -> try {
                    infoDatabase.countryDao().getCountryById(id).toSearchData(searchType)
                } catch (e: Exception) {
                    null
                }

                PayCashSearchType.CITY -> throw NotImplementedError()
                PayCashSearchType.PAYMENT_SYSTEM -> throw NotImplementedError()
                PayCashSearchType.CRYPTO -> throw NotImplementedError()
                PayCashSearchType.NETWORK -> throw NotImplementedError()
                // Returns null when getBankById returns null.
                PayCashSearchType.BANK -> infoDatabase.bankDao()
                    .getBankById(id)?.toSearchData(searchType)
            }
        }

    /**
     * These getters return the raw entity lists without mapping them to search data.
     */
    suspend fun getCountries() = withContext(Dispatchers.IO) {
        infoDatabase.countryDao().getAll()
    }

    suspend fun getCities() = withContext(Dispatchers.IO) {
        infoDatabase.cityDao().getAll()
    }

    suspend fun getBanks() = withContext(Dispatchers.IO) {
        infoDatabase.bankDao().getAll()
    }

    suspend fun getPaymentSystems() = withContext(Dispatchers.IO) {
        infoDatabase.paymentSystemDao().getAll()
    }

    suspend fun getCurrencies() = withContext(Dispatchers.IO) {
        infoDatabase.currencyDao().getAll()
    }

}
