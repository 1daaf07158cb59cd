/*
 * Stand-in for the gx library's image (see README): a handle to a native image of the stand-in
 * library jpr.
 */
package gx;

public class gxImage extends gxHandle {

  public gxImage(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
  }

}
