/*
 * Int IDs of style resources, usable with setTheme or a themed Dialog.
 */
package com.qualator.itboy.goodvoice;

public final class R$style {
    public static final int AppBaseTheme = 0x7f080001;
    public static final int AppTheme = 0x7f080002;
    public static final int myDialogTheme = 0x7f080000;
}
