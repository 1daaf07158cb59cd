/*
 * Declares the native entry points that the pr wrapper classes call, loading the jpr library when
 * the class is first initialized. Each instance method becomes a static function whose name joins
 * the wrapper class and method name. Each one takes the object's raw native address as a long,
 * followed by the wrapper itself. Native objects come back as long addresses, which prDoc and
 * prImage wrap in Java objects, turning 0 into null. Lifetime is split among new_ functions that
 * allocate, delete_ functions that free, and Upcast functions that turn a derived address into its
 * base address.
 */
package pr;

import gx.gxVariant;

/**
 * Package-private, so only classes in pr can reach these natives; every member is static, and the
 * class keeps no state of its own.
 */
class jprJNI {
  static {
    System.loadLibrary("jpr");
  }

  /**
   * Frees the native document at the given address; prDoc.delete calls it only while the wrapper
   * owns that memory, and unlike the member functions below it takes just the address, with no
   * wrapper argument.
   */
  public final static native void delete_prDoc(long jarg1);
  /**
   * From here on each function takes the native address first and the matching wrapper second;
   * passing the wrapper keeps it reachable for the whole call, so its finalizer cannot free the
   * native object while native code is still using it.
   */
  public final static native void prDoc_Dispose(long jarg1, prDoc jarg1_);
  /**
   * Calls on two objects pass an address and wrapper pair for each one; the callers turn a null
   * argument into address 0 through getCPtr.
   */
  public final static native boolean prDoc_Copy(long jarg1, prDoc jarg1_, long jarg2, prDoc jarg2_);
  public final static native boolean prDoc_Free(long jarg1, prDoc jarg1_);
  /**
   * Returns a native address rather than an object; the Java side maps 0 to null and wraps any
   * other value in an owning gxVariant.
   */
  public final static native long prDoc_ToVariant(long jarg1, prDoc jarg1_);
  public final static native long prDoc_GetDocPart(long jarg1, prDoc jarg1_, int jarg2);
  public final static native int prDoc_Code(long jarg1, prDoc jarg1_);
  public final static native int prDoc_Status(long jarg1, prDoc jarg1_);
  /**
   * The numeric suffix only tells overloads apart: here _1 takes the extra index, while for Save
   * and SaveToMem below it is _0 that carries the extra argument.
   */
  public final static native long prDoc_FieldImage__SWIG_0(long jarg1, prDoc jarg1_, int jarg2);
  public final static native long prDoc_FieldImage__SWIG_1(long jarg1, prDoc jarg1_, int jarg2, int jarg3);
  public final static native String prDoc_Field__SWIG_0(long jarg1, prDoc jarg1_, int jarg2);
  public final static native String prDoc_Field__SWIG_1(long jarg1, prDoc jarg1_, int jarg2, int jarg3);
  /**
   * Arrays and strings cross the boundary as Java values, so byte[] and String results come back
   * directly instead of as native addresses.
   */
  public final static native byte[] prDoc_FieldB(long jarg1, prDoc jarg1_, int jarg2, int jarg3);
  public final static native long prDoc_FieldV(long jarg1, prDoc jarg1_, int jarg2, int jarg3);
  public final static native int prDoc_FieldStatus__SWIG_0(long jarg1, prDoc jarg1_, int jarg2);
  public final static native int prDoc_FieldStatus__SWIG_1(long jarg1, prDoc jarg1_, int jarg2, int jarg3);
  public final static native byte[] prDoc_PropB(long jarg1, prDoc jarg1_, int jarg2, int jarg3);
  public final static native int prDoc_PropI32(long jarg1, prDoc jarg1_, int jarg2, int jarg3);
  public final static native int prDoc_PropType(long jarg1, prDoc jarg1_, int jarg2, int jarg3);
  public final static native boolean prDoc_IsValid(long jarg1, prDoc jarg1_);
  public final static native boolean prDoc_Save__SWIG_0(long jarg1, prDoc jarg1_, String jarg2, int jarg3);
  public final static native boolean prDoc_Save__SWIG_1(long jarg1, prDoc jarg1_, String jarg2);
  public final static native byte[] prDoc_SaveToMem__SWIG_0(long jarg1, prDoc jarg1_, int jarg2);
  public final static native byte[] prDoc_SaveToMem__SWIG_1(long jarg1, prDoc jarg1_);
  /**
   * Same freeing contract as delete_prDoc, called by prImage.delete only while that wrapper owns
   * its image.
   */
  public final static native void delete_prImage(long jarg1);
  public final static native void prImage_Dispose(long jarg1, prImage jarg1_);
  public final static native boolean prImage_Attach(long jarg1, prImage jarg1_, long jarg2, prImage jarg2_);
  public final static native boolean prImage_Detach(long jarg1, prImage jarg1_);
  public final static native long prImage_GxImage(long jarg1, prImage jarg1_);
  public final static native long prImage_Trafo(long jarg1, prImage jarg1_);
  public final static native int prImage_CaptureTime(long jarg1, prImage jarg1_);
  public final static native int prImage_Page__SWIG_0(long jarg1, prImage jarg1_);
  public final static native int prImage_Page__SWIG_1(long jarg1, prImage jarg1_, int jarg2);
  public final static native int prImage_Light(long jarg1, prImage jarg1_);
  public final static native int prImage_Camera(long jarg1, prImage jarg1_);
  public final static native boolean prImage_IsValid(long jarg1, prImage jarg1_);
  /**
   * Both constructors return the address of a newly allocated native reader, one with no arguments
   * and one taking a String; the matching release is delete_PassportReader.
   */
  public final static native long new_PassportReader__SWIG_0();
  public final static native long new_PassportReader__SWIG_1(String jarg1);
  public final static native void PassportReader_Dispose(long jarg1, PassportReader jarg1_);
  /**
   * String[] results come back as Java arrays built on the native side.
   */
  public final static native String[] PassportReader_GetDeviceList(long jarg1, PassportReader jarg1_);
  public final static native boolean PassportReader_UseDevice__SWIG_0(long jarg1, PassportReader jarg1_, String jarg2, int jarg3);
  public final static native boolean PassportReader_UseDevice__SWIG_1(long jarg1, PassportReader jarg1_, int jarg2, int jarg3);
  public final static native boolean PassportReader_CloseDevice(long jarg1, PassportReader jarg1_);
  public final static native boolean PassportReader_Calibrate__SWIG_0(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native boolean PassportReader_Calibrate__SWIG_1(long jarg1, PassportReader jarg1_);
  public final static native boolean PassportReader_IsCalibrated__SWIG_0(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native boolean PassportReader_IsCalibrated__SWIG_1(long jarg1, PassportReader jarg1_);
  public final static native int PassportReader_TestDocument__SWIG_0(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native int PassportReader_TestDocument__SWIG_1(long jarg1, PassportReader jarg1_);
  public final static native int PassportReader_Lights(long jarg1, PassportReader jarg1_);
  public final static native int PassportReader_LightListItem(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native int PassportReader_LightMask(long jarg1, PassportReader jarg1_, int jarg2, int jarg3);
  public final static native int PassportReader_ObjectWindows(long jarg1, PassportReader jarg1_);
  public final static native boolean PassportReader_SetStatusLed(long jarg1, PassportReader jarg1_, int jarg2, int jarg3);
  public final static native boolean PassportReader_BlinkStatus(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int[] jarg6);
  public final static native int PassportReader_TestPowerState(long jarg1, PassportReader jarg1_);
  public final static native int PassportReader_TestPowerLevel(long jarg1, PassportReader jarg1_);
  public final static native int PassportReader_TestButton(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native boolean PassportReader_Suspend(long jarg1, PassportReader jarg1_);
  public final static native boolean PassportReader_WakeUp(long jarg1, PassportReader jarg1_);
  public final static native byte[] PassportReader_ReadUData(long jarg1, PassportReader jarg1_, int jarg2, int jarg3);
  public final static native boolean PassportReader_WriteUData(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, byte[] jarg4);
  public final static native int PassportReader_GetUDNumberOfBlocks(long jarg1, PassportReader jarg1_);
  public final static native int PassportReader_GetUDBlockSize(long jarg1, PassportReader jarg1_);
  public final static native long PassportReader_GetDeviceInfo(long jarg1, PassportReader jarg1_);
  public final static native long PassportReader_SelfTest(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native String[] PassportReader_ReadMagstripe(long jarg1, PassportReader jarg1_);
  public final static native boolean PassportReader_SetPageLight(long jarg1, PassportReader jarg1_, int[] jarg2);
  public final static native boolean PassportReader_Capture(long jarg1, PassportReader jarg1_);
  /**
   * Capture is split across three calls here: CaptureStart returns an int, and CaptureStatus and
   * CaptureWait each take an int. Capture itself takes nothing beyond the reader and returns a
   * boolean.
   */
  public final static native int PassportReader_CaptureStart(long jarg1, PassportReader jarg1_);
  public final static native int PassportReader_CaptureStatus(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native boolean PassportReader_CaptureWait(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native boolean PassportReader_CapturePreview__SWIG_0(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native boolean PassportReader_CapturePreview__SWIG_1(long jarg1, PassportReader jarg1_);
  public final static native long PassportReader_GetImage(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native long PassportReader_GetEnhancedUV(long jarg1, PassportReader jarg1_, int jarg2, int jarg3);
  public final static native boolean PassportReader_SaveImage(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, int jarg4, String jarg5, int jarg6);
  /**
   * Each gxVariant parameter is passed as a pair, the variant's address as a long followed by the
   * wrapper, for the same reachability reason as the reader pair.
   */
  public final static native boolean PassportReader_FingerToNist(long jarg1, PassportReader jarg1_, String jarg2, long jarg3, gxVariant jarg4);
  public final static native byte[] PassportReader_FingerToNistMem(long jarg1, PassportReader jarg1_, long jarg2, gxVariant jarg3);
  public final static native boolean PassportReader_ResetDocument__SWIG_0(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native boolean PassportReader_ResetDocument__SWIG_1(long jarg1, PassportReader jarg1_);
  public final static native long PassportReader_GetOcr__SWIG_0(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native long PassportReader_GetOcr__SWIG_1(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, int jarg4, long jarg5, gxVariant jarg6);
  public final static native long PassportReader_GetMrz(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native long PassportReader_GetBarcode(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6);
  public final static native long PassportReader_GetDocumentRect(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native long PassportReader_Recognize(long jarg1, PassportReader jarg1_, int jarg2);
  /**
   * Analyze has three overloads with different inputs: an address and variant pair plus an int
   * array, a byte array with a String, or a byte array alone. All three return a native address.
   */
  public final static native long PassportReader_Analyze__SWIG_0(long jarg1, PassportReader jarg1_, long jarg2, gxVariant jarg3, int[] jarg4);
  public final static native long PassportReader_Analyze__SWIG_1(long jarg1, PassportReader jarg1_, byte[] jarg2, String jarg3);
  public final static native long PassportReader_Analyze__SWIG_2(long jarg1, PassportReader jarg1_, byte[] jarg2);
  public final static native long PassportReader_ResolveMrzText(long jarg1, PassportReader jarg1_, String[] jarg2);
  public final static native long PassportReader_ResolveMagstripe(long jarg1, PassportReader jarg1_, String[] jarg2);
  public final static native String[] PassportReader_GetRfidCardList(long jarg1, PassportReader jarg1_);
  public final static native boolean PassportReader_ConnectRfidCard(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native boolean PassportReader_DisconnectRfidCard(long jarg1, PassportReader jarg1_, String jarg2);
  /**
   * GetRfidFile returns bytes in one call. GetRfidFileStart takes a String and an int and returns
   * an int, GetRfidFileGetStatus and GetRfidFileWait each take an int, and GetRfidFileStop takes
   * nothing beyond the reader.
   */
  public final static native byte[] PassportReader_GetRfidFile(long jarg1, PassportReader jarg1_, String jarg2, int jarg3);
  public final static native int PassportReader_GetRfidFileStart(long jarg1, PassportReader jarg1_, String jarg2, int jarg3);
  public final static native int PassportReader_GetRfidFileGetStatus(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native byte[] PassportReader_GetRfidFileWait(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native boolean PassportReader_GetRfidFileStop(long jarg1, PassportReader jarg1_);
  public final static native boolean PassportReader_CheckRfidFileHash(long jarg1, PassportReader jarg1_, String jarg2, int jarg3);
  public final static native long PassportReader_ResolveRfidData(long jarg1, PassportReader jarg1_, byte[] jarg2);
  public final static native int[] PassportReader_GetApplications(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native boolean PassportReader_SelectApplication(long jarg1, PassportReader jarg1_, String jarg2, int jarg3);
  public final static native boolean PassportReader_MakeBAC(long jarg1, PassportReader jarg1_, String jarg2, String[] jarg3);
  public final static native boolean PassportReader_MakePACE(long jarg1, PassportReader jarg1_, String jarg2, String[] jarg3, int jarg4);
  public final static native boolean PassportReader_LoadCertFileFromMem(long jarg1, PassportReader jarg1_, byte[] jarg2, byte[] jarg3);
  public final static native int PassportReader_GetNextAuthentication__SWIG_0(long jarg1, PassportReader jarg1_, String jarg2, int jarg3);
  public final static native int PassportReader_GetNextAuthentication__SWIG_1(long jarg1, PassportReader jarg1_, String jarg2);
  /**
   * The three DoAuthentication overloads drop trailing arguments in turn: _0 takes the String
   * array and a final int, _1 omits the final int, and _2 omits the array as well.
   */
  public final static native int PassportReader_DoAuthentication__SWIG_0(long jarg1, PassportReader jarg1_, String jarg2, int jarg3, String[] jarg4, int jarg5);
  public final static native int PassportReader_DoAuthentication__SWIG_1(long jarg1, PassportReader jarg1_, String jarg2, int jarg3, String[] jarg4);
  public final static native int PassportReader_DoAuthentication__SWIG_2(long jarg1, PassportReader jarg1_, String jarg2, int jarg3);
  public final static native boolean PassportReader_MakePassiveAuth(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native boolean PassportReader_MakeActiveAuth(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native boolean PassportReader_MakeChipAuth(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native boolean PassportReader_MakeTerminalAuth(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native byte[] PassportReader_InitTerminalAuth(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native boolean PassportReader_CompleteTerminalAuth(long jarg1, PassportReader jarg1_, String jarg2, byte[] jarg3);
  public final static native boolean PassportReader_LoadCertFile(long jarg1, PassportReader jarg1_, String jarg2, String jarg3);
  public final static native boolean PassportReader_LoadCertFromStore(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native boolean PassportReader_ClearCertList(long jarg1, PassportReader jarg1_, int jarg2);
  public final static native long PassportReader_GetRfidCardInfo(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native long PassportReader_GetCertificateId(long jarg1, PassportReader jarg1_, String jarg2, int jarg3);
  public final static native long PassportReader_CompareFace(long jarg1, PassportReader jarg1_, int jarg2, int jarg3);
  public final static native long PassportReader_DecodeLatentImage(long jarg1, PassportReader jarg1_, int jarg2, int jarg3, int jarg4, String jarg5);
  public final static native long PassportReader_LoadDocument(long jarg1, PassportReader jarg1_, String jarg2);
  public final static native long PassportReader_LoadDocumentFromMem(long jarg1, PassportReader jarg1_, byte[] jarg2);
  public final static native long PassportReader_GetDocumentRoot(long jarg1, PassportReader jarg1_);
  /**
   * Frees a native reader; like the other delete_ functions it takes only the address.
   */
  public final static native void delete_PassportReader(long jarg1);
  /**
   * Turns a prDoc address into the address its gxHandle base expects; prDoc's constructor passes
   * the result to super and keeps the original address for its own calls.
   */
  public final static native long SWIGprDocUpcast(long jarg1);
  /**
   * Does the same address conversion for PassportReader.
   */
  public final static native long SWIGPassportReaderUpcast(long jarg1);
}
