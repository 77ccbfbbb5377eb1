/*
 * Loads further pages of the chat as the message list scrolls.
 */
package online.landanor.app.ui.chat.fragment

import online.landanor.app.ui.chat.adapter.EndlessRecyclerViewScrollListener
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager

class ChatMessageScrollListener(layoutManager: WrapContentLinearLayoutManager, private val fragment: ChatMessageFragment, direction: EndlessRecyclerViewScrollListener.LoadOnScrollDirection) : EndlessRecyclerViewScrollListener(layoutManager, direction) {
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // The offset moves forward before the fetch, so getDialogBySender asks for the next page:
        // offset 0 with limit 20 becomes 20.
        fragment.offset += fragment.limit
        fragment.getDialogBySender()
    }
}
