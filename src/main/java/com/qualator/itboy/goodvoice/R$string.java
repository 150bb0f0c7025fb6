/*
 * Int IDs of string resources, fetched as text through Context.getString or passed directly to
 * views and dialogs that accept a string resource ID. The names fall into four groups:
 * UM-prefixed, plain app names, umeng_common and umeng_fb.
 */
package com.qualator.itboy.goodvoice;

public final class R$string {
    /**
     * The UM entries are listed alphabetically, while their IDs follow a separate order, so
     * neither order can be used to find a neighbouring string.
     */
    public static final int UMAppUpdate = 0x7f090021;
    public static final int UMBreak_Network = 0x7f090019;
    public static final int UMDialog_InstallAPK = 0x7f090024;
    public static final int UMGprsCondition = 0x7f09001f;
    public static final int UMNewVersion = 0x7f09001b;
    public static final int UMNotNow = 0x7f090022;
    public static final int UMTargetSize = 0x7f09001e;
    public static final int UMToast_IsUpdating = 0x7f090023;
    public static final int UMUpdateContent = 0x7f09001c;
    public static final int UMUpdateNow = 0x7f090020;
    public static final int UMUpdateSize = 0x7f09001d;
    public static final int UMUpdateTitle = 0x7f09001a;
    /**
     * action_settings, app_name and hello_world are the only names without a UM or umeng prefix.
     */
    public static final int action_settings = 0x7f090001;
    public static final int app_name = 0x7f090000;
    public static final int hello_world = 0x7f090002;
    /**
     * As compile-time constants, these values are inlined into the classes that read them, so a
     * class built against an older value keeps using it until it is recompiled.
     */
    public static final int umeng_common_action_cancel = 0x7f090007;
    public static final int umeng_common_action_continue = 0x7f090006;
    public static final int umeng_common_action_info_exist = 0x7f090003;
    public static final int umeng_common_action_pause = 0x7f090005;
    public static final int umeng_common_download_failed = 0x7f09000a;
    public static final int umeng_common_download_notification_prefix = 0x7f090008;
    public static final int umeng_common_info_interrupt = 0x7f090004;
    public static final int umeng_common_network_break_alert = 0x7f090009;
    public static final int umeng_fb_back = 0x7f09000d;
    public static final int umeng_fb_contact_info = 0x7f090010;
    public static final int umeng_fb_contact_info_hint = 0x7f09000b;
    public static final int umeng_fb_contact_title = 0x7f09000f;
    public static final int umeng_fb_contact_update_at = 0x7f09000c;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f090018;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f090017;
    public static final int umeng_fb_notification_ticker_text = 0x7f090016;
    public static final int umeng_fb_powered_by = 0x7f090015;
    public static final int umeng_fb_reply_content_default = 0x7f090013;
    public static final int umeng_fb_reply_content_hint = 0x7f090011;
    public static final int umeng_fb_reply_date_default = 0x7f090014;
    public static final int umeng_fb_send = 0x7f090012;
    public static final int umeng_fb_title = 0x7f09000e;
}
