/*
 * Shows the tokens available to the current EOS account as a searchable list and lets the user
 * open one. Each emission of the account LiveData loads the view model's available tokens into
 * both the adapter's backing list and an unfiltered buffer. Search text filters that buffer and
 * swaps the result into the backing list. Choosing a token either clears a local hidden flag or
 * runs a confirmed openToken call; then the row is marked as held and the balance is refreshed.
 * The main activity's left header is disabled from onStart to onStop.
 */
package online.landanor.app.ui.wallet.fragment

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import online.landanor.app.R
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.wallet.token.AddTokenForAdapter
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.invisible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.ui.wallet.adapter.AddTokenAdapter
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.KeywordManager
import online.landanor.app.util.containsIgnoreCase
import online.landanor.app.util.handleError
import org.koin.java.KoinJavaComponent
import online.landanor.app.databinding.FragmentAddTokenBinding

class AddTokenFragment : BindingFragment<FragmentAddTokenBinding>(), AddTokenAdapter.TokenListener {

    /**
     * One view model instance is shared by the destinations scoped to the mobile_navigation graph.
     */
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)

    /**
     * The adapter holds this list instance, so it is only changed in place and never reassigned.
     */
    private val tokens = ArrayList<AddTokenForAdapter>()
    private val tokenAdapter by lazy { AddTokenAdapter(tokens, this) }
    /**
     * The last full token list; search always filters this copy, so deleting characters from a
     * query brings removed rows back.
     */
    private var bufferTokens = listOf<AddTokenForAdapter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.configureView(getString(R.string.add_token), R.drawable.ic_back_main, onClickedLeftButton = { dismiss() })
        configureView()
    }

    private fun configureView() {
        binding.recyclerTokens.layoutManager = LinearLayoutManager(context)
        binding.recyclerTokens.adapter = tokenAdapter

        // The search query is not reapplied here, so each reload shows every token even if text is
        // still in the search bar.
        walletViewModel.currentEosAccount.observe(viewLifecycleOwner, {
            val availableTokens = walletViewModel.getAvailableTokens()
            setRecyclerData(availableTokens)
            bufferTokens = availableTokens
        })

        binding.etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let { text ->
                    binding.vwSearchNoResults.invisible()
                    if (text.isEmpty()) {
                        binding.vwSearchNoResults.invisible()
                        setRecyclerData(bufferTokens)
                    } else {
                        // A token matches when its symbol contains the text case-insensitively or
                        // appears in the keyword results; typing "eo" keeps symbol "EOS".
                        val searchableKeywords = KeywordManager.searchByKeyword(text)
                        val searchResult = bufferTokens.filter {
                            it.token.symbol.contains(text, true)
                                    || searchableKeywords.containsIgnoreCase(it.token.symbol)
                        }
                        binding.vwSearchNoResults.visibility = if (searchResult.isEmpty()) View.VISIBLE else View.GONE
                        setRecyclerData(searchResult)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Refills the existing list instead of replacing it, since the adapter keeps a reference to
     * this list.
     */
    private fun setRecyclerData(newTokens: List<AddTokenForAdapter>) {
        tokens.clear()
        tokens.addAll(newTokens)
        tokenAdapter.notifyDataSetChanged()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_add_token

    /**
     * Does nothing while no account is loaded. A token flagged hidden for this user is shown again
     * by clearing the flag, with no openToken call.
     */
    override fun onOpenToken(token: Token) {
        walletViewModel.currentEosAccount.value?.username?.let { username ->
            AnalyticsHelper.sendEvent("WalletAddToken", token.symbol)
            if (securityRepository.isTokenHidden(username, token.symbol)) {
                securityRepository.setTokenHidden(username, token.symbol, false)
                activateToken(token)
            } else {
                // Dismissing the dialog marks the row as held, and Try Again restarts the whole
                // flow, including the hidden check.
                confirmAction(onSuccess = { account, confirmDialog ->
                    walletViewModel.openToken(token, account) { error ->
                        if (error != null) requireActivity().handleError(confirmDialog, error)
                        else {
                            // The balance is read again only after Constants.BLOCKCHAIN_DELAY, not
                            // as soon as openToken reports success.
                            Handler().postDelayed({
                                walletViewModel.doBalance()
                            }, Constants.BLOCKCHAIN_DELAY)
                            confirmDialog.showSuccessView()
                        }
                    }
                }, onDismiss = {
                    activateToken(token)
                }, onTryAgain = {
                    onOpenToken(token)
                })
            }
        }
    }

    /**
     * Looks up the row in the list currently shown, which may be filtered, sets hasToken and
     * redraws only that row.
     */
    private fun activateToken(token: Token) {
        val tokenIndex = tokens.indexOfFirst { it.token == token }
        tokens[tokenIndex].hasToken = true
        tokenAdapter.notifyItemChanged(tokenIndex)
        walletViewModel.doBalance()
    }

    /**
     * Paired with onStop, so the left header stays disabled only while this fragment is started.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.enableLeftHeader(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.enableLeftHeader(true)
    }
}
