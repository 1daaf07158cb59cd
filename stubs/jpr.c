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
#define PR_IT_ORIGINAL            0
#define PR_IT_DOCUMENT            1
#define PR_IT_PREVIEW             2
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

/* the glass of the reader and a document on it, in mm, and the pixels an image has per mm */
#define GLASS_W 130
#define GLASS_H 95
#define TD3_W 125
#define TD3_H 88
#define PPMM 2
#define MAX_PAGES 8

static const int LIGHTS[] = { PR_LIGHT_WHITE, PR_LIGHT_INFRA, PR_LIGHT_UV };
#define NLIGHTS 3
/* the blank placeholder's grey level under each light, and of the bare glass */
static const int GREYS[] = { 220, 160, 60 };
#define GLASS_GREY 16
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

/* a captured page: one image a chosen light, and what the document folder held */
typedef struct page {
  img *im[NLIGHTS];
  char *mrz, *barcode;
  int fw, fh;
} page;

typedef struct trafo {
  int ppmm, x, y;
} trafo;

typedef struct reader {
  char *props;
  int open, mode, suspended, led;
  unsigned calibrated, pagelights;
  unsigned char udata[UD_BLOCKS * UD_BLOCKSIZE];
  page pages[MAX_PAGES];
  int npages, capreq, capok;
  img *preview;
  node *root;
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

/* the text of a file, or NULL */
static char *readfile(const char *path, int *len) {
  FILE *f = fopen(path, "rb");
  if (!f) return NULL;
  int cap = 256, n = 0, c;
  char *t = malloc(cap);
  while ((c = fgetc(f)) != EOF) {
    if (n + 1 >= cap) t = realloc(t, cap *= 2);
    t[n++] = c;
  }
  fclose(f);
  t[n] = 0;
  if (len) *len = n;
  return t;
}

/* the text of a file in the document folder, or NULL */
static char *docfile(JNIEnv *env, const char *name) {
  char *dir = docdir(env);
  if (!dir) return NULL;
  char *path = malloc(strlen(dir) + strlen(name) + 2);
  sprintf(path, "%s/%s", dir, name);
  char *t = readfile(path, NULL);
  free(path);
  free(dir);
  return t;
}

/* splits text in place into its lines that are not empty, with trailing blanks cut off */
static int splitlines(char *text, char **lines, int max) {
  int n = 0;
  for (char *l = strtok(text, "\n"); l && n < max; l = strtok(NULL, "\n")) {
    int len = strlen(l);
    while (len && (l[len - 1] == '\r' || l[len - 1] == ' ' || l[len - 1] == '\t')) l[--len] = 0;
    if (len) lines[n++] = l;
  }
  return n;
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

static img *imgnew(int w, int h, int grey) {
  img *m = calloc(1, sizeof(img));
  m->w = w;
  m->h = h;
  m->px = malloc(w * h + 1);
  memset(m->px, grey, w * h);
  return m;
}

/* a copy of the part of m at x, y of size w, h */
static img *imgcut(const img *m, int x, int y, int w, int h) {
  img *c = imgnew(w, h, 0);
  for (int j = 0; j < h; j++)
    memcpy(c->px + j * w, m->px + (y + j) * m->w + x, w);
  c->page = m->page;
  c->light = m->light;
  c->camera = m->camera;
  c->time = m->time;
  c->type = m->type;
  return c;
}

static img *imgcopy(const img *m) {
  return m ? imgcut(m, 0, 0, m->w, m->h) : NULL;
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

static void resetpages(reader *r, int from);

/* ---- job 2: connect a device ------------------------------------------------------------------ */

static void closedevice(reader *r) {
  r->open = 0;
  resetpages(r, 0);
}

static reader *newreader(char *props) {
  reader *r = calloc(1, sizeof(reader));
  r->props = props;
  for (int i = 0; i < NLIGHTS; i++) r->pagelights |= 1u << LIGHTS[i];
  return r;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_new_1PassportReader_1_1SWIG_10(JNIEnv *env, jclass cls) {
  return ptr(newreader(NULL));
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_new_1PassportReader_1_1SWIG_11(JNIEnv *env, jclass cls, jstring jarg1) {
  return ptr(newreader(jstr(env, jarg1)));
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

/* ---- job 8: capture page images, prImage -------------------------------------------------------- */

static int lightindex(int light) {
  for (int i = 0; i < NLIGHTS; i++)
    if (LIGHTS[i] == light) return i;
  return -1;
}

static void resetpages(reader *r, int from) {
  for (; r->npages > from; r->npages--) {
    page *pg = &r->pages[r->npages - 1];
    for (int i = 0; i < NLIGHTS; i++) imgfree(pg->im[i]);
    free(pg->mrz);
    free(pg->barcode);
    memset(pg, 0, sizeof *pg);
  }
  if (from == 0) {
    imgfree(r->preview);
    r->preview = NULL;
  }
  nfree(r->root);
  r->root = NULL;
}

/* the document's size in pixels from the shape of its MRZ lines: TD1, TD2, else TD3 */
static void docsize(const char *mrz, int *w, int *h) {
  int len = mrz ? strcspn(mrz, "\n") : 0;
  *w = (len == 30 ? 86 : len == 36 ? 105 : TD3_W) * PPMM;
  *h = (len == 30 ? 54 : len == 36 ? 74 : TD3_H) * PPMM;
}

/* an image of the glass with the document's blank placeholder at its top left corner */
static img *shoot(int fw, int fh, int light, int pageno, int type) {
  img *m = imgnew(GLASS_W * PPMM, GLASS_H * PPMM, GLASS_GREY);
  for (int y = 0; y < fh; y++)
    memset(m->px + y * m->w, GREYS[lightindex(light)], fw);
  m->page = pageno;
  m->light = light;
  m->type = type;
  m->time = (int)time(NULL);
  return m;
}

/* takes the document on the reader as the next page, one image a chosen light */
static int capture(JNIEnv *env, reader *r) {
  if (r->suspended || r->npages >= MAX_PAGES) return 0;
  char *dir = docdir(env);
  page *pg = &r->pages[r->npages];
  if (dir) {
    char *mrz = docfile(env, "mrz.txt"), *lines[3];
    int n = mrz ? splitlines(mrz, lines, 3) : 0;
    for (int i = 1; i < n; i++) lines[i][-1] = '\n';
    pg->mrz = n ? strdup(lines[0]) : NULL;
    free(mrz);
    pg->barcode = docfile(env, "barcode.txt");
    docsize(pg->mrz, &pg->fw, &pg->fh);
  }
  free(dir);
  for (int i = 0; i < NLIGHTS; i++)
    if (r->pagelights >> LIGHTS[i] & 1) pg->im[i] = shoot(pg->fw, pg->fh, LIGHTS[i], r->npages, PR_IT_ORIGINAL);
  r->npages++;
  return 1;
}

/* the image of a page under a light, as a new copy of the image type asked for */
static img *pageimage(reader *r, int pageno, int light, int type) {
  if (type == PR_IT_PREVIEW)
    return r->preview && r->preview->page == pageno && r->preview->light == light ? imgcopy(r->preview) : NULL;
  int i = lightindex(light);
  if (pageno < 0 || pageno >= r->npages || i < 0 || !r->pages[pageno].im[i]) return NULL;
  page *pg = &r->pages[pageno];
  if (type == PR_IT_ORIGINAL) return imgcopy(pg->im[i]);
  if (type != PR_IT_DOCUMENT || !pg->fw) return NULL;
  img *m = imgcut(pg->im[i], 0, 0, pg->fw, pg->fh);
  m->type = PR_IT_DOCUMENT;
  return m;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1SetPageLight(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jintArray jarg2) {
  reader *r = dev(jarg1);
  if (!r || !jarg2) return JNI_FALSE;
  int n = (*env)->GetArrayLength(env, jarg2);
  jint *lights = (*env)->GetIntArrayElements(env, jarg2, NULL);
  unsigned chosen = 0;
  for (int i = 0; i < n; i++)
    chosen = lightindex(lights[i]) < 0 ? ~0u : chosen | 1u << lights[i];
  (*env)->ReleaseIntArrayElements(env, jarg2, lights, JNI_ABORT);
  if (chosen == ~0u) return JNI_FALSE;
  r->pagelights = chosen;
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1Capture(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  return r && capture(env, r);
}

/* the stand-in captures at once; the request stays known until the next one */
JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1CaptureStart(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  if (!r) return 0;
  r->capok = capture(env, r);
  return ++r->capreq;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1CaptureStatus(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  return r && jarg2 > 0 && jarg2 == r->capreq ? 100 : -1;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1CaptureWait(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  return r && jarg2 > 0 && jarg2 == r->capreq && r->capok;
}

/* a preview of the document now on the reader, in white light, for the page that comes next */
JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1CapturePreview_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  if (!r || r->suspended || !inwindow(jarg2)) return JNI_FALSE;
  char *dir = docdir(env), *mrz = docfile(env, "mrz.txt");
  int fw = 0, fh = 0;
  if (dir) docsize(mrz, &fw, &fh);
  img *m = shoot(fw, fh, PR_LIGHT_WHITE, r->npages, PR_IT_PREVIEW);
  imgfree(r->preview);
  r->preview = dir ? imgcut(m, 0, 0, fw, fh) : imgcopy(m);
  imgfree(m);
  free(dir);
  free(mrz);
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1CapturePreview_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return Java_pr_jprJNI_PassportReader_1CapturePreview_1_1SWIG_10(env, cls, jarg1, jarg1_, 0);
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetImage(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4) {
  reader *r = dev(jarg1);
  return r ? ptr(pageimage(r, jarg2, jarg3, jarg4)) : 0;
}

/* the UV image with its grey levels stretched over the whole range */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetEnhancedUV(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  reader *r = dev(jarg1);
  img *m = r ? pageimage(r, jarg2, PR_LIGHT_UV, jarg3) : NULL;
  if (!m) return 0;
  int lo = 255, hi = 0, n = m->w * m->h;
  for (int i = 0; i < n; i++) {
    if (m->px[i] < lo) lo = m->px[i];
    if (m->px[i] > hi) hi = m->px[i];
  }
  for (int i = 0; hi > lo && i < n; i++) m->px[i] = (m->px[i] - lo) * 255 / (hi - lo);
  return ptr(m);
}

/* writes the image as PGM, whatever file type is asked for */
static int savepgm(const img *m, const char *path) {
  FILE *f = m && path ? fopen(path, "wb") : NULL;
  if (!f) return 0;
  fprintf(f, "P5\n%d %d\n255\n", m->w, m->h);
  int ok = fwrite(m->px, 1, m->w * m->h, f) == (size_t)(m->w * m->h);
  return fclose(f) == 0 && ok;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1SaveImage(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4, jstring jarg5, jint jarg6) {
  reader *r = dev(jarg1);
  img *m = r ? pageimage(r, jarg2, jarg3, jarg4) : NULL;
  char *path = jstr(env, jarg5);
  int ok = savepgm(m, path);
  imgfree(m);
  free(path);
  return ok;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1ResetDocument_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  if (!r) return JNI_FALSE;
  resetpages(r, jarg2 < 0 ? 0 : jarg2);
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1ResetDocument_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return Java_pr_jprJNI_PassportReader_1ResetDocument_1_1SWIG_10(env, cls, jarg1, jarg1_, 0);
}

static img *I(jlong p) {
  return (img *)(intptr_t)p;
}

static int valid(img *m) {
  return m && m->px;
}

JNIEXPORT void JNICALL Java_pr_jprJNI_delete_1prImage(JNIEnv *env, jclass cls, jlong jarg1) {
  imgfree(I(jarg1));
}

JNIEXPORT void JNICALL Java_pr_jprJNI_prImage_1Dispose(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  img *m = I(jarg1);
  if (!m) return;
  free(m->px);
  m->px = NULL;
  m->w = m->h = 0;
}

/* this image becomes a copy of jarg2's */
JNIEXPORT jboolean JNICALL Java_pr_jprJNI_prImage_1Attach(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jlong jarg2, jobject jarg2_) {
  img *m = I(jarg1), *from = I(jarg2);
  if (!m || !valid(from)) return JNI_FALSE;
  if (m != from) {
    img *c = imgcopy(from);
    free(m->px);
    *m = *c;
    free(c);
  }
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_prImage_1Detach(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  if (!valid(I(jarg1))) return JNI_FALSE;
  Java_pr_jprJNI_prImage_1Dispose(env, cls, jarg1, jarg1_);
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_prImage_1GxImage(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return valid(I(jarg1)) ? ptr(imgcopy(I(jarg1))) : 0;
}

/* from image pixels to the document's millimetres */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_prImage_1Trafo(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  if (!valid(I(jarg1))) return 0;
  trafo *t = calloc(1, sizeof(trafo));
  t->ppmm = PPMM;
  return ptr(t);
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_prImage_1CaptureTime(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return valid(I(jarg1)) ? I(jarg1)->time : 0;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_prImage_1Page_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return valid(I(jarg1)) ? I(jarg1)->page : 0;
}

/* sets the page and returns it */
JNIEXPORT jint JNICALL Java_pr_jprJNI_prImage_1Page_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  if (!valid(I(jarg1))) return 0;
  return I(jarg1)->page = jarg2;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_prImage_1Light(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return valid(I(jarg1)) ? I(jarg1)->light : 0;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_prImage_1Camera(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return valid(I(jarg1)) ? I(jarg1)->camera : 0;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_prImage_1IsValid(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return valid(I(jarg1));
}
