/*
 * Resolves Android layout resource ids and root-view tags to binding objects for each of 207 bound
 * layouts. Three static tables have to agree with each other. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into an internal id from 1 to 207. The switch in the single-view getDataBinder turns
 * that id, plus the root view's tag, into a new binding object. InnerLayoutIdLookup goes the other
 * way, from tag string to R.layout id, for getLayoutId. A layout not in the tables gives null or 0
 * rather than an error, while a known layout whose root carries a null or unexpected tag throws.
 * All state is static and filled once in class initializers, so no setup call is needed and
 * nothing is written afterwards.
 */
package online.landanor.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import online.landanor.app.databinding.ActivityAuthBindingImpl;
import online.landanor.app.databinding.ActivityBankCardBindingImpl;
import online.landanor.app.databinding.ActivityCreateAccountBindingImpl;
import online.landanor.app.databinding.ActivityDepositCardBindingImpl;
import online.landanor.app.databinding.ActivityDepositCardWithFiatBindingImpl;
import online.landanor.app.databinding.ActivityFiatVirtualCardTransactionsBindingImpl;
import online.landanor.app.databinding.ActivityFilterCardTransactionsBindingImpl;
import online.landanor.app.databinding.ActivityFilterCardTransactionsResultBindingImpl;
import online.landanor.app.databinding.ActivityLightCreateAccountBindingImpl;
import online.landanor.app.databinding.ActivityLoginBindingImpl;
import online.landanor.app.databinding.ActivityMainBindingImpl;
import online.landanor.app.databinding.ActivityMaintenanceBindingImpl;
import online.landanor.app.databinding.ActivityOrderCardBindingImpl;
import online.landanor.app.databinding.ActivityPickBankMethodBindingImpl;
import online.landanor.app.databinding.ActivityPickCountryBindingImpl;
import online.landanor.app.databinding.ActivityPickUserBindingImpl;
import online.landanor.app.databinding.ActivityQrScanBindingImpl;
import online.landanor.app.databinding.ActivityScanBankCardBindingImpl;
import online.landanor.app.databinding.ActivitySettingsBindingImpl;
import online.landanor.app.databinding.ActivitySignTransactionBindingImpl;
import online.landanor.app.databinding.ActivitySplashBindingImpl;
import online.landanor.app.databinding.ActivityTrcDepositBindingImpl;
import online.landanor.app.databinding.ActivityUpdateAppBindingImpl;
import online.landanor.app.databinding.BottomSheetAccountOptionsBindingImpl;
import online.landanor.app.databinding.BottomSheetAddAccountBindingImpl;
import online.landanor.app.databinding.BottomSheetAddWalletBindingImpl;
import online.landanor.app.databinding.BottomSheetAuthBindingImpl;
import online.landanor.app.databinding.BottomSheetBuyCpuNetConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetBuyFlatSuccessBindingImpl;
import online.landanor.app.databinding.BottomSheetBuyRamConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetCancelOrderConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetCardCloseBindingImpl;
import online.landanor.app.databinding.BottomSheetCardDepositFiatBindingImpl;
import online.landanor.app.databinding.BottomSheetCardDepositFiatSuccessBindingImpl;
import online.landanor.app.databinding.BottomSheetCardFreezeBindingImpl;
import online.landanor.app.databinding.BottomSheetCardOrderConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetCardOrderSuccessBindingImpl;
import online.landanor.app.databinding.BottomSheetCardSettingsBindingImpl;
import online.landanor.app.databinding.BottomSheetChangeCardPinBindingImpl;
import online.landanor.app.databinding.BottomSheetChangeHostBindingImpl;
import online.landanor.app.databinding.BottomSheetChangeKeyResultBindingImpl;
import online.landanor.app.databinding.BottomSheetChatChooserBindingImpl;
import online.landanor.app.databinding.BottomSheetChatMenuBindingImpl;
import online.landanor.app.databinding.BottomSheetCommonInfoBindingImpl;
import online.landanor.app.databinding.BottomSheetDefiAddLiquidConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetDefiAddLiquidResultBindingImpl;
import online.landanor.app.databinding.BottomSheetDefiBillSwapBackBindingImpl;
import online.landanor.app.databinding.BottomSheetDefiCreatePoolBindingImpl;
import online.landanor.app.databinding.BottomSheetDefiRefundLiquidBindingImpl;
import online.landanor.app.databinding.BottomSheetDefiRefundLiquidResultBindingImpl;
import online.landanor.app.databinding.BottomSheetDepositDataBindingImpl;
import online.landanor.app.databinding.BottomSheetEditAccountBindingImpl;
import online.landanor.app.databinding.BottomSheetFiatDepositConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetFiatDepositSuccessBindingImpl;
import online.landanor.app.databinding.BottomSheetFiatExchangePairBindingImpl;
import online.landanor.app.databinding.BottomSheetFiatWithdrawConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetFiatWithdrawSuccessBindingImpl;
import online.landanor.app.databinding.BottomSheetGuaranteeExchangeConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetGuaranteeExchangeResultBindingImpl;
import online.landanor.app.databinding.BottomSheetInheritanceTokensBindingImpl;
import online.landanor.app.databinding.BottomSheetInternalAuthBindingImpl;
import online.landanor.app.databinding.BottomSheetInviteBindingImpl;
import online.landanor.app.databinding.BottomSheetIssueUsdcashConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetIssueUsdcashResultBindingImpl;
import online.landanor.app.databinding.BottomSheetLimitOrderConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetLimitOrderSuccessBindingImpl;
import online.landanor.app.databinding.BottomSheetMalinkaConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetMalinkaResultBindingImpl;
import online.landanor.app.databinding.BottomSheetOrdersInfoBindingImpl;
import online.landanor.app.databinding.BottomSheetPayWithQrBindingImpl;
import online.landanor.app.databinding.BottomSheetPaycashBankCardOptionBindingImpl;
import online.landanor.app.databinding.BottomSheetPaycashConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetPhysicalCardOrderConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetPhysicalCardOrderSuccessBindingImpl;
import online.landanor.app.databinding.BottomSheetPickCardBindingImpl;
import online.landanor.app.databinding.BottomSheetPickCardDepositMethodBindingImpl;
import online.landanor.app.databinding.BottomSheetPickCurrencyBindingImpl;
import online.landanor.app.databinding.BottomSheetPickNodeBindingImpl;
import online.landanor.app.databinding.BottomSheetPickServerBindingImpl;
import online.landanor.app.databinding.BottomSheetPrivateKeyInfoBindingImpl;
import online.landanor.app.databinding.BottomSheetQrPaymentInfoBindingImpl;
import online.landanor.app.databinding.BottomSheetRamErrorBindingImpl;
import online.landanor.app.databinding.BottomSheetRemoveConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetReturnPledgeConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetReturnPledgeResultBindingImpl;
import online.landanor.app.databinding.BottomSheetSelectCurrencyBindingImpl;
import online.landanor.app.databinding.BottomSheetSelectExchangePairBindingImpl;
import online.landanor.app.databinding.BottomSheetSelectPoolBindingImpl;
import online.landanor.app.databinding.BottomSheetSelectTokenBindingImpl;
import online.landanor.app.databinding.BottomSheetSelectUserBindingImpl;
import online.landanor.app.databinding.BottomSheetSellCpuNetConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetSellRamConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetSendConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetSendResultBindingImpl;
import online.landanor.app.databinding.BottomSheetSwapConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetSwapResultBindingImpl;
import online.landanor.app.databinding.BottomSheetSwitchVersionBindingImpl;
import online.landanor.app.databinding.BottomSheetTokenizationSuccessBindingImpl;
import online.landanor.app.databinding.BottomSheetTransactionDetailsBindingImpl;
import online.landanor.app.databinding.BottomSheetTransactionInfoBindingImpl;
import online.landanor.app.databinding.BottomSheetUpdateInheritanceBindingImpl;
import online.landanor.app.databinding.BottomSheetUseOwnPrivateKeyBindingImpl;
import online.landanor.app.databinding.BottomSheetZeroRiskConfirmBindingImpl;
import online.landanor.app.databinding.BottomSheetZeroRiskResultBindingImpl;
import online.landanor.app.databinding.DialogConfirmBindingImpl;
import online.landanor.app.databinding.FragmentAccountsBindingImpl;
import online.landanor.app.databinding.FragmentAddManualBindingImpl;
import online.landanor.app.databinding.FragmentAddTokenBindingImpl;
import online.landanor.app.databinding.FragmentBuyFlatBindingImpl;
import online.landanor.app.databinding.FragmentChangePrivateKeyApproveBindingImpl;
import online.landanor.app.databinding.FragmentChangePrivateKeyBindingImpl;
import online.landanor.app.databinding.FragmentChatMainBindingImpl;
import online.landanor.app.databinding.FragmentChatMessageBindingImpl;
import online.landanor.app.databinding.FragmentCollectMalinkaBindingImpl;
import online.landanor.app.databinding.FragmentCpuNetSettingBindingImpl;
import online.landanor.app.databinding.FragmentCryptocashDepositsBindingImpl;
import online.landanor.app.databinding.FragmentDepositBindingImpl;
import online.landanor.app.databinding.FragmentEnterUsernameBindingImpl;
import online.landanor.app.databinding.FragmentFavoritesAccountsBindingImpl;
import online.landanor.app.databinding.FragmentFiatCreateOrderTabBindingImpl;
import online.landanor.app.databinding.FragmentFiatExtraFieldsBindingImpl;
import online.landanor.app.databinding.FragmentFiatOrdersBindingImpl;
import online.landanor.app.databinding.FragmentFreeTransactionBindingImpl;
import online.landanor.app.databinding.FragmentGuaranteeExchangeBindingImpl;
import online.landanor.app.databinding.FragmentInheritanceBindingImpl;
import online.landanor.app.databinding.FragmentInheritanceSettingBindingImpl;
import online.landanor.app.databinding.FragmentInvestmentsMainBindingImpl;
import online.landanor.app.databinding.FragmentIssueCryptocashBindingImpl;
import online.landanor.app.databinding.FragmentLimitOrdersBindingImpl;
import online.landanor.app.databinding.FragmentLinkAccountBindingImpl;
import online.landanor.app.databinding.FragmentLiquidityManageBindingImpl;
import online.landanor.app.databinding.FragmentMyInheritanceBindingImpl;
import online.landanor.app.databinding.FragmentOtherBindingImpl;
import online.landanor.app.databinding.FragmentPayCashAddBankCardBindingImpl;
import online.landanor.app.databinding.FragmentPayCashBankCardBindingImpl;
import online.landanor.app.databinding.FragmentPayCashSearchBindingImpl;
import online.landanor.app.databinding.FragmentPayWithQrBindingImpl;
import online.landanor.app.databinding.FragmentPickUsernameBindingImpl;
import online.landanor.app.databinding.FragmentRamSettingBindingImpl;
import online.landanor.app.databinding.FragmentReturnPledgeBindingImpl;
import online.landanor.app.databinding.FragmentSendBindingImpl;
import online.landanor.app.databinding.FragmentSettingsAboutBindingImpl;
import online.landanor.app.databinding.FragmentSettingsBindingImpl;
import online.landanor.app.databinding.FragmentSettingsInterfaceBindingImpl;
import online.landanor.app.databinding.FragmentSignTransactionDetailsBindingImpl;
import online.landanor.app.databinding.FragmentSignTransactionInfoBindingImpl;
import online.landanor.app.databinding.FragmentStep1ChooseUsernameBindingImpl;
import online.landanor.app.databinding.FragmentStep2CreateBindingImpl;
import online.landanor.app.databinding.FragmentSwapBindingImpl;
import online.landanor.app.databinding.FragmentTokenizationBindingImpl;
import online.landanor.app.databinding.FragmentTransactionBindingImpl;
import online.landanor.app.databinding.FragmentTransactionFilterBindingImpl;
import online.landanor.app.databinding.FragmentTransactionFilterResultsBindingImpl;
import online.landanor.app.databinding.FragmentWalletActionBindingImpl;
import online.landanor.app.databinding.FragmentWalletBindingImpl;
import online.landanor.app.databinding.FragmentZeroRiskAddBindingImpl;
import online.landanor.app.databinding.FragmentZeroRiskTokenBindingImpl;
import online.landanor.app.databinding.ItemAccountBindingImpl;
import online.landanor.app.databinding.ItemAccountInfoBindingImpl;
import online.landanor.app.databinding.ItemAddAccountBindingImpl;
import online.landanor.app.databinding.ItemBankCardBindingImpl;
import online.landanor.app.databinding.ItemBankInfoBindingImpl;
import online.landanor.app.databinding.ItemCardDepositMethodBindingImpl;
import online.landanor.app.databinding.ItemCardTransactionBindingImpl;
import online.landanor.app.databinding.ItemCardTransactionDateBindingImpl;
import online.landanor.app.databinding.ItemChangeAccountKeyBindingImpl;
import online.landanor.app.databinding.ItemChatBindingImpl;
import online.landanor.app.databinding.ItemCheckboxBindingImpl;
import online.landanor.app.databinding.ItemCurrencySelectableBindingImpl;
import online.landanor.app.databinding.ItemDataTypeBindingImpl;
import online.landanor.app.databinding.ItemDividerBindingImpl;
import online.landanor.app.databinding.ItemFavoriteBindingImpl;
import online.landanor.app.databinding.ItemFiatOrderBindingImpl;
import online.landanor.app.databinding.ItemIssueTokenInvestmentBindingImpl;
import online.landanor.app.databinding.ItemLimitOrderBindingImpl;
import online.landanor.app.databinding.ItemMessageBindingImpl;
import online.landanor.app.databinding.ItemMessageHeaderBindingImpl;
import online.landanor.app.databinding.ItemMessagePendingBindingImpl;
import online.landanor.app.databinding.ItemMessagePendingFileBindingImpl;
import online.landanor.app.databinding.ItemMessageUnreadHeaderBindingImpl;
import online.landanor.app.databinding.ItemMlnkLockedInvestmentBindingImpl;
import online.landanor.app.databinding.ItemOrderBindingImpl;
import online.landanor.app.databinding.ItemP2pSearchBindingImpl;
import online.landanor.app.databinding.ItemP2pTokenBindingImpl;
import online.landanor.app.databinding.ItemPriorityBindingImpl;
import online.landanor.app.databinding.ItemRecipientBindingImpl;
import online.landanor.app.databinding.ItemSelectAccountBindingImpl;
import online.landanor.app.databinding.ItemSelectCurrencyBindingImpl;
import online.landanor.app.databinding.ItemSelectNodeBindingImpl;
import online.landanor.app.databinding.ItemServerViewBindingImpl;
import online.landanor.app.databinding.ItemTokenBindingImpl;
import online.landanor.app.databinding.ItemTokenCardBindingImpl;
import online.landanor.app.databinding.ItemTokenCardNewBindingImpl;
import online.landanor.app.databinding.ItemTokenInheritanceBindingImpl;
import online.landanor.app.databinding.ItemTokenInvestmentBindingImpl;
import online.landanor.app.databinding.ItemTokenInvestmentCardBindingImpl;
import online.landanor.app.databinding.ItemTokenPathBindingImpl;
import online.landanor.app.databinding.ItemTokenSelectableBindingImpl;
import online.landanor.app.databinding.ItemTransactionBindingImpl;
import online.landanor.app.databinding.ItemTransactionDateBindingImpl;
import online.landanor.app.databinding.ItemTransactionHeaderBindingImpl;
import online.landanor.app.databinding.ItemUserBindingImpl;
import online.landanor.app.databinding.ItemUserSelectableBindingImpl;
import online.landanor.app.databinding.ItemZeroRiskTransactionBindingImpl;
import online.landanor.app.databinding.LayoutDataLoadingBindingImpl;
import online.landanor.app.databinding.LayoutNotificationMessageBindingImpl;
import online.landanor.app.databinding.LayoutToastMessageBindingImpl;

/**
 * Implements the AndroidX DataBinderMapper hooks for this module's layouts. The LAYOUT_ constants
 * are private and are used only as values in INTERNAL_LAYOUT_ID_LOOKUP and as switch labels. They
 * must be unique and positive, because a miss in SparseIntArray returns 0 and getDataBinder reads
 * 0 as "not one of ours".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Activity layouts take ids 1 through 23, in the same alphabetical order as their resource
   * names. Each value appears only as a map value and a case label, so the order has no effect on
   * lookups.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYBANKCARD = 2;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYDEPOSITCARD = 4;

  private static final int LAYOUT_ACTIVITYDEPOSITCARDWITHFIAT = 5;

  private static final int LAYOUT_ACTIVITYFIATVIRTUALCARDTRANSACTIONS = 6;

  private static final int LAYOUT_ACTIVITYFILTERCARDTRANSACTIONS = 7;

  private static final int LAYOUT_ACTIVITYFILTERCARDTRANSACTIONSRESULT = 8;

  private static final int LAYOUT_ACTIVITYLIGHTCREATEACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 12;

  private static final int LAYOUT_ACTIVITYORDERCARD = 13;

  private static final int LAYOUT_ACTIVITYPICKBANKMETHOD = 14;

  private static final int LAYOUT_ACTIVITYPICKCOUNTRY = 15;

  private static final int LAYOUT_ACTIVITYPICKUSER = 16;

  private static final int LAYOUT_ACTIVITYQRSCAN = 17;

  private static final int LAYOUT_ACTIVITYSCANBANKCARD = 18;

  private static final int LAYOUT_ACTIVITYSETTINGS = 19;

  private static final int LAYOUT_ACTIVITYSIGNTRANSACTION = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTRCDEPOSIT = 22;

  private static final int LAYOUT_ACTIVITYUPDATEAPP = 23;

  /**
   * Bottom-sheet layouts take ids 24 through 104, again in resource-name order, continuing
   * directly after the last activity id of 23.
   */
  private static final int LAYOUT_BOTTOMSHEETACCOUNTOPTIONS = 24;

  private static final int LAYOUT_BOTTOMSHEETADDACCOUNT = 25;

  private static final int LAYOUT_BOTTOMSHEETADDWALLET = 26;

  private static final int LAYOUT_BOTTOMSHEETAUTH = 27;

  private static final int LAYOUT_BOTTOMSHEETBUYCPUNETCONFIRM = 28;

  private static final int LAYOUT_BOTTOMSHEETBUYFLATSUCCESS = 29;

  private static final int LAYOUT_BOTTOMSHEETBUYRAMCONFIRM = 30;

  private static final int LAYOUT_BOTTOMSHEETCANCELORDERCONFIRM = 31;

  private static final int LAYOUT_BOTTOMSHEETCARDCLOSE = 32;

  private static final int LAYOUT_BOTTOMSHEETCARDDEPOSITFIAT = 33;

  private static final int LAYOUT_BOTTOMSHEETCARDDEPOSITFIATSUCCESS = 34;

  private static final int LAYOUT_BOTTOMSHEETCARDFREEZE = 35;

  private static final int LAYOUT_BOTTOMSHEETCARDORDERCONFIRM = 36;

  private static final int LAYOUT_BOTTOMSHEETCARDORDERSUCCESS = 37;

  private static final int LAYOUT_BOTTOMSHEETCARDSETTINGS = 38;

  private static final int LAYOUT_BOTTOMSHEETCHANGECARDPIN = 39;

  private static final int LAYOUT_BOTTOMSHEETCHANGEHOST = 40;

  private static final int LAYOUT_BOTTOMSHEETCHANGEKEYRESULT = 41;

  private static final int LAYOUT_BOTTOMSHEETCHATCHOOSER = 42;

  private static final int LAYOUT_BOTTOMSHEETCHATMENU = 43;

  private static final int LAYOUT_BOTTOMSHEETCOMMONINFO = 44;

  private static final int LAYOUT_BOTTOMSHEETDEFIADDLIQUIDCONFIRM = 45;

  private static final int LAYOUT_BOTTOMSHEETDEFIADDLIQUIDRESULT = 46;

  private static final int LAYOUT_BOTTOMSHEETDEFIBILLSWAPBACK = 47;

  private static final int LAYOUT_BOTTOMSHEETDEFICREATEPOOL = 48;

  private static final int LAYOUT_BOTTOMSHEETDEFIREFUNDLIQUID = 49;

  private static final int LAYOUT_BOTTOMSHEETDEFIREFUNDLIQUIDRESULT = 50;

  private static final int LAYOUT_BOTTOMSHEETDEPOSITDATA = 51;

  private static final int LAYOUT_BOTTOMSHEETEDITACCOUNT = 52;

  private static final int LAYOUT_BOTTOMSHEETFIATDEPOSITCONFIRM = 53;

  private static final int LAYOUT_BOTTOMSHEETFIATDEPOSITSUCCESS = 54;

  private static final int LAYOUT_BOTTOMSHEETFIATEXCHANGEPAIR = 55;

  private static final int LAYOUT_BOTTOMSHEETFIATWITHDRAWCONFIRM = 56;

  private static final int LAYOUT_BOTTOMSHEETFIATWITHDRAWSUCCESS = 57;

  private static final int LAYOUT_BOTTOMSHEETGUARANTEEEXCHANGECONFIRM = 58;

  private static final int LAYOUT_BOTTOMSHEETGUARANTEEEXCHANGERESULT = 59;

  private static final int LAYOUT_BOTTOMSHEETINHERITANCETOKENS = 60;

  private static final int LAYOUT_BOTTOMSHEETINTERNALAUTH = 61;

  private static final int LAYOUT_BOTTOMSHEETINVITE = 62;

  private static final int LAYOUT_BOTTOMSHEETISSUEUSDCASHCONFIRM = 63;

  private static final int LAYOUT_BOTTOMSHEETISSUEUSDCASHRESULT = 64;

  private static final int LAYOUT_BOTTOMSHEETLIMITORDERCONFIRM = 65;

  private static final int LAYOUT_BOTTOMSHEETLIMITORDERSUCCESS = 66;

  private static final int LAYOUT_BOTTOMSHEETMALINKACONFIRM = 67;

  private static final int LAYOUT_BOTTOMSHEETMALINKARESULT = 68;

  private static final int LAYOUT_BOTTOMSHEETORDERSINFO = 69;

  private static final int LAYOUT_BOTTOMSHEETPAYWITHQR = 70;

  private static final int LAYOUT_BOTTOMSHEETPAYCASHBANKCARDOPTION = 71;

  private static final int LAYOUT_BOTTOMSHEETPAYCASHCONFIRM = 72;

  private static final int LAYOUT_BOTTOMSHEETPHYSICALCARDORDERCONFIRM = 73;

  private static final int LAYOUT_BOTTOMSHEETPHYSICALCARDORDERSUCCESS = 74;

  private static final int LAYOUT_BOTTOMSHEETPICKCARD = 75;

  private static final int LAYOUT_BOTTOMSHEETPICKCARDDEPOSITMETHOD = 76;

  private static final int LAYOUT_BOTTOMSHEETPICKCURRENCY = 77;

  private static final int LAYOUT_BOTTOMSHEETPICKNODE = 78;

  private static final int LAYOUT_BOTTOMSHEETPICKSERVER = 79;

  private static final int LAYOUT_BOTTOMSHEETPRIVATEKEYINFO = 80;

  private static final int LAYOUT_BOTTOMSHEETQRPAYMENTINFO = 81;

  private static final int LAYOUT_BOTTOMSHEETRAMERROR = 82;

  private static final int LAYOUT_BOTTOMSHEETREMOVECONFIRM = 83;

  private static final int LAYOUT_BOTTOMSHEETRETURNPLEDGECONFIRM = 84;

  private static final int LAYOUT_BOTTOMSHEETRETURNPLEDGERESULT = 85;

  private static final int LAYOUT_BOTTOMSHEETSELECTCURRENCY = 86;

  private static final int LAYOUT_BOTTOMSHEETSELECTEXCHANGEPAIR = 87;

  private static final int LAYOUT_BOTTOMSHEETSELECTPOOL = 88;

  private static final int LAYOUT_BOTTOMSHEETSELECTTOKEN = 89;

  private static final int LAYOUT_BOTTOMSHEETSELECTUSER = 90;

  private static final int LAYOUT_BOTTOMSHEETSELLCPUNETCONFIRM = 91;

  private static final int LAYOUT_BOTTOMSHEETSELLRAMCONFIRM = 92;

  private static final int LAYOUT_BOTTOMSHEETSENDCONFIRM = 93;

  private static final int LAYOUT_BOTTOMSHEETSENDRESULT = 94;

  private static final int LAYOUT_BOTTOMSHEETSWAPCONFIRM = 95;

  private static final int LAYOUT_BOTTOMSHEETSWAPRESULT = 96;

  private static final int LAYOUT_BOTTOMSHEETSWITCHVERSION = 97;

  private static final int LAYOUT_BOTTOMSHEETTOKENIZATIONSUCCESS = 98;

  private static final int LAYOUT_BOTTOMSHEETTRANSACTIONDETAILS = 99;

  private static final int LAYOUT_BOTTOMSHEETTRANSACTIONINFO = 100;

  private static final int LAYOUT_BOTTOMSHEETUPDATEINHERITANCE = 101;

  private static final int LAYOUT_BOTTOMSHEETUSEOWNPRIVATEKEY = 102;

  private static final int LAYOUT_BOTTOMSHEETZERORISKCONFIRM = 103;

  private static final int LAYOUT_BOTTOMSHEETZERORISKRESULT = 104;

  /**
   * dialog_confirm is the only layout with the dialog_ prefix and sits alone at 105, between the
   * bottom sheets and the fragments.
   */
  private static final int LAYOUT_DIALOGCONFIRM = 105;

  /**
   * Fragment layouts take ids 106 through 157. Several share base names with bottom sheets or
   * activities, but every layout still gets its own id and its own case.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTS = 106;

  private static final int LAYOUT_FRAGMENTADDMANUAL = 107;

  private static final int LAYOUT_FRAGMENTADDTOKEN = 108;

  private static final int LAYOUT_FRAGMENTBUYFLAT = 109;

  private static final int LAYOUT_FRAGMENTCHANGEPRIVATEKEY = 110;

  private static final int LAYOUT_FRAGMENTCHANGEPRIVATEKEYAPPROVE = 111;

  private static final int LAYOUT_FRAGMENTCHATMAIN = 112;

  private static final int LAYOUT_FRAGMENTCHATMESSAGE = 113;

  private static final int LAYOUT_FRAGMENTCOLLECTMALINKA = 114;

  private static final int LAYOUT_FRAGMENTCPUNETSETTING = 115;

  private static final int LAYOUT_FRAGMENTCRYPTOCASHDEPOSITS = 116;

  private static final int LAYOUT_FRAGMENTDEPOSIT = 117;

  private static final int LAYOUT_FRAGMENTENTERUSERNAME = 118;

  private static final int LAYOUT_FRAGMENTFAVORITESACCOUNTS = 119;

  private static final int LAYOUT_FRAGMENTFIATCREATEORDERTAB = 120;

  private static final int LAYOUT_FRAGMENTFIATEXTRAFIELDS = 121;

  private static final int LAYOUT_FRAGMENTFIATORDERS = 122;

  private static final int LAYOUT_FRAGMENTFREETRANSACTION = 123;

  private static final int LAYOUT_FRAGMENTGUARANTEEEXCHANGE = 124;

  private static final int LAYOUT_FRAGMENTINHERITANCE = 125;

  private static final int LAYOUT_FRAGMENTINHERITANCESETTING = 126;

  private static final int LAYOUT_FRAGMENTINVESTMENTSMAIN = 127;

  private static final int LAYOUT_FRAGMENTISSUECRYPTOCASH = 128;

  private static final int LAYOUT_FRAGMENTLIMITORDERS = 129;

  private static final int LAYOUT_FRAGMENTLINKACCOUNT = 130;

  private static final int LAYOUT_FRAGMENTLIQUIDITYMANAGE = 131;

  private static final int LAYOUT_FRAGMENTMYINHERITANCE = 132;

  private static final int LAYOUT_FRAGMENTOTHER = 133;

  private static final int LAYOUT_FRAGMENTPAYCASHADDBANKCARD = 134;

  private static final int LAYOUT_FRAGMENTPAYCASHBANKCARD = 135;

  private static final int LAYOUT_FRAGMENTPAYCASHSEARCH = 136;

  private static final int LAYOUT_FRAGMENTPAYWITHQR = 137;

  private static final int LAYOUT_FRAGMENTPICKUSERNAME = 138;

  private static final int LAYOUT_FRAGMENTRAMSETTING = 139;

  private static final int LAYOUT_FRAGMENTRETURNPLEDGE = 140;

  private static final int LAYOUT_FRAGMENTSEND = 141;

  private static final int LAYOUT_FRAGMENTSETTINGS = 142;

  private static final int LAYOUT_FRAGMENTSETTINGSABOUT = 143;

  private static final int LAYOUT_FRAGMENTSETTINGSINTERFACE = 144;

  private static final int LAYOUT_FRAGMENTSIGNTRANSACTIONDETAILS = 145;

  private static final int LAYOUT_FRAGMENTSIGNTRANSACTIONINFO = 146;

  private static final int LAYOUT_FRAGMENTSTEP1CHOOSEUSERNAME = 147;

  private static final int LAYOUT_FRAGMENTSTEP2CREATE = 148;

  private static final int LAYOUT_FRAGMENTSWAP = 149;

  private static final int LAYOUT_FRAGMENTTOKENIZATION = 150;

  private static final int LAYOUT_FRAGMENTTRANSACTION = 151;

  private static final int LAYOUT_FRAGMENTTRANSACTIONFILTER = 152;

  private static final int LAYOUT_FRAGMENTTRANSACTIONFILTERRESULTS = 153;

  private static final int LAYOUT_FRAGMENTWALLET = 154;

  private static final int LAYOUT_FRAGMENTWALLETACTION = 155;

  private static final int LAYOUT_FRAGMENTZERORISKADD = 156;

  private static final int LAYOUT_FRAGMENTZERORISKTOKEN = 157;

  /**
   * List-row layouts with the item_ prefix take ids 158 through 204.
   */
  private static final int LAYOUT_ITEMACCOUNT = 158;

  private static final int LAYOUT_ITEMACCOUNTINFO = 159;

  private static final int LAYOUT_ITEMADDACCOUNT = 160;

  private static final int LAYOUT_ITEMBANKCARD = 161;

  private static final int LAYOUT_ITEMBANKINFO = 162;

  private static final int LAYOUT_ITEMCARDDEPOSITMETHOD = 163;

  private static final int LAYOUT_ITEMCARDTRANSACTION = 164;

  private static final int LAYOUT_ITEMCARDTRANSACTIONDATE = 165;

  private static final int LAYOUT_ITEMCHANGEACCOUNTKEY = 166;

  private static final int LAYOUT_ITEMCHAT = 167;

  private static final int LAYOUT_ITEMCHECKBOX = 168;

  private static final int LAYOUT_ITEMCURRENCYSELECTABLE = 169;

  private static final int LAYOUT_ITEMDATATYPE = 170;

  private static final int LAYOUT_ITEMDIVIDER = 171;

  private static final int LAYOUT_ITEMFAVORITE = 172;

  private static final int LAYOUT_ITEMFIATORDER = 173;

  private static final int LAYOUT_ITEMISSUETOKENINVESTMENT = 174;

  private static final int LAYOUT_ITEMLIMITORDER = 175;

  private static final int LAYOUT_ITEMMESSAGE = 176;

  private static final int LAYOUT_ITEMMESSAGEHEADER = 177;

  private static final int LAYOUT_ITEMMESSAGEPENDING = 178;

  private static final int LAYOUT_ITEMMESSAGEPENDINGFILE = 179;

  private static final int LAYOUT_ITEMMESSAGEUNREADHEADER = 180;

  private static final int LAYOUT_ITEMMLNKLOCKEDINVESTMENT = 181;

  private static final int LAYOUT_ITEMORDER = 182;

  private static final int LAYOUT_ITEMP2PSEARCH = 183;

  private static final int LAYOUT_ITEMP2PTOKEN = 184;

  private static final int LAYOUT_ITEMPRIORITY = 185;

  private static final int LAYOUT_ITEMRECIPIENT = 186;

  private static final int LAYOUT_ITEMSELECTACCOUNT = 187;

  private static final int LAYOUT_ITEMSELECTCURRENCY = 188;

  private static final int LAYOUT_ITEMSELECTNODE = 189;

  private static final int LAYOUT_ITEMSERVERVIEW = 190;

  private static final int LAYOUT_ITEMTOKEN = 191;

  private static final int LAYOUT_ITEMTOKENCARD = 192;

  private static final int LAYOUT_ITEMTOKENCARDNEW = 193;

  private static final int LAYOUT_ITEMTOKENINHERITANCE = 194;

  private static final int LAYOUT_ITEMTOKENINVESTMENT = 195;

  private static final int LAYOUT_ITEMTOKENINVESTMENTCARD = 196;

  private static final int LAYOUT_ITEMTOKENPATH = 197;

  private static final int LAYOUT_ITEMTOKENSELECTABLE = 198;

  private static final int LAYOUT_ITEMTRANSACTION = 199;

  private static final int LAYOUT_ITEMTRANSACTIONDATE = 200;

  private static final int LAYOUT_ITEMTRANSACTIONHEADER = 201;

  private static final int LAYOUT_ITEMUSER = 202;

  private static final int LAYOUT_ITEMUSERSELECTABLE = 203;

  private static final int LAYOUT_ITEMZERORISKTRANSACTION = 204;

  /**
   * The three layout_ prefixed layouts close the range at 205, 206 and 207.
   */
  private static final int LAYOUT_LAYOUTDATALOADING = 205;

  private static final int LAYOUT_LAYOUTNOTIFICATIONMESSAGE = 206;

  /**
   * 207 is both the highest id and the number of layouts. This is why both lookup tables are
   * created with 207 as their starting capacity.
   */
  private static final int LAYOUT_LAYOUTTOASTMESSAGE = 207;

  /**
   * Keyed by R.layout resource id, with a LAYOUT_ constant as the value. get() on a key that was
   * never put returns 0, which is why no constant uses 0. The capacity of 207 equals the number of
   * put calls in the static block, so the array never grows while loading.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(207);

  static {
    // Runs once when the class initializes, so the table is full before any getDataBinder call can
    // read it. If two R.layout values were equal, the later put would overwrite the earlier one.
    // Platform resource ids are distinct per layout file, so every one of the 207 puts stays.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card, LAYOUT_ACTIVITYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_card, LAYOUT_ACTIVITYDEPOSITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_card_with_fiat, LAYOUT_ACTIVITYDEPOSITCARDWITHFIAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fiat_virtual_card_transactions, LAYOUT_ACTIVITYFIATVIRTUALCARDTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_card_transactions, LAYOUT_ACTIVITYFILTERCARDTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_card_transactions_result, LAYOUT_ACTIVITYFILTERCARDTRANSACTIONSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light_create_account, LAYOUT_ACTIVITYLIGHTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_card, LAYOUT_ACTIVITYORDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_bank_method, LAYOUT_ACTIVITYPICKBANKMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_country, LAYOUT_ACTIVITYPICKCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_user, LAYOUT_ACTIVITYPICKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_scan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_bank_card, LAYOUT_ACTIVITYSCANBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_transaction, LAYOUT_ACTIVITYSIGNTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trc_deposit, LAYOUT_ACTIVITYTRCDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_app, LAYOUT_ACTIVITYUPDATEAPP);
    // Bottom-sheet resources map to 24 through 104. Each value here must equal the label of the
    // case that builds that sheet's binding. Otherwise the wrong case runs, its tag comparison
    // fails, and the call throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_account_options, LAYOUT_BOTTOMSHEETACCOUNTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_account, LAYOUT_BOTTOMSHEETADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_wallet, LAYOUT_BOTTOMSHEETADDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_auth, LAYOUT_BOTTOMSHEETAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_buy_cpu_net_confirm, LAYOUT_BOTTOMSHEETBUYCPUNETCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_buy_flat_success, LAYOUT_BOTTOMSHEETBUYFLATSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_buy_ram_confirm, LAYOUT_BOTTOMSHEETBUYRAMCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cancel_order_confirm, LAYOUT_BOTTOMSHEETCANCELORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_close, LAYOUT_BOTTOMSHEETCARDCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_deposit_fiat, LAYOUT_BOTTOMSHEETCARDDEPOSITFIAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_deposit_fiat_success, LAYOUT_BOTTOMSHEETCARDDEPOSITFIATSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_freeze, LAYOUT_BOTTOMSHEETCARDFREEZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_order_confirm, LAYOUT_BOTTOMSHEETCARDORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_order_success, LAYOUT_BOTTOMSHEETCARDORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_settings, LAYOUT_BOTTOMSHEETCARDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_change_card_pin, LAYOUT_BOTTOMSHEETCHANGECARDPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_change_host, LAYOUT_BOTTOMSHEETCHANGEHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_change_key_result, LAYOUT_BOTTOMSHEETCHANGEKEYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_chat_chooser, LAYOUT_BOTTOMSHEETCHATCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_chat_menu, LAYOUT_BOTTOMSHEETCHATMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_common_info, LAYOUT_BOTTOMSHEETCOMMONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_defi_add_liquid_confirm, LAYOUT_BOTTOMSHEETDEFIADDLIQUIDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_defi_add_liquid_result, LAYOUT_BOTTOMSHEETDEFIADDLIQUIDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_defi_bill_swap_back, LAYOUT_BOTTOMSHEETDEFIBILLSWAPBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_defi_create_pool, LAYOUT_BOTTOMSHEETDEFICREATEPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_defi_refund_liquid, LAYOUT_BOTTOMSHEETDEFIREFUNDLIQUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_defi_refund_liquid_result, LAYOUT_BOTTOMSHEETDEFIREFUNDLIQUIDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_deposit_data, LAYOUT_BOTTOMSHEETDEPOSITDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_edit_account, LAYOUT_BOTTOMSHEETEDITACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fiat_deposit_confirm, LAYOUT_BOTTOMSHEETFIATDEPOSITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fiat_deposit_success, LAYOUT_BOTTOMSHEETFIATDEPOSITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fiat_exchange_pair, LAYOUT_BOTTOMSHEETFIATEXCHANGEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fiat_withdraw_confirm, LAYOUT_BOTTOMSHEETFIATWITHDRAWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fiat_withdraw_success, LAYOUT_BOTTOMSHEETFIATWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guarantee_exchange_confirm, LAYOUT_BOTTOMSHEETGUARANTEEEXCHANGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guarantee_exchange_result, LAYOUT_BOTTOMSHEETGUARANTEEEXCHANGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_inheritance_tokens, LAYOUT_BOTTOMSHEETINHERITANCETOKENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_internal_auth, LAYOUT_BOTTOMSHEETINTERNALAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_invite, LAYOUT_BOTTOMSHEETINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_issue_usdcash_confirm, LAYOUT_BOTTOMSHEETISSUEUSDCASHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_issue_usdcash_result, LAYOUT_BOTTOMSHEETISSUEUSDCASHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_limit_order_confirm, LAYOUT_BOTTOMSHEETLIMITORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_limit_order_success, LAYOUT_BOTTOMSHEETLIMITORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_malinka_confirm, LAYOUT_BOTTOMSHEETMALINKACONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_malinka_result, LAYOUT_BOTTOMSHEETMALINKARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_orders_info, LAYOUT_BOTTOMSHEETORDERSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_pay_with_qr, LAYOUT_BOTTOMSHEETPAYWITHQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_paycash_bank_card_option, LAYOUT_BOTTOMSHEETPAYCASHBANKCARDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_paycash_confirm, LAYOUT_BOTTOMSHEETPAYCASHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_physical_card_order_confirm, LAYOUT_BOTTOMSHEETPHYSICALCARDORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_physical_card_order_success, LAYOUT_BOTTOMSHEETPHYSICALCARDORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_pick_card, LAYOUT_BOTTOMSHEETPICKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_pick_card_deposit_method, LAYOUT_BOTTOMSHEETPICKCARDDEPOSITMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_pick_currency, LAYOUT_BOTTOMSHEETPICKCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_pick_node, LAYOUT_BOTTOMSHEETPICKNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_pick_server, LAYOUT_BOTTOMSHEETPICKSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_private_key_info, LAYOUT_BOTTOMSHEETPRIVATEKEYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_qr_payment_info, LAYOUT_BOTTOMSHEETQRPAYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_ram_error, LAYOUT_BOTTOMSHEETRAMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_remove_confirm, LAYOUT_BOTTOMSHEETREMOVECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_return_pledge_confirm, LAYOUT_BOTTOMSHEETRETURNPLEDGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_return_pledge_result, LAYOUT_BOTTOMSHEETRETURNPLEDGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_currency, LAYOUT_BOTTOMSHEETSELECTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_exchange_pair, LAYOUT_BOTTOMSHEETSELECTEXCHANGEPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_pool, LAYOUT_BOTTOMSHEETSELECTPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_token, LAYOUT_BOTTOMSHEETSELECTTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_user, LAYOUT_BOTTOMSHEETSELECTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sell_cpu_net_confirm, LAYOUT_BOTTOMSHEETSELLCPUNETCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sell_ram_confirm, LAYOUT_BOTTOMSHEETSELLRAMCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_send_confirm, LAYOUT_BOTTOMSHEETSENDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_send_result, LAYOUT_BOTTOMSHEETSENDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_swap_confirm, LAYOUT_BOTTOMSHEETSWAPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_swap_result, LAYOUT_BOTTOMSHEETSWAPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_switch_version, LAYOUT_BOTTOMSHEETSWITCHVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_tokenization_success, LAYOUT_BOTTOMSHEETTOKENIZATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_transaction_details, LAYOUT_BOTTOMSHEETTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_transaction_info, LAYOUT_BOTTOMSHEETTRANSACTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_update_inheritance, LAYOUT_BOTTOMSHEETUPDATEINHERITANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_use_own_private_key, LAYOUT_BOTTOMSHEETUSEOWNPRIVATEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_zero_risk_confirm, LAYOUT_BOTTOMSHEETZERORISKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_zero_risk_result, LAYOUT_BOTTOMSHEETZERORISKRESULT);
    // dialog_confirm maps to 105, the single entry between the bottom-sheet and fragment ranges.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    // Fragment resources begin at 106. Example: R.layout.fragment_accounts is looked up on every
    // bind of that layout and yields 106, which selects the fragment_accounts case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accounts, LAYOUT_FRAGMENTACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_manual, LAYOUT_FRAGMENTADDMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_token, LAYOUT_FRAGMENTADDTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_flat, LAYOUT_FRAGMENTBUYFLAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_private_key, LAYOUT_FRAGMENTCHANGEPRIVATEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_private_key_approve, LAYOUT_FRAGMENTCHANGEPRIVATEKEYAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_main, LAYOUT_FRAGMENTCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_message, LAYOUT_FRAGMENTCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_malinka, LAYOUT_FRAGMENTCOLLECTMALINKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cpu_net_setting, LAYOUT_FRAGMENTCPUNETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cryptocash_deposits, LAYOUT_FRAGMENTCRYPTOCASHDEPOSITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_username, LAYOUT_FRAGMENTENTERUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_accounts, LAYOUT_FRAGMENTFAVORITESACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fiat_create_order_tab, LAYOUT_FRAGMENTFIATCREATEORDERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fiat_extra_fields, LAYOUT_FRAGMENTFIATEXTRAFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fiat_orders, LAYOUT_FRAGMENTFIATORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_transaction, LAYOUT_FRAGMENTFREETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guarantee_exchange, LAYOUT_FRAGMENTGUARANTEEEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inheritance, LAYOUT_FRAGMENTINHERITANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inheritance_setting, LAYOUT_FRAGMENTINHERITANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_investments_main, LAYOUT_FRAGMENTINVESTMENTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue_cryptocash, LAYOUT_FRAGMENTISSUECRYPTOCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limit_orders, LAYOUT_FRAGMENTLIMITORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_account, LAYOUT_FRAGMENTLINKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liquidity_manage, LAYOUT_FRAGMENTLIQUIDITYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_inheritance, LAYOUT_FRAGMENTMYINHERITANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_cash_add_bank_card, LAYOUT_FRAGMENTPAYCASHADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_cash_bank_card, LAYOUT_FRAGMENTPAYCASHBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_cash_search, LAYOUT_FRAGMENTPAYCASHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_with_qr, LAYOUT_FRAGMENTPAYWITHQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick_username, LAYOUT_FRAGMENTPICKUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ram_setting, LAYOUT_FRAGMENTRAMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_pledge, LAYOUT_FRAGMENTRETURNPLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send, LAYOUT_FRAGMENTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_about, LAYOUT_FRAGMENTSETTINGSABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_interface, LAYOUT_FRAGMENTSETTINGSINTERFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_transaction_details, LAYOUT_FRAGMENTSIGNTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_transaction_info, LAYOUT_FRAGMENTSIGNTRANSACTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step1_choose_username, LAYOUT_FRAGMENTSTEP1CHOOSEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step2_create, LAYOUT_FRAGMENTSTEP2CREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swap, LAYOUT_FRAGMENTSWAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tokenization, LAYOUT_FRAGMENTTOKENIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction, LAYOUT_FRAGMENTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_filter, LAYOUT_FRAGMENTTRANSACTIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_filter_results, LAYOUT_FRAGMENTTRANSACTIONFILTERRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_action, LAYOUT_FRAGMENTWALLETACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zero_risk_add, LAYOUT_FRAGMENTZERORISKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zero_risk_token, LAYOUT_FRAGMENTZERORISKTOKEN);
    // Item row resources begin at 158. These layouts are usually bound many times, once per row,
    // and each bind repeats this single SparseIntArray lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_info, LAYOUT_ITEMACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_account, LAYOUT_ITEMADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_card, LAYOUT_ITEMBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_info, LAYOUT_ITEMBANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_deposit_method, LAYOUT_ITEMCARDDEPOSITMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_transaction, LAYOUT_ITEMCARDTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_transaction_date, LAYOUT_ITEMCARDTRANSACTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_account_key, LAYOUT_ITEMCHANGEACCOUNTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkbox, LAYOUT_ITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_currency_selectable, LAYOUT_ITEMCURRENCYSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_type, LAYOUT_ITEMDATATYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fiat_order, LAYOUT_ITEMFIATORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_issue_token_investment, LAYOUT_ITEMISSUETOKENINVESTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_limit_order, LAYOUT_ITEMLIMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_header, LAYOUT_ITEMMESSAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_pending, LAYOUT_ITEMMESSAGEPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_pending_file, LAYOUT_ITEMMESSAGEPENDINGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_unread_header, LAYOUT_ITEMMESSAGEUNREADHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mlnk_locked_investment, LAYOUT_ITEMMLNKLOCKEDINVESTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_p2p_search, LAYOUT_ITEMP2PSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_p2p_token, LAYOUT_ITEMP2PTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_priority, LAYOUT_ITEMPRIORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipient, LAYOUT_ITEMRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_account, LAYOUT_ITEMSELECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_currency, LAYOUT_ITEMSELECTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_node, LAYOUT_ITEMSELECTNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server_view, LAYOUT_ITEMSERVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_token, LAYOUT_ITEMTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_token_card, LAYOUT_ITEMTOKENCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_token_card_new, LAYOUT_ITEMTOKENCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_token_inheritance, LAYOUT_ITEMTOKENINHERITANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_token_investment, LAYOUT_ITEMTOKENINVESTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_token_investment_card, LAYOUT_ITEMTOKENINVESTMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_token_path, LAYOUT_ITEMTOKENPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_token_selectable, LAYOUT_ITEMTOKENSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_date, LAYOUT_ITEMTRANSACTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_header, LAYOUT_ITEMTRANSACTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_selectable, LAYOUT_ITEMUSERSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zero_risk_transaction, LAYOUT_ITEMZERORISKTRANSACTION);
    // The final three entries map the layout_ prefixed resources to 205 through 207.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_loading, LAYOUT_LAYOUTDATALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_message, LAYOUT_LAYOUTNOTIFICATIONMESSAGE);
    // Last put. After this line the table holds exactly 207 pairs, matching its starting capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast_message, LAYOUT_LAYOUTTOASTMESSAGE);
  }

  /**
   * Picks the binding class for a single root view in two steps: resource id to internal id, then
   * internal id plus the view's tag through the switch. Example: R.layout.item_token gives 191,
   * and a root tagged layout/item_token_0 yields a new ItemTokenBindingImpl. An unknown layoutId
   * returns null without reading the view. A known id with a null tag throws RuntimeException, and
   * one with any other tag throws IllegalArgumentException naming that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from elsewhere, or one never put in the table, comes back as 0 here rather
    // than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids come from the table, so this single comparison separates this mapper's
    // layouts from every other id.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. For an unknown id the view is never touched, so
      // even a null view just gets the null result at the end.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be compared with its expected string, so the
      // call fails here before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can return has a case below. A value added to the lookup without a
      // matching case would leave the switch and reach the final return null.
      switch(localizedLayoutId) {
        // Internal id 1, mapped from R.layout.activity_auth. Only the exact tag
        // layout/activity_auth_0 builds ActivityAuthBindingImpl. The tags of bottom_sheet_auth and
        // bottom_sheet_internal_auth are different strings and would throw here.
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          // The message is built by string concatenation, which calls the tag's toString. A tag
          // that is not a String is therefore reported in its own printed form rather than
          // rejected earlier.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        // Id 2, from R.layout.activity_bank_card. The test is String.equals on the whole tag, so
        // layout/item_bank_card_0 from the list-row layout never matches here and reaches the
        // throw instead.
        case  LAYOUT_ACTIVITYBANKCARD: {
          if ("layout/activity_bank_card_0".equals(tag)) {
            return new ActivityBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_card is invalid. Received: " + tag);
        }
        // Id 3, from R.layout.activity_create_account. Accepts only
        // layout/activity_create_account_0. The tag of activity_light_create_account contains the
        // same words but is a different string, so it would throw in this case.
        case  LAYOUT_ACTIVITYCREATEACCOUNT: {
          if ("layout/activity_create_account_0".equals(tag)) {
            return new ActivityCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
        }
        // Id 4, from R.layout.activity_deposit_card. Because equals needs the full string, the
        // longer tag layout/activity_deposit_card_with_fiat_0 does not match here even though it
        // starts with the same characters.
        case  LAYOUT_ACTIVITYDEPOSITCARD: {
          if ("layout/activity_deposit_card_0".equals(tag)) {
            return new ActivityDepositCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_card is invalid. Received: " + tag);
        }
        // Id 5, from R.layout.activity_deposit_card_with_fiat. It has its own case and expected
        // tag, so this screen and activity_deposit_card at id 4 never share a binding class.
        case  LAYOUT_ACTIVITYDEPOSITCARDWITHFIAT: {
          if ("layout/activity_deposit_card_with_fiat_0".equals(tag)) {
            return new ActivityDepositCardWithFiatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_card_with_fiat is invalid. Received: " + tag);
        }
        // Id 6, from R.layout.activity_fiat_virtual_card_transactions. A root tagged with anything
        // but its exact _0 string is rejected, and the exception message carries the tag actually
        // found on the view.
        case  LAYOUT_ACTIVITYFIATVIRTUALCARDTRANSACTIONS: {
          if ("layout/activity_fiat_virtual_card_transactions_0".equals(tag)) {
            return new ActivityFiatVirtualCardTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fiat_virtual_card_transactions is invalid. Received: " + tag);
        }
        // Id 7, from R.layout.activity_filter_card_transactions. Its tag is a prefix of the
        // _result layout's tag, but exact equality keeps the two cases apart: that longer tag
        // throws here.
        case  LAYOUT_ACTIVITYFILTERCARDTRANSACTIONS: {
          if ("layout/activity_filter_card_transactions_0".equals(tag)) {
            return new ActivityFilterCardTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_card_transactions is invalid. Received: " + tag);
        }
        // Id 8, from R.layout.activity_filter_card_transactions_result. Accepts only its own
        // _result tag and returns a new ActivityFilterCardTransactionsResultBindingImpl built from
        // the component and view passed in.
        case  LAYOUT_ACTIVITYFILTERCARDTRANSACTIONSRESULT: {
          if ("layout/activity_filter_card_transactions_result_0".equals(tag)) {
            return new ActivityFilterCardTransactionsResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_card_transactions_result is invalid. Received: " + tag);
        }
        // Id 9, from R.layout.activity_light_create_account. Each call constructs a new binding
        // and nothing is cached between calls, so two inflations of this layout get two separate
        // binding objects.
        case  LAYOUT_ACTIVITYLIGHTCREATEACCOUNT: {
          if ("layout/activity_light_create_account_0".equals(tag)) {
            return new ActivityLightCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_light_create_account is invalid. Received: " + tag);
        }
        // Id 10, from R.layout.activity_login. Reached only when the lookup maps the given
        // resource id to 10. The tag must then equal layout/activity_login_0, or the call throws.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Id 11, from R.layout.activity_main. Its expected tag begins like activity_maintenance's
        // tag, but equality is exact, so a layout/activity_maintenance_0 root passed with this id
        // throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Id 12, from R.layout.activity_maintenance. It stays separate from id 11 despite the
        // shared leading characters. Pairing the resource id of one with the root view of the
        // other ends in the exception.
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new ActivityMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        // Id 13, from R.layout.activity_order_card. Returns ActivityOrderCardBindingImpl for
        // layout/activity_order_card_0 only. A null tag never gets this far, because it was
        // already turned into a RuntimeException above the switch.
        case  LAYOUT_ACTIVITYORDERCARD: {
          if ("layout/activity_order_card_0".equals(tag)) {
            return new ActivityOrderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_card is invalid. Received: " + tag);
        }
        // Id 14, from R.layout.activity_pick_bank_method. A mismatch throws the more specific
        // IllegalArgumentException, so a caller can tell a wrong tag apart from a missing one by
        // catching that type first.
        case  LAYOUT_ACTIVITYPICKBANKMETHOD: {
          if ("layout/activity_pick_bank_method_0".equals(tag)) {
            return new ActivityPickBankMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_bank_method is invalid. Received: " + tag);
        }
        // Id 15, from R.layout.activity_pick_country. Only layout/activity_pick_country_0 is
        // accepted. Each case block either returns or throws, so control never falls through into
        // the next case.
        case  LAYOUT_ACTIVITYPICKCOUNTRY: {
          if ("layout/activity_pick_country_0".equals(tag)) {
            return new ActivityPickCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_country is invalid. Received: " + tag);
        }
        // Id 16, from R.layout.activity_pick_user. Its tag shares words with
        // bottom_sheet_select_user and item_user, but each of those layouts has a distinct full
        // tag and its own case.
        case  LAYOUT_ACTIVITYPICKUSER: {
          if ("layout/activity_pick_user_0".equals(tag)) {
            return new ActivityPickUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_user is invalid. Received: " + tag);
        }
        // Id 17, from R.layout.activity_qr_scan. Builds ActivityQrScanBindingImpl only for the
        // exact tag. A tag differing only in letter case still throws, since String.equals is
        // case-sensitive.
        case  LAYOUT_ACTIVITYQRSCAN: {
          if ("layout/activity_qr_scan_0".equals(tag)) {
            return new ActivityQrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
        }
        // Id 18, from R.layout.activity_scan_bank_card. Calling getLayoutId on the expected tag
        // returns R.layout.activity_scan_bank_card, which maps back to 18, so the two directions
        // agree for this layout.
        case  LAYOUT_ACTIVITYSCANBANKCARD: {
          if ("layout/activity_scan_bank_card_0".equals(tag)) {
            return new ActivityScanBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_bank_card is invalid. Received: " + tag);
        }
        // Id 19, from R.layout.activity_settings. This is distinct from fragment_settings at id
        // 142. The two tags differ in their activity_ and fragment_ prefixes, so neither case
        // accepts the other's root.
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // Id 20, from R.layout.activity_sign_transaction. Only its exact tag matches. The fragment
        // layouts sign_transaction_details and sign_transaction_info have their own ids, 145 and
        // 146.
        case  LAYOUT_ACTIVITYSIGNTRANSACTION: {
          if ("layout/activity_sign_transaction_0".equals(tag)) {
            return new ActivitySignTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_transaction is invalid. Received: " + tag);
        }
        // Id 21, from R.layout.activity_splash. The comparison calls equals on the string literal,
        // so a tag object of some other type is simply unequal and leads to the throw rather than
        // a ClassCastException.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Id 22, from R.layout.activity_trc_deposit. Accepts exactly layout/activity_trc_deposit_0
        // and otherwise throws with the received tag in the message.
        case  LAYOUT_ACTIVITYTRCDEPOSIT: {
          if ("layout/activity_trc_deposit_0".equals(tag)) {
            return new ActivityTrcDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trc_deposit is invalid. Received: " + tag);
        }
        // Id 23, the last activity id, from R.layout.activity_update_app. Returns
        // ActivityUpdateAppBindingImpl for its exact tag. The next case begins the bottom-sheet
        // range at 24.
        case  LAYOUT_ACTIVITYUPDATEAPP: {
          if ("layout/activity_update_app_0".equals(tag)) {
            return new ActivityUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_app is invalid. Received: " + tag);
        }
        // Id 24, the first bottom sheet, from R.layout.bottom_sheet_account_options. Only the
        // exact tag layout/bottom_sheet_account_options_0 builds its binding; any other non-null
        // tag throws.
        case  LAYOUT_BOTTOMSHEETACCOUNTOPTIONS: {
          if ("layout/bottom_sheet_account_options_0".equals(tag)) {
            return new BottomSheetAccountOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_account_options is invalid. Received: " + tag);
        }
        // Id 25, from R.layout.bottom_sheet_add_account. The list-row layout item_add_account has
        // a separate id, 160, and a tag that differs by prefix, so neither case accepts the
        // other's root.
        case  LAYOUT_BOTTOMSHEETADDACCOUNT: {
          if ("layout/bottom_sheet_add_account_0".equals(tag)) {
            return new BottomSheetAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_add_account is invalid. Received: " + tag);
        }
        // Id 26, from R.layout.bottom_sheet_add_wallet. Builds BottomSheetAddWalletBindingImpl on
        // an exact tag match and throws IllegalArgumentException on any other tag.
        case  LAYOUT_BOTTOMSHEETADDWALLET: {
          if ("layout/bottom_sheet_add_wallet_0".equals(tag)) {
            return new BottomSheetAddWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_add_wallet is invalid. Received: " + tag);
        }
        // Id 27, from R.layout.bottom_sheet_auth. layout/bottom_sheet_internal_auth_0 ends with
        // the same words but is a different string, so it throws here; it is handled at id 61.
        case  LAYOUT_BOTTOMSHEETAUTH: {
          if ("layout/bottom_sheet_auth_0".equals(tag)) {
            return new BottomSheetAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_auth is invalid. Received: " + tag);
        }
        // Id 28, from R.layout.bottom_sheet_buy_cpu_net_confirm. It pairs with the sell sheet at
        // id 91. The buy_ and sell_ tags differ, so each root binds only through its own case.
        case  LAYOUT_BOTTOMSHEETBUYCPUNETCONFIRM: {
          if ("layout/bottom_sheet_buy_cpu_net_confirm_0".equals(tag)) {
            return new BottomSheetBuyCpuNetConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_buy_cpu_net_confirm is invalid. Received: " + tag);
        }
        // Id 29, from R.layout.bottom_sheet_buy_flat_success. Accepts only its exact _0 tag.
        // fragment_buy_flat at id 109 uses a separate case and tag.
        case  LAYOUT_BOTTOMSHEETBUYFLATSUCCESS: {
          if ("layout/bottom_sheet_buy_flat_success_0".equals(tag)) {
            return new BottomSheetBuyFlatSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_buy_flat_success is invalid. Received: " + tag);
        }
        // Id 30, from R.layout.bottom_sheet_buy_ram_confirm. Only
        // layout/bottom_sheet_buy_ram_confirm_0 passes. The tag of sell_ram_confirm at id 92 is a
        // distinct string.
        case  LAYOUT_BOTTOMSHEETBUYRAMCONFIRM: {
          if ("layout/bottom_sheet_buy_ram_confirm_0".equals(tag)) {
            return new BottomSheetBuyRamConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_buy_ram_confirm is invalid. Received: " + tag);
        }
        // Id 31, from R.layout.bottom_sheet_cancel_order_confirm. Returns a new
        // BottomSheetCancelOrderConfirmBindingImpl when the tag matches, and otherwise throws with
        // the received tag in the message.
        case  LAYOUT_BOTTOMSHEETCANCELORDERCONFIRM: {
          if ("layout/bottom_sheet_cancel_order_confirm_0".equals(tag)) {
            return new BottomSheetCancelOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_cancel_order_confirm is invalid. Received: " + tag);
        }
        // Id 32, from R.layout.bottom_sheet_card_close. An exact tag match is required. It shares
        // no tag with the other card sheets, such as card_freeze at 35 or card_settings at 38.
        case  LAYOUT_BOTTOMSHEETCARDCLOSE: {
          if ("layout/bottom_sheet_card_close_0".equals(tag)) {
            return new BottomSheetCardCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_card_close is invalid. Received: " + tag);
        }
        // Id 33, from R.layout.bottom_sheet_card_deposit_fiat. Its tag is a prefix of the _success
        // sheet's tag, but equals compares the whole string, so that longer tag throws here.
        case  LAYOUT_BOTTOMSHEETCARDDEPOSITFIAT: {
          if ("layout/bottom_sheet_card_deposit_fiat_0".equals(tag)) {
            return new BottomSheetCardDepositFiatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_card_deposit_fiat is invalid. Received: " + tag);
        }
        // Id 34, from R.layout.bottom_sheet_card_deposit_fiat_success. Accepts only its own full
        // tag and builds BottomSheetCardDepositFiatSuccessBindingImpl from the given component and
        // view.
        case  LAYOUT_BOTTOMSHEETCARDDEPOSITFIATSUCCESS: {
          if ("layout/bottom_sheet_card_deposit_fiat_success_0".equals(tag)) {
            return new BottomSheetCardDepositFiatSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_card_deposit_fiat_success is invalid. Received: " + tag);
        }
        // Id 35, from R.layout.bottom_sheet_card_freeze. A root with any other tag, including the
        // tag of another card sheet, fails with IllegalArgumentException.
        case  LAYOUT_BOTTOMSHEETCARDFREEZE: {
          if ("layout/bottom_sheet_card_freeze_0".equals(tag)) {
            return new BottomSheetCardFreezeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_card_freeze is invalid. Received: " + tag);
        }
        // Id 36, from R.layout.bottom_sheet_card_order_confirm.
        // bottom_sheet_physical_card_order_confirm at id 73 contains this name inside its own, yet
        // the full strings differ and do not match here.
        case  LAYOUT_BOTTOMSHEETCARDORDERCONFIRM: {
          if ("layout/bottom_sheet_card_order_confirm_0".equals(tag)) {
            return new BottomSheetCardOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_card_order_confirm is invalid. Received: " + tag);
        }
        // Id 37, from R.layout.bottom_sheet_card_order_success. Only the exact tag yields
        // BottomSheetCardOrderSuccessBindingImpl. physical_card_order_success is handled
        // separately at id 74.
        case  LAYOUT_BOTTOMSHEETCARDORDERSUCCESS: {
          if ("layout/bottom_sheet_card_order_success_0".equals(tag)) {
            return new BottomSheetCardOrderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_card_order_success is invalid. Received: " + tag);
        }
        // Id 38, from R.layout.bottom_sheet_card_settings. Accepts
        // layout/bottom_sheet_card_settings_0 only. The other settings layouts use activity_ or
        // fragment_ prefixes and separate ids.
        case  LAYOUT_BOTTOMSHEETCARDSETTINGS: {
          if ("layout/bottom_sheet_card_settings_0".equals(tag)) {
            return new BottomSheetCardSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_card_settings is invalid. Received: " + tag);
        }
        // Id 39, from R.layout.bottom_sheet_change_card_pin. Builds its binding for the exact tag;
        // every other non-null tag ends in the throw.
        case  LAYOUT_BOTTOMSHEETCHANGECARDPIN: {
          if ("layout/bottom_sheet_change_card_pin_0".equals(tag)) {
            return new BottomSheetChangeCardPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_change_card_pin is invalid. Received: " + tag);
        }
        // Id 40, from R.layout.bottom_sheet_change_host. An exact match on its _0 tag returns
        // BottomSheetChangeHostBindingImpl; anything else is reported with the tag found.
        case  LAYOUT_BOTTOMSHEETCHANGEHOST: {
          if ("layout/bottom_sheet_change_host_0".equals(tag)) {
            return new BottomSheetChangeHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_change_host is invalid. Received: " + tag);
        }
        // Id 41, from R.layout.bottom_sheet_change_key_result. Only this exact tag is accepted.
        // The fragment_change_private_key layouts at 110 and 111 are separate cases with their own
        // tags.
        case  LAYOUT_BOTTOMSHEETCHANGEKEYRESULT: {
          if ("layout/bottom_sheet_change_key_result_0".equals(tag)) {
            return new BottomSheetChangeKeyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_change_key_result is invalid. Received: " + tag);
        }
        // Id 42, from R.layout.bottom_sheet_chat_chooser. Returns
        // BottomSheetChatChooserBindingImpl when the tag is layout/bottom_sheet_chat_chooser_0,
        // and throws otherwise.
        case  LAYOUT_BOTTOMSHEETCHATCHOOSER: {
          if ("layout/bottom_sheet_chat_chooser_0".equals(tag)) {
            return new BottomSheetChatChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_chat_chooser is invalid. Received: " + tag);
        }
        // Id 43, from R.layout.bottom_sheet_chat_menu. Each chat_ layout has its own id: 43 here,
        // 42 for the chooser, 112 and 113 for the fragments, and 167 for the row.
        case  LAYOUT_BOTTOMSHEETCHATMENU: {
          if ("layout/bottom_sheet_chat_menu_0".equals(tag)) {
            return new BottomSheetChatMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_chat_menu is invalid. Received: " + tag);
        }
        // Id 44, from R.layout.bottom_sheet_common_info. Accepts only its exact tag. A root
        // inflated from another info sheet, such as orders_info at 69, throws here.
        case  LAYOUT_BOTTOMSHEETCOMMONINFO: {
          if ("layout/bottom_sheet_common_info_0".equals(tag)) {
            return new BottomSheetCommonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_common_info is invalid. Received: " + tag);
        }
        // Id 45, from R.layout.bottom_sheet_defi_add_liquid_confirm. The confirm and result sheets
        // for this action have adjacent ids, 45 and 46, and distinct tags.
        case  LAYOUT_BOTTOMSHEETDEFIADDLIQUIDCONFIRM: {
          if ("layout/bottom_sheet_defi_add_liquid_confirm_0".equals(tag)) {
            return new BottomSheetDefiAddLiquidConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_defi_add_liquid_confirm is invalid. Received: " + tag);
        }
        // Id 46, from R.layout.bottom_sheet_defi_add_liquid_result. Only
        // layout/bottom_sheet_defi_add_liquid_result_0 builds
        // BottomSheetDefiAddLiquidResultBindingImpl.
        case  LAYOUT_BOTTOMSHEETDEFIADDLIQUIDRESULT: {
          if ("layout/bottom_sheet_defi_add_liquid_result_0".equals(tag)) {
            return new BottomSheetDefiAddLiquidResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_defi_add_liquid_result is invalid. Received: " + tag);
        }
        // Id 47, from R.layout.bottom_sheet_defi_bill_swap_back. An exact tag match is required;
        // otherwise the call throws IllegalArgumentException carrying the received tag.
        case  LAYOUT_BOTTOMSHEETDEFIBILLSWAPBACK: {
          if ("layout/bottom_sheet_defi_bill_swap_back_0".equals(tag)) {
            return new BottomSheetDefiBillSwapBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_defi_bill_swap_back is invalid. Received: " + tag);
        }
        // Id 48, from R.layout.bottom_sheet_defi_create_pool. Returns a new
        // BottomSheetDefiCreatePoolBindingImpl for its tag. select_pool at id 88 is a different
        // sheet with a different tag.
        case  LAYOUT_BOTTOMSHEETDEFICREATEPOOL: {
          if ("layout/bottom_sheet_defi_create_pool_0".equals(tag)) {
            return new BottomSheetDefiCreatePoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_defi_create_pool is invalid. Received: " + tag);
        }
        // Id 49, from R.layout.bottom_sheet_defi_refund_liquid. Its tag is a prefix of the _result
        // tag at id 50, and exact equality means the longer tag throws here.
        case  LAYOUT_BOTTOMSHEETDEFIREFUNDLIQUID: {
          if ("layout/bottom_sheet_defi_refund_liquid_0".equals(tag)) {
            return new BottomSheetDefiRefundLiquidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_defi_refund_liquid is invalid. Received: " + tag);
        }
        // Id 50, from R.layout.bottom_sheet_defi_refund_liquid_result. Accepts only its full tag
        // string and builds BottomSheetDefiRefundLiquidResultBindingImpl.
        case  LAYOUT_BOTTOMSHEETDEFIREFUNDLIQUIDRESULT: {
          if ("layout/bottom_sheet_defi_refund_liquid_result_0".equals(tag)) {
            return new BottomSheetDefiRefundLiquidResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_defi_refund_liquid_result is invalid. Received: " + tag);
        }
        // Id 51, from R.layout.bottom_sheet_deposit_data. An exact tag match builds
        // BottomSheetDepositDataBindingImpl. fragment_deposit at 117 has its own case.
        case  LAYOUT_BOTTOMSHEETDEPOSITDATA: {
          if ("layout/bottom_sheet_deposit_data_0".equals(tag)) {
            return new BottomSheetDepositDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_deposit_data is invalid. Received: " + tag);
        }
        // Id 52, from R.layout.bottom_sheet_edit_account. Only layout/bottom_sheet_edit_account_0
        // is accepted; any other tag is echoed in the exception.
        case  LAYOUT_BOTTOMSHEETEDITACCOUNT: {
          if ("layout/bottom_sheet_edit_account_0".equals(tag)) {
            return new BottomSheetEditAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_edit_account is invalid. Received: " + tag);
        }
        // Id 53, from R.layout.bottom_sheet_fiat_deposit_confirm. Builds its binding on an exact
        // tag and throws on any other.
        case  LAYOUT_BOTTOMSHEETFIATDEPOSITCONFIRM: {
          if ("layout/bottom_sheet_fiat_deposit_confirm_0".equals(tag)) {
            return new BottomSheetFiatDepositConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fiat_deposit_confirm is invalid. Received: " + tag);
        }
        // Id 54, from R.layout.bottom_sheet_fiat_deposit_success. card_deposit_fiat_success at id
        // 34 uses the same words in a different order, so its tag never equals this one.
        case  LAYOUT_BOTTOMSHEETFIATDEPOSITSUCCESS: {
          if ("layout/bottom_sheet_fiat_deposit_success_0".equals(tag)) {
            return new BottomSheetFiatDepositSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fiat_deposit_success is invalid. Received: " + tag);
        }
        // Id 55, from R.layout.bottom_sheet_fiat_exchange_pair. select_exchange_pair at id 87 has
        // a different tag, and each sheet binds only through its own case.
        case  LAYOUT_BOTTOMSHEETFIATEXCHANGEPAIR: {
          if ("layout/bottom_sheet_fiat_exchange_pair_0".equals(tag)) {
            return new BottomSheetFiatExchangePairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fiat_exchange_pair is invalid. Received: " + tag);
        }
        // Id 56, from R.layout.bottom_sheet_fiat_withdraw_confirm. Only its exact tag builds
        // BottomSheetFiatWithdrawConfirmBindingImpl.
        case  LAYOUT_BOTTOMSHEETFIATWITHDRAWCONFIRM: {
          if ("layout/bottom_sheet_fiat_withdraw_confirm_0".equals(tag)) {
            return new BottomSheetFiatWithdrawConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fiat_withdraw_confirm is invalid. Received: " + tag);
        }
        // Id 57, from R.layout.bottom_sheet_fiat_withdraw_success. Accepts its exact _0 tag and
        // throws for anything else.
        case  LAYOUT_BOTTOMSHEETFIATWITHDRAWSUCCESS: {
          if ("layout/bottom_sheet_fiat_withdraw_success_0".equals(tag)) {
            return new BottomSheetFiatWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fiat_withdraw_success is invalid. Received: " + tag);
        }
        // Id 58, from R.layout.bottom_sheet_guarantee_exchange_confirm.
        // fragment_guarantee_exchange at 124 shares the name but not the tag, so its root throws
        // here.
        case  LAYOUT_BOTTOMSHEETGUARANTEEEXCHANGECONFIRM: {
          if ("layout/bottom_sheet_guarantee_exchange_confirm_0".equals(tag)) {
            return new BottomSheetGuaranteeExchangeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_guarantee_exchange_confirm is invalid. Received: " + tag);
        }
        // Id 59, from R.layout.bottom_sheet_guarantee_exchange_result. Only
        // layout/bottom_sheet_guarantee_exchange_result_0 passes the comparison.
        case  LAYOUT_BOTTOMSHEETGUARANTEEEXCHANGERESULT: {
          if ("layout/bottom_sheet_guarantee_exchange_result_0".equals(tag)) {
            return new BottomSheetGuaranteeExchangeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_guarantee_exchange_result is invalid. Received: " + tag);
        }
        // Id 60, from R.layout.bottom_sheet_inheritance_tokens. The exact tag builds
        // BottomSheetInheritanceTokensBindingImpl. The other inheritance layouts use ids 101, 125,
        // 126, 132 and 194.
        case  LAYOUT_BOTTOMSHEETINHERITANCETOKENS: {
          if ("layout/bottom_sheet_inheritance_tokens_0".equals(tag)) {
            return new BottomSheetInheritanceTokensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_inheritance_tokens is invalid. Received: " + tag);
        }
        // Id 61, from R.layout.bottom_sheet_internal_auth. Accepts only its own tag.
        // layout/bottom_sheet_auth_0 belongs to id 27 and throws in this case.
        case  LAYOUT_BOTTOMSHEETINTERNALAUTH: {
          if ("layout/bottom_sheet_internal_auth_0".equals(tag)) {
            return new BottomSheetInternalAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_internal_auth is invalid. Received: " + tag);
        }
        // Id 62, from R.layout.bottom_sheet_invite. An exact match on layout/bottom_sheet_invite_0
        // returns its binding; other tags throw.
        case  LAYOUT_BOTTOMSHEETINVITE: {
          if ("layout/bottom_sheet_invite_0".equals(tag)) {
            return new BottomSheetInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_invite is invalid. Received: " + tag);
        }
        // Id 63, from R.layout.bottom_sheet_issue_usdcash_confirm. Only its exact tag is accepted;
        // the matching result sheet is id 64.
        case  LAYOUT_BOTTOMSHEETISSUEUSDCASHCONFIRM: {
          if ("layout/bottom_sheet_issue_usdcash_confirm_0".equals(tag)) {
            return new BottomSheetIssueUsdcashConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_issue_usdcash_confirm is invalid. Received: " + tag);
        }
        // Id 64, from R.layout.bottom_sheet_issue_usdcash_result. Builds
        // BottomSheetIssueUsdcashResultBindingImpl on an exact tag, and throws otherwise.
        case  LAYOUT_BOTTOMSHEETISSUEUSDCASHRESULT: {
          if ("layout/bottom_sheet_issue_usdcash_result_0".equals(tag)) {
            return new BottomSheetIssueUsdcashResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_issue_usdcash_result is invalid. Received: " + tag);
        }
        // Id 65, from R.layout.bottom_sheet_limit_order_confirm. An exact tag is required.
        // fragment_limit_orders at 129 and item_limit_order at 175 are separate layouts.
        case  LAYOUT_BOTTOMSHEETLIMITORDERCONFIRM: {
          if ("layout/bottom_sheet_limit_order_confirm_0".equals(tag)) {
            return new BottomSheetLimitOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_limit_order_confirm is invalid. Received: " + tag);
        }
        // Id 66, from R.layout.bottom_sheet_limit_order_success. Only
        // layout/bottom_sheet_limit_order_success_0 builds its binding.
        case  LAYOUT_BOTTOMSHEETLIMITORDERSUCCESS: {
          if ("layout/bottom_sheet_limit_order_success_0".equals(tag)) {
            return new BottomSheetLimitOrderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_limit_order_success is invalid. Received: " + tag);
        }
        // Id 67, from R.layout.bottom_sheet_malinka_confirm. The exact tag builds
        // BottomSheetMalinkaConfirmBindingImpl. fragment_collect_malinka is a separate layout at
        // id 114.
        case  LAYOUT_BOTTOMSHEETMALINKACONFIRM: {
          if ("layout/bottom_sheet_malinka_confirm_0".equals(tag)) {
            return new BottomSheetMalinkaConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_malinka_confirm is invalid. Received: " + tag);
        }
        // Id 68, from R.layout.bottom_sheet_malinka_result. Accepts only its own tag string; the
        // confirm sheet's tag throws here.
        case  LAYOUT_BOTTOMSHEETMALINKARESULT: {
          if ("layout/bottom_sheet_malinka_result_0".equals(tag)) {
            return new BottomSheetMalinkaResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_malinka_result is invalid. Received: " + tag);
        }
        // Id 69, from R.layout.bottom_sheet_orders_info. Only its exact tag yields
        // BottomSheetOrdersInfoBindingImpl.
        case  LAYOUT_BOTTOMSHEETORDERSINFO: {
          if ("layout/bottom_sheet_orders_info_0".equals(tag)) {
            return new BottomSheetOrdersInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_orders_info is invalid. Received: " + tag);
        }
        // Id 70, from R.layout.bottom_sheet_pay_with_qr. fragment_pay_with_qr at 137 has the same
        // base name. The bottom_sheet_ prefix in the tag keeps each case from matching the other's
        // root.
        case  LAYOUT_BOTTOMSHEETPAYWITHQR: {
          if ("layout/bottom_sheet_pay_with_qr_0".equals(tag)) {
            return new BottomSheetPayWithQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pay_with_qr is invalid. Received: " + tag);
        }
        // Id 71, from R.layout.bottom_sheet_paycash_bank_card_option. An exact tag is required.
        // The fragment layouts spelled pay_cash, at 134 to 136, use different tags.
        case  LAYOUT_BOTTOMSHEETPAYCASHBANKCARDOPTION: {
          if ("layout/bottom_sheet_paycash_bank_card_option_0".equals(tag)) {
            return new BottomSheetPaycashBankCardOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_paycash_bank_card_option is invalid. Received: " + tag);
        }
        // Id 72, from R.layout.bottom_sheet_paycash_confirm. Builds its binding for the exact tag
        // only and reports any other tag in the exception.
        case  LAYOUT_BOTTOMSHEETPAYCASHCONFIRM: {
          if ("layout/bottom_sheet_paycash_confirm_0".equals(tag)) {
            return new BottomSheetPaycashConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_paycash_confirm is invalid. Received: " + tag);
        }
        // Id 73, from R.layout.bottom_sheet_physical_card_order_confirm. Its tag contains
        // card_order_confirm but is not equal to the tag at id 36, so each root binds through
        // exactly one case.
        case  LAYOUT_BOTTOMSHEETPHYSICALCARDORDERCONFIRM: {
          if ("layout/bottom_sheet_physical_card_order_confirm_0".equals(tag)) {
            return new BottomSheetPhysicalCardOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_physical_card_order_confirm is invalid. Received: " + tag);
        }
        // Id 74, from R.layout.bottom_sheet_physical_card_order_success. Accepts only its full tag
        // and builds BottomSheetPhysicalCardOrderSuccessBindingImpl.
        case  LAYOUT_BOTTOMSHEETPHYSICALCARDORDERSUCCESS: {
          if ("layout/bottom_sheet_physical_card_order_success_0".equals(tag)) {
            return new BottomSheetPhysicalCardOrderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_physical_card_order_success is invalid. Received: " + tag);
        }
        // Id 75, from R.layout.bottom_sheet_pick_card. Its tag is a prefix of
        // pick_card_deposit_method's tag at id 76, and whole-string equality keeps the longer tag
        // out of this case.
        case  LAYOUT_BOTTOMSHEETPICKCARD: {
          if ("layout/bottom_sheet_pick_card_0".equals(tag)) {
            return new BottomSheetPickCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pick_card is invalid. Received: " + tag);
        }
        // Id 76, from R.layout.bottom_sheet_pick_card_deposit_method. The exact tag builds
        // BottomSheetPickCardDepositMethodBindingImpl; item_card_deposit_method is a separate row
        // at 163.
        case  LAYOUT_BOTTOMSHEETPICKCARDDEPOSITMETHOD: {
          if ("layout/bottom_sheet_pick_card_deposit_method_0".equals(tag)) {
            return new BottomSheetPickCardDepositMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pick_card_deposit_method is invalid. Received: " + tag);
        }
        // Id 77, from R.layout.bottom_sheet_pick_currency. select_currency at id 86 has a
        // different tag and case.
        case  LAYOUT_BOTTOMSHEETPICKCURRENCY: {
          if ("layout/bottom_sheet_pick_currency_0".equals(tag)) {
            return new BottomSheetPickCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pick_currency is invalid. Received: " + tag);
        }
        // Id 78, from R.layout.bottom_sheet_pick_node. Only layout/bottom_sheet_pick_node_0
        // passes; the row layout item_select_node is id 189.
        case  LAYOUT_BOTTOMSHEETPICKNODE: {
          if ("layout/bottom_sheet_pick_node_0".equals(tag)) {
            return new BottomSheetPickNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pick_node is invalid. Received: " + tag);
        }
        // Id 79, from R.layout.bottom_sheet_pick_server. An exact tag is required; otherwise
        // IllegalArgumentException is thrown with the received tag.
        case  LAYOUT_BOTTOMSHEETPICKSERVER: {
          if ("layout/bottom_sheet_pick_server_0".equals(tag)) {
            return new BottomSheetPickServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pick_server is invalid. Received: " + tag);
        }
        // Id 80, from R.layout.bottom_sheet_private_key_info. Only its exact tag builds its
        // binding. use_own_private_key at 102 is a separate sheet.
        case  LAYOUT_BOTTOMSHEETPRIVATEKEYINFO: {
          if ("layout/bottom_sheet_private_key_info_0".equals(tag)) {
            return new BottomSheetPrivateKeyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_private_key_info is invalid. Received: " + tag);
        }
        // Id 81, from R.layout.bottom_sheet_qr_payment_info. Accepts its exact tag only; the
        // pay_with_qr layouts at 70 and 137 have their own tags.
        case  LAYOUT_BOTTOMSHEETQRPAYMENTINFO: {
          if ("layout/bottom_sheet_qr_payment_info_0".equals(tag)) {
            return new BottomSheetQrPaymentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_qr_payment_info is invalid. Received: " + tag);
        }
        // Id 82, from R.layout.bottom_sheet_ram_error. An exact match returns
        // BottomSheetRamErrorBindingImpl. The ram confirm sheets at 30 and 92 differ in tag.
        case  LAYOUT_BOTTOMSHEETRAMERROR: {
          if ("layout/bottom_sheet_ram_error_0".equals(tag)) {
            return new BottomSheetRamErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_ram_error is invalid. Received: " + tag);
        }
        // Id 83, from R.layout.bottom_sheet_remove_confirm. Only its own tag passes the
        // comparison.
        case  LAYOUT_BOTTOMSHEETREMOVECONFIRM: {
          if ("layout/bottom_sheet_remove_confirm_0".equals(tag)) {
            return new BottomSheetRemoveConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_remove_confirm is invalid. Received: " + tag);
        }
        // Id 84, from R.layout.bottom_sheet_return_pledge_confirm. fragment_return_pledge at 140
        // has its own tag and case.
        case  LAYOUT_BOTTOMSHEETRETURNPLEDGECONFIRM: {
          if ("layout/bottom_sheet_return_pledge_confirm_0".equals(tag)) {
            return new BottomSheetReturnPledgeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_return_pledge_confirm is invalid. Received: " + tag);
        }
        // Id 85, from R.layout.bottom_sheet_return_pledge_result. Only the exact tag builds
        // BottomSheetReturnPledgeResultBindingImpl.
        case  LAYOUT_BOTTOMSHEETRETURNPLEDGERESULT: {
          if ("layout/bottom_sheet_return_pledge_result_0".equals(tag)) {
            return new BottomSheetReturnPledgeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_return_pledge_result is invalid. Received: " + tag);
        }
        // Id 86, from R.layout.bottom_sheet_select_currency. item_select_currency at 188 shares
        // the name after the prefix but never matches in this case.
        case  LAYOUT_BOTTOMSHEETSELECTCURRENCY: {
          if ("layout/bottom_sheet_select_currency_0".equals(tag)) {
            return new BottomSheetSelectCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_currency is invalid. Received: " + tag);
        }
        // Id 87, from R.layout.bottom_sheet_select_exchange_pair. The exact tag builds its
        // binding; the fiat_exchange_pair sheet's tag throws here.
        case  LAYOUT_BOTTOMSHEETSELECTEXCHANGEPAIR: {
          if ("layout/bottom_sheet_select_exchange_pair_0".equals(tag)) {
            return new BottomSheetSelectExchangePairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_exchange_pair is invalid. Received: " + tag);
        }
        // Id 88, from R.layout.bottom_sheet_select_pool. Only its exact tag passes;
        // defi_create_pool is id 48.
        case  LAYOUT_BOTTOMSHEETSELECTPOOL: {
          if ("layout/bottom_sheet_select_pool_0".equals(tag)) {
            return new BottomSheetSelectPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_pool is invalid. Received: " + tag);
        }
        // Id 89, from R.layout.bottom_sheet_select_token. An exact tag is required. The token row
        // layouts start at id 191.
        case  LAYOUT_BOTTOMSHEETSELECTTOKEN: {
          if ("layout/bottom_sheet_select_token_0".equals(tag)) {
            return new BottomSheetSelectTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_token is invalid. Received: " + tag);
        }
        // Id 90, from R.layout.bottom_sheet_select_user. Only layout/bottom_sheet_select_user_0
        // builds BottomSheetSelectUserBindingImpl.
        case  LAYOUT_BOTTOMSHEETSELECTUSER: {
          if ("layout/bottom_sheet_select_user_0".equals(tag)) {
            return new BottomSheetSelectUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_user is invalid. Received: " + tag);
        }
        // Id 91, from R.layout.bottom_sheet_sell_cpu_net_confirm. This is the counterpart of the
        // buy sheet at 28, with a tag differing in its leading word.
        case  LAYOUT_BOTTOMSHEETSELLCPUNETCONFIRM: {
          if ("layout/bottom_sheet_sell_cpu_net_confirm_0".equals(tag)) {
            return new BottomSheetSellCpuNetConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sell_cpu_net_confirm is invalid. Received: " + tag);
        }
        // Id 92, from R.layout.bottom_sheet_sell_ram_confirm. Only the exact tag is accepted; the
        // buy_ram tag throws here.
        case  LAYOUT_BOTTOMSHEETSELLRAMCONFIRM: {
          if ("layout/bottom_sheet_sell_ram_confirm_0".equals(tag)) {
            return new BottomSheetSellRamConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sell_ram_confirm is invalid. Received: " + tag);
        }
        // Id 93, from R.layout.bottom_sheet_send_confirm. An exact tag is required. fragment_send
        // is the separate layout at 141.
        case  LAYOUT_BOTTOMSHEETSENDCONFIRM: {
          if ("layout/bottom_sheet_send_confirm_0".equals(tag)) {
            return new BottomSheetSendConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_send_confirm is invalid. Received: " + tag);
        }
        // Id 94, from R.layout.bottom_sheet_send_result. Only its tag passes and yields
        // BottomSheetSendResultBindingImpl.
        case  LAYOUT_BOTTOMSHEETSENDRESULT: {
          if ("layout/bottom_sheet_send_result_0".equals(tag)) {
            return new BottomSheetSendResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_send_result is invalid. Received: " + tag);
        }
        // Id 95, from R.layout.bottom_sheet_swap_confirm. fragment_swap at 149 is matched by its
        // own case, so its root throws here.
        case  LAYOUT_BOTTOMSHEETSWAPCONFIRM: {
          if ("layout/bottom_sheet_swap_confirm_0".equals(tag)) {
            return new BottomSheetSwapConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_swap_confirm is invalid. Received: " + tag);
        }
        // Id 96, from R.layout.bottom_sheet_swap_result. Accepts only its full tag.
        case  LAYOUT_BOTTOMSHEETSWAPRESULT: {
          if ("layout/bottom_sheet_swap_result_0".equals(tag)) {
            return new BottomSheetSwapResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_swap_result is invalid. Received: " + tag);
        }
        // Id 97, from R.layout.bottom_sheet_switch_version. An exact match returns
        // BottomSheetSwitchVersionBindingImpl; any other tag throws.
        case  LAYOUT_BOTTOMSHEETSWITCHVERSION: {
          if ("layout/bottom_sheet_switch_version_0".equals(tag)) {
            return new BottomSheetSwitchVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_switch_version is invalid. Received: " + tag);
        }
        // Id 98, from R.layout.bottom_sheet_tokenization_success. Only its exact tag is accepted.
        // fragment_tokenization is id 150.
        case  LAYOUT_BOTTOMSHEETTOKENIZATIONSUCCESS: {
          if ("layout/bottom_sheet_tokenization_success_0".equals(tag)) {
            return new BottomSheetTokenizationSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_tokenization_success is invalid. Received: " + tag);
        }
        // Id 99, from R.layout.bottom_sheet_transaction_details. fragment_sign_transaction_details
        // at 145 ends with the same words, but its full tag differs.
        case  LAYOUT_BOTTOMSHEETTRANSACTIONDETAILS: {
          if ("layout/bottom_sheet_transaction_details_0".equals(tag)) {
            return new BottomSheetTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_transaction_details is invalid. Received: " + tag);
        }
        // Id 100, from R.layout.bottom_sheet_transaction_info. An exact tag is required;
        // fragment_sign_transaction_info at 146 has its own case.
        case  LAYOUT_BOTTOMSHEETTRANSACTIONINFO: {
          if ("layout/bottom_sheet_transaction_info_0".equals(tag)) {
            return new BottomSheetTransactionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_transaction_info is invalid. Received: " + tag);
        }
        // Id 101, from R.layout.bottom_sheet_update_inheritance. Only
        // layout/bottom_sheet_update_inheritance_0 builds its binding.
        case  LAYOUT_BOTTOMSHEETUPDATEINHERITANCE: {
          if ("layout/bottom_sheet_update_inheritance_0".equals(tag)) {
            return new BottomSheetUpdateInheritanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_update_inheritance is invalid. Received: " + tag);
        }
        // Id 102, from R.layout.bottom_sheet_use_own_private_key. The exact tag builds
        // BottomSheetUseOwnPrivateKeyBindingImpl, and any other tag throws.
        case  LAYOUT_BOTTOMSHEETUSEOWNPRIVATEKEY: {
          if ("layout/bottom_sheet_use_own_private_key_0".equals(tag)) {
            return new BottomSheetUseOwnPrivateKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_use_own_private_key is invalid. Received: " + tag);
        }
        // Id 103, from R.layout.bottom_sheet_zero_risk_confirm. Only its exact tag passes. The
        // zero_risk fragments are at 156 and 157 and the row at 204.
        case  LAYOUT_BOTTOMSHEETZERORISKCONFIRM: {
          if ("layout/bottom_sheet_zero_risk_confirm_0".equals(tag)) {
            return new BottomSheetZeroRiskConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_zero_risk_confirm is invalid. Received: " + tag);
        }
        // Id 104, the last bottom sheet, from R.layout.bottom_sheet_zero_risk_result. Accepts only
        // its full tag.
        case  LAYOUT_BOTTOMSHEETZERORISKRESULT: {
          if ("layout/bottom_sheet_zero_risk_result_0".equals(tag)) {
            return new BottomSheetZeroRiskResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_zero_risk_result is invalid. Received: " + tag);
        }
        // Id 105, from R.layout.dialog_confirm, the only dialog layout. Accepts exactly
        // layout/dialog_confirm_0; confirm sheets with bottom_sheet_ tags throw here.
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        // Id 106, the first fragment, from R.layout.fragment_accounts. fragment_favorites_accounts
        // at 119 ends with the same word but has a different full tag.
        case  LAYOUT_FRAGMENTACCOUNTS: {
          if ("layout/fragment_accounts_0".equals(tag)) {
            return new FragmentAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accounts is invalid. Received: " + tag);
        }
        // Id 107, from R.layout.fragment_add_manual. An exact tag is required to build
        // FragmentAddManualBindingImpl.
        case  LAYOUT_FRAGMENTADDMANUAL: {
          if ("layout/fragment_add_manual_0".equals(tag)) {
            return new FragmentAddManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_manual is invalid. Received: " + tag);
        }
        // Id 108, from R.layout.fragment_add_token. Only its exact tag passes; the add_account and
        // add_wallet sheets use bottom_sheet_ tags.
        case  LAYOUT_FRAGMENTADDTOKEN: {
          if ("layout/fragment_add_token_0".equals(tag)) {
            return new FragmentAddTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_token is invalid. Received: " + tag);
        }
        // Id 109, from R.layout.fragment_buy_flat. Its tag is not a prefix of
        // bottom_sheet_buy_flat_success's tag, and the two cases stay separate.
        case  LAYOUT_FRAGMENTBUYFLAT: {
          if ("layout/fragment_buy_flat_0".equals(tag)) {
            return new FragmentBuyFlatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_flat is invalid. Received: " + tag);
        }
        // Id 110, from R.layout.fragment_change_private_key. Its tag is a prefix of the _approve
        // tag at 111, and exact equality sends that longer tag to the throw.
        case  LAYOUT_FRAGMENTCHANGEPRIVATEKEY: {
          if ("layout/fragment_change_private_key_0".equals(tag)) {
            return new FragmentChangePrivateKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_private_key is invalid. Received: " + tag);
        }
        // Id 111, from R.layout.fragment_change_private_key_approve. Accepts only its full tag and
        // builds FragmentChangePrivateKeyApproveBindingImpl.
        case  LAYOUT_FRAGMENTCHANGEPRIVATEKEYAPPROVE: {
          if ("layout/fragment_change_private_key_approve_0".equals(tag)) {
            return new FragmentChangePrivateKeyApproveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_private_key_approve is invalid. Received: " + tag);
        }
        // Id 112, from R.layout.fragment_chat_main. Only layout/fragment_chat_main_0 passes; the
        // other chat_ layouts have ids 42, 43, 113 and 167.
        case  LAYOUT_FRAGMENTCHATMAIN: {
          if ("layout/fragment_chat_main_0".equals(tag)) {
            return new FragmentChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_main is invalid. Received: " + tag);
        }
        // Id 113, from R.layout.fragment_chat_message. item_message at 176 is the row layout with
        // a different tag.
        case  LAYOUT_FRAGMENTCHATMESSAGE: {
          if ("layout/fragment_chat_message_0".equals(tag)) {
            return new FragmentChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_message is invalid. Received: " + tag);
        }
        // Id 114, from R.layout.fragment_collect_malinka. The exact tag builds
        // FragmentCollectMalinkaBindingImpl; any other tag throws.
        case  LAYOUT_FRAGMENTCOLLECTMALINKA: {
          if ("layout/fragment_collect_malinka_0".equals(tag)) {
            return new FragmentCollectMalinkaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_malinka is invalid. Received: " + tag);
        }
        // Id 115, from R.layout.fragment_cpu_net_setting. Only its tag passes; the cpu_net confirm
        // sheets are 28 and 91.
        case  LAYOUT_FRAGMENTCPUNETSETTING: {
          if ("layout/fragment_cpu_net_setting_0".equals(tag)) {
            return new FragmentCpuNetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cpu_net_setting is invalid. Received: " + tag);
        }
        // Id 116, from R.layout.fragment_cryptocash_deposits. An exact tag is required.
        // fragment_issue_cryptocash at 128 differs.
        case  LAYOUT_FRAGMENTCRYPTOCASHDEPOSITS: {
          if ("layout/fragment_cryptocash_deposits_0".equals(tag)) {
            return new FragmentCryptocashDepositsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cryptocash_deposits is invalid. Received: " + tag);
        }
        // Id 117, from R.layout.fragment_deposit. The tag layout/fragment_deposit_0 must match
        // exactly. It is unrelated to activity_trc_deposit or bottom_sheet_deposit_data, which
        // have their own ids.
        case  LAYOUT_FRAGMENTDEPOSIT: {
          if ("layout/fragment_deposit_0".equals(tag)) {
            return new FragmentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
        }
        // Id 118, from R.layout.fragment_enter_username. Only its exact tag is accepted.
        // pick_username at 138 and step1_choose_username at 147 are separate layouts.
        case  LAYOUT_FRAGMENTENTERUSERNAME: {
          if ("layout/fragment_enter_username_0".equals(tag)) {
            return new FragmentEnterUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_username is invalid. Received: " + tag);
        }
        // Id 119, from R.layout.fragment_favorites_accounts. The exact tag builds its binding.
        // item_favorite at 172 is the row layout.
        case  LAYOUT_FRAGMENTFAVORITESACCOUNTS: {
          if ("layout/fragment_favorites_accounts_0".equals(tag)) {
            return new FragmentFavoritesAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites_accounts is invalid. Received: " + tag);
        }
        // Id 120, from R.layout.fragment_fiat_create_order_tab. Only its full tag passes the
        // comparison.
        case  LAYOUT_FRAGMENTFIATCREATEORDERTAB: {
          if ("layout/fragment_fiat_create_order_tab_0".equals(tag)) {
            return new FragmentFiatCreateOrderTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fiat_create_order_tab is invalid. Received: " + tag);
        }
        // Id 121, from R.layout.fragment_fiat_extra_fields. An exact tag is required; otherwise
        // the call throws with the received tag.
        case  LAYOUT_FRAGMENTFIATEXTRAFIELDS: {
          if ("layout/fragment_fiat_extra_fields_0".equals(tag)) {
            return new FragmentFiatExtraFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fiat_extra_fields is invalid. Received: " + tag);
        }
        // Id 122, from R.layout.fragment_fiat_orders. item_fiat_order at 173 is singular and has
        // its own tag.
        case  LAYOUT_FRAGMENTFIATORDERS: {
          if ("layout/fragment_fiat_orders_0".equals(tag)) {
            return new FragmentFiatOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fiat_orders is invalid. Received: " + tag);
        }
        // Id 123, from R.layout.fragment_free_transaction. Only layout/fragment_free_transaction_0
        // builds FragmentFreeTransactionBindingImpl.
        case  LAYOUT_FRAGMENTFREETRANSACTION: {
          if ("layout/fragment_free_transaction_0".equals(tag)) {
            return new FragmentFreeTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_transaction is invalid. Received: " + tag);
        }
        // Id 124, from R.layout.fragment_guarantee_exchange. Its tag is not equal to either
        // guarantee sheet's tag at 58 or 59.
        case  LAYOUT_FRAGMENTGUARANTEEEXCHANGE: {
          if ("layout/fragment_guarantee_exchange_0".equals(tag)) {
            return new FragmentGuaranteeExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guarantee_exchange is invalid. Received: " + tag);
        }
        // Id 125, from R.layout.fragment_inheritance. Its tag is a prefix of
        // fragment_inheritance_setting's tag at 126, but the longer tag is rejected here by exact
        // equality.
        case  LAYOUT_FRAGMENTINHERITANCE: {
          if ("layout/fragment_inheritance_0".equals(tag)) {
            return new FragmentInheritanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inheritance is invalid. Received: " + tag);
        }
        // Id 126, from R.layout.fragment_inheritance_setting. Accepts only its full tag.
        case  LAYOUT_FRAGMENTINHERITANCESETTING: {
          if ("layout/fragment_inheritance_setting_0".equals(tag)) {
            return new FragmentInheritanceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inheritance_setting is invalid. Received: " + tag);
        }
        // Id 127, from R.layout.fragment_investments_main. The exact tag builds
        // FragmentInvestmentsMainBindingImpl.
        case  LAYOUT_FRAGMENTINVESTMENTSMAIN: {
          if ("layout/fragment_investments_main_0".equals(tag)) {
            return new FragmentInvestmentsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_investments_main is invalid. Received: " + tag);
        }
        // Id 128, from R.layout.fragment_issue_cryptocash. Only its exact tag passes;
        // cryptocash_deposits is 116.
        case  LAYOUT_FRAGMENTISSUECRYPTOCASH: {
          if ("layout/fragment_issue_cryptocash_0".equals(tag)) {
            return new FragmentIssueCryptocashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_issue_cryptocash is invalid. Received: " + tag);
        }
        // Id 129, from R.layout.fragment_limit_orders. Its plural name and fragment_ prefix make
        // its tag differ from item_limit_order's at 175.
        case  LAYOUT_FRAGMENTLIMITORDERS: {
          if ("layout/fragment_limit_orders_0".equals(tag)) {
            return new FragmentLimitOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_limit_orders is invalid. Received: " + tag);
        }
        // Id 130, from R.layout.fragment_link_account. An exact tag is required; any other tag is
        // reported in the exception.
        case  LAYOUT_FRAGMENTLINKACCOUNT: {
          if ("layout/fragment_link_account_0".equals(tag)) {
            return new FragmentLinkAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_account is invalid. Received: " + tag);
        }
        // Id 131, from R.layout.fragment_liquidity_manage. Only its own tag builds
        // FragmentLiquidityManageBindingImpl.
        case  LAYOUT_FRAGMENTLIQUIDITYMANAGE: {
          if ("layout/fragment_liquidity_manage_0".equals(tag)) {
            return new FragmentLiquidityManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liquidity_manage is invalid. Received: " + tag);
        }
        // Id 132, from R.layout.fragment_my_inheritance. Exact equality means
        // fragment_inheritance's tag never matches here, although it is contained in this layout's
        // name.
        case  LAYOUT_FRAGMENTMYINHERITANCE: {
          if ("layout/fragment_my_inheritance_0".equals(tag)) {
            return new FragmentMyInheritanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_inheritance is invalid. Received: " + tag);
        }
        // Id 133, from R.layout.fragment_other. Only layout/fragment_other_0 passes.
        case  LAYOUT_FRAGMENTOTHER: {
          if ("layout/fragment_other_0".equals(tag)) {
            return new FragmentOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
        }
        // Id 134, from R.layout.fragment_pay_cash_add_bank_card. Its tag contains
        // pay_cash_bank_card only after add_, so the tag at 135 is a different string.
        case  LAYOUT_FRAGMENTPAYCASHADDBANKCARD: {
          if ("layout/fragment_pay_cash_add_bank_card_0".equals(tag)) {
            return new FragmentPayCashAddBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_cash_add_bank_card is invalid. Received: " + tag);
        }
        // Id 135, from R.layout.fragment_pay_cash_bank_card. Accepts only its full tag.
        // item_bank_card at 161 and activity_bank_card at 2 are separate layouts.
        case  LAYOUT_FRAGMENTPAYCASHBANKCARD: {
          if ("layout/fragment_pay_cash_bank_card_0".equals(tag)) {
            return new FragmentPayCashBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_cash_bank_card is invalid. Received: " + tag);
        }
        // Id 136, from R.layout.fragment_pay_cash_search. The exact tag builds
        // FragmentPayCashSearchBindingImpl.
        case  LAYOUT_FRAGMENTPAYCASHSEARCH: {
          if ("layout/fragment_pay_cash_search_0".equals(tag)) {
            return new FragmentPayCashSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_cash_search is invalid. Received: " + tag);
        }
        // Id 137, from R.layout.fragment_pay_with_qr. The same base name as the sheet at 70, but
        // the fragment_ prefix keeps the tags distinct.
        case  LAYOUT_FRAGMENTPAYWITHQR: {
          if ("layout/fragment_pay_with_qr_0".equals(tag)) {
            return new FragmentPayWithQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_with_qr is invalid. Received: " + tag);
        }
        // Id 138, from R.layout.fragment_pick_username. Only its exact tag passes the comparison.
        case  LAYOUT_FRAGMENTPICKUSERNAME: {
          if ("layout/fragment_pick_username_0".equals(tag)) {
            return new FragmentPickUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_username is invalid. Received: " + tag);
        }
        // Id 139, from R.layout.fragment_ram_setting. An exact tag is required; the ram sheets at
        // 30, 82 and 92 differ.
        case  LAYOUT_FRAGMENTRAMSETTING: {
          if ("layout/fragment_ram_setting_0".equals(tag)) {
            return new FragmentRamSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ram_setting is invalid. Received: " + tag);
        }
        // Id 140, from R.layout.fragment_return_pledge. Only its own tag builds
        // FragmentReturnPledgeBindingImpl.
        case  LAYOUT_FRAGMENTRETURNPLEDGE: {
          if ("layout/fragment_return_pledge_0".equals(tag)) {
            return new FragmentReturnPledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_pledge is invalid. Received: " + tag);
        }
        // Id 141, from R.layout.fragment_send. Its tag is layout/fragment_send_0 exactly; it is
        // not a prefix of the send sheets' tags, which start with bottom_sheet_.
        case  LAYOUT_FRAGMENTSEND: {
          if ("layout/fragment_send_0".equals(tag)) {
            return new FragmentSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send is invalid. Received: " + tag);
        }
        // Id 142, from R.layout.fragment_settings. Its tag is a prefix of the settings_about and
        // settings_interface tags at 143 and 144, both of which throw here.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Id 143, from R.layout.fragment_settings_about. Accepts only its full tag string.
        case  LAYOUT_FRAGMENTSETTINGSABOUT: {
          if ("layout/fragment_settings_about_0".equals(tag)) {
            return new FragmentSettingsAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_about is invalid. Received: " + tag);
        }
        // Id 144, from R.layout.fragment_settings_interface. The exact tag builds
        // FragmentSettingsInterfaceBindingImpl.
        case  LAYOUT_FRAGMENTSETTINGSINTERFACE: {
          if ("layout/fragment_settings_interface_0".equals(tag)) {
            return new FragmentSettingsInterfaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_interface is invalid. Received: " + tag);
        }
        // Id 145, from R.layout.fragment_sign_transaction_details. Only its exact tag passes.
        // activity_sign_transaction at 20 is a separate case.
        case  LAYOUT_FRAGMENTSIGNTRANSACTIONDETAILS: {
          if ("layout/fragment_sign_transaction_details_0".equals(tag)) {
            return new FragmentSignTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_transaction_details is invalid. Received: " + tag);
        }
        // Id 146, from R.layout.fragment_sign_transaction_info. An exact tag is required;
        // otherwise the call throws.
        case  LAYOUT_FRAGMENTSIGNTRANSACTIONINFO: {
          if ("layout/fragment_sign_transaction_info_0".equals(tag)) {
            return new FragmentSignTransactionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_transaction_info is invalid. Received: " + tag);
        }
        // Id 147, from R.layout.fragment_step1_choose_username. The digit is part of the tag, so
        // the comparison must match it exactly.
        case  LAYOUT_FRAGMENTSTEP1CHOOSEUSERNAME: {
          if ("layout/fragment_step1_choose_username_0".equals(tag)) {
            return new FragmentStep1ChooseUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step1_choose_username is invalid. Received: " + tag);
        }
        // Id 148, from R.layout.fragment_step2_create. Only layout/fragment_step2_create_0 builds
        // FragmentStep2CreateBindingImpl.
        case  LAYOUT_FRAGMENTSTEP2CREATE: {
          if ("layout/fragment_step2_create_0".equals(tag)) {
            return new FragmentStep2CreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step2_create is invalid. Received: " + tag);
        }
        // Id 149, from R.layout.fragment_swap. Its tag differs from the swap sheets' tags at 95
        // and 96.
        case  LAYOUT_FRAGMENTSWAP: {
          if ("layout/fragment_swap_0".equals(tag)) {
            return new FragmentSwapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swap is invalid. Received: " + tag);
        }
        // Id 150, from R.layout.fragment_tokenization. Only its exact tag is accepted;
        // tokenization_success is a sheet at 98.
        case  LAYOUT_FRAGMENTTOKENIZATION: {
          if ("layout/fragment_tokenization_0".equals(tag)) {
            return new FragmentTokenizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tokenization is invalid. Received: " + tag);
        }
        // Id 151, from R.layout.fragment_transaction. Its tag is a prefix of the
        // transaction_filter tags at 152 and 153, which are rejected here by whole-string
        // equality.
        case  LAYOUT_FRAGMENTTRANSACTION: {
          if ("layout/fragment_transaction_0".equals(tag)) {
            return new FragmentTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
        }
        // Id 152, from R.layout.fragment_transaction_filter. Its tag is itself a prefix of the
        // _results tag at 153, which throws here.
        case  LAYOUT_FRAGMENTTRANSACTIONFILTER: {
          if ("layout/fragment_transaction_filter_0".equals(tag)) {
            return new FragmentTransactionFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_filter is invalid. Received: " + tag);
        }
        // Id 153, from R.layout.fragment_transaction_filter_results. Accepts only its full tag.
        case  LAYOUT_FRAGMENTTRANSACTIONFILTERRESULTS: {
          if ("layout/fragment_transaction_filter_results_0".equals(tag)) {
            return new FragmentTransactionFilterResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_filter_results is invalid. Received: " + tag);
        }
        // Id 154, from R.layout.fragment_wallet. Its tag is a prefix of fragment_wallet_action's
        // tag at 155, and exact equality keeps them apart.
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        // Id 155, from R.layout.fragment_wallet_action. Only its own full tag builds
        // FragmentWalletActionBindingImpl.
        case  LAYOUT_FRAGMENTWALLETACTION: {
          if ("layout/fragment_wallet_action_0".equals(tag)) {
            return new FragmentWalletActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_action is invalid. Received: " + tag);
        }
        // Id 156, from R.layout.fragment_zero_risk_add. An exact tag is required.
        case  LAYOUT_FRAGMENTZERORISKADD: {
          if ("layout/fragment_zero_risk_add_0".equals(tag)) {
            return new FragmentZeroRiskAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_risk_add is invalid. Received: " + tag);
        }
        // Id 157, the last fragment, from R.layout.fragment_zero_risk_token. Only its exact tag
        // passes.
        case  LAYOUT_FRAGMENTZERORISKTOKEN: {
          if ("layout/fragment_zero_risk_token_0".equals(tag)) {
            return new FragmentZeroRiskTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_risk_token is invalid. Received: " + tag);
        }
        // Id 158, the first row layout, from R.layout.item_account. Its tag is a prefix of
        // item_account_info's tag at 159, which therefore throws here.
        case  LAYOUT_ITEMACCOUNT: {
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        // Id 159, from R.layout.item_account_info. Accepts only its full tag.
        case  LAYOUT_ITEMACCOUNTINFO: {
          if ("layout/item_account_info_0".equals(tag)) {
            return new ItemAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_info is invalid. Received: " + tag);
        }
        // Id 160, from R.layout.item_add_account. The exact tag builds ItemAddAccountBindingImpl.
        // bottom_sheet_add_account at 25 differs by prefix.
        case  LAYOUT_ITEMADDACCOUNT: {
          if ("layout/item_add_account_0".equals(tag)) {
            return new ItemAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_account is invalid. Received: " + tag);
        }
        // Id 161, from R.layout.item_bank_card. Only its exact tag passes; activity_bank_card at 2
        // and the pay_cash fragments have their own.
        case  LAYOUT_ITEMBANKCARD: {
          if ("layout/item_bank_card_0".equals(tag)) {
            return new ItemBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_card is invalid. Received: " + tag);
        }
        // Id 162, from R.layout.item_bank_info. An exact tag is required to build
        // ItemBankInfoBindingImpl.
        case  LAYOUT_ITEMBANKINFO: {
          if ("layout/item_bank_info_0".equals(tag)) {
            return new ItemBankInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_info is invalid. Received: " + tag);
        }
        // Id 163, from R.layout.item_card_deposit_method. Only its own tag passes. The pick sheet
        // at 76 uses a bottom_sheet_ tag.
        case  LAYOUT_ITEMCARDDEPOSITMETHOD: {
          if ("layout/item_card_deposit_method_0".equals(tag)) {
            return new ItemCardDepositMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_deposit_method is invalid. Received: " + tag);
        }
        // Id 164, from R.layout.item_card_transaction. Its tag is a prefix of
        // item_card_transaction_date's tag at 165, which throws here.
        case  LAYOUT_ITEMCARDTRANSACTION: {
          if ("layout/item_card_transaction_0".equals(tag)) {
            return new ItemCardTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_transaction is invalid. Received: " + tag);
        }
        // Id 165, from R.layout.item_card_transaction_date. Accepts only its full tag.
        case  LAYOUT_ITEMCARDTRANSACTIONDATE: {
          if ("layout/item_card_transaction_date_0".equals(tag)) {
            return new ItemCardTransactionDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_transaction_date is invalid. Received: " + tag);
        }
        // Id 166, from R.layout.item_change_account_key. The exact tag builds
        // ItemChangeAccountKeyBindingImpl.
        case  LAYOUT_ITEMCHANGEACCOUNTKEY: {
          if ("layout/item_change_account_key_0".equals(tag)) {
            return new ItemChangeAccountKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_account_key is invalid. Received: " + tag);
        }
        // Id 167, from R.layout.item_chat. Only layout/item_chat_0 passes; the chat sheets and
        // fragments differ.
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        // Id 168, from R.layout.item_checkbox. An exact tag is required.
        case  LAYOUT_ITEMCHECKBOX: {
          if ("layout/item_checkbox_0".equals(tag)) {
            return new ItemCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
        }
        // Id 169, from R.layout.item_currency_selectable. Its tag differs from
        // item_select_currency's at 188, although both names use the same two words.
        case  LAYOUT_ITEMCURRENCYSELECTABLE: {
          if ("layout/item_currency_selectable_0".equals(tag)) {
            return new ItemCurrencySelectableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_currency_selectable is invalid. Received: " + tag);
        }
        // Id 170, from R.layout.item_data_type. Only its exact tag builds ItemDataTypeBindingImpl.
        case  LAYOUT_ITEMDATATYPE: {
          if ("layout/item_data_type_0".equals(tag)) {
            return new ItemDataTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_type is invalid. Received: " + tag);
        }
        // Id 171, from R.layout.item_divider. An exact tag is required; any other tag throws.
        case  LAYOUT_ITEMDIVIDER: {
          if ("layout/item_divider_0".equals(tag)) {
            return new ItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        // Id 172, from R.layout.item_favorite. Only its own tag passes.
        case  LAYOUT_ITEMFAVORITE: {
          if ("layout/item_favorite_0".equals(tag)) {
            return new ItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
        }
        // Id 173, from R.layout.item_fiat_order. The exact tag builds ItemFiatOrderBindingImpl;
        // item_order at 182 is not a prefix of this tag.
        case  LAYOUT_ITEMFIATORDER: {
          if ("layout/item_fiat_order_0".equals(tag)) {
            return new ItemFiatOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fiat_order is invalid. Received: " + tag);
        }
        // Id 174, from R.layout.item_issue_token_investment. It differs in tag from
        // item_token_investment at 195, though it contains that name.
        case  LAYOUT_ITEMISSUETOKENINVESTMENT: {
          if ("layout/item_issue_token_investment_0".equals(tag)) {
            return new ItemIssueTokenInvestmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_issue_token_investment is invalid. Received: " + tag);
        }
        // Id 175, from R.layout.item_limit_order. Only its exact tag passes.
        case  LAYOUT_ITEMLIMITORDER: {
          if ("layout/item_limit_order_0".equals(tag)) {
            return new ItemLimitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_limit_order is invalid. Received: " + tag);
        }
        // Id 176, from R.layout.item_message. Its tag is a prefix of none of the other message
        // tags, since those insert a word before the _0 suffix, yet exact equality would reject
        // them anyway.
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        // Id 177, from R.layout.item_message_header. item_message_unread_header at 180 contains
        // the same ending but is a different string.
        case  LAYOUT_ITEMMESSAGEHEADER: {
          if ("layout/item_message_header_0".equals(tag)) {
            return new ItemMessageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_header is invalid. Received: " + tag);
        }
        // Id 178, from R.layout.item_message_pending. Its tag is distinct from
        // item_message_pending_file's tag at 179, which throws here.
        case  LAYOUT_ITEMMESSAGEPENDING: {
          if ("layout/item_message_pending_0".equals(tag)) {
            return new ItemMessagePendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_pending is invalid. Received: " + tag);
        }
        // Id 179, from R.layout.item_message_pending_file. Accepts only its full tag.
        case  LAYOUT_ITEMMESSAGEPENDINGFILE: {
          if ("layout/item_message_pending_file_0".equals(tag)) {
            return new ItemMessagePendingFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_pending_file is invalid. Received: " + tag);
        }
        // Id 180, from R.layout.item_message_unread_header. The exact tag builds
        // ItemMessageUnreadHeaderBindingImpl.
        case  LAYOUT_ITEMMESSAGEUNREADHEADER: {
          if ("layout/item_message_unread_header_0".equals(tag)) {
            return new ItemMessageUnreadHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_unread_header is invalid. Received: " + tag);
        }
        // Id 181, from R.layout.item_mlnk_locked_investment. Only its exact tag passes.
        case  LAYOUT_ITEMMLNKLOCKEDINVESTMENT: {
          if ("layout/item_mlnk_locked_investment_0".equals(tag)) {
            return new ItemMlnkLockedInvestmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mlnk_locked_investment is invalid. Received: " + tag);
        }
        // Id 182, from R.layout.item_order. Only layout/item_order_0 matches; item_fiat_order and
        // item_limit_order have their own ids.
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        // Id 183, from R.layout.item_p2p_search. An exact tag is required.
        case  LAYOUT_ITEMP2PSEARCH: {
          if ("layout/item_p2p_search_0".equals(tag)) {
            return new ItemP2pSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_p2p_search is invalid. Received: " + tag);
        }
        // Id 184, from R.layout.item_p2p_token. Only its own tag builds ItemP2pTokenBindingImpl.
        case  LAYOUT_ITEMP2PTOKEN: {
          if ("layout/item_p2p_token_0".equals(tag)) {
            return new ItemP2pTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_p2p_token is invalid. Received: " + tag);
        }
        // Id 185, from R.layout.item_priority. The exact tag is required; any other tag throws.
        case  LAYOUT_ITEMPRIORITY: {
          if ("layout/item_priority_0".equals(tag)) {
            return new ItemPriorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_priority is invalid. Received: " + tag);
        }
        // Id 186, from R.layout.item_recipient. Only its exact tag passes.
        case  LAYOUT_ITEMRECIPIENT: {
          if ("layout/item_recipient_0".equals(tag)) {
            return new ItemRecipientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipient is invalid. Received: " + tag);
        }
        // Id 187, from R.layout.item_select_account. The exact tag builds
        // ItemSelectAccountBindingImpl.
        case  LAYOUT_ITEMSELECTACCOUNT: {
          if ("layout/item_select_account_0".equals(tag)) {
            return new ItemSelectAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_account is invalid. Received: " + tag);
        }
        // Id 188, from R.layout.item_select_currency. bottom_sheet_select_currency at 86 and
        // item_currency_selectable at 169 differ.
        case  LAYOUT_ITEMSELECTCURRENCY: {
          if ("layout/item_select_currency_0".equals(tag)) {
            return new ItemSelectCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_currency is invalid. Received: " + tag);
        }
        // Id 189, from R.layout.item_select_node. Only its own tag passes.
        case  LAYOUT_ITEMSELECTNODE: {
          if ("layout/item_select_node_0".equals(tag)) {
            return new ItemSelectNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_node is invalid. Received: " + tag);
        }
        // Id 190, from R.layout.item_server_view. An exact tag is required.
        case  LAYOUT_ITEMSERVERVIEW: {
          if ("layout/item_server_view_0".equals(tag)) {
            return new ItemServerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_server_view is invalid. Received: " + tag);
        }
        // Id 191, from R.layout.item_token. Its tag is not a prefix of the other token rows' tags,
        // but exact equality sends each of them to its own case from 192 to 198.
        case  LAYOUT_ITEMTOKEN: {
          if ("layout/item_token_0".equals(tag)) {
            return new ItemTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token is invalid. Received: " + tag);
        }
        // Id 192, from R.layout.item_token_card. Its tag differs from item_token_card_new's at
        // 193, which throws here.
        case  LAYOUT_ITEMTOKENCARD: {
          if ("layout/item_token_card_0".equals(tag)) {
            return new ItemTokenCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token_card is invalid. Received: " + tag);
        }
        // Id 193, from R.layout.item_token_card_new. Accepts only its full tag.
        case  LAYOUT_ITEMTOKENCARDNEW: {
          if ("layout/item_token_card_new_0".equals(tag)) {
            return new ItemTokenCardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token_card_new is invalid. Received: " + tag);
        }
        // Id 194, from R.layout.item_token_inheritance. The exact tag builds
        // ItemTokenInheritanceBindingImpl.
        case  LAYOUT_ITEMTOKENINHERITANCE: {
          if ("layout/item_token_inheritance_0".equals(tag)) {
            return new ItemTokenInheritanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token_inheritance is invalid. Received: " + tag);
        }
        // Id 195, from R.layout.item_token_investment. item_token_investment_card at 196 and
        // item_issue_token_investment at 174 have different tags.
        case  LAYOUT_ITEMTOKENINVESTMENT: {
          if ("layout/item_token_investment_0".equals(tag)) {
            return new ItemTokenInvestmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token_investment is invalid. Received: " + tag);
        }
        // Id 196, from R.layout.item_token_investment_card. Only its full tag passes.
        case  LAYOUT_ITEMTOKENINVESTMENTCARD: {
          if ("layout/item_token_investment_card_0".equals(tag)) {
            return new ItemTokenInvestmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token_investment_card is invalid. Received: " + tag);
        }
        // Id 197, from R.layout.item_token_path. An exact tag is required.
        case  LAYOUT_ITEMTOKENPATH: {
          if ("layout/item_token_path_0".equals(tag)) {
            return new ItemTokenPathBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token_path is invalid. Received: " + tag);
        }
        // Id 198, from R.layout.item_token_selectable. Only its exact tag builds
        // ItemTokenSelectableBindingImpl.
        case  LAYOUT_ITEMTOKENSELECTABLE: {
          if ("layout/item_token_selectable_0".equals(tag)) {
            return new ItemTokenSelectableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_token_selectable is invalid. Received: " + tag);
        }
        // Id 199, from R.layout.item_transaction. The _date and _header rows at 200 and 201 carry
        // different tags and throw here.
        case  LAYOUT_ITEMTRANSACTION: {
          if ("layout/item_transaction_0".equals(tag)) {
            return new ItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
        }
        // Id 200, from R.layout.item_transaction_date. item_card_transaction_date at 165 has a
        // different full tag.
        case  LAYOUT_ITEMTRANSACTIONDATE: {
          if ("layout/item_transaction_date_0".equals(tag)) {
            return new ItemTransactionDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_date is invalid. Received: " + tag);
        }
        // Id 201, from R.layout.item_transaction_header. Only its own tag passes.
        case  LAYOUT_ITEMTRANSACTIONHEADER: {
          if ("layout/item_transaction_header_0".equals(tag)) {
            return new ItemTransactionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_header is invalid. Received: " + tag);
        }
        // Id 202, from R.layout.item_user. Its tag differs from item_user_selectable's at 203,
        // which throws here.
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        // Id 203, from R.layout.item_user_selectable. Accepts only its full tag.
        case  LAYOUT_ITEMUSERSELECTABLE: {
          if ("layout/item_user_selectable_0".equals(tag)) {
            return new ItemUserSelectableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_selectable is invalid. Received: " + tag);
        }
        // Id 204, the last row layout, from R.layout.item_zero_risk_transaction. Only its exact
        // tag builds its binding.
        case  LAYOUT_ITEMZERORISKTRANSACTION: {
          if ("layout/item_zero_risk_transaction_0".equals(tag)) {
            return new ItemZeroRiskTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zero_risk_transaction is invalid. Received: " + tag);
        }
        // Id 205, from R.layout.layout_data_loading. The tag repeats the word layout, as
        // layout/layout_data_loading_0, and must match in full.
        case  LAYOUT_LAYOUTDATALOADING: {
          if ("layout/layout_data_loading_0".equals(tag)) {
            return new LayoutDataLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_loading is invalid. Received: " + tag);
        }
        // Id 206, from R.layout.layout_notification_message. Only its exact tag builds
        // LayoutNotificationMessageBindingImpl.
        case  LAYOUT_LAYOUTNOTIFICATIONMESSAGE: {
          if ("layout/layout_notification_message_0".equals(tag)) {
            return new LayoutNotificationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_message is invalid. Received: " + tag);
        }
        // Id 207, the highest internal id, from R.layout.layout_toast_message. Only its exact tag
        // passes; any other tag reaches the throw.
        case  LAYOUT_LAYOUTTOASTMESSAGE: {
          if ("layout/layout_toast_message_0".equals(tag)) {
            return new LayoutToastMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller this mapper
    // has no binding for that id, and no exception is raised.
    return null;
  }

  /**
   * The view-array overload never constructs a binding: after its checks it returns null on every
   * path. When the layout is known it still applies the tag rule to the first view, so an untagged
   * first view throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here before the lookup, which also keeps views[0] below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. For example, R.layout.fragment_send gives 141, and
    // an unknown id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a known layout with a tagged first view and an unknown layout end here.
    return null;
  }

  /**
   * Reverses the tag check: given a root tag string, it returns the R.layout id whose binding
   * expects that tag. Example: layout/fragment_wallet_0 returns R.layout.fragment_wallet, which
   * getDataBinder maps to 154. Null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 at once, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // Keys match only exactly, including the layout/ prefix and _0 suffix. layout/fragment_wallet
    // without the suffix finds nothing. The first call here triggers InnerLayoutIdLookup's static
    // initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss becomes 0 so that unboxing never meets null in this int-returning method.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name using InnerBrLookup. 0 gives "_all", 1 gives
   * "date", and any other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use here loads InnerBrLookup and runs its static initializer, so that table is
    // built only when a name is first asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding a new base adapters mapper from the data binding
   * library. The list and mapper are created again on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-name table in its own nested class. Java loads it on first access, apart
   * from the outer class's layout tables.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 for the two ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named _all, following the data binding convention that id 0 stands for a change to
      // every property at once.
      sKeys.put(0, "_all");
      // date, at id 1, is the only other id this table can name.
      sKeys.put(1, "date");
    }
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder, mapping each accepted tag string to its
   * R.layout id. It loads on first use by getLayoutId. Each key must equal the literal in the
   * matching case, or getLayoutId and getDataBinder would disagree on which layout a tag belongs
   * to.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 207 up to 256 buckets. At the default 0.75 load
     * factor that holds 192 entries, so the 207 puts below grow the table once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(207);

    static {
      // Activity tags come first. R.layout.activity_auth here is the same value
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, so this tag and that case describe one layout.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_bank_card_0", R.layout.activity_bank_card);
      sKeys.put("layout/activity_create_account_0", R.layout.activity_create_account);
      sKeys.put("layout/activity_deposit_card_0", R.layout.activity_deposit_card);
      sKeys.put("layout/activity_deposit_card_with_fiat_0", R.layout.activity_deposit_card_with_fiat);
      sKeys.put("layout/activity_fiat_virtual_card_transactions_0", R.layout.activity_fiat_virtual_card_transactions);
      sKeys.put("layout/activity_filter_card_transactions_0", R.layout.activity_filter_card_transactions);
      sKeys.put("layout/activity_filter_card_transactions_result_0", R.layout.activity_filter_card_transactions_result);
      sKeys.put("layout/activity_light_create_account_0", R.layout.activity_light_create_account);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_order_card_0", R.layout.activity_order_card);
      sKeys.put("layout/activity_pick_bank_method_0", R.layout.activity_pick_bank_method);
      sKeys.put("layout/activity_pick_country_0", R.layout.activity_pick_country);
      sKeys.put("layout/activity_pick_user_0", R.layout.activity_pick_user);
      sKeys.put("layout/activity_qr_scan_0", R.layout.activity_qr_scan);
      sKeys.put("layout/activity_scan_bank_card_0", R.layout.activity_scan_bank_card);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sign_transaction_0", R.layout.activity_sign_transaction);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_trc_deposit_0", R.layout.activity_trc_deposit);
      sKeys.put("layout/activity_update_app_0", R.layout.activity_update_app);
      // Bottom-sheet tags, in the same order as their ids 24 to 104. A key misspelled here would
      // make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/bottom_sheet_account_options_0", R.layout.bottom_sheet_account_options);
      sKeys.put("layout/bottom_sheet_add_account_0", R.layout.bottom_sheet_add_account);
      sKeys.put("layout/bottom_sheet_add_wallet_0", R.layout.bottom_sheet_add_wallet);
      sKeys.put("layout/bottom_sheet_auth_0", R.layout.bottom_sheet_auth);
      sKeys.put("layout/bottom_sheet_buy_cpu_net_confirm_0", R.layout.bottom_sheet_buy_cpu_net_confirm);
      sKeys.put("layout/bottom_sheet_buy_flat_success_0", R.layout.bottom_sheet_buy_flat_success);
      sKeys.put("layout/bottom_sheet_buy_ram_confirm_0", R.layout.bottom_sheet_buy_ram_confirm);
      sKeys.put("layout/bottom_sheet_cancel_order_confirm_0", R.layout.bottom_sheet_cancel_order_confirm);
      sKeys.put("layout/bottom_sheet_card_close_0", R.layout.bottom_sheet_card_close);
      sKeys.put("layout/bottom_sheet_card_deposit_fiat_0", R.layout.bottom_sheet_card_deposit_fiat);
      sKeys.put("layout/bottom_sheet_card_deposit_fiat_success_0", R.layout.bottom_sheet_card_deposit_fiat_success);
      sKeys.put("layout/bottom_sheet_card_freeze_0", R.layout.bottom_sheet_card_freeze);
      sKeys.put("layout/bottom_sheet_card_order_confirm_0", R.layout.bottom_sheet_card_order_confirm);
      sKeys.put("layout/bottom_sheet_card_order_success_0", R.layout.bottom_sheet_card_order_success);
      sKeys.put("layout/bottom_sheet_card_settings_0", R.layout.bottom_sheet_card_settings);
      sKeys.put("layout/bottom_sheet_change_card_pin_0", R.layout.bottom_sheet_change_card_pin);
      sKeys.put("layout/bottom_sheet_change_host_0", R.layout.bottom_sheet_change_host);
      sKeys.put("layout/bottom_sheet_change_key_result_0", R.layout.bottom_sheet_change_key_result);
      sKeys.put("layout/bottom_sheet_chat_chooser_0", R.layout.bottom_sheet_chat_chooser);
      sKeys.put("layout/bottom_sheet_chat_menu_0", R.layout.bottom_sheet_chat_menu);
      sKeys.put("layout/bottom_sheet_common_info_0", R.layout.bottom_sheet_common_info);
      sKeys.put("layout/bottom_sheet_defi_add_liquid_confirm_0", R.layout.bottom_sheet_defi_add_liquid_confirm);
      sKeys.put("layout/bottom_sheet_defi_add_liquid_result_0", R.layout.bottom_sheet_defi_add_liquid_result);
      sKeys.put("layout/bottom_sheet_defi_bill_swap_back_0", R.layout.bottom_sheet_defi_bill_swap_back);
      sKeys.put("layout/bottom_sheet_defi_create_pool_0", R.layout.bottom_sheet_defi_create_pool);
      sKeys.put("layout/bottom_sheet_defi_refund_liquid_0", R.layout.bottom_sheet_defi_refund_liquid);
      sKeys.put("layout/bottom_sheet_defi_refund_liquid_result_0", R.layout.bottom_sheet_defi_refund_liquid_result);
      sKeys.put("layout/bottom_sheet_deposit_data_0", R.layout.bottom_sheet_deposit_data);
      sKeys.put("layout/bottom_sheet_edit_account_0", R.layout.bottom_sheet_edit_account);
      sKeys.put("layout/bottom_sheet_fiat_deposit_confirm_0", R.layout.bottom_sheet_fiat_deposit_confirm);
      sKeys.put("layout/bottom_sheet_fiat_deposit_success_0", R.layout.bottom_sheet_fiat_deposit_success);
      sKeys.put("layout/bottom_sheet_fiat_exchange_pair_0", R.layout.bottom_sheet_fiat_exchange_pair);
      sKeys.put("layout/bottom_sheet_fiat_withdraw_confirm_0", R.layout.bottom_sheet_fiat_withdraw_confirm);
      sKeys.put("layout/bottom_sheet_fiat_withdraw_success_0", R.layout.bottom_sheet_fiat_withdraw_success);
      sKeys.put("layout/bottom_sheet_guarantee_exchange_confirm_0", R.layout.bottom_sheet_guarantee_exchange_confirm);
      sKeys.put("layout/bottom_sheet_guarantee_exchange_result_0", R.layout.bottom_sheet_guarantee_exchange_result);
      sKeys.put("layout/bottom_sheet_inheritance_tokens_0", R.layout.bottom_sheet_inheritance_tokens);
      sKeys.put("layout/bottom_sheet_internal_auth_0", R.layout.bottom_sheet_internal_auth);
      sKeys.put("layout/bottom_sheet_invite_0", R.layout.bottom_sheet_invite);
      sKeys.put("layout/bottom_sheet_issue_usdcash_confirm_0", R.layout.bottom_sheet_issue_usdcash_confirm);
      sKeys.put("layout/bottom_sheet_issue_usdcash_result_0", R.layout.bottom_sheet_issue_usdcash_result);
      sKeys.put("layout/bottom_sheet_limit_order_confirm_0", R.layout.bottom_sheet_limit_order_confirm);
      sKeys.put("layout/bottom_sheet_limit_order_success_0", R.layout.bottom_sheet_limit_order_success);
      sKeys.put("layout/bottom_sheet_malinka_confirm_0", R.layout.bottom_sheet_malinka_confirm);
      sKeys.put("layout/bottom_sheet_malinka_result_0", R.layout.bottom_sheet_malinka_result);
      sKeys.put("layout/bottom_sheet_orders_info_0", R.layout.bottom_sheet_orders_info);
      sKeys.put("layout/bottom_sheet_pay_with_qr_0", R.layout.bottom_sheet_pay_with_qr);
      sKeys.put("layout/bottom_sheet_paycash_bank_card_option_0", R.layout.bottom_sheet_paycash_bank_card_option);
      sKeys.put("layout/bottom_sheet_paycash_confirm_0", R.layout.bottom_sheet_paycash_confirm);
      sKeys.put("layout/bottom_sheet_physical_card_order_confirm_0", R.layout.bottom_sheet_physical_card_order_confirm);
      sKeys.put("layout/bottom_sheet_physical_card_order_success_0", R.layout.bottom_sheet_physical_card_order_success);
      sKeys.put("layout/bottom_sheet_pick_card_0", R.layout.bottom_sheet_pick_card);
      sKeys.put("layout/bottom_sheet_pick_card_deposit_method_0", R.layout.bottom_sheet_pick_card_deposit_method);
      sKeys.put("layout/bottom_sheet_pick_currency_0", R.layout.bottom_sheet_pick_currency);
      sKeys.put("layout/bottom_sheet_pick_node_0", R.layout.bottom_sheet_pick_node);
      sKeys.put("layout/bottom_sheet_pick_server_0", R.layout.bottom_sheet_pick_server);
      sKeys.put("layout/bottom_sheet_private_key_info_0", R.layout.bottom_sheet_private_key_info);
      sKeys.put("layout/bottom_sheet_qr_payment_info_0", R.layout.bottom_sheet_qr_payment_info);
      sKeys.put("layout/bottom_sheet_ram_error_0", R.layout.bottom_sheet_ram_error);
      sKeys.put("layout/bottom_sheet_remove_confirm_0", R.layout.bottom_sheet_remove_confirm);
      sKeys.put("layout/bottom_sheet_return_pledge_confirm_0", R.layout.bottom_sheet_return_pledge_confirm);
      sKeys.put("layout/bottom_sheet_return_pledge_result_0", R.layout.bottom_sheet_return_pledge_result);
      sKeys.put("layout/bottom_sheet_select_currency_0", R.layout.bottom_sheet_select_currency);
      sKeys.put("layout/bottom_sheet_select_exchange_pair_0", R.layout.bottom_sheet_select_exchange_pair);
      sKeys.put("layout/bottom_sheet_select_pool_0", R.layout.bottom_sheet_select_pool);
      sKeys.put("layout/bottom_sheet_select_token_0", R.layout.bottom_sheet_select_token);
      sKeys.put("layout/bottom_sheet_select_user_0", R.layout.bottom_sheet_select_user);
      sKeys.put("layout/bottom_sheet_sell_cpu_net_confirm_0", R.layout.bottom_sheet_sell_cpu_net_confirm);
      sKeys.put("layout/bottom_sheet_sell_ram_confirm_0", R.layout.bottom_sheet_sell_ram_confirm);
      sKeys.put("layout/bottom_sheet_send_confirm_0", R.layout.bottom_sheet_send_confirm);
      sKeys.put("layout/bottom_sheet_send_result_0", R.layout.bottom_sheet_send_result);
      sKeys.put("layout/bottom_sheet_swap_confirm_0", R.layout.bottom_sheet_swap_confirm);
      sKeys.put("layout/bottom_sheet_swap_result_0", R.layout.bottom_sheet_swap_result);
      sKeys.put("layout/bottom_sheet_switch_version_0", R.layout.bottom_sheet_switch_version);
      sKeys.put("layout/bottom_sheet_tokenization_success_0", R.layout.bottom_sheet_tokenization_success);
      sKeys.put("layout/bottom_sheet_transaction_details_0", R.layout.bottom_sheet_transaction_details);
      sKeys.put("layout/bottom_sheet_transaction_info_0", R.layout.bottom_sheet_transaction_info);
      sKeys.put("layout/bottom_sheet_update_inheritance_0", R.layout.bottom_sheet_update_inheritance);
      sKeys.put("layout/bottom_sheet_use_own_private_key_0", R.layout.bottom_sheet_use_own_private_key);
      sKeys.put("layout/bottom_sheet_zero_risk_confirm_0", R.layout.bottom_sheet_zero_risk_confirm);
      sKeys.put("layout/bottom_sheet_zero_risk_result_0", R.layout.bottom_sheet_zero_risk_result);
      // The single dialog tag, matching the case for id 105.
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      // Fragment tags, matching the cases for ids 106 to 157.
      sKeys.put("layout/fragment_accounts_0", R.layout.fragment_accounts);
      sKeys.put("layout/fragment_add_manual_0", R.layout.fragment_add_manual);
      sKeys.put("layout/fragment_add_token_0", R.layout.fragment_add_token);
      sKeys.put("layout/fragment_buy_flat_0", R.layout.fragment_buy_flat);
      sKeys.put("layout/fragment_change_private_key_0", R.layout.fragment_change_private_key);
      sKeys.put("layout/fragment_change_private_key_approve_0", R.layout.fragment_change_private_key_approve);
      sKeys.put("layout/fragment_chat_main_0", R.layout.fragment_chat_main);
      sKeys.put("layout/fragment_chat_message_0", R.layout.fragment_chat_message);
      sKeys.put("layout/fragment_collect_malinka_0", R.layout.fragment_collect_malinka);
      sKeys.put("layout/fragment_cpu_net_setting_0", R.layout.fragment_cpu_net_setting);
      sKeys.put("layout/fragment_cryptocash_deposits_0", R.layout.fragment_cryptocash_deposits);
      sKeys.put("layout/fragment_deposit_0", R.layout.fragment_deposit);
      sKeys.put("layout/fragment_enter_username_0", R.layout.fragment_enter_username);
      sKeys.put("layout/fragment_favorites_accounts_0", R.layout.fragment_favorites_accounts);
      sKeys.put("layout/fragment_fiat_create_order_tab_0", R.layout.fragment_fiat_create_order_tab);
      sKeys.put("layout/fragment_fiat_extra_fields_0", R.layout.fragment_fiat_extra_fields);
      sKeys.put("layout/fragment_fiat_orders_0", R.layout.fragment_fiat_orders);
      sKeys.put("layout/fragment_free_transaction_0", R.layout.fragment_free_transaction);
      sKeys.put("layout/fragment_guarantee_exchange_0", R.layout.fragment_guarantee_exchange);
      sKeys.put("layout/fragment_inheritance_0", R.layout.fragment_inheritance);
      sKeys.put("layout/fragment_inheritance_setting_0", R.layout.fragment_inheritance_setting);
      sKeys.put("layout/fragment_investments_main_0", R.layout.fragment_investments_main);
      sKeys.put("layout/fragment_issue_cryptocash_0", R.layout.fragment_issue_cryptocash);
      sKeys.put("layout/fragment_limit_orders_0", R.layout.fragment_limit_orders);
      sKeys.put("layout/fragment_link_account_0", R.layout.fragment_link_account);
      sKeys.put("layout/fragment_liquidity_manage_0", R.layout.fragment_liquidity_manage);
      sKeys.put("layout/fragment_my_inheritance_0", R.layout.fragment_my_inheritance);
      sKeys.put("layout/fragment_other_0", R.layout.fragment_other);
      sKeys.put("layout/fragment_pay_cash_add_bank_card_0", R.layout.fragment_pay_cash_add_bank_card);
      sKeys.put("layout/fragment_pay_cash_bank_card_0", R.layout.fragment_pay_cash_bank_card);
      sKeys.put("layout/fragment_pay_cash_search_0", R.layout.fragment_pay_cash_search);
      sKeys.put("layout/fragment_pay_with_qr_0", R.layout.fragment_pay_with_qr);
      sKeys.put("layout/fragment_pick_username_0", R.layout.fragment_pick_username);
      sKeys.put("layout/fragment_ram_setting_0", R.layout.fragment_ram_setting);
      sKeys.put("layout/fragment_return_pledge_0", R.layout.fragment_return_pledge);
      sKeys.put("layout/fragment_send_0", R.layout.fragment_send);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_about_0", R.layout.fragment_settings_about);
      sKeys.put("layout/fragment_settings_interface_0", R.layout.fragment_settings_interface);
      sKeys.put("layout/fragment_sign_transaction_details_0", R.layout.fragment_sign_transaction_details);
      sKeys.put("layout/fragment_sign_transaction_info_0", R.layout.fragment_sign_transaction_info);
      sKeys.put("layout/fragment_step1_choose_username_0", R.layout.fragment_step1_choose_username);
      sKeys.put("layout/fragment_step2_create_0", R.layout.fragment_step2_create);
      sKeys.put("layout/fragment_swap_0", R.layout.fragment_swap);
      sKeys.put("layout/fragment_tokenization_0", R.layout.fragment_tokenization);
      sKeys.put("layout/fragment_transaction_0", R.layout.fragment_transaction);
      sKeys.put("layout/fragment_transaction_filter_0", R.layout.fragment_transaction_filter);
      sKeys.put("layout/fragment_transaction_filter_results_0", R.layout.fragment_transaction_filter_results);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      sKeys.put("layout/fragment_wallet_action_0", R.layout.fragment_wallet_action);
      sKeys.put("layout/fragment_zero_risk_add_0", R.layout.fragment_zero_risk_add);
      sKeys.put("layout/fragment_zero_risk_token_0", R.layout.fragment_zero_risk_token);
      // Row-layout tags, matching the cases for ids 158 to 204.
      sKeys.put("layout/item_account_0", R.layout.item_account);
      sKeys.put("layout/item_account_info_0", R.layout.item_account_info);
      sKeys.put("layout/item_add_account_0", R.layout.item_add_account);
      sKeys.put("layout/item_bank_card_0", R.layout.item_bank_card);
      sKeys.put("layout/item_bank_info_0", R.layout.item_bank_info);
      sKeys.put("layout/item_card_deposit_method_0", R.layout.item_card_deposit_method);
      sKeys.put("layout/item_card_transaction_0", R.layout.item_card_transaction);
      sKeys.put("layout/item_card_transaction_date_0", R.layout.item_card_transaction_date);
      sKeys.put("layout/item_change_account_key_0", R.layout.item_change_account_key);
      sKeys.put("layout/item_chat_0", R.layout.item_chat);
      sKeys.put("layout/item_checkbox_0", R.layout.item_checkbox);
      sKeys.put("layout/item_currency_selectable_0", R.layout.item_currency_selectable);
      sKeys.put("layout/item_data_type_0", R.layout.item_data_type);
      sKeys.put("layout/item_divider_0", R.layout.item_divider);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_fiat_order_0", R.layout.item_fiat_order);
      sKeys.put("layout/item_issue_token_investment_0", R.layout.item_issue_token_investment);
      sKeys.put("layout/item_limit_order_0", R.layout.item_limit_order);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_message_header_0", R.layout.item_message_header);
      sKeys.put("layout/item_message_pending_0", R.layout.item_message_pending);
      sKeys.put("layout/item_message_pending_file_0", R.layout.item_message_pending_file);
      sKeys.put("layout/item_message_unread_header_0", R.layout.item_message_unread_header);
      sKeys.put("layout/item_mlnk_locked_investment_0", R.layout.item_mlnk_locked_investment);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_p2p_search_0", R.layout.item_p2p_search);
      sKeys.put("layout/item_p2p_token_0", R.layout.item_p2p_token);
      sKeys.put("layout/item_priority_0", R.layout.item_priority);
      sKeys.put("layout/item_recipient_0", R.layout.item_recipient);
      sKeys.put("layout/item_select_account_0", R.layout.item_select_account);
      sKeys.put("layout/item_select_currency_0", R.layout.item_select_currency);
      sKeys.put("layout/item_select_node_0", R.layout.item_select_node);
      sKeys.put("layout/item_server_view_0", R.layout.item_server_view);
      sKeys.put("layout/item_token_0", R.layout.item_token);
      sKeys.put("layout/item_token_card_0", R.layout.item_token_card);
      sKeys.put("layout/item_token_card_new_0", R.layout.item_token_card_new);
      sKeys.put("layout/item_token_inheritance_0", R.layout.item_token_inheritance);
      sKeys.put("layout/item_token_investment_0", R.layout.item_token_investment);
      sKeys.put("layout/item_token_investment_card_0", R.layout.item_token_investment_card);
      sKeys.put("layout/item_token_path_0", R.layout.item_token_path);
      sKeys.put("layout/item_token_selectable_0", R.layout.item_token_selectable);
      sKeys.put("layout/item_transaction_0", R.layout.item_transaction);
      sKeys.put("layout/item_transaction_date_0", R.layout.item_transaction_date);
      sKeys.put("layout/item_transaction_header_0", R.layout.item_transaction_header);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/item_user_selectable_0", R.layout.item_user_selectable);
      sKeys.put("layout/item_zero_risk_transaction_0", R.layout.item_zero_risk_transaction);
      // The three layout_ tags for ids 205 to 207, each with the doubled layout word after the
      // prefix.
      sKeys.put("layout/layout_data_loading_0", R.layout.layout_data_loading);
      sKeys.put("layout/layout_notification_message_0", R.layout.layout_notification_message);
      // Last entry. The map now holds one key for each of the 207 cases in getDataBinder.
      sKeys.put("layout/layout_toast_message_0", R.layout.layout_toast_message);
    }
  }
}
