/*
 * Registers each screen's view model with Koin as a no-argument factory, so every resolution
 * builds a fresh instance and no state is shared between injections.
 */
package online.landanor.app.di

import online.landanor.app.ui.chat.ChatViewModel
import online.landanor.app.ui.create.CreateAccountViewModel
import online.landanor.app.ui.flat.FlatViewModel
import online.landanor.app.ui.login.LoginViewModel
import online.landanor.app.ui.paycash.PayCashViewModel
import online.landanor.app.ui.settings.SettingsViewModel
import online.landanor.app.ui.splash.SplashViewModel
import online.landanor.app.ui.swap.SwapViewModel
import online.landanor.app.ui.wallet.WalletViewModel
import org.koin.dsl.module

val viewModelModule = module {
    factory {
        WalletViewModel()
    }
    // Like the wallet entry, these take nothing from the graph, so their order within the module
    // does not affect resolution.
    factory { SplashViewModel() }
    factory { ChatViewModel() }
    factory { PayCashViewModel() }
    factory { SettingsViewModel() }
    factory { FlatViewModel() }
    factory { SwapViewModel() }
    factory { CreateAccountViewModel() }
    factory { LoginViewModel() }
}
