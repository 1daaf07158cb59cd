/*
 * Tests capturing page images, with putDocument called before each test. It covers light
 * selection, page numbering and reset, asynchronous and preview capture, PGM saving, and ownership
 * of image wrappers.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;
import static pr.jprConstants.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CaptureTest extends ReaderTestBase {

  @BeforeEach
  void putFolder() {
    putDocument();
  }

  @Test
  void capturesOneImageForEachChosenLight() {
    assertTrue(reader.SetPageLight(new int[] {PR_LIGHT_WHITE, PR_LIGHT_UV}));
    assertTrue(reader.Capture());
    prImage white = reader.GetImage(0, PR_LIGHT_WHITE, PR_IT_ORIGINAL);
    prImage uv = reader.GetImage(0, PR_LIGHT_UV, PR_IT_DOCUMENT);
    assertEquals(PR_LIGHT_WHITE, white.Light());
    assertEquals(PR_LIGHT_UV, uv.Light());
    assertEquals(0, uv.Page());
    assertTrue(white.CaptureTime() > 0);
    assertNotNull(white.GxImage());
    assertNull(reader.GetImage(0, PR_LIGHT_INFRA, PR_IT_ORIGINAL), "infra was not chosen");
    assertNotNull(reader.GetEnhancedUV(0, PR_IT_DOCUMENT));

    // A second Capture adds page 1. ResetDocument(1) forgets only that page, and ResetDocument()
    // forgets page 0 too.
    assertTrue(reader.Capture());
    assertEquals(1, reader.GetImage(1, PR_LIGHT_WHITE, PR_IT_ORIGINAL).Page());
    assertTrue(reader.ResetDocument(1));
    assertNull(reader.GetImage(1, PR_LIGHT_WHITE, PR_IT_ORIGINAL));
    assertNotNull(reader.GetImage(0, PR_LIGHT_WHITE, PR_IT_ORIGINAL));
    assertTrue(reader.ResetDocument());
    assertNull(reader.GetImage(0, PR_LIGHT_WHITE, PR_IT_ORIGINAL));
  }

  @Test
  void capturesAsynchronouslyAndInPreview() {
    int request = reader.CaptureStart();
    assertNotEquals(0, request);
    // CaptureStatus reports 100 for this finished request and -1 for an ID that was never issued.
    assertEquals(100, reader.CaptureStatus(request));
    assertEquals(-1, reader.CaptureStatus(request + 1));
    assertTrue(reader.CaptureWait(request));
    // No SetPageLight call was made in this test, and the infrared image is still there.
    assertEquals(PR_LIGHT_INFRA, reader.GetImage(0, PR_LIGHT_INFRA, PR_IT_DOCUMENT).Light());

    assertTrue(reader.CapturePreview());
    // The preview lands on page 1 because the asynchronous capture already took page 0.
    assertEquals(1, reader.GetImage(1, PR_LIGHT_WHITE, PR_IT_PREVIEW).Page());
  }

  @Test
  void refusesAnUnknownLight() {
    assertFalse(reader.SetPageLight(new int[] {PR_LIGHT_WHITE, PR_LIGHT_KINEGRAM}));
    assertTrue(reader.Capture());
    assertNotNull(reader.GetImage(0, PR_LIGHT_INFRA, PR_IT_ORIGINAL), "the lights chosen before stay");
  }

  @Test
  void savesAnImageAsPgm() throws Exception {
    Path file = folder.resolve("page.pgm");
    assertFalse(reader.SaveImage(0, PR_LIGHT_WHITE, PR_IT_DOCUMENT, file.toString(), 0), "nothing captured");
    assertTrue(reader.Capture());
    prImage image = reader.GetImage(0, PR_LIGHT_WHITE, PR_IT_DOCUMENT);
    assertTrue(reader.SaveImage(0, PR_LIGHT_WHITE, PR_IT_DOCUMENT, file.toString(), 0));
    byte[] pgm = Files.readAllBytes(file);
    String header = new String(pgm, 0, 15, StandardCharsets.US_ASCII);
    // The header lines P5, 250 176 and 255 take 3 + 8 + 4 = 15 bytes, followed by one byte per
    // pixel, so 15 + 250 * 176 = 44015 bytes.
    assertTrue(header.startsWith("P5\n250 176\n255\n"), header);
    assertEquals(15 + 250 * 176, pgm.length);
    // The image fetched before saving stays valid after SaveImage.
    assertTrue(image.IsValid());
  }

  @Test
  void deleteFreesItsOwnImageOnce() {
    assertTrue(reader.Capture());
    prImage first = reader.GetImage(0, PR_LIGHT_WHITE, PR_IT_ORIGINAL);
    prImage second = reader.GetImage(0, PR_LIGHT_WHITE, PR_IT_ORIGINAL);
    // Each GetImage call returns its own owning wrapper. Deleting first twice frees it once and
    // leaves second untouched.
    first.delete();
    first.delete();
    assertFalse(first.IsValid());
    assertTrue(second.IsValid());
    assertEquals(PR_LIGHT_WHITE, second.Light());

    assertFalse(first.Attach(second), "a deleted image holds nothing");
    prImage third = reader.GetImage(0, PR_LIGHT_UV, PR_IT_ORIGINAL);
    // After Attach, third reports the light of second, which is white. Detach then leaves third
    // invalid.
    assertTrue(third.Attach(second));
    assertEquals(PR_LIGHT_WHITE, third.Light());
    assertTrue(third.Detach());
    assertFalse(third.IsValid());
  }
}
