/*
 * Checks that jprver's main, given no arguments, prints the interface name and version from
 * jprConstants, capturing System.out and restoring it even if main throws.
 */
package pr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class JprverTest {

  @Test
  void printsInterfaceNameAndVersion() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      jprver.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    assertEquals("PR Java Interface\nVersion: " + jprConstants.JPR_VERSION, printed.toString().strip());
  }
}
