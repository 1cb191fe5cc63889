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
#include <sys/time.h>
#include "com_bosch_vcmm_measurement_impl_JMmApi.h"

#define API(name) JNICALL Java_com_bosch_vcmm_measurement_impl_JMmApi_##name
#define CONSTANTS "com/bosch/vcmm/measurement/vo/JMmApiConstants"
#define NUM_CH 5 /* MM_CH_1 .. MM_CH_DLC; a channel's handle is its id */

/* the stand-in's own version, reported for every native version item */
static const int VERSION[4] = { 0, 1, 0, 0 };
static const char *VERSION_LABELS[] = { "MM_API_NAME", "MM_DLL_NAME", "MM_DAEMON_VERSION_NAME",
		"MM_DVR_VERSION_NAME", "MM_FPGA_VERSION_NAME", "MM_FW_VERSION_NAME", "MM_PC_VERSION_NAME" };

typedef struct {
	int open;
	jint *sig; /* the samples last written to the channel */
	jlong len;
} channel;

static struct {
	int constructed, connected;
	channel ch[NUM_CH + 1];
	jlong mask; /* the event registration */
	jobject obj;
	jmethodID callback;
	jint tag;
	jint last_code;
	const char *last_name;
} mod = { .last_name = "MM_STATUS_NO_ERROR" };

static jint konst(JNIEnv *env, const char *name) {
	jclass c = (*env)->FindClass(env, CONSTANTS);
	jint v = (*env)->GetStaticIntField(env, c, (*env)->GetStaticFieldID(env, c, name, "I"));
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

static void close_channel(JNIEnv *env, int id) {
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
	mod.connected = 0;
	fire(env, "MM_EVT_MOD", "MM_SUBEVT_MOD_DISCONNECTED", 0);
	return 0;
}

JNIEXPORT jint API(CppMMDestruct)(JNIEnv *env, jobject self) {
	int i;
	for (i = 1; i <= NUM_CH; i++)
		close_channel(env, i);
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
	for (i = 0; i < n && i < 7; i++) {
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
