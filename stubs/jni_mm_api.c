/*
 * Device stand-in: takes the place of the maker's native library libjni_mm_api and of the
 * measurement module behind it, which cannot be had here. It keeps an in-memory module whose
 * results are computed from what the caller sent; error codes and labels are read from
 * JMmApiConstants. See ../shared/DESIGN.md for what each native call does.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdlib.h>
#include <stdio.h>
#include <string.h>
#include <sys/time.h>
#include "com_bosch_vcmm_measurement_impl_JMmApi.h"

#define API(name) JNICALL Java_com_bosch_vcmm_measurement_impl_JMmApi_##name
#define CONSTANTS "com/bosch/vcmm/measurement/vo/JMmApiConstants"
#define NUM_CH 5 /* MM_CH_1 .. MM_CH_DLC; a channel's handle is its id */
#define MAX_SETTINGS 256
#define NUM_CB 10 /* MAX_NUMBER_OF_CAPTURE_BUFFERS */
#define BIG "Ljava/math/BigInteger;"

/* the stand-in's own version, reported for every native version item */
static const int VERSION[4] = { 0, 1, 0, 0 };
static const char *VERSION_LABELS[] = { "MM_API_NAME", "MM_DLL_NAME", "MM_DAEMON_VERSION_NAME",
		"MM_DVR_VERSION_NAME", "MM_FPGA_VERSION_NAME", "MM_FW_VERSION_NAME", "MM_PC_VERSION_NAME" };

typedef struct {
	int open;
	jint *sig; /* the samples last written to the channel */
	jlong len;
} channel;

typedef struct {
	jlong ch; /* 0 for module-wide codes */
	jlong code;
	jobject val; /* NULL: a free slot */
} setting;

typedef struct {
	jbyte *data; /* NULL: empty */
	jlong bytes, frame; /* frame: the bytes of one sample of all the captured channels */
} capture;

static struct {
	int constructed, connected;
	channel ch[NUM_CH + 1];
	jlong mask; /* the event registration */
	jobject obj;
	jmethodID callback;
	jint tag;
	jint last_code;
	const char *last_name;
	setting settings[MAX_SETTINGS];
	struct {
		jlong period, samples, buffer; /* of the last measurement; 0 before any */
		jlong handle;
		int active;
	} mx;
	capture cb[NUM_CB];
} mod = { .last_name = "MM_STATUS_NO_ERROR" };

static jint konst(JNIEnv *env, const char *name) {
	jclass c = (*env)->FindClass(env, CONSTANTS);
	jint v = (*env)->GetStaticIntField(env, c, (*env)->GetStaticFieldID(env, c, name, "I"));
	(*env)->DeleteLocalRef(env, c);
	return v;
}

static jlong konst_long(JNIEnv *env, const char *name) {
	jclass c = (*env)->FindClass(env, CONSTANTS);
	jlong v = (*env)->GetStaticLongField(env, c, (*env)->GetStaticFieldID(env, c, name, "J"));
	(*env)->DeleteLocalRef(env, c);
	return v;
}

/* returns the MM_ERR_* code of that name and remembers it as the last error */
static jint fail(JNIEnv *env, const char *name) {
	mod.last_name = name;
	return mod.last_code = konst(env, name);
}

static jmethodID method(JNIEnv *env, jobject o, const char *name, const char *sig) {
	return (*env)->GetMethodID(env, (*env)->GetObjectClass(env, o), name, sig);
}

/* calls the setter of that name on o */
static void set(JNIEnv *env, jobject o, const char *name, const char *sig, ...) {
	va_list ap;
	va_start(ap, sig);
	(*env)->CallVoidMethodV(env, o, method(env, o, name, sig), ap);
	va_end(ap);
}

static void fire(JNIEnv *env, const char *event, const char *subEvent, jlong extra) {
	jint ev = konst(env, event);
	struct timeval tv;
	if (!(mod.mask & ev) || (*env)->ExceptionCheck(env))
		return;
	gettimeofday(&tv, NULL);
	(*env)->CallVoidMethod(env, mod.obj, mod.callback, (jlong) tv.tv_sec * 1000 + tv.tv_usec / 1000,
			(jlong) ev, (jlong) konst(env, subEvent), extra, (jlong) mod.tag);
}

static channel *open_channel(jlong h) {
	return h >= 1 && h <= NUM_CH && mod.ch[h].open ? &mod.ch[h] : NULL;
}

/* the stored setting of code on channel ch; with create, a free slot for it where none is stored */
static setting *find_setting(jlong ch, jlong code, int create) {
	setting *s, *slot = NULL;
	for (s = mod.settings; s < mod.settings + MAX_SETTINGS; s++) {
		if (s->val && s->ch == ch && s->code == code)
			return s;
		if (!s->val && !slot)
			slot = s;
	}
	if (!create || !slot)
		return NULL;
	slot->ch = ch;
	slot->code = code;
	return slot;
}

/* channel 0: the module-wide settings */
static void close_channel(JNIEnv *env, int id) {
	setting *s;
	for (s = mod.settings; s < mod.settings + MAX_SETTINGS; s++)
		if (s->val && s->ch == id) {
			(*env)->DeleteGlobalRef(env, s->val);
			s->val = NULL;
		}
	free(mod.ch[id].sig);
	mod.ch[id].sig = NULL;
	mod.ch[id].len = 0;
	mod.ch[id].open = 0;
}

static void put_long(JNIEnv *env, jlongArray a, jlong v) {
	(*env)->SetLongArrayRegion(env, a, 0, 1, &v);
}

JNIEXPORT jint API(CppInitApi)(JNIEnv *env, jobject self) {
	return 0;
}

JNIEXPORT jint API(CppMMConstruct)(JNIEnv *env, jobject self, jstring option) {
	mod.constructed = 1;
	return 0;
}

JNIEXPORT jint API(CppMMConnect)(JNIEnv *env, jobject self, jstring node, jlongArray modState) {
	if (!mod.constructed)
		return fail(env, "MM_ERR_NOT_CONSTRUCTED");
	if (!node || !(*env)->GetStringLength(env, node))
		return fail(env, "MM_ERR_VMM_SN_NOT_FOUND");
	mod.connected = 1;
	put_long(env, modState, konst(env, "PWR_ST_EXTERNAL"));
	return 0;
}

JNIEXPORT jint API(CppMMConnectChannel)(JNIEnv *env, jobject self, jobject chID, jlongArray phChannel) {
	jint id = chID ? (*env)->CallIntMethod(env, chID, method(env, chID, "getID", "()I")) : 0;
	if (!mod.connected)
		return fail(env, "MM_ERR_DEVICE_NOT_CONNECTED");
	if (id < 1 || id > NUM_CH)
		return fail(env, "MM_ERR_CHANNEL_NOT_FOUND");
	if (mod.ch[id].open)
		return fail(env, "MM_ERR_CHANNEL_RSC_CONFLICT");
	mod.ch[id].open = 1;
	put_long(env, phChannel, id);
	fire(env, "MM_EVT_PRB", "MM_SUBEVT_PRB_CONNECTED", id);
	return 0;
}

JNIEXPORT jint API(CppMMDisconnectChannel)(JNIEnv *env, jobject self, jlong h) {
	if (!open_channel(h))
		return fail(env, "MM_ERR_INVALID_HANDLE");
	close_channel(env, (int) h);
	fire(env, "MM_EVT_PRB", "MM_SUBEVT_PRB_DISCONNECTED", h);
	return 0;
}

JNIEXPORT jint API(CppMMWriteChannel)(JNIEnv *env, jobject self, jlong h, jlong len, jbyteArray data) {
	channel *c = open_channel(h);
	jbyte *b;
	jlong i;
	if (!c)
		return fail(env, "MM_ERR_INVALID_HANDLE");
	free(c->sig);
	c->sig = NULL;
	c->len = data ? len / 4 : 0;
	if (c->len > 0) {
		c->sig = malloc(c->len * sizeof(jint));
		b = (*env)->GetByteArrayElements(env, data, NULL);
		for (i = 0; i < c->len; i++) /* int32 little-endian */
			c->sig[i] = (jint) ((uint8_t) b[4 * i] | (uint8_t) b[4 * i + 1] << 8
					| (uint8_t) b[4 * i + 2] << 16 | (uint32_t) (uint8_t) b[4 * i + 3] << 24);
		(*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
	}
	return 0;
}

JNIEXPORT jint API(CppMMDisconnect)(JNIEnv *env, jobject self) {
	int i;
	if (!mod.connected)
		return fail(env, "MM_ERR_DEVICE_NOT_CONNECTED");
	for (i = 1; i <= NUM_CH; i++)
		close_channel(env, i);
	mod.mx.active = 0;
	mod.connected = 0;
	fire(env, "MM_EVT_MOD", "MM_SUBEVT_MOD_DISCONNECTED", 0);
	return 0;
}

JNIEXPORT jint API(CppMMDestruct)(JNIEnv *env, jobject self) {
	int i;
	for (i = 0; i <= NUM_CH; i++)
		close_channel(env, i);
	for (i = 0; i < NUM_CB; i++)
		free(mod.cb[i].data);
	memset(mod.cb, 0, sizeof mod.cb);
	memset(&mod.mx, 0, sizeof mod.mx);
	mod.connected = mod.constructed = 0;
	return 0;
}

JNIEXPORT void API(CppDisposeApi)(JNIEnv *env, jobject self) {
	if (mod.obj)
		(*env)->DeleteGlobalRef(env, mod.obj);
	mod.obj = NULL;
	mod.mask = 0;
}

JNIEXPORT jint API(CppMMRegisterEvent)(JNIEnv *env, jobject self, jlong mask, jstring name, jint tag) {
	const char *n;
	API(CppDisposeApi)(env, self);
	if (mask) {
		n = (*env)->GetStringUTFChars(env, name, NULL);
		mod.callback = method(env, self, n, "(JJJJJ)V");
		(*env)->ReleaseStringUTFChars(env, name, n);
		mod.obj = (*env)->NewGlobalRef(env, self);
		mod.mask = mask;
		mod.tag = tag;
	}
	return 0;
}

JNIEXPORT jint API(CppMMGetProbes)(JNIEnv *env, jobject self, jobject list) {
	jobjectArray items = (*env)->CallObjectMethod(env, list,
			method(env, list, "getProbeItems", "()[Lcom/bosch/vcmm/measurement/vo/MmApiProbeItem;"));
	jlong n = (*env)->CallLongMethod(env, list, method(env, list, "getNumProbeItems", "()J"));
	jobject item;
	int i;
	if (!mod.connected)
		return fail(env, "MM_ERR_DEVICE_NOT_CONNECTED");
	for (i = 0; i < n && i < NUM_CH; i++) {
		item = (*env)->GetObjectArrayElement(env, items, i);
		set(env, item, "setChannelID", "(I)V", i + 1);
		set(env, item, "setProbeID", "(I)V", i + 1);
		set(env, item, "setProbeState", "(J)V",
				(jlong) konst(env, mod.ch[i + 1].open ? "PRB_ST_CONNECTED" : "PRB_ST_DISCONNECTED"));
	}
	return 0;
}

/* fills items 0..count-1 of a version list: the labels of JMmApiConstants and this stand-in's version */
static void versions(JNIEnv *env, jobject list, const char *getter, const char *itemsSig, int asText) {
	jobjectArray items = (*env)->CallObjectMethod(env, list, method(env, list, getter, itemsSig));
	jlong n = (*env)->CallLongMethod(env, list, method(env, list, "getNumVersionItems", "()J"));
	jclass c = (*env)->FindClass(env, CONSTANTS);
	jobject item, label;
	char text[32];
	int i;
	snprintf(text, sizeof text, "%d.%d.%d.%d", VERSION[0], VERSION[1], VERSION[2], VERSION[3]);
	for (i = 0; i < n && i < (int) (sizeof VERSION_LABELS / sizeof *VERSION_LABELS); i++) {
		item = (*env)->GetObjectArrayElement(env, items, i);
		label = (*env)->GetStaticObjectField(env, c,
				(*env)->GetStaticFieldID(env, c, VERSION_LABELS[i], "Ljava/lang/String;"));
		if (asText) {
			set(env, item, "setName", "(Ljava/lang/String;)V", label);
			set(env, item, "setValue", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, text));
		} else {
			set(env, item, "setVersionName", "(Ljava/lang/String;)V", label);
			set(env, item, "setVersionValue", "(J)V",
					(jlong) (VERSION[0] << 24 | VERSION[1] << 16 | VERSION[2] << 8 | VERSION[3]));
		}
	}
}

JNIEXPORT jint API(CppMMGetVersion)(JNIEnv *env, jobject self, jobject list) {
	versions(env, list, "getVersionItems", "()[Lcom/bosch/vcmm/measurement/vo/MmApiVersionItem;", 0);
	return 0;
}

JNIEXPORT jint API(CppMMVersionGet)(JNIEnv *env, jobject self, jobject list) {
	versions(env, list, "getVersionItems_2", "()[Lcom/bosch/vcmm/measurement/vo/MmApiVersionItem_2;", 1);
	return 0;
}

JNIEXPORT jint API(CppMMGetLastError)(JNIEnv *env, jobject self, jobject lastError) {
	set(env, lastError, "setErrorCode", "(J)V", (jlong) mod.last_code);
	set(env, lastError, "setErrorString", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, mod.last_name));
	return 0;
}

static jobject big(JNIEnv *env, jlong v) {
	jclass c = (*env)->FindClass(env, "java/math/BigInteger");
	return (*env)->CallStaticObjectMethod(env, c, (*env)->GetStaticMethodID(env, c, "valueOf", "(J)" BIG), v);
}

static jlong isqrt(uint64_t v) {
	uint64_t r = v, x = (v + 1) / 2;
	while (x < r) {
		r = x;
		x = (x + v / x) / 2;
	}
	return (jlong) r;
}

/* the multimeter values of channel h's signal, through the setters DmmValue and MmDmmItemList share */
static void dmm(JNIEnv *env, jlong h, jobject o) {
	channel *c = &mod.ch[h];
	setting *conf = find_setting(h, konst(env, "IOCTL_CH_DMM_CONF"), 0);
	jclass util = (*env)->FindClass(env, "com/bosch/vcmm/measurement/impl/EnumUtil");
	jlong i, sum = 0, min = 0, max = 0, dc = 0;
	unsigned __int128 squares = 0;
	int oor = 0; /* the getID() of OUT_OF_RANGE: DMM_NOT_OOR 0, DMM_OOR_HIGH 1, DMM_OOR_LOW 2 */
	for (i = 0; i < c->len; i++) {
		sum += c->sig[i];
		squares += (unsigned __int128) ((jlong) c->sig[i] * c->sig[i]);
		min = !i || c->sig[i] < min ? c->sig[i] : min;
		max = !i || c->sig[i] > max ? c->sig[i] : max;
	}
	if (c->len) {
		dc = sum / c->len;
		squares /= c->len;
	}
	if (c->len && conf) {
		if (dc > (*env)->CallLongMethod(env, conf->val, method(env, conf->val, "getHiThrs", "()J")))
			oor = 1;
		else if (dc < (*env)->CallLongMethod(env, conf->val, method(env, conf->val, "getLoThrs", "()J")))
			oor = 2;
	}
	set(env, o, "setDcValue", "(J)V", dc);
	set(env, o, "setMinValue", "(J)V", min);
	set(env, o, "setMaxValue", "(J)V", max);
	set(env, o, "setRmsValue", "(" BIG ")V", big(env, isqrt((uint64_t) squares)));
	set(env, o, "seteOor", "(Lcom/bosch/vcmm/measurement/vo/JMmApiConstants$OUT_OF_RANGE;)V",
			(*env)->CallStaticObjectMethod(env, util,
					(*env)->GetStaticMethodID(env, util, "getEnum", "(Ljava/lang/Class;I)Ljava/lang/Object;"),
					(*env)->FindClass(env, "com/bosch/vcmm/measurement/vo/JMmApiConstants$OUT_OF_RANGE"), oor));
	set(env, o, "setDcValid", "(B)V", konst(env, c->len ? "DMM_VALUE_VALID" : "DMM_VALUE_INVALID"));
}

/* whether JMmApiConstants names code as one of its IOCTL_* codes */
static int named_ioctl(JNIEnv *env, jlong code) {
	jclass c = (*env)->FindClass(env, CONSTANTS);
	jobjectArray fields = (*env)->CallObjectMethod(env, c,
			method(env, c, "getFields", "()[Ljava/lang/reflect/Field;"));
	jobject f, name;
	const char *n;
	int i, found = 0;
	for (i = 0; !found && i < (*env)->GetArrayLength(env, fields); i++) {
		f = (*env)->GetObjectArrayElement(env, fields, i);
		name = (*env)->CallObjectMethod(env, f, method(env, f, "getName", "()Ljava/lang/String;"));
		n = (*env)->GetStringUTFChars(env, name, NULL);
		found = !strncmp(n, "IOCTL_", 6)
				&& (*env)->CallIntMethod(env, f, method(env, f, "getInt", "(Ljava/lang/Object;)I"), NULL) == code;
		(*env)->ReleaseStringUTFChars(env, name, n);
	}
	return found;
}

/* copies the instance fields of from into to, for each class of from's that to is an instance of */
static void copy_fields(JNIEnv *env, jobject from, jobject to) {
	jclass c;
	jobjectArray fields;
	jobject f;
	int i;
	for (c = (*env)->GetObjectClass(env, from); c; c = (*env)->GetSuperclass(env, c)) {
		if (!(*env)->IsInstanceOf(env, to, c))
			continue;
		fields = (*env)->CallObjectMethod(env, c, method(env, c, "getDeclaredFields", "()[Ljava/lang/reflect/Field;"));
		for (i = 0; i < (*env)->GetArrayLength(env, fields); i++) {
			f = (*env)->GetObjectArrayElement(env, fields, i);
			if ((*env)->CallIntMethod(env, f, method(env, f, "getModifiers", "()I")) & 0x8) /* static */
				continue;
			set(env, f, "setAccessible", "(Z)V", JNI_TRUE);
			set(env, f, "set", "(Ljava/lang/Object;Ljava/lang/Object;)V", to,
					(*env)->CallObjectMethod(env, f, method(env, f, "get", "(Ljava/lang/Object;)Ljava/lang/Object;"), from));
		}
	}
}

/* the output item's value, or a new object of that class put into it where the value is null */
static jobject out_value(JNIEnv *env, jobject out, const char *className) {
	jobject v = (*env)->CallObjectMethod(env, out, method(env, out, "getIoctlValue", "()Ljava/lang/Object;"));
	jclass c;
	if (!v && className) {
		c = (*env)->FindClass(env, className);
		v = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
		set(env, out, "setIoctlValue", "(Ljava/lang/Object;)V", v);
	}
	return v;
}

static jint ioctl(JNIEnv *env, jlong h, jlong code, jobject in, jobject out) {
	int channelCode = (code & 0xFFFFF000) == konst(env, "MM_IOCTL_CH_BASE");
	int status2 = code == konst(env, "IOCTL_MX_STREAM_STATUS_2");
	jlong ch = channelCode ? h : 0;
	jobject value = in ? (*env)->CallObjectMethod(env, in, method(env, in, "getIoctlValue", "()Ljava/lang/Object;")) : NULL;
	jobject period;
	setting *s;
	if (!named_ioctl(env, code))
		return fail(env, "MM_ERR_INVALID_PARAMETER");
	if (channelCode && !open_channel(h))
		return fail(env, "MM_ERR_INVALID_HANDLE");
	if (!channelCode && !mod.connected)
		return fail(env, "MM_ERR_DEVICE_NOT_CONNECTED");
	if (value && (s = find_setting(ch, code, 1))) {
		if (s->val)
			(*env)->DeleteGlobalRef(env, s->val);
		s->val = (*env)->NewGlobalRef(env, value);
	}
	if (!out)
		return 0;
	if (code == konst(env, "IOCTL_CH_GET_DMM_VALUE")) {
		dmm(env, h, out_value(env, out, "com/bosch/vcmm/measurement/vo/DmmValue"));
	} else if (code == konst(env, "IOCTL_MX_STREAM_INFO")) {
		value = out_value(env, out, "com/bosch/vcmm/measurement/vo/StreamInfo");
		if (mod.mx.samples) {
			period = big(env, mod.mx.period);
			set(env, value, "setStreamInfoSamplePeriodpS", "(" BIG ")V", period);
			set(env, value, "setStreamInfoTotalTimepS", "(" BIG ")V", (*env)->CallObjectMethod(env,
					period, method(env, period, "multiply", "(" BIG ")" BIG), big(env, mod.mx.samples)));
		}
	} else if (status2 || code == konst(env, "IOCTL_MX_STREAM_STATUS")) {
		value = out_value(env, out, status2 ? "com/bosch/vcmm/measurement/vo/StreamStatus_2"
				: "com/bosch/vcmm/measurement/vo/StreamStatus");
		if (mod.mx.samples) {
			set(env, value, "setTriggeredValue", "(J)V", (jlong) 1);
			set(env, value, "setTotalPostTrigSamples", "(J)V", mod.mx.samples);
			set(env, value, "setCollectedPostTrigSamples", "(J)V", mod.mx.samples);
			set(env, value, "setPreTrigRemainingTimePS", "(" BIG ")V", big(env, 0));
			set(env, value, "setPostTrigRemainingTimePS", "(" BIG ")V", big(env, 0));
			if (status2)
				set(env, value, "setCaptureBufferIndex", "(J)V", mod.mx.buffer);
		}
	} else if ((s = find_setting(ch, code, 0))) {
		value = out_value(env, out, NULL);
		if (value)
			copy_fields(env, s->val, value);
		else
			set(env, out, "setIoctlValue", "(Ljava/lang/Object;)V", s->val);
	}
	return 0;
}

JNIEXPORT jint API(CppMMIOCTL)(JNIEnv *env, jobject self, jlong h, jlong code, jobject in, jobject out) {
	return ioctl(env, h, code, in, out);
}

JNIEXPORT jint API(CppMMIOCTL_12)(JNIEnv *env, jobject self, jlong h, jlong code, jobject in, jobject out) {
	return ioctl(env, h, code, in, out);
}

/* captures numSamples samples of each open channel, int32 little-endian and channel-interleaved, into the
 * next capture buffer; sample k of a channel is its signal's sample k mod length, 0 without signal */
JNIEXPORT jint API(CppMMStartMX)(JNIEnv *env, jobject self, jobject period, jlong numSamples,
		jlongArray readBufferSize, jlongArray phMX) {
	jlong p = period ? (*env)->CallLongMethod(env, period, method(env, period, "longValue", "()J")) : -1;
	int ids[NUM_CH], open = 0, i, b;
	jlong k;
	jint v;
	int next = mod.mx.samples ? (mod.mx.buffer + 1) % NUM_CB : 0;
	capture *cb = &mod.cb[next];
	if (!mod.connected)
		return fail(env, "MM_ERR_DEVICE_NOT_CONNECTED");
	if (mod.mx.active)
		return fail(env, "MM_ERR_MX_ACTIVE");
	for (i = 1; i <= NUM_CH; i++)
		if (mod.ch[i].open)
			ids[open++] = i;
	if (!open)
		return fail(env, "MM_ERR_CHANNEL_NOT_FOUND");
	if (!period || (*env)->CallIntMethod(env, period, method(env, period, "bitLength", "()I")) > 63
			|| p < konst(env, "CH_MIN_SAMPLE_PERIOD_PS") || p > konst_long(env, "CH_MAX_SAMPLE_PERIOD_PS")
			|| numSamples < 1)
		return fail(env, "MM_ERR_INVALID_PARAMETER");
	free(cb->data);
	cb->frame = 4 * open;
	cb->bytes = numSamples * cb->frame;
	cb->data = malloc(cb->bytes);
	for (k = 0; k < numSamples; k++)
		for (i = 0; i < open; i++) {
			v = mod.ch[ids[i]].len ? mod.ch[ids[i]].sig[k % mod.ch[ids[i]].len] : 0;
			for (b = 0; b < 4; b++)
				cb->data[k * cb->frame + 4 * i + b] = (jbyte) ((uint32_t) v >> 8 * b);
		}
	mod.mx.buffer = next;
	mod.mx.period = p;
	mod.mx.samples = numSamples;
	mod.mx.handle++;
	mod.mx.active = 1;
	put_long(env, readBufferSize, cb->bytes);
	put_long(env, phMX, mod.mx.handle);
	fire(env, "MM_EVT_STREAM", "MM_SUBEVT_DATA_COLLECTION_STARTED", mod.mx.buffer);
	fire(env, "MM_EVT_STREAM", "MM_SUBEVT_DATA_COLLECTION_COMPLETE", mod.mx.buffer);
	return 0;
}

JNIEXPORT jint API(CppMMReadMX)(JNIEnv *env, jobject self, jlong hMX, jlong timeOut, jlongArray bufSize,
		jbyteArray data) {
	capture *cb = &mod.cb[mod.mx.buffer];
	jlong size;
	if (!mod.mx.active || hMX != mod.mx.handle)
		return fail(env, "MM_ERR_MX_NOT_ACTIVE");
	(*env)->GetLongArrayRegion(env, bufSize, 0, 1, &size);
	put_long(env, bufSize, cb->bytes);
	if (size < cb->bytes)
		return fail(env, "MM_ERR_READ_BUFFER_SIZE");
	(*env)->SetByteArrayRegion(env, data, 0, cb->bytes, cb->data);
	return 0;
}

JNIEXPORT jint API(CppMMCancelMX)(JNIEnv *env, jobject self, jlong hMX) {
	if (!mod.mx.active || hMX != mod.mx.handle)
		return fail(env, "MM_ERR_MX_NOT_ACTIVE");
	mod.mx.active = 0;
	return 0;
}

JNIEXPORT jint API(CppMMGetDmmItemList)(JNIEnv *env, jobject self, jobject list) {
	int i, n = 0;
	if (!mod.connected)
		return fail(env, "MM_ERR_DEVICE_NOT_CONNECTED");
	for (i = 1; i <= NUM_CH; i++)
		n += mod.ch[i].open;
	set(env, list, "setNumDmmItems", "(J)V", (jlong) n);
	for (i = 1, n = 0; i <= NUM_CH; i++)
		if (mod.ch[i].open) {
			set(env, list, "setChannel", "(J)V", (jlong) i);
			dmm(env, i, list);
			set(env, list, "setDmmItem", "(I)V", n++);
		}
	return 0;
}

/* writes len bytes to the file path names; 0 where that fails */
static int write_file(JNIEnv *env, jstring path, const jbyte *data, jlong len) {
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	FILE *f = fopen(p, "wb");
	int ok = f && fwrite(data, 1, len, f) == (size_t) len;
	if (f && fclose(f))
		ok = 0;
	(*env)->ReleaseStringUTFChars(env, path, p);
	return ok;
}

/* samples start..end-1 of capture buffer idx, end clipped to the capture, into data and/or the file path */
static jint read_sync(JNIEnv *env, jlong idx, jlongArray startID, jlongArray endID, jlongArray bufferSize,
		jbyteArray data, jstring path) {
	capture *cb;
	jlong start, end, size, bytes;
	if (idx < 0 || idx >= NUM_CB)
		return fail(env, "MM_ERR_INVALID_PARAMETER");
	cb = &mod.cb[idx];
	if (!cb->data)
		return fail(env, "MM_ERR_CB_NO_DATA");
	(*env)->GetLongArrayRegion(env, startID, 0, 1, &start);
	(*env)->GetLongArrayRegion(env, endID, 0, 1, &end);
	(*env)->GetLongArrayRegion(env, bufferSize, 0, 1, &size);
	if (end > cb->bytes / cb->frame)
		end = cb->bytes / cb->frame;
	if (start < 0 || start > end)
		return fail(env, "MM_ERR_INVALID_PARAMETER");
	bytes = (end - start) * cb->frame;
	if (data && size < bytes)
		return fail(env, "MM_ERR_INSUFF_BUFFER_SIZE");
	if (data)
		(*env)->SetByteArrayRegion(env, data, 0, bytes, cb->data + start * cb->frame);
	if (path && !write_file(env, path, cb->data + start * cb->frame, bytes))
		return fail(env, "MM_ERR_FILE_IO");
	put_long(env, bufferSize, bytes);
	put_long(env, endID, end);
	return 0;
}

JNIEXPORT jint API(CppMMReadSyncMX)(JNIEnv *env, jobject self, jlongArray startID, jlongArray endID,
		jlongArray bufferSize, jbyteArray data, jstring path) {
	return read_sync(env, mod.mx.buffer, startID, endID, bufferSize, data, path);
}

JNIEXPORT jint API(CppMMReadSyncMX_12)(JNIEnv *env, jobject self, jlong idx, jlongArray startID, jlongArray endID,
		jlongArray bufferSize, jbyteArray data, jstring path) {
	return read_sync(env, idx, startID, endID, bufferSize, data, path);
}

JNIEXPORT jint API(CppMMReadCapBuf)(JNIEnv *env, jobject self, jlong idx, jstring path) {
	if (idx < 0 || idx >= NUM_CB)
		return fail(env, "MM_ERR_INVALID_PARAMETER");
	if (!mod.cb[idx].data)
		return fail(env, "MM_ERR_CB_NO_DATA");
	fire(env, "MM_EVT_STREAM", "MM_SUBEVT_DATA_UPLOAD_STARTED", idx);
	if (!path || !write_file(env, path, mod.cb[idx].data, mod.cb[idx].bytes))
		return fail(env, "MM_ERR_FILE_IO");
	fire(env, "MM_EVT_STREAM", "MM_SUBEVT_DATA_UPLOAD_COMPLETE", idx);
	return 0;
}
