/*
 * Turns the first row's minBuild text into a JSON document and copies its contents into
 * SettingsManager. It also picks a hyperion endpoint and returns the Android version listed under
 * the app's configured name. parse runs applySettings first. That writes explorer, support and
 * server values, and it hands back the settings object only when it lists hyperions. Then
 * selectHyperion runs, and the per-app feature flags are read last. It returns null when there is
 * no row and the fixed string "343" when the JSON, the settings or the app section can't be read.
 */
package online.landanor.app.business.manager

import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import online.landanor.app.R
import online.landanor.app.data.remote.model.users.BuildResponse
import online.landanor.app.extension.tcpPing
import online.landanor.app.util.ContextKeeper
import org.json.JSONObject

internal class BuildInfoParser(
    private val response: BuildResponse?,
    private val settingsManager: SettingsManager,
) {
    suspend fun parse(viewModelScope: CoroutineScope): String? {
        // A missing response, empty rows, or null minBuild returns null before any setting is
        // written.
        val build = response?.rows?.firstOrNull()?.minBuild ?: return null
        val appName = ContextKeeper.appContext.getString(R.string.config_app_name)
        // Malformed JSON returns "343" with SettingsManager untouched.
        val json = try { JSONObject(build) } catch (_: Exception) { return "343" }
        // Fields that applySettings wrote before throwing stay written even though "343" is
        // returned.
        val settings = try { applySettings(json) } catch (_: Exception) { return "343" }
        // parse suspends here until all pings finish, so the version comes back only after a
        // hyperion is chosen.
        if (settings != null) selectHyperion(viewModelScope, settings)
        // The version is read first, so a missing "android" key sets no flags. A later missing key
        // leaves the earlier flags set and yields "343".
        return try {
            val version = json.getJSONObject(appName).getString("android")
            settingsManager.isExchangeInAppActive = json.getJSONObject(appName).getJSONObject("exchange").getBoolean("android")
            settingsManager.isVirtualCardActive = json.getJSONObject(appName).getJSONObject("virtualCard").getBoolean("android")
            settingsManager.isZeroRiskActive = json.getJSONObject(appName).getJSONObject("zeroRisk").getBoolean("android")
            settingsManager.isSwapActive = json.getJSONObject(appName).getJSONObject("swap").getBoolean("android")
            version
        } catch (_: Exception) { "343" }
    }

    private fun applySettings(json: JSONObject): JSONObject? {
        if (!json.has("settings")) return null
        val settings = json.getJSONObject("settings")
        settingsManager.apply {
            // The stored URL ends in a "%s" format placeholder.
            blockChainURL = settings.getString("explorerTxURL") + "%s"
            // If the URL doesn't parse, this throws, and parse returns "343".
            blockChainHost = URL(blockChainURL).host
            if (settings.has("supportURL")) supportUrl = settings.getString("supportURL")
            if (settings.has("servers")) {
                val servers = settings.getJSONObject("servers")
                val iter = servers.keys()
                val hashMap = hashMapOf<String, String>()
                while (iter.hasNext()) {
                    val key = iter.next()
                    hashMap[key] = servers.getString(key)
                }
                // The server map is replaced outright rather than merged, so an empty "servers"
                // object clears it.
                hostManager.availableServers = hashMap
            }
        }
        return if (!settings.has("hyperions")) null else settings
    }

    /**
     * The saved list's first entry is selected as a fallback, then replaced by the reachable entry
     * with the lowest ping. Any failure stops quietly and keeps whatever selection was made so
     * far.
     */
    private suspend fun selectHyperion(viewModelScope: CoroutineScope, settings: JSONObject) {
        val list = ArrayList<String>()
        try {
            val json = settings.getJSONArray("hyperions")
            for (i in 0 until json.length()) list.add(json.getString(i))
        } catch (_: Exception) { return }
        val first = try {
            settingsManager.securityRepository.saveHyperiones(list)
            list.firstOrNull()
        } catch (_: Exception) { return }
        // An empty list leaves the previous selection unchanged.
        first?.let {
            try {
                settingsManager.hostManager.selectedHyperion = it
            } catch (_: Exception) { return }
        }
        // Ping all hyperions in parallel and keep the one with the lowest round trip
        try {
            val results = list.map { url ->
                viewModelScope.async {
                    val u = try { URL(url) } catch (_: Exception) { null } ?: return@async null
                    val port = if (u.port != -1) u.port else u.defaultPort
                    val rtt = tcpPing(u.host, port, 2000)
                    if (rtt != null) url to rtt else null
                }
            }.awaitAll()
            // If nothing answers, the first entry stays selected; on equal times, minByOrNull
            // keeps the earlier list entry.
            results.filterNotNull().minByOrNull { it.second }?.let {
                settingsManager.hostManager.selectedHyperion = it.first
            }
        } catch (_: Exception) { }
    }
}
