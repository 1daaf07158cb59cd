/*
 * Tests face comparison, NIST output and latent-image decoding on the inherited reader. Before
 * each test the TD1 lines are written to mrz.txt and then putDocument is called.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;
import static pr.jprConstants.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BiometricsTest extends ReaderTestBase {

  @BeforeEach
  void putMrz() throws Exception {
    Files.writeString(folder.resolve("mrz.txt"), String.join("\n", DocumentTest.TD1));
    putDocument();
  }

  @Test
  void comparesFacesOfTheRecognizedDocument() {
    assertTrue(reader.Capture());
    // CompareFace needs a recognized document. It gives null after Capture alone, a result after
    // Recognize, and null again when the RFID face field is absent.
    assertNull(reader.CompareFace(PR_DF_VIZ_FACE, PR_DF_VIZ_FACE), "nothing recognized yet");
    assertNotNull(reader.Recognize(0).FieldImage(PR_DF_VIZ_FACE));
    assertNotNull(reader.CompareFace(PR_DF_VIZ_FACE, PR_DF_VIZ_FACE));
    assertNull(reader.CompareFace(PR_DF_VIZ_FACE, PR_DF_RFID_FACE), "no such field");
  }

  @Test
  void writesNistRecordsOfAVariant() throws Exception {
    gx.gxVariant variant = reader.ResolveMrzText(DocumentTest.TD1).ToVariant();
    Path file = folder.resolve("finger.nist");
    assertTrue(reader.FingerToNist(file.toString(), variant));
    byte[] record = reader.FingerToNistMem(variant);
    assertArrayEquals(Files.readAllBytes(file), record);
    String text = new String(record, StandardCharsets.ISO_8859_1);
    // Field 1.001 holds the byte length of the first record, which is the index of the first 0x1C
    // separator plus one. ISO_8859_1 maps each byte to one char, so that index counts bytes.
    assertTrue(text.startsWith("1.001:" + (text.indexOf('\u001C') + 1) + "\u001D"), text);
    assertTrue(text.contains("2.999:PRDOC 1\n"));
    assertNull(reader.FingerToNistMem(null));
  }

  @Test
  void decodesTheLatentImageOfACapturedPage() {
    assertNull(reader.DecodeLatentImage(0, PR_LIGHT_UV, PR_IT_DOCUMENT, ""));
    assertTrue(reader.Capture());
    assertNotNull(reader.DecodeLatentImage(0, PR_LIGHT_UV, PR_IT_DOCUMENT, ""));
  }
}
