/*
 * Hands out one shared JMmApi behind the JMmApiInterface type, creating it on first request.
 */
package com.bosch.vcmm.measurement.factory;

import com.bosch.vcmm.measurement.JMmApiInterface;
import com.bosch.vcmm.measurement.impl.JMmApi;

public class MeasurementFactory {

    private static JMmApiInterface instance = null;

    public static JMmApiInterface getMeasurementImpl() {
        // Later calls reuse the stored instance.
        if (instance == null) {
            instance = new JMmApi();
        }
        return instance;
    }
}
