package com.bosch.vcmm.measurement;

/**
 * Implementations receive four raw long values; this interface assigns them no meaning.
 */
public interface ICallback {
    
    void callBackFunction(long sGUID, long sptrUser, long sID, long sptrData);
}
