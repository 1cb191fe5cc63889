package com.bosch.vcmm.measurement;

/**
 * Thrown when a native measurement call returns a nonzero result; the result is kept as the error
 * code, one of the MM_ERR_* values of JMmApiConstants.
 */
public class MeasurementException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the nonzero native result; compare it with the MM_ERR_* constants.
	 */
	private int errorCode;

	public MeasurementException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

}
