/*
 * Wraps a native document handle for Java, forwarding each query, copy and save call through
 * jprJNI with the stored address. Release goes through delete, called directly or from the
 * finalizer. It first frees the document if this wrapper owns it, then hands off to gxHandle to
 * release the base handle.
 */
package pr;

public class prDoc extends gx.gxHandle {
  /**
   * Address of the derived native object, kept apart from the base handle's value; it becomes 0
   * after delete, so any later call passes 0 to native code.
   */
  private long swigCPtr;

  public prDoc(long cPtr, boolean cMemoryOwn) {
    // The base class stores the upcast value, while this field keeps the address exactly as given,
    // for use in every jprJNI call here.
    super(jprJNI.SWIGprDocUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(prDoc obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the inherited ownership flag before the native free, and zeroing the address, stop a
   * second call from freeing twice; synchronized keeps an explicit call and the finalizer from
   * running this at the same time.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jprJNI.delete_prDoc(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void Dispose() {
    jprJNI.prDoc_Dispose(swigCPtr, this);
  }

  public boolean Copy(prDoc hDoc) {
    return jprJNI.prDoc_Copy(swigCPtr, this, prDoc.getCPtr(hDoc), hDoc);
  }

  public boolean Free() {
    return jprJNI.prDoc_Free(swigCPtr, this);
  }

  public gx.gxVariant ToVariant() {
    long cPtr = jprJNI.prDoc_ToVariant(swigCPtr, this);
    // Results are wrapped with ownership set to true, so each returned object frees its own native
    // memory when deleted; a 0 address becomes null.
    return (cPtr == 0) ? null : new gx.gxVariant(cPtr, true);
  }

  public prDoc GetDocPart(int iDocPart) {
    long cPtr = jprJNI.prDoc_GetDocPart(swigCPtr, this, iDocPart);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public int Code() {
    return jprJNI.prDoc_Code(swigCPtr, this);
  }

  public int Status() {
    return jprJNI.prDoc_Status(swigCPtr, this);
  }

  public gx.gxImage FieldImage(int iField) {
    long cPtr = jprJNI.prDoc_FieldImage__SWIG_0(swigCPtr, this, iField);
    return (cPtr == 0) ? null : new gx.gxImage(cPtr, true);
  }

  public gx.gxImage FieldImage(int iField, int iIndex) {
    long cPtr = jprJNI.prDoc_FieldImage__SWIG_1(swigCPtr, this, iField, iIndex);
    return (cPtr == 0) ? null : new gx.gxImage(cPtr, true);
  }

  public String Field(int iField) {
    return jprJNI.prDoc_Field__SWIG_0(swigCPtr, this, iField);
  }

  public String Field(int iField, int iIndex) {
    return jprJNI.prDoc_Field__SWIG_1(swigCPtr, this, iField, iIndex);
  }

  public byte[] FieldB(int iField, int iIndex) {
    return jprJNI.prDoc_FieldB(swigCPtr, this, iField, iIndex);
  }

  public gx.gxVariant FieldV(int iField, int iIndex) {
    long cPtr = jprJNI.prDoc_FieldV(swigCPtr, this, iField, iIndex);
    return (cPtr == 0) ? null : new gx.gxVariant(cPtr, true);
  }

  public int FieldStatus(int iField) {
    return jprJNI.prDoc_FieldStatus__SWIG_0(swigCPtr, this, iField);
  }

  public int FieldStatus(int iField, int iIndex) {
    return jprJNI.prDoc_FieldStatus__SWIG_1(swigCPtr, this, iField, iIndex);
  }

  public byte[] PropB(int iProp, int iIndex) {
    return jprJNI.prDoc_PropB(swigCPtr, this, iProp, iIndex);
  }

  public int PropI32(int iProp, int iIndex) {
    return jprJNI.prDoc_PropI32(swigCPtr, this, iProp, iIndex);
  }

  public int PropType(int iProp, int iIndex) {
    return jprJNI.prDoc_PropType(swigCPtr, this, iProp, iIndex);
  }

  public boolean IsValid() {
    return jprJNI.prDoc_IsValid(swigCPtr, this);
  }

  public boolean Save(String szDocPath, int iDocPart) {
    return jprJNI.prDoc_Save__SWIG_0(swigCPtr, this, szDocPath, iDocPart);
  }

  public boolean Save(String szDocPath) {
    return jprJNI.prDoc_Save__SWIG_1(swigCPtr, this, szDocPath);
  }

  public byte[] SaveToMem(int iDocPart) {
    return jprJNI.prDoc_SaveToMem__SWIG_0(swigCPtr, this, iDocPart);
  }

  public byte[] SaveToMem() {
    return jprJNI.prDoc_SaveToMem__SWIG_1(swigCPtr, this);
  }

}
