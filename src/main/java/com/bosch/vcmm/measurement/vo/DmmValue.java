/*
 * Carries one set of readings as long, BigInteger, enum and byte fields, with an out-of-range
 * status and two byte validity flags beside the values; each field is set and read on its own, so
 * the object neither checks nor derives one field from another.
 */
package com.bosch.vcmm.measurement.vo;

import java.math.BigInteger;

public class DmmValue {

	private long dcValue;
	/**
	 * The BigInteger fields and eOor stay null until set, while the long and byte fields default
	 * to zero.
	 */
	private BigInteger rmsValue;
	private long minValue;
	private long maxValue;
	private BigInteger periodValue;
	private BigInteger hiWidthValue;
	private long timeStampValue;
	private JMmApiConstants.OUT_OF_RANGE eOor;
	/**
	 * The byte flags accept any value from -128 to 127, and the class gives no meaning to
	 * particular values.
	 */
	private byte dcValid;
	private byte freqValid;

	public long getDcValue() {
		return dcValue;
	}

	public void setDcValue(long dcValue) {
		this.dcValue = dcValue;
	}

	public BigInteger getRmsValue() {
		return rmsValue;
	}

	public void setRmsValue(BigInteger rmsValue) {
		this.rmsValue = rmsValue;
	}

	public long getMinValue() {
		return minValue;
	}

	public void setMinValue(long minValue) {
		this.minValue = minValue;
	}

	public long getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}

	public BigInteger getPeriodValue() {
		return periodValue;
	}

	public void setPeriodValue(BigInteger periodValue) {
		this.periodValue = periodValue;
	}

	public BigInteger getHiWidthValue() {
		return hiWidthValue;
	}

	public void setHiWidthValue(BigInteger hiWidthValue) {
		this.hiWidthValue = hiWidthValue;
	}

	public long getTimeStampValue() {
		return timeStampValue;
	}

	public void setTimeStampValue(long timeStampValue) {
		this.timeStampValue = timeStampValue;
	}

	public JMmApiConstants.OUT_OF_RANGE geteOor() {
		return eOor;
	}

	public void seteOor(JMmApiConstants.OUT_OF_RANGE eOor) {
		this.eOor = eOor;
	}

	public byte getDcValid() {
		return dcValid;
	}

	public void setDcValid(byte dcValid) {
		this.dcValid = dcValid;
	}

	public byte getFreqValid() {
		return freqValid;
	}

	public void setFreqValid(byte freqValid) {
		this.freqValid = freqValid;
	}

}
