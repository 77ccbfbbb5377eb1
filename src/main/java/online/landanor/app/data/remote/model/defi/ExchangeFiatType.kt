/*
 * Two exchange directions, each with a fixed index: OUTGOING 3, INCOMING 2.
 */
package online.landanor.app.data.remote.model.defi

enum class ExchangeFiatType (val indexPosition: Int){
    OUTGOING(3), INCOMING(2)

}
