package online.landanor.app.jobs

import android.os.Looper
import com.google.gson.JsonObject
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import online.landanor.app.business.manager.LocalHost
import online.landanor.app.business.manager.StableCoinManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.business.manager.ZeroRiskManager
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.ui.swap.SwapViewModel
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.standin.AppRunner
import online.landanor.stubs.Chain
import online.landanor.stubs.Keys
import online.landanor.stubs.Stubs
import online.landanor.stubs.abieos.AbiCodec
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf

/** Jobs 36–44 (swap and DeFi): the app's view models and managers against the local chain. */
@RunWith(AppRunner::class)
class SwapJobsTest {

    private val eos = Token("EOS", 4, "0", Contract.EOSIO_TOKEN)
    private val usdt = Token("USDT", 4, "0", Contract.USDT)
    private val rubles = Token("RUBLES", 4, "0", Contract.RUBLES)
    private val mlnk = Token("MLNK", 8, "0", Contract.EOSIO_TOKEN)
    private val alice get() = EosAccount(ALICE, Keys.publicKey(key), key, true)

    /** Runs the main looper until the view model's callback has answered (bounded). */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var answer: T? = null
        start { answer = it }
        val until = System.currentTimeMillis() + 20_000
        while (answer == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answer ?: throw AssertionError("no answer in time")
    }

    private fun swapViewModel(): SwapViewModel = SwapViewModel().apply {
        loadPools(WalletViewModel(), false)
        await<Any> { done -> pools.observeForever { done(it) } }
    }

    @Test
    fun job36_swapPaysWhatThePoolQuoted() {
        val vm = swapViewModel()
        val quote = vm.calculateSwapInfo(listOf(eos, usdt), BigDecimal("10")) as RequestResult.Success
        val eosBefore = balance(Chain.SYSTEM_TOKEN, "EOS")
        val usdtBefore = balance("tethertether", "USDT")

        val tx = await<String> { done -> vm.makeExchange(alice, "10", "", listOf(eos, usdt), true, { done("ok $it") }, { done("error $it") }) }

        assertTrue(tx, tx.startsWith("ok"))
        assertEquals(eosBefore - 10_0000, balance(Chain.SYSTEM_TOKEN, "EOS"))
        assertEquals(quote.data.movePointRight(4).toLong(), balance("tethertether", "USDT") - usdtBefore)
    }

    @Test
    fun job36_minimumAboveWhatThePoolPaysIsRefused() {
        val vm = swapViewModel()
        val eosBefore = balance(Chain.SYSTEM_TOKEN, "EOS")
        val tx = await<String> { done -> vm.makeExchange(alice, "10", "1000", listOf(eos, usdt), true, { done("ok $it") }, { done("error $it") }) }
        assertTrue(tx, tx.startsWith("error"))
        assertEquals(eosBefore, balance(Chain.SYSTEM_TOKEN, "EOS"))
    }

    @Test
    fun job37_limitOrderHoldsTheSentTokens() {
        val vm = swapViewModel()
        val eosBefore = balance(Chain.SYSTEM_TOKEN, "EOS")

        val placed = await<Boolean> { done -> vm.createLimitOrder(alice, "5", "30", eos, usdt) { ok, _ -> done(ok) } }

        assertTrue(placed)
        assertEquals(eosBefore - 5_0000, balance(Chain.SYSTEM_TOKEN, "EOS"))
        val order = orders().single()
        assertEquals("5.0000 EOS", order.getAsJsonObject("sell_token").get("quantity").asString)
        assertEquals("30.0000 USDT", order.getAsJsonObject("buy_token").get("quantity").asString)
        stubs!!.chain.erase("swap.pcash", "swap.pcash", "limorders", order.get("id").asLong)
    }

    @Test
    fun job38_limitOrderIsListedAndCancelled() {
        stubs!!.seed.transfer(Chain.SYSTEM_TOKEN, ALICE, "swap.pcash", "2.0000 EOS", "limitorder,90000,$pool")
        val eosBefore = balance(Chain.SYSTEM_TOKEN, "EOS")
        val swapManager = KoinJavaComponent.get<SwapManager>(SwapManager::class.java)
        val wallet = WalletViewModel().apply { currentEosAccount.value = alice }
        swapManager.reopenDatabase(ALICE)

        val listed = (runBlocking { swapManager.loadLimitOrders(wallet, true) } as RequestResult.Success).data.single()
        assertEquals("IN_PROGRESS", listed.status)
        assertEquals("EOS", listed.tokenSend)
        val cancel = runBlocking { swapManager.cancelLimitOrder(alice, listed.poolId, listed.orderId, listed.tokenSend, listed.created) }

        assertTrue(cancel is RequestResult.Success)
        assertTrue(orders().isEmpty())
        assertEquals(eosBefore + 2_0000, balance(Chain.SYSTEM_TOKEN, "EOS"))
        val after = (runBlocking { swapManager.loadLimitOrders(wallet, true) } as RequestResult.Success).data
        assertTrue(after.none { it.status == "IN_PROGRESS" })
    }

    @Test
    fun job39_investmentsReadTheRewardsOfAZeroRiskDeposit() {
        stubs!!.seed.transfer(Chain.SYSTEM_TOKEN, ALICE, "zr.pcash", "3.00000000 MLNK", "")
        stubs!!.statistics.zeroRiskReward("MLNK", 10.0)
        val zeroRisk = KoinJavaComponent.get<ZeroRiskManager>(ZeroRiskManager::class.java)

        val mlnk = runBlocking { zeroRisk.getUserStatistics(ALICE) }!!.single { it.token.code == "MLNK" }

        assertEquals(3.0, mlnk.amount.toDouble(), 0.0)
        assertEquals(10.0, mlnk.mlnkIncome24h.toDouble(), 1e-6)
    }

    @Test
    fun job40_poolIsCreatedFundedAndWithdrawn() {
        val vm = swapViewModel()
        val usdtBefore = balance("tethertether", "USDT")
        val rublesBefore = balance("rublesrubles", "RUBLES")

        val created = await<String> { done -> vm.createPool(usdt, rubles, "10", "40", alice, { done("ok $it") }, { done("error $it") }) }

        assertTrue(created, created.startsWith("ok"))
        assertEquals(usdtBefore - 10_0000, balance("tethertether", "USDT"))
        val code = stubs!!.chain.table("swap.pcash", "swap.pcash", "pools").keys
            .map { stubs!!.chain.find("swap.pcash", "swap.pcash", "pools", it) }
            .single { it.getAsJsonObject("token2").get("quantity").asString == "40.0000 RUBLES" }.get("code").asString
        assertEquals(200000L, balance("swap.pcash", code))
        val withdrawn = await<String> { done -> vm.withDrawLiquidToken(alice, "200000 $code", null, null, { done("ok $it") }, { done("error $it") }) }
        assertTrue(withdrawn, withdrawn.startsWith("ok"))
        assertEquals(0L, balance("swap.pcash", code))
        assertEquals(usdtBefore, balance("tethertether", "USDT"))
        assertEquals(rublesBefore, balance("rublesrubles", "RUBLES"))
    }

    @Test
    fun job41_zeroRiskDepositAndWithdrawal() {
        val before = balance("rublesrubles", "RUBLES")
        val sent = await<Boolean> { done ->
            WalletViewModel().sendTransaction(Contract.RUBLES, "zr.pcash", "5.0000", "", "RUBLES", alice) { ok, _ -> done(ok) }
        }
        assertTrue(sent)
        assertEquals(before - 5_0000, balance("rublesrubles", "RUBLES"))
        val zeroRisk = KoinJavaComponent.get<ZeroRiskManager>(ZeroRiskManager::class.java)
        val deposit = runBlocking { zeroRisk.getUserDeposits(ALICE, "RUBLES") }.single()
        assertEquals("5.0000 RUBLES", deposit.token_in)

        assertTrue(runBlocking { zeroRisk.withDrawDeposit(alice, "5.0000 RUBLES", deposit.id, null) } is RequestResult.Success)
        assertEquals(before, balance("rublesrubles", "RUBLES"))
        assertTrue(runBlocking { zeroRisk.getUserDeposits(ALICE, "RUBLES") }.isEmpty())
    }

    @Test
    fun job42_pledgeIssuesCryptocash() {
        val stable = KoinJavaComponent.get<StableCoinManager>(StableCoinManager::class.java)
        val usdtBefore = balance("tethertether", "USDT")
        val cashBefore = balance("token.pcash", "USDCASH")

        val issued = runBlocking { stable.issueUSDCASH(usdt, mlnk, "10.0000 USDT", "2.00000000 MLNK", null, alice) }

        assertTrue(issued.toString(), issued is RequestResult.Success)
        assertEquals(usdtBefore - 10_0000, balance("tethertether", "USDT"))
        assertEquals(cashBefore + 10_00000, balance("token.pcash", "USDCASH"))
        val deposits = (runBlocking { stable.getDeposits(ALICE, true) } as RequestResult.Success).data
        assertTrue(deposits.any { it.token_in == "10.0000 USDT" && it.token_out == "10.00000 USDCASH" })
    }

    @Test
    fun job43_pledgeIsListedAndReturned() {
        stubs!!.seed.transfer("tethertether", ALICE, "token.pcash", "20.0000 USDT", "")
        stubs!!.seed.transfer(Chain.SYSTEM_TOKEN, ALICE, "token.pcash", "1.00000000 MLNK", "")
        stubs!!.chain.act("token.pcash", "deposit", ALICE, JsonObject().apply { addProperty("owner", ALICE) })
        val stable = KoinJavaComponent.get<StableCoinManager>(StableCoinManager::class.java)
        val usdtBefore = balance("tethertether", "USDT")
        val mlnkBefore = balance(Chain.SYSTEM_TOKEN, "MLNK")

        val pledge = (runBlocking { stable.getDeposits(ALICE, true) } as RequestResult.Success).data.single { it.token_out == "20.00000 USDCASH" }
        val returned = runBlocking { stable.returnDeposit(pledge.id, pledge.token_out, alice, null, null) }

        assertTrue(returned.toString(), returned is RequestResult.Success)
        assertEquals(usdtBefore + 20_0000, balance("tethertether", "USDT"))
        assertEquals(mlnkBefore + 1_00000000, balance(Chain.SYSTEM_TOKEN, "MLNK"))
        assertTrue((runBlocking { stable.getDeposits(ALICE, true) } as RequestResult.Success).data.none { it.id == pledge.id })
    }

    @Test
    fun job44_guaranteeExchangeBurnsCashForTheBackedToken() {
        stubs!!.seed.issue("tethertether", "token.pcash", "5.0000 USDT")
        stubs!!.seed.issue("token.pcash", ALICE, "5.00000 USDCASH")
        val stable = KoinJavaComponent.get<StableCoinManager>(StableCoinManager::class.java)
        val usdtBefore = balance("tethertether", "USDT")
        val cashBefore = balance("token.pcash", "USDCASH")

        val burnt = runBlocking { stable.burnCash(Token("USDCASH", 5, "5", Contract.CASH), "5.00000 USDCASH", null, alice) }

        assertTrue(burnt.toString(), burnt is RequestResult.Success)
        assertEquals(cashBefore - 5_00000, balance("token.pcash", "USDCASH"))
        assertEquals(usdtBefore + 5_0000, balance("tethertether", "USDT"))
    }

    private fun orders() = stubs!!.chain.table("swap.pcash", "swap.pcash", "limorders").keys
        .map { stubs!!.chain.find("swap.pcash", "swap.pcash", "limorders", it) }

    companion object {
        private const val ALICE = "alice.pcash"
        private val key = KeyUtil.createPrivateKey()
        private var stubs: Stubs? = null
        private var pool = 0L

        fun balance(contract: String, code: String, owner: String = ALICE): Long {
            val row = stubs!!.chain.find(contract, owner, "accounts", AbiCodec.symbolCode(code)) ?: return 0
            return AbiCodec.Asset.parse(row.get("balance").asString).amount
        }

        @JvmStatic
        @BeforeClass
        fun startServers() {
            stubs = Stubs.start().apply {
                seed.settings(343, false, "https://t.me/example_support_bot")
                seed.listToken("EOS", 4, Chain.SYSTEM_TOKEN)
                seed.listToken("USDT", 4, "tethertether")
                seed.account(ALICE, Keys.publicKey(key), "100.0000 EOS")
                seed.account("lp.pcash", Keys.publicKey(Keys.newPrivateKey()), "1000.0000 EOS")
                seed.token("tethertether", "tethertether", "1000000.0000 USDT")
                seed.issue("tethertether", "lp.pcash", "4000.0000 USDT")
                seed.issue("tethertether", ALICE, "100.0000 USDT")
                seed.token("rublesrubles", "rublesrubles", "1000000.0000 RUBLES")
                seed.issue("rublesrubles", ALICE, "100.0000 RUBLES")
                seed.token(Chain.SYSTEM_TOKEN, "eosio", "1000000.00000000 MLNK")
                seed.issue(Chain.SYSTEM_TOKEN, ALICE, "100.00000000 MLNK")
                seed.token("token.pcash", "token.pcash", "1000000.00000 USDCASH")
                chain.setRow("token.pcash", "token.pcash", "packages", JsonObject().apply {
                    addProperty("cash", "1.00000 USDCASH")
                    add("backed_token", JsonObject().apply { addProperty("sym", "4,USDT"); addProperty("contract", "tethertether") })
                })
                pool = seed.pool("lp.pcash", Chain.SYSTEM_TOKEN, "1000.0000 EOS", "tethertether", "4000.0000 USDT", 0.25, 0.05)
                System.setProperty(LocalHost.PROPERTY, url("local"))
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            System.clearProperty(LocalHost.PROPERTY)
            stubs?.close()
        }
    }
}
