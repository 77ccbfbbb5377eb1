/*
 * Shows the bank card screen. When fiatManager holds an active card, it draws the card's two
 * sides, its details and balance, a status banner and a transaction list; otherwise it shows an
 * order-progress or issue-error panel. All shared state lives in fiatManager: activeCardInfo and
 * activeCardStatus are read on each render and reassigned after network queries, and then
 * updateCardInfo or updateCardStatus redraws the screen. Each network call first gets the current
 * account or key through getPrivateKey or getAccountWithPrivateKey, then runs in a coroutine on
 * lifecycleScope. Deposit methods load in onCreate and load again when a deposit tap finds none
 * enabled; transactions reload on every onResume and on every pull-to-refresh.
 */
package online.landanor.app.ui.fiat.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.muratozturk.click_shrink_effect.applyClickShrink

import java.math.BigDecimal

import kotlinx.coroutines.launch

import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.fiat.ActiveCardInfo
import online.landanor.app.data.remote.model.fiat.CardDepositModel
import online.landanor.app.databinding.ActivityBankCardBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.format
import online.landanor.app.extension.gone
import online.landanor.app.extension.loadCardImageSvg
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.setTintValue
import online.landanor.app.extension.stopRefreshing
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.fiat.CardTransactionsAdapter
import online.landanor.app.ui.fiat.TransactionDataItem
import online.landanor.app.ui.fiat.TransactionItemDecoration
import online.landanor.app.ui.fiat.dialog.CardCloseBottomSheet
import online.landanor.app.ui.fiat.dialog.CardFreezeBottomSheet
import online.landanor.app.ui.fiat.dialog.CardSettingsBottomSheet
import online.landanor.app.ui.fiat.dialog.ChangeCardPinBottomSheet
import online.landanor.app.ui.fiat.dialog.PickCardDepositMethodBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.ToastManager

import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

class BankCardActivity : BindingActivity<ActivityBankCardBinding>() {

    private val settingsManager: SettingsManager by KoinJavaComponent.inject<SettingsManager>(SettingsManager::class.java)
    private val fiatManager: FiatManager by inject()

    /**
     * Stays null until loadDepositMethods returns. The deposit button treats null, empty or
     * all-disabled lists alike: it starts a reload instead of opening the picker.
     */
    private var cardDepositMethods: ArrayList<CardDepositModel>? = null

    override fun getLayoutResId(): Int = R.layout.activity_bank_card

    /**
     * The touch listener sets this before the click callback runs, because a view gets its touch
     * events ahead of its click. The click handler uses it to choose the flip direction.
     */
    private var isTouchCardLeft = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BankCardActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTopInsets(binding.container)

        binding.btnCardSettings.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)
        binding.btnDeposit.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)
        binding.btnShowCardInfo.applyClickShrink(Constants.BUTTON_SHRINK_VALUE)

        binding.btnClose.setOnClickListener {
            finish()
        }

        // updateFlipButton runs before flipTheView, so it reads isBackSide for the side being
        // left. On a card 400 wide, a touch at x = 100 gives 100 < 200, so isTouchCardLeft is true
        // and the flip type is set from the right.
        binding.flipView.setOnClickListener {
            updateFlipButton()
            if (isTouchCardLeft) {
                binding.flipView.setFlipTypeFromRight()
            } else {
                binding.flipView.setFlipTypeFromLeft()
            }
            binding.flipView.flipTheView()
        }

        binding.btnShowCardInfo.setOnClickListener {
            updateFlipButton()
            binding.flipView.setFlipTypeFromLeft()
            binding.flipView.flipTheView()
        }

        // Returning false leaves the event unconsumed, so the click listener on flipView still
        // fires. width / 2 is integer division.
        binding.flipView.setOnTouchListener { v, event ->
            isTouchCardLeft = event.x < binding.flipView.width / 2
            false
        }

        binding.btnDeposit.setOnClickListener {
            // Copies the mutable property into a local so the null and emptiness checks smart-cast
            // it for the picker call below.
            val cardDepositMethods = this@BankCardActivity.cardDepositMethods
            // The reload path shows the spinner in place of the deposit icon, and
            // loadDepositMethods swaps them back when its query returns. The user must tap again
            // to open the picker.
            if (cardDepositMethods.isNullOrEmpty() || cardDepositMethods.none { it.isEnabled == true }) {
                binding.progressBarDeposit.visible()
                binding.ivDepositIcon.gone()
                loadDepositMethods()
                return@setOnClickListener
            }

            PickCardDepositMethodBottomSheet.show(
                supportFragmentManager,
                cardDepositMethods,
                object : PickCardDepositMethodBottomSheet.Listener {
                    // The checks run in order. The exact name "USDCASH" opens DepositCardActivity,
                    // any other method with fiatSettings goes to the fiat deposit screen, and the
                    // rest open their link in a browser.
                    override fun onMethodSelected(item: CardDepositModel) {
                        item ?: return

                        if (item.name == "USDCASH") {
                            DepositCardActivity.start(this@BankCardActivity)
                            return
                        }
                        if (item.fiatSettings != null) {
                            DepositCardWithFiatActivity.start(this@BankCardActivity, item)
                            return
                        }
                        openBrowser(item.link)
                    }
                }
            )
        }

        // Draws from whatever fiatManager already holds when the activity is created. The queries
        // below do not trigger this redraw themselves.
        updateCardInfo()

        loadDepositMethods()

        // The return value of loadCardTypes is not used in this activity.
        getPrivateKey {
            lifecycleScope.launch {
                fiatManager.loadCardTypes(MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username, it!!)
            }
        }
    }

    /**
     * Stores the result in cardDepositMethods, which may come back null or empty. It then restores
     * the icon in place of the spinner whether or not anything was returned.
     */
    private fun loadDepositMethods() {
        getPrivateKey {
            lifecycleScope.launch {
                this@BankCardActivity.cardDepositMethods = fiatManager.queryCardDepositMethods(
                    MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                    it!!
                )
                binding.progressBarDeposit.gone()
                binding.ivDepositIcon.visible()
            }
        }
    }

    /**
     * Reloads the transactions on each return to this screen, for example from the filter screen,
     * but only while an active card exists, because loadCardTransactions reads
     * activeCardInfo!!.id.
     */
    override fun onResume() {
        super.onResume()
        if (fiatManager.activeCardInfo != null) {
            loadCardTransactions()
        }
    }

    /**
     * Picks between the active-card layout and the order-status panel using activeCardInfo. The
     * Update button on the status panel calls it again after a query.
     */
    fun updateCardInfo() {
        if (fiatManager.activeCardInfo != null) {
            val cardInfo = fiatManager.activeCardInfo!!
            initBankCard(cardInfo)

        } else {
            initCardOrderProgress()
        }
    }

    /**
     * Only the IN_PROGRESS and ERROR statuses set texts and a button action. Any other status
     * leaves the panel with its layout defaults.
     */
    private fun initCardOrderProgress() {
        binding.containerCardStatus.visible()
        binding.containerActiveCard.gone()

        initEmissionCardName()


        if (fiatManager.activeCardStatus == FiatManager.VirtualCardStatus.IN_PROGRESS) {
            binding.tvCardOrderStatus.setText(R.string.virtual_card_in_progress)
            binding.btnStatus.setText(R.string.update)
            binding.tvCardOrderStatusDescription.setText(R.string.virtual_card_in_progress_description)

            // Queries the card info again and stores the returned status, then calls
            // updateCardInfo. That switches to the card layout if activeCardInfo is now set;
            // otherwise it rebuilds this panel and its listener.
            binding.btnStatus.setOnClickListener {
                getPrivateKey {
                    lifecycleScope.launch {
                        showProgress(true)
                        fiatManager.activeCardStatus = fiatManager.queryActiveCardInfo(
                            MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username,
                            it!!
                        )
                        showProgress(false)
                        updateCardInfo()
                    }
                }

            }

        } else if (fiatManager.activeCardStatus == FiatManager.VirtualCardStatus.ERROR) {
            binding.btnStatus.setText(R.string.support_send_feedback)

            binding.tvCardOrderStatus.setText(R.string.bank_card_issue_error)
            // isEmittedPhysicalCard has three outcomes. Null picks the generic bank wording, true
            // the physical wording and false the virtual wording, and the result is inserted into
            // the error description.
            val cardKind: String = MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username.let {
                val isPhysical = fiatManager.isEmittedPhysicalCard(it)
                when (isPhysical) {
                    null -> getString(R.string.common_bank)
                    true -> getString(R.string.common_physical)
                    false -> getString(R.string.common_virtual)
                }
            }
            binding.tvCardOrderStatusDescription.text =
                getString(R.string.virtual_card_issue_error, cardKind)
            binding.btnStatus.setOnClickListener {
                openBrowser(settingsManager.supportUrl)
            }
        }
    }

    /**
     * The !! turns a null answer into an exception. The catch maps that, and any other failure, to
     * the generic bank card title.
     */
    private fun initEmissionCardName() {
        try {
            val isPhysical =
                fiatManager.isEmittedPhysicalCard(MainActivity.publicWalletViewModel!!.currentEosAccount.value!!.username)!!
            binding.tvTitle.text =
                if (isPhysical) getString(R.string.common_physical_card) else (getString(R.string.data_type_virtual_card_title))
        } catch (_: Exception) {
            binding.tvTitle.text = getString(R.string.common_bank_card)
        }
    }

    /**
     * First resets both buttons to enabled and hides the banner, so a redraw after an unfreeze
     * clears the earlier state. The status checks that follow are separate ifs, so a later match
     * overwrites the banner text of an earlier one. Only the locked status disables settings and
     * makes the banner clickable.
     */
    fun updateCardStatus() {
        binding.btnCardSettings.visible()

        binding.cardExtraStatusView.gone()

        binding.btnDeposit.isEnabled = true
        binding.btnDeposit.alpha = 1.0f

        binding.btnCardSettings.isEnabled = true
        binding.btnCardSettings.alpha = 1.0f

        if (fiatManager.activeCardInfo!!.isFrozen()) {
            binding.ivExtraCardStatusClickable.gone()
            binding.cardExtraStatusView.visible()
            binding.ivCardStatus.setImageResource(R.drawable.ic_card_status_frozen)
            binding.tvCardStatusTitle.setText(R.string.card_status_frozen)
            binding.tvCardStatusMessage.setText(R.string.card_status_frozen_description)
            disableDepositButton()
        }

        if (fiatManager.activeCardInfo!!.isFreezing()) {
            binding.ivExtraCardStatusClickable.gone()
            binding.cardExtraStatusView.visible()
            binding.ivCardStatus.setImageResource(R.drawable.ic_card_status_frozen)
            binding.tvCardStatusTitle.setText(R.string.card_status_freezing)
            binding.tvCardStatusMessage.setText(R.string.card_status_freezing_description)
            disableDepositButton()
        }

        if (fiatManager.activeCardInfo!!.isLocked()) {
            binding.ivExtraCardStatusClickable.visible()
            binding.cardExtraStatusView.visible()
            binding.ivCardStatus.setImageResource(R.drawable.ic_card_status_blocked)
            binding.tvCardStatusTitle.setText(R.string.card_status_locked)
            binding.tvCardStatusMessage.setText(R.string.card_status_locked_description)
            disableDepositButton()

            binding.btnCardSettings.isEnabled = false
            binding.btnCardSettings.alpha = 0.2f

            // Closes this screen and posts a pair to navigateToChat. LiveData postValue hands the
            // pair to observers on the main thread, after this handler returns.
            binding.cardExtraStatusView.setOnClickListener {
                finish()
                fiatManager.navigateToChat.postValue(Pair("vcard.pcash", true))
            }
        }

        // The replenishment flag disables deposit even when no status banner applies.
        if (fiatManager.isCardReplenishmentDisabled()) {
            disableDepositButton()
        }

        // Hides the settings button only when closing, freezing and changing the PIN are all
        // disallowed.
        if (!fiatManager.canCloseCard() && !fiatManager.canFreezeCard() && !fiatManager.canChangePinCode()) {
            binding.btnCardSettings.gone()
        }
    }

    /**
     * Also hides the deposit spinner and shows the icon, so the button never shows as disabled
     * while a load spinner is running.
     */
    private fun disableDepositButton() {
        binding.btnDeposit.isEnabled = false
        binding.btnDeposit.alpha = 0.2f
        binding.progressBarDeposit.gone()
        binding.ivDepositIcon.visible()
    }

    /**
     * The cardInfo argument is a snapshot taken at render time. The freeze, close and PIN sheets
     * receive that object, while the freeze toggle and the PIN callback read
     * fiatManager.activeCardInfo at the moment they run.
     */
    private fun initBankCard(cardInfo: ActiveCardInfo) {
        binding.containerCardStatus.gone()
        binding.containerActiveCard.visible()

        binding.btnCardSettings.setOnClickListener {
            CardSettingsBottomSheet.show(supportFragmentManager, object : CardSettingsBottomSheet.Listener {

                override fun onFreezeCard() {
                    // Works as a toggle. A frozen or freezing card is unfrozen directly, with no
                    // sheet. On success the local status is set to "ACTIVE" without a new query
                    // and the banner is redrawn; on failure an unknown-error toast is shown.
                    if (fiatManager.activeCardInfo!!.isFrozen() || fiatManager.activeCardInfo!!.isFreezing()) {
                        getAccountWithPrivateKey { account ->
                            lifecycleScope.launch {
                                showProgress(true)
                                val result = fiatManager.unFreezeCard(
                                    account!!.username, account.privateKey, fiatManager.activeCardInfo!!.id
                                )
                                showProgress(false)

                                if (result) {
                                    fiatManager.activeCardInfo!!.status = "ACTIVE"
                                    updateCardStatus()

                                } else {
                                    ToastManager.showError(this@BankCardActivity, getString(R.string.error_unknown))
                                }
                            }
                        }
                        return
                    }

                    CardFreezeBottomSheet.show(
                        supportFragmentManager, cardInfo, object : CardFreezeBottomSheet.Listener {
                            override fun onCardUpdate() {
                                updateCardStatus()
                            }
                        })
                }

                override fun onCloseCard() {
                    CardCloseBottomSheet.show(
                        supportFragmentManager, cardInfo, object : CardCloseBottomSheet.Listener {
                            override fun onCardClosed() {
                                finish()
                            }
                        })
                }

                override fun onChangePin() {
                    // The callback after a PIN change reads the PIN from
                    // fiatManager.activeCardInfo, not from the cardInfo snapshot.
                    ChangeCardPinBottomSheet.show(supportFragmentManager, cardInfo.id) {
                        // doOnPinChanged
                        binding.tvCardPin.text = fiatManager.activeCardInfo?.privateInfo?.pinCode
                    }
                }
            })
        }


        // The front side uses the large SVG and falls back to a placeholder when that SVG is null.
        // A loading exception is printed and leaves the view as it was.
        try {
            fiatManager.activeCardSvgLarge()?.let {
                binding.cardViewFrontBackground.loadCardImageSvg(it)
            } ?: binding.cardViewFrontBackground.setBackgroundResource(R.drawable.placeholder_card_background)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // The back side falls back to its own background when the back SVG is null.
            fiatManager.activeCardSvgBack()?.let {
                binding.cardViewBackBackground.loadCardImageSvg(it)
            } ?: binding.cardViewBackBackground.setBackgroundResource(R.drawable.bg_card_back_side)
        } catch (e: Exception) {
        }


        // The main color goes to values and the secondary color goes to labels and copy icons, so
        // the text stays readable on each card design.
        val textColorMain = fiatManager.activeCardTextColorMain()
        val textColorSecondary = fiatManager.activeCardTextColorSecondary()
        binding.tvCardCvv.setTextColor(textColorMain)
        binding.tvCardCvvLabel.setTextColor(textColorSecondary)

        binding.tvCardDate.setTextColor(textColorMain)
        binding.tvCardDateLabel.setTextColor(textColorSecondary)

        binding.tvCardNumber.setTextColor(textColorMain)

        binding.tvBalanceLabel.setTextColor(textColorSecondary)
        binding.tvCardBalance.setTextColor(textColorMain)

        binding.tvCardPin.setTextColor(textColorMain)
        binding.tvCardPinLabel.setTextColor(textColorSecondary)
        binding.tvCardHolderName.setTextColor(textColorMain)

        binding.ivCardPinCopy.setTintValue(textColorSecondary)
        binding.ivCardHolderCopy.setTintValue(textColorSecondary)

        binding.btnCopyCvv.setTintValue(textColorSecondary)
        binding.btnCopyCardDate.setTintValue(textColorSecondary)
        binding.btnCopyCardNumber.setTintValue(textColorSecondary)

        if (fiatManager.isPhysicalCard()) {
            binding.tvTitle.setText(R.string.common_physical_card)
        } else {
            binding.tvTitle.setText(R.string.data_type_virtual_card_title)
        }

        // Hides the PIN copy button when the PIN is null or blank.
        binding.btnCardPin.isVisible = !cardInfo.privateInfo?.pinCode.isNullOrBlank()

        binding.tvCardHolderName.text = cardInfo.cardholderName

        // The balance shown is a dollar sign followed by the available balance, converted to
        // BigDecimal and passed through the format(2) extension.
        binding.tvCardBalance.setDecimalText(
            "$" + BigDecimal(cardInfo.balance.available).format(2),
            fractionSizeSp = 16
        )

        binding.tvCardHolderName.text = cardInfo.cardholderName

        binding.tvCardPin.text = cardInfo.privateInfo?.pinCode

        // An expiration date shaped YYYY-MM splits into year and month and is shown as MM/YY,
        // using the last two year digits. A value without a dash gives one element, so it[1]
        // throws, and runCatching leaves the date text unchanged.
        cardInfo.privateInfo?.expirationDate?.split("-")?.let {
            runCatching {
                binding.tvCardDate.text = "${it[1]}/${it[0].takeLast(2)}"
            }
        }

        binding.tvCardCvv.text = cardInfo.privateInfo?.cvv
        binding.tvCardNumber.text = cardInfo.privateInfo?.cardNumber

        binding.btnCardNumber.setOnClickListener {
            copyToClipboard(
                binding.tvCardNumber.text.toString(),
                R.string.card_number_copied
            )
        }
        binding.btnCardDate.setOnClickListener {
            copyToClipboard(binding.tvCardDate.text.toString(), R.string.copy_common)
        }
        binding.btnCardCvv.setOnClickListener {
            // The CVV and PIN copy calls pass isHideClipboardText = true; the card number, date
            // and holder name copy calls omit it.
            copyToClipboard(binding.tvCardCvv.text.toString(), R.string.copy_common, isHideClipboardText = true)
        }
        binding.btnCardPin.setOnClickListener {
            copyToClipboard(binding.tvCardPin.text.toString(), R.string.copy_common, isHideClipboardText = true)
        }
        binding.btnCardHolderName.setOnClickListener {
            copyToClipboard(
                binding.tvCardHolderName.text.toString(), R.string.copy_common
            )
        }

        // Reloads the transactions and, separately, queries the card info again. Only the balance
        // text is updated from the fresh info; the image, the status banner and the other fields
        // are not redrawn. If the balance is null, the text becomes just "$", and runCatching
        // absorbs failures such as a null activeCardInfo.
        binding.swipeTransactionsRefresh.setOnRefreshListener {
            loadCardTransactions()

            getAccountWithPrivateKey { account ->
                account ?: return@getAccountWithPrivateKey
                lifecycleScope.launch {
                    fiatManager.activeCardStatus =
                        fiatManager.queryActiveCardInfo(account.username, account.privateKey)
                    runCatching {
                        binding.tvCardBalance.text =
                            "$" + fiatManager.activeCardInfo!!.balance?.available?.let { BigDecimal(it).format(2) }.orEmpty()
                    }
                }
            }
        }

        binding.btnFilter.setOnClickListener {
            startActivity(Intent(this, FilterCardTransactionsActivity::class.java))
        }

        updateCardStatus()
    }

    /**
     * With no account, it stops the refresh spinner and returns, so a pull-to-refresh never keeps
     * spinning.
     */
    private fun loadCardTransactions() {
        getAccountWithPrivateKey { account ->
            if (account == null) {
                binding.swipeTransactionsRefresh.stopRefreshing()
                return@getAccountWithPrivateKey
            }
            lifecycleScope.launch {
                val items = fiatManager.queryCardTransactions(
                    account.username, account.privateKey, fiatManager.activeCardInfo!!.id
                )
                binding.swipeTransactionsRefresh.stopRefreshing()

                // A null or empty result shows the empty-state view instead of the list.
                if (!items.isNullOrEmpty()) {
                    binding.recyclerTransactions.visible()
                    binding.containerHistoryFilter.visible()
                    binding.containerEmptyTransactions.gone()
                    // groupBy keeps the order in which dates first appear, so groups follow the
                    // order the query returned. Each group contributes a header followed by its
                    // items; for example, three transactions on two days give header, item, item,
                    // header, item.
                    val data = items.map { it.toTransactionInfo() }
                        .groupBy {
                            DateFormatter.convertMillis(
                                it.timestamp, DatePattern.CARD_TRANSACTION_DATE
                            )
                        }.flatMap { (key, value) ->
                            listOfNotNull(TransactionDataItem.TransactionHeader(key)
                                .takeIf {
                                    emptyList<TransactionDataItem.TransactionHeader>()
                                        .none { section -> section.date == key }
                                }).plus(value.map {
                                    TransactionDataItem.TransactionItem(
                                        it
                                    )
                                })
                        }
                    // A new adapter is built on each load. Earlier TransactionItemDecorations are
                    // removed first, walking backwards so the remaining indices stay valid;
                    // otherwise each reload would stack another decoration.
                    val transactionsAdapter =
                        CardTransactionsAdapter(data, false, supportFragmentManager)

                    binding.recyclerTransactions.layoutManager = LinearLayoutManager(this@BankCardActivity)
                    for (i in binding.recyclerTransactions.itemDecorationCount - 1 downTo 0) {
                        if (binding.recyclerTransactions.getItemDecorationAt(i) is TransactionItemDecoration) {
                            binding.recyclerTransactions.removeItemDecorationAt(i)
                        }
                    }
                    binding.recyclerTransactions.addItemDecoration(
                        TransactionItemDecoration(
                            transactionsAdapter
                        )
                    )
                    binding.recyclerTransactions.adapter = transactionsAdapter

                } else {
                    binding.containerEmptyTransactions.visible()
                    binding.recyclerTransactions.gone()
                    // Uses INVISIBLE rather than GONE, so the filter row keeps its space in the
                    // layout.
                    binding.containerHistoryFilter.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Called before the flip, so isBackSide describes the side about to be hidden. If the back is
     * showing now, the control switches to the show-card-info look; otherwise it switches to the
     * hide look.
     */
    private fun updateFlipButton() {
        if (binding.flipView.isBackSide) {
            binding.ivShowCardInfo.setImageResource(R.drawable.ic_generate_cash)
            binding.bgShowCardInfo.setBackgroundResource(R.drawable.bg_rectangle_gray_36)
            binding.tvShowCardInfo.setText(R.string.menu_show_card_info)
        } else {
            binding.ivShowCardInfo.setImageResource(R.drawable.ic_flip_close)
            binding.bgShowCardInfo.setBackgroundResource(R.drawable.bg_rectangle_icon_main_36)
            binding.tvShowCardInfo.setText(R.string.menu_hide_card_info)

        }
    }

}
