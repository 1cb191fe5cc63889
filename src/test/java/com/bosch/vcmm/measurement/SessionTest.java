/*
 * Tests the session and its side jobs: construct/connect/disconnect/destruct, channel handles,
 * event listeners, probes, versions and the last-error record. Only JMMConstruct runs in @Before,
 * so each test chooses whether and when to connect. Listeners are recorders that append
 * "name:event/subEvent/extraInfo" to calls, so a test checks both the order and the content of
 * callbacks with one list comparison. assertError is shared with the other test classes.
 */
package com.bosch.vcmm.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bosch.vcmm.measurement.factory.MeasurementFactory;
import com.bosch.vcmm.measurement.vo.JMmApiConstants;
import com.bosch.vcmm.measurement.vo.JMmApiConstants.MM_API_CH_ID;
import com.bosch.vcmm.measurement.vo.MmApiLastError;
import com.bosch.vcmm.measurement.vo.MmApiProbeItem;
import com.bosch.vcmm.measurement.vo.MmApiVersionItem;
import com.bosch.vcmm.measurement.vo.MmApiVersionItem_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Session, channel, event, probe, version and last-error jobs on the device stand-in.
 */
public class SessionTest {

	private final JMmApiInterface api = MeasurementFactory.getMeasurementImpl();
	private final List<String> calls = new ArrayList<String>();

	private ICallback recorder(final String name) {
		return (timeStamp, event, subEvent, extraInfo) -> calls.add(name + ":" + event + "/" + subEvent + "/" + extraInfo);
	}

	@Before
	public void construct() throws MeasurementException {
		api.JMMConstruct("");
	}

	@After
	public void destruct() throws MeasurementException {
		api.JMMDestruct();
	}

	@Test
	public void sessionConnectsAndDisconnects() throws MeasurementException {
		// JMMConnect returns PWR_ST_EXTERNAL. Once the session is disconnected, a second
		// JMMDisconnect fails with MM_ERR_DEVICE_NOT_CONNECTED.
		assertEquals(JMmApiConstants.PWR_ST_EXTERNAL, api.JMMConnect("SN1"));
		api.JMMDisconnect();
		assertError(JMmApiConstants.MM_ERR_DEVICE_NOT_CONNECTED, () -> api.JMMDisconnect());
	}

	@Test
	public void channelIsOpenedWrittenAndClosed() throws MeasurementException {
		api.JMMConnect("SN1");
		int handle = api.JMMConnectChannel(MM_API_CH_ID.MM_CH_3);
		// The handle for MM_CH_3 is 3. Opening the same channel again fails with
		// MM_ERR_CHANNEL_RSC_CONFLICT.
		assertEquals(3, handle);
		assertError(JMmApiConstants.MM_ERR_CHANNEL_RSC_CONFLICT, () -> api.JMMConnectChannel(MM_API_CH_ID.MM_CH_3));
		api.JMMWriteChannel(handle, new byte[] { 1, 0, 0, 0 });
		api.JMMDisconnectChannel(handle);
		// The closed handle is refused with MM_ERR_INVALID_HANDLE even though the data is null.
		assertError(JMmApiConstants.MM_ERR_INVALID_HANDLE, () -> api.JMMWriteChannel(handle, null));
	}

	/**
	 * Opening MM_CH_2 reports 1/2/2 and closing it reports 1/1/2: event 1, subevent 2 for open and
	 * 1 for close, extra info the channel. The module disconnect reports 2/1/0, and the connect
	 * itself adds nothing.
	 */
	@Test
	public void eventsReachTheListener() throws MeasurementException {
		api.JMMRegisterEvent(JMmApiConstants.MM_EVT_PRB | JMmApiConstants.MM_EVT_MOD, recorder("a"));
		api.JMMConnect("SN1");
		int handle = api.JMMConnectChannel(MM_API_CH_ID.MM_CH_2);
		api.JMMDisconnectChannel(handle);
		api.JMMDisconnect();
		assertEquals(list("a:1/2/2", "a:1/1/2", "a:2/1/0"), calls);
	}

	/**
	 * There are always four probes with channel IDs 1 to 4. Only index 1, the MM_CH_2 opened
	 * above, is CONNECTED.
	 */
	@Test
	public void probesShowWhichChannelsAreOpen() throws MeasurementException {
		api.JMMConnect("SN1");
		api.JMMConnectChannel(MM_API_CH_ID.MM_CH_2);
		MmApiProbeItem[] probes = api.JMMGetProbes();
		assertEquals(4, probes.length);
		for (int i = 0; i < 4; i++) {
			assertEquals(i + 1, probes[i].getChannelID());
			assertEquals(i == 1 ? JMmApiConstants.PRB_ST_CONNECTED : JMmApiConstants.PRB_ST_DISCONNECTED,
					probes[i].getProbeState());
		}
	}

	@Test
	public void versionsEndWithTheManifestBundleVersion() throws MeasurementException {
		// Version reading works before any JMMConnect; the list has 8 entries with fixed
		// positions.
		MmApiVersionItem[] items = api.JMMGetVersion();
		assertEquals(8, items.length);
		assertEquals(JMmApiConstants.MM_API_NAME, items[0].getVersionName());
		assertEquals(JMmApiConstants.MM_PC_VERSION_NAME, items[6].getVersionName());
		assertEquals("MM JNI Version", items[7].getVersionName());
		// Bundle-Version 1.0.0.1, one byte a part; the test classes' manifest (1.2.3) is skipped
		assertEquals(0x01000001L, items[7].getVersionValue());

		// The _2 list gives the same entries as text; index 7 is the dotted Bundle-Version.
		MmApiVersionItem_2[] texts = api.JMMGetVersion_2();
		assertEquals(JMmApiConstants.MM_FW_VERSION_NAME, texts[5].getName());
		assertEquals("MM JNI Version", texts[7].getName());
		assertEquals("1.0.0.1", texts[7].getValue());
	}

	/**
	 * The failure is recorded even though it was thrown. errorString is the name of the MM_ERR_*
	 * constant.
	 */
	@Test
	public void lastErrorNamesTheLastFailure() throws MeasurementException {
		assertError(JMmApiConstants.MM_ERR_DEVICE_NOT_CONNECTED, () -> api.JMMGetProbes());
		MmApiLastError lastError = api.JMMGetLastError();
		assertEquals(JMmApiConstants.MM_ERR_DEVICE_NOT_CONNECTED, lastError.getErrorCode());
		assertEquals("MM_ERR_DEVICE_NOT_CONNECTED", lastError.getErrorString());
	}

	@Test
	public void nativeFailuresCarryTheirCode() throws MeasurementException {
		assertError(JMmApiConstants.MM_ERR_VMM_SN_NOT_FOUND, () -> api.JMMConnect(""));
		assertError(JMmApiConstants.MM_ERR_INVALID_HANDLE, () -> api.JMMDisconnectChannel(7));
		api.JMMConnect("SN1");
		assertError(JMmApiConstants.MM_ERR_CHANNEL_NOT_FOUND, () -> api.JMMConnectChannel(MM_API_CH_ID.MM_CH_NULL));
		api.JMMDestruct();
		assertError(JMmApiConstants.MM_ERR_NOT_CONSTRUCTED, () -> api.JMMConnect("SN1"));
	}

	/**
	 * Mask 0b101 has bits 1 and 4, so the listener gets events 1 and 4 when callBackFunction is
	 * called directly. Its second to fourth arguments arrive as event, subevent and extra info.
	 */
	@Test
	public void maskFilesTheListenerUnderEachOfItsBits() throws MeasurementException {
		api.JMMRegisterEvent(0b101, recorder("a"));
		api.callBackFunction(0, 1, 9, 0, 0);
		api.callBackFunction(0, 4, 9, 0, 0);
		assertEquals(list("a:1/9/0", "a:4/9/0"), calls);
	}

	/**
	 * Unregistering removes only the given listener from the given bit; b still gets the
	 * channel-open event.
	 */
	@Test
	public void unregisteringOneListenerKeepsTheOther() throws MeasurementException {
		ICallback a = recorder("a");
		api.JMMRegisterEvent(JMmApiConstants.MM_EVT_PRB, a);
		api.JMMRegisterEvent(JMmApiConstants.MM_EVT_PRB, recorder("b"));
		api.JMMUnregisterEvent(JMmApiConstants.MM_EVT_PRB, a);
		api.JMMConnect("SN1");
		api.JMMConnectChannel(MM_API_CH_ID.MM_CH_1);
		assertEquals(list("b:1/2/1"), calls);
	}

	/**
	 * a is removed bit by bit, first from the probe bit and then from the module bit, so neither
	 * the channel open nor the disconnect reaches it.
	 */
	@Test
	public void unregisteringTheLastListenerStopsTheCallbacks() throws MeasurementException {
		ICallback a = recorder("a");
		api.JMMRegisterEvent(JMmApiConstants.MM_EVT_PRB | JMmApiConstants.MM_EVT_MOD, a);
		api.JMMUnregisterEvent(JMmApiConstants.MM_EVT_PRB, a);
		api.JMMConnect("SN1");
		api.JMMConnectChannel(MM_API_CH_ID.MM_CH_1);
		api.JMMUnregisterEvent(JMmApiConstants.MM_EVT_MOD, a);
		api.JMMDisconnect();
		assertEquals(list(), calls);
	}

	/**
	 * JMMDestruct drops listeners, so after a new construct the channel open is not reported.
	 */
	@Test
	public void destructClearsTheListeners() throws MeasurementException {
		api.JMMRegisterEvent(JMmApiConstants.MM_EVT_PRB, recorder("a"));
		api.JMMDestruct();
		api.JMMConstruct("");
		api.JMMConnect("SN1");
		api.JMMConnectChannel(MM_API_CH_ID.MM_CH_1);
		assertEquals(list(), calls);
	}

	private static List<String> list(String... items) {
		return Arrays.asList(items);
	}

	/**
	 * Lets lambdas throw the checked MeasurementException.
	 */
	interface Call {
		void run() throws MeasurementException;
	}

	/**
	 * Passes only if call throws MeasurementException with exactly this code. A normal return
	 * fails, and any other exception propagates and fails the test.
	 */
	static void assertError(int code, Call call) {
		try {
			call.run();
			fail("expected error " + code);
		} catch (MeasurementException e) {
			assertEquals(code, e.getErrorCode());
		}
	}
}
