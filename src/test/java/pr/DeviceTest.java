/*
 * Tests opening the single listed device by name and by index, closing it twice, and Dispose. It
 * also checks that an unknown name and an index past the list are refused.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;
import static pr.jprConstants.*;

import org.junit.jupiter.api.Test;

class DeviceTest {

  @Test
  void connectsTheListedDeviceByNameAndByIndex() {
    PassportReader reader = new PassportReader();
    String[] devices = reader.GetDeviceList();
    assertEquals(1, devices.length);
    assertNull(reader.GetDeviceInfo(), "no device is open yet");
    assertTrue(reader.UseDevice(devices[0], PR_UMODE_FULL_CONTROL));
    assertNotNull(reader.GetDeviceInfo());
    assertTrue(reader.CloseDevice());
    assertFalse(reader.CloseDevice(), "already closed");
    // Reopening by index 0 works after CloseDevice.
    assertTrue(reader.UseDevice(0, PR_UMODE_NORMAL_USE));
    reader.Dispose();
    assertNull(reader.GetDeviceInfo(), "Dispose closes the device");
    reader.delete();
  }

  @Test
  void refusesAnUnknownDevice() {
    PassportReader reader = new PassportReader("standin test");
    assertFalse(reader.UseDevice("no such reader", PR_UMODE_FULL_CONTROL));
    // Index 1 is past the one-entry device list.
    assertFalse(reader.UseDevice(1, PR_UMODE_FULL_CONTROL));
    assertNull(reader.GetDeviceInfo());
    reader.delete();
  }
}
