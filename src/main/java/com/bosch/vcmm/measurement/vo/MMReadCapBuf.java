package com.bosch.vcmm.measurement.vo;

/**
 * Pairs a capture buffer index with the name of the file its data is uploaded to; both are unset
 * (0 and null) until assigned.
 */
public class MMReadCapBuf {
	private long bufferIdx;
	private String uploadFile;

	/**
	 * @return the bufferIdx
	 */
	public long getBufferIdx() {
		return bufferIdx;
	}

	/**
	 * @param bufferIdx
	 *            the bufferIdx to set
	 */
	public void setBufferIdx(long bufferIdx) {
		this.bufferIdx = bufferIdx;
	}

	/**
	 * @return the uploadFile
	 */
	public String getUploadFile() {
		return uploadFile;
	}

	/**
	 * @param uploadFile
	 *            the uploadFile to set
	 */
	public void setUploadFile(String uploadFile) {
		this.uploadFile = uploadFile;
	}

}
