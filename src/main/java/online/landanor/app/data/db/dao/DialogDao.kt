/*
 * Declares the storage operations for Dialog rows, which DialogDao_Impl carries out with SQL
 * against the Dialog table.
 */
package online.landanor.app.data.db.dao

import online.landanor.app.data.db.model.Dialog

interface DialogDao {

    fun insert(dialog: Dialog)

    fun getDialogs(): List<Dialog>

    fun getDialog(dialogWith: String): Dialog?

    fun getUnreadCount(): Int

    fun setRemovedDialog(dialogWith: String, isRemoved: Boolean)

    fun readDialog(dialogWith: String)
}
