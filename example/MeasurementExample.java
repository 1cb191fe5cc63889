/*
 * Runs one pass over the measurement API from the command line. args[0] is the serial handed to
 * JMMConnect and each further argument is a 32-bit sample written to channel 1, so at least one
 * argument is required. JMMConstruct comes first, then connect, channels and samples, then the DMM
 * reads and JMMStartMX, and JMMDisconnect and JMMDestruct come last. The one listener prints
 * probe, module and stream events as they happen. A failing call throws MeasurementException out
 * of main, except the deliberate second channel disconnect, which is caught to show the last
 * error.
 */
import com.bosch.vcmm.measurement.ICallback;
import com.bosch.vcmm.measurement.JMmApiInterface;
import com.bosch.vcmm.measurement.MeasurementException;
import com.bosch.vcmm.measurement.factory.MeasurementFactory;
import com.bosch.vcmm.measurement.vo.DmmConf;
import com.bosch.vcmm.measurement.vo.DmmValue;
import com.bosch.vcmm.measurement.vo.JMmApiConstants;
import com.bosch.vcmm.measurement.vo.JMmApiConstants.MM_API_IOCTL_TYPE;
import com.bosch.vcmm.measurement.vo.JMmStartMxData;
import com.bosch.vcmm.measurement.vo.MmApiIOCTLItem;
import com.bosch.vcmm.measurement.vo.MmApiLastError;
import com.bosch.vcmm.measurement.vo.MmApiProbeItem;
import com.bosch.vcmm.measurement.vo.MmApiVersionItem;
import com.bosch.vcmm.measurement.vo.MmDmmItemT;
import com.bosch.vcmm.measurement.vo.MmReadMXData;
import com.bosch.vcmm.measurement.vo.StreamStatus_2;

import java.io.IOException;
import java.math.BigInteger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Usage: java -Djava.library.path=target/native -cp target/classes example/MeasurementExample.java
 * node sample...
 */
public class MeasurementExample {

	public static void main(String[] args) throws MeasurementException, IOException {
		JMmApiInterface api = MeasurementFactory.getMeasurementImpl();
		api.JMMConstruct("");
		// JMMConnect returns the module's power state; SessionTest gets PWR_ST_EXTERNAL for "SN1".
		System.out.println("module state: " + api.JMMConnect(args[0]));
		ICallback listener = (timeStamp, event, subEvent, extraInfo) -> System.out
				.println("event " + event + " subevent " + subEvent + " extra " + extraInfo);
		// The OR'd mask files the listener under each of its bits, so one listener receives all
		// three kinds of event.
		api.JMMRegisterEvent(JMmApiConstants.MM_EVT_PRB | JMmApiConstants.MM_EVT_MOD
				| JMmApiConstants.MM_EVT_STREAM, listener);

		// Each call returns the handle that later channel calls take. JMMConnectChannel refuses a
		// channel that is already open with MM_ERR_CHANNEL_RSC_CONFLICT.
		int ch1 = api.JMMConnectChannel(JMmApiConstants.MM_API_CH_ID.MM_CH_1);
		int ch2 = api.JMMConnectChannel(JMmApiConstants.MM_API_CH_ID.MM_CH_2);
		// Four bytes per sample, little-endian as in IoctlTest.samples; for example, args "SN1 1
		// -2" give the 8 bytes 01 00 00 00 FE FF FF FF.
		ByteBuffer samples = ByteBuffer.allocate(4 * (args.length - 1)).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 1; i < args.length; i++) {
			samples.putInt(Integer.parseInt(args[i]));
		}
		api.JMMWriteChannel(ch1, samples.array());

		// Readings above hiThrs or below loThrs are reported through eOor; in IoctlTest a maximum
		// of 10 against hiThrs 3 gives DMM_OOR_HIGH.
		DmmConf conf = new DmmConf();
		conf.setHiThrs(100);
		conf.setLoThrs(-100);
		api.JMMIOCTL(ch1, JMmApiConstants.IOCTL_CH_DMM_CONF, item(MM_API_IOCTL_TYPE.MM_IOCTL_DMM_CONF, conf));
		// A null item reads the current value instead of setting one; the cast relies on
		// IOCTL_CH_GET_DMM_VALUE answering with a DmmValue.
		DmmValue dmm = (DmmValue) api.JMMIOCTL(ch1, JMmApiConstants.IOCTL_CH_GET_DMM_VALUE, null).getIoctlValue();
		System.out.println("DMM value: dc " + dmm.getDcValue() + " min " + dmm.getMinValue() + " max "
				+ dmm.getMaxValue() + " rms " + dmm.getRmsValue() + " " + dmm.geteOor());
		// Sets AC coupling; the next line reads the setting back with a null item.
		api.JMMIOCTL(ch1, JMmApiConstants.IOCTL_CH_COUPLING,
				item(MM_API_IOCTL_TYPE.MM_IOCTL_ENUM, JMmApiConstants.CH_COUPLING.MM_AC));
		System.out.println("coupling: " + api.JMMIOCTL(ch1, JMmApiConstants.IOCTL_CH_COUPLING, null).getIoctlValue());

		// The second argument is the sample count; readBufferSize is derived from it (4 samples
		// with one open channel give 16 bytes in MeasurementTest).
		JMmStartMxData mx = api.JMMStartMX(BigInteger.valueOf(1000000), args.length - 1);
		// The size reported by the start is passed as the read size; a smaller size is refused
		// with MM_ERR_READ_BUFFER_SIZE.
		MmReadMXData read = api.JMMReadMX(mx.getPhMX(), 1000, mx.getReadBufferSize());
		// The view ends at bufferSize, so only the bytes the read filled are decoded.
		ByteBuffer data = ByteBuffer.wrap(read.getData(), 0, (int) read.getBufferSize()).order(ByteOrder.LITTLE_ENDIAN);
		// Each pass consumes 8 bytes: two ints, printed as channel 1 and then channel 2.
		while (data.hasRemaining()) {
			System.out.println("measured: channel 1 " + data.getInt() + ", channel 2 " + data.getInt());
		}
		// The list has one item per open channel, in channel order, which here means channels 1
		// and 2.
		for (MmDmmItemT item : api.JMMGetDmmItemList()) {
			System.out.println("DMM item: channel " + item.getChannel() + " dc " + item.getDmmValue().getDcValue());
		}
		// Measurement-wide codes take handle 0, as the trigger calls in IoctlTest do. The cast
		// depends on IOCTL_MX_STREAM_STATUS_2 answering with StreamStatus_2.
		StreamStatus_2 status = (StreamStatus_2) api.JMMIOCTL(0, JMmApiConstants.IOCTL_MX_STREAM_STATUS_2, null)
				.getIoctlValue();
		// JMMReadCapBuf writes to a path, so the capture goes to a temp file, which is deleted
		// once its size is printed.
		Path upload = Files.createTempFile("capture", ".bin");
		api.JMMReadCapBuf(status.getCaptureBufferIndex(), upload.toString());
		System.out.println("uploaded capture buffer " + status.getCaptureBufferIndex() + ": " + Files.size(upload)
				+ " bytes");
		Files.delete(upload);
		// After the cancel, JMMReadMX on this handle is refused with MM_ERR_MX_NOT_ACTIVE, and a
		// new JMMStartMX is allowed again.
		api.JMMCancelMX(mx.getPhMX());

		// Channels 1 and 2 are still open at this point, so their probes print CONNECTED.
		for (MmApiProbeItem probe : api.JMMGetProbes()) {
			System.out.println("probe " + probe.getProbeID() + " on channel " + probe.getChannelID() + ": "
					+ (probe.getProbeState() == JMmApiConstants.PRB_ST_CONNECTED ? "CONNECTED" : "DISCONNECTED"));
		}
		for (MmApiVersionItem item : api.JMMGetVersion()) {
			System.out.printf("%s: 0x%08x%n", item.getVersionName(), item.getVersionValue());
		}

		api.JMMDisconnectChannel(ch2);
		// The handle is already closed, so this disconnect fails (MM_ERR_INVALID_HANDLE in
		// SessionTest). JMMGetLastError then returns that code together with its constant's name
		// as text.
		try {
			api.JMMDisconnectChannel(ch2);
		} catch (MeasurementException e) {
			MmApiLastError lastError = api.JMMGetLastError();
			System.out.printf("last error: 0x%08x %s%n", lastError.getErrorCode(), lastError.getErrorString());
		}
		api.JMMDisconnect();
		api.JMMDestruct();
	}

	/**
	 * Wraps a type and value into an IOCTL input item, as IoctlTest.item does.
	 */
	private static MmApiIOCTLItem item(MM_API_IOCTL_TYPE type, Object value) {
		MmApiIOCTLItem item = new MmApiIOCTLItem();
		item.setIoctlType(type);
		item.setIoctlValue(value);
		return item;
	}
}
