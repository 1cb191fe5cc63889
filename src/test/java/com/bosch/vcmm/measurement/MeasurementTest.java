/*
 * Tests the measurement lifecycle on channel 1, which @Before fills with samples 1, 2, 3. That
 * lifecycle is start, read, synchronous range reads, capture-buffer upload and cancel. Only one
 * measurement may be active at a time. JMMStartMX's read buffer size is 4 bytes per sample, and
 * reads copy samples, whether by JMMReadMX, JMMReadSyncMX or the upload to a file. @After
 * destructs, so measurements left running do not reach the next test.
 */
package com.bosch.vcmm.measurement;

import static com.bosch.vcmm.measurement.IoctlTest.samples;
import static com.bosch.vcmm.measurement.SessionTest.assertError;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bosch.vcmm.measurement.factory.MeasurementFactory;
import com.bosch.vcmm.measurement.vo.JMmApiConstants;
import com.bosch.vcmm.measurement.vo.JMmApiConstants.MM_API_CH_ID;
import com.bosch.vcmm.measurement.vo.JMmStartMxData;
import com.bosch.vcmm.measurement.vo.MmDmmItemT;
import com.bosch.vcmm.measurement.vo.MmReadMXData;
import com.bosch.vcmm.measurement.vo.MmReadSyncMXData;
import com.bosch.vcmm.measurement.vo.MmReadSyncMXData_2;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Measurements and captured data on the device stand-in.
 */
public class MeasurementTest {

	/**
	 * Tests that start with this period expect success, while samplePeriodMustBeInRange shows
	 * values just outside CH_MIN/CH_MAX_SAMPLE_PERIOD_PS being refused.
	 */
	private static final BigInteger PERIOD = BigInteger.valueOf(1000000);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final JMmApiInterface api = MeasurementFactory.getMeasurementImpl();
	private int channel;

	@Before
	public void connect() throws MeasurementException {
		api.JMMConstruct("");
		api.JMMConnect("SN1");
		channel = api.JMMConnectChannel(MM_API_CH_ID.MM_CH_1);
		api.JMMWriteChannel(channel, samples(1, 2, 3));
	}

	@After
	public void destruct() throws MeasurementException {
		api.JMMDestruct();
	}

	/**
	 * Four samples need 4 × 4 = 16 bytes. Only three were written, so the fourth sample starts
	 * again from the first written value: 1, 2, 3, 1.
	 */
	@Test
	public void measurementIsReadBack() throws MeasurementException {
		JMmStartMxData mx = api.JMMStartMX(PERIOD, 4);
		assertEquals(16, mx.getReadBufferSize());
		MmReadMXData read = api.JMMReadMX(mx.getPhMX(), 100, 16);
		assertEquals(16, read.getBufferSize());
		assertArrayEquals(samples(1, 2, 3, 1), read.getData());
		api.JMMCancelMX(mx.getPhMX());
	}

	/**
	 * The items come in channel order. Channel 1 has dc (1 + 2 + 3) / 3 = 2. Channel 3 has dc (-4
	 * - 6) / 2 = -5 and min -6.
	 */
	@Test
	public void dmmListHasOneItemPerOpenChannel() throws MeasurementException {
		int other = api.JMMConnectChannel(MM_API_CH_ID.MM_CH_3);
		api.JMMWriteChannel(other, samples(-4, -6));
		MmDmmItemT[] items = api.JMMGetDmmItemList();
		assertEquals(2, items.length);
		assertEquals(1, items[0].getChannel());
		assertEquals(2, items[0].getDmmValue().getDcValue());
		assertEquals(3, items[1].getChannel());
		assertEquals(-5, items[1].getDmmValue().getDcValue());
		assertEquals(-6, items[1].getDmmValue().getMinValue());
	}

	/**
	 * Start ID 1 and end ID 3 select the samples at positions 1 and 2, that is 2 and 3. That is 8
	 * bytes, copied both into the caller's array and into the upload file.
	 */
	@Test
	public void syncReadCopiesASampleRangeAndUploadsIt() throws MeasurementException, IOException {
		api.JMMStartMX(PERIOD, 3);
		File upload = folder.newFile();
		byte[] data = new byte[8];
		MmReadSyncMXData read = api.JMMReadSyncMX(1, 3, 8, data, upload.getPath());
		assertEquals(8, read.getBufferSize());
		assertArrayEquals(samples(2, 3), data);
		assertArrayEquals(samples(2, 3), Files.readAllBytes(upload.toPath()));
	}

	/**
	 * Capture buffer 0 holds the two measured samples 1, 2. The stream listener sees collection
	 * started, collection complete, upload started and upload complete, in that order.
	 */
	@Test
	public void captureBufferIsUploadedToAFile() throws MeasurementException, IOException {
		final List<Long> subEvents = new ArrayList<Long>();
		api.JMMRegisterEvent(JMmApiConstants.MM_EVT_STREAM, (timeStamp, event, subEvent, extra) -> subEvents.add(subEvent));
		api.JMMStartMX(PERIOD, 2);
		File upload = folder.newFile();
		api.JMMReadCapBuf(0, upload.getPath());
		assertArrayEquals(samples(1, 2), Files.readAllBytes(upload.toPath()));
		assertEquals(Arrays.asList((long) JMmApiConstants.MM_SUBEVT_DATA_COLLECTION_STARTED,
				(long) JMmApiConstants.MM_SUBEVT_DATA_COLLECTION_COMPLETE,
				(long) JMmApiConstants.MM_SUBEVT_DATA_UPLOAD_STARTED,
				(long) JMmApiConstants.MM_SUBEVT_DATA_UPLOAD_COMPLETE), subEvents);
	}

	/**
	 * A second start while one runs fails with MM_ERR_MX_ACTIVE. After the cancel, the old handle
	 * reads fail with MM_ERR_MX_NOT_ACTIVE.
	 */
	@Test
	public void onlyOneMeasurementIsActive() throws MeasurementException {
		JMmStartMxData mx = api.JMMStartMX(PERIOD, 1);
		assertError(JMmApiConstants.MM_ERR_MX_ACTIVE, () -> api.JMMStartMX(PERIOD, 1));
		api.JMMCancelMX(mx.getPhMX());
		assertError(JMmApiConstants.MM_ERR_MX_NOT_ACTIVE, () -> api.JMMReadMX(mx.getPhMX(), 100, 4));
	}

	@Test
	public void samplePeriodMustBeInRange() {
		assertError(JMmApiConstants.MM_ERR_INVALID_PARAMETER,
				() -> api.JMMStartMX(BigInteger.valueOf(JMmApiConstants.CH_MIN_SAMPLE_PERIOD_PS - 1), 1));
		assertError(JMmApiConstants.MM_ERR_INVALID_PARAMETER,
				() -> api.JMMStartMX(BigInteger.valueOf(JMmApiConstants.CH_MAX_SAMPLE_PERIOD_PS + 1), 1));
	}

	/**
	 * Three samples need 12 bytes, so a size of 11 fails with MM_ERR_READ_BUFFER_SIZE.
	 */
	@Test
	public void readMxRefusesATooSmallBuffer() throws MeasurementException {
		JMmStartMxData mx = api.JMMStartMX(PERIOD, 3);
		assertError(JMmApiConstants.MM_ERR_READ_BUFFER_SIZE, () -> api.JMMReadMX(mx.getPhMX(), 100, 11));
	}

	/**
	 * Buffer 0 holds the first, cancelled measurement of 1, 2, 3, so the 7 written afterwards does
	 * not appear. The end ID 99 is clipped to 3, giving two samples (8 bytes), and the last 4
	 * bytes of data stay 0.
	 */
	@Test
	public void syncRead2ReadsTheBufferAskedForAndClipsTheEnd() throws MeasurementException {
		JMmStartMxData first = api.JMMStartMX(PERIOD, 3);
		api.JMMCancelMX(first.getPhMX());
		api.JMMWriteChannel(channel, samples(7));
		api.JMMStartMX(PERIOD, 3);
		byte[] data = new byte[12];
		MmReadSyncMXData_2 read = api.JMMReadSyncMX_2(0, 1, 99, 12, data, null);
		assertEquals(3, read.getEndID());
		assertEquals(8, read.getBufferSize());
		assertArrayEquals(samples(2, 3, 0), data);
	}

	/**
	 * Buffer 4 was never filled, so the upload fails with MM_ERR_CB_NO_DATA.
	 */
	@Test
	public void emptyCaptureBufferHasNoData() {
		assertError(JMmApiConstants.MM_ERR_CB_NO_DATA, () -> api.JMMReadCapBuf(4, folder.getRoot() + "/none"));
	}
}
