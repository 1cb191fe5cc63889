/*
 * Holds a header as ten long values, a format value, a length, six date and time parts and two
 * reserved values, each stored and returned unchanged with no range check, so a month of 13 or a
 * negative length is kept as given.
 */
package com.bosch.vcmm.measurement.vo;

/**
 * 
 * @brief MmFileHeader structure
 * 
 *
 */
public class MmFileHeader {
	
	/**
	 * Field names start with a capital letter while setter parameters are lower-case, so each
	 * setter assigns the field without needing this.
	 */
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
	
}
