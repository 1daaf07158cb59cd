package pr;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A reader with its device open for each test; folder can serve as the document on the reader. */
abstract class ReaderTestBase {
  @TempDir Path folder;
  PassportReader reader;

  @BeforeEach
  void openDevice() {
    reader = new PassportReader();
    assertTrue(reader.UseDevice(0, jprConstants.PR_UMODE_FULL_CONTROL));
  }

  @AfterEach
  void closeDevice() {
    System.clearProperty("pr.standin.document");
    reader.delete();
  }

  void putDocument() {
    System.setProperty("pr.standin.document", folder.toString());
  }
}
