// Stand-in for China Mobile MM billing, which no registry serves and which is not rebuilt here. It
// answers unpaid: an order ends with onBillingFinish(NOT_PAID) and the paycode under "Paycode".
// Only a test's own call to answerPaidInTest may make it answer paid (PAID); nothing else sets it.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
	public static final int PAID = 102;
	public static final int NOT_PAID = 401;

	private static final Purchase instance = new Purchase();
	private boolean paidInTest = false;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		// appKey is ignored in this stub, unlike MM billing, which uses it.
		Log.i("MMBilling", "app " + appId);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", paycode);
		int code = paidInTest ? PAID : NOT_PAID;
		Log.i("MMBilling", "order " + paycode + ": " + code);
		listener.onBillingFinish(code, info);
	}

	/** For tests only: makes later orders answer paid, or unpaid again. */
	public void answerPaidInTest(boolean paid) {
		paidInTest = paid;
	}
}
