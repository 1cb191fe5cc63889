/*
 * Pairs a count with an array of MmApiVersionItem entries; the two setters are independent, so a
 * caller must set both and keep them consistent.
 */
package com.bosch.vcmm.measurement.vo;

/**
 * 
 * @brief MmApiVersionItemList structure
 * 
 *
 */
public class MmApiVersionItemList {
    	private long numVersionItems;
    	private MmApiVersionItem[] versionItems;

    	public long getNumVersionItems() {
    		return numVersionItems;
    	}
    	public void setNumVersionItems(long numVersionItems) {
    		this.numVersionItems = numVersionItems;
    	}
    	/**
    	 * Returns the stored array reference, not a copy, and null until setVersionItems has been
    	 * called.
    	 */
    	public MmApiVersionItem[] getVersionItems() {
    		return versionItems;
    	}
    	public void setVersionItems(MmApiVersionItem[] versionItems) {
    		this.versionItems = versionItems;
    	}
}
