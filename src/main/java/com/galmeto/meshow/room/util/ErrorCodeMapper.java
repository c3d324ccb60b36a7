/*
 * Converts a numeric error code into an Android string resource id for display. The chain compares
 * the code against literal values in turn and returns the resource of the first branch that
 * matches. Several branches share one resource. A code with no branch is logged as a warning and
 * gets the generic unknown-error resource.
 */
package com.galmeto.meshow.room.util;

import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;

/**
 * To map an error code to its human-readable message.
 */
public final class ErrorCodeMapper {

    /**
     * Always returns a resource id and never throws for an unmapped code; callers resolve the id
     * to text.
     */
    public static int getErrorMessageRes(long errorCode){
        int messageRes;
        // Each test is an exact long comparison, so code groups are spelled out value by value
        // rather than as ranges.
        if(errorCode == 8210014L){
            messageRes = R.string.kk_room_guard_seat_full;
        }else if (errorCode == 1L) {
            messageRes = R.string.kk_error_no_network;
        } else if (errorCode == 2L) {
            messageRes = R.string.kk_no_sdcard;
        } else if (errorCode == 3L) {
            messageRes = R.string.kk_error_file_not_found;
        } else if (errorCode == 93L) {
            messageRes = R.string.kk_upload_url_invalid;
        } else if (errorCode == 103L) {
            messageRes = R.string.kk_error_server_rc;
        } else if (errorCode == 90L) {
            messageRes = R.string.kk_error_socket;
        } else if (errorCode == 92L) {
            messageRes = R.string.kk_error_io;
        } else if (errorCode == 91L) {
            messageRes = R.string.kk_error_timeout;
        } else if (errorCode == 30001005L) {
            messageRes = R.string.kk_error_http_invalid_token;
        }else if (errorCode == 1020103L
                ||errorCode == 1020110L
                ||errorCode == 1060103L) {
            // These three codes share kk_duplicate_account, and 1410103 further down maps to it as
            // well.
            messageRes = R.string.kk_duplicate_account;
        } else if (errorCode == 1020001L
                || errorCode == 1020002L
                || errorCode == 1020003L
                || errorCode == 1020004L
                || errorCode == 1020005L
                || errorCode == 1020006L
                || errorCode == 1020007L
                || errorCode == 1060001L
                || errorCode == 1060002L
                || errorCode == 1060003L
                || errorCode == 1060004L
                || errorCode == 1060005L
                || errorCode == 1060006L
                || errorCode == 1060007L
                || errorCode == 1060008L) {
            // kk_error_invalid_param is also reached from the separate branches for the 1030/1070,
            // 3030/3040, 5010, 4010 and 7020 code groups.
            messageRes = R.string.kk_error_invalid_param;
        } else if (errorCode == 1030102L) {
            // A code next to the invalid-param group gets its own message: 1030102 maps to
            // kk_id_pwd_wrong, while 1030001 falls to kk_error_invalid_param.
            messageRes = R.string.kk_id_pwd_wrong;
        } else if (errorCode == 1070103L) {
            messageRes = R.string.kk_not_registered;
        } else if (errorCode == 1030001L
                || errorCode == 1030002L
                || errorCode == 1030003L
                || errorCode == 1070001L
                || errorCode == 1070002L
                || errorCode == 1070003L
                || errorCode == 1070004L
                || errorCode == 1070102L) {
            messageRes = R.string.kk_error_invalid_param;
        } else if (errorCode == 3030001L
                || errorCode == 3030002L
                || errorCode == 3030003L
                || errorCode == 3030004L
                || errorCode == 3040001L
                || errorCode == 3040002L
                || errorCode == 3040003L
                || errorCode == 3040004L) {
            messageRes = R.string.kk_error_invalid_param;
        } else if (errorCode == 5010102L) {
            messageRes = R.string.kk_no_this_user;
        } else if (errorCode == 5010002L || errorCode == 5010001L) {
            messageRes = R.string.kk_error_invalid_param;
        } else if (errorCode == 4010001L
                || errorCode == 4010002L
                || errorCode == 4010003L
                || errorCode == 4010004L
                || errorCode == 4010005L
                || errorCode == 4010006L
                || errorCode == 4010007L) {
            messageRes = R.string.kk_error_invalid_param;
        } else if (errorCode == 4010008L) {
            // 4010008, just after 4010001–4010007, gets kk_get_upload_url_failed instead of the
            // invalid-param message.
            messageRes = R.string.kk_get_upload_url_failed;
        } else if (errorCode == 80L) {
            messageRes = R.string.kk_upload_cancel;
        } else if (errorCode == 7010003L
                || errorCode == 7010002L
                || errorCode == 7010001L) {
            messageRes  = R.string.kk_more_setting_feedback_commit_failed;
        } else if (errorCode == 7020006L
                || errorCode == 7020005L
                || errorCode == 7020004L
                || errorCode == 7020003L
                || errorCode == 7020002L
                || errorCode == 7020001L) {
            messageRes = R.string.kk_error_invalid_param;
        }else if (errorCode == 5100001L
                || errorCode == 5100002L
                || errorCode == 5100003L
                || errorCode == 5100004L
                || errorCode == 5100005L
                || errorCode == 5100006L) {
            // Only 5100001 to 5100006 map to kk_load_failed; 5100104, 5100105 and 5100106 each
            // have their own branch below.
            messageRes = R.string.kk_load_failed;
        } else if (errorCode == 5100104L) {
            messageRes = R.string.kk_buy_failed_not_exists;
        } else if (errorCode == 5100106L) {
            // kk_not_enough_money is returned for both 5100106 and 5120101.
            messageRes = R.string.kk_not_enough_money;
        } else if (errorCode == 5100105L) {
            messageRes = R.string.kk_buy_failed_need_not;
        } else if (errorCode == 5120101L) {
            messageRes = R.string.kk_not_enough_money;
        }else if (errorCode == 5120102L) {
            messageRes = R.string.kk_buy_limited;
        } else if (errorCode == 5120103L) {
            messageRes = R.string.kk_buy_not_exists;
        } else if (errorCode == 5170001L
                || errorCode == 5170002L
                || errorCode == 5170003L
                || errorCode == 5170004L
                || errorCode == 5170005L
                || errorCode == 5170006L
                || errorCode == 5170007L
                || errorCode == 5170008L
                || errorCode == 5170009L
                || errorCode == 5170010L
                || errorCode == 5170011L
                || errorCode == 5170012L
                || errorCode == 5170105L
                || errorCode == 5170107L
                || errorCode == 5170108L) {
            // 5170001 through 5170012, plus 5170105, 5170107 and 5170108, map to kk_pay_failed;
            // 5170101 to 5170104 and 5170106 are split out to the messages that follow.
            messageRes = R.string.kk_pay_failed;
        } else if (errorCode == 5170101L) {
            messageRes = R.string.kk_add_form_failed;
        } else if (errorCode == 5170102L
                || errorCode == 5170103L) {
            messageRes = R.string.kk_search_form_failed;
        } else if (errorCode == 5170104L) {
            messageRes = R.string.kk_wait_form_timeout;
        } else if (errorCode == 5170106L) {
           messageRes = R.string.kk_fill_money_wrong_pwd;
        } else if (errorCode == 1020108L
             || errorCode == 1020109L
             || errorCode == 1020104L
             || errorCode == 1310104L
             || errorCode == 1060106L) {
            // Codes from the 1020, 1060 and 1310 groups share this branch; 1020104 lands here,
            // while 1020103 maps to kk_duplicate_account.
            messageRes = R.string.kk_blank_user;
        } else if (errorCode == 1020105L) {
            messageRes = R.string.kk_register_limit_hint;
        } else if (errorCode == 1020106L
             || errorCode == 1020107L
             || errorCode == 1060107L
             || errorCode == 1060108L
             || errorCode == 1310106L
             || errorCode == 1310105L) {
            // The same mixing applies to kk_user_ip_limit: 1020106 and 1020107, 1060107 and
            // 1060108, 1310105 and 1310106.
            messageRes = R.string.kk_user_ip_limit;
        }else if(errorCode == 1140102L || errorCode == 1150102L){
            messageRes = R.string.kk_more_count_bind_failed;
        }else if(errorCode == 1060012L
                || errorCode == 1140005L
                || errorCode == 1150005L
                || errorCode == 5020004L
                || errorCode == 5020008L){
            // Five codes from four groups share kk_error_invalid_name.
            messageRes = R.string.kk_error_invalid_name;
        }else if(errorCode == 1290009L || errorCode == 1180009L){
            // 1290009 and 1180009 share kk_error_not_code.
            messageRes = R.string.kk_error_not_code;
        }else if(errorCode == 1290102L){
            messageRes = R.string.kk_error_not_phone;
        }else if(errorCode == 1290103L){
            messageRes = R.string.kk_error_not_user;
        }else if(errorCode == 1180103L){
            messageRes = R.string.send_message_error_phone_bind;
        }else if(errorCode == 1220009L){
            messageRes = R.string.send_message_error_phone_bind_limit;
        }else if(errorCode == 1310012L){
            messageRes = R.string.kk_register_failed_verify_error;
        }else if(errorCode == 1310103L){
            messageRes = R.string.kk_register_failed_used;
        }else if(errorCode == 1220011L){
            messageRes = R.string.send_message_error_notreg;
        }else if(errorCode == 1220012L){
            messageRes = R.string.send_message_error_registered;
        }else if(errorCode == 1050102L){
            messageRes = R.string.old_password_error;
        }else if(errorCode == 5020102L){
            messageRes = R.string.kk_error_reduplicate_nickname;
        }else if(errorCode == 1410102L){
            messageRes = R.string.reset_already_change_login_name;
        }else if(errorCode == 1410103L){
            messageRes = R.string.kk_duplicate_account;
        }else if(errorCode == 1410104L){
            messageRes = R.string.reset_login_name_fail;
        }else if(errorCode == 3020102L){
            messageRes = R.string.kk_un_follow_cancel_follow;
        }else if(errorCode == 6190005L){
            messageRes = R.string.kk_has_agreed;
        } else {
            // Logs the unmatched code under the tag "ErrorCode" before falling back, so unmapped
            // codes show up in the log.
            Logger.warn("ErrorCode","unknow error=>" + errorCode);
            messageRes = R.string.kk_error_unknow;
        }

        // Every branch assigns messageRes, so it is always set here.
        return messageRes;
    }
}
