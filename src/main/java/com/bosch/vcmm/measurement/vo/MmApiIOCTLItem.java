/*
 * Pairs an IOCTL type with an untyped Object value; nothing checks the value's Java type against
 * ioctlType, so a reader must cast it.
 */
package com.bosch.vcmm.measurement.vo;

import com.bosch.vcmm.measurement.vo.JMmApiConstants.MM_API_IOCTL_TYPE;

public class MmApiIOCTLItem {
	private MM_API_IOCTL_TYPE ioctlType;
	private Object ioctlValue;

	public MM_API_IOCTL_TYPE getIoctlType() {
		return ioctlType;
	}

	public void setIoctlType(MM_API_IOCTL_TYPE ioctlType) {
		this.ioctlType = ioctlType;
	}

	public Object getIoctlValue() {
		return ioctlValue;
	}

	public void setIoctlValue(Object ioctlValue) {
		this.ioctlValue = ioctlValue;
	}
}
