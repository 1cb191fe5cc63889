/*
 * Pairs a count with an array of MmApiProbeItem entries; each setter stores its value as given, so
 * the count is neither derived from nor checked against the array length.
 */
package com.bosch.vcmm.measurement.vo;

public class MmApiProbeItemList {

	private long numProbeItems;
	private MmApiProbeItem[] probeItems;
	
	public long getNumProbeItems() {
		return numProbeItems;
	}
	public void setNumProbeItems(long numProbeItems) {
		this.numProbeItems = numProbeItems;
	}
	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this object's
	 * contents.
	 */
	public MmApiProbeItem[] getProbeItems() {
		return probeItems;
	}
	public void setProbeItems(MmApiProbeItem[] probeItems) {
		this.probeItems = probeItems;
	}
	
	
}
