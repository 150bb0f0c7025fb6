/*
 * Int resource IDs for the app's animation resources, one constant each, for Android calls such as
 * AnimationUtils.loadAnimation that take an anim resource ID.
 */
package com.qualator.itboy.goodvoice;

public final class R$anim {
    public static final int cell = 0x7f040000;
    public static final int progress_round = 0x7f040001;
    public static final int umeng_fb_slide_in_from_left = 0x7f040002;
    public static final int umeng_fb_slide_in_from_right = 0x7f040003;
    public static final int umeng_fb_slide_out_from_left = 0x7f040004;
    public static final int umeng_fb_slide_out_from_right = 0x7f040005;
}
