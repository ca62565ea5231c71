/*
 * Builds two device strings: a readable label of model, serial tail and brand, and an MD5 hex
 * identifier of a random UUID joined with the package name. The UUID is new on each call, so
 * generateDeviceId returns a different value every time.
 */
package deviceid;

import android.content.Context;
import android.os.Build;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

public abstract class DeviceUtils {

	public static String describeDevice(String brand) {
		StringBuffer info=new StringBuffer();
		info.append(Build.MODEL);
		String serial=Build.SERIAL;
		if (serial!=null) {
			info.append("_");
			// Keeps at most the last four serial characters: model "X1", serial "ABCDEFG" and
			// brand "B" give "X1_DEFG (B)"; a null brand leaves "()".
			if (serial.length()<=4) {
				info.append(serial);
			}
			else {
				info.append(serial.substring(serial.length()-4));
			}
		}
		info.append(" (");
		if (brand!=null) {
			info.append(brand);
		}
		info.append(")");
		return(info.toString());
	}
	public static String generateDeviceId(Context ctx)  {
		String longId = UUID.randomUUID().toString() +ctx.getPackageName() ;
		String deviceUUID = md5Hex(longId) ;
		Log.d("DeviceIds","-------------DeviceID Generated------------:"+deviceUUID);
		Log.d("DeviceIds","DeviceUUID to return :"+deviceUUID);
		return deviceUUID;
	}

	// Upper-case hex MD5 of the message
	private static String md5Hex(String message) {
		Log.d("DeviceIds","m_szLongID " + message);
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			Log.e("DeviceIds","MessageDigst not found",e);
		}
		md.update(message.getBytes(), 0, message.length());
		byte[] array = md.digest();
		String uniqueId = new String();
		for (int i = 0; i < array.length; ++i) {
			int b = (array[i] & 0xFF);
			// Pads values below 16 to two digits, e.g. byte 0x0A gives "0a", so the 16 digest
			// bytes become 32 characters.
			if (b <= 0xF)
				uniqueId += "0";
			uniqueId += Integer.toHexString(b); 
		}
		uniqueId = uniqueId.toUpperCase(Locale.US);
		return uniqueId;
	}

}
