/*
 * Stores PayCashOrder records in the PayCashOrder SQLite table through Room and reads them back
 * using filters on owner, type, symbol, status and order id. Writes share one insert adapter,
 * built in init. It binds the 37 entity fields to positional parameters in the order of its column
 * list, turning the Boolean into 0 or 1, the bank id list into a string through the converter, and
 * nullable fields into SQL NULL. Each read prepares its SQL on a read-only connection, binds its
 * arguments and looks up every column index by name. It then steps through the rows and rebuilds
 * each order with a 37-argument constructor call in the same field order, closing the statement in
 * a finally block. Deletion removes rows by orderId alone, whatever their symbol.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.remote.model.paycash.PayCashOrder

/**
 * Implements OrderDao on top of the RoomDatabase passed to the constructor. The database
 * reference, the converter and the insert adapter are assigned once during construction and never
 * reassigned. Each public method borrows a connection through performBlocking only for the length
 * of its call, so no statement is held open between calls.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class OrderDao_Impl(
  __db: RoomDatabase,
) : OrderDao {
  /**
   * Every method of the class passes this to performBlocking, which supplies the connection its
   * block runs on. It is assigned in init from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Created here rather than supplied by the database, which is why getRequiredConverters returns
   * an empty list. bind uses listToJson to write bankIds, and each read calls jsonToList on the
   * stored text. A change to either converter method must therefore keep the two in step, or rows
   * written before the change will no longer read back.
   */
  private val __payCashBankIdsConverter: PayCashBankIdsConverter = PayCashBankIdsConverter()

  /**
   * Built once in init and shared by insert and insertAll. It prepares the statement text from
   * createQuery and calls bind for each entity before executing it.
   */
  private val __insertAdapterOfPayCashOrder: EntityInsertAdapter<PayCashOrder>

  /**
   * Property initializers and init blocks run in source order, so the converter declared above
   * already exists when this block runs. In any case, bind only reads the converter later, at
   * insert time.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPayCashOrder = object : EntityInsertAdapter<PayCashOrder>() {
      // INSERT OR REPLACE makes SQLite delete any existing row that clashes on a unique or primary
      // key and write the new one, so inserting an order a second time overwrites every column
      // instead of failing. The 37 column names and the 37 question marks are positional: the n-th
      // name receives parameter n from bind. Adding, removing or reordering a column therefore
      // means changing this list, bind, and the column lookups and constructor call in every read,
      // all together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PayCashOrder` (`orderId`,`uuid`,`owner`,`volume`,`amount`,`insurance`,`symbol`,`min`,`max`,`statusString`,`dataTypeString`,`isCashRate`,`rate`,`currencyId`,`createdAt`,`orderTypeString`,`requests`,`rating`,`memo`,`bankIds`,`cityId`,`countryId`,`cardName`,`cardExpiry`,`cvv`,`paymentSystemId`,`blockchainId`,`cardNumber`,`paymentUrl`,`emoneyAccount`,`walletAddress`,`cardEmail`,`cardPassword`,`cardEmailLink`,`cardBankLink`,`cardPin`,`privateComment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills parameters 1 to 37 in the order of the column list. Non-null Kotlin properties are
      // bound directly with the binder for their type. Each nullable one is checked first and
      // bound as NULL when absent; the reads detect that with isNull and turn it back into null.
      protected override fun bind(statement: SQLiteStatement, entity: PayCashOrder) {
        // SQLiteStatement binds integers only as Long, so the Int is widened with no loss. The
        // reads narrow it back with toInt.
        statement.bindLong(1, entity.orderId.toLong())
        statement.bindText(2, entity.uuid)
        statement.bindText(3, entity.owner)
        // volume is a String property and is stored as text, unlike amount beside it, so it takes
        // no part in the numeric comparisons the queries make.
        statement.bindText(4, entity.volume)
        // amount, insurance, min and max are stored as REAL. The queries compare amount
        // numerically, as in amount > 0.0 and amount >= min, so these must stay numeric bindings
        // for those filters to keep working.
        statement.bindDouble(5, entity.amount)
        statement.bindDouble(6, entity.insurance)
        statement.bindText(7, entity.symbol)
        statement.bindDouble(8, entity.min)
        statement.bindDouble(9, entity.max)
        // statusString is stored as given. getNotUserOrders later matches it exactly against the
        // word available, so the case and spacing of the stored value decide whether an order is
        // listed there.
        statement.bindText(10, entity.statusString)
        statement.bindText(11, entity.dataTypeString)
        // The Boolean is stored as an integer, true as 1 and false as 0. The reads map any nonzero
        // value back to true, so true is written as 1 and read back as true, and a row holding 2
        // would also read as true.
        val _tmp: Int = if (entity.isCashRate) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        statement.bindText(13, entity.rate)
        // currencyId, and requests below it, are Int properties widened to Long in the same way as
        // orderId.
        statement.bindLong(14, entity.currencyId.toLong())
        statement.bindText(15, entity.createdAt)
        // orderTypeString is stored as text and matched by exact equality against the typeString
        // argument of the filtered reads.
        statement.bindText(16, entity.orderTypeString)
        statement.bindLong(17, entity.requests.toLong())
        statement.bindDouble(18, entity.rating)
        // Copying the property into a local lets the else branch pass a String the compiler knows
        // is non-null, without reading the property a second time. memo is parameter 19, the first
        // nullable column in the list.
        val _tmpMemo: String? = entity.memo
        if (_tmpMemo == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpMemo)
        }
        // bankIds is a non-null list, so it is never bound as NULL; it always becomes the string
        // that listToJson returns. Even an empty list is stored as whatever text listToJson
        // produces for it, and the reads pass that text straight to jsonToList.
        statement.bindText(20, __payCashBankIdsConverter.listToJson(entity.bankIds))
        // Nullable Int columns are bound as integers or NULL: cityId as parameter 21 and countryId
        // as 22.
        val _tmpCityId: Int? = entity.cityId
        if (_tmpCityId == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpCityId.toLong())
        }
        val _tmpCountryId: Int? = entity.countryId
        if (_tmpCountryId == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpCountryId.toLong())
        }
        // cardName and cardExpiry, parameters 23 and 24, follow the nullable text pattern: NULL
        // when absent, otherwise the value is bound unchanged as text.
        val _tmpCardName: String? = entity.cardName
        if (_tmpCardName == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpCardName)
        }
        val _tmpCardExpiry: String? = entity.cardExpiry
        if (_tmpCardExpiry == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpCardExpiry)
        }
        val _tmpCvv: String? = entity.cvv
        if (_tmpCvv == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpCvv)
        }
        // paymentSystemId and blockchainId, parameters 26 and 27, are nullable Ints handled the
        // same way as cityId.
        val _tmpPaymentSystemId: Int? = entity.paymentSystemId
        if (_tmpPaymentSystemId == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpPaymentSystemId.toLong())
        }
        val _tmpBlockchainId: Int? = entity.blockchainId
        if (_tmpBlockchainId == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpBlockchainId.toLong())
        }
        // Every remaining field, from cardNumber at 28 to privateComment at 37, is a nullable
        // String handled with the same null check and bound unchanged as text.
        val _tmpCardNumber: String? = entity.cardNumber
        if (_tmpCardNumber == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpCardNumber)
        }
        val _tmpPaymentUrl: String? = entity.paymentUrl
        if (_tmpPaymentUrl == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpPaymentUrl)
        }
        val _tmpEmoneyAccount: String? = entity.emoneyAccount
        if (_tmpEmoneyAccount == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpEmoneyAccount)
        }
        val _tmpWalletAddress: String? = entity.walletAddress
        if (_tmpWalletAddress == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpWalletAddress)
        }
        val _tmpCardEmail: String? = entity.cardEmail
        if (_tmpCardEmail == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpCardEmail)
        }
        val _tmpCardPassword: String? = entity.cardPassword
        if (_tmpCardPassword == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpCardPassword)
        }
        val _tmpCardEmailLink: String? = entity.cardEmailLink
        if (_tmpCardEmailLink == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpCardEmailLink)
        }
        val _tmpCardBankLink: String? = entity.cardBankLink
        if (_tmpCardBankLink == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmpCardBankLink)
        }
        val _tmpCardPin: String? = entity.cardPin
        if (_tmpCardPin == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpCardPin)
        }
        // privateComment fills parameter 37, the last placeholder in createQuery. The number of
        // binds here must equal the number of question marks there.
        val _tmpPrivateComment: String? = entity.privateComment
        if (_tmpPrivateComment == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmpPrivateComment)
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, which is what the false and true passed to
   * performBlocking select, and blocks the calling thread until the row is written. The adapter
   * prepares the createQuery statement, binds this one order and executes it, so a clash on a key
   * replaces the old row.
   */
  public override fun insert(order: PayCashOrder) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPayCashOrder.insert(_connection, order)
    }
  }

  /**
   * Writes all rows inside one transaction, so an exception partway through leaves none of them
   * committed. Orders are written in list order, so if two entries clash on a key, the later one
   * is the row that remains. An empty list writes nothing.
   */
  public override fun insertAll(orders: List<PayCashOrder>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPayCashOrder.insert(_connection, orders)
    }
  }

  /**
   * Returns the orders whose owner equals username exactly and whose amount is above zero. An
   * order with amount 0.0 is left out, while one with 0.01 is included. Unlike the three-argument
   * overload, it does not filter by type or symbol.
   */
  public override fun getMyOrders(username: String): List<PayCashOrder> {
    val _sql: String = "SELECT * FROM PayCashOrder WHERE `owner` = ? AND `amount` > 0.0"
    // Reads pass read-only true and transaction false to performBlocking, so the query runs on a
    // read connection without opening a transaction of its own.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement whether the loop completes or a column lookup, a
      // typed read or jsonToList throws partway through.
      try {
        var _argIndex: Int = 1
        // Parameter 1 is the owner placeholder; SQLite numbers parameters from 1.
        _stmt.bindText(_argIndex, username)
        _argIndex = 2
        // Indexes are resolved by name against the result of SELECT *, so the physical column
        // order of the table does not matter. getColumnIndexOrThrow throws if a name is missing,
        // which turns a schema mismatch into an immediate failure before any row is read.
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfMin: Int = getColumnIndexOrThrow(_stmt, "min")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "statusString")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "dataTypeString")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOrderTypeString: Int = getColumnIndexOrThrow(_stmt, "orderTypeString")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankIds: Int = getColumnIndexOrThrow(_stmt, "bankIds")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardExpiry: Int = getColumnIndexOrThrow(_stmt, "cardExpiry")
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
        // Rows are collected into a new list, so a query with no matching rows returns an empty
        // list, never null.
        val _result: MutableList<PayCashOrder> = mutableListOf()
        // step advances to the next row and returns false after the last one. There is no ORDER
        // BY, so the list follows whatever order SQLite yields.
        while (_stmt.step()) {
          val _item: PayCashOrder
          val _tmpOrderId: Int
          // The integer column is read as Long and narrowed with toInt, which keeps only the low
          // 32 bits. A stored value beyond the Int range would therefore come back changed.
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpUuid: String
          // Columns backing non-null properties are read directly with getText, getDouble or
          // getLong, with no isNull check first.
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpOwner: String
          _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          val _tmpVolume: String
          _tmpVolume = _stmt.getText(_columnIndexOfVolume)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpMin: Double
          _tmpMin = _stmt.getDouble(_columnIndexOfMin)
          val _tmpMax: Double
          _tmpMax = _stmt.getDouble(_columnIndexOfMax)
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpIsCashRate: Boolean
          val _tmp: Int
          // Reads the stored integer and treats anything other than 0 as true, the inverse of the
          // 1 and 0 written by bind.
          _tmp = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp != 0
          val _tmpRate: String
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpOrderTypeString: String
          _tmpOrderTypeString = _stmt.getText(_columnIndexOfOrderTypeString)
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          // Nullable columns are checked with isNull first, so a stored NULL becomes a Kotlin null
          // and any other value is read with its typed getter.
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          val _tmpBankIds: List<Int>
          val _tmp_1: String
          // The stored bankIds text is read without a null check, because bind always writes a
          // string. The same converter instance that wrote it turns it back into a list.
          _tmp_1 = _stmt.getText(_columnIndexOfBankIds)
          _tmpBankIds = __payCashBankIdsConverter.jsonToList(_tmp_1)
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
          val _tmpCardExpiry: String?
          if (_stmt.isNull(_columnIndexOfCardExpiry)) {
            _tmpCardExpiry = null
          } else {
            _tmpCardExpiry = _stmt.getText(_columnIndexOfCardExpiry)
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
          // The constructor receives all 37 values positionally in column-list order, so the
          // argument order here must match the PayCashOrder constructor's parameter order exactly.
          _item = PayCashOrder(_tmpOrderId,_tmpUuid,_tmpOwner,_tmpVolume,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpMin,_tmpMax,_tmpStatusString,_tmpDataTypeString,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpCreatedAt,_tmpOrderTypeString,_tmpRequests,_tmpRating,_tmpMemo,_tmpBankIds,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardExpiry,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment)
          _result.add(_item)
        }
        // The list is the last expression of the lambda, and performBlocking returns it to the
        // caller after the finally block has closed the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one user's orders of a given type and symbol. There is no amount filter, so an order
   * with amount 0.0 is included here but left out by the one-argument getMyOrders.
   */
  public override fun getMyOrders(
    username: String,
    typeString: String,
    symbol: String,
  ): List<PayCashOrder> {
    // All three conditions are exact text equality, so a symbol stored in a different letter case
    // from the argument does not match under SQLite's default comparison.
    val _sql: String = "SELECT * FROM PayCashOrder WHERE `owner` = ? AND orderTypeString = ? AND `symbol` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The three values are bound in the order their placeholders appear: owner at 1,
        // orderTypeString at 2 and symbol at 3. Swapping typeString and symbol would quietly
        // return no rows or the wrong ones.
        _stmt.bindText(_argIndex, username)
        _argIndex = 2
        _stmt.bindText(_argIndex, typeString)
        _argIndex = 3
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 4
        // This overload resolves the same 37 columns by name, so a column renamed in the entity
        // must be renamed in every read as well as in the insert list.
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfMin: Int = getColumnIndexOrThrow(_stmt, "min")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "statusString")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "dataTypeString")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOrderTypeString: Int = getColumnIndexOrThrow(_stmt, "orderTypeString")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankIds: Int = getColumnIndexOrThrow(_stmt, "bankIds")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardExpiry: Int = getColumnIndexOrThrow(_stmt, "cardExpiry")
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
        // A fresh list is built on each call, so callers never share a result list.
        val _result: MutableList<PayCashOrder> = mutableListOf()
        // Each row that passes the three equality filters becomes one PayCashOrder, decoded column
        // by column exactly as in the one-argument overload.
        while (_stmt.step()) {
          val _item: PayCashOrder
          val _tmpOrderId: Int
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpOwner: String
          _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          val _tmpVolume: String
          _tmpVolume = _stmt.getText(_columnIndexOfVolume)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpMin: Double
          _tmpMin = _stmt.getDouble(_columnIndexOfMin)
          val _tmpMax: Double
          _tmpMax = _stmt.getDouble(_columnIndexOfMax)
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpIsCashRate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp != 0
          val _tmpRate: String
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpOrderTypeString: String
          _tmpOrderTypeString = _stmt.getText(_columnIndexOfOrderTypeString)
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          val _tmpBankIds: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBankIds)
          // jsonToList runs once per row, so its cost grows with the number of matching orders.
          _tmpBankIds = __payCashBankIdsConverter.jsonToList(_tmp_1)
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
          val _tmpCardExpiry: String?
          if (_stmt.isNull(_columnIndexOfCardExpiry)) {
            _tmpCardExpiry = null
          } else {
            _tmpCardExpiry = _stmt.getText(_columnIndexOfCardExpiry)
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
          _item = PayCashOrder(_tmpOrderId,_tmpUuid,_tmpOwner,_tmpVolume,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpMin,_tmpMax,_tmpStatusString,_tmpDataTypeString,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpCreatedAt,_tmpOrderTypeString,_tmpRequests,_tmpRating,_tmpMemo,_tmpBankIds,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardExpiry,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment)
          // Items are appended in the order step yields them, and the list is returned as it
          // stands, with no sorting.
          _result.add(_item)
        }
        _result
      } finally {
        // Closing here releases the prepared statement before performBlocking hands the connection
        // back.
        _stmt.close()
      }
    }
  }

  /**
   * Adds an order-id search to the three-argument filter. The Int argument is matched as a
   * substring of the order id's decimal text, so a search for 12 returns orders 12, 112 and 1203
   * but not 21.
   */
  public override fun getMyOrders(
    username: String,
    typeString: String,
    symbol: String,
    searchText: Int,
  ): List<PayCashOrder> {
    // The bound value is concatenated between two percent signs, giving a pattern such as %12% for
    // 12. SQLite converts the integer operands of || and LIKE to text, so the comparison runs on
    // the digits of orderId. An Int's text holds only digits and possibly a leading minus sign, so
    // the argument itself can never add a wildcard.
    val _sql: String = "SELECT * FROM PayCashOrder WHERE `owner` = ? AND orderTypeString = ? AND `symbol` = ? AND orderId LIKE '%' || ? || '%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, username)
        _argIndex = 2
        _stmt.bindText(_argIndex, typeString)
        _argIndex = 3
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 4
        // searchText is bound as an integer, not as text; SQLite builds the string form needed for
        // the pattern through the concatenation.
        _stmt.bindLong(_argIndex, searchText.toLong())
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfMin: Int = getColumnIndexOrThrow(_stmt, "min")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "statusString")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "dataTypeString")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOrderTypeString: Int = getColumnIndexOrThrow(_stmt, "orderTypeString")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankIds: Int = getColumnIndexOrThrow(_stmt, "bankIds")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardExpiry: Int = getColumnIndexOrThrow(_stmt, "cardExpiry")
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
        // A search that matches no order returns an empty list.
        val _result: MutableList<PayCashOrder> = mutableListOf()
        // The row decoding that follows is the same as in the other reads; only the SQL and the
        // fourth parameter differ.
        while (_stmt.step()) {
          val _item: PayCashOrder
          val _tmpOrderId: Int
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpOwner: String
          _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          val _tmpVolume: String
          _tmpVolume = _stmt.getText(_columnIndexOfVolume)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpMin: Double
          _tmpMin = _stmt.getDouble(_columnIndexOfMin)
          val _tmpMax: Double
          _tmpMax = _stmt.getDouble(_columnIndexOfMax)
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpIsCashRate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp != 0
          val _tmpRate: String
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpOrderTypeString: String
          _tmpOrderTypeString = _stmt.getText(_columnIndexOfOrderTypeString)
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          val _tmpBankIds: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBankIds)
          // If jsonToList throws on a stored string, the whole call fails rather than just that
          // row, and the finally block still closes the statement.
          _tmpBankIds = __payCashBankIdsConverter.jsonToList(_tmp_1)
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
          val _tmpCardExpiry: String?
          if (_stmt.isNull(_columnIndexOfCardExpiry)) {
            _tmpCardExpiry = null
          } else {
            _tmpCardExpiry = _stmt.getText(_columnIndexOfCardExpiry)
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
          // Each matching row becomes one order, built positionally in the same way as in the
          // other reads.
          _item = PayCashOrder(_tmpOrderId,_tmpUuid,_tmpOwner,_tmpVolume,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpMin,_tmpMax,_tmpStatusString,_tmpDataTypeString,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpCreatedAt,_tmpOrderTypeString,_tmpRequests,_tmpRating,_tmpMemo,_tmpBankIds,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardExpiry,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists orders offered by other users: the owner differs from username, type and symbol match
   * exactly, amount is at least min, and status is exactly available. An order with amount 50 and
   * min 50 is included, while one with amount 49.99 and min 50 is not.
   */
  public override fun getNotUserOrders(
    username: String,
    typeString: String,
    symbol: String,
  ): List<PayCashOrder> {
    // None of the 37 columns is named available, so SQLite reads the double-quoted word as a
    // string literal and compares statusString to that text. The condition amount >= min compares
    // two columns of the same row, not a bound argument.
    val _sql: String = "SELECT * FROM PayCashOrder WHERE `owner` != ? AND orderTypeString = ? AND `symbol` = ? AND `amount` >= `min` AND `statusString` = \"available\""
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // username is bound at 1 but used with !=, so every owner except this one qualifies. The
        // binding order matches getMyOrders, which keeps the placeholders aligned.
        _stmt.bindText(_argIndex, username)
        _argIndex = 2
        _stmt.bindText(_argIndex, typeString)
        _argIndex = 3
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 4
        // The same name-based column lookup runs here, before the first step.
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfMin: Int = getColumnIndexOrThrow(_stmt, "min")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "statusString")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "dataTypeString")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOrderTypeString: Int = getColumnIndexOrThrow(_stmt, "orderTypeString")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankIds: Int = getColumnIndexOrThrow(_stmt, "bankIds")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardExpiry: Int = getColumnIndexOrThrow(_stmt, "cardExpiry")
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
        // An empty list comes back when every other user's orders fail at least one of the
        // filters.
        val _result: MutableList<PayCashOrder> = mutableListOf()
        // Each qualifying row is decoded with the same per-column steps used by the other reads.
        while (_stmt.step()) {
          val _item: PayCashOrder
          val _tmpOrderId: Int
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpOwner: String
          _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          val _tmpVolume: String
          _tmpVolume = _stmt.getText(_columnIndexOfVolume)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpMin: Double
          _tmpMin = _stmt.getDouble(_columnIndexOfMin)
          val _tmpMax: Double
          _tmpMax = _stmt.getDouble(_columnIndexOfMax)
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpIsCashRate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp != 0
          val _tmpRate: String
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpOrderTypeString: String
          _tmpOrderTypeString = _stmt.getText(_columnIndexOfOrderTypeString)
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          val _tmpBankIds: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBankIds)
          // Bank ids go through jsonToList here too, so these listed orders carry the same ids
          // that their owners' inserts wrote.
          _tmpBankIds = __payCashBankIdsConverter.jsonToList(_tmp_1)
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
          val _tmpCardExpiry: String?
          if (_stmt.isNull(_columnIndexOfCardExpiry)) {
            _tmpCardExpiry = null
          } else {
            _tmpCardExpiry = _stmt.getText(_columnIndexOfCardExpiry)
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
          // Rebuilt positionally from all 37 values, including nullable fields that may be null.
          _item = PayCashOrder(_tmpOrderId,_tmpUuid,_tmpOwner,_tmpVolume,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpMin,_tmpMax,_tmpStatusString,_tmpDataTypeString,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpCreatedAt,_tmpOrderTypeString,_tmpRequests,_tmpRating,_tmpMemo,_tmpBankIds,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardExpiry,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed whether decoding finished or threw.
        _stmt.close()
      }
    }
  }

  /**
   * Adds the order-id substring search to getNotUserOrders. With searchText 7, available orders
   * from other users numbered 7, 17 or 70 qualify, provided they pass the other filters.
   */
  public override fun getNotUserOrders(
    username: String,
    typeString: String,
    symbol: String,
    searchText: Int,
  ): List<PayCashOrder> {
    // Combines the five conditions of the three-argument getNotUserOrders with the same LIKE
    // pattern used by the searching getMyOrders. A row must satisfy every condition to be
    // returned.
    val _sql: String = "SELECT * FROM PayCashOrder WHERE `owner` != ? AND orderTypeString = ? AND `symbol` = ? AND `amount` >= `min` AND `statusString` = \"available\" AND orderId LIKE '%' || ? || '%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, username)
        _argIndex = 2
        _stmt.bindText(_argIndex, typeString)
        _argIndex = 3
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 4
        // The fourth placeholder is the search value. Binding it as an integer lets SQLite build
        // the pattern from its digits.
        _stmt.bindLong(_argIndex, searchText.toLong())
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfMin: Int = getColumnIndexOrThrow(_stmt, "min")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "statusString")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "dataTypeString")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOrderTypeString: Int = getColumnIndexOrThrow(_stmt, "orderTypeString")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankIds: Int = getColumnIndexOrThrow(_stmt, "bankIds")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardExpiry: Int = getColumnIndexOrThrow(_stmt, "cardExpiry")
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
        // No limit clause applies, so this list holds every match, however many there are.
        val _result: MutableList<PayCashOrder> = mutableListOf()
        // Rows are decoded one at a time for as long as step returns true.
        while (_stmt.step()) {
          val _item: PayCashOrder
          val _tmpOrderId: Int
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpOwner: String
          _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          val _tmpVolume: String
          _tmpVolume = _stmt.getText(_columnIndexOfVolume)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpMin: Double
          _tmpMin = _stmt.getDouble(_columnIndexOfMin)
          val _tmpMax: Double
          _tmpMax = _stmt.getDouble(_columnIndexOfMax)
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpIsCashRate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp != 0
          val _tmpRate: String
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpOrderTypeString: String
          _tmpOrderTypeString = _stmt.getText(_columnIndexOfOrderTypeString)
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          val _tmpBankIds: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBankIds)
          _tmpBankIds = __payCashBankIdsConverter.jsonToList(_tmp_1)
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
          val _tmpCardExpiry: String?
          if (_stmt.isNull(_columnIndexOfCardExpiry)) {
            _tmpCardExpiry = null
          } else {
            _tmpCardExpiry = _stmt.getText(_columnIndexOfCardExpiry)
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
          _item = PayCashOrder(_tmpOrderId,_tmpUuid,_tmpOwner,_tmpVolume,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpMin,_tmpMax,_tmpStatusString,_tmpDataTypeString,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpCreatedAt,_tmpOrderTypeString,_tmpRequests,_tmpRating,_tmpMemo,_tmpBankIds,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardExpiry,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment)
          // The decoded order is added only after every column has been read, so a failure in any
          // column never leaves a partly built order in the list.
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is released here on both the normal and the exceptional path.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one order by both id and symbol and returns null when no row matches both. An
   * existing id stored under a different symbol also gives null.
   */
  public override fun getOrderById(id: Int, symbol: String): PayCashOrder? {
    // LIMIT 1 stops after the first row. If several rows shared this id and symbol, SQLite decides
    // which one comes back.
    val _sql: String = "SELECT * FROM PayCashOrder WHERE `orderId` = ? AND `symbol` = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as an integer at 1 and the symbol as text at 2.
        _stmt.bindLong(_argIndex, id.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 3
        // Column indexes are resolved before stepping, so a schema missing a column makes the call
        // throw even when no row would match.
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfInsurance: Int = getColumnIndexOrThrow(_stmt, "insurance")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfMin: Int = getColumnIndexOrThrow(_stmt, "min")
        val _columnIndexOfMax: Int = getColumnIndexOrThrow(_stmt, "max")
        val _columnIndexOfStatusString: Int = getColumnIndexOrThrow(_stmt, "statusString")
        val _columnIndexOfDataTypeString: Int = getColumnIndexOrThrow(_stmt, "dataTypeString")
        val _columnIndexOfIsCashRate: Int = getColumnIndexOrThrow(_stmt, "isCashRate")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfCurrencyId: Int = getColumnIndexOrThrow(_stmt, "currencyId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOrderTypeString: Int = getColumnIndexOrThrow(_stmt, "orderTypeString")
        val _columnIndexOfRequests: Int = getColumnIndexOrThrow(_stmt, "requests")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfMemo: Int = getColumnIndexOrThrow(_stmt, "memo")
        val _columnIndexOfBankIds: Int = getColumnIndexOrThrow(_stmt, "bankIds")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardExpiry: Int = getColumnIndexOrThrow(_stmt, "cardExpiry")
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
        // With LIMIT 1, a single step is enough: true means there is a row to decode and false
        // means there is none. The result is assigned exactly once in either branch.
        val _result: PayCashOrder?
        if (_stmt.step()) {
          val _tmpOrderId: Int
          _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId).toInt()
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpOwner: String
          _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          val _tmpVolume: String
          _tmpVolume = _stmt.getText(_columnIndexOfVolume)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpInsurance: Double
          _tmpInsurance = _stmt.getDouble(_columnIndexOfInsurance)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpMin: Double
          _tmpMin = _stmt.getDouble(_columnIndexOfMin)
          val _tmpMax: Double
          _tmpMax = _stmt.getDouble(_columnIndexOfMax)
          val _tmpStatusString: String
          _tmpStatusString = _stmt.getText(_columnIndexOfStatusString)
          val _tmpDataTypeString: String
          _tmpDataTypeString = _stmt.getText(_columnIndexOfDataTypeString)
          val _tmpIsCashRate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCashRate).toInt()
          _tmpIsCashRate = _tmp != 0
          val _tmpRate: String
          _tmpRate = _stmt.getText(_columnIndexOfRate)
          val _tmpCurrencyId: Int
          _tmpCurrencyId = _stmt.getLong(_columnIndexOfCurrencyId).toInt()
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpOrderTypeString: String
          _tmpOrderTypeString = _stmt.getText(_columnIndexOfOrderTypeString)
          val _tmpRequests: Int
          _tmpRequests = _stmt.getLong(_columnIndexOfRequests).toInt()
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpMemo: String?
          if (_stmt.isNull(_columnIndexOfMemo)) {
            _tmpMemo = null
          } else {
            _tmpMemo = _stmt.getText(_columnIndexOfMemo)
          }
          val _tmpBankIds: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBankIds)
          // bankIds is decoded through the converter here as well, so this single lookup follows
          // the same format rule as the list reads.
          _tmpBankIds = __payCashBankIdsConverter.jsonToList(_tmp_1)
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
          val _tmpCardExpiry: String?
          if (_stmt.isNull(_columnIndexOfCardExpiry)) {
            _tmpCardExpiry = null
          } else {
            _tmpCardExpiry = _stmt.getText(_columnIndexOfCardExpiry)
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
          // Built with the same 37 positional arguments as the list reads.
          _result = PayCashOrder(_tmpOrderId,_tmpUuid,_tmpOwner,_tmpVolume,_tmpAmount,_tmpInsurance,_tmpSymbol,_tmpMin,_tmpMax,_tmpStatusString,_tmpDataTypeString,_tmpIsCashRate,_tmpRate,_tmpCurrencyId,_tmpCreatedAt,_tmpOrderTypeString,_tmpRequests,_tmpRating,_tmpMemo,_tmpBankIds,_tmpCityId,_tmpCountryId,_tmpCardName,_tmpCardExpiry,_tmpCvv,_tmpPaymentSystemId,_tmpBlockchainId,_tmpCardNumber,_tmpPaymentUrl,_tmpEmoneyAccount,_tmpWalletAddress,_tmpCardEmail,_tmpCardPassword,_tmpCardEmailLink,_tmpCardBankLink,_tmpCardPin,_tmpPrivateComment)
        } else {
          // No row matched, so the caller receives null rather than an exception.
          _result = null
        }
        // The nullable result is returned through performBlocking after the statement has closed.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by orderId alone inside a write transaction, so every row with that id is removed
   * whatever its symbol. An id with no rows deletes nothing and raises no error.
   */
  public override fun delete(id: Int) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM PayCashOrder WHERE orderId = ?"
      // use closes the statement when the block ends, even if binding or stepping throws.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, id.toLong())
        // A single step executes the DELETE. Its Boolean result is ignored, because a DELETE
        // yields no rows.
        _stmt.step()
      }
    }
  }

  /**
   * Companion that reports which converters this DAO expects the database to supply.
   */
  public companion object {
    /**
     * Returns an empty list because the only converter this class uses is instantiated as a field
     * above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
