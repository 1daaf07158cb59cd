/*
 * Runs the reader from start to finish in one main method. It opens the first listed device and
 * captures and recognizes page 0. It prints the chosen fields with their check status, then
 * authenticates the first RFID card with the page's MRZ lines and reads its DG1 file. The finally
 * block closes the device and frees the native reader, even after an early return.
 */
import pr.PassportReader;
import pr.jprConstants;
import pr.prDoc;

/**
 * Reads the document on the reader: captures and recognizes the page, then authenticates and
 * reads the chip. Run it as the README tells.
 */
public class ReadDocument implements jprConstants {

  public static void main(String[] args) {
    PassportReader reader = new PassportReader();
    try {
      String device = reader.GetDeviceList()[0];
      // The || short-circuits, so TestDocument runs only after UseDevice succeeded, and either
      // failure ends the run.
      if (!reader.UseDevice(device, PR_UMODE_FULL_CONTROL) || reader.TestDocument() != PR_TD_IN) {
        System.out.println("No document on " + device);
        return;
      }
      System.out.println("Device: " + device);
      reader.Capture();
      prDoc doc = reader.Recognize(0);
      if (doc == null) {
        System.out.println("No MRZ on the page");
        return;
      }
      print(doc, "Surname", PR_DF_SURNAME);
      print(doc, "Given names", PR_DF_GIVENNAME);
      print(doc, "Document number", PR_DF_DOCUMENT_NUMBER);
      print(doc, "Birth date", PR_DF_BIRTH_DATE);
      print(doc, "Expiry date", PR_DF_EXPIRY_DATE);
      System.out.println("Document status: " + status(doc.Status()));

      // A document with a third MRZ line gets a 3-slot array and any other gets 2. The loop relies
      // on MRZ1, MRZ2 and MRZ3 having consecutive ids.
      String[] mrz = new String[doc.Field(PR_DF_MRZ3) == null ? 2 : 3];
      for (int i = 0; i < mrz.length; i++) mrz[i] = doc.Field(PR_DF_MRZ1 + i);
      String card = reader.GetRfidCardList()[0];
      reader.ConnectRfidCard(card);
      // DoAuthentication returns the step itself on success. After a failure 1 is passed, so the
      // step now due is skipped. The loop stops when PR_NO_AUTH_PROCESS comes back.
      for (int step = reader.GetNextAuthentication(card); step != PR_NO_AUTH_PROCESS; ) {
        boolean done = reader.DoAuthentication(card, step, mrz) == step;
        System.out.println("Authentication " + name(step) + ": " + (done ? "done" : "skipped"));
        step = reader.GetNextAuthentication(card, done ? 0 : 1);
      }
      prDoc chip = reader.ResolveRfidData(reader.GetRfidFile(card, PR_RFID_EF_DG1));
      System.out.println(chip == null ? "The chip could not be read"
          : "Name on the chip: " + chip.Field(PR_DF_SURNAME) + ", " + chip.Field(PR_DF_GIVENNAME));
      reader.DisconnectRfidCard(card);
    } finally {
      reader.CloseDevice();
      reader.delete();
    }
  }

  static void print(prDoc doc, String label, int field) {
    // Pads the label to 16 columns and the value to 12. When status gives an empty string for a
    // field without a check digit, stripTrailing removes the spaces that would be left at the end.
    String line = String.format("%-16s %-12s %s", label + ":", doc.Field(field), status(doc.FieldStatus(field)));
    System.out.println(line.stripTrailing());
  }

  static String status(int status) {
    return status == PR_CHKERR_OK ? "OK" : status == PR_CHKERR_NO_CHECKSUM ? "" : "error " + status;
  }

  static String name(int step) {
    switch (step) {
      case PR_BAC: return "BAC";
      case PR_PASSIVE_AUTH: return "passive";
      case PR_ACTIVE_AUTH: return "active";
      case PR_CHIP_AUTH: return "chip";
      case PR_TERMINAL_AUTH: return "terminal";
      default: return String.valueOf(step);
    }
  }
}
