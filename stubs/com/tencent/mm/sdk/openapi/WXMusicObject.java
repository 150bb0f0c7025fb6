// Stand-in for the WeChat SDK's song content, which no registry serves.
package com.tencent.mm.sdk.openapi;

public class WXMusicObject {
	public String musicUrl;
	public String musicDataUrl;
}
