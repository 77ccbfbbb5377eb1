/*
 * Captures the PoolsResponse type as a Gson TypeToken for deserialization.
 */
package online.landanor.app.business.manager

import com.google.gson.reflect.TypeToken
import online.landanor.app.data.remote.model.pool.PoolsResponse

class PoolsResponseTypeToken : TypeToken<PoolsResponse>()
