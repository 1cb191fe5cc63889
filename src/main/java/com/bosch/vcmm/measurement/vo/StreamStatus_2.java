package com.bosch.vcmm.measurement.vo;

/**
 * StreamStatus with the index of the capture buffer the stream is written to.
 */
public class StreamStatus_2 extends StreamStatus {

	/**
	 * Passing this to JMMReadCapBuf uploads this buffer.
	 */
	private long captureBufferIndex;

	public long getCaptureBufferIndex() {
		return captureBufferIndex;
	}

	public void setCaptureBufferIndex(long captureBufferIndex) {
		this.captureBufferIndex = captureBufferIndex;
	}

}
