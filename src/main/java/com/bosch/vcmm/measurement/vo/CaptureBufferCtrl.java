/*
 * Mutable holder for two BigInteger values, each read and written only through its own getter and
 * setter, with no validation or derived state.
 */
package com.bosch.vcmm.measurement.vo;

import java.math.BigInteger;

public class CaptureBufferCtrl {

	/**
	 * Stays null until its setter is called.
	 */
	private BigInteger ullCaptureBufferDuration_pS;
	private BigInteger ullSamplePeriod_pS;

	public BigInteger getUllCaptureBufferDuration_pS() {
		return ullCaptureBufferDuration_pS;
	}

	public void setUllCaptureBufferDuration_pS(BigInteger ullCaptureBufferDuration_pS) {
		this.ullCaptureBufferDuration_pS = ullCaptureBufferDuration_pS;
	}

	public BigInteger getUllSamplePeriod_pS() {
		return ullSamplePeriod_pS;
	}

	public void setUllSamplePeriod_pS(BigInteger ullSamplePeriod_pS) {
		this.ullSamplePeriod_pS = ullSamplePeriod_pS;
	}

}
