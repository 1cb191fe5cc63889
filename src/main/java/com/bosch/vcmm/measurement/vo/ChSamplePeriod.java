/*
 * Pairs a long mode value with a BigInteger period, both stored as given by their setters and
 * returned unchanged.
 */
package com.bosch.vcmm.measurement.vo;

import java.math.BigInteger;

public class ChSamplePeriod {

	private long uiMode;
	/**
	 * Null until its setter is called.
	 */
	private BigInteger uiSamplePeriod_pS;

	public long getUiMode() {
		return uiMode;
	}

	public void setUiMode(long uiMode) {
		this.uiMode = uiMode;
	}

	public BigInteger getUiSamplePeriod_pS() {
		return uiSamplePeriod_pS;
	}

	public void setUiSamplePeriod_pS(BigInteger uiSamplePeriod_pS) {
		this.uiSamplePeriod_pS = uiSamplePeriod_pS;
	}

}
