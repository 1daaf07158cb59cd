/*
 * Stand-in for the gx library's handle class, which can't be had here (see README). It keeps the
 * native pointer and the ownership flag that pr's wrappers use; it frees no native memory itself.
 */
package gx;

public class gxHandle {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxHandle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    swigCMemOwn = false;
    swigCPtr = 0;
  }

}
