/*
 * Passes the held liquidity amount and the quantities of the first two withdrawal actions, either
 * possibly null, to the refund result sheet.
 */
package online.landanor.app.ui.investments

import online.landanor.app.data.db.model.HyperionActionEntity
import online.landanor.app.ui.investments.dialog.DefiRefundLiquidResultBottomSheet

// Shows the refund result while the fragment is attached, then refreshes the balance.
internal fun showWithDrawResult(
    fragment: LiquidityManageFragment,
    withDrawTransactions: List<HyperionActionEntity>,
    transactionId: String
) {
    if (fragment.activity != null) {
        // Requires two or more actions and a non-null liquidTokenAmount, or this throws.
        DefiRefundLiquidResultBottomSheet.show(
            fragment.parentFragmentManager,
            fragment.liquidTokenAmount!!,
            withDrawTransactions[0].act.data?.quantity,
            withDrawTransactions[1].act.data?.quantity,
            transactionId
        )
    }
    // Runs even when the sheet is skipped.
    fragment.updateBalance()
}
