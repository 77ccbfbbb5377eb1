/*
 * Marks a request method or accessor with its own timeout, kept at runtime so it can be read by
 * reflection.
 */
package online.landanor.app.data.remote.api

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SpecificTimeout(
    val durationMs: Int // Timeout duration in milliseconds
)
