package online.landanor.app.di

import online.landanor.app.business.usecase.CreateAccountUseCase
import online.landanor.app.business.usecase.GetLimitsInfoUseCase
import online.landanor.app.business.usecase.GetNonceUseCase
import online.landanor.app.business.usecase.IsDeviceHasWalletCountLimitUseCase
import online.landanor.app.business.usecase.IsDeviceTrustUseCase
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.remote.api.TrustApi
import online.landanor.app.data.repository.SecurityRepository
import org.koin.dsl.module

/**
 * Each binding is a factory, so every injection builds a new use case.
 */
val useCaseModule = module {
    factory {
        GetNonceUseCase(get<TrustApi>())
    }
    factory {
        GetLimitsInfoUseCase(get<TrustApi>())
    }
    // Callers must pass a Lazy<String?> through parametersOf or resolution fails. The token is
    // computed only when the use case reads it.
    factory { (lazyToken: Lazy<String?>) ->
        IsDeviceHasWalletCountLimitUseCase(lazyToken)
    }
    factory { (lazyToken: Lazy<String?>) ->
        IsDeviceTrustUseCase(lazyToken)
    }
    factory { CreateAccountUseCase(get<PayCashAPI>(), get<SecurityRepository>()) }
}
