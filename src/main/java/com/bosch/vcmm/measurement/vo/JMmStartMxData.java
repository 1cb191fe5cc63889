package com.bosch.vcmm.measurement.vo;

/**
 * Holds a data capture handle together with its read buffer size; both start at -1, meaning not
 * yet set.
 */
public class JMmStartMxData {
	private long readBufferSize = -1L;
	private long phMX = -1L;

	/**
	 * @return the phMX
	 */
	public long getPhMX() {
		return phMX;
	}

	/**
	 * @param phMX
	 *            the phMX to set
	 */
	public void setPhMX(long phMX) {
		this.phMX = phMX;
	}

	/**
	 * @return the readBufferSize
	 */
	public long getReadBufferSize() {
		return readBufferSize;
	}

	/**
	 * @param readBufferSize
	 *            the readBufferSize to set
	 */
	public void setReadBufferSize(long readBufferSize) {
		this.readBufferSize = readBufferSize;
	}

}
