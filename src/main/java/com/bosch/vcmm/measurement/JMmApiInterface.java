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

    public int JMMConnectChannel(JMmApiConstants.MM_API_CH_ID arrChannels) throws MeasurementException;

    public void JMMDisconnectChannel(long iChID) throws MeasurementException;

    /**
     * The same handle and callback pair is passed to JMMUnregisterEvent to remove the
     * registration.
     */
    public void JMMRegisterEvent(long dwHdl, ICallback aCallback) throws MeasurementException;

    public void JMMUnregisterEvent(long dwHdl, ICallback aCallback) throws MeasurementException;

    public MmApiProbeItem[] JMMGetProbes() throws MeasurementException;

    public MmApiVersionItem[] JMMGetVersion() throws MeasurementException;

    public MmApiVersionItem_2[] JMMGetVersion_2() throws MeasurementException;

    /**
     * Returns the resulting item, whereas JMMIOCTL_2 takes two items and returns an int.
     */
    public MmApiIOCTLItem JMMIOCTL(long ChID, long IOCode, MmApiIOCTLItem ApiIOCEntry) throws MeasurementException;

    public int JMMIOCTL_2(long ChID, long IOCode, MmApiIOCTLItem ApiIOCEntry, MmApiIOCTLItem IOCEntry)
            throws MeasurementException;

    public void JMMDestruct() throws MeasurementException;

    public void JMMDisconnect() throws MeasurementException;

    public void JMMWriteChannel(long Id, byte[] data) throws MeasurementException;

    /**
     * Flags is a BigInteger, so a caller can pass values wider than a signed long, such as 2^64 -
     * 1.
     */
    public JMmStartMxData JMMStartMX(BigInteger Flags, long DataSize) throws MeasurementException;

    /**
     * Takes an MX id as a long value.
     */
    public void JMMCancelMX(long MxId) throws MeasurementException;

    public MmReadMXData JMMReadMX(long ChID, long RecSize, long FIFOIndex) throws MeasurementException;

    public MmApiLastError JMMGetLastError() throws MeasurementException;

    public MmDmmItemT[] JMMGetDmmItemList() throws MeasurementException;

    /**
     * ReadQue is a caller-supplied byte array and IDbytes is passed as a String.
     */
    public MmReadSyncMXData JMMReadSyncMX(long dwRead, long Size, long ulind, byte[] ReadQue, String IDbytes)
            throws MeasurementException;

    /**
     * Same as JMMReadSyncMX, with an extra dwPraRead argument.
     */
    public MmReadSyncMXData_2 JMMReadSyncMX_2(long dwRead, long Size, long ulind, long dwPraRead, byte[] ReadQue,
            String IDbytes) throws MeasurementException;

    public MMReadCapBuf JMMReadCapBuf(long Id, String IDbytes) throws MeasurementException;

    /**
     * Called by the native layer for each registered event; hands the event to the listeners
     * filed under it.
     */
    public void callBackFunction(long timeStamp, long event, long subEvent, long extraInfo, long tag);

}
