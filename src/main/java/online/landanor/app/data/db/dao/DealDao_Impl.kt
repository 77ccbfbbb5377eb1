/*
 * Stores and reads PayCashDeal rows in a SQLite table through Room, implementing DealDao. Writes
 * go through one insert adapter, built in init and reused, which maps a deal to 44 positional
 * parameters, with the seller and buyer recipients flattened into prefixed columns. Each read runs
 * a SELECT *, resolves every column index by name once, then steps through the rows and rebuilds a
 * PayCashDeal plus two PayCashRecipient values from each one. Every public method runs its SQL
 * inside performBlocking on the shared database: reads are read-only without a transaction, writes
 * run in a writable transaction, and every prepared statement is closed in a finally block. Only
 * the database and the adapter are kept between calls, so the methods have no required call order,
 * but getWithdrawalDeals only returns rows whose didWithdraw flags were written as 1 by insert,
 * onWithdrawalSell or onWithdrawalBuy.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.remote.model.paycash.PayCashDeal
import online.landanor.app.data.remote.model.paycash.PayCashRecipient

/**
 * Implements DealDao over the RoomDatabase passed to the constructor. The suppression silences
 * unchecked-cast warnings for the whole class, although none of the method bodies below performs
 * an explicit cast. No connection is held between calls: each method borrows one from the database
 * inside performBlocking.
 */
@Suppress("UNCHECKED_CAST")
public class DealDao_Impl(
  __db: RoomDatabase,
) : DealDao {
  /**
   * Database handle shared by every method. performBlocking lends a connection from it for the
   * length of one lambda, so no connection or statement outlives a single call.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused for every insert. It owns both the INSERT text and the mapping from
   * entity fields to placeholder positions, so a column added to the table needs matching edits in
   * createQuery and in bind, and in each of the four read loops below.
   */
  private val __insertAdapterOfPayCashDeal: EntityInsertAdapter<PayCashDeal>
  /**
   * Both vals are declared without initializers, so they must be assigned here before any method
   * can run. Creating the adapter does not use the database; it only receives a connection when
   * insert passes one in.
   */
  init {
    this.__db = __db
    // Anonymous subclass that supplies the two hooks EntityInsertAdapter relies on: the statement
    // text, and how to fill that statement for one entity.
    this.__insertAdapterOfPayCashDeal = object : EntityInsertAdapter<PayCashDeal>() {
      // INSERT OR REPLACE deletes any existing row that collides on the primary key or a unique
      // constraint, then writes the new one. Re-inserting a deal the table already holds therefore
      // overwrites every column, including status_string, has_payment and both didWithdraw flags
      // that the update methods may have changed. The 44 column names and 44 placeholders must
      // stay in the same order as the bind indices below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PayCashDeal` (`id`,`deal_id`,`order_id`,`status_string`,`amount`,`insurance`,`symbol`,`contract`,`creation_date`,`completedDate`,`data_type_string`,`table_name_string`,`has_payment`,`isCashRate`,`rate`,`currencyId`,`memo`,`bankId`,`cityId`,`countryId`,`cardName`,`cardDate`,`cvv`,`paymentSystemId`,`blockchainId`,`cardNumber`,`paymentUrl`,`emoneyAccount`,`walletAddress`,`cardEmail`,`cardPassword`,`cardEmailLink`,`cardBankLink`,`cardPin`,`privateComment`,`type_string`,`seller_username`,`seller_didWithdraw`,`seller_requests`,`seller_rating`,`buyer_username`,`buyer_didWithdraw`,`buyer_requests`,`buyer_rating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 44 in the column order of createQuery. Non-null properties are
      // bound directly. Each nullable property goes through a local copy and picks either bindNull
      // or a typed bind, so a missing value is stored as SQL NULL rather than as empty text or
      // zero.
      protected override fun bind(statement: SQLiteStatement, entity: PayCashDeal) {
        statement.bindText(1, entity.id)
        // SQLiteStatement only binds 64-bit integers, so Int ids are widened to Long. Widening
        // keeps every Int value exactly, and the read side narrows them back with toInt.
        statement.bindLong(2, entity.dealId.toLong())
        statement.bindLong(3, entity.orderId.toLong())
        statement.bindText(4, entity.statusString)
        // amount and insurance are bound as REAL. A value such as 10.05 is stored and read back as
        // the same binary double approximation, and this class applies no rounding or scaling in
        // either direction.
        statement.bindDouble(5, entity.amount)
        statement.bindDouble(6, entity.insurance)
        statement.bindText(7, entity.symbol)
        statement.bindText(8, entity.contract)
        statement.bindText(9, entity.creationDate)
        // completedDate is the first nullable column. Copying it into a local lets the null test
        // smart-cast it for bindText. The read loops test isNull before reading this column, so a
        // null written here comes back as null.
        val _tmpCompletedDate: String? = entity.completedDate
        if (_tmpCompletedDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCompletedDate)
        }
        statement.bindText(11, entity.dataTypeString)
        statement.bindText(12, entity.tableNameString)
        // Booleans are stored as 1 for true and 0 for false. Every read path turns any non-zero
        // integer back into true, so a row written elsewhere with 2 in has_payment still reads as
        // true.
        val _tmp: Int = if (entity.hasPayment) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        val _tmp_1: Int = if (entity.isCashRate) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
        // rate is bound as text, not as a number. No numeric conversion happens on the way in or
        // out, so a later read returns exactly the string the entity held.
        statement.bindText(15, entity.rate)
        statement.bindLong(16, entity.currencyId.toLong())
        val _tmpMemo: String? = entity.memo
        if (_tmpMemo == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpMemo)
        }
        // Nullable Int columns such as bankId bind NULL when the value is absent. This keeps "no
        // bank" distinct from a bank id of 0, a distinction a plain bindLong of a default would
        // erase.
        val _tmpBankId: Int? = entity.bankId
        if (_tmpBankId == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpBankId.toLong())
        }
        val _tmpCityId: Int? = entity.cityId
        if (_tmpCityId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpCityId.toLong())
        }
        val _tmpCountryId: Int? = entity.countryId
        if (_tmpCountryId == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpCountryId.toLong())
        }
        // Indices 21 to 35 (cardName, cardDate, cvv, the two nullable ids at 24 and 25,
        // cardNumber, paymentUrl, emoneyAccount, walletAddress, cardEmail, cardPassword,
        // cardEmailLink, cardBankLink, cardPin and privateComment) are all nullable. Each one is
        // written exactly as the entity holds it, with no change to its text.
        val _tmpCardName: String? = entity.cardName
        if (_tmpCardName == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpCardName)
        }
        val _tmpCardDate: String? = entity.cardDate
        if (_tmpCardDate == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpCardDate)
        }
        val _tmpCvv: String? = entity.cvv
        if (_tmpCvv == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpCvv)
        }
        // The two nullable Int ids sit between the card text fields. Index order here follows the
        // table's column order in createQuery, not a grouping by type, so inserting a column in
        // the middle shifts every later index.
        val _tmpPaymentSystemId: Int? = entity.paymentSystemId
        if (_tmpPaymentSystemId == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpPaymentSystemId.toLong())
        }
        val _tmpBlockchainId: Int? = entity.blockchainId
        if (_tmpBlockchainId == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpBlockchainId.toLong())
        }
        val _tmpCardNumber: String? = entity.cardNumber
        if (_tmpCardNumber == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpCardNumber)
        }
        val _tmpPaymentUrl: String? = entity.paymentUrl
        if (_tmpPaymentUrl == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpPaymentUrl)
        }
        val _tmpEmoneyAccount: String? = entity.emoneyAccount
        if (_tmpEmoneyAccount == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpEmoneyAccount)
        }
        val _tmpWalletAddress: String? = entity.walletAddress
        if (_tmpWalletAddress == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpWalletAddress)
        }
        val _tmpCardEmail: String? = entity.cardEmail
        if (_tmpCardEmail == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpCardEmail)
        }
        val _tmpCardPassword: String? = entity.cardPassword
        if (_tmpCardPassword == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpCardPassword)
        }
        val _tmpCardEmailLink: String? = entity.cardEmailLink
        if (_tmpCardEmailLink == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpCardEmailLink)
        }
        val _tmpCardBankLink: String? = entity.cardBankLink
        if (_tmpCardBankLink == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpCardBankLink)
        }
        val _tmpCardPin: String? = entity.cardPin
        if (_tmpCardPin == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpCardPin)
        }
        val _tmpPrivateComment: String? = entity.privateComment
        if (_tmpPrivateComment == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmpPrivateComment)
        }
        // type_string is bound unchanged at index 36. The getDealsByToken overloads filter on it,
        // and getWithdrawalDeals compares it with the literals 'BUY' and 'SELL', so only values
        // equal to those literals are picked up by that query.
        statement.bindText(36, entity.typeString)
        // The seller recipient is flattened into four seller_ columns at 37 to 40, and the buyer
        // into four buyer_ columns at 41 to 44. Both properties are non-null, so no null branch
        // exists for them and each sub-field is bound directly.
        val _tmpSeller: PayCashRecipient = entity.seller
        statement.bindText(37, _tmpSeller.username)
        // seller_didWithdraw uses the same 1/0 encoding as the other booleans. It is the flag that
        // onWithdrawalSell later sets to 1 and that getWithdrawalDeals tests for SELL deals.
        val _tmp_2: Int = if (_tmpSeller.didWithdraw) 1 else 0
        statement.bindLong(38, _tmp_2.toLong())
        statement.bindLong(39, _tmpSeller.requests.toLong())
        statement.bindDouble(40, _tmpSeller.rating)
        // The buyer block mirrors the seller block exactly four positions higher. Swapping the two
        // blocks here, or in the read loops, would silently exchange buyer and seller the next
        // time the row is read.
        val _tmpBuyer: PayCashRecipient = entity.buyer
        statement.bindText(41, _tmpBuyer.username)
        val _tmp_3: Int = if (_tmpBuyer.didWithdraw) 1 else 0
        statement.bindLong(42, _tmp_3.toLong())
        statement.bindLong(43, _tmpBuyer.requests.toLong())
        statement.bindDouble(44, _tmpBuyer.rating)
      }
    }
  }

  /**
   * Runs the adapter in a writable transaction, so the single row is either written in full or not
   * at all. A deal whose key already exists replaces the old row, as described at the query text.
   * The method returns Unit, so callers get no row id or change count from it.
   */
  public override fun insert(deal: PayCashDeal): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPayCashDeal.insert(_connection, deal)
  }

  /**
   * Returns every deal whose symbol, type_string and contract all equal the given strings exactly.
   * The query has no ORDER BY, so rows come back in whatever order SQLite yields them. When
   * nothing matches, the result is an empty list, not null.
   */
  public override fun getDealsByToken(
    symbol: String,
    type: String,
    contract: String,
  ): List<PayCashDeal> {
    val _sql: String =
        "SELECT * FROM PayCashDeal WHERE `symbol` = ? AND `type_string` = ? AND `contract` = ?"
    // Opened read-only and outside a transaction. The rows are read in a single pass over one
    // statement, and the mutable list built below is returned as the method's List.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally closes the prepared statement even when a column lookup or a row conversion
      // throws partway through.
      try {
        // Arguments bind by position, in the order their ? marks appear in _sql: 1 is symbol, 2 is
        // type, 3 is contract. Binding them in another order would not fail; it would simply match
        // no rows.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 2
        _stmt.bindText(_argIndex, type)
        _argIndex = 3
        _stmt.bindText(_argIndex, contract)
        // Column indexes are resolved by name once, before the row loop, and reused for every row.
        // getColumnIndexOrThrow throws if a name is missing from the SELECT * result, so a table
        // that lacks one of these columns fails here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDealId: Int = getColumnIndexOrThrow(_stmt, "deal_id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "status_string")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfContract: Int = getColumnIndexOrThrow(_stmt, "contract")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
        val _columnIndexOfCompletedDate: Int = getColumnIndexOrThrow(_stmt, "completedDate")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "data_type_string")
        val _columnIndexOfTableNameString: Int = getColumnIndexOrThrow(_stmt, "table_name_string")
        val _columnIndexOfHasPayment: Int = getColumnIndexOrThrow(_stmt, "has_payment")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankId: Int = getColumnIndexOrThrow(_stmt, "bankId")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardDate: Int = getColumnIndexOrThrow(_stmt, "cardDate")
        val _columnIndexOfCvv: Int = getColumnIndexOrThrow(_stmt, "cvv")
        val _columnIndexOfPaymentSystemId: Int = getColumnIndexOrThrow(_stmt, "paymentSystemId")
        val _columnIndexOfBlockchainId: Int = getColumnIndexOrThrow(_stmt, "blockchainId")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
        val _columnIndexOfPaymentUrl: Int = getColumnIndexOrThrow(_stmt, "paymentUrl")
        val _columnIndexOfEmoneyAccount: Int = getColumnIndexOrThrow(_stmt, "emoneyAccount")
        val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_stmt, "walletAddress")
        val _columnIndexOfCardEmail: Int = getColumnIndexOrThrow(_stmt, "cardEmail")
        val _columnIndexOfCardPassword: Int = getColumnIndexOrThrow(_stmt, "cardPassword")
        val _columnIndexOfCardEmailLink: Int = getColumnIndexOrThrow(_stmt, "cardEmailLink")
        val _columnIndexOfCardBankLink: Int = getColumnIndexOrThrow(_stmt, "cardBankLink")
        val _columnIndexOfCardPin: Int = getColumnIndexOrThrow(_stmt, "cardPin")
        val _columnIndexOfPrivateComment: Int = getColumnIndexOrThrow(_stmt, "privateComment")
        val _columnIndexOfTypeString: Int = getColumnIndexOrThrow(_stmt, "type_string")
        // Names without a suffix hold the seller columns and names ending in _1 hold the buyer
        // columns. The Kotlin names drop the prefix, so the string argument is the only place the
        // role shows.
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "seller_username")
        val _columnIndexOfDidWithdraw: Int = getColumnIndexOrThrow(_stmt, "seller_didWithdraw")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "seller_requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "seller_rating")
        val _columnIndexOfUsername_1: Int = getColumnIndexOrThrow(_stmt, "buyer_username")
        val _columnIndexOfDidWithdraw_1: Int = getColumnIndexOrThrow(_stmt, "buyer_didWithdraw")
        val _columnIndexOfRequests_1: Int = getColumnIndexOrThrow(_stmt, "buyer_requests")
        val _columnIndexOfRating_1: Int = getColumnIndexOrThrow(_stmt, "buyer_rating")
        // Rows accumulate in this list. It stays empty if the first call to step finds no row.
        val _result: MutableList<PayCashDeal> = mutableListOf()
        // step moves to the next row and returns false once none remain, which ends the loop. Each
        // pass builds exactly one deal from the current row.
        while (_stmt.step()) {
          val _item: PayCashDeal
          val _tmpId: String
          // Non-null columns are read with no isNull test. This relies on the entity declaring
          // these columns non-null and on bind always writing a value for them.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDealId: Int
          // getLong(...).toInt() keeps only the low 32 bits. A stored value comes back unchanged
          // when it was written from an Int, as bind does. A larger value would be altered; for
          // example, 4294967297 would come back as 1.
          _tmpDealId = _stmt.getLong(_columnIndexOfDealId).toInt()
          val _tmpOrderId: Int
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpAmount: Double
          // getDouble returns the REAL written by bindDouble. No currency or scale is applied to
          // amount or insurance on the way out.
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpContract: String
          _tmpContract = _stmt.getText(_columnIndexOfContract)
          val _tmpCreationDate: String
          _tmpCreationDate = _stmt.getText(_columnIndexOfCreationDate)
          // Nullable columns are tested with isNull before reading, so SQL NULL becomes Kotlin
          // null. This mirrors the bindNull branch in the adapter; reading without the test would
          // lose the difference between absent and present.
          val _tmpCompletedDate: String?
          if (_stmt.isNull(_columnIndexOfCompletedDate)) {
            _tmpCompletedDate = null
          } else {
            _tmpCompletedDate = _stmt.getText(_columnIndexOfCompletedDate)
          }
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpTableNameString: String
          _tmpTableNameString = _stmt.getText(_columnIndexOfTableNameString)
          val _tmpHasPayment: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasPayment).toInt()
          // Any non-zero integer counts as true, which matches the 1 or 0 that the adapter and
          // setPaymentStatus write.
          _tmpHasPayment = _tmp != 0
          val _tmpIsCashRate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp_1 != 0
          val _tmpRate: String
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          val _tmpBankId: Int?
          if (_stmt.isNull(_columnIndexOfBankId)) {
            _tmpBankId = null
          } else {
            _tmpBankId = _stmt.getLong(_columnIndexOfBankId).toInt()
          }
          val _tmpCityId: Int?
          if (_stmt.isNull(_columnIndexOfCityId)) {
            _tmpCityId = null
          } else {
            _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          }
          val _tmpCountryId: Int?
          if (_stmt.isNull(_columnIndexOfCountryId)) {
            _tmpCountryId = null
          } else {
            _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          }
          val _tmpCardName: String?
          if (_stmt.isNull(_columnIndexOfCardName)) {
            _tmpCardName = null
          } else {
            _tmpCardName = _stmt.getText(_columnIndexOfCardName)
          }
          val _tmpCardDate: String?
          if (_stmt.isNull(_columnIndexOfCardDate)) {
            _tmpCardDate = null
          } else {
            _tmpCardDate = _stmt.getText(_columnIndexOfCardDate)
          }
          val _tmpCvv: String?
          if (_stmt.isNull(_columnIndexOfCvv)) {
            _tmpCvv = null
          } else {
            _tmpCvv = _stmt.getText(_columnIndexOfCvv)
          }
          val _tmpPaymentSystemId: Int?
          if (_stmt.isNull(_columnIndexOfPaymentSystemId)) {
            _tmpPaymentSystemId = null
          } else {
            _tmpPaymentSystemId = _stmt.getLong(_columnIndexOfPaymentSystemId).toInt()
          }
          val _tmpBlockchainId: Int?
          if (_stmt.isNull(_columnIndexOfBlockchainId)) {
            _tmpBlockchainId = null
          } else {
            _tmpBlockchainId = _stmt.getLong(_columnIndexOfBlockchainId).toInt()
          }
          val _tmpCardNumber: String?
          if (_stmt.isNull(_columnIndexOfCardNumber)) {
            _tmpCardNumber = null
          } else {
            _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          }
          val _tmpPaymentUrl: String?
          if (_stmt.isNull(_columnIndexOfPaymentUrl)) {
            _tmpPaymentUrl = null
          } else {
            _tmpPaymentUrl = _stmt.getText(_columnIndexOfPaymentUrl)
          }
          val _tmpEmoneyAccount: String?
          if (_stmt.isNull(_columnIndexOfEmoneyAccount)) {
            _tmpEmoneyAccount = null
          } else {
            _tmpEmoneyAccount = _stmt.getText(_columnIndexOfEmoneyAccount)
          }
          val _tmpWalletAddress: String?
          if (_stmt.isNull(_columnIndexOfWalletAddress)) {
            _tmpWalletAddress = null
          } else {
            _tmpWalletAddress = _stmt.getText(_columnIndexOfWalletAddress)
          }
          val _tmpCardEmail: String?
          if (_stmt.isNull(_columnIndexOfCardEmail)) {
            _tmpCardEmail = null
          } else {
            _tmpCardEmail = _stmt.getText(_columnIndexOfCardEmail)
          }
          val _tmpCardPassword: String?
          if (_stmt.isNull(_columnIndexOfCardPassword)) {
            _tmpCardPassword = null
          } else {
            _tmpCardPassword = _stmt.getText(_columnIndexOfCardPassword)
          }
          val _tmpCardEmailLink: String?
          if (_stmt.isNull(_columnIndexOfCardEmailLink)) {
            _tmpCardEmailLink = null
          } else {
            _tmpCardEmailLink = _stmt.getText(_columnIndexOfCardEmailLink)
          }
          val _tmpCardBankLink: String?
          if (_stmt.isNull(_columnIndexOfCardBankLink)) {
            _tmpCardBankLink = null
          } else {
            _tmpCardBankLink = _stmt.getText(_columnIndexOfCardBankLink)
          }
          val _tmpCardPin: String?
          if (_stmt.isNull(_columnIndexOfCardPin)) {
            _tmpCardPin = null
          } else {
            _tmpCardPin = _stmt.getText(_columnIndexOfCardPin)
          }
          val _tmpPrivateComment: String?
          if (_stmt.isNull(_columnIndexOfPrivateComment)) {
            _tmpPrivateComment = null
          } else {
            _tmpPrivateComment = _stmt.getText(_columnIndexOfPrivateComment)
          }
          val _tmpTypeString: String
          _tmpTypeString = _stmt.getText(_columnIndexOfTypeString)
          // The seller recipient is rebuilt from its four prefixed columns before the buyer's.
          // PayCashRecipient takes username, didWithdraw, requests and rating in that positional
          // order, the same order as the seller_ columns.
          val _tmpSeller: PayCashRecipient
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpDidWithdraw: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDidWithdraw).toInt()
          _tmpDidWithdraw = _tmp_2 != 0
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          _tmpSeller = PayCashRecipient(_tmpUsername,_tmpDidWithdraw,_tmpRequests,_tmpRating)
          val _tmpBuyer: PayCashRecipient
          val _tmpUsername_1: String
          _tmpUsername_1 = _stmt.getText(_columnIndexOfUsername_1)
          val _tmpDidWithdraw_1: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDidWithdraw_1).toInt()
          _tmpDidWithdraw_1 = _tmp_3 != 0
          val _tmpRequests_1: Int
          _tmpRequests_1 = _stmt.getLong(_columnIndexOfRequests_1).toInt()
          val _tmpRating_1: Double
          _tmpRating_1 = _stmt.getDouble(_columnIndexOfRating_1)
          _tmpBuyer = PayCashRecipient(_tmpUsername_1,_tmpDidWithdraw_1,_tmpRequests_1,_tmpRating_1)
          // The PayCashDeal constructor takes seller and buyer as its fifth and sixth arguments
          // and typeString last. That order differs from the column order, so when the constructor
          // changes, each argument must be matched by position. Kotlin only checks types here, and
          // several neighbouring arguments share String, Int? or Double, so a swap can compile
          // without complaint.
          _item = PayCashDeal(_tmpId,_tmpDealId,_tmpOrderId,_tmpStatusString,_tmpSeller,_tmpBuyer,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpContract,_tmpCreationDate,_tmpCompletedDate,_tmpDataTypeString,_tmpTableNameString,_tmpHasPayment,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpMemo,_tmpBankId,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardDate,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment,_tmpTypeString)
          _result.add(_item)
        }
        // The last expression of the lambda becomes the result of performBlocking, and so the
        // method's return value.
        _result
      } finally {
        // Closing here releases the statement on both the normal path and the exception path. The
        // connection itself is returned by performBlocking once the lambda ends.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same filter as the three-argument overload plus a substring match on order_id.
   * searchText is bound as an integer and concatenated between two '%' signs, so SQLite compares
   * the text form of order_id against that pattern. For example, searchText 12 gives the pattern
   * %12%, which matches order ids 12, 312 and 1205 but not 21.
   */
  public override fun getDealsByToken(
    symbol: String,
    type: String,
    contract: String,
    searchText: Int,
  ): List<PayCashDeal> {
    // The || operator turns the bound integer into text before concatenation, and LIKE reads
    // order_id as text as well, so the match is on decimal digits. A negative searchText keeps its
    // minus sign inside the pattern.
    val _sql: String =
        "SELECT * FROM PayCashDeal WHERE `symbol` = ? AND `type_string` = ? AND `contract` = ? AND order_id LIKE '%' || ? || '%'"
    // This overload repeats the full row-to-entity mapping rather than sharing it. A change to the
    // entity or table must be made in each copy of the loop, including this one.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 2
        _stmt.bindText(_argIndex, type)
        _argIndex = 3
        _stmt.bindText(_argIndex, contract)
        // The fourth placeholder is the search value. It is bound with bindLong after widening,
        // unlike the first three, which are text.
        _argIndex = 4
        _stmt.bindLong(_argIndex, searchText.toLong())
        // All 44 names are looked up even though the filter uses only four columns. SELECT *
        // returns every table column, and building the entity needs each of them.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDealId: Int = getColumnIndexOrThrow(_stmt, "deal_id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "status_string")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfContract: Int = getColumnIndexOrThrow(_stmt, "contract")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
        val _columnIndexOfCompletedDate: Int = getColumnIndexOrThrow(_stmt, "completedDate")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "data_type_string")
        val _columnIndexOfTableNameString: Int = getColumnIndexOrThrow(_stmt, "table_name_string")
        val _columnIndexOfHasPayment: Int = getColumnIndexOrThrow(_stmt, "has_payment")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankId: Int = getColumnIndexOrThrow(_stmt, "bankId")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardDate: Int = getColumnIndexOrThrow(_stmt, "cardDate")
        val _columnIndexOfCvv: Int = getColumnIndexOrThrow(_stmt, "cvv")
        val _columnIndexOfPaymentSystemId: Int = getColumnIndexOrThrow(_stmt, "paymentSystemId")
        val _columnIndexOfBlockchainId: Int = getColumnIndexOrThrow(_stmt, "blockchainId")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
        val _columnIndexOfPaymentUrl: Int = getColumnIndexOrThrow(_stmt, "paymentUrl")
        val _columnIndexOfEmoneyAccount: Int = getColumnIndexOrThrow(_stmt, "emoneyAccount")
        val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_stmt, "walletAddress")
        val _columnIndexOfCardEmail: Int = getColumnIndexOrThrow(_stmt, "cardEmail")
        val _columnIndexOfCardPassword: Int = getColumnIndexOrThrow(_stmt, "cardPassword")
        val _columnIndexOfCardEmailLink: Int = getColumnIndexOrThrow(_stmt, "cardEmailLink")
        val _columnIndexOfCardBankLink: Int = getColumnIndexOrThrow(_stmt, "cardBankLink")
        val _columnIndexOfCardPin: Int = getColumnIndexOrThrow(_stmt, "cardPin")
        val _columnIndexOfPrivateComment: Int = getColumnIndexOrThrow(_stmt, "privateComment")
        val _columnIndexOfTypeString: Int = getColumnIndexOrThrow(_stmt, "type_string")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "seller_username")
        val _columnIndexOfDidWithdraw: Int = getColumnIndexOrThrow(_stmt, "seller_didWithdraw")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "seller_requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "seller_rating")
        val _columnIndexOfUsername_1: Int = getColumnIndexOrThrow(_stmt, "buyer_username")
        val _columnIndexOfDidWithdraw_1: Int = getColumnIndexOrThrow(_stmt, "buyer_didWithdraw")
        val _columnIndexOfRequests_1: Int = getColumnIndexOrThrow(_stmt, "buyer_requests")
        val _columnIndexOfRating_1: Int = getColumnIndexOrThrow(_stmt, "buyer_rating")
        val _result: MutableList<PayCashDeal> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashDeal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDealId: Int
          _tmpDealId = _stmt.getLong(_columnIndexOfDealId).toInt()
          val _tmpOrderId: Int
          // order_id is read back as an integer even though the filter matched it as text. The
          // returned orderId is therefore the stored number, not the matched pattern.
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpContract: String
          _tmpContract = _stmt.getText(_columnIndexOfContract)
          val _tmpCreationDate: String
          _tmpCreationDate = _stmt.getText(_columnIndexOfCreationDate)
          val _tmpCompletedDate: String?
          if (_stmt.isNull(_columnIndexOfCompletedDate)) {
            _tmpCompletedDate = null
          } else {
            _tmpCompletedDate = _stmt.getText(_columnIndexOfCompletedDate)
          }
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpTableNameString: String
          _tmpTableNameString = _stmt.getText(_columnIndexOfTableNameString)
          val _tmpHasPayment: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasPayment).toInt()
          _tmpHasPayment = _tmp != 0
          val _tmpIsCashRate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp_1 != 0
          val _tmpRate: String
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          // Nullable id columns use the same isNull guard as the nullable text columns. The
          // non-null branch narrows the Long to Int in the same way as deal_id.
          val _tmpBankId: Int?
          if (_stmt.isNull(_columnIndexOfBankId)) {
            _tmpBankId = null
          } else {
            _tmpBankId = _stmt.getLong(_columnIndexOfBankId).toInt()
          }
          val _tmpCityId: Int?
          if (_stmt.isNull(_columnIndexOfCityId)) {
            _tmpCityId = null
          } else {
            _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          }
          val _tmpCountryId: Int?
          if (_stmt.isNull(_columnIndexOfCountryId)) {
            _tmpCountryId = null
          } else {
            _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          }
          val _tmpCardName: String?
          if (_stmt.isNull(_columnIndexOfCardName)) {
            _tmpCardName = null
          } else {
            _tmpCardName = _stmt.getText(_columnIndexOfCardName)
          }
          val _tmpCardDate: String?
          if (_stmt.isNull(_columnIndexOfCardDate)) {
            _tmpCardDate = null
          } else {
            _tmpCardDate = _stmt.getText(_columnIndexOfCardDate)
          }
          val _tmpCvv: String?
          if (_stmt.isNull(_columnIndexOfCvv)) {
            _tmpCvv = null
          } else {
            _tmpCvv = _stmt.getText(_columnIndexOfCvv)
          }
          val _tmpPaymentSystemId: Int?
          if (_stmt.isNull(_columnIndexOfPaymentSystemId)) {
            _tmpPaymentSystemId = null
          } else {
            _tmpPaymentSystemId = _stmt.getLong(_columnIndexOfPaymentSystemId).toInt()
          }
          val _tmpBlockchainId: Int?
          if (_stmt.isNull(_columnIndexOfBlockchainId)) {
            _tmpBlockchainId = null
          } else {
            _tmpBlockchainId = _stmt.getLong(_columnIndexOfBlockchainId).toInt()
          }
          val _tmpCardNumber: String?
          if (_stmt.isNull(_columnIndexOfCardNumber)) {
            _tmpCardNumber = null
          } else {
            _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          }
          val _tmpPaymentUrl: String?
          if (_stmt.isNull(_columnIndexOfPaymentUrl)) {
            _tmpPaymentUrl = null
          } else {
            _tmpPaymentUrl = _stmt.getText(_columnIndexOfPaymentUrl)
          }
          val _tmpEmoneyAccount: String?
          if (_stmt.isNull(_columnIndexOfEmoneyAccount)) {
            _tmpEmoneyAccount = null
          } else {
            _tmpEmoneyAccount = _stmt.getText(_columnIndexOfEmoneyAccount)
          }
          val _tmpWalletAddress: String?
          if (_stmt.isNull(_columnIndexOfWalletAddress)) {
            _tmpWalletAddress = null
          } else {
            _tmpWalletAddress = _stmt.getText(_columnIndexOfWalletAddress)
          }
          val _tmpCardEmail: String?
          if (_stmt.isNull(_columnIndexOfCardEmail)) {
            _tmpCardEmail = null
          } else {
            _tmpCardEmail = _stmt.getText(_columnIndexOfCardEmail)
          }
          val _tmpCardPassword: String?
          if (_stmt.isNull(_columnIndexOfCardPassword)) {
            _tmpCardPassword = null
          } else {
            _tmpCardPassword = _stmt.getText(_columnIndexOfCardPassword)
          }
          val _tmpCardEmailLink: String?
          if (_stmt.isNull(_columnIndexOfCardEmailLink)) {
            _tmpCardEmailLink = null
          } else {
            _tmpCardEmailLink = _stmt.getText(_columnIndexOfCardEmailLink)
          }
          val _tmpCardBankLink: String?
          if (_stmt.isNull(_columnIndexOfCardBankLink)) {
            _tmpCardBankLink = null
          } else {
            _tmpCardBankLink = _stmt.getText(_columnIndexOfCardBankLink)
          }
          val _tmpCardPin: String?
          if (_stmt.isNull(_columnIndexOfCardPin)) {
            _tmpCardPin = null
          } else {
            _tmpCardPin = _stmt.getText(_columnIndexOfCardPin)
          }
          val _tmpPrivateComment: String?
          if (_stmt.isNull(_columnIndexOfPrivateComment)) {
            _tmpPrivateComment = null
          } else {
            _tmpPrivateComment = _stmt.getText(_columnIndexOfPrivateComment)
          }
          val _tmpTypeString: String
          _tmpTypeString = _stmt.getText(_columnIndexOfTypeString)
          val _tmpSeller: PayCashRecipient
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpDidWithdraw: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDidWithdraw).toInt()
          _tmpDidWithdraw = _tmp_2 != 0
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          _tmpSeller = PayCashRecipient(_tmpUsername,_tmpDidWithdraw,_tmpRequests,_tmpRating)
          val _tmpBuyer: PayCashRecipient
          val _tmpUsername_1: String
          _tmpUsername_1 = _stmt.getText(_columnIndexOfUsername_1)
          val _tmpDidWithdraw_1: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDidWithdraw_1).toInt()
          _tmpDidWithdraw_1 = _tmp_3 != 0
          val _tmpRequests_1: Int
          _tmpRequests_1 = _stmt.getLong(_columnIndexOfRequests_1).toInt()
          val _tmpRating_1: Double
          _tmpRating_1 = _stmt.getDouble(_columnIndexOfRating_1)
          _tmpBuyer = PayCashRecipient(_tmpUsername_1,_tmpDidWithdraw_1,_tmpRequests_1,_tmpRating_1)
          _item = PayCashDeal(_tmpId,_tmpDealId,_tmpOrderId,_tmpStatusString,_tmpSeller,_tmpBuyer,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpContract,_tmpCreationDate,_tmpCompletedDate,_tmpDataTypeString,_tmpTableNameString,_tmpHasPayment,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpMemo,_tmpBankId,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardDate,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment,_tmpTypeString)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every deal under one contract, whatever its symbol or type, in no set order. Unlike
   * the getDealsByToken overloads, it filters on a single column, so it returns a superset of what
   * either overload gives for the same contract.
   */
  public override fun getAllDeals(contract: String): List<PayCashDeal> {
    val _sql: String = "SELECT * FROM PayCashDeal WHERE `contract` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, contract)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDealId: Int = getColumnIndexOrThrow(_stmt, "deal_id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "status_string")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfContract: Int = getColumnIndexOrThrow(_stmt, "contract")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
        val _columnIndexOfCompletedDate: Int = getColumnIndexOrThrow(_stmt, "completedDate")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "data_type_string")
        val _columnIndexOfTableNameString: Int = getColumnIndexOrThrow(_stmt, "table_name_string")
        val _columnIndexOfHasPayment: Int = getColumnIndexOrThrow(_stmt, "has_payment")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankId: Int = getColumnIndexOrThrow(_stmt, "bankId")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardDate: Int = getColumnIndexOrThrow(_stmt, "cardDate")
        val _columnIndexOfCvv: Int = getColumnIndexOrThrow(_stmt, "cvv")
        val _columnIndexOfPaymentSystemId: Int = getColumnIndexOrThrow(_stmt, "paymentSystemId")
        val _columnIndexOfBlockchainId: Int = getColumnIndexOrThrow(_stmt, "blockchainId")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
        val _columnIndexOfPaymentUrl: Int = getColumnIndexOrThrow(_stmt, "paymentUrl")
        val _columnIndexOfEmoneyAccount: Int = getColumnIndexOrThrow(_stmt, "emoneyAccount")
        val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_stmt, "walletAddress")
        val _columnIndexOfCardEmail: Int = getColumnIndexOrThrow(_stmt, "cardEmail")
        val _columnIndexOfCardPassword: Int = getColumnIndexOrThrow(_stmt, "cardPassword")
        val _columnIndexOfCardEmailLink: Int = getColumnIndexOrThrow(_stmt, "cardEmailLink")
        val _columnIndexOfCardBankLink: Int = getColumnIndexOrThrow(_stmt, "cardBankLink")
        val _columnIndexOfCardPin: Int = getColumnIndexOrThrow(_stmt, "cardPin")
        val _columnIndexOfPrivateComment: Int = getColumnIndexOrThrow(_stmt, "privateComment")
        val _columnIndexOfTypeString: Int = getColumnIndexOrThrow(_stmt, "type_string")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "seller_username")
        val _columnIndexOfDidWithdraw: Int = getColumnIndexOrThrow(_stmt, "seller_didWithdraw")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "seller_requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "seller_rating")
        val _columnIndexOfUsername_1: Int = getColumnIndexOrThrow(_stmt, "buyer_username")
        val _columnIndexOfDidWithdraw_1: Int = getColumnIndexOrThrow(_stmt, "buyer_didWithdraw")
        val _columnIndexOfRequests_1: Int = getColumnIndexOrThrow(_stmt, "buyer_requests")
        val _columnIndexOfRating_1: Int = getColumnIndexOrThrow(_stmt, "buyer_rating")
        val _result: MutableList<PayCashDeal> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashDeal
          val _tmpId: String
          // id is the text column that setNewStatus, setPaymentStatus and the two withdrawal
          // updates match on. It is read back as stored.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDealId: Int
          // deal_id is the integer column that delete matches on. The two identifiers are separate
          // columns, and nothing in this class derives one from the other.
          _tmpDealId = _stmt.getLong(_columnIndexOfDealId).toInt()
          val _tmpOrderId: Int
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpContract: String
          // contract is read back from the row even though, in this method, it equals the filter
          // argument for every returned row.
          _tmpContract = _stmt.getText(_columnIndexOfContract)
          val _tmpCreationDate: String
          // Dates are kept as plain text in both directions. No parsing or time-zone handling
          // happens in this class.
          _tmpCreationDate = _stmt.getText(_columnIndexOfCreationDate)
          val _tmpCompletedDate: String?
          if (_stmt.isNull(_columnIndexOfCompletedDate)) {
            _tmpCompletedDate = null
          } else {
            _tmpCompletedDate = _stmt.getText(_columnIndexOfCompletedDate)
          }
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpTableNameString: String
          _tmpTableNameString = _stmt.getText(_columnIndexOfTableNameString)
          val _tmpHasPayment: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasPayment).toInt()
          _tmpHasPayment = _tmp != 0
          val _tmpIsCashRate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp_1 != 0
          val _tmpRate: String
          // rate is read back as the exact string that bind wrote.
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          val _tmpBankId: Int?
          if (_stmt.isNull(_columnIndexOfBankId)) {
            _tmpBankId = null
          } else {
            _tmpBankId = _stmt.getLong(_columnIndexOfBankId).toInt()
          }
          val _tmpCityId: Int?
          if (_stmt.isNull(_columnIndexOfCityId)) {
            _tmpCityId = null
          } else {
            _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          }
          val _tmpCountryId: Int?
          if (_stmt.isNull(_columnIndexOfCountryId)) {
            _tmpCountryId = null
          } else {
            _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          }
          val _tmpCardName: String?
          if (_stmt.isNull(_columnIndexOfCardName)) {
            _tmpCardName = null
          } else {
            _tmpCardName = _stmt.getText(_columnIndexOfCardName)
          }
          val _tmpCardDate: String?
          if (_stmt.isNull(_columnIndexOfCardDate)) {
            _tmpCardDate = null
          } else {
            _tmpCardDate = _stmt.getText(_columnIndexOfCardDate)
          }
          val _tmpCvv: String?
          if (_stmt.isNull(_columnIndexOfCvv)) {
            _tmpCvv = null
          } else {
            _tmpCvv = _stmt.getText(_columnIndexOfCvv)
          }
          val _tmpPaymentSystemId: Int?
          if (_stmt.isNull(_columnIndexOfPaymentSystemId)) {
            _tmpPaymentSystemId = null
          } else {
            _tmpPaymentSystemId = _stmt.getLong(_columnIndexOfPaymentSystemId).toInt()
          }
          val _tmpBlockchainId: Int?
          if (_stmt.isNull(_columnIndexOfBlockchainId)) {
            _tmpBlockchainId = null
          } else {
            _tmpBlockchainId = _stmt.getLong(_columnIndexOfBlockchainId).toInt()
          }
          val _tmpCardNumber: String?
          if (_stmt.isNull(_columnIndexOfCardNumber)) {
            _tmpCardNumber = null
          } else {
            _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          }
          val _tmpPaymentUrl: String?
          if (_stmt.isNull(_columnIndexOfPaymentUrl)) {
            _tmpPaymentUrl = null
          } else {
            _tmpPaymentUrl = _stmt.getText(_columnIndexOfPaymentUrl)
          }
          val _tmpEmoneyAccount: String?
          if (_stmt.isNull(_columnIndexOfEmoneyAccount)) {
            _tmpEmoneyAccount = null
          } else {
            _tmpEmoneyAccount = _stmt.getText(_columnIndexOfEmoneyAccount)
          }
          val _tmpWalletAddress: String?
          if (_stmt.isNull(_columnIndexOfWalletAddress)) {
            _tmpWalletAddress = null
          } else {
            _tmpWalletAddress = _stmt.getText(_columnIndexOfWalletAddress)
          }
          val _tmpCardEmail: String?
          if (_stmt.isNull(_columnIndexOfCardEmail)) {
            _tmpCardEmail = null
          } else {
            _tmpCardEmail = _stmt.getText(_columnIndexOfCardEmail)
          }
          val _tmpCardPassword: String?
          if (_stmt.isNull(_columnIndexOfCardPassword)) {
            _tmpCardPassword = null
          } else {
            _tmpCardPassword = _stmt.getText(_columnIndexOfCardPassword)
          }
          val _tmpCardEmailLink: String?
          if (_stmt.isNull(_columnIndexOfCardEmailLink)) {
            _tmpCardEmailLink = null
          } else {
            _tmpCardEmailLink = _stmt.getText(_columnIndexOfCardEmailLink)
          }
          val _tmpCardBankLink: String?
          if (_stmt.isNull(_columnIndexOfCardBankLink)) {
            _tmpCardBankLink = null
          } else {
            _tmpCardBankLink = _stmt.getText(_columnIndexOfCardBankLink)
          }
          val _tmpCardPin: String?
          if (_stmt.isNull(_columnIndexOfCardPin)) {
            _tmpCardPin = null
          } else {
            _tmpCardPin = _stmt.getText(_columnIndexOfCardPin)
          }
          val _tmpPrivateComment: String?
          if (_stmt.isNull(_columnIndexOfPrivateComment)) {
            _tmpPrivateComment = null
          } else {
            _tmpPrivateComment = _stmt.getText(_columnIndexOfPrivateComment)
          }
          val _tmpTypeString: String
          _tmpTypeString = _stmt.getText(_columnIndexOfTypeString)
          val _tmpSeller: PayCashRecipient
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpDidWithdraw: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDidWithdraw).toInt()
          _tmpDidWithdraw = _tmp_2 != 0
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          _tmpSeller = PayCashRecipient(_tmpUsername,_tmpDidWithdraw,_tmpRequests,_tmpRating)
          val _tmpBuyer: PayCashRecipient
          val _tmpUsername_1: String
          _tmpUsername_1 = _stmt.getText(_columnIndexOfUsername_1)
          val _tmpDidWithdraw_1: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDidWithdraw_1).toInt()
          _tmpDidWithdraw_1 = _tmp_3 != 0
          val _tmpRequests_1: Int
          _tmpRequests_1 = _stmt.getLong(_columnIndexOfRequests_1).toInt()
          val _tmpRating_1: Double
          _tmpRating_1 = _stmt.getDouble(_columnIndexOfRating_1)
          _tmpBuyer = PayCashRecipient(_tmpUsername_1,_tmpDidWithdraw_1,_tmpRequests_1,_tmpRating_1)
          _item = PayCashDeal(_tmpId,_tmpDealId,_tmpOrderId,_tmpStatusString,_tmpSeller,_tmpBuyer,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpContract,_tmpCreationDate,_tmpCompletedDate,_tmpDataTypeString,_tmpTableNameString,_tmpHasPayment,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpMemo,_tmpBankId,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardDate,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment,_tmpTypeString)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects deals where the side named by type_string has withdrawn. A BUY deal counts once its
   * buyer_didWithdraw is 1, and a SELL deal once its seller_didWithdraw is 1. For example, a SELL
   * deal with buyer_didWithdraw 1 and seller_didWithdraw 0 is left out. Rows with any other
   * type_string do not match. There are no arguments, so the result spans all symbols and
   * contracts.
   */
  public override fun getWithdrawalDeals(): List<PayCashDeal> {
    // The literals 'BUY' and 'SELL' must equal the text stored in type_string, and the flags must
    // hold 1. That value is what bind writes for true and what onWithdrawalSell and
    // onWithdrawalBuy set.
    val _sql: String =
        "SELECT * FROM PayCashDeal WHERE (`type_string` = 'BUY' AND buyer_didWithdraw = 1) OR (`type_string` = 'SELL' AND seller_didWithdraw = 1)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The query has no placeholders, so nothing is bound before the column lookups.
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDealId: Int = getColumnIndexOrThrow(_stmt, "deal_id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "status_string")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfContract: Int = getColumnIndexOrThrow(_stmt, "contract")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
        val _columnIndexOfCompletedDate: Int = getColumnIndexOrThrow(_stmt, "completedDate")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "data_type_string")
        val _columnIndexOfTableNameString: Int = getColumnIndexOrThrow(_stmt, "table_name_string")
        val _columnIndexOfHasPayment: Int = getColumnIndexOrThrow(_stmt, "has_payment")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankId: Int = getColumnIndexOrThrow(_stmt, "bankId")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardDate: Int = getColumnIndexOrThrow(_stmt, "cardDate")
        val _columnIndexOfCvv: Int = getColumnIndexOrThrow(_stmt, "cvv")
        val _columnIndexOfPaymentSystemId: Int = getColumnIndexOrThrow(_stmt, "paymentSystemId")
        val _columnIndexOfBlockchainId: Int = getColumnIndexOrThrow(_stmt, "blockchainId")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
        val _columnIndexOfPaymentUrl: Int = getColumnIndexOrThrow(_stmt, "paymentUrl")
        val _columnIndexOfEmoneyAccount: Int = getColumnIndexOrThrow(_stmt, "emoneyAccount")
        val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_stmt, "walletAddress")
        val _columnIndexOfCardEmail: Int = getColumnIndexOrThrow(_stmt, "cardEmail")
        val _columnIndexOfCardPassword: Int = getColumnIndexOrThrow(_stmt, "cardPassword")
        val _columnIndexOfCardEmailLink: Int = getColumnIndexOrThrow(_stmt, "cardEmailLink")
        val _columnIndexOfCardBankLink: Int = getColumnIndexOrThrow(_stmt, "cardBankLink")
        val _columnIndexOfCardPin: Int = getColumnIndexOrThrow(_stmt, "cardPin")
        val _columnIndexOfPrivateComment: Int = getColumnIndexOrThrow(_stmt, "privateComment")
        val _columnIndexOfTypeString: Int = getColumnIndexOrThrow(_stmt, "type_string")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "seller_username")
        val _columnIndexOfDidWithdraw: Int = getColumnIndexOrThrow(_stmt, "seller_didWithdraw")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "seller_requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "seller_rating")
        val _columnIndexOfUsername_1: Int = getColumnIndexOrThrow(_stmt, "buyer_username")
        val _columnIndexOfDidWithdraw_1: Int = getColumnIndexOrThrow(_stmt, "buyer_didWithdraw")
        val _columnIndexOfRequests_1: Int = getColumnIndexOrThrow(_stmt, "buyer_requests")
        val _columnIndexOfRating_1: Int = getColumnIndexOrThrow(_stmt, "buyer_rating")
        val _result: MutableList<PayCashDeal> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashDeal
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDealId: Int
          _tmpDealId = _stmt.getLong(_columnIndexOfDealId).toInt()
          val _tmpOrderId: Int
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpContract: String
          _tmpContract = _stmt.getText(_columnIndexOfContract)
          val _tmpCreationDate: String
          _tmpCreationDate = _stmt.getText(_columnIndexOfCreationDate)
          val _tmpCompletedDate: String?
          if (_stmt.isNull(_columnIndexOfCompletedDate)) {
            _tmpCompletedDate = null
          } else {
            _tmpCompletedDate = _stmt.getText(_columnIndexOfCompletedDate)
          }
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpTableNameString: String
          _tmpTableNameString = _stmt.getText(_columnIndexOfTableNameString)
          val _tmpHasPayment: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasPayment).toInt()
          _tmpHasPayment = _tmp != 0
          val _tmpIsCashRate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp_1 != 0
          val _tmpRate: String
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          val _tmpBankId: Int?
          if (_stmt.isNull(_columnIndexOfBankId)) {
            _tmpBankId = null
          } else {
            _tmpBankId = _stmt.getLong(_columnIndexOfBankId).toInt()
          }
          val _tmpCityId: Int?
          if (_stmt.isNull(_columnIndexOfCityId)) {
            _tmpCityId = null
          } else {
            _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          }
          val _tmpCountryId: Int?
          if (_stmt.isNull(_columnIndexOfCountryId)) {
            _tmpCountryId = null
          } else {
            _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          }
          val _tmpCardName: String?
          if (_stmt.isNull(_columnIndexOfCardName)) {
            _tmpCardName = null
          } else {
            _tmpCardName = _stmt.getText(_columnIndexOfCardName)
          }
          val _tmpCardDate: String?
          if (_stmt.isNull(_columnIndexOfCardDate)) {
            _tmpCardDate = null
          } else {
            _tmpCardDate = _stmt.getText(_columnIndexOfCardDate)
          }
          val _tmpCvv: String?
          if (_stmt.isNull(_columnIndexOfCvv)) {
            _tmpCvv = null
          } else {
            _tmpCvv = _stmt.getText(_columnIndexOfCvv)
          }
          val _tmpPaymentSystemId: Int?
          if (_stmt.isNull(_columnIndexOfPaymentSystemId)) {
            _tmpPaymentSystemId = null
          } else {
            _tmpPaymentSystemId = _stmt.getLong(_columnIndexOfPaymentSystemId).toInt()
          }
          val _tmpBlockchainId: Int?
          if (_stmt.isNull(_columnIndexOfBlockchainId)) {
            _tmpBlockchainId = null
          } else {
            _tmpBlockchainId = _stmt.getLong(_columnIndexOfBlockchainId).toInt()
          }
          val _tmpCardNumber: String?
          if (_stmt.isNull(_columnIndexOfCardNumber)) {
            _tmpCardNumber = null
          } else {
            _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          }
          val _tmpPaymentUrl: String?
          if (_stmt.isNull(_columnIndexOfPaymentUrl)) {
            _tmpPaymentUrl = null
          } else {
            _tmpPaymentUrl = _stmt.getText(_columnIndexOfPaymentUrl)
          }
          val _tmpEmoneyAccount: String?
          if (_stmt.isNull(_columnIndexOfEmoneyAccount)) {
            _tmpEmoneyAccount = null
          } else {
            _tmpEmoneyAccount = _stmt.getText(_columnIndexOfEmoneyAccount)
          }
          val _tmpWalletAddress: String?
          if (_stmt.isNull(_columnIndexOfWalletAddress)) {
            _tmpWalletAddress = null
          } else {
            _tmpWalletAddress = _stmt.getText(_columnIndexOfWalletAddress)
          }
          val _tmpCardEmail: String?
          if (_stmt.isNull(_columnIndexOfCardEmail)) {
            _tmpCardEmail = null
          } else {
            _tmpCardEmail = _stmt.getText(_columnIndexOfCardEmail)
          }
          val _tmpCardPassword: String?
          if (_stmt.isNull(_columnIndexOfCardPassword)) {
            _tmpCardPassword = null
          } else {
            _tmpCardPassword = _stmt.getText(_columnIndexOfCardPassword)
          }
          val _tmpCardEmailLink: String?
          if (_stmt.isNull(_columnIndexOfCardEmailLink)) {
            _tmpCardEmailLink = null
          } else {
            _tmpCardEmailLink = _stmt.getText(_columnIndexOfCardEmailLink)
          }
          val _tmpCardBankLink: String?
          if (_stmt.isNull(_columnIndexOfCardBankLink)) {
            _tmpCardBankLink = null
          } else {
            _tmpCardBankLink = _stmt.getText(_columnIndexOfCardBankLink)
          }
          val _tmpCardPin: String?
          if (_stmt.isNull(_columnIndexOfCardPin)) {
            _tmpCardPin = null
          } else {
            _tmpCardPin = _stmt.getText(_columnIndexOfCardPin)
          }
          val _tmpPrivateComment: String?
          if (_stmt.isNull(_columnIndexOfPrivateComment)) {
            _tmpPrivateComment = null
          } else {
            _tmpPrivateComment = _stmt.getText(_columnIndexOfPrivateComment)
          }
          val _tmpTypeString: String
          // type_string is read back so a caller can see which side of each returned deal
          // satisfied the filter.
          _tmpTypeString = _stmt.getText(_columnIndexOfTypeString)
          val _tmpSeller: PayCashRecipient
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpDidWithdraw: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDidWithdraw).toInt()
          // For a SELL row returned by this query, this flag reads true, because the WHERE clause
          // required seller_didWithdraw to be 1.
          _tmpDidWithdraw = _tmp_2 != 0
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          _tmpSeller = PayCashRecipient(_tmpUsername,_tmpDidWithdraw,_tmpRequests,_tmpRating)
          val _tmpBuyer: PayCashRecipient
          val _tmpUsername_1: String
          _tmpUsername_1 = _stmt.getText(_columnIndexOfUsername_1)
          val _tmpDidWithdraw_1: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDidWithdraw_1).toInt()
          // For a BUY row returned here, this buyer flag reads true for the same reason.
          _tmpDidWithdraw_1 = _tmp_3 != 0
          val _tmpRequests_1: Int
          _tmpRequests_1 = _stmt.getLong(_columnIndexOfRequests_1).toInt()
          val _tmpRating_1: Double
          _tmpRating_1 = _stmt.getDouble(_columnIndexOfRating_1)
          _tmpBuyer = PayCashRecipient(_tmpUsername_1,_tmpDidWithdraw_1,_tmpRequests_1,_tmpRating_1)
          _item = PayCashDeal(_tmpId,_tmpDealId,_tmpOrderId,_tmpStatusString,_tmpSeller,_tmpBuyer,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpContract,_tmpCreationDate,_tmpCompletedDate,_tmpDataTypeString,_tmpTableNameString,_tmpHasPayment,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpMemo,_tmpBankId,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardDate,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment,_tmpTypeString)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites status_string on rows that match id, symbol and contract together. A call that
   * matches nothing changes nothing and raises no error. The method returns no row count, so
   * callers cannot tell a match from a miss.
   */
  public override fun setNewStatus(
    id: String,
    statusString: String,
    symbol: String,
    contract: String,
  ): Unit {
    val _sql: String =
        "UPDATE PayCashDeal SET status_string = ? WHERE id = ? AND `symbol` = ? AND `contract` = ?"
    // Runs in a writable transaction, so the update is committed as one unit.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // statusString binds first because its ? in the SET clause comes before the WHERE
        // placeholders, even though it is the method's second parameter. Binding in parameter
        // order instead would write the id into status_string.
        _stmt.bindText(_argIndex, statusString)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _argIndex = 3
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 4
        _stmt.bindText(_argIndex, contract)
        // A single step executes the UPDATE; there are no result rows to iterate.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets has_payment to 1 or 0 on rows matching id, symbol and contract. It uses the same encoding
   * as insert, so a later read turns the value back into the Boolean passed here. As with
   * setNewStatus, a miss is silent.
   */
  public override fun setPaymentStatus(
    id: String,
    payment: Boolean,
    symbol: String,
    contract: String,
  ): Unit {
    val _sql: String =
        "UPDATE PayCashDeal SET has_payment = ? WHERE id = ? AND `symbol` = ? AND `contract` = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The flag value goes to the first placeholder, because it belongs to the SET clause,
        // ahead of the three WHERE arguments.
        val _tmp: Int = if (payment) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _argIndex = 3
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 4
        _stmt.bindText(_argIndex, contract)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks the seller side as withdrawn by setting seller_didWithdraw to 1 on rows with this id and
   * symbol. contract is not part of the WHERE clause, so rows sharing id and symbol under
   * different contracts are all updated. Once the flag is set, a SELL deal appears in
   * getWithdrawalDeals. No method here sets it back to 0, except insert, which writes whatever
   * value the entity holds.
   */
  public override fun onWithdrawalSell(id: String, symbol: String): Unit {
    val _sql: String = "UPDATE PayCashDeal SET seller_didWithdraw = 1 WHERE id = ? AND `symbol` = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        _stmt.bindText(_argIndex, symbol)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Buyer counterpart of onWithdrawalSell. It sets buyer_didWithdraw to 1 on rows with this id and
   * symbol under any contract, which makes a BUY deal visible to getWithdrawalDeals.
   */
  public override fun onWithdrawalBuy(id: String, symbol: String): Unit {
    val _sql: String = "UPDATE PayCashDeal SET buyer_didWithdraw = 1 WHERE id = ? AND `symbol` = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        _stmt.bindText(_argIndex, symbol)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by the integer deal_id column, not by the id text column the update methods use, so
   * the Int passed here is the deal number. Every row sharing that deal_id is removed within one
   * transaction, and a value that matches nothing deletes nothing.
   */
  public override fun delete(id: Int): Unit {
    val _sql: String = "DELETE FROM PayCashDeal WHERE deal_id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Widened to Long for bindLong, as with the other Int arguments.
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list because every column maps directly to text,
   * integer or real values. Booleans and the two recipients are handled inline in the adapter and
   * the read loops rather than through a type converter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
