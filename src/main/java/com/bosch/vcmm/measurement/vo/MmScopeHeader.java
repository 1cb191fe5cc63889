/*
 * Holds a header as fifteen long values and one BigInteger, covering a format value, length,
 * timestamp, trigger settings, flags, block counts, a block length and a timing period. Each
 * setter stores its value unchanged, with no check that counts are non-negative or that the values
 * agree with each other. The long fields start at 0 while the BigInteger field starts as null.
 */
package com.bosch.vcmm.measurement.vo;

import java.math.BigInteger;

public class MmScopeHeader {

	private long	FormatByte;
	private long 	Reserved_1;
	private long	Length;
	private long	Timestamp;
	private long	TriggerPosition;
	private long	TriggerSource;
	private long	TriggerType;
	private long 	Reserved_2;
	private long	Flags;
	private long	TriggerLevel;
	private long	TriggerId; 
	/**
	 * The only BigInteger field, so it can hold values beyond the long range; it stays null until
	 * set, and calling a BigInteger method on it before then throws NullPointerException.
	 */
	private BigInteger 	SamplingPeriod_pS;
	/**
	 * The two block counts and the block length are independent fields; nothing here multiplies
	 * them or checks them against Length.
	 */
	private long	NumberDataBlocks;
	private long	NumberChannelBlocks;
	private long	DataBlockLength;
	private long	TimingPeriod_mS;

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
	public long getTimestamp() {
		return Timestamp;
	}
	public void setTimestamp(long timestamp) {
		Timestamp = timestamp;
	}
	public long getTriggerPosition() {
		return TriggerPosition;
	}
	public void setTriggerPosition(long triggerPosition) {
		TriggerPosition = triggerPosition;
	}
	public long getTriggerSource() {
		return TriggerSource;
	}
	public void setTriggerSource(long triggerSource) {
		TriggerSource = triggerSource;
	}
	public long getTriggerType() {
		return TriggerType;
	}
	public void setTriggerType(long triggerType) {
		TriggerType = triggerType;
	}
	public long getReserved_2() {
		return Reserved_2;
	}
	public void setReserved_2(long reserved_2) {
		Reserved_2 = reserved_2;
	}
	public long getFlags() {
		return Flags;
	}
	public void setFlags(long flags) {
		Flags = flags;
	}
	public long getTriggerLevel() {
		return TriggerLevel;
	}
	public void setTriggerLevel(long triggerLevel) {
		TriggerLevel = triggerLevel;
	}
	public long getTriggerId() {
		return TriggerId;
	}
	public void setTriggerId(long triggerId) {
		TriggerId = triggerId;
	}
	public BigInteger getSamplingPeriod_pS() {
		return SamplingPeriod_pS;
	}
	public void setSamplingPeriod_pS(BigInteger samplingPeriod_pS) {
		SamplingPeriod_pS = samplingPeriod_pS;
	}
	public long getNumberDataBlocks() {
		return NumberDataBlocks;
	}
	public void setNumberDataBlocks(long numberDataBlocks) {
		NumberDataBlocks = numberDataBlocks;
	}
	public long getNumberChannelBlocks() {
		return NumberChannelBlocks;
	}
	public void setNumberChannelBlocks(long numberChannelBlocks) {
		NumberChannelBlocks = numberChannelBlocks;
	}
	public long getDataBlockLength() {
		return DataBlockLength;
	}
	public void setDataBlockLength(long dataBlockLength) {
		DataBlockLength = dataBlockLength;
	}
	public long getTimingPeriod_mS() {
		return TimingPeriod_mS;
	}
	public void setTimingPeriod_mS(long timingPeriod_mS) {
		TimingPeriod_mS = timingPeriod_mS;
	}


}
