// Stand-in for the Emar ads SDK's banner, which no registry serves: it only notes the call in the log.
package com.emar.escore.b;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class a {
	public static a a(Context context, String channel) {
		return new a();
	}

	/** Shows an ad of the given kind over the view. */
	public void a(View parent, int kind) {
		Log.i("EmarAds", "show ad " + kind);
	}
}
