package com.bosch.vcmm.measurement.vo;

/**
 * A range of captured samples: the IDs and byte count after the read, the file it was uploaded to
 * and the caller's data array.
 */
public class MmReadSyncMXData {

	private long startID;
	/**
	 * After the read this holds the clipped end; asking for 1 to 99 of 3 samples gives 3.
	 */
	private long endID;
	/**
	 * The end is exclusive and each sample is 4 bytes, so IDs 1 to 3 give 8.
	 */
	private long bufferSize;
	private String uploadPath;
	/**
	 * Filled in place; bytes past bufferSize stay as they were.
	 */
	private byte[] data;

	public long getStartID() {
		return startID;
	}

	public void setStartID(long startID) {
		this.startID = startID;
	}

	public long getEndID() {
		return endID;
	}

	public void setEndID(long endID) {
		this.endID = endID;
	}

	public long getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(long bufferSize) {
		this.bufferSize = bufferSize;
	}

	public String getUploadPath() {
		return uploadPath;
	}

	public void setUploadPath(String uploadPath) {
		this.uploadPath = uploadPath;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

}
