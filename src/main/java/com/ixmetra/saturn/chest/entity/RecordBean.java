/*
 * Holds one case record as a flat set of text fields, one progress float and an optional list of
 * log entries, and moves it between components through an Android Parcel. The protected
 * constructor and writeToParcel walk the same 357 scalar fields in the same order, then the log
 * list as a count followed by eight strings per entry. CREATOR hands each incoming parcel to that
 * constructor. The two walks share no schema, and nearly all adjacent values are Strings, so a
 * mismatch in order moves data into the wrong fields instead of raising an error. The getters and
 * setters read and replace fields directly, with no checks.
 */
package com.ixmetra.saturn.chest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Beyond parceling and plain field access, the class has no behaviour. It has no equals, hashCode
 * or toString, so two instances holding the same values are still compared by identity. The only
 * declared constructor takes a Parcel, so the compiler adds no no-argument constructor. In plain
 * Java, code outside this package and its subclasses gets instances only through CREATOR.
 */
public class RecordBean implements Parcelable {
    /**
     * This is slot 1 of the parcel layout: the first value writeToParcel sends and the first value
     * the constructor reads. Every field from here to gee_create_date fills one slot, numbered by
     * its position in this list. Inserting a field in the middle renumbers every later slot, so
     * the matching read and write must go in at the same place on both sides.
     */
    private String case_id;
    private String inpatient_id;
    private String outpatient_id;
    /**
     * Kept as raw text. Nothing in this class parses or checks it as a time, so whatever format it
     * is given passes through parceling unchanged, and so does null.
     */
    private String attack_time;
    /**
     * Despite the is_ prefix, this is a String, not a boolean. The class stores whatever text it
     * is given, and callers must compare it with equals. The same holds for every is_ field in
     * this class, because percentage is the only scalar field that is not a String.
     */
    private String is_null_attack_detail_time;
    private String attack_zone;
    /**
     * province, city and area each come with a separate _key field, in slots 7 to 12. They are
     * independent fields, and nothing here keeps a name and its key consistent. Setting one leaves
     * the other as it was.
     */
    private String province;
    private String province_key;
    private String city;
    private String city_key;
    private String area;
    private String area_key;
    private String attack_address;
    /**
     * The insurance fields (slots 14 to 16) are text, so an insurance number keeps leading zeros
     * and any non-digit characters through a round trip.
     */
    private String medical_insurance_type;
    private String medical_insurance_no;
    private String serious_illness_insurance;
    private String distress_case;
    private String distress_case_detail;
    private String wristband;
    private String pre_diagnosis_code;
    private String is_prehospital;
    /**
     * Slot 22. Identifiers in this class are Strings, so no numeric conversion happens and any
     * characters survive parceling unchanged.
     */
    private String patient_id;
    /**
     * create_by and the three date fields after it (slots 23 to 26) belong to this record itself.
     * LogListBean declares fields with the same names, and gee_create_date is a separate creation
     * date again. Each of these is stored and parceled on its own.
     */
    private String create_by;
    private String create_date;
    private String delete_date;
    private String modify_date;
    private String user_id;
    /**
     * This is the only primitive and the only scalar that is not a String. It sits at slot 28,
     * after 27 Strings, and moves with writeFloat and readFloat. If it is moved or retyped on one
     * side only, the reader treats string data as a float, or the reverse, and every later slot is
     * misaligned. It is 0.0f until set.
     */
    private float percentage;
    /**
     * From this slot (29) to gee_create_date (357), every scalar field is a String. So the float
     * above is the last place where a type mismatch, rather than a silent shift of values, could
     * show up.
     */
    private String name;
    private String gender;
    /**
     * age, height and weight are text like the fields around them. No unit or numeric range is
     * enforced, so callers that compute with them must parse them and deal with malformed values
     * and null.
     */
    private String age;
    private String nation;
    private String contact_phone;
    private String credentials_type;
    private String idcard;
    private String register_id;
    private String hospital_id;
    private String contact_name;
    private String birthday;
    private String job;
    private String culturedegree;
    private String maritalstatus;
    private String height;
    private String weight;
    /**
     * status, upload_status and reset_status (slots 45, 51 and 53) are free text. This class
     * defines no allowed values and performs no transitions between them.
     */
    private String status;
    private String fillin_person;
    private String submit_audit_person;
    private String auditor;
    private String archiving_person;
    private String refund_remark;
    private String upload_status;
    /**
     * reset_remark and refund_remark are stored next to their related status fields, but nothing
     * links them. Setting a status does not clear or require a remark.
     */
    private String reset_remark;
    private String reset_status;
    private String pre_level;
    private String pre_status;
    private String pre_detpt;
    /**
     * Slot 57. After it comes a run of cw_ fields in slots 58 to 85, ending at
     * cw_ynfb_first_doctor_name. Inside the run, the sub-prefixes cw_120_, cw_zy_, cw_zxly_ and
     * cw_ynfb_ reuse the same suffixes, such as first_mc_time and first_doctor_name. When matching
     * a read to its write, compare the full name, not just the suffix.
     */
    private String case_source_id;
    private String cw_coming_way_code;
    private String cw_120_ambulance_department;
    private String cw_120_help_time;
    private String cw_120_arrived_hospital_time;
    private String cw_120_is_trans_hospital;
    private String cw_120_is_direct_conduit_room;
    private String cw_120_first_mc_time;
    private String cw_120_first_doctor_time;
    private String cw_120_first_doctor_name;
    private String cw_zy_trans_type;
    private String cw_zy_trans_hospital_name;
    private String cw_zy_first_mc_time;
    private String cw_zy_outhospital_visit_time;
    private String cw_zy_transfer_time;
    private String cw_zy_leave_outhospital_time;
    private String cw_zy_arrived_hospital_time;
    private String cw_zy_admission_time;
    private String cw_zy_first_doctor_name;
    private String cw_zy_is_trans_hospital;
    private String cw_zy_is_direct_conduit_room;
    private String cw_zxly_arrived_hospital_time;
    private String cw_zxly_first_mc_time;
    private String cw_zxly_first_doctor_time;
    private String cw_zxly_first_doctor_name;
    private String cw_ynfb_attack_department;
    private String cw_ynfb_first_mc_time;
    private String cw_ynfb_leave_department_time;
    private String cw_ynfb_first_doctor_name;
    /**
     * Has no prefix, although it follows the cw_ run. Its slot is 86, between
     * cw_ynfb_first_doctor_name and case_health_id.
     */
    private String car_number;
    /**
     * Slot 87. The six fields after it, consciousness_type through temperature (slots 88 to 93),
     * are text readings. blood_pressure is a single String, not separate values, and this class
     * never splits it.
     */
    private String case_health_id;
    private String consciousness_type;
    private String respiration_rate;
    private String pulse_rate;
    private String heart_rate;
    private String blood_pressure;
    private String temperature;
    /**
     * Slot 94. The unprefixed fields after it, up to patient_remark (slots 95 to 111), share names
     * with the tt_ fields under treatment_id, for example throm_start_time and
     * tt_throm_start_time_dt. They are separate fields with separate slots, and nothing here
     * copies one set into the other.
     */
    private String pre_treatment_id;
    private String screening;
    private String throm_contraindication;
    private String is_thrombolysis;
    private String is_direct;
    private String throm_treatment_place;
    private String start_agree_time;
    private String sign_agree_time;
    private String throm_start_time;
    private String throm_end_time;
    private String throm_drug_type;
    private String throm_drug_code;
    private String is_repatency;
    /**
     * The start_radiography_time suffix also appears as sp_start_radiography_time,
     * rm_start_radiography_time and act_start_radiography_time. That makes four independent fields
     * in slots 107, 203, 234 and 277. A getter for one returns nothing that was set through
     * another.
     */
    private String start_radiography_time;
    private String is_repci;
    private String operation_time;
    private String hospital_position;
    private String patient_remark;
    /**
     * Slot 112. The fields after it mostly follow an is_x, x_value, x_unit pattern, but the
     * declarations are not grouped cleanly: ckmb_value and ckmb_unit come before is_ckmb, and
     * bnp_unit, ntprobnp_unit and cr_unit trail at the end instead of sitting next to their
     * values. Parcel order follows declaration order, so regrouping these fields also means moving
     * their read and write lines.
     */
    private String in_check_id;
    private String is_ctnt;
    /**
     * A single String. Any structure inside it is neither built nor parsed by this class, and it
     * takes one slot (114).
     */
    private String ctnts;
    private String is_cr;
    private String cr_value;
    private String is_ddimer;
    private String ddimer_value;
    private String ddimer_unit;
    private String is_bnp;
    private String bnp_value;
    private String is_ntprobnp;
    private String ntprobnp_value;
    private String is_myo;
    private String myo_value;
    private String myo_unit;
    private String ckmb_value;
    private String ckmb_unit;
    private String is_ckmb;
    private String bnp_unit;
    private String ntprobnp_unit;
    private String cr_unit;
    /**
     * Slot 133. has_ecg_image and no_ecg_image_reason are stored independently, and the class
     * enforces no relation between them. ecgs, like ctnts, is one String holding whatever text it
     * was given.
     */
    private String in_ecg_id;
    private String has_ecg_image;
    private String no_ecg_image_reason;
    private String ecgs;
    private String remote_ecg_transmission;
    private String tran_time;
    private String is_remote_ecgtran;
    /**
     * Slot 140. The imcd fields after it (is_notice_imcd, imcd_type, notice_imcd_time) sit apart
     * from ds_imcd_notice_time further down (slot 162). The two times are unrelated fields.
     */
    private String consultation_id;
    private String is_notice_imcd;
    private String imcd_type;
    private String notice_imcd_time;
    private String consultation_time;
    /**
     * Slot 145, just before diagnosis_id. ods_cp_diagnosis_code further down has the same suffix
     * but its own field and slot (308).
     */
    private String cp_diagnosis_code;
    /**
     * Slot 146. my_type (147) sits between this id and the ds_ run, which fills slots 148 to 170.
     * Inserting a field above it moves all of these slots.
     */
    private String diagnosis_id;
    private String my_type;
    private String ds_give_up_treatment;
    private String ds_diagnosis_time;
    private String ds_doctor_name;
    private String ds_killip_level;
    private String ds_is_bypass_emergency;
    private String ds_is_bypass_ccu;
    private String ds_img_examination;
    private String ds_ct_notice_time;
    private String ds_ct_finish_time;
    private String ds_ct_scan_time;
    private String ds_ct_report_time;
    private String ds_notice_cdu_time;
    private String ds_cdu_check_time;
    private String ds_check_result_time;
    private String ds_imcd_notice_time;
    private String ds_ecc_consultation_time;
    private String ds_interlayer_type;
    private String ds_treatment_strategy_code;
    private String ds_risk_lamination;
    private String ds_anti_treatment_time;
    private String ds_type;
    private String ds_treatment_type;
    private String ds_patient_remark;
    /**
     * Slot 171. The dg_ fields run from slot 172 to 185 and mostly pair a dose with a time for
     * each drug. Doses are text, and only the anticoagulation dose has a unit field of its own.
     */
    private String drug_id;
    private String dg_is_drug;
    private String dg_aspirin_dose;
    private String dg_aspirin_time;
    private String dg_clopidogrel_dose;
    private String dg_clopidogrel_time;
    private String dg_ticagrelor_dose;
    private String dg_ticagrelor_time;
    private String dg_is_anticoagulation;
    private String dg_anticoagulation_drug;
    private String dg_anticoagulation_dose;
    private String dg_anticoagulation_time;
    private String dg_anticoagulation_unit;
    private String dg_intensify_statins_treat;
    private String dg_receptor_retardant_using;
    /**
     * Slot 186. ge_grace_value and the risk fields after it are text. The class neither computes a
     * value nor checks one field against another.
     */
    private String grace_id;
    private String ge_grace_estimate;
    private String ge_grace_hr_condition;
    private String ge_grace_value;
    private String ge_risk_lamination;
    private String ge_risk_lamination_ag;
    private String ge_risk_lamination_ag_time;
    /**
     * Slot 193. Both the sp_ run (slots 194 to 206) and the sy_ run (slots 207 to 215) follow this
     * single id. Several suffixes repeat across the two runs (decision_operation_time,
     * start_conduit_time, start_agree_time, sign_agree_time), so only the prefix tells their slots
     * apart.
     */
    private String step_id;
    private String sp_is_reperfusion;
    private String sp_no_reperfusion_reason;
    private String sp_measures;
    private String sp_measures_thrombolysis;
    private String sp_measures_doctor_name;
    private String sp_decision_operation_time;
    private String sp_start_conduit_time;
    private String sp_start_agree_time;
    private String sp_sign_agree_time;
    private String sp_start_radiography_time;
    private String sp_decision_cabg_time;
    private String sp_start_cabg_time;
    private String sp_tpci_type;
    private String sy_strategy;
    private String sy_invasive_strategy;
    private String sy_strategy_doctor_name;
    private String sy_decision_operation_time;
    private String sy_start_conduit_time;
    private String sy_start_agree_time;
    private String sy_sign_agree_time;
    /**
     * sy_actual_intervent_time and sy_actual_intervention_time are two distinct fields, in slots
     * 214 and 215, with near-identical names. Both are Strings, so swapping their read or write
     * lines still compiles and runs, but their values trade places.
     */
    private String sy_actual_intervent_time;
    private String sy_actual_intervention_time;
    /**
     * Slot 216. The tt_ run (slots 217 to 228) repeats names from the unprefixed fields after
     * pre_treatment_id, several with a _dt suffix. They are stored and parceled separately from
     * those fields.
     */
    private String treatment_id;
    private String tt_screening;
    private String tt_throm_contraindication;
    private String tt_is_thrombolysis;
    private String tt_is_direct;
    private String tt_diagnosis_unit_code_dt;
    private String tt_throm_start_agree_time;
    private String tt_throm_sign_agree_time;
    private String tt_throm_start_time_dt;
    private String tt_throm_end_time_dt;
    private String tt_throm_drug_type_dt;
    private String tt_throm_drug_code_dt;
    private String tt_is_repatency_dt;
    /**
     * Slot 229. The rm_ fields fill slots 230 to 254. Anticoagulation appears both here and in the
     * dg_ run with the same time, drug, dose and unit suffixes, in a different order. The two sets
     * are independent.
     */
    private String room_id;
    private String rm_activate_conduit_time;
    private String rm_patient_arrived_conduit_time;
    private String rm_intervention_person;
    private String rm_start_puncture_time;
    private String rm_start_radiography_time;
    private String rm_preoperative_timi_level;
    private String rm_anticoagulation_time;
    private String rm_anticoagulation_drug;
    private String rm_anticoagulation_dose;
    private String rm_anticoagulation_unit;
    private String rm_end_operation_time;
    private String rm_dtwob_time;
    private String rm_is_delay;
    private String rm_delay_reason;
    private String rm_route;
    private String rm_position;
    /**
     * A single String despite the _list suffix. It takes one readString/writeString slot (246),
     * and any list structure inside it is neither built nor parsed by this class.
     */
    private String rm_coronary_angiographie_list;
    private String rm_intracavity_image;
    private String rm_function_test;
    private String rm_function_test_value;
    private String rm_iabp;
    private String rm_pacemaker;
    private String rm_ecmo;
    private String rm_auxiliary_device;
    private String rm_complication;
    /**
     * Slot 255. The act_ fields fill slots 256 to 286, from act_hod to act_covid19.
     */
    private String out_act_id;
    private String act_hod;
    /**
     * Stored as text. No numeric or currency handling happens here, so callers that total or
     * compare costs must parse the value and deal with malformed input.
     */
    private String act_total_cost;
    private String act_outcome_code;
    private String act_leave_time;
    private String act_treatment_result_code;
    private String act_outdrugdetails;
    private String act_out_drug_is_dapt;
    private String act_out_drug_is_aceiorarb;
    private String act_out_drug_is_statins;
    private String act_out_drug_is_retardant;
    private String act_hand_time;
    private String act_hospital_name;
    private String act_is_net_hospital;
    private String act_is_trans_pci;
    private String act_is_direct_catheter;
    private String act_decision_operation_time;
    private String act_balloon_expansion_time;
    private String act_remote_ecg_transmission;
    private String act_trans_ecg_time;
    private String act_trans_way;
    private String act_after_thrombolysis_radiography;
    private String act_start_radiography_time;
    /**
     * The one act_ field named _date rather than _time. Both kinds are plain Strings and are
     * handled the same way.
     */
    private String act_transfer_date;
    private String act_admission_dept;
    private String act_transfer_reason;
    private String act_death_time;
    private String act_death_cause_code;
    private String act_death_cause_desc;
    private String act_remark;
    private String act_mission_education;
    private String act_covid19;
    /**
     * Slot 287. The ck_ fields fill slots 288 to 306, mostly as a flag or type field followed by a
     * _value field, for example ck_tc then ck_tc_value. Only ck_ctni_max_value has a separate unit
     * field.
     */
    private String out_check_id;
    private String ck_troponin_72h;
    private String ck_troponin_72h_type;
    private String ck_ctni_max_value;
    private String ck_ctni_max_value_unit;
    private String ck_bnp;
    private String ck_bnp_type;
    private String ck_bnp_value;
    private String ck_tc;
    private String ck_tc_value;
    private String ck_tg;
    private String ck_tg_value;
    private String ck_hdl_c;
    private String ck_hdl_c_value;
    private String ck_ldl_c;
    private String ck_ldl_c_value;
    private String ck_ucg;
    private String ck_lvef;
    private String ck_vntricular_aneurysm;
    private String ck_part_vntricular;
    /**
     * Slot 307. The ods_ fields fill slots 308 to 342. ods_heart_failure_nyha_level and
     * ods_nyha_level are separate fields in slots 311 and 331, and setting one leaves the other
     * unchanged.
     */
    private String out_diagnosis_id;
    private String ods_cp_diagnosis_code;
    private String ods_diagnosis_time;
    private String ods_is_heart_failure;
    private String ods_heart_failure_nyha_level;
    private String ods_is_arni;
    private String ods_arni_dose;
    private String ods_arni_frequency;
    private String ods_arni_frequency_range;
    private String ods_complication;
    private String ods_nacs_type;
    private String ods_other_nacs_type;
    private String ods_feritin;
    private String ods_hyperlipemia;
    private String ods_diabetes;
    private String ods_smoking;
    private String ods_smoking_status;
    private String ods_obesity;
    private String ods_family_disease;
    private String ods_chd;
    private String ods_previous_revascularization;
    private String ods_af;
    private String ods_af_type;
    private String ods_slow_heart_failure;
    private String ods_nyha_level;
    private String ods_avhd;
    private String ods_brian_vascellum;
    private String ods_brian_vascellum_desc;
    private String ods_peripheral_artery_disease;
    private String ods_aortic_aneurysm;
    private String ods_copd;
    private String ods_chronic_kidney_disease;
    private String ods_anemia;
    private String ods_peptic_ulcer;
    private String ods_thyroid_disease;
    private String ods_therioma;
    /**
     * Slot 343. The odg_ fields fill slots 344 to 350, with is_ flags followed by the name fields
     * they sit beside.
     */
    private String out_drug_id;
    private String odg_is_jtyw;
    private String odg_jtywname;
    private String odg_is_knyw;
    private String odg_knywname;
    private String odg_is_pcsk9;
    private String odg_pcsk9_name;
    private String odg_pcsk9_dose;
    /**
     * Slot 351. The gee_ fields fill slots 352 to 357. gee_age and gee_heart_rate repeat the names
     * of the top-level age and heart_rate fields but are stored and parceled separately.
     */
    private String grace_table_id;
    private String gee_age;
    private String gee_heart_rate;
    private String gee_pressure;
    private String gee_ctnt;
    private String gee_killip_level;
    /**
     * Slot 357, the last scalar slot. The log list is written straight after it.
     */
    private String gee_create_date;
    /**
     * The only collection. It can be null, empty or filled, and the parcel format keeps these
     * cases apart: null is written as count -1 and read back as null, while an empty list is
     * written as 0 and read back as an empty ArrayList. Whatever List type was set, the reader
     * rebuilds an ArrayList.
     */
    private List<LogListBean> log_list;

    /**
     * Rebuilds an instance by reading values from the parcel's current position in exactly the
     * sequence writeToParcel wrote them: 356 readString calls and one readFloat for the scalar
     * slots, then the log list. A Parcel carries no field names or type tags, so correctness
     * depends entirely on this order matching the writer's, call for call. The constructor is
     * protected, and CREATOR calls it.
     */
    protected RecordBean(Parcel in) {
        // Slot 1. Each read advances the parcel's position, so this call must stay first. If one
        // value is skipped, the next field picks it up instead.
        case_id = in.readString();
        inpatient_id = in.readString();
        outpatient_id = in.readString();
        attack_time = in.readString();
        is_null_attack_detail_time = in.readString();
        attack_zone = in.readString();
        province = in.readString();
        province_key = in.readString();
        city = in.readString();
        city_key = in.readString();
        area = in.readString();
        area_key = in.readString();
        attack_address = in.readString();
        medical_insurance_type = in.readString();
        medical_insurance_no = in.readString();
        serious_illness_insurance = in.readString();
        distress_case = in.readString();
        distress_case_detail = in.readString();
        wristband = in.readString();
        pre_diagnosis_code = in.readString();
        is_prehospital = in.readString();
        patient_id = in.readString();
        create_by = in.readString();
        create_date = in.readString();
        delete_date = in.readString();
        modify_date = in.readString();
        user_id = in.readString();
        // Slot 28 must use readFloat to match writeFloat. A readString here would read the float's
        // data as if it were a string, and every later slot would be misaligned.
        percentage = in.readFloat();
        // Slot 29. From here to the log count every read is readString, so a misordered pair below
        // produces no error, only values in the wrong fields.
        name = in.readString();
        gender = in.readString();
        age = in.readString();
        nation = in.readString();
        contact_phone = in.readString();
        credentials_type = in.readString();
        idcard = in.readString();
        register_id = in.readString();
        hospital_id = in.readString();
        contact_name = in.readString();
        birthday = in.readString();
        job = in.readString();
        culturedegree = in.readString();
        maritalstatus = in.readString();
        height = in.readString();
        weight = in.readString();
        status = in.readString();
        fillin_person = in.readString();
        submit_audit_person = in.readString();
        auditor = in.readString();
        archiving_person = in.readString();
        refund_remark = in.readString();
        upload_status = in.readString();
        reset_remark = in.readString();
        reset_status = in.readString();
        pre_level = in.readString();
        pre_status = in.readString();
        pre_detpt = in.readString();
        // From here, 29 consecutive reads fill case_source_id and the cw_ fields through
        // cw_ynfb_first_doctor_name (slots 57 to 85). They must stay in the same order as the
        // matching writes.
        case_source_id = in.readString();
        cw_coming_way_code = in.readString();
        cw_120_ambulance_department = in.readString();
        cw_120_help_time = in.readString();
        cw_120_arrived_hospital_time = in.readString();
        cw_120_is_trans_hospital = in.readString();
        cw_120_is_direct_conduit_room = in.readString();
        cw_120_first_mc_time = in.readString();
        cw_120_first_doctor_time = in.readString();
        cw_120_first_doctor_name = in.readString();
        cw_zy_trans_type = in.readString();
        cw_zy_trans_hospital_name = in.readString();
        cw_zy_first_mc_time = in.readString();
        cw_zy_outhospital_visit_time = in.readString();
        cw_zy_transfer_time = in.readString();
        cw_zy_leave_outhospital_time = in.readString();
        cw_zy_arrived_hospital_time = in.readString();
        cw_zy_admission_time = in.readString();
        cw_zy_first_doctor_name = in.readString();
        cw_zy_is_trans_hospital = in.readString();
        cw_zy_is_direct_conduit_room = in.readString();
        cw_zxly_arrived_hospital_time = in.readString();
        cw_zxly_first_mc_time = in.readString();
        cw_zxly_first_doctor_time = in.readString();
        cw_zxly_first_doctor_name = in.readString();
        cw_ynfb_attack_department = in.readString();
        cw_ynfb_first_mc_time = in.readString();
        cw_ynfb_leave_department_time = in.readString();
        cw_ynfb_first_doctor_name = in.readString();
        car_number = in.readString();
        case_health_id = in.readString();
        consciousness_type = in.readString();
        respiration_rate = in.readString();
        pulse_rate = in.readString();
        heart_rate = in.readString();
        blood_pressure = in.readString();
        temperature = in.readString();
        // pre_treatment_id (slot 94) and the unprefixed fields after it, up to patient_remark, are
        // read here, well before the similarly named tt_ fields in slots 217 to 228.
        pre_treatment_id = in.readString();
        screening = in.readString();
        throm_contraindication = in.readString();
        is_thrombolysis = in.readString();
        is_direct = in.readString();
        throm_treatment_place = in.readString();
        start_agree_time = in.readString();
        sign_agree_time = in.readString();
        throm_start_time = in.readString();
        throm_end_time = in.readString();
        throm_drug_type = in.readString();
        throm_drug_code = in.readString();
        is_repatency = in.readString();
        start_radiography_time = in.readString();
        is_repci = in.readString();
        operation_time = in.readString();
        hospital_position = in.readString();
        patient_remark = in.readString();
        in_check_id = in.readString();
        is_ctnt = in.readString();
        ctnts = in.readString();
        is_cr = in.readString();
        cr_value = in.readString();
        is_ddimer = in.readString();
        ddimer_value = in.readString();
        ddimer_unit = in.readString();
        is_bnp = in.readString();
        bnp_value = in.readString();
        is_ntprobnp = in.readString();
        ntprobnp_value = in.readString();
        is_myo = in.readString();
        myo_value = in.readString();
        myo_unit = in.readString();
        // ckmb_value and ckmb_unit are read before is_ckmb. This follows the declaration and write
        // order, not the is_/value/unit pattern of the neighbouring fields.
        ckmb_value = in.readString();
        ckmb_unit = in.readString();
        is_ckmb = in.readString();
        // bnp_unit, ntprobnp_unit and cr_unit are read here, after all the value fields, because
        // that is where they are declared and written. Moving them next to their values requires
        // the same move in writeToParcel.
        bnp_unit = in.readString();
        ntprobnp_unit = in.readString();
        cr_unit = in.readString();
        in_ecg_id = in.readString();
        has_ecg_image = in.readString();
        no_ecg_image_reason = in.readString();
        ecgs = in.readString();
        remote_ecg_transmission = in.readString();
        tran_time = in.readString();
        is_remote_ecgtran = in.readString();
        consultation_id = in.readString();
        is_notice_imcd = in.readString();
        imcd_type = in.readString();
        notice_imcd_time = in.readString();
        consultation_time = in.readString();
        cp_diagnosis_code = in.readString();
        diagnosis_id = in.readString();
        // my_type is read between diagnosis_id and the first ds_ field, matching its slot (147) in
        // the writer.
        my_type = in.readString();
        ds_give_up_treatment = in.readString();
        ds_diagnosis_time = in.readString();
        ds_doctor_name = in.readString();
        ds_killip_level = in.readString();
        ds_is_bypass_emergency = in.readString();
        ds_is_bypass_ccu = in.readString();
        ds_img_examination = in.readString();
        ds_ct_notice_time = in.readString();
        ds_ct_finish_time = in.readString();
        ds_ct_scan_time = in.readString();
        ds_ct_report_time = in.readString();
        ds_notice_cdu_time = in.readString();
        ds_cdu_check_time = in.readString();
        ds_check_result_time = in.readString();
        ds_imcd_notice_time = in.readString();
        ds_ecc_consultation_time = in.readString();
        ds_interlayer_type = in.readString();
        ds_treatment_strategy_code = in.readString();
        ds_risk_lamination = in.readString();
        ds_anti_treatment_time = in.readString();
        ds_type = in.readString();
        ds_treatment_type = in.readString();
        ds_patient_remark = in.readString();
        drug_id = in.readString();
        dg_is_drug = in.readString();
        dg_aspirin_dose = in.readString();
        dg_aspirin_time = in.readString();
        dg_clopidogrel_dose = in.readString();
        dg_clopidogrel_time = in.readString();
        dg_ticagrelor_dose = in.readString();
        dg_ticagrelor_time = in.readString();
        dg_is_anticoagulation = in.readString();
        dg_anticoagulation_drug = in.readString();
        dg_anticoagulation_dose = in.readString();
        dg_anticoagulation_time = in.readString();
        dg_anticoagulation_unit = in.readString();
        dg_intensify_statins_treat = in.readString();
        dg_receptor_retardant_using = in.readString();
        // grace_id (slot 186) and the six ge_ reads after it fill slots 186 to 192. step_id
        // follows at 193.
        grace_id = in.readString();
        ge_grace_estimate = in.readString();
        ge_grace_hr_condition = in.readString();
        ge_grace_value = in.readString();
        ge_risk_lamination = in.readString();
        ge_risk_lamination_ag = in.readString();
        ge_risk_lamination_ag_time = in.readString();
        step_id = in.readString();
        sp_is_reperfusion = in.readString();
        sp_no_reperfusion_reason = in.readString();
        sp_measures = in.readString();
        sp_measures_thrombolysis = in.readString();
        sp_measures_doctor_name = in.readString();
        sp_decision_operation_time = in.readString();
        sp_start_conduit_time = in.readString();
        sp_start_agree_time = in.readString();
        sp_sign_agree_time = in.readString();
        sp_start_radiography_time = in.readString();
        sp_decision_cabg_time = in.readString();
        sp_start_cabg_time = in.readString();
        sp_tpci_type = in.readString();
        sy_strategy = in.readString();
        sy_invasive_strategy = in.readString();
        sy_strategy_doctor_name = in.readString();
        sy_decision_operation_time = in.readString();
        sy_start_conduit_time = in.readString();
        sy_start_agree_time = in.readString();
        sy_sign_agree_time = in.readString();
        // These two adjacent reads fill the near-identical sy_ fields in slots 214 and 215. Their
        // order must match writeToParcel, or the two values trade places with no error.
        sy_actual_intervent_time = in.readString();
        sy_actual_intervention_time = in.readString();
        treatment_id = in.readString();
        tt_screening = in.readString();
        tt_throm_contraindication = in.readString();
        tt_is_thrombolysis = in.readString();
        tt_is_direct = in.readString();
        tt_diagnosis_unit_code_dt = in.readString();
        tt_throm_start_agree_time = in.readString();
        tt_throm_sign_agree_time = in.readString();
        tt_throm_start_time_dt = in.readString();
        tt_throm_end_time_dt = in.readString();
        tt_throm_drug_type_dt = in.readString();
        tt_throm_drug_code_dt = in.readString();
        tt_is_repatency_dt = in.readString();
        room_id = in.readString();
        rm_activate_conduit_time = in.readString();
        rm_patient_arrived_conduit_time = in.readString();
        rm_intervention_person = in.readString();
        rm_start_puncture_time = in.readString();
        rm_start_radiography_time = in.readString();
        rm_preoperative_timi_level = in.readString();
        rm_anticoagulation_time = in.readString();
        rm_anticoagulation_drug = in.readString();
        rm_anticoagulation_dose = in.readString();
        rm_anticoagulation_unit = in.readString();
        rm_end_operation_time = in.readString();
        rm_dtwob_time = in.readString();
        rm_is_delay = in.readString();
        rm_delay_reason = in.readString();
        rm_route = in.readString();
        rm_position = in.readString();
        // One readString for the whole _list field. No count or element loop is involved, unlike
        // log_list at the end.
        rm_coronary_angiographie_list = in.readString();
        rm_intracavity_image = in.readString();
        rm_function_test = in.readString();
        rm_function_test_value = in.readString();
        rm_iabp = in.readString();
        rm_pacemaker = in.readString();
        rm_ecmo = in.readString();
        rm_auxiliary_device = in.readString();
        rm_complication = in.readString();
        out_act_id = in.readString();
        act_hod = in.readString();
        act_total_cost = in.readString();
        act_outcome_code = in.readString();
        act_leave_time = in.readString();
        act_treatment_result_code = in.readString();
        act_outdrugdetails = in.readString();
        act_out_drug_is_dapt = in.readString();
        act_out_drug_is_aceiorarb = in.readString();
        act_out_drug_is_statins = in.readString();
        act_out_drug_is_retardant = in.readString();
        act_hand_time = in.readString();
        act_hospital_name = in.readString();
        act_is_net_hospital = in.readString();
        act_is_trans_pci = in.readString();
        act_is_direct_catheter = in.readString();
        act_decision_operation_time = in.readString();
        act_balloon_expansion_time = in.readString();
        act_remote_ecg_transmission = in.readString();
        act_trans_ecg_time = in.readString();
        act_trans_way = in.readString();
        act_after_thrombolysis_radiography = in.readString();
        act_start_radiography_time = in.readString();
        act_transfer_date = in.readString();
        act_admission_dept = in.readString();
        act_transfer_reason = in.readString();
        act_death_time = in.readString();
        act_death_cause_code = in.readString();
        act_death_cause_desc = in.readString();
        act_remark = in.readString();
        act_mission_education = in.readString();
        act_covid19 = in.readString();
        out_check_id = in.readString();
        ck_troponin_72h = in.readString();
        ck_troponin_72h_type = in.readString();
        ck_ctni_max_value = in.readString();
        ck_ctni_max_value_unit = in.readString();
        ck_bnp = in.readString();
        ck_bnp_type = in.readString();
        ck_bnp_value = in.readString();
        ck_tc = in.readString();
        ck_tc_value = in.readString();
        ck_tg = in.readString();
        ck_tg_value = in.readString();
        ck_hdl_c = in.readString();
        ck_hdl_c_value = in.readString();
        ck_ldl_c = in.readString();
        ck_ldl_c_value = in.readString();
        ck_ucg = in.readString();
        ck_lvef = in.readString();
        ck_vntricular_aneurysm = in.readString();
        ck_part_vntricular = in.readString();
        out_diagnosis_id = in.readString();
        ods_cp_diagnosis_code = in.readString();
        ods_diagnosis_time = in.readString();
        ods_is_heart_failure = in.readString();
        ods_heart_failure_nyha_level = in.readString();
        ods_is_arni = in.readString();
        ods_arni_dose = in.readString();
        ods_arni_frequency = in.readString();
        ods_arni_frequency_range = in.readString();
        ods_complication = in.readString();
        ods_nacs_type = in.readString();
        ods_other_nacs_type = in.readString();
        ods_feritin = in.readString();
        ods_hyperlipemia = in.readString();
        ods_diabetes = in.readString();
        ods_smoking = in.readString();
        ods_smoking_status = in.readString();
        ods_obesity = in.readString();
        ods_family_disease = in.readString();
        ods_chd = in.readString();
        ods_previous_revascularization = in.readString();
        ods_af = in.readString();
        ods_af_type = in.readString();
        ods_slow_heart_failure = in.readString();
        ods_nyha_level = in.readString();
        ods_avhd = in.readString();
        ods_brian_vascellum = in.readString();
        ods_brian_vascellum_desc = in.readString();
        ods_peripheral_artery_disease = in.readString();
        ods_aortic_aneurysm = in.readString();
        ods_copd = in.readString();
        ods_chronic_kidney_disease = in.readString();
        ods_anemia = in.readString();
        ods_peptic_ulcer = in.readString();
        ods_thyroid_disease = in.readString();
        ods_therioma = in.readString();
        // out_drug_id and the odg_ reads fill slots 343 to 350. grace_table_id and the gee_ fields
        // complete the scalar slots after them.
        out_drug_id = in.readString();
        odg_is_jtyw = in.readString();
        odg_jtywname = in.readString();
        odg_is_knyw = in.readString();
        odg_knywname = in.readString();
        odg_is_pcsk9 = in.readString();
        odg_pcsk9_name = in.readString();
        odg_pcsk9_dose = in.readString();
        grace_table_id = in.readString();
        gee_age = in.readString();
        gee_heart_rate = in.readString();
        gee_pressure = in.readString();
        gee_ctnt = in.readString();
        gee_killip_level = in.readString();
        // This is the last String field read and pairs with writeString(gee_create_date). The
        // log list follows it. Fields added later are appended after the log list on both sides.
        gee_create_date = in.readString();
        // Reads the list header: -1 when the writer had a null list, otherwise the number of
        // entries that follow. For example, a two-entry list gives 2 here, followed by sixteen
        // readString calls, eight per entry.
        int logCount = in.readInt();
        // A negative count means the writer had a null list, so log_list keeps its default null. A
        // count of zero still creates an empty list and then skips the loop, so null and empty
        // stay distinct after a round trip.
        if (logCount >= 0) {
            // Sized to the count, so adding the entries does not grow the backing array.
            log_list = new ArrayList<>(logCount);
            for (int i = 0; i < logCount; i++) {
                // LogListBean declares no constructor, so this uses the implicit no-argument one.
                // Every field of the entry is null until it is assigned below.
                LogListBean item = new LogListBean();
                // The nested class's private fields are assigned directly, which Java allows
                // because LogListBean is declared inside RecordBean. These eight reads must follow
                // the same order as the eight writes in writeToParcel, or every field of every
                // entry shifts.
                item.case_id = in.readString();
                item.create_by = in.readString();
                item.create_date = in.readString();
                item.case_log_id = in.readString();
                item.delete_date = in.readString();
                item.modify_date = in.readString();
                item.name = in.readString();
                item.log = in.readString();
                // Entries are appended in the order they are read, so the rebuilt list has the
                // same order as the list that was written.
                log_list.add(item);
            }
        }

    }

    /**
     * The Parcelable contract requires a public static field named CREATOR. The framework finds it
     * by that name when rebuilding instances, so renaming it or making it non-static breaks
     * unparceling.
     */
    public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
        @Override
        public RecordBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads this record's data starting at
            // the parcel's current position.
            return new RecordBean(in);
        }

        @Override
        public RecordBean[] newArray(int size) {
            // Returns an array of the given size with every element null. Callers fill it while
            // unparceling arrays of this type.
            return new RecordBean[size];
        }
    };

    /**
     * A return of 0 declares that the parceled contents include no file descriptors. Only Strings,
     * one float and one int are written here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order. The flags argument is never
     * consulted, so the output is the same whatever flags the caller passes. A null String is
     * written as null, and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot 1. Each write here matches the read at the same position in the constructor. A
        // change to one slot must be mirrored at the same slot on the other side, or every later
        // value shifts.
        dest.writeString(case_id);
        dest.writeString(inpatient_id);
        dest.writeString(outpatient_id);
        dest.writeString(attack_time);
        dest.writeString(is_null_attack_detail_time);
        dest.writeString(attack_zone);
        dest.writeString(province);
        dest.writeString(province_key);
        dest.writeString(city);
        dest.writeString(city_key);
        dest.writeString(area);
        dest.writeString(area_key);
        dest.writeString(attack_address);
        dest.writeString(medical_insurance_type);
        dest.writeString(medical_insurance_no);
        dest.writeString(serious_illness_insurance);
        dest.writeString(distress_case);
        dest.writeString(distress_case_detail);
        dest.writeString(wristband);
        dest.writeString(pre_diagnosis_code);
        dest.writeString(is_prehospital);
        dest.writeString(patient_id);
        dest.writeString(create_by);
        dest.writeString(create_date);
        dest.writeString(delete_date);
        dest.writeString(modify_date);
        dest.writeString(user_id);
        // Slot 28, the one float among the scalar writes. Its partner read is readFloat at the
        // same position in the constructor.
        dest.writeFloat(percentage);
        // From slot 29 onward every scalar write is writeString, up to slot 357.
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(nation);
        dest.writeString(contact_phone);
        dest.writeString(credentials_type);
        dest.writeString(idcard);
        dest.writeString(register_id);
        dest.writeString(hospital_id);
        dest.writeString(contact_name);
        dest.writeString(birthday);
        dest.writeString(job);
        dest.writeString(culturedegree);
        dest.writeString(maritalstatus);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(status);
        dest.writeString(fillin_person);
        dest.writeString(submit_audit_person);
        dest.writeString(auditor);
        dest.writeString(archiving_person);
        dest.writeString(refund_remark);
        dest.writeString(upload_status);
        dest.writeString(reset_remark);
        dest.writeString(reset_status);
        dest.writeString(pre_level);
        dest.writeString(pre_status);
        dest.writeString(pre_detpt);
        // Slot 57. The cw_ writes that follow run to slot 85 and match the 29 consecutive reads in
        // the constructor that start at case_source_id.
        dest.writeString(case_source_id);
        dest.writeString(cw_coming_way_code);
        dest.writeString(cw_120_ambulance_department);
        dest.writeString(cw_120_help_time);
        dest.writeString(cw_120_arrived_hospital_time);
        dest.writeString(cw_120_is_trans_hospital);
        dest.writeString(cw_120_is_direct_conduit_room);
        dest.writeString(cw_120_first_mc_time);
        dest.writeString(cw_120_first_doctor_time);
        dest.writeString(cw_120_first_doctor_name);
        dest.writeString(cw_zy_trans_type);
        dest.writeString(cw_zy_trans_hospital_name);
        dest.writeString(cw_zy_first_mc_time);
        dest.writeString(cw_zy_outhospital_visit_time);
        dest.writeString(cw_zy_transfer_time);
        dest.writeString(cw_zy_leave_outhospital_time);
        dest.writeString(cw_zy_arrived_hospital_time);
        dest.writeString(cw_zy_admission_time);
        dest.writeString(cw_zy_first_doctor_name);
        dest.writeString(cw_zy_is_trans_hospital);
        dest.writeString(cw_zy_is_direct_conduit_room);
        dest.writeString(cw_zxly_arrived_hospital_time);
        dest.writeString(cw_zxly_first_mc_time);
        dest.writeString(cw_zxly_first_doctor_time);
        dest.writeString(cw_zxly_first_doctor_name);
        dest.writeString(cw_ynfb_attack_department);
        dest.writeString(cw_ynfb_first_mc_time);
        dest.writeString(cw_ynfb_leave_department_time);
        dest.writeString(cw_ynfb_first_doctor_name);
        dest.writeString(car_number);
        dest.writeString(case_health_id);
        dest.writeString(consciousness_type);
        dest.writeString(respiration_rate);
        dest.writeString(pulse_rate);
        dest.writeString(heart_rate);
        dest.writeString(blood_pressure);
        dest.writeString(temperature);
        // Slot 94. The unprefixed writes from here to patient_remark (slot 111) are unrelated to
        // the tt_ writes with similar names further down.
        dest.writeString(pre_treatment_id);
        dest.writeString(screening);
        dest.writeString(throm_contraindication);
        dest.writeString(is_thrombolysis);
        dest.writeString(is_direct);
        dest.writeString(throm_treatment_place);
        dest.writeString(start_agree_time);
        dest.writeString(sign_agree_time);
        dest.writeString(throm_start_time);
        dest.writeString(throm_end_time);
        dest.writeString(throm_drug_type);
        dest.writeString(throm_drug_code);
        dest.writeString(is_repatency);
        dest.writeString(start_radiography_time);
        dest.writeString(is_repci);
        dest.writeString(operation_time);
        dest.writeString(hospital_position);
        dest.writeString(patient_remark);
        dest.writeString(in_check_id);
        dest.writeString(is_ctnt);
        dest.writeString(ctnts);
        dest.writeString(is_cr);
        dest.writeString(cr_value);
        dest.writeString(is_ddimer);
        dest.writeString(ddimer_value);
        dest.writeString(ddimer_unit);
        dest.writeString(is_bnp);
        dest.writeString(bnp_value);
        dest.writeString(is_ntprobnp);
        dest.writeString(ntprobnp_value);
        dest.writeString(is_myo);
        dest.writeString(myo_value);
        dest.writeString(myo_unit);
        // ckmb_value, ckmb_unit and is_ckmb are written in declaration order, and the constructor
        // repeats that order. Regrouping them on one side only would swap values among these three
        // Strings with no error.
        dest.writeString(ckmb_value);
        dest.writeString(ckmb_unit);
        dest.writeString(is_ckmb);
        dest.writeString(bnp_unit);
        dest.writeString(ntprobnp_unit);
        dest.writeString(cr_unit);
        dest.writeString(in_ecg_id);
        dest.writeString(has_ecg_image);
        dest.writeString(no_ecg_image_reason);
        dest.writeString(ecgs);
        dest.writeString(remote_ecg_transmission);
        dest.writeString(tran_time);
        dest.writeString(is_remote_ecgtran);
        dest.writeString(consultation_id);
        dest.writeString(is_notice_imcd);
        dest.writeString(imcd_type);
        dest.writeString(notice_imcd_time);
        dest.writeString(consultation_time);
        dest.writeString(cp_diagnosis_code);
        // diagnosis_id, then my_type, then the ds_ run (slots 146 to 170). my_type has no prefix
        // but belongs to this stretch of the layout.
        dest.writeString(diagnosis_id);
        dest.writeString(my_type);
        dest.writeString(ds_give_up_treatment);
        dest.writeString(ds_diagnosis_time);
        dest.writeString(ds_doctor_name);
        dest.writeString(ds_killip_level);
        dest.writeString(ds_is_bypass_emergency);
        dest.writeString(ds_is_bypass_ccu);
        dest.writeString(ds_img_examination);
        dest.writeString(ds_ct_notice_time);
        dest.writeString(ds_ct_finish_time);
        dest.writeString(ds_ct_scan_time);
        dest.writeString(ds_ct_report_time);
        dest.writeString(ds_notice_cdu_time);
        dest.writeString(ds_cdu_check_time);
        dest.writeString(ds_check_result_time);
        dest.writeString(ds_imcd_notice_time);
        dest.writeString(ds_ecc_consultation_time);
        dest.writeString(ds_interlayer_type);
        dest.writeString(ds_treatment_strategy_code);
        dest.writeString(ds_risk_lamination);
        dest.writeString(ds_anti_treatment_time);
        dest.writeString(ds_type);
        dest.writeString(ds_treatment_type);
        dest.writeString(ds_patient_remark);
        dest.writeString(drug_id);
        dest.writeString(dg_is_drug);
        dest.writeString(dg_aspirin_dose);
        dest.writeString(dg_aspirin_time);
        dest.writeString(dg_clopidogrel_dose);
        dest.writeString(dg_clopidogrel_time);
        dest.writeString(dg_ticagrelor_dose);
        dest.writeString(dg_ticagrelor_time);
        dest.writeString(dg_is_anticoagulation);
        dest.writeString(dg_anticoagulation_drug);
        dest.writeString(dg_anticoagulation_dose);
        dest.writeString(dg_anticoagulation_time);
        dest.writeString(dg_anticoagulation_unit);
        dest.writeString(dg_intensify_statins_treat);
        dest.writeString(dg_receptor_retardant_using);
        dest.writeString(grace_id);
        dest.writeString(ge_grace_estimate);
        dest.writeString(ge_grace_hr_condition);
        dest.writeString(ge_grace_value);
        dest.writeString(ge_risk_lamination);
        dest.writeString(ge_risk_lamination_ag);
        dest.writeString(ge_risk_lamination_ag_time);
        dest.writeString(step_id);
        dest.writeString(sp_is_reperfusion);
        dest.writeString(sp_no_reperfusion_reason);
        dest.writeString(sp_measures);
        dest.writeString(sp_measures_thrombolysis);
        dest.writeString(sp_measures_doctor_name);
        dest.writeString(sp_decision_operation_time);
        dest.writeString(sp_start_conduit_time);
        dest.writeString(sp_start_agree_time);
        dest.writeString(sp_sign_agree_time);
        dest.writeString(sp_start_radiography_time);
        dest.writeString(sp_decision_cabg_time);
        dest.writeString(sp_start_cabg_time);
        dest.writeString(sp_tpci_type);
        dest.writeString(sy_strategy);
        dest.writeString(sy_invasive_strategy);
        dest.writeString(sy_strategy_doctor_name);
        dest.writeString(sy_decision_operation_time);
        dest.writeString(sy_start_conduit_time);
        dest.writeString(sy_start_agree_time);
        dest.writeString(sy_sign_agree_time);
        // Writes slots 214 and 215, the two near-identical sy_ fields. They must stay in the same
        // order as the two matching reads.
        dest.writeString(sy_actual_intervent_time);
        dest.writeString(sy_actual_intervention_time);
        dest.writeString(treatment_id);
        dest.writeString(tt_screening);
        dest.writeString(tt_throm_contraindication);
        dest.writeString(tt_is_thrombolysis);
        dest.writeString(tt_is_direct);
        dest.writeString(tt_diagnosis_unit_code_dt);
        dest.writeString(tt_throm_start_agree_time);
        dest.writeString(tt_throm_sign_agree_time);
        dest.writeString(tt_throm_start_time_dt);
        dest.writeString(tt_throm_end_time_dt);
        dest.writeString(tt_throm_drug_type_dt);
        dest.writeString(tt_throm_drug_code_dt);
        dest.writeString(tt_is_repatency_dt);
        // Slot 229. The rm_ writes that follow fill slots 230 to 254, including the single-String
        // _list field at 246.
        dest.writeString(room_id);
        dest.writeString(rm_activate_conduit_time);
        dest.writeString(rm_patient_arrived_conduit_time);
        dest.writeString(rm_intervention_person);
        dest.writeString(rm_start_puncture_time);
        dest.writeString(rm_start_radiography_time);
        dest.writeString(rm_preoperative_timi_level);
        dest.writeString(rm_anticoagulation_time);
        dest.writeString(rm_anticoagulation_drug);
        dest.writeString(rm_anticoagulation_dose);
        dest.writeString(rm_anticoagulation_unit);
        dest.writeString(rm_end_operation_time);
        dest.writeString(rm_dtwob_time);
        dest.writeString(rm_is_delay);
        dest.writeString(rm_delay_reason);
        dest.writeString(rm_route);
        dest.writeString(rm_position);
        dest.writeString(rm_coronary_angiographie_list);
        dest.writeString(rm_intracavity_image);
        dest.writeString(rm_function_test);
        dest.writeString(rm_function_test_value);
        dest.writeString(rm_iabp);
        dest.writeString(rm_pacemaker);
        dest.writeString(rm_ecmo);
        dest.writeString(rm_auxiliary_device);
        dest.writeString(rm_complication);
        // Slot 255. The act_ writes fill slots 256 to 286.
        dest.writeString(out_act_id);
        dest.writeString(act_hod);
        dest.writeString(act_total_cost);
        dest.writeString(act_outcome_code);
        dest.writeString(act_leave_time);
        dest.writeString(act_treatment_result_code);
        dest.writeString(act_outdrugdetails);
        dest.writeString(act_out_drug_is_dapt);
        dest.writeString(act_out_drug_is_aceiorarb);
        dest.writeString(act_out_drug_is_statins);
        dest.writeString(act_out_drug_is_retardant);
        dest.writeString(act_hand_time);
        dest.writeString(act_hospital_name);
        dest.writeString(act_is_net_hospital);
        dest.writeString(act_is_trans_pci);
        dest.writeString(act_is_direct_catheter);
        dest.writeString(act_decision_operation_time);
        dest.writeString(act_balloon_expansion_time);
        dest.writeString(act_remote_ecg_transmission);
        dest.writeString(act_trans_ecg_time);
        dest.writeString(act_trans_way);
        dest.writeString(act_after_thrombolysis_radiography);
        dest.writeString(act_start_radiography_time);
        dest.writeString(act_transfer_date);
        dest.writeString(act_admission_dept);
        dest.writeString(act_transfer_reason);
        dest.writeString(act_death_time);
        dest.writeString(act_death_cause_code);
        dest.writeString(act_death_cause_desc);
        dest.writeString(act_remark);
        dest.writeString(act_mission_education);
        dest.writeString(act_covid19);
        // Slot 287, then the ck_ writes (288 to 306), then out_diagnosis_id at 307.
        dest.writeString(out_check_id);
        dest.writeString(ck_troponin_72h);
        dest.writeString(ck_troponin_72h_type);
        dest.writeString(ck_ctni_max_value);
        dest.writeString(ck_ctni_max_value_unit);
        dest.writeString(ck_bnp);
        dest.writeString(ck_bnp_type);
        dest.writeString(ck_bnp_value);
        dest.writeString(ck_tc);
        dest.writeString(ck_tc_value);
        dest.writeString(ck_tg);
        dest.writeString(ck_tg_value);
        dest.writeString(ck_hdl_c);
        dest.writeString(ck_hdl_c_value);
        dest.writeString(ck_ldl_c);
        dest.writeString(ck_ldl_c_value);
        dest.writeString(ck_ucg);
        dest.writeString(ck_lvef);
        dest.writeString(ck_vntricular_aneurysm);
        dest.writeString(ck_part_vntricular);
        dest.writeString(out_diagnosis_id);
        dest.writeString(ods_cp_diagnosis_code);
        dest.writeString(ods_diagnosis_time);
        dest.writeString(ods_is_heart_failure);
        dest.writeString(ods_heart_failure_nyha_level);
        dest.writeString(ods_is_arni);
        dest.writeString(ods_arni_dose);
        dest.writeString(ods_arni_frequency);
        dest.writeString(ods_arni_frequency_range);
        dest.writeString(ods_complication);
        dest.writeString(ods_nacs_type);
        dest.writeString(ods_other_nacs_type);
        dest.writeString(ods_feritin);
        dest.writeString(ods_hyperlipemia);
        dest.writeString(ods_diabetes);
        dest.writeString(ods_smoking);
        dest.writeString(ods_smoking_status);
        dest.writeString(ods_obesity);
        dest.writeString(ods_family_disease);
        dest.writeString(ods_chd);
        dest.writeString(ods_previous_revascularization);
        dest.writeString(ods_af);
        dest.writeString(ods_af_type);
        dest.writeString(ods_slow_heart_failure);
        dest.writeString(ods_nyha_level);
        dest.writeString(ods_avhd);
        dest.writeString(ods_brian_vascellum);
        dest.writeString(ods_brian_vascellum_desc);
        dest.writeString(ods_peripheral_artery_disease);
        dest.writeString(ods_aortic_aneurysm);
        dest.writeString(ods_copd);
        dest.writeString(ods_chronic_kidney_disease);
        dest.writeString(ods_anemia);
        dest.writeString(ods_peptic_ulcer);
        dest.writeString(ods_thyroid_disease);
        dest.writeString(ods_therioma);
        dest.writeString(out_drug_id);
        dest.writeString(odg_is_jtyw);
        dest.writeString(odg_jtywname);
        dest.writeString(odg_is_knyw);
        dest.writeString(odg_knywname);
        dest.writeString(odg_is_pcsk9);
        dest.writeString(odg_pcsk9_name);
        dest.writeString(odg_pcsk9_dose);
        // grace_table_id and the gee_ writes fill slots 351 to 356, and the final gee_create_date
        // write comes after them.
        dest.writeString(grace_table_id);
        dest.writeString(gee_age);
        dest.writeString(gee_heart_rate);
        dest.writeString(gee_pressure);
        dest.writeString(gee_ctnt);
        dest.writeString(gee_killip_level);
        // This is the final String field write. The log list follows it; new parceled fields are
        // appended after the log list, with a matching read in the constructor.
        dest.writeString(gee_create_date);
        // Writes -1 for a null list so the reader can tell null from empty, and the size
        // otherwise. For example, three entries produce 3 followed by 24 strings, and an empty
        // list produces 0 with nothing after it.
        dest.writeInt(log_list == null ? -1 : log_list.size());
        // Skipping the loop for a null list matches the reader, which reads no entries after a
        // negative count.
        if (log_list != null) {
            // Follows the list's own iteration order, which the reader keeps by appending entries
            // in the order it reads them.
            for (LogListBean item : log_list) {
                // Eight strings per entry, in a fixed order shared with the constructor's loop.
                // Adding a field to LogListBean requires a write here and a read at the same
                // position in that loop, or every later entry shifts.
                dest.writeString(item.case_id);
                dest.writeString(item.create_by);
                dest.writeString(item.create_date);
                dest.writeString(item.case_log_id);
                dest.writeString(item.delete_date);
                dest.writeString(item.modify_date);
                dest.writeString(item.name);
                dest.writeString(item.log);
            }
        }

    }




    /**
     * Returns the field as stored. It is null if nothing was set, or if the parcel carried null in
     * slot 1.
     */
    public String getCase_id() {
        return case_id;
    }

    /**
     * Accepts any value, including null, without validation. The new value is what the next
     * writeToParcel sends in slot 1.
     */
    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getInpatient_id() {
        return inpatient_id;
    }

    public void setInpatient_id(String inpatient_id) {
        this.inpatient_id = inpatient_id;
    }

    public String getOutpatient_id() {
        return outpatient_id;
    }

    public void setOutpatient_id(String outpatient_id) {
        this.outpatient_id = outpatient_id;
    }

    /**
     * Raw text. Callers that need a time must parse it themselves and handle null.
     */
    public String getAttack_time() {
        return attack_time;
    }

    public void setAttack_time(String attack_time) {
        this.attack_time = attack_time;
    }

    /**
     * Returns the flag as text. Compare it with equals rather than ==, because the value is a
     * String, not a boolean.
     */
    public String getIs_null_attack_detail_time() {
        return is_null_attack_detail_time;
    }

    public void setIs_null_attack_detail_time(String is_null_attack_detail_time) {
        this.is_null_attack_detail_time = is_null_attack_detail_time;
    }

    public String getAttack_zone() {
        return attack_zone;
    }

    public void setAttack_zone(String attack_zone) {
        this.attack_zone = attack_zone;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Leaves province_key as it was, so the name and key can disagree until both are set.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_key() {
        return province_key;
    }

    /**
     * Leaves province unchanged. The same holds for the city and area key setters below, which
     * touch only their own field.
     */
    public void setProvince_key(String province_key) {
        this.province_key = province_key;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_key() {
        return city_key;
    }

    public void setCity_key(String city_key) {
        this.city_key = city_key;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_key() {
        return area_key;
    }

    public void setArea_key(String area_key) {
        this.area_key = area_key;
    }

    public String getAttack_address() {
        return attack_address;
    }

    public void setAttack_address(String attack_address) {
        this.attack_address = attack_address;
    }

    public String getMedical_insurance_type() {
        return medical_insurance_type;
    }

    public void setMedical_insurance_type(String medical_insurance_type) {
        this.medical_insurance_type = medical_insurance_type;
    }

    public String getMedical_insurance_no() {
        return medical_insurance_no;
    }

    public void setMedical_insurance_no(String medical_insurance_no) {
        this.medical_insurance_no = medical_insurance_no;
    }

    public String getSerious_illness_insurance() {
        return serious_illness_insurance;
    }

    public void setSerious_illness_insurance(String serious_illness_insurance) {
        this.serious_illness_insurance = serious_illness_insurance;
    }

    public String getDistress_case() {
        return distress_case;
    }

    public void setDistress_case(String distress_case) {
        this.distress_case = distress_case;
    }

    public String getDistress_case_detail() {
        return distress_case_detail;
    }

    public void setDistress_case_detail(String distress_case_detail) {
        this.distress_case_detail = distress_case_detail;
    }

    public String getWristband() {
        return wristband;
    }

    public void setWristband(String wristband) {
        this.wristband = wristband;
    }

    public String getPre_diagnosis_code() {
        return pre_diagnosis_code;
    }

    public void setPre_diagnosis_code(String pre_diagnosis_code) {
        this.pre_diagnosis_code = pre_diagnosis_code;
    }

    /**
     * Like every is_ getter in this class, returns text, not a boolean, so callers must decide how
     * to read values other than those they expect.
     */
    public String getIs_prehospital() {
        return is_prehospital;
    }

    public void setIs_prehospital(String is_prehospital) {
        this.is_prehospital = is_prehospital;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    /**
     * Returns this record's own create_date. gee_create_date and each log entry's create_date are
     * separate fields.
     */
    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDelete_date() {
        return delete_date;
    }

    public void setDelete_date(String delete_date) {
        this.delete_date = delete_date;
    }

    public String getModify_date() {
        return modify_date;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns 0.0f when nothing was set. After unparceling, it returns the value read from slot
     * 28.
     */
    public float getPercentage() {
        return percentage;
    }

    /**
     * Has no range check. Any float is stored and later written as it is.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns text, not a number. Parsing and bounds checks are left to the caller.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getCredentials_type() {
        return credentials_type;
    }

    public void setCredentials_type(String credentials_type) {
        this.credentials_type = credentials_type;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRegister_id() {
        return register_id;
    }

    public void setRegister_id(String register_id) {
        this.register_id = register_id;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCulturedegree() {
        return culturedegree;
    }

    public void setCulturedegree(String culturedegree) {
        this.culturedegree = culturedegree;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Stores the value as given. This class attaches no unit and checks no range, and the same
     * applies to setWeight.
     */
    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Returns free text. This class defines no allowed status values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFillin_person() {
        return fillin_person;
    }

    public void setFillin_person(String fillin_person) {
        this.fillin_person = fillin_person;
    }

    public String getSubmit_audit_person() {
        return submit_audit_person;
    }

    public void setSubmit_audit_person(String submit_audit_person) {
        this.submit_audit_person = submit_audit_person;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getArchiving_person() {
        return archiving_person;
    }

    public void setArchiving_person(String archiving_person) {
        this.archiving_person = archiving_person;
    }

    public String getRefund_remark() {
        return refund_remark;
    }

    public void setRefund_remark(String refund_remark) {
        this.refund_remark = refund_remark;
    }

    public String getUpload_status() {
        return upload_status;
    }

    public void setUpload_status(String upload_status) {
        this.upload_status = upload_status;
    }

    public String getReset_remark() {
        return reset_remark;
    }

    public void setReset_remark(String reset_remark) {
        this.reset_remark = reset_remark;
    }

    public String getReset_status() {
        return reset_status;
    }

    public void setReset_status(String reset_status) {
        this.reset_status = reset_status;
    }

    public String getPre_level() {
        return pre_level;
    }

    public void setPre_level(String pre_level) {
        this.pre_level = pre_level;
    }

    public String getPre_status() {
        return pre_status;
    }

    public void setPre_status(String pre_status) {
        this.pre_status = pre_status;
    }

    public String getPre_detpt() {
        return pre_detpt;
    }

    public void setPre_detpt(String pre_detpt) {
        this.pre_detpt = pre_detpt;
    }

    /**
     * Returns slot 57, the identifier that precedes the cw_ fields. Setting it changes no other
     * field.
     */
    public String getCase_source_id() {
        return case_source_id;
    }

    public void setCase_source_id(String case_source_id) {
        this.case_source_id = case_source_id;
    }

    public String getCw_coming_way_code() {
        return cw_coming_way_code;
    }

    public void setCw_coming_way_code(String cw_coming_way_code) {
        this.cw_coming_way_code = cw_coming_way_code;
    }

    public String getCw_120_ambulance_department() {
        return cw_120_ambulance_department;
    }

    public void setCw_120_ambulance_department(String cw_120_ambulance_department) {
        this.cw_120_ambulance_department = cw_120_ambulance_department;
    }

    public String getCw_120_help_time() {
        return cw_120_help_time;
    }

    public void setCw_120_help_time(String cw_120_help_time) {
        this.cw_120_help_time = cw_120_help_time;
    }

    public String getCw_120_arrived_hospital_time() {
        return cw_120_arrived_hospital_time;
    }

    public void setCw_120_arrived_hospital_time(String cw_120_arrived_hospital_time) {
        this.cw_120_arrived_hospital_time = cw_120_arrived_hospital_time;
    }

    public String getCw_120_is_trans_hospital() {
        return cw_120_is_trans_hospital;
    }

    public void setCw_120_is_trans_hospital(String cw_120_is_trans_hospital) {
        this.cw_120_is_trans_hospital = cw_120_is_trans_hospital;
    }

    public String getCw_120_is_direct_conduit_room() {
        return cw_120_is_direct_conduit_room;
    }

    public void setCw_120_is_direct_conduit_room(String cw_120_is_direct_conduit_room) {
        this.cw_120_is_direct_conduit_room = cw_120_is_direct_conduit_room;
    }

    public String getCw_120_first_mc_time() {
        return cw_120_first_mc_time;
    }

    public void setCw_120_first_mc_time(String cw_120_first_mc_time) {
        this.cw_120_first_mc_time = cw_120_first_mc_time;
    }

    public String getCw_120_first_doctor_time() {
        return cw_120_first_doctor_time;
    }

    public void setCw_120_first_doctor_time(String cw_120_first_doctor_time) {
        this.cw_120_first_doctor_time = cw_120_first_doctor_time;
    }

    public String getCw_120_first_doctor_name() {
        return cw_120_first_doctor_name;
    }

    public void setCw_120_first_doctor_name(String cw_120_first_doctor_name) {
        this.cw_120_first_doctor_name = cw_120_first_doctor_name;
    }

    public String getCw_zy_trans_type() {
        return cw_zy_trans_type;
    }

    public void setCw_zy_trans_type(String cw_zy_trans_type) {
        this.cw_zy_trans_type = cw_zy_trans_type;
    }

    public String getCw_zy_trans_hospital_name() {
        return cw_zy_trans_hospital_name;
    }

    public void setCw_zy_trans_hospital_name(String cw_zy_trans_hospital_name) {
        this.cw_zy_trans_hospital_name = cw_zy_trans_hospital_name;
    }

    public String getCw_zy_first_mc_time() {
        return cw_zy_first_mc_time;
    }

    public void setCw_zy_first_mc_time(String cw_zy_first_mc_time) {
        this.cw_zy_first_mc_time = cw_zy_first_mc_time;
    }

    public String getCw_zy_outhospital_visit_time() {
        return cw_zy_outhospital_visit_time;
    }

    public void setCw_zy_outhospital_visit_time(String cw_zy_outhospital_visit_time) {
        this.cw_zy_outhospital_visit_time = cw_zy_outhospital_visit_time;
    }

    public String getCw_zy_transfer_time() {
        return cw_zy_transfer_time;
    }

    public void setCw_zy_transfer_time(String cw_zy_transfer_time) {
        this.cw_zy_transfer_time = cw_zy_transfer_time;
    }

    public String getCw_zy_leave_outhospital_time() {
        return cw_zy_leave_outhospital_time;
    }

    public void setCw_zy_leave_outhospital_time(String cw_zy_leave_outhospital_time) {
        this.cw_zy_leave_outhospital_time = cw_zy_leave_outhospital_time;
    }

    public String getCw_zy_arrived_hospital_time() {
        return cw_zy_arrived_hospital_time;
    }

    public void setCw_zy_arrived_hospital_time(String cw_zy_arrived_hospital_time) {
        this.cw_zy_arrived_hospital_time = cw_zy_arrived_hospital_time;
    }

    public String getCw_zy_admission_time() {
        return cw_zy_admission_time;
    }

    public void setCw_zy_admission_time(String cw_zy_admission_time) {
        this.cw_zy_admission_time = cw_zy_admission_time;
    }

    public String getCw_zy_first_doctor_name() {
        return cw_zy_first_doctor_name;
    }

    public void setCw_zy_first_doctor_name(String cw_zy_first_doctor_name) {
        this.cw_zy_first_doctor_name = cw_zy_first_doctor_name;
    }

    public String getCw_zy_is_trans_hospital() {
        return cw_zy_is_trans_hospital;
    }

    public void setCw_zy_is_trans_hospital(String cw_zy_is_trans_hospital) {
        this.cw_zy_is_trans_hospital = cw_zy_is_trans_hospital;
    }

    public String getCw_zy_is_direct_conduit_room() {
        return cw_zy_is_direct_conduit_room;
    }

    public void setCw_zy_is_direct_conduit_room(String cw_zy_is_direct_conduit_room) {
        this.cw_zy_is_direct_conduit_room = cw_zy_is_direct_conduit_room;
    }

    public String getCw_zxly_arrived_hospital_time() {
        return cw_zxly_arrived_hospital_time;
    }

    public void setCw_zxly_arrived_hospital_time(String cw_zxly_arrived_hospital_time) {
        this.cw_zxly_arrived_hospital_time = cw_zxly_arrived_hospital_time;
    }

    public String getCw_zxly_first_mc_time() {
        return cw_zxly_first_mc_time;
    }

    public void setCw_zxly_first_mc_time(String cw_zxly_first_mc_time) {
        this.cw_zxly_first_mc_time = cw_zxly_first_mc_time;
    }

    public String getCw_zxly_first_doctor_time() {
        return cw_zxly_first_doctor_time;
    }

    public void setCw_zxly_first_doctor_time(String cw_zxly_first_doctor_time) {
        this.cw_zxly_first_doctor_time = cw_zxly_first_doctor_time;
    }

    public String getCw_zxly_first_doctor_name() {
        return cw_zxly_first_doctor_name;
    }

    public void setCw_zxly_first_doctor_name(String cw_zxly_first_doctor_name) {
        this.cw_zxly_first_doctor_name = cw_zxly_first_doctor_name;
    }

    public String getCw_ynfb_attack_department() {
        return cw_ynfb_attack_department;
    }

    public void setCw_ynfb_attack_department(String cw_ynfb_attack_department) {
        this.cw_ynfb_attack_department = cw_ynfb_attack_department;
    }

    public String getCw_ynfb_first_mc_time() {
        return cw_ynfb_first_mc_time;
    }

    public void setCw_ynfb_first_mc_time(String cw_ynfb_first_mc_time) {
        this.cw_ynfb_first_mc_time = cw_ynfb_first_mc_time;
    }

    public String getCw_ynfb_leave_department_time() {
        return cw_ynfb_leave_department_time;
    }

    public void setCw_ynfb_leave_department_time(String cw_ynfb_leave_department_time) {
        this.cw_ynfb_leave_department_time = cw_ynfb_leave_department_time;
    }

    public String getCw_ynfb_first_doctor_name() {
        return cw_ynfb_first_doctor_name;
    }

    public void setCw_ynfb_first_doctor_name(String cw_ynfb_first_doctor_name) {
        this.cw_ynfb_first_doctor_name = cw_ynfb_first_doctor_name;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCase_health_id() {
        return case_health_id;
    }

    public void setCase_health_id(String case_health_id) {
        this.case_health_id = case_health_id;
    }

    public String getConsciousness_type() {
        return consciousness_type;
    }

    public void setConsciousness_type(String consciousness_type) {
        this.consciousness_type = consciousness_type;
    }

    public String getRespiration_rate() {
        return respiration_rate;
    }

    public void setRespiration_rate(String respiration_rate) {
        this.respiration_rate = respiration_rate;
    }

    public String getPulse_rate() {
        return pulse_rate;
    }

    public void setPulse_rate(String pulse_rate) {
        this.pulse_rate = pulse_rate;
    }

    public String getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(String heart_rate) {
        this.heart_rate = heart_rate;
    }

    /**
     * Returns one String. This class does not split the value into parts.
     */
    public String getBlood_pressure() {
        return blood_pressure;
    }

    public void setBlood_pressure(String blood_pressure) {
        this.blood_pressure = blood_pressure;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getPre_treatment_id() {
        return pre_treatment_id;
    }

    public void setPre_treatment_id(String pre_treatment_id) {
        this.pre_treatment_id = pre_treatment_id;
    }

    public String getScreening() {
        return screening;
    }

    public void setScreening(String screening) {
        this.screening = screening;
    }

    public String getThrom_contraindication() {
        return throm_contraindication;
    }

    public void setThrom_contraindication(String throm_contraindication) {
        this.throm_contraindication = throm_contraindication;
    }

    /**
     * Independent of getTt_is_thrombolysis. The two fields are set, stored and parceled
     * separately.
     */
    public String getIs_thrombolysis() {
        return is_thrombolysis;
    }

    public void setIs_thrombolysis(String is_thrombolysis) {
        this.is_thrombolysis = is_thrombolysis;
    }

    public String getIs_direct() {
        return is_direct;
    }

    public void setIs_direct(String is_direct) {
        this.is_direct = is_direct;
    }

    public String getThrom_treatment_place() {
        return throm_treatment_place;
    }

    public void setThrom_treatment_place(String throm_treatment_place) {
        this.throm_treatment_place = throm_treatment_place;
    }

    public String getStart_agree_time() {
        return start_agree_time;
    }

    public void setStart_agree_time(String start_agree_time) {
        this.start_agree_time = start_agree_time;
    }

    public String getSign_agree_time() {
        return sign_agree_time;
    }

    public void setSign_agree_time(String sign_agree_time) {
        this.sign_agree_time = sign_agree_time;
    }

    public String getThrom_start_time() {
        return throm_start_time;
    }

    public void setThrom_start_time(String throm_start_time) {
        this.throm_start_time = throm_start_time;
    }

    public String getThrom_end_time() {
        return throm_end_time;
    }

    public void setThrom_end_time(String throm_end_time) {
        this.throm_end_time = throm_end_time;
    }

    public String getThrom_drug_type() {
        return throm_drug_type;
    }

    public void setThrom_drug_type(String throm_drug_type) {
        this.throm_drug_type = throm_drug_type;
    }

    public String getThrom_drug_code() {
        return throm_drug_code;
    }

    public void setThrom_drug_code(String throm_drug_code) {
        this.throm_drug_code = throm_drug_code;
    }

    public String getIs_repatency() {
        return is_repatency;
    }

    public void setIs_repatency(String is_repatency) {
        this.is_repatency = is_repatency;
    }

    public String getStart_radiography_time() {
        return start_radiography_time;
    }

    public void setStart_radiography_time(String start_radiography_time) {
        this.start_radiography_time = start_radiography_time;
    }

    public String getIs_repci() {
        return is_repci;
    }

    public void setIs_repci(String is_repci) {
        this.is_repci = is_repci;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public String getHospital_position() {
        return hospital_position;
    }

    public void setHospital_position(String hospital_position) {
        this.hospital_position = hospital_position;
    }

    public String getPatient_remark() {
        return patient_remark;
    }

    public void setPatient_remark(String patient_remark) {
        this.patient_remark = patient_remark;
    }

    public String getIn_check_id() {
        return in_check_id;
    }

    public void setIn_check_id(String in_check_id) {
        this.in_check_id = in_check_id;
    }

    public String getIs_ctnt() {
        return is_ctnt;
    }

    public void setIs_ctnt(String is_ctnt) {
        this.is_ctnt = is_ctnt;
    }

    /**
     * Returns the whole String. Any structure inside it is left to the caller.
     */
    public String getCtnts() {
        return ctnts;
    }

    public void setCtnts(String ctnts) {
        this.ctnts = ctnts;
    }

    public String getIs_cr() {
        return is_cr;
    }

    public void setIs_cr(String is_cr) {
        this.is_cr = is_cr;
    }

    public String getCr_value() {
        return cr_value;
    }

    public void setCr_value(String cr_value) {
        this.cr_value = cr_value;
    }

    public String getIs_ddimer() {
        return is_ddimer;
    }

    public void setIs_ddimer(String is_ddimer) {
        this.is_ddimer = is_ddimer;
    }

    public String getDdimer_value() {
        return ddimer_value;
    }

    public void setDdimer_value(String ddimer_value) {
        this.ddimer_value = ddimer_value;
    }

    public String getDdimer_unit() {
        return ddimer_unit;
    }

    public void setDdimer_unit(String ddimer_unit) {
        this.ddimer_unit = ddimer_unit;
    }

    public String getIs_bnp() {
        return is_bnp;
    }

    public void setIs_bnp(String is_bnp) {
        this.is_bnp = is_bnp;
    }

    public String getBnp_value() {
        return bnp_value;
    }

    public void setBnp_value(String bnp_value) {
        this.bnp_value = bnp_value;
    }

    public String getIs_ntprobnp() {
        return is_ntprobnp;
    }

    public void setIs_ntprobnp(String is_ntprobnp) {
        this.is_ntprobnp = is_ntprobnp;
    }

    public String getNtprobnp_value() {
        return ntprobnp_value;
    }

    public void setNtprobnp_value(String ntprobnp_value) {
        this.ntprobnp_value = ntprobnp_value;
    }

    public String getIs_myo() {
        return is_myo;
    }

    public void setIs_myo(String is_myo) {
        this.is_myo = is_myo;
    }

    public String getMyo_value() {
        return myo_value;
    }

    public void setMyo_value(String myo_value) {
        this.myo_value = myo_value;
    }

    public String getMyo_unit() {
        return myo_unit;
    }

    public void setMyo_unit(String myo_unit) {
        this.myo_unit = myo_unit;
    }

    /**
     * The value's unit is in ckmb_unit. Nothing combines the two, so callers must read both.
     */
    public String getCkmb_value() {
        return ckmb_value;
    }

    public void setCkmb_value(String ckmb_value) {
        this.ckmb_value = ckmb_value;
    }

    public String getCkmb_unit() {
        return ckmb_unit;
    }

    public void setCkmb_unit(String ckmb_unit) {
        this.ckmb_unit = ckmb_unit;
    }

    public String getIs_ckmb() {
        return is_ckmb;
    }

    public void setIs_ckmb(String is_ckmb) {
        this.is_ckmb = is_ckmb;
    }

    /**
     * Declared apart from bnp_value but paired with it. Reading one without the other gives a
     * value without its unit.
     */
    public String getBnp_unit() {
        return bnp_unit;
    }

    public void setBnp_unit(String bnp_unit) {
        this.bnp_unit = bnp_unit;
    }

    public String getNtprobnp_unit() {
        return ntprobnp_unit;
    }

    public void setNtprobnp_unit(String ntprobnp_unit) {
        this.ntprobnp_unit = ntprobnp_unit;
    }

    public String getCr_unit() {
        return cr_unit;
    }

    public void setCr_unit(String cr_unit) {
        this.cr_unit = cr_unit;
    }

    public String getIn_ecg_id() {
        return in_ecg_id;
    }

    public void setIn_ecg_id(String in_ecg_id) {
        this.in_ecg_id = in_ecg_id;
    }

    public String getHas_ecg_image() {
        return has_ecg_image;
    }

    public void setHas_ecg_image(String has_ecg_image) {
        this.has_ecg_image = has_ecg_image;
    }

    public String getNo_ecg_image_reason() {
        return no_ecg_image_reason;
    }

    public void setNo_ecg_image_reason(String no_ecg_image_reason) {
        this.no_ecg_image_reason = no_ecg_image_reason;
    }

    /**
     * Returns one String, not a collection, and holds whatever text was set or parceled.
     */
    public String getEcgs() {
        return ecgs;
    }

    public void setEcgs(String ecgs) {
        this.ecgs = ecgs;
    }

    public String getRemote_ecg_transmission() {
        return remote_ecg_transmission;
    }

    public void setRemote_ecg_transmission(String remote_ecg_transmission) {
        this.remote_ecg_transmission = remote_ecg_transmission;
    }

    public String getTran_time() {
        return tran_time;
    }

    public void setTran_time(String tran_time) {
        this.tran_time = tran_time;
    }

    public String getIs_remote_ecgtran() {
        return is_remote_ecgtran;
    }

    public void setIs_remote_ecgtran(String is_remote_ecgtran) {
        this.is_remote_ecgtran = is_remote_ecgtran;
    }

    public String getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(String consultation_id) {
        this.consultation_id = consultation_id;
    }

    public String getIs_notice_imcd() {
        return is_notice_imcd;
    }

    public void setIs_notice_imcd(String is_notice_imcd) {
        this.is_notice_imcd = is_notice_imcd;
    }

    public String getImcd_type() {
        return imcd_type;
    }

    public void setImcd_type(String imcd_type) {
        this.imcd_type = imcd_type;
    }

    public String getNotice_imcd_time() {
        return notice_imcd_time;
    }

    public void setNotice_imcd_time(String notice_imcd_time) {
        this.notice_imcd_time = notice_imcd_time;
    }

    public String getConsultation_time() {
        return consultation_time;
    }

    public void setConsultation_time(String consultation_time) {
        this.consultation_time = consultation_time;
    }

    public String getCp_diagnosis_code() {
        return cp_diagnosis_code;
    }

    public void setCp_diagnosis_code(String cp_diagnosis_code) {
        this.cp_diagnosis_code = cp_diagnosis_code;
    }

    public String getDiagnosis_id() {
        return diagnosis_id;
    }

    public void setDiagnosis_id(String diagnosis_id) {
        this.diagnosis_id = diagnosis_id;
    }

    /**
     * Returns text stored between diagnosis_id and the ds_ fields. This class gives it no meaning.
     */
    public String getMy_type() {
        return my_type;
    }

    public void setMy_type(String my_type) {
        this.my_type = my_type;
    }

    public String getDs_give_up_treatment() {
        return ds_give_up_treatment;
    }

    public void setDs_give_up_treatment(String ds_give_up_treatment) {
        this.ds_give_up_treatment = ds_give_up_treatment;
    }

    public String getDs_diagnosis_time() {
        return ds_diagnosis_time;
    }

    public void setDs_diagnosis_time(String ds_diagnosis_time) {
        this.ds_diagnosis_time = ds_diagnosis_time;
    }

    public String getDs_doctor_name() {
        return ds_doctor_name;
    }

    public void setDs_doctor_name(String ds_doctor_name) {
        this.ds_doctor_name = ds_doctor_name;
    }

    public String getDs_killip_level() {
        return ds_killip_level;
    }

    public void setDs_killip_level(String ds_killip_level) {
        this.ds_killip_level = ds_killip_level;
    }

    public String getDs_is_bypass_emergency() {
        return ds_is_bypass_emergency;
    }

    public void setDs_is_bypass_emergency(String ds_is_bypass_emergency) {
        this.ds_is_bypass_emergency = ds_is_bypass_emergency;
    }

    public String getDs_is_bypass_ccu() {
        return ds_is_bypass_ccu;
    }

    public void setDs_is_bypass_ccu(String ds_is_bypass_ccu) {
        this.ds_is_bypass_ccu = ds_is_bypass_ccu;
    }

    public String getDs_img_examination() {
        return ds_img_examination;
    }

    public void setDs_img_examination(String ds_img_examination) {
        this.ds_img_examination = ds_img_examination;
    }

    public String getDs_ct_notice_time() {
        return ds_ct_notice_time;
    }

    public void setDs_ct_notice_time(String ds_ct_notice_time) {
        this.ds_ct_notice_time = ds_ct_notice_time;
    }

    public String getDs_ct_finish_time() {
        return ds_ct_finish_time;
    }

    public void setDs_ct_finish_time(String ds_ct_finish_time) {
        this.ds_ct_finish_time = ds_ct_finish_time;
    }

    public String getDs_ct_scan_time() {
        return ds_ct_scan_time;
    }

    public void setDs_ct_scan_time(String ds_ct_scan_time) {
        this.ds_ct_scan_time = ds_ct_scan_time;
    }

    public String getDs_ct_report_time() {
        return ds_ct_report_time;
    }

    public void setDs_ct_report_time(String ds_ct_report_time) {
        this.ds_ct_report_time = ds_ct_report_time;
    }

    public String getDs_notice_cdu_time() {
        return ds_notice_cdu_time;
    }

    public void setDs_notice_cdu_time(String ds_notice_cdu_time) {
        this.ds_notice_cdu_time = ds_notice_cdu_time;
    }

    public String getDs_cdu_check_time() {
        return ds_cdu_check_time;
    }

    public void setDs_cdu_check_time(String ds_cdu_check_time) {
        this.ds_cdu_check_time = ds_cdu_check_time;
    }

    public String getDs_check_result_time() {
        return ds_check_result_time;
    }

    public void setDs_check_result_time(String ds_check_result_time) {
        this.ds_check_result_time = ds_check_result_time;
    }

    public String getDs_imcd_notice_time() {
        return ds_imcd_notice_time;
    }

    public void setDs_imcd_notice_time(String ds_imcd_notice_time) {
        this.ds_imcd_notice_time = ds_imcd_notice_time;
    }

    public String getDs_ecc_consultation_time() {
        return ds_ecc_consultation_time;
    }

    public void setDs_ecc_consultation_time(String ds_ecc_consultation_time) {
        this.ds_ecc_consultation_time = ds_ecc_consultation_time;
    }

    public String getDs_interlayer_type() {
        return ds_interlayer_type;
    }

    public void setDs_interlayer_type(String ds_interlayer_type) {
        this.ds_interlayer_type = ds_interlayer_type;
    }

    public String getDs_treatment_strategy_code() {
        return ds_treatment_strategy_code;
    }

    public void setDs_treatment_strategy_code(String ds_treatment_strategy_code) {
        this.ds_treatment_strategy_code = ds_treatment_strategy_code;
    }

    public String getDs_risk_lamination() {
        return ds_risk_lamination;
    }

    public void setDs_risk_lamination(String ds_risk_lamination) {
        this.ds_risk_lamination = ds_risk_lamination;
    }

    public String getDs_anti_treatment_time() {
        return ds_anti_treatment_time;
    }

    public void setDs_anti_treatment_time(String ds_anti_treatment_time) {
        this.ds_anti_treatment_time = ds_anti_treatment_time;
    }

    public String getDs_type() {
        return ds_type;
    }

    public void setDs_type(String ds_type) {
        this.ds_type = ds_type;
    }

    public String getDs_treatment_type() {
        return ds_treatment_type;
    }

    public void setDs_treatment_type(String ds_treatment_type) {
        this.ds_treatment_type = ds_treatment_type;
    }

    public String getDs_patient_remark() {
        return ds_patient_remark;
    }

    public void setDs_patient_remark(String ds_patient_remark) {
        this.ds_patient_remark = ds_patient_remark;
    }

    /**
     * Separate from getOut_drug_id. The two identifiers occupy slots 171 and 343 and are never
     * linked here.
     */
    public String getDrug_id() {
        return drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getDg_is_drug() {
        return dg_is_drug;
    }

    public void setDg_is_drug(String dg_is_drug) {
        this.dg_is_drug = dg_is_drug;
    }

    public String getDg_aspirin_dose() {
        return dg_aspirin_dose;
    }

    public void setDg_aspirin_dose(String dg_aspirin_dose) {
        this.dg_aspirin_dose = dg_aspirin_dose;
    }

    public String getDg_aspirin_time() {
        return dg_aspirin_time;
    }

    public void setDg_aspirin_time(String dg_aspirin_time) {
        this.dg_aspirin_time = dg_aspirin_time;
    }

    public String getDg_clopidogrel_dose() {
        return dg_clopidogrel_dose;
    }

    public void setDg_clopidogrel_dose(String dg_clopidogrel_dose) {
        this.dg_clopidogrel_dose = dg_clopidogrel_dose;
    }

    public String getDg_clopidogrel_time() {
        return dg_clopidogrel_time;
    }

    public void setDg_clopidogrel_time(String dg_clopidogrel_time) {
        this.dg_clopidogrel_time = dg_clopidogrel_time;
    }

    public String getDg_ticagrelor_dose() {
        return dg_ticagrelor_dose;
    }

    public void setDg_ticagrelor_dose(String dg_ticagrelor_dose) {
        this.dg_ticagrelor_dose = dg_ticagrelor_dose;
    }

    public String getDg_ticagrelor_time() {
        return dg_ticagrelor_time;
    }

    public void setDg_ticagrelor_time(String dg_ticagrelor_time) {
        this.dg_ticagrelor_time = dg_ticagrelor_time;
    }

    public String getDg_is_anticoagulation() {
        return dg_is_anticoagulation;
    }

    public void setDg_is_anticoagulation(String dg_is_anticoagulation) {
        this.dg_is_anticoagulation = dg_is_anticoagulation;
    }

    public String getDg_anticoagulation_drug() {
        return dg_anticoagulation_drug;
    }

    public void setDg_anticoagulation_drug(String dg_anticoagulation_drug) {
        this.dg_anticoagulation_drug = dg_anticoagulation_drug;
    }

    public String getDg_anticoagulation_dose() {
        return dg_anticoagulation_dose;
    }

    public void setDg_anticoagulation_dose(String dg_anticoagulation_dose) {
        this.dg_anticoagulation_dose = dg_anticoagulation_dose;
    }

    /**
     * Independent of getRm_anticoagulation_time. Both exist with the same suffix in different
     * runs.
     */
    public String getDg_anticoagulation_time() {
        return dg_anticoagulation_time;
    }

    public void setDg_anticoagulation_time(String dg_anticoagulation_time) {
        this.dg_anticoagulation_time = dg_anticoagulation_time;
    }

    public String getDg_anticoagulation_unit() {
        return dg_anticoagulation_unit;
    }

    public void setDg_anticoagulation_unit(String dg_anticoagulation_unit) {
        this.dg_anticoagulation_unit = dg_anticoagulation_unit;
    }

    public String getDg_intensify_statins_treat() {
        return dg_intensify_statins_treat;
    }

    public void setDg_intensify_statins_treat(String dg_intensify_statins_treat) {
        this.dg_intensify_statins_treat = dg_intensify_statins_treat;
    }

    public String getDg_receptor_retardant_using() {
        return dg_receptor_retardant_using;
    }

    public void setDg_receptor_retardant_using(String dg_receptor_retardant_using) {
        this.dg_receptor_retardant_using = dg_receptor_retardant_using;
    }

    public String getGrace_id() {
        return grace_id;
    }

    public void setGrace_id(String grace_id) {
        this.grace_id = grace_id;
    }

    public String getGe_grace_estimate() {
        return ge_grace_estimate;
    }

    public void setGe_grace_estimate(String ge_grace_estimate) {
        this.ge_grace_estimate = ge_grace_estimate;
    }

    public String getGe_grace_hr_condition() {
        return ge_grace_hr_condition;
    }

    public void setGe_grace_hr_condition(String ge_grace_hr_condition) {
        this.ge_grace_hr_condition = ge_grace_hr_condition;
    }

    /**
     * Returns the stored text. The class computes no value from the other ge_ or gee_ fields.
     */
    public String getGe_grace_value() {
        return ge_grace_value;
    }

    public void setGe_grace_value(String ge_grace_value) {
        this.ge_grace_value = ge_grace_value;
    }

    public String getGe_risk_lamination() {
        return ge_risk_lamination;
    }

    public void setGe_risk_lamination(String ge_risk_lamination) {
        this.ge_risk_lamination = ge_risk_lamination;
    }

    public String getGe_risk_lamination_ag() {
        return ge_risk_lamination_ag;
    }

    public void setGe_risk_lamination_ag(String ge_risk_lamination_ag) {
        this.ge_risk_lamination_ag = ge_risk_lamination_ag;
    }

    public String getGe_risk_lamination_ag_time() {
        return ge_risk_lamination_ag_time;
    }

    public void setGe_risk_lamination_ag_time(String ge_risk_lamination_ag_time) {
        this.ge_risk_lamination_ag_time = ge_risk_lamination_ag_time;
    }

    public String getStep_id() {
        return step_id;
    }

    public void setStep_id(String step_id) {
        this.step_id = step_id;
    }

    public String getSp_is_reperfusion() {
        return sp_is_reperfusion;
    }

    public void setSp_is_reperfusion(String sp_is_reperfusion) {
        this.sp_is_reperfusion = sp_is_reperfusion;
    }

    public String getSp_no_reperfusion_reason() {
        return sp_no_reperfusion_reason;
    }

    public void setSp_no_reperfusion_reason(String sp_no_reperfusion_reason) {
        this.sp_no_reperfusion_reason = sp_no_reperfusion_reason;
    }

    public String getSp_measures() {
        return sp_measures;
    }

    public void setSp_measures(String sp_measures) {
        this.sp_measures = sp_measures;
    }

    public String getSp_measures_thrombolysis() {
        return sp_measures_thrombolysis;
    }

    public void setSp_measures_thrombolysis(String sp_measures_thrombolysis) {
        this.sp_measures_thrombolysis = sp_measures_thrombolysis;
    }

    public String getSp_measures_doctor_name() {
        return sp_measures_doctor_name;
    }

    public void setSp_measures_doctor_name(String sp_measures_doctor_name) {
        this.sp_measures_doctor_name = sp_measures_doctor_name;
    }

    public String getSp_decision_operation_time() {
        return sp_decision_operation_time;
    }

    public void setSp_decision_operation_time(String sp_decision_operation_time) {
        this.sp_decision_operation_time = sp_decision_operation_time;
    }

    public String getSp_start_conduit_time() {
        return sp_start_conduit_time;
    }

    public void setSp_start_conduit_time(String sp_start_conduit_time) {
        this.sp_start_conduit_time = sp_start_conduit_time;
    }

    public String getSp_start_agree_time() {
        return sp_start_agree_time;
    }

    public void setSp_start_agree_time(String sp_start_agree_time) {
        this.sp_start_agree_time = sp_start_agree_time;
    }

    public String getSp_sign_agree_time() {
        return sp_sign_agree_time;
    }

    public void setSp_sign_agree_time(String sp_sign_agree_time) {
        this.sp_sign_agree_time = sp_sign_agree_time;
    }

    public String getSp_start_radiography_time() {
        return sp_start_radiography_time;
    }

    public void setSp_start_radiography_time(String sp_start_radiography_time) {
        this.sp_start_radiography_time = sp_start_radiography_time;
    }

    public String getSp_decision_cabg_time() {
        return sp_decision_cabg_time;
    }

    public void setSp_decision_cabg_time(String sp_decision_cabg_time) {
        this.sp_decision_cabg_time = sp_decision_cabg_time;
    }

    public String getSp_start_cabg_time() {
        return sp_start_cabg_time;
    }

    public void setSp_start_cabg_time(String sp_start_cabg_time) {
        this.sp_start_cabg_time = sp_start_cabg_time;
    }

    public String getSp_tpci_type() {
        return sp_tpci_type;
    }

    public void setSp_tpci_type(String sp_tpci_type) {
        this.sp_tpci_type = sp_tpci_type;
    }

    public String getSy_strategy() {
        return sy_strategy;
    }

    public void setSy_strategy(String sy_strategy) {
        this.sy_strategy = sy_strategy;
    }

    public String getSy_invasive_strategy() {
        return sy_invasive_strategy;
    }

    public void setSy_invasive_strategy(String sy_invasive_strategy) {
        this.sy_invasive_strategy = sy_invasive_strategy;
    }

    public String getSy_strategy_doctor_name() {
        return sy_strategy_doctor_name;
    }

    public void setSy_strategy_doctor_name(String sy_strategy_doctor_name) {
        this.sy_strategy_doctor_name = sy_strategy_doctor_name;
    }

    public String getSy_decision_operation_time() {
        return sy_decision_operation_time;
    }

    public void setSy_decision_operation_time(String sy_decision_operation_time) {
        this.sy_decision_operation_time = sy_decision_operation_time;
    }

    public String getSy_start_conduit_time() {
        return sy_start_conduit_time;
    }

    public void setSy_start_conduit_time(String sy_start_conduit_time) {
        this.sy_start_conduit_time = sy_start_conduit_time;
    }

    public String getSy_start_agree_time() {
        return sy_start_agree_time;
    }

    public void setSy_start_agree_time(String sy_start_agree_time) {
        this.sy_start_agree_time = sy_start_agree_time;
    }

    public String getSy_sign_agree_time() {
        return sy_sign_agree_time;
    }

    public void setSy_sign_agree_time(String sy_sign_agree_time) {
        this.sy_sign_agree_time = sy_sign_agree_time;
    }

    /**
     * Reads the field in slot 214, not slot 215. getSy_actual_intervention_time returns the
     * neighbouring field.
     */
    public String getSy_actual_intervent_time() {
        return sy_actual_intervent_time;
    }

    public void setSy_actual_intervent_time(String sy_actual_intervent_time) {
        this.sy_actual_intervent_time = sy_actual_intervent_time;
    }

    /**
     * Reads slot 215, the second of the two near-identical sy_ fields.
     */
    public String getSy_actual_intervention_time() {
        return sy_actual_intervention_time;
    }

    public void setSy_actual_intervention_time(String sy_actual_intervention_time) {
        this.sy_actual_intervention_time = sy_actual_intervention_time;
    }

    public String getTreatment_id() {
        return treatment_id;
    }

    public void setTreatment_id(String treatment_id) {
        this.treatment_id = treatment_id;
    }

    public String getTt_screening() {
        return tt_screening;
    }

    public void setTt_screening(String tt_screening) {
        this.tt_screening = tt_screening;
    }

    public String getTt_throm_contraindication() {
        return tt_throm_contraindication;
    }

    public void setTt_throm_contraindication(String tt_throm_contraindication) {
        this.tt_throm_contraindication = tt_throm_contraindication;
    }

    /**
     * Separate from getIs_thrombolysis, even though the names differ only by the tt_ prefix.
     */
    public String getTt_is_thrombolysis() {
        return tt_is_thrombolysis;
    }

    public void setTt_is_thrombolysis(String tt_is_thrombolysis) {
        this.tt_is_thrombolysis = tt_is_thrombolysis;
    }

    public String getTt_is_direct() {
        return tt_is_direct;
    }

    public void setTt_is_direct(String tt_is_direct) {
        this.tt_is_direct = tt_is_direct;
    }

    public String getTt_diagnosis_unit_code_dt() {
        return tt_diagnosis_unit_code_dt;
    }

    public void setTt_diagnosis_unit_code_dt(String tt_diagnosis_unit_code_dt) {
        this.tt_diagnosis_unit_code_dt = tt_diagnosis_unit_code_dt;
    }

    public String getTt_throm_start_agree_time() {
        return tt_throm_start_agree_time;
    }

    public void setTt_throm_start_agree_time(String tt_throm_start_agree_time) {
        this.tt_throm_start_agree_time = tt_throm_start_agree_time;
    }

    public String getTt_throm_sign_agree_time() {
        return tt_throm_sign_agree_time;
    }

    public void setTt_throm_sign_agree_time(String tt_throm_sign_agree_time) {
        this.tt_throm_sign_agree_time = tt_throm_sign_agree_time;
    }

    public String getTt_throm_start_time_dt() {
        return tt_throm_start_time_dt;
    }

    public void setTt_throm_start_time_dt(String tt_throm_start_time_dt) {
        this.tt_throm_start_time_dt = tt_throm_start_time_dt;
    }

    public String getTt_throm_end_time_dt() {
        return tt_throm_end_time_dt;
    }

    public void setTt_throm_end_time_dt(String tt_throm_end_time_dt) {
        this.tt_throm_end_time_dt = tt_throm_end_time_dt;
    }

    public String getTt_throm_drug_type_dt() {
        return tt_throm_drug_type_dt;
    }

    public void setTt_throm_drug_type_dt(String tt_throm_drug_type_dt) {
        this.tt_throm_drug_type_dt = tt_throm_drug_type_dt;
    }

    public String getTt_throm_drug_code_dt() {
        return tt_throm_drug_code_dt;
    }

    public void setTt_throm_drug_code_dt(String tt_throm_drug_code_dt) {
        this.tt_throm_drug_code_dt = tt_throm_drug_code_dt;
    }

    public String getTt_is_repatency_dt() {
        return tt_is_repatency_dt;
    }

    public void setTt_is_repatency_dt(String tt_is_repatency_dt) {
        this.tt_is_repatency_dt = tt_is_repatency_dt;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRm_activate_conduit_time() {
        return rm_activate_conduit_time;
    }

    public void setRm_activate_conduit_time(String rm_activate_conduit_time) {
        this.rm_activate_conduit_time = rm_activate_conduit_time;
    }

    public String getRm_patient_arrived_conduit_time() {
        return rm_patient_arrived_conduit_time;
    }

    public void setRm_patient_arrived_conduit_time(String rm_patient_arrived_conduit_time) {
        this.rm_patient_arrived_conduit_time = rm_patient_arrived_conduit_time;
    }

    public String getRm_intervention_person() {
        return rm_intervention_person;
    }

    public void setRm_intervention_person(String rm_intervention_person) {
        this.rm_intervention_person = rm_intervention_person;
    }

    public String getRm_start_puncture_time() {
        return rm_start_puncture_time;
    }

    public void setRm_start_puncture_time(String rm_start_puncture_time) {
        this.rm_start_puncture_time = rm_start_puncture_time;
    }

    public String getRm_start_radiography_time() {
        return rm_start_radiography_time;
    }

    public void setRm_start_radiography_time(String rm_start_radiography_time) {
        this.rm_start_radiography_time = rm_start_radiography_time;
    }

    public String getRm_preoperative_timi_level() {
        return rm_preoperative_timi_level;
    }

    public void setRm_preoperative_timi_level(String rm_preoperative_timi_level) {
        this.rm_preoperative_timi_level = rm_preoperative_timi_level;
    }

    public String getRm_anticoagulation_time() {
        return rm_anticoagulation_time;
    }

    public void setRm_anticoagulation_time(String rm_anticoagulation_time) {
        this.rm_anticoagulation_time = rm_anticoagulation_time;
    }

    public String getRm_anticoagulation_drug() {
        return rm_anticoagulation_drug;
    }

    public void setRm_anticoagulation_drug(String rm_anticoagulation_drug) {
        this.rm_anticoagulation_drug = rm_anticoagulation_drug;
    }

    public String getRm_anticoagulation_dose() {
        return rm_anticoagulation_dose;
    }

    public void setRm_anticoagulation_dose(String rm_anticoagulation_dose) {
        this.rm_anticoagulation_dose = rm_anticoagulation_dose;
    }

    public String getRm_anticoagulation_unit() {
        return rm_anticoagulation_unit;
    }

    public void setRm_anticoagulation_unit(String rm_anticoagulation_unit) {
        this.rm_anticoagulation_unit = rm_anticoagulation_unit;
    }

    public String getRm_end_operation_time() {
        return rm_end_operation_time;
    }

    public void setRm_end_operation_time(String rm_end_operation_time) {
        this.rm_end_operation_time = rm_end_operation_time;
    }

    public String getRm_dtwob_time() {
        return rm_dtwob_time;
    }

    public void setRm_dtwob_time(String rm_dtwob_time) {
        this.rm_dtwob_time = rm_dtwob_time;
    }

    public String getRm_is_delay() {
        return rm_is_delay;
    }

    public void setRm_is_delay(String rm_is_delay) {
        this.rm_is_delay = rm_is_delay;
    }

    public String getRm_delay_reason() {
        return rm_delay_reason;
    }

    public void setRm_delay_reason(String rm_delay_reason) {
        this.rm_delay_reason = rm_delay_reason;
    }

    public String getRm_route() {
        return rm_route;
    }

    public void setRm_route(String rm_route) {
        this.rm_route = rm_route;
    }

    public String getRm_position() {
        return rm_position;
    }

    public void setRm_position(String rm_position) {
        this.rm_position = rm_position;
    }

    /**
     * Returns the raw String, not a List.
     */
    public String getRm_coronary_angiographie_list() {
        return rm_coronary_angiographie_list;
    }

    public void setRm_coronary_angiographie_list(String rm_coronary_angiographie_list) {
        this.rm_coronary_angiographie_list = rm_coronary_angiographie_list;
    }

    public String getRm_intracavity_image() {
        return rm_intracavity_image;
    }

    public void setRm_intracavity_image(String rm_intracavity_image) {
        this.rm_intracavity_image = rm_intracavity_image;
    }

    public String getRm_function_test() {
        return rm_function_test;
    }

    public void setRm_function_test(String rm_function_test) {
        this.rm_function_test = rm_function_test;
    }

    public String getRm_function_test_value() {
        return rm_function_test_value;
    }

    public void setRm_function_test_value(String rm_function_test_value) {
        this.rm_function_test_value = rm_function_test_value;
    }

    public String getRm_iabp() {
        return rm_iabp;
    }

    public void setRm_iabp(String rm_iabp) {
        this.rm_iabp = rm_iabp;
    }

    public String getRm_pacemaker() {
        return rm_pacemaker;
    }

    public void setRm_pacemaker(String rm_pacemaker) {
        this.rm_pacemaker = rm_pacemaker;
    }

    public String getRm_ecmo() {
        return rm_ecmo;
    }

    public void setRm_ecmo(String rm_ecmo) {
        this.rm_ecmo = rm_ecmo;
    }

    public String getRm_auxiliary_device() {
        return rm_auxiliary_device;
    }

    public void setRm_auxiliary_device(String rm_auxiliary_device) {
        this.rm_auxiliary_device = rm_auxiliary_device;
    }

    public String getRm_complication() {
        return rm_complication;
    }

    public void setRm_complication(String rm_complication) {
        this.rm_complication = rm_complication;
    }

    public String getOut_act_id() {
        return out_act_id;
    }

    public void setOut_act_id(String out_act_id) {
        this.out_act_id = out_act_id;
    }

    public String getAct_hod() {
        return act_hod;
    }

    public void setAct_hod(String act_hod) {
        this.act_hod = act_hod;
    }

    /**
     * Returns text. Callers must parse it before doing any arithmetic.
     */
    public String getAct_total_cost() {
        return act_total_cost;
    }

    public void setAct_total_cost(String act_total_cost) {
        this.act_total_cost = act_total_cost;
    }

    public String getAct_outcome_code() {
        return act_outcome_code;
    }

    public void setAct_outcome_code(String act_outcome_code) {
        this.act_outcome_code = act_outcome_code;
    }

    public String getAct_leave_time() {
        return act_leave_time;
    }

    public void setAct_leave_time(String act_leave_time) {
        this.act_leave_time = act_leave_time;
    }

    public String getAct_treatment_result_code() {
        return act_treatment_result_code;
    }

    public void setAct_treatment_result_code(String act_treatment_result_code) {
        this.act_treatment_result_code = act_treatment_result_code;
    }

    public String getAct_outdrugdetails() {
        return act_outdrugdetails;
    }

    public void setAct_outdrugdetails(String act_outdrugdetails) {
        this.act_outdrugdetails = act_outdrugdetails;
    }

    public String getAct_out_drug_is_dapt() {
        return act_out_drug_is_dapt;
    }

    public void setAct_out_drug_is_dapt(String act_out_drug_is_dapt) {
        this.act_out_drug_is_dapt = act_out_drug_is_dapt;
    }

    public String getAct_out_drug_is_aceiorarb() {
        return act_out_drug_is_aceiorarb;
    }

    public void setAct_out_drug_is_aceiorarb(String act_out_drug_is_aceiorarb) {
        this.act_out_drug_is_aceiorarb = act_out_drug_is_aceiorarb;
    }

    public String getAct_out_drug_is_statins() {
        return act_out_drug_is_statins;
    }

    public void setAct_out_drug_is_statins(String act_out_drug_is_statins) {
        this.act_out_drug_is_statins = act_out_drug_is_statins;
    }

    public String getAct_out_drug_is_retardant() {
        return act_out_drug_is_retardant;
    }

    public void setAct_out_drug_is_retardant(String act_out_drug_is_retardant) {
        this.act_out_drug_is_retardant = act_out_drug_is_retardant;
    }

    public String getAct_hand_time() {
        return act_hand_time;
    }

    public void setAct_hand_time(String act_hand_time) {
        this.act_hand_time = act_hand_time;
    }

    public String getAct_hospital_name() {
        return act_hospital_name;
    }

    public void setAct_hospital_name(String act_hospital_name) {
        this.act_hospital_name = act_hospital_name;
    }

    public String getAct_is_net_hospital() {
        return act_is_net_hospital;
    }

    public void setAct_is_net_hospital(String act_is_net_hospital) {
        this.act_is_net_hospital = act_is_net_hospital;
    }

    public String getAct_is_trans_pci() {
        return act_is_trans_pci;
    }

    public void setAct_is_trans_pci(String act_is_trans_pci) {
        this.act_is_trans_pci = act_is_trans_pci;
    }

    public String getAct_is_direct_catheter() {
        return act_is_direct_catheter;
    }

    public void setAct_is_direct_catheter(String act_is_direct_catheter) {
        this.act_is_direct_catheter = act_is_direct_catheter;
    }

    public String getAct_decision_operation_time() {
        return act_decision_operation_time;
    }

    public void setAct_decision_operation_time(String act_decision_operation_time) {
        this.act_decision_operation_time = act_decision_operation_time;
    }

    public String getAct_balloon_expansion_time() {
        return act_balloon_expansion_time;
    }

    public void setAct_balloon_expansion_time(String act_balloon_expansion_time) {
        this.act_balloon_expansion_time = act_balloon_expansion_time;
    }

    public String getAct_remote_ecg_transmission() {
        return act_remote_ecg_transmission;
    }

    public void setAct_remote_ecg_transmission(String act_remote_ecg_transmission) {
        this.act_remote_ecg_transmission = act_remote_ecg_transmission;
    }

    public String getAct_trans_ecg_time() {
        return act_trans_ecg_time;
    }

    public void setAct_trans_ecg_time(String act_trans_ecg_time) {
        this.act_trans_ecg_time = act_trans_ecg_time;
    }

    public String getAct_trans_way() {
        return act_trans_way;
    }

    public void setAct_trans_way(String act_trans_way) {
        this.act_trans_way = act_trans_way;
    }

    public String getAct_after_thrombolysis_radiography() {
        return act_after_thrombolysis_radiography;
    }

    public void setAct_after_thrombolysis_radiography(String act_after_thrombolysis_radiography) {
        this.act_after_thrombolysis_radiography = act_after_thrombolysis_radiography;
    }

    public String getAct_start_radiography_time() {
        return act_start_radiography_time;
    }

    public void setAct_start_radiography_time(String act_start_radiography_time) {
        this.act_start_radiography_time = act_start_radiography_time;
    }

    /**
     * Returns plain text like the act_ time fields. The _date name implies no different format
     * here.
     */
    public String getAct_transfer_date() {
        return act_transfer_date;
    }

    public void setAct_transfer_date(String act_transfer_date) {
        this.act_transfer_date = act_transfer_date;
    }

    public String getAct_admission_dept() {
        return act_admission_dept;
    }

    public void setAct_admission_dept(String act_admission_dept) {
        this.act_admission_dept = act_admission_dept;
    }

    public String getAct_transfer_reason() {
        return act_transfer_reason;
    }

    public void setAct_transfer_reason(String act_transfer_reason) {
        this.act_transfer_reason = act_transfer_reason;
    }

    public String getAct_death_time() {
        return act_death_time;
    }

    public void setAct_death_time(String act_death_time) {
        this.act_death_time = act_death_time;
    }

    public String getAct_death_cause_code() {
        return act_death_cause_code;
    }

    public void setAct_death_cause_code(String act_death_cause_code) {
        this.act_death_cause_code = act_death_cause_code;
    }

    public String getAct_death_cause_desc() {
        return act_death_cause_desc;
    }

    public void setAct_death_cause_desc(String act_death_cause_desc) {
        this.act_death_cause_desc = act_death_cause_desc;
    }

    public String getAct_remark() {
        return act_remark;
    }

    public void setAct_remark(String act_remark) {
        this.act_remark = act_remark;
    }

    public String getAct_mission_education() {
        return act_mission_education;
    }

    public void setAct_mission_education(String act_mission_education) {
        this.act_mission_education = act_mission_education;
    }

    public String getAct_covid19() {
        return act_covid19;
    }

    public void setAct_covid19(String act_covid19) {
        this.act_covid19 = act_covid19;
    }

    public String getOut_check_id() {
        return out_check_id;
    }

    public void setOut_check_id(String out_check_id) {
        this.out_check_id = out_check_id;
    }

    public String getCk_troponin_72h() {
        return ck_troponin_72h;
    }

    public void setCk_troponin_72h(String ck_troponin_72h) {
        this.ck_troponin_72h = ck_troponin_72h;
    }

    public String getCk_troponin_72h_type() {
        return ck_troponin_72h_type;
    }

    public void setCk_troponin_72h_type(String ck_troponin_72h_type) {
        this.ck_troponin_72h_type = ck_troponin_72h_type;
    }

    public String getCk_ctni_max_value() {
        return ck_ctni_max_value;
    }

    public void setCk_ctni_max_value(String ck_ctni_max_value) {
        this.ck_ctni_max_value = ck_ctni_max_value;
    }

    public String getCk_ctni_max_value_unit() {
        return ck_ctni_max_value_unit;
    }

    public void setCk_ctni_max_value_unit(String ck_ctni_max_value_unit) {
        this.ck_ctni_max_value_unit = ck_ctni_max_value_unit;
    }

    public String getCk_bnp() {
        return ck_bnp;
    }

    public void setCk_bnp(String ck_bnp) {
        this.ck_bnp = ck_bnp;
    }

    public String getCk_bnp_type() {
        return ck_bnp_type;
    }

    public void setCk_bnp_type(String ck_bnp_type) {
        this.ck_bnp_type = ck_bnp_type;
    }

    public String getCk_bnp_value() {
        return ck_bnp_value;
    }

    public void setCk_bnp_value(String ck_bnp_value) {
        this.ck_bnp_value = ck_bnp_value;
    }

    public String getCk_tc() {
        return ck_tc;
    }

    public void setCk_tc(String ck_tc) {
        this.ck_tc = ck_tc;
    }

    public String getCk_tc_value() {
        return ck_tc_value;
    }

    public void setCk_tc_value(String ck_tc_value) {
        this.ck_tc_value = ck_tc_value;
    }

    public String getCk_tg() {
        return ck_tg;
    }

    public void setCk_tg(String ck_tg) {
        this.ck_tg = ck_tg;
    }

    public String getCk_tg_value() {
        return ck_tg_value;
    }

    public void setCk_tg_value(String ck_tg_value) {
        this.ck_tg_value = ck_tg_value;
    }

    public String getCk_hdl_c() {
        return ck_hdl_c;
    }

    public void setCk_hdl_c(String ck_hdl_c) {
        this.ck_hdl_c = ck_hdl_c;
    }

    public String getCk_hdl_c_value() {
        return ck_hdl_c_value;
    }

    public void setCk_hdl_c_value(String ck_hdl_c_value) {
        this.ck_hdl_c_value = ck_hdl_c_value;
    }

    public String getCk_ldl_c() {
        return ck_ldl_c;
    }

    public void setCk_ldl_c(String ck_ldl_c) {
        this.ck_ldl_c = ck_ldl_c;
    }

    public String getCk_ldl_c_value() {
        return ck_ldl_c_value;
    }

    public void setCk_ldl_c_value(String ck_ldl_c_value) {
        this.ck_ldl_c_value = ck_ldl_c_value;
    }

    public String getCk_ucg() {
        return ck_ucg;
    }

    public void setCk_ucg(String ck_ucg) {
        this.ck_ucg = ck_ucg;
    }

    public String getCk_lvef() {
        return ck_lvef;
    }

    public void setCk_lvef(String ck_lvef) {
        this.ck_lvef = ck_lvef;
    }

    public String getCk_vntricular_aneurysm() {
        return ck_vntricular_aneurysm;
    }

    public void setCk_vntricular_aneurysm(String ck_vntricular_aneurysm) {
        this.ck_vntricular_aneurysm = ck_vntricular_aneurysm;
    }

    public String getCk_part_vntricular() {
        return ck_part_vntricular;
    }

    public void setCk_part_vntricular(String ck_part_vntricular) {
        this.ck_part_vntricular = ck_part_vntricular;
    }

    public String getOut_diagnosis_id() {
        return out_diagnosis_id;
    }

    public void setOut_diagnosis_id(String out_diagnosis_id) {
        this.out_diagnosis_id = out_diagnosis_id;
    }

    public String getOds_cp_diagnosis_code() {
        return ods_cp_diagnosis_code;
    }

    public void setOds_cp_diagnosis_code(String ods_cp_diagnosis_code) {
        this.ods_cp_diagnosis_code = ods_cp_diagnosis_code;
    }

    public String getOds_diagnosis_time() {
        return ods_diagnosis_time;
    }

    public void setOds_diagnosis_time(String ods_diagnosis_time) {
        this.ods_diagnosis_time = ods_diagnosis_time;
    }

    /**
     * Returns the flag as text. ods_heart_failure_nyha_level and ods_nyha_level are separate
     * fields that this getter does not read.
     */
    public String getOds_is_heart_failure() {
        return ods_is_heart_failure;
    }

    public void setOds_is_heart_failure(String ods_is_heart_failure) {
        this.ods_is_heart_failure = ods_is_heart_failure;
    }

    public String getOds_heart_failure_nyha_level() {
        return ods_heart_failure_nyha_level;
    }

    public void setOds_heart_failure_nyha_level(String ods_heart_failure_nyha_level) {
        this.ods_heart_failure_nyha_level = ods_heart_failure_nyha_level;
    }

    public String getOds_is_arni() {
        return ods_is_arni;
    }

    public void setOds_is_arni(String ods_is_arni) {
        this.ods_is_arni = ods_is_arni;
    }

    public String getOds_arni_dose() {
        return ods_arni_dose;
    }

    public void setOds_arni_dose(String ods_arni_dose) {
        this.ods_arni_dose = ods_arni_dose;
    }

    public String getOds_arni_frequency() {
        return ods_arni_frequency;
    }

    public void setOds_arni_frequency(String ods_arni_frequency) {
        this.ods_arni_frequency = ods_arni_frequency;
    }

    public String getOds_arni_frequency_range() {
        return ods_arni_frequency_range;
    }

    public void setOds_arni_frequency_range(String ods_arni_frequency_range) {
        this.ods_arni_frequency_range = ods_arni_frequency_range;
    }

    public String getOds_complication() {
        return ods_complication;
    }

    public void setOds_complication(String ods_complication) {
        this.ods_complication = ods_complication;
    }

    public String getOds_nacs_type() {
        return ods_nacs_type;
    }

    public void setOds_nacs_type(String ods_nacs_type) {
        this.ods_nacs_type = ods_nacs_type;
    }

    public String getOds_other_nacs_type() {
        return ods_other_nacs_type;
    }

    public void setOds_other_nacs_type(String ods_other_nacs_type) {
        this.ods_other_nacs_type = ods_other_nacs_type;
    }

    public String getOds_feritin() {
        return ods_feritin;
    }

    public void setOds_feritin(String ods_feritin) {
        this.ods_feritin = ods_feritin;
    }

    public String getOds_hyperlipemia() {
        return ods_hyperlipemia;
    }

    public void setOds_hyperlipemia(String ods_hyperlipemia) {
        this.ods_hyperlipemia = ods_hyperlipemia;
    }

    public String getOds_diabetes() {
        return ods_diabetes;
    }

    public void setOds_diabetes(String ods_diabetes) {
        this.ods_diabetes = ods_diabetes;
    }

    public String getOds_smoking() {
        return ods_smoking;
    }

    public void setOds_smoking(String ods_smoking) {
        this.ods_smoking = ods_smoking;
    }

    public String getOds_smoking_status() {
        return ods_smoking_status;
    }

    public void setOds_smoking_status(String ods_smoking_status) {
        this.ods_smoking_status = ods_smoking_status;
    }

    public String getOds_obesity() {
        return ods_obesity;
    }

    public void setOds_obesity(String ods_obesity) {
        this.ods_obesity = ods_obesity;
    }

    public String getOds_family_disease() {
        return ods_family_disease;
    }

    public void setOds_family_disease(String ods_family_disease) {
        this.ods_family_disease = ods_family_disease;
    }

    public String getOds_chd() {
        return ods_chd;
    }

    public void setOds_chd(String ods_chd) {
        this.ods_chd = ods_chd;
    }

    public String getOds_previous_revascularization() {
        return ods_previous_revascularization;
    }

    public void setOds_previous_revascularization(String ods_previous_revascularization) {
        this.ods_previous_revascularization = ods_previous_revascularization;
    }

    public String getOds_af() {
        return ods_af;
    }

    public void setOds_af(String ods_af) {
        this.ods_af = ods_af;
    }

    public String getOds_af_type() {
        return ods_af_type;
    }

    public void setOds_af_type(String ods_af_type) {
        this.ods_af_type = ods_af_type;
    }

    public String getOds_slow_heart_failure() {
        return ods_slow_heart_failure;
    }

    public void setOds_slow_heart_failure(String ods_slow_heart_failure) {
        this.ods_slow_heart_failure = ods_slow_heart_failure;
    }

    /**
     * Separate from getOds_heart_failure_nyha_level, in slot 331 rather than 311.
     */
    public String getOds_nyha_level() {
        return ods_nyha_level;
    }

    public void setOds_nyha_level(String ods_nyha_level) {
        this.ods_nyha_level = ods_nyha_level;
    }

    public String getOds_avhd() {
        return ods_avhd;
    }

    public void setOds_avhd(String ods_avhd) {
        this.ods_avhd = ods_avhd;
    }

    public String getOds_brian_vascellum() {
        return ods_brian_vascellum;
    }

    public void setOds_brian_vascellum(String ods_brian_vascellum) {
        this.ods_brian_vascellum = ods_brian_vascellum;
    }

    public String getOds_brian_vascellum_desc() {
        return ods_brian_vascellum_desc;
    }

    public void setOds_brian_vascellum_desc(String ods_brian_vascellum_desc) {
        this.ods_brian_vascellum_desc = ods_brian_vascellum_desc;
    }

    public String getOds_peripheral_artery_disease() {
        return ods_peripheral_artery_disease;
    }

    public void setOds_peripheral_artery_disease(String ods_peripheral_artery_disease) {
        this.ods_peripheral_artery_disease = ods_peripheral_artery_disease;
    }

    public String getOds_aortic_aneurysm() {
        return ods_aortic_aneurysm;
    }

    public void setOds_aortic_aneurysm(String ods_aortic_aneurysm) {
        this.ods_aortic_aneurysm = ods_aortic_aneurysm;
    }

    public String getOds_copd() {
        return ods_copd;
    }

    public void setOds_copd(String ods_copd) {
        this.ods_copd = ods_copd;
    }

    public String getOds_chronic_kidney_disease() {
        return ods_chronic_kidney_disease;
    }

    public void setOds_chronic_kidney_disease(String ods_chronic_kidney_disease) {
        this.ods_chronic_kidney_disease = ods_chronic_kidney_disease;
    }

    public String getOds_anemia() {
        return ods_anemia;
    }

    public void setOds_anemia(String ods_anemia) {
        this.ods_anemia = ods_anemia;
    }

    public String getOds_peptic_ulcer() {
        return ods_peptic_ulcer;
    }

    public void setOds_peptic_ulcer(String ods_peptic_ulcer) {
        this.ods_peptic_ulcer = ods_peptic_ulcer;
    }

    public String getOds_thyroid_disease() {
        return ods_thyroid_disease;
    }

    public void setOds_thyroid_disease(String ods_thyroid_disease) {
        this.ods_thyroid_disease = ods_thyroid_disease;
    }

    public String getOds_therioma() {
        return ods_therioma;
    }

    public void setOds_therioma(String ods_therioma) {
        this.ods_therioma = ods_therioma;
    }

    public String getOut_drug_id() {
        return out_drug_id;
    }

    public void setOut_drug_id(String out_drug_id) {
        this.out_drug_id = out_drug_id;
    }

    public String getOdg_is_jtyw() {
        return odg_is_jtyw;
    }

    public void setOdg_is_jtyw(String odg_is_jtyw) {
        this.odg_is_jtyw = odg_is_jtyw;
    }

    public String getOdg_jtywname() {
        return odg_jtywname;
    }

    public void setOdg_jtywname(String odg_jtywname) {
        this.odg_jtywname = odg_jtywname;
    }

    public String getOdg_is_knyw() {
        return odg_is_knyw;
    }

    public void setOdg_is_knyw(String odg_is_knyw) {
        this.odg_is_knyw = odg_is_knyw;
    }

    public String getOdg_knywname() {
        return odg_knywname;
    }

    public void setOdg_knywname(String odg_knywname) {
        this.odg_knywname = odg_knywname;
    }

    public String getOdg_is_pcsk9() {
        return odg_is_pcsk9;
    }

    public void setOdg_is_pcsk9(String odg_is_pcsk9) {
        this.odg_is_pcsk9 = odg_is_pcsk9;
    }

    public String getOdg_pcsk9_name() {
        return odg_pcsk9_name;
    }

    public void setOdg_pcsk9_name(String odg_pcsk9_name) {
        this.odg_pcsk9_name = odg_pcsk9_name;
    }

    public String getOdg_pcsk9_dose() {
        return odg_pcsk9_dose;
    }

    public void setOdg_pcsk9_dose(String odg_pcsk9_dose) {
        this.odg_pcsk9_dose = odg_pcsk9_dose;
    }

    /**
     * Not the same field as grace_id. grace_table_id is in slot 351 and precedes the gee_ fields.
     */
    public String getGrace_table_id() {
        return grace_table_id;
    }

    public void setGrace_table_id(String grace_table_id) {
        this.grace_table_id = grace_table_id;
    }

    /**
     * Separate from getAge. Setting one does not change the other.
     */
    public String getGee_age() {
        return gee_age;
    }

    public void setGee_age(String gee_age) {
        this.gee_age = gee_age;
    }

    public String getGee_heart_rate() {
        return gee_heart_rate;
    }

    public void setGee_heart_rate(String gee_heart_rate) {
        this.gee_heart_rate = gee_heart_rate;
    }

    public String getGee_pressure() {
        return gee_pressure;
    }

    public void setGee_pressure(String gee_pressure) {
        this.gee_pressure = gee_pressure;
    }

    public String getGee_ctnt() {
        return gee_ctnt;
    }

    public void setGee_ctnt(String gee_ctnt) {
        this.gee_ctnt = gee_ctnt;
    }

    public String getGee_killip_level() {
        return gee_killip_level;
    }

    public void setGee_killip_level(String gee_killip_level) {
        this.gee_killip_level = gee_killip_level;
    }

    /**
     * Returns slot 357, the last scalar written before the log list.
     */
    public String getGee_create_date() {
        return gee_create_date;
    }

    public void setGee_create_date(String gee_create_date) {
        this.gee_create_date = gee_create_date;
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes to the returned list change
     * this bean and what the next writeToParcel sends. It may return null.
     */
    public List<LogListBean> getLog_list() {
        return log_list;
    }

    /**
     * Stores the caller's list reference without copying, so later edits through that reference
     * show up here. Passing null makes the next write send count -1.
     */
    public void setLog_list(List<LogListBean> log_list) {
        this.log_list = log_list;
    }

    /**
     * One log entry. It has no accessors and is not Parcelable itself; RecordBean writes and reads
     * its eight fields inline, one after another. In plain Java its private fields are reachable
     * only inside RecordBean, so other code can hold entries but not read or change their
     * contents.
     */
    public static class LogListBean {
       /**
        * The entry's own case_id, separate from the enclosing record's case_id. Unparceling never
        * copies one into the other.
        */
       private String case_id;
       private String create_by;
       private String create_date;
       /**
        * The fourth of the eight per-entry strings, between create_date and delete_date in both
        * the read loop and the write loop.
        */
       private String case_log_id;
       /**
        * The entry-level date fields have the same names as the record's but hold separate values,
        * each parceled inside its entry.
        */
       private String delete_date;
       private String modify_date;
       private String name;
       /**
        * The last of the eight per-entry strings. A field appended after it needs a matching write
        * and read at the end of each entry.
        */
       private String log;

    }
}
