/*
 * Holds a DLC_MODE enum constant and two long pin values, each stored and returned without checks.
 */
package com.bosch.vcmm.measurement.vo;

public class DlcPin {

	/**
	 * Null until seteMode is called.
	 */
	private JMmApiConstants.DLC_MODE eMode;
	private long pin1;
	private long pin2;

	public JMmApiConstants.DLC_MODE geteMode() {
		return eMode;
	}

	public void seteMode(JMmApiConstants.DLC_MODE eMode) {
		this.eMode = eMode;
	}

	public long getPin1() {
		return pin1;
	}

	public void setPin1(long pin1) {
		this.pin1 = pin1;
	}

	public long getPin2() {
		return pin2;
	}

	public void setPin2(long pin2) {
		this.pin2 = pin2;
	}

}
