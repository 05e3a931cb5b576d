/*
 * Collects route parameters into one Android Bundle, exposed through getExt, so they can later be
 * copied into an Intent. The typed put methods write straight into that Bundle. The generic
 * putExtra picks one of them from the value's runtime type.
 */
package app.router;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

public class RouteExtras {

	private Bundle ext;

	public RouteExtras(){
		ext = new Bundle();
	}

	/**
	 * The given Bundle is used as is rather than copied, so later puts write into the caller's
	 * Bundle. A null argument falls back to a fresh Bundle, so ext is never null.
	 */
	public RouteExtras(Bundle bundle){
		if (bundle != null){
			ext = bundle;
		} else {
			ext = new Bundle();
		}
	}

	public Bundle getExt() {
		return ext;
	}

	public void putBooleanExtra(String key, boolean value) {
		ext.putBoolean(key, value);
	}

	public void putByteExtra(String key, byte value) {
		ext.putByte(key, value);
	}

	public void putDoubleExtra(String key, double value) {
		ext.putDouble(key, value);
	}

	/**
	 * A null or empty key, or a null value, is silently ignored and nothing is stored.
	 */
	public void putExtra(String key,Object value){
		if(key==null||key.isEmpty()||value==null){
			return;
		}
		// Order matters here. String and the boxed primitives are all Serializable, so they must
		// be tested before the Serializable branch. For example, an Integer 5 ends up stored with
		// putInt rather than putSerializable.
		if (value instanceof String) {
			putStringExtra(key, (String) value);
		} else if (value instanceof Boolean) {
			putBooleanExtra(key, (Boolean) value);
		} else if (value instanceof Short) {
			putShortExtra(key, (Short) value);
		} else if (value instanceof Integer) {
			putIntegerExtra(key, (Integer) value);
		} else if (value instanceof Long) {
			putLongExtra(key, (Long) value);
		} else if (value instanceof Float) {
			putFloatExtra(key, (Float) value);
		} else if (value instanceof Double) {
			putDoubleExtra(key, (Double) value);
		} else if (value instanceof Byte) {
			putByteExtra(key, (Byte) value);
		} else if (value instanceof Serializable) {
			putSerializableExtra(key, (Serializable) value);
		} else if (value instanceof Parcelable) {
			putParcelableExtra(key, (Parcelable) value);
		} else {
			// Unsupported types are only logged, and the Bundle is left unchanged.
			Log.e("PKRouter","未找到对应的参数类型：key="+key+", value="+value);
		}
	}

	public void putFloatExtra(String key, float value) {
		ext.putFloat(key, value);
	}

	public void putIntegerExtra(String key, int value) {
		ext.putInt(key, value);
	}

	public void putLongExtra(String key, long value) {
		ext.putLong(key, value);
	}

	public void putParcelableExtra(String key, Parcelable value) {
		ext.putParcelable(key, value);
	}

	public void putSerializableExtra(String key, Serializable value) {
		ext.putSerializable(key, value);
	}

	public void putShortExtra(String key, short value) {
		ext.putShort(key, value);
	}

	public void putStringExtra(String key, String value) {
		ext.putString(key, value);
	}



}
