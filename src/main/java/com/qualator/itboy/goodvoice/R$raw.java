package com.qualator.itboy.goodvoice;

/**
 * Raw audio resource IDs, assigned alphabetically from 0x7f050000.
 */
public final class R$raw {
    public static final int bg1 = 0x7f050000;
    public static final int bomb = 0x7f050001;
    public static final int cell = 0x7f050002;
    public static final int click = 0x7f050003;
    public static final int coin = 0x7f050004;
    public static final int pass = 0x7f050005;
    public static final int select_sound = 0x7f050006;
    public static final int tip = 0x7f050007;
}
