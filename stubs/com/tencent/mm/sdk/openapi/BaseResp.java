// Stand-in for the WeChat SDK's answer to a request, which no registry serves; 0 is success.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
	public int errCode;
}
