package com.bosch.vcmm.measurement.vo;

/**
 * MmReadSyncMXData read from the capture buffer with the index bufferIdx.
 */
public class MmReadSyncMXData_2 extends MmReadSyncMXData {

	/**
	 * Tells which capture buffer the range was read from.
	 */
	private long bufferIdx;

	public long getBufferIdx() {
		return bufferIdx;
	}

	public void setBufferIdx(long bufferIdx) {
		this.bufferIdx = bufferIdx;
	}

}
