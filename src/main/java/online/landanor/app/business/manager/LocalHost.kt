package online.landanor.app.business.manager

/**
 * The one setting that points every server the app calls at this machine: the system property
 * `landanor.local`, a base URL such as http://127.0.0.1:8080. When it is set, each URL the app builds
 * becomes <base>/<original host><original path>, so that one local server can route by host (ws and wss
 * URLs get the ws form of the base). When it is unset, every URL stays as written.
 */
object LocalHost {
    const val PROPERTY = "landanor.local"

    private val urlParts = Regex("^(https?|wss?)://([^/?#]+)(.*)$")

    fun url(original: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: return original
        val (scheme, host, rest) = urlParts.find(original)?.destructured ?: return original
        val local = if (scheme.startsWith("ws")) base.replaceFirst("http", "ws") else base
        return "$local/$host${rest.ifEmpty { "/" }}"
    }
}
