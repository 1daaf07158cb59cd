/*
 * Exposes the native passport reader to Java. Each method passes its arguments, with the reader's
 * native pointer and the object itself, to a matching jprJNI function and returns its result. A
 * result that comes back as a native pointer is wrapped in a new prDoc, prImage, gx.gxVariant or
 * gx.gxImage that owns the memory, and a 0 pointer becomes null. A caller creates the reader,
 * opens a device with UseDevice, captures and recognizes pages or reads an RFID card, then calls
 * CloseDevice and delete, with finalize calling delete as a fallback.
 */
package pr;

/**
 * Holds its own native pointer, while gx.gxHandle holds the upcast one from
 * SWIGPassportReaderUpcast.
 */
public class PassportReader extends gx.gxHandle {
  /**
   * Pointer to the native reader that every jprJNI call receives. delete sets it to 0, while the
   * base class keeps its own upcast view of the same object.
   */
  private long swigCPtr;

  /**
   * When cMemoryOwn is true, delete() frees the native reader.
   */
  public PassportReader(long cPtr, boolean cMemoryOwn) {
    // The base handle needs the pointer converted by SWIGPassportReaderUpcast, so the raw pointer
    // is stored here as well. The ownership flag is handed to the base class.
    super(jprJNI.SWIGPassportReaderUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PassportReader obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection free a reader that was never deleted. An earlier explicit delete has
   * already zeroed the pointer, so the native free here happens at most once.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before freeing and then zeroes the pointer. Repeated calls, which
   * are serialized by synchronized, therefore free the native reader at most once, and a reader
   * built with cMemoryOwn false is never freed here. super.delete then releases the base handle.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        jprJNI.delete_PassportReader(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Both public constructors create a new native reader and own it, so delete frees it. The second
   * passes its properties string through unchanged.
   */
  public PassportReader() {
    this(jprJNI.new_PassportReader__SWIG_0(), true);
  }

  public PassportReader(String szProperties) {
    this(jprJNI.new_PassportReader__SWIG_1(szProperties), true);
  }

  /**
   * DeviceTest shows that GetDeviceInfo returns null after Dispose, so the open device is closed.
   * swigCPtr is left as it is, so delete is still needed.
   */
  public void Dispose() {
    jprJNI.PassportReader_Dispose(swigCPtr, this);
  }

  /**
   * UseDevice(String, int) accepts the names returned here, and UseDevice(int, int) accepts an
   * index into this array.
   */
  public String[] GetDeviceList() {
    return jprJNI.PassportReader_GetDeviceList(swigCPtr, this);
  }

  public boolean UseDevice(String szDeviceName, int iUsageMode) {
    return jprJNI.PassportReader_UseDevice__SWIG_0(swigCPtr, this, szDeviceName, iUsageMode);
  }

  public boolean UseDevice(int iDevice, int iUsageMode) {
    return jprJNI.PassportReader_UseDevice__SWIG_1(swigCPtr, this, iDevice, iUsageMode);
  }

  public boolean CloseDevice() {
    return jprJNI.PassportReader_CloseDevice(swigCPtr, this);
  }

  /**
   * Calibrates one object window, from 0 up to ObjectWindows() minus 1, and returns false outside
   * that range. The overload without a window calibrates all of them.
   */
  public boolean Calibrate(int iWindow) {
    return jprJNI.PassportReader_Calibrate__SWIG_0(swigCPtr, this, iWindow);
  }

  public boolean Calibrate() {
    return jprJNI.PassportReader_Calibrate__SWIG_1(swigCPtr, this);
  }

  public boolean IsCalibrated(int iWindow) {
    return jprJNI.PassportReader_IsCalibrated__SWIG_0(swigCPtr, this, iWindow);
  }

  public boolean IsCalibrated() {
    return jprJNI.PassportReader_IsCalibrated__SWIG_1(swigCPtr, this);
  }

  /**
   * Returns PR_TD_IN when a document is detected in the given window and PR_TD_OUT otherwise. The
   * example checks the overload without a window before capturing.
   */
  public int TestDocument(int iWindow) {
    return jprJNI.PassportReader_TestDocument__SWIG_0(swigCPtr, this, iWindow);
  }

  public int TestDocument() {
    return jprJNI.PassportReader_TestDocument__SWIG_1(swigCPtr, this);
  }

  public int Lights() {
    return jprJNI.PassportReader_Lights(swigCPtr, this);
  }

  /**
   * Lights() gives the count and LightListItem(i) gives the light at index i, for i below that
   * count. LightMask returns 0 for a light the device lacks.
   */
  public int LightListItem(int iIndex) {
    return jprJNI.PassportReader_LightListItem(swigCPtr, this, iIndex);
  }

  public int LightMask(int iLight, int iWindow) {
    return jprJNI.PassportReader_LightMask(swigCPtr, this, iLight, iWindow);
  }

  public int ObjectWindows() {
    return jprJNI.PassportReader_ObjectWindows(swigCPtr, this);
  }

  public boolean SetStatusLed(int iLedMask, int iColor) {
    return jprJNI.PassportReader_SetStatusLed(swigCPtr, this, iLedMask, iColor);
  }

  /**
   * aData holds on and off times in pairs.
   */
  public boolean BlinkStatus(int iColor, int iIterations, int iLedMask, int iType, int[] aData) {
    return jprJNI.PassportReader_BlinkStatus(swigCPtr, this, iColor, iIterations, iLedMask, iType, aData);
  }

  public int TestPowerState() {
    return jprJNI.PassportReader_TestPowerState(swigCPtr, this);
  }

  public int TestPowerLevel() {
    return jprJNI.PassportReader_TestPowerLevel(swigCPtr, this);
  }

  public int TestButton(int iKeyCode) {
    return jprJNI.PassportReader_TestButton(swigCPtr, this, iKeyCode);
  }

  public boolean Suspend() {
    return jprJNI.PassportReader_Suspend(swigCPtr, this);
  }

  public boolean WakeUp() {
    return jprJNI.PassportReader_WakeUp(swigCPtr, this);
  }

  /**
   * Reads iBlocks blocks of user data starting at block iFromBlock. A range that runs past
   * GetUDNumberOfBlocks() yields null; with 8 blocks, reading 2 from block 7 fails.
   */
  public byte[] ReadUData(int iFromBlock, int iBlocks) {
    return jprJNI.PassportReader_ReadUData(swigCPtr, this, iFromBlock, iBlocks);
  }

  /**
   * aData must fit in iBlocks times GetUDBlockSize() bytes, or the write is refused.
   */
  public boolean WriteUData(int iFromBlock, int iBlocks, byte[] aData) {
    return jprJNI.PassportReader_WriteUData(swigCPtr, this, iFromBlock, iBlocks, aData);
  }

  public int GetUDNumberOfBlocks() {
    return jprJNI.PassportReader_GetUDNumberOfBlocks(swigCPtr, this);
  }

  public int GetUDBlockSize() {
    return jprJNI.PassportReader_GetUDBlockSize(swigCPtr, this);
  }

  /**
   * Like every pointer-returning method here, builds a new owning wrapper that the caller should
   * delete. A 0 pointer, as when no device is open, maps to null.
   */
  public gx.gxVariant GetDeviceInfo() {
    long cPtr = jprJNI.PassportReader_GetDeviceInfo(swigCPtr, this);
    return (cPtr == 0) ? null : new gx.gxVariant(cPtr, true);
  }

  public gx.gxVariant SelfTest(int iWindow) {
    long cPtr = jprJNI.PassportReader_SelfTest(swigCPtr, this, iWindow);
    return (cPtr == 0) ? null : new gx.gxVariant(cPtr, true);
  }

  public String[] ReadMagstripe() {
    return jprJNI.PassportReader_ReadMagstripe(swigCPtr, this);
  }

  /**
   * Returns false for a light the device lacks and keeps the light selection from before.
   */
  public boolean SetPageLight(int[] aLights) {
    return jprJNI.PassportReader_SetPageLight(swigCPtr, this, aLights);
  }

  /**
   * Captures one page with the lights set by SetPageLight. Each call adds the next page, so a
   * second Capture fills page 1.
   */
  public boolean Capture() {
    return jprJNI.PassportReader_Capture(swigCPtr, this);
  }

  /**
   * Returns the request ID, or 0 when no capture started.
   */
  public int CaptureStart() {
    return jprJNI.PassportReader_CaptureStart(swigCPtr, this);
  }

  /**
   * Returns the percent done, or -1 for an unknown request.
   */
  public int CaptureStatus(int iReqId) {
    return jprJNI.PassportReader_CaptureStatus(swigCPtr, this, iReqId);
  }

  public boolean CaptureWait(int iReqId) {
    return jprJNI.PassportReader_CaptureWait(swigCPtr, this, iReqId);
  }

  public boolean CapturePreview(int iWindow) {
    return jprJNI.PassportReader_CapturePreview__SWIG_0(swigCPtr, this, iWindow);
  }

  public boolean CapturePreview() {
    return jprJNI.PassportReader_CapturePreview__SWIG_1(swigCPtr, this);
  }

  /**
   * Returns null when that page or light was not captured, for example a light left out of
   * SetPageLight.
   */
  public prImage GetImage(int iPage, int iLight, int iImageType) {
    long cPtr = jprJNI.PassportReader_GetImage(swigCPtr, this, iPage, iLight, iImageType);
    return (cPtr == 0) ? null : new prImage(cPtr, true);
  }

  public prImage GetEnhancedUV(int iPage, int iImageType) {
    long cPtr = jprJNI.PassportReader_GetEnhancedUV(swigCPtr, this, iPage, iImageType);
    return (cPtr == 0) ? null : new prImage(cPtr, true);
  }

  /**
   * Returns false before any capture. CaptureTest saves with file type 0 and gets a binary PGM
   * file.
   */
  public boolean SaveImage(int iPage, int iLight, int iImageType, String szFileName, int iFileType) {
    return jprJNI.PassportReader_SaveImage(swigCPtr, this, iPage, iLight, iImageType, szFileName, iFileType);
  }

  /**
   * FingerToNistMem returns the same bytes that FingerToNist writes to the file, and returns null
   * for a null variant.
   */
  public boolean FingerToNist(String szFileName, gx.gxVariant hData) {
    return jprJNI.PassportReader_FingerToNist(swigCPtr, this, szFileName, gx.gxVariant.getCPtr(hData), hData);
  }

  public byte[] FingerToNistMem(gx.gxVariant hData) {
    return jprJNI.PassportReader_FingerToNistMem(swigCPtr, this, gx.gxVariant.getCPtr(hData), hData);
  }

  /**
   * Forgets the pages from iPage on, and the document root.
   */
  public boolean ResetDocument(int iPage) {
    return jprJNI.PassportReader_ResetDocument__SWIG_0(swigCPtr, this, iPage);
  }

  /**
   * Forgets every page, so GetDocumentRoot then returns null.
   */
  public boolean ResetDocument() {
    return jprJNI.PassportReader_ResetDocument__SWIG_1(swigCPtr, this);
  }

  public prDoc GetOcr(int iPage, int iLight, int iImageType) {
    long cPtr = jprJNI.PassportReader_GetOcr__SWIG_0(swigCPtr, this, iPage, iLight, iImageType);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc GetOcr(int iPage, int iLight, int iImageType, gx.gxVariant hParams) {
    long cPtr = jprJNI.PassportReader_GetOcr__SWIG_1(swigCPtr, this, iPage, iLight, iImageType, gx.gxVariant.getCPtr(hParams), hParams);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc GetMrz(int iPage, int iLight, int iImageType) {
    long cPtr = jprJNI.PassportReader_GetMrz(swigCPtr, this, iPage, iLight, iImageType);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc GetBarcode(int iPage, int iLight, int iImageType, int iBarcodeType, int iIndex) {
    long cPtr = jprJNI.PassportReader_GetBarcode(swigCPtr, this, iPage, iLight, iImageType, iBarcodeType, iIndex);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc GetDocumentRect(int iPage, int iLight, int iImageType) {
    long cPtr = jprJNI.PassportReader_GetDocumentRect(swigCPtr, this, iPage, iLight, iImageType);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  /**
   * Recognizes page iPage of the current capture and returns null when nothing was captured. The
   * result is also reachable as a part of GetDocumentRoot().
   */
  public prDoc Recognize(int iPage) {
    long cPtr = jprJNI.PassportReader_Recognize(swigCPtr, this, iPage);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  /**
   * Analyzes again a document turned into a variant by prDoc.ToVariant, under the given lights.
   * The byte-array overloads analyze raw data, with an optional name, and return null when nothing
   * is recognized.
   */
  public prDoc Analyze(gx.gxVariant hDocument, int[] aLights) {
    long cPtr = jprJNI.PassportReader_Analyze__SWIG_0(swigCPtr, this, gx.gxVariant.getCPtr(hDocument), hDocument, aLights);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc Analyze(byte[] aData, String szName) {
    long cPtr = jprJNI.PassportReader_Analyze__SWIG_1(swigCPtr, this, aData, szName);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc Analyze(byte[] aData) {
    long cPtr = jprJNI.PassportReader_Analyze__SWIG_2(swigCPtr, this, aData);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  /**
   * Parses MRZ lines given as text. Returns null when the count or length of the lines fits no
   * known layout, such as a line one character short.
   */
  public prDoc ResolveMrzText(String[] aLines) {
    long cPtr = jprJNI.PassportReader_ResolveMrzText(swigCPtr, this, aLines);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc ResolveMagstripe(String[] aTracks) {
    long cPtr = jprJNI.PassportReader_ResolveMagstripe(swigCPtr, this, aTracks);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public String[] GetRfidCardList() {
    return jprJNI.PassportReader_GetRfidCardList(swigCPtr, this);
  }

  /**
   * The example connects with a name from GetRfidCardList before authenticating and reading, and
   * disconnects at the end.
   */
  public boolean ConnectRfidCard(String szCard) {
    return jprJNI.PassportReader_ConnectRfidCard(swigCPtr, this, szCard);
  }

  public boolean DisconnectRfidCard(String szCard) {
    return jprJNI.PassportReader_DisconnectRfidCard(swigCPtr, this, szCard);
  }

  public byte[] GetRfidFile(String szCard, int iFileId) {
    return jprJNI.PassportReader_GetRfidFile(swigCPtr, this, szCard, iFileId);
  }

  /**
   * Returns the request ID, or 0 when no read started.
   */
  public int GetRfidFileStart(String szCard, int iFileId) {
    return jprJNI.PassportReader_GetRfidFileStart(swigCPtr, this, szCard, iFileId);
  }

  /**
   * Returns the percent done, or -1 for an unknown request.
   */
  public int GetRfidFileGetStatus(int iReqId) {
    return jprJNI.PassportReader_GetRfidFileGetStatus(swigCPtr, this, iReqId);
  }

  public byte[] GetRfidFileWait(int iReqId) {
    return jprJNI.PassportReader_GetRfidFileWait(swigCPtr, this, iReqId);
  }

  public boolean GetRfidFileStop() {
    return jprJNI.PassportReader_GetRfidFileStop(swigCPtr, this);
  }

  public boolean CheckRfidFileHash(String szCard, int iFileId) {
    return jprJNI.PassportReader_CheckRfidFileHash(swigCPtr, this, szCard, iFileId);
  }

  /**
   * Turns raw RFID file bytes, such as DG1 from GetRfidFile, into a document, or into null when
   * they cannot be resolved.
   */
  public prDoc ResolveRfidData(byte[] aData) {
    long cPtr = jprJNI.PassportReader_ResolveRfidData(swigCPtr, this, aData);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public int[] GetApplications(String szCard) {
    return jprJNI.PassportReader_GetApplications(swigCPtr, this, szCard);
  }

  public boolean SelectApplication(String szCard, int iApplication) {
    return jprJNI.PassportReader_SelectApplication(swigCPtr, this, szCard, iApplication);
  }

  public boolean MakeBAC(String szCard, String[] aMrzLines) {
    return jprJNI.PassportReader_MakeBAC(swigCPtr, this, szCard, aMrzLines);
  }

  public boolean MakePACE(String szCard, String[] aPassword, int iPasswordType) {
    return jprJNI.PassportReader_MakePACE(swigCPtr, this, szCard, aPassword, iPasswordType);
  }

  public boolean LoadCertFileFromMem(byte[] aCertificate, byte[] aPrivateKey) {
    return jprJNI.PassportReader_LoadCertFileFromMem(swigCPtr, this, aCertificate, aPrivateKey);
  }

  /**
   * A non-zero iForceNext skips the step now due.
   */
  public int GetNextAuthentication(String szCard, int iForceNext) {
    return jprJNI.PassportReader_GetNextAuthentication__SWIG_0(swigCPtr, this, szCard, iForceNext);
  }

  public int GetNextAuthentication(String szCard) {
    return jprJNI.PassportReader_GetNextAuthentication__SWIG_1(swigCPtr, this, szCard);
  }

  /**
   * Returns iAuthentication when that step succeeded, else PR_NO_AUTH_PROCESS.
   */
  public int DoAuthentication(String szCard, int iAuthentication, String[] aMrzLines, int iPasswordType) {
    return jprJNI.PassportReader_DoAuthentication__SWIG_0(swigCPtr, this, szCard, iAuthentication, aMrzLines, iPasswordType);
  }

  public int DoAuthentication(String szCard, int iAuthentication, String[] aMrzLines) {
    return jprJNI.PassportReader_DoAuthentication__SWIG_1(swigCPtr, this, szCard, iAuthentication, aMrzLines);
  }

  public int DoAuthentication(String szCard, int iAuthentication) {
    return jprJNI.PassportReader_DoAuthentication__SWIG_2(swigCPtr, this, szCard, iAuthentication);
  }

  public boolean MakePassiveAuth(String szCard) {
    return jprJNI.PassportReader_MakePassiveAuth(swigCPtr, this, szCard);
  }

  public boolean MakeActiveAuth(String szCard) {
    return jprJNI.PassportReader_MakeActiveAuth(swigCPtr, this, szCard);
  }

  public boolean MakeChipAuth(String szCard) {
    return jprJNI.PassportReader_MakeChipAuth(swigCPtr, this, szCard);
  }

  public boolean MakeTerminalAuth(String szCard) {
    return jprJNI.PassportReader_MakeTerminalAuth(swigCPtr, this, szCard);
  }

  /**
   * InitTerminalAuth returns bytes for the card, and CompleteTerminalAuth takes back signature
   * bytes for the same card.
   */
  public byte[] InitTerminalAuth(String szCard) {
    return jprJNI.PassportReader_InitTerminalAuth(swigCPtr, this, szCard);
  }

  public boolean CompleteTerminalAuth(String szCard, byte[] aSignature) {
    return jprJNI.PassportReader_CompleteTerminalAuth(swigCPtr, this, szCard, aSignature);
  }

  public boolean LoadCertFile(String szCertificateFile, String szPrivateKeyFile) {
    return jprJNI.PassportReader_LoadCertFile(swigCPtr, this, szCertificateFile, szPrivateKeyFile);
  }

  public boolean LoadCertFromStore(String szStoreName) {
    return jprJNI.PassportReader_LoadCertFromStore(swigCPtr, this, szStoreName);
  }

  public boolean ClearCertList(int iSelection) {
    return jprJNI.PassportReader_ClearCertList(swigCPtr, this, iSelection);
  }

  public gx.gxVariant GetRfidCardInfo(String szCard) {
    long cPtr = jprJNI.PassportReader_GetRfidCardInfo(swigCPtr, this, szCard);
    return (cPtr == 0) ? null : new gx.gxVariant(cPtr, true);
  }

  public gx.gxVariant GetCertificateId(String szCard, int iFileId) {
    long cPtr = jprJNI.PassportReader_GetCertificateId(swigCPtr, this, szCard, iFileId);
    return (cPtr == 0) ? null : new gx.gxVariant(cPtr, true);
  }

  /**
   * Compares two face fields of the recognized document. Returns null before recognition or when a
   * field is absent.
   */
  public gx.gxVariant CompareFace(int iFace1, int iFace2) {
    long cPtr = jprJNI.PassportReader_CompareFace(swigCPtr, this, iFace1, iFace2);
    return (cPtr == 0) ? null : new gx.gxVariant(cPtr, true);
  }

  public gx.gxImage DecodeLatentImage(int iPage, int iLight, int iImageType, String szDecodeParams) {
    long cPtr = jprJNI.PassportReader_DecodeLatentImage(swigCPtr, this, iPage, iLight, iImageType, szDecodeParams);
    return (cPtr == 0) ? null : new gx.gxImage(cPtr, true);
  }

  /**
   * Reads a document saved with prDoc.Save and returns null for a missing file.
   * LoadDocumentFromMem does the same for prDoc.SaveToMem bytes and returns null on malformed
   * text.
   */
  public prDoc LoadDocument(String szFileName) {
    long cPtr = jprJNI.PassportReader_LoadDocument(swigCPtr, this, szFileName);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  public prDoc LoadDocumentFromMem(byte[] aData) {
    long cPtr = jprJNI.PassportReader_LoadDocumentFromMem(swigCPtr, this, aData);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

  /**
   * Root of everything recognized since the last reset, with each result as a part reached through
   * GetDocPart. Returns null after ResetDocument.
   */
  public prDoc GetDocumentRoot() {
    long cPtr = jprJNI.PassportReader_GetDocumentRoot(swigCPtr, this);
    return (cPtr == 0) ? null : new prDoc(cPtr, true);
  }

}
