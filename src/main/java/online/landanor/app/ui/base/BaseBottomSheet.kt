package online.landanor.app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.Unit
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.repository.SecurityRepository
import org.koin.java.KoinJavaComponent.inject

/**
 * Marks a fragment that takes its values and callbacks through its constructor. The no-arg
 * compiler plugin (app/pom.xml) gives it, and each subclass, the empty constructor that the system
 * calls to re-create a shown fragment after a rotation or a restore. Such a copy holds none of its
 * caller's values, so it closes before its view is made.
 */
annotation class RecreatedEmpty

@RecreatedEmpty
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    var doOnConfirm: (() -> Unit)? = null
        protected set

    /**
     * The parent is resolved on first access, so this needs a created view; with a null view, the
     * cast throws.
     */
    val behavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(view?.parent as View)
    }

    var isDraggable: Boolean = true
        set(value) {
            field = value
            // Setting this reaches behavior, so it must only be set once the view exists.
            enableDragging(value)
        }

    abstract fun getLayoutResId(): Int

    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    private val userManager: UserManager by inject(UserManager::class.java)

    private fun enableDragging(isEnabled: Boolean) {
        behavior.isHideable = isEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // A copy that the system re-created (RecreatedEmpty) closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    /**
     * Returns null when no PIN is cached in memory, for example after SessionWorker clears it, or
     * when the cached PIN fails verification.
     */
    fun getCurrentAccount(): EosAccount? {
        val pinCode = securityRepository.getPinCodeFromMemory() ?: return null
        if (!securityRepository.isCredentialCorrect(pinCode)) return null
        return userManager.getAccountWithDecryptedPrivateKey(pinCode)
    }
}
