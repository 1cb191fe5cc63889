package com.bosch.vcmm.measurement.vo;

/**
 * Marks the trigger configuration sent with the IOCTL type MM_IOCTL_TRIG_INIT_2.
 */
public class TriggerInitConf_2 extends TriggerInitConf {

}
