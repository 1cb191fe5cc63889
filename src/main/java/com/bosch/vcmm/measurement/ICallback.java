package com.bosch.vcmm.measurement;

/**
 * Implementations receive the time stamp, event, subevent and extra info of each event.
 */
public interface ICallback {
    
    void callBackFunction(long timeStamp, long event, long subEvent, long extraInfo);
}
