/*
 * Holds a progress snapshot as five long counters and two BigInteger remaining times, each stored
 * and returned unchanged through its getter and setter.
 */
package com.bosch.vcmm.measurement.vo;

import java.math.BigInteger;

/**
 * 
 * MmStreamStatus structure                           
 * 
 *
 */
public class StreamStatus {
	
	/**
	 * Stored as a long with no restriction to 0 or 1; any value passed to the setter is kept.
	 */
	private long triggeredValue;
	private long totalPreTrigSamples;
	/**
	 * Nothing keeps collected counts at or below the matching totals, so 120 collected against a
	 * total of 100 is stored as given.
	 */
	private long collectedPreTrigSamples;
	private long totalPostTrigSamples;
	private long collectedPostTrigSamples;

	/**
	 * Both BigInteger fields are null until set, while the long counters start at 0, so a reader
	 * must handle null here but not for the counters.
	 */
	private BigInteger preTrigRemainingTimePS;
	private BigInteger postTrigRemainingTimePS;
	
	public long getTriggeredValue() {
		return triggeredValue;
	}
	public void setTriggeredValue(long triggeredValue) {
		this.triggeredValue = triggeredValue;
	}
	public long getTotalPreTrigSamples() {
		return totalPreTrigSamples;
	}
	public void setTotalPreTrigSamples(long totalPreTrigSamples) {
		this.totalPreTrigSamples = totalPreTrigSamples;
	}
	public long getCollectedPreTrigSamples() {
		return collectedPreTrigSamples;
	}
	public void setCollectedPreTrigSamples(long collectedPreTrigSamples) {
		this.collectedPreTrigSamples = collectedPreTrigSamples;
	}
	
	public long getTotalPostTrigSamples() {
		return totalPostTrigSamples;
	}
	public void setTotalPostTrigSamples(long totalPostTrigSamples) {
		this.totalPostTrigSamples = totalPostTrigSamples;
	}
	
	public long getCollectedPostTrigSamples() {
		return collectedPostTrigSamples;
	}
	public void setCollectedPostTrigSamples(long collectedPostTrigSamples) {
		this.collectedPostTrigSamples = collectedPostTrigSamples;
	}
	
	
	public BigInteger getPreTrigRemainingTimePS() {
		return preTrigRemainingTimePS;
	}
	public void setPreTrigRemainingTimePS(BigInteger preTrigRemainingTimePS) {
		this.preTrigRemainingTimePS = preTrigRemainingTimePS;
	}
	public BigInteger getPostTrigRemainingTimePS() {
		return postTrigRemainingTimePS;
	}
	public void setPostTrigRemainingTimePS(BigInteger postTrigRemainingTimePS) {
		this.postTrigRemainingTimePS = postTrigRemainingTimePS;
	}
	
	
}
