/*
 * Puts strings equal to the query, ignoring case, before all others.
 */
package online.landanor.app.business.manager

class QueryMatchComparator(private val query: String) : Comparator<String> {
    override fun compare(o1: String, o2: String) =
        compareValues(o2.equals(query, true), o1.equals(query, true))

}
