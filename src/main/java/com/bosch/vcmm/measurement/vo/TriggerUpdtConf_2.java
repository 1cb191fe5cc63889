package com.bosch.vcmm.measurement.vo;

/**
 * Marks the trigger update sent with the IOCTL type MM_IOCTL_TRIG_UPDT_2.
 */
public class TriggerUpdtConf_2 extends TriggerUpdtConf {

}
