/*
 * Pairs a count with an array of MmApiVersionItem_2 entries; the count and the array are set
 * separately, with no check that they agree.
 */
package com.bosch.vcmm.measurement.vo;

/**
 * 
 * @brief MmApiVersionItemList_2 structure          
 * 
 *
 */
public class MmApiVersionItemList_2 {
	private long numVersionItems;
	private MmApiVersionItem_2[] versionItems_2;

	public long getNumVersionItems() {
		return numVersionItems;
	}
	public void setNumVersionItems(long numVersionItems) {
		this.numVersionItems = numVersionItems;
	}
	/**
	 * Returns the stored array reference, so element changes made through it are visible to every
	 * holder of this object.
	 */
	public MmApiVersionItem_2[] getVersionItems_2() {
		return versionItems_2;
	}
	public void setVersionItems_2(MmApiVersionItem_2[] versionItems_2) {
		this.versionItems_2 = versionItems_2;
	}
	
}
