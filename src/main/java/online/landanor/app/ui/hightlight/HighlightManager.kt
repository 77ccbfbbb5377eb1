/*
 * Builds and launches step-by-step tutorial overlays for several screens by queuing
 * HighlightParameter steps on one HighlightImpl. Each show*Tutorial method adds its steps in
 * display order, mostly through addHint or addTopHint and sometimes through a custom builder. It
 * then registers callbacks and a background color and ends by calling show, so every step must be
 * queued before that final call. The public setters only forward to highlightImpl and return this
 * for chaining. The tutorial*Index getters depend on indexOffset, which showMainWalletTutorial
 * sets while it builds its step list.
 */
package online.landanor.app.ui.hightlight

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.dp
import online.landanor.app.ui.hightlight.Constraints.*
import online.landanor.app.ui.hightlight.HighlightParameter.TutorialHints
import online.landanor.app.ui.hightlight.HighlightParameter.TutorialHints.*
import online.landanor.app.util.getResourceColor
import org.koin.java.KoinJavaComponent.inject

class HighlightManager: HighlightViewInteractiveAction {

    /**
     * Resolved lazily through Koin; only showMainWalletTutorial reads these two, to decide which
     * steps to include.
     */
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    private val settingsManager: SettingsManager by inject(SettingsManager::class.java)

    /**
     * Assigned by whichever private constructor runs; every setter and show* method delegates to
     * this single instance.
     */
    private val highlightImpl: HighlightImpl

    /**
     * Starts at 0; showMainWalletTutorial sets it to 1 when it inserts the BANK_CARD step,
     * shifting every later main-wallet step by one position.
     */
    var indexOffset = 0

    /**
     * These getters give positions, counting from 0, in the order showMainWalletTutorial adds
     * steps. For example, ACCOUNTS, ACCOUNT_COPY and CAMERA take 0 to 2, so SEND is 3 and RECEIVE
     * is 4, or 4 and 5 once BANK_CARD is inserted.
     */
    val tutorialReceiveIndex
        get() = 4 + indexOffset
    val tutorialSendIndex
        get() = 3 + indexOffset
    /**
     * Position 10 is SWAP only when isSwapActive is true; otherwise the next step added takes that
     * slot.
     */
    val tutorialSwapIndex
        get() = 10 + indexOffset
    val tutorialTokenIndex
        get() = 7 + indexOffset
    val tutorialTransactionsIndex
        get() = 8 + indexOffset

    companion object {
        /**
         * The constructors are private, so these factories are the only way to obtain an instance.
         */
        fun with(activity: Activity): HighlightManager {
            return HighlightManager(activity)
        }

        fun with(fragment: Fragment): HighlightManager {
            return HighlightManager(fragment)
        }

        fun with(container: FrameLayout): HighlightManager {
            // The upcast selects the ViewGroup constructor overload.
            return HighlightManager(container as ViewGroup)
        }
    }

    private constructor(activity: Activity) {
        highlightImpl = HighlightImpl(activity)
    }

    private constructor(view: ViewGroup) {
        highlightImpl = HighlightImpl(view)
    }

    private constructor(fragment: Fragment) {
        highlightImpl = HighlightImpl(fragment)
    }

    override fun show() {
        highlightImpl.show()
    }

    override fun dismiss() {
        highlightImpl.dismiss()
    }

    fun setBackgroundColor(@ColorInt color: Int): HighlightManager {
        highlightImpl.setBackgroundColor(color)
        return this
    }

    /**
     * Passes a prebuilt list, unlike setHighlightParameter, which hands over a builder block one
     * step at a time.
     */
    fun setHighlightParameters(highlightParameters: List<HighlightParameter>): HighlightManager {
        highlightImpl.setGuideViewParameters(highlightParameters)
        return this
    }

    fun setHighlightParameter(block: () -> HighlightParameter): HighlightManager {
        highlightImpl.setGuideViewParameter(block)
        return this
    }

    /**
     * The show* methods name the two arguments position and forward when they forward them to the
     * caller.
     */
    fun setOnShowCallback(showCallback: (Int, Boolean) -> Unit): HighlightManager {
        highlightImpl.setOnShowCallback(showCallback)
        return this
    }

    fun setOnMoreCallback(moreCallback: (TutorialHints) -> Unit): HighlightManager {
        highlightImpl.setOnMoreCallback(moreCallback)
        return this
    }

    fun setOnDismissCallback(dismissCallback: () -> Unit): HighlightManager {
        highlightImpl.setOnDismissCallback(dismissCallback)
        return this
    }

    fun enableHighlight(enableHighlight: Boolean): HighlightManager {
        highlightImpl.enableHighlight(enableHighlight)
        return this
    }

    fun interceptBackPressed(interceptBackPressed: Boolean): HighlightManager {
        highlightImpl.interceptBackPressed(interceptBackPressed)
        return this
    }

    /**
     * Queues the main wallet steps in a fixed order, inserting optional steps according to
     * settings and the light-version flag. It then starts at currentIndex and forwards the two
     * token flags to highlightImpl before showing.
     */
    fun showMainWalletTutorial(
        currentIndex: Int = 0,
        hasMalinkaToken: Boolean = false,
        hasEosToken: Boolean = false,
        moreCallback: (TutorialHints) -> Unit
    ) {
        addHint(R.id.btnChangeAccount, ACCOUNTS)
        addHint(R.id.btnCopy, ACCOUNT_COPY)
        addHint(R.id.btnScanQr, CAMERA)

        // BANK_CARD appears only when both settings are on, and it sits between CAMERA and SEND.
        // That placement is why indexOffset must be set here, before the index getters are read.
        if (settingsManager.isVirtualCardActive && settingsManager.isExchangeInAppActive) {
            indexOffset = 1
            addHint(R.id.containerVirtualCard, BANK_CARD)
        }

        addHint(R.id.btnSend, SEND)
        addHint(R.id.btnReceive, RECEIVE)
        addHint(R.id.btnDeposit, FIAT_DEPOSIT)
        addHint(R.id.btnWithdraw, FIAT_WITHDRAW)
        addHint(R.id.btnTokenSettings, TOKENS)
        addTopHint(R.id.recycler_tokens, TOKEN_LIST)
        addTopHint(R.id.navigation_chat, CHAT)

        // SWAP is appended only when swap is active, so the final MORE or LIGHT_MORE step falls at
        // position 10 or 11, plus indexOffset.
        if (settingsManager.isSwapActive) {
            addTopHint(R.id.swap, SWAP)
        }

        // The full version uses the dedicated more layout built inline; the light version falls
        // back to the generic popup with the LIGHT_MORE hint.
        if (!securityRepository.isLightVersion()) {
            setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightViewId(R.id.navigation_other)
                    .setTutorialHint(MORE)
                    .setTipsViewId(R.layout.view_tutorial_more)
                    .setHighlightShape(RectShape(12f.dp, 12f.dp, 0f))
                    .setHighlightHorizontalPadding(4f.dp)
                    .setHighlightVerticalPadding(4f.dp)
                    .setMarginOffset(MarginOffset(bottom = 10.dp))
                    .setConstraints(StartToParentStart + BottomToTopOfHighlight)
                    .build()
            }
        } else {
            addTopHint(R.id.navigation_other, LIGHT_MORE)
        }

        // Set after all steps are queued, so currentIndex refers to the order built above.
        highlightImpl.setCurIndex(currentIndex)
        highlightImpl.setHasMalinkaToken(hasMalinkaToken)
        highlightImpl.setHasEosToken(hasEosToken)

        // The wrapper dismisses the overlay first, so the caller's handler always runs after the
        // tutorial is closed.
        setOnMoreCallback { tutorialHints ->
            dismiss()
            moreCallback(tutorialHints)
        }

        // setBackgroundColor returns this, which lets show be chained as the final step once steps
        // and callbacks are in place.
        setBackgroundColor(getResourceColor(R.color.tutorial_window_background))
            .show()
    }

    /**
     * Queues the accounts steps, which highlight recyclerAccounts twice and btnAdd twice, and also
     * forwards each show event to showCallback.
     */
    fun showAccountsTutorial(
        moreCallback: (TutorialHints) -> Unit,
        showCallback: (Int, Boolean) -> Unit
    ) {
        addHint(R.id.recyclerAccounts, ACCOUNT_LIST)
        // The same view is queued again under a different hint, giving two consecutive steps on
        // one highlight.
        addHint(R.id.recyclerAccounts, ACCOUNT_PRIVATE_KEY_1)

        // ACCOUNT_MENU uses its own layout and BottomToParentBottom instead of a
        // highlight-relative vertical constraint, with a 10dp bottom margin.
        setHighlightParameter {
            HighlightParameter.Builder()
                .setHighlightViewId(R.id.btnAdd)
                .setTutorialHint(ACCOUNT_MENU)
                .setTipsViewId(R.layout.view_tutorial_account_menu)
                .setHighlightShape(RectShape(12f.dp, 12f.dp, 0f))
                .setHighlightHorizontalPadding(4f.dp)
                .setHighlightVerticalPadding(4f.dp)
                .setMarginOffset(MarginOffset(bottom = 10.dp))
                .setConstraints(StartToParentStart + BottomToParentBottom)
                .build()
        }

        addTopHint(R.id.btnAdd, ACCOUNT_ADD)

        setOnShowCallback { position, forward ->
            showCallback(position, forward)
        }

        setOnMoreCallback { tutorialHints ->
            dismiss()
            moreCallback(tutorialHints)
        }

        setBackgroundColor(getResourceColor(R.color.tutorial_window_background))
            .show()
    }

    fun showDepositTutorial(moreCallback: (TutorialHints) -> Unit) {
        addHint(R.id.containerQRInfo, DEPOSIT_MAIN)
        addTopHint(R.id.tv_set_memo, DEPOSIT_SETTINGS)
        addTopHint(R.id.container_control_buttons, DEPOSIT_SHARE)

        setOnMoreCallback { tutorialHints ->
            dismiss()
            moreCallback(tutorialHints)
        }

        setBackgroundColor(getResourceColor(R.color.tutorial_window_background))
            .show()
    }

    /**
     * btnSend gets two consecutive steps: SEND_ACTION with the generic popup, then SEND_CONFIRM
     * with its own layout constrained to the parent bottom.
     */
    fun showSendTutorial(moreCallback: (TutorialHints) -> Unit) {
        addHint(R.id.btnPickToken, SEND_TOKEN)
        addHint(R.id.btnPickRecipient, SEND_ACCOUNT)
        addHint(R.id.inputAmount, SEND_AMOUNT)
        addTopHint(R.id.inputMemo, SEND_MEMO)
        addTopHint(R.id.btnSend, SEND_ACTION)

        setHighlightParameter {
            HighlightParameter.Builder()
                .setHighlightViewId(R.id.btnSend)
                .setTutorialHint(SEND_CONFIRM)
                .setTipsViewId(R.layout.view_tutorial_send_confirm)
                .setHighlightShape(RectShape(12f.dp, 12f.dp, 0f))
                .setHighlightHorizontalPadding(4f.dp)
                .setHighlightVerticalPadding(4f.dp)
                .setMarginOffset(MarginOffset(bottom = 10.dp))
                .setConstraints(StartToParentStart + BottomToParentBottom)
                .build()
        }

        setOnMoreCallback { tutorialHints ->
            dismiss()
            moreCallback(tutorialHints)
        }

        setBackgroundColor(getResourceColor(R.color.tutorial_window_background))
            .show()
    }

    /**
     * moreCallback is optional here, unlike the other show* methods.
     */
    fun showSwapTutorial(
        moreCallback: ((TutorialHints) -> Unit)? = null,
        showCallback: (Int, Boolean) -> Unit
    ) {
        addHint(R.id.btnPickToken, SWAP_TOKEN_FROM)
        addHint(R.id.btnPickReceiveToken, SWAP_TOKEN_TO)
        addHint(R.id.btnSwapTokens, SWAP_ARROWS)
        addHint(R.id.containerRate, SWAP_RATE)
        addTopHint(R.id.containerLimitSwitch, SWAP_LIMIT_ORDERS)
        addTopHint(R.id.containerExchangeData, SWAP_AMOUNT)
        addTopHint(R.id.containerMinReceive, SWAP_MIN_RECEIVE)
        addTopHint(R.id.containerPath, SWAP_PATH)

        setOnShowCallback { position, forward ->
            showCallback(position, forward)
        }

        // When moreCallback is null, no more-callback is registered by this call at all.
        moreCallback?.let {
            setOnMoreCallback { tutorialHints ->
                dismiss()
                moreCallback(tutorialHints)
            }
        }

        setBackgroundColor(getResourceColor(R.color.tutorial_window_background))
            .show()
    }

    /**
     * A single-step tutorial on the token list.
     */
    fun showTokenSettingsTutorial(moreCallback: (TutorialHints) -> Unit) {
        addHint(R.id.recycler_tokens, TOKENS_SETTINGS)

        setOnMoreCallback { tutorialHints ->
            dismiss()
            moreCallback(tutorialHints)
        }

        setBackgroundColor(getResourceColor(R.color.tutorial_window_background))
            .show()
    }

    /**
     * Queues the token details and transaction steps, highlighting recycler_content for two
     * consecutive steps, and forwards show events to showCallback.
     */
    fun showTokenTransactionsTutorial(
        moreCallback: (TutorialHints) -> Unit,
        showCallback: (Int, Boolean) -> Unit
    ) {
        addHint(R.id.containerMainInfo, TOKEN_DETAILS_INFO)
        addHint(R.id.containerActions, TOKEN_DETAILS_ACTIONS)
        addHint(R.id.recycler_content, TOKEN_DETAILS_HISTORY_1)
        addHint(R.id.recycler_content, TOKEN_DETAILS_HISTORY_2)
        addTopHint(R.id.containerTransactionInfo, TOKEN_TRANSACTION_DETAILS)
        addTopHint(R.id.text_checks_on_blocks_io, TOKEN_TRANSACTION_CHECK)
        addTopHint(R.id.btnChange, TOKEN_TRANSACTION_CHANGE)
        addTopHint(R.id.btnRepeat, TOKEN_TRANSACTION_REPEAT)

        setOnShowCallback { position, forward ->
            showCallback(position, forward)
        }

        setOnMoreCallback { tutorialHints ->
            dismiss()
            moreCallback(tutorialHints)
        }

        setBackgroundColor(getResourceColor(R.color.tutorial_window_background))
            .show()
    }

    /**
     * Queues one addHint step followed by two addTopHint steps for the resource containers.
     */
    fun showResourcesTutorial(moreCallback: (TutorialHints) -> Unit) {
        addHint(R.id.containerFreeTx, RESOURCE_FREE_TX)
        addTopHint(R.id.containerResourcesRam, RESOURCE_RAM)
        addTopHint(R.id.containerResourcesCPU, RESOURCE_CPU)

        setOnMoreCallback { tutorialHints ->
            dismiss()
            moreCallback(tutorialHints)
        }

        setBackgroundColor(getResourceColor(R.color.tutorial_window_background))
            .show()
    }

    /**
     * The default step uses the generic view_tutorial_popup layout and RectShape(12f.dp, 12f.dp,
     * 0f) with 4dp padding on each axis. It pairs StartToParentStart + TopToBottomOfHighlight with
     * a 10dp top margin.
     */
    private fun addHint(highlightViewId: Int, tutorialHint: TutorialHints) {
        setHighlightParameter {
            HighlightParameter.Builder()
                .setHighlightViewId(highlightViewId)
                .setTutorialHint(tutorialHint)
                .setTipsViewId(R.layout.view_tutorial_popup)
                .setHighlightShape(RectShape(12f.dp, 12f.dp, 0f))
                .setHighlightHorizontalPadding(4f.dp)
                .setHighlightVerticalPadding(4f.dp)
                .setMarginOffset(MarginOffset(top = 10.dp))
                .setConstraints(StartToParentStart + TopToBottomOfHighlight)
                .build()
        }
    }

    /**
     * Differs from addHint only in pairing BottomToTopOfHighlight with a 10dp bottom margin; the
     * layout, shape and padding are the same.
     */
    private fun addTopHint(highlightViewId: Int, tutorialHint: TutorialHints) {
        setHighlightParameter {
            HighlightParameter.Builder()
                .setHighlightViewId(highlightViewId)
                .setTutorialHint(tutorialHint)
                .setTipsViewId(R.layout.view_tutorial_popup)
                .setHighlightShape(RectShape(12f.dp, 12f.dp, 0f))
                .setHighlightHorizontalPadding(4f.dp)
                .setHighlightVerticalPadding(4f.dp)
                .setMarginOffset(MarginOffset(bottom = 10.dp))
                .setConstraints(StartToParentStart + BottomToTopOfHighlight)
                .build()
        }
    }

}
