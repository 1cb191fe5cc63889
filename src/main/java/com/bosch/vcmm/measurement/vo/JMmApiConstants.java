/*
 * Holds the shared numeric vocabulary of the measurement API as constants and enums: error codes
 * built as a group base plus a small offset, bit flags that can be ORed into status words, event
 * and subevent codes, IOCTL identifiers, and enums that map names to integer IDs through getID.
 * Two enums also look up in reverse from a number, scanning their constants and falling back to a
 * default when nothing matches. State is shared process-wide: the version label strings are
 * non-final statics, and MM_API_CH_ID and MM_API_CH_EX_OP expose setID, which rewrites an enum
 * constant's ID for every user.
 */
package com.bosch.vcmm.measurement.vo;

import java.util.EnumSet;

public class JMmApiConstants {
	/**
	 * Sizes are 256, 1024 and 4096, each four times the previous one.
	 */
	public final static int MM_SMALL_BUF_SIZE = 0x100;
	public final static int MM_MED_BUF_SIZE = 0x400;
	public final static int MM_LARGE_BUF_SIZE = 0x1000;

	/**
	 * All 64 bits set, which is -1L as a signed long; JMmStartMxData starts phMX at -1L, so a
	 * fresh instance holds this value.
	 */
	public final static long MM_HANDLE_UNDEF = 0xFFFFFFFFFFFFFFFFL;

	/**
	 * Same bit pattern as MM_HANDLE_UNDEF, so the two can't be told apart by value; only the call
	 * they are passed to gives the meaning.
	 */
	public final static long MM_RELEASE_CAPTURE_BUFFER = 0xFFFFFFFFFFFFFFFFL;

	/**
	 * Each error group owns a 0x1000-wide block above MM_BASE, and codes are base plus a small
	 * offset, e.g. MM_ERR_MX_ACTIVE = 0x50001000 + 0x01 = 0x50001001; for offsets below 0x1000,
	 * code & 0xFFFFF000 gives back the group base.
	 */
	public final static int MM_BASE = 0x50000000;
	public final static int MM_MX_MGT_BASE = 0x50001000;
	public final static int MM_CONN_MGT_BASE = 0x50002000;
	public final static int MM_DRIVER_BASE = 0x50003000;
	public final static int MM_CAPTURE_BUFFER_BASE = 0x50004000;

	/**
	 * Zero lies outside every error block, so any non-zero status falls in one of the groups below
	 * or is unknown.
	 */
	public final static int MM_STATUS_NO_ERROR = 0;

	// Generic MM errors
	public final static int MM_ERR_NOT_CONSTRUCTED = MM_BASE + 0x01;
	public final static int MM_ERR_INVALID_HANDLE = MM_BASE + 0x02;
	public final static int MM_ERR_INVALID_PARAMETER = MM_BASE + 0x03;
	public final static int MM_ERR_INSUFF_BUFFER_SIZE = MM_BASE + 0x04;
	public final static int MM_ERR_GENERAL = MM_BASE + 0x05;
	public final static int MM_ERR_API_NOT_AVAILABLE = MM_BASE + 0x06;
	public final static int MM_ERR_RESOURCE_UNAVAILABLE = MM_BASE + 0x07;
	public final static int MM_ERR_INTERNAL = MM_BASE + 0x08;
	public final static int MM_ERR_STATUS_QUEUE_EMPTY = MM_BASE + 0x09;
	public final static int MM_ERR_NO_EXTERNAL_POWER = MM_BASE + 0x0A;
	public final static int MM_ERR_OVERTEMP = MM_BASE + 0x0B;
	public final static int MM_ERR_CALIBRATION = MM_BASE + 0x0C;
	public final static int MM_ERR_FILE_IO = MM_BASE + 0x0D;

	// MX errors
	public final static int MM_ERR_MX_ACTIVE = MM_MX_MGT_BASE + 0x01;
	public final static int MM_ERR_MX_NOT_ACTIVE = MM_MX_MGT_BASE + 0x02;
	public final static int MM_ERR_READ_BUFFER_SIZE = MM_MX_MGT_BASE + 0x03;
	public final static int MM_ERR_READ_TIMEOUT = MM_MX_MGT_BASE + 0x04;
	public final static int MM_ERR_MX_CANCELLED = MM_MX_MGT_BASE + 0x05;
	public final static int MM_ERR_SG_VOLTAGE = MM_MX_MGT_BASE + 0x06;

	// Connection manager errors
	public final static int MM_ERR_DEVICE_IN_USE = MM_CONN_MGT_BASE + 0x01;
	public final static int MM_ERR_VMM_SN_NOT_FOUND = MM_CONN_MGT_BASE + 0x02;
	public final static int MM_ERR_CHANNEL_NOT_FOUND = MM_CONN_MGT_BASE + 0x04;
	public final static int MM_ERR_CHANNEL_RSC_CONFLICT = MM_CONN_MGT_BASE
			+ 0x05;
	public final static int MM_ERR_TRANSPORT_ERROR = MM_CONN_MGT_BASE + 0x06;
	public final static int MM_ERR_TRANSPORT_TIMEOUT = MM_CONN_MGT_BASE + 0x07;
	public final static int MM_ERR_DEVICE_NOT_CONNECTED = MM_CONN_MGT_BASE
			+ 0x08;

	// Driver errors
	public final static int MM_ERR_DVR_LOAD = MM_DRIVER_BASE + 0x01;
	public final static int MM_ERR_DVR_CONFIG = MM_DRIVER_BASE + 0x02;

	// Capture Buffer errors
	public final static int MM_ERR_CB_NO_DATA = MM_CAPTURE_BUFFER_BASE + 0x01;
	public final static int MM_ERR_CB_MULTIPLE_CB = MM_CAPTURE_BUFFER_BASE
			+ 0x02;

	/**
	 * Each flag is a distinct power of two, so several can share one status word and be tested
	 * with &, e.g. 0x0001 | 0x0004 = 0x0005 carries both PWR_ST_EXTERNAL and PWR_ST_OVERTEMP.
	 */
	public static final int PWR_ST_EXTERNAL = 0x0001;
	public static final int PWR_ST_USB = 0x0002;
	public static final int PWR_ST_OVERTEMP = 0x0004;
	public static final int VCMM_ST_VERSION_MISMATCH = 0x0008;

	/**
	 * Channel sample modes are sequential 0 to 3, not bit flags, so only one applies at a time.
	 */
	public static final int CH_SAMPLE_MODE_NONE = 0;
	public static final int CH_SAMPLE_MODE_AVE = 1;
	public static final int CH_SAMPLE_MODE_MIN_MAX = 2;
	public static final int CH_SAMPLE_MODE_RAW = 3;

	/**
	 * These labels are not final and can be reassigned at runtime; MM_MAX_VERSION_ITEMS below
	 * equals the seven labels declared here.
	 */
	public static String MM_API_NAME = "MM API Version";
	public static String MM_DLL_NAME = "MM DLL Version";
	public static String MM_DAEMON_VERSION_NAME = "MM Daemon Version";
	public static String MM_DVR_VERSION_NAME = "MM Driver Version";
	public static String MM_FPGA_VERSION_NAME = "MM FPGA Version";
	public static String MM_FW_VERSION_NAME = "MM Firmware Version";
	public static String MM_PC_VERSION_NAME = "MM PC Version";
	public static final int MM_MAX_VERSION_ITEMS = 7;

	/**
	 * Event codes are single bits (0x01, 0x02, 0x04, 0x08, 0x10) and can form a mask, while
	 * subevent codes restart at 1 within each event, so a subevent is only meaningful with its
	 * event, e.g. 0x0001 means probe disconnected under MM_EVT_PRB, module disconnected under
	 * MM_EVT_MOD and trigger under MM_EVT_STREAM.
	 */
	public static final int MM_EVT_PRB = 0x0001; // Probe Event Code
	public static final int MM_SUBEVT_PRB_DISCONNECTED = 0x0001;
	public static final int MM_SUBEVT_PRB_CONNECTED = 0x0002;
	public static final int MM_SUBEVT_PRB_JAWS_OPEN = 0x0003;
	public static final int MM_SUBEVT_PRB_JAWS_CLOSED = 0x0004;
	public static final int MM_SUBEVT_PRB_PRESS = 0x0005;
	public static final int MM_SUBEVT_PRB_RELEASE = 0x0006;

	public static final int MM_EVT_MOD = 0x0002; // Module Level Event Code
	public static final int MM_SUBEVT_MOD_DISCONNECTED = 0x0001;
	public static final int MM_SUBEVT_MOD_POWER_REMOVED = 0x0002;
	public static final int MM_SUBEVT_MOD_POWER_RESTORED = 0x0003;
	public static final int MM_SUBEVT_MOD_TEMP_HIGH = 0x0004;
	public static final int MM_SUBEVT_MOD_TEMP_OK = 0x0005;
	public static final int MM_SUBEVT_MOD_SIG_GEN_DISABLED = 0x0006;

	public static final int MM_EVT_STREAM = 0x0004; // Stream Event Code
	public static final int MM_SUBEVT_TRIGGER = 0x0001;
	public static final int MM_SUBEVT_DATA_COLLECTION_COMPLETE = 0x0002;
	public static final int MM_SUBEVT_DATA_UPLOAD_STARTED = 0x0003;
	public static final int MM_SUBEVT_DATA_UPLOAD_COMPLETE = 0x0004;
	public static final int MM_SUBEVT_DATA_FILE_IO_ERROR = 0x0005;
	public static final int MM_SUBEVT_DATA_COLLECTION_SUSPENDED = 0x0006;
	public static final int MM_SUBEVT_DATA_COLLECTION_RESUMED = 0x0007;
	public static final int MM_SUBEVT_DATA_COLLECTION_STARTED = 0x0008;
	public static final int MM_SUBEVT_DATA_UPLOAD_ABORTED = 0x0009;
	public static final int MM_SUBEVT_DATA_ERROR = 0x000A;
	public static final int MM_SUBEVT_TRIGGER_ARMED = 0x000B;
	public static final int MM_SUBEVT_DATA_OVERRUN = 0x000C;

	public static final int MM_EVT_AR = 0x0008; // Auto Range Event Code
	public static final int MM_SUBEVT_AR_VOLT = 0x0001;
	public static final int MM_SUBEVT_AR_OHMS = 0x0002;
	public static final int MM_SUBEVT_AR_DMM_FREQ = 0x0003;

	public static final int MM_EVT_DMM = 0x0010;
	public static final int MM_SUBEVT_DMM_NOT_EMPTY = 0x0001;

	/* Probe status bits */
	public static final int PRB_ST_DISCONNECTED = 0x0001;
	public static final int PRB_ST_CONNECTED = 0x0002;
	public static final int PRB_ST_JAWS_OPEN = 0x0004;
	public static final int PRB_ST_JAWS_CLOSED = 0x0008;

	public static final int MAX_NUMBER_OF_CAPTURE_BUFFERS = 10;

	public static final int AUTO_UPLOAD_DISABLED = 0;
	public static final int AUTO_UPLOAD_ENABLED = 1;
	public static final int AUTO_BUFFER_SWITCH_DISABLED = 0;
	public static final int AUTO_BUFFER_SWITCH_ENABLED = 1;

	/* Scope header constants */
	public static final int SCOPE_HDR_TRIG_SOURCE_AUTO = 1;
	public static final int SCOPE_HDR_TRIG_SOURCE_NONE = 2;
	public static final int SCOPE_HDR_TRIG_SOURCE_HOST = 3;
	public static final int SCOPE_HDR_TRIG_SOURCE_NORMAL = 4;
	public static final int SCOPE_HDR_FORMAT_1 = 1;
	public static final int SCOPE_HDR_FORMAT_2 = 2;
	public static final int SCOPE_HDR_FLAGS_SECONDARY = 0x04;
	public static final int SCOPE_HDR_FLAGS_PRIMARY = 0x02;
	public static final int SCOPE_HDR_FLAGS_BUFFER_OVERFLOW = 0x01;

	public static final int FILE_HDR_FORMAT_1 = 1;
	public static final int FILE_HDR_FORMAT_2 = 2;

	/* Channel header constants */
	public static final int CHANNEL_HDR_CHAN_UNUSED = 0;
	public static final int CHANNEL_HDR_CHAN_TYPE_1 = 1;
	public static final int CHANNEL_HDR_CHAN_TYPE_2 = 2;
	public static final int CHANNEL_HDR_CHAN_TYPE_3 = 3;
	public static final int CHANNEL_HDR_CHAN_TYPE_4 = 4;
	public static final int CHANNEL_HDR_CHAN_TYPE_DLC = 0x10;
	public static final int CHANNEL_HDR_EXTENDED_MASK = 0xC0;
	public static final int CHANNEL_HDR_FLAGS_NOT_EXTENDED = 0x00;
	/**
	 * Shifted right by 6 these give 1, 2 and 3, the same numbers as MM_API_CH_EX_OP PLUS, MINUS
	 * and PRODUCT.
	 */
	public static final int CHANNEL_HDR_FLAGS_PLUS = 0x40;
	public static final int CHANNEL_HDR_FLAGS_MINUS = 0x80;
	public static final int CHANNEL_HDR_FLAGS_PRODUCT = 0xC0;
	public static final int CHANNEL_HDR_CLIPPED_MASK = 0x03;
	public static final int CHANNEL_HDR_NOT_CLIPPED = 0x00;
	public static final int CHANNEL_HDR_CLIPPED_LOW = 0x01;
	public static final int CHANNEL_HDR_CLIPPED_HIGH = 0x02;
	/**
	 * The min/max size is two average-sized values (2 × 4 = 8), and the timestamped form doubles
	 * that again to 16.
	 */
	public static final int CHANNEL_HDR_DATA_AVE_SIZE = 4;
	public static final int CHANNEL_HDR_DATA_MIN_MAX_32_SIZE = 8;
	public static final int CHANNEL_HDR_DATA_MIN_MAX_32_TIMESTAMP_SIZE = 16;
	/**
	 * Data format codes run 1 to 3 here and continue with CHANNEL_HDR_DATA_FORMAT_RAW_32 = 4
	 * further down.
	 */
	public static final int CHANNEL_HDR_DATA_FORMAT_AVE_32 = 1;
	public static final int CHANNEL_HDR_DATA_FORMAT_MIN_MAX_32 = 2;
	public static final int CHANNEL_HDR_DATA_FORMAT_MIN_MAX_32_TIMESTAMP = 3;

	/**
	 * Probe IDs run contiguously from 0x00 to 0x12; this enum has no reverse lookup, so mapping a
	 * number back to a probe means scanning values() and comparing getID().
	 */
	public enum MM_API_PRB_ID {
		PRB_NONE(0x00), PRB_LEAD_RED(0x01), PRB_LEAD_BLUE(0x02), PRB_LEAD_YELLOW(
				0x03), PRB_LEAD_GREEN(0x04), PRB_TICK_LED(0x05), PRB_LOW_APM(
				0x06), PRB_HIGH_APM(0x07), PRB_TEMPERATURE(0x08), PRB_IGN_RED(
				0x09), PRB_IGN_BLUE(0x0A), PRB_IGN_YELLOW(0x0B), PRB_IGN_GREEN(
				0x0C), PRB_ACCEL_METER(0x0D),

		PRB_PHOTO_TACH(0x0E), PRB_STROB_LOOP(0x0F), PRB_PVT(0x10), PRB_ACCEL_METER_2(
				0x11),

		PRB_BNC(0x12);

		/**
		 * Package-private and not final, but only the constructor writes it.
		 */
		int ID;

		MM_API_PRB_ID(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	/**
	 * Channel IDs run 0 to 5, with the DLC channel at 5, whereas CHANNEL_HDR_CHAN_TYPE_DLC in the
	 * header constants is 0x10.
	 */
	public enum MM_API_CH_ID {
		MM_CH_NULL(0), MM_CH_1(1), MM_CH_2(2), MM_CH_3(3), MM_CH_4(4), MM_CH_DLC(
				5);

		int ID;

		public int getID() {
			return ID;
		}

		/**
		 * Enum constants are singletons, so this changes the ID seen by every caller in the JVM,
		 * and getChannel matches against the changed value from then on.
		 */
		public void setID(int iD) {
			ID = iD;
		}

		private MM_API_CH_ID(int ID) {
			this.ID = ID;
		}

		/**
		 * Walks the constants in declaration order, since EnumSet iterates by ordinal, widening
		 * each int ID to long for the comparison, and returns the first match. Anything unmatched,
		 * including negatives and values above 5, yields MM_CH_NULL, which is also the answer for
		 * 0, e.g. getChannel(3) returns MM_CH_3 and getChannel(9) returns MM_CH_NULL. If setID
		 * ever gives two constants the same ID, the earlier one wins.
		 */
		public static MM_API_CH_ID getChannel(long channel_id) {
			MM_API_CH_ID ret = MM_CH_NULL;
			for (MM_API_CH_ID e : EnumSet.allOf(MM_API_CH_ID.class)) {
				if (e.ID == channel_id) {
					ret = e;
					break;
				}
			}
			return ret;
		}
	}

	/**
	 * Like MM_API_CH_ID, the ID is mutable through setID and the change is global.
	 */
	public enum MM_API_CH_EX_OP {
		MM_CH_EX_PLUS(0x01), MM_CH_EX_MINUS(0x02), MM_CH_EX_PRODUCT(0x03);

		int ID;

		public int getID() {
			return ID;
		}

		public void setID(int ID) {
			this.ID = ID;
		}

		private MM_API_CH_EX_OP(int ID) {
			this.ID = ID;
		}
	}

	/**
	 * From here on each enum keeps its ID private with no setter, so its values stay fixed after
	 * class loading.
	 */
	public enum CH_COUPLING {
		MM_DC(0), MM_AC(1);

		private int ID;

		private CH_COUPLING(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	public enum MM_POWER {
		MM_OFF(0), MM_ON(1);

		private int ID;

		private MM_POWER(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	public enum CH_LPF {
		LPF_OFF(0), LPF_ON(1);

		private int ID;

		private CH_LPF(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	public enum DLC_MODE {
		DLC_SINGLE_ENDED(0), DLC_ADDED(1), DLC_DIFFERENTIAL(2);

		private int ID;

		private DLC_MODE(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	/**
	 * DMM mode IDs are 0 and 1; the auto-range subevents use 1 for volts and 2 for ohms, so the
	 * two numberings differ.
	 */
	public enum DMM_MODE {
		DMM_VOLTAGE(0), DMM_RESISTANCE(1);

		private int ID;

		private DMM_MODE(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	public enum PVT_MODE {
		MM_PVT_AUTO_MODE(0), MM_PVT_FORCE_MODE_1(1), MM_PVT_FORCE_MODE_2(2), MM_PVT_FORCE_MODE_3(
				3), MM_PVT_FORCE_MODE_4(4);

		private int ID;

		private PVT_MODE(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	/**
	 * Out-of-range state uses 0 for in range, then 1 for high and 2 for low.
	 */
	public enum OUT_OF_RANGE {
		DMM_NOT_OOR(0), DMM_OOR_HIGH(1), DMM_OOR_LOW(2);

		private int ID;

		private OUT_OF_RANGE(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	/**
	 * These IDs are 0 and 1, while CH_SAMPLE_MODE_AVE and CH_SAMPLE_MODE_MIN_MAX are 1 and 2, so
	 * the two numberings can't be swapped for each other.
	 */
	public enum ACQUIRE_MODE {
		MM_AVERAGE(0), MM_MIN_MAX(1);

		private int ID;

		private ACQUIRE_MODE(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	/**
	 * Scope modes are sequential 0 to 3.
	 */
	public enum SCOPE_MODE {
		MM_FRAME(0), MM_ROLL(1), MM_STREAM(2), MM_TIMING(3);

		private int ID;

		SCOPE_MODE(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	public enum TRIGGER_MODE {
		TM_AUTO(0), TM_NORMAL(1);

		private int ID;

		TRIGGER_MODE(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	/**
	 * Trigger types run contiguously from 0x00 to 0x11; the four _TRANS entries at 0x0E to 0x11
	 * follow the order of ENVELOPE, ENVELOPE_INSIDE, GREATER_THAN and LESS_THAN.
	 */
	public enum TRIGGER_TYPE {
		TT_DISABLED(0x00),

		TT_RISING_EDGE(0x01), TT_FALLING_EDGE(0x02), TT_HIGH_PULSE_LONGER_THAN(
				0x03), TT_LOW_PULSE_LONGER_THAN(0x04), TT_HIGH_PULSE_SHORTER_THAN(
				0x05), TT_LOW_PULSE_SHORTER_THAN(0x06), TT_GLITCH(0x07), TT_MISSING_PULSE(
				0x08), TT_ENVELOPE(0x09), TT_EXTRA_PULSE(0x0A), TT_ENVELOPE_INSIDE(
				0x0B), TT_GREATER_THAN(0x0C), TT_LESS_THAN(0x0D),

		TT_ENVELOPE_TRANS(0x0E), TT_ENVELOPE_INSIDE_TRANS(0x0F), TT_GREATER_THAN_TRANS(
				0x10), TT_LESS_THAN_TRANS(0x11);

		private int ID;

		TRIGGER_TYPE(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	public enum SENSITIVITY {
		ST_HIGH(0), ST_MEDIUM(1), ST_LOW(2);

		private int ID;

		SENSITIVITY(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	/**
	 * Values 1 to 3 for plus, minus and product match the MM_API_CH_EX_OP IDs; 0 means channel A
	 * alone.
	 */
	public enum TRIGGER_COMBINATION {
		TC_CH_A_ONLY(0), TC_CH_A_PLUS_CH_B(1), TC_CH_A_MINUS_CH_B(2), TC_CH_A_PROD_CH_B(
				3);

		private int ID;

		TRIGGER_COMBINATION(int ID) {
			this.ID = ID;
		}

		public int getID() {
			return ID;
		}
	}

	/**
	 * IOCTL type IDs run contiguously from 0x1000 to 0x1015.
	 */
	public enum MM_API_IOCTL_TYPE {
		MM_IOCTL_UNUM32(0x1000),
		MM_IOCTL_SNUM32(0x1001),
		MM_IOCTL_DLC_PIN(0x1002),
		MM_IOCTL_DMM_VALUE(0x1003),
		MM_IOCTL_DMM_CONF(0x1004),
		MM_IOCTL_PRB_ITEM(0x1005),
		MM_IOCTL_TRIG_INIT(0x1006),
		MM_IOCTL_TRIG_UPDT(0x1007),
		MM_IOCTL_UNUM64(0x1008),
		MM_IOCTL_ENUM(0x1009),
		MM_IOCTL_DMM_OHMS(0x100A),
		MM_IOCTL_STREAM_STATUS(0x100B),
		MM_IOCTL_STREAM_INFO(0x100C),
		MM_IOCTL_CAL_INFO(0x100D),
		MM_IOCTL_MOD_INFO(0x100E),
		MM_IOCTL_TIMING_CTRL(0x100F),
		MM_IOCTL_CAPTURE_BUFFER_CTRL(0x1010),
		MM_IOCTL_TRIG_INIT_2(0x1011),
		MM_IOCTL_TRIG_UPDT_2(0x1012),
		MM_IOCTL_CAPTURE_BUFFER_CTRL_2(0x1013),
		MM_IOCTL_STREAM_STATUS_2(0x1014),
		MM_IOCTL_CH_SAMPLE_PERIOD(0x1015);

		private int ID;

		private MM_API_IOCTL_TYPE(int ID) {
			this.ID = ID;
		}

		/**
		 * Overloaded by parameter with the static lookup below: this no-argument form returns the
		 * constant's own ID.
		 */
		public int getMmApiIOCTLType() {
			return ID;
		}

		/**
		 * Linear scan in declaration order; an unmatched value falls back to MM_IOCTL_ENUM, so an
		 * unknown input can't be told apart from a real 0x1009, e.g. 0x1003 returns
		 * MM_IOCTL_DMM_VALUE and 0x2000 returns MM_IOCTL_ENUM.
		 */
		public static MM_API_IOCTL_TYPE getMmApiIOCTLType(long value) {
			MM_API_IOCTL_TYPE ret = MM_IOCTL_ENUM;
			for (MM_API_IOCTL_TYPE e : EnumSet.allOf(MM_API_IOCTL_TYPE.class)) {
				if (e.ID == value) {
					ret = e;
					break;
				}
			}
			return ret;
		}
	}

	public static final int MM_MAX_SUPPORTED_PROBES = 4;

	/*****************************************************************************
	 * MM IOCTL reference values. *
	 *****************************************************************************/

	/* IOCTL ID structure. */
	public static final int MM_IOCTL_BASE = 0x60000000;
	public static final int MM_IOCTL_CH_BASE = 0X60001000;
	public static final int MM_IOCTL_MX_BASE = 0X60002000;
	public static final int MM_IOCTL_MODULE_BASE = 0X60003000;

	/* Channel IOCTLs. */
	public static final int IOCTL_CH_COUPLING = 0x60001001;
	public static final int IOCTL_CH_POWER = 0x60001002;
	public static final int IOCTL_CH_LPF = 0x60001003;
	public static final int IOCTL_DLC_PIN = 0x60001004;
	public static final int IOCTL_CH_DMM_MODE = 0x60001005;
	public static final int IOCTL_CH_HW_SCALE = 0x60001006;
	public static final int IOCTL_CH_DMM_FILTER = 0x60001007;
	public static final int IOCTL_CH_SCOPE_FILTER = 0x60001008;
	public static final int IOCTL_CH_ACQUIRE_MODE = 0x60001009;
	public static final int IOCTL_CH_GET_DMM_VALUE = 0x6000100a;
	public static final int IOCTL_CH_DMM_CONF = 0x6000100b;
	public static final int IOCTL_CH_PRB_PWR = 0x6000100c;
	public static final int IOCTL_CH_PRB_LED = 0x6000100d;
	public static final int IOCTL_CH_PRB_ZERO = 0x6000100e;
	public static final int IOCTL_CH_SIGNAL_IP = 0x6000100f;
	public static final int IOCTL_CH_CALIBRATE = 0x60001010;
	public static final int IOCTL_CH_SIGNAL_MLTPLR = 0x60001011;
	public static final int IOCTL_CH_SIGNAL_UPD_PERIOD = 0x60001012;
	public static final int IOCTL_CH_PVT_CONTROL = 0x60001013;
	public static final int IOCTL_CH_SIGNAL_OFFSET = 0x60001014;
	public static final int IOCTL_CH_SAMPLE_PERIOD = 0x60001015;

	/* Data Capture IOCTLs. */
	public static final int IOCTL_MX_SAMPLE_PERIOD = 0x60002001;
	public static final int IOCTL_MX_SET_TRIGGER = 0x60002002;
	public static final int IOCTL_MX_SET_TRIGGER_CONF = 0x60002003;
	public static final int IOCTL_MX_UPD_TRIGGER_CONF = 0x60002004;
	public static final int IOCTL_MX_SCOPE_MODE = 0x60002005;
	public static final int IOCTL_MX_DISPLAY_PERIOD = 0x60002006;
	public static final int IOCTL_MX_STREAM_STATUS = 0x60002007;
	public static final int IOCTL_MX_STREAM_INFO = 0x60002008;
	public static final int IOCTL_MX_TIMING_CTRL = 0x60002009;
	public static final int IOCTL_MX_CAPTURE_BUFFER_CTRL = 0x6000200a;
	public static final int IOCTL_MX_DISPLAY_TIMING = 0x6000200b;
	public static final int IOCTL_MX_CAPTURE_BUFFER_CTRL_2 = 0x6000200c;
	public static final int IOCTL_MX_STREAM_STATUS_2 = 0x6000200d;
	public static final int IOCTL_MX_TRIGGER_CTRL = 0x6000200e;

	/* Module IOCTLs. */
	public static final int IOCTL_MOD_TEMPERATURE = 0x60003001;
	public static final int IOCTL_MOD_DMM_STREAMING_CONTROL = 0x60003002;
	public static final int IOCTL_MOD_DMM_SAMPLE_PERIOD = 0x60003003;

	/* Channel Data Header constants */
	public static final int CHANNEL_HDR_DATA_FORMAT_RAW_32 = 0x04;
	public static final int CHANNEL_HDR_DATA_RAW_32_SIZE = 4;

	/* Min and max ranges for channel sample period (time between data points) */
	public static final int CH_MIN_SAMPLE_PERIOD_PS = 125000; /*
															 * 0.125us = 8000000
															 * S/S
															 */
	public static final long CH_MAX_SAMPLE_PERIOD_PS = 10000000000L; /*
																	 * 10ms =
																	 * 100 S/S
																	 */

	/* Channel signal generator operation */
	public static final int CH_SIG_GEN_OP_ENABLE = 1; /*
													 * Enable the signal
													 * generator
													 */
	public static final int CH_SIG_GEN_OP_DISABLE = 0; /*
													 * Disable signal generator
													 */

	/* Validity of a DMM value */
	public static final int DMM_VALUE_INVALID = 0;
	public static final int DMM_VALUE_VALID = 1;
	public static final int MAX_CAL_RANGES = 20;

}
