/*
 * Orders exchange records newest first by parsing each created string to milliseconds with the
 * backend date pattern and comparing in reverse.
 */
package online.landanor.app.business.manager

import online.landanor.app.data.remote.model.fiat.ExchangeInfo
import online.landanor.app.util.DatePattern

class ExchangeInfoCreatedDescendingComparator : Comparator<ExchangeInfo> {
    override fun compare(o1: ExchangeInfo, o2: ExchangeInfo) = compareValues(
        DatePattern.INHERITANCE_BACKEND.getMillisFromString(o2.created),
        DatePattern.INHERITANCE_BACKEND.getMillisFromString(o1.created)
    )
}
