package com.bosch.vcmm.measurement.vo;

/**
 * The data read from a measurement; bufferSize is the number of bytes the native layer wrote into
 * data.
 */
public class MmReadMXData {

	/**
	 * Readers bound data by this count; the example casts it to int for ByteBuffer.wrap.
	 */
	private long bufferSize;
	private byte[] data;

	public long getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(long bufferSize) {
		this.bufferSize = bufferSize;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

}
