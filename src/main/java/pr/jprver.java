/*
 * Prints the interface name and jprConstants.JPR_VERSION when run.
 */
package pr;

public class jprver {
  
  public static void main(String[] args) {
    System.out.println("PR Java Interface\nVersion: " + jprConstants.JPR_VERSION);
  }
  
}
