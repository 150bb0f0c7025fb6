/*
 * Static helpers: an APN name check through ModuleInitializer, a check for an available active
 * network, and PNG encoding of a bitmap to a byte array.
 */
package com.qualator.itboy.crazyguess;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import java.io.ByteArrayOutputStream;

public class Utils {
	public static boolean isCmwap() {
		String type = ModuleInitializer.getInstance().getApnName();
        // A null-safe, case-sensitive match, so "CMWAP" returns false.
        if (type != null && type.equals("cmwap")) {
            return true;
        } else {
        	return false;
        }
	}
	
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // No active network gives false, as does an active network that reports itself
        // unavailable.
        boolean isConnected = connectivity.getActiveNetworkInfo() != null
                && connectivity.getActiveNetworkInfo().isAvailable();
        return isConnected;
    }
    
    public static byte[] bitmapToBytes(Bitmap bm, boolean ifRecycle) {
    	ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();  
    	// PNG is lossless, so the encoder ignores the quality argument of 100.
    	bm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream); 
    	
    	// Recycling happens only after compress has written the encoded bytes, so the result is
    	// complete; the caller must not draw the bitmap afterwards when ifRecycle is true.
    	if (ifRecycle) {
    		bm.recycle();
    	}
    	
    	byte[] result = byteArrayOutputStream.toByteArray();
    	// Closing a ByteArrayOutputStream has no effect, and the bytes were already copied out by
    	// toByteArray.
    	try {
    		byteArrayOutputStream.close();
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    	
    	return result;
    }
}
