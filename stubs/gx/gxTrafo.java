/*
 * Stand-in for the gx library's coordinate transformation (see README): a handle to a native
 * object of the stand-in library jpr.
 */
package gx;

public class gxTrafo extends gxHandle {

  public gxTrafo(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

}
