/*
 * Tests device control on the inherited reader, which has one object window. It covers
 * calibration, document detection and lights, status LED, power and button, user-data blocks,
 * self-test, and refusals after CloseDevice.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;
import static pr.jprConstants.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class DeviceControlTest extends ReaderTestBase {

  @Test
  void calibratesOneWindowThenAll() {
    assertEquals(1, reader.ObjectWindows());
    assertFalse(reader.IsCalibrated(0));
    // With one object window the only valid index is 0.
    assertFalse(reader.Calibrate(1), "window out of range");
    assertTrue(reader.Calibrate(0));
    assertTrue(reader.IsCalibrated(0));
    assertFalse(reader.IsCalibrated(1));
    assertTrue(reader.Calibrate());
    assertTrue(reader.IsCalibrated());
  }

  @Test
  void detectsTheDocumentFolderAndListsLights() {
    assertEquals(PR_TD_OUT, reader.TestDocument());
    putDocument();
    assertEquals(PR_TD_IN, reader.TestDocument());
    assertEquals(PR_TD_IN, reader.TestDocument(0));
    // Setting the document property to a path that does not exist makes TestDocument report
    // PR_TD_OUT again.
    System.setProperty("pr.standin.document", folder.resolve("absent").toString());
    assertEquals(PR_TD_OUT, reader.TestDocument());

    int[] lights = new int[reader.Lights()];
    for (int i = 0; i < lights.length; i++) lights[i] = reader.LightListItem(i);
    // The lights listed are white, infrared and UV, in that order. UV has a non-zero mask, white
    // and infrared have different masks, and the unlisted kinegram gives 0.
    assertArrayEquals(new int[] {PR_LIGHT_WHITE, PR_LIGHT_INFRA, PR_LIGHT_UV}, lights);
    assertNotEquals(0, reader.LightMask(PR_LIGHT_UV, 0));
    assertNotEquals(reader.LightMask(PR_LIGHT_WHITE, 0), reader.LightMask(PR_LIGHT_INFRA, 0));
    assertEquals(0, reader.LightMask(PR_LIGHT_KINEGRAM, 0));
  }

  @Test
  void signalsAndPower() {
    assertTrue(reader.SetStatusLed(1, PR_SLC_GREEN));
    assertFalse(reader.SetStatusLed(1, 0x85), "no such colour");
    assertTrue(reader.BlinkStatus(PR_SLC_RED, 3, 1, 0, new int[] {200, 100}));
    // On and off times come in pairs, so a one-element or empty array is refused.
    assertFalse(reader.BlinkStatus(PR_SLC_RED, 3, 1, 0, new int[] {200}));
    assertFalse(reader.BlinkStatus(PR_SLC_RED, 3, 1, 0, new int[0]));

    assertEquals(PR_PWR_ON, reader.TestPowerState());
    assertTrue(reader.Suspend());
    assertEquals(PR_PWR_OFF, reader.TestPowerState());
    assertTrue(reader.WakeUp());
    assertEquals(PR_PWR_ON, reader.TestPowerState());

    assertEquals(PR_KEY_RELEASED, reader.TestButton(PR_KEY_START));
    assertEquals(PR_KEY_NOKEY, reader.TestButton(0x00010111));
  }

  @Test
  void writesAndReadsBackUserData() {
    int blocks = reader.GetUDNumberOfBlocks(), size = reader.GetUDBlockSize();
    byte[] data = new byte[2 * size];
    Arrays.fill(data, (byte) 0x5A);
    // Giving the second block a different first byte checks that both blocks are written and read
    // back in order.
    data[size] = 7;
    assertTrue(reader.WriteUData(blocks - 2, 2, data));
    assertArrayEquals(data, reader.ReadUData(blocks - 2, 2));
    // Reading two blocks from the last block would run one block past the end.
    assertNull(reader.ReadUData(blocks - 1, 2), "past the last block");
    assertFalse(reader.WriteUData(0, 1, data), "more data than the blocks hold");
  }

  @Test
  void selfTests() {
    assertNotNull(reader.SelfTest(0));
  }

  @Test
  void aClosedDeviceRefuses() {
    assertTrue(reader.CloseDevice());
    assertFalse(reader.Calibrate());
    assertFalse(reader.SetStatusLed(1, PR_SLC_GREEN));
    assertEquals(0, reader.GetUDBlockSize());
    assertNull(reader.SelfTest(0));
  }
}
