/*
 * Pairs a channel number with one DmmValue object, both read and written through plain getters and
 * setters.
 */
package com.bosch.vcmm.measurement.vo;

/**
 * 
 * @brief  MmDmmItemT St_MmDmmItem Structure definition                  
 * 
 *
 */
public class MmDmmItemT {
	
	private long channel;
	/**
	 * Package-private and null until set; inside this class the bare name refers to this field,
	 * which is what setDmmValue assigns.
	 */
	DmmValue DmmValue;
	
	public long getChannel() {
		return channel;
	}
	public void setChannel(long channel) {
		this.channel = channel;
	}
	
	public DmmValue getDmmValue() {
		return DmmValue;
	}
	public void setDmmValue(DmmValue dmmValue) {
		DmmValue = dmmValue;
	}
	
}
