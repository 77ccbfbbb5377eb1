/*
 * Hosts the main navigation graph and reacts to events from across the app. onCreate builds the
 * graph, using the chat tab as the start destination when startScreenPosition is 1. It then binds
 * the bottom bar, takes the graph-scoped WalletViewModel and publishes it in the companion, and
 * wires up the header, the event observers and the network callback. A deep link in the launch
 * intent waits until an account is loaded before handleAction routes it, and scanned QR results
 * come back through onActivityResult to go either to handleAction or to the send screen. Fragments
 * call the public methods to adjust the header, the keyboard mode and the balance, and to start
 * the tutorial.
 */
package online.landanor.app.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.util.esr.EsrManager
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.SPBManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.business.manager.WebSocketManager
import online.landanor.app.data.remote.model.deeplink.ChatParams
import online.landanor.app.data.remote.model.deeplink.DeepLinkAction
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.DepositInfo
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.ActivityMainBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.getAddress
import online.landanor.app.extension.isLink
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.chat.ChatViewModel
import online.landanor.app.ui.chat.fragment.ChatMessageFragment
import online.landanor.app.ui.fiat.FiatVirtualCardTransactionsActivity
import online.landanor.app.ui.fiat.dialog.CardDepositFiatSuccessBottomSheet
import online.landanor.app.ui.fiat.dialog.FiatDepositSuccessBottomSheet
import online.landanor.app.ui.fiat.dialog.PayWithQRBottomSheet
import online.landanor.app.ui.flat.fragment.BuyFlatFragment
import online.landanor.app.ui.flat.fragment.TokenizationFragment
import online.landanor.app.ui.hightlight.HighlightManager
import online.landanor.app.ui.hightlight.HighlightParameter.TutorialHints
import online.landanor.app.ui.main.dialog.InternalAuthBottomSheet
import online.landanor.app.ui.main.fragments.deeplinks.link.LinkAccountFragment
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.fragment.SendFragment
import online.landanor.app.util.ToastManager
import online.landanor.app.util.checkdevice.LegalAccessChecker

/**
 * The main screen: the account header, the bottom navigation over mobile_navigation, and the
 * dispatcher of deep links, pushes and scanned QR codes to the screens of the graph.
 */
class MainActivity : BindingActivity<ActivityMainBinding>() {

    /**
     * publicWalletViewModel is set in onCreate and cleared in onDestroy only if it still refers to
     * this activity's model, so a newer activity's value survives the destruction of an older one.
     */
    companion object {
        /**
         * The WalletViewModel of the mobile_navigation graph, for screens outside the graph.
         */
        var publicWalletViewModel: WalletViewModel? = null
    }

    /**
     * Each injector object serves as the lazy initializer, so each dependency is resolved on first
     * use.
     */
    private val securityRepository: SecurityRepository by lazy(SecurityRepositoryInjector(this, null, null))
    private val settingsManager: SettingsManager by lazy(SettingsManagerInjector(this, null, null))
    private val userManager: UserManager by lazy(UserManagerInjector(this, null, null))
    private val fiatManager: FiatManager by lazy(FiatManagerInjector(this, null, null))
    private val webSocketManager: WebSocketManager by lazy(WebSocketManagerInjector(this, null, null))
    private val favoritesManager: FavoritesManager by lazy(FavoritesManagerInjector(this, null, null))

    /**
     * The nav host is looked up on every access rather than cached.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val navController: NavController
        get() = navHostFragment.navController
    /**
     * Set in onCreate before any observer or click handler can read it.
     */
    private lateinit var walletViewModel: WalletViewModel

    /**
     * ConnectivityManager delivers these callbacks off the main thread, so both handlers are moved
     * to the UI thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { NetworkAvailableHandler(this@MainActivity).run() }
        }

        override fun onLost(network: Network) {
            runOnUiThread { NetworkLostHandler(this@MainActivity).run() }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.container)

        // The graph is inflated by hand so its start destination can be changed before it is
        // assigned to the controller.
        val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
        if (securityRepository.startScreenPosition == 1) graph.setStartDestination(R.id.navigation_chat)
        navController.graph = graph
        // The safe call covers a menu that has no swap item; the item is shown only when
        // isSwapActive is true.
        binding.navView.menu.findItem(R.id.swap)?.isVisible = settingsManager.isSwapActive
        binding.navView.setupWithNavController(navController)

        // Scoped to the mobile_navigation graph, so this activity and the fragments in the graph
        // share one instance; getViewModelStoreOwner needs the graph assigned above.
        walletViewModel = ViewModelProvider(navController.getViewModelStoreOwner(R.id.mobile_navigation))[WalletViewModel::class.java]
        publicWalletViewModel = walletViewModel
        walletViewModel.currentEosAccount.observe(this) { binding.tvAccountName.text = it?.username }

        configureHeader()
        observeEvents()
        settingsManager.updateSettingsData()
        // Paired with the unregisterNetworkCallback call in onDestroy.
        addConnectivityListener(networkCallback)

        lifecycleScope.launch {
            // A freeze reaction of the legality check leaves the screen untouchable.
            if (!LegalAccessChecker().isLegalAccess(this@MainActivity))
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

        // Runs only on a fresh start, so recreating the activity does not repeat the navigation.
        if (savedInstanceState == null) {
            (intent.getSerializableExtra("action") as? DeepLinkAction)?.let { action ->
                // The link's screen acts for the current account, so it opens once the account is loaded.
                walletViewModel.currentEosAccount.observe(this, object : Observer<EosAccount?> {
                    // Null values are skipped; the observer removes itself on the first loaded
                    // account, so the action runs exactly once.
                    override fun onChanged(value: EosAccount?) {
                        if (value == null) return
                        walletViewModel.currentEosAccount.removeObserver(this)
                        // A missing params extra is passed on as an empty string.
                        handleAction(action, intent.getStringExtra("params") ?: "", intent)
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        if (publicWalletViewModel === walletViewModel) publicWalletViewModel = null
        super.onDestroy()
    }

    private fun configureHeader() {
        binding.btnChangeAccount.setOnClickListener { navController.navigate(R.id.navigation_accounts) }
        binding.btnCopy.setOnClickListener {
            walletViewModel.currentEosAccount.value?.let { copyToClipboard(it.username, R.string.account_copied) }
        }
        binding.btnScanQr.setOnClickListener {
            // The camera permission is requested again on each tap; CameraPermissionListener
            // receives the request it listens to.
            val request = permissionsBuilder(Manifest.permission.CAMERA).build()
            request.addListener(CameraPermissionListener(request, this))
            request.send()
        }
    }

    private fun observeEvents() {
        // Once the history is synced, the chat messages in it are decrypted into the chat database;
        // the chat tab shows the unread count.
        val chatViewModel = ViewModelProvider(navController.getViewModelStoreOwner(R.id.mobile_navigation))[ChatViewModel::class.java]
        walletViewModel.actionsHistoryManager.syncActionsEvent.observe(this) { synced ->
            val username = walletViewModel.currentEosAccount.value?.username
            // Nothing happens before an account is loaded or when the event reports false, and a
            // null key ends the work as well.
            if (synced && username != null) getPrivateKey { key ->
                key ?: return@getPrivateKey
                // Migration takes precedence over opening the database; the database is opened
                // only when it is not already open, and the messages are then updated with the
                // same key.
                if (securityRepository.shouldMigrateDialogs(username)) chatViewModel.migrateDialogs(key)
                else if (!chatViewModel.isDatabaseOpened()) chatViewModel.openDatabase(key)
                chatViewModel.updateChatMessagesFromDatabase(key)
            }
        }
        // The badge needs an open database; each change to the chat list reads the count again,
        // and a count of 0 hides the badge.
        chatViewModel.chats.observe(this) {
            if (chatViewModel.isDatabaseOpened()) getPrivateKey { key ->
                key?.let { chatViewModel.getUnreadCount(it) { count -> binding.navView.getOrCreateBadge(R.id.navigation_chat).apply { number = count; isVisible = count > 0 } } }
            }
        }
        // The payload arrives untyped and must be a Bundle; the cast below throws
        // ClassCastException for any other type.
        webSocketManager.newPushEvent.observe(this, ObserverFunctionAdapter { bundle ->
            bundle as Bundle
            // The notification needs the favourites, which are read in a coroutine; the balance
            // refresh below starts without waiting for it.
            lifecycleScope.launch {
                ToastManager.showNotification(binding.root, this@MainActivity, favoritesManager.getFavorites(), bundle)
            }
            walletViewModel.doBalance(true)
        })
        SPBManager.SPBLinkEvent.observe(this) { PayWithQRBottomSheet(it).show(navHostFragment.childFragmentManager, "PayWithQRBottomSheet") }
        // Sign and auth requests each open their own activity; an error shows only a generic retry
        // message.
        EsrManager.esrEvent.observe(this) {
            when (it) {
                is EsrManager.EsrEvent.SignRequest -> SignTransactionActivity.start(this, it)
                is EsrManager.EsrEvent.AuthRequest -> AuthActivity.start(this, it)
                is EsrManager.EsrEvent.ErrorMessage -> ToastManager.showError(this, getString(R.string.error_try_again))
            }
        }
        fiatManager.navigateToOrderListEvent.observe(this) { navController.navigate(R.id.action_fiat_orders) }
        fiatManager.orderPaidEvent.observe(this) {
            // The orders screen opens from this sheet's action; the card deposit sheet below gets
            // an empty action.
            FiatDepositSuccessBottomSheet.show(supportFragmentManager, it.amountToPay, it.amountToReceive, it.fiatSymbol,
                it.tokenSymbol, it.commission, it.exchangeRate) { navController.navigate(R.id.action_fiat_orders) }
        }
        fiatManager.cardDepositSuccessEvent.observe(this) {
            CardDepositFiatSuccessBottomSheet.show(supportFragmentManager, it.amountToPay, it.amountToReceive, it.fiatSymbol,
                it.tokenSymbol, it.commission, it.exchangeRate) {}
        }
        // The event's first value is the username and its second is the open-card flag.
        fiatManager.navigateToChat.observe(this) { navigateToChat(it.first, it.second) }
        fiatManager.navigateToQRPayments.observe(this) { navController.navigate(R.id.action_navigation_to_pay_with_qr) }
        fiatManager.navigateToTransactionsEvent.observe(this) {
            startActivity(Intent(this, FiatVirtualCardTransactionsActivity::class.java))
        }
    }

    fun enableLeftHeader(enable: Boolean) {
        // Disabling the button also hides the arrow next to the account name.
        binding.btnChangeAccount.isEnabled = enable
        binding.ivAccountArrow.isVisible = enable
    }

    /**
     * Screens with input fields resize the window to the keyboard; the others let it pan.
     */
    fun configureKeyboard(resize: Boolean) {
        window.setSoftInputMode(
            if (resize) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    fun showTopHeaderShadow(show: Boolean) {
        // The elevation is in pixels: 4 dp scaled by density, so 12 px on a screen with density 3.
        binding.containerHeader.elevation = if (show) 4 * resources.displayMetrics.density else 0f
    }

    fun updateBalance() {
        walletViewModel.doBalance(true)
    }

    /**
     * openCardOnDismiss is passed to ChatMessageFragment unchanged.
     */
    fun navigateToChat(username: String, openCardOnDismiss: Boolean) {
        navController.navigate(
            R.id.action_navigation_to_message,
            bundleOf(
                ChatMessageFragment.CHAT_ID to username,
                ChatMessageFragment.KEY_OPEN_CARD_ON_DISMISS to openCardOnDismiss
            )
        )
    }

    fun showProTutorial() {
        // The first bottom-bar tab is selected first, and the tutorial starts in a post so the tab
        // switch is processed before the views are looked up.
        binding.navView.selectedItemId = binding.navView.menu.getItem(0).itemId
        binding.root.post {
            // When no tokens are loaded the list is empty, so both flags are false.
            val symbols = walletViewModel.tokens.value.orEmpty().map { it.symbol }
            HighlightManager.with(this).showMainWalletTutorial(
                hasMalinkaToken = "MLNK" in symbols,
                hasEosToken = "EOS" in symbols
            ) { showTutorialDetails(it) }
        }
    }

    private fun showTutorialDetails(hint: TutorialHints) {
        // Navigates first to the screen the hint describes; a hint with no screen returns here,
        // and no follow-up tutorial starts.
        when (hint) {
            TutorialHints.ACCOUNTS -> navController.navigate(R.id.navigation_accounts)
            TutorialHints.SEND -> navController.navigate(R.id.action_navigation_wallet_to_send_token)
            TutorialHints.RECEIVE -> navController.navigate(R.id.action_navigation_wallet_to_deposit_token)
            TutorialHints.TOKENS -> navController.navigate(R.id.action_navigation_wallet_to_add_token)
            TutorialHints.SWAP -> binding.navView.selectedItemId = R.id.swap
            TutorialHints.MORE, TutorialHints.LIGHT_MORE -> navController.navigate(R.id.action_navigation_to_free_transaction)
            else -> return
        }
        // The follow-up tutorial starts 300 ms later, giving the new screen time to show the views
        // its steps look up; MORE and LIGHT_MORE both fall to the resources tutorial.
        binding.root.postDelayed({
            val highlight = HighlightManager.with(this)
            when (hint) {
                TutorialHints.ACCOUNTS -> highlight.showAccountsTutorial({}, { _, _ -> })
                TutorialHints.SEND -> highlight.showSendTutorial {}
                TutorialHints.RECEIVE -> highlight.showDepositTutorial {}
                TutorialHints.TOKENS -> highlight.showTokenSettingsTutorial {}
                TutorialHints.SWAP -> highlight.showSwapTutorial(showCallback = { _, _ -> })
                else -> highlight.showResourcesTutorial {}
            }
        }, 300)
    }

    /**
     * Opens the screen of a deep link, a push or a scanned link. params is the link's JSON
     * parameters, or the push's sender or text.
     */
    fun handleAction(action: DeepLinkAction, params: String, intent: Intent) {
        when (action) {
            DeepLinkAction.LINK_ACCOUNT ->
                navController.navigate(R.id.navigation_link_account, bundleOf(LinkAccountFragment.PARAMS to params))
            DeepLinkAction.ACCEPT_TOKENIZATION, DeepLinkAction.EMISSION -> navController.navigate(
                R.id.navigation_tokenization,
                bundleOf(
                    TokenizationFragment.PARAMS to params,
                    TokenizationFragment.TYPE to if (action == DeepLinkAction.EMISSION) TokenizationFragment.TokenizationType.EMISSION
                    else TokenizationFragment.TokenizationType.TOKENIZATION
                )
            )
            DeepLinkAction.PAY_AUCTION, DeepLinkAction.APPROVE_BUY ->
                navController.navigate(R.id.navigation_buy_flat, bundleOf(BuyFlatFragment.PARAMS to params))
            // params that cannot be parsed, or that hold no account, give null, and nothing
            // happens.
            DeepLinkAction.CHAT ->
                runCatching { Gson().fromJson<ChatParams>(params, HandleActionChatParamsTypeToken().type) }.getOrNull()
                    ?.account?.let { navigateToChat(it, false) }
            DeepLinkAction.PUSH_CHAT_MESSAGE -> navigateToChat(params, false)
            DeepLinkAction.TRANSFER -> navController.navigate(
                R.id.action_navigation_wallet_to_send_token,
                bundleOf(SendFragment.DEPOSIT_INFO to runCatching { Gson().fromJson<DepositInfo>(params, HandleActionDepositInfoTypeToken().type) }.getOrNull())
            )
            DeepLinkAction.INCOMING_TRANSFER, DeepLinkAction.INCOMING_EMISSION -> {
                // The token is found by matching the intent's currency extra against the loaded
                // tokens; with no match, or no tokens yet, nothing opens.
                val symbol = intent.getStringExtra("currency")
                walletViewModel.tokens.value?.firstOrNull { it.symbol == symbol }?.let {
                    navController.navigate(R.id.action_navigation_wallet_to_transactions, bundleOf("token" to it))
                }
            }
            // The inheritance screen loads the received inheritances; its My inheritance button shows them.
            DeepLinkAction.INHERITANCE, DeepLinkAction.INCOMING_INHERITANCE ->
                navController.navigate(R.id.action_navigation_to_inheritance)
            DeepLinkAction.WALLET_AUTH -> {
                // Empty params parse as an empty object; valid JSON that is not an object makes
                // asJsonObject throw IllegalStateException.
                val data = JsonParser.parseString(params.ifEmpty { "{}" }).asJsonObject
                // The auth data puts the current user's name under account and the link parameters
                // under params.
                walletViewModel.authData.value = JsonObject().apply {
                    addProperty("account", userManager.currentUser?.username)
                    add("params", data)
                }
                InternalAuthBottomSheet.show(
                    navHostFragment.childFragmentManager,
                    data.get("site")?.asString,
                    data.get("callback")?.asString
                )
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results of the QR scan request are handled.
        if (requestCode != QRScanActivity.REQUEST_QR || resultCode != Activity.RESULT_OK) return
        val text = data?.getStringExtra(QRScanActivity.RESULT) ?: return
        // A link is resolved through getBranchDeepLinkParams and dispatched like a deep link with
        // an empty Intent, so extras such as currency are absent.
        if (text.isLink()) {
            lifecycleScope.launch {
                val result = userManager.getBranchDeepLinkParams(text)
                val params = result.getOrNull()
                // An unknown action name or a failed request shows the parse error instead.
                val action = DeepLinkAction.getValueOf(params?.data?.action)
                if (params != null && action != null) handleAction(action, params.data.params.toString(), Intent())
                else ToastManager.showError(this@MainActivity, getString(R.string.error_parse_qr))
            }
        } else {
            // Other text is first read as DepositInfo JSON; if that fails, the text is passed
            // through getAddress and wrapped in a new DepositInfo.
            val depositInfo = runCatching {
                Gson().fromJson<DepositInfo>(text, HandleQRValueDepositInfoTypeToken().type)
            }.getOrNull() ?: DepositInfo(text.getAddress())
            navController.navigate(R.id.action_navigation_wallet_to_send_token, bundleOf(SendFragment.DEPOSIT_INFO to depositInfo))
        }
    }
}
