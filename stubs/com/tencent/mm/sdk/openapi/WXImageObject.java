// Stand-in for the WeChat SDK's picture content, which no registry serves.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXImageObject {
	public final Bitmap image;

	public WXImageObject(Bitmap image) {
		this.image = image;
	}
}
