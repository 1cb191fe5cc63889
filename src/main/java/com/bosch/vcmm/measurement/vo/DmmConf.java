/*
 * Holds two long thresholds that both start at zero; the class never compares them.
 */
package com.bosch.vcmm.measurement.vo;

public class DmmConf {

	private long hiThrs;
	private long loThrs;

	public long getHiThrs() {
		return hiThrs;
	}

	public void setHiThrs(long hiThrs) {
		this.hiThrs = hiThrs;
	}

	public long getLoThrs() {
		return loThrs;
	}

	public void setLoThrs(long loThrs) {
		this.loThrs = loThrs;
	}

}
