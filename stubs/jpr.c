/*
 * Stand-in for the native library jpr (libjpr.so) and the passport reader device behind it, which
 * can't be had here (see README). It is not a rebuild of that library: it keeps plain state in
 * memory for one simulated device and answers from what the caller gave it, or from the document
 * lying on the reader, which is the folder that the Java system property pr.standin.document names.
 * It holds one function for each native method of pr.jprJNI, checked against the header that
 * javac -h makes from jprJNI (pr_jprJNI.h).
 *
 * A document (prDoc) and a variant (gxVariant) are the same native thing, a tree of nodes. An
 * image (prImage, gxImage) is a grey bitmap with the page, light, camera and capture time it was
 * taken with. Every pointer handed to Java is its own allocation.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <dirent.h>
#include <sys/stat.h>
#include <time.h>
#include "pr_jprJNI.h"

/* the numbers of pr.jprConstants that the stand-in uses */
#define PRV_DEVICE_INFO           ((int)0xD0200000)
#define PRV_DEVICE_ID             ((int)0xD0200001)
#define PRV_MODE                  ((int)0xD0200008)
#define PRV_STATLEDLIST           ((int)0xD020000A)
#define PR_LIGHT_OFF              0
#define PR_LIGHT_WHITE            1
#define PR_LIGHT_INFRA            2
#define PR_LIGHT_UV               3
#define PR_TD_OUT                 0
#define PR_TD_IN                  4
#define PR_PWR_OFF                1
#define PR_PWR_ON                 2
#define PR_KEY_RELEASED           2
#define PR_KEY_NOKEY              3
#define PR_KEY_POWER              0x00010101
#define PR_KEY_START              0x00010110
#define PRV_SELFTESTLIST          0x57000000
#define PRV_ST_OVERALL_RESULT     0x57000001
#define PRV_ST_DEVICE_COMM        0x57000002
#define PRV_ST_CALIBRATED         0x57000004
#define PR_ST_RESULT_OK           0
#define PR_ST_RESULT_SKIPPED      1
#define PR_ST_RESULT_FAILED       3
#define PR_DATA_TYPE_BINARY       0
#define PR_DATA_TYPE_ASCII        1
#define PR_DATA_TYPE_INT32        20

#define DEVICE_NAME "PR StandIn"
#define WINDOWS 1
#define UD_BLOCKS 16
#define UD_BLOCKSIZE 32

static const int LIGHTS[] = { PR_LIGHT_WHITE, PR_LIGHT_INFRA, PR_LIGHT_UV };
#define NLIGHTS 3
/* the status LED colours, PR_SLC_ */
static const int COLORS[] = { 0, 2, 3, 0x10, 0x81, 0x82, 0x83, 0x84, 0xAC, 0xFF, 0xC0 };

typedef struct img {
  int w, h, page, light, camera, time, type;
  unsigned char *px;
} img;

/* a node of a document or variant: id, value (text, bytes or number) and children */
typedef struct node {
  int id, type, num, len;
  char *data;
  img *image;
  struct node *kid, *next;
} node;

typedef struct reader {
  char *props;
  int open, mode, suspended, led;
  unsigned calibrated;
  unsigned char udata[UD_BLOCKS * UD_BLOCKSIZE];
} reader;

/* ---- helpers ---------------------------------------------------------------------------------- */

static reader *R(jlong p) {
  return (reader *)(intptr_t)p;
}

/* the reader while its device is open, else NULL */
static reader *dev(jlong p) {
  reader *r = R(p);
  return (r && r->open) ? r : NULL;
}

static jlong ptr(void *p) {
  return (jlong)(intptr_t)p;
}

static char *dup(const char *s, int len) {
  char *c = malloc(len + 1);
  memcpy(c, s, len);
  c[len] = 0;
  return c;
}

/* the folder of the document on the reader, or NULL with none */
static char *docdir(JNIEnv *env) {
  jclass sys = (*env)->FindClass(env, "java/lang/System");
  jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
  jstring v = (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "pr.standin.document"));
  if (!v) return NULL;
  const char *u = (*env)->GetStringUTFChars(env, v, NULL);
  struct stat st;
  char *dir = (stat(u, &st) == 0 && S_ISDIR(st.st_mode)) ? strdup(u) : NULL;
  (*env)->ReleaseStringUTFChars(env, v, u);
  return dir;
}

static char *jstr(JNIEnv *env, jstring s) {
  if (!s) return NULL;
  const char *u = (*env)->GetStringUTFChars(env, s, NULL);
  char *c = strdup(u);
  (*env)->ReleaseStringUTFChars(env, s, u);
  return c;
}

static jobjectArray strarray(JNIEnv *env, char **v, int n) {
  jobjectArray a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
  for (int i = 0; i < n; i++)
    (*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, v[i]));
  return a;
}

static jbyteArray bytes(JNIEnv *env, const void *data, int len) {
  jbyteArray a = (*env)->NewByteArray(env, len);
  (*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *)data);
  return a;
}

static node *mk(int id, int type, int num, const void *data, int len) {
  node *n = calloc(1, sizeof(node));
  n->id = id;
  n->type = type;
  n->num = num;
  if (data) {
    n->data = dup(data, len);
    n->len = len;
  }
  return n;
}

static node *add(node *parent, node *n) {
  node **p = &parent->kid;
  while (*p) p = &(*p)->next;
  return *p = n;
}

static node *addtext(node *parent, int id, const char *s) {
  return add(parent, mk(id, PR_DATA_TYPE_ASCII, 0, s, strlen(s)));
}

static node *addint(node *parent, int id, int v) {
  return add(parent, mk(id, PR_DATA_TYPE_INT32, v, NULL, 0));
}

/* ---- job 2: connect a device ------------------------------------------------------------------ */

static void closedevice(reader *r) {
  r->open = 0;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_new_1PassportReader_1_1SWIG_10(JNIEnv *env, jclass cls) {
  return ptr(calloc(1, sizeof(reader)));
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_new_1PassportReader_1_1SWIG_11(JNIEnv *env, jclass cls, jstring jarg1) {
  reader *r = calloc(1, sizeof(reader));
  r->props = jstr(env, jarg1);
  return ptr(r);
}

JNIEXPORT void JNICALL Java_pr_jprJNI_delete_1PassportReader(JNIEnv *env, jclass cls, jlong jarg1) {
  reader *r = R(jarg1);
  if (!r) return;
  closedevice(r);
  free(r->props);
  free(r);
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_SWIGPassportReaderUpcast(JNIEnv *env, jclass cls, jlong jarg1) {
  return jarg1;
}

JNIEXPORT void JNICALL Java_pr_jprJNI_PassportReader_1Dispose(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  if (R(jarg1)) closedevice(R(jarg1));
}

JNIEXPORT jobjectArray JNICALL Java_pr_jprJNI_PassportReader_1GetDeviceList(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  char *names[] = { DEVICE_NAME };
  return R(jarg1) ? strarray(env, names, 1) : NULL;
}

static jboolean usedevice(reader *r, int found, int mode) {
  if (!r || !found) return JNI_FALSE;
  r->open = 1;
  r->mode = mode;
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1UseDevice_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3) {
  char *name = jstr(env, jarg2);
  int found = name && !strcmp(name, DEVICE_NAME);
  free(name);
  return usedevice(R(jarg1), found, jarg3);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1UseDevice_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  return usedevice(R(jarg1), jarg2 == 0, jarg3);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1CloseDevice(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  if (!r) return JNI_FALSE;
  closedevice(r);
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetDeviceInfo(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  if (!r) return 0;
  node *info = r->props ? mk(PRV_DEVICE_INFO, PR_DATA_TYPE_ASCII, 0, r->props, strlen(r->props))
                        : mk(PRV_DEVICE_INFO, PR_DATA_TYPE_BINARY, 0, NULL, 0);
  addtext(info, PRV_DEVICE_ID, DEVICE_NAME);
  addint(info, PRV_MODE, r->mode);
  addint(info, PRV_STATLEDLIST, r->led);
  return ptr(info);
}

/* ---- jobs 3 to 7: calibrate, detect a document, signal and power, user data, self test --------- */

static int inwindow(int w) {
  return w >= 0 && w < WINDOWS;
}

static int known(const int *list, int n, int v) {
  for (int i = 0; i < n; i++)
    if (list[i] == v) return 1;
  return 0;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1ObjectWindows(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return dev(jarg1) ? WINDOWS : 0;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1Calibrate_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  if (!r || !inwindow(jarg2)) return JNI_FALSE;
  r->calibrated |= 1u << jarg2;
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1Calibrate_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  if (!r) return JNI_FALSE;
  r->calibrated = (1u << WINDOWS) - 1;
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1IsCalibrated_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  return r && inwindow(jarg2) && (r->calibrated >> jarg2 & 1);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1IsCalibrated_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  return r && r->calibrated == (1u << WINDOWS) - 1;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1TestDocument_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  if (!dev(jarg1) || !inwindow(jarg2)) return PR_TD_OUT;
  char *dir = docdir(env);
  int in = dir != NULL;
  free(dir);
  return in ? PR_TD_IN : PR_TD_OUT;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1TestDocument_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return Java_pr_jprJNI_PassportReader_1TestDocument_1_1SWIG_10(env, cls, jarg1, jarg1_, 0);
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1Lights(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return dev(jarg1) ? NLIGHTS : 0;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1LightListItem(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  return dev(jarg1) && jarg2 >= 0 && jarg2 < NLIGHTS ? LIGHTS[jarg2] : PR_LIGHT_OFF;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1LightMask(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  return dev(jarg1) && known(LIGHTS, NLIGHTS, jarg2) && inwindow(jarg3) ? 1 << jarg2 : 0;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1SetStatusLed(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  reader *r = dev(jarg1);
  if (!r || jarg2 == 0 || !known(COLORS, sizeof COLORS / sizeof *COLORS, jarg3)) return JNI_FALSE;
  r->led = jarg3;
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1BlinkStatus(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4, jint jarg5, jintArray jarg6) {
  reader *r = dev(jarg1);
  int n = jarg6 ? (*env)->GetArrayLength(env, jarg6) : 0;
  if (!r || n < 2 || n % 2 || jarg3 < 0 || jarg4 == 0 || !known(COLORS, sizeof COLORS / sizeof *COLORS, jarg2))
    return JNI_FALSE;
  r->led = jarg2;
  return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1TestPowerState(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  return !r ? 0 : r->suspended ? PR_PWR_OFF : PR_PWR_ON;
}

/* the stand-in runs on mains power: full while on */
JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1TestPowerLevel(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  return r && !r->suspended ? 100 : 0;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1TestButton(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  if (!dev(jarg1)) return 0;
  return jarg2 == PR_KEY_POWER || jarg2 == PR_KEY_START ? PR_KEY_RELEASED : PR_KEY_NOKEY;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1Suspend(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  if (!r) return JNI_FALSE;
  r->suspended = 1;
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1WakeUp(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  if (!r) return JNI_FALSE;
  r->suspended = 0;
  return JNI_TRUE;
}

static int inblocks(int first, int blocks) {
  return first >= 0 && blocks > 0 && first + blocks <= UD_BLOCKS;
}

JNIEXPORT jbyteArray JNICALL Java_pr_jprJNI_PassportReader_1ReadUData(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  reader *r = dev(jarg1);
  if (!r || !inblocks(jarg2, jarg3)) return NULL;
  return bytes(env, r->udata + jarg2 * UD_BLOCKSIZE, jarg3 * UD_BLOCKSIZE);
}

/* data shorter than the blocks is padded with zeros */
JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1WriteUData(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jbyteArray jarg4) {
  reader *r = dev(jarg1);
  int n = jarg4 ? (*env)->GetArrayLength(env, jarg4) : 0;
  if (!r || !jarg4 || !inblocks(jarg2, jarg3) || n > jarg3 * UD_BLOCKSIZE) return JNI_FALSE;
  unsigned char *to = r->udata + jarg2 * UD_BLOCKSIZE;
  memset(to, 0, jarg3 * UD_BLOCKSIZE);
  (*env)->GetByteArrayRegion(env, jarg4, 0, n, (jbyte *)to);
  return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1GetUDNumberOfBlocks(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return dev(jarg1) ? UD_BLOCKS : 0;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1GetUDBlockSize(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return dev(jarg1) ? UD_BLOCKSIZE : 0;
}

/* the calibration of window jarg2 is tested; a window out of range is skipped */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1SelfTest(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  if (!r) return 0;
  int calibrated = !inwindow(jarg2) ? PR_ST_RESULT_SKIPPED
                 : (r->calibrated >> jarg2 & 1) ? PR_ST_RESULT_OK : PR_ST_RESULT_FAILED;
  node *list = mk(PRV_SELFTESTLIST, PR_DATA_TYPE_BINARY, 0, NULL, 0);
  addint(list, PRV_ST_OVERALL_RESULT, calibrated == PR_ST_RESULT_FAILED ? PR_ST_RESULT_FAILED : PR_ST_RESULT_OK);
  addint(list, PRV_ST_DEVICE_COMM, PR_ST_RESULT_OK);
  addint(list, PRV_ST_CALIBRATED, calibrated);
  return ptr(list);
}
