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
#define PR_CHKERR_OK              0
#define PR_CHKERR_NO_CHECKSUM     1
#define PR_CHKERR_ILLEGAL_CHAR    201
#define PR_CHKERR_ILLEGAL_CHECKSUM 202
#define PR_CHKERR_CHECKSUM        203
#define PR_DOC_UNKNOWN            0
#define PR_DOC_PASSPORT           1
#define PR_DOC_IDCARD             2
#define PR_DOC_IDCARD2            3
#define PR_DOC_VISA               4
#define PR_DF_PARTS               100
#define PR_DF_MRZ_FIELDS          1000
#define PR_DF_MRZ1                1001
#define PR_DF_MRZ_NAME            1101
#define PR_DF_MRZ_GIVENNAME       1102
#define PR_DF_MRZ_SURNAME         1103
#define PR_DF_MRZ_BIRTH_DATE      1113
#define PR_DF_MRZ_NATIONALITY     1119
#define PR_DF_MRZ_SEX             1120
#define PR_DF_MRZ_DOCUMENT_NUMBER 1130
#define PR_DF_MRZ_TYPE            1131
#define PR_DF_MRZ_ISSUE_COUNTRY   1132
#define PR_DF_MRZ_EXPIRY_DATE     1136
#define PR_DF_MRZ_PERSONAL_DATA   1160
#define PR_DF_MRZ_PERSONAL_DATA2  1161
#define PR_DF_VIZ_FACE            2400
#define PR_DF_BC1                 3001
#define PR_DF_FORMATTED           10000
#define PR_PROP_TYPE_BARCODE_TYPE 1
#define PRV_DOCUMENT              ((int)0xD0000000)
#define PRV_CHECKSUM              ((int)0xD0000004)
#define PRV_WINDOWFRAME           ((int)0xD0000006)
#define PRV_OCRROW                ((int)0xD0400002)
#define PRV_OCRPARAMS             ((int)0xD0490000)
#define PR_DF_MS_FIELDS           4000
#define PRV_CERTID_LIST           ((int)0xD0500005)
#define PRV_DGLIST                ((int)0xD0500006)
#define PRV_AUTHLIST              ((int)0xD0500007)
#define PRV_CARD                  ((int)0xD0600000)
#define PR_RFID_EF_COM            0
#define PR_RFID_EF_DG1            1
#define PR_NO_AUTH_PROCESS        0
#define PR_PASSIVE_AUTH           1
#define PR_TERMINAL_AUTH          2
#define PR_PACE                   3
#define PR_BAC                    4
#define PR_CHIP_AUTH              5
#define PR_ACTIVE_AUTH            6
#define PR_APP_EPASSPORT          1
#define PR_PACE_PW_MRZ            1
#define PRV_FIELD                 ((int)0xD0000002)
#define PRV_FIELDCOMPARES         ((int)0xD000000C)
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
#define CARD_NAME "PR StandIn chip"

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

/* from image pixels to the document's millimetres: the document lies at the image's corner */
typedef struct trafo {
  int ppmm;
} trafo;

typedef struct buf {
  char *p;
  int n, cap;
} buf;

typedef struct reader {
  char *props;
  int open, mode, suspended, led;
  unsigned calibrated, pagelights;
  unsigned char udata[UD_BLOCKS * UD_BLOCKSIZE];
  page pages[MAX_PAGES];
  int npages, capreq;
  img *preview;
  node *root;
  char *chip;
  int connected, rfreq, rflen, tachallenge;
  unsigned done, skipped, read;
  char *rfdata;
  node *certs;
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

/* writes len bytes of data, which it frees, to the file that the Java string names */
static int writefile(JNIEnv *env, jstring path, char *data, int len) {
  char *p = jstr(env, path);
  FILE *f = data && p ? fopen(p, "wb") : NULL;
  int ok = f && fwrite(data, 1, len, f) == (size_t)len;
  if (f) ok &= fclose(f) == 0;
  free(data);
  free(p);
  return ok;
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

/* splits text in place into its lines, with trailing blanks cut off; empty lines are kept where
   their place counts (keep), else skipped */
static int splitlines(char *text, char **lines, int max, int keep) {
  int n = 0;
  for (char *l; text && *text && n < max;) {
    l = strsep(&text, "\n");
    int len = strlen(l);
    while (len && (l[len - 1] == '\r' || l[len - 1] == ' ' || l[len - 1] == '\t')) l[--len] = 0;
    if (len || keep) lines[n++] = l;
  }
  return n;
}

static jbyteArray bytes(JNIEnv *env, const void *data, int len) {
  jbyteArray a = (*env)->NewByteArray(env, len);
  (*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *)data);
  return a;
}

/* a Java array of len bytes of data, which it frees; NULL for no data */
static jbyteArray takebytes(JNIEnv *env, char *data, int len) {
  jbyteArray a = data ? bytes(env, data, len) : NULL;
  free(data);
  return a;
}

/* a Java string of UTF-8 text */
static jstring jtext(JNIEnv *env, const char *s, int len) {
  jclass str = (*env)->FindClass(env, "java/lang/String");
  jmethodID init = (*env)->GetMethodID(env, str, "<init>", "([BLjava/lang/String;)V");
  return (*env)->NewObject(env, str, init, bytes(env, s, len), (*env)->NewStringUTF(env, "UTF-8"));
}

static jobjectArray strarray(JNIEnv *env, char **v, int n) {
  jobjectArray a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
  for (int i = 0; i < n; i++)
    (*env)->SetObjectArrayElement(env, a, i, jtext(env, v[i], strlen(v[i])));
  return a;
}

static void freelines(char **v, int n) {
  for (int i = 0; v && i < n; i++) free(v[i]);
  free(v);
}

/* the strings of a Java array, or NULL when it or one of them is null */
static char **jlines(JNIEnv *env, jobjectArray a, int *n) {
  *n = a ? (*env)->GetArrayLength(env, a) : 0;
  if (!a) return NULL;
  char **v = calloc(*n + 1, sizeof(char *));
  for (int i = 0; i < *n; i++)
    if (!(v[i] = jstr(env, (*env)->GetObjectArrayElement(env, a, i)))) {
      freelines(v, i);
      return NULL;
    }
  return v;
}

/* the bytes of a Java array, NUL terminated, or NULL */
static char *jbytes(JNIEnv *env, jbyteArray a, int *len) {
  if (!a) return NULL;
  *len = (*env)->GetArrayLength(env, a);
  char *b = malloc(*len + 1);
  (*env)->GetByteArrayRegion(env, a, 0, *len, (jbyte *)b);
  b[*len] = 0;
  return b;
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

static node *ncopy(const node *n) {
  if (!n) return NULL;
  node *c = mk(n->id, n->type, n->num, n->data, n->len);
  c->image = imgcopy(n->image);
  for (node *k = n->kid; k; k = k->next) add(c, ncopy(k));
  return c;
}

/* the index-th child of p with the id */
static node *kid(const node *p, int id, int index) {
  for (node *k = p ? p->kid : NULL; k; k = k->next)
    if (k->id == id && index-- == 0) return k;
  return NULL;
}

/* the index-th node with the id in the tree under n, depth first */
static node *find(node *n, int id, int *index) {
  for (node *k = n->kid; k; k = k->next) {
    if (k->id == id && (*index)-- == 0) return k;
    node *f = find(k, id, index);
    if (f) return f;
  }
  return NULL;
}

static void put(buf *b, const void *s, int n) {
  if (b->n + n + 1 > b->cap) b->p = realloc(b->p, b->cap = 2 * (b->n + n + 1));
  memcpy(b->p + b->n, s, n);
  b->p[b->n += n] = 0;
}

static void putf(buf *b, const char *format, ...) {
  char t[256];
  va_list ap;
  va_start(ap, format);
  int n = vsnprintf(t, sizeof t, format, ap);
  va_end(ap);
  put(b, t, n < (int)sizeof t ? n : (int)sizeof t - 1);
}

static void nfree(node *n);

/* empties the node, which keeps its id and place */
static void nclear(node *n) {
  for (node *k = n->kid, *next; k; k = next) {
    next = k->next;
    nfree(k);
  }
  free(n->data);
  imgfree(n->image);
  n->kid = NULL;
  n->data = NULL;
  n->image = NULL;
  n->len = n->num = 0;
}

/* frees n with its children, not its siblings */
static void nfree(node *n) {
  if (!n) return;
  nclear(n);
  free(n);
}

static void resetpages(reader *r, int from);
static void dropcard(reader *r);

/* ---- connect a device ------------------------------------------------------------------------- */

static void closedevice(reader *r) {
  r->open = 0;
  resetpages(r, 0);
  dropcard(r);
  free(r->chip);
  r->chip = NULL;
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
  nfree(r->certs);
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

/* ---- calibrate, detect a document, signal and power, user data, self test --------------------- */

static int lightindex(int light) {
  for (int i = 0; i < NLIGHTS; i++)
    if (LIGHTS[i] == light) return i;
  return -1;
}

static int inwindow(int w) {
  return w >= 0 && w < WINDOWS;
}

static int ledcolour(int colour) {
  for (int i = 0; i < (int)(sizeof COLORS / sizeof *COLORS); i++)
    if (COLORS[i] == colour) return 1;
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
  return dev(jarg1) && lightindex(jarg2) >= 0 && inwindow(jarg3) ? 1 << jarg2 : 0;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1SetStatusLed(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  reader *r = dev(jarg1);
  if (!r || jarg2 == 0 || !ledcolour(jarg3)) return JNI_FALSE;
  r->led = jarg3;
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1BlinkStatus(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4, jint jarg5, jintArray jarg6) {
  reader *r = dev(jarg1);
  int n = jarg6 ? (*env)->GetArrayLength(env, jarg6) : 0;
  if (!r || n < 2 || n % 2 || jarg3 < 0 || jarg4 == 0 || !ledcolour(jarg2))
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
  return first >= 0 && first < UD_BLOCKS && blocks > 0 && blocks <= UD_BLOCKS - first;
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

/* ---- capture page images, prImage ------------------------------------------------------------- */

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

/* the MRZ lines of mrz.txt in the document folder, '\n' between them, or NULL */
static char *docmrz(JNIEnv *env) {
  char *text = docfile(env, "mrz.txt"), *lines[3];
  int n = text ? splitlines(text, lines, 3, 0) : 0;
  buf b = { 0 };
  for (int i = 0; i < n; i++) {
    if (i) put(&b, "\n", 1);
    put(&b, lines[i], strlen(lines[i]));
  }
  free(text);
  return b.p;
}

/* takes the document on the reader as the next page, one image a chosen light */
static int capture(JNIEnv *env, reader *r) {
  if (r->suspended || r->npages >= MAX_PAGES) return 0;
  char *dir = docdir(env);
  page *pg = &r->pages[r->npages];
  if (dir) {
    pg->mrz = docmrz(env);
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

/* the stand-in captures at once; the request stays known until the next one starts */
JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1CaptureStart(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  return r && capture(env, r) ? ++r->capreq : 0;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1CaptureStatus(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  return r && jarg2 > 0 && jarg2 == r->capreq ? 100 : -1;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1CaptureWait(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  return r && jarg2 > 0 && jarg2 == r->capreq;
}

/* a preview of the document now on the reader, in white light, for the page that comes next */
JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1CapturePreview_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  if (!r || r->suspended || !inwindow(jarg2)) return JNI_FALSE;
  char *dir = docdir(env), *mrz = docmrz(env);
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

/* ---- resolve MRZ text, read the page, read a prDoc, store and load ---------------------------- */

static node *N(jlong p) {
  return (node *)(intptr_t)p;
}

static node *newdoc(int code) {
  return mk(PRV_DOCUMENT, PR_DATA_TYPE_BINARY, code, NULL, 0);
}

/* the ICAO 9303 check digit of n characters */
static int checkdigit(const char *s, int n) {
  static const int weights[] = { 7, 3, 1 };
  int sum = 0;
  for (int i = 0; i < n; i++) {
    char c = s[i];
    int v = c >= '0' && c <= '9' ? c - '0' : c >= 'A' && c <= 'Z' ? c - 'A' + 10 : 0;
    sum += v * weights[i % 3];
  }
  return sum % 10;
}

/* the status of n characters against their check digit; a filler '<' stands for 0 */
static int checked(const char *s, int n, char check) {
  if (check != '<' && (check < '0' || check > '9')) return PR_CHKERR_ILLEGAL_CHECKSUM;
  return checkdigit(s, n) == (check == '<' ? 0 : check - '0') ? PR_CHKERR_OK : PR_CHKERR_CHECKSUM;
}

static int legal(const char *s, int n) {
  for (int i = 0; i < n; i++)
    if (!(s[i] == '<' || (s[i] >= '0' && s[i] <= '9') || (s[i] >= 'A' && s[i] <= 'Z'))) return 0;
  return 1;
}

static void addstatus(node *field, int status) {
  addint(field, PRV_CHECKSUM, status);
}

/* the MRZ field id with n characters as printed, and its formatted twin: '<' as space, trimmed */
static void mrzfield(node *doc, int id, const char *s, int n, int status) {
  if (!legal(s, n)) status = PR_CHKERR_ILLEGAL_CHAR;
  addstatus(add(doc, mk(id, PR_DATA_TYPE_ASCII, 0, s, n)), status);
  char *f = dup(s, n);
  for (int i = 0; i < n; i++)
    if (f[i] == '<') f[i] = ' ';
  int from = 0, to = n;
  while (from < to && f[from] == ' ') from++;
  while (to > from && f[to - 1] == ' ') to--;
  addstatus(add(doc, mk(id - PR_DF_MRZ_FIELDS + PR_DF_FORMATTED, PR_DATA_TYPE_ASCII, 0, f + from, to - from)), status);
  free(f);
}

/* the name, then surname and given names split at "<<" */
static void mrzname(node *doc, const char *s, int n) {
  mrzfield(doc, PR_DF_MRZ_NAME, s, n, PR_CHKERR_NO_CHECKSUM);
  int surname = 0;
  while (surname + 1 < n && !(s[surname] == '<' && s[surname + 1] == '<')) surname++;
  if (surname + 1 >= n) surname = n;
  mrzfield(doc, PR_DF_MRZ_SURNAME, s, surname, PR_CHKERR_NO_CHECKSUM);
  int given = surname + 2 < n ? surname + 2 : n;
  mrzfield(doc, PR_DF_MRZ_GIVENNAME, s + given, n - given, PR_CHKERR_NO_CHECKSUM);
}

/* the document that MRZ lines hold, by ICAO 9303: TD1 (3 x 30), TD2 (2 x 36), TD3 (2 x 44); else NULL */
static node *resolvemrz(char **l, int n) {
  int len = n > 0 ? strlen(l[0]) : 0;
  for (int i = 1; i < n; i++)
    if ((int)strlen(l[i]) != len) return NULL;
  if (!(n == 3 && len == 30) && !(n == 2 && (len == 36 || len == 44))) return NULL;
  const char *a = l[0], *b = l[1];
  int visa = a[0] == 'V', composite = PR_CHKERR_NO_CHECKSUM;
  char all[64];
  if (n == 3) {
    memcpy(all, a + 5, 25);
    memcpy(all + 25, b, 7);
    memcpy(all + 32, b + 8, 7);
    memcpy(all + 39, b + 18, 11);
    composite = checked(all, 50, b[29]);
  } else if (!visa) {
    memcpy(all, b, 10);
    memcpy(all + 10, b + 13, 7);
    memcpy(all + 17, b + 21, len - 22);
    composite = checked(all, len - 5, b[len - 1]);
  }
  node *doc = newdoc(visa ? PR_DOC_VISA : n == 3 ? PR_DOC_IDCARD : len == 36 ? PR_DOC_IDCARD2 : PR_DOC_PASSPORT);
  for (int i = 0; i < n; i++)
    addstatus(add(doc, mk(PR_DF_MRZ1 + i, PR_DATA_TYPE_ASCII, 0, l[i], len)),
              !legal(l[i], len) ? PR_CHKERR_ILLEGAL_CHAR : i == 1 ? composite : PR_CHKERR_NO_CHECKSUM);
  mrzfield(doc, PR_DF_MRZ_TYPE, a, 2, PR_CHKERR_NO_CHECKSUM);
  mrzfield(doc, PR_DF_MRZ_ISSUE_COUNTRY, a + 2, 3, PR_CHKERR_NO_CHECKSUM);
  if (n == 3) {
    mrzfield(doc, PR_DF_MRZ_DOCUMENT_NUMBER, a + 5, 9, checked(a + 5, 9, a[14]));
    mrzfield(doc, PR_DF_MRZ_PERSONAL_DATA, a + 15, 15, PR_CHKERR_NO_CHECKSUM);
    mrzfield(doc, PR_DF_MRZ_BIRTH_DATE, b, 6, checked(b, 6, b[6]));
    mrzfield(doc, PR_DF_MRZ_SEX, b + 7, 1, PR_CHKERR_NO_CHECKSUM);
    mrzfield(doc, PR_DF_MRZ_EXPIRY_DATE, b + 8, 6, checked(b + 8, 6, b[14]));
    mrzfield(doc, PR_DF_MRZ_NATIONALITY, b + 15, 3, PR_CHKERR_NO_CHECKSUM);
    mrzfield(doc, PR_DF_MRZ_PERSONAL_DATA2, b + 18, 11, PR_CHKERR_NO_CHECKSUM);
    mrzname(doc, l[2], len);
    return doc;
  }
  mrzname(doc, a + 5, len - 5);
  mrzfield(doc, PR_DF_MRZ_DOCUMENT_NUMBER, b, 9, checked(b, 9, b[9]));
  mrzfield(doc, PR_DF_MRZ_NATIONALITY, b + 10, 3, PR_CHKERR_NO_CHECKSUM);
  mrzfield(doc, PR_DF_MRZ_BIRTH_DATE, b + 13, 6, checked(b + 13, 6, b[19]));
  mrzfield(doc, PR_DF_MRZ_SEX, b + 20, 1, PR_CHKERR_NO_CHECKSUM);
  mrzfield(doc, PR_DF_MRZ_EXPIRY_DATE, b + 21, 6, checked(b + 21, 6, b[27]));
  if (len == 44 && !visa)
    mrzfield(doc, PR_DF_MRZ_PERSONAL_DATA, b + 28, 14, checked(b + 28, 14, b[42]));
  else
    mrzfield(doc, PR_DF_MRZ_PERSONAL_DATA, b + 28, visa ? len - 28 : 7, PR_CHKERR_NO_CHECKSUM);
  return doc;
}

/* the document that text of MRZ lines holds, or NULL */
static node *resolvetext(const char *text, int len) {
  char *t = dup(text, len), *lines[4];
  node *doc = resolvemrz(lines, splitlines(t, lines, 4, 0));
  free(t);
  return doc;
}

/* the worst status of the document's fields; a field without checksum is not worse than OK */
static int docstatus(const node *doc) {
  int worst = PR_CHKERR_OK;
  for (node *f = doc->kid; f; f = f->next) {
    node *st = kid(f, PRV_CHECKSUM, 0);
    if (f->id != PR_DF_PARTS && st && st->num != PR_CHKERR_NO_CHECKSUM && st->num > worst) worst = st->num;
  }
  return worst;
}

/* the MRZ on a page read from its image, the fields given the image of the MRZ zone */
static node *readmrz(reader *r, int pageno, int light, int type) {
  img *m = pageimage(r, pageno, light, type);
  page *pg = m && pageno < r->npages ? &r->pages[pageno] : NULL;
  node *doc = pg && pg->mrz ? resolvetext(pg->mrz, strlen(pg->mrz)) : NULL;
  if (doc) {
    int lines = kid(doc, PR_DF_MRZ1 + 2, 0) ? 3 : 2;
    int w = pg->fw < m->w ? pg->fw : m->w, bottom = pg->fh < m->h ? pg->fh : m->h;
    int top = bottom - lines * 6 * PPMM > 0 ? bottom - lines * 6 * PPMM : 0;
    for (node *f = doc->kid; f; f = f->next) f->image = imgcut(m, 0, top, w, bottom - top);
  }
  imgfree(m);
  return doc;
}

/* the light that a page has an image for, the one preferred if it has */
static int pagelight(const page *pg, int prefer) {
  if (pg->im[lightindex(prefer)]) return prefer;
  for (int i = 0; i < NLIGHTS; i++)
    if (pg->im[i]) return LIGHTS[i];
  return PR_LIGHT_OFF;
}

/* the page's barcode text without the line end */
static node *barcodefield(const page *pg) {
  int len = strlen(pg->barcode);
  while (len && strchr("\r\n", pg->barcode[len - 1])) len--;
  return mk(PR_DF_BC1, PR_DATA_TYPE_ASCII, 0, pg->barcode, len);
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1ResolveMrzText(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2) {
  int n;
  char **lines = R(jarg1) ? jlines(env, jarg2, &n) : NULL;
  node *doc = lines ? resolvemrz(lines, n) : NULL;
  freelines(lines, n);
  return ptr(doc);
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetMrz(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4) {
  reader *r = dev(jarg1);
  return r ? ptr(readmrz(r, jarg2, jarg3, jarg4)) : 0;
}

/* the page's text rows, each a field PRV_OCRROW; the parameters given are kept under PRV_OCRPARAMS */
static node *readocr(reader *r, int pageno, int light, int type, const node *params) {
  img *m = r ? pageimage(r, pageno, light, type) : NULL;
  node *doc = NULL;
  if (m && pageno < r->npages && r->pages[pageno].mrz) {
    char *t = strdup(r->pages[pageno].mrz), *rows[3];
    int n = splitlines(t, rows, 3, 0);
    doc = newdoc(PR_DOC_UNKNOWN);
    for (int i = 0; i < n; i++) addtext(doc, PRV_OCRROW, rows[i]);
    if (params) {
      node *p = add(doc, ncopy(params));
      p->id = PRV_OCRPARAMS;
    }
    free(t);
  }
  imgfree(m);
  return doc;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetOcr_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4) {
  return ptr(readocr(dev(jarg1), jarg2, jarg3, jarg4, NULL));
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetOcr_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4, jlong jarg5, jobject jarg6) {
  return ptr(readocr(dev(jarg1), jarg2, jarg3, jarg4, N(jarg5)));
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetBarcode(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4, jint jarg5, jint jarg6) {
  reader *r = dev(jarg1);
  img *m = r ? pageimage(r, jarg2, jarg3, jarg4) : NULL;
  node *doc = NULL;
  if (m && jarg6 == 0 && jarg2 < r->npages && r->pages[jarg2].barcode) {
    doc = newdoc(PR_DOC_UNKNOWN);
    addint(add(doc, barcodefield(&r->pages[jarg2])), PR_PROP_TYPE_BARCODE_TYPE, jarg5);
  }
  imgfree(m);
  return ptr(doc);
}

/* the document's frame in the image: left, top, right, bottom pixel */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetDocumentRect(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4) {
  reader *r = dev(jarg1);
  img *m = r ? pageimage(r, jarg2, jarg3, jarg4) : NULL;
  node *doc = NULL;
  if (m && jarg2 < r->npages && r->pages[jarg2].fw) {
    char frame[64];
    sprintf(frame, "0,0,%d,%d", r->pages[jarg2].fw - 1, r->pages[jarg2].fh - 1);
    doc = newdoc(PR_DOC_UNKNOWN);
    addtext(doc, PRV_WINDOWFRAME, frame);
  }
  imgfree(m);
  return ptr(doc);
}

/* reads the page: its MRZ, the face cut from it and its barcode; each part read is a part of the
   document, which becomes the document root */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1Recognize(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  if (!r || jarg2 < 0 || jarg2 >= r->npages) return 0;
  page *pg = &r->pages[jarg2];
  node *doc = readmrz(r, jarg2, pagelight(pg, PR_LIGHT_INFRA), PR_IT_DOCUMENT);
  if (!doc) return 0;
  node *mrzpart = ncopy(doc);
  img *m = pageimage(r, jarg2, pagelight(pg, PR_LIGHT_WHITE), PR_IT_DOCUMENT);
  add(doc, mk(PR_DF_VIZ_FACE, PR_DATA_TYPE_BINARY, 0, NULL, 0))->image =
    imgcut(m, pg->fw / 25, pg->fh / 5, pg->fw * 3 / 10, pg->fh * 3 / 5);
  imgfree(m);
  if (pg->barcode) add(doc, barcodefield(pg));
  add(doc, mrzpart)->id = PR_DF_PARTS;
  if (pg->barcode) {
    node *part = add(doc, newdoc(PR_DOC_UNKNOWN));
    part->id = PR_DF_PARTS;
    add(part, barcodefield(pg));
  }
  nfree(r->root);
  r->root = ncopy(doc);
  return ptr(doc);
}

static int lightsknown(JNIEnv *env, jintArray a) {
  int n = a ? (*env)->GetArrayLength(env, a) : 0, ok = 1;
  jint *lights = a ? (*env)->GetIntArrayElements(env, a, NULL) : NULL;
  for (int i = 0; i < n; i++) ok &= lightindex(lights[i]) >= 0;
  if (a) (*env)->ReleaseIntArrayElements(env, a, lights, JNI_ABORT);
  return ok;
}

/* checks again the MRZ lines of the document that the variant holds */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1Analyze_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jlong jarg2, jobject jarg3, jintArray jarg4) {
  node *v = N(jarg2), *f;
  if (!dev(jarg1) || !v || !lightsknown(env, jarg4)) return 0;
  char *lines[3];
  int n = 0;
  while (n < 3 && (f = kid(v, PR_DF_MRZ1 + n, 0)) && f->data) lines[n++] = f->data;
  return ptr(resolvemrz(lines, n));
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1Analyze_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2, jstring jarg3) {
  int len;
  char *data = dev(jarg1) ? jbytes(env, jarg2, &len) : NULL;
  node *doc = data ? resolvetext(data, len) : NULL;
  free(data);
  return ptr(doc);
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1Analyze_1_1SWIG_12(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2) {
  return Java_pr_jprJNI_PassportReader_1Analyze_1_1SWIG_11(env, cls, jarg1, jarg1_, jarg2, NULL);
}

/* the plain text form of a tree: a header line, then a line a node, depth first:
   depth id type number, and " :" with the value in hex where it has one */
#define DOC_HEADER "PRDOC 1\n"

static void ser(buf *b, const node *n, int depth) {
  putf(b, "%d %d %d %d", depth, n->id, n->type, n->num);
  if (n->data) put(b, " :", 2);
  for (int i = 0; i < n->len; i++) putf(b, "%02x", (unsigned char)n->data[i]);
  put(b, "\n", 1);
  for (node *k = n->kid; k; k = k->next) ser(b, k, depth + 1);
}

static char *save(const node *n, int *len) {
  buf b = { 0 };
  put(&b, DOC_HEADER, strlen(DOC_HEADER));
  ser(&b, n, 0);
  *len = b.n;
  return b.p;
}

static int hexval(char c) {
  return c >= '0' && c <= '9' ? c - '0' : c >= 'a' && c <= 'f' ? c - 'a' + 10 : -1;
}

/* the document that the text form holds, or NULL */
static node *load(const char *s, int len) {
  if (len < (int)strlen(DOC_HEADER) || memcmp(s, DOC_HEADER, strlen(DOC_HEADER))) return NULL;
  char *t = dup(s + strlen(DOC_HEADER), len - strlen(DOC_HEADER));
  node *stack[64], *root = NULL;
  int top = -1, ok = 1;
  char *rest;
  for (char *l = strtok_r(t, "\n", &rest); l && ok; l = strtok_r(NULL, "\n", &rest)) {
    int d, id, type, num, used = 0;
    ok = sscanf(l, "%d %d %d %d%n", &d, &id, &type, &num, &used) == 4 && d >= 0 && d < 64 && d <= top + 1 && !(d == 0 && root);
    char *hex = l + used, *data = NULL;
    int n = 0;
    if (ok && !strncmp(hex, " :", 2)) {
      hex += 2;
      data = malloc(strlen(hex) / 2 + 1);
      for (; ok && hex[0] && hex[1]; hex += 2) {
        ok = hexval(hex[0]) >= 0 && hexval(hex[1]) >= 0;
        data[n++] = hexval(hex[0]) * 16 + hexval(hex[1]);
      }
    }
    ok = ok && !*hex;
    if (ok) {
      node *k = mk(id, type, num, data, n);
      stack[d] = d ? add(stack[d - 1], k) : (root = k);
      top = d;
    }
    free(data);
  }
  free(t);
  if (!ok || !root || root->id != PRV_DOCUMENT) {
    nfree(root);
    return NULL;
  }
  return root;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1LoadDocument(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  char *path = R(jarg1) ? jstr(env, jarg2) : NULL;
  int len;
  char *text = path ? readfile(path, &len) : NULL;
  node *doc = text ? load(text, len) : NULL;
  free(text);
  free(path);
  return ptr(doc);
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1LoadDocumentFromMem(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2) {
  int len;
  char *data = R(jarg1) ? jbytes(env, jarg2, &len) : NULL;
  node *doc = data ? load(data, len) : NULL;
  free(data);
  return ptr(doc);
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetDocumentRoot(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  return r ? ptr(ncopy(r->root)) : 0;
}

/* the index-th part of the document as a document of its own */
static node *docpart(const node *doc, int index) {
  node *part = ncopy(kid(doc, PR_DF_PARTS, index));
  if (part) part->id = PRV_DOCUMENT;
  return part;
}

/* the text form of the document, or of its part when part >= 0 */
static char *savedoc(const node *doc, int part, int *len) {
  node *d = part >= 0 ? docpart(doc, part) : NULL;
  char *t = part < 0 ? save(doc, len) : d ? save(d, len) : NULL;
  nfree(d);
  return t;
}

static jboolean savefile(JNIEnv *env, const node *doc, int part, jstring path) {
  int len = 0;
  char *data = doc ? savedoc(doc, part, &len) : NULL;
  return writefile(env, path, data, len);
}

static jbyteArray savemem(JNIEnv *env, const node *doc, int part) {
  int len;
  char *t = doc ? savedoc(doc, part, &len) : NULL;
  return takebytes(env, t, len);
}

JNIEXPORT void JNICALL Java_pr_jprJNI_delete_1prDoc(JNIEnv *env, jclass cls, jlong jarg1) {
  nfree(N(jarg1));
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_SWIGprDocUpcast(JNIEnv *env, jclass cls, jlong jarg1) {
  return jarg1;
}

JNIEXPORT void JNICALL Java_pr_jprJNI_prDoc_1Dispose(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  if (N(jarg1)) nclear(N(jarg1));
}

/* this document becomes a copy of jarg2 */
JNIEXPORT jboolean JNICALL Java_pr_jprJNI_prDoc_1Copy(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jlong jarg2, jobject jarg2_) {
  node *d = N(jarg1), *from = N(jarg2);
  if (!d || !from) return JNI_FALSE;
  if (d != from) {
    node *c = ncopy(from);
    nclear(d);
    *d = *c;
    free(c);
  }
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_prDoc_1Free(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  if (!N(jarg1)) return JNI_FALSE;
  nclear(N(jarg1));
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_prDoc_1ToVariant(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return ptr(ncopy(N(jarg1)));
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_prDoc_1GetDocPart(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  return ptr(docpart(N(jarg1), jarg2));
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_prDoc_1Code(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return N(jarg1) ? N(jarg1)->num : PR_DOC_UNKNOWN;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_prDoc_1Status(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return N(jarg1) ? docstatus(N(jarg1)) : PR_CHKERR_OK;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_prDoc_1FieldImage_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  node *f = kid(N(jarg1), jarg2, 0);
  return f ? ptr(imgcopy(f->image)) : 0;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_prDoc_1FieldImage_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  node *f = kid(N(jarg1), jarg2, jarg3);
  return f ? ptr(imgcopy(f->image)) : 0;
}

JNIEXPORT jstring JNICALL Java_pr_jprJNI_prDoc_1Field_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  node *f = kid(N(jarg1), jarg2, 0);
  return f && f->data ? jtext(env, f->data, f->len) : NULL;
}

JNIEXPORT jstring JNICALL Java_pr_jprJNI_prDoc_1Field_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  node *f = kid(N(jarg1), jarg2, jarg3);
  return f && f->data ? jtext(env, f->data, f->len) : NULL;
}

JNIEXPORT jbyteArray JNICALL Java_pr_jprJNI_prDoc_1FieldB(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  node *f = kid(N(jarg1), jarg2, jarg3);
  return f && f->data ? bytes(env, f->data, f->len) : NULL;
}

JNIEXPORT jlong JNICALL Java_pr_jprJNI_prDoc_1FieldV(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  return ptr(ncopy(kid(N(jarg1), jarg2, jarg3)));
}

/* -1 for a field that is not there */
static int fieldstatus(const node *doc, int id, int index) {
  node *f = kid(doc, id, index), *st = kid(f, PRV_CHECKSUM, 0);
  return !f ? -1 : st ? st->num : PR_CHKERR_NO_CHECKSUM;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_prDoc_1FieldStatus_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  return fieldstatus(N(jarg1), jarg2, 0);
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_prDoc_1FieldStatus_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  return fieldstatus(N(jarg1), jarg2, jarg3);
}

/* the index-th property with the id anywhere in the document */
static node *prop(jlong doc, int id, int index) {
  return N(doc) ? find(N(doc), id, &index) : NULL;
}

/* a number property comes as its 4 bytes, low byte first */
JNIEXPORT jbyteArray JNICALL Java_pr_jprJNI_prDoc_1PropB(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  node *p = prop(jarg1, jarg2, jarg3);
  if (!p) return NULL;
  unsigned char v[4] = { p->num, p->num >> 8, p->num >> 16, p->num >> 24 };
  return p->data ? bytes(env, p->data, p->len) : p->type == PR_DATA_TYPE_INT32 ? bytes(env, v, 4) : NULL;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_prDoc_1PropI32(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  node *p = prop(jarg1, jarg2, jarg3);
  return p ? p->num : 0;
}

/* -1 for a property that is not there */
JNIEXPORT jint JNICALL Java_pr_jprJNI_prDoc_1PropType(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  node *p = prop(jarg1, jarg2, jarg3);
  return p ? p->type : -1;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_prDoc_1IsValid(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return N(jarg1) && N(jarg1)->kid;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_prDoc_1Save_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3) {
  return jarg3 >= 0 && savefile(env, N(jarg1), jarg3, jarg2);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_prDoc_1Save_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  return savefile(env, N(jarg1), -1, jarg2);
}

JNIEXPORT jbyteArray JNICALL Java_pr_jprJNI_prDoc_1SaveToMem_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  return jarg2 >= 0 ? savemem(env, N(jarg1), jarg2) : NULL;
}

JNIEXPORT jbyteArray JNICALL Java_pr_jprJNI_prDoc_1SaveToMem_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  return savemem(env, N(jarg1), -1);
}

/* ---- magnetic stripe -------------------------------------------------------------------------- */

JNIEXPORT jobjectArray JNICALL Java_pr_jprJNI_PassportReader_1ReadMagstripe(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  char *text = dev(jarg1) ? docfile(env, "magstripe.txt") : NULL, *tracks[3];
  int n = text ? splitlines(text, tracks, 3, 1) : 0;
  jobjectArray a = n ? strarray(env, tracks, n) : NULL;
  free(text);
  return a;
}

/* each track a field PR_DF_MS_FIELDS + track number, without its start and end sentinels */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1ResolveMagstripe(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jobjectArray jarg2) {
  int n;
  char **tracks = R(jarg1) ? jlines(env, jarg2, &n) : NULL;
  if (!tracks) return 0;
  node *doc = newdoc(PR_DOC_UNKNOWN);
  for (int i = 0; i < n; i++) {
    char *t = tracks[i] + (tracks[i][0] == '%' || tracks[i][0] == ';');
    add(doc, mk(PR_DF_MS_FIELDS + i + 1, PR_DATA_TYPE_ASCII, 0, t, strcspn(t, "?")));
  }
  freelines(tracks, n);
  return ptr(doc);
}

/* ---- read and authenticate the RFID chip ------------------------------------------------------ */

/* the steps of authentication in the order they are due */
static const int STEPS[] = { PR_BAC, PR_PASSIVE_AUTH, PR_ACTIVE_AUTH, PR_CHIP_AUTH, PR_TERMINAL_AUTH };
#define NSTEPS 5

static void dropcard(reader *r) {
  r->connected = r->rfreq = r->tachallenge = 0;
  r->done = r->skipped = r->read = 0;
  free(r->rfdata);
  r->rfdata = NULL;
}

static int cardname(JNIEnv *env, jstring name) {
  char *c = jstr(env, name);
  int ok = c && !strcmp(c, CARD_NAME);
  free(c);
  return ok;
}

/* the reader while the card named is connected */
static reader *card(JNIEnv *env, jlong p, jstring name) {
  reader *r = dev(p);
  return r && r->connected && cardname(env, name) ? r : NULL;
}

/* the chip's files open after BAC or PACE */
static int chipopen(reader *r) {
  return r && (r->done & (1u << PR_BAC | 1u << PR_PACE));
}

/* a BER-TLV with a tag of one or two bytes and a short length */
static void tlv(buf *b, int tag, const char *value, int len) {
  unsigned char head[4];
  int n = 0;
  if (tag > 0xFF) head[n++] = tag >> 8;
  head[n++] = tag;
  head[n++] = len;
  put(b, head, n);
  put(b, value, len);
}

/* EF.COM and DG1 (the MRZ, tag 0x61 holding 0x5F1F) of the chip, or NULL for another file */
static char *chipfile(reader *r, int file, int *len) {
  buf in = { 0 }, out = { 0 };
  if (file == PR_RFID_EF_COM) {
    tlv(&in, 0x5F01, "0107", 4);
    tlv(&in, 0x5F36, "040000", 6);
    tlv(&in, 0x5C, "\x61", 1);
    tlv(&out, 0x60, in.p, in.n);
  } else if (file == PR_RFID_EF_DG1) {
    for (const char *c = r->chip; *c; c++)
      if (*c != '\n') put(&in, c, 1);
    tlv(&out, 0x5F1F, in.p, in.n);
    free(in.p);
    in = out;
    out = (buf){ 0 };
    tlv(&out, 0x61, in.p, in.n);
  }
  free(in.p);
  *len = out.n;
  return out.p;
}

/* the chip's file, read after access was granted */
static char *readchip(reader *r, int file, int *len) {
  char *data = chipopen(r) ? chipfile(r, file, len) : NULL;
  if (data) r->read |= 1u << file;
  return data;
}

JNIEXPORT jobjectArray JNICALL Java_pr_jprJNI_PassportReader_1GetRfidCardList(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  if (!r) return NULL;
  char *mrz = docmrz(env), *names[] = { CARD_NAME };
  if (!mrz || !r->chip || strcmp(r->chip, mrz)) {
    dropcard(r);
    free(r->chip);
    r->chip = mrz;
  } else
    free(mrz);
  return strarray(env, names, r->chip ? 1 : 0);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1ConnectRfidCard(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  reader *r = dev(jarg1);
  if (!r || !r->chip || !cardname(env, jarg2)) return JNI_FALSE;
  r->connected = 1;
  return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1DisconnectRfidCard(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  reader *r = card(env, jarg1, jarg2);
  if (!r) return JNI_FALSE;
  dropcard(r);
  return JNI_TRUE;
}

JNIEXPORT jbyteArray JNICALL Java_pr_jprJNI_PassportReader_1GetRfidFile(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3) {
  int len;
  char *data = readchip(card(env, jarg1, jarg2), jarg3, &len);
  return takebytes(env, data, len);
}

/* the stand-in reads the file at once and keeps it until GetRfidFileWait or GetRfidFileStop */
JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1GetRfidFileStart(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3) {
  reader *r = card(env, jarg1, jarg2);
  int len;
  char *data = readchip(r, jarg3, &len);
  if (!data) return 0;
  free(r->rfdata);
  r->rfdata = data;
  r->rflen = len;
  return ++r->rfreq;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1GetRfidFileGetStatus(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  return r && r->rfdata && jarg2 == r->rfreq ? 100 : -1;
}

JNIEXPORT jbyteArray JNICALL Java_pr_jprJNI_PassportReader_1GetRfidFileWait(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = dev(jarg1);
  if (!r || !r->rfdata || jarg2 != r->rfreq) return NULL;
  jbyteArray a = bytes(env, r->rfdata, r->rflen);
  free(r->rfdata);
  r->rfdata = NULL;
  return a;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1GetRfidFileStop(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_) {
  reader *r = dev(jarg1);
  if (!r || !r->rfdata) return JNI_FALSE;
  free(r->rfdata);
  r->rfdata = NULL;
  return JNI_TRUE;
}

static int chipholds(int file) {
  return file == PR_RFID_EF_COM || file == PR_RFID_EF_DG1;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1CheckRfidFileHash(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3) {
  reader *r = card(env, jarg1, jarg2);
  return r && chipholds(jarg3) && (r->read >> jarg3 & 1);
}

/* the length of a BER-TLV value at *p, whose tag was read; moves p past the length */
static int tlvlen(const unsigned char **p, const unsigned char *end) {
  if (*p >= end) return -1;
  int len = *(*p)++;
  if (len < 0x80) return len;
  int n = len & 0x7F;
  for (len = 0; n-- > 0 && *p < end;) len = len * 256 + *(*p)++;
  return len;
}

/* DG1's MRZ resolved: 90 characters are TD1, 72 TD2 and 88 TD3 */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1ResolveRfidData(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2) {
  int len;
  char *data = R(jarg1) ? jbytes(env, jarg2, &len) : NULL;
  if (!data) return 0;
  const unsigned char *p = (unsigned char *)data, *end = p + len;
  node *doc = NULL;
  if (len > 4 && *p++ == 0x61 && tlvlen(&p, end) == end - p && end - p > 3 && p[0] == 0x5F && p[1] == 0x1F) {
    p += 2;
    int n = tlvlen(&p, end), width = n == 90 ? 30 : n == 72 ? 36 : 44;
    if (n == end - p && n % width == 0 && (n == 90 || n == 72 || n == 88)) {
      char *lines[3];
      for (int i = 0; i < n / width; i++) lines[i] = dup((const char *)p + i * width, width);
      doc = resolvemrz(lines, n / width);
      for (int i = 0; i < n / width; i++) free(lines[i]);
    }
  }
  free(data);
  return ptr(doc);
}

JNIEXPORT jintArray JNICALL Java_pr_jprJNI_PassportReader_1GetApplications(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  if (!card(env, jarg1, jarg2)) return NULL;
  jint apps[] = { PR_APP_EPASSPORT };
  jintArray a = (*env)->NewIntArray(env, 1);
  (*env)->SetIntArrayRegion(env, a, 0, 1, apps);
  return a;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1SelectApplication(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3) {
  return card(env, jarg1, jarg2) && jarg3 == PR_APP_EPASSPORT;
}

/* whether the MRZ lines carry the chip's document number, birth date and expiry date with right
   check digits */
static int mrzkey(JNIEnv *env, reader *r, jobjectArray jlinesarg) {
  int n, ok = 1;
  char **lines = r ? jlines(env, jlinesarg, &n) : NULL;
  node *given = lines ? resolvemrz(lines, n) : NULL;
  node *chip = given ? resolvetext(r->chip, strlen(r->chip)) : NULL;
  static const int KEY[] = { PR_DF_MRZ_DOCUMENT_NUMBER, PR_DF_MRZ_BIRTH_DATE, PR_DF_MRZ_EXPIRY_DATE };
  for (int i = 0; i < 3; i++) {
    node *a = kid(given, KEY[i], 0), *b = kid(chip, KEY[i], 0);
    ok = ok && a && b && a->len == b->len && !memcmp(a->data, b->data, a->len) && fieldstatus(given, KEY[i], 0) == PR_CHKERR_OK;
  }
  nfree(given);
  nfree(chip);
  freelines(lines, n);
  return ok;
}

static int authdone(reader *r, int step, int ok) {
  if (ok) r->done |= 1u << step;
  return ok;
}

static int bac(JNIEnv *env, reader *r, jobjectArray lines) {
  return r && authdone(r, PR_BAC, mrzkey(env, r, lines));
}

static int pace(JNIEnv *env, reader *r, jobjectArray lines, int type) {
  return r && authdone(r, PR_PACE, type == PR_PACE_PW_MRZ && mrzkey(env, r, lines));
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1MakeBAC(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jobjectArray jarg3) {
  return bac(env, card(env, jarg1, jarg2), jarg3);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1MakePACE(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jobjectArray jarg3, jint jarg4) {
  return pace(env, card(env, jarg1, jarg2), jarg3, jarg4);
}

/* the first step neither done nor skipped; BAC counts as done after PACE */
static int nextstep(reader *r) {
  unsigned over = r->done | r->skipped | (r->done >> PR_PACE & 1) << PR_BAC;
  for (int i = 0; i < NSTEPS; i++)
    if (!(over >> STEPS[i] & 1)) return STEPS[i];
  return PR_NO_AUTH_PROCESS;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1GetNextAuthentication_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3) {
  reader *r = card(env, jarg1, jarg2);
  if (!r) return PR_NO_AUTH_PROCESS;
  if (jarg3 && nextstep(r)) r->skipped |= 1u << nextstep(r);
  return nextstep(r);
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1GetNextAuthentication_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  return Java_pr_jprJNI_PassportReader_1GetNextAuthentication_1_1SWIG_10(env, cls, jarg1, jarg1_, jarg2, 0);
}

/* the steps after access: done once the chip's files are open */
static int afteraccess(reader *r, int step) {
  return r && authdone(r, step, chipopen(r));
}

/* terminal authentication needs a certificate loaded */
static int terminal(reader *r) {
  return r && r->certs && r->certs->kid && afteraccess(r, PR_TERMINAL_AUTH);
}

static int authenticate(JNIEnv *env, reader *r, int step, jobjectArray lines, int type) {
  int ok = step == PR_BAC ? bac(env, r, lines)
         : step == PR_PACE ? pace(env, r, lines, type)
         : step == PR_PASSIVE_AUTH || step == PR_ACTIVE_AUTH || step == PR_CHIP_AUTH ? afteraccess(r, step)
         : step == PR_TERMINAL_AUTH ? terminal(r) : 0;
  return ok ? step : PR_NO_AUTH_PROCESS;
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1DoAuthentication_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3, jobjectArray jarg4, jint jarg5) {
  return authenticate(env, card(env, jarg1, jarg2), jarg3, jarg4, jarg5);
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1DoAuthentication_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3, jobjectArray jarg4) {
  return authenticate(env, card(env, jarg1, jarg2), jarg3, jarg4, PR_PACE_PW_MRZ);
}

JNIEXPORT jint JNICALL Java_pr_jprJNI_PassportReader_1DoAuthentication_1_1SWIG_12(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3) {
  return authenticate(env, card(env, jarg1, jarg2), jarg3, NULL, PR_PACE_PW_MRZ);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1MakePassiveAuth(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  return afteraccess(card(env, jarg1, jarg2), PR_PASSIVE_AUTH);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1MakeActiveAuth(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  return afteraccess(card(env, jarg1, jarg2), PR_ACTIVE_AUTH);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1MakeChipAuth(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  return afteraccess(card(env, jarg1, jarg2), PR_CHIP_AUTH);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1MakeTerminalAuth(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  return terminal(card(env, jarg1, jarg2));
}

/* a random challenge for the terminal to sign */
JNIEXPORT jbyteArray JNICALL Java_pr_jprJNI_PassportReader_1InitTerminalAuth(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  reader *r = card(env, jarg1, jarg2);
  if (!chipopen(r) || !r->certs || !r->certs->kid) return NULL;
  unsigned char challenge[8];
  for (int i = 0; i < 8; i++) challenge[i] = rand();
  r->tachallenge = 1;
  return bytes(env, challenge, 8);
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1CompleteTerminalAuth(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jbyteArray jarg3) {
  reader *r = card(env, jarg1, jarg2);
  if (!r || !r->tachallenge || !jarg3 || (*env)->GetArrayLength(env, jarg3) == 0) return JNI_FALSE;
  r->tachallenge = 0;
  return authdone(r, PR_TERMINAL_AUTH, 1);
}

/* adds a certificate to the list under its name */
static int addcert(reader *r, const char *name) {
  if (!r->certs) r->certs = mk(PRV_CERTID_LIST, PR_DATA_TYPE_BINARY, 0, NULL, 0);
  addtext(r->certs, PRV_CERTID_LIST, name);
  return 1;
}

/* a file that can be read and is not empty */
static int readable(const char *path) {
  int len = 0;
  char *t = path ? readfile(path, &len) : NULL;
  free(t);
  return len > 0;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1LoadCertFile(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jstring jarg3) {
  reader *r = R(jarg1);
  char *cert = jstr(env, jarg2), *key = jstr(env, jarg3);
  int ok = r && readable(cert) && (!key || !*key || readable(key)) && addcert(r, cert);
  free(cert);
  free(key);
  return ok;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1LoadCertFileFromMem(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jbyteArray jarg2, jbyteArray jarg3) {
  reader *r = R(jarg1);
  char name[32];
  if (!r || !jarg2 || (*env)->GetArrayLength(env, jarg2) == 0) return JNI_FALSE;
  sprintf(name, "memory %d", (*env)->GetArrayLength(env, jarg2));
  return addcert(r, name);
}

/* loads every file of the folder that is not empty */
JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1LoadCertFromStore(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  reader *r = R(jarg1);
  char *dir = r ? jstr(env, jarg2) : NULL;
  DIR *d = dir ? opendir(dir) : NULL;
  int loaded = 0;
  for (struct dirent *e; d && (e = readdir(d));) {
    char *path = malloc(strlen(dir) + strlen(e->d_name) + 2);
    sprintf(path, "%s/%s", dir, e->d_name);
    struct stat st;
    if (stat(path, &st) == 0 && S_ISREG(st.st_mode) && readable(path)) loaded += addcert(r, path);
    free(path);
  }
  if (d) closedir(d);
  free(dir);
  return loaded > 0;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1ClearCertList(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2) {
  reader *r = R(jarg1);
  if (!r) return JNI_FALSE;
  nfree(r->certs);
  r->certs = NULL;
  return JNI_TRUE;
}

/* the card's name, the files it holds and the authentication steps done */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetRfidCardInfo(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2) {
  reader *r = card(env, jarg1, jarg2);
  if (!r) return 0;
  node *info = mk(PRV_CARD, PR_DATA_TYPE_ASCII, 0, CARD_NAME, strlen(CARD_NAME));
  add(info, mk(PRV_DGLIST, PR_DATA_TYPE_BINARY, 0, "\0\1", 2));
  node *auths = add(info, mk(PRV_AUTHLIST, PR_DATA_TYPE_BINARY, 0, NULL, 0));
  for (int step = PR_PASSIVE_AUTH; step <= PR_ACTIVE_AUTH; step++)
    if (r->done >> step & 1) addint(auths, PRV_AUTHLIST, step);
  return ptr(info);
}

/* the certificates loaded, for a file the chip holds */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1GetCertificateId(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jint jarg3) {
  reader *r = card(env, jarg1, jarg2);
  if (!r || !chipholds(jarg3)) return 0;
  return ptr(r->certs ? ncopy(r->certs) : mk(PRV_CERTID_LIST, PR_DATA_TYPE_BINARY, 0, NULL, 0));
}

/* ---- biometrics ------------------------------------------------------------------------------- */

/* 100 for equal pixels, less the more they differ, over the part both images cover */
static int similarity(const img *a, const img *b) {
  int w = a->w < b->w ? a->w : b->w, h = a->h < b->h ? a->h : b->h;
  long diff = 0;
  for (int y = 0; y < h; y++)
    for (int x = 0; x < w; x++) diff += abs(a->px[y * a->w + x] - b->px[y * b->w + x]);
  return w > 0 && h > 0 ? 100 - (int)(diff * 100 / (255L * w * h)) : 0;
}

/* compares the images of two fields of the document root */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1CompareFace(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3) {
  reader *r = dev(jarg1);
  node *a = r ? kid(r->root, jarg2, 0) : NULL, *b = r ? kid(r->root, jarg3, 0) : NULL;
  if (!a || !b || !a->image || !b->image) return 0;
  node *compare = mk(PRV_FIELDCOMPARES, PR_DATA_TYPE_INT32, similarity(a->image, b->image), NULL, 0);
  addint(compare, PRV_FIELD, jarg2);
  addint(compare, PRV_FIELD, jarg3);
  return ptr(compare);
}

/* a NIST record: the length field, the fields given and the file separator */
static void nistrecord(buf *b, int type, const char *fields, int len) {
  int total = 0;
  char digits[16];
  for (int d = 1; d < 10; d++) {
    total = 6 + d + 1 + len + 1;
    if (sprintf(digits, "%d", total) == d) break;
  }
  putf(b, "%d.001:%d\x1D", type, total);
  put(b, fields, len);
  put(b, "\x1C", 1);
}

/* a plain NIST file: a type 1 record, then a type 2 record holding the variant's text form */
static char *nist(const node *v, int *len) {
  buf out = { 0 }, fields = { 0 };
  if (!v) return NULL;
  char *data = save(v, len);
  putf(&fields, "1.002:0502\x1D" "1.003:1\x1F" "1\x1E" "2\x1F" "0");
  nistrecord(&out, 1, fields.p, fields.n);
  fields.n = 0;
  putf(&fields, "2.002:00\x1D" "2.999:");
  put(&fields, data, *len);
  nistrecord(&out, 2, fields.p, fields.n);
  free(fields.p);
  free(data);
  *len = out.n;
  return out.p;
}

JNIEXPORT jboolean JNICALL Java_pr_jprJNI_PassportReader_1FingerToNist(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jstring jarg2, jlong jarg3, jobject jarg4) {
  int len = 0;
  char *data = R(jarg1) ? nist(N(jarg3), &len) : NULL;
  return writefile(env, jarg2, data, len);
}

JNIEXPORT jbyteArray JNICALL Java_pr_jprJNI_PassportReader_1FingerToNistMem(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jlong jarg2, jobject jarg3) {
  int len;
  char *data = R(jarg1) ? nist(N(jarg2), &len) : NULL;
  return takebytes(env, data, len);
}

/* the page image as it is: the stand-in's pages hide no latent image */
JNIEXPORT jlong JNICALL Java_pr_jprJNI_PassportReader_1DecodeLatentImage(JNIEnv *env, jclass cls, jlong jarg1, jobject jarg1_, jint jarg2, jint jarg3, jint jarg4, jstring jarg5) {
  reader *r = dev(jarg1);
  return r ? ptr(pageimage(r, jarg2, jarg3, jarg4)) : 0;
}
