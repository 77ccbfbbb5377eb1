/*
 * Holds four integer reaction codes read from the database, one for each device check.
 */
package online.landanor.app.util.checkdevice.model

data class Reactions(
    var twinReaction: Int,
    var godUserReaction: Int,
    var integrityReaction: Int,
    var notRealDeviceReaction: Int
) {
    /**
     * Firebase getValue needs this no-argument constructor. With every field at 0, each check maps
     * to NOTHING by default.
     */
    constructor() : this(
        twinReaction = 0,
        godUserReaction = 0,
        integrityReaction = 0,
        notRealDeviceReaction = 0
    )
}
