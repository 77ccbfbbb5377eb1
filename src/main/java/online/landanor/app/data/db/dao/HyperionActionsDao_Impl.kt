/*
 * Persists action records in the HyperionActionEntity table and reads them back. On write, each
 * entity's nested act, data, token1 and token2 objects are flattened into 33 columns, and on read
 * that nesting is rebuilt. One insert adapter, built once, writes rows with INSERT OR REPLACE;
 * each query prepares its own statement, binds arguments by 1-based position, steps through the
 * rows and closes the statement in a finally block. Reads use a read-only connection without a
 * transaction, while insert and confirmMessageExport run writable inside one. The exported flag
 * links the message methods: getMessages returns rows at 0, confirmMessageExport sets matching
 * rows to 1, and getChatActions reads only rows at 1.
 */
package online.landanor.app.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.`data`.db.model.ActHyperion
import online.landanor.app.`data`.db.model.ActionData
import online.landanor.app.`data`.db.model.HyperionActionEntity
import online.landanor.app.`data`.db.model.Token1
import online.landanor.app.`data`.db.model.Token2

/**
 * Implements HyperionActionsDao over one RoomDatabase. The class holds only the database and the
 * insert adapter, and both are set once in init, so calls share no mutable state. Each query
 * prepares its own statement, so two calls never share a cursor. The suppressed warnings change
 * nothing at run time.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class HyperionActionsDao_Impl(
  __db: RoomDatabase,
) : HyperionActionsDao {
  /**
   * The database every method hands to performBlocking to obtain a connection. No method here
   * opens or closes it directly; connection handling stays inside performBlocking.
   */
  private val __db: RoomDatabase

  /**
   * Holds the insert SQL and the mapping from one entity to its 33 bind positions. It keeps no
   * per-row state, so one instance serves every call to insert.
   */
  private val __insertAdapterOfHyperionActionEntity: EntityInsertAdapter<HyperionActionEntity>
  /**
   * Both vals are assigned exactly once here. The adapter does not depend on the database field,
   * so the order of these two assignments does not matter.
   */
  init {
    this.__db = __db
    // An anonymous EntityInsertAdapter: createQuery supplies the statement text, and bind fills
    // the placeholders for each entity passed to insert.
    this.__insertAdapterOfHyperionActionEntity = object :
        EntityInsertAdapter<HyperionActionEntity>() {
      // The column list and the 33 placeholders must stay in the same order and count as the bind
      // positions below. Adding or moving a column means changing this string, every later index
      // and the NULL loop range together. OR REPLACE makes a new row that clashes with an existing
      // one on a key or unique constraint delete the old row and take its place, so inserting the
      // same action twice overwrites it instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `HyperionActionEntity` (`actionType`,`symbol`,`timestamp`,`blockNum`,`trxId`,`global_sequence`,`producer`,`actionOrdinal`,`creatorActionOrdinal`,`exported`,`act_account`,`act_name`,`act_from`,`act_to`,`act_lqtoken`,`act_iv`,`act_timestamp`,`act_ephemKey`,`act_quantity`,`act_certificate`,`act_action_type`,`act_cipherText`,`act_mac`,`act_memo`,`act_owner`,`act_quantity1`,`act_contract1`,`act_contractAlt1`,`act_quantityAlt1`,`act_quantity2`,`act_contract2`,`act_contractAlt2`,`act_quantityAlt2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Maps one entity to the 1-based placeholders. Positions 1 to 10 hold the entity's own
      // fields, 11 and 12 come from act, and 13 to 33 come from act.data and its two token
      // objects. Nullable values bind as SQL NULL through an explicit branch, because bindText and
      // bindLong take non-null arguments.
      protected override fun bind(statement: SQLiteStatement, entity: HyperionActionEntity) {
        val _tmpActionType: String? = entity.actionType
        // actionType and symbol may be null here, but every query filters on them with equality. A
        // row stored with NULL in either column is therefore never returned by a query that tests
        // that column, because NULL = ? is never true in SQL.
        if (_tmpActionType == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpActionType)
        }
        val _tmpSymbol: String? = entity.symbol
        if (_tmpSymbol == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSymbol)
        }
        // timestamp and trxId are non-null properties and bind without a check; the readers
        // likewise read them without an isNull test.
        statement.bindText(3, entity.timestamp)
        // blockNum and globalSequence are plain Longs. global_sequence is the column every list
        // query sorts on, descending, and the one getMaxGlobalSequence aggregates.
        statement.bindLong(4, entity.blockNum)
        statement.bindText(5, entity.trxId)
        statement.bindLong(6, entity.globalSequence)
        val _tmpProducer: String? = entity.producer
        if (_tmpProducer == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpProducer)
        }
        // actionOrdinal is an Int widened to Long for binding. The readers narrow it back with
        // toInt, so any value written from here round-trips unchanged.
        statement.bindLong(8, entity.actionOrdinal.toLong())
        // creatorActionOrdinal is a nullable Long, so it needs the NULL branch that actionOrdinal
        // does not.
        val _tmpCreatorActionOrdinal: Long? = entity.creatorActionOrdinal
        if (_tmpCreatorActionOrdinal == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpCreatorActionOrdinal)
        }
        // SQLite has no boolean type, so exported is stored as 1 for true and 0 for false.
        // getMessages filters on exported = 0 and getChatActions on exported = 1, which match
        // exactly these two stored values.
        val _tmp: Int = if (entity.exported) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // act itself is non-null, so its own two columns are always bound. Its account may be
        // null, but act_account is what the contract parameters of several queries match against.
        val _tmpAct: ActHyperion = entity.act
        val _tmpAccount: String? = _tmpAct.account
        if (_tmpAccount == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAccount)
        }
        // act.name is non-null and binds directly; the readers read act_name back without a null
        // check.
        statement.bindText(12, _tmpAct.name)
        // When data is present, its fields fill positions 13 to 33 one by one. When it is null,
        // the final else branch sets all of those positions to NULL. Either way every placeholder
        // from 13 to 33 is set before the statement runs.
        val _tmpData: ActionData? = _tmpAct.data
        if (_tmpData != null) {
          // Positions 13 to 25 follow the column list exactly: from, to, lqtoken, iv, timestamp,
          // ephemKey, quantity, certificate, action_type, cipherText, mac, memo, owner. act_from
          // and act_to are the columns that the zero-risk queries, hasOngoingTransactions and
          // getChatActions filter on.
          val _tmpFrom: String? = _tmpData.from
          if (_tmpFrom == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpFrom)
          }
          val _tmpTo: String? = _tmpData.to
          if (_tmpTo == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpTo)
          }
          val _tmpLqtoken: String? = _tmpData.lqtoken
          if (_tmpLqtoken == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpLqtoken)
          }
          val _tmpIv: String? = _tmpData.iv
          if (_tmpIv == null) {
            statement.bindNull(16)
          } else {
            statement.bindText(16, _tmpIv)
          }
          // This data timestamp is nullable and separate from the entity's non-null timestamp at
          // position 3. The two are stored in different columns and never merged.
          val _tmpTimestamp: String? = _tmpData.timestamp
          if (_tmpTimestamp == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpTimestamp)
          }
          // act_ephemKey is the column confirmMessageExport matches on. A row stored with NULL
          // here can never be marked exported by that method, because NULL never equals the bound
          // key.
          val _tmpEphemKey: String? = _tmpData.ephemKey
          if (_tmpEphemKey == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpEphemKey)
          }
          // act_quantity is the data-level quantity, distinct from act_quantity1 and
          // act_quantity2, which belong to the two token objects.
          val _tmpQuantity: String? = _tmpData.quantity
          if (_tmpQuantity == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpQuantity)
          }
          val _tmpCertificate: String? = _tmpData.certificate
          if (_tmpCertificate == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpCertificate)
          }
          // act_action_type comes from data.action_type. It is separate from the top-level
          // actionType at position 1, which is the column every query filters on.
          val _tmpActionType_1: String? = _tmpData.action_type
          if (_tmpActionType_1 == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpActionType_1)
          }
          // cipherText, mac and memo are stored as given; this code does not parse, validate or
          // transform their content.
          val _tmpCipherText: String? = _tmpData.cipherText
          if (_tmpCipherText == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpCipherText)
          }
          val _tmpMac: String? = _tmpData.mac
          if (_tmpMac == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmpMac)
          }
          val _tmpMemo: String? = _tmpData.memo
          if (_tmpMemo == null) {
            statement.bindNull(24)
          } else {
            statement.bindText(24, _tmpMemo)
          }
          val _tmpOwner: String? = _tmpData.owner
          if (_tmpOwner == null) {
            statement.bindNull(25)
          } else {
            statement.bindText(25, _tmpOwner)
          }
          // token1 owns positions 26 to 29: quantity, contract, contractAlt, quantityAlt, in that
          // order.
          val _tmpData1: Token1? = _tmpData.token1
          // Each Token1 field binds NULL or text separately, so a Token1 with some null fields
          // stores a mix of NULL and text in positions 26 to 29.
          if (_tmpData1 != null) {
            val _tmpQuantity_1: String? = _tmpData1.quantity1
            if (_tmpQuantity_1 == null) {
              statement.bindNull(26)
            } else {
              statement.bindText(26, _tmpQuantity_1)
            }
            val _tmpContract: String? = _tmpData1.contract1
            if (_tmpContract == null) {
              statement.bindNull(27)
            } else {
              statement.bindText(27, _tmpContract)
            }
            val _tmpContractAlt: String? = _tmpData1.contractAlt1
            if (_tmpContractAlt == null) {
              statement.bindNull(28)
            } else {
              statement.bindText(28, _tmpContractAlt)
            }
            val _tmpQuantityAlt: String? = _tmpData1.quantityAlt1
            if (_tmpQuantityAlt == null) {
              statement.bindNull(29)
            } else {
              statement.bindText(29, _tmpQuantityAlt)
            }
          } else {
            // A missing token1 stores NULL in all four of its columns. On read, four NULLs rebuild
            // as token1 = null, so a Token1 whose four fields were all null also comes back as
            // null rather than as an empty Token1.
            statement.bindNull(26)
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
          }
          // token2 owns positions 30 to 33 in the same field order as token1: quantity, contract,
          // contractAlt, quantityAlt.
          val _tmpData2: Token2? = _tmpData.token2
          if (_tmpData2 != null) {
            val _tmpQuantity_2: String? = _tmpData2.quantity2
            if (_tmpQuantity_2 == null) {
              statement.bindNull(30)
            } else {
              statement.bindText(30, _tmpQuantity_2)
            }
            val _tmpContract_1: String? = _tmpData2.contract2
            if (_tmpContract_1 == null) {
              statement.bindNull(31)
            } else {
              statement.bindText(31, _tmpContract_1)
            }
            val _tmpContractAlt_1: String? = _tmpData2.contractAlt2
            if (_tmpContractAlt_1 == null) {
              statement.bindNull(32)
            } else {
              statement.bindText(32, _tmpContractAlt_1)
            }
            val _tmpQuantityAlt_1: String? = _tmpData2.quantityAlt2
            if (_tmpQuantityAlt_1 == null) {
              statement.bindNull(33)
            } else {
              statement.bindText(33, _tmpQuantityAlt_1)
            }
          } else {
            // A missing token2 clears positions 30 to 33, mirroring the token1 case, and reads
            // back as token2 = null.
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
          }
        } else {
          // No action data: every embedded column is stored as NULL
          for (_index in 13..33) {
            // The range 13..33 includes both ends, which gives 21 positions. These match the 21
            // columns from act_from through act_quantityAlt2, the same set the readers test when
            // they decide whether data is absent. A null data therefore reads back as null.
            statement.bindNull(_index)
          }
        }
      }
    }
  }

  /**
   * Runs the adapter on a writable connection inside a transaction; the false, true arguments are
   * the read-only and in-transaction flags. The single INSERT OR REPLACE is committed or rolled
   * back as one unit, and the caller's thread blocks until it finishes.
   */
  public override fun insert(actionEntity: HyperionActionEntity): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfHyperionActionEntity.insert(_connection, actionEntity)
  }

  /**
   * Returns one page of rows matching symbol, act_account and actionType, newest global_sequence
   * first. The parameter order differs from the SQL: offset comes before limit here, but limit is
   * bound at position 4 and offset at 5. For example, offset 20 and limit 10 skip the 20 highest
   * sequences and return the next 10. An empty page is an empty list.
   */
  public override fun getTransactions(
    symbol: String,
    contract: String,
    offset: Int,
    limit: Int,
    actionType: String,
  ): List<HyperionActionEntity> {
    // contract is compared with act_account. Because equality with NULL is never true, rows whose
    // symbol, act_account or actionType is NULL never appear in the result. In SQLite a negative
    // LIMIT removes the cap, so limit = -1 returns every row after the offset.
    val _sql: String =
        "SELECT * FROM HyperionActionEntity WHERE symbol = ? AND act_account = ? AND actionType = ? ORDER BY global_sequence DESC LIMIT ? OFFSET ?"
    // The true, false flags request a read-only connection with no explicit transaction. The
    // lambda's last expression, the list, becomes the method's return value.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even if binding, a column lookup or row mapping
      // throws. Without it, a failed read would leave the prepared statement open on the
      // connection.
      try {
        // Arguments bind by 1-based placeholder position, in the order the question marks appear
        // in the SQL. That is why the index is reassigned before each bind, and why a reordered
        // WHERE clause needs matching changes here.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 2
        _stmt.bindText(_argIndex, contract)
        _argIndex = 3
        _stmt.bindText(_argIndex, actionType)
        _argIndex = 4
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, offset.toLong())
        // Column positions are resolved by name once per call, not once per row.
        // getColumnIndexOrThrow throws if the result lacks a column, so a renamed or missing
        // column fails loudly instead of reading the wrong field.
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfBlockNum: Int = getColumnIndexOrThrow(_stmt, "blockNum")
        val _columnIndexOfTrxId: Int = getColumnIndexOrThrow(_stmt, "trxId")
        val _columnIndexOfGlobalSequence: Int = getColumnIndexOrThrow(_stmt, "global_sequence")
        val _columnIndexOfProducer: Int = getColumnIndexOrThrow(_stmt, "producer")
        val _columnIndexOfActionOrdinal: Int = getColumnIndexOrThrow(_stmt, "actionOrdinal")
        val _columnIndexOfCreatorActionOrdinal: Int = getColumnIndexOrThrow(_stmt,
            "creatorActionOrdinal")
        val _columnIndexOfExported: Int = getColumnIndexOrThrow(_stmt, "exported")
        val _columnIndexOfActAccount: Int = getColumnIndexOrThrow(_stmt, "act_account")
        val _columnIndexOfActName: Int = getColumnIndexOrThrow(_stmt, "act_name")
        val _columnIndexOfActFrom: Int = getColumnIndexOrThrow(_stmt, "act_from")
        val _columnIndexOfActTo: Int = getColumnIndexOrThrow(_stmt, "act_to")
        val _columnIndexOfActLqtoken: Int = getColumnIndexOrThrow(_stmt, "act_lqtoken")
        val _columnIndexOfActIv: Int = getColumnIndexOrThrow(_stmt, "act_iv")
        val _columnIndexOfActTimestamp: Int = getColumnIndexOrThrow(_stmt, "act_timestamp")
        val _columnIndexOfActEphemKey: Int = getColumnIndexOrThrow(_stmt, "act_ephemKey")
        val _columnIndexOfActQuantity: Int = getColumnIndexOrThrow(_stmt, "act_quantity")
        val _columnIndexOfActCertificate: Int = getColumnIndexOrThrow(_stmt, "act_certificate")
        val _columnIndexOfActActionType: Int = getColumnIndexOrThrow(_stmt, "act_action_type")
        val _columnIndexOfActCipherText: Int = getColumnIndexOrThrow(_stmt, "act_cipherText")
        val _columnIndexOfActMac: Int = getColumnIndexOrThrow(_stmt, "act_mac")
        val _columnIndexOfActMemo: Int = getColumnIndexOrThrow(_stmt, "act_memo")
        val _columnIndexOfActOwner: Int = getColumnIndexOrThrow(_stmt, "act_owner")
        val _columnIndexOfActQuantity1: Int = getColumnIndexOrThrow(_stmt, "act_quantity1")
        val _columnIndexOfActContract1: Int = getColumnIndexOrThrow(_stmt, "act_contract1")
        val _columnIndexOfActContractAlt1: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt1")
        val _columnIndexOfActQuantityAlt1: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt1")
        val _columnIndexOfActQuantity2: Int = getColumnIndexOrThrow(_stmt, "act_quantity2")
        val _columnIndexOfActContract2: Int = getColumnIndexOrThrow(_stmt, "act_contract2")
        val _columnIndexOfActContractAlt2: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt2")
        val _columnIndexOfActQuantityAlt2: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt2")
        // The list grows one entity per result row and is returned as is; no deduplication happens
        // here, so repeated rows in the table would appear repeatedly.
        val _result: MutableList<HyperionActionEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so a query with no
        // matches leaves the list empty.
        while (_stmt.step()) {
          val _item: HyperionActionEntity
          val _tmpActionType: String?
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          }
          val _tmpSymbol: String?
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          }
          // timestamp, blockNum and trxId are non-null in the entity, so they are read without a
          // null test, mirroring how bind writes them.
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpBlockNum: Long
          _tmpBlockNum = _stmt.getLong(_columnIndexOfBlockNum)
          val _tmpTrxId: String
          _tmpTrxId = _stmt.getText(_columnIndexOfTrxId)
          // _tmpAct is declared here but assigned only after its nested data has been rebuilt
          // further down.
          val _tmpAct: ActHyperion
          val _tmpGlobalSequence: Long
          _tmpGlobalSequence = _stmt.getLong(_columnIndexOfGlobalSequence)
          val _tmpProducer: String?
          if (_stmt.isNull(_columnIndexOfProducer)) {
            _tmpProducer = null
          } else {
            _tmpProducer = _stmt.getText(_columnIndexOfProducer)
          }
          val _tmpActionOrdinal: Int
          // The stored Long is narrowed to Int. Values written by bind came from an Int, so they
          // always fit.
          _tmpActionOrdinal = _stmt.getLong(_columnIndexOfActionOrdinal).toInt()
          val _tmpCreatorActionOrdinal: Long?
          if (_stmt.isNull(_columnIndexOfCreatorActionOrdinal)) {
            _tmpCreatorActionOrdinal = null
          } else {
            _tmpCreatorActionOrdinal = _stmt.getLong(_columnIndexOfCreatorActionOrdinal)
          }
          val _tmpExported: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true, so 0 is the only value that gives false. In
          // this method both values can appear, because the query does not filter on exported.
          _tmp = _stmt.getLong(_columnIndexOfExported).toInt()
          _tmpExported = _tmp != 0
          val _tmpAct_account: String?
          if (_stmt.isNull(_columnIndexOfActAccount)) {
            _tmpAct_account = null
          } else {
            _tmpAct_account = _stmt.getText(_columnIndexOfActAccount)
          }
          val _tmpAct_name: String
          _tmpAct_name = _stmt.getText(_columnIndexOfActName)
          val _tmpData: ActionData?
          val _tmp_1: Boolean
          // data counts as absent only when all 21 columns from act_from through act_quantityAlt2
          // are NULL; act_account and act_name are excluded because they belong to act. For
          // example, a row stored with data whose fields and tokens are all null holds 21 NULLs
          // and reads back with data = null. A single non-null column, such as act_memo, is enough
          // to build an ActionData.
          if (
              _stmt.isNull(_columnIndexOfActFrom) &&
              _stmt.isNull(_columnIndexOfActTo) &&
              _stmt.isNull(_columnIndexOfActLqtoken) &&
              _stmt.isNull(_columnIndexOfActIv) &&
              _stmt.isNull(_columnIndexOfActTimestamp) &&
              _stmt.isNull(_columnIndexOfActEphemKey) &&
              _stmt.isNull(_columnIndexOfActQuantity) &&
              _stmt.isNull(_columnIndexOfActCertificate) &&
              _stmt.isNull(_columnIndexOfActActionType) &&
              _stmt.isNull(_columnIndexOfActCipherText) &&
              _stmt.isNull(_columnIndexOfActMac) &&
              _stmt.isNull(_columnIndexOfActMemo) &&
              _stmt.isNull(_columnIndexOfActOwner) &&
              _stmt.isNull(_columnIndexOfActQuantity1) &&
              _stmt.isNull(_columnIndexOfActContract1) &&
              _stmt.isNull(_columnIndexOfActContractAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantity2) &&
              _stmt.isNull(_columnIndexOfActContract2) &&
              _stmt.isNull(_columnIndexOfActContractAlt2) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt2)
          ) {
            _tmp_1 = true
          } else {
            _tmp_1 = false
          }
          // In the rebuild branch, each data field is read separately, so an ActionData can come
          // back with any mix of null and non-null fields.
          if (_tmp_1) {
            _tmpData = null
          } else {
            val _tmpFrom: String?
            if (_stmt.isNull(_columnIndexOfActFrom)) {
              _tmpFrom = null
            } else {
              _tmpFrom = _stmt.getText(_columnIndexOfActFrom)
            }
            val _tmpTo: String?
            if (_stmt.isNull(_columnIndexOfActTo)) {
              _tmpTo = null
            } else {
              _tmpTo = _stmt.getText(_columnIndexOfActTo)
            }
            val _tmpLqtoken: String?
            if (_stmt.isNull(_columnIndexOfActLqtoken)) {
              _tmpLqtoken = null
            } else {
              _tmpLqtoken = _stmt.getText(_columnIndexOfActLqtoken)
            }
            val _tmpIv: String?
            if (_stmt.isNull(_columnIndexOfActIv)) {
              _tmpIv = null
            } else {
              _tmpIv = _stmt.getText(_columnIndexOfActIv)
            }
            val _tmpTimestamp_1: String?
            if (_stmt.isNull(_columnIndexOfActTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _stmt.getText(_columnIndexOfActTimestamp)
            }
            val _tmpEphemKey: String?
            if (_stmt.isNull(_columnIndexOfActEphemKey)) {
              _tmpEphemKey = null
            } else {
              _tmpEphemKey = _stmt.getText(_columnIndexOfActEphemKey)
            }
            val _tmpQuantity: String?
            if (_stmt.isNull(_columnIndexOfActQuantity)) {
              _tmpQuantity = null
            } else {
              _tmpQuantity = _stmt.getText(_columnIndexOfActQuantity)
            }
            val _tmpCertificate: String?
            if (_stmt.isNull(_columnIndexOfActCertificate)) {
              _tmpCertificate = null
            } else {
              _tmpCertificate = _stmt.getText(_columnIndexOfActCertificate)
            }
            val _tmpActionType_1: String?
            if (_stmt.isNull(_columnIndexOfActActionType)) {
              _tmpActionType_1 = null
            } else {
              _tmpActionType_1 = _stmt.getText(_columnIndexOfActActionType)
            }
            val _tmpCipherText: String?
            if (_stmt.isNull(_columnIndexOfActCipherText)) {
              _tmpCipherText = null
            } else {
              _tmpCipherText = _stmt.getText(_columnIndexOfActCipherText)
            }
            val _tmpMac: String?
            if (_stmt.isNull(_columnIndexOfActMac)) {
              _tmpMac = null
            } else {
              _tmpMac = _stmt.getText(_columnIndexOfActMac)
            }
            val _tmpMemo: String?
            if (_stmt.isNull(_columnIndexOfActMemo)) {
              _tmpMemo = null
            } else {
              _tmpMemo = _stmt.getText(_columnIndexOfActMemo)
            }
            val _tmpOwner: String?
            if (_stmt.isNull(_columnIndexOfActOwner)) {
              _tmpOwner = null
            } else {
              _tmpOwner = _stmt.getText(_columnIndexOfActOwner)
            }
            val _tmpData1: Token1?
            val _tmp_2: Boolean
            // Token1 is rebuilt only if at least one of its own four columns is non-null,
            // regardless of the other data columns. For example, act_quantity1 set and the other
            // three NULL gives a Token1 with three null fields.
            if (
                _stmt.isNull(_columnIndexOfActQuantity1) &&
                _stmt.isNull(_columnIndexOfActContract1) &&
                _stmt.isNull(_columnIndexOfActContractAlt1) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt1)
            ) {
              _tmp_2 = true
            } else {
              _tmp_2 = false
            }
            if (_tmp_2) {
              _tmpData1 = null
            } else {
              val _tmpQuantity_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantity1)) {
                _tmpQuantity_1 = null
              } else {
                _tmpQuantity_1 = _stmt.getText(_columnIndexOfActQuantity1)
              }
              val _tmpContract: String?
              if (_stmt.isNull(_columnIndexOfActContract1)) {
                _tmpContract = null
              } else {
                _tmpContract = _stmt.getText(_columnIndexOfActContract1)
              }
              val _tmpContractAlt: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt1)) {
                _tmpContractAlt = null
              } else {
                _tmpContractAlt = _stmt.getText(_columnIndexOfActContractAlt1)
              }
              val _tmpQuantityAlt: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt1)) {
                _tmpQuantityAlt = null
              } else {
                _tmpQuantityAlt = _stmt.getText(_columnIndexOfActQuantityAlt1)
              }
              // Token1 arguments go in column order: quantity1, contract1, contractAlt1,
              // quantityAlt1, matching bind positions 26 to 29.
              _tmpData1 = Token1(_tmpQuantity_1,_tmpContract,_tmpContractAlt,_tmpQuantityAlt)
            }
            val _tmpData2: Token2?
            val _tmp_3: Boolean
            // Token2 uses the same all-four-NULL test on positions 30 to 33, independently of
            // token1. A row can therefore rebuild one token and not the other.
            if (
                _stmt.isNull(_columnIndexOfActQuantity2) &&
                _stmt.isNull(_columnIndexOfActContract2) &&
                _stmt.isNull(_columnIndexOfActContractAlt2) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt2)
            ) {
              _tmp_3 = true
            } else {
              _tmp_3 = false
            }
            if (_tmp_3) {
              _tmpData2 = null
            } else {
              val _tmpQuantity_2: String?
              if (_stmt.isNull(_columnIndexOfActQuantity2)) {
                _tmpQuantity_2 = null
              } else {
                _tmpQuantity_2 = _stmt.getText(_columnIndexOfActQuantity2)
              }
              val _tmpContract_1: String?
              if (_stmt.isNull(_columnIndexOfActContract2)) {
                _tmpContract_1 = null
              } else {
                _tmpContract_1 = _stmt.getText(_columnIndexOfActContract2)
              }
              val _tmpContractAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt2)) {
                _tmpContractAlt_1 = null
              } else {
                _tmpContractAlt_1 = _stmt.getText(_columnIndexOfActContractAlt2)
              }
              val _tmpQuantityAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt2)) {
                _tmpQuantityAlt_1 = null
              } else {
                _tmpQuantityAlt_1 = _stmt.getText(_columnIndexOfActQuantityAlt2)
              }
              _tmpData2 = Token2(_tmpQuantity_2,_tmpContract_1,_tmpContractAlt_1,_tmpQuantityAlt_1)
            }
            // ActionData receives its arguments in a different order from the columns: token1 and
            // token2 come before owner, which is last even though act_owner is read before the
            // tokens. Most arguments are String?, so a swapped pair would still compile and
            // silently move a value into the wrong field.
            _tmpData = ActionData(_tmpFrom,_tmpTo,_tmpLqtoken,_tmpIv,_tmpTimestamp_1,_tmpEphemKey,_tmpQuantity,_tmpCertificate,_tmpActionType_1,_tmpCipherText,_tmpMac,_tmpMemo,_tmpData1,_tmpData2,_tmpOwner)
          }
          // ActHyperion takes account, name and data in that order; account may be null while name
          // is always present.
          _tmpAct = ActHyperion(_tmpAct_account,_tmpAct_name,_tmpData)
          // act is passed sixth, between trxId and globalSequence, although its columns come after
          // exported in the table. The arguments follow the constructor, not the column order.
          _item =
              HyperionActionEntity(_tmpActionType,_tmpSymbol,_tmpTimestamp,_tmpBlockNum,_tmpTrxId,_tmpAct,_tmpGlobalSequence,_tmpProducer,_tmpActionOrdinal,_tmpCreatorActionOrdinal,_tmpExported)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing here runs after the list has been built, so the returned list does not depend on
        // the statement staying open.
        _stmt.close()
      }
    }
  }

  /**
   * Same filter and newest-first ordering as getTransactions, but with no LIMIT or OFFSET. Every
   * matching row is loaded into memory in one call, so the list grows with the table.
   */
  public override fun getAllTransactions(
    symbol: String,
    contract: String,
    actionType: String,
  ): List<HyperionActionEntity> {
    // Only three placeholders are used here, bound at positions 1 to 3 in the same order as
    // getTransactions, so the first three binds are identical.
    val _sql: String =
        "SELECT * FROM HyperionActionEntity WHERE symbol = ? AND act_account = ? AND actionType = ? ORDER BY global_sequence DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 2
        _stmt.bindText(_argIndex, contract)
        _argIndex = 3
        _stmt.bindText(_argIndex, actionType)
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfBlockNum: Int = getColumnIndexOrThrow(_stmt, "blockNum")
        val _columnIndexOfTrxId: Int = getColumnIndexOrThrow(_stmt, "trxId")
        val _columnIndexOfGlobalSequence: Int = getColumnIndexOrThrow(_stmt, "global_sequence")
        val _columnIndexOfProducer: Int = getColumnIndexOrThrow(_stmt, "producer")
        val _columnIndexOfActionOrdinal: Int = getColumnIndexOrThrow(_stmt, "actionOrdinal")
        val _columnIndexOfCreatorActionOrdinal: Int = getColumnIndexOrThrow(_stmt,
            "creatorActionOrdinal")
        val _columnIndexOfExported: Int = getColumnIndexOrThrow(_stmt, "exported")
        val _columnIndexOfActAccount: Int = getColumnIndexOrThrow(_stmt, "act_account")
        val _columnIndexOfActName: Int = getColumnIndexOrThrow(_stmt, "act_name")
        val _columnIndexOfActFrom: Int = getColumnIndexOrThrow(_stmt, "act_from")
        val _columnIndexOfActTo: Int = getColumnIndexOrThrow(_stmt, "act_to")
        val _columnIndexOfActLqtoken: Int = getColumnIndexOrThrow(_stmt, "act_lqtoken")
        val _columnIndexOfActIv: Int = getColumnIndexOrThrow(_stmt, "act_iv")
        val _columnIndexOfActTimestamp: Int = getColumnIndexOrThrow(_stmt, "act_timestamp")
        val _columnIndexOfActEphemKey: Int = getColumnIndexOrThrow(_stmt, "act_ephemKey")
        val _columnIndexOfActQuantity: Int = getColumnIndexOrThrow(_stmt, "act_quantity")
        val _columnIndexOfActCertificate: Int = getColumnIndexOrThrow(_stmt, "act_certificate")
        val _columnIndexOfActActionType: Int = getColumnIndexOrThrow(_stmt, "act_action_type")
        val _columnIndexOfActCipherText: Int = getColumnIndexOrThrow(_stmt, "act_cipherText")
        val _columnIndexOfActMac: Int = getColumnIndexOrThrow(_stmt, "act_mac")
        val _columnIndexOfActMemo: Int = getColumnIndexOrThrow(_stmt, "act_memo")
        val _columnIndexOfActOwner: Int = getColumnIndexOrThrow(_stmt, "act_owner")
        val _columnIndexOfActQuantity1: Int = getColumnIndexOrThrow(_stmt, "act_quantity1")
        val _columnIndexOfActContract1: Int = getColumnIndexOrThrow(_stmt, "act_contract1")
        val _columnIndexOfActContractAlt1: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt1")
        val _columnIndexOfActQuantityAlt1: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt1")
        val _columnIndexOfActQuantity2: Int = getColumnIndexOrThrow(_stmt, "act_quantity2")
        val _columnIndexOfActContract2: Int = getColumnIndexOrThrow(_stmt, "act_contract2")
        val _columnIndexOfActContractAlt2: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt2")
        val _columnIndexOfActQuantityAlt2: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt2")
        val _result: MutableList<HyperionActionEntity> = mutableListOf()
        // Each row goes through the same column-by-column rebuild as in getTransactions. A change
        // to the entity's fields must be repeated in every such loop in this class.
        while (_stmt.step()) {
          val _item: HyperionActionEntity
          val _tmpActionType: String?
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          }
          val _tmpSymbol: String?
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          }
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpBlockNum: Long
          _tmpBlockNum = _stmt.getLong(_columnIndexOfBlockNum)
          val _tmpTrxId: String
          _tmpTrxId = _stmt.getText(_columnIndexOfTrxId)
          val _tmpAct: ActHyperion
          val _tmpGlobalSequence: Long
          _tmpGlobalSequence = _stmt.getLong(_columnIndexOfGlobalSequence)
          val _tmpProducer: String?
          if (_stmt.isNull(_columnIndexOfProducer)) {
            _tmpProducer = null
          } else {
            _tmpProducer = _stmt.getText(_columnIndexOfProducer)
          }
          val _tmpActionOrdinal: Int
          _tmpActionOrdinal = _stmt.getLong(_columnIndexOfActionOrdinal).toInt()
          val _tmpCreatorActionOrdinal: Long?
          if (_stmt.isNull(_columnIndexOfCreatorActionOrdinal)) {
            _tmpCreatorActionOrdinal = null
          } else {
            _tmpCreatorActionOrdinal = _stmt.getLong(_columnIndexOfCreatorActionOrdinal)
          }
          // exported is not part of this filter, so the result mixes rows that are and are not yet
          // exported.
          val _tmpExported: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExported).toInt()
          _tmpExported = _tmp != 0
          val _tmpAct_account: String?
          if (_stmt.isNull(_columnIndexOfActAccount)) {
            _tmpAct_account = null
          } else {
            _tmpAct_account = _stmt.getText(_columnIndexOfActAccount)
          }
          val _tmpAct_name: String
          _tmpAct_name = _stmt.getText(_columnIndexOfActName)
          val _tmpData: ActionData?
          val _tmp_1: Boolean
          if (
              _stmt.isNull(_columnIndexOfActFrom) &&
              _stmt.isNull(_columnIndexOfActTo) &&
              _stmt.isNull(_columnIndexOfActLqtoken) &&
              _stmt.isNull(_columnIndexOfActIv) &&
              _stmt.isNull(_columnIndexOfActTimestamp) &&
              _stmt.isNull(_columnIndexOfActEphemKey) &&
              _stmt.isNull(_columnIndexOfActQuantity) &&
              _stmt.isNull(_columnIndexOfActCertificate) &&
              _stmt.isNull(_columnIndexOfActActionType) &&
              _stmt.isNull(_columnIndexOfActCipherText) &&
              _stmt.isNull(_columnIndexOfActMac) &&
              _stmt.isNull(_columnIndexOfActMemo) &&
              _stmt.isNull(_columnIndexOfActOwner) &&
              _stmt.isNull(_columnIndexOfActQuantity1) &&
              _stmt.isNull(_columnIndexOfActContract1) &&
              _stmt.isNull(_columnIndexOfActContractAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantity2) &&
              _stmt.isNull(_columnIndexOfActContract2) &&
              _stmt.isNull(_columnIndexOfActContractAlt2) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt2)
          ) {
            _tmp_1 = true
          } else {
            _tmp_1 = false
          }
          if (_tmp_1) {
            _tmpData = null
          } else {
            val _tmpFrom: String?
            if (_stmt.isNull(_columnIndexOfActFrom)) {
              _tmpFrom = null
            } else {
              _tmpFrom = _stmt.getText(_columnIndexOfActFrom)
            }
            val _tmpTo: String?
            if (_stmt.isNull(_columnIndexOfActTo)) {
              _tmpTo = null
            } else {
              _tmpTo = _stmt.getText(_columnIndexOfActTo)
            }
            val _tmpLqtoken: String?
            if (_stmt.isNull(_columnIndexOfActLqtoken)) {
              _tmpLqtoken = null
            } else {
              _tmpLqtoken = _stmt.getText(_columnIndexOfActLqtoken)
            }
            val _tmpIv: String?
            if (_stmt.isNull(_columnIndexOfActIv)) {
              _tmpIv = null
            } else {
              _tmpIv = _stmt.getText(_columnIndexOfActIv)
            }
            val _tmpTimestamp_1: String?
            if (_stmt.isNull(_columnIndexOfActTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _stmt.getText(_columnIndexOfActTimestamp)
            }
            val _tmpEphemKey: String?
            if (_stmt.isNull(_columnIndexOfActEphemKey)) {
              _tmpEphemKey = null
            } else {
              _tmpEphemKey = _stmt.getText(_columnIndexOfActEphemKey)
            }
            val _tmpQuantity: String?
            if (_stmt.isNull(_columnIndexOfActQuantity)) {
              _tmpQuantity = null
            } else {
              _tmpQuantity = _stmt.getText(_columnIndexOfActQuantity)
            }
            val _tmpCertificate: String?
            if (_stmt.isNull(_columnIndexOfActCertificate)) {
              _tmpCertificate = null
            } else {
              _tmpCertificate = _stmt.getText(_columnIndexOfActCertificate)
            }
            val _tmpActionType_1: String?
            if (_stmt.isNull(_columnIndexOfActActionType)) {
              _tmpActionType_1 = null
            } else {
              _tmpActionType_1 = _stmt.getText(_columnIndexOfActActionType)
            }
            val _tmpCipherText: String?
            if (_stmt.isNull(_columnIndexOfActCipherText)) {
              _tmpCipherText = null
            } else {
              _tmpCipherText = _stmt.getText(_columnIndexOfActCipherText)
            }
            val _tmpMac: String?
            if (_stmt.isNull(_columnIndexOfActMac)) {
              _tmpMac = null
            } else {
              _tmpMac = _stmt.getText(_columnIndexOfActMac)
            }
            val _tmpMemo: String?
            if (_stmt.isNull(_columnIndexOfActMemo)) {
              _tmpMemo = null
            } else {
              _tmpMemo = _stmt.getText(_columnIndexOfActMemo)
            }
            val _tmpOwner: String?
            if (_stmt.isNull(_columnIndexOfActOwner)) {
              _tmpOwner = null
            } else {
              _tmpOwner = _stmt.getText(_columnIndexOfActOwner)
            }
            val _tmpData1: Token1?
            val _tmp_2: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity1) &&
                _stmt.isNull(_columnIndexOfActContract1) &&
                _stmt.isNull(_columnIndexOfActContractAlt1) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt1)
            ) {
              _tmp_2 = true
            } else {
              _tmp_2 = false
            }
            if (_tmp_2) {
              _tmpData1 = null
            } else {
              val _tmpQuantity_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantity1)) {
                _tmpQuantity_1 = null
              } else {
                _tmpQuantity_1 = _stmt.getText(_columnIndexOfActQuantity1)
              }
              val _tmpContract: String?
              if (_stmt.isNull(_columnIndexOfActContract1)) {
                _tmpContract = null
              } else {
                _tmpContract = _stmt.getText(_columnIndexOfActContract1)
              }
              val _tmpContractAlt: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt1)) {
                _tmpContractAlt = null
              } else {
                _tmpContractAlt = _stmt.getText(_columnIndexOfActContractAlt1)
              }
              val _tmpQuantityAlt: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt1)) {
                _tmpQuantityAlt = null
              } else {
                _tmpQuantityAlt = _stmt.getText(_columnIndexOfActQuantityAlt1)
              }
              _tmpData1 = Token1(_tmpQuantity_1,_tmpContract,_tmpContractAlt,_tmpQuantityAlt)
            }
            val _tmpData2: Token2?
            val _tmp_3: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity2) &&
                _stmt.isNull(_columnIndexOfActContract2) &&
                _stmt.isNull(_columnIndexOfActContractAlt2) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt2)
            ) {
              _tmp_3 = true
            } else {
              _tmp_3 = false
            }
            if (_tmp_3) {
              _tmpData2 = null
            } else {
              val _tmpQuantity_2: String?
              if (_stmt.isNull(_columnIndexOfActQuantity2)) {
                _tmpQuantity_2 = null
              } else {
                _tmpQuantity_2 = _stmt.getText(_columnIndexOfActQuantity2)
              }
              val _tmpContract_1: String?
              if (_stmt.isNull(_columnIndexOfActContract2)) {
                _tmpContract_1 = null
              } else {
                _tmpContract_1 = _stmt.getText(_columnIndexOfActContract2)
              }
              val _tmpContractAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt2)) {
                _tmpContractAlt_1 = null
              } else {
                _tmpContractAlt_1 = _stmt.getText(_columnIndexOfActContractAlt2)
              }
              val _tmpQuantityAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt2)) {
                _tmpQuantityAlt_1 = null
              } else {
                _tmpQuantityAlt_1 = _stmt.getText(_columnIndexOfActQuantityAlt2)
              }
              _tmpData2 = Token2(_tmpQuantity_2,_tmpContract_1,_tmpContractAlt_1,_tmpQuantityAlt_1)
            }
            _tmpData = ActionData(_tmpFrom,_tmpTo,_tmpLqtoken,_tmpIv,_tmpTimestamp_1,_tmpEphemKey,_tmpQuantity,_tmpCertificate,_tmpActionType_1,_tmpCipherText,_tmpMac,_tmpMemo,_tmpData1,_tmpData2,_tmpOwner)
          }
          _tmpAct = ActHyperion(_tmpAct_account,_tmpAct_name,_tmpData)
          _item =
              HyperionActionEntity(_tmpActionType,_tmpSymbol,_tmpTimestamp,_tmpBlockNum,_tmpTrxId,_tmpAct,_tmpGlobalSequence,_tmpProducer,_tmpActionOrdinal,_tmpCreatorActionOrdinal,_tmpExported)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Like getTransactions, with one extra condition: act_from or act_to must equal
   * zeroRiskContract. Because act_from or act_to is then non-null in every returned row, the
   * all-NULL test below never yields data = null here.
   */
  public override fun getZeroRiskTransactions(
    symbol: String,
    contract: String,
    offset: Int,
    limit: Int,
    zeroRiskContract: String,
    actionType: String,
  ): List<HyperionActionEntity> {
    // The parentheses around the OR matter. Without them AND would bind first, and a row whose
    // act_to matched would be returned regardless of symbol, account or type.
    val _sql: String =
        "SELECT * FROM HyperionActionEntity WHERE symbol = ? AND act_account = ? AND actionType = ? AND (act_from=? OR act_to=?) ORDER BY global_sequence DESC LIMIT ? OFFSET ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 2
        _stmt.bindText(_argIndex, contract)
        _argIndex = 3
        _stmt.bindText(_argIndex, actionType)
        _argIndex = 4
        // zeroRiskContract is bound twice because each question mark is its own placeholder;
        // positions 4 and 5 feed act_from and act_to.
        _stmt.bindText(_argIndex, zeroRiskContract)
        _argIndex = 5
        _stmt.bindText(_argIndex, zeroRiskContract)
        _argIndex = 6
        // The two extra placeholders shift limit to 6 and offset to 7. For example, limit 10 and
        // offset 0 return the ten highest-sequence matches.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 7
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfBlockNum: Int = getColumnIndexOrThrow(_stmt, "blockNum")
        val _columnIndexOfTrxId: Int = getColumnIndexOrThrow(_stmt, "trxId")
        val _columnIndexOfGlobalSequence: Int = getColumnIndexOrThrow(_stmt, "global_sequence")
        val _columnIndexOfProducer: Int = getColumnIndexOrThrow(_stmt, "producer")
        val _columnIndexOfActionOrdinal: Int = getColumnIndexOrThrow(_stmt, "actionOrdinal")
        val _columnIndexOfCreatorActionOrdinal: Int = getColumnIndexOrThrow(_stmt,
            "creatorActionOrdinal")
        val _columnIndexOfExported: Int = getColumnIndexOrThrow(_stmt, "exported")
        val _columnIndexOfActAccount: Int = getColumnIndexOrThrow(_stmt, "act_account")
        val _columnIndexOfActName: Int = getColumnIndexOrThrow(_stmt, "act_name")
        val _columnIndexOfActFrom: Int = getColumnIndexOrThrow(_stmt, "act_from")
        val _columnIndexOfActTo: Int = getColumnIndexOrThrow(_stmt, "act_to")
        val _columnIndexOfActLqtoken: Int = getColumnIndexOrThrow(_stmt, "act_lqtoken")
        val _columnIndexOfActIv: Int = getColumnIndexOrThrow(_stmt, "act_iv")
        val _columnIndexOfActTimestamp: Int = getColumnIndexOrThrow(_stmt, "act_timestamp")
        val _columnIndexOfActEphemKey: Int = getColumnIndexOrThrow(_stmt, "act_ephemKey")
        val _columnIndexOfActQuantity: Int = getColumnIndexOrThrow(_stmt, "act_quantity")
        val _columnIndexOfActCertificate: Int = getColumnIndexOrThrow(_stmt, "act_certificate")
        val _columnIndexOfActActionType: Int = getColumnIndexOrThrow(_stmt, "act_action_type")
        val _columnIndexOfActCipherText: Int = getColumnIndexOrThrow(_stmt, "act_cipherText")
        val _columnIndexOfActMac: Int = getColumnIndexOrThrow(_stmt, "act_mac")
        val _columnIndexOfActMemo: Int = getColumnIndexOrThrow(_stmt, "act_memo")
        val _columnIndexOfActOwner: Int = getColumnIndexOrThrow(_stmt, "act_owner")
        val _columnIndexOfActQuantity1: Int = getColumnIndexOrThrow(_stmt, "act_quantity1")
        val _columnIndexOfActContract1: Int = getColumnIndexOrThrow(_stmt, "act_contract1")
        val _columnIndexOfActContractAlt1: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt1")
        val _columnIndexOfActQuantityAlt1: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt1")
        val _columnIndexOfActQuantity2: Int = getColumnIndexOrThrow(_stmt, "act_quantity2")
        val _columnIndexOfActContract2: Int = getColumnIndexOrThrow(_stmt, "act_contract2")
        val _columnIndexOfActContractAlt2: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt2")
        val _columnIndexOfActQuantityAlt2: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt2")
        val _result: MutableList<HyperionActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HyperionActionEntity
          val _tmpActionType: String?
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          }
          val _tmpSymbol: String?
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          }
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpBlockNum: Long
          _tmpBlockNum = _stmt.getLong(_columnIndexOfBlockNum)
          val _tmpTrxId: String
          _tmpTrxId = _stmt.getText(_columnIndexOfTrxId)
          val _tmpAct: ActHyperion
          val _tmpGlobalSequence: Long
          _tmpGlobalSequence = _stmt.getLong(_columnIndexOfGlobalSequence)
          val _tmpProducer: String?
          if (_stmt.isNull(_columnIndexOfProducer)) {
            _tmpProducer = null
          } else {
            _tmpProducer = _stmt.getText(_columnIndexOfProducer)
          }
          val _tmpActionOrdinal: Int
          _tmpActionOrdinal = _stmt.getLong(_columnIndexOfActionOrdinal).toInt()
          val _tmpCreatorActionOrdinal: Long?
          if (_stmt.isNull(_columnIndexOfCreatorActionOrdinal)) {
            _tmpCreatorActionOrdinal = null
          } else {
            _tmpCreatorActionOrdinal = _stmt.getLong(_columnIndexOfCreatorActionOrdinal)
          }
          val _tmpExported: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExported).toInt()
          _tmpExported = _tmp != 0
          val _tmpAct_account: String?
          if (_stmt.isNull(_columnIndexOfActAccount)) {
            _tmpAct_account = null
          } else {
            _tmpAct_account = _stmt.getText(_columnIndexOfActAccount)
          }
          val _tmpAct_name: String
          _tmpAct_name = _stmt.getText(_columnIndexOfActName)
          val _tmpData: ActionData?
          val _tmp_1: Boolean
          if (
              _stmt.isNull(_columnIndexOfActFrom) &&
              _stmt.isNull(_columnIndexOfActTo) &&
              _stmt.isNull(_columnIndexOfActLqtoken) &&
              _stmt.isNull(_columnIndexOfActIv) &&
              _stmt.isNull(_columnIndexOfActTimestamp) &&
              _stmt.isNull(_columnIndexOfActEphemKey) &&
              _stmt.isNull(_columnIndexOfActQuantity) &&
              _stmt.isNull(_columnIndexOfActCertificate) &&
              _stmt.isNull(_columnIndexOfActActionType) &&
              _stmt.isNull(_columnIndexOfActCipherText) &&
              _stmt.isNull(_columnIndexOfActMac) &&
              _stmt.isNull(_columnIndexOfActMemo) &&
              _stmt.isNull(_columnIndexOfActOwner) &&
              _stmt.isNull(_columnIndexOfActQuantity1) &&
              _stmt.isNull(_columnIndexOfActContract1) &&
              _stmt.isNull(_columnIndexOfActContractAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantity2) &&
              _stmt.isNull(_columnIndexOfActContract2) &&
              _stmt.isNull(_columnIndexOfActContractAlt2) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt2)
          ) {
            _tmp_1 = true
          } else {
            _tmp_1 = false
          }
          if (_tmp_1) {
            _tmpData = null
          } else {
            val _tmpFrom: String?
            if (_stmt.isNull(_columnIndexOfActFrom)) {
              _tmpFrom = null
            } else {
              _tmpFrom = _stmt.getText(_columnIndexOfActFrom)
            }
            val _tmpTo: String?
            if (_stmt.isNull(_columnIndexOfActTo)) {
              _tmpTo = null
            } else {
              _tmpTo = _stmt.getText(_columnIndexOfActTo)
            }
            val _tmpLqtoken: String?
            if (_stmt.isNull(_columnIndexOfActLqtoken)) {
              _tmpLqtoken = null
            } else {
              _tmpLqtoken = _stmt.getText(_columnIndexOfActLqtoken)
            }
            val _tmpIv: String?
            if (_stmt.isNull(_columnIndexOfActIv)) {
              _tmpIv = null
            } else {
              _tmpIv = _stmt.getText(_columnIndexOfActIv)
            }
            val _tmpTimestamp_1: String?
            if (_stmt.isNull(_columnIndexOfActTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _stmt.getText(_columnIndexOfActTimestamp)
            }
            val _tmpEphemKey: String?
            if (_stmt.isNull(_columnIndexOfActEphemKey)) {
              _tmpEphemKey = null
            } else {
              _tmpEphemKey = _stmt.getText(_columnIndexOfActEphemKey)
            }
            val _tmpQuantity: String?
            if (_stmt.isNull(_columnIndexOfActQuantity)) {
              _tmpQuantity = null
            } else {
              _tmpQuantity = _stmt.getText(_columnIndexOfActQuantity)
            }
            val _tmpCertificate: String?
            if (_stmt.isNull(_columnIndexOfActCertificate)) {
              _tmpCertificate = null
            } else {
              _tmpCertificate = _stmt.getText(_columnIndexOfActCertificate)
            }
            val _tmpActionType_1: String?
            if (_stmt.isNull(_columnIndexOfActActionType)) {
              _tmpActionType_1 = null
            } else {
              _tmpActionType_1 = _stmt.getText(_columnIndexOfActActionType)
            }
            val _tmpCipherText: String?
            if (_stmt.isNull(_columnIndexOfActCipherText)) {
              _tmpCipherText = null
            } else {
              _tmpCipherText = _stmt.getText(_columnIndexOfActCipherText)
            }
            val _tmpMac: String?
            if (_stmt.isNull(_columnIndexOfActMac)) {
              _tmpMac = null
            } else {
              _tmpMac = _stmt.getText(_columnIndexOfActMac)
            }
            val _tmpMemo: String?
            if (_stmt.isNull(_columnIndexOfActMemo)) {
              _tmpMemo = null
            } else {
              _tmpMemo = _stmt.getText(_columnIndexOfActMemo)
            }
            val _tmpOwner: String?
            if (_stmt.isNull(_columnIndexOfActOwner)) {
              _tmpOwner = null
            } else {
              _tmpOwner = _stmt.getText(_columnIndexOfActOwner)
            }
            val _tmpData1: Token1?
            val _tmp_2: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity1) &&
                _stmt.isNull(_columnIndexOfActContract1) &&
                _stmt.isNull(_columnIndexOfActContractAlt1) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt1)
            ) {
              _tmp_2 = true
            } else {
              _tmp_2 = false
            }
            if (_tmp_2) {
              _tmpData1 = null
            } else {
              val _tmpQuantity_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantity1)) {
                _tmpQuantity_1 = null
              } else {
                _tmpQuantity_1 = _stmt.getText(_columnIndexOfActQuantity1)
              }
              val _tmpContract: String?
              if (_stmt.isNull(_columnIndexOfActContract1)) {
                _tmpContract = null
              } else {
                _tmpContract = _stmt.getText(_columnIndexOfActContract1)
              }
              val _tmpContractAlt: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt1)) {
                _tmpContractAlt = null
              } else {
                _tmpContractAlt = _stmt.getText(_columnIndexOfActContractAlt1)
              }
              val _tmpQuantityAlt: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt1)) {
                _tmpQuantityAlt = null
              } else {
                _tmpQuantityAlt = _stmt.getText(_columnIndexOfActQuantityAlt1)
              }
              _tmpData1 = Token1(_tmpQuantity_1,_tmpContract,_tmpContractAlt,_tmpQuantityAlt)
            }
            val _tmpData2: Token2?
            val _tmp_3: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity2) &&
                _stmt.isNull(_columnIndexOfActContract2) &&
                _stmt.isNull(_columnIndexOfActContractAlt2) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt2)
            ) {
              _tmp_3 = true
            } else {
              _tmp_3 = false
            }
            if (_tmp_3) {
              _tmpData2 = null
            } else {
              val _tmpQuantity_2: String?
              if (_stmt.isNull(_columnIndexOfActQuantity2)) {
                _tmpQuantity_2 = null
              } else {
                _tmpQuantity_2 = _stmt.getText(_columnIndexOfActQuantity2)
              }
              val _tmpContract_1: String?
              if (_stmt.isNull(_columnIndexOfActContract2)) {
                _tmpContract_1 = null
              } else {
                _tmpContract_1 = _stmt.getText(_columnIndexOfActContract2)
              }
              val _tmpContractAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt2)) {
                _tmpContractAlt_1 = null
              } else {
                _tmpContractAlt_1 = _stmt.getText(_columnIndexOfActContractAlt2)
              }
              val _tmpQuantityAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt2)) {
                _tmpQuantityAlt_1 = null
              } else {
                _tmpQuantityAlt_1 = _stmt.getText(_columnIndexOfActQuantityAlt2)
              }
              _tmpData2 = Token2(_tmpQuantity_2,_tmpContract_1,_tmpContractAlt_1,_tmpQuantityAlt_1)
            }
            _tmpData = ActionData(_tmpFrom,_tmpTo,_tmpLqtoken,_tmpIv,_tmpTimestamp_1,_tmpEphemKey,_tmpQuantity,_tmpCertificate,_tmpActionType_1,_tmpCipherText,_tmpMac,_tmpMemo,_tmpData1,_tmpData2,_tmpOwner)
          }
          _tmpAct = ActHyperion(_tmpAct_account,_tmpAct_name,_tmpData)
          _item =
              HyperionActionEntity(_tmpActionType,_tmpSymbol,_tmpTimestamp,_tmpBlockNum,_tmpTrxId,_tmpAct,_tmpGlobalSequence,_tmpProducer,_tmpActionOrdinal,_tmpCreatorActionOrdinal,_tmpExported)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists each symbol that appears in a row of actionType where zeroRiskContract is the sender or
   * receiver. The query does not filter on act_account, so symbols from any account are included.
   * There is no ORDER BY, so the list order is whatever SQLite returns.
   */
  public override fun getZeroRiskTokens(zeroRiskContract: String, actionType: String):
      List<String> {
    // DISTINCT collapses repeated symbols, so a symbol with 50 matching rows appears once.
    val _sql: String =
        "SELECT DISTINCT symbol FROM HyperionActionEntity WHERE actionType = ? AND (act_from=? OR act_to=?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, actionType)
        _argIndex = 2
        _stmt.bindText(_argIndex, zeroRiskContract)
        _argIndex = 3
        _stmt.bindText(_argIndex, zeroRiskContract)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Result columns are read by 0-based index while bind positions are 1-based, so 0 here
          // is the only column, symbol.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns at most one trxId of a row of actionType and symbol that username sent from
   * act_account. An empty list means there is no such row. Only act_from is tested, so rows where
   * username is the receiver do not count.
   */
  public override fun hasOngoingTransactions(
    username: String,
    contract: String,
    symbol: String,
    actionType: String,
  ): List<String> {
    // LIMIT 1 stops at the first match. With no ORDER BY, which trxId is returned among several is
    // not fixed, so callers can rely only on whether the list is empty.
    val _sql: String =
        "SELECT DISTINCT trxId FROM HyperionActionEntity WHERE actionType = ? AND symbol = ? AND act_from=? AND act_account = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, actionType)
        _argIndex = 2
        _stmt.bindText(_argIndex, symbol)
        _argIndex = 3
        _stmt.bindText(_argIndex, username)
        _argIndex = 4
        _stmt.bindText(_argIndex, contract)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // trxId is non-null in the entity, so the text is read directly into the list.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows of actionType whose exported flag is still 0, newest first, across every
   * symbol and account. Rows leave this result once confirmMessageExport sets their flag.
   */
  public override fun getMessages(actionType: String): List<HyperionActionEntity> {
    val _sql: String =
        "SELECT * FROM HyperionActionEntity WHERE actionType = ? AND exported = 0 ORDER BY global_sequence DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, actionType)
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfBlockNum: Int = getColumnIndexOrThrow(_stmt, "blockNum")
        val _columnIndexOfTrxId: Int = getColumnIndexOrThrow(_stmt, "trxId")
        val _columnIndexOfGlobalSequence: Int = getColumnIndexOrThrow(_stmt, "global_sequence")
        val _columnIndexOfProducer: Int = getColumnIndexOrThrow(_stmt, "producer")
        val _columnIndexOfActionOrdinal: Int = getColumnIndexOrThrow(_stmt, "actionOrdinal")
        val _columnIndexOfCreatorActionOrdinal: Int = getColumnIndexOrThrow(_stmt,
            "creatorActionOrdinal")
        val _columnIndexOfExported: Int = getColumnIndexOrThrow(_stmt, "exported")
        val _columnIndexOfActAccount: Int = getColumnIndexOrThrow(_stmt, "act_account")
        val _columnIndexOfActName: Int = getColumnIndexOrThrow(_stmt, "act_name")
        val _columnIndexOfActFrom: Int = getColumnIndexOrThrow(_stmt, "act_from")
        val _columnIndexOfActTo: Int = getColumnIndexOrThrow(_stmt, "act_to")
        val _columnIndexOfActLqtoken: Int = getColumnIndexOrThrow(_stmt, "act_lqtoken")
        val _columnIndexOfActIv: Int = getColumnIndexOrThrow(_stmt, "act_iv")
        val _columnIndexOfActTimestamp: Int = getColumnIndexOrThrow(_stmt, "act_timestamp")
        val _columnIndexOfActEphemKey: Int = getColumnIndexOrThrow(_stmt, "act_ephemKey")
        val _columnIndexOfActQuantity: Int = getColumnIndexOrThrow(_stmt, "act_quantity")
        val _columnIndexOfActCertificate: Int = getColumnIndexOrThrow(_stmt, "act_certificate")
        val _columnIndexOfActActionType: Int = getColumnIndexOrThrow(_stmt, "act_action_type")
        val _columnIndexOfActCipherText: Int = getColumnIndexOrThrow(_stmt, "act_cipherText")
        val _columnIndexOfActMac: Int = getColumnIndexOrThrow(_stmt, "act_mac")
        val _columnIndexOfActMemo: Int = getColumnIndexOrThrow(_stmt, "act_memo")
        val _columnIndexOfActOwner: Int = getColumnIndexOrThrow(_stmt, "act_owner")
        val _columnIndexOfActQuantity1: Int = getColumnIndexOrThrow(_stmt, "act_quantity1")
        val _columnIndexOfActContract1: Int = getColumnIndexOrThrow(_stmt, "act_contract1")
        val _columnIndexOfActContractAlt1: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt1")
        val _columnIndexOfActQuantityAlt1: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt1")
        val _columnIndexOfActQuantity2: Int = getColumnIndexOrThrow(_stmt, "act_quantity2")
        val _columnIndexOfActContract2: Int = getColumnIndexOrThrow(_stmt, "act_contract2")
        val _columnIndexOfActContractAlt2: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt2")
        val _columnIndexOfActQuantityAlt2: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt2")
        val _result: MutableList<HyperionActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HyperionActionEntity
          val _tmpActionType: String?
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          }
          val _tmpSymbol: String?
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          }
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpBlockNum: Long
          _tmpBlockNum = _stmt.getLong(_columnIndexOfBlockNum)
          val _tmpTrxId: String
          _tmpTrxId = _stmt.getText(_columnIndexOfTrxId)
          val _tmpAct: ActHyperion
          val _tmpGlobalSequence: Long
          _tmpGlobalSequence = _stmt.getLong(_columnIndexOfGlobalSequence)
          val _tmpProducer: String?
          if (_stmt.isNull(_columnIndexOfProducer)) {
            _tmpProducer = null
          } else {
            _tmpProducer = _stmt.getText(_columnIndexOfProducer)
          }
          val _tmpActionOrdinal: Int
          _tmpActionOrdinal = _stmt.getLong(_columnIndexOfActionOrdinal).toInt()
          val _tmpCreatorActionOrdinal: Long?
          if (_stmt.isNull(_columnIndexOfCreatorActionOrdinal)) {
            _tmpCreatorActionOrdinal = null
          } else {
            _tmpCreatorActionOrdinal = _stmt.getLong(_columnIndexOfCreatorActionOrdinal)
          }
          // The query keeps only exported = 0, so every entity built here has exported = false.
          val _tmpExported: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExported).toInt()
          _tmpExported = _tmp != 0
          val _tmpAct_account: String?
          if (_stmt.isNull(_columnIndexOfActAccount)) {
            _tmpAct_account = null
          } else {
            _tmpAct_account = _stmt.getText(_columnIndexOfActAccount)
          }
          val _tmpAct_name: String
          _tmpAct_name = _stmt.getText(_columnIndexOfActName)
          // Any row here holds a message as stored, and its data fields are returned exactly as
          // read, without decoding.
          val _tmpData: ActionData?
          val _tmp_1: Boolean
          if (
              _stmt.isNull(_columnIndexOfActFrom) &&
              _stmt.isNull(_columnIndexOfActTo) &&
              _stmt.isNull(_columnIndexOfActLqtoken) &&
              _stmt.isNull(_columnIndexOfActIv) &&
              _stmt.isNull(_columnIndexOfActTimestamp) &&
              _stmt.isNull(_columnIndexOfActEphemKey) &&
              _stmt.isNull(_columnIndexOfActQuantity) &&
              _stmt.isNull(_columnIndexOfActCertificate) &&
              _stmt.isNull(_columnIndexOfActActionType) &&
              _stmt.isNull(_columnIndexOfActCipherText) &&
              _stmt.isNull(_columnIndexOfActMac) &&
              _stmt.isNull(_columnIndexOfActMemo) &&
              _stmt.isNull(_columnIndexOfActOwner) &&
              _stmt.isNull(_columnIndexOfActQuantity1) &&
              _stmt.isNull(_columnIndexOfActContract1) &&
              _stmt.isNull(_columnIndexOfActContractAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantity2) &&
              _stmt.isNull(_columnIndexOfActContract2) &&
              _stmt.isNull(_columnIndexOfActContractAlt2) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt2)
          ) {
            _tmp_1 = true
          } else {
            _tmp_1 = false
          }
          if (_tmp_1) {
            _tmpData = null
          } else {
            val _tmpFrom: String?
            if (_stmt.isNull(_columnIndexOfActFrom)) {
              _tmpFrom = null
            } else {
              _tmpFrom = _stmt.getText(_columnIndexOfActFrom)
            }
            val _tmpTo: String?
            if (_stmt.isNull(_columnIndexOfActTo)) {
              _tmpTo = null
            } else {
              _tmpTo = _stmt.getText(_columnIndexOfActTo)
            }
            val _tmpLqtoken: String?
            if (_stmt.isNull(_columnIndexOfActLqtoken)) {
              _tmpLqtoken = null
            } else {
              _tmpLqtoken = _stmt.getText(_columnIndexOfActLqtoken)
            }
            val _tmpIv: String?
            if (_stmt.isNull(_columnIndexOfActIv)) {
              _tmpIv = null
            } else {
              _tmpIv = _stmt.getText(_columnIndexOfActIv)
            }
            val _tmpTimestamp_1: String?
            if (_stmt.isNull(_columnIndexOfActTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _stmt.getText(_columnIndexOfActTimestamp)
            }
            val _tmpEphemKey: String?
            if (_stmt.isNull(_columnIndexOfActEphemKey)) {
              _tmpEphemKey = null
            } else {
              _tmpEphemKey = _stmt.getText(_columnIndexOfActEphemKey)
            }
            val _tmpQuantity: String?
            if (_stmt.isNull(_columnIndexOfActQuantity)) {
              _tmpQuantity = null
            } else {
              _tmpQuantity = _stmt.getText(_columnIndexOfActQuantity)
            }
            val _tmpCertificate: String?
            if (_stmt.isNull(_columnIndexOfActCertificate)) {
              _tmpCertificate = null
            } else {
              _tmpCertificate = _stmt.getText(_columnIndexOfActCertificate)
            }
            val _tmpActionType_1: String?
            if (_stmt.isNull(_columnIndexOfActActionType)) {
              _tmpActionType_1 = null
            } else {
              _tmpActionType_1 = _stmt.getText(_columnIndexOfActActionType)
            }
            val _tmpCipherText: String?
            if (_stmt.isNull(_columnIndexOfActCipherText)) {
              _tmpCipherText = null
            } else {
              _tmpCipherText = _stmt.getText(_columnIndexOfActCipherText)
            }
            val _tmpMac: String?
            if (_stmt.isNull(_columnIndexOfActMac)) {
              _tmpMac = null
            } else {
              _tmpMac = _stmt.getText(_columnIndexOfActMac)
            }
            val _tmpMemo: String?
            if (_stmt.isNull(_columnIndexOfActMemo)) {
              _tmpMemo = null
            } else {
              _tmpMemo = _stmt.getText(_columnIndexOfActMemo)
            }
            val _tmpOwner: String?
            if (_stmt.isNull(_columnIndexOfActOwner)) {
              _tmpOwner = null
            } else {
              _tmpOwner = _stmt.getText(_columnIndexOfActOwner)
            }
            val _tmpData1: Token1?
            val _tmp_2: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity1) &&
                _stmt.isNull(_columnIndexOfActContract1) &&
                _stmt.isNull(_columnIndexOfActContractAlt1) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt1)
            ) {
              _tmp_2 = true
            } else {
              _tmp_2 = false
            }
            if (_tmp_2) {
              _tmpData1 = null
            } else {
              val _tmpQuantity_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantity1)) {
                _tmpQuantity_1 = null
              } else {
                _tmpQuantity_1 = _stmt.getText(_columnIndexOfActQuantity1)
              }
              val _tmpContract: String?
              if (_stmt.isNull(_columnIndexOfActContract1)) {
                _tmpContract = null
              } else {
                _tmpContract = _stmt.getText(_columnIndexOfActContract1)
              }
              val _tmpContractAlt: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt1)) {
                _tmpContractAlt = null
              } else {
                _tmpContractAlt = _stmt.getText(_columnIndexOfActContractAlt1)
              }
              val _tmpQuantityAlt: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt1)) {
                _tmpQuantityAlt = null
              } else {
                _tmpQuantityAlt = _stmt.getText(_columnIndexOfActQuantityAlt1)
              }
              _tmpData1 = Token1(_tmpQuantity_1,_tmpContract,_tmpContractAlt,_tmpQuantityAlt)
            }
            val _tmpData2: Token2?
            val _tmp_3: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity2) &&
                _stmt.isNull(_columnIndexOfActContract2) &&
                _stmt.isNull(_columnIndexOfActContractAlt2) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt2)
            ) {
              _tmp_3 = true
            } else {
              _tmp_3 = false
            }
            if (_tmp_3) {
              _tmpData2 = null
            } else {
              val _tmpQuantity_2: String?
              if (_stmt.isNull(_columnIndexOfActQuantity2)) {
                _tmpQuantity_2 = null
              } else {
                _tmpQuantity_2 = _stmt.getText(_columnIndexOfActQuantity2)
              }
              val _tmpContract_1: String?
              if (_stmt.isNull(_columnIndexOfActContract2)) {
                _tmpContract_1 = null
              } else {
                _tmpContract_1 = _stmt.getText(_columnIndexOfActContract2)
              }
              val _tmpContractAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt2)) {
                _tmpContractAlt_1 = null
              } else {
                _tmpContractAlt_1 = _stmt.getText(_columnIndexOfActContractAlt2)
              }
              val _tmpQuantityAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt2)) {
                _tmpQuantityAlt_1 = null
              } else {
                _tmpQuantityAlt_1 = _stmt.getText(_columnIndexOfActQuantityAlt2)
              }
              _tmpData2 = Token2(_tmpQuantity_2,_tmpContract_1,_tmpContractAlt_1,_tmpQuantityAlt_1)
            }
            _tmpData = ActionData(_tmpFrom,_tmpTo,_tmpLqtoken,_tmpIv,_tmpTimestamp_1,_tmpEphemKey,_tmpQuantity,_tmpCertificate,_tmpActionType_1,_tmpCipherText,_tmpMac,_tmpMemo,_tmpData1,_tmpData2,_tmpOwner)
          }
          _tmpAct = ActHyperion(_tmpAct_account,_tmpAct_name,_tmpData)
          _item =
              HyperionActionEntity(_tmpActionType,_tmpSymbol,_tmpTimestamp,_tmpBlockNum,_tmpTrxId,_tmpAct,_tmpGlobalSequence,_tmpProducer,_tmpActionOrdinal,_tmpCreatorActionOrdinal,_tmpExported)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows of actionType already marked exported whose act_from equals dialogWith, newest
   * first. Only messages sent by dialogWith match; rows where dialogWith is act_to are not
   * included.
   */
  public override fun getChatActions(actionType: String, dialogWith: String):
      List<HyperionActionEntity> {
    val _sql: String =
        "SELECT * FROM HyperionActionEntity WHERE actionType = ? AND exported = 1 AND act_from = ? ORDER BY global_sequence DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, actionType)
        _argIndex = 2
        _stmt.bindText(_argIndex, dialogWith)
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfBlockNum: Int = getColumnIndexOrThrow(_stmt, "blockNum")
        val _columnIndexOfTrxId: Int = getColumnIndexOrThrow(_stmt, "trxId")
        val _columnIndexOfGlobalSequence: Int = getColumnIndexOrThrow(_stmt, "global_sequence")
        val _columnIndexOfProducer: Int = getColumnIndexOrThrow(_stmt, "producer")
        val _columnIndexOfActionOrdinal: Int = getColumnIndexOrThrow(_stmt, "actionOrdinal")
        val _columnIndexOfCreatorActionOrdinal: Int = getColumnIndexOrThrow(_stmt,
            "creatorActionOrdinal")
        val _columnIndexOfExported: Int = getColumnIndexOrThrow(_stmt, "exported")
        val _columnIndexOfActAccount: Int = getColumnIndexOrThrow(_stmt, "act_account")
        val _columnIndexOfActName: Int = getColumnIndexOrThrow(_stmt, "act_name")
        val _columnIndexOfActFrom: Int = getColumnIndexOrThrow(_stmt, "act_from")
        val _columnIndexOfActTo: Int = getColumnIndexOrThrow(_stmt, "act_to")
        val _columnIndexOfActLqtoken: Int = getColumnIndexOrThrow(_stmt, "act_lqtoken")
        val _columnIndexOfActIv: Int = getColumnIndexOrThrow(_stmt, "act_iv")
        val _columnIndexOfActTimestamp: Int = getColumnIndexOrThrow(_stmt, "act_timestamp")
        val _columnIndexOfActEphemKey: Int = getColumnIndexOrThrow(_stmt, "act_ephemKey")
        val _columnIndexOfActQuantity: Int = getColumnIndexOrThrow(_stmt, "act_quantity")
        val _columnIndexOfActCertificate: Int = getColumnIndexOrThrow(_stmt, "act_certificate")
        val _columnIndexOfActActionType: Int = getColumnIndexOrThrow(_stmt, "act_action_type")
        val _columnIndexOfActCipherText: Int = getColumnIndexOrThrow(_stmt, "act_cipherText")
        val _columnIndexOfActMac: Int = getColumnIndexOrThrow(_stmt, "act_mac")
        val _columnIndexOfActMemo: Int = getColumnIndexOrThrow(_stmt, "act_memo")
        val _columnIndexOfActOwner: Int = getColumnIndexOrThrow(_stmt, "act_owner")
        val _columnIndexOfActQuantity1: Int = getColumnIndexOrThrow(_stmt, "act_quantity1")
        val _columnIndexOfActContract1: Int = getColumnIndexOrThrow(_stmt, "act_contract1")
        val _columnIndexOfActContractAlt1: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt1")
        val _columnIndexOfActQuantityAlt1: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt1")
        val _columnIndexOfActQuantity2: Int = getColumnIndexOrThrow(_stmt, "act_quantity2")
        val _columnIndexOfActContract2: Int = getColumnIndexOrThrow(_stmt, "act_contract2")
        val _columnIndexOfActContractAlt2: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt2")
        val _columnIndexOfActQuantityAlt2: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt2")
        val _result: MutableList<HyperionActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HyperionActionEntity
          val _tmpActionType: String?
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          }
          val _tmpSymbol: String?
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          }
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpBlockNum: Long
          _tmpBlockNum = _stmt.getLong(_columnIndexOfBlockNum)
          val _tmpTrxId: String
          _tmpTrxId = _stmt.getText(_columnIndexOfTrxId)
          val _tmpAct: ActHyperion
          val _tmpGlobalSequence: Long
          _tmpGlobalSequence = _stmt.getLong(_columnIndexOfGlobalSequence)
          val _tmpProducer: String?
          if (_stmt.isNull(_columnIndexOfProducer)) {
            _tmpProducer = null
          } else {
            _tmpProducer = _stmt.getText(_columnIndexOfProducer)
          }
          val _tmpActionOrdinal: Int
          _tmpActionOrdinal = _stmt.getLong(_columnIndexOfActionOrdinal).toInt()
          val _tmpCreatorActionOrdinal: Long?
          if (_stmt.isNull(_columnIndexOfCreatorActionOrdinal)) {
            _tmpCreatorActionOrdinal = null
          } else {
            _tmpCreatorActionOrdinal = _stmt.getLong(_columnIndexOfCreatorActionOrdinal)
          }
          // The WHERE clause requires exported = 1, so every entity built here has exported =
          // true.
          val _tmpExported: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExported).toInt()
          _tmpExported = _tmp != 0
          val _tmpAct_account: String?
          if (_stmt.isNull(_columnIndexOfActAccount)) {
            _tmpAct_account = null
          } else {
            _tmpAct_account = _stmt.getText(_columnIndexOfActAccount)
          }
          val _tmpAct_name: String
          _tmpAct_name = _stmt.getText(_columnIndexOfActName)
          // act_from equals dialogWith in every returned row, so act_from is non-null and the
          // all-NULL test always rebuilds an ActionData here.
          val _tmpData: ActionData?
          val _tmp_1: Boolean
          if (
              _stmt.isNull(_columnIndexOfActFrom) &&
              _stmt.isNull(_columnIndexOfActTo) &&
              _stmt.isNull(_columnIndexOfActLqtoken) &&
              _stmt.isNull(_columnIndexOfActIv) &&
              _stmt.isNull(_columnIndexOfActTimestamp) &&
              _stmt.isNull(_columnIndexOfActEphemKey) &&
              _stmt.isNull(_columnIndexOfActQuantity) &&
              _stmt.isNull(_columnIndexOfActCertificate) &&
              _stmt.isNull(_columnIndexOfActActionType) &&
              _stmt.isNull(_columnIndexOfActCipherText) &&
              _stmt.isNull(_columnIndexOfActMac) &&
              _stmt.isNull(_columnIndexOfActMemo) &&
              _stmt.isNull(_columnIndexOfActOwner) &&
              _stmt.isNull(_columnIndexOfActQuantity1) &&
              _stmt.isNull(_columnIndexOfActContract1) &&
              _stmt.isNull(_columnIndexOfActContractAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantity2) &&
              _stmt.isNull(_columnIndexOfActContract2) &&
              _stmt.isNull(_columnIndexOfActContractAlt2) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt2)
          ) {
            _tmp_1 = true
          } else {
            _tmp_1 = false
          }
          if (_tmp_1) {
            _tmpData = null
          } else {
            val _tmpFrom: String?
            if (_stmt.isNull(_columnIndexOfActFrom)) {
              _tmpFrom = null
            } else {
              _tmpFrom = _stmt.getText(_columnIndexOfActFrom)
            }
            val _tmpTo: String?
            if (_stmt.isNull(_columnIndexOfActTo)) {
              _tmpTo = null
            } else {
              _tmpTo = _stmt.getText(_columnIndexOfActTo)
            }
            val _tmpLqtoken: String?
            if (_stmt.isNull(_columnIndexOfActLqtoken)) {
              _tmpLqtoken = null
            } else {
              _tmpLqtoken = _stmt.getText(_columnIndexOfActLqtoken)
            }
            val _tmpIv: String?
            if (_stmt.isNull(_columnIndexOfActIv)) {
              _tmpIv = null
            } else {
              _tmpIv = _stmt.getText(_columnIndexOfActIv)
            }
            val _tmpTimestamp_1: String?
            if (_stmt.isNull(_columnIndexOfActTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _stmt.getText(_columnIndexOfActTimestamp)
            }
            val _tmpEphemKey: String?
            if (_stmt.isNull(_columnIndexOfActEphemKey)) {
              _tmpEphemKey = null
            } else {
              _tmpEphemKey = _stmt.getText(_columnIndexOfActEphemKey)
            }
            val _tmpQuantity: String?
            if (_stmt.isNull(_columnIndexOfActQuantity)) {
              _tmpQuantity = null
            } else {
              _tmpQuantity = _stmt.getText(_columnIndexOfActQuantity)
            }
            val _tmpCertificate: String?
            if (_stmt.isNull(_columnIndexOfActCertificate)) {
              _tmpCertificate = null
            } else {
              _tmpCertificate = _stmt.getText(_columnIndexOfActCertificate)
            }
            val _tmpActionType_1: String?
            if (_stmt.isNull(_columnIndexOfActActionType)) {
              _tmpActionType_1 = null
            } else {
              _tmpActionType_1 = _stmt.getText(_columnIndexOfActActionType)
            }
            val _tmpCipherText: String?
            if (_stmt.isNull(_columnIndexOfActCipherText)) {
              _tmpCipherText = null
            } else {
              _tmpCipherText = _stmt.getText(_columnIndexOfActCipherText)
            }
            val _tmpMac: String?
            if (_stmt.isNull(_columnIndexOfActMac)) {
              _tmpMac = null
            } else {
              _tmpMac = _stmt.getText(_columnIndexOfActMac)
            }
            val _tmpMemo: String?
            if (_stmt.isNull(_columnIndexOfActMemo)) {
              _tmpMemo = null
            } else {
              _tmpMemo = _stmt.getText(_columnIndexOfActMemo)
            }
            val _tmpOwner: String?
            if (_stmt.isNull(_columnIndexOfActOwner)) {
              _tmpOwner = null
            } else {
              _tmpOwner = _stmt.getText(_columnIndexOfActOwner)
            }
            val _tmpData1: Token1?
            val _tmp_2: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity1) &&
                _stmt.isNull(_columnIndexOfActContract1) &&
                _stmt.isNull(_columnIndexOfActContractAlt1) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt1)
            ) {
              _tmp_2 = true
            } else {
              _tmp_2 = false
            }
            if (_tmp_2) {
              _tmpData1 = null
            } else {
              val _tmpQuantity_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantity1)) {
                _tmpQuantity_1 = null
              } else {
                _tmpQuantity_1 = _stmt.getText(_columnIndexOfActQuantity1)
              }
              val _tmpContract: String?
              if (_stmt.isNull(_columnIndexOfActContract1)) {
                _tmpContract = null
              } else {
                _tmpContract = _stmt.getText(_columnIndexOfActContract1)
              }
              val _tmpContractAlt: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt1)) {
                _tmpContractAlt = null
              } else {
                _tmpContractAlt = _stmt.getText(_columnIndexOfActContractAlt1)
              }
              val _tmpQuantityAlt: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt1)) {
                _tmpQuantityAlt = null
              } else {
                _tmpQuantityAlt = _stmt.getText(_columnIndexOfActQuantityAlt1)
              }
              _tmpData1 = Token1(_tmpQuantity_1,_tmpContract,_tmpContractAlt,_tmpQuantityAlt)
            }
            val _tmpData2: Token2?
            val _tmp_3: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity2) &&
                _stmt.isNull(_columnIndexOfActContract2) &&
                _stmt.isNull(_columnIndexOfActContractAlt2) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt2)
            ) {
              _tmp_3 = true
            } else {
              _tmp_3 = false
            }
            if (_tmp_3) {
              _tmpData2 = null
            } else {
              val _tmpQuantity_2: String?
              if (_stmt.isNull(_columnIndexOfActQuantity2)) {
                _tmpQuantity_2 = null
              } else {
                _tmpQuantity_2 = _stmt.getText(_columnIndexOfActQuantity2)
              }
              val _tmpContract_1: String?
              if (_stmt.isNull(_columnIndexOfActContract2)) {
                _tmpContract_1 = null
              } else {
                _tmpContract_1 = _stmt.getText(_columnIndexOfActContract2)
              }
              val _tmpContractAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt2)) {
                _tmpContractAlt_1 = null
              } else {
                _tmpContractAlt_1 = _stmt.getText(_columnIndexOfActContractAlt2)
              }
              val _tmpQuantityAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt2)) {
                _tmpQuantityAlt_1 = null
              } else {
                _tmpQuantityAlt_1 = _stmt.getText(_columnIndexOfActQuantityAlt2)
              }
              _tmpData2 = Token2(_tmpQuantity_2,_tmpContract_1,_tmpContractAlt_1,_tmpQuantityAlt_1)
            }
            _tmpData = ActionData(_tmpFrom,_tmpTo,_tmpLqtoken,_tmpIv,_tmpTimestamp_1,_tmpEphemKey,_tmpQuantity,_tmpCertificate,_tmpActionType_1,_tmpCipherText,_tmpMac,_tmpMemo,_tmpData1,_tmpData2,_tmpOwner)
          }
          _tmpAct = ActHyperion(_tmpAct_account,_tmpAct_name,_tmpData)
          _item =
              HyperionActionEntity(_tmpActionType,_tmpSymbol,_tmpTimestamp,_tmpBlockNum,_tmpTrxId,_tmpAct,_tmpGlobalSequence,_tmpProducer,_tmpActionOrdinal,_tmpCreatorActionOrdinal,_tmpExported)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row of actionType whose act_account equals contract. There is no ORDER BY, no
   * limit and no filter on symbol, so all symbols come back in whatever order SQLite returns them.
   */
  public override fun getDeals(contract: String, actionType: String): List<HyperionActionEntity> {
    val _sql: String =
        "SELECT * FROM HyperionActionEntity WHERE act_account = ? AND actionType = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, contract)
        _argIndex = 2
        _stmt.bindText(_argIndex, actionType)
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "actionType")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfBlockNum: Int = getColumnIndexOrThrow(_stmt, "blockNum")
        val _columnIndexOfTrxId: Int = getColumnIndexOrThrow(_stmt, "trxId")
        val _columnIndexOfGlobalSequence: Int = getColumnIndexOrThrow(_stmt, "global_sequence")
        val _columnIndexOfProducer: Int = getColumnIndexOrThrow(_stmt, "producer")
        val _columnIndexOfActionOrdinal: Int = getColumnIndexOrThrow(_stmt, "actionOrdinal")
        val _columnIndexOfCreatorActionOrdinal: Int = getColumnIndexOrThrow(_stmt,
            "creatorActionOrdinal")
        val _columnIndexOfExported: Int = getColumnIndexOrThrow(_stmt, "exported")
        val _columnIndexOfActAccount: Int = getColumnIndexOrThrow(_stmt, "act_account")
        val _columnIndexOfActName: Int = getColumnIndexOrThrow(_stmt, "act_name")
        val _columnIndexOfActFrom: Int = getColumnIndexOrThrow(_stmt, "act_from")
        val _columnIndexOfActTo: Int = getColumnIndexOrThrow(_stmt, "act_to")
        val _columnIndexOfActLqtoken: Int = getColumnIndexOrThrow(_stmt, "act_lqtoken")
        val _columnIndexOfActIv: Int = getColumnIndexOrThrow(_stmt, "act_iv")
        val _columnIndexOfActTimestamp: Int = getColumnIndexOrThrow(_stmt, "act_timestamp")
        val _columnIndexOfActEphemKey: Int = getColumnIndexOrThrow(_stmt, "act_ephemKey")
        val _columnIndexOfActQuantity: Int = getColumnIndexOrThrow(_stmt, "act_quantity")
        val _columnIndexOfActCertificate: Int = getColumnIndexOrThrow(_stmt, "act_certificate")
        val _columnIndexOfActActionType: Int = getColumnIndexOrThrow(_stmt, "act_action_type")
        val _columnIndexOfActCipherText: Int = getColumnIndexOrThrow(_stmt, "act_cipherText")
        val _columnIndexOfActMac: Int = getColumnIndexOrThrow(_stmt, "act_mac")
        val _columnIndexOfActMemo: Int = getColumnIndexOrThrow(_stmt, "act_memo")
        val _columnIndexOfActOwner: Int = getColumnIndexOrThrow(_stmt, "act_owner")
        val _columnIndexOfActQuantity1: Int = getColumnIndexOrThrow(_stmt, "act_quantity1")
        val _columnIndexOfActContract1: Int = getColumnIndexOrThrow(_stmt, "act_contract1")
        val _columnIndexOfActContractAlt1: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt1")
        val _columnIndexOfActQuantityAlt1: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt1")
        val _columnIndexOfActQuantity2: Int = getColumnIndexOrThrow(_stmt, "act_quantity2")
        val _columnIndexOfActContract2: Int = getColumnIndexOrThrow(_stmt, "act_contract2")
        val _columnIndexOfActContractAlt2: Int = getColumnIndexOrThrow(_stmt, "act_contractAlt2")
        val _columnIndexOfActQuantityAlt2: Int = getColumnIndexOrThrow(_stmt, "act_quantityAlt2")
        val _result: MutableList<HyperionActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HyperionActionEntity
          val _tmpActionType: String?
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType)
          }
          val _tmpSymbol: String?
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          }
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpBlockNum: Long
          _tmpBlockNum = _stmt.getLong(_columnIndexOfBlockNum)
          val _tmpTrxId: String
          _tmpTrxId = _stmt.getText(_columnIndexOfTrxId)
          val _tmpAct: ActHyperion
          val _tmpGlobalSequence: Long
          _tmpGlobalSequence = _stmt.getLong(_columnIndexOfGlobalSequence)
          val _tmpProducer: String?
          if (_stmt.isNull(_columnIndexOfProducer)) {
            _tmpProducer = null
          } else {
            _tmpProducer = _stmt.getText(_columnIndexOfProducer)
          }
          val _tmpActionOrdinal: Int
          _tmpActionOrdinal = _stmt.getLong(_columnIndexOfActionOrdinal).toInt()
          val _tmpCreatorActionOrdinal: Long?
          if (_stmt.isNull(_columnIndexOfCreatorActionOrdinal)) {
            _tmpCreatorActionOrdinal = null
          } else {
            _tmpCreatorActionOrdinal = _stmt.getLong(_columnIndexOfCreatorActionOrdinal)
          }
          // Rows here may carry either exported value, because this query does not test the flag.
          val _tmpExported: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExported).toInt()
          _tmpExported = _tmp != 0
          val _tmpAct_account: String?
          if (_stmt.isNull(_columnIndexOfActAccount)) {
            _tmpAct_account = null
          } else {
            _tmpAct_account = _stmt.getText(_columnIndexOfActAccount)
          }
          val _tmpAct_name: String
          _tmpAct_name = _stmt.getText(_columnIndexOfActName)
          val _tmpData: ActionData?
          val _tmp_1: Boolean
          if (
              _stmt.isNull(_columnIndexOfActFrom) &&
              _stmt.isNull(_columnIndexOfActTo) &&
              _stmt.isNull(_columnIndexOfActLqtoken) &&
              _stmt.isNull(_columnIndexOfActIv) &&
              _stmt.isNull(_columnIndexOfActTimestamp) &&
              _stmt.isNull(_columnIndexOfActEphemKey) &&
              _stmt.isNull(_columnIndexOfActQuantity) &&
              _stmt.isNull(_columnIndexOfActCertificate) &&
              _stmt.isNull(_columnIndexOfActActionType) &&
              _stmt.isNull(_columnIndexOfActCipherText) &&
              _stmt.isNull(_columnIndexOfActMac) &&
              _stmt.isNull(_columnIndexOfActMemo) &&
              _stmt.isNull(_columnIndexOfActOwner) &&
              _stmt.isNull(_columnIndexOfActQuantity1) &&
              _stmt.isNull(_columnIndexOfActContract1) &&
              _stmt.isNull(_columnIndexOfActContractAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt1) &&
              _stmt.isNull(_columnIndexOfActQuantity2) &&
              _stmt.isNull(_columnIndexOfActContract2) &&
              _stmt.isNull(_columnIndexOfActContractAlt2) &&
              _stmt.isNull(_columnIndexOfActQuantityAlt2)
          ) {
            _tmp_1 = true
          } else {
            _tmp_1 = false
          }
          if (_tmp_1) {
            _tmpData = null
          } else {
            val _tmpFrom: String?
            if (_stmt.isNull(_columnIndexOfActFrom)) {
              _tmpFrom = null
            } else {
              _tmpFrom = _stmt.getText(_columnIndexOfActFrom)
            }
            val _tmpTo: String?
            if (_stmt.isNull(_columnIndexOfActTo)) {
              _tmpTo = null
            } else {
              _tmpTo = _stmt.getText(_columnIndexOfActTo)
            }
            val _tmpLqtoken: String?
            if (_stmt.isNull(_columnIndexOfActLqtoken)) {
              _tmpLqtoken = null
            } else {
              _tmpLqtoken = _stmt.getText(_columnIndexOfActLqtoken)
            }
            val _tmpIv: String?
            if (_stmt.isNull(_columnIndexOfActIv)) {
              _tmpIv = null
            } else {
              _tmpIv = _stmt.getText(_columnIndexOfActIv)
            }
            val _tmpTimestamp_1: String?
            if (_stmt.isNull(_columnIndexOfActTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _stmt.getText(_columnIndexOfActTimestamp)
            }
            val _tmpEphemKey: String?
            if (_stmt.isNull(_columnIndexOfActEphemKey)) {
              _tmpEphemKey = null
            } else {
              _tmpEphemKey = _stmt.getText(_columnIndexOfActEphemKey)
            }
            val _tmpQuantity: String?
            if (_stmt.isNull(_columnIndexOfActQuantity)) {
              _tmpQuantity = null
            } else {
              _tmpQuantity = _stmt.getText(_columnIndexOfActQuantity)
            }
            val _tmpCertificate: String?
            if (_stmt.isNull(_columnIndexOfActCertificate)) {
              _tmpCertificate = null
            } else {
              _tmpCertificate = _stmt.getText(_columnIndexOfActCertificate)
            }
            val _tmpActionType_1: String?
            if (_stmt.isNull(_columnIndexOfActActionType)) {
              _tmpActionType_1 = null
            } else {
              _tmpActionType_1 = _stmt.getText(_columnIndexOfActActionType)
            }
            val _tmpCipherText: String?
            if (_stmt.isNull(_columnIndexOfActCipherText)) {
              _tmpCipherText = null
            } else {
              _tmpCipherText = _stmt.getText(_columnIndexOfActCipherText)
            }
            val _tmpMac: String?
            if (_stmt.isNull(_columnIndexOfActMac)) {
              _tmpMac = null
            } else {
              _tmpMac = _stmt.getText(_columnIndexOfActMac)
            }
            val _tmpMemo: String?
            if (_stmt.isNull(_columnIndexOfActMemo)) {
              _tmpMemo = null
            } else {
              _tmpMemo = _stmt.getText(_columnIndexOfActMemo)
            }
            val _tmpOwner: String?
            if (_stmt.isNull(_columnIndexOfActOwner)) {
              _tmpOwner = null
            } else {
              _tmpOwner = _stmt.getText(_columnIndexOfActOwner)
            }
            val _tmpData1: Token1?
            val _tmp_2: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity1) &&
                _stmt.isNull(_columnIndexOfActContract1) &&
                _stmt.isNull(_columnIndexOfActContractAlt1) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt1)
            ) {
              _tmp_2 = true
            } else {
              _tmp_2 = false
            }
            if (_tmp_2) {
              _tmpData1 = null
            } else {
              val _tmpQuantity_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantity1)) {
                _tmpQuantity_1 = null
              } else {
                _tmpQuantity_1 = _stmt.getText(_columnIndexOfActQuantity1)
              }
              val _tmpContract: String?
              if (_stmt.isNull(_columnIndexOfActContract1)) {
                _tmpContract = null
              } else {
                _tmpContract = _stmt.getText(_columnIndexOfActContract1)
              }
              val _tmpContractAlt: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt1)) {
                _tmpContractAlt = null
              } else {
                _tmpContractAlt = _stmt.getText(_columnIndexOfActContractAlt1)
              }
              val _tmpQuantityAlt: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt1)) {
                _tmpQuantityAlt = null
              } else {
                _tmpQuantityAlt = _stmt.getText(_columnIndexOfActQuantityAlt1)
              }
              _tmpData1 = Token1(_tmpQuantity_1,_tmpContract,_tmpContractAlt,_tmpQuantityAlt)
            }
            val _tmpData2: Token2?
            val _tmp_3: Boolean
            if (
                _stmt.isNull(_columnIndexOfActQuantity2) &&
                _stmt.isNull(_columnIndexOfActContract2) &&
                _stmt.isNull(_columnIndexOfActContractAlt2) &&
                _stmt.isNull(_columnIndexOfActQuantityAlt2)
            ) {
              _tmp_3 = true
            } else {
              _tmp_3 = false
            }
            if (_tmp_3) {
              _tmpData2 = null
            } else {
              val _tmpQuantity_2: String?
              if (_stmt.isNull(_columnIndexOfActQuantity2)) {
                _tmpQuantity_2 = null
              } else {
                _tmpQuantity_2 = _stmt.getText(_columnIndexOfActQuantity2)
              }
              val _tmpContract_1: String?
              if (_stmt.isNull(_columnIndexOfActContract2)) {
                _tmpContract_1 = null
              } else {
                _tmpContract_1 = _stmt.getText(_columnIndexOfActContract2)
              }
              val _tmpContractAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActContractAlt2)) {
                _tmpContractAlt_1 = null
              } else {
                _tmpContractAlt_1 = _stmt.getText(_columnIndexOfActContractAlt2)
              }
              val _tmpQuantityAlt_1: String?
              if (_stmt.isNull(_columnIndexOfActQuantityAlt2)) {
                _tmpQuantityAlt_1 = null
              } else {
                _tmpQuantityAlt_1 = _stmt.getText(_columnIndexOfActQuantityAlt2)
              }
              _tmpData2 = Token2(_tmpQuantity_2,_tmpContract_1,_tmpContractAlt_1,_tmpQuantityAlt_1)
            }
            _tmpData = ActionData(_tmpFrom,_tmpTo,_tmpLqtoken,_tmpIv,_tmpTimestamp_1,_tmpEphemKey,_tmpQuantity,_tmpCertificate,_tmpActionType_1,_tmpCipherText,_tmpMac,_tmpMemo,_tmpData1,_tmpData2,_tmpOwner)
          }
          _tmpAct = ActHyperion(_tmpAct_account,_tmpAct_name,_tmpData)
          _item =
              HyperionActionEntity(_tmpActionType,_tmpSymbol,_tmpTimestamp,_tmpBlockNum,_tmpTrxId,_tmpAct,_tmpGlobalSequence,_tmpProducer,_tmpActionOrdinal,_tmpCreatorActionOrdinal,_tmpExported)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) always yields exactly one row, even for an empty table, where it is 0. The else
   * branch only covers a step that returns no row. The count is narrowed from Long to Int.
   */
  public override fun getRowCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM HyperionActionEntity"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts every row of actionType, exported or not. For example, with 3 rows at exported = 0 and
   * 2 at exported = 1, getMessages returns 3 entities while this returns 5.
   */
  public override fun getMessagesCount(actionType: String): Int {
    val _sql: String =
        "SELECT COUNT(*) FROM HyperionActionEntity WHERE actionType = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, actionType)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * On an empty table, MAX still returns one row whose value is NULL, so the result is null rather
   * than 0. This keeps an empty table distinct from one whose highest sequence really is 0.
   */
  public override fun getMaxGlobalSequence(): Long? {
    val _sql: String = "SELECT MAX(`global_sequence`) FROM HyperionActionEntity"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks every row whose act_ephemKey equals messageKey as exported, on a writable connection
   * inside a transaction. Several rows with the same key are all updated; a key with no match
   * changes nothing and raises no error.
   */
  public override fun confirmMessageExport(messageKey: String): Unit = performBlocking(__db, false,
      true) { _connection ->
    val _sql: String = "UPDATE HyperionActionEntity SET exported = 1 WHERE act_ephemKey = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, messageKey)
      // A single step runs the UPDATE. An UPDATE returns no rows, so the result of step is not
      // needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Room asks each generated DAO for the type converters it needs. None is listed here because
   * every column binds as plain text or integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
