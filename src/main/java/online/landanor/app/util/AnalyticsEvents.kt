/*
 * Holds the event-name strings passed to AnalyticsHelper, which hands them unchanged to Firebase
 * Analytics as event names. When a value goes through sendOneTimeEvent, the same string also
 * becomes a Boolean key in the Analytics preferences file, recording that the event was sent.
 * Reports and flags both depend on the literal string. Editing an existing value therefore starts
 * a new event series, and one-time events fire again on devices that stored the old key.
 */
package online.landanor.app.util

/**
 * New values should keep to the Firebase event-name format: letters, digits and underscores,
 * starting with a letter, at most 40 characters.
 */
object AnalyticsEvents {
    //firebase
    const val FIRST_LAUNCH = "AppLaunchFirstTime"
    /**
     * Plain events like this one are logged on every sendEvent call, with no stored flag.
     */
    const val APP_LAUNCH = "AppLaunch"
    const val WALLET_SEND_OPEN = "WalletSendOpen"
    const val WALLET_TOKEN_HISTORY_OPEN = "WalletTokenHistoryOpen"
    const val WALLET_ADD_EXTRA_ACCOUNT = "WalletAddExtraAccount"
    const val WALLET_CHANGE_KEY = "WalletChangeKey"
    const val WALLET_RECEIVE_OPEN = "WalletReceiveOpen"
    const val WALLET_SEND_TRANSACTION = "WalletSendTransaction"
    const val WALLET_ADD_TOKEN = "WalletAddToken"
    const val INHERITANCE_SETUP = "InheritanceSetup"
    const val INHERITANCE_OPEN = "InheritanceOpen"
    const val SWAP_MAKE_EXCHANGE = "SwapMakeExchange"
    const val FIRST_ONBOARDING = "OnboaringFirstTime"
    const val ONBOARDING_SKIP = "OnboaringSkip"
    const val ONBOARDING_NEXT_STEP = "OnboaringNextStep"
    const val WALLET_RESOURCES_OPEN_FIRST_TIME = "WalletResourcesOpenFirstTime"
    const val WALLET_RECEIVE_OPEN_FIRST_TIME = "WalletReceiveOpenFirstTime"
    const val CHAT_OPEN = "ChatOpen"
    const val CHAT_FIRST_TIME_OPEN = "ChatOpenFirstTime"
    const val CHAT_SEND_MESSAGE_FIRST_TIME = "ChatSendMessageFirstTime"
    const val WALLET_RESOURCES_OPEN = "WalletResourcesOpen"
    const val WALLET_FIRST_TIME_SEND_OPEN = "WalletSendOpenFirstTime"


    //p2p
    const val P2P_CREATE_ORDER = "p2pCreateOrder"
    const val P2P_ADD_BANK_CARD = "p2pAddBankCard"

    const val LOGIN_BUY_ACCOUNT = "LoginBuyAccountOpen"
    const val LOGIN_BUY_ACCOUNT_CLICKED = "LoginBuyAccountClicked"
    const val LOGIN_BUY_ACCOUNT_PURCHASED = "LoginBuyAccountPurchased"
    const val LOGIN_ENTER_PRIVATE_KEY = "LoginEnterPrivateKey"

    /**
     * Every value in this object must stay unique, because two constants holding the same string
     * would be counted as one event and would share one one-time flag.
     */
    const val API_GET_INFO = "ApiGetInfo"
    const val API_GET_BUILD_INFO = "ApiGetBuildInfo"
    const val API_GET_TOKENS = "ApiGetTokens"
    const val API_GET_STAKE_INFO = "ApiGetStakeInfo"
    const val API_GET_POOLS = "ApiGetPools"
    const val API_GET_DEPOSITS = "ApiGetDeposits"
    const val API_GET_TRANSACTION_HISTORY = "ApiGetTransactionHistory"
    const val API_SEARCH_TRANSACTION = "ApiSearchTransaction"
    const val API_STAKE_RESOURCE = "ApiStakeResource"
    const val API_UN_STAKE_RESOURCE = "ApiUnStakeResource"
    const val API_CHECK_WALLET_NAME = "ApiCheckWalletName"
    const val API_RESERVE_WALLET_NAME = "ApiReserveWalletName"
    const val API_CREATE_WALLET = "ApiCreateWallet"
    const val API_SEND_TRANSACTION = "ApiSendTransaction"
    const val API_GET_STATS = "ApiGetStats"
    const val API_GET_ACCOUNT = "ApiGetAccount"
    const val API_CREATE_SWAP_TRANSACTION = "ApiCreateSwapTransaction"
    const val API_REFUND = "ApiRefund"
    const val API_CREATE_POOL = "ApiCreatePool"
    const val API_ADD_POOL_LIQUID = "ApiAddPoolLiquid"
    const val API_BUY_RAM = "ApiBuyRam"
    const val API_BUY_RAM_BYTES = "ApiBuyRamBytes"
    const val API_SELL_RAM = "ApiSellRam"
    const val API_GET_MY_INHERITANCE = "ApiGetMyInheritance"
    const val API_UPDATE_PUBLIC_KEY = "ApiUpdatePublicKey"
    const val API_EXECUTE_INHERITANCE = "ApiExecuteInheritance"
    const val API_INIT_LIST_TOKENS = "ApiInitListTokens"
    const val API_INIT_CASH_TOKENS = "ApiInitCashTokens"
    const val API_WITHDRAW_LIQUID_TOKEN = "ApiWithdrawLiquidToken"
    const val API_OPEN_TOKEN = "ApiOpenToken"
    const val API_GET_ACCOUNT_NAMES = "ApiGetAccountNames"
    const val API_UPDATE_INHERITANCE_INACTIVE = "ApiUpdateInheritanceInactive"
    const val API_GET_HYPERION_LIST = "ApiGetHyperionList"
    const val API_SUBSCRIBE_PUSH = "ApiSubscribePush"
    const val API_UNSUBSCRIBE_PUSH = "ApiUnSubscribePush"
    const val API_SEND_CHAT_MESSAGE = "ApiSendChatMessage"
    const val API_GET_ACCOUNT_SUGGESTIONS = "ApiGetAccountSuggestions"

    const val DEFI_SWAP_OPEN = "DefiSwapOpen"
    const val DEFI_SWAP_CREATE_POOL = "DefiSwapCreatePool"
    const val DEFI_SWAP_ADD_LIQUID = "DefiSwapAddLiquid"

    const val API_P2P_ACTION_DEAL = "ApiP2PActionDeal"
    const val API_P2P_ACTION_ORDER = "ApiP2PActionOrder"
    const val API_P2P_GET_DEPOSIT_BALANCES = "ApiP2PGetDepositBalances"
    const val API_P2P_GET_ALL_ORDERS = "ApiP2PGetAllOrders"
    const val API_P2P_PAY_ACTION = "ApiP2PPayAction"
    const val API_P2P_GET_CARD_INFO = "ApiP2PGetCardInfo"
    const val API_P2P_CANCEL_ORDER = "ApiP2PCancelOrder"
    const val API_P2P_WITHDRAW = "ApiP2PWithdraw"
    const val API_P2P_EDIT_ORDER = "ApiP2PEditOrder"
    const val API_P2P_CREATE_ORDER = "ApiP2PCreateOrder"
}
