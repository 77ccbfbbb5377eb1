/*
 * Orders messages by timestamp, newest first.
 */
package online.landanor.app.business.manager

import online.landanor.app.data.db.model.Message

class SearchMessagesComparator : Comparator<Message> {

    override fun compare(a: Message, b: Message): Int = compareValues(b.timestamp, a.timestamp)

}
