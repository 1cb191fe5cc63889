/*
 * Tests JMMIOCTL and JMMIOCTL_2 on an open channel 1. Each test constructs, connects "SN1" and
 * opens the channel in @Before, and destructs in @After, so no setting carries over between tests.
 * Values go in through MmApiIOCTLItem, and a null item reads the current value back. The item and
 * samples helpers are also used by the other test classes.
 */
package com.bosch.vcmm.measurement;

import static com.bosch.vcmm.measurement.SessionTest.assertError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bosch.vcmm.measurement.factory.MeasurementFactory;
import com.bosch.vcmm.measurement.vo.DmmConf;
import com.bosch.vcmm.measurement.vo.DmmValue;
import com.bosch.vcmm.measurement.vo.JMmApiConstants;
import com.bosch.vcmm.measurement.vo.JMmApiConstants.MM_API_CH_ID;
import com.bosch.vcmm.measurement.vo.JMmApiConstants.MM_API_IOCTL_TYPE;
import com.bosch.vcmm.measurement.vo.JMmApiConstants.OUT_OF_RANGE;
import com.bosch.vcmm.measurement.vo.MmApiIOCTLItem;
import com.bosch.vcmm.measurement.vo.TriggerInitConf;
import com.bosch.vcmm.measurement.vo.TriggerInitConf_2;
import com.bosch.vcmm.measurement.vo.TriggerUpdtConf;
import com.bosch.vcmm.measurement.vo.TriggerUpdtConf_2;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * IO control on the device stand-in.
 */
public class IoctlTest {

	private final JMmApiInterface api = MeasurementFactory.getMeasurementImpl();
	private int channel;

	@Before
	public void connect() throws MeasurementException {
		api.JMMConstruct("");
		api.JMMConnect("SN1");
		channel = api.JMMConnectChannel(MM_API_CH_ID.MM_CH_1);
	}

	@After
	public void destruct() throws MeasurementException {
		api.JMMDestruct();
	}

	/**
	 * The type tells the API how to read value; a mismatched pair is not checked here.
	 */
	static MmApiIOCTLItem item(MM_API_IOCTL_TYPE type, Object value) {
		MmApiIOCTLItem item = new MmApiIOCTLItem();
		item.setIoctlType(type);
		item.setIoctlValue(value);
		return item;
	}

	/**
	 * Packs each int into 4 little-endian bytes; for example, samples(1) is {1, 0, 0, 0}, the same
	 * bytes SessionTest writes directly.
	 */
	static byte[] samples(int... values) {
		ByteBuffer b = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
		for (int v : values) {
			b.putInt(v);
		}
		return b.array();
	}

	/**
	 * Three samples: dc (5 - 3 + 10) / 3 = 4. rms is sqrt((25 + 9 + 100) / 3) = sqrt(44.67) ≈
	 * 6.68, which comes back as 6. The maximum of 10 is above hiThrs 3, so eOor is DMM_OOR_HIGH.
	 * loThrs is left at its default.
	 */
	@Test
	public void dmmValueIsComputedFromTheWrittenSamples() throws MeasurementException {
		api.JMMWriteChannel(channel, samples(5, -3, 10));
		DmmConf conf = new DmmConf();
		conf.setHiThrs(3);
		api.JMMIOCTL(channel, JMmApiConstants.IOCTL_CH_DMM_CONF, item(MM_API_IOCTL_TYPE.MM_IOCTL_DMM_CONF, conf));
		DmmValue value = (DmmValue) api.JMMIOCTL(channel, JMmApiConstants.IOCTL_CH_GET_DMM_VALUE, null).getIoctlValue();
		assertEquals(4, value.getDcValue());
		assertEquals(-3, value.getMinValue());
		assertEquals(10, value.getMaxValue());
		assertEquals(BigInteger.valueOf(6), value.getRmsValue());
		assertEquals(OUT_OF_RANGE.DMM_OOR_HIGH, value.geteOor());
		assertEquals(JMmApiConstants.DMM_VALUE_VALID, value.getDcValid());
	}

	/**
	 * Each setting is read back by sending the same code with a null item.
	 */
	@Test
	public void settingsAreReadBack() throws MeasurementException {
		DmmConf conf = new DmmConf();
		conf.setHiThrs(7);
		conf.setLoThrs(-2);
		api.JMMIOCTL(channel, JMmApiConstants.IOCTL_CH_DMM_CONF, item(MM_API_IOCTL_TYPE.MM_IOCTL_DMM_CONF, conf));
		DmmConf read = (DmmConf) api.JMMIOCTL(channel, JMmApiConstants.IOCTL_CH_DMM_CONF, null).getIoctlValue();
		assertEquals(7, read.getHiThrs());
		assertEquals(-2, read.getLoThrs());

		api.JMMIOCTL(channel, JMmApiConstants.IOCTL_CH_COUPLING,
				item(MM_API_IOCTL_TYPE.MM_IOCTL_ENUM, JMmApiConstants.CH_COUPLING.MM_AC));
		assertEquals(JMmApiConstants.CH_COUPLING.MM_AC,
				api.JMMIOCTL(channel, JMmApiConstants.IOCTL_CH_COUPLING, null).getIoctlValue());
	}

	/**
	 * For both trigger codes, the class of the returned value follows the IOCTL type: the _2 types
	 * return the _2 subclasses and the plain types return the base classes. The value set, such as
	 * level 42, survives. Handle 0 addresses the measurement rather than a channel.
	 */
	@Test
	public void triggerCodesPickTheVariantOfTheInputType() throws MeasurementException {
		TriggerInitConf_2 init2 = new TriggerInitConf_2();
		init2.setTriggerLevel(42);
		Object out = api.JMMIOCTL(0, JMmApiConstants.IOCTL_MX_SET_TRIGGER_CONF,
				item(MM_API_IOCTL_TYPE.MM_IOCTL_TRIG_INIT_2, init2)).getIoctlValue();
		assertEquals(TriggerInitConf_2.class, out.getClass());
		assertEquals(42, ((TriggerInitConf) out).getTriggerLevel());
		out = api.JMMIOCTL(0, JMmApiConstants.IOCTL_MX_SET_TRIGGER_CONF,
				item(MM_API_IOCTL_TYPE.MM_IOCTL_TRIG_INIT, new TriggerInitConf())).getIoctlValue();
		assertEquals(TriggerInitConf.class, out.getClass());

		out = api.JMMIOCTL(0, JMmApiConstants.IOCTL_MX_UPD_TRIGGER_CONF,
				item(MM_API_IOCTL_TYPE.MM_IOCTL_TRIG_UPDT_2, new TriggerUpdtConf_2())).getIoctlValue();
		assertEquals(TriggerUpdtConf_2.class, out.getClass());
		out = api.JMMIOCTL(0, JMmApiConstants.IOCTL_MX_UPD_TRIGGER_CONF,
				item(MM_API_IOCTL_TYPE.MM_IOCTL_TRIG_UPDT, new TriggerUpdtConf())).getIoctlValue();
		assertEquals(TriggerUpdtConf.class, out.getClass());
	}

	/**
	 * JMMIOCTL_2 returns 0 on success and fills the DmmValue already inside the caller's output
	 * item, not a new one. dc is (8 + 2) / 2 = 5.
	 */
	@Test
	public void ioctl2FillsTheCallersOutputItem() throws MeasurementException {
		api.JMMWriteChannel(channel, samples(8, 2));
		DmmValue value = new DmmValue();
		MmApiIOCTLItem out = item(MM_API_IOCTL_TYPE.MM_IOCTL_DMM_VALUE, value);
		assertEquals(0, api.JMMIOCTL_2(channel, JMmApiConstants.IOCTL_CH_GET_DMM_VALUE, null, out));
		assertSame(value, out.getIoctlValue());
		assertEquals(5, value.getDcValue());
	}

	/**
	 * After the disconnect, the old handle number is refused before any value is computed.
	 */
	@Test
	public void closedChannelHandleIsRefused() throws MeasurementException {
		api.JMMDisconnectChannel(channel);
		assertError(JMmApiConstants.MM_ERR_INVALID_HANDLE,
				() -> api.JMMIOCTL(channel, JMmApiConstants.IOCTL_CH_GET_DMM_VALUE, null));
	}
}
