package online.landanor.app.ui.splash

import online.landanor.app.AppHarness
import online.landanor.app.business.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 1 and the gates Splash checks on the way. */
class StartJobsTest : AppHarness() {

    /** Job 1: a first run from the launcher, the seeded account imported by its key, Main's Wallet tab with its balance. */
    @Test
    fun launchImportsTheAccountAndShowsItsBalance() {
        val main = toMain()
        idleUntil("the EOS balance") { "100" in shownTexts(main) }
        val texts = shownTexts(main)
        assertEquals(ACCOUNT, texts.first())
        assertTrue(texts.toString(), texts.indexOf("100") > texts.indexOf("EOS"))
        assertEquals(listOf(ACCOUNT), koin<UserManager>().getUsers().map { it.username })
    }
}
