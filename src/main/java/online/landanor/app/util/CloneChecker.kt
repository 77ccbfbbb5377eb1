package online.landanor.app.util

import android.content.Context

object CloneChecker {

    fun isClone(context: Context): Boolean {
        // Check Xiaomi / Oneplus clones
        var count = 0
        // "/data/user/0/online.landanor.app/files" has exactly two dots. A longer package name or a
        // path containing "999" counts as a clone.
        val filesPath = context.filesDir.path
        val packageName = context.packageName
        for (i in filesPath.indices) {
            if (filesPath[i] == '.') count++
        }
        return filesPath.contains(CHECK_ONEPLUS_XIAOMI_CLONE) || packageName != PACKAGE_NAME || count > PACKAGE_DOT_COUNT
    }

    private const val CHECK_ONEPLUS_XIAOMI_CLONE = "999"
    private const val PACKAGE_NAME = "online.landanor.app"
    private const val PACKAGE_DOT_COUNT = 2
}
