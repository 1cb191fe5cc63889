/*
 * Bridges Java callers to a native measurement library through JNI: the static block loads the
 * library, and each public method wraps one native call, turning any nonzero status into a
 * MeasurementException. Results come back through one-element long arrays or through value objects
 * that Java allocates before the call and the native side fills in. Event listeners are kept per
 * event bit in eventMap, while eventMaskDevice holds the union of bits currently registered
 * natively. The native side is handed the method name "callBackFunction", and that method passes
 * each event on to the registered listeners. JMMConstruct runs the native init before
 * construction, and JMMDestruct disposes the native API and resets all listener state.
 */
package com.bosch.vcmm.measurement.impl;

import com.bosch.vcmm.measurement.ICallback;
import com.bosch.vcmm.measurement.JMmApiInterface;
import com.bosch.vcmm.measurement.MeasurementException;
import com.bosch.vcmm.measurement.vo.CaptureBufferCtrl;
import com.bosch.vcmm.measurement.vo.CaptureBufferCtrl_2;
import com.bosch.vcmm.measurement.vo.ChSamplePeriod;
import com.bosch.vcmm.measurement.vo.DlcPin;
import com.bosch.vcmm.measurement.vo.DmmConf;
import com.bosch.vcmm.measurement.vo.DmmValue;
import com.bosch.vcmm.measurement.vo.JMmApiConstants;
import com.bosch.vcmm.measurement.vo.JMmStartMxData;
import com.bosch.vcmm.measurement.vo.MMReadCapBuf;
import com.bosch.vcmm.measurement.vo.MmApiIOCTLItem;
import com.bosch.vcmm.measurement.vo.MmApiLastError;
import com.bosch.vcmm.measurement.vo.MmApiProbeItem;
import com.bosch.vcmm.measurement.vo.MmApiProbeItemList;
import com.bosch.vcmm.measurement.vo.MmApiVersionItem;
import com.bosch.vcmm.measurement.vo.MmApiVersionItemList;
import com.bosch.vcmm.measurement.vo.MmApiVersionItemList_2;
import com.bosch.vcmm.measurement.vo.MmApiVersionItem_2;
import com.bosch.vcmm.measurement.vo.MmDmmItemList;
import com.bosch.vcmm.measurement.vo.MmDmmItemT;
import com.bosch.vcmm.measurement.vo.MmReadMXData;
import com.bosch.vcmm.measurement.vo.MmReadSyncMXData;
import com.bosch.vcmm.measurement.vo.MmReadSyncMXData_2;
import com.bosch.vcmm.measurement.vo.StreamInfo;
import com.bosch.vcmm.measurement.vo.StreamStatus;
import com.bosch.vcmm.measurement.vo.StreamStatus_2;
import com.bosch.vcmm.measurement.vo.TimingControl;
import com.bosch.vcmm.measurement.vo.TriggerInitConf;
import com.bosch.vcmm.measurement.vo.TriggerInitConf_2;
import com.bosch.vcmm.measurement.vo.TriggerUpdtConf;
import com.bosch.vcmm.measurement.vo.TriggerUpdtConf_2;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class JMmApi implements JMmApiInterface {

	/**
	 * Maps a single-bit event value (1, 2, 4, ...) to the listeners registered for it;
	 * JMMUnregisterEvent removes a key as soon as its set becomes empty.
	 */
	private HashMap<Long, HashSet<ICallback>> eventMap = new HashMap<Long, HashSet<ICallback>>();
	/**
	 * Passed unchanged to every native register call; nothing in this class assigns it another
	 * value.
	 */
	private int CALLBACK_IDENTIFIER = 1;
	/**
	 * Union of the event bits last registered with the native layer; compared against new masks so
	 * the native register call is made only when the union grows.
	 */
	private long eventMaskDevice = 0;

	static {
		// Runs once when the class loads, so the native library is present before any instance can
		// call a native method.
		String libPath = System.getProperty("java.library.path");
		System.out.println("java.library.path=" + libPath);
		try {
			System.loadLibrary("jni_mm_api");
		} catch (UnsatisfiedLinkError e) {
			System.err.println("Native code library failed to load.\n" + e);
			// A missing library ends the whole JVM with status 1 instead of raising an error the
			// caller could catch.
			System.exit(1);
		}
	}

	private native int CppInitApi();

	private native int CppMMConstruct(String option);

	/**
	 * modState is a one-element out-parameter that JMMConnect reads after a zero result.
	 */
	private native int CppMMConnect(String connectIPAddress, long[] modState);

	/**
	 * phChannel[0] receives the channel handle that the channel, write and IOCTL calls later take.
	 */
	private native int CppMMConnectChannel(JMmApiConstants.MM_API_CH_ID chID, long[] phChannel);

	private native int CppMMDisconnectChannel(long hChannel);

	private native int CppMMDisconnect();

	private native int CppMMDestruct();

	private native int CppMMIOCTL(long channelHandle, long iIOCTL, MmApiIOCTLItem inputIOCTL, MmApiIOCTLItem outputIOCTL);
	
	private native int CppMMIOCTL_2(long channelHandle, long iIOCTL, MmApiIOCTLItem inputIOCTL, MmApiIOCTLItem outputIOCTL);

	private native int CppMMGetVersion(MmApiVersionItemList versionItemList);

	private native int CppMMVersionGet(MmApiVersionItemList_2 versionItemList_2);

	private native int CppMMGetProbes(MmApiProbeItemList prbList);

	/**
	 * The callback is named as a string, so renaming callBackFunction breaks event delivery from
	 * the native side.
	 */
	private native int CppMMRegisterEvent(long eventMask, String callBackName, int callBackIdentifier);

	private native int CppMMWriteChannel(long hChannel, long dataLength, byte[] data);

	private native void CppDisposeApi();

	/**
	 * puiReadBufferSz and phMX are one-element out-parameters holding the read buffer size and the
	 * measurement handle.
	 */
	private native int CppMMStartMX(BigInteger samplePeriodPs, long numSamples, long puiReadBufferSz[], long phMX[]);

	/**
	 * bufSize goes in as the capacity of dataBuffer and comes back as the value the native side
	 * writes there.
	 */
	private native int CppMMReadMX(long hMX, long timeOut, long bufSize[], byte[] dataBuffer);

	private native int CppMMCancelMX(long hMX);

	private native int CppMMGetLastError(MmApiLastError lastError);

	/**
	 * startID, endID and bufferSize are in/out parameters; the native layer may rewrite each of
	 * them.
	 */
	private native int CppMMReadSyncMX(long startID[], long endID[], long bufferSize[], byte[] data, String uploadPath);
	
	private native int CppMMReadSyncMX_2(long bufferIdx, long startID[], long endID[], long bufferSize[], byte[] data, String uploadPath);

	private native int CppMMGetDmmItemList(MmDmmItemList iMmDmmItemList);
	
	private native int CppMMReadCapBuf(long bufferId, String uploadPath);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#callBackFunction(long,
	 * long, long, long, long)
	 */
	@Override
	public void callBackFunction(long timeStamp, long event, long subEvent, long extraInfo, long tag) {
		// Looks up listeners by the exact event value, so it matches only when the native side
		// reports a single bit equal to a key added in JMMRegisterEvent. The tag argument is not
		// passed on.
		HashSet<ICallback> listners = eventMap.get(event);
		for (ICallback listner : listners) {
			listner.callBackFunction(timeStamp, event, subEvent, extraInfo);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bosch.vcmm.measurement.JMmApiInterface#JMMRegisterEvent(long,
	 * com.bosch.vcmm.measurement.ICallback)
	 */
	@Override
	public void JMMRegisterEvent(long eventMask, ICallback callBackObject) throws MeasurementException {
		int result = -1;
		// Example: with bits 0b001 already registered and eventMask 0b100, the union is 0b101,
		// which differs from the device mask, so the native call is made; a mask already covered
		// leaves the union unchanged and skips it.
		long eventToRegister = (eventMaskDevice | eventMask);
		if (eventMaskDevice != eventToRegister) {
			result = CppMMRegisterEvent(eventToRegister, "callBackFunction", CALLBACK_IDENTIFIER);
			if (result != 0) {
				throw new MeasurementException("Error while performing JMMRegisterEvent API", result);
			}
			// Updated only after a zero result, so a failed registration leaves the stored device
			// mask as it was.
			eventMaskDevice = eventToRegister;
		}

		long tempEvMask = eventMask;
		int i = 0;
		long event;

		// Visits bit positions until every set bit has been tested. For eventMask 5 (0b101),
		// tempEvMask goes 5, 2, 1, 0, and the listener is added under keys 1 and 4 but not 2.
		while (tempEvMask > 0) {
			tempEvMask = tempEvMask >> 1;
			event = (1L << i);
			if ((eventMask & event) > 0) {
				if (!eventMap.containsKey(event)) {
					// Creates the set lazily; a HashSet keeps a listener registered twice for the
					// same bit only once.
					eventMap.put(event, new HashSet<ICallback>());
				}
				eventMap.get(event).add(callBackObject);
			}
			i++;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bosch.vcmm.measurement.JMmApiInterface#JMMUnregisterEvent(long,
	 * com.bosch.vcmm.measurement.ICallback)
	 */
	@Override
	public void JMMUnregisterEvent(long eventMask, ICallback callBackObject) throws MeasurementException {
		// Walks the bits of eventMask the same way as registration, but with an unsigned shift.
		long tempEvMask = eventMask;
		int i = 0;
		long event;
		long eventsToRemove = 0;
		while (tempEvMask > 0) {
			tempEvMask = tempEvMask >>> 1;
			event = (1L << i);
			if ((eventMask & event) > 0 && eventMap.containsKey(event)) {
				HashSet<ICallback> listners = eventMap.get(event);
				listners.remove(callBackObject);
				if (listners.isEmpty()) {
					// Collects only bits whose last listener was removed; bits that still have
					// listeners stay registered natively.
					eventsToRemove |= event;
					eventMap.remove(event);
				}
			}
			i++;
		}
		// Nothing is sent to the native layer when every touched bit still has a listener.
		if (eventsToRemove > 0) {
			int result;
			// With no listeners left at all, the native registration is cleared with mask 0 and an
			// empty callback name.
			if (eventMap.isEmpty()) {
				eventMaskDevice = 0;
				result = CppMMRegisterEvent(0, "", CALLBACK_IDENTIFIER);
			} else {
				// Example: device mask 0b111 with bit 0b010 losing its last listener gives ~0b010
				// & 0b111 = 0b101, which is registered again.
				eventMaskDevice = ~eventsToRemove & eventMaskDevice;
				result = CppMMRegisterEvent(eventMaskDevice, "callBackFunction", CALLBACK_IDENTIFIER);
			}

			if (result != 0) {
				throw new MeasurementException("Error while performing JMMUnRegisterEvent API", result);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bosch.vcmm.measurement.JMmApiInterface#JMMDisconnectChannel(long)
	 */

	@Override
	public void JMMDisconnectChannel(long hChannel) throws MeasurementException {

		int result = CppMMDisconnectChannel(hChannel);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMDisconnectChannel API", result);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMDestruct()
	 */
	@Override
	public void JMMDestruct() throws MeasurementException {
		// The destruct result is kept, but disposal and the Java-side reset run first, so listener
		// state is cleared even when destruct reports an error.
		int result = CppMMDestruct();
		CppDisposeApi();
		eventMap.clear();
		eventMaskDevice = 0;
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMDestruct API", result);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMDisconnect()
	 */
	@Override
	public void JMMDisconnect() throws MeasurementException {
		int result = CppMMDisconnect();
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMDisconnect API", result);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bosch.vcmm.measurement.JMmApiInterface#JMMConstruct(java.lang.String)
	 */
	@Override
	public void JMMConstruct(String option) throws MeasurementException {
		// An init result of -1 skips construction and is thrown as is; any other init result lets
		// CppMMConstruct run, and only its result decides success.
		int result = CppInitApi();
		if (result != -1) {
			result = CppMMConstruct(option);
		}
		if (result != 0) {
			throw new MeasurementException("", result);

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bosch.vcmm.measurement.JMmApiInterface#JMMWriteChannel(long, byte[])
	 */
	@Override
	public void JMMWriteChannel(long hChannel, byte[] data) throws MeasurementException {
		int result = 0;
		// A null array is passed as length 0 with a null pointer rather than being rejected in
		// Java.
		if (data != null) {
			result = CppMMWriteChannel(hChannel, data.length, data);
		} else {
			result = CppMMWriteChannel(hChannel, 0, null);
		}
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMWriteChannel API", result);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bosch.vcmm.measurement.JMmApiInterface#JMMConnect(java.lang.String)
	 */
	@Override
	public int JMMConnect(String connectIPAddress) throws MeasurementException {
		long[] modState = new long[1];
		int result = CppMMConnect(connectIPAddress, modState);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMConnect API", result);
		}

		// The module state comes back through a long slot and is narrowed to int for the caller.
		return (int) modState[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bosch.vcmm.measurement.JMmApiInterface#JMMConnectChannel(com.bosch.
	 * vcmm.measurement.vo.JMmApiConstants.MM_API_CH_ID)
	 */
	@Override
	public int JMMConnectChannel(JMmApiConstants.MM_API_CH_ID chID) throws MeasurementException {
		long[] phChannel = new long[1];
		int result = CppMMConnectChannel(chID, phChannel);

		if (result != 0) {
			throw new MeasurementException("Error while performing JMMConnectChannel API", result);
		}

		// The channel handle is narrowed from long to int, so callers receive only its low 32
		// bits.
		return (int) phChannel[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMGetProbes()
	 */
	@Override
	public MmApiProbeItem[] JMMGetProbes() throws MeasurementException {

		// The list is presized to MM_MAX_SUPPORTED_PROBES, and every slot gets an object so the
		// native side only fills fields and never allocates.
		MmApiProbeItemList prbList = new MmApiProbeItemList();
		prbList.setNumProbeItems(JMmApiConstants.MM_MAX_SUPPORTED_PROBES);
		prbList.setProbeItems(new MmApiProbeItem[(int) prbList.getNumProbeItems()]);

		for (int i = 0; i < prbList.getNumProbeItems(); i++) {
			prbList.getProbeItems()[i] = new MmApiProbeItem();
		}
		int result = CppMMGetProbes(prbList);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMGetProbes API", result);
		}

		// Returns the whole preallocated array; the list's item count is not read after the call,
		// so slots the native side left untouched are still in the result.
		return prbList.getProbeItems();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMGetVersion()
	 */
	@Override
	public MmApiVersionItem[] JMMGetVersion() throws MeasurementException {

		// Runs the native version query first; the manifest lookup that follows runs only when
		// that query succeeds.
		MmApiVersionItemList versionItemList = new MmApiVersionItemList();
		// There are seven slots for the native versions plus one extra. The native layer is told
		// the count is MM_MAX_VERSION_ITEMS (7), so that index stays free for the JNI bundle
		// version set below.
		MmApiVersionItem[] items = new MmApiVersionItem[JMmApiConstants.MM_MAX_VERSION_ITEMS + 1]; // for giving mm jni version
		for (int i = 0; i < items.length; i++) {
			items[i] = new MmApiVersionItem();
		}
		versionItemList.setNumVersionItems(JMmApiConstants.MM_MAX_VERSION_ITEMS);
		versionItemList.setVersionItems(items);

		int result = CppMMGetVersion(versionItemList);
		
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMGetVersion API", result);
		}
		
		// Stays 0 when no manifest yields a parseable version.
		long bundleversion = 0x0L;
		Enumeration<URL> resources = null;
		try {
			resources = getClass().getClassLoader().getResources("META-INF/MANIFEST.MF");
		} catch (IOException e) {
			System.out.println("No Manifest file found" + e);
		}
		// Every manifest the class loader can see is read. The last one whose Bundle-Version has
		// four numeric parts decides the value stored in the last item; any other is skipped.
		while (resources.hasMoreElements()) {
			try (InputStream manifestStream = resources.nextElement().openStream()) {
				Manifest manifest = new Manifest(manifestStream);
				Attributes attributes = manifest.getMainAttributes();
				String MMJNIVersion = attributes.getValue("Bundle-Version");
				if (MMJNIVersion != null) {
					String version[] = MMJNIVersion.split("-");
					String BundleVersion = version[0];
					String versionParts[] = BundleVersion.split("[.]");
					bundleversion = (((Integer.parseInt(versionParts[0])) & 0xFF) << (3 * 8))
							+ (((Integer.parseInt(versionParts[1])) & 0xFF) << (2 * 8))
							+ (((Integer.parseInt(versionParts[2])) & 0xFF) << (1 * 8))
							+ (((Integer.parseInt(versionParts[3])) & 0xFF));
				}
			} catch (IOException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
				// A version with fewer than four parts or a non-numeric part lands here, and the
				// value from an earlier manifest is kept.
				System.out.println("unable to read Bundle version attribute" + e);
			}
			// This runs for every manifest, including those without a usable Bundle-Version. Those
			// simply store again the value from the last manifest that had one, or 0.
			items[JMmApiConstants.MM_MAX_VERSION_ITEMS].setVersionName("MM JNI Version");
			items[JMmApiConstants.MM_MAX_VERSION_ITEMS].setVersionValue(bundleversion);
			
			
		}

		return items;
	}
	
	
	@Override
	public MmApiVersionItem_2[] JMMGetVersion_2() throws MeasurementException {
		
		// Uses the same layout as JMMGetVersion: MM_MAX_VERSION_ITEMS slots are declared to the
		// native side, and the extra last slot holds the JNI bundle version.
		MmApiVersionItemList_2 versionItemList_2 = new MmApiVersionItemList_2();
		MmApiVersionItem_2[] items = new MmApiVersionItem_2[JMmApiConstants.MM_MAX_VERSION_ITEMS + 1];
		for (int i = 0; i < items.length; i++) {
			items[i] = new MmApiVersionItem_2();
		}
		versionItemList_2.setNumVersionItems(JMmApiConstants.MM_MAX_VERSION_ITEMS);
		versionItemList_2.setVersionItems_2(items);
		
		// An UnsatisfiedLinkError is caught, so a native library without CppMMVersionGet still
		// returns the JNI bundle version in the last item. A nonzero native result is still thrown.
		try{
		
		int result = CppMMVersionGet(versionItemList_2);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMGetVersion API", result);
		}
		}catch(UnsatisfiedLinkError e){
			
			System.out.println("exception " + e);
		}
		
		Enumeration<URL> resources = null;
		try {
			resources = getClass().getClassLoader().getResources("META-INF/MANIFEST.MF");
		} catch (IOException e) {
			System.out.println("No Manifest file found" + e);
		}
		// Unlike JMMGetVersion, the raw text before the first dash is stored without parsing, and
		// the last slot is written only for manifests that have a Bundle-Version; the last such
		// manifest wins.
		while (resources.hasMoreElements()) {
			try (InputStream manifestStream = resources.nextElement().openStream()) {
				Manifest manifest = new Manifest(manifestStream);
				Attributes attributes = manifest.getMainAttributes();
				String MMJNIVersion = attributes.getValue("Bundle-Version");
				if (MMJNIVersion != null) {
					String version[] = MMJNIVersion.split("-");
					String BundleVersion = version[0];
					items[JMmApiConstants.MM_MAX_VERSION_ITEMS].setName("MM JNI Version");
					items[JMmApiConstants.MM_MAX_VERSION_ITEMS].setValue(BundleVersion);
				}
				
			} catch (IOException e) {
				System.out.println("unable to read Bundle version attribute" + e);
			}
		}
		return items;
			
	}
	
	// -------------IOCTL----------

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMIOCTL_2(long, long,
	 * com.bosch.vcmm.measurement.vo.MmApiIOCTLItem,
	 * com.bosch.vcmm.measurement.vo.MmApiIOCTLItem)
	 */
	@Override
	public int JMMIOCTL_2(long channelHandle, long iIOCTL, MmApiIOCTLItem inputIOCTL, MmApiIOCTLItem outputIOCTL)
			throws MeasurementException {
		// The caller supplies and prepares outputIOCTL itself; no value object is created here.
		int result = CppMMIOCTL_2(channelHandle, iIOCTL, inputIOCTL, outputIOCTL);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMIOCTL API", result);
		}
		// A returned value is always 0, because every other result has already been thrown.
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMIOCTL(long, long,
	 * com.bosch.vcmm.measurement.vo.MmApiIOCTLItem)
	 */
	@Override
	public MmApiIOCTLItem JMMIOCTL(long channelHandle, long iIOCTL, MmApiIOCTLItem inputIOCTL)
			throws MeasurementException {

		// A new output item is built on every call; it inherits the input's IOCTL type so the
		// native side sees which variant was asked for.
		MmApiIOCTLItem outputIOCTL = new MmApiIOCTLItem();
		if (inputIOCTL != null) {
			outputIOCTL.setIoctlType(inputIOCTL.getIoctlType());
		}

		// prepare the value object the native layer fills for this IOCTL code
		switch ((int) iIOCTL) {
		case JMmApiConstants.IOCTL_DLC_PIN:
			outputIOCTL.setIoctlValue(new DlcPin());
			break;

		case JMmApiConstants.IOCTL_CH_GET_DMM_VALUE:
			outputIOCTL.setIoctlValue(new DmmValue());
			break;

		case JMmApiConstants.IOCTL_CH_DMM_CONF:
			outputIOCTL.setIoctlValue(new DmmConf());
			break;

		case JMmApiConstants.IOCTL_CH_SAMPLE_PERIOD:
			outputIOCTL.setIoctlValue(new ChSamplePeriod());
			break;

		case JMmApiConstants.IOCTL_MX_SET_TRIGGER_CONF:

			// Chooses the _2 value object only when the input asks for MM_IOCTL_TRIG_INIT_2; any
			// other type gets the older TriggerInitConf.
			if (JMmApiConstants.MM_API_IOCTL_TYPE.MM_IOCTL_TRIG_INIT_2.equals(inputIOCTL.getIoctlType())) {
				outputIOCTL.setIoctlValue(new TriggerInitConf_2());
			} else {
				outputIOCTL.setIoctlValue(new TriggerInitConf());
			}
			
			break;

		case JMmApiConstants.IOCTL_MX_UPD_TRIGGER_CONF:

			// Same choice for trigger updates, keyed on MM_IOCTL_TRIG_UPDT_2.
			if (JMmApiConstants.MM_API_IOCTL_TYPE.MM_IOCTL_TRIG_UPDT_2.equals(inputIOCTL.getIoctlType())) {
				outputIOCTL.setIoctlValue(new TriggerUpdtConf_2());
			} else {
				outputIOCTL.setIoctlValue(new TriggerUpdtConf());
			}

			break;

		case JMmApiConstants.IOCTL_MX_STREAM_STATUS:
			outputIOCTL.setIoctlValue(new StreamStatus());
			break;

		case JMmApiConstants.IOCTL_MX_STREAM_INFO:
			outputIOCTL.setIoctlValue(new StreamInfo());
			break;
		case JMmApiConstants.IOCTL_MX_TIMING_CTRL:
			outputIOCTL.setIoctlValue(new TimingControl());
			break;
		case JMmApiConstants.IOCTL_MX_CAPTURE_BUFFER_CTRL:
			outputIOCTL.setIoctlValue(new CaptureBufferCtrl());
			break;
		case JMmApiConstants.IOCTL_MX_CAPTURE_BUFFER_CTRL_2:
			outputIOCTL.setIoctlValue(new CaptureBufferCtrl_2());
			break;
		case JMmApiConstants.IOCTL_MX_STREAM_STATUS_2:
			outputIOCTL.setIoctlValue(new StreamStatus_2());
			break;
		// Codes not listed leave the output value unset, so the native layer gets an item with
		// only its type copied.
		default:
			break;
		}

		int result = CppMMIOCTL(channelHandle, iIOCTL, inputIOCTL, outputIOCTL);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMIOCTL API", result);
		}
		return outputIOCTL;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bosch.vcmm.measurement.JMmApiInterface#JMMStartMX(java.math.BigInteger
	 * , long)
	 */
	@Override
	public JMmStartMxData JMMStartMX(BigInteger samplePeriodPs, long numSamples) throws MeasurementException {
		long puiReadBufferSz[] = new long[1];
		long phMX[] = new long[1];

		// samplePeriodPs goes to the native side as a BigInteger, so values beyond the range of
		// long can be passed.
		int result = CppMMStartMX(samplePeriodPs, numSamples, puiReadBufferSz, phMX);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMStartMX API", result);
		}

		// Packs the read buffer size and measurement handle from the out-slots into one return
		// object.
		JMmStartMxData retType = new JMmStartMxData();
		retType.setReadBufferSize(puiReadBufferSz[0]);
		retType.setPhMX(phMX[0]);
		return retType;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMCancelMX(long)
	 */
	@Override
	public void JMMCancelMX(long hMX) throws MeasurementException {

		int result = CppMMCancelMX(hMX);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMCancelMX API", result);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMReadMX(long, long,
	 * long)
	 */
	@Override
	public MmReadMXData JMMReadMX(long hMX, long timeOut, long bufferSize) throws MeasurementException {

		// The buffer is allocated at the requested size; a bufferSize above Integer.MAX_VALUE is
		// narrowed by the int cast before allocation.
		byte[] dataBuffer = new byte[(int) bufferSize];
		int result = 0;
		MmReadMXData readMxdata = new MmReadMXData();
		long[] bufSize = new long[1];
		bufSize[0] = bufferSize;

		result = CppMMReadMX(hMX, timeOut, bufSize, dataBuffer);

		// The result object is filled before the status check, but on a nonzero status it is
		// dropped and only the exception reaches the caller.
		readMxdata.setBufferSize(bufSize[0]);
		readMxdata.setData(dataBuffer);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMReadMX API", result);
		}

		return readMxdata;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMGetLastError()
	 */
	@Override
	public MmApiLastError JMMGetLastError() throws MeasurementException {

		MmApiLastError lastError = new MmApiLastError();
		int result = CppMMGetLastError(lastError);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMGetLastError API", result);
		}

		return lastError;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMGetDmmItemList()
	 */
	@Override
	public MmDmmItemT[] JMMGetDmmItemList() throws MeasurementException {
		MmDmmItemList iMmDmmItemList = new MmDmmItemList();
		// Starts at 0 so the native side sets both the item array and the count.
		iMmDmmItemList.setNumDmmItems(0);
		int result = CppMMGetDmmItemList(iMmDmmItemList);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMGetDmmItemList API", result);
		}
		// Copies only the last numDmmItems entries of the array the native side filled. Example:
		// an array of 10 with a count of 4 copies indices 6 to 9 into a new array of length 4.
		MmDmmItemT[] items = new MmDmmItemT[(int) iMmDmmItemList.getNumDmmItems()];
		// If the native side set no array, or a count of 0, the result is an array of the count's
		// length with no entries copied, which is empty when the count is 0.
		if (iMmDmmItemList.getDmmItems() != null && iMmDmmItemList.getNumDmmItems() != 0)
			System.arraycopy(iMmDmmItemList.getDmmItems(),
					(int) (iMmDmmItemList.getDmmItems().length - iMmDmmItemList.getNumDmmItems()), items, 0,
					(int) iMmDmmItemList.getNumDmmItems());
		return items;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMReadSyncMX(long, long,
	 * long, byte[], java.lang.String)
	 */
	@Override
	public MmReadSyncMXData JMMReadSyncMX(long startID, long endID, long bufferSize, byte[] data, String uploadPath)
			throws MeasurementException {
		long[] startIndex = new long[1];
		long[] endIndex = new long[1];
		long[] bufferLength = new long[1];
		startIndex[0] = startID;
		endIndex[0] = endID;
		bufferLength[0] = bufferSize;
		MmReadSyncMXData readSyncMXData = new MmReadSyncMXData();
		// data is passed by reference, so whatever the native side writes into it is visible both
		// to the caller and in the returned object.
		int result = CppMMReadSyncMX(startIndex, endIndex, bufferLength, data, uploadPath);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMReadSyncMX API", result);
		}
		// The start, end and buffer-size values are those after the native call, which may differ
		// from the ones the caller passed in.
		readSyncMXData.setStartID(startIndex[0]);
		readSyncMXData.setEndID(endIndex[0]);
		readSyncMXData.setBufferSize(bufferLength[0]);
		readSyncMXData.setUploadPath(uploadPath);
		readSyncMXData.setData(data);
		return readSyncMXData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bosch.vcmm.measurement.JMmApiInterface#JMMReadSyncMX_2(long, long,
	 * long, long, byte[], java.lang.String)
	 */
	
	@Override
	public MmReadSyncMXData_2 JMMReadSyncMX_2(long bufferIdx, long startID, long endID, long bufferSize, byte[] data, String uploadPath)
			throws MeasurementException {
		long[] startIndex = new long[1];
		long[] endIndex = new long[1];
		long[] bufferLength = new long[1];
		startIndex[0] = startID;
		endIndex[0] = endID;
		bufferLength[0] = bufferSize;
		MmReadSyncMXData_2 readSyncMXData_2 = new MmReadSyncMXData_2();
		// Same flow as JMMReadSyncMX, with bufferIdx passed first to choose which buffer is read.
		int result = CppMMReadSyncMX_2(bufferIdx,startIndex, endIndex, bufferLength, data, uploadPath);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMReadSyncMX_2 API", result);
		}
		// bufferIdx is only echoed back; the native call cannot change it.
		readSyncMXData_2.setBufferIdx(bufferIdx);
		readSyncMXData_2.setStartID(startIndex[0]);
		readSyncMXData_2.setEndID(endIndex[0]);
		readSyncMXData_2.setBufferSize(bufferLength[0]);
		readSyncMXData_2.setData(data);
		readSyncMXData_2.setUploadPath(uploadPath);
		return readSyncMXData_2;
	}
	
	
	@Override
	public MMReadCapBuf JMMReadCapBuf(long bufferIdx, String uploadFile) throws MeasurementException {
		MMReadCapBuf mmReadCapBuf = new MMReadCapBuf();
		// The native side handles the buffer and the upload file, and Java only records the two
		// inputs in the returned object after a zero result.
		int result = CppMMReadCapBuf(bufferIdx, uploadFile);
		if (result != 0) {
			throw new MeasurementException("Error while performing JMMReadCapBuf API", result);
		}
		mmReadCapBuf.setBufferIdx(bufferIdx);
		mmReadCapBuf.setUploadFile(uploadFile);
		return mmReadCapBuf;
	}

}
