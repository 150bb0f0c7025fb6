/*
 * Int IDs of color resources, resolved to colors through Resources.getColor; fields are listed by
 * name, so their order says nothing about their values.
 */
package com.qualator.itboy.goodvoice;

public final class R$color {
    public static final int brow = 0x7f060003;
    public static final int gold = 0x7f060001;
    public static final int grey = 0x7f060000;
    public static final int path = 0x7f060004;
    public static final int umeng_fb_color_btn_normal = 0x7f060006;
    public static final int umeng_fb_color_btn_pressed = 0x7f060005;
    public static final int yellow = 0x7f060002;
}
