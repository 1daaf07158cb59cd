/*
 * Stand-in for the gx library's variant (see README): a handle to a native tree of the stand-in
 * library jpr.
 */
package gx;

public class gxVariant extends gxHandle {
  private long swigCPtr;

  public gxVariant(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxVariant obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
