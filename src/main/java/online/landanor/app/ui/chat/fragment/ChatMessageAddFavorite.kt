/*
 * Saves the chat partner as a favorite, then shows a success toast and refreshes the fragment's
 * favorite state.
 */
package online.landanor.app.ui.chat.fragment

import online.landanor.app.R
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.util.ToastManager

class ChatMessageAddFavorite(
    private val fragment: ChatMessageFragment,
    private val account: String,
    private val name: String
) {
    /**
     * Must be called from a coroutine. The toast and the refresh follow only after addFavorite
     * returns without throwing.
     */
    suspend fun run() {
        // The id keeps its default value
        fragment.favoriteManager.addFavorite(
            Favorite(
                eosAccount = account,
                name = name
            )
        )
        ToastManager.showSuccess(fragment.requireContext(), fragment.getString(R.string.favorite_add_success))
        fragment.updateIsFavorite()
    }
}
