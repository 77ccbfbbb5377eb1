/*
 * Reactions a check can take on detection. Each value equals the constant's index in
 * unverifiedActions.
 */
package online.landanor.app.util.checkdevice.strategies

enum class UnverifiedAction(val value: Int) {
    NOTHING(0), EXCEPTION(1), FREEZE(2)
}
