/*
 * Groups four long values for a channel header, two type codes, a data format and a flags word,
 * each stored and returned unchanged by its own getter and setter.
 */
package com.bosch.vcmm.measurement.vo;

/**
 * MmChannelHeader structure 
 * 
 *
 */
public class MmChannelHeader {
	
	/**
	 * Each field is a long and stays 0 until its setter is called; no setter checks ranges or
	 * allowed values.
	 */
	private long channelAType;
	private long channelBType;
	private long channelDataFormat;
	private long channelFlags;
	
	public long getChannelAType() {
		return channelAType;
	}
	public void setChannelAType(long channelAType) {
		this.channelAType = channelAType;
	}
	
	
	public long getChannelBType() {
		return channelBType;
	}
	public void setChannelBType(long channelBType) {
		this.channelBType = channelBType;
	}
	public long getChannelDataFormat() {
		return channelDataFormat;
	}
	public void setChannelDataFormat(long channelDataFormat) {
		this.channelDataFormat = channelDataFormat;
	}
	public long getChannelFlags() {
		return channelFlags;
	}
	
	public void setChannelFlags(long channelFlags) {
		this.channelFlags = channelFlags;
	}
	
	
}
