/*
 * Koin module that wires the app's managers and device-trust components. The managers are
 * singletons built on first request. The trust interactor, device info manager and integrity-token
 * use case are factories, so each lookup builds a new object.
 */
package online.landanor.app.di

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import online.landanor.app.business.interactor.TrustDeviceInteractor
import online.landanor.app.business.manager.ActionsHistoryManager
import online.landanor.app.business.manager.BiometryPromptManager
import online.landanor.app.business.manager.BlockChainTaskManager
import online.landanor.app.business.manager.ChatManager
import online.landanor.app.business.manager.DeviceInfoManager
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.FlatManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.InheritanceManager
import online.landanor.app.business.manager.InteractionManager
import online.landanor.app.business.manager.LoginManager
import online.landanor.app.business.manager.NotificationManager
import online.landanor.app.business.manager.PayCashManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.StableCoinManager
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.business.manager.WebSocketManager
import online.landanor.app.business.manager.ZeroRiskManager
import online.landanor.app.business.usecase.GetIntegrityTokenUseCase
import online.landanor.app.business.usecase.GetIntegrityTokenUseCaseImpl
import online.landanor.app.business.usecase.GetLimitsInfoUseCase
import online.landanor.app.business.usecase.GetNonceUseCase
import online.landanor.app.business.usecase.IsDeviceHasWalletCountLimitUseCase
import online.landanor.app.business.usecase.IsDeviceTrustUseCase
import online.landanor.app.data.remote.api.TrustApi
import online.landanor.app.data.repository.SecurityRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * With createdAtStart set to false, none of these singles is built when Koin starts; each is
 * created on its first lookup and reused after that.
 */
val managerModule = module(createdAtStart = false) {
    single { WalletManager() }
    single { ZeroRiskManager() }
    single { NotificationManager() }
    single { UserManager() }
    // The Context is resolved from the Koin graph, so startup must register one, for example
    // through androidContext; otherwise this single fails on its first lookup.
    single { ChatManager(get<Context>()) }
    single { BlockChainTaskManager() }
    single { BiometryPromptManager() }
    single { PayCashManager() }
    single { FlatManager() }
    single { ActionsHistoryManager() }
    single { SettingsManager() }
    single { LoginManager() }
    single { WebSocketManager() }
    single { InteractionManager() }
    single { FavoritesManager() }
    single { SwapManager() }
    single { InheritanceManager() }
    single { FiatManager() }
    single { StableCoinManager() }
    single { HostManager() }
    // As a factory, every lookup of TrustDeviceInteractor builds a new instance with new Lazy
    // handles. No use case is resolved until the interactor reads a handle's value.
    factory {
        // Dependencies are handed over lazily; the limits lazy itself is passed as a parameter
        val getLimitsInfo: Lazy<GetLimitsInfoUseCase> = inject()
        val getNonce: Lazy<GetNonceUseCase> = inject()
        val getIntegrityToken: Lazy<GetIntegrityTokenUseCase> = inject()
        // Both use cases get the same Lazy object, so whichever one reads it first triggers the
        // single GetLimitsInfoUseCase lookup, and the other reuses that instance.
        val isDeviceTrust: Lazy<IsDeviceTrustUseCase> = inject { parametersOf(getLimitsInfo) }
        val hasWalletCountLimit: Lazy<IsDeviceHasWalletCountLimitUseCase> = inject { parametersOf(getLimitsInfo) }
        TrustDeviceInteractor(getNonce, isDeviceTrust, getIntegrityToken, hasWalletCountLimit)
    }
    factory { DeviceInfoManager(get<TrustApi>(), get<SecurityRepository>()) }
    // Bound to the GetIntegrityTokenUseCase interface, so the inject on the getIntegrityToken line
    // resolves to this definition.
    factory<GetIntegrityTokenUseCase> {
        // A new IntegrityManager is created from the Koin-held Android context on each resolution,
        // because this is a factory rather than a single.
        val integrityManager = IntegrityManagerFactory.create(androidContext())
        GetIntegrityTokenUseCaseImpl(integrityManager)
    }
}
