package com.bosch.vcmm.measurement;

import com.bosch.vcmm.measurement.vo.JMmApiConstants;
import com.bosch.vcmm.measurement.vo.JMmStartMxData;
import com.bosch.vcmm.measurement.vo.MMReadCapBuf;
import com.bosch.vcmm.measurement.vo.MmApiIOCTLItem;
import com.bosch.vcmm.measurement.vo.MmApiLastError;
import com.bosch.vcmm.measurement.vo.MmApiProbeItem;
import com.bosch.vcmm.measurement.vo.MmApiVersionItem;
import com.bosch.vcmm.measurement.vo.MmApiVersionItem_2;
import com.bosch.vcmm.measurement.vo.MmDmmItemT;
import com.bosch.vcmm.measurement.vo.MmReadMXData;
import com.bosch.vcmm.measurement.vo.MmReadSyncMXData;
import com.bosch.vcmm.measurement.vo.MmReadSyncMXData_2;

import java.math.BigInteger;

/**
 * Contract for the measurement API. Every operation declares MeasurementException, so callers must
 * handle failure on each call.
 */
public interface JMmApiInterface {
    public void JMMConstruct(String sLib) throws MeasurementException;

    /**
     * Returns an int result for the given node string; this interface does not define what the
     * value means.
     */
    public int JMMConnect(String sNode) throws MeasurementException;

    public int JMMConnectChannel(JMmApiConstants.MM_API_CH_ID chID) throws MeasurementException;

    public void JMMDisconnectChannel(long hChannel) throws MeasurementException;

    /**
     * The same event mask and callback pair is passed to JMMUnregisterEvent to remove the
     * registration.
     */
    public void JMMRegisterEvent(long eventMask, ICallback callBackObject) throws MeasurementException;

    public void JMMUnregisterEvent(long eventMask, ICallback callBackObject) throws MeasurementException;

    public MmApiProbeItem[] JMMGetProbes() throws MeasurementException;

    public MmApiVersionItem[] JMMGetVersion() throws MeasurementException;

    public MmApiVersionItem_2[] JMMGetVersion_2() throws MeasurementException;

    /**
     * Returns the resulting item, whereas JMMIOCTL_2 takes two items and returns an int.
     */
    public MmApiIOCTLItem JMMIOCTL(long channelHandle, long iIOCTL, MmApiIOCTLItem inputIOCTL) throws MeasurementException;

    public int JMMIOCTL_2(long channelHandle, long iIOCTL, MmApiIOCTLItem inputIOCTL, MmApiIOCTLItem outputIOCTL)
            throws MeasurementException;

    public void JMMDestruct() throws MeasurementException;

    public void JMMDisconnect() throws MeasurementException;

    public void JMMWriteChannel(long hChannel, byte[] data) throws MeasurementException;

    /**
     * samplePeriodPs is a BigInteger, so a caller can pass values wider than a signed long, such
     * as 2^64 - 1.
     */
    public JMmStartMxData JMMStartMX(BigInteger samplePeriodPs, long numSamples) throws MeasurementException;

    /**
     * Takes an MX handle as a long value.
     */
    public void JMMCancelMX(long hMX) throws MeasurementException;

    public MmReadMXData JMMReadMX(long hMX, long timeOut, long bufferSize) throws MeasurementException;

    public MmApiLastError JMMGetLastError() throws MeasurementException;

    public MmDmmItemT[] JMMGetDmmItemList() throws MeasurementException;

    /**
     * data is a caller-supplied byte array and uploadPath is passed as a String.
     */
    public MmReadSyncMXData JMMReadSyncMX(long startID, long endID, long bufferSize, byte[] data, String uploadPath)
            throws MeasurementException;

    /**
     * Same as JMMReadSyncMX, with an extra bufferIdx argument.
     */
    public MmReadSyncMXData_2 JMMReadSyncMX_2(long bufferIdx, long startID, long endID, long bufferSize, byte[] data,
            String uploadPath) throws MeasurementException;

    public MMReadCapBuf JMMReadCapBuf(long bufferIdx, String uploadFile) throws MeasurementException;

    /**
     * Called by the native layer for each registered event; hands the event to the listeners
     * filed under it.
     */
    public void callBackFunction(long timeStamp, long event, long subEvent, long extraInfo, long tag);

}
