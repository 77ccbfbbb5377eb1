/*
 * Lists account names as tappable rows and reports the one chosen. show builds the sheet with the
 * names, the selected name and a callback. onViewCreated inflates one row per name and marks the
 * selected one. It shows a favorite's display name when FavoritesManager has one. On a tap it
 * passes the raw name to the callback and dismisses.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetSelectUserBinding
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class SelectUserBottomSheet(
    val users: List<String>,
    private val selectedUser: String?,
    val onTokenSelected: (String) -> Unit
) : BaseBottomSheet() {
    interface SelectTokenListener {
        fun onTokenSelected(token: Token)
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_select_user

    private val favoriteManager: FavoritesManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetSelectUserBinding>(view)!!

        // Rows follow list order. Duplicate names give duplicate rows, and each one is checked if
        // it equals selectedUser. A null selectedUser checks none.
        users.forEach { userName ->
            val tokenView = layoutInflater.inflate(R.layout.item_user_selectable, null)
            val tvAvatarText: TextView = tokenView.findViewById(R.id.tvAvatarText)
            val tvName: TextView = tokenView.findViewById(R.id.tvAccountName)
            val tvLabel: TextView = tokenView.findViewById(R.id.tvAccountLabel)

            if (userName == selectedUser) {
                val ivCheck: View = tokenView.findViewById(R.id.ivCheck)
                ivCheck.visible()
            }
            // The avatar shows the first three characters, so "alice" shows "ali". Shorter names
            // show whole.
            tvAvatarText.text = userName.take(3)
            tvLabel.text = userName

            val favorite = favoriteManager.getFavoriteByName(userName)
            // With a non-blank favorite name, the label shows that name and tvName shows the
            // account name. Otherwise the label keeps the account name.
            if (favorite != null && favorite.name.isNotBlank()) {
                tvName.visible()
                tvName.text = userName
                tvLabel.text = favorite.name
            }
            // The callback gets the account name, never the favorite name, and runs before
            // dismiss.
            tokenView.findViewById<View>(R.id.balanceCard).setOnClickListener {
                onTokenSelected.invoke(userName)
                dismiss()
            }
            binding.containerUsers.addView(tokenView)
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            users: List<String>,
            selectedUser: String?,
            onTokenSelected: (String) -> Unit
        ) {
            SelectUserBottomSheet(users, selectedUser, onTokenSelected).show(
                fragmentManager,
                "SelectUserBottomSheet"
            )
        }
    }
}
