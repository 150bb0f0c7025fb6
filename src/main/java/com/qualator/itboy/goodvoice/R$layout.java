/*
 * Int IDs of layout resources, passed to setContentView or LayoutInflater.inflate to build screens
 * and dialogs. Each field is a static final int constant, so Java copies its value into every
 * class that reads it, and that code must be rebuilt when a value changes.
 */
package com.qualator.itboy.goodvoice;

public final class R$layout {
    public static final int app_download_notification = 0x7f030000;
    public static final int custom_dialog = 0x7f030001;
    public static final int home = 0x7f030002;
    public static final int img_dialog = 0x7f030003;
    public static final int my_progress_dialog = 0x7f030004;
    public static final int notification = 0x7f030005;
    public static final int pass_dialog = 0x7f030006;
    public static final int path = 0x7f030007;
    public static final int play = 0x7f030008;
    public static final int set = 0x7f030009;
    public static final int share_dialog = 0x7f03000a;
    public static final int shop_dialog = 0x7f03000b;
    public static final int splash = 0x7f03000c;
    /**
     * From here to the end, the names carry the umeng prefix, matching the com.umeng package the
     * app imports.
     */
    public static final int umeng_common_download_notification = 0x7f03000d;
    public static final int umeng_fb_activity_contact = 0x7f03000e;
    public static final int umeng_fb_activity_conversation = 0x7f03000f;
    public static final int umeng_fb_list_header = 0x7f030010;
    public static final int umeng_fb_list_item = 0x7f030011;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f030012;
    public static final int umeng_update_dialog = 0x7f030013;
}
