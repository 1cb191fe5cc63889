/*
 * Holds the same sixteen values as MmScopeHeader plus three trigger block values and a trigger
 * timestamp, all four long. It is a separate class rather than a subclass, so code that converts
 * between the two must copy the shared fields one by one, and code written against MmScopeHeader
 * cannot accept it. Every setter stores its argument unchanged; the long fields start at 0 and the
 * one BigInteger field starts as null.
 */
package com.bosch.vcmm.measurement.vo;

import java.math.BigInteger;

public class MmScopeHeader_2 {
	
	private long			FormatByte;
	private long 			Reserved_1;
	private long			Length;
	private long			Timestamp;
	private long			TriggerPosition;
	private long			TriggerSource;
	private long			TriggerType;
	private long 			Reserved_2;
	private long			Flags;
	private long			TriggerLevel;
	private long			TriggerId; 
	/**
	 * Null until set, unlike the long fields, so reading it before the setter runs and calling a
	 * BigInteger method on the result throws NullPointerException.
	 */
	private BigInteger 	SamplingPeriod_pS;
	private long			NumberDataBlocks;
	private long			NumberChannelBlocks;
	private long			DataBlockLength;
	private long			TimingPeriod_mS;
	/**
	 * These four fields have no counterpart in MmScopeHeader; when this class is filled from one,
	 * they stay 0 unless set separately.
	 */
	private long			NumberChannelBlocks_Trigger;
	private long			NumberDataBlocks_Trigger;
	private long			DataBlockLength_Trigger;
	/**
	 * Kept apart from Timestamp; the two are set independently and nothing here compares or orders
	 * them.
	 */
	private long			TriggerTimestamp;
	
	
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
	public long getNumberChannelBlocks_Trigger() {
		return NumberChannelBlocks_Trigger;
	}
	public void setNumberChannelBlocks_Trigger(long numberChannelBlocks_Trigger) {
		NumberChannelBlocks_Trigger = numberChannelBlocks_Trigger;
	}

	public long getNumberDataBlocks_Trigger() {
		return NumberDataBlocks_Trigger;
	}
	public void setNumberDataBlocks_Trigger(long numberDataBlocks_Trigger) {
		NumberDataBlocks_Trigger = numberDataBlocks_Trigger;
	}
	public long getDataBlockLength_Trigger() {
		return DataBlockLength_Trigger;
	}
	public void setDataBlockLength_Trigger(long dataBlockLength_Trigger) {
		DataBlockLength_Trigger = dataBlockLength_Trigger;
	}
	public long getTriggerTimestamp() {
		return TriggerTimestamp;
	}
	public void setTriggerTimestamp(long triggerTimestamp) {
		TriggerTimestamp = triggerTimestamp;
	}
	
	
}
