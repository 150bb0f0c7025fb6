// Stand-in for the WeChat SDK's send request, which no registry serves: a_3 is its transaction, b its
// message and c its scene (0 a friend, 1 the moments).
package com.tencent.mm.sdk.openapi;

public class j {
	public String a_3;
	public WXMediaMessage b;
	public int c;
}
