/*
 * Lists the blockchain action kinds, each tied to its on-chain action name. The JsonAdapter
 * annotation makes Gson write and read each constant as that name string rather than as the
 * constant name.
 */
package online.landanor.app.data.eos.tasks

import com.google.gson.annotations.JsonAdapter

/**
 * STAKE is written as "delegatebw", and "delegatebw" reads back as STAKE; a string that matches no
 * constant reads as null.
 */
@JsonAdapter(EnumByValueAdapter::class)
enum class BlockChainTaskType(override val value: String) : HasValue {
    OPEN("open"),
    CLOSE("close"),
    REFUND("refund"),
    SELL_RAM("sellram"),
    STAKE("delegatebw"),
    SYSTEM_INHERITANCE("dstrinh"),
    INHERITANCE_DEPOSIT_EXECUTE("dstrinhdep"),
    TRANSACTION("transfer"),
    UNSTAKE("undelegatebw"),
    UPDATE_INHERITANCE("updinhdate"),
    UPDATE_TOKEN_INHERITANCE("updtokeninhs"),
    FREE_CPU("freecpu"),
    SIGNUP("signup"),
    SWAPBACK("swapback"),
    BUY_RAM("buyrambytes"),
    SEND_MESSAGE("senddm"),
    WITHDRAW("withdraw"),
    DEPOSIT("deposit"),
    CREATE_BUY_ORDER("crtbuyord"),
    CREATE_SELL_ORDER("crtsellord"),
    CANCEL_BUY_ORDER("clsbuyord"),
    CANCEL_SELL_ORDER("clssellord"),
    PAUSE_BUY_ORDER("blbuyord"),
    PAUSE_SELL_ORDER("blsellord"),
    RESUME_BUY_ORDER("unblbuyord"),
    RESUME_SELL_ORDER("unblsellord"),
    ACCEPT_BUY_ORDER("buycrypto"),
    ACCEPT_SELL_ORDER("sellcrypto"),
    COMPLETE_BUY_DEAL("cmptbuydeal"),
    COMPLETE_SELL_DEAL("cmptselldeal"),
    DISPUTE_BUY_DEAL("setbuyddspt"),
    DISPUTE_SELL_DEAL("setsellddspt"),
    CANCEL_BUY_DEAL("cnlbuydeal"),
    CANCEL_SELL_DEAL("cnlselldeal"),
    DEAL_DETAILS("dealdetails"),
    CREATE_POOL("createpool"),
    ADD_LIQUID("addlqdetails"),
    WITHDRAW_LIQUID("rmvlqdetails"),
    CANCEL_LIMIT_ORDER("dellimord"),
    UPDATE_AUTH("updateauth"),
    ACCEPT_TOKENIZATION("appproposal"),
    EMISSION("issue"),
    BUY_FLAT("appbuyer"),
}
