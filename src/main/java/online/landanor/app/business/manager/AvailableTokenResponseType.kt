/*
 * Gson type token capturing AvailableTokenResponse as a reflected Type for deserialization.
 */
package online.landanor.app.business.manager

import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.users.AvailableTokenResponse

class AvailableTokenResponseType : TypeToken<AvailableTokenResponse>()
