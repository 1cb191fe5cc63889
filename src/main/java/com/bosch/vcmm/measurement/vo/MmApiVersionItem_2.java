package com.bosch.vcmm.measurement.vo;

/**
 * One version entry with the version as text.
 */
public class MmApiVersionItem_2 {

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
