package com.bosch.vcmm.measurement.vo;

/**
 * The trigger values that can be changed after the trigger is configured.
 */
public class TriggerUpdtConf {

	/**
	 * An update carries level and position but not the mode, type, sensitivity or combination.
	 */
	private long triggerLevel;
	private long triggerPosition;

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
