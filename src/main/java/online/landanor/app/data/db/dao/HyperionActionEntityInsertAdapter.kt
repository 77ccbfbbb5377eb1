/*
 * Writes a HyperionActionEntity into one flat table row by binding its fields to 33 positional
 * parameters. Scalar fields of the entity fill parameters 1 to 10. The nested act object fills 11
 * and 12, its optional data fills 13 to 25, and data's optional token1 and token2 fill 26 to 29
 * and 30 to 33. Every nullable value becomes an SQL NULL, and when a whole nested object is null,
 * all of its columns are bound to NULL. That way each parameter gets a value on every call.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import online.landanor.app.data.db.model.ActHyperion
import online.landanor.app.data.db.model.ActionData
import online.landanor.app.data.db.model.HyperionActionEntity
import online.landanor.app.data.db.model.Token1
import online.landanor.app.data.db.model.Token2

/**
 * Insert adapter for HyperionActionEntity, supplying the SQL and the bindings for one entity.
 */
class HyperionActionEntityInsertAdapter : EntityInsertAdapter<HyperionActionEntity>() {
  /**
   * INSERT OR IGNORE skips a row that clashes with an existing one on a primary or unique key, so
   * inserting the same action again keeps the first copy. Column positions 1 to 33 here are the
   * parameter indexes used in bind.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `HyperionActionEntity` (`actionType`,`symbol`,`timestamp`,`blockNum`,`trxId`,`global_sequence`,`producer`,`actionOrdinal`,`creatorActionOrdinal`,`exported`,`act_account`,`act_name`,`act_from`,`act_to`,`act_lqtoken`,`act_iv`,`act_timestamp`,`act_ephemKey`,`act_quantity`,`act_certificate`,`act_action_type`,`act_cipherText`,`act_mac`,`act_memo`,`act_owner`,`act_quantity1`,`act_contract1`,`act_contractAlt1`,`act_quantityAlt1`,`act_quantity2`,`act_contract2`,`act_contractAlt2`,`act_quantityAlt2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each nullable field is checked and bound either as text or integer or as NULL. Non-null fields
   * are bound directly.
   */
  protected override fun bind(statement: SQLiteStatement, entity: HyperionActionEntity) {
    val _tmpActionType: String? = entity.actionType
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
    // timestamp, blockNum, trxId and globalSequence are non-null on the entity, so no NULL branch
    // is needed.
    statement.bindText(3, entity.timestamp)
    statement.bindLong(4, entity.blockNum)
    statement.bindText(5, entity.trxId)
    statement.bindLong(6, entity.globalSequence)
    val _tmpProducer: String? = entity.producer
    if (_tmpProducer == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpProducer)
    }
    // The Int ordinal is widened to Long for binding.
    statement.bindLong(8, entity.actionOrdinal.toLong())
    // creatorActionOrdinal may be null and then becomes NULL in column 9.
    val _tmpCreatorActionOrdinal: Long? = entity.creatorActionOrdinal
    if (_tmpCreatorActionOrdinal == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpCreatorActionOrdinal)
    }
    // exported is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.exported) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    // act itself is non-null: account may be NULL, while name is always bound as text.
    val _tmpAct: ActHyperion = entity.act
    val _tmpAccount: String? = _tmpAct.account
    if (_tmpAccount == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpAccount)
    }
    statement.bindText(12, _tmpAct.name)
    val _tmpData: ActionData? = _tmpAct.data
    // Columns 13 to 33 come from data. The else branch further down clears all of them when data
    // is null.
    if (_tmpData != null) {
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
      val _tmpTimestamp: String? = _tmpData.timestamp
      if (_tmpTimestamp == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpTimestamp)
      }
      val _tmpEphemKey: String? = _tmpData.ephemKey
      if (_tmpEphemKey == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpEphemKey)
      }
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
      val _tmpAction_type: String? = _tmpData.action_type
      if (_tmpAction_type == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpAction_type)
      }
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
      val _tmpToken1: Token1? = _tmpData.token1
      // When token1 exists, each of its four fields is bound on its own, so a token1 holding only
      // quantity1 gives text in 26 and NULL in 27 to 29.
      if (_tmpToken1 != null) {
        val _tmpQuantity1: String? = _tmpToken1.quantity1
        if (_tmpQuantity1 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpQuantity1)
        }
        val _tmpContract1: String? = _tmpToken1.contract1
        if (_tmpContract1 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpContract1)
        }
        val _tmpContractAlt1: String? = _tmpToken1.contractAlt1
        if (_tmpContractAlt1 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpContractAlt1)
        }
        val _tmpQuantityAlt1: String? = _tmpToken1.quantityAlt1
        if (_tmpQuantityAlt1 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpQuantityAlt1)
        }
      } else {
        // A null token1 makes columns 26 to 29 NULL.
        statement.bindNull(26)
        statement.bindNull(27)
        statement.bindNull(28)
        statement.bindNull(29)
      }
      val _tmpToken2: Token2? = _tmpData.token2
      // token2 follows the same pattern as token1 in columns 30 to 33. For example, a present
      // token1 with a null token2 fills 26 to 29 from token1 and leaves 30 to 33 NULL.
      if (_tmpToken2 != null) {
        val _tmpQuantity2: String? = _tmpToken2.quantity2
        if (_tmpQuantity2 == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpQuantity2)
        }
        val _tmpContract2: String? = _tmpToken2.contract2
        if (_tmpContract2 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpContract2)
        }
        val _tmpContractAlt2: String? = _tmpToken2.contractAlt2
        if (_tmpContractAlt2 == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpContractAlt2)
        }
        val _tmpQuantityAlt2: String? = _tmpToken2.quantityAlt2
        if (_tmpQuantityAlt2 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpQuantityAlt2)
        }
      } else {
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
        statement.bindNull(33)
      }
    } else {
      // SQLite keeps a parameter's last binding across a statement reset. A reused statement would
      // carry the previous entity's values into any index left unbound, so all 21 data columns are
      // set to NULL explicitly.
      statement.bindNull(13)
      statement.bindNull(14)
      statement.bindNull(15)
      statement.bindNull(16)
      statement.bindNull(17)
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
      statement.bindNull(21)
      statement.bindNull(22)
      statement.bindNull(23)
      statement.bindNull(24)
      statement.bindNull(25)
      statement.bindNull(26)
      statement.bindNull(27)
      statement.bindNull(28)
      statement.bindNull(29)
      statement.bindNull(30)
      statement.bindNull(31)
      statement.bindNull(32)
      statement.bindNull(33)
    }
  }
}
