/*
 * Holds two BigInteger values, a sample period and a total time, both null until set and stored
 * unchanged, with no check that either is positive or that they agree.
 */
package com.bosch.vcmm.measurement.vo;

import java.math.BigInteger;

/**
 * @brief MmStreamInfo structure
 * 
 *
 */
public class StreamInfo {
	
	private BigInteger streamInfoSamplePeriodpS; 
	private BigInteger streamInfoTotalTimepS;
	
	public BigInteger getStreamInfoSamplePeriodpS() {
		return streamInfoSamplePeriodpS;
	}
	public void setStreamInfoSamplePeriodpS(BigInteger streamInfoSamplePeriodpS) {
		this.streamInfoSamplePeriodpS = streamInfoSamplePeriodpS;
	}
	
	public BigInteger getStreamInfoTotalTimepS() {
		return streamInfoTotalTimepS;
	}
	public void setStreamInfoTotalTimepS(BigInteger streamInfoTotalTimepS) {
		this.streamInfoTotalTimepS = streamInfoTotalTimepS;
	}

}
