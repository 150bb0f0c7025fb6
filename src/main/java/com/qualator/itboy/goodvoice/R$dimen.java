/*
 * Int IDs of dimension resources, resolved to sizes through Resources.getDimension or
 * getDimensionPixelSize.
 */
package com.qualator.itboy.goodvoice;

public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f070000;
    public static final int activity_vertical_margin = 0x7f070001;
    public static final int play_cell_padding = 0x7f070004;
    public static final int play_img_padding = 0x7f070002;
    public static final int play_img_top = 0x7f070003;
}
