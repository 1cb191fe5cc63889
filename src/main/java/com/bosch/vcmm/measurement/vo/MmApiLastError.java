package com.bosch.vcmm.measurement.vo;

/**
 * The last error the native layer reported: its code and a text naming it.
 */
public class MmApiLastError {

	/**
	 * This is a long, while MeasurementException keeps an int; the tests compare the two directly.
	 */
	private long errorCode;
	private String errorString;

	public long getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(long errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

}
