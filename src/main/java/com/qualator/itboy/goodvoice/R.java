package com.qualator.itboy.goodvoice;

public final class R {
}
