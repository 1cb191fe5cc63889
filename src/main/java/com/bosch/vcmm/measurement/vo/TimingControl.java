package com.bosch.vcmm.measurement.vo;

/**
 * Timing period in milliseconds, as the _mS suffix says.
 */
public class TimingControl {

	/**
	 * Milliseconds per the name; any long is stored unchecked.
	 */
	private long timingPeriod_mS;

	public long getTimingPeriod_mS() {
		return timingPeriod_mS;
	}

	public void setTimingPeriod_mS(long timingPeriod_mS) {
		this.timingPeriod_mS = timingPeriod_mS;
	}

}
