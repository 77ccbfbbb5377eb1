/*
 * A NullPointerException subclass with a fixed message and no cause.
 */
package online.landanor.app.business.manager

class ImeiRequiredError: NullPointerException("Imei is empty")
