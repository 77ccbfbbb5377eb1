package online.landanor.app.util.checkdevice.model

data class Reactions(
    val twinReaction: Int,
    val godUserReaction: Int,
    val integrityReaction: Int,
    val notRealDeviceReaction: Int
) {
    /**
     * Used for deserialization. All zeros map to UnverifiedAction.NOTHING for every check.
     */
    constructor() : this(
        twinReaction = 0,
        godUserReaction = 0,
        integrityReaction = 0,
        notRealDeviceReaction = 0
    )
}
