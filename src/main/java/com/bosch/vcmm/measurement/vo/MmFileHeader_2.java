/*
 * Holds the same ten long header values as MmFileHeader plus a channel count and five numbered
 * index values. It is a separate class, not a subclass, so code that handles both must copy each
 * field on its own, and a change to one class does not reach the other. Every setter stores its
 * value unchanged.
 */
package com.bosch.vcmm.measurement.vo;

public class MmFileHeader_2 {
	private long FormatByte;
	private long Reserved_1;
	private long Length;
	private long Year;
	private long Month;
	private long Day;
	private long Hour;
	private long Min;
	private long Sec;
	private long Reserved_2;
	/**
	 * Nothing ties this count to how many of the five index fields are filled; all six values
	 * start at 0.
	 */
	private long NumChannels;
	/**
	 * Five separate fields rather than an array, so the count of five is fixed by the class shape
	 * and a sixth would need a new field with its own getter and setter.
	 */
	private long Index_0; 
	private long Index_1; 
	private long Index_2; 
	private long Index_3; 
	private long Index_4;
	
	public long getFormatByte() {
		return FormatByte;
	}
	public void setFormatByte(long formatByte) {
		FormatByte = formatByte;
	}
	public long getReserved_1() {
		return Reserved_1;
	}
	public void setReserved_1(long reserved_1) {
		Reserved_1 = reserved_1;
	}
	
	public long getLength() {
		return Length;
	}
	
	public void setLength(long length) {
		Length = length;
	}
	public long getYear() {
		return Year;
	}
	public void setYear(long year) {
		Year = year;
	}
	public long getMonth() {
		return Month;
	}
	public void setMonth(long month) {
		Month = month;
	}
	
	public long getDay() {
		return Day;
	}
	public void setDay(long day) {
		Day = day;
	}
	public long getHour() {
		return Hour;
	}
	public void setHour(long hour) {
		Hour = hour;
	}
	public long getMin() {
		return Min;
	}
	public void setMin(long min) {
		Min = min;
	}
	public long getSec() {
		return Sec;
	}
	public void setSec(long sec) {
		Sec = sec;
	}
	public long getReserved_2() {
		return Reserved_2;
	}
	public void setReserved_2(long reserved_2) {
		Reserved_2 = reserved_2;
	}
	public long getNumChannels() {
		return NumChannels;
	}
	public void setNumChannels(long numChannels) {
		NumChannels = numChannels;
	}

	public long getIndex_0() {
		return Index_0;
	}
	public void setIndex_0(long index_0) {
		Index_0 = index_0;
	}
	public long getIndex_1() {
		return Index_1;
	}
	public void setIndex_1(long index_1) {
		Index_1 = index_1;
	}
	public long getIndex_2() {
		return Index_2;
	}
	public void setIndex_2(long index_2) {
		Index_2 = index_2;
	}
	public long getIndex_3() {
		return Index_3;
	}
	public void setIndex_3(long index_3) {
		Index_3 = index_3;
	}
	public long getIndex_4() {
		return Index_4;
	}
	public void setIndex_4(long index_4) {
		Index_4 = index_4;
	}
	
	
}
