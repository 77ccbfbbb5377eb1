/*
 * Removes the current chat partner from favorites, then refreshes the fragment's favorite state.
 */
package online.landanor.app.ui.chat.fragment

class ChatMessageRemoveFavorite(private val fragment: ChatMessageFragment) {
    suspend fun run() {
        fragment.favoriteManager.removeFavorite(
            fragment.dialogWith
        )
        fragment.updateIsFavorite()
    }
}
