/*
 * Sets up the whole process. onCreate loads the native sqlcipher library, applies the saved
 * locale, starts Koin with six modules and registers a process lifecycle observer, then
 * initialises analytics, Branch and error logging. The observer loads the bundled city list and
 * prepares accounts once. Each time the app comes to the foreground it checks biometry and opens
 * the socket. On going to the background it records the time, schedules a session worker for PIN
 * users with accounts, and closes the socket. Koin must be started before any injected field is
 * read, which the lazy delegates and the call order ensure.
 */
package online.landanor.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.branch.referral.Branch
import online.landanor.app.business.manager.BiometryPromptManager
import online.landanor.app.business.manager.FlatManager
import online.landanor.app.business.manager.NotificationManager
import online.landanor.app.business.manager.WebSocketManager
import online.landanor.app.data.remote.model.flat.City
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.di.apiModule
import online.landanor.app.di.managerModule
import online.landanor.app.di.networkModule
import online.landanor.app.di.repositoryModule
import online.landanor.app.di.useCaseModule
import online.landanor.app.di.viewModelModule
import online.landanor.app.extension.isBiometryAvailable
import online.landanor.app.extension.readRaw
import online.landanor.app.service.SessionWorker
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.LocaleManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent

class PayCash : Application() {

    /**
     * Resolved lazily on first access, which only happens after startKoin in onCreate has run.
     */
    private val notificationManager: NotificationManager by KoinJavaComponent.inject(NotificationManager::class.java)
    private val flatManager: FlatManager by KoinJavaComponent.inject(FlatManager::class.java)

    override fun onCreate() {
        super.onCreate()
        System.loadLibrary("sqlcipher")
        val context: Context = this
        // The locale-wrapped context, not the raw application, is what ContextKeeper hands out to
        // the rest of the app.
        ContextKeeper.appContext = LocaleManager.setLocale(context)
        AnalyticsHelper.init(context)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Night mode is forced off whatever the system setting is.
        val currentNightMode = AppCompatDelegate.MODE_NIGHT_NO
        AppCompatDelegate.setDefaultNightMode(currentNightMode)
        startKoin {
            androidContext(this@PayCash)
            modules(
                listOf(
                    networkModule,
                    apiModule,
                    viewModelModule,
                    repositoryModule,
                    managerModule,
                    useCaseModule
                )
            )
        }
        // Registered after startKoin because adding the observer at once dispatches ON_CREATE,
        // whose handler reads the injected repositories and managers.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener(context))
        Branch.getAutoInstance(context)
        ErrorLogHelper.initLogEngine(context)
        AnalyticsHelper.sendOneTimeEvent("AppLaunchFirstTime")
        AnalyticsHelper.sendEvent("AppLaunch")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On a configuration change such as a locale switch, this repeats the observer's ON_CREATE
        // work: notifications are reapplied and the city list is re-read from resources.
        // ContextKeeper then gets a context with the locale reapplied.
        notificationManager.applyPushNotificationOnConfigChanged()
        val context: Context = this
        val citiesJsonText = context.readRaw(R.raw.cities).toString()
        // TypeToken keeps the generic ArrayList<City> type, so Gson builds City objects rather
        // than maps.
        val cityListType = object : TypeToken<ArrayList<City>>() {}.type
        val cities: ArrayList<City> = Gson().fromJson(citiesJsonText, cityListType)
        flatManager.setCities(cities)
        ContextKeeper.appContext = LocaleManager.setLocale(context)
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context here applies the saved locale to resources from the start,
        // before onCreate runs.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * Handlers follow the process lifecycle, so ON_START and ON_STOP mark the whole app entering
     * and leaving the foreground, not a single activity.
     */
    class AppLifecycleListener(private val applicationContext: Context) :
        LifecycleObserver {
        private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)
        private val biometryManager: BiometryPromptManager by KoinJavaComponent.inject(BiometryPromptManager::class.java)
        private val flatManager: FlatManager by KoinJavaComponent.inject(FlatManager::class.java)
        private val notificationManager: NotificationManager by KoinJavaComponent.inject(NotificationManager::class.java)
        private val socketManager: WebSocketManager by KoinJavaComponent.inject(WebSocketManager::class.java)

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            notificationManager.applyPushNotificationOnConfigChanged()
            val citiesJsonText = applicationContext.readRaw(R.raw.cities).toString()
            val cityListType = object : TypeToken<ArrayList<City>>() {}.type
            val cities: ArrayList<City> = Gson().fromJson(citiesJsonText, cityListType)
            flatManager.setCities(cities)
            // Accounts are migrated before the first launch time is set; both run once per process
            // start.
            securityRepository.migrateAccountsIfNeeded()
            securityRepository.setFirstLaunchTime()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            val isBiometryEnabled = biometryManager.isBiometryEnabledByUser()
            val biometricManager = BiometricManager.from(applicationContext)
            val isBiometryAvailable = biometricManager.isBiometryAvailable()
            // If the user turned biometry on but the device no longer reports it as available, the
            // setting is switched off.
            if (isBiometryEnabled && !isBiometryAvailable) biometryManager.disableBiometry()
            // Cancels any session worker queued by onMoveToBackground, so a worker scheduled while
            // the app was in the background does not run once it is back.
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag("session_worker_tag")
            socketManager.connect()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            securityRepository.updateLastForegroundTime()
            // The worker is only scheduled for PIN-code authentication with at least one stored
            // account; other users get no background session work.
            if (securityRepository.authType is AuthType.PIN_CODE && securityRepository.hasAccounts()) {
                val sessionWorker =
                    OneTimeWorkRequest.Builder(SessionWorker::class.java).addTag("session_worker_tag")
                        .build()
                // REPLACE under a fixed unique name means repeated trips to the background leave
                // at most one pending session worker, which is the one from the latest trip.
                WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                    "session_worker_name",
                    ExistingWorkPolicy.REPLACE,
                    sessionWorker
                )
            }
            // The socket is closed on every background transition, paired with connect in
            // onMoveToForeground.
            socketManager.disconnect()
        }
    }
}
