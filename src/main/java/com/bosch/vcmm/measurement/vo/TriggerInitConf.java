/*
 * Holds the trigger settings passed as the IOCTL value for IOCTL_MX_SET_TRIGGER_CONF. In IoctlTest
 * the object returned keeps the class of the one sent and its triggerLevel.
 */
package com.bosch.vcmm.measurement.vo;

/**
 * Trigger configuration; the enums are null until set.
 */
public class TriggerInitConf {

	private JMmApiConstants.TRIGGER_MODE eTriggerMode;
	private JMmApiConstants.TRIGGER_TYPE eTriggerType;
	private JMmApiConstants.SENSITIVITY eSensitivity;
	private JMmApiConstants.TRIGGER_COMBINATION eCombination;
	/**
	 * Unlike the enum fields, this is a primitive and reads 0 until set; IoctlTest sets 42 and
	 * reads back 42.
	 */
	private long triggerLevel;
	/**
	 * Also a primitive long, so it reads 0 until set.
	 */
	private long triggerPosition;

	public JMmApiConstants.TRIGGER_MODE geteTriggerMode() {
		return eTriggerMode;
	}

	public void seteTriggerMode(JMmApiConstants.TRIGGER_MODE eTriggerMode) {
		this.eTriggerMode = eTriggerMode;
	}

	public JMmApiConstants.TRIGGER_TYPE geteTriggerType() {
		return eTriggerType;
	}

	public void seteTriggerType(JMmApiConstants.TRIGGER_TYPE eTriggerType) {
		this.eTriggerType = eTriggerType;
	}

	public JMmApiConstants.SENSITIVITY geteSensitivity() {
		return eSensitivity;
	}

	public void seteSensitivity(JMmApiConstants.SENSITIVITY eSensitivity) {
		this.eSensitivity = eSensitivity;
	}

	public JMmApiConstants.TRIGGER_COMBINATION geteCombination() {
		return eCombination;
	}

	public void seteCombination(JMmApiConstants.TRIGGER_COMBINATION eCombination) {
		this.eCombination = eCombination;
	}

	public long getTriggerLevel() {
		return triggerLevel;
	}

	public void setTriggerLevel(long triggerLevel) {
		this.triggerLevel = triggerLevel;
	}

	public long getTriggerPosition() {
		return triggerPosition;
	}

	public void setTriggerPosition(long triggerPosition) {
		this.triggerPosition = triggerPosition;
	}

}
