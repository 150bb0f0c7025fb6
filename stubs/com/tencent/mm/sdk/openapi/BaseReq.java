// Stand-in for the WeChat SDK's incoming request, which no registry serves.
package com.tencent.mm.sdk.openapi;

public class BaseReq {
	private final int type;

	BaseReq(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
