/*
 * Exercises the reader's magnetic stripe and RFID chip calls against a document laid out in the
 * temporary folder. Before each test the folder gets an MRZ file, the reader must list exactly one
 * card, and that card is connected. The tests then check that chip files stay closed until
 * authentication succeeds, that the next authentication step follows a fixed order, and that
 * terminal authentication needs a loaded certificate.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;
import static pr.jprConstants.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RfidTest extends ReaderTestBase {
  String card;

  @BeforeEach
  void connectCard() throws Exception {
    // Writing mrz.txt before putDocument means the folder already holds an MRZ when the reader is
    // pointed at it.
    Files.writeString(folder.resolve("mrz.txt"), String.join("\n", DocumentTest.TD3) + "\n");
    putDocument();
    // Exactly one card is expected, and its name is kept in the field for every test below.
    String[] cards = reader.GetRfidCardList();
    assertEquals(1, cards.length);
    card = cards[0];
    assertTrue(reader.ConnectRfidCard(card));
  }

  @Test
  void readsAndResolvesTheMagstripe() throws Exception {
    assertNull(reader.ReadMagstripe(), "no magstripe.txt");
    // Each line of magstripe.txt is one track; the expected fields show that resolving drops the
    // start sentinel (% or ;), the end sentinel ? and anything after it, so
    // ';4000123412341234=2612101?5' yields '4000123412341234=2612101'.
    Files.writeString(folder.resolve("magstripe.txt"),
        "%B4000123412341234^ERIKSSON/ANNA^2612101?\n;4000123412341234=2612101?5\n");
    String[] tracks = reader.ReadMagstripe();
    assertEquals(2, tracks.length);
    prDoc doc = reader.ResolveMagstripe(tracks);
    assertEquals("B4000123412341234^ERIKSSON/ANNA^2612101", doc.Field(PR_DF_MS_FIELDS + 1));
    assertEquals("4000123412341234=2612101", doc.Field(PR_DF_MS_FIELDS + 2));

    // An empty first line means track 1 is absent; track 2 still lands in field PR_DF_MS_FIELDS +
    // 2, so field numbers follow track numbers, not line positions.
    Files.writeString(folder.resolve("magstripe.txt"), "\n;4000123412341234=2612101?\n");
    doc = reader.ResolveMagstripe(reader.ReadMagstripe());
    assertEquals("4000123412341234=2612101", doc.Field(PR_DF_MS_FIELDS + 2), "a stripe without track 1");
  }

  @Test
  void opensTheChipOnlyWithTheRightMrz() {
    assertNull(reader.GetRfidFile(card, PR_RFID_EF_DG1), "no access yet");
    assertEquals(PR_BAC, reader.GetNextAuthentication(card));
    // Swapping the document number gives an MRZ that still resolves with an OK document-number
    // status, so BAC fails below because it does not match the card, not because the MRZ is
    // malformed.
    String[] other = {DocumentTest.TD3[0], DocumentTest.TD3[1].replace("L898902C36", "L898902C47")};
    assertEquals(PR_CHKERR_OK, reader.ResolveMrzText(other).FieldStatus(PR_DF_DOCUMENT_NUMBER), "another document");
    assertFalse(reader.MakeBAC(card, other));
    // PACE with the CAN password type fails even with the matching MRZ.
    assertFalse(reader.MakePACE(card, DocumentTest.TD3, PR_PACE_PW_CAN));
    assertTrue(reader.MakeBAC(card, DocumentTest.TD3));
    assertEquals(PR_PASSIVE_AUTH, reader.GetNextAuthentication(card));

    byte[] dg1 = reader.GetRfidFile(card, PR_RFID_EF_DG1);
    assertEquals("ANNA MARIA", reader.ResolveRfidData(dg1).Field(PR_DF_GIVENNAME));
    // The hash check succeeds for DG1, which has just been read, and fails for COM until COM
    // itself is read.
    assertTrue(reader.CheckRfidFileHash(card, PR_RFID_EF_DG1));
    assertFalse(reader.CheckRfidFileHash(card, PR_RFID_EF_COM), "not read yet");
    assertNull(reader.GetRfidFile(card, PR_RFID_EF_DG2), "the chip holds no DG2");

    // The start call returns a request id; the test expects its status to be 100 before the wait
    // call yields the file bytes.
    int request = reader.GetRfidFileStart(card, PR_RFID_EF_COM);
    assertEquals(100, reader.GetRfidFileGetStatus(request));
    byte[] com = reader.GetRfidFileWait(request);
    assertEquals(0x60, com[0]);
    // COM is readable, but ResolveRfidData returns null for it, unlike for DG1.
    assertNull(reader.ResolveRfidData(com));
    assertArrayEquals(new int[] {PR_APP_EPASSPORT}, reader.GetApplications(card));
    assertNotNull(reader.GetRfidCardInfo(card));

    // Reconnecting drops the BAC result, so DG1 is closed again afterwards.
    assertTrue(reader.DisconnectRfidCard(card));
    assertTrue(reader.ConnectRfidCard(card));
    assertNull(reader.GetRfidFile(card, PR_RFID_EF_DG1), "access ends with the connection");
  }

  @Test
  void authenticatesStepByStep() {
    assertEquals(PR_PACE, reader.DoAuthentication(card, PR_PACE, DocumentTest.TD3, PR_PACE_PW_MRZ));
    assertEquals(PR_PASSIVE_AUTH, reader.GetNextAuthentication(card));
    assertEquals(PR_PASSIVE_AUTH, reader.DoAuthentication(card, PR_PASSIVE_AUTH));
    // Passing 1 skips active authentication, so the next step goes straight to chip
    // authentication.
    assertEquals(PR_CHIP_AUTH, reader.GetNextAuthentication(card, 1), "active authentication skipped");
    assertTrue(reader.MakeChipAuth(card));
    assertEquals(PR_TERMINAL_AUTH, reader.GetNextAuthentication(card));

    // Without a loaded certificate, terminal authentication fails and InitTerminalAuth returns no
    // challenge.
    assertFalse(reader.MakeTerminalAuth(card), "no certificate");
    assertNull(reader.InitTerminalAuth(card));
    assertTrue(reader.LoadCertFileFromMem(new byte[] {0x7F, 0x21}, null));
    assertNotNull(reader.GetCertificateId(card, PR_RFID_EF_DG1));
    // The 8-byte challenge must come back as the response: an empty array is rejected, the
    // challenge itself completes terminal authentication, and no step remains after it.
    byte[] challenge = reader.InitTerminalAuth(card);
    assertEquals(8, challenge.length);
    assertFalse(reader.CompleteTerminalAuth(card, new byte[0]));
    assertTrue(reader.CompleteTerminalAuth(card, challenge));
    assertEquals(PR_NO_AUTH_PROCESS, reader.GetNextAuthentication(card));

    // Clearing the certificate list makes terminal authentication fail again.
    assertTrue(reader.ClearCertList(0));
    assertFalse(reader.MakeTerminalAuth(card));
  }

  @Test
  void loadsCertificatesFromFilesAndStores() throws Exception {
    Path store = Files.createDirectory(folder.resolve("store"));
    Files.write(store.resolve("cvca.cvcert"), new byte[] {0x7F, 0x21, 1});
    // A missing store folder and a missing certificate file both return false rather than
    // throwing.
    assertFalse(reader.LoadCertFromStore(folder.resolve("absent").toString()));
    assertFalse(reader.LoadCertFile(store.resolve("absent.cvcert").toString(), null));
    // Here BAC precedes loading the store, and terminal authentication then succeeds with the
    // certificate from cvca.cvcert.
    assertTrue(reader.MakeBAC(card, DocumentTest.TD3));
    assertTrue(reader.LoadCertFromStore(store.toString()));
    assertTrue(reader.MakeTerminalAuth(card));
    // Loading the same file again with an empty string as the second argument also succeeds.
    assertTrue(reader.LoadCertFile(store.resolve("cvca.cvcert").toString(), ""));
  }
}
