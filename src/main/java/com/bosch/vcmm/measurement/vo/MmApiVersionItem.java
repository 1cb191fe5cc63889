package com.bosch.vcmm.measurement.vo;

/**
 * One version entry: a label and the version packed into one number, one byte a part.
 */
public class MmApiVersionItem {

	private String versionName;
	private long versionValue;

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public long getVersionValue() {
		return versionValue;
	}

	public void setVersionValue(long versionValue) {
		this.versionValue = versionValue;
	}

}
