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
    // Callers must pass a Lazy<GetLimitsInfoUseCase> through parametersOf or resolution fails.
    // The limits use case is built only when the use case first reads it.
    factory { (getLimitsInfo: Lazy<GetLimitsInfoUseCase>) ->
        IsDeviceHasWalletCountLimitUseCase(getLimitsInfo)
    }
    factory { (getLimitsInfo: Lazy<GetLimitsInfoUseCase>) ->
        IsDeviceTrustUseCase(getLimitsInfo)
    }
    factory { CreateAccountUseCase(get<PayCashAPI>(), get<SecurityRepository>()) }
}
