/*
 * Builds a bottom sheet of token rows from a list of contracts, the user's tokens and optional
 * deposits. The companion show passes these three inputs to the constructor and displays the
 * sheet. onViewCreated inflates one item_token_inheritance row per contract into containerTokens.
 * Each row's title, icons and description depend on the contract's type, and the description names
 * only the tokens the user actually holds. Visiting any CASH contract sets a flag, and that flag
 * enables a second pass. The second pass turns each distinct deposit output token into an MLNK
 * emission row, placed after all contract rows.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.token.Deposit
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetInheritanceTokensBinding
import online.landanor.app.extension.replaceLast
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.toToken
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet

/**
 * InheritanceTokensBottomSheet
 */
internal class InheritanceTokensBottomSheet : BaseBottomSheet {

    /**
     * Contracts to render, one row each, in list order. Every element gets a row even when its
     * type matches none of the checks in onViewCreated; such a row keeps the layout's default
     * title and icon.
     */
    private val contracts: List<Contract>

    /**
     * Read only when a CASH contract is present. A null list is treated like an empty one, so no
     * emission rows appear.
     */
    private val deposits: List<Deposit>?

    private val userTokens: List<Token>

    constructor(contracts: List<Contract>, deposits: List<Deposit>?, userTokens: List<Token>) {
        this.contracts = contracts
        this.deposits = deposits
        this.userTokens = userTokens
    }

    companion object {
        /**
         * Show InheritanceTokensBottomSheet
         *
         * @param fragmentManager [FragmentManager]
         * @param contracts Contracts
         */
        fun show(fragmentManager: FragmentManager,
                 contracts: List<Contract>,
                 deposits: List<Deposit>? = null,
                 userTokens: List<Token>) {

            val bottomSheet = InheritanceTokensBottomSheet(contracts, deposits, userTokens)

            // The fixed tag labels the fragment transaction. Calling show again adds a second
            // sheet under the same tag rather than reusing the first.
            bottomSheet.show(fragmentManager, "InheritanceTokensBottomSheet")
        }
    }

    /**
     * Lint's InflateParams warning is silenced because every row below is inflated with a null
     * parent. Such rows drop the root layout params from the item XML and take the container's
     * defaults when added.
     */
    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind returns null if the view is not the root of a data-binding layout, and the !! then
        // throws. The sheet's layout must therefore generate BottomSheetInheritanceTokensBinding.
        val binding = DataBindingUtil.bind<BottomSheetInheritanceTokensBinding>(view)!!

        // show mlnk emission rows if a CASH contract exists
        var isShowMLNK = false

        // Each pass inflates a fresh row and fills it through independent is-checks on the
        // contract's type. The row is added at the end of the pass, so rows keep contract order.
        contracts.forEach {
            val tokenView = layoutInflater.inflate(R.layout.item_token_inheritance, null)

            val tvTokenTitle = tokenView.findViewById<TextView>(R.id.tvTokenTitle)
            val tvTokenDesc = tokenView.findViewById<TextView>(R.id.tvTokenDescription)
            val token1Icon = tokenView.findViewById<ImageView>(R.id.token1)

            // A SWAP contract yields two rows. The swap-all row is added here, before the MLNK row
            // itself is added at the end of the pass, so it appears above it.
            if (it is Contract.SWAP) {
                tvTokenTitle.text = getString(R.string.token_mlnk)

                val layMLNK = layoutInflater.inflate(R.layout.item_token_inheritance, null)
                val layMLNKTitle = layMLNK.findViewById<TextView>(R.id.tvTokenTitle)

                layMLNKTitle.text = getString(R.string.swap_all_tokens)
                val token1MLNKIcon = layMLNK.findViewById<ImageView>(R.id.token1)
                token1MLNKIcon.setImageResource(R.drawable.ic_liquid_token)

                binding.containerTokens.addView(layMLNK)

                token1Icon.setImageResource(R.drawable.token_mlnk)
            }

            // Marks that emission rows should follow. Several CASH contracts just set the flag
            // again.
            if (it is Contract.CASH) {
                tvTokenTitle.text = getString(R.string.common_cryptocash)

                isShowMLNK = true

                // Five icon slots, filled left to right by i. Five symbols are checked and the
                // last one does not advance i, so i stays within 0..4.
                val icons = mutableListOf<View>(
                        token1Icon,
                                tokenView.findViewById<ImageView>(R.id.token2),
                                tokenView.findViewById<ImageView>(R.id.token3),
                                tokenView.findViewById<ImageView>(R.id.token4),
                                tokenView.findViewById<ImageView>(R.id.token5)
                )


                var i = 0
                val tokenList = StringBuilder()

                // Symbols are checked in a fixed order (USDCASH, RUBCASH, RMBCASH, EURCASH,
                // UAHCASH), not in userTokens order, and each held symbol takes the next free
                // slot. Example: a user holding only RUBCASH and EURCASH gets RUBCASH in slot 0
                // and EURCASH in slot 1.
                userTokens
                        .find { it.symbol == "USDCASH" }
                        ?.let {
                            tokenList.append("USDCASH, ")
                            (icons[i] as ImageView).setImageResource(R.drawable.token_usdcash)
                            i++
                        }

                userTokens
                        .find { it.symbol == "RUBCASH" }
                        ?.let {
                            tokenList.append("RUBCASH, ")
                            // visible() is called on the slot because this symbol can land in any
                            // position, including slot 0 when USDCASH is absent.
                            icons[i].visible()
                            (icons[i] as ImageView).setImageResource(R.drawable.token_rubcash)
                            i++
                        }

                userTokens
                        .find { it.symbol == "RMBCASH" }
                        ?.let {
                            tokenList.append("RMBCASH, ")
                            icons[i].visible()
                            (icons[i] as ImageView).setImageResource(R.drawable.token_rmbcash)
                            i++
                        }

                userTokens
                        .find { it.symbol == "EURCASH" }
                        ?.let {
                            tokenList.append("EURCASH, ")
                            icons[i].visible()
                            (icons[i] as ImageView).setImageResource(R.drawable.token_eurcash)
                            i++
                        }

                userTokens
                        .find { it.symbol == "UAHCASH" }
                        ?.let {
                            tokenList.append("UAHCASH, ")
                            icons[i].visible()
                            (icons[i] as ImageView).setImageResource(R.drawable.token_uahcash)
                        }

                // Removes the trailing ", " left by the last append: trimEnd drops the space, then
                // trimEnd(',') drops the comma. Example: "USDCASH, RUBCASH, " becomes "USDCASH,
                // RUBCASH". With no held symbols the result is empty.
                val tokens = "${tokenList.toString().trimEnd().trimEnd(',')}"

                tvTokenDesc.setDescription(
                        tokens.replaceLast(",", " ${getString(R.string.common_and)}")
                )
            }

            // The description lists only the held symbols from these four. The icon is
            // token_lirumow in every case, whatever the user holds.
            if (it is Contract.LIST) {
                tvTokenTitle.text = getString(R.string.common_list)

                val tokenList = StringBuilder()

                userTokens
                        .find { it.symbol == "LIRUMOW" }
                        ?.let {
                            tokenList.append("LIRUMOW, ")
                        }

                userTokens
                        .find { it.symbol == "LIRULED" }
                        ?.let {
                            tokenList.append("LIRULED, ")
                        }

                userTokens
                        .find { it.symbol == "LIRUCEK" }
                        ?.let {
                            tokenList.append("LIRUCEK, ")
                        }

                userTokens
                        .find { it.symbol == "LIUAIEV" }
                        ?.let {
                            tokenList.append("LIUAIEV, ")
                        }

                // Same trailing-separator trim as in the CASH branch.
                val tokens = "${tokenList.toString().trimEnd().trimEnd(',')}"

                tvTokenDesc.setDescription(tokens.replaceLast(",", " ${getString(R.string.common_and)}"))

                token1Icon.setImageResource(R.drawable.token_lirumow)
            }

            // This and the next three types each map to one fixed title and icon. The description
            // is left as the layout provides it.
            if (it is Contract.RUBLES) {
                tvTokenTitle.text = getString(R.string.token_rubles)
                token1Icon.setImageResource(R.drawable.token_rubles)
            }

            if (it is Contract.USDBX) {
                tvTokenTitle.text = getString(R.string.token_usdbx)
                token1Icon.setImageResource(R.drawable.token_usdbx)
            }
            if (it is Contract.URALS) {
                tvTokenTitle.text = getString(R.string.token_urals)
                token1Icon.setImageResource(R.drawable.token_urals)
            }
            if (it is Contract.RMBC) {
                tvTokenTitle.text = getString(R.string.token_rmbc)
                token1Icon.setImageResource(R.drawable.token_rmbc)
            }

            // Runs for every contract, including types that none of the checks above match.
            binding.containerTokens.addView(tokenView)
        }

        if (isShowMLNK) {

            // A set, so several deposits with the same output token yield a single emission row.
            // HashSet iteration order is unspecified, so these rows need not follow deposit order.
            val depositList = hashSetOf<String>()
            // Becomes true if any deposit's input maps to USDBX, whatever that deposit's output
            // is. Only the USDCASH emission row reads it.
            var hasUSDBX = false

            // A null deposit list skips this loop, which leaves the set empty and adds no rows.
            deposits?.forEach {
                depositList.add(it.token_out.toToken())

                if (it.token_in.toToken() == "USDBX") {
                    hasUSDBX = true
                }
            }

            depositList.forEach {

                val tokenView = layoutInflater.inflate(R.layout.item_token_inheritance, null)

                val tvTokenTitle = tokenView.findViewById<TextView>(R.id.tvTokenTitle)
                val tvTokenDesc = tokenView.findViewById<TextView>(R.id.tvTokenDescription)
                val token1Icon = tokenView.findViewById<ImageView>(R.id.token1)
                val token2Icon = tokenView.findViewById<ImageView>(R.id.token2)

                token2Icon.setImageResource(R.drawable.token_mlnk)

                // The title joins the localized emission word with the name produced by toToken.
                // Example: an output mapped to RUBCASH gives the emission word followed by
                // RUBCASH.
                tvTokenTitle.text = "${getString(R.string.common_emission)} $it"

                token2Icon.visible()
                tvTokenDesc.visible()

                // Only three output names get a paired icon and description text. Any other name
                // keeps the MLNK second icon and the layout's default description, which has just
                // been made visible.
                when (it) {
                    "RMBCASH" -> {
                        token1Icon.setImageResource(R.drawable.token_rmbc)

                        tvTokenDesc.text = "MLNK + RMBC"
                    }
                    "USDCASH" -> {

                        // Example: a deposit with a USDBX input anywhere gives "MLNK + USDBX".
                        // Without one, the row falls back to "MLNK + USDT".
                        if (hasUSDBX) {
                            token1Icon.setImageResource(R.drawable.token_usdbx)
                            tvTokenDesc.text = "MLNK + USDBX"
                        } else {
                            token1Icon.setImageResource(R.drawable.token_usdt)
                            tvTokenDesc.text = "MLNK + USDT"
                        }
                    }
                    "RUBCASH" -> {

                        token1Icon.setImageResource(R.drawable.token_rubles)

                        tvTokenDesc.text = "MLNK + RUBLES"
                    }
                }

                // Emission rows are appended after all contract rows in containerTokens.
                binding.containerTokens.addView(tokenView)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_inheritance_tokens
}
