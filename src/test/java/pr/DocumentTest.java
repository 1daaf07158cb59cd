/*
 * Tests turning MRZ text, captured pages and saved data into prDoc results. It covers field values
 * and check status, refusal of malformed input, page recognition with its document root, saving
 * and loading, and copying and freeing. TD3 holds two 44-character MRZ lines and TD1 holds three
 * 30-character lines.
 */
package pr;

import static org.junit.jupiter.api.Assertions.*;
import static pr.jprConstants.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class DocumentTest extends ReaderTestBase {
  static final String[] TD3 = {
    "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<",
    "L898902C36UTO7408122F1204159ZE184226B<<<<<10"};
  static final String[] TD1 = {
    "I<UTOD231458907<<<<<<<<<<<<<<<",
    "7408122F1204159UTO<<<<<<<<<<<6",
    "ERIKSSON<<ANNA<MARIA<<<<<<<<<<"};


  @Test
  void resolvesTd3AndTd1() {
    prDoc passport = reader.ResolveMrzText(TD3);
    assertEquals(PR_DOC_PASSPORT, passport.Code());
    assertEquals(PR_CHKERR_OK, passport.Status());
    assertEquals("ERIKSSON", passport.Field(PR_DF_SURNAME));
    assertEquals("ANNA MARIA", passport.Field(PR_DF_GIVENNAME));
    assertEquals("L898902C3", passport.Field(PR_DF_DOCUMENT_NUMBER));
    assertEquals("740812", passport.Field(PR_DF_BIRTH_DATE));
    assertEquals("120415", passport.Field(PR_DF_EXPIRY_DATE));
    assertEquals("ZE184226B", passport.Field(PR_DF_PERSONAL_DATA));
    // The MRZ given-name field keeps the raw filler characters, while PR_DF_GIVENNAME has them
    // turned into spaces.
    assertEquals("ANNA<MARIA<<<<<<<<<<<<<<<<<<<", passport.Field(PR_DF_MRZ_GIVENNAME));
    assertEquals(PR_CHKERR_OK, passport.FieldStatus(PR_DF_EXPIRY_DATE));
    // Nationality has no check digit in the MRZ, so its status is PR_CHKERR_NO_CHECKSUM rather
    // than OK.
    assertEquals(PR_CHKERR_NO_CHECKSUM, passport.FieldStatus(PR_DF_NATIONALITY));
    assertEquals(TD3[1], passport.Field(PR_DF_MRZ2));

    prDoc card = reader.ResolveMrzText(TD1);
    assertEquals(PR_DOC_IDCARD, card.Code());
    assertEquals(PR_CHKERR_OK, card.Status());
    assertEquals("D23145890", card.Field(PR_DF_DOCUMENT_NUMBER));
    assertEquals("ERIKSSON", card.Field(PR_DF_SURNAME));
    assertEquals("UTO", card.Field(PR_DF_NATIONALITY));
    assertEquals("F", card.Field(PR_DF_SEX));
  }

  @Test
  void marksWrongCheckDigitsAndIllegalCharacters() {
    // Changing the birth-date check digit from 2 to 3 marks that field and the overall status as
    // PR_CHKERR_CHECKSUM, while the document number stays OK.
    prDoc doc = reader.ResolveMrzText(new String[] {TD3[0], TD3[1].replace("7408122", "7408123")});
    assertEquals(PR_CHKERR_CHECKSUM, doc.FieldStatus(PR_DF_BIRTH_DATE));
    assertEquals(PR_CHKERR_OK, doc.FieldStatus(PR_DF_DOCUMENT_NUMBER));
    assertEquals(PR_CHKERR_CHECKSUM, doc.Status());

    doc = reader.ResolveMrzText(new String[] {TD1[0].replace("D23", "d23"), TD1[1], TD1[2]});
    assertEquals(PR_CHKERR_ILLEGAL_CHAR, doc.FieldStatus(PR_DF_DOCUMENT_NUMBER));
    // A field the document does not have reports status -1.
    assertEquals(-1, doc.FieldStatus(PR_DF_VIZ_FACE));

    doc = reader.ResolveMrzText(new String[] {"V<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<",
                                              "L8988901C4XXX4009078F96121096ZE184226B<<<<<<"});
    assertEquals(PR_DOC_VISA, doc.Code());
    assertEquals(PR_CHKERR_OK, doc.Status(), "a visa has no composite check digit");
  }

  @Test
  void refusesLinesOfAnotherShape() {
    // A second line one character short, or a TD1 without its third line, fits no layout and
    // yields null.
    assertNull(reader.ResolveMrzText(new String[] {TD3[0], TD3[1].substring(1)}));
    assertNull(reader.ResolveMrzText(new String[] {TD1[0], TD1[1]}));
    assertNull(reader.Analyze("no MRZ here".getBytes(StandardCharsets.US_ASCII)));
  }

  @Test
  void readsTheCapturedPage() throws Exception {
    // mrz.txt uses CRLF line ends here and is written before putDocument, together with
    // barcode.txt. The recognized page then returns these lines and the barcode text.
    Files.write(folder.resolve("mrz.txt"), String.join("\r\n", TD3).getBytes(StandardCharsets.US_ASCII));
    Files.writeString(folder.resolve("barcode.txt"), "BOARDING PASS 42\n");
    putDocument();
    assertNull(reader.Recognize(0), "nothing captured");
    assertTrue(reader.Capture());

    prDoc doc = reader.Recognize(0);
    assertEquals("ERIKSSON", doc.Field(PR_DF_SURNAME));
    assertNotNull(doc.FieldImage(PR_DF_MRZ1));
    assertEquals("BOARDING PASS 42", doc.Field(PR_DF_BC1));
    prDoc root = reader.GetDocumentRoot();
    // The root lists results in order: part 0 holds the MRZ document, part 1 holds the barcode,
    // and there is no part 2.
    assertEquals("L898902C3", root.GetDocPart(0).Field(PR_DF_DOCUMENT_NUMBER));
    assertEquals("BOARDING PASS 42", root.GetDocPart(1).Field(PR_DF_BC1));
    assertNull(root.GetDocPart(2));

    assertEquals("740812", reader.GetMrz(0, PR_LIGHT_INFRA, PR_IT_DOCUMENT).Field(PR_DF_BIRTH_DATE));
    assertEquals(TD3[1], reader.GetOcr(0, PR_LIGHT_WHITE, PR_IT_DOCUMENT).Field(PRV_OCRROW, 1));
    // The frame is given as inclusive corners of the 250 by 176 image, so the far corner is
    // 249,175.
    assertEquals("0,0,249,175", reader.GetDocumentRect(0, PR_LIGHT_WHITE, PR_IT_ORIGINAL).Field(PRV_WINDOWFRAME));
    prDoc barcode = reader.GetBarcode(0, PR_LIGHT_WHITE, PR_IT_DOCUMENT, PR_BCTYPE_QR, 0);
    assertEquals("BOARDING PASS 42", barcode.Field(PR_DF_BC1));
    assertEquals(PR_BCTYPE_QR, barcode.PropI32(PR_PROP_TYPE_BARCODE_TYPE, 0));
    // Index 1 asks for a second QR code, which this page does not have.
    assertNull(reader.GetBarcode(0, PR_LIGHT_WHITE, PR_IT_DOCUMENT, PR_BCTYPE_QR, 1));

    // Passes the recognized document through ToVariant into Analyze, with white light only.
    prDoc again = reader.Analyze(doc.ToVariant(), new int[] {PR_LIGHT_WHITE});
    assertEquals("ERIKSSON", again.Field(PR_DF_SURNAME));
    assertTrue(reader.ResetDocument());
    assertNull(reader.GetDocumentRoot());
  }

  @Test
  void savesAndLoadsBackEqualFields() throws Exception {
    prDoc doc = reader.ResolveMrzText(TD1);
    // Saves one document both to memory and to a file, then checks that each loaded copy matches
    // it on code, several fields and a field status.
    prDoc fromMem = reader.LoadDocumentFromMem(doc.SaveToMem());
    Path file = folder.resolve("doc.txt");
    assertTrue(doc.Save(file.toString()));
    prDoc fromFile = reader.LoadDocument(file.toString());
    for (prDoc loaded : new prDoc[] {fromMem, fromFile}) {
      assertEquals(PR_DOC_IDCARD, loaded.Code());
      for (int field : new int[] {PR_DF_MRZ3, PR_DF_NAME, PR_DF_DOCUMENT_NUMBER, PR_DF_PERSONAL_DATA2})
        assertEquals(doc.Field(field), loaded.Field(field));
      assertEquals(doc.FieldStatus(PR_DF_DOCUMENT_NUMBER), loaded.FieldStatus(PR_DF_DOCUMENT_NUMBER));
    }
    assertNull(doc.SaveToMem(0), "no parts");
    // Malformed saved text and a missing file both load as null.
    assertNull(reader.LoadDocumentFromMem("PRDOC 1\n0 1 2 3 :zz\n".getBytes(StandardCharsets.US_ASCII)));
    assertNull(reader.LoadDocument(folder.resolve("absent").toString()));
  }

  @Test
  void copiesFreesAndDeletesOnce() {
    prDoc doc = reader.ResolveMrzText(TD3);
    prDoc other = reader.ResolveMrzText(TD1);
    // Copy replaces the content of doc with that of other, so doc then reads as the ID card. Free
    // empties doc and leaves it invalid.
    assertFalse(doc.Copy(null));
    assertTrue(doc.Copy(other));
    assertEquals(PR_DOC_IDCARD, doc.Code());
    assertEquals("D23145890", doc.Field(PR_DF_DOCUMENT_NUMBER));
    assertTrue(doc.Free());
    assertFalse(doc.IsValid());

    // A second delete is harmless, and a freed doc can still receive a copy.
    other.delete();
    other.delete();
    assertFalse(other.IsValid());
    assertTrue(doc.Copy(reader.ResolveMrzText(TD3)));
    assertEquals("ERIKSSON", doc.Field(PR_DF_SURNAME));
  }
}
