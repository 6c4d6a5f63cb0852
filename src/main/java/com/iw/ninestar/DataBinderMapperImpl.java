/*
 * Maps each layout resource listed below to the binding class that wraps its inflated views, for
 * the androidx data binding runtime. A static table turns a layout resource ID into an index from
 * 1 to 260, numbered in alphabetical order of layout name. getDataBinder looks up that index,
 * requires a tag on the root view, then picks a branch by (index - 1) / 50: groups 0 and 1 are
 * switched inline, and groups 2 to 5 go to the static bindLayoutsPart helpers. A branch builds its
 * binding only when the tag equals that layout's exact layout/<name>_0 string, and throws
 * otherwise. Unlisted layouts yield null.
 */
package com.iw.ninestar;

import app.databinding.ActivityChooseVelvoZoNseProfileBinding;
import app.databinding.ActivityMfuTransactionBinding;
import app.databinding.ContentDashboardCollectionsBinding;
import app.databinding.ContentLoginTypeItemBinding;
import app.databinding.ContentVelvoZoBinding;
import app.databinding.FragShareBondsBinding;
import app.databinding.FragViewNoteBinding;
import app.databinding.ItemRiskAnswerBinding;
import app.databinding.LabelSearchPopUpBinding;
import app.databinding.FundNameBinding;
import app.databinding.SignUpBinding;
import app.databinding.CommentsBinding;
import app.databinding.TypeMappingBinding;
import app.databinding.AddTransactionBinding;
import app.databinding.FragBrokerV2Binding;
import app.databinding.FragGoalTabMappedBinding;
import app.databinding.ImageCompressionLayoutBinding;
import app.databinding.MySipLayoutBinding;
import app.databinding.ActivityCommonCheckKycBinding;
import app.databinding.ActivityMobileVerificationBinding;
import app.databinding.ContentDashboardNewBinding;
import app.databinding.ContentManageFundPicksBinding;
import app.databinding.ContentTopSelectedFilterVelvoZoBinding;
import app.databinding.FragStep1PankycBrokerBseBinding;
import app.databinding.FragmentBankDetailBinding;
import app.databinding.ItemRiskQuestionsBinding;
import app.databinding.LayoutDataUpdationBinding;
import app.databinding.ShareBondListItemBinding;
import app.databinding.ActivityResetPasswordBinding;
import app.databinding.BankListItemBinding;
import app.databinding.CasOtpBinding;
import app.databinding.FragAddTxnFdBinding;
import app.databinding.FragBrokerV4Binding;
import app.databinding.ActivityAddBankBinding;
import app.databinding.ActivityBankListNseBinding;
import app.databinding.FragMainExternalFundBinding;
import app.databinding.FragmentChooseNfoBseProfileBinding;
import app.databinding.ItemAmcListBinding;
import app.databinding.NetworkErrorActivityBinding;
import app.databinding.ActivityDocSubmitBinding;
import app.databinding.ActivityNfoBinding2;
import app.databinding.ContentDashboardPopularFundsBinding;
import app.databinding.ContentMfuProfileToolBarBinding;
import app.databinding.CustomAlertDialog2Binding;
import app.databinding.FragStep1PankycBrokerNseBinding;
import app.databinding.FragmentChooseNfoNseProfileBinding;
import app.databinding.ItemApiDataBinding;
import app.databinding.ItemRowCalendarReturnBinding;
import app.databinding.LayoutFactsheetRiskometerBinding2;
import app.databinding.ShimmerFactsheetBinding2;
import app.databinding.ActivityRiskProfileBinding;
import app.databinding.BottomSheetForCasUploadBinding;
import app.databinding.ClientDashboardV4Binding;
import app.databinding.FragAdditionalSipNseBinding;
import app.databinding.FragBseOrderAdapterBinding2;
import app.databinding.ActivityBseTransactionV2Binding;
import app.databinding.FragMainMeetingNotesBinding2;
import app.databinding.NewGoalFormTwoBinding;
import app.databinding.ActivityEmailVerificationBinding;
import app.databinding.ActivityNfoMfuTransactionBinding;
import app.databinding.ContentDashboardQuickAccessBinding;
import app.databinding.ContentMfuTransactionBinding;
import app.databinding.DashboardGraphBinding;
import app.databinding.FragStep2PersonalInfoBrokerBseBinding;
import app.databinding.FragmentContactV2Binding;
import app.databinding.ItemBankListBinding;
import app.databinding.ItemRowDashboardVelvoZoBinding2;
import app.databinding.LayoutFinancialToolBinding;
import app.databinding.SocialHelpLinksBinding;
import app.databinding.ActivityRiskProfileClientBinding;
import app.databinding.BottomSheetSearchClientMeetingNotesBinding;
import app.databinding.ClientHomeContentLayout5Binding;
import app.databinding.DecorationPopUpBinding;
import app.databinding.FragAdditionalStpBinding;
import app.databinding.FragBseOrderBinding;
import app.databinding.ActivityCalculatorsBinding;
import app.databinding.FragMyMeetingNotesBinding;
import app.databinding.ItemRowFatcaHoldersBinding;
import app.databinding.LayoutNewReviewBinding;
import app.databinding.FilterDialogBinding;
import app.databinding.FactSheetBinding;
import app.databinding.ActivityNfoNseTransactionBinding;
import app.databinding.ClientHomeItemGraphLayout5Binding;
import app.databinding.ContentDashboardSpecialMessageBinding;
import app.databinding.ContentNoDataLayoutBinding;
import app.databinding.DescriptionExpandLayoutBinding;
import app.databinding.FragStep2PersonalInfoBrokerNseBinding;
import app.databinding.FragmentDebugLaunchBinding;
import app.databinding.ItemBulkGoalInputBinding;
import app.databinding.ItemRowFundpicksBinding;
import app.databinding.ToolbarBackAndTitleBinding;
import app.databinding.ActivitySearchSchemeBinding;
import app.databinding.BrokerBseOnboradingActivityBinding;
import app.databinding.FragAdditionalStpNseBinding;
import app.databinding.FragCasArnListBinding;
import app.databinding.ActivityChequeUploadBinding;
import app.databinding.FragMysipBinding;
import app.databinding.LayoutNomineeOneBinding;
import app.databinding.PdfImageChooserAlertBinding;
import app.databinding.ActivityForgotPasswordBinding;
import app.databinding.ActivityNomineeAuthBseBinding;
import app.databinding.ClientHomeLayout5Binding;
import app.databinding.ContentDashboardToolbarBinding;
import app.databinding.ContentNoInvProfileBinding;
import app.databinding.DialogForgotPwdSuccesBinding;
import app.databinding.FragStep3NomineeBrokerBseBinding;
import app.databinding.FragmentFaqBinding;
import app.databinding.ItemCasArnCheckboxBinding;
import app.databinding.ItemRowIncompleteProfileBinding;
import app.databinding.ToolbarOnBoardingBinding;
import app.databinding.ActivitySelectOnboardingUserBinding;
import app.databinding.BrokerClientAdapterBinding;
import app.databinding.DialogResetPwdBinding;
import app.databinding.FragAdditionalSwpBinding;
import app.databinding.FragCasListBinding2;
import app.databinding.ActivityChooseFactBseProfileBinding;
import app.databinding.FragMysipHomeBinding;
import app.databinding.LayoutNomineeThreeBinding;
import app.databinding.PopularFundAdapterLayout5Binding;
import app.databinding.ToolbarPtSummayBinding;
import app.databinding.ActivityFreshBseTransactionBinding;
import app.databinding.ActivityNseTransactionBinding;
import app.databinding.ClientHomePopularfundLayout5Binding;
import app.databinding.ContentDashboardToolbarV4Binding;
import app.databinding.ContentNseProfileToolBarBinding;
import app.databinding.FragStep3NomineeClientBrokerNseBinding;
import app.databinding.FragmentFatcaBinding;
import app.databinding.ItemCategoryGoalsBinding;
import app.databinding.ItemRowNfoBinding;
import app.databinding.ActivityShareDeepLinkBinding;
import app.databinding.BrokerDocUploadActivityBinding;
import app.databinding.DoKycFormBinding;
import app.databinding.FragAdditionalSwpNseBinding2;
import app.databinding.FragClientHome2Binding;
import app.databinding.ActivityChooseFactMfuProfileBinding;
import app.databinding.FragNewGoalFormBinding;
import app.databinding.ItemRowSearchSchemeBinding;
import app.databinding.LayoutNomineeTwoBinding;
import app.databinding.PopularFundAdapterV4Binding;
import app.databinding.TransactionFilterShareBondFdBinding;
import app.databinding.ActivityIncompleteProfileBinding;
import app.databinding.ActivityOnBoardingBinding;
import app.databinding.ContentAddNewGoalBinding;
import app.databinding.ContentFatcaHolder1Binding;
import app.databinding.ContentNseTransactionBinding;
import app.databinding.FragStep4BankBrokerBseBinding;
import app.databinding.FragmentGoalListBinding2;
import app.databinding.ItemCheckKycBinding;
import app.databinding.PopupAuthOrderBseBinding;
import app.databinding.UploadInsuranceActivityBinding;
import app.databinding.ActivitySignatureBinding;
import app.databinding.BrokerIncompleteOnboardingActivityBinding;
import app.databinding.DocSuccessActivityBinding;
import app.databinding.FragAllInvestHome3Binding;
import app.databinding.FragClientHome4Binding;
import app.databinding.ActivityChooseFactNseProfileBinding;
import app.databinding.FragNomineeClientMfuBinding;
import app.databinding.ItemRowTopHoldingBinding;
import app.databinding.FilterBinding;
import app.databinding.WebDialogBinding;
import app.databinding.MailProgressBinding;
import app.databinding.TransactionStatusBinding;
import app.databinding.BankDetailsBinding2;
import app.databinding.FatcaHolderBinding;
import app.databinding.ContentOnBoardMfuTransactionBinding;
import app.databinding.ActivityChooseNfoBseProfileBinding;
import app.databinding.FragStep4BankBrokerNseBinding;
import app.databinding.FragmentHelpHostBinding;
import app.databinding.ItemElssRetirementBinding;
import app.databinding.ItemRowVelvoZoNewBinding;
import app.databinding.UploadMandateBseActivityBinding;
import app.databinding.ActivitySingleIntroBinding;
import app.databinding.BrokerNseOnboradingActivityBinding;
import app.databinding.EditDescriptionButtonLayoutBinding;
import app.databinding.FragAmcSchemeBinding;
import app.databinding.FragCreateNoteBinding;
import app.databinding.ActivityChooseNfoMfuProfileBinding;
import app.databinding.FragProfileClientBinding;
import app.databinding.ItemFaqBinding;
import app.databinding.MandateFormActivityBseBinding;
import app.databinding.ProgressDialogViewBinding;
import app.databinding.ActivityInitiateOnBoardingBinding;
import app.databinding.ActivityOrderStatusBse2Binding;
import app.databinding.ContentBseProfileToolBarBinding;
import app.databinding.ContentFatcaHolder3Binding;
import app.databinding.ContentOnBoardNseTransactionBinding;
import app.databinding.ActivityChooseNfoNseProfileBinding;
import app.databinding.FragResetPswStatusBinding;
import app.databinding.FragStep5FactaBrokerBseBinding;
import app.databinding.FragmentMoreBinding2;
import app.databinding.ItemRowVelvoZoReturnBinding;
import app.databinding.UploadMandateNseActivityBinding;
import app.databinding.ActivityOrderStatusBseBinding;
import app.databinding.ActivityVelvoZoBinding;
import app.databinding.BseProfilesBrokerActivityBinding;
import app.databinding.EditScheduleSipItemBinding;
import app.databinding.FragAmcSearchBinding;
import app.databinding.FragCreateNotificationBinding;
import app.databinding.FragmentNfoSchemesBinding;
import app.databinding.ItemGoalBulkUpdateBinding;
import app.databinding.MandateFormActivityNseBinding;
import app.databinding.QuickAccessItemBinding;
import app.databinding.ActivityManageFundPickBinding;
import app.databinding.ContentCreateMandateBinding;
import app.databinding.ContentGoalPlanningNewBinding;
import app.databinding.ContentOnBoardingBinding;
import app.databinding.FragDividendReportDetailsBinding;
import app.databinding.ActivityChooseOnBoardBseProfileBinding;
import app.databinding.FragScheduleAndSipLayoutBinding;
import app.databinding.FragStep5FactaBrokerNseBinding;
import app.databinding.ItemScheduleSipDetailsBinding;
import app.databinding.ViewAttachmentItemBinding;
import app.databinding.ActivityPreChequeBinding;
import app.databinding.ActivityTransferHoldingBinding;
import app.databinding.CardMeetingNotesBinding;
import app.databinding.FdListItemBinding;
import app.databinding.FragBrokerGenerateKycBinding;
import databinding.FragBrokerIncompleteOnboardingBinding;
import app.databinding.FragmentNomineeBinding;
import app.databinding.ItemGoalTabsBinding;
import app.databinding.MandateListActivityBinding;
import app.databinding.QuickAccessV4Binding;
import app.databinding.ActivityMarketUpdateBinding;
import app.databinding.ContentDashboardBrokerBinding;
import app.databinding.ContentIncompleteProfileBinding;
import app.databinding.ContentOnboardingSteppersBinding;
import app.databinding.FragFdBinding;
import app.databinding.ActivityChooseOnBoardMfuProfileBinding;
import app.databinding.FragScheduleSipTxnBinding;
import app.databinding.FragTransactionHomeBinding;
import app.databinding.ErrorDialogBinding;
import app.databinding.PreSignBinding;
import app.databinding.VideoKycBinding;
import app.databinding.SuccessBinding;
import app.databinding.ActivityChooseOnboardNseProfileBinding;
import app.databinding.FragmentPanKycBinding;
import app.databinding.ItemKycDataBinding;
import app.databinding.MandateListAdapterBinding;
import app.databinding.RvListBinding;
import app.databinding.ActivityMfuMandateFormBinding;
import app.databinding.ContentDashboardBrokerV4Binding;
import app.databinding.ContentLoadingForPaginationBinding;
import app.databinding.ContentToolBarTransactionsBinding;
import app.databinding.FragGoalDetailsBinding;
import app.databinding.ActivityChooseVelvoZoBseProfileBinding;
import app.databinding.FragSchemeMappingBinding;
import app.databinding.FragTransferHoldingIntroBinding;
import app.databinding.KycFilterDataBinding;
import app.databinding.ActivityChooseVelvoZoMfuProfileBinding;
import app.databinding.ActivityProfileDetailsBinding;
import app.databinding.ActivityWatchListBinding;
import app.databinding.CasItemListBinding;
import app.databinding.FilterItemsLayoutBinding;
import app.databinding.FragBrokerOrderHomeBinding;
import app.databinding.FragGoalPlansBinding;
import app.databinding.FragmentPersonalInfoBinding;
import app.databinding.ItemOtherInsuranceBinding;
import app.databinding.MpopupMySipBinding;
import app.databinding.SearchFundActivityBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

/**
 * Serves as the data binding runtime's mapper for the layouts in its table. It overrides both
 * getDataBinder forms and collectDependencies from androidx DataBinderMapper. It has no instance
 * state, so every call depends only on the static layoutIds table and the arguments it is given.
 * The four static helpers are public, but they take an index that has already been translated
 * through layoutIds, not a layout resource ID. A caller that passes them an R.layout value
 * directly lands in the default branch and gets null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Translates a layout resource ID (an R.layout value) into this class's own index from 1 to
     * 260. SparseIntArray.get returns 0 for an absent key, which is why numbering starts at 1:
     * index 0 can only mean the layout is not handled here. The initial capacity of 260 equals the
     * number of puts in the static block, so filling the table during class initialisation never
     * has to grow its arrays. SparseIntArray keeps its keys sorted, so each lookup is a binary
     * search over the 260 resource IDs.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(260);

    static {
        // Indices follow the alphabetical order of the layout names. Each index must agree with a
        // case label in getDataBinder or in one of the bindLayoutsPart helpers. Inserting a layout
        // in the middle would shift every later index, so its case labels and the group edges at
        // multiples of 50 would all have to move together. Otherwise a view would be sent to a
        // branch meant for another layout, and that branch's tag check would throw
        // IllegalArgumentException instead of building the binding.
        layoutIds.put(R.layout.activity_add_bank, 1);
        layoutIds.put(R.layout.activity_bank_list_nse, 2);
        layoutIds.put(R.layout.activity_bse_transaction_v2, 3);
        layoutIds.put(R.layout.activity_calculators, 4);
        layoutIds.put(R.layout.activity_cheque_upload, 5);
        // This resource name is spelt profie, and the tag literal checked for index 6 uses the
        // same spelling, while the binding class is spelt Profile. Renaming the XML file changes
        // both the R.layout constant used here and the tag string the inflated root carries. This
        // put and the case 6 literal therefore have to be edited together. The same pairing holds
        // for index 8.
        layoutIds.put(R.layout.activity_choose_fact_bse_profie, 6);
        layoutIds.put(R.layout.activity_choose_fact_mfu_profile, 7);
        layoutIds.put(R.layout.activity_choose_fact_nse_profie, 8);
        layoutIds.put(R.layout.activity_choose_nfo_bse_profile, 9);
        layoutIds.put(R.layout.activity_choose_nfo_mfu_profile, 10);
        layoutIds.put(R.layout.activity_choose_nfo_nse_profile, 11);
        layoutIds.put(R.layout.activity_choose_on_board_bse_profile, 12);
        layoutIds.put(R.layout.activity_choose_on_board_mfu_profile, 13);
        layoutIds.put(R.layout.activity_choose_onboard_nse_profile, 14);
        // Indices 15 to 17 are the three top_scheme profile choosers. Their cases build classes
        // named with VelvoZo instead of the layout name, so searching the binding package for the
        // layout name will not find them. The case bodies are where each layout is tied to its
        // class.
        layoutIds.put(R.layout.activity_choose_top_scheme_bse_profile, 15);
        layoutIds.put(R.layout.activity_choose_top_scheme_mfu_profile, 16);
        layoutIds.put(R.layout.activity_choose_top_scheme_nse_profile, 17);
        layoutIds.put(R.layout.activity_common_check_kyc, 18);
        layoutIds.put(R.layout.activity_doc_submit, 19);
        layoutIds.put(R.layout.activity_email_verification, 20);
        layoutIds.put(R.layout.activity_fact_sheet, 21);
        layoutIds.put(R.layout.activity_forgot_password, 22);
        layoutIds.put(R.layout.activity_fresh_bse_transaction, 23);
        layoutIds.put(R.layout.activity_incomplete_profile, 24);
        layoutIds.put(R.layout.activity_initiate_emailverification, 25);
        layoutIds.put(R.layout.activity_initiate_on_boarding, 26);
        layoutIds.put(R.layout.activity_manage_fund_pick, 27);
        layoutIds.put(R.layout.activity_market_update, 28);
        layoutIds.put(R.layout.activity_mfu_mandate_form, 29);
        layoutIds.put(R.layout.activity_mfu_transaction, 30);
        layoutIds.put(R.layout.activity_mobile_verification, 31);
        layoutIds.put(R.layout.activity_nfo, 32);
        layoutIds.put(R.layout.activity_nfo_mfu_transaction, 33);
        layoutIds.put(R.layout.activity_nfo_nse_transaction, 34);
        layoutIds.put(R.layout.activity_nominee_auth_bse, 35);
        layoutIds.put(R.layout.activity_nse_transaction, 36);
        layoutIds.put(R.layout.activity_on_boarding, 37);
        layoutIds.put(R.layout.activity_order_status, 38);
        layoutIds.put(R.layout.activity_order_status_bse, 39);
        layoutIds.put(R.layout.activity_order_status_bse2, 40);
        layoutIds.put(R.layout.activity_pre_cheque, 41);
        layoutIds.put(R.layout.activity_pre_signature, 42);
        layoutIds.put(R.layout.activity_profile_details, 43);
        layoutIds.put(R.layout.activity_register, 44);
        layoutIds.put(R.layout.activity_reset_password, 45);
        layoutIds.put(R.layout.activity_risk_profile, 46);
        layoutIds.put(R.layout.activity_risk_profile_client, 47);
        layoutIds.put(R.layout.activity_search_scheme, 48);
        layoutIds.put(R.layout.activity_select_onboarding_user, 49);
        layoutIds.put(R.layout.activity_share_deep_link, 50);
        // Index 51 is the first entry of the second group: (51 - 1) / 50 = 1, so it is handled by
        // case 1 of the outer switch in getDataBinder. That group is still inline rather than in a
        // helper.
        layoutIds.put(R.layout.activity_signature, 51);
        layoutIds.put(R.layout.activity_single_intro, 52);
        layoutIds.put(R.layout.activity_top_scheme, 53);
        layoutIds.put(R.layout.activity_transfer_holding, 54);
        layoutIds.put(R.layout.activity_video_kyc, 55);
        layoutIds.put(R.layout.activity_watch_list, 56);
        layoutIds.put(R.layout.add_comments, 57);
        layoutIds.put(R.layout.bank_list_item, 58);
        layoutIds.put(R.layout.bottom_sheet_for_cas_upload, 59);
        layoutIds.put(R.layout.bottom_sheet_search_client_meeting_notes, 60);
        layoutIds.put(R.layout.broker_bse_onborading_activity, 61);
        layoutIds.put(R.layout.broker_client_adapter, 62);
        layoutIds.put(R.layout.broker_doc_upload_activity, 63);
        layoutIds.put(R.layout.broker_incomplete_onboarding_activity, 64);
        layoutIds.put(R.layout.broker_nse_onborading_activity, 65);
        layoutIds.put(R.layout.bse_profiles_broker_activity, 66);
        layoutIds.put(R.layout.card_meeting_notes, 67);
        layoutIds.put(R.layout.cas_import_loading, 68);
        layoutIds.put(R.layout.cas_item_list, 69);
        layoutIds.put(R.layout.cas_mapping_item_list, 70);
        layoutIds.put(R.layout.cas_otp, 71);
        layoutIds.put(R.layout.client_dashboard_v4, 72);
        layoutIds.put(R.layout.client_home_content_layout5, 73);
        layoutIds.put(R.layout.client_home_item_graph_layout5, 74);
        layoutIds.put(R.layout.client_home_layout5, 75);
        layoutIds.put(R.layout.client_home_popularfund_layout5, 76);
        layoutIds.put(R.layout.content_add_new_goal, 77);
        layoutIds.put(R.layout.content_bank_detail, 78);
        layoutIds.put(R.layout.content_bse_profile_tool_bar, 79);
        layoutIds.put(R.layout.content_create_mandate, 80);
        layoutIds.put(R.layout.content_dashboard_broker, 81);
        layoutIds.put(R.layout.content_dashboard_broker_v4, 82);
        layoutIds.put(R.layout.content_dashboard_collections, 83);
        layoutIds.put(R.layout.content_dashboard_new, 84);
        layoutIds.put(R.layout.content_dashboard_popular_funds, 85);
        layoutIds.put(R.layout.content_dashboard_quick_access, 86);
        layoutIds.put(R.layout.content_dashboard_special_message, 87);
        layoutIds.put(R.layout.content_dashboard_toolbar, 88);
        layoutIds.put(R.layout.content_dashboard_toolbar_v4, 89);
        layoutIds.put(R.layout.content_fatca_holder_1, 90);
        layoutIds.put(R.layout.content_fatca_holder_2, 91);
        layoutIds.put(R.layout.content_fatca_holder_3, 92);
        layoutIds.put(R.layout.content_goal_planning_new, 93);
        layoutIds.put(R.layout.content_incomplete_profile, 94);
        layoutIds.put(R.layout.content_loading_for_pagination, 95);
        layoutIds.put(R.layout.content_login_type_item, 96);
        layoutIds.put(R.layout.content_manage_fund_picks, 97);
        layoutIds.put(R.layout.content_mfu_profile_tool_bar, 98);
        layoutIds.put(R.layout.content_mfu_transaction, 99);
        // Index 100 is the last entry of the second inline group, because (100 - 1) / 50 = 1. The
        // next entry, 101, is the first index that getDataBinder passes to a static helper instead
        // of switching on it inline.
        layoutIds.put(R.layout.content_no_data_layout, 100);
        // Indices 101 to 150 form group 2, which getDataBinder hands to bindLayoutsPart2. For this
        // entry, (101 - 1) / 50 = 2.
        layoutIds.put(R.layout.content_no_inv_profile, 101);
        layoutIds.put(R.layout.content_nse_profile_tool_bar, 102);
        layoutIds.put(R.layout.content_nse_transaction, 103);
        layoutIds.put(R.layout.content_on_board_mfu_transaction, 104);
        layoutIds.put(R.layout.content_on_board_nse_transaction, 105);
        layoutIds.put(R.layout.content_on_boarding, 106);
        layoutIds.put(R.layout.content_onboarding_steppers, 107);
        layoutIds.put(R.layout.content_tool_bar_transactions, 108);
        layoutIds.put(R.layout.content_top_scheme, 109);
        layoutIds.put(R.layout.content_top_selected_filter_top_scheme, 110);
        layoutIds.put(R.layout.custom_alert_dialog2, 111);
        layoutIds.put(R.layout.dashboard_graph, 112);
        layoutIds.put(R.layout.decoration_pop_up, 113);
        layoutIds.put(R.layout.description_expand_layout, 114);
        layoutIds.put(R.layout.dialog_forgot_pwd_succes, 115);
        layoutIds.put(R.layout.dialog_reset_pwd, 116);
        layoutIds.put(R.layout.do_kyc_form, 117);
        layoutIds.put(R.layout.doc_success_activity, 118);
        layoutIds.put(R.layout.edit_description_button_layout, 119);
        layoutIds.put(R.layout.edit_schedule_sip_item, 120);
        layoutIds.put(R.layout.fd_list_item, 121);
        layoutIds.put(R.layout.fh_schedule_item, 122);
        layoutIds.put(R.layout.filter_items_layout, 123);
        layoutIds.put(R.layout.frag_add_transaction, 124);
        layoutIds.put(R.layout.frag_add_txn_fd, 125);
        layoutIds.put(R.layout.frag_additional_sip_nse, 126);
        layoutIds.put(R.layout.frag_additional_stp, 127);
        layoutIds.put(R.layout.frag_additional_stp_nse, 128);
        layoutIds.put(R.layout.frag_additional_swp, 129);
        layoutIds.put(R.layout.frag_additional_swp_nse, 130);
        layoutIds.put(R.layout.frag_all_invest_home3, 131);
        layoutIds.put(R.layout.frag_amc_scheme, 132);
        layoutIds.put(R.layout.frag_amc_search, 133);
        layoutIds.put(R.layout.frag_broker_generate_kyc, 134);
        layoutIds.put(R.layout.frag_broker_incomplete_onboarding, 135);
        layoutIds.put(R.layout.frag_broker_order_home, 136);
        layoutIds.put(R.layout.frag_broker_v2, 137);
        layoutIds.put(R.layout.frag_broker_v4, 138);
        layoutIds.put(R.layout.frag_bse_order, 139);
        layoutIds.put(R.layout.frag_bse_order_adapter, 140);
        layoutIds.put(R.layout.frag_cas_arn_list, 141);
        layoutIds.put(R.layout.frag_cas_list, 142);
        layoutIds.put(R.layout.frag_client_home2, 143);
        layoutIds.put(R.layout.frag_client_home4, 144);
        layoutIds.put(R.layout.frag_create_note, 145);
        layoutIds.put(R.layout.frag_create_notification, 146);
        layoutIds.put(R.layout.frag_dividend_report_details, 147);
        layoutIds.put(R.layout.frag_fd, 148);
        layoutIds.put(R.layout.frag_goal_details, 149);
        // Index 150 is the last index bindLayoutsPart2 handles, since (150 - 1) / 50 = 2. Index
        // 151 on the next entry gives 150 / 50 = 3 and goes to bindLayoutsPart3. The minus one in
        // the formula puts each multiple of 50 at the end of a group, not the start of the next.
        layoutIds.put(R.layout.frag_goal_plans, 150);
        layoutIds.put(R.layout.frag_goal_tab_mapped, 151);
        layoutIds.put(R.layout.frag_main_external_fund, 152);
        layoutIds.put(R.layout.frag_main_meeting_notes, 153);
        layoutIds.put(R.layout.frag_my_meeting_notes, 154);
        layoutIds.put(R.layout.frag_mysip, 155);
        layoutIds.put(R.layout.frag_mysip_home, 156);
        layoutIds.put(R.layout.frag_new_goal_form, 157);
        layoutIds.put(R.layout.frag_nominee_client_mfu, 158);
        layoutIds.put(R.layout.frag_profile_client, 159);
        layoutIds.put(R.layout.frag_reset_psw_status, 160);
        layoutIds.put(R.layout.frag_schedule_and_sip_layout, 161);
        layoutIds.put(R.layout.frag_schedule_sip_txn, 162);
        layoutIds.put(R.layout.frag_scheme_mapping, 163);
        layoutIds.put(R.layout.frag_share_bonds, 164);
        layoutIds.put(R.layout.frag_step1_pankyc_broker_bse, 165);
        layoutIds.put(R.layout.frag_step1_pankyc_broker_nse, 166);
        layoutIds.put(R.layout.frag_step2_personal_info_broker_bse, 167);
        layoutIds.put(R.layout.frag_step2_personal_info_broker_nse, 168);
        layoutIds.put(R.layout.frag_step3_nominee_broker_bse, 169);
        layoutIds.put(R.layout.frag_step3_nominee_client_broker_nse, 170);
        layoutIds.put(R.layout.frag_step4_bank_broker_bse, 171);
        layoutIds.put(R.layout.frag_step4_bank_broker_nse, 172);
        layoutIds.put(R.layout.frag_step5_facta_broker_bse, 173);
        layoutIds.put(R.layout.frag_step5_facta_broker_nse, 174);
        layoutIds.put(R.layout.frag_transaction_home, 175);
        layoutIds.put(R.layout.frag_transfer_holding_intro, 176);
        layoutIds.put(R.layout.frag_view_note, 177);
        layoutIds.put(R.layout.fragment_bank_detail, 178);
        layoutIds.put(R.layout.fragment_choose_nfo_bse_profile, 179);
        layoutIds.put(R.layout.fragment_choose_nfo_nse_profile, 180);
        layoutIds.put(R.layout.fragment_contact_v2, 181);
        layoutIds.put(R.layout.fragment_debug_launch, 182);
        layoutIds.put(R.layout.fragment_faq, 183);
        layoutIds.put(R.layout.fragment_fatca, 184);
        layoutIds.put(R.layout.fragment_goal_list, 185);
        layoutIds.put(R.layout.fragment_help_host, 186);
        layoutIds.put(R.layout.fragment_more, 187);
        layoutIds.put(R.layout.fragment_nfo_schemes, 188);
        layoutIds.put(R.layout.fragment_nominee, 189);
        layoutIds.put(R.layout.fragment_pan_kyc, 190);
        layoutIds.put(R.layout.fragment_personal_info, 191);
        layoutIds.put(R.layout.image_compression_layout, 192);
        layoutIds.put(R.layout.item_amc_list, 193);
        layoutIds.put(R.layout.item_api_data, 194);
        layoutIds.put(R.layout.item_bank_list, 195);
        layoutIds.put(R.layout.item_bulk_goal_input, 196);
        layoutIds.put(R.layout.item_cas_arn_checkbox, 197);
        layoutIds.put(R.layout.item_category_goals, 198);
        layoutIds.put(R.layout.item_check_kyc, 199);
        // Index 200 still belongs to bindLayoutsPart3, since (200 - 1) / 50 = 3. A layout added at
        // this position would push item_faq to 202 and shift every later index, which would then
        // no longer match the case labels in bindLayoutsPart5.
        layoutIds.put(R.layout.item_elss_retirement, 200);
        // Index 201 gives (201 - 1) / 50 = 4, which getDataBinder routes to bindLayoutsPart5. That
        // helper covers 201 to 250.
        layoutIds.put(R.layout.item_faq, 201);
        layoutIds.put(R.layout.item_goal_bulk_update, 202);
        layoutIds.put(R.layout.item_goal_tabs, 203);
        layoutIds.put(R.layout.item_kyc_data, 204);
        layoutIds.put(R.layout.item_other_insurance, 205);
        layoutIds.put(R.layout.item_risk_answer, 206);
        layoutIds.put(R.layout.item_risk_questions, 207);
        layoutIds.put(R.layout.item_row_calendar_return, 208);
        layoutIds.put(R.layout.item_row_dashboard_top_scheme, 209);
        layoutIds.put(R.layout.item_row_fatca_holders, 210);
        layoutIds.put(R.layout.item_row_fundpicks, 211);
        layoutIds.put(R.layout.item_row_incomplete_profile, 212);
        layoutIds.put(R.layout.item_row_nfo, 213);
        layoutIds.put(R.layout.item_row_search_scheme, 214);
        layoutIds.put(R.layout.item_row_top_holding, 215);
        layoutIds.put(R.layout.item_row_top_scheme_new, 216);
        layoutIds.put(R.layout.item_row_top_scheme_return, 217);
        layoutIds.put(R.layout.item_schedule_sip_details, 218);
        layoutIds.put(R.layout.kyc_bottom_sheet, 219);
        layoutIds.put(R.layout.kyc_filter_data, 220);
        layoutIds.put(R.layout.label_search_pop_up, 221);
        layoutIds.put(R.layout.layout_data_updation, 222);
        layoutIds.put(R.layout.layout_factsheet_riskometer, 223);
        layoutIds.put(R.layout.layout_financial_tool, 224);
        layoutIds.put(R.layout.layout_new_review, 225);
        layoutIds.put(R.layout.layout_nominee_one, 226);
        layoutIds.put(R.layout.layout_nominee_three, 227);
        layoutIds.put(R.layout.layout_nominee_two, 228);
        layoutIds.put(R.layout.layout_top_scheme_filter, 229);
        layoutIds.put(R.layout.mandate_form_activity_bse, 230);
        layoutIds.put(R.layout.mandate_form_activity_nse, 231);
        layoutIds.put(R.layout.mandate_list_activity, 232);
        layoutIds.put(R.layout.mandate_list_adapter, 233);
        layoutIds.put(R.layout.mpopup_my_sip, 234);
        layoutIds.put(R.layout.my_sip_layout, 235);
        layoutIds.put(R.layout.network_error_activity, 236);
        layoutIds.put(R.layout.new_goal_form_two, 237);
        layoutIds.put(R.layout.order_filter, 238);
        layoutIds.put(R.layout.pdf_image_chooser_alert, 239);
        layoutIds.put(R.layout.popular_fund_adapter_layout5, 240);
        layoutIds.put(R.layout.popular_fund_adapter_v4, 241);
        layoutIds.put(R.layout.popup_auth_order_bse, 242);
        layoutIds.put(R.layout.preview_attachment_pop_up, 243);
        layoutIds.put(R.layout.progress_dialog_view, 244);
        layoutIds.put(R.layout.quick_access_item, 245);
        layoutIds.put(R.layout.quick_access_v4, 246);
        layoutIds.put(R.layout.rv_list, 247);
        layoutIds.put(R.layout.search_fund_activity, 248);
        layoutIds.put(R.layout.search_fund_adapter, 249);
        // Index 250 is the last index for bindLayoutsPart5, since (250 - 1) / 50 = 4. Index 251,
        // the next entry, moves to group 5 and bindLayoutsPart6.
        layoutIds.put(R.layout.share_bond_list_item, 250);
        layoutIds.put(R.layout.shimmer_factsheet, 251);
        layoutIds.put(R.layout.social_help_links, 252);
        layoutIds.put(R.layout.toolbar_back_and_title, 253);
        layoutIds.put(R.layout.toolbar_on_boarding, 254);
        layoutIds.put(R.layout.toolbar_pt_summay, 255);
        layoutIds.put(R.layout.transaction_filter_share_bond_fd, 256);
        layoutIds.put(R.layout.upload_insurance_activity, 257);
        layoutIds.put(R.layout.upload_mandate_bse_activity, 258);
        layoutIds.put(R.layout.upload_mandate_nse_activity, 259);
        // Index 260 is the highest index and the last of the 260 entries, matching the capacity
        // given to layoutIds. Group 5 would cover up to 300, but bindLayoutsPart6 has cases only
        // to 260 and returns null for 261 to 300. An index above 300 would reach no case of the
        // outer switch in getDataBinder, which then also returns null.
        layoutIds.put(R.layout.view_attachment_item, 260);
    }

    /**
     * Builds the binding for indices 101 to 150. The argument i is a layoutIds index, not a layout
     * resource ID. The tag is the root view's tag, which getDataBinder has already checked is
     * non-null. Each case either returns a new binding built from the given component and view, or
     * throws IllegalArgumentException when the tag does not match. An index outside the range
     * reaches the default branch and yields null.
     */
    public static ViewDataBinding bindLayoutsPart2(DataBindingComponent bindingComponent, View view, int i, Object tag) {
        switch (i) {
            // Worked case: a view inflated from content_no_inv_profile has index 101, and
            // getDataBinder computes (101 - 1) / 50 = 2 and calls here. If the root's tag is
            // exactly layout/content_no_inv_profile_0, ContentNoInvProfileBinding is returned. A
            // tag naming any other layout, or carrying a different suffix, throws.
            case 101:
                // The literal is on the left of equals, so a null tag would compare false rather
                // than throw NullPointerException. The match is exact: only the _0 form of the tag
                // is accepted. A tag that is not a String, such as an Integer, fails the check and
                // throws as well.
                if ("layout/content_no_inv_profile_0".equals(tag)) {
                    // The bindingComponent argument is handed to the binding constructor
                    // unchanged. This mapper never reads or checks it, so whatever value the
                    // caller supplied reaches the binding as is.
                    return new ContentNoInvProfileBinding(bindingComponent, view);
                }
                // The message carries the layout name and the received tag, joined by
                // StringUtils.concat. No case returns null for a wrong tag. A mismatch always
                // surfaces as this unchecked exception, thrown to whoever called getDataBinder,
                // rather than as a missing binding the caller might not notice.
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_no_inv_profile is invalid. Received: ", tag));
            case 102:
                if ("layout/content_nse_profile_tool_bar_0".equals(tag)) {
                    return new ContentNseProfileToolBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_nse_profile_tool_bar is invalid. Received: ", tag));
            case 103:
                if ("layout/content_nse_transaction_0".equals(tag)) {
                    return new ContentNseTransactionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_nse_transaction is invalid. Received: ", tag));
            case 104:
                if ("layout/content_on_board_mfu_transaction_0".equals(tag)) {
                    return new ContentOnBoardMfuTransactionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_on_board_mfu_transaction is invalid. Received: ", tag));
            case 105:
                if ("layout/content_on_board_nse_transaction_0".equals(tag)) {
                    return new ContentOnBoardNseTransactionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_on_board_nse_transaction is invalid. Received: ", tag));
            case 106:
                if ("layout/content_on_boarding_0".equals(tag)) {
                    return new ContentOnBoardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_on_boarding is invalid. Received: ", tag));
            case 107:
                if ("layout/content_onboarding_steppers_0".equals(tag)) {
                    return new ContentOnboardingSteppersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_onboarding_steppers is invalid. Received: ", tag));
            case 108:
                if ("layout/content_tool_bar_transactions_0".equals(tag)) {
                    return new ContentToolBarTransactionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_tool_bar_transactions is invalid. Received: ", tag));
            // Case 109 (content_top_scheme) and case 110 below both build classes named with
            // VelvoZo. Their tag strings still use the layout names, so the tag check is
            // unaffected by the class naming.
            case 109:
                if ("layout/content_top_scheme_0".equals(tag)) {
                    return new ContentVelvoZoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_top_scheme is invalid. Received: ", tag));
            case 110:
                if ("layout/content_top_selected_filter_top_scheme_0".equals(tag)) {
                    return new ContentTopSelectedFilterVelvoZoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for content_top_selected_filter_top_scheme is invalid. Received: ", tag));
            case 111:
                if ("layout/custom_alert_dialog2_0".equals(tag)) {
                    return new CustomAlertDialog2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for custom_alert_dialog2 is invalid. Received: ", tag));
            case 112:
                if ("layout/dashboard_graph_0".equals(tag)) {
                    return new DashboardGraphBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for dashboard_graph is invalid. Received: ", tag));
            case 113:
                if ("layout/decoration_pop_up_0".equals(tag)) {
                    return new DecorationPopUpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for decoration_pop_up is invalid. Received: ", tag));
            case 114:
                if ("layout/description_expand_layout_0".equals(tag)) {
                    return new DescriptionExpandLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for description_expand_layout is invalid. Received: ", tag));
            case 115:
                if ("layout/dialog_forgot_pwd_succes_0".equals(tag)) {
                    return new DialogForgotPwdSuccesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_forgot_pwd_succes is invalid. Received: ", tag));
            case 116:
                if ("layout/dialog_reset_pwd_0".equals(tag)) {
                    return new DialogResetPwdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_reset_pwd is invalid. Received: ", tag));
            case 117:
                if ("layout/do_kyc_form_0".equals(tag)) {
                    return new DoKycFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for do_kyc_form is invalid. Received: ", tag));
            case 118:
                if ("layout/doc_success_activity_0".equals(tag)) {
                    return new DocSuccessActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for doc_success_activity is invalid. Received: ", tag));
            case 119:
                if ("layout/edit_description_button_layout_0".equals(tag)) {
                    return new EditDescriptionButtonLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for edit_description_button_layout is invalid. Received: ", tag));
            case 120:
                if ("layout/edit_schedule_sip_item_0".equals(tag)) {
                    return new EditScheduleSipItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for edit_schedule_sip_item is invalid. Received: ", tag));
            case 121:
                if ("layout/fd_list_item_0".equals(tag)) {
                    return new FdListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fd_list_item is invalid. Received: ", tag));
            case 122:
                if ("layout/fh_schedule_item_0".equals(tag)) {
                    // SipSummaryCardBinding is written with its full package name and is not among
                    // the imports. The layout it wraps is fh_schedule_item, whose name does not
                    // appear in the class name. Case 122 is the only place that pairs the two.
                    return new app.databinding.SipSummaryCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fh_schedule_item is invalid. Received: ", tag));
            case 123:
                if ("layout/filter_items_layout_0".equals(tag)) {
                    return new FilterItemsLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for filter_items_layout is invalid. Received: ", tag));
            case 124:
                if ("layout/frag_add_transaction_0".equals(tag)) {
                    // frag_add_transaction is wrapped by AddTransactionBinding, without the Frag
                    // prefix that the other frag_ layouts in this helper keep in their class
                    // names.
                    return new AddTransactionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_add_transaction is invalid. Received: ", tag));
            case 125:
                if ("layout/frag_add_txn_fd_0".equals(tag)) {
                    return new FragAddTxnFdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_add_txn_fd is invalid. Received: ", tag));
            case 126:
                if ("layout/frag_additional_sip_nse_0".equals(tag)) {
                    return new FragAdditionalSipNseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_additional_sip_nse is invalid. Received: ", tag));
            case 127:
                if ("layout/frag_additional_stp_0".equals(tag)) {
                    return new FragAdditionalStpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_additional_stp is invalid. Received: ", tag));
            case 128:
                if ("layout/frag_additional_stp_nse_0".equals(tag)) {
                    return new FragAdditionalStpNseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_additional_stp_nse is invalid. Received: ", tag));
            case 129:
                if ("layout/frag_additional_swp_0".equals(tag)) {
                    return new FragAdditionalSwpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_additional_swp is invalid. Received: ", tag));
            case 130:
                if ("layout/frag_additional_swp_nse_0".equals(tag)) {
                    // frag_additional_swp_nse maps to FragAdditionalSwpNseBinding2. The trailing 2
                    // belongs only to the class name. The tag string checked above is the plain
                    // layout name with the usual _0 suffix, so the digit plays no part in the
                    // match.
                    return new FragAdditionalSwpNseBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_additional_swp_nse is invalid. Received: ", tag));
            case 131:
                if ("layout/frag_all_invest_home3_0".equals(tag)) {
                    return new FragAllInvestHome3Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_all_invest_home3 is invalid. Received: ", tag));
            case 132:
                if ("layout/frag_amc_scheme_0".equals(tag)) {
                    return new FragAmcSchemeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_amc_scheme is invalid. Received: ", tag));
            case 133:
                if ("layout/frag_amc_search_0".equals(tag)) {
                    return new FragAmcSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_amc_search is invalid. Received: ", tag));
            case 134:
                if ("layout/frag_broker_generate_kyc_0".equals(tag)) {
                    return new FragBrokerGenerateKycBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_broker_generate_kyc is invalid. Received: ", tag));
            case 135:
                if ("layout/frag_broker_incomplete_onboarding_0".equals(tag)) {
                    return new FragBrokerIncompleteOnboardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_broker_incomplete_onboarding is invalid. Received: ", tag));
            case 136:
                if ("layout/frag_broker_order_home_0".equals(tag)) {
                    return new FragBrokerOrderHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_broker_order_home is invalid. Received: ", tag));
            case 137:
                if ("layout/frag_broker_v2_0".equals(tag)) {
                    return new FragBrokerV2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_broker_v2 is invalid. Received: ", tag));
            case 138:
                if ("layout/frag_broker_v4_0".equals(tag)) {
                    return new FragBrokerV4Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_broker_v4 is invalid. Received: ", tag));
            case 139:
                if ("layout/frag_bse_order_0".equals(tag)) {
                    return new FragBseOrderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_bse_order is invalid. Received: ", tag));
            case 140:
                if ("layout/frag_bse_order_adapter_0".equals(tag)) {
                    // frag_bse_order_adapter is likewise built as a class ending in 2, and so is
                    // frag_cas_list at index 142. In each case the tag literal has no digit, and
                    // the class is chosen only by this case body.
                    return new FragBseOrderAdapterBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_bse_order_adapter is invalid. Received: ", tag));
            case 141:
                if ("layout/frag_cas_arn_list_0".equals(tag)) {
                    return new FragCasArnListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_cas_arn_list is invalid. Received: ", tag));
            case 142:
                if ("layout/frag_cas_list_0".equals(tag)) {
                    return new FragCasListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_cas_list is invalid. Received: ", tag));
            case 143:
                if ("layout/frag_client_home2_0".equals(tag)) {
                    return new FragClientHome2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_client_home2 is invalid. Received: ", tag));
            case 144:
                if ("layout/frag_client_home4_0".equals(tag)) {
                    return new FragClientHome4Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_client_home4 is invalid. Received: ", tag));
            case 145:
                if ("layout/frag_create_note_0".equals(tag)) {
                    return new FragCreateNoteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_create_note is invalid. Received: ", tag));
            case 146:
                if ("layout/frag_create_notification_0".equals(tag)) {
                    return new FragCreateNotificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_create_notification is invalid. Received: ", tag));
            case 147:
                if ("layout/frag_dividend_report_details_0".equals(tag)) {
                    return new FragDividendReportDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_dividend_report_details is invalid. Received: ", tag));
            case 148:
                if ("layout/frag_fd_0".equals(tag)) {
                    return new FragFdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_fd is invalid. Received: ", tag));
            case 149:
                if ("layout/frag_goal_details_0".equals(tag)) {
                    return new FragGoalDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_goal_details is invalid. Received: ", tag));
            case 150:
                if ("layout/frag_goal_plans_0".equals(tag)) {
                    return new FragGoalPlansBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_goal_plans is invalid. Received: ", tag));
            // Null for any index outside 101 to 150. getDataBinder calls this helper only when
            // (index - 1) / 50 is 2, which holds for exactly 101 to 150, so that path never
            // reaches here. A direct caller passing another index gets null rather than an
            // exception.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for indices 151 to 200, under the same rules as bindLayoutsPart2. The tag
     * must equal layout/<name>_0 for the layout that owns the index, or IllegalArgumentException
     * is thrown. An index with no case returns null. Group 3 of getDataBinder is its only caller
     * in this class.
     */
    public static ViewDataBinding bindLayoutsPart3(DataBindingComponent bindingComponent, View view, int i, Object tag) {
        switch (i) {
            // Worked case: frag_goal_tab_mapped is index 151, and (151 - 1) / 50 = 3 sends it
            // here. The tag layout/frag_goal_tab_mapped_0 selects FragGoalTabMappedBinding. Any
            // other tag raises IllegalArgumentException naming frag_goal_tab_mapped.
            case 151:
                if ("layout/frag_goal_tab_mapped_0".equals(tag)) {
                    return new FragGoalTabMappedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_goal_tab_mapped is invalid. Received: ", tag));
            case 152:
                if ("layout/frag_main_external_fund_0".equals(tag)) {
                    return new FragMainExternalFundBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_main_external_fund is invalid. Received: ", tag));
            case 153:
                if ("layout/frag_main_meeting_notes_0".equals(tag)) {
                    // frag_main_meeting_notes is built as a class ending in 2, while
                    // frag_my_meeting_notes at index 154 uses a class without the digit. The two
                    // layouts are separate entries with separate indices and tags, so neither
                    // class can be built for the other's view.
                    return new FragMainMeetingNotesBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_main_meeting_notes is invalid. Received: ", tag));
            case 154:
                if ("layout/frag_my_meeting_notes_0".equals(tag)) {
                    return new FragMyMeetingNotesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_my_meeting_notes is invalid. Received: ", tag));
            case 155:
                if ("layout/frag_mysip_0".equals(tag)) {
                    return new FragMysipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_mysip is invalid. Received: ", tag));
            case 156:
                if ("layout/frag_mysip_home_0".equals(tag)) {
                    return new FragMysipHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_mysip_home is invalid. Received: ", tag));
            case 157:
                if ("layout/frag_new_goal_form_0".equals(tag)) {
                    return new FragNewGoalFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_new_goal_form is invalid. Received: ", tag));
            case 158:
                if ("layout/frag_nominee_client_mfu_0".equals(tag)) {
                    return new FragNomineeClientMfuBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_nominee_client_mfu is invalid. Received: ", tag));
            case 159:
                if ("layout/frag_profile_client_0".equals(tag)) {
                    return new FragProfileClientBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_profile_client is invalid. Received: ", tag));
            case 160:
                if ("layout/frag_reset_psw_status_0".equals(tag)) {
                    return new FragResetPswStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_reset_psw_status is invalid. Received: ", tag));
            case 161:
                if ("layout/frag_schedule_and_sip_layout_0".equals(tag)) {
                    return new FragScheduleAndSipLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_schedule_and_sip_layout is invalid. Received: ", tag));
            case 162:
                if ("layout/frag_schedule_sip_txn_0".equals(tag)) {
                    return new FragScheduleSipTxnBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_schedule_sip_txn is invalid. Received: ", tag));
            case 163:
                if ("layout/frag_scheme_mapping_0".equals(tag)) {
                    return new FragSchemeMappingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_scheme_mapping is invalid. Received: ", tag));
            case 164:
                if ("layout/frag_share_bonds_0".equals(tag)) {
                    return new FragShareBondsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_share_bonds is invalid. Received: ", tag));
            case 165:
                if ("layout/frag_step1_pankyc_broker_bse_0".equals(tag)) {
                    // The step layouts from index 165 to 174 come in bse and nse pairs, each with
                    // its own index, tag and binding class. A view inflated from one member of a
                    // pair reaches only the case for its own index. If the resource ID passed in
                    // belonged to the other member, that case's tag check would throw.
                    return new FragStep1PankycBrokerBseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step1_pankyc_broker_bse is invalid. Received: ", tag));
            case 166:
                if ("layout/frag_step1_pankyc_broker_nse_0".equals(tag)) {
                    return new FragStep1PankycBrokerNseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step1_pankyc_broker_nse is invalid. Received: ", tag));
            case 167:
                if ("layout/frag_step2_personal_info_broker_bse_0".equals(tag)) {
                    return new FragStep2PersonalInfoBrokerBseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step2_personal_info_broker_bse is invalid. Received: ", tag));
            case 168:
                if ("layout/frag_step2_personal_info_broker_nse_0".equals(tag)) {
                    return new FragStep2PersonalInfoBrokerNseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step2_personal_info_broker_nse is invalid. Received: ", tag));
            case 169:
                if ("layout/frag_step3_nominee_broker_bse_0".equals(tag)) {
                    return new FragStep3NomineeBrokerBseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step3_nominee_broker_bse is invalid. Received: ", tag));
            case 170:
                if ("layout/frag_step3_nominee_client_broker_nse_0".equals(tag)) {
                    return new FragStep3NomineeClientBrokerNseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step3_nominee_client_broker_nse is invalid. Received: ", tag));
            case 171:
                if ("layout/frag_step4_bank_broker_bse_0".equals(tag)) {
                    return new FragStep4BankBrokerBseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step4_bank_broker_bse is invalid. Received: ", tag));
            case 172:
                if ("layout/frag_step4_bank_broker_nse_0".equals(tag)) {
                    return new FragStep4BankBrokerNseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step4_bank_broker_nse is invalid. Received: ", tag));
            case 173:
                if ("layout/frag_step5_facta_broker_bse_0".equals(tag)) {
                    return new FragStep5FactaBrokerBseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step5_facta_broker_bse is invalid. Received: ", tag));
            case 174:
                if ("layout/frag_step5_facta_broker_nse_0".equals(tag)) {
                    return new FragStep5FactaBrokerNseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_step5_facta_broker_nse is invalid. Received: ", tag));
            case 175:
                if ("layout/frag_transaction_home_0".equals(tag)) {
                    return new FragTransactionHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_transaction_home is invalid. Received: ", tag));
            case 176:
                if ("layout/frag_transfer_holding_intro_0".equals(tag)) {
                    return new FragTransferHoldingIntroBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_transfer_holding_intro is invalid. Received: ", tag));
            case 177:
                if ("layout/frag_view_note_0".equals(tag)) {
                    return new FragViewNoteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for frag_view_note is invalid. Received: ", tag));
            case 178:
                if ("layout/fragment_bank_detail_0".equals(tag)) {
                    return new FragmentBankDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_bank_detail is invalid. Received: ", tag));
            case 179:
                if ("layout/fragment_choose_nfo_bse_profile_0".equals(tag)) {
                    return new FragmentChooseNfoBseProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_choose_nfo_bse_profile is invalid. Received: ", tag));
            case 180:
                if ("layout/fragment_choose_nfo_nse_profile_0".equals(tag)) {
                    return new FragmentChooseNfoNseProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_choose_nfo_nse_profile is invalid. Received: ", tag));
            case 181:
                if ("layout/fragment_contact_v2_0".equals(tag)) {
                    return new FragmentContactV2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_contact_v2 is invalid. Received: ", tag));
            case 182:
                if ("layout/fragment_debug_launch_0".equals(tag)) {
                    return new FragmentDebugLaunchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_debug_launch is invalid. Received: ", tag));
            case 183:
                if ("layout/fragment_faq_0".equals(tag)) {
                    return new FragmentFaqBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_faq is invalid. Received: ", tag));
            case 184:
                if ("layout/fragment_fatca_0".equals(tag)) {
                    return new FragmentFatcaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_fatca is invalid. Received: ", tag));
            case 185:
                if ("layout/fragment_goal_list_0".equals(tag)) {
                    // fragment_goal_list is built as a class ending in 2, as is fragment_more at
                    // index 187. Their tag strings carry no such digit.
                    return new FragmentGoalListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_goal_list is invalid. Received: ", tag));
            case 186:
                if ("layout/fragment_help_host_0".equals(tag)) {
                    return new FragmentHelpHostBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_help_host is invalid. Received: ", tag));
            case 187:
                if ("layout/fragment_more_0".equals(tag)) {
                    return new FragmentMoreBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_more is invalid. Received: ", tag));
            case 188:
                if ("layout/fragment_nfo_schemes_0".equals(tag)) {
                    return new FragmentNfoSchemesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_nfo_schemes is invalid. Received: ", tag));
            case 189:
                if ("layout/fragment_nominee_0".equals(tag)) {
                    return new FragmentNomineeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_nominee is invalid. Received: ", tag));
            case 190:
                if ("layout/fragment_pan_kyc_0".equals(tag)) {
                    return new FragmentPanKycBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_pan_kyc is invalid. Received: ", tag));
            case 191:
                if ("layout/fragment_personal_info_0".equals(tag)) {
                    return new FragmentPersonalInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_personal_info is invalid. Received: ", tag));
            case 192:
                if ("layout/image_compression_layout_0".equals(tag)) {
                    return new ImageCompressionLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for image_compression_layout is invalid. Received: ", tag));
            case 193:
                if ("layout/item_amc_list_0".equals(tag)) {
                    return new ItemAmcListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_amc_list is invalid. Received: ", tag));
            case 194:
                if ("layout/item_api_data_0".equals(tag)) {
                    return new ItemApiDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_api_data is invalid. Received: ", tag));
            case 195:
                if ("layout/item_bank_list_0".equals(tag)) {
                    return new ItemBankListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_bank_list is invalid. Received: ", tag));
            case 196:
                if ("layout/item_bulk_goal_input_0".equals(tag)) {
                    return new ItemBulkGoalInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_bulk_goal_input is invalid. Received: ", tag));
            case 197:
                if ("layout/item_cas_arn_checkbox_0".equals(tag)) {
                    return new ItemCasArnCheckboxBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_cas_arn_checkbox is invalid. Received: ", tag));
            case 198:
                if ("layout/item_category_goals_0".equals(tag)) {
                    return new ItemCategoryGoalsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_category_goals is invalid. Received: ", tag));
            case 199:
                if ("layout/item_check_kyc_0".equals(tag)) {
                    return new ItemCheckKycBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_check_kyc is invalid. Received: ", tag));
            // Index 200 is the last case in this helper. From 201 on, getDataBinder routes to
            // bindLayoutsPart5, so a case for 201 placed here would never be reached.
            case 200:
                if ("layout/item_elss_retirement_0".equals(tag)) {
                    return new ItemElssRetirementBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_elss_retirement is invalid. Received: ", tag));
            // Null for any index outside 151 to 200. As with bindLayoutsPart2, getDataBinder never
            // routes such an index here, so only a direct caller can get this result.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for indices 201 to 250 and is reached from group 4 of getDataBinder. It
     * follows the same rules as the other helpers: an exact tag match returns a new binding, a
     * mismatch throws IllegalArgumentException, and an index without a case returns null. Indices
     * 251 to 260 go to bindLayoutsPart6 instead.
     */
    public static ViewDataBinding bindLayoutsPart5(DataBindingComponent bindingComponent, View view, int i, Object tag) {
        switch (i) {
            // Worked case: item_faq is index 201, the first of this range, and (201 - 1) / 50 = 4
            // routes it here. Its root tag must be layout/item_faq_0 for ItemFaqBinding to be
            // built.
            case 201:
                if ("layout/item_faq_0".equals(tag)) {
                    return new ItemFaqBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_faq is invalid. Received: ", tag));
            case 202:
                if ("layout/item_goal_bulk_update_0".equals(tag)) {
                    return new ItemGoalBulkUpdateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_goal_bulk_update is invalid. Received: ", tag));
            case 203:
                if ("layout/item_goal_tabs_0".equals(tag)) {
                    return new ItemGoalTabsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_goal_tabs is invalid. Received: ", tag));
            case 204:
                if ("layout/item_kyc_data_0".equals(tag)) {
                    return new ItemKycDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_kyc_data is invalid. Received: ", tag));
            case 205:
                if ("layout/item_other_insurance_0".equals(tag)) {
                    return new ItemOtherInsuranceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_other_insurance is invalid. Received: ", tag));
            case 206:
                if ("layout/item_risk_answer_0".equals(tag)) {
                    return new ItemRiskAnswerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_risk_answer is invalid. Received: ", tag));
            case 207:
                if ("layout/item_risk_questions_0".equals(tag)) {
                    return new ItemRiskQuestionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_risk_questions is invalid. Received: ", tag));
            case 208:
                if ("layout/item_row_calendar_return_0".equals(tag)) {
                    return new ItemRowCalendarReturnBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_calendar_return is invalid. Received: ", tag));
            case 209:
                if ("layout/item_row_dashboard_top_scheme_0".equals(tag)) {
                    // item_row_dashboard_top_scheme is wrapped by a class that combines the
                    // VelvoZo naming with a trailing 2. Indices 216 and 217 below also use VelvoZo
                    // classes, for the other top_scheme rows.
                    return new ItemRowDashboardVelvoZoBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_dashboard_top_scheme is invalid. Received: ", tag));
            case 210:
                if ("layout/item_row_fatca_holders_0".equals(tag)) {
                    return new ItemRowFatcaHoldersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_fatca_holders is invalid. Received: ", tag));
            case 211:
                if ("layout/item_row_fundpicks_0".equals(tag)) {
                    return new ItemRowFundpicksBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_fundpicks is invalid. Received: ", tag));
            case 212:
                if ("layout/item_row_incomplete_profile_0".equals(tag)) {
                    return new ItemRowIncompleteProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_incomplete_profile is invalid. Received: ", tag));
            case 213:
                if ("layout/item_row_nfo_0".equals(tag)) {
                    return new ItemRowNfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_nfo is invalid. Received: ", tag));
            case 214:
                if ("layout/item_row_search_scheme_0".equals(tag)) {
                    return new ItemRowSearchSchemeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_search_scheme is invalid. Received: ", tag));
            case 215:
                if ("layout/item_row_top_holding_0".equals(tag)) {
                    return new ItemRowTopHoldingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_top_holding is invalid. Received: ", tag));
            case 216:
                if ("layout/item_row_top_scheme_new_0".equals(tag)) {
                    return new ItemRowVelvoZoNewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_top_scheme_new is invalid. Received: ", tag));
            case 217:
                if ("layout/item_row_top_scheme_return_0".equals(tag)) {
                    return new ItemRowVelvoZoReturnBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_row_top_scheme_return is invalid. Received: ", tag));
            case 218:
                if ("layout/item_schedule_sip_details_0".equals(tag)) {
                    return new ItemScheduleSipDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_schedule_sip_details is invalid. Received: ", tag));
            case 219:
                if ("layout/kyc_bottom_sheet_0".equals(tag)) {
                    // kyc_bottom_sheet is bound with ErrorDialogBinding. The class name says
                    // nothing about the layout, so this case is the only place in this class where
                    // the two are tied together.
                    return new ErrorDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for kyc_bottom_sheet is invalid. Received: ", tag));
            case 220:
                if ("layout/kyc_filter_data_0".equals(tag)) {
                    return new KycFilterDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for kyc_filter_data is invalid. Received: ", tag));
            case 221:
                if ("layout/label_search_pop_up_0".equals(tag)) {
                    return new LabelSearchPopUpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for label_search_pop_up is invalid. Received: ", tag));
            case 222:
                if ("layout/layout_data_updation_0".equals(tag)) {
                    return new LayoutDataUpdationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_data_updation is invalid. Received: ", tag));
            case 223:
                if ("layout/layout_factsheet_riskometer_0".equals(tag)) {
                    return new LayoutFactsheetRiskometerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_factsheet_riskometer is invalid. Received: ", tag));
            case 224:
                if ("layout/layout_financial_tool_0".equals(tag)) {
                    return new LayoutFinancialToolBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_financial_tool is invalid. Received: ", tag));
            case 225:
                if ("layout/layout_new_review_0".equals(tag)) {
                    return new LayoutNewReviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_new_review is invalid. Received: ", tag));
            case 226:
                if ("layout/layout_nominee_one_0".equals(tag)) {
                    return new LayoutNomineeOneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_nominee_one is invalid. Received: ", tag));
            case 227:
                if ("layout/layout_nominee_three_0".equals(tag)) {
                    return new LayoutNomineeThreeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_nominee_three is invalid. Received: ", tag));
            case 228:
                if ("layout/layout_nominee_two_0".equals(tag)) {
                    return new LayoutNomineeTwoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_nominee_two is invalid. Received: ", tag));
            case 229:
                if ("layout/layout_top_scheme_filter_0".equals(tag)) {
                    // layout_top_scheme_filter is wrapped by FilterBinding, and order_filter at
                    // index 238 by FilterDialogBinding. The two class names are close, but they
                    // belong to different layouts with different tags, and each case builds only
                    // its own class.
                    return new FilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_top_scheme_filter is invalid. Received: ", tag));
            case 230:
                if ("layout/mandate_form_activity_bse_0".equals(tag)) {
                    return new MandateFormActivityBseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for mandate_form_activity_bse is invalid. Received: ", tag));
            case 231:
                if ("layout/mandate_form_activity_nse_0".equals(tag)) {
                    return new MandateFormActivityNseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for mandate_form_activity_nse is invalid. Received: ", tag));
            case 232:
                if ("layout/mandate_list_activity_0".equals(tag)) {
                    return new MandateListActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for mandate_list_activity is invalid. Received: ", tag));
            case 233:
                if ("layout/mandate_list_adapter_0".equals(tag)) {
                    return new MandateListAdapterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for mandate_list_adapter is invalid. Received: ", tag));
            case 234:
                if ("layout/mpopup_my_sip_0".equals(tag)) {
                    return new MpopupMySipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for mpopup_my_sip is invalid. Received: ", tag));
            case 235:
                if ("layout/my_sip_layout_0".equals(tag)) {
                    // my_sip_layout and mpopup_my_sip, the case above, are separate layouts with
                    // separate classes. Both share the my_sip wording, but a view tagged for one
                    // fails the check of the other.
                    return new MySipLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for my_sip_layout is invalid. Received: ", tag));
            case 236:
                if ("layout/network_error_activity_0".equals(tag)) {
                    return new NetworkErrorActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for network_error_activity is invalid. Received: ", tag));
            case 237:
                if ("layout/new_goal_form_two_0".equals(tag)) {
                    return new NewGoalFormTwoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for new_goal_form_two is invalid. Received: ", tag));
            case 238:
                if ("layout/order_filter_0".equals(tag)) {
                    return new FilterDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for order_filter is invalid. Received: ", tag));
            case 239:
                if ("layout/pdf_image_chooser_alert_0".equals(tag)) {
                    return new PdfImageChooserAlertBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for pdf_image_chooser_alert is invalid. Received: ", tag));
            case 240:
                if ("layout/popular_fund_adapter_layout5_0".equals(tag)) {
                    return new PopularFundAdapterLayout5Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for popular_fund_adapter_layout5 is invalid. Received: ", tag));
            case 241:
                if ("layout/popular_fund_adapter_v4_0".equals(tag)) {
                    return new PopularFundAdapterV4Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for popular_fund_adapter_v4 is invalid. Received: ", tag));
            case 242:
                if ("layout/popup_auth_order_bse_0".equals(tag)) {
                    return new PopupAuthOrderBseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for popup_auth_order_bse is invalid. Received: ", tag));
            case 243:
                if ("layout/preview_attachment_pop_up_0".equals(tag)) {
                    // preview_attachment_pop_up is wrapped by WebDialogBinding, another pairing
                    // that is recorded only in this case body and not in either name.
                    return new WebDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for preview_attachment_pop_up is invalid. Received: ", tag));
            case 244:
                if ("layout/progress_dialog_view_0".equals(tag)) {
                    return new ProgressDialogViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for progress_dialog_view is invalid. Received: ", tag));
            case 245:
                if ("layout/quick_access_item_0".equals(tag)) {
                    return new QuickAccessItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for quick_access_item is invalid. Received: ", tag));
            case 246:
                if ("layout/quick_access_v4_0".equals(tag)) {
                    // quick_access_v4 and quick_access_item, the case above, are adjacent in
                    // alphabetical order and so have consecutive indices. Each builds its own
                    // binding class, matched by its own tag.
                    return new QuickAccessV4Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for quick_access_v4 is invalid. Received: ", tag));
            case 247:
                if ("layout/rv_list_0".equals(tag)) {
                    return new RvListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for rv_list is invalid. Received: ", tag));
            case 248:
                if ("layout/search_fund_activity_0".equals(tag)) {
                    return new SearchFundActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for search_fund_activity is invalid. Received: ", tag));
            case 249:
                if ("layout/search_fund_adapter_0".equals(tag)) {
                    // search_fund_adapter is wrapped by FundNameBinding. Its neighbour,
                    // search_fund_activity at index 248, uses a class named after its layout.
                    return new FundNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for search_fund_adapter is invalid. Received: ", tag));
            case 250:
                if ("layout/share_bond_list_item_0".equals(tag)) {
                    return new ShareBondListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for share_bond_list_item is invalid. Received: ", tag));
            // Null for indices outside 201 to 250. getDataBinder does not reach this branch,
            // because group 4 covers exactly that range.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for the last ten indices, 251 to 260, and is reached from group 5 of
     * getDataBinder. That group is only partly filled. Indices 261 to 300, which the grouping
     * formula would also send here, have no cases and would fall to the default branch.
     */
    public static ViewDataBinding bindLayoutsPart6(DataBindingComponent bindingComponent, View view, int i, Object tag) {
        switch (i) {
            case 251:
                if ("layout/shimmer_factsheet_0".equals(tag)) {
                    // shimmer_factsheet maps to a class ending in 2, like
                    // layout_factsheet_riskometer at index 223. Both tag strings omit the digit.
                    return new ShimmerFactsheetBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for shimmer_factsheet is invalid. Received: ", tag));
            case 252:
                if ("layout/social_help_links_0".equals(tag)) {
                    return new SocialHelpLinksBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for social_help_links is invalid. Received: ", tag));
            case 253:
                if ("layout/toolbar_back_and_title_0".equals(tag)) {
                    return new ToolbarBackAndTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for toolbar_back_and_title is invalid. Received: ", tag));
            case 254:
                if ("layout/toolbar_on_boarding_0".equals(tag)) {
                    return new ToolbarOnBoardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for toolbar_on_boarding is invalid. Received: ", tag));
            case 255:
                if ("layout/toolbar_pt_summay_0".equals(tag)) {
                    return new ToolbarPtSummayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for toolbar_pt_summay is invalid. Received: ", tag));
            case 256:
                if ("layout/transaction_filter_share_bond_fd_0".equals(tag)) {
                    return new TransactionFilterShareBondFdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transaction_filter_share_bond_fd is invalid. Received: ", tag));
            case 257:
                if ("layout/upload_insurance_activity_0".equals(tag)) {
                    return new UploadInsuranceActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for upload_insurance_activity is invalid. Received: ", tag));
            case 258:
                if ("layout/upload_mandate_bse_activity_0".equals(tag)) {
                    return new UploadMandateBseActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for upload_mandate_bse_activity is invalid. Received: ", tag));
            case 259:
                if ("layout/upload_mandate_nse_activity_0".equals(tag)) {
                    return new UploadMandateNseActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for upload_mandate_nse_activity is invalid. Received: ", tag));
            case 260:
                // Index 260, view_attachment_item, is the highest index in layoutIds and the last
                // case in the mapper.
                if ("layout/view_attachment_item_0".equals(tag)) {
                    return new ViewAttachmentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for view_attachment_item is invalid. Received: ", tag));
            // Returning null here, rather than throwing, lets getDataBinder report an index
            // without a case the same way it reports a layout missing from layoutIds.
            default:
                return null;
        }
    }

    /**
     * Entry point for a layout with a single root view; i is the layout resource ID. It returns
     * null when the layout is not listed and throws RuntimeException when the view has no tag.
     * Otherwise it dispatches to the branch for the index group, which throws
     * IllegalArgumentException if the tag names a different layout. A non-null result is a newly
     * constructed binding for that view. Nothing is cached, so each call creates a fresh instance.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // Worked case: for R.layout.frag_fd the table gives 148. A resource ID that was never put
        // into the table gives SparseIntArray's default of 0.
        int index = layoutIds.get(i);
        // Unlisted layouts return null before the view's tag is read. An untagged view of a layout
        // this mapper does not list therefore gets null, not the "view must have a tag" exception.
        if (index <= 0) {
            return null;
        }
        // The root view's tag names the layout that was actually inflated. Comparing it with the
        // name expected for the index is the only check that the view and the layout ID passed in
        // agree.
        Object tag = view.getTag();
        if (tag != null) {
            // Indices are dispatched in groups of 50
            switch ((index - 1) / 50) {
                // Group 0 covers indices 1 to 50. For example, index 50 gives (50 - 1) / 50 = 0
                // and stays here, while 51 gives 1 and moves to the next outer case.
                case 0:
                    switch (index) {
                        // Worked case: activity_add_bank is index 1, and (1 - 1) / 50 = 0 picks
                        // this group. A root tag of layout/activity_add_bank_0 yields
                        // ActivityAddBankBinding. Any other tag throws IllegalArgumentException
                        // naming activity_add_bank.
                        case 1:
                            if ("layout/activity_add_bank_0".equals(tag)) {
                                return new ActivityAddBankBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_add_bank is invalid. Received: ", tag));
                        case 2:
                            if ("layout/activity_bank_list_nse_0".equals(tag)) {
                                return new ActivityBankListNseBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_bank_list_nse is invalid. Received: ", tag));
                        case 3:
                            if ("layout/activity_bse_transaction_v2_0".equals(tag)) {
                                return new ActivityBseTransactionV2Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_bse_transaction_v2 is invalid. Received: ", tag));
                        case 4:
                            if ("layout/activity_calculators_0".equals(tag)) {
                                return new ActivityCalculatorsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_calculators is invalid. Received: ", tag));
                        case 5:
                            if ("layout/activity_cheque_upload_0".equals(tag)) {
                                return new ActivityChequeUploadBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_cheque_upload is invalid. Received: ", tag));
                        case 6:
                            // The tag literal must stay spelt exactly as the resource name, profie
                            // included. If only one of the two is changed, every view of this
                            // layout fails the check and throws.
                            if ("layout/activity_choose_fact_bse_profie_0".equals(tag)) {
                                return new ActivityChooseFactBseProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_fact_bse_profie is invalid. Received: ", tag));
                        case 7:
                            if ("layout/activity_choose_fact_mfu_profile_0".equals(tag)) {
                                return new ActivityChooseFactMfuProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_fact_mfu_profile is invalid. Received: ", tag));
                        case 8:
                            if ("layout/activity_choose_fact_nse_profie_0".equals(tag)) {
                                return new ActivityChooseFactNseProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_fact_nse_profie is invalid. Received: ", tag));
                        case 9:
                            if ("layout/activity_choose_nfo_bse_profile_0".equals(tag)) {
                                return new ActivityChooseNfoBseProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_nfo_bse_profile is invalid. Received: ", tag));
                        case 10:
                            if ("layout/activity_choose_nfo_mfu_profile_0".equals(tag)) {
                                return new ActivityChooseNfoMfuProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_nfo_mfu_profile is invalid. Received: ", tag));
                        case 11:
                            if ("layout/activity_choose_nfo_nse_profile_0".equals(tag)) {
                                return new ActivityChooseNfoNseProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_nfo_nse_profile is invalid. Received: ", tag));
                        case 12:
                            if ("layout/activity_choose_on_board_bse_profile_0".equals(tag)) {
                                return new ActivityChooseOnBoardBseProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_on_board_bse_profile is invalid. Received: ", tag));
                        case 13:
                            if ("layout/activity_choose_on_board_mfu_profile_0".equals(tag)) {
                                return new ActivityChooseOnBoardMfuProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_on_board_mfu_profile is invalid. Received: ", tag));
                        case 14:
                            if ("layout/activity_choose_onboard_nse_profile_0".equals(tag)) {
                                return new ActivityChooseOnboardNseProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_onboard_nse_profile is invalid. Received: ", tag));
                        case 15:
                            if ("layout/activity_choose_top_scheme_bse_profile_0".equals(tag)) {
                                return new ActivityChooseVelvoZoBseProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_top_scheme_bse_profile is invalid. Received: ", tag));
                        case 16:
                            if ("layout/activity_choose_top_scheme_mfu_profile_0".equals(tag)) {
                                return new ActivityChooseVelvoZoMfuProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_top_scheme_mfu_profile is invalid. Received: ", tag));
                        case 17:
                            if ("layout/activity_choose_top_scheme_nse_profile_0".equals(tag)) {
                                return new ActivityChooseVelvoZoNseProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_top_scheme_nse_profile is invalid. Received: ", tag));
                        case 18:
                            if ("layout/activity_common_check_kyc_0".equals(tag)) {
                                return new ActivityCommonCheckKycBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_common_check_kyc is invalid. Received: ", tag));
                        case 19:
                            if ("layout/activity_doc_submit_0".equals(tag)) {
                                return new ActivityDocSubmitBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_doc_submit is invalid. Received: ", tag));
                        case 20:
                            if ("layout/activity_email_verification_0".equals(tag)) {
                                return new ActivityEmailVerificationBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_email_verification is invalid. Received: ", tag));
                        case 21:
                            if ("layout/activity_fact_sheet_0".equals(tag)) {
                                // activity_fact_sheet is wrapped by FactSheetBinding, which drops
                                // the Activity prefix that most activity_ layouts keep in their
                                // class names.
                                return new FactSheetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_fact_sheet is invalid. Received: ", tag));
                        case 22:
                            if ("layout/activity_forgot_password_0".equals(tag)) {
                                return new ActivityForgotPasswordBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_forgot_password is invalid. Received: ", tag));
                        case 23:
                            if ("layout/activity_fresh_bse_transaction_0".equals(tag)) {
                                return new ActivityFreshBseTransactionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_fresh_bse_transaction is invalid. Received: ", tag));
                        case 24:
                            if ("layout/activity_incomplete_profile_0".equals(tag)) {
                                return new ActivityIncompleteProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_incomplete_profile is invalid. Received: ", tag));
                        case 25:
                            if ("layout/activity_initiate_emailverification_0".equals(tag)) {
                                // activity_initiate_emailverification is wrapped by
                                // MailProgressBinding. Index 25 and this tag string are the only
                                // link between the two.
                                return new MailProgressBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_initiate_emailverification is invalid. Received: ", tag));
                        case 26:
                            if ("layout/activity_initiate_on_boarding_0".equals(tag)) {
                                return new ActivityInitiateOnBoardingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_initiate_on_boarding is invalid. Received: ", tag));
                        case 27:
                            if ("layout/activity_manage_fund_pick_0".equals(tag)) {
                                return new ActivityManageFundPickBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_manage_fund_pick is invalid. Received: ", tag));
                        case 28:
                            if ("layout/activity_market_update_0".equals(tag)) {
                                return new ActivityMarketUpdateBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_market_update is invalid. Received: ", tag));
                        case 29:
                            if ("layout/activity_mfu_mandate_form_0".equals(tag)) {
                                return new ActivityMfuMandateFormBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_mfu_mandate_form is invalid. Received: ", tag));
                        case 30:
                            if ("layout/activity_mfu_transaction_0".equals(tag)) {
                                return new ActivityMfuTransactionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_mfu_transaction is invalid. Received: ", tag));
                        case 31:
                            if ("layout/activity_mobile_verification_0".equals(tag)) {
                                return new ActivityMobileVerificationBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_mobile_verification is invalid. Received: ", tag));
                        case 32:
                            if ("layout/activity_nfo_0".equals(tag)) {
                                return new ActivityNfoBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_nfo is invalid. Received: ", tag));
                        case 33:
                            if ("layout/activity_nfo_mfu_transaction_0".equals(tag)) {
                                return new ActivityNfoMfuTransactionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_nfo_mfu_transaction is invalid. Received: ", tag));
                        case 34:
                            if ("layout/activity_nfo_nse_transaction_0".equals(tag)) {
                                return new ActivityNfoNseTransactionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_nfo_nse_transaction is invalid. Received: ", tag));
                        case 35:
                            if ("layout/activity_nominee_auth_bse_0".equals(tag)) {
                                return new ActivityNomineeAuthBseBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_nominee_auth_bse is invalid. Received: ", tag));
                        case 36:
                            if ("layout/activity_nse_transaction_0".equals(tag)) {
                                return new ActivityNseTransactionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_nse_transaction is invalid. Received: ", tag));
                        case 37:
                            if ("layout/activity_on_boarding_0".equals(tag)) {
                                return new ActivityOnBoardingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_on_boarding is invalid. Received: ", tag));
                        case 38:
                            if ("layout/activity_order_status_0".equals(tag)) {
                                // activity_order_status maps to TransactionStatusBinding. Its
                                // neighbours at indices 39 and 40, the bse variants, keep classes
                                // named after their layouts. Each of the three has a distinct tag,
                                // so none can be built for another's view.
                                return new TransactionStatusBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_order_status is invalid. Received: ", tag));
                        case 39:
                            if ("layout/activity_order_status_bse_0".equals(tag)) {
                                return new ActivityOrderStatusBseBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_order_status_bse is invalid. Received: ", tag));
                        case 40:
                            if ("layout/activity_order_status_bse2_0".equals(tag)) {
                                return new ActivityOrderStatusBse2Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_order_status_bse2 is invalid. Received: ", tag));
                        case 41:
                            if ("layout/activity_pre_cheque_0".equals(tag)) {
                                return new ActivityPreChequeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_pre_cheque is invalid. Received: ", tag));
                        case 42:
                            if ("layout/activity_pre_signature_0".equals(tag)) {
                                // activity_pre_signature is wrapped by PreSignBinding, and
                                // activity_register, two cases below, by SignUpBinding. Neither
                                // class name follows its layout name.
                                return new PreSignBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_pre_signature is invalid. Received: ", tag));
                        case 43:
                            if ("layout/activity_profile_details_0".equals(tag)) {
                                return new ActivityProfileDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_profile_details is invalid. Received: ", tag));
                        case 44:
                            if ("layout/activity_register_0".equals(tag)) {
                                return new SignUpBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_register is invalid. Received: ", tag));
                        case 45:
                            if ("layout/activity_reset_password_0".equals(tag)) {
                                return new ActivityResetPasswordBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_reset_password is invalid. Received: ", tag));
                        case 46:
                            if ("layout/activity_risk_profile_0".equals(tag)) {
                                return new ActivityRiskProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_risk_profile is invalid. Received: ", tag));
                        case 47:
                            if ("layout/activity_risk_profile_client_0".equals(tag)) {
                                return new ActivityRiskProfileClientBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_risk_profile_client is invalid. Received: ", tag));
                        case 48:
                            if ("layout/activity_search_scheme_0".equals(tag)) {
                                return new ActivitySearchSchemeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_search_scheme is invalid. Received: ", tag));
                        case 49:
                            if ("layout/activity_select_onboarding_user_0".equals(tag)) {
                                return new ActivitySelectOnboardingUserBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_select_onboarding_user is invalid. Received: ", tag));
                        // Index 50 is the last case of group 0. Index 51 has (51 - 1) / 50 = 1 and
                        // is handled by the next outer case.
                        case 50:
                            if ("layout/activity_share_deep_link_0".equals(tag)) {
                                return new ActivityShareDeepLinkBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_share_deep_link is invalid. Received: ", tag));
                    }
                    // Reached only if the index is between 1 and 50 but matches no inner case.
                    // Every index in that range has a case, so the current table never hits this
                    // break. If it did, control would skip the other groups and end at the final
                    // return null.
                    break;
                // Group 1 covers indices 51 to 100 and is also switched inline, using the same
                // tag-match-or-throw pattern as group 0.
                case 1:
                    switch (index) {
                        case 51:
                            if ("layout/activity_signature_0".equals(tag)) {
                                return new ActivitySignatureBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_signature is invalid. Received: ", tag));
                        case 52:
                            if ("layout/activity_single_intro_0".equals(tag)) {
                                return new ActivitySingleIntroBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_single_intro is invalid. Received: ", tag));
                        case 53:
                            if ("layout/activity_top_scheme_0".equals(tag)) {
                                // activity_top_scheme is built as ActivityVelvoZoBinding, in line
                                // with the top_scheme profile choosers at indices 15 to 17.
                                return new ActivityVelvoZoBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_top_scheme is invalid. Received: ", tag));
                        case 54:
                            if ("layout/activity_transfer_holding_0".equals(tag)) {
                                return new ActivityTransferHoldingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_transfer_holding is invalid. Received: ", tag));
                        case 55:
                            if ("layout/activity_video_kyc_0".equals(tag)) {
                                // activity_video_kyc maps to VideoKycBinding, without the Activity
                                // prefix that its neighbours keep.
                                return new VideoKycBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_video_kyc is invalid. Received: ", tag));
                        case 56:
                            if ("layout/activity_watch_list_0".equals(tag)) {
                                return new ActivityWatchListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_watch_list is invalid. Received: ", tag));
                        case 57:
                            if ("layout/add_comments_0".equals(tag)) {
                                // add_comments is wrapped by CommentsBinding, which drops the verb
                                // from the layout name. Only this case connects them.
                                return new CommentsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for add_comments is invalid. Received: ", tag));
                        case 58:
                            if ("layout/bank_list_item_0".equals(tag)) {
                                return new BankListItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for bank_list_item is invalid. Received: ", tag));
                        case 59:
                            if ("layout/bottom_sheet_for_cas_upload_0".equals(tag)) {
                                return new BottomSheetForCasUploadBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for bottom_sheet_for_cas_upload is invalid. Received: ", tag));
                        case 60:
                            if ("layout/bottom_sheet_search_client_meeting_notes_0".equals(tag)) {
                                return new BottomSheetSearchClientMeetingNotesBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for bottom_sheet_search_client_meeting_notes is invalid. Received: ", tag));
                        case 61:
                            if ("layout/broker_bse_onborading_activity_0".equals(tag)) {
                                return new BrokerBseOnboradingActivityBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for broker_bse_onborading_activity is invalid. Received: ", tag));
                        case 62:
                            if ("layout/broker_client_adapter_0".equals(tag)) {
                                return new BrokerClientAdapterBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for broker_client_adapter is invalid. Received: ", tag));
                        case 63:
                            if ("layout/broker_doc_upload_activity_0".equals(tag)) {
                                return new BrokerDocUploadActivityBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for broker_doc_upload_activity is invalid. Received: ", tag));
                        case 64:
                            if ("layout/broker_incomplete_onboarding_activity_0".equals(tag)) {
                                return new BrokerIncompleteOnboardingActivityBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for broker_incomplete_onboarding_activity is invalid. Received: ", tag));
                        case 65:
                            if ("layout/broker_nse_onborading_activity_0".equals(tag)) {
                                return new BrokerNseOnboradingActivityBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for broker_nse_onborading_activity is invalid. Received: ", tag));
                        case 66:
                            if ("layout/bse_profiles_broker_activity_0".equals(tag)) {
                                return new BseProfilesBrokerActivityBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for bse_profiles_broker_activity is invalid. Received: ", tag));
                        case 67:
                            if ("layout/card_meeting_notes_0".equals(tag)) {
                                return new CardMeetingNotesBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_meeting_notes is invalid. Received: ", tag));
                        case 68:
                            if ("layout/cas_import_loading_0".equals(tag)) {
                                // cas_import_loading is wrapped by SuccessBinding, and
                                // cas_mapping_item_list at index 70 by TypeMappingBinding. These
                                // classes are named after something other than their layouts, so
                                // this switch is the reference for which class each cas layout
                                // uses.
                                return new SuccessBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for cas_import_loading is invalid. Received: ", tag));
                        case 69:
                            if ("layout/cas_item_list_0".equals(tag)) {
                                return new CasItemListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for cas_item_list is invalid. Received: ", tag));
                        case 70:
                            if ("layout/cas_mapping_item_list_0".equals(tag)) {
                                return new TypeMappingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for cas_mapping_item_list is invalid. Received: ", tag));
                        case 71:
                            if ("layout/cas_otp_0".equals(tag)) {
                                return new CasOtpBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for cas_otp is invalid. Received: ", tag));
                        case 72:
                            if ("layout/client_dashboard_v4_0".equals(tag)) {
                                return new ClientDashboardV4Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for client_dashboard_v4 is invalid. Received: ", tag));
                        case 73:
                            if ("layout/client_home_content_layout5_0".equals(tag)) {
                                return new ClientHomeContentLayout5Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for client_home_content_layout5 is invalid. Received: ", tag));
                        case 74:
                            if ("layout/client_home_item_graph_layout5_0".equals(tag)) {
                                return new ClientHomeItemGraphLayout5Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for client_home_item_graph_layout5 is invalid. Received: ", tag));
                        case 75:
                            if ("layout/client_home_layout5_0".equals(tag)) {
                                return new ClientHomeLayout5Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for client_home_layout5 is invalid. Received: ", tag));
                        case 76:
                            if ("layout/client_home_popularfund_layout5_0".equals(tag)) {
                                return new ClientHomePopularfundLayout5Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for client_home_popularfund_layout5 is invalid. Received: ", tag));
                        case 77:
                            if ("layout/content_add_new_goal_0".equals(tag)) {
                                return new ContentAddNewGoalBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_add_new_goal is invalid. Received: ", tag));
                        case 78:
                            if ("layout/content_bank_detail_0".equals(tag)) {
                                // content_bank_detail is wrapped by BankDetailsBinding2, while
                                // fragment_bank_detail at index 178 has FragmentBankDetailBinding.
                                // The two bank detail layouts are distinct entries with distinct
                                // tags.
                                return new BankDetailsBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_bank_detail is invalid. Received: ", tag));
                        case 79:
                            if ("layout/content_bse_profile_tool_bar_0".equals(tag)) {
                                return new ContentBseProfileToolBarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_bse_profile_tool_bar is invalid. Received: ", tag));
                        case 80:
                            if ("layout/content_create_mandate_0".equals(tag)) {
                                return new ContentCreateMandateBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_create_mandate is invalid. Received: ", tag));
                        case 81:
                            if ("layout/content_dashboard_broker_0".equals(tag)) {
                                return new ContentDashboardBrokerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_dashboard_broker is invalid. Received: ", tag));
                        case 82:
                            if ("layout/content_dashboard_broker_v4_0".equals(tag)) {
                                return new ContentDashboardBrokerV4Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_dashboard_broker_v4 is invalid. Received: ", tag));
                        case 83:
                            if ("layout/content_dashboard_collections_0".equals(tag)) {
                                return new ContentDashboardCollectionsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_dashboard_collections is invalid. Received: ", tag));
                        case 84:
                            if ("layout/content_dashboard_new_0".equals(tag)) {
                                return new ContentDashboardNewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_dashboard_new is invalid. Received: ", tag));
                        case 85:
                            if ("layout/content_dashboard_popular_funds_0".equals(tag)) {
                                return new ContentDashboardPopularFundsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_dashboard_popular_funds is invalid. Received: ", tag));
                        case 86:
                            if ("layout/content_dashboard_quick_access_0".equals(tag)) {
                                return new ContentDashboardQuickAccessBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_dashboard_quick_access is invalid. Received: ", tag));
                        case 87:
                            if ("layout/content_dashboard_special_message_0".equals(tag)) {
                                return new ContentDashboardSpecialMessageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_dashboard_special_message is invalid. Received: ", tag));
                        case 88:
                            if ("layout/content_dashboard_toolbar_0".equals(tag)) {
                                return new ContentDashboardToolbarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_dashboard_toolbar is invalid. Received: ", tag));
                        case 89:
                            if ("layout/content_dashboard_toolbar_v4_0".equals(tag)) {
                                return new ContentDashboardToolbarV4Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_dashboard_toolbar_v4 is invalid. Received: ", tag));
                        case 90:
                            if ("layout/content_fatca_holder_1_0".equals(tag)) {
                                return new ContentFatcaHolder1Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_fatca_holder_1 is invalid. Received: ", tag));
                        case 91:
                            if ("layout/content_fatca_holder_2_0".equals(tag)) {
                                // Of the three fatca holder layouts, indices 90 and 92 have
                                // classes numbered after their layouts. content_fatca_holder_2 is
                                // wrapped by FatcaHolderBinding instead.
                                return new FatcaHolderBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_fatca_holder_2 is invalid. Received: ", tag));
                        case 92:
                            if ("layout/content_fatca_holder_3_0".equals(tag)) {
                                return new ContentFatcaHolder3Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_fatca_holder_3 is invalid. Received: ", tag));
                        case 93:
                            if ("layout/content_goal_planning_new_0".equals(tag)) {
                                return new ContentGoalPlanningNewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_goal_planning_new is invalid. Received: ", tag));
                        case 94:
                            if ("layout/content_incomplete_profile_0".equals(tag)) {
                                return new ContentIncompleteProfileBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_incomplete_profile is invalid. Received: ", tag));
                        case 95:
                            if ("layout/content_loading_for_pagination_0".equals(tag)) {
                                return new ContentLoadingForPaginationBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_loading_for_pagination is invalid. Received: ", tag));
                        case 96:
                            if ("layout/content_login_type_item_0".equals(tag)) {
                                return new ContentLoginTypeItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_login_type_item is invalid. Received: ", tag));
                        case 97:
                            if ("layout/content_manage_fund_picks_0".equals(tag)) {
                                return new ContentManageFundPicksBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_manage_fund_picks is invalid. Received: ", tag));
                        case 98:
                            if ("layout/content_mfu_profile_tool_bar_0".equals(tag)) {
                                return new ContentMfuProfileToolBarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_mfu_profile_tool_bar is invalid. Received: ", tag));
                        case 99:
                            if ("layout/content_mfu_transaction_0".equals(tag)) {
                                return new ContentMfuTransactionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_mfu_transaction is invalid. Received: ", tag));
                        // Index 100 is the highest index handled inline. From 101 on,
                        // getDataBinder delegates to the static helpers.
                        case 100:
                            if ("layout/content_no_data_layout_0".equals(tag)) {
                                return new ContentNoDataLayoutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for content_no_data_layout is invalid. Received: ", tag));
                    }
                    // As with the break for group 0, reaching this means an index from 51 to 100
                    // without a case, which the current table never produces. Execution would then
                    // end at the final return null.
                    break;
                // Indices 101 to 150 are passed on with the same component, view and
                // already-checked tag. The helper's outcome, whether a binding, null or an
                // exception, goes straight back to the caller.
                case 2:
                    return bindLayoutsPart2(bindingComponent, view, index, tag);
                // Indices 151 to 200 are passed to bindLayoutsPart3 in the same way. Whatever it
                // returns or throws becomes this method's result.
                case 3:
                    return bindLayoutsPart3(bindingComponent, view, index, tag);
                // Group 4, indices 201 to 250, is passed to bindLayoutsPart5, with the same direct
                // return of its outcome.
                case 4:
                    return bindLayoutsPart5(bindingComponent, view, index, tag);
                // Group 5 covers indices 251 to 300 and goes to bindLayoutsPart6, which has cases
                // only up to 260 and returns null beyond that.
                case 5:
                    return bindLayoutsPart6(bindingComponent, view, index, tag);
            }
        } else {
            // Thrown for any listed layout whose root view has no tag, whatever its index group.
            // An untagged view of an unlisted layout never gets here, because the index check
            // returns null first.
            throw new RuntimeException("view must have a tag");
        }
        // Reached only when the index group matched but no inner case did, or when the group
        // number is above 5. In either case the caller sees null, the same result as for an
        // unlisted layout.
        return null;
    }

    /**
     * Lists further mappers that the data binding runtime uses alongside this one. Layouts outside
     * this class's table can then still find their bindings through those mappers.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // A new base adapters mapper is created on every call, and the list itself is newly built
        // each time. A caller that changes the returned list does not affect later calls.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Entry point for a layout whose root consists of several views, given as an array. This
     * mapper never builds a binding from such an array: every path returns null or throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int i) {
        // The conditions are tested left to right, so an empty array returns null before views[0]
        // is read, and an unlisted layout returns null before any tag is read. When the first view
        // has a tag, the result is also null. Only the first element's tag is examined; the others
        // are never checked.
        if (views.length == 0 || layoutIds.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a listed layout whose first root view is untagged. The message is the
        // same as in the single-view getDataBinder.
        throw new RuntimeException("view must have a tag");
    }
}
