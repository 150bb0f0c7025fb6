/*
 * Holder for attribute resource IDs; it declares no constants.
 */
package com.qualator.itboy.goodvoice;

public final class R$attr {
}
