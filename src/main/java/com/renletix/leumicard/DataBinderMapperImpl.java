/*
 * Builds the matching ViewDataBinding object for an inflated view and its layout resource id, for
 * each data-binding layout of the app, and maps layout tags back to layout ids. A call to
 * getDataBinder first turns the R.layout id into a local id from 1 to 359 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of eight createBindingGroup methods by blocks of
 * ids, and that method checks the root view's tag before it constructs the binding. getLayoutId
 * runs the reverse path through the InnerLayoutIdLookup map. The id table, the switch cases and
 * the tag map must list the same layouts with matching ids and tag strings.
 */
package com.renletix.leumicard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.bindings.ActivateCardBenefitRowBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.GenericWebviewFragmentBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as this module's mapper in the androidx data binding scheme. Given a layout id, it either
 * builds the binding class for that layout or returns null to say the layout is not one of its
 * own. All state is static and is filled once during class initialization, so instances hold no
 * fields and any number of them behave the same. After initialization the methods only read the
 * tables, and no method here writes to them again.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Turns an R.layout resource id into a small local id from 1 to 359, which the group switches
     * use as case labels. SparseIntArray.get returns 0 for a key that was never put, and no entry
     * maps to 0, so a result of 0 means the layout belongs to some other mapper. For example,
     * R.layout.error_layout gives 58, while the id of a layout that is not listed here gives 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // The constructor argument only sizes the backing arrays up front. SparseIntArray grows
        // its arrays when more keys are put, so the number passed here does not cap the count of
        // entries. Keys are kept sorted and found by binary search, so each get costs about log2
        // of the entry count, roughly nine comparisons for a table this size.
        SparseIntArray sparseIntArray = new SparseIntArray(358);
        // The static field is assigned before the puts below, which fill the same object through
        // the local variable. The field is final, so it cannot be pointed at another table later.
        // Java class initialization completes before any other thread can use the class, so
        // readers always see the fully filled table.
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // Local ids start at 1 and rise by one per layout in the order listed, which is
        // alphabetical up to whatsapp_agreement_popup. Starting at 1 keeps 0 free for the
        // not-found result of get. Id 1 selects createBindingGroup0, because (1 - 1) / 50 = 0, and
        // case 1 there expects the tag layout/abroad_currency_error_loading_0.
        sparseIntArray.put(R.layout.abroad_currency_error_loading, 1);
        sparseIntArray.put(R.layout.abroad_error_loading, 2);
        sparseIntArray.put(R.layout.abroad_remove_travel, 3);
        sparseIntArray.put(R.layout.abroad_suggestions_carousel, 4);
        sparseIntArray.put(R.layout.abroad_vacation_invitation, 5);
        sparseIntArray.put(R.layout.accept_marketing_mailing_fragment, 6);
        sparseIntArray.put(R.layout.activate_card_benefit_row, 7);
        sparseIntArray.put(R.layout.activate_card_info_row, 8);
        sparseIntArray.put(R.layout.activate_card_popup, 9);
        sparseIntArray.put(R.layout.activate_card_success_fragment, 10);
        sparseIntArray.put(R.layout.adventures_section, 11);
        sparseIntArray.put(R.layout.all_cards_item, 12);
        sparseIntArray.put(R.layout.all_my_max_cards_item, 13);
        sparseIntArray.put(R.layout.approve_notifications_popup, 14);
        sparseIntArray.put(R.layout.before_travel_fragment, 15);
        sparseIntArray.put(R.layout.benefit_gc_user_popup, 16);
        sparseIntArray.put(R.layout.benefit_travel_popup, 17);
        sparseIntArray.put(R.layout.budget_category_cell, 18);
        sparseIntArray.put(R.layout.budget_on_boarding_dialog, 19);
        sparseIntArray.put(R.layout.car_lead_popup, 20);
        sparseIntArray.put(R.layout.card_selector_item, 21);
        sparseIntArray.put(R.layout.card_selector_layout, 22);
        sparseIntArray.put(R.layout.categories_list_item, 23);
        sparseIntArray.put(R.layout.categories_list_view, 24);
        sparseIntArray.put(R.layout.categories_section_view, 25);
        sparseIntArray.put(R.layout.change_app_name_dialog, 26);
        sparseIntArray.put(R.layout.collapsible_agreement, 27);
        sparseIntArray.put(R.layout.collapsible_error_loading, 28);
        sparseIntArray.put(R.layout.collapsible_list, 29);
        sparseIntArray.put(R.layout.collapsible_list_ktx, 30);
        sparseIntArray.put(R.layout.collapsible_test_item, 31);
        sparseIntArray.put(R.layout.conversion_calculator_section, 32);
        sparseIntArray.put(R.layout.counter_travel_section, 33);
        sparseIntArray.put(R.layout.credit_card_selector_item_medium_single, 34);
        sparseIntArray.put(R.layout.credit_cards_actions_fragment, 35);
        sparseIntArray.put(R.layout.credit_law_layout, 36);
        sparseIntArray.put(R.layout.credit_products_aggregated_regular_item, 37);
        sparseIntArray.put(R.layout.credit_products_aggregated_title_item, 38);
        sparseIntArray.put(R.layout.credit_products_error_loading, 39);
        sparseIntArray.put(R.layout.credit_products_proposal_animated_view, 40);
        sparseIntArray.put(R.layout.credit_products_proposal_view, 41);
        sparseIntArray.put(R.layout.crypto_recommendation_row, 42);
        sparseIntArray.put(R.layout.crypto_row, 43);
        sparseIntArray.put(R.layout.currency_pocket_item, 44);
        sparseIntArray.put(R.layout.dialog_external_service_status, 45);
        sparseIntArray.put(R.layout.dialog_failed_approve, 46);
        sparseIntArray.put(R.layout.dialog_perut_hiyuvim_custom_tag, 47);
        sparseIntArray.put(R.layout.digital_card_error_popup, 48);
        sparseIntArray.put(R.layout.dispute_same_day_purchases, 49);
        sparseIntArray.put(R.layout.dispute_tip, 50);
        // Id 50, dispute_tip, is the last local id handled by createBindingGroup0, since (50 - 1)
        // / 50 = 49 / 50 = 0 in integer division. If a layout's id is moved across this boundary,
        // its case must move into the other group method too. Otherwise the dispatch reaches a
        // switch without that case and returns null.
        sparseIntArray.put(R.layout.dispute_tip_title, 51);
        // Id 51 opens the second block, since (51 - 1) / 50 = 1. So dispute_tip_title is built in
        // createBindingGroup1, not in the method that handles its alphabetical neighbour
        // dispute_tip.
        sparseIntArray.put(R.layout.drawer_generic_popup, 52);
        sparseIntArray.put(R.layout.eco_bill_join_panel, 53);
        sparseIntArray.put(R.layout.eco_bill_or_panel, 54);
        sparseIntArray.put(R.layout.eco_bill_payment_method_bullet, 55);
        sparseIntArray.put(R.layout.eco_bill_payment_method_panel, 56);
        sparseIntArray.put(R.layout.eco_bill_popup, 57);
        sparseIntArray.put(R.layout.error_layout, 58);
        sparseIntArray.put(R.layout.expenses_details_section, 59);
        sparseIntArray.put(R.layout.export_pdf_excel_popup_new_style, 60);
        sparseIntArray.put(R.layout.family_card_popup, 61);
        // The key is the R.layout field, spelled fargment_login_identification_select exactly as
        // the layout resource is named. The same spelling appears in the tag string of case 62 and
        // in the key of the tag-to-id map. All three must change together if the resource is ever
        // renamed.
        sparseIntArray.put(R.layout.fargment_login_identification_select, 62);
        sparseIntArray.put(R.layout.filter_choosing_popup_new_style, 63);
        sparseIntArray.put(R.layout.fragment_add_flight, 64);
        sparseIntArray.put(R.layout.fragment_aig_custom_pop_up, 65);
        sparseIntArray.put(R.layout.fragment_all_cards_pop_up, 66);
        sparseIntArray.put(R.layout.fragment_bampyard_payment, 67);
        sparseIntArray.put(R.layout.fragment_benefit_register_promotion, 68);
        sparseIntArray.put(R.layout.fragment_budget_categories, 69);
        sparseIntArray.put(R.layout.fragment_budget_empty_single_month, 70);
        sparseIntArray.put(R.layout.fragment_budget_single_month, 71);
        sparseIntArray.put(R.layout.fragment_car_lead, 72);
        sparseIntArray.put(R.layout.fragment_clal_preliminary_registration, 73);
        sparseIntArray.put(R.layout.fragment_crypto_section_view, 74);
        sparseIntArray.put(R.layout.fragment_currency_popup, 75);
        sparseIntArray.put(R.layout.fragment_digital_card_details, 76);
        sparseIntArray.put(R.layout.fragment_digital_card_details_end_screen, 77);
        sparseIntArray.put(R.layout.fragment_digital_card_otp, 78);
        sparseIntArray.put(R.layout.fragment_eco_bill_choose_card, 79);
        sparseIntArray.put(R.layout.fragment_eco_bill_join, 80);
        sparseIntArray.put(R.layout.fragment_eco_bill_payment_method, 81);
        sparseIntArray.put(R.layout.fragment_eco_bill_personal_info, 82);
        sparseIntArray.put(R.layout.fragment_end_of_service_popup, 83);
        sparseIntArray.put(R.layout.fragment_external_services, 84);
        sparseIntArray.put(R.layout.fragment_family_cards, 85);
        sparseIntArray.put(R.layout.fragment_freelancers_fail_screen, 86);
        sparseIntArray.put(R.layout.fragment_freelancers_first_screen, 87);
        sparseIntArray.put(R.layout.fragment_freelancers_phase2, 88);
        sparseIntArray.put(R.layout.fragment_freelancers_success_screen, 89);
        sparseIntArray.put(R.layout.fragment_gift_card, 90);
        sparseIntArray.put(R.layout.fragment_gift_card_failure, 91);
        sparseIntArray.put(R.layout.fragment_gift_card_success, 92);
        sparseIntArray.put(R.layout.fragment_google_pay_cards, 93);
        sparseIntArray.put(R.layout.fragment_google_pay_fail_screen, 94);
        sparseIntArray.put(R.layout.fragment_google_pay_info, 95);
        sparseIntArray.put(R.layout.fragment_google_pay_success_popup, 96);
        sparseIntArray.put(R.layout.fragment_google_pay_success_screen, 97);
        sparseIntArray.put(R.layout.fragment_hce_generic_popup, 98);
        sparseIntArray.put(R.layout.fragment_home_page_budget_combined, 99);
        // Id 100, fragment_home_page_budget_wave, is the last id of createBindingGroup1, because
        // (100 - 1) / 50 = 99 / 50 = 1.
        sparseIntArray.put(R.layout.fragment_home_page_budget_wave, 100);
        // Id 101 starts createBindingGroup2, because (101 - 1) / 50 = 2. The home page MVP layouts
        // from here through id 115 all sit in that one group method.
        sparseIntArray.put(R.layout.fragment_home_page_gift_card_mvp, 101);
        sparseIntArray.put(R.layout.fragment_home_page_guest_mvp, 102);
        sparseIntArray.put(R.layout.fragment_home_page_hce_mvp, 103);
        sparseIntArray.put(R.layout.fragment_home_page_header, 104);
        sparseIntArray.put(R.layout.fragment_home_page_loans_mvp, 105);
        sparseIntArray.put(R.layout.fragment_home_page_management_mvp, 106);
        sparseIntArray.put(R.layout.fragment_home_page_mobile_payments_mvp, 107);
        sparseIntArray.put(R.layout.fragment_home_page_my_gift_card_offer_mvp, 108);
        sparseIntArray.put(R.layout.fragment_home_page_my_gift_registration_offer_mvp, 109);
        sparseIntArray.put(R.layout.fragment_home_page_new_header, 110);
        sparseIntArray.put(R.layout.fragment_home_page_perut_mvp, 111);
        sparseIntArray.put(R.layout.fragment_home_page_pinukim_mvp, 112);
        sparseIntArray.put(R.layout.fragment_home_page_pinukim_points, 113);
        sparseIntArray.put(R.layout.fragment_home_page_points_mvp, 114);
        sparseIntArray.put(R.layout.fragment_home_page_quick_information_mvp, 115);
        sparseIntArray.put(R.layout.fragment_insurance_section, 116);
        sparseIntArray.put(R.layout.fragment_loan_lobby, 117);
        sparseIntArray.put(R.layout.fragment_location_auto_complete, 118);
        sparseIntArray.put(R.layout.fragment_login_approve_notifications, 119);
        sparseIntArray.put(R.layout.fragment_login_card_identification, 120);
        sparseIntArray.put(R.layout.fragment_login_create_password, 121);
        sparseIntArray.put(R.layout.fragment_login_exist_user, 122);
        sparseIntArray.put(R.layout.fragment_login_finish, 123);
        sparseIntArray.put(R.layout.fragment_login_gift_card, 124);
        sparseIntArray.put(R.layout.fragment_login_join_biometric_identification, 125);
        sparseIntArray.put(R.layout.fragment_login_otp, 126);
        sparseIntArray.put(R.layout.fragment_login_quick_info, 127);
        sparseIntArray.put(R.layout.fragment_login_register, 128);
        sparseIntArray.put(R.layout.fragment_login_scanovate_identification, 129);
        sparseIntArray.put(R.layout.fragment_login_start, 130);
        sparseIntArray.put(R.layout.fragment_login_username_password, 131);
        sparseIntArray.put(R.layout.fragment_mailing_finished, 132);
        sparseIntArray.put(R.layout.fragment_max_pay_card_popup, 133);
        sparseIntArray.put(R.layout.fragment_money_plus_section, 134);
        sparseIntArray.put(R.layout.fragment_money_plus_sso_popup, 135);
        sparseIntArray.put(R.layout.fragment_my_savings, 136);
        sparseIntArray.put(R.layout.fragment_navigation_layout, 137);
        sparseIntArray.put(R.layout.fragment_new_style_update_version_popup, 138);
        sparseIntArray.put(R.layout.fragment_new_version_popup, 139);
        sparseIntArray.put(R.layout.fragment_pay_with_max_details, 140);
        sparseIntArray.put(R.layout.fragment_personal_cube_section, 141);
        sparseIntArray.put(R.layout.fragment_personetics, 142);
        sparseIntArray.put(R.layout.fragment_perut_hiyuvim_card_charge_fee, 143);
        sparseIntArray.put(R.layout.fragment_preliminary_registration, 144);
        sparseIntArray.put(R.layout.fragment_preliminary_registration_otp, 145);
        sparseIntArray.put(R.layout.fragment_preliminary_registration_second_step, 146);
        sparseIntArray.put(R.layout.fragment_profile_benefit_dialog, 147);
        sparseIntArray.put(R.layout.fragment_recite_camera, 148);
        sparseIntArray.put(R.layout.fragment_refunds, 149);
        // Id 150, fragment_secret_code_end_screen, closes createBindingGroup2, since (150 - 1) /
        // 50 = 149 / 50 = 2.
        sparseIntArray.put(R.layout.fragment_secret_code_end_screen, 150);
        // Id 151 begins createBindingGroup3, since (151 - 1) / 50 = 3. The selling carousel
        // layouts here and at ids 152, 311, 314 and 315 therefore end up split across two group
        // methods.
        sparseIntArray.put(R.layout.fragment_selling_carusel_new_section_view, 151);
        sparseIntArray.put(R.layout.fragment_sellings_carusel, 152);
        sparseIntArray.put(R.layout.fragment_sender_pop_up, 153);
        sparseIntArray.put(R.layout.fragment_service_and_support_new, 154);
        sparseIntArray.put(R.layout.fragment_splash_retroactive_billing, 155);
        sparseIntArray.put(R.layout.fragment_transaction_result, 156);
        // The resource name is used here as spelled, fragment_trasnaction_confitmation. Case 157
        // tests the tag layout/fragment_trasnaction_confitmation_0, and the tag map holds that
        // same string. A lookup with any other spelling gets 0 from getLayoutId and no binding.
        sparseIntArray.put(R.layout.fragment_trasnaction_confitmation, 157);
        sparseIntArray.put(R.layout.fragment_travel_external_sso, 158);
        // The resource is named fragment_travel_lobbi_banner, while its travel lobby siblings at
        // ids 160 to 162 use lobby. Searches for travel lobby layouts by name need both spellings
        // to find every entry in these tables.
        sparseIntArray.put(R.layout.fragment_travel_lobbi_banner, 159);
        sparseIntArray.put(R.layout.fragment_travel_lobby_check_list, 160);
        sparseIntArray.put(R.layout.fragment_travel_lobby_expenses, 161);
        sparseIntArray.put(R.layout.fragment_travel_lobby_summary, 162);
        sparseIntArray.put(R.layout.fragment_travel_summary_category_page, 163);
        sparseIntArray.put(R.layout.fragment_travel_summary_end_page, 164);
        sparseIntArray.put(R.layout.fragment_travel_summary_error_screen, 165);
        sparseIntArray.put(R.layout.fragment_travel_summary_regular_page, 166);
        sparseIntArray.put(R.layout.fragment_travel_summary_start_page, 167);
        sparseIntArray.put(R.layout.fragment_unavailable_digital, 168);
        sparseIntArray.put(R.layout.fragment_whatsapp_agreement, 169);
        sparseIntArray.put(R.layout.freelancers_fragment, 170);
        sparseIntArray.put(R.layout.generic_popup, 171);
        // The two budget layouts take ids 99 and 100 here, so both fall in createBindingGroup1,
        // where they are built as HomePageBudgetBinding and BudgetWaveBinding.
        sparseIntArray.put(R.layout.generic_web_fragment, 172);
        sparseIntArray.put(R.layout.generic_webview_fragment, 173);
        sparseIntArray.put(R.layout.gift_card_completed_popup, 174);
        sparseIntArray.put(R.layout.gift_card_generic_popup, 175);
        sparseIntArray.put(R.layout.global_popup, 176);
        sparseIntArray.put(R.layout.google_pay_multi_card_item, 177);
        sparseIntArray.put(R.layout.google_pay_single_card_item, 178);
        sparseIntArray.put(R.layout.highlight_item, 179);
        sparseIntArray.put(R.layout.highlights_list_title, 180);
        sparseIntArray.put(R.layout.hiyuv_details_info_row, 181);
        sparseIntArray.put(R.layout.hiyuv_details_panel, 182);
        sparseIntArray.put(R.layout.hiyuv_item_split_payment, 183);
        sparseIntArray.put(R.layout.home_page_collapsible_error_loading, 184);
        sparseIntArray.put(R.layout.home_page_collapsible_insurances_item, 185);
        sparseIntArray.put(R.layout.home_page_collapsible_list, 186);
        sparseIntArray.put(R.layout.home_page_credit_products_view, 187);
        sparseIntArray.put(R.layout.home_page_credits_product_section, 188);
        sparseIntArray.put(R.layout.home_page_crypto_error_item, 189);
        sparseIntArray.put(R.layout.home_page_crypto_init_item, 190);
        sparseIntArray.put(R.layout.home_page_crypto_product_section, 191);
        sparseIntArray.put(R.layout.home_page_debit_footer_nov, 192);
        sparseIntArray.put(R.layout.home_page_debit_header_nov, 193);
        sparseIntArray.put(R.layout.home_page_debit_header_nov_my_max, 194);
        sparseIntArray.put(R.layout.home_page_debit_item, 195);
        sparseIntArray.put(R.layout.home_page_debit_item_nov, 196);
        sparseIntArray.put(R.layout.home_page_debit_rechargeable_nov, 197);
        sparseIntArray.put(R.layout.home_page_debits_multi_section, 198);
        sparseIntArray.put(R.layout.home_page_debits_product_section, 199);
        // Id 200, home_page_debits_single_section, closes createBindingGroup3, since (200 - 1) /
        // 50 = 199 / 50 = 3.
        sparseIntArray.put(R.layout.home_page_debits_single_section, 200);
        // Id 201 starts createBindingGroup4, since (201 - 1) / 50 = 4. The home page error and
        // init item layouts from here through id 231 are all handled by that group.
        sparseIntArray.put(R.layout.home_page_error_loading_item, 201);
        sparseIntArray.put(R.layout.home_page_family_product_section, 202);
        sparseIntArray.put(R.layout.home_page_freelance_product_section, 203);
        sparseIntArray.put(R.layout.home_page_gift_card_error_item, 204);
        sparseIntArray.put(R.layout.home_page_gift_card_init_item, 205);
        sparseIntArray.put(R.layout.home_page_giftcard_product_section, 206);
        sparseIntArray.put(R.layout.home_page_init_loading_item, 207);
        sparseIntArray.put(R.layout.home_page_insurance_section_view, 208);
        sparseIntArray.put(R.layout.home_page_insurances_collapsible_list, 209);
        sparseIntArray.put(R.layout.home_page_loan_proposal_item, 210);
        sparseIntArray.put(R.layout.home_page_loans_banner, 211);
        sparseIntArray.put(R.layout.home_page_loans_regular_item, 212);
        sparseIntArray.put(R.layout.home_page_management_error_item, 213);
        sparseIntArray.put(R.layout.home_page_management_init_item, 214);
        sparseIntArray.put(R.layout.home_page_money_plus_error_item, 215);
        sparseIntArray.put(R.layout.home_page_money_plus_init_item, 216);
        sparseIntArray.put(R.layout.home_page_money_pockets_product_section, 217);
        sparseIntArray.put(R.layout.home_page_multi_error_loading, 218);
        sparseIntArray.put(R.layout.home_page_my_gift_card_offer_row_item, 219);
        sparseIntArray.put(R.layout.home_page_pinukim_error_item, 220);
        sparseIntArray.put(R.layout.home_page_pinukim_init_item, 221);
        sparseIntArray.put(R.layout.home_page_points_error_item, 222);
        sparseIntArray.put(R.layout.home_page_points_init_item, 223);
        sparseIntArray.put(R.layout.home_page_product_error_loading, 224);
        sparseIntArray.put(R.layout.home_page_products_section, 225);
        sparseIntArray.put(R.layout.home_page_refund_error_item, 226);
        sparseIntArray.put(R.layout.home_page_refunds_init_item, 227);
        sparseIntArray.put(R.layout.home_page_savings_error_item, 228);
        sparseIntArray.put(R.layout.home_page_savings_init_item, 229);
        sparseIntArray.put(R.layout.home_page_savings_product_section, 230);
        sparseIntArray.put(R.layout.home_page_single_error_loading, 231);
        sparseIntArray.put(R.layout.insight_row, 232);
        sparseIntArray.put(R.layout.insights_fragment, 233);
        sparseIntArray.put(R.layout.insurance_agency, 234);
        // The resource is named item_repaymet_deal. Case 235 expects the tag
        // layout/item_repaymet_deal_0 and builds ToggleRowBindingImpl for it.
        sparseIntArray.put(R.layout.item_repaymet_deal, 235);
        sparseIntArray.put(R.layout.layout_budget_more_info, 236);
        sparseIntArray.put(R.layout.layout_manage_expense_limit, 237);
        sparseIntArray.put(R.layout.layout_registration_blocked, 238);
        sparseIntArray.put(R.layout.layout_repayment, 239);
        sparseIntArray.put(R.layout.loans_credit_law, 240);
        sparseIntArray.put(R.layout.loans_credit_law_bullet_text_value, 241);
        sparseIntArray.put(R.layout.loans_credit_law_item_main, 242);
        sparseIntArray.put(R.layout.loans_credit_law_item_title, 243);
        sparseIntArray.put(R.layout.loans_credit_law_item_white_horizontally_text_value, 244);
        sparseIntArray.put(R.layout.loans_credit_law_separation_line, 245);
        sparseIntArray.put(R.layout.loans_credit_law_split_item_main, 246);
        sparseIntArray.put(R.layout.loans_credit_law_split_item_title, 247);
        sparseIntArray.put(R.layout.loans_credit_law_white_item_main_text_value, 248);
        sparseIntArray.put(R.layout.login_popup, 249);
        // Id 250, marketing_mailing_item, closes createBindingGroup4, because (250 - 1) / 50 = 249
        // / 50 = 4.
        sparseIntArray.put(R.layout.marketing_mailing_item, 250);
        // Id 251 begins createBindingGroup5, because (251 - 1) / 50 = 5. The perut_hiyuvim layouts
        // from 266 to 280 all fall inside that group.
        sparseIntArray.put(R.layout.money_plus_agreement_single_row, 251);
        sparseIntArray.put(R.layout.money_plus_recommend_row, 252);
        sparseIntArray.put(R.layout.money_plus_single_row, 253);
        sparseIntArray.put(R.layout.money_plus_timeout_dialog, 254);
        sparseIntArray.put(R.layout.money_plus_web_fragment, 255);
        sparseIntArray.put(R.layout.money_pocket_item, 256);
        sparseIntArray.put(R.layout.multi_row_refunds, 257);
        sparseIntArray.put(R.layout.my_max_cards_item, 258);
        sparseIntArray.put(R.layout.my_max_header, 259);
        sparseIntArray.put(R.layout.new_generic_popup, 260);
        sparseIntArray.put(R.layout.new_gift_card_popup, 261);
        sparseIntArray.put(R.layout.new_strategy_fragment, 262);
        sparseIntArray.put(R.layout.new_version_pager_item, 263);
        sparseIntArray.put(R.layout.not_active_family_card_popup, 264);
        sparseIntArray.put(R.layout.p2p_cancel_action, 265);
        sparseIntArray.put(R.layout.perut_hiyuv_dispute, 266);
        sparseIntArray.put(R.layout.perut_hiyuvim_category_footer, 267);
        sparseIntArray.put(R.layout.perut_hiyuvim_category_items, 268);
        sparseIntArray.put(R.layout.perut_hiyuvim_custom_tag, 269);
        sparseIntArray.put(R.layout.perut_hiyuvim_graph_aria, 270);
        sparseIntArray.put(R.layout.perut_hiyuvim_header_item, 271);
        sparseIntArray.put(R.layout.perut_hiyuvim_sales_item, 272);
        sparseIntArray.put(R.layout.perut_hiyuvim_sales_zone, 273);
        sparseIntArray.put(R.layout.perut_hiyuvim_sort_and_export_area, 274);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment, 275);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment_approved, 276);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment_approved_again, 277);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment_list, 278);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment_list_item, 279);
        sparseIntArray.put(R.layout.perut_hiyuvim_tag, 280);
        // The resource is named peurt_hiyuv_details_new, so it sorts after the perut_hiyuvim
        // entries and takes id 281 rather than sitting beside perut_hiyuv_dispute at 266.
        sparseIntArray.put(R.layout.peurt_hiyuv_details_new, 281);
        sparseIntArray.put(R.layout.popular_actions_item, 282);
        sparseIntArray.put(R.layout.popular_actions_view, 283);
        sparseIntArray.put(R.layout.privacy_layout, 284);
        sparseIntArray.put(R.layout.product_animated_footer_item, 285);
        sparseIntArray.put(R.layout.product_header_item, 286);
        sparseIntArray.put(R.layout.product_regular_item, 287);
        sparseIntArray.put(R.layout.profile_actions_add_to_wallet_item, 288);
        sparseIntArray.put(R.layout.profile_actions_new_action_item, 289);
        sparseIntArray.put(R.layout.profile_actions_promoted_item, 290);
        sparseIntArray.put(R.layout.profile_card_actions_main, 291);
        sparseIntArray.put(R.layout.profile_card_info_item_progress, 292);
        sparseIntArray.put(R.layout.profile_card_recover_password_otp, 293);
        sparseIntArray.put(R.layout.profile_card_selection_fragment, 294);
        sparseIntArray.put(R.layout.profile_gift_card_recharge, 295);
        sparseIntArray.put(R.layout.profile_recover_password_display, 296);
        sparseIntArray.put(R.layout.pwm_payments_details, 297);
        sparseIntArray.put(R.layout.recover_password_fail_popup, 298);
        sparseIntArray.put(R.layout.regular_cards_item, 299);
        // Id 300, remove_checklist_popup, closes createBindingGroup5, since (300 - 1) / 50 = 299 /
        // 50 = 5.
        sparseIntArray.put(R.layout.remove_checklist_popup, 300);
        // Id 301 starts createBindingGroup6, since (301 - 1) / 50 = 6. The row_ layouts from 302
        // to 317 and most travel_lobby_ layouts up to 350 are built there.
        sparseIntArray.put(R.layout.remove_travel_popup, 301);
        sparseIntArray.put(R.layout.row_abroad_carousel, 302);
        sparseIntArray.put(R.layout.row_city, 303);
        sparseIntArray.put(R.layout.row_external_service_register, 304);
        sparseIntArray.put(R.layout.row_external_service_remove, 305);
        sparseIntArray.put(R.layout.row_family_add_card_button, 306);
        sparseIntArray.put(R.layout.row_family_asterisk, 307);
        sparseIntArray.put(R.layout.row_family_card, 308);
        sparseIntArray.put(R.layout.row_freelancers, 309);
        sparseIntArray.put(R.layout.row_insurance, 310);
        sparseIntArray.put(R.layout.row_multi_selling_carusel, 311);
        sparseIntArray.put(R.layout.row_refunds, 312);
        sparseIntArray.put(R.layout.row_savings, 313);
        sparseIntArray.put(R.layout.row_selling_carusel_new, 314);
        sparseIntArray.put(R.layout.row_single_selling_carusel, 315);
        sparseIntArray.put(R.layout.row_street, 316);
        sparseIntArray.put(R.layout.row_upsell, 317);
        sparseIntArray.put(R.layout.scanovate_webview_fragment, 318);
        sparseIntArray.put(R.layout.second_stage_popup, 319);
        sparseIntArray.put(R.layout.section_login_start_mvp, 320);
        sparseIntArray.put(R.layout.spinner_item, 321);
        sparseIntArray.put(R.layout.spinner_preview_item, 322);
        sparseIntArray.put(R.layout.sub_categories_item, 323);
        sparseIntArray.put(R.layout.sub_categories_title, 324);
        sparseIntArray.put(R.layout.success_stage_popup, 325);
        sparseIntArray.put(R.layout.support_service_section, 326);
        sparseIntArray.put(R.layout.tagging_add_new_item, 327);
        sparseIntArray.put(R.layout.tagging_list_item, 328);
        sparseIntArray.put(R.layout.temp_collapsible_list_ktx, 329);
        sparseIntArray.put(R.layout.template_fragment, 330);
        // The resource is named trasfer_digital. It takes id 331, and case 331 builds
        // InsuranceAgencyToolbarBinding for it.
        sparseIntArray.put(R.layout.trasfer_digital, 331);
        sparseIntArray.put(R.layout.travel_benefit_item, 332);
        sparseIntArray.put(R.layout.travel_benefit_no_more_item, 333);
        sparseIntArray.put(R.layout.travel_benefits_section, 334);
        // The resource is named travel_cheklist_indicator_section. Its tag in case 335 and its key
        // in the tag map repeat that spelling, so the three places stay consistent.
        sparseIntArray.put(R.layout.travel_cheklist_indicator_section, 335);
        sparseIntArray.put(R.layout.travel_currency_pockets_carousel_section, 336);
        sparseIntArray.put(R.layout.travel_currency_pockets_section, 337);
        sparseIntArray.put(R.layout.travel_error_loading, 338);
        sparseIntArray.put(R.layout.travel_lobby_add_checklist_item, 339);
        sparseIntArray.put(R.layout.travel_lobby_add_expense_popup, 340);
        sparseIntArray.put(R.layout.travel_lobby_checklist_add_items_popup, 341);
        sparseIntArray.put(R.layout.travel_lobby_checklist_item, 342);
        sparseIntArray.put(R.layout.travel_lobby_checklist_options_item, 343);
        sparseIntArray.put(R.layout.travel_lobby_checklist_options_preview, 344);
        sparseIntArray.put(R.layout.travel_lobby_checklist_title_item, 345);
        sparseIntArray.put(R.layout.travel_lobby_coin_spinner_item, 346);
        sparseIntArray.put(R.layout.travel_lobby_coin_spinner_preview, 347);
        sparseIntArray.put(R.layout.travel_lobby_collapsible_agreement, 348);
        sparseIntArray.put(R.layout.travel_lobby_collapsible_error_loading, 349);
        // Id 350, travel_lobby_expenses_group, is the last id of createBindingGroup6, as (350 - 1)
        // / 50 = 349 / 50 = 6.
        sparseIntArray.put(R.layout.travel_lobby_expenses_group, 350);
        // Id 351 opens createBindingGroup7, as (351 - 1) / 50 = 7. That group currently holds only
        // ids 351 to 359, so it is the one with room for new entries up to 400.
        sparseIntArray.put(R.layout.travel_lobby_expenses_item, 351);
        sparseIntArray.put(R.layout.travel_lobby_expenses_title, 352);
        sparseIntArray.put(R.layout.travel_lobby_insurance_section_view, 353);
        sparseIntArray.put(R.layout.travel_lobby_main_fragment, 354);
        sparseIntArray.put(R.layout.travel_lobby_offers_section, 355);
        sparseIntArray.put(R.layout.travel_lobby_payment_type_spinner_item, 356);
        sparseIntArray.put(R.layout.traveling_header_section, 357);
        // Id 358, whatsapp_agreement_popup, is the last entry in alphabetical order. Every id from
        // 1 up to this one follows the sorted layout names.
        sparseIntArray.put(R.layout.whatsapp_agreement_popup, 358);
        // document_capture takes id 359 after the alphabetical run instead of sitting among the d
        // names, so ids are not strictly alphabetical. The next new layout would take 360, which
        // still maps to createBindingGroup7 because (360 - 1) / 50 = 7.
        sparseIntArray.put(R.layout.document_capture, 359);
    }

    /**
     * Builds the binding for local ids 1 to 50. For each id, the view's tag must equal the single
     * string recorded for that layout. A match constructs a binding over the given view, and a
     * mismatch throws IllegalArgumentException naming the layout and the tag received. An id with
     * no case falls to default and yields null, which getDataBinder passes straight back. The
     * caller has already rejected a null tag, and the literal-first equals would treat null as a
     * mismatch rather than fail with NullPointerException.
     */
    private final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The switch works on the dense local id, so every label is a small constant from 1 to 50.
        // Dense labels like these let the switch jump straight to its case instead of comparing
        // the labels one by one.
        switch (localizedLayoutId) {
            case 1:
                // equals is called on the string literal, so a tag of another type, such as an
                // Integer, simply fails the test. Such a tag then leads to the throw below, not to
                // a ClassCastException.
                if ("layout/abroad_currency_error_loading_0".equals(tag)) {
                    // A new binding object is made on every call, and nothing here caches it. Two
                    // calls for the same view therefore produce two separate binding instances,
                    // and the caller owns the one it gets.
                    return new com.raltevo.android.vhbuildertools.bindings.AbroadCurrencyErrorLoadingBindingImpl(bindingComponent, view);
                }
                // The message names the layout without the layout/ prefix and the _0 suffix, then
                // appends the received tag by string concatenation. So the log shows whatever tag
                // was found, even another layout's tag or an object's toString text.
                throw new IllegalArgumentException(
                        "The tag for abroad_currency_error_loading is invalid. Received: " + tag);
            case 2:
                if ("layout/abroad_error_loading_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AbroadErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for abroad_error_loading is invalid. Received: " + tag);
            case 3:
                if ("layout/abroad_remove_travel_0".equals(tag)) {
                    // abroad_remove_travel is built as ClientButtonBinding, a class whose name
                    // does not follow the layout name. Within this mapper, this case is where the
                    // two are paired, so a rename of either side must be reflected here.
                    return new com.raltevo.android.vhbuildertools.bindings.ClientButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for abroad_remove_travel is invalid. Received: " + tag);
            case 4:
                if ("layout/abroad_suggestions_carousel_0".equals(tag)) {
                    // abroad_suggestions_carousel is built as HomePageAbroadBinding. If either the
                    // layout or the class is renamed, the tag string here, the R.layout entry with
                    // id 4 and the tag map key must all keep using the same layout name.
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageAbroadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for abroad_suggestions_carousel is invalid. Received: " + tag);
            case 5:
                if ("layout/abroad_vacation_invitation_0".equals(tag)) {
                    // abroad_vacation_invitation gets ButtonPanelBinding. The tag carries the same
                    // layout name, so the check passes only for views inflated from that exact
                    // resource name with the _0 suffix.
                    return new com.raltevo.android.vhbuildertools.bindings.ButtonPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for abroad_vacation_invitation is invalid. Received: " + tag);
            case 6:
                if ("layout/accept_marketing_mailing_fragment_0".equals(tag)) {
                    // accept_marketing_mailing_fragment is built as MarketingMailingBinding. The
                    // separate layout marketing_mailing_item, id 250, uses another class,
                    // SingleTextBinding2, so the two mailing layouts do not share a binding type.
                    return new com.raltevo.android.vhbuildertools.bindings.MarketingMailingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for accept_marketing_mailing_fragment is invalid. Received: " + tag);
            case 7:
                if ("layout/activate_card_benefit_row_0".equals(tag)) {
                    // This case and generic_webview_fragment, id 173, are the only ones that name
                    // their binding class through an import instead of a fully qualified name.
                    // Both imports point into the same bindings package as every other case.
                    return new ActivateCardBenefitRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activate_card_benefit_row is invalid. Received: " + tag);
            case 8:
                if ("layout/activate_card_info_row_0".equals(tag)) {
                    // activate_card_info_row maps to ActivateCardInfoRowBindingImpl, whose name
                    // does follow the layout name. The neighbouring
                    // activate_card_success_fragment, id 10, maps to CardBenefitsInfoBinding,
                    // which does not.
                    return new com.raltevo.android.vhbuildertools.bindings.ActivateCardInfoRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activate_card_info_row is invalid. Received: " + tag);
            case 9:
                if ("layout/activate_card_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ActivateCardPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activate_card_popup is invalid. Received: " + tag);
            case 10:
                if ("layout/activate_card_success_fragment_0".equals(tag)) {
                    // activate_card_success_fragment is built as CardBenefitsInfoBinding. Code
                    // that expects a class named after the layout must use this class for that
                    // screen.
                    return new com.raltevo.android.vhbuildertools.bindings.CardBenefitsInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activate_card_success_fragment is invalid. Received: " + tag);
            case 11:
                if ("layout/adventures_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AdventuresSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adventures_section is invalid. Received: " + tag);
            case 12:
                if ("layout/all_cards_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AllCardsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for all_cards_item is invalid. Received: " + tag);
            case 13:
                if ("layout/all_my_max_cards_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AllMyMaxCardsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for all_my_max_cards_item is invalid. Received: " + tag);
            case 14:
                if ("layout/approve_notifications_popup_0".equals(tag)) {
                    // approve_notifications_popup is paired with ClientPopUpBinding. The
                    // fragment_login_approve_notifications layout, id 119, gets a different class,
                    // NotificationSettingsBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.ClientPopUpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for approve_notifications_popup is invalid. Received: " + tag);
            case 15:
                if ("layout/before_travel_fragment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.BeforeTravelFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for before_travel_fragment is invalid. Received: " + tag);
            case 16:
                if ("layout/benefit_gc_user_popup_0".equals(tag)) {
                    // benefit_gc_user_popup is built as DialogGcUserBinding, while
                    // benefit_travel_popup, id 17, is built as TravelPopupBinding. The two benefit
                    // popups therefore have distinct binding types.
                    return new com.raltevo.android.vhbuildertools.bindings.DialogGcUserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for benefit_gc_user_popup is invalid. Received: " + tag);
            case 17:
                if ("layout/benefit_travel_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TravelPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for benefit_travel_popup is invalid. Received: " + tag);
            case 18:
                if ("layout/budget_category_cell_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.BudgetCategoryItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for budget_category_cell is invalid. Received: " + tag);
            case 19:
                if ("layout/budget_on_boarding_dialog_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.BudgetOnBoardingDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for budget_on_boarding_dialog is invalid. Received: " + tag);
            case 20:
                if ("layout/car_lead_popup_0".equals(tag)) {
                    // car_lead_popup maps to ContentCardBinding2. The trailing 2 is part of the
                    // class name, so a class named ContentCardBinding, if one exists, is a
                    // different type and would not be accepted where this one is returned.
                    return new com.raltevo.android.vhbuildertools.bindings.ContentCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for car_lead_popup is invalid. Received: " + tag);
            case 21:
                if ("layout/card_selector_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CardSelectorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_selector_item is invalid. Received: " + tag);
            case 22:
                if ("layout/card_selector_layout_0".equals(tag)) {
                    // card_selector_layout gets CardSelectorBindingImpl, and
                    // profile_card_selection_fragment, id 294, gets CardSelectorBinding. These are
                    // two distinct class names for two different layouts.
                    return new com.raltevo.android.vhbuildertools.bindings.CardSelectorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_selector_layout is invalid. Received: " + tag);
            case 23:
                if ("layout/categories_list_item_0".equals(tag)) {
                    // categories_list_item is built as CardActionItemBinding, while
                    // sub_categories_item, id 323, is built as CardActionBinding. The names differ
                    // by one word, so the two must not be mixed up when casting.
                    return new com.raltevo.android.vhbuildertools.bindings.CardActionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for categories_list_item is invalid. Received: " + tag);
            case 24:
                if ("layout/categories_list_view_0".equals(tag)) {
                    // categories_list_view maps to CollapsibleCategoryBinding. The section layout
                    // categories_section_view, id 25, uses the class named after it,
                    // CategoriesSectionViewBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.CollapsibleCategoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for categories_list_view is invalid. Received: " + tag);
            case 25:
                if ("layout/categories_section_view_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CategoriesSectionViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for categories_section_view is invalid. Received: " + tag);
            case 26:
                if ("layout/change_app_name_dialog_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ChangeAppNameMaxBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for change_app_name_dialog is invalid. Received: " + tag);
            case 27:
                if ("layout/collapsible_agreement_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AgreementButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsible_agreement is invalid. Received: " + tag);
            case 28:
                if ("layout/collapsible_error_loading_0".equals(tag)) {
                    // collapsible_error_loading is built as DLPanelsBindingImpl with a capital L.
                    // Java class names are case sensitive, so this is not the same type as
                    // DlPanelsBindingImpl of id 39 or DlPanelsBinding of id 218.
                    return new com.raltevo.android.vhbuildertools.bindings.DLPanelsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for collapsible_error_loading is invalid. Received: " + tag);
            case 29:
                if ("layout/collapsible_list_0".equals(tag)) {
                    // collapsible_list gets CollapsibleSectionBindingImpl, and
                    // home_page_collapsible_list, id 186, gets CollapsibleSectionBinding. Keep the
                    // Impl suffix in mind when matching a layout to its class.
                    return new com.raltevo.android.vhbuildertools.bindings.CollapsibleSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsible_list is invalid. Received: " + tag);
            case 30:
                if ("layout/collapsible_list_ktx_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CollapsibleListKtxBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsible_list_ktx is invalid. Received: " + tag);
            case 31:
                if ("layout/collapsible_test_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CollapsibleTestItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsible_test_item is invalid. Received: " + tag);
            case 32:
                if ("layout/conversion_calculator_section_0".equals(tag)) {
                    // conversion_calculator_section is built as CurrencyRatesBinding.
                    // travel_lobby_coin_spinner_item, id 346, uses the near-identical
                    // CurrencyRateBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.CurrencyRatesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for conversion_calculator_section is invalid. Received: " + tag);
            case 33:
                if ("layout/counter_travel_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CounterTravelSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for counter_travel_section is invalid. Received: " + tag);
            case 34:
                if ("layout/credit_card_selector_item_medium_single_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CreditCardSelectorItemMediumSingleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_card_selector_item_medium_single is invalid. Received: " + tag);
            case 35:
                if ("layout/credit_cards_actions_fragment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TabbedCardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_cards_actions_fragment is invalid. Received: " + tag);
            case 36:
                if ("layout/credit_law_layout_0".equals(tag)) {
                    // credit_law_layout maps to TravelSummaryBinding. The loans credit law layouts
                    // from ids 240 to 248 use classes named after themselves or other short names,
                    // not this one.
                    return new com.raltevo.android.vhbuildertools.bindings.TravelSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for credit_law_layout is invalid. Received: " + tag);
            case 37:
                if ("layout/credit_products_aggregated_regular_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LinkTextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_aggregated_regular_item is invalid. Received: " + tag);
            case 38:
                if ("layout/credit_products_aggregated_title_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ClickableTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_aggregated_title_item is invalid. Received: " + tag);
            case 39:
                if ("layout/credit_products_error_loading_0".equals(tag)) {
                    // credit_products_error_loading uses DlPanelsBindingImpl, spelled with
                    // lowercase l. It sits beside the capital-L DLPanelsBindingImpl of id 28, and
                    // the two are distinct Java types.
                    return new com.raltevo.android.vhbuildertools.bindings.DlPanelsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_error_loading is invalid. Received: " + tag);
            case 40:
                if ("layout/credit_products_proposal_animated_view_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ProposalLoanPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_proposal_animated_view is invalid. Received: " + tag);
            case 41:
                if ("layout/credit_products_proposal_view_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LoanPanelItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_proposal_view is invalid. Received: " + tag);
            case 42:
                if ("layout/crypto_recommendation_row_0".equals(tag)) {
                    // crypto_recommendation_row is built as CryptoDetailsBinding, while
                    // crypto_row, id 43, is built as CryptoItemBindingImpl. The two crypto rows
                    // therefore do not share a binding type.
                    return new com.raltevo.android.vhbuildertools.bindings.CryptoDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for crypto_recommendation_row is invalid. Received: " + tag);
            case 43:
                if ("layout/crypto_row_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CryptoItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for crypto_row is invalid. Received: " + tag);
            case 44:
                if ("layout/currency_pocket_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PocketTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for currency_pocket_item is invalid. Received: " + tag);
            case 45:
                if ("layout/dialog_external_service_status_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.DialogExternalServiceStatusBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_external_service_status is invalid. Received: " + tag);
            case 46:
                if ("layout/dialog_failed_approve_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ApproveActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_failed_approve is invalid. Received: " + tag);
            case 47:
                if ("layout/dialog_perut_hiyuvim_custom_tag_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CustomTagDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_perut_hiyuvim_custom_tag is invalid. Received: " + tag);
            case 48:
                if ("layout/digital_card_error_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CardWithButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for digital_card_error_popup is invalid. Received: " + tag);
            case 49:
                if ("layout/dispute_same_day_purchases_0".equals(tag)) {
                    // dispute_same_day_purchases maps to TransactionItemBinding. The tag still
                    // carries the layout name, so only a view inflated from
                    // dispute_same_day_purchases passes the check.
                    return new com.raltevo.android.vhbuildertools.bindings.TransactionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for dispute_same_day_purchases is invalid. Received: " + tag);
            case 50:
                if ("layout/dispute_tip_0".equals(tag)) {
                    // Case 50 is the last label in this switch. Any id above 50 that reached this
                    // method would fall through to default and return null rather than throw.
                    return new com.raltevo.android.vhbuildertools.bindings.DisputeTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dispute_tip is invalid. Received: " + tag);
            default:
                // getDataBinder only calls this method for ids 1 to 50, and each of them has a
                // case, so this branch is not reached through that path. A direct call with
                // another id gets null.
                return null;
        }
    }

    /**
     * Covers local ids 51 to 100 with the same tag test and throw as the first group.
     * getDataBinder sends an id here only when (id - 1) / 50 equals 1, and every id in that range
     * has a case. So the default branch returns null only for an id passed in by some other route.
     */
    private final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 51:
                if ("layout/dispute_tip_title_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.DisputeTipTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dispute_tip_title is invalid. Received: " + tag);
            case 52:
                if ("layout/drawer_generic_popup_0".equals(tag)) {
                    // drawer_generic_popup is built as CardExpandedBinding. Other generic popups,
                    // such as generic_popup at id 171 and new_generic_popup at id 260, each use a
                    // different class.
                    return new com.raltevo.android.vhbuildertools.bindings.CardExpandedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for drawer_generic_popup is invalid. Received: " + tag);
            case 53:
                if ("layout/eco_bill_join_panel_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CardTextContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for eco_bill_join_panel is invalid. Received: " + tag);
            case 54:
                if ("layout/eco_bill_or_panel_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TitleViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for eco_bill_or_panel is invalid. Received: " + tag);
            case 55:
                if ("layout/eco_bill_payment_method_bullet_0".equals(tag)) {
                    // eco_bill_payment_method_bullet maps to BulletBindingImpl, and
                    // eco_bill_payment_method_panel, id 56, maps to BulletsCardBinding. The names
                    // differ, though both layouts belong to the same eco bill flow.
                    return new com.raltevo.android.vhbuildertools.bindings.BulletBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for eco_bill_payment_method_bullet is invalid. Received: " + tag);
            case 56:
                if ("layout/eco_bill_payment_method_panel_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.BulletsCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for eco_bill_payment_method_panel is invalid. Received: " + tag);
            case 57:
                if ("layout/eco_bill_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.EcoBillPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for eco_bill_popup is invalid. Received: " + tag);
            case 58:
                if ("layout/error_layout_0".equals(tag)) {
                    // error_layout is built as ErrorRetryBinding. The many *_error_loading and
                    // *_error_item layouts elsewhere each name their own class, so this class is
                    // not shared with them.
                    return new com.raltevo.android.vhbuildertools.bindings.ErrorRetryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
            case 59:
                if ("layout/expenses_details_section_0".equals(tag)) {
                    // expenses_details_section gets HomePageBinding.
                    // home_page_debits_product_section, id 199, gets the longer
                    // HomePageProductBinding, a separate type.
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expenses_details_section is invalid. Received: " + tag);
            case 60:
                if ("layout/export_pdf_excel_popup_new_style_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ExportOptionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for export_pdf_excel_popup_new_style is invalid. Received: " + tag);
            case 61:
                if ("layout/family_card_popup_0".equals(tag)) {
                    // family_card_popup is built as CardItemBindingImpl, whereas
                    // product_regular_item, id 287, is built as CardItemBinding. These are two
                    // types whose names differ only by the Impl suffix.
                    return new com.raltevo.android.vhbuildertools.bindings.CardItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for family_card_popup is invalid. Received: " + tag);
            case 62:
                if ("layout/fargment_login_identification_select_0".equals(tag)) {
                    // The tag string repeats the resource spelling
                    // fargment_login_identification_select, and CreditCardIdBinding is built for
                    // it. A tag spelled with fragment_ would fail this equals and throw.
                    return new com.raltevo.android.vhbuildertools.bindings.CreditCardIdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fargment_login_identification_select is invalid. Received: " + tag);
            case 63:
                if ("layout/filter_choosing_popup_new_style_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FilterSortBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for filter_choosing_popup_new_style is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_add_flight_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.VacationFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_flight is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_aig_custom_pop_up_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AigPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_aig_custom_pop_up is invalid. Received: " + tag);
            case 66:
                if ("layout/fragment_all_cards_pop_up_0".equals(tag)) {
                    // fragment_all_cards_pop_up gets PopupBinding,
                    // fragment_google_pay_success_popup, id 96, gets PopupBindingImpl, and
                    // second_stage_popup, id 319, gets PopUpBinding. These are three distinct
                    // class names.
                    return new com.raltevo.android.vhbuildertools.bindings.PopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_all_cards_pop_up is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_bampyard_payment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.BampyardPaymentsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_bampyard_payment is invalid. Received: " + tag);
            case 68:
                if ("layout/fragment_benefit_register_promotion_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GradientCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_benefit_register_promotion is invalid. Received: " + tag);
            case 69:
                if ("layout/fragment_budget_categories_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.BudgetCategoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_budget_categories is invalid. Received: " + tag);
            case 70:
                if ("layout/fragment_budget_empty_single_month_0".equals(tag)) {
                    // fragment_budget_empty_single_month uses SpannedTextBinding, while the
                    // non-empty fragment_budget_single_month, id 71, uses PercentTextBinding. The
                    // empty and filled month screens thus have different binding types.
                    return new com.raltevo.android.vhbuildertools.bindings.SpannedTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_budget_empty_single_month is invalid. Received: " + tag);
            case 71:
                if ("layout/fragment_budget_single_month_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PercentTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_budget_single_month is invalid. Received: " + tag);
            case 72:
                if ("layout/fragment_car_lead_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentCarLeadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_car_lead is invalid. Received: " + tag);
            case 73:
                if ("layout/fragment_clal_preliminary_registration_0".equals(tag)) {
                    // fragment_clal_preliminary_registration is built as ClalRegisterBindingImpl.
                    // The plain preliminary registration screens, ids 144 to 146, use the
                    // FastRegister classes instead.
                    return new com.raltevo.android.vhbuildertools.bindings.ClalRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_clal_preliminary_registration is invalid. Received: " + tag);
            case 74:
                if ("layout/fragment_crypto_section_view_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageCryptoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_crypto_section_view is invalid. Received: " + tag);
            case 75:
                if ("layout/fragment_currency_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CurrencyGenericPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_currency_popup is invalid. Received: " + tag);
            case 76:
                if ("layout/fragment_digital_card_details_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CardDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_digital_card_details is invalid. Received: " + tag);
            case 77:
                if ("layout/fragment_digital_card_details_end_screen_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentDigitalCardDetailsEndScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_digital_card_details_end_screen is invalid. Received: " + tag);
            case 78:
                if ("layout/fragment_digital_card_otp_0".equals(tag)) {
                    // fragment_digital_card_otp gets OtpScreenBindingImpl, while
                    // fragment_login_otp, id 126, gets OtpFormBinding. The two OTP screens do not
                    // share a binding type.
                    return new com.raltevo.android.vhbuildertools.bindings.OtpScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_digital_card_otp is invalid. Received: " + tag);
            case 79:
                if ("layout/fragment_eco_bill_choose_card_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentEcoBillChooseCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_eco_bill_choose_card is invalid. Received: " + tag);
            case 80:
                if ("layout/fragment_eco_bill_join_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RecyclerJoinScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_eco_bill_join is invalid. Received: " + tag);
            case 81:
                if ("layout/fragment_eco_bill_payment_method_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PaymentMethodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_eco_bill_payment_method is invalid. Received: " + tag);
            case 82:
                if ("layout/fragment_eco_bill_personal_info_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PhoneEmailFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_eco_bill_personal_info is invalid. Received: " + tag);
            case 83:
                if ("layout/fragment_end_of_service_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.EndOfServiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_end_of_service_popup is invalid. Received: " + tag);
            case 84:
                if ("layout/fragment_external_services_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentExternalServicesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_external_services is invalid. Received: " + tag);
            case 85:
                if ("layout/fragment_family_cards_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FamilyCardsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_family_cards is invalid. Received: " + tag);
            case 86:
                if ("layout/fragment_freelancers_fail_screen_0".equals(tag)) {
                    // fragment_freelancers_fail_screen is paired with IceCreamBinding. The first
                    // and success freelancer screens, ids 87 and 89, use classes named after their
                    // layouts.
                    return new com.raltevo.android.vhbuildertools.bindings.IceCreamBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_freelancers_fail_screen is invalid. Received: " + tag);
            case 87:
                if ("layout/fragment_freelancers_first_screen_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentFreelancersFirstScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_freelancers_first_screen is invalid. Received: " + tag);
            case 88:
                if ("layout/fragment_freelancers_phase2_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ShareOptionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_freelancers_phase2 is invalid. Received: " + tag);
            case 89:
                if ("layout/fragment_freelancers_success_screen_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentFreelancersSuccessScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_freelancers_success_screen is invalid. Received: " + tag);
            case 90:
                if ("layout/fragment_gift_card_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GiftCardLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gift_card is invalid. Received: " + tag);
            case 91:
                if ("layout/fragment_gift_card_failure_0".equals(tag)) {
                    // fragment_gift_card_failure uses GiftCardFailureBinding2. The digit is part
                    // of the class name, and the success screen, id 92, uses
                    // GiftCardSuccessBinding without a digit.
                    return new com.raltevo.android.vhbuildertools.bindings.GiftCardFailureBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_gift_card_failure is invalid. Received: " + tag);
            case 92:
                if ("layout/fragment_gift_card_success_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GiftCardSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_gift_card_success is invalid. Received: " + tag);
            case 93:
                if ("layout/fragment_google_pay_cards_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentGooglePayCardsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_cards is invalid. Received: " + tag);
            case 94:
                if ("layout/fragment_google_pay_fail_screen_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentGooglePayFailScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_fail_screen is invalid. Received: " + tag);
            case 95:
                if ("layout/fragment_google_pay_info_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GooglePayInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_info is invalid. Received: " + tag);
            case 96:
                if ("layout/fragment_google_pay_success_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_success_popup is invalid. Received: " + tag);
            case 97:
                if ("layout/fragment_google_pay_success_screen_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PopupAnimationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_success_screen is invalid. Received: " + tag);
            case 98:
                if ("layout/fragment_hce_generic_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentHceGenericPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_hce_generic_popup is invalid. Received: " + tag);
            case 99:
                if ("layout/fragment_home_page_budget_combined_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageBudgetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_budget_combined is invalid. Received: " + tag);
            case 100:
                if ("layout/fragment_home_page_budget_wave_0".equals(tag)) {
                    // fragment_home_page_budget_wave, id 100, is the last case of this group. The
                    // next id, 101, is routed by getDataBinder to createBindingGroup2.
                    return new com.raltevo.android.vhbuildertools.bindings.BudgetWaveBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_budget_wave is invalid. Received: " + tag);
            default:
                // Only ids 51 to 100 are dispatched here, and all of them have cases. So null
                // comes back from this branch only on a direct call with an id outside that range.
                return null;
        }
    }

    /**
     * Covers local ids 101 to 150, which include the home page MVP sections and the login flow
     * screens. It follows the same rule: an exact tag match builds a new binding, and any other
     * non-null tag throws IllegalArgumentException with the layout name in the message.
     */
    private final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 101:
                if ("layout/fragment_home_page_gift_card_mvp_0".equals(tag)) {
                    // fragment_home_page_gift_card_mvp maps to HomePageGiftCardBinding2. The gift
                    // card section on the home page, home_page_giftcard_product_section at id 206,
                    // uses GiftCardHomeBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageGiftCardBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_gift_card_mvp is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_home_page_guest_mvp_0".equals(tag)) {
                    // fragment_home_page_guest_mvp is built as HomepageGuestProfileBinding, with a
                    // lowercase p in Homepage. Classes spelled HomePage with a capital P are
                    // different types.
                    return new com.raltevo.android.vhbuildertools.bindings.HomepageGuestProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_guest_mvp is invalid. Received: " + tag);
            case 103:
                if ("layout/fragment_home_page_hce_mvp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.BannerCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_hce_mvp is invalid. Received: " + tag);
            case 104:
                if ("layout/fragment_home_page_header_0".equals(tag)) {
                    // fragment_home_page_header gets FragmentHomePageHeaderBindingImpl, whereas
                    // fragment_home_page_new_header, id 110, gets HomepageHeaderBinding. The old
                    // and new headers are bound by different classes.
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentHomePageHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_header is invalid. Received: " + tag);
            case 105:
                if ("layout/fragment_home_page_loans_mvp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LoansBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_loans_mvp is invalid. Received: " + tag);
            case 106:
                if ("layout/fragment_home_page_management_mvp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentHomePageManagementMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_management_mvp is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_home_page_mobile_payments_mvp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HceSectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_mobile_payments_mvp is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_home_page_my_gift_card_offer_mvp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomeCardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_my_gift_card_offer_mvp is invalid. Received: " + tag);
            case 109:
                if ("layout/fragment_home_page_my_gift_registration_offer_mvp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentHomePageMyGiftRegistrationOfferMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_my_gift_registration_offer_mvp is invalid. Received: " + tag);
            case 110:
                if ("layout/fragment_home_page_new_header_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomepageHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_new_header is invalid. Received: " + tag);
            case 111:
                if ("layout/fragment_home_page_perut_mvp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentHomePagePerutMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_perut_mvp is invalid. Received: " + tag);
            case 112:
                if ("layout/fragment_home_page_pinukim_mvp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePagePinukimBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_pinukim_mvp is invalid. Received: " + tag);
            case 113:
                if ("layout/fragment_home_page_pinukim_points_0".equals(tag)) {
                    // fragment_home_page_pinukim_points is built as HomePagePointsBinding.
                    // fragment_home_page_points_mvp, id 114, uses PointsBindingImpl, and
                    // home_page_points_init_item, id 223, uses HomePagePointsInitItemBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.HomePagePointsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_pinukim_points is invalid. Received: " + tag);
            case 114:
                if ("layout/fragment_home_page_points_mvp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PointsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_points_mvp is invalid. Received: " + tag);
            case 115:
                if ("layout/fragment_home_page_quick_information_mvp_0".equals(tag)) {
                    // fragment_home_page_quick_information_mvp maps to ProductItemBindingImpl. The
                    // tag test still names quick_information, so a view from a product item layout
                    // would fail here.
                    return new com.raltevo.android.vhbuildertools.bindings.ProductItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_quick_information_mvp is invalid. Received: " + tag);
            case 116:
                if ("layout/fragment_insurance_section_0".equals(tag)) {
                    // fragment_insurance_section gets InsurancesBinding, and
                    // fragment_personal_cube_section, id 141, gets InsurancesBindingImpl. The two
                    // are distinct types with near-identical names.
                    return new com.raltevo.android.vhbuildertools.bindings.InsurancesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_insurance_section is invalid. Received: " + tag);
            case 117:
                if ("layout/fragment_loan_lobby_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LoanViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loan_lobby is invalid. Received: " + tag);
            case 118:
                if ("layout/fragment_location_auto_complete_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CitiesStreetsSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_location_auto_complete is invalid. Received: " + tag);
            case 119:
                if ("layout/fragment_login_approve_notifications_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.NotificationSettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_approve_notifications is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_login_card_identification_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CardFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_card_identification is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_login_create_password_0".equals(tag)) {
                    // fragment_login_create_password is built as SignupBinding, with a lowercase
                    // u. section_login_start_mvp, id 320, is built as SignUpBindingImpl, with a
                    // capital U, which is another class.
                    return new com.raltevo.android.vhbuildertools.bindings.SignupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_create_password is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_login_exist_user_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentLoginExistUserBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_exist_user is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_login_finish_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LottieButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_finish is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_login_gift_card_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.NameInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_gift_card is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_login_join_biometric_identification_0".equals(tag)) {
                    // fragment_login_join_biometric_identification maps to TermsBindingImpl. Only
                    // the tag string ties this class to the biometric identification layout.
                    return new com.raltevo.android.vhbuildertools.bindings.TermsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_join_biometric_identification is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_login_otp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.OtpFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_otp is invalid. Received: " + tag);
            case 127:
                if ("layout/fragment_login_quick_info_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ActionButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_quick_info is invalid. Received: " + tag);
            case 128:
                if ("layout/fragment_login_register_0".equals(tag)) {
                    // fragment_login_register gets RegistrationBindingImpl. Like the other login
                    // screens from 119 to 131, it lives in this group because (128 - 1) / 50 = 2.
                    return new com.raltevo.android.vhbuildertools.bindings.RegistrationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_register is invalid. Received: " + tag);
            case 129:
                if ("layout/fragment_login_scanovate_identification_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentLoginScanovateIdentificationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_scanovate_identification is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_login_start_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentLoginStartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_start is invalid. Received: " + tag);
            case 131:
                if ("layout/fragment_login_username_password_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.UserDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_username_password is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_mailing_finished_0".equals(tag)) {
                    // fragment_mailing_finished is built as MailingFinishFragmentBinding.
                    // accept_marketing_mailing_fragment, id 6, in the first group builds
                    // MarketingMailingBinding instead.
                    return new com.raltevo.android.vhbuildertools.bindings.MailingFinishFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_mailing_finished is invalid. Received: " + tag);
            case 133:
                if ("layout/fragment_max_pay_card_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.MaxPayPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_max_pay_card_popup is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_money_plus_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageMoneyPlusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_money_plus_section is invalid. Received: " + tag);
            case 135:
                if ("layout/fragment_money_plus_sso_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.MoneyPlusPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_money_plus_sso_popup is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_my_savings_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentMySavingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_savings is invalid. Received: " + tag);
            case 137:
                if ("layout/fragment_navigation_layout_0".equals(tag)) {
                    // fragment_navigation_layout maps to NavigatorBottomNavBinding. The tag must
                    // be exactly layout/fragment_navigation_layout_0, or the call throws.
                    return new com.raltevo.android.vhbuildertools.bindings.NavigatorBottomNavBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_navigation_layout is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_new_style_update_version_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.VersionInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_new_style_update_version_popup is invalid. Received: " + tag);
            case 139:
                if ("layout/fragment_new_version_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.NewVersionPopUpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_new_version_popup is invalid. Received: " + tag);
            case 140:
                if ("layout/fragment_pay_with_max_details_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AddressFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_pay_with_max_details is invalid. Received: " + tag);
            case 141:
                if ("layout/fragment_personal_cube_section_0".equals(tag)) {
                    // fragment_personal_cube_section is built as InsurancesBindingImpl. This
                    // pairing has to be kept even though the class name suggests the insurance
                    // section of id 116.
                    return new com.raltevo.android.vhbuildertools.bindings.InsurancesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_personal_cube_section is invalid. Received: " + tag);
            case 142:
                if ("layout/fragment_personetics_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentPersoneticsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personetics is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_perut_hiyuvim_card_charge_fee_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ChargeFeeInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_perut_hiyuvim_card_charge_fee is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_preliminary_registration_0".equals(tag)) {
                    // The three preliminary registration steps, ids 144 to 146, are built as
                    // FastRegisterBinding, FastRegisterOtpBinding and
                    // FastRegisterSecondStepBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.FastRegisterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_preliminary_registration is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_preliminary_registration_otp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FastRegisterOtpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_preliminary_registration_otp is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_preliminary_registration_second_step_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FastRegisterSecondStepBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_preliminary_registration_second_step is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_profile_benefit_dialog_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GeneralPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_profile_benefit_dialog is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_recite_camera_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentReciteCameraBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recite_camera is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_refunds_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentRefundsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refunds is invalid. Received: " + tag);
            case 150:
                // fragment_secret_code_end_screen, id 150, is the last case here and is built as
                // FinishScreenBinding. Id 151 belongs to createBindingGroup3.
                if ("layout/fragment_secret_code_end_screen_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FinishScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_secret_code_end_screen is invalid. Received: " + tag);
            default:
                // getDataBinder routes only ids 101 to 150 here, and each has a case, so null from
                // this branch needs a direct call with an id outside that range.
                return null;
        }
    }

    /**
     * Covers local ids 151 to 200, from the selling carousel and travel summary screens through
     * the home page debit sections. A tag mismatch on any of them throws IllegalArgumentException.
     * Ids outside the range return null from default.
     */
    private final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 151:
                if ("layout/fragment_selling_carusel_new_section_view_0".equals(tag)) {
                    // fragment_selling_carusel_new_section_view is built as the class named after
                    // it. Note that row_selling_carusel_new, id 314, is routed to
                    // createBindingGroup6 and not to this group.
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentSellingCaruselNewSectionViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_selling_carusel_new_section_view is invalid. Received: " + tag);
            case 152:
                if ("layout/fragment_sellings_carusel_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentSellingsCaruselBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_sellings_carusel is invalid. Received: " + tag);
            case 153:
                if ("layout/fragment_sender_pop_up_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentSenderPopUpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_sender_pop_up is invalid. Received: " + tag);
            case 154:
                if ("layout/fragment_service_and_support_new_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ContactSupportBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_service_and_support_new is invalid. Received: " + tag);
            case 155:
                if ("layout/fragment_splash_retroactive_billing_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ConsentScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_splash_retroactive_billing is invalid. Received: " + tag);
            case 156:
                if ("layout/fragment_transaction_result_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.StatusItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_transaction_result is invalid. Received: " + tag);
            case 157:
                if ("layout/fragment_trasnaction_confitmation_0".equals(tag)) {
                    // The tag string keeps the resource spelling
                    // fragment_trasnaction_confitmation, and TransactionDetailsBinding is built
                    // for it. The result screen at id 156 uses StatusItemBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.TransactionDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_trasnaction_confitmation is invalid. Received: " + tag);
            case 158:
                if ("layout/fragment_travel_external_sso_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LottieGradientButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_external_sso is invalid. Received: " + tag);
            case 159:
                if ("layout/fragment_travel_lobbi_banner_0".equals(tag)) {
                    // The tag names fragment_travel_lobbi_banner, while the lobby screens around
                    // it are spelled lobby. So the exact string here must be used for this case to
                    // match.
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentTravelLobbiBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_lobbi_banner is invalid. Received: " + tag);
            case 160:
                if ("layout/fragment_travel_lobby_check_list_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ChecklistBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_lobby_check_list is invalid. Received: " + tag);
            case 161:
                if ("layout/fragment_travel_lobby_expenses_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ExpensesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_lobby_expenses is invalid. Received: " + tag);
            case 162:
                if ("layout/fragment_travel_lobby_summary_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentTravelLobbySummaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_lobby_summary is invalid. Received: " + tag);
            case 163:
                if ("layout/fragment_travel_summary_category_page_0".equals(tag)) {
                    // fragment_travel_summary_category_page uses CategoriesScrollBinding, the
                    // start page, id 167, uses ConveyorScrollBinding, and the end page, id 164,
                    // uses ConveyorScreenBinding. Those last two names differ by one word.
                    return new com.raltevo.android.vhbuildertools.bindings.CategoriesScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_category_page is invalid. Received: " + tag);
            case 164:
                if ("layout/fragment_travel_summary_end_page_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ConveyorScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_end_page is invalid. Received: " + tag);
            case 165:
                if ("layout/fragment_travel_summary_error_screen_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SubtitleButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_error_screen is invalid. Received: " + tag);
            case 166:
                if ("layout/fragment_travel_summary_regular_page_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ActionCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_regular_page is invalid. Received: " + tag);
            case 167:
                if ("layout/fragment_travel_summary_start_page_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ConveyorScrollBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_start_page is invalid. Received: " + tag);
            case 168:
                if ("layout/fragment_unavailable_digital_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentUnavailableDigitalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_unavailable_digital is invalid. Received: " + tag);
            case 169:
                if ("layout/fragment_whatsapp_agreement_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FragmentWhatsappAgreementBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_whatsapp_agreement is invalid. Received: " + tag);
            case 170:
                if ("layout/freelancers_fragment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FreelancersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for freelancers_fragment is invalid. Received: " + tag);
            case 171:
                if ("layout/generic_popup_0".equals(tag)) {
                    // generic_popup maps to CardPopupBinding. global_popup, id 176, and
                    // new_generic_popup, id 260, each map to a class named after its own layout.
                    return new com.raltevo.android.vhbuildertools.bindings.CardPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for generic_popup is invalid. Received: " + tag);
            case 172:
                if ("layout/generic_web_fragment_0".equals(tag)) {
                    // generic_web_fragment gets GenericWebFragmentBindingImpl, and the next
                    // layout, generic_webview_fragment, gets GenericWebviewFragmentBindingImpl.
                    // Web versus Webview is the only difference in both the layout and class
                    // names.
                    return new com.raltevo.android.vhbuildertools.bindings.GenericWebFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for generic_web_fragment is invalid. Received: " + tag);
            case 173:
                if ("layout/generic_webview_fragment_0".equals(tag)) {
                    return new GenericWebviewFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for generic_webview_fragment is invalid. Received: " + tag);
            case 174:
                if ("layout/gift_card_completed_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.StatusIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for gift_card_completed_popup is invalid. Received: " + tag);
            case 175:
                if ("layout/gift_card_generic_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GiftCardGenericPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_card_generic_popup is invalid. Received: " + tag);
            case 176:
                if ("layout/global_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GlobalPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for global_popup is invalid. Received: " + tag);
            case 177:
                if ("layout/google_pay_multi_card_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PayCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for google_pay_multi_card_item is invalid. Received: " + tag);
            case 178:
                if ("layout/google_pay_single_card_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PayCardRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for google_pay_single_card_item is invalid. Received: " + tag);
            case 179:
                if ("layout/highlight_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for highlight_item is invalid. Received: " + tag);
            case 180:
                if ("layout/highlights_list_title_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TitleTipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for highlights_list_title is invalid. Received: " + tag);
            case 181:
                if ("layout/hiyuv_details_info_row_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.KeyValueRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for hiyuv_details_info_row is invalid. Received: " + tag);
            case 182:
                if ("layout/hiyuv_details_panel_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PanelLottiesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for hiyuv_details_panel is invalid. Received: " + tag);
            case 183:
                if ("layout/hiyuv_item_split_payment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HiyuvItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for hiyuv_item_split_payment is invalid. Received: " + tag);
            case 184:
                if ("layout/home_page_collapsible_error_loading_0".equals(tag)) {
                    // home_page_collapsible_error_loading is built as CollapsibleErrorBinding.
                    // This is a different class from the DLPanelsBindingImpl used for
                    // collapsible_error_loading, id 28.
                    return new com.raltevo.android.vhbuildertools.bindings.CollapsibleErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_collapsible_error_loading is invalid. Received: " + tag);
            case 185:
                if ("layout/home_page_collapsible_insurances_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ReOpenInsuranceCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_collapsible_insurances_item is invalid. Received: " + tag);
            case 186:
                if ("layout/home_page_collapsible_list_0".equals(tag)) {
                    // home_page_collapsible_list gets CollapsibleSectionBinding without Impl,
                    // while collapsible_list, id 29, gets CollapsibleSectionBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.CollapsibleSectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_collapsible_list is invalid. Received: " + tag);
            case 187:
                if ("layout/home_page_credit_products_view_0".equals(tag)) {
                    // home_page_credit_products_view maps to HomePageLoadingBinding. The name does
                    // not tell a reader that it binds the credit products view, so this case
                    // records that pairing.
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_credit_products_view is invalid. Received: " + tag);
            case 188:
                if ("layout/home_page_credits_product_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageCreditsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_credits_product_section is invalid. Received: " + tag);
            case 189:
                if ("layout/home_page_crypto_error_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CryptoErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_crypto_error_item is invalid. Received: " + tag);
            case 190:
                if ("layout/home_page_crypto_init_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageCryptoInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_crypto_init_item is invalid. Received: " + tag);
            case 191:
                if ("layout/home_page_crypto_product_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageCryptoProductSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_crypto_product_section is invalid. Received: " + tag);
            case 192:
                if ("layout/home_page_debit_footer_nov_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FooterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_footer_nov is invalid. Received: " + tag);
            case 193:
                if ("layout/home_page_debit_header_nov_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TitleLinkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_header_nov is invalid. Received: " + tag);
            case 194:
                if ("layout/home_page_debit_header_nov_my_max_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageDebitHeaderNovMyMaxBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_header_nov_my_max is invalid. Received: " + tag);
            case 195:
                if ("layout/home_page_debit_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ClientItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for home_page_debit_item is invalid. Received: " + tag);
            case 196:
                if ("layout/home_page_debit_item_nov_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ProductCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_item_nov is invalid. Received: " + tag);
            case 197:
                if ("layout/home_page_debit_rechargeable_nov_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ShopCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_rechargeable_nov is invalid. Received: " + tag);
            case 198:
                if ("layout/home_page_debits_multi_section_0".equals(tag)) {
                    // home_page_debits_multi_section uses HomeDebitsBinding2, and the digit is
                    // part of the class name. The single section, id 200, uses
                    // HomePageDebitsSingleSectionBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.HomeDebitsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debits_multi_section is invalid. Received: " + tag);
            case 199:
                if ("layout/home_page_debits_product_section_0".equals(tag)) {
                    // home_page_debits_product_section gets HomePageProductBinding.
                    // home_page_savings_product_section, id 230, gets HomePageProductBindingImpl,
                    // a separate class.
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debits_product_section is invalid. Received: " + tag);
            case 200:
                if ("layout/home_page_debits_single_section_0".equals(tag)) {
                    // Id 200 is the last case in this switch. getDataBinder computes (201 - 1) /
                    // 50 = 4 for the next id and sends it to createBindingGroup4.
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageDebitsSingleSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debits_single_section is invalid. Received: " + tag);
            default:
                // Every id from 151 to 200 has a case, so this null is seen only when the method
                // is called directly with another id.
                return null;
        }
    }

    /**
     * Covers local ids 201 to 250: the home page error and init items, the product sections, and
     * the loans credit law rows. The tag test and the IllegalArgumentException on mismatch follow
     * the same pattern as the other group methods.
     */
    private final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 201:
                if ("layout/home_page_error_loading_item_0".equals(tag)) {
                    // home_page_error_loading_item is built as DebitsErrorBinding, and
                    // home_page_single_error_loading, id 231, is built as DebitsErrorCardBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.DebitsErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_error_loading_item is invalid. Received: " + tag);
            case 202:
                if ("layout/home_page_family_product_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FamilyProposalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_family_product_section is invalid. Received: " + tag);
            case 203:
                if ("layout/home_page_freelance_product_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FreelancePanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_freelance_product_section is invalid. Received: " + tag);
            case 204:
                if ("layout/home_page_gift_card_error_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GiftCardErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_gift_card_error_item is invalid. Received: " + tag);
            case 205:
                if ("layout/home_page_gift_card_init_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageGiftCardInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_gift_card_init_item is invalid. Received: " + tag);
            case 206:
                if ("layout/home_page_giftcard_product_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GiftCardHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_giftcard_product_section is invalid. Received: " + tag);
            case 207:
                if ("layout/home_page_init_loading_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LottieConstraintBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_init_loading_item is invalid. Received: " + tag);
            case 208:
                if ("layout/home_page_insurance_section_view_0".equals(tag)) {
                    // home_page_insurance_section_view maps to ApsailPanelBinding.
                    // travel_lobby_insurance_section_view, id 353, maps to TravelLobbyBinding, so
                    // the two insurance sections have distinct types.
                    return new com.raltevo.android.vhbuildertools.bindings.ApsailPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_insurance_section_view is invalid. Received: " + tag);
            case 209:
                if ("layout/home_page_insurances_collapsible_list_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageInsurancesCollapsibleListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_insurances_collapsible_list is invalid. Received: " + tag);
            case 210:
                if ("layout/home_page_loan_proposal_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LoanEligibilityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_loan_proposal_item is invalid. Received: " + tag);
            case 211:
                if ("layout/home_page_loans_banner_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ContactActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for home_page_loans_banner is invalid. Received: " + tag);
            case 212:
                if ("layout/home_page_loans_regular_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CardSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_loans_regular_item is invalid. Received: " + tag);
            case 213:
                if ("layout/home_page_management_error_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ManagementErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_management_error_item is invalid. Received: " + tag);
            case 214:
                if ("layout/home_page_management_init_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageManagementInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_management_init_item is invalid. Received: " + tag);
            case 215:
                if ("layout/home_page_money_plus_error_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.MoneyPlusErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_money_plus_error_item is invalid. Received: " + tag);
            case 216:
                if ("layout/home_page_money_plus_init_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LottieRelativeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_money_plus_init_item is invalid. Received: " + tag);
            case 217:
                if ("layout/home_page_money_pockets_product_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PocketsFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_money_pockets_product_section is invalid. Received: " + tag);
            case 218:
                if ("layout/home_page_multi_error_loading_0".equals(tag)) {
                    // home_page_multi_error_loading uses DlPanelsBinding, without Impl. This is a
                    // third class beside DLPanelsBindingImpl at id 28 and DlPanelsBindingImpl at
                    // id 39.
                    return new com.raltevo.android.vhbuildertools.bindings.DlPanelsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_multi_error_loading is invalid. Received: " + tag);
            case 219:
                if ("layout/home_page_my_gift_card_offer_row_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageMyGiftCardOfferRowItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_my_gift_card_offer_row_item is invalid. Received: " + tag);
            case 220:
                if ("layout/home_page_pinukim_error_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PinukimRetryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_pinukim_error_item is invalid. Received: " + tag);
            case 221:
                if ("layout/home_page_pinukim_init_item_0".equals(tag)) {
                    // home_page_pinukim_init_item is built as ProgressAnimationBinding, while
                    // home_page_savings_init_item, id 229, is built as
                    // ProgressAnimationPanelBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.ProgressAnimationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_pinukim_init_item is invalid. Received: " + tag);
            case 222:
                if ("layout/home_page_points_error_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PointsRetryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_points_error_item is invalid. Received: " + tag);
            case 223:
                if ("layout/home_page_points_init_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePagePointsInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_points_init_item is invalid. Received: " + tag);
            case 224:
                if ("layout/home_page_product_error_loading_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageProductErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_product_error_loading is invalid. Received: " + tag);
            case 225:
                if ("layout/home_page_products_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ProductsRecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_products_section is invalid. Received: " + tag);
            case 226:
                if ("layout/home_page_refund_error_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RefundsErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_refund_error_item is invalid. Received: " + tag);
            case 227:
                if ("layout/home_page_refunds_init_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageRefundsInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_refunds_init_item is invalid. Received: " + tag);
            case 228:
                if ("layout/home_page_savings_error_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SavingsErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_savings_error_item is invalid. Received: " + tag);
            case 229:
                if ("layout/home_page_savings_init_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ProgressAnimationPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_savings_init_item is invalid. Received: " + tag);
            case 230:
                if ("layout/home_page_savings_product_section_0".equals(tag)) {
                    // home_page_savings_product_section gets HomePageProductBindingImpl. The
                    // debits product section of id 199 uses the same name without Impl.
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageProductBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_savings_product_section is invalid. Received: " + tag);
            case 231:
                if ("layout/home_page_single_error_loading_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.DebitsErrorCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_single_error_loading is invalid. Received: " + tag);
            case 232:
                if ("layout/insight_row_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.InsightCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for insight_row is invalid. Received: " + tag);
            case 233:
                if ("layout/insights_fragment_0".equals(tag)) {
                    // insights_fragment is built as CryptoInitBinding. insight_row, id 232, is
                    // built as InsightCardBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.CryptoInitBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for insights_fragment is invalid. Received: " + tag);
            case 234:
                if ("layout/insurance_agency_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ScrollableResponseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for insurance_agency is invalid. Received: " + tag);
            case 235:
                if ("layout/item_repaymet_deal_0".equals(tag)) {
                    // The tag spells the resource item_repaymet_deal, and ToggleRowBindingImpl is
                    // built for it. layout_repayment, id 239, is built as DealsCardBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.ToggleRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_repaymet_deal is invalid. Received: " + tag);
            case 236:
                if ("layout/layout_budget_more_info_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.InfoPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_budget_more_info is invalid. Received: " + tag);
            case 237:
                if ("layout/layout_manage_expense_limit_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ExpandingTileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_manage_expense_limit is invalid. Received: " + tag);
            case 238:
                if ("layout/layout_registration_blocked_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LayoutRegistrationBlockedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_registration_blocked is invalid. Received: " + tag);
            case 239:
                if ("layout/layout_repayment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.DealsCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_repayment is invalid. Received: " + tag);
            case 240:
                if ("layout/loans_credit_law_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LoansCreditLawBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loans_credit_law is invalid. Received: " + tag);
            case 241:
                if ("layout/loans_credit_law_bullet_text_value_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LoansCreditLawBulletTextValueBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_bullet_text_value is invalid. Received: " + tag);
            case 242:
                if ("layout/loans_credit_law_item_main_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LoansCreditLawItemMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_item_main is invalid. Received: " + tag);
            case 243:
                if ("layout/loans_credit_law_item_title_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LoansCreditLawItemTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_item_title is invalid. Received: " + tag);
            case 244:
                if ("layout/loans_credit_law_item_white_horizontally_text_value_0".equals(tag)) {
                    // loans_credit_law_item_white_horizontally_text_value maps to PanBinding,
                    // while loans_credit_law_split_item_main, id 246, maps to DlPanBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.PanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_item_white_horizontally_text_value is invalid. Received: " + tag);
            case 245:
                if ("layout/loans_credit_law_separation_line_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SeparatorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_separation_line is invalid. Received: " + tag);
            case 246:
                if ("layout/loans_credit_law_split_item_main_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.DlPanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_split_item_main is invalid. Received: " + tag);
            case 247:
                if ("layout/loans_credit_law_split_item_title_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.DetailPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_split_item_title is invalid. Received: " + tag);
            case 248:
                if ("layout/loans_credit_law_white_item_main_text_value_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.LoansCreditLawWhiteItemMainTextValueBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_white_item_main_text_value is invalid. Received: " + tag);
            case 249:
                if ("layout/login_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GradientButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_popup is invalid. Received: " + tag);
            case 250:
                if ("layout/marketing_mailing_item_0".equals(tag)) {
                    // marketing_mailing_item, id 250, is the last case of this group and is built
                    // as SingleTextBinding2. The digit is part of the class name.
                    return new com.raltevo.android.vhbuildertools.bindings.SingleTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for marketing_mailing_item is invalid. Received: " + tag);
            default:
                // Ids 201 to 250 all have cases, so this branch returns null only on a direct call
                // with an id outside that range.
                return null;
        }
    }

    /**
     * Covers local ids 251 to 300: the money plus rows, the perut_hiyuvim screens, and the profile
     * and password recovery layouts. The structure is the same as the other group methods, with an
     * exact tag check before construction.
     */
    private final ViewDataBinding createBindingGroup5(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 251:
                if ("layout/money_plus_agreement_single_row_0".equals(tag)) {
                    // money_plus_agreement_single_row is built as MoneyPlusRowBindingImpl, and the
                    // next case, money_plus_recommend_row, is built as MoneyPlusRowBinding. These
                    // two classes share a name apart from the Impl suffix.
                    return new com.raltevo.android.vhbuildertools.bindings.MoneyPlusRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for money_plus_agreement_single_row is invalid. Received: " + tag);
            case 252:
                if ("layout/money_plus_recommend_row_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.MoneyPlusRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for money_plus_recommend_row is invalid. Received: " + tag);
            case 253:
                if ("layout/money_plus_single_row_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.MoneyPlusSingleRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for money_plus_single_row is invalid. Received: " + tag);
            case 254:
                if ("layout/money_plus_timeout_dialog_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ClientButtonItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for money_plus_timeout_dialog is invalid. Received: " + tag);
            case 255:
                if ("layout/money_plus_web_fragment_0".equals(tag)) {
                    // money_plus_web_fragment uses WebViewBindingImpl. scanovate_webview_fragment,
                    // id 318, uses WebViewToolbarBinding, so the two web fragments are bound by
                    // different types.
                    return new com.raltevo.android.vhbuildertools.bindings.WebViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for money_plus_web_fragment is invalid. Received: " + tag);
            case 256:
                if ("layout/money_pocket_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ColoredTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for money_pocket_item is invalid. Received: " + tag);
            case 257:
                if ("layout/multi_row_refunds_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RefundsRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for multi_row_refunds is invalid. Received: " + tag);
            case 258:
                if ("layout/my_max_cards_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.MyMaxCardsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_max_cards_item is invalid. Received: " + tag);
            case 259:
                if ("layout/my_max_header_0".equals(tag)) {
                    // my_max_header maps to CardInfoBinding. The tag must read
                    // layout/my_max_header_0 exactly for the binding to be created.
                    return new com.raltevo.android.vhbuildertools.bindings.CardInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_max_header is invalid. Received: " + tag);
            case 260:
                if ("layout/new_generic_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.NewGenericPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_generic_popup is invalid. Received: " + tag);
            case 261:
                if ("layout/new_gift_card_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.GiftCardPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_gift_card_popup is invalid. Received: " + tag);
            case 262:
                if ("layout/new_strategy_fragment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.NewStrategyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_strategy_fragment is invalid. Received: " + tag);
            case 263:
                if ("layout/new_version_pager_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.NewVersionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_version_pager_item is invalid. Received: " + tag);
            case 264:
                if ("layout/not_active_family_card_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.NotActiveFamilyCardPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for not_active_family_card_popup is invalid. Received: " + tag);
            case 265:
                if ("layout/p2p_cancel_action_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.P2pCancelActionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for p2p_cancel_action is invalid. Received: " + tag);
            case 266:
                if ("layout/perut_hiyuv_dispute_0".equals(tag)) {
                    // perut_hiyuv_dispute is built as TransactionsScreenBinding. The tag drops the
                    // final m that the perut_hiyuvim layouts carry, and the test needs that exact
                    // form.
                    return new com.raltevo.android.vhbuildertools.bindings.TransactionsScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuv_dispute is invalid. Received: " + tag);
            case 267:
                if ("layout/perut_hiyuvim_category_footer_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimCategoryFooterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_category_footer is invalid. Received: " + tag);
            case 268:
                if ("layout/perut_hiyuvim_category_items_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimCategoryItemsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_category_items is invalid. Received: " + tag);
            case 269:
                if ("layout/perut_hiyuvim_custom_tag_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TagsSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_custom_tag is invalid. Received: " + tag);
            case 270:
                if ("layout/perut_hiyuvim_graph_aria_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.MonthTotalsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuvim_graph_aria is invalid. Received: " + tag);
            case 271:
                if ("layout/perut_hiyuvim_header_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimHeaderItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_header_item is invalid. Received: " + tag);
            case 272:
                if ("layout/perut_hiyuvim_sales_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PatternCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuvim_sales_item is invalid. Received: " + tag);
            case 273:
                if ("layout/perut_hiyuvim_sales_zone_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RecyclerViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuvim_sales_zone is invalid. Received: " + tag);
            case 274:
                if ("layout/perut_hiyuvim_sort_and_export_area_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SortExportBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_sort_and_export_area is invalid. Received: " + tag);
            case 275:
                if ("layout/perut_hiyuvim_split_payment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SplitPaymentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment is invalid. Received: " + tag);
            case 276:
                if ("layout/perut_hiyuvim_split_payment_approved_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSplitPaymentApprovedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment_approved is invalid. Received: " + tag);
            case 277:
                if ("layout/perut_hiyuvim_split_payment_approved_again_0".equals(tag)) {
                    // perut_hiyuvim_split_payment_approved_again maps to
                    // SplitPaymentScreenBinding. The plain split payment at id 275 uses
                    // SplitPaymentBindingImpl, and the list at id 278 uses
                    // SplitPaymentListBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.SplitPaymentScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment_approved_again is invalid. Received: " + tag);
            case 278:
                if ("layout/perut_hiyuvim_split_payment_list_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SplitPaymentListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment_list is invalid. Received: " + tag);
            case 279:
                if ("layout/perut_hiyuvim_split_payment_list_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSplitPaymentListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment_list_item is invalid. Received: " + tag);
            case 280:
                if ("layout/perut_hiyuvim_tag_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TagItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuvim_tag is invalid. Received: " + tag);
            case 281:
                if ("layout/peurt_hiyuv_details_new_0".equals(tag)) {
                    // The tag keeps the resource spelling peurt_hiyuv_details_new, and
                    // ExpandedDetailsBinding is built for it.
                    return new com.raltevo.android.vhbuildertools.bindings.ExpandedDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for peurt_hiyuv_details_new is invalid. Received: " + tag);
            case 282:
                if ("layout/popular_actions_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PopularActionsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popular_actions_item is invalid. Received: " + tag);
            case 283:
                if ("layout/popular_actions_view_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PopularActionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popular_actions_view is invalid. Received: " + tag);
            case 284:
                if ("layout/privacy_layout_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AccountDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for privacy_layout is invalid. Received: " + tag);
            case 285:
                if ("layout/product_animated_footer_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FooterAnimationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for product_animated_footer_item is invalid. Received: " + tag);
            case 286:
                if ("layout/product_header_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ProductHeaderItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_header_item is invalid. Received: " + tag);
            case 287:
                if ("layout/product_regular_item_0".equals(tag)) {
                    // product_regular_item gets CardItemBinding. family_card_popup, id 61, gets
                    // CardItemBindingImpl, a distinct type.
                    return new com.raltevo.android.vhbuildertools.bindings.CardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_regular_item is invalid. Received: " + tag);
            case 288:
                if ("layout/profile_actions_add_to_wallet_item_0".equals(tag)) {
                    // profile_actions_add_to_wallet_item is built as SaveToGooglePayBinding. The
                    // other profile action items, ids 289 and 290, use NewTagCardBinding and
                    // PrimaryButtonCardBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.SaveToGooglePayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_actions_add_to_wallet_item is invalid. Received: " + tag);
            case 289:
                if ("layout/profile_actions_new_action_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.NewTagCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_actions_new_action_item is invalid. Received: " + tag);
            case 290:
                if ("layout/profile_actions_promoted_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PrimaryButtonCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_actions_promoted_item is invalid. Received: " + tag);
            case 291:
                if ("layout/profile_card_actions_main_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ProfileCardActionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_card_actions_main is invalid. Received: " + tag);
            case 292:
                if ("layout/profile_card_info_item_progress_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FrameProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_card_info_item_progress is invalid. Received: " + tag);
            case 293:
                if ("layout/profile_card_recover_password_otp_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RegisterValidationCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_card_recover_password_otp is invalid. Received: " + tag);
            case 294:
                if ("layout/profile_card_selection_fragment_0".equals(tag)) {
                    // profile_card_selection_fragment maps to CardSelectorBinding, without Impl.
                    // card_selector_layout, id 22, maps to CardSelectorBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.CardSelectorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_card_selection_fragment is invalid. Received: " + tag);
            case 295:
                if ("layout/profile_gift_card_recharge_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ChargeAmountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_gift_card_recharge is invalid. Received: " + tag);
            case 296:
                if ("layout/profile_recover_password_display_0".equals(tag)) {
                    // profile_recover_password_display is built as SecretCodeBindingImpl. The
                    // recovery OTP screen, id 293, is built as RegisterValidationCodeBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.SecretCodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_recover_password_display is invalid. Received: " + tag);
            case 297:
                if ("layout/pwm_payments_details_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PwmPaymentsDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pwm_payments_details is invalid. Received: " + tag);
            case 298:
                if ("layout/recover_password_fail_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FailPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for recover_password_fail_popup is invalid. Received: " + tag);
            case 299:
                if ("layout/regular_cards_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CardSelectItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for regular_cards_item is invalid. Received: " + tag);
            case 300:
                if ("layout/remove_checklist_popup_0".equals(tag)) {
                    // remove_checklist_popup, id 300, is the last case here and is built as
                    // TravelChecklistPopUpBinding. Id 301 is routed to createBindingGroup6.
                    return new com.raltevo.android.vhbuildertools.bindings.TravelChecklistPopUpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for remove_checklist_popup is invalid. Received: " + tag);
            default:
                // All ids from 251 to 300 have cases, so null from here needs a direct call with
                // another id.
                return null;
        }
    }

    /**
     * Covers local ids 301 to 350: the row_ layouts, the spinner and tagging items, and most
     * travel lobby parts. A matching tag produces a new binding, and any other tag throws
     * IllegalArgumentException. A default return of null needs an id outside that range.
     */
    private final ViewDataBinding createBindingGroup6(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 301:
                if ("layout/remove_travel_popup_0".equals(tag)) {
                    // remove_travel_popup maps to InsightsPopupBinding. abroad_remove_travel, id
                    // 3, maps to ClientButtonBinding, so the two remove-travel layouts are bound
                    // differently.
                    return new com.raltevo.android.vhbuildertools.bindings.InsightsPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for remove_travel_popup is invalid. Received: " + tag);
            case 302:
                if ("layout/row_abroad_carousel_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AbroadCarouselBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_abroad_carousel is invalid. Received: " + tag);
            case 303:
                if ("layout/row_city_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CityItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_city is invalid. Received: " + tag);
            case 304:
                if ("layout/row_external_service_register_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ServiceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_external_service_register is invalid. Received: " + tag);
            case 305:
                if ("layout/row_external_service_remove_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RowExternalServiceRemoveBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_external_service_remove is invalid. Received: " + tag);
            case 306:
                if ("layout/row_family_add_card_button_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PlusButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_family_add_card_button is invalid. Received: " + tag);
            case 307:
                if ("layout/row_family_asterisk_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AsteriskTooltipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_family_asterisk is invalid. Received: " + tag);
            case 308:
                if ("layout/row_family_card_0".equals(tag)) {
                    // row_family_card is built as MyMaxCardBinding. my_max_cards_item, id 258, is
                    // built as MyMaxCardsItemBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.MyMaxCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_family_card is invalid. Received: " + tag);
            case 309:
                if ("layout/row_freelancers_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.FreelancersItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_freelancers is invalid. Received: " + tag);
            case 310:
                if ("layout/row_insurance_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RowInsuranceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_insurance is invalid. Received: " + tag);
            case 311:
                if ("layout/row_multi_selling_carusel_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SellingCarouselItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_multi_selling_carusel is invalid. Received: " + tag);
            case 312:
                if ("layout/row_refunds_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RefundItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_refunds is invalid. Received: " + tag);
            case 313:
                if ("layout/row_savings_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SavingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_savings is invalid. Received: " + tag);
            case 314:
                if ("layout/row_selling_carusel_new_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RowSellingCaruselNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_selling_carusel_new is invalid. Received: " + tag);
            case 315:
                if ("layout/row_single_selling_carusel_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SellingCarouselBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_single_selling_carusel is invalid. Received: " + tag);
            case 316:
                if ("layout/row_street_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.StreetNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_street is invalid. Received: " + tag);
            case 317:
                if ("layout/row_upsell_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.InsuranceInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_upsell is invalid. Received: " + tag);
            case 318:
                if ("layout/scanovate_webview_fragment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.WebViewToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for scanovate_webview_fragment is invalid. Received: " + tag);
            case 319:
                if ("layout/second_stage_popup_0".equals(tag)) {
                    // second_stage_popup gets PopUpBinding with a capital U. Java treats it as a
                    // different class from PopupBinding, which is used for
                    // fragment_all_cards_pop_up at id 66.
                    return new com.raltevo.android.vhbuildertools.bindings.PopUpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for second_stage_popup is invalid. Received: " + tag);
            case 320:
                if ("layout/section_login_start_mvp_0".equals(tag)) {
                    // section_login_start_mvp is built as SignUpBindingImpl. fragment_login_start,
                    // id 130, uses FragmentLoginStartBindingImpl, and the capital-U name here must
                    // not be confused with SignupBinding of id 121.
                    return new com.raltevo.android.vhbuildertools.bindings.SignUpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for section_login_start_mvp is invalid. Received: " + tag);
            case 321:
                if ("layout/spinner_item_0".equals(tag)) {
                    // spinner_item maps to RatesCardBinding, and spinner_preview_item, id 322,
                    // maps to RatesItemBinding. The travel lobby coin spinner layouts at ids 346
                    // and 347 use other classes.
                    return new com.raltevo.android.vhbuildertools.bindings.RatesCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
            case 322:
                if ("layout/spinner_preview_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.RatesItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for spinner_preview_item is invalid. Received: " + tag);
            case 323:
                if ("layout/sub_categories_item_0".equals(tag)) {
                    // sub_categories_item gets CardActionBinding, while categories_list_item, id
                    // 23, gets CardActionItemBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.CardActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sub_categories_item is invalid. Received: " + tag);
            case 324:
                if ("layout/sub_categories_title_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SubCategoriesTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sub_categories_title is invalid. Received: " + tag);
            case 325:
                if ("layout/success_stage_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.SuccessStagePopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for success_stage_popup is invalid. Received: " + tag);
            case 326:
                if ("layout/support_service_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ServiceSupportBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for support_service_section is invalid. Received: " + tag);
            case 327:
                if ("layout/tagging_add_new_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.AddTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tagging_add_new_item is invalid. Received: " + tag);
            case 328:
                if ("layout/tagging_list_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ItemTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tagging_list_item is invalid. Received: " + tag);
            case 329:
                if ("layout/temp_collapsible_list_ktx_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TempCollapsibleListKtxBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for temp_collapsible_list_ktx is invalid. Received: " + tag);
            case 330:
                if ("layout/template_fragment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ClientButtonDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for template_fragment is invalid. Received: " + tag);
            case 331:
                if ("layout/trasfer_digital_0".equals(tag)) {
                    // The tag uses the resource spelling trasfer_digital, and
                    // InsuranceAgencyToolbarBinding is built for it. insurance_agency, id 234, is
                    // built as ScrollableResponseBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.InsuranceAgencyToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trasfer_digital is invalid. Received: " + tag);
            case 332:
                if ("layout/travel_benefit_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.BottomCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for travel_benefit_item is invalid. Received: " + tag);
            case 333:
                if ("layout/travel_benefit_no_more_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.NoMoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_benefit_no_more_item is invalid. Received: " + tag);
            case 334:
                if ("layout/travel_benefits_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomePageBenefitsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for travel_benefits_section is invalid. Received: " + tag);
            case 335:
                if ("layout/travel_cheklist_indicator_section_0".equals(tag)) {
                    // The tag keeps the spelling travel_cheklist_indicator_section, and the class
                    // built has the same spelling, TravelCheklistIndicatorSectionBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.TravelCheklistIndicatorSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_cheklist_indicator_section is invalid. Received: " + tag);
            case 336:
                if ("layout/travel_currency_pockets_carousel_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PocketsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_currency_pockets_carousel_section is invalid. Received: " + tag);
            case 337:
                if ("layout/travel_currency_pockets_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PocketsPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_currency_pockets_section is invalid. Received: " + tag);
            case 338:
                if ("layout/travel_error_loading_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TravelErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for travel_error_loading is invalid. Received: " + tag);
            case 339:
                if ("layout/travel_lobby_add_checklist_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TextOnlyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_add_checklist_item is invalid. Received: " + tag);
            case 340:
                if ("layout/travel_lobby_add_expense_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TravelLobbyAddExpensePopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_add_expense_popup is invalid. Received: " + tag);
            case 341:
                if ("layout/travel_lobby_checklist_add_items_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ChecklistPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_add_items_popup is invalid. Received: " + tag);
            case 342:
                if ("layout/travel_lobby_checklist_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CheckListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_item is invalid. Received: " + tag);
            case 343:
                if ("layout/travel_lobby_checklist_options_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ExpenseOptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_options_item is invalid. Received: " + tag);
            case 344:
                if ("layout/travel_lobby_checklist_options_preview_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PlainConstraintBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_options_preview is invalid. Received: " + tag);
            case 345:
                if ("layout/travel_lobby_checklist_title_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_title_item is invalid. Received: " + tag);
            case 346:
                if ("layout/travel_lobby_coin_spinner_item_0".equals(tag)) {
                    // travel_lobby_coin_spinner_item is built as CurrencyRateBindingImpl.
                    // conversion_calculator_section, id 32, is built as CurrencyRatesBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.CurrencyRateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_coin_spinner_item is invalid. Received: " + tag);
            case 347:
                if ("layout/travel_lobby_coin_spinner_preview_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_coin_spinner_preview is invalid. Received: " + tag);
            case 348:
                if ("layout/travel_lobby_collapsible_agreement_0".equals(tag)) {
                    // travel_lobby_collapsible_agreement maps to AgreementBindingImpl, and
                    // collapsible_agreement, id 27, maps to AgreementButtonBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.AgreementBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_collapsible_agreement is invalid. Received: " + tag);
            case 349:
                if ("layout/travel_lobby_collapsible_error_loading_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TravelLobbyCollapsibleErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_collapsible_error_loading is invalid. Received: " + tag);
            case 350:
                if ("layout/travel_lobby_expenses_group_0".equals(tag)) {
                    // travel_lobby_expenses_group, id 350, is the last case of this group and is
                    // built as ExpensesRecyclerBinding. Ids from 351 go to createBindingGroup7.
                    return new com.raltevo.android.vhbuildertools.bindings.ExpensesRecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_expenses_group is invalid. Received: " + tag);
            default:
                // Every id from 301 to 350 has a case, so this branch returns null only on a
                // direct call with an outside id.
                return null;
        }
    }

    /**
     * Covers local ids 351 to 359 only, although getDataBinder routes any id up to 400 here. A new
     * layout given id 360 to 400 needs its case added to this switch, or it will reach default and
     * get null.
     */
    private final ViewDataBinding createBindingGroup7(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 351:
                if ("layout/travel_lobby_expenses_item_0".equals(tag)) {
                    // travel_lobby_expenses_item is built as CategoryEditBinding, and
                    // travel_lobby_expenses_title, id 352, is built as CategoryItemBinding.
                    return new com.raltevo.android.vhbuildertools.bindings.CategoryEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_expenses_item is invalid. Received: " + tag);
            case 352:
                if ("layout/travel_lobby_expenses_title_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.CategoryItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_expenses_title is invalid. Received: " + tag);
            case 353:
                if ("layout/travel_lobby_insurance_section_view_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TravelLobbyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_insurance_section_view is invalid. Received: " + tag);
            case 354:
                if ("layout/travel_lobby_main_fragment_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.TravelingTabsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_main_fragment is invalid. Received: " + tag);
            case 355:
                if ("layout/travel_lobby_offers_section_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.HomeOfferBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_offers_section is invalid. Received: " + tag);
            case 356:
                if ("layout/travel_lobby_payment_type_spinner_item_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.PaymentTypeTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_payment_type_spinner_item is invalid. Received: " + tag);
            case 357:
                if ("layout/traveling_header_section_0".equals(tag)) {
                    // traveling_header_section maps to CounterBinding. counter_travel_section, id
                    // 33, maps to CounterTravelSectionBindingImpl.
                    return new com.raltevo.android.vhbuildertools.bindings.CounterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for traveling_header_section is invalid. Received: " + tag);
            case 358:
                if ("layout/whatsapp_agreement_popup_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.WhatsappAgreementBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for whatsapp_agreement_popup is invalid. Received: " + tag);
            case 359:
                // document_capture is the highest local id, 359, and the only case added after the
                // alphabetical run. It lands here because (359 - 1) / 50 = 7.
                if ("layout/document_capture_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.DocumentCaptureBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for document_capture is invalid. Received: " + tag);
            default:
                // Ids 360 to 400 would be dispatched here, but none is listed in
                // INTERNAL_LAYOUT_ID_LOOKUP, so this null is not reached through getDataBinder
                // today.
                return null;
        }
    }

    /**
     * Lists the other mappers whose layouts and BR names should be consulted together with this
     * one. The list holds one entry, the base adapters mapper of the androidx data binding
     * library.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for its one element. A new list and a new mapper instance are built on
        // every call, and nothing here caches either.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The mapper added here belongs to androidx.databinding.library.baseAdapters. It is a
        // separate class from this one, despite the shared simple name DataBinderMapperImpl, which
        // is why it is written fully qualified.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. It maps the layout id to a local id, rejects a
     * view without a tag, and hands off to the group method that owns that id. A null result means
     * the layout id is not in this mapper's table. A RuntimeException or IllegalArgumentException
     * means the layout is known but the view's tag is missing or does not match.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.crypto_row gives 43 and R.layout.document_capture gives 359. Any
        // id that was never put gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A positive value marks a layout this mapper owns. A 0 skips the tag check entirely and
        // falls to the final return null, so untagged views of layouts that are not listed do not
        // throw here.
        if (localizedLayoutId > 0) {
            // The tag is read once and passed on unchanged, so the group method compares the same
            // object that was checked for null here.
            Object tag = view.getTag();
            // A missing tag fails at once with RuntimeException. Without this check, the group
            // method's equals would fail and throw IllegalArgumentException with the text null as
            // the received tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each group method handles a block of 50 local layout ids.
            switch ((localizedLayoutId - 1) / 50) {
                // Ids 1 to 50 give a quotient of 0. For example, id 7, activate_card_benefit_row,
                // gives (7 - 1) / 50 = 0.
                case 0:
                    return createBindingGroup0(bindingComponent, view, localizedLayoutId, tag);
                case 1:
                    return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
                case 2:
                    return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
                case 3:
                    return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
                case 4:
                    return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
                case 5:
                    return createBindingGroup5(bindingComponent, view, localizedLayoutId, tag);
                case 6:
                    return createBindingGroup6(bindingComponent, view, localizedLayoutId, tag);
                // Ids 351 to 400 give a quotient of 7. Id 359, document_capture, gives 358 / 50 =
                // 7 and is built in createBindingGroup7.
                case 7:
                    return createBindingGroup7(bindingComponent, view, localizedLayoutId, tag);
                // A quotient of 8 or more needs an id of 401 or higher. Such a layout would skip
                // every group and return null here unless a createBindingGroup8 and a matching
                // case are added.
                default:
                    break;
            }
        }
        // Reached for a layout id with no local id, or for a quotient outside 0 to 7.
        return null;
    }

    /**
     * Handles the overload for layouts inflated as several root views. It never builds a binding.
     * For a null or empty array, or a layout this mapper does not know, it returns null at once.
     * For a known layout it returns null when the first view has a tag and throws when that tag is
     * null. Only views[0] is examined.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The tests run in this order so that views.length is read only after the null check and
        // the table lookup happens only for a non-empty array. A lookup result of 0 means the
        // layout is not listed.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        // A tagged first view of a known layout still yields null, so a caller that uses this
        // overload receives no binding from this mapper.
        if (views[0].getTag() != null) {
            return null;
        }
        // Reached only when the array is non-empty, the layout is listed, and the first view has
        // no tag. This is the same failure and message the single-view overload uses.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Maps a layout tag ("layout/<name>_0") back to its layout id, for the layouts this mapper handles,
     * and returns 0 for any other tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, so the call does not even trigger
        // loading of the holder class that owns the map.
        if (tag == null) {
            return 0;
        }
        // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block. The
        // full tag map is built on that first call, and later calls reuse it.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Auto-unboxing of a non-null Integer yields the stored R.layout value. The null test
        // comes first because unboxing null would throw NullPointerException. An unknown tag, such
        // as a layout name without the _0 suffix, gets 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a BR id. Only id 0 ("_all", the id that stands for every property) is known here; the app's
     * bindings pass their variable ids as plain numbers, so no other name is recorded.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any key that was never put. So id 0 gives "_all", and
        // every other id, including negative ones, gives null instead of throwing.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A nested holder class, so its static block runs only when convertBrIdToString first reads
     * sKeys. No other member here touches it.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 1 matches the single entry put below. The array is not changed after the
         * static block runs.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(1);

        static {
            // Key 0 is paired with "_all". This is the only BR id that convertBrIdToString can
            // name.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holds the tag-to-layout-id map used by getLayoutId. As a nested class, it is initialized on
     * the first read of sKeys, so apps that never call getLayoutId never pay for building the 359
     * string keys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested 358 up to a table of 512 buckets. With the default load
         * factor of 0.75 it resizes only after 384 entries, so the 359 puts below complete without
         * rehashing.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(358);

        static {
            // Each key is the exact tag string that the group switch tests for the same layout,
            // and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id.
            // For this entry, getLayoutId("layout/abroad_currency_error_loading_0") returns
            // R.layout.abroad_currency_error_loading, which the id table maps to 1.
            sKeys.put("layout/abroad_currency_error_loading_0", R.layout.abroad_currency_error_loading);
            sKeys.put("layout/abroad_error_loading_0", R.layout.abroad_error_loading);
            sKeys.put("layout/abroad_remove_travel_0", R.layout.abroad_remove_travel);
            sKeys.put("layout/abroad_suggestions_carousel_0", R.layout.abroad_suggestions_carousel);
            sKeys.put("layout/abroad_vacation_invitation_0", R.layout.abroad_vacation_invitation);
            sKeys.put("layout/accept_marketing_mailing_fragment_0", R.layout.accept_marketing_mailing_fragment);
            sKeys.put("layout/activate_card_benefit_row_0", R.layout.activate_card_benefit_row);
            sKeys.put("layout/activate_card_info_row_0", R.layout.activate_card_info_row);
            sKeys.put("layout/activate_card_popup_0", R.layout.activate_card_popup);
            sKeys.put("layout/activate_card_success_fragment_0", R.layout.activate_card_success_fragment);
            sKeys.put("layout/adventures_section_0", R.layout.adventures_section);
            sKeys.put("layout/all_cards_item_0", R.layout.all_cards_item);
            sKeys.put("layout/all_my_max_cards_item_0", R.layout.all_my_max_cards_item);
            sKeys.put("layout/approve_notifications_popup_0", R.layout.approve_notifications_popup);
            sKeys.put("layout/before_travel_fragment_0", R.layout.before_travel_fragment);
            sKeys.put("layout/benefit_gc_user_popup_0", R.layout.benefit_gc_user_popup);
            sKeys.put("layout/benefit_travel_popup_0", R.layout.benefit_travel_popup);
            sKeys.put("layout/budget_category_cell_0", R.layout.budget_category_cell);
            sKeys.put("layout/budget_on_boarding_dialog_0", R.layout.budget_on_boarding_dialog);
            sKeys.put("layout/car_lead_popup_0", R.layout.car_lead_popup);
            sKeys.put("layout/card_selector_item_0", R.layout.card_selector_item);
            sKeys.put("layout/card_selector_layout_0", R.layout.card_selector_layout);
            sKeys.put("layout/categories_list_item_0", R.layout.categories_list_item);
            sKeys.put("layout/categories_list_view_0", R.layout.categories_list_view);
            sKeys.put("layout/categories_section_view_0", R.layout.categories_section_view);
            sKeys.put("layout/change_app_name_dialog_0", R.layout.change_app_name_dialog);
            sKeys.put("layout/collapsible_agreement_0", R.layout.collapsible_agreement);
            sKeys.put("layout/collapsible_error_loading_0", R.layout.collapsible_error_loading);
            sKeys.put("layout/collapsible_list_0", R.layout.collapsible_list);
            sKeys.put("layout/collapsible_list_ktx_0", R.layout.collapsible_list_ktx);
            sKeys.put("layout/collapsible_test_item_0", R.layout.collapsible_test_item);
            sKeys.put("layout/conversion_calculator_section_0", R.layout.conversion_calculator_section);
            sKeys.put("layout/counter_travel_section_0", R.layout.counter_travel_section);
            sKeys.put("layout/credit_card_selector_item_medium_single_0", R.layout.credit_card_selector_item_medium_single);
            sKeys.put("layout/credit_cards_actions_fragment_0", R.layout.credit_cards_actions_fragment);
            sKeys.put("layout/credit_law_layout_0", R.layout.credit_law_layout);
            sKeys.put("layout/credit_products_aggregated_regular_item_0", R.layout.credit_products_aggregated_regular_item);
            sKeys.put("layout/credit_products_aggregated_title_item_0", R.layout.credit_products_aggregated_title_item);
            sKeys.put("layout/credit_products_error_loading_0", R.layout.credit_products_error_loading);
            sKeys.put("layout/credit_products_proposal_animated_view_0", R.layout.credit_products_proposal_animated_view);
            sKeys.put("layout/credit_products_proposal_view_0", R.layout.credit_products_proposal_view);
            sKeys.put("layout/crypto_recommendation_row_0", R.layout.crypto_recommendation_row);
            sKeys.put("layout/crypto_row_0", R.layout.crypto_row);
            sKeys.put("layout/currency_pocket_item_0", R.layout.currency_pocket_item);
            sKeys.put("layout/dialog_external_service_status_0", R.layout.dialog_external_service_status);
            sKeys.put("layout/dialog_failed_approve_0", R.layout.dialog_failed_approve);
            sKeys.put("layout/dialog_perut_hiyuvim_custom_tag_0", R.layout.dialog_perut_hiyuvim_custom_tag);
            sKeys.put("layout/digital_card_error_popup_0", R.layout.digital_card_error_popup);
            sKeys.put("layout/dispute_same_day_purchases_0", R.layout.dispute_same_day_purchases);
            sKeys.put("layout/dispute_tip_0", R.layout.dispute_tip);
            // The tag for dispute_tip_title maps back to R.layout.dispute_tip_title. That id gives
            // local id 51 and so leads to createBindingGroup1, even though the tags are stored
            // here in one flat map with no grouping.
            sKeys.put("layout/dispute_tip_title_0", R.layout.dispute_tip_title);
            sKeys.put("layout/drawer_generic_popup_0", R.layout.drawer_generic_popup);
            sKeys.put("layout/eco_bill_join_panel_0", R.layout.eco_bill_join_panel);
            sKeys.put("layout/eco_bill_or_panel_0", R.layout.eco_bill_or_panel);
            sKeys.put("layout/eco_bill_payment_method_bullet_0", R.layout.eco_bill_payment_method_bullet);
            sKeys.put("layout/eco_bill_payment_method_panel_0", R.layout.eco_bill_payment_method_panel);
            sKeys.put("layout/eco_bill_popup_0", R.layout.eco_bill_popup);
            sKeys.put("layout/error_layout_0", R.layout.error_layout);
            sKeys.put("layout/expenses_details_section_0", R.layout.expenses_details_section);
            sKeys.put("layout/export_pdf_excel_popup_new_style_0", R.layout.export_pdf_excel_popup_new_style);
            sKeys.put("layout/family_card_popup_0", R.layout.family_card_popup);
            // The key keeps the fargment_ spelling to match the tag checked in case 62. A lookup
            // with the string layout/fragment_login_identification_select_0 is not found and
            // returns 0.
            sKeys.put("layout/fargment_login_identification_select_0", R.layout.fargment_login_identification_select);
            sKeys.put("layout/filter_choosing_popup_new_style_0", R.layout.filter_choosing_popup_new_style);
            sKeys.put("layout/fragment_add_flight_0", R.layout.fragment_add_flight);
            sKeys.put("layout/fragment_aig_custom_pop_up_0", R.layout.fragment_aig_custom_pop_up);
            sKeys.put("layout/fragment_all_cards_pop_up_0", R.layout.fragment_all_cards_pop_up);
            sKeys.put("layout/fragment_bampyard_payment_0", R.layout.fragment_bampyard_payment);
            sKeys.put("layout/fragment_benefit_register_promotion_0", R.layout.fragment_benefit_register_promotion);
            sKeys.put("layout/fragment_budget_categories_0", R.layout.fragment_budget_categories);
            sKeys.put("layout/fragment_budget_empty_single_month_0", R.layout.fragment_budget_empty_single_month);
            sKeys.put("layout/fragment_budget_single_month_0", R.layout.fragment_budget_single_month);
            sKeys.put("layout/fragment_car_lead_0", R.layout.fragment_car_lead);
            sKeys.put("layout/fragment_clal_preliminary_registration_0", R.layout.fragment_clal_preliminary_registration);
            sKeys.put("layout/fragment_crypto_section_view_0", R.layout.fragment_crypto_section_view);
            sKeys.put("layout/fragment_currency_popup_0", R.layout.fragment_currency_popup);
            sKeys.put("layout/fragment_digital_card_details_0", R.layout.fragment_digital_card_details);
            sKeys.put("layout/fragment_digital_card_details_end_screen_0", R.layout.fragment_digital_card_details_end_screen);
            sKeys.put("layout/fragment_digital_card_otp_0", R.layout.fragment_digital_card_otp);
            sKeys.put("layout/fragment_eco_bill_choose_card_0", R.layout.fragment_eco_bill_choose_card);
            sKeys.put("layout/fragment_eco_bill_join_0", R.layout.fragment_eco_bill_join);
            sKeys.put("layout/fragment_eco_bill_payment_method_0", R.layout.fragment_eco_bill_payment_method);
            sKeys.put("layout/fragment_eco_bill_personal_info_0", R.layout.fragment_eco_bill_personal_info);
            sKeys.put("layout/fragment_end_of_service_popup_0", R.layout.fragment_end_of_service_popup);
            sKeys.put("layout/fragment_external_services_0", R.layout.fragment_external_services);
            sKeys.put("layout/fragment_family_cards_0", R.layout.fragment_family_cards);
            sKeys.put("layout/fragment_freelancers_fail_screen_0", R.layout.fragment_freelancers_fail_screen);
            sKeys.put("layout/fragment_freelancers_first_screen_0", R.layout.fragment_freelancers_first_screen);
            sKeys.put("layout/fragment_freelancers_phase2_0", R.layout.fragment_freelancers_phase2);
            sKeys.put("layout/fragment_freelancers_success_screen_0", R.layout.fragment_freelancers_success_screen);
            sKeys.put("layout/fragment_gift_card_0", R.layout.fragment_gift_card);
            sKeys.put("layout/fragment_gift_card_failure_0", R.layout.fragment_gift_card_failure);
            sKeys.put("layout/fragment_gift_card_success_0", R.layout.fragment_gift_card_success);
            sKeys.put("layout/fragment_google_pay_cards_0", R.layout.fragment_google_pay_cards);
            sKeys.put("layout/fragment_google_pay_fail_screen_0", R.layout.fragment_google_pay_fail_screen);
            sKeys.put("layout/fragment_google_pay_info_0", R.layout.fragment_google_pay_info);
            sKeys.put("layout/fragment_google_pay_success_popup_0", R.layout.fragment_google_pay_success_popup);
            sKeys.put("layout/fragment_google_pay_success_screen_0", R.layout.fragment_google_pay_success_screen);
            sKeys.put("layout/fragment_hce_generic_popup_0", R.layout.fragment_hce_generic_popup);
            sKeys.put("layout/fragment_home_page_budget_combined_0", R.layout.fragment_home_page_budget_combined);
            sKeys.put("layout/fragment_home_page_budget_wave_0", R.layout.fragment_home_page_budget_wave);
            sKeys.put("layout/fragment_home_page_gift_card_mvp_0", R.layout.fragment_home_page_gift_card_mvp);
            sKeys.put("layout/fragment_home_page_guest_mvp_0", R.layout.fragment_home_page_guest_mvp);
            sKeys.put("layout/fragment_home_page_hce_mvp_0", R.layout.fragment_home_page_hce_mvp);
            sKeys.put("layout/fragment_home_page_header_0", R.layout.fragment_home_page_header);
            sKeys.put("layout/fragment_home_page_loans_mvp_0", R.layout.fragment_home_page_loans_mvp);
            sKeys.put("layout/fragment_home_page_management_mvp_0", R.layout.fragment_home_page_management_mvp);
            sKeys.put("layout/fragment_home_page_mobile_payments_mvp_0", R.layout.fragment_home_page_mobile_payments_mvp);
            sKeys.put("layout/fragment_home_page_my_gift_card_offer_mvp_0", R.layout.fragment_home_page_my_gift_card_offer_mvp);
            sKeys.put("layout/fragment_home_page_my_gift_registration_offer_mvp_0", R.layout.fragment_home_page_my_gift_registration_offer_mvp);
            sKeys.put("layout/fragment_home_page_new_header_0", R.layout.fragment_home_page_new_header);
            sKeys.put("layout/fragment_home_page_perut_mvp_0", R.layout.fragment_home_page_perut_mvp);
            sKeys.put("layout/fragment_home_page_pinukim_mvp_0", R.layout.fragment_home_page_pinukim_mvp);
            sKeys.put("layout/fragment_home_page_pinukim_points_0", R.layout.fragment_home_page_pinukim_points);
            sKeys.put("layout/fragment_home_page_points_mvp_0", R.layout.fragment_home_page_points_mvp);
            sKeys.put("layout/fragment_home_page_quick_information_mvp_0", R.layout.fragment_home_page_quick_information_mvp);
            sKeys.put("layout/fragment_insurance_section_0", R.layout.fragment_insurance_section);
            sKeys.put("layout/fragment_loan_lobby_0", R.layout.fragment_loan_lobby);
            sKeys.put("layout/fragment_location_auto_complete_0", R.layout.fragment_location_auto_complete);
            sKeys.put("layout/fragment_login_approve_notifications_0", R.layout.fragment_login_approve_notifications);
            sKeys.put("layout/fragment_login_card_identification_0", R.layout.fragment_login_card_identification);
            sKeys.put("layout/fragment_login_create_password_0", R.layout.fragment_login_create_password);
            sKeys.put("layout/fragment_login_exist_user_0", R.layout.fragment_login_exist_user);
            sKeys.put("layout/fragment_login_finish_0", R.layout.fragment_login_finish);
            sKeys.put("layout/fragment_login_gift_card_0", R.layout.fragment_login_gift_card);
            sKeys.put("layout/fragment_login_join_biometric_identification_0", R.layout.fragment_login_join_biometric_identification);
            sKeys.put("layout/fragment_login_otp_0", R.layout.fragment_login_otp);
            sKeys.put("layout/fragment_login_quick_info_0", R.layout.fragment_login_quick_info);
            sKeys.put("layout/fragment_login_register_0", R.layout.fragment_login_register);
            sKeys.put("layout/fragment_login_scanovate_identification_0", R.layout.fragment_login_scanovate_identification);
            sKeys.put("layout/fragment_login_start_0", R.layout.fragment_login_start);
            sKeys.put("layout/fragment_login_username_password_0", R.layout.fragment_login_username_password);
            sKeys.put("layout/fragment_mailing_finished_0", R.layout.fragment_mailing_finished);
            sKeys.put("layout/fragment_max_pay_card_popup_0", R.layout.fragment_max_pay_card_popup);
            sKeys.put("layout/fragment_money_plus_section_0", R.layout.fragment_money_plus_section);
            sKeys.put("layout/fragment_money_plus_sso_popup_0", R.layout.fragment_money_plus_sso_popup);
            sKeys.put("layout/fragment_my_savings_0", R.layout.fragment_my_savings);
            sKeys.put("layout/fragment_navigation_layout_0", R.layout.fragment_navigation_layout);
            sKeys.put("layout/fragment_new_style_update_version_popup_0", R.layout.fragment_new_style_update_version_popup);
            sKeys.put("layout/fragment_new_version_popup_0", R.layout.fragment_new_version_popup);
            sKeys.put("layout/fragment_pay_with_max_details_0", R.layout.fragment_pay_with_max_details);
            sKeys.put("layout/fragment_personal_cube_section_0", R.layout.fragment_personal_cube_section);
            sKeys.put("layout/fragment_personetics_0", R.layout.fragment_personetics);
            sKeys.put("layout/fragment_perut_hiyuvim_card_charge_fee_0", R.layout.fragment_perut_hiyuvim_card_charge_fee);
            sKeys.put("layout/fragment_preliminary_registration_0", R.layout.fragment_preliminary_registration);
            sKeys.put("layout/fragment_preliminary_registration_otp_0", R.layout.fragment_preliminary_registration_otp);
            sKeys.put("layout/fragment_preliminary_registration_second_step_0", R.layout.fragment_preliminary_registration_second_step);
            sKeys.put("layout/fragment_profile_benefit_dialog_0", R.layout.fragment_profile_benefit_dialog);
            sKeys.put("layout/fragment_recite_camera_0", R.layout.fragment_recite_camera);
            sKeys.put("layout/fragment_refunds_0", R.layout.fragment_refunds);
            sKeys.put("layout/fragment_secret_code_end_screen_0", R.layout.fragment_secret_code_end_screen);
            sKeys.put("layout/fragment_selling_carusel_new_section_view_0", R.layout.fragment_selling_carusel_new_section_view);
            sKeys.put("layout/fragment_sellings_carusel_0", R.layout.fragment_sellings_carusel);
            sKeys.put("layout/fragment_sender_pop_up_0", R.layout.fragment_sender_pop_up);
            sKeys.put("layout/fragment_service_and_support_new_0", R.layout.fragment_service_and_support_new);
            sKeys.put("layout/fragment_splash_retroactive_billing_0", R.layout.fragment_splash_retroactive_billing);
            sKeys.put("layout/fragment_transaction_result_0", R.layout.fragment_transaction_result);
            // This key must match the tag of case 157 character for character, including the
            // trasnaction and confitmation spellings, or getLayoutId returns 0 for that screen's
            // tag.
            sKeys.put("layout/fragment_trasnaction_confitmation_0", R.layout.fragment_trasnaction_confitmation);
            sKeys.put("layout/fragment_travel_external_sso_0", R.layout.fragment_travel_external_sso);
            // The key uses lobbi as the resource does. A tag built from the lobby spelling would
            // miss this entry and return 0.
            sKeys.put("layout/fragment_travel_lobbi_banner_0", R.layout.fragment_travel_lobbi_banner);
            sKeys.put("layout/fragment_travel_lobby_check_list_0", R.layout.fragment_travel_lobby_check_list);
            sKeys.put("layout/fragment_travel_lobby_expenses_0", R.layout.fragment_travel_lobby_expenses);
            sKeys.put("layout/fragment_travel_lobby_summary_0", R.layout.fragment_travel_lobby_summary);
            sKeys.put("layout/fragment_travel_summary_category_page_0", R.layout.fragment_travel_summary_category_page);
            sKeys.put("layout/fragment_travel_summary_end_page_0", R.layout.fragment_travel_summary_end_page);
            sKeys.put("layout/fragment_travel_summary_error_screen_0", R.layout.fragment_travel_summary_error_screen);
            sKeys.put("layout/fragment_travel_summary_regular_page_0", R.layout.fragment_travel_summary_regular_page);
            sKeys.put("layout/fragment_travel_summary_start_page_0", R.layout.fragment_travel_summary_start_page);
            sKeys.put("layout/fragment_unavailable_digital_0", R.layout.fragment_unavailable_digital);
            sKeys.put("layout/fragment_whatsapp_agreement_0", R.layout.fragment_whatsapp_agreement);
            sKeys.put("layout/freelancers_fragment_0", R.layout.freelancers_fragment);
            sKeys.put("layout/generic_popup_0", R.layout.generic_popup);
            sKeys.put("layout/generic_web_fragment_0", R.layout.generic_web_fragment);
            sKeys.put("layout/generic_webview_fragment_0", R.layout.generic_webview_fragment);
            sKeys.put("layout/gift_card_completed_popup_0", R.layout.gift_card_completed_popup);
            sKeys.put("layout/gift_card_generic_popup_0", R.layout.gift_card_generic_popup);
            sKeys.put("layout/global_popup_0", R.layout.global_popup);
            sKeys.put("layout/google_pay_multi_card_item_0", R.layout.google_pay_multi_card_item);
            sKeys.put("layout/google_pay_single_card_item_0", R.layout.google_pay_single_card_item);
            sKeys.put("layout/highlight_item_0", R.layout.highlight_item);
            sKeys.put("layout/highlights_list_title_0", R.layout.highlights_list_title);
            sKeys.put("layout/hiyuv_details_info_row_0", R.layout.hiyuv_details_info_row);
            sKeys.put("layout/hiyuv_details_panel_0", R.layout.hiyuv_details_panel);
            sKeys.put("layout/hiyuv_item_split_payment_0", R.layout.hiyuv_item_split_payment);
            sKeys.put("layout/home_page_collapsible_error_loading_0", R.layout.home_page_collapsible_error_loading);
            sKeys.put("layout/home_page_collapsible_insurances_item_0", R.layout.home_page_collapsible_insurances_item);
            sKeys.put("layout/home_page_collapsible_list_0", R.layout.home_page_collapsible_list);
            sKeys.put("layout/home_page_credit_products_view_0", R.layout.home_page_credit_products_view);
            sKeys.put("layout/home_page_credits_product_section_0", R.layout.home_page_credits_product_section);
            sKeys.put("layout/home_page_crypto_error_item_0", R.layout.home_page_crypto_error_item);
            sKeys.put("layout/home_page_crypto_init_item_0", R.layout.home_page_crypto_init_item);
            sKeys.put("layout/home_page_crypto_product_section_0", R.layout.home_page_crypto_product_section);
            sKeys.put("layout/home_page_debit_footer_nov_0", R.layout.home_page_debit_footer_nov);
            sKeys.put("layout/home_page_debit_header_nov_0", R.layout.home_page_debit_header_nov);
            sKeys.put("layout/home_page_debit_header_nov_my_max_0", R.layout.home_page_debit_header_nov_my_max);
            sKeys.put("layout/home_page_debit_item_0", R.layout.home_page_debit_item);
            sKeys.put("layout/home_page_debit_item_nov_0", R.layout.home_page_debit_item_nov);
            sKeys.put("layout/home_page_debit_rechargeable_nov_0", R.layout.home_page_debit_rechargeable_nov);
            sKeys.put("layout/home_page_debits_multi_section_0", R.layout.home_page_debits_multi_section);
            sKeys.put("layout/home_page_debits_product_section_0", R.layout.home_page_debits_product_section);
            sKeys.put("layout/home_page_debits_single_section_0", R.layout.home_page_debits_single_section);
            sKeys.put("layout/home_page_error_loading_item_0", R.layout.home_page_error_loading_item);
            sKeys.put("layout/home_page_family_product_section_0", R.layout.home_page_family_product_section);
            sKeys.put("layout/home_page_freelance_product_section_0", R.layout.home_page_freelance_product_section);
            sKeys.put("layout/home_page_gift_card_error_item_0", R.layout.home_page_gift_card_error_item);
            sKeys.put("layout/home_page_gift_card_init_item_0", R.layout.home_page_gift_card_init_item);
            sKeys.put("layout/home_page_giftcard_product_section_0", R.layout.home_page_giftcard_product_section);
            sKeys.put("layout/home_page_init_loading_item_0", R.layout.home_page_init_loading_item);
            sKeys.put("layout/home_page_insurance_section_view_0", R.layout.home_page_insurance_section_view);
            sKeys.put("layout/home_page_insurances_collapsible_list_0", R.layout.home_page_insurances_collapsible_list);
            sKeys.put("layout/home_page_loan_proposal_item_0", R.layout.home_page_loan_proposal_item);
            sKeys.put("layout/home_page_loans_banner_0", R.layout.home_page_loans_banner);
            sKeys.put("layout/home_page_loans_regular_item_0", R.layout.home_page_loans_regular_item);
            sKeys.put("layout/home_page_management_error_item_0", R.layout.home_page_management_error_item);
            sKeys.put("layout/home_page_management_init_item_0", R.layout.home_page_management_init_item);
            sKeys.put("layout/home_page_money_plus_error_item_0", R.layout.home_page_money_plus_error_item);
            sKeys.put("layout/home_page_money_plus_init_item_0", R.layout.home_page_money_plus_init_item);
            sKeys.put("layout/home_page_money_pockets_product_section_0", R.layout.home_page_money_pockets_product_section);
            sKeys.put("layout/home_page_multi_error_loading_0", R.layout.home_page_multi_error_loading);
            sKeys.put("layout/home_page_my_gift_card_offer_row_item_0", R.layout.home_page_my_gift_card_offer_row_item);
            sKeys.put("layout/home_page_pinukim_error_item_0", R.layout.home_page_pinukim_error_item);
            sKeys.put("layout/home_page_pinukim_init_item_0", R.layout.home_page_pinukim_init_item);
            sKeys.put("layout/home_page_points_error_item_0", R.layout.home_page_points_error_item);
            sKeys.put("layout/home_page_points_init_item_0", R.layout.home_page_points_init_item);
            sKeys.put("layout/home_page_product_error_loading_0", R.layout.home_page_product_error_loading);
            sKeys.put("layout/home_page_products_section_0", R.layout.home_page_products_section);
            sKeys.put("layout/home_page_refund_error_item_0", R.layout.home_page_refund_error_item);
            sKeys.put("layout/home_page_refunds_init_item_0", R.layout.home_page_refunds_init_item);
            sKeys.put("layout/home_page_savings_error_item_0", R.layout.home_page_savings_error_item);
            sKeys.put("layout/home_page_savings_init_item_0", R.layout.home_page_savings_init_item);
            sKeys.put("layout/home_page_savings_product_section_0", R.layout.home_page_savings_product_section);
            sKeys.put("layout/home_page_single_error_loading_0", R.layout.home_page_single_error_loading);
            sKeys.put("layout/insight_row_0", R.layout.insight_row);
            sKeys.put("layout/insights_fragment_0", R.layout.insights_fragment);
            sKeys.put("layout/insurance_agency_0", R.layout.insurance_agency);
            // The key reads item_repaymet_deal, the same as the tag of case 235, so a lookup
            // through getLayoutId followed by getDataBinder reaches ToggleRowBindingImpl.
            sKeys.put("layout/item_repaymet_deal_0", R.layout.item_repaymet_deal);
            sKeys.put("layout/layout_budget_more_info_0", R.layout.layout_budget_more_info);
            sKeys.put("layout/layout_manage_expense_limit_0", R.layout.layout_manage_expense_limit);
            sKeys.put("layout/layout_registration_blocked_0", R.layout.layout_registration_blocked);
            sKeys.put("layout/layout_repayment_0", R.layout.layout_repayment);
            sKeys.put("layout/loans_credit_law_0", R.layout.loans_credit_law);
            sKeys.put("layout/loans_credit_law_bullet_text_value_0", R.layout.loans_credit_law_bullet_text_value);
            sKeys.put("layout/loans_credit_law_item_main_0", R.layout.loans_credit_law_item_main);
            sKeys.put("layout/loans_credit_law_item_title_0", R.layout.loans_credit_law_item_title);
            sKeys.put("layout/loans_credit_law_item_white_horizontally_text_value_0", R.layout.loans_credit_law_item_white_horizontally_text_value);
            sKeys.put("layout/loans_credit_law_separation_line_0", R.layout.loans_credit_law_separation_line);
            sKeys.put("layout/loans_credit_law_split_item_main_0", R.layout.loans_credit_law_split_item_main);
            sKeys.put("layout/loans_credit_law_split_item_title_0", R.layout.loans_credit_law_split_item_title);
            sKeys.put("layout/loans_credit_law_white_item_main_text_value_0", R.layout.loans_credit_law_white_item_main_text_value);
            sKeys.put("layout/login_popup_0", R.layout.login_popup);
            sKeys.put("layout/marketing_mailing_item_0", R.layout.marketing_mailing_item);
            sKeys.put("layout/money_plus_agreement_single_row_0", R.layout.money_plus_agreement_single_row);
            sKeys.put("layout/money_plus_recommend_row_0", R.layout.money_plus_recommend_row);
            sKeys.put("layout/money_plus_single_row_0", R.layout.money_plus_single_row);
            sKeys.put("layout/money_plus_timeout_dialog_0", R.layout.money_plus_timeout_dialog);
            sKeys.put("layout/money_plus_web_fragment_0", R.layout.money_plus_web_fragment);
            sKeys.put("layout/money_pocket_item_0", R.layout.money_pocket_item);
            sKeys.put("layout/multi_row_refunds_0", R.layout.multi_row_refunds);
            sKeys.put("layout/my_max_cards_item_0", R.layout.my_max_cards_item);
            sKeys.put("layout/my_max_header_0", R.layout.my_max_header);
            sKeys.put("layout/new_generic_popup_0", R.layout.new_generic_popup);
            sKeys.put("layout/new_gift_card_popup_0", R.layout.new_gift_card_popup);
            sKeys.put("layout/new_strategy_fragment_0", R.layout.new_strategy_fragment);
            sKeys.put("layout/new_version_pager_item_0", R.layout.new_version_pager_item);
            sKeys.put("layout/not_active_family_card_popup_0", R.layout.not_active_family_card_popup);
            sKeys.put("layout/p2p_cancel_action_0", R.layout.p2p_cancel_action);
            sKeys.put("layout/perut_hiyuv_dispute_0", R.layout.perut_hiyuv_dispute);
            sKeys.put("layout/perut_hiyuvim_category_footer_0", R.layout.perut_hiyuvim_category_footer);
            sKeys.put("layout/perut_hiyuvim_category_items_0", R.layout.perut_hiyuvim_category_items);
            sKeys.put("layout/perut_hiyuvim_custom_tag_0", R.layout.perut_hiyuvim_custom_tag);
            sKeys.put("layout/perut_hiyuvim_graph_aria_0", R.layout.perut_hiyuvim_graph_aria);
            sKeys.put("layout/perut_hiyuvim_header_item_0", R.layout.perut_hiyuvim_header_item);
            sKeys.put("layout/perut_hiyuvim_sales_item_0", R.layout.perut_hiyuvim_sales_item);
            sKeys.put("layout/perut_hiyuvim_sales_zone_0", R.layout.perut_hiyuvim_sales_zone);
            sKeys.put("layout/perut_hiyuvim_sort_and_export_area_0", R.layout.perut_hiyuvim_sort_and_export_area);
            sKeys.put("layout/perut_hiyuvim_split_payment_0", R.layout.perut_hiyuvim_split_payment);
            sKeys.put("layout/perut_hiyuvim_split_payment_approved_0", R.layout.perut_hiyuvim_split_payment_approved);
            sKeys.put("layout/perut_hiyuvim_split_payment_approved_again_0", R.layout.perut_hiyuvim_split_payment_approved_again);
            sKeys.put("layout/perut_hiyuvim_split_payment_list_0", R.layout.perut_hiyuvim_split_payment_list);
            sKeys.put("layout/perut_hiyuvim_split_payment_list_item_0", R.layout.perut_hiyuvim_split_payment_list_item);
            sKeys.put("layout/perut_hiyuvim_tag_0", R.layout.perut_hiyuvim_tag);
            // The peurt_ spelling here matches both R.layout.peurt_hiyuv_details_new and the tag
            // in case 281. Changing only one of the three would break the round trip from tag to
            // binding.
            sKeys.put("layout/peurt_hiyuv_details_new_0", R.layout.peurt_hiyuv_details_new);
            sKeys.put("layout/popular_actions_item_0", R.layout.popular_actions_item);
            sKeys.put("layout/popular_actions_view_0", R.layout.popular_actions_view);
            sKeys.put("layout/privacy_layout_0", R.layout.privacy_layout);
            sKeys.put("layout/product_animated_footer_item_0", R.layout.product_animated_footer_item);
            sKeys.put("layout/product_header_item_0", R.layout.product_header_item);
            sKeys.put("layout/product_regular_item_0", R.layout.product_regular_item);
            sKeys.put("layout/profile_actions_add_to_wallet_item_0", R.layout.profile_actions_add_to_wallet_item);
            sKeys.put("layout/profile_actions_new_action_item_0", R.layout.profile_actions_new_action_item);
            sKeys.put("layout/profile_actions_promoted_item_0", R.layout.profile_actions_promoted_item);
            sKeys.put("layout/profile_card_actions_main_0", R.layout.profile_card_actions_main);
            sKeys.put("layout/profile_card_info_item_progress_0", R.layout.profile_card_info_item_progress);
            sKeys.put("layout/profile_card_recover_password_otp_0", R.layout.profile_card_recover_password_otp);
            sKeys.put("layout/profile_card_selection_fragment_0", R.layout.profile_card_selection_fragment);
            sKeys.put("layout/profile_gift_card_recharge_0", R.layout.profile_gift_card_recharge);
            sKeys.put("layout/profile_recover_password_display_0", R.layout.profile_recover_password_display);
            sKeys.put("layout/pwm_payments_details_0", R.layout.pwm_payments_details);
            sKeys.put("layout/recover_password_fail_popup_0", R.layout.recover_password_fail_popup);
            sKeys.put("layout/regular_cards_item_0", R.layout.regular_cards_item);
            sKeys.put("layout/remove_checklist_popup_0", R.layout.remove_checklist_popup);
            sKeys.put("layout/remove_travel_popup_0", R.layout.remove_travel_popup);
            sKeys.put("layout/row_abroad_carousel_0", R.layout.row_abroad_carousel);
            sKeys.put("layout/row_city_0", R.layout.row_city);
            sKeys.put("layout/row_external_service_register_0", R.layout.row_external_service_register);
            sKeys.put("layout/row_external_service_remove_0", R.layout.row_external_service_remove);
            sKeys.put("layout/row_family_add_card_button_0", R.layout.row_family_add_card_button);
            sKeys.put("layout/row_family_asterisk_0", R.layout.row_family_asterisk);
            sKeys.put("layout/row_family_card_0", R.layout.row_family_card);
            sKeys.put("layout/row_freelancers_0", R.layout.row_freelancers);
            sKeys.put("layout/row_insurance_0", R.layout.row_insurance);
            sKeys.put("layout/row_multi_selling_carusel_0", R.layout.row_multi_selling_carusel);
            sKeys.put("layout/row_refunds_0", R.layout.row_refunds);
            sKeys.put("layout/row_savings_0", R.layout.row_savings);
            sKeys.put("layout/row_selling_carusel_new_0", R.layout.row_selling_carusel_new);
            sKeys.put("layout/row_single_selling_carusel_0", R.layout.row_single_selling_carusel);
            sKeys.put("layout/row_street_0", R.layout.row_street);
            sKeys.put("layout/row_upsell_0", R.layout.row_upsell);
            sKeys.put("layout/scanovate_webview_fragment_0", R.layout.scanovate_webview_fragment);
            sKeys.put("layout/second_stage_popup_0", R.layout.second_stage_popup);
            sKeys.put("layout/section_login_start_mvp_0", R.layout.section_login_start_mvp);
            sKeys.put("layout/spinner_item_0", R.layout.spinner_item);
            sKeys.put("layout/spinner_preview_item_0", R.layout.spinner_preview_item);
            sKeys.put("layout/sub_categories_item_0", R.layout.sub_categories_item);
            sKeys.put("layout/sub_categories_title_0", R.layout.sub_categories_title);
            sKeys.put("layout/success_stage_popup_0", R.layout.success_stage_popup);
            sKeys.put("layout/support_service_section_0", R.layout.support_service_section);
            sKeys.put("layout/tagging_add_new_item_0", R.layout.tagging_add_new_item);
            sKeys.put("layout/tagging_list_item_0", R.layout.tagging_list_item);
            sKeys.put("layout/temp_collapsible_list_ktx_0", R.layout.temp_collapsible_list_ktx);
            sKeys.put("layout/template_fragment_0", R.layout.template_fragment);
            // The key uses trasfer_digital, as do the R.layout field and the case 331 tag.
            // getLayoutId on that tag yields the id that maps to local id 331.
            sKeys.put("layout/trasfer_digital_0", R.layout.trasfer_digital);
            sKeys.put("layout/travel_benefit_item_0", R.layout.travel_benefit_item);
            sKeys.put("layout/travel_benefit_no_more_item_0", R.layout.travel_benefit_no_more_item);
            sKeys.put("layout/travel_benefits_section_0", R.layout.travel_benefits_section);
            // This key keeps the cheklist spelling so that it agrees with case 335 and with the id
            // table entry 335.
            sKeys.put("layout/travel_cheklist_indicator_section_0", R.layout.travel_cheklist_indicator_section);
            sKeys.put("layout/travel_currency_pockets_carousel_section_0", R.layout.travel_currency_pockets_carousel_section);
            sKeys.put("layout/travel_currency_pockets_section_0", R.layout.travel_currency_pockets_section);
            sKeys.put("layout/travel_error_loading_0", R.layout.travel_error_loading);
            sKeys.put("layout/travel_lobby_add_checklist_item_0", R.layout.travel_lobby_add_checklist_item);
            sKeys.put("layout/travel_lobby_add_expense_popup_0", R.layout.travel_lobby_add_expense_popup);
            sKeys.put("layout/travel_lobby_checklist_add_items_popup_0", R.layout.travel_lobby_checklist_add_items_popup);
            sKeys.put("layout/travel_lobby_checklist_item_0", R.layout.travel_lobby_checklist_item);
            sKeys.put("layout/travel_lobby_checklist_options_item_0", R.layout.travel_lobby_checklist_options_item);
            sKeys.put("layout/travel_lobby_checklist_options_preview_0", R.layout.travel_lobby_checklist_options_preview);
            sKeys.put("layout/travel_lobby_checklist_title_item_0", R.layout.travel_lobby_checklist_title_item);
            sKeys.put("layout/travel_lobby_coin_spinner_item_0", R.layout.travel_lobby_coin_spinner_item);
            sKeys.put("layout/travel_lobby_coin_spinner_preview_0", R.layout.travel_lobby_coin_spinner_preview);
            sKeys.put("layout/travel_lobby_collapsible_agreement_0", R.layout.travel_lobby_collapsible_agreement);
            sKeys.put("layout/travel_lobby_collapsible_error_loading_0", R.layout.travel_lobby_collapsible_error_loading);
            sKeys.put("layout/travel_lobby_expenses_group_0", R.layout.travel_lobby_expenses_group);
            sKeys.put("layout/travel_lobby_expenses_item_0", R.layout.travel_lobby_expenses_item);
            sKeys.put("layout/travel_lobby_expenses_title_0", R.layout.travel_lobby_expenses_title);
            sKeys.put("layout/travel_lobby_insurance_section_view_0", R.layout.travel_lobby_insurance_section_view);
            sKeys.put("layout/travel_lobby_main_fragment_0", R.layout.travel_lobby_main_fragment);
            sKeys.put("layout/travel_lobby_offers_section_0", R.layout.travel_lobby_offers_section);
            sKeys.put("layout/travel_lobby_payment_type_spinner_item_0", R.layout.travel_lobby_payment_type_spinner_item);
            sKeys.put("layout/traveling_header_section_0", R.layout.traveling_header_section);
            // The whatsapp_agreement_popup tag maps to the id that the id table assigns 358, the
            // last of the alphabetical run.
            sKeys.put("layout/whatsapp_agreement_popup_0", R.layout.whatsapp_agreement_popup);
            // document_capture is added last here as well, in the same position it holds in the id
            // table. A new layout needs an entry here too, or getLayoutId returns 0 for its tag
            // while getDataBinder still builds its binding.
            sKeys.put("layout/document_capture_0", R.layout.document_capture);
        }
    }
}
