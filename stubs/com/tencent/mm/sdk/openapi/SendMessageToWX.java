// Stand-in for the WeChat SDK's send request, which no registry serves: the scene is 0 for a friend
// and 1 for the moments.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
