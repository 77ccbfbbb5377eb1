/*
 * Two Serializable auth choices: PIN_CODE carries a nullable pin string, and PASSWORD carries
 * nothing.
 */
package online.landanor.app.data.remote.model.users

import java.io.Serializable

sealed class AuthType(): Serializable{

    class PIN_CODE(val pinCode : String?): AuthType()
    
    object PASSWORD : AuthType()
    
}
