/*
 * Describes one tutorial step for HighlightImpl: the view to look up in the root, the hint that
 * identifies the step, the tip layout, the cut-out shape and its padding, and how the tip is
 * placed. Instances are created only through Builder, which supplies defaults for everything
 * except the view id, the hint and the tip layout.
 */
package online.landanor.app.ui.hightlight

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * One tutorial step: the view to highlight, the tip layout shown beside it and where it goes.
 */
class HighlightParameter private constructor(
    @IdRes val highlightViewId: Int,
    val tutorialHint: TutorialHints,
    @LayoutRes val tipsViewId: Int,
    val highlightShape: HighlightShape,
    val highlightHorizontalPadding: Float,
    val highlightVerticalPadding: Float,
    val marginOffset: MarginOffset,
    val constraints: List<Constraints>
) {

    /**
     * The enum names also name the tip text resources: HighlightImpl lowercases them, so
     * TOKEN_LIST looks up tutorial_token_list.
     */
    enum class TutorialHints {
        ACCOUNTS, ACCOUNT_COPY, CAMERA, BANK_CARD, SEND, RECEIVE, FIAT_DEPOSIT, FIAT_WITHDRAW, TOKENS,
        TOKEN_LIST, CHAT, SWAP, MORE, LIGHT_MORE,
        ACCOUNT_LIST, ACCOUNT_PRIVATE_KEY_1, ACCOUNT_MENU, ACCOUNT_ADD,
        DEPOSIT_MAIN, DEPOSIT_SETTINGS, DEPOSIT_SHARE,
        SEND_TOKEN, SEND_ACCOUNT, SEND_AMOUNT, SEND_MEMO, SEND_ACTION, SEND_CONFIRM,
        SWAP_TOKEN_FROM, SWAP_TOKEN_TO, SWAP_ARROWS, SWAP_RATE, SWAP_LIMIT_ORDERS, SWAP_AMOUNT,
        SWAP_MIN_RECEIVE, SWAP_PATH,
        TOKENS_SETTINGS,
        TOKEN_DETAILS_INFO, TOKEN_DETAILS_ACTIONS, TOKEN_DETAILS_HISTORY_1, TOKEN_DETAILS_HISTORY_2,
        TOKEN_TRANSACTION_DETAILS, TOKEN_TRANSACTION_CHECK, TOKEN_TRANSACTION_CHANGE, TOKEN_TRANSACTION_REPEAT,
        RESOURCE_FREE_TX, RESOURCE_RAM, RESOURCE_CPU
    }

    /**
     * highlightViewId, tutorialHint and tipsViewId are required; build() throws without them.
     */
    class Builder {
        /**
         * The required fields are nullable so build can tell a value that was never set from one
         * that was.
         */
        private var highlightViewId: Int? = null
        private var tutorialHint: TutorialHints? = null
        private var tipsViewId: Int? = null
        private var highlightShape: HighlightShape = RectShape()
        private var highlightHorizontalPadding = 0f
        private var highlightVerticalPadding = 0f
        private var marginOffset = MarginOffset()
        /**
         * By default the tip sits at the overlay's left edge plus the start margin, and just below
         * the highlight plus the top margin.
         */
        private var constraints: List<Constraints> = listOf(Constraints.StartToParentStart, Constraints.TopToBottomOfHighlight)

        fun setHighlightViewId(@IdRes id: Int) = apply { highlightViewId = id }

        fun setTutorialHint(hint: TutorialHints) = apply { tutorialHint = hint }

        fun setTipsViewId(@LayoutRes id: Int) = apply { tipsViewId = id }

        fun setHighlightShape(shape: HighlightShape) = apply { highlightShape = shape }

        fun setHighlightHorizontalPadding(padding: Float) = apply { highlightHorizontalPadding = padding }

        fun setHighlightVerticalPadding(padding: Float) = apply { highlightVerticalPadding = padding }

        fun setMarginOffset(offset: MarginOffset) = apply { marginOffset = offset }

        fun setConstraints(list: List<Constraints>) = apply { constraints = list }

        /**
         * requireNotNull throws IllegalArgumentException for any required value that was never
         * set.
         */
        fun build() = HighlightParameter(
            requireNotNull(highlightViewId),
            requireNotNull(tutorialHint),
            requireNotNull(tipsViewId),
            highlightShape,
            highlightHorizontalPadding,
            highlightVerticalPadding,
            marginOffset,
            constraints
        )
    }
}
