/*
 * Builds the four device checks from the fetched Reactions codes. It runs them in the order clone,
 * emulator, root, debug and returns one status for each check in that order.
 */
@file:JvmName("CheckDeviceStrategyKt")

package online.landanor.app.util.checkdevice.strategies

import android.content.Context
import online.landanor.app.util.checkdevice.model.Reactions
import online.landanor.app.util.checkdevice.strategies.root.RootCheckDeviceStrategy

/**
 * Indexed by reaction code. associateBy keeps declaration order, so index 0 is NOTHING, 1 is
 * EXCEPTION and 2 is FREEZE. A code outside 0..2 makes the lookups in the strategies throw
 * IndexOutOfBoundsException.
 */
val unverifiedActions: List<UnverifiedAction> =
    UnverifiedAction.values().associateBy { it.value }.values.toList()

/**
 * Every check runs eagerly on each call. The emulator check receives notRealDeviceReaction, and
 * the debug check receives integrityReaction.
 */
fun getIllegalAccessCheckStrategies(context: Context, reactions: Reactions): List<VerifiedDeviceStatus> {
    return listOf(
        CloneCheckStrategy(context, reactions.twinReaction),
        EmulatorCheckStrategy(reactions.notRealDeviceReaction),
        RootCheckDeviceStrategy(context, reactions.godUserReaction),
        IllegalDebugAccessStrategy(context, reactions.integrityReaction)
    ).map(CheckDeviceStrategy::handle)
}
