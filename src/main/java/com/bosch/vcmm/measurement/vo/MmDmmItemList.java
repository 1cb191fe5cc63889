/*
 * Collects MmDmmItemT entries in a list and also holds one set of scratch measurement values. A
 * caller fills the scalar fields through their setters and then calls setDmmItem, which copies
 * them into a new DmmValue, pairs it with the channel and appends the result. setNumDmmItems
 * records a count and also pads the list with blank items, while addDmmItem and setDmmItem append
 * without changing the count.
 */
package com.bosch.vcmm.measurement.vo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * MmDmmItemList structure
 * 
 *
 */
public class MmDmmItemList {
	
	private long numDmmItems;
    private BigInteger rmsValue;
    private BigInteger hiWidthValue;	
    private BigInteger periodValue;
    /**
     * Null until seteOor is called; setDmmItem passes whatever is here, null included, into the
     * new DmmValue.
     */
    private JMmApiConstants.OUT_OF_RANGE eOor;    
    private long channel;
    private long dcValue;
    private long minValue;
    private long maxValue;
    private long timeStampValue;
    
    private byte dcValid;
    private byte freqValid;
    
    
    public BigInteger getRmsValue() {
		return rmsValue;
	}
	public void setRmsValue(BigInteger rmsValue) {
		this.rmsValue = rmsValue;
	}
	public BigInteger getHiWidthValue() {
		return hiWidthValue;
	}
	public void setHiWidthValue(BigInteger hiWidthValue) {
		this.hiWidthValue = hiWidthValue;
	}
	public BigInteger getPeriodValue() {
		return periodValue;
	}
	public void setPeriodValue(BigInteger periodValue) {
		this.periodValue = periodValue;
	}
	public JMmApiConstants.OUT_OF_RANGE geteOor() {
		return eOor;
	}
	public void seteOor(JMmApiConstants.OUT_OF_RANGE eOor) {
		this.eOor = eOor;
	}
	public long getChannel() {
		return channel;
	}
	public void setChannel(long channel) {
		this.channel = channel;
	}
	public long getDcValue() {
		return dcValue;
	}
	public void setDcValue(long dcValue) {
		this.dcValue = dcValue;
	}
	public long getMinValue() {
		return minValue;
	}
	public void setMinValue(long minValue) {
		this.minValue = minValue;
	}
	public long getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}
	public long getTimeStampValue() {
		return timeStampValue;
	}
	public void setTimeStampValue(long timeStampValue) {
		this.timeStampValue = timeStampValue;
	}
	public byte getDcValid() {
		return dcValid;
	}
	public void setDcValid(byte dcValid) {
		this.dcValid = dcValid;
	}
	public byte getFreqValid() {
		return freqValid;
	}
	public void setFreqValid(byte freqValid) {
		this.freqValid = freqValid;
	}
	 
	
	/**
	 * Starts empty and is the target of every append; setDmmItems swaps in the caller's list, and
	 * a null list there makes later appends throw NullPointerException.
	 */
	private List<MmDmmItemT> dmmItems = new ArrayList<MmDmmItemT>();

	public long getNumDmmItems() {
		return numDmmItems;
	}
	
	public void addDmmItem(MmDmmItemT item) {
		dmmItems.add(item);
	}

	public void setNumDmmItems(long numDmmItems) {

		this.numDmmItems = numDmmItems;

		// Appends rather than replaces: a list already holding one item and a count of 2 ends with
		// three items, and a count of 0 or less adds none.
		for (long i = 0; i < numDmmItems; i++) {
			dmmItems.add(new MmDmmItemT());
		}

	}

	public MmDmmItemT[] getDmmItems() {
		// Copies the list into a new array, so the returned array does not grow when items are
		// added later, though its elements are the same objects.
		return dmmItems.toArray(new MmDmmItemT[0]);
	}
	
	// Builds an item from the current field values and appends it to the list
	protected void setDmmItem( int dmmIndex ) {
		DmmValue dmmValue = new DmmValue();
		
		dmmValue.setDcValue(dcValue);
		dmmValue.setFreqValid(freqValid);
		dmmValue.setMaxValue(maxValue);
		dmmValue.setMinValue(minValue);
		dmmValue.setRmsValue(rmsValue);
		dmmValue.setPeriodValue(periodValue);
		dmmValue.setHiWidthValue(hiWidthValue);
		dmmValue.seteOor(eOor);
		dmmValue.setTimeStampValue(timeStampValue);
		dmmValue.setDcValid(dcValid);
		
		
		MmDmmItemT mmdmm = new MmDmmItemT();
		
		mmdmm.setChannel(channel);
		mmdmm.setDmmValue(dmmValue);
		
		// After setNumDmmItems(2), one call here leaves three entries, the two blank ones first,
		// so the new item sits at position 2 while numDmmItems still reads 2.
		this.dmmItems.add(mmdmm);
		
	}
	
	public void setDmmItems(List<MmDmmItemT> dmmItems) {
		this.dmmItems = dmmItems;
	}
	
	/**
	 * Returns the live list, so changes made through it show up in getDmmItems and in later
	 * appends.
	 */
	public List<MmDmmItemT> getDmmItem() {
		return this.dmmItems;
	}
	
}
