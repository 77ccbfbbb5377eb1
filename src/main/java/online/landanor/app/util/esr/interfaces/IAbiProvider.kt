package online.landanor.app.util.esr.interfaces

interface IAbiProvider {
    /** The ABI (JSON) that (de)serializes the account's action data. */
    fun getAbi(account: String): String
}
