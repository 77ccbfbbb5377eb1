/*
 * Checks the stored PIN, decrypts the user's account and hands it to a listener, then shows
 * loading, success or failure states that the caller drives. On create it inflates the layout and
 * runs the PIN check only when the repository's auth type is PIN code with a stored PIN. The
 * caller then calls prepareToLoading, followed by showSuccessView or showFailureView. Those two
 * methods swap their panel against the loading panel. A success flag set in showSuccessView makes
 * onStop report onActionSuccessful to the listener.
 */
package online.landanor.app.ui.main.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.freeTrx.SpecialHandleError
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.DialogConfirmBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.swapVisibility
import online.landanor.app.extension.visible
import online.landanor.app.util.ToastManager

import org.koin.java.KoinJavaComponent

class ConfirmDialog(
        val activity: FragmentActivity,
        var listener: ConfirmDialogInterface? = null,
        private val titleResId: Int = R.string.confirm_action
) : Dialog(activity, R.style.PayCash_Dialog) {

    private lateinit var binding : DialogConfirmBinding
    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)
    private val userManager: UserManager by KoinJavaComponent.inject(UserManager::class.java)
    /**
     * Set only in showSuccessView and read in onStop, so the success callback fires however the
     * dialog then closes, by the timer or by the user cancelling.
     */
    private var isActionSuccessful = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, null, false)
        setContentView(binding.root)
        configureView()
    }

    private fun configureView(){
        binding.textConfirmTitle.text = context.getString(titleResId)
        val typeAuth = securityRepository.authType
        if(typeAuth is AuthType.PIN_CODE){
            // A PIN auth type with a null pinCode skips the check, leaving the dialog showing only
            // its title.
            typeAuth.pinCode?.run { fetchPrivateKey(this) }
        }
    }

    private fun fetchPrivateKey(pinCode: String){
        // A wrong PIN shows an error toast and closes the dialog without calling the listener.
        if(!securityRepository.isCredentialCorrect(pinCode)){
            ToastManager.showError(context, context.getString(R.string.password_wrong))
            dismiss()
            return
        }
        val account = userManager.getAccountWithDecryptedPrivateKey(pinCode)
        // Without an account or a listener to hand it to, the dialog reports failure
        if(account == null || listener == null){
            ToastManager.showError(context, context.getString(R.string.password_wrong))
            dismiss()
            return
        }
        listener?.onPasswordEntered(account)
    }

    fun prepareToLoading(){
        // Blocks back-button and outside-touch dismissal while the action runs; the success and
        // failure views turn it back on.
        setCancelable(false)
        binding.textConfirmTitle.text = context.getString(R.string.action_in_progress)
        binding.clLoading.visible()
    }

    fun showSuccessView(){
        isActionSuccessful = true
        setCancelable(true)
        binding.clSuccess.swapVisibility(binding.clLoading)
        binding.textConfirmTitle.text = context.getString(R.string.action_successful)
        // Closes the dialog after 3000 ms; Handler() without a looper uses the calling thread's
        // looper, so this must run on a looper thread such as the main one.
        Handler().postDelayed({
            dismiss()
        }, 3000L)
    }

    fun showFailureView(errorMessage: CharSequence){
        setCancelable(true)
        binding.textConfirmTitle.text = context.getString(R.string.action_failure)
        // Messages recognised by SpecialHandleError.getValueOf get the action-button panel instead
        // of the plain error text; the return keeps errorMessage out of textError.
        SpecialHandleError.getValueOf(errorMessage)?.let {
            configureSpecialHandleError(it)
            return
        }
        binding.clFailure.swapVisibility(binding.clLoading)
        binding.textError.text = errorMessage
    }

    fun setCustomIcon(successResId: Int, failureResId: Int){
        binding.imageAction.setImageResource(successResId)
        binding.imageFailure.setImageResource(failureResId)
    }

    private fun configureSpecialHandleError(specialError: SpecialHandleError){
        binding.clSpecialErrorFailure.swapVisibility(binding.clLoading)
        // In the three quota and resource cases, the resources button is relabelled to enable free
        // transactions and the buy button is hidden; other values keep the layout's texts.
        when(specialError){
            SpecialHandleError.LOW_QUOTA,
            SpecialHandleError.LOW_QUOTA_AND_RESOURCES,
            SpecialHandleError.LOW_RESOURCES_BUT_HAS_QUOTA -> {
                binding.textSpecialError.text = context.getString(R.string.resource_end_try_free_trx)
                binding.btnUseResources.text = context.getString(R.string.enable_free_trx)
                binding.btnBuyTransactions.gone()
            }
            else -> Unit
        }
        // Both buttons notify the listener and then dismiss; they leave isActionSuccessful
        // unchanged.
        binding.btnBuyTransactions.setOnClickListener {
            listener?.onPressedFreeTrx()
            dismiss()
        }
        binding.btnUseResources.setOnClickListener {
            listener?.onPressedResources(specialError)
            dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        if(isActionSuccessful){
            listener?.onActionSuccessful()
        }
    }

    interface ConfirmDialogInterface{
        fun onPasswordEntered(account: EosAccount)
        fun onActionSuccessful()
        fun onPressedResources(specialError: SpecialHandleError)
        fun onPressedFreeTrx()
    }

}
