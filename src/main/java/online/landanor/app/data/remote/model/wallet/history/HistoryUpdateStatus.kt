/*
 * Four history update states; the two getters split them into in-progress and finished, each
 * either a refresh or periodic.
 */
package online.landanor.app.data.remote.model.wallet.history

enum class HistoryUpdateStatus {
    UPDATING_PERIODICALLY,
    UPDATING_REFRESH,
    UPDATED_REFRESH,
    UPDATED_PERIODICALLY;

    val isUpdated get() = (this == UPDATED_REFRESH || this == UPDATED_PERIODICALLY)
    val isRefreshing get() = (this == UPDATING_REFRESH || this == UPDATING_PERIODICALLY)
}
