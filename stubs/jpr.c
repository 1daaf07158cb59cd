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
#define PR_DATA_TYPE_BINARY       0
#define PR_DATA_TYPE_ASCII        1
#define PR_DATA_TYPE_INT32        20

#define DEVICE_NAME "PR StandIn"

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
  int open, mode;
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

static void imgfree(img *m) {
  if (m) free(m->px);
  free(m);
}

/* frees n with its children, not its siblings */
static void nfree(node *n) {
  if (!n) return;
  for (node *k = n->kid, *next; k; k = next) {
    next = k->next;
    nfree(k);
  }
  free(n->data);
  imgfree(n->image);
  free(n);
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
  return ptr(info);
}
