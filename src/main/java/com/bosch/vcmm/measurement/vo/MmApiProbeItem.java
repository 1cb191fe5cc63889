/*
 * Holds one probe entry as three independent values, an int ID, a long state and an int channel
 * number, each stored and returned unchanged by its getter and setter.
 */
package com.bosch.vcmm.measurement.vo;

public class MmApiProbeItem {
	
	private int probeID;
	private long probeState;
	private int channelID;
		
	public int getProbeID() {
		return probeID;
	}
	public void setProbeID(int probeID) {
		this.probeID = probeID;
	}
	public long getProbeState() {
		return probeState;
	}
	public void setProbeState(long probeState) {
		this.probeState = probeState;
	}
	public int getChannelID() {
		return channelID;
	}
	public void setChannelID(int channelID) {
		this.channelID = channelID;
	}


}
