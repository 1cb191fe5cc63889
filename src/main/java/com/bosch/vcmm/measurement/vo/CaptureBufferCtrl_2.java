/*
 * Mutable holder for three long values and one String, each exposed by a plain getter and setter
 * with no checks or links between fields.
 */
package com.bosch.vcmm.measurement.vo;

public class CaptureBufferCtrl_2 {

	/**
	 * The long fields start at zero and accept any value, including negatives.
	 */
	private long uiNumCaptureBuffers;
	private long uiAutoUpload;
	private long uiAutoBufferSwitch;
	/**
	 * Null until its setter is called.
	 */
	private String cUploadPath;

	public long getUiNumCaptureBuffers() {
		return uiNumCaptureBuffers;
	}

	public void setUiNumCaptureBuffers(long uiNumCaptureBuffers) {
		this.uiNumCaptureBuffers = uiNumCaptureBuffers;
	}

	public long getUiAutoUpload() {
		return uiAutoUpload;
	}

	public void setUiAutoUpload(long uiAutoUpload) {
		this.uiAutoUpload = uiAutoUpload;
	}

	public long getUiAutoBufferSwitch() {
		return uiAutoBufferSwitch;
	}

	public void setUiAutoBufferSwitch(long uiAutoBufferSwitch) {
		this.uiAutoBufferSwitch = uiAutoBufferSwitch;
	}

	public String getcUploadPath() {
		return cUploadPath;
	}

	public void setcUploadPath(String cUploadPath) {
		this.cUploadPath = cUploadPath;
	}
	

}
