/*
 * Wraps a native image address with no base class, keeping its own ownership flag and forwarding
 * each accessor through jprJNI.
 */
package pr;

public class prImage {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public prImage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(prImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native image only when owned, clearing the flag and the address first, so a second
   * call, whether explicit or from finalize, does nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jprJNI.delete_prImage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void Dispose() {
    jprJNI.prImage_Dispose(swigCPtr, this);
  }

  public boolean Attach(prImage hImage) {
    // A null hImage is passed as address 0.
    return jprJNI.prImage_Attach(swigCPtr, this, prImage.getCPtr(hImage), hImage);
  }

  public boolean Detach() {
    return jprJNI.prImage_Detach(swigCPtr, this);
  }

  public gx.gxImage GxImage() {
    long cPtr = jprJNI.prImage_GxImage(swigCPtr, this);
    // The returned gxImage and gxTrafo wrappers own their native memory; a 0 address gives null.
    return (cPtr == 0) ? null : new gx.gxImage(cPtr, true);
  }

  public gx.gxTrafo Trafo() {
    long cPtr = jprJNI.prImage_Trafo(swigCPtr, this);
    return (cPtr == 0) ? null : new gx.gxTrafo(cPtr, true);
  }

  public int CaptureTime() {
    return jprJNI.prImage_CaptureTime(swigCPtr, this);
  }

  public int Page() {
    return jprJNI.prImage_Page__SWIG_0(swigCPtr, this);
  }

  public int Page(int iPage) {
    return jprJNI.prImage_Page__SWIG_1(swigCPtr, this, iPage);
  }

  public int Light() {
    return jprJNI.prImage_Light(swigCPtr, this);
  }

  public int Camera() {
    return jprJNI.prImage_Camera(swigCPtr, this);
  }

  public boolean IsValid() {
    return jprJNI.prImage_IsValid(swigCPtr, this);
  }

}
