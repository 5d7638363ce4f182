package com.evtaro.dapc.lib.digilentWaveForms3.jna;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.ShortByReference;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

/**
 * JNA binds each abstract method to the exported symbol with exactly the same name. Renaming a
 * method therefore breaks the binding even though the code still compiles. Overloads that share a
 * name all call one native function and differ only in how JNA marshals the arguments. A boolean
 * result is read from a native int, and any nonzero value becomes true. A boolean argument is
 * passed as a native int. Nothing here throws when a call returns false, so callers must check the
 * result and can then ask FDwfGetLastError for the code.
 */
public interface DwfLibrary extends Library {

    String JNA_LIBRARY_NAME = "dwf";
    /**
     * Interface fields are implicitly public static final and are initialized in textual order, so
     * the library is located here before INSTANCE is created. If the file cannot be found, the
     * UnsatisfiedLinkError escapes from interface initialization, and every later use of this type
     * fails with NoClassDefFoundError instead. This handle also allows lookup by name, such as
     * getFunction, for exports that no method below declares.
     */
    NativeLibrary JNA_NATIVE_LIB = NativeLibrary.getInstance(DwfLibrary.JNA_LIBRARY_NAME);
    /**
     * This is the shared proxy that every call goes through. JNA resolves each native function on
     * its first call and caches it. A method whose symbol is absent from the installed library
     * therefore fails with UnsatisfiedLinkError only when it is called, not when the library
     * loads. The proxy adds no locking of its own, so calls from several threads reach the native
     * side concurrently.
     */
    DwfLibrary INSTANCE = Native.loadLibrary(DwfLibrary.JNA_LIBRARY_NAME, DwfLibrary.class);
    
    /**
     * These constants are compile-time constants, and javac copies their values into the classes
     * that use them. Changing a value needs those callers rebuilt. Reading them does not
     * initialize the interface, so it does not load the library either; only touching
     * JNA_NATIVE_LIB or INSTANCE does that. Device handles are plain ints, and hdwfNone is 0.
     */
    int hdwfNone = 0x00000000;
    int enumfilterAll = 0x00000000;
    int enumfilterEExplorer = 0x00000001;
    int enumfilterDiscovery = 0x00000002;
    /**
     * Device ids start at 1. A fresh IntByReference holds 0, which matches none of them.
     */
    int devidEExplorer = 1;
    int devidDiscovery = 2;
    int devidDiscovery2 = 3;
    int devidDDiscovery = 4;
    /**
     * The devver values are reused across families. 2 is both devverEExplorerC and
     * devverDiscoveryB, and 3 is devverDiscoveryC. A devver is therefore only meaningful together
     * with the devid that FDwfEnumDeviceType writes beside it.
     */
    int devverEExplorerC = 2;
    int devverEExplorerE = 4;
    int devverEExplorerF = 5;
    int devverDiscoveryA = 1;
    int devverDiscoveryB = 2;
    int devverDiscoveryC = 3;
    /**
     * The trigger sources run contiguously from 0 to 16. They are typed byte to match the byte
     * parameters of FDwfDeviceTriggerSet and the analog TriggerSourceSet methods.
     * FDwfDigitalOutTriggerSourceSet and FDwfDigitalInTriggerSet take an int, and a byte constant
     * widens to int there without a cast.
     */
    byte trigsrcNone = 0;
    byte trigsrcPC = 1;
    byte trigsrcDetectorAnalogIn = 2;
    byte trigsrcDetectorDigitalIn = 3;
    byte trigsrcAnalogIn = 4;
    byte trigsrcDigitalIn = 5;
    byte trigsrcDigitalOut = 6;
    byte trigsrcAnalogOut1 = 7;
    byte trigsrcAnalogOut2 = 8;
    byte trigsrcAnalogOut3 = 9;
    byte trigsrcAnalogOut4 = 10;
    byte trigsrcExternal1 = 11;
    byte trigsrcExternal2 = 12;
    byte trigsrcExternal3 = 13;
    byte trigsrcExternal4 = 14;
    byte trigsrcHigh = 15;
    byte trigsrcLow = 16;
    /**
     * The state bytes are not declared in numeric order. DwfStateTriggered and DwfStateRunning
     * share the value 3, so a status of 3 cannot tell them apart. Both cannot be case labels of
     * one switch either, because javac rejects the duplicate. Values 6 and 8 to 10 have no name in
     * this group; the deprecated sts constants below give them names.
     */
    byte DwfStateReady = 0;
    byte DwfStateConfig = 4;
    byte DwfStatePrefill = 5;
    byte DwfStateArmed = 1;
    byte DwfStateWait = 7;
    byte DwfStateTriggered = 3;
    byte DwfStateRunning = 3;
    byte DwfStateDone = 2;
    /**
     * These values run contiguously from 1 to 10. None of them is 0.
     */
    int DECIAnalogInChannelCount = 0x00000001;
    int DECIAnalogOutChannelCount = 0x00000002;
    int DECIAnalogIOChannelCount = 0x00000003;
    int DECIDigitalInChannelCount = 0x00000004;
    int DECIDigitalOutChannelCount = 0x00000005;
    int DECIDigitalIOChannelCount = 0x00000006;
    int DECIAnalogInBufferSize = 0x00000007;
    int DECIAnalogOutBufferSize = 0x00000008;
    int DECIDigitalInBufferSize = 0x00000009;
    int DECIDigitalOutBufferSize = 0x0000000A;
    /**
     * The acquisition modes are shared by the analog-in and digital-in AcquisitionModeSet calls,
     * which both take an int. acqmodeSingle1 is a separate value, 5, not an alias of
     * acqmodeSingle.
     */
    int acqmodeSingle = 0;
    int acqmodeScanShift = 1;
    int acqmodeScanScreen = 2;
    int acqmodeRecord = 3;
    int acqmodeOvers = 4;
    int acqmodeSingle1 = 5;
    /**
     * These are filter values for FDwfAnalogInChannelFilterSet and FDwfAnalogInTriggerFilterSet.
     * filterDecimate is 0.
     */
    int filterDecimate = 0;
    int filterAverage = 1;
    int filterMinMax = 2;
    /**
     * The deprecated trigcond constants below use the same numbers as Rise and Fall, 0 and 1.
     * Either has no trigcond counterpart.
     */
    int DwfTriggerSlopeRise = 0;
    int DwfTriggerSlopeFall = 1;
    int DwfTriggerSlopeEither = 2;
    /**
     * Edge is kept as an alias with the same value as DwfTriggerSlopeEither, 2. Code that still
     * passes Edge therefore selects the either-slope setting.
     */
    @Deprecated
    int DwfTriggerSlopeEdge = 2;
    /**
     * These are the trigger types for FDwfAnalogInTriggerTypeSet, 0 to 2.
     */
    int trigtypeEdge = 0;
    int trigtypePulse = 1;
    int trigtypeTransition = 2;
    /**
     * These are the length conditions for FDwfAnalogInTriggerLengthConditionSet and for the
     * triglen argument of FDwfDigitalInTriggerLengthSet.
     */
    int triglenLess = 0;
    int triglenTimeout = 1;
    int triglenMore = 2;
    /**
     * These are the codes written by FDwfGetLastError. 0 to 4 are general codes, and then the
     * numbering jumps to 0x10. The invalid-parameter codes are 0x10 plus the digit in their name;
     * for example, 0x12 = 18 is dwfercInvalidParameter2. Codes 5 to 15 and codes above 0x14 have
     * no name here, so a decoder needs a fallback for them.
     */
    int dwfercNoErc = 0;
    int dwfercUnknownError = 1;
    int dwfercApiLockTimeout = 2;
    int dwfercAlreadyOpened = 3;
    int dwfercNotSupported = 4;
    int dwfercInvalidParameter0 = 0x10;
    int dwfercInvalidParameter1 = 0x11;
    int dwfercInvalidParameter2 = 0x12;
    int dwfercInvalidParameter3 = 0x13;
    int dwfercInvalidParameter4 = 0x14;
    /**
     * The waveform functions run contiguously from 0 to 9, then jump to 30 and 31. Iterate over a
     * list of these constants rather than over a numeric range.
     */
    byte funcDC = 0;
    byte funcSine = 1;
    byte funcSquare = 2;
    byte funcTriangle = 3;
    byte funcRampUp = 4;
    byte funcRampDown = 5;
    byte funcNoise = 6;
    byte funcPulse = 7;
    byte funcTrapezium = 8;
    byte funcSinePower = 9;
    byte funcCustom = 30;
    byte funcPlay = 31;
    /**
     * The AnalogIO node types start at 1. A fresh ByteByReference holds 0, which is none of them,
     * so a byte left untouched by FDwfAnalogIOChannelNodeInfo stays recognizable.
     */
    byte analogioEnable = 1;
    byte analogioVoltage = 2;
    byte analogioCurrent = 3;
    byte analogioPower = 4;
    byte analogioTemperature = 5;
    /**
     * These are node indices for the idxNode argument of the FDwfAnalogOutNode methods, 0 to 2.
     */
    int AnalogOutNodeCarrier = 0;
    int AnalogOutNodeFM = 1;
    int AnalogOutNodeAM = 2;
    int DwfAnalogOutModeVoltage = 0;
    int DwfAnalogOutModeCurrent = 1;
    /**
     * These are the idle settings for FDwfAnalogOutIdleSet, 0 to 2.
     */
    int DwfAnalogOutIdleDisable = 0;
    int DwfAnalogOutIdleOffset = 1;
    int DwfAnalogOutIdleInitial = 2;
    int DwfDigitalInClockSourceInternal = 0;
    int DwfDigitalInClockSourceExternal = 1;
    int DwfDigitalInSampleModeSimple = 0;
    int DwfDigitalInSampleModeNoise = 1;
    /**
     * These are the output kinds for FDwfDigitalOutOutputSet, 0 to 3.
     */
    int DwfDigitalOutOutputPushPull = 0;
    int DwfDigitalOutOutputOpenDrain = 1;
    int DwfDigitalOutOutputOpenSource = 2;
    int DwfDigitalOutOutputThreeState = 3;
    int DwfDigitalOutTypePulse = 0;
    int DwfDigitalOutTypeCustom = 1;
    int DwfDigitalOutTypeRandom = 2;
    int DwfDigitalOutTypeFSM = 3;
    /**
     * These are the idle levels for FDwfDigitalOutIdleSet, 0 to 3.
     */
    int DwfDigitalOutIdleInit = 0;
    int DwfDigitalOutIdleLow = 1;
    int DwfDigitalOutIdleHigh = 2;
    int DwfDigitalOutIdleZet = 3;
    /**
     * This deprecated constant has the same number as DwfTriggerSlopeRise.
     */
    @Deprecated
    int trigcondRisingPositive = 0;
    /**
     * This deprecated constant has the same number as DwfTriggerSlopeFall.
     */
    @Deprecated
    int trigcondFallingNegative = 1;
    /**
     * These are the deprecated status codes. Values 0 to 5 and 7 equal DwfStateReady, Armed, Done,
     * Triggered, Config, Prefill and Wait. stsNotDone (6), stsError (8), stsBusy (9) and stsStop
     * (10) have no DwfState counterpart, so a decoder that knows only the DwfState names sees them
     * as unknown.
     */
    @Deprecated
    byte stsRdy = 0;
    @Deprecated
    byte stsArm = 1;
    @Deprecated
    byte stsDone = 2;
    @Deprecated
    byte stsTrig = 3;
    @Deprecated
    byte stsCfg = 4;
    @Deprecated
    byte stsPrefill = 5;
    /**
     * Value 6 has no DwfState counterpart.
     */
    @Deprecated
    byte stsNotDone = 6;
    @Deprecated
    byte stsTrigDly = 7;
    /**
     * Values 8, 9 and 10 lie beyond every DwfState value.
     */
    @Deprecated
    byte stsError = 8;
    @Deprecated
    byte stsBusy = 9;
    @Deprecated
    byte stsStop = 10;

    /**
     * used by FDwfGetLastError
     *
     * @param dwferc
     * @return
     */
    boolean FDwfGetLastError(IntByReference dwferc);

    /**
     * This IntBuffer form binds to the same native symbol as the call above. It writes one int at
     * the buffer's address, so the buffer needs room for at least one int. Compare the code with
     * the dwferc constants.
     */
    boolean FDwfGetLastError(IntBuffer dwferc);

    /**
     * used by FDwfGetLastErrorMsg
     *
     * @param szError
     * @return
     */
    boolean FDwfGetLastErrorMsg(Pointer szError);

    /**
     * No length goes to the native side, in either the Pointer or the ByteBuffer form. The caller
     * must allocate enough memory before the call. With a Pointer, read the text back with
     * getString(0), which stops at the first 0 byte.
     */
    boolean FDwfGetLastErrorMsg(ByteBuffer szError);

    /**
     * used by FDwfGetVersion
     *
     * @param szVersion
     * @return
     */
    boolean FDwfGetVersion(Pointer szVersion);

    /**
     * The same rule applies as for FDwfGetLastErrorMsg. No size is passed, so allocate the buffer
     * before the call.
     */
    boolean FDwfGetVersion(ByteBuffer szVersion);

    /**
     * used by FDwfEnum
     *
     * @param enumfilter
     * @param pnDevice
     * @return
     */
    boolean FDwfEnum(int enumfilter, IntByReference pnDevice);

    /**
     * The count is written as one int. The idxDevice arguments of the FDwfEnum queries and of
     * FDwfDeviceOpen select among the devices that this call reports.
     */
    boolean FDwfEnum(int enumfilter, IntBuffer pnDevice);

    /**
     * used by FDwfEnumDeviceType
     *
     * @param idxDevice
     * @param devid
     * @param devver
     * @return
     */
    boolean FDwfEnumDeviceType(int idxDevice, IntByReference devid, IntByReference devver);

    /**
     * One int each goes to devid and devver. Match devid against the devid constants first, then
     * devver against that family's revisions.
     */
    boolean FDwfEnumDeviceType(int idxDevice, IntBuffer devid, IntBuffer devver);

    /**
     * used by FDwfEnumDeviceIsOpened
     *
     * @param idxDevice
     * @param pIsOpened
     * @return
     */
    boolean FDwfEnumDeviceIsOpened(int idxDevice, BooleanByReference pIsOpened);

    /**
     * used by FDwfEnumUserName
     *
     * @param idxDevice
     * @param szUserName
     * @return
     */
    boolean FDwfEnumUserName(int idxDevice, Pointer szUserName);

    /**
     * This is a caller-allocated output with no size argument, like the other name queries.
     */
    boolean FDwfEnumUserName(int idxDevice, ByteBuffer szUserName);

    /**
     * used by FDwfEnumDeviceName
     *
     * @param idxDevice
     * @param szDeviceName
     * @return
     */
    boolean FDwfEnumDeviceName(int idxDevice, Pointer szDeviceName);

    /**
     * No size is passed here either, so the buffer must be allocated large enough in advance.
     */
    boolean FDwfEnumDeviceName(int idxDevice, ByteBuffer szDeviceName);

    /**
     * used by FDwfEnumSN
     *
     * @param idxDevice
     * @param szSerialNumber
     * @return
     */
    boolean FDwfEnumSN(int idxDevice, Pointer szSerialNumber);

    /**
     * The serial number has the same rule: the caller allocates, and the native side is not told
     * the size.
     */
    boolean FDwfEnumSN(int idxDevice, ByteBuffer szSerialNumber);

    /**
     * used by FDwfEnumConfig
     *
     * @param idxDevice
     * @param pnConfig
     * @return
     */
    boolean FDwfEnumConfig(int idxDevice, IntByReference pnConfig);

    /**
     * One int is written. The idxConfig of FDwfEnumConfigInfo and FDwfDeviceConfigOpen selects
     * among these configurations.
     */
    boolean FDwfEnumConfig(int idxDevice, IntBuffer pnConfig);

    /**
     * used by FDwfEnumConfigInfo
     *
     * @param idxConfig
     * @param info
     * @param pInfo
     * @return
     */
    boolean FDwfEnumConfigInfo(int idxConfig, int info, IntByReference pInfo);

    /**
     * One int is written per call, so each piece of information needs its own call.
     */
    boolean FDwfEnumConfigInfo(int idxConfig, int info, IntBuffer pInfo);

    /**
     * used by FDwfDeviceOpen
     *
     * @param idxDevice
     * @param phdwf
     * @return
     */
    boolean FDwfDeviceOpen(int idxDevice, IntByReference phdwf);

    /**
     * The handle is written as one int into the buffer. Every later call takes that int as hdwf.
     */
    boolean FDwfDeviceOpen(int idxDevice, IntBuffer phdwf);

    /**
     * used by FDwfDeviceConfigOpen
     *
     * @param idxDevice
     * @param idxConfig
     * @param phdwf
     * @return
     */
    boolean FDwfDeviceConfigOpen(int idxDevice, int idxConfig, IntByReference phdwf);

    /**
     * This works like FDwfDeviceOpen, with the configuration picked by idxConfig.
     */
    boolean FDwfDeviceConfigOpen(int idxDevice, int idxConfig, IntBuffer phdwf);

    /**
     * used by FDwfDeviceClose
     *
     * @param hdwf
     * @return
     */
    boolean FDwfDeviceClose(int hdwf);

    /**
     * used by FDwfDeviceCloseAll
     *
     * @return
     */
    boolean FDwfDeviceCloseAll();

    /**
     * used by FDwfDeviceAutoConfigureSet
     *
     * @param hdwf
     * @param enable
     * @return
     */
    boolean FDwfDeviceAutoConfigureSet(int hdwf, boolean enable);

    /**
     * used by FDwfDeviceAutoConfigureGet
     *
     * @param hdwf
     * @param pEnable
     * @return
     */
    boolean FDwfDeviceAutoConfigureGet(int hdwf, BooleanByReference pEnable);

    /**
     * used by FDwfDeviceReset
     *
     * @param hdwf
     * @return
     */
    boolean FDwfDeviceReset(int hdwf);

    /**
     * used by FDwfDeviceEnableSet
     *
     * @param hdwf
     * @param enable
     * @return
     */
    boolean FDwfDeviceEnableSet(int hdwf, boolean enable);

    /**
     * used by FDwfDeviceTriggerInfo
     *
     * @param hdwf
     * @param pTrigsrcMask
     * @return
     */
    boolean FDwfDeviceTriggerInfo(int hdwf, IntByReference pTrigsrcMask);

    /**
     * The mask is one 32-bit int, so it can report at most 32 sources.
     */
    boolean FDwfDeviceTriggerInfo(int hdwf, IntBuffer pTrigsrcMask);

    /**
     * used by FDwfDeviceTriggerSet
     *
     * @param hdwf
     * @param idxPin
     * @param trigsrc
     * @return
     */
    boolean FDwfDeviceTriggerSet(int hdwf, int idxPin, byte trigsrc);

    /**
     * used by FDwfDeviceTriggerGet
     *
     * @param hdwf
     * @param idxPin
     * @param pTrigsrc
     * @return
     */
    boolean FDwfDeviceTriggerGet(int hdwf, int idxPin, ByteByReference pTrigsrc);

    /**
     * One byte is written at the buffer's address. It matches the byte-typed trigsrc constants.
     */
    boolean FDwfDeviceTriggerGet(int hdwf, int idxPin, ByteBuffer pTrigsrc);

    /**
     * used by FDwfDeviceTriggerPC
     *
     * @param hdwf
     * @return
     */
    boolean FDwfDeviceTriggerPC(int hdwf);

    /**
     * used by FDwfAnalogInReset
     *
     * @param hdwf
     * @return
     */
    boolean FDwfAnalogInReset(int hdwf);

    /**
     * used by FDwfAnalogInConfigure
     *
     * @param hdwf
     * @param reconfigure
     * @param start
     * @return
     */
    boolean FDwfAnalogInConfigure(int hdwf, boolean reconfigure, boolean start);

    /**
     * used by FDwfAnalogInTriggerForce
     *
     * @param hdwf
     * @return
     */
    boolean FDwfAnalogInTriggerForce(int hdwf);

    /**
     * used by FDwfAnalogInStatus
     *
     * @param hdwf
     * @param readData
     * @param pStatus
     * @return
     */
    boolean FDwfAnalogInStatus(int hdwf, boolean readData, Pointer pStatus);

    /**
     * There are two forms for the one status byte. With a raw Pointer, the caller must supply at
     * least one writable byte. ByteByReference allocates that byte itself, and its getValue
     * returns a byte that compares directly with the DwfState constants. readData reaches the
     * native side as an int.
     */
    boolean FDwfAnalogInStatus(int hdwf, boolean readData, ByteByReference pStatus);

    /**
     * used by FDwfAnalogInStatusSamplesLeft
     *
     * @param hdwf
     * @param pcSamplesLeft
     * @return
     */
    boolean FDwfAnalogInStatusSamplesLeft(int hdwf, IntByReference pcSamplesLeft);

    /**
     * The count is written as one signed int.
     */
    boolean FDwfAnalogInStatusSamplesLeft(int hdwf, IntBuffer pcSamplesLeft);

    /**
     * used by FDwfAnalogInStatusSamplesValid
     *
     * @param hdwf
     * @param pcSamplesValid
     * @return
     */
    boolean FDwfAnalogInStatusSamplesValid(int hdwf, IntByReference pcSamplesValid);

    /**
     * The count is written as one signed int.
     */
    boolean FDwfAnalogInStatusSamplesValid(int hdwf, IntBuffer pcSamplesValid);

    /**
     * used by FDwfAnalogInStatusIndexWrite
     *
     * @param hdwf
     * @param pidxWrite
     * @return
     */
    boolean FDwfAnalogInStatusIndexWrite(int hdwf, IntByReference pidxWrite);

    /**
     * The index is written as one int.
     */
    boolean FDwfAnalogInStatusIndexWrite(int hdwf, IntBuffer pidxWrite);

    /**
     * used by FDwfAnalogInStatusAutoTriggered
     *
     * @param hdwf
     * @param pAutoTriggered
     * @return
     */
    boolean FDwfAnalogInStatusAutoTriggered(int hdwf, BooleanByReference pAutoTriggered);

    /**
     * used by FDwfAnalogInStatusData
     *
     * @param hdwf
     * @param idxChannel
     * @param rgdVoltage
     * @param cData
     * @return
     */
    boolean FDwfAnalogInStatusData(int hdwf, int idxChannel, DoubleByReference rgdVoltage, int cData);

    /**
     * The buffer needs room for cData doubles, 8 bytes each; for example, cData = 1000 needs 8000
     * bytes. The native side is told only cData, never the buffer's capacity.
     */
    boolean FDwfAnalogInStatusData(int hdwf, int idxChannel, DoubleBuffer rgdVoltage, int cData);

    /**
     * used by FDwfAnalogInStatusData2
     *
     * @param hdwf
     * @param idxChannel
     * @param rgdVoltage
     * @param idxFirst
     * @param cData
     * @return
     */
    boolean FDwfAnalogInStatusData2(int hdwf, int idxChannel, DoubleByReference rgdVoltage, int idxFirst, int cData);

    /**
     * idxFirst and cData are passed through unchanged. The buffer's capacity is never sent, so it
     * must hold every value written.
     */
    boolean FDwfAnalogInStatusData2(int hdwf, int idxChannel, DoubleBuffer rgdVoltage, int idxFirst, int cData);

    /**
     * used by FDwfAnalogInStatusData16
     *
     * @param hdwf
     * @param idxChannel
     * @param rgwVoltage
     * @param idxFirst
     * @param cData
     * @return
     */
    boolean FDwfAnalogInStatusData16(int hdwf, int idxChannel, ShortByReference rgwVoltage, int idxFirst, int cData);

    /**
     * Raw samples arrive as 16-bit shorts, which Java always treats as signed, from -32768 to
     * 32767. Mask with & 0xFFFF to read them unsigned. The buffer needs room for cData shorts, 2
     * bytes each.
     */
    boolean FDwfAnalogInStatusData16(int hdwf, int idxChannel, ShortBuffer rgwVoltage, int idxFirst, int cData);

    /**
     * used by FDwfAnalogInStatusNoise
     *
     * @param hdwf
     * @param idxChannel
     * @param rgdMin
     * @param rgdMax
     * @param cData
     * @return
     */
    boolean FDwfAnalogInStatusNoise(int hdwf, int idxChannel, DoubleByReference rgdMin, DoubleByReference rgdMax, int cData);

    /**
     * Both buffers are filled for the same channel, and each needs room for cData doubles.
     */
    boolean FDwfAnalogInStatusNoise(int hdwf, int idxChannel, DoubleBuffer rgdMin, DoubleBuffer rgdMax, int cData);

    /**
     * used by FDwfAnalogInStatusNoise2
     *
     * @param hdwf
     * @param idxChannel
     * @param rgdMin
     * @param rgdMax
     * @param idxFirst
     * @param cData
     * @return
     */
    boolean FDwfAnalogInStatusNoise2(int hdwf, int idxChannel, DoubleByReference rgdMin, DoubleByReference rgdMax, int idxFirst, int cData);

    /**
     * Both buffers are filled for the same channel, and each must hold every value written.
     */
    boolean FDwfAnalogInStatusNoise2(int hdwf, int idxChannel, DoubleBuffer rgdMin, DoubleBuffer rgdMax, int idxFirst, int cData);

    /**
     * used by FDwfAnalogInStatusSample
     *
     * @param hdwf
     * @param idxChannel
     * @param pVoltage
     * @return
     */
    boolean FDwfAnalogInStatusSample(int hdwf, int idxChannel, DoubleByReference pVoltage);

    /**
     * A single double is written.
     */
    boolean FDwfAnalogInStatusSample(int hdwf, int idxChannel, DoubleBuffer pVoltage);

    /**
     * used by FDwfAnalogInStatusRecord
     *
     * @param hdwf
     * @param pcAvailable
     * @param pcLost
     * @param pcCorrupt
     * @return
     */
    boolean FDwfAnalogInStatusRecord(int hdwf, IntByReference pcAvailable, IntByReference pcLost, IntByReference pcCorrupt);

    /**
     * Each of the three buffers receives one int from the same call.
     */
    boolean FDwfAnalogInStatusRecord(int hdwf, IntBuffer pcAvailable, IntBuffer pcLost, IntBuffer pcCorrupt);

    /**
     * used by FDwfAnalogInRecordLengthSet
     *
     * @param hdwf
     * @param secLength
     * @return
     */
    boolean FDwfAnalogInRecordLengthSet(int hdwf, double secLength);

    /**
     * used by FDwfAnalogInRecordLengthGet
     *
     * @param hdwf
     * @param pSecLength
     * @return
     */
    boolean FDwfAnalogInRecordLengthGet(int hdwf, DoubleByReference pSecLength);

    /**
     * The length is one double, in seconds.
     */
    boolean FDwfAnalogInRecordLengthGet(int hdwf, DoubleBuffer pSecLength);

    /**
     * used by FDwfAnalogInFrequencyInfo
     *
     * @param hdwf
     * @param pHzMin
     * @param pHzMax
     * @return
     */
    boolean FDwfAnalogInFrequencyInfo(int hdwf, DoubleByReference pHzMin, DoubleByReference pHzMax);

    /**
     * The minimum and maximum are written as one double each, in hertz. FDwfAnalogInFrequencySet
     * also takes hertz, so 1e6 means 1 MHz.
     */
    boolean FDwfAnalogInFrequencyInfo(int hdwf, DoubleBuffer pHzMin, DoubleBuffer pHzMax);

    /**
     * used by FDwfAnalogInFrequencySet
     *
     * @param hdwf
     * @param hz
     * @return
     */
    boolean FDwfAnalogInFrequencySet(int hdwf, double hz);

    /**
     * used by FDwfAnalogInFrequencyGet
     *
     * @param hdwf
     * @param pHz
     * @return
     */
    boolean FDwfAnalogInFrequencyGet(int hdwf, DoubleByReference pHz);

    /**
     * The rate is read back as a double in hertz.
     */
    boolean FDwfAnalogInFrequencyGet(int hdwf, DoubleBuffer pHz);

    /**
     * used by FDwfAnalogInBitsInfo
     *
     * @param hdwf
     * @param pnBits
     * @return
     */
    boolean FDwfAnalogInBitsInfo(int hdwf, IntByReference pnBits);

    /**
     * One int is written.
     */
    boolean FDwfAnalogInBitsInfo(int hdwf, IntBuffer pnBits);

    /**
     * used by FDwfAnalogInBufferSizeInfo
     *
     * @param hdwf
     * @param pnMin
     * @param pnMax
     * @return
     */
    boolean FDwfAnalogInBufferSizeInfo(int hdwf, IntByReference pnMin, IntByReference pnMax);

    /**
     * The minimum and maximum each take one int.
     */
    boolean FDwfAnalogInBufferSizeInfo(int hdwf, IntBuffer pnMin, IntBuffer pnMax);

    /**
     * used by FDwfAnalogInBufferSizeSet
     *
     * @param hdwf
     * @param nSize
     * @return
     */
    boolean FDwfAnalogInBufferSizeSet(int hdwf, int nSize);

    /**
     * used by FDwfAnalogInBufferSizeGet
     *
     * @param hdwf
     * @param pnSize
     * @return
     */
    boolean FDwfAnalogInBufferSizeGet(int hdwf, IntByReference pnSize);

    boolean FDwfAnalogInBufferSizeGet(int hdwf, IntBuffer pnSize);

    /**
     * used by FDwfAnalogInNoiseSizeInfo
     *
     * @param hdwf
     * @param pnNoiseSize
     * @return
     */
    boolean FDwfAnalogInNoiseSizeInfo(int hdwf, IntByReference pnNoiseSize);

    /**
     * One int is written.
     */
    boolean FDwfAnalogInNoiseSizeInfo(int hdwf, IntBuffer pnNoiseSize);

    /**
     * used by FDwfAnalogInNoiseSizeSet
     *
     * @param hdwf
     * @param nNoiseSize
     * @return
     */
    boolean FDwfAnalogInNoiseSizeSet(int hdwf, int nNoiseSize);

    /**
     * used by FDwfAnalogInNoiseSizeGet
     *
     * @param hdwf
     * @param pnNoiseSize
     * @return
     */
    boolean FDwfAnalogInNoiseSizeGet(int hdwf, IntByReference pnNoiseSize);

    boolean FDwfAnalogInNoiseSizeGet(int hdwf, IntBuffer pnNoiseSize);

    /**
     * used by FDwfAnalogInAcquisitionModeInfo
     *
     * @param hdwf
     * @param pAcqmode
     * @return
     */
    boolean FDwfAnalogInAcquisitionModeInfo(int hdwf, IntByReference pAcqmode);

    /**
     * One int is written.
     */
    boolean FDwfAnalogInAcquisitionModeInfo(int hdwf, IntBuffer pAcqmode);

    /**
     * used by FDwfAnalogInAcquisitionModeSet
     *
     * @param hdwf
     * @param acqmode
     * @return
     */
    boolean FDwfAnalogInAcquisitionModeSet(int hdwf, int acqmode);

    /**
     * used by FDwfAnalogInAcquisitionModeGet
     *
     * @param hdwf
     * @param pAcqmode
     * @return
     */
    boolean FDwfAnalogInAcquisitionModeGet(int hdwf, IntByReference pAcqmode);

    /**
     * The result compares with the acqmode constants.
     */
    boolean FDwfAnalogInAcquisitionModeGet(int hdwf, IntBuffer pAcqmode);

    /**
     * used by FDwfAnalogInChannelCount
     *
     * @param hdwf
     * @param pnChannels
     * @return
     */
    boolean FDwfAnalogInChannelCount(int hdwf, IntByReference pnChannels);

    /**
     * The count is one int. The idxChannel arguments select among these channels.
     */
    boolean FDwfAnalogInChannelCount(int hdwf, IntBuffer pnChannels);

    /**
     * used by FDwfAnalogInChannelEnableSet
     *
     * @param hdwf
     * @param idxChannel
     * @param enable
     * @return
     */
    boolean FDwfAnalogInChannelEnableSet(int hdwf, int idxChannel, boolean enable);

    /**
     * used by FDwfAnalogInChannelEnableGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pEnable
     * @return
     */
    boolean FDwfAnalogInChannelEnableGet(int hdwf, int idxChannel, BooleanByReference pEnable);

    /**
     * used by FDwfAnalogInChannelFilterInfo
     *
     * @param hdwf
     * @param pFilter
     * @return
     */
    boolean FDwfAnalogInChannelFilterInfo(int hdwf, IntByReference pFilter);

    /**
     * One int is written.
     */
    boolean FDwfAnalogInChannelFilterInfo(int hdwf, IntBuffer pFilter);

    /**
     * used by FDwfAnalogInChannelFilterSet
     *
     * @param hdwf
     * @param idxChannel
     * @param filter
     * @return
     */
    boolean FDwfAnalogInChannelFilterSet(int hdwf, int idxChannel, int filter);

    /**
     * used by FDwfAnalogInChannelFilterGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pFilter
     * @return
     */
    boolean FDwfAnalogInChannelFilterGet(int hdwf, int idxChannel, IntByReference pFilter);

    /**
     * The result compares with the filter constants.
     */
    boolean FDwfAnalogInChannelFilterGet(int hdwf, int idxChannel, IntBuffer pFilter);

    /**
     * used by FDwfAnalogInChannelRangeInfo
     *
     * @param hdwf
     * @param pVoltMin
     * @param pVoltMax
     * @param pVoltStep
     * @return
     */
    boolean FDwfAnalogInChannelRangeInfo(int hdwf, DoubleByReference pVoltMin, DoubleByReference pVoltMax, DoubleByReference pVoltStep);

    /**
     * Minimum, maximum and step are written as one double each.
     */
    boolean FDwfAnalogInChannelRangeInfo(int hdwf, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax, DoubleBuffer pVoltStep);

    /**
     * used by FDwfAnalogInChannelRangeSteps
     *
     * @param hdwf
     * @param prgVoltStep
     * @param pnSteps
     * @return
     */
    boolean FDwfAnalogInChannelRangeSteps(int hdwf, DoubleByReference prgVoltStep, IntByReference pnSteps);

    /**
     * The out-parameters here are mixed. The buffer receives the list of steps and pnSteps
     * receives how many were written. No capacity is passed, so size the buffer before the call
     * and read no more entries than pnSteps reports.
     */
    boolean FDwfAnalogInChannelRangeSteps(int hdwf, DoubleBuffer prgVoltStep, IntByReference pnSteps);

    /**
     * used by FDwfAnalogInChannelRangeSet
     *
     * @param hdwf
     * @param idxChannel
     * @param voltRange
     * @return
     */
    boolean FDwfAnalogInChannelRangeSet(int hdwf, int idxChannel, double voltRange);

    /**
     * used by FDwfAnalogInChannelRangeGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pVoltRange
     * @return
     */
    boolean FDwfAnalogInChannelRangeGet(int hdwf, int idxChannel, DoubleByReference pVoltRange);

    /**
     * The range comes back as one double.
     */
    boolean FDwfAnalogInChannelRangeGet(int hdwf, int idxChannel, DoubleBuffer pVoltRange);

    /**
     * used by FDwfAnalogInChannelOffsetInfo
     *
     * @param hdwf
     * @param pVoltMin
     * @param pVoltMax
     * @param pVoltStep
     * @return
     */
    boolean FDwfAnalogInChannelOffsetInfo(int hdwf, DoubleByReference pVoltMin, DoubleByReference pVoltMax, DoubleByReference pVoltStep);

    /**
     * Minimum, maximum and step are written as one double each.
     */
    boolean FDwfAnalogInChannelOffsetInfo(int hdwf, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax, DoubleBuffer pVoltStep);

    /**
     * used by FDwfAnalogInChannelOffsetSet
     *
     * @param hdwf
     * @param idxChannel
     * @param voltOffset
     * @return
     */
    boolean FDwfAnalogInChannelOffsetSet(int hdwf, int idxChannel, double voltOffset);

    /**
     * used by FDwfAnalogInChannelOffsetGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pVoltOffset
     * @return
     */
    boolean FDwfAnalogInChannelOffsetGet(int hdwf, int idxChannel, DoubleByReference pVoltOffset);

    /**
     * One double is written.
     */
    boolean FDwfAnalogInChannelOffsetGet(int hdwf, int idxChannel, DoubleBuffer pVoltOffset);

    /**
     * used by FDwfAnalogInChannelAttenuationSet
     *
     * @param hdwf
     * @param idxChannel
     * @param attenuation
     * @return
     */
    boolean FDwfAnalogInChannelAttenuationSet(int hdwf, int idxChannel, double attenuation);

    /**
     * used by FDwfAnalogInChannelAttenuationGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pAttenuation
     * @return
     */
    boolean FDwfAnalogInChannelAttenuationGet(int hdwf, int idxChannel, DoubleByReference pAttenuation);

    /**
     * One double is written.
     */
    boolean FDwfAnalogInChannelAttenuationGet(int hdwf, int idxChannel, DoubleBuffer pAttenuation);

    /**
     * used by FDwfAnalogInTriggerSourceSet
     *
     * @param hdwf
     * @param trigsrc
     * @return
     */
    boolean FDwfAnalogInTriggerSourceSet(int hdwf, byte trigsrc);

    /**
     * used by FDwfAnalogInTriggerSourceGet
     *
     * @param hdwf
     * @param pTrigsrc
     * @return
     */
    boolean FDwfAnalogInTriggerSourceGet(int hdwf, Pointer pTrigsrc);

    /**
     * The source comes back as one byte, which compares with the trigsrc constants without a cast.
     */
    boolean FDwfAnalogInTriggerSourceGet(int hdwf, ByteByReference pTrigsrc);

    /**
     * used by FDwfAnalogInTriggerPositionInfo
     *
     * @param hdwf
     * @param pSecMin
     * @param pSecMax
     * @param pSecStep
     * @return
     */
    boolean FDwfAnalogInTriggerPositionInfo(int hdwf, DoubleByReference pSecMin, DoubleByReference pSecMax, DoubleByReference pSecStep);

    /**
     * Minimum, maximum and step are written as doubles, in seconds.
     */
    boolean FDwfAnalogInTriggerPositionInfo(int hdwf, DoubleBuffer pSecMin, DoubleBuffer pSecMax, DoubleBuffer pSecStep);

    /**
     * used by FDwfAnalogInTriggerPositionSet
     *
     * @param hdwf
     * @param secPosition
     * @return
     */
    boolean FDwfAnalogInTriggerPositionSet(int hdwf, double secPosition);

    /**
     * used by FDwfAnalogInTriggerPositionGet
     *
     * @param hdwf
     * @param pSecPosition
     * @return
     */
    boolean FDwfAnalogInTriggerPositionGet(int hdwf, DoubleByReference pSecPosition);

    /**
     * The position is one double, in seconds.
     */
    boolean FDwfAnalogInTriggerPositionGet(int hdwf, DoubleBuffer pSecPosition);

    /**
     * used by FDwfAnalogInTriggerPositionStatus
     *
     * @param hdwf
     * @param pSecStatus
     * @return
     */
    boolean FDwfAnalogInTriggerPositionStatus(int hdwf, DoubleByReference pSecStatus);

    boolean FDwfAnalogInTriggerPositionStatus(int hdwf, DoubleBuffer pSecStatus);

    /**
     * used by FDwfAnalogInTriggerAutoTimeoutInfo
     *
     * @param hdwf
     * @param pSecMin
     * @param pSecMax
     * @param pSecStep
     * @return
     */
    boolean FDwfAnalogInTriggerAutoTimeoutInfo(int hdwf, DoubleByReference pSecMin, DoubleByReference pSecMax, DoubleByReference pSecStep);

    /**
     * Minimum, maximum and step are written as doubles, in seconds.
     */
    boolean FDwfAnalogInTriggerAutoTimeoutInfo(int hdwf, DoubleBuffer pSecMin, DoubleBuffer pSecMax, DoubleBuffer pSecStep);

    /**
     * used by FDwfAnalogInTriggerAutoTimeoutSet
     *
     * @param hdwf
     * @param secTimeout
     * @return
     */
    boolean FDwfAnalogInTriggerAutoTimeoutSet(int hdwf, double secTimeout);

    /**
     * used by FDwfAnalogInTriggerAutoTimeoutGet
     *
     * @param hdwf
     * @param pSecTimeout
     * @return
     */
    boolean FDwfAnalogInTriggerAutoTimeoutGet(int hdwf, DoubleByReference pSecTimeout);

    boolean FDwfAnalogInTriggerAutoTimeoutGet(int hdwf, DoubleBuffer pSecTimeout);

    /**
     * used by FDwfAnalogInTriggerHoldOffInfo
     *
     * @param hdwf
     * @param pSecMin
     * @param pSecMax
     * @param pSecStep
     * @return
     */
    boolean FDwfAnalogInTriggerHoldOffInfo(int hdwf, DoubleByReference pSecMin, DoubleByReference pSecMax, DoubleByReference pSecStep);

    /**
     * Minimum, maximum and step are written as doubles, in seconds.
     */
    boolean FDwfAnalogInTriggerHoldOffInfo(int hdwf, DoubleBuffer pSecMin, DoubleBuffer pSecMax, DoubleBuffer pSecStep);

    /**
     * used by FDwfAnalogInTriggerHoldOffSet
     *
     * @param hdwf
     * @param secHoldOff
     * @return
     */
    boolean FDwfAnalogInTriggerHoldOffSet(int hdwf, double secHoldOff);

    /**
     * used by FDwfAnalogInTriggerHoldOffGet
     *
     * @param hdwf
     * @param pSecHoldOff
     * @return
     */
    boolean FDwfAnalogInTriggerHoldOffGet(int hdwf, DoubleByReference pSecHoldOff);

    boolean FDwfAnalogInTriggerHoldOffGet(int hdwf, DoubleBuffer pSecHoldOff);

    /**
     * used by FDwfAnalogInTriggerTypeInfo
     *
     * @param hdwf
     * @param pTriggerType
     * @return
     */
    boolean FDwfAnalogInTriggerTypeInfo(int hdwf, IntByReference pTriggerType);

    boolean FDwfAnalogInTriggerTypeInfo(int hdwf, IntBuffer pTriggerType);

    /**
     * used by FDwfAnalogInTriggerTypeSet
     *
     * @param hdwf
     * @param triggerType
     * @return
     */
    boolean FDwfAnalogInTriggerTypeSet(int hdwf, int triggerType);

    /**
     * used by FDwfAnalogInTriggerTypeGet
     *
     * @param hdwf
     * @param pTriggerType
     * @return
     */
    boolean FDwfAnalogInTriggerTypeGet(int hdwf, IntByReference pTriggerType);

    /**
     * The result compares with the trigtype constants.
     */
    boolean FDwfAnalogInTriggerTypeGet(int hdwf, IntBuffer pTriggerType);

    /**
     * used by FDwfAnalogInTriggerChannelInfo
     *
     * @param hdwf
     * @param pidxMin
     * @param pidxMax
     * @return
     */
    boolean FDwfAnalogInTriggerChannelInfo(int hdwf, IntByReference pidxMin, IntByReference pidxMax);

    /**
     * The minimum and maximum channel index each take one int.
     */
    boolean FDwfAnalogInTriggerChannelInfo(int hdwf, IntBuffer pidxMin, IntBuffer pidxMax);

    /**
     * used by FDwfAnalogInTriggerChannelSet
     *
     * @param hdwf
     * @param idxChannel
     * @return
     */
    boolean FDwfAnalogInTriggerChannelSet(int hdwf, int idxChannel);

    /**
     * used by FDwfAnalogInTriggerChannelGet
     *
     * @param hdwf
     * @param pidxChannel
     * @return
     */
    boolean FDwfAnalogInTriggerChannelGet(int hdwf, IntByReference pidxChannel);

    boolean FDwfAnalogInTriggerChannelGet(int hdwf, IntBuffer pidxChannel);

    /**
     * used by FDwfAnalogInTriggerFilterInfo
     *
     * @param hdwf
     * @param pFilter
     * @return
     */
    boolean FDwfAnalogInTriggerFilterInfo(int hdwf, IntByReference pFilter);

    boolean FDwfAnalogInTriggerFilterInfo(int hdwf, IntBuffer pFilter);

    /**
     * used by FDwfAnalogInTriggerFilterSet
     *
     * @param hdwf
     * @param filter
     * @return
     */
    boolean FDwfAnalogInTriggerFilterSet(int hdwf, int filter);

    /**
     * used by FDwfAnalogInTriggerFilterGet
     *
     * @param hdwf
     * @param pFilter
     * @return
     */
    boolean FDwfAnalogInTriggerFilterGet(int hdwf, IntByReference pFilter);

    boolean FDwfAnalogInTriggerFilterGet(int hdwf, IntBuffer pFilter);

    /**
     * used by FDwfAnalogInTriggerLevelInfo
     *
     * @param hdwf
     * @param pVoltMin
     * @param pVoltMax
     * @param pVoltStep
     * @return
     */
    boolean FDwfAnalogInTriggerLevelInfo(int hdwf, DoubleByReference pVoltMin, DoubleByReference pVoltMax, DoubleByReference pVoltStep);

    /**
     * Minimum, maximum and step are written as one double each.
     */
    boolean FDwfAnalogInTriggerLevelInfo(int hdwf, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax, DoubleBuffer pVoltStep);

    /**
     * used by FDwfAnalogInTriggerLevelSet
     *
     * @param hdwf
     * @param voltLevel
     * @return
     */
    boolean FDwfAnalogInTriggerLevelSet(int hdwf, double voltLevel);

    /**
     * used by FDwfAnalogInTriggerLevelGet
     *
     * @param hdwf
     * @param pVoltLevel
     * @return
     */
    boolean FDwfAnalogInTriggerLevelGet(int hdwf, DoubleByReference pVoltLevel);

    boolean FDwfAnalogInTriggerLevelGet(int hdwf, DoubleBuffer pVoltLevel);

    /**
     * used by FDwfAnalogInTriggerHysteresisInfo
     *
     * @param hdwf
     * @param pVoltMin
     * @param pVoltMax
     * @param pVoltStep
     * @return
     */
    boolean FDwfAnalogInTriggerHysteresisInfo(int hdwf, DoubleByReference pVoltMin, DoubleByReference pVoltMax, DoubleByReference pVoltStep);

    /**
     * Minimum, maximum and step are written as one double each.
     */
    boolean FDwfAnalogInTriggerHysteresisInfo(int hdwf, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax, DoubleBuffer pVoltStep);

    /**
     * used by FDwfAnalogInTriggerHysteresisSet
     *
     * @param hdwf
     * @param voltHysteresis
     * @return
     */
    boolean FDwfAnalogInTriggerHysteresisSet(int hdwf, double voltHysteresis);

    /**
     * used by FDwfAnalogInTriggerHysteresisGet
     *
     * @param hdwf
     * @param pVoltHysteresis
     * @return
     */
    boolean FDwfAnalogInTriggerHysteresisGet(int hdwf, DoubleByReference pVoltHysteresis);

    boolean FDwfAnalogInTriggerHysteresisGet(int hdwf, DoubleBuffer pVoltHysteresis);

    /**
     * used by FDwfAnalogInTriggerConditionInfo
     *
     * @param hdwf
     * @param pTrigcond
     * @return
     */
    boolean FDwfAnalogInTriggerConditionInfo(int hdwf, IntByReference pTrigcond);

    boolean FDwfAnalogInTriggerConditionInfo(int hdwf, IntBuffer pTrigcond);

    /**
     * used by FDwfAnalogInTriggerConditionSet
     *
     * @param hdwf
     * @param trigcond
     * @return
     */
    boolean FDwfAnalogInTriggerConditionSet(int hdwf, int trigcond);

    /**
     * used by FDwfAnalogInTriggerConditionGet
     *
     * @param hdwf
     * @param pTrigcond
     * @return
     */
    boolean FDwfAnalogInTriggerConditionGet(int hdwf, IntByReference pTrigcond);

    /**
     * One int is written.
     */
    boolean FDwfAnalogInTriggerConditionGet(int hdwf, IntBuffer pTrigcond);

    /**
     * used by FDwfAnalogInTriggerLengthInfo
     *
     * @param hdwf
     * @param pSecMin
     * @param pSecMax
     * @param pSecStep
     * @return
     */
    boolean FDwfAnalogInTriggerLengthInfo(int hdwf, DoubleByReference pSecMin, DoubleByReference pSecMax, DoubleByReference pSecStep);

    /**
     * Minimum, maximum and step are written as doubles, in seconds.
     */
    boolean FDwfAnalogInTriggerLengthInfo(int hdwf, DoubleBuffer pSecMin, DoubleBuffer pSecMax, DoubleBuffer pSecStep);

    /**
     * used by FDwfAnalogInTriggerLengthSet
     *
     * @param hdwf
     * @param secLength
     * @return
     */
    boolean FDwfAnalogInTriggerLengthSet(int hdwf, double secLength);

    /**
     * used by FDwfAnalogInTriggerLengthGet
     *
     * @param hdwf
     * @param pSecLength
     * @return
     */
    boolean FDwfAnalogInTriggerLengthGet(int hdwf, DoubleByReference pSecLength);

    boolean FDwfAnalogInTriggerLengthGet(int hdwf, DoubleBuffer pSecLength);

    /**
     * used by FDwfAnalogInTriggerLengthConditionInfo
     *
     * @param hdwf
     * @param pTriglen
     * @return
     */
    boolean FDwfAnalogInTriggerLengthConditionInfo(int hdwf, IntByReference pTriglen);

    boolean FDwfAnalogInTriggerLengthConditionInfo(int hdwf, IntBuffer pTriglen);

    /**
     * used by FDwfAnalogInTriggerLengthConditionSet
     *
     * @param hdwf
     * @param triglen
     * @return
     */
    boolean FDwfAnalogInTriggerLengthConditionSet(int hdwf, int triglen);

    /**
     * used by FDwfAnalogInTriggerLengthConditionGet
     *
     * @param hdwf
     * @param pTriglen
     * @return
     */
    boolean FDwfAnalogInTriggerLengthConditionGet(int hdwf, IntByReference pTriglen);

    /**
     * The result compares with the triglen constants.
     */
    boolean FDwfAnalogInTriggerLengthConditionGet(int hdwf, IntBuffer pTriglen);

    /**
     * used by FDwfAnalogOutCount
     *
     * @param hdwf
     * @param pnChannels
     * @return
     */
    boolean FDwfAnalogOutCount(int hdwf, IntByReference pnChannels);

    /**
     * The output channel count is one int.
     */
    boolean FDwfAnalogOutCount(int hdwf, IntBuffer pnChannels);

    /**
     * used by FDwfAnalogOutMasterSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxMaster
     * @return
     */
    boolean FDwfAnalogOutMasterSet(int hdwf, int idxChannel, int idxMaster);

    /**
     * used by FDwfAnalogOutMasterGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pidxMaster
     * @return
     */
    boolean FDwfAnalogOutMasterGet(int hdwf, int idxChannel, IntByReference pidxMaster);

    /**
     * One int is written, holding a channel index.
     */
    boolean FDwfAnalogOutMasterGet(int hdwf, int idxChannel, IntBuffer pidxMaster);

    /**
     * used by FDwfAnalogOutTriggerSourceSet
     *
     * @param hdwf
     * @param idxChannel
     * @param trigsrc
     * @return
     */
    boolean FDwfAnalogOutTriggerSourceSet(int hdwf, int idxChannel, byte trigsrc);

    /**
     * used by FDwfAnalogOutTriggerSourceGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pTrigsrc
     * @return
     */
    boolean FDwfAnalogOutTriggerSourceGet(int hdwf, int idxChannel, Pointer pTrigsrc);

    /**
     * The source is one byte, which compares with the trigsrc constants.
     */
    boolean FDwfAnalogOutTriggerSourceGet(int hdwf, int idxChannel, ByteByReference pTrigsrc);

    /**
     * used by FDwfAnalogOutTriggerSlopeSet
     *
     * @param hdwf
     * @param idxChannel
     * @param trigslope
     * @return
     */
    boolean FDwfAnalogOutTriggerSlopeSet(int hdwf, int idxChannel, int trigslope);

    /**
     * used by FDwfAnalogOutTriggerSlopeGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pTrigslope
     * @return
     */
    boolean FDwfAnalogOutTriggerSlopeGet(int hdwf, int idxChannel, IntByReference pTrigslope);

    /**
     * The result compares with the DwfTriggerSlope constants.
     */
    boolean FDwfAnalogOutTriggerSlopeGet(int hdwf, int idxChannel, IntBuffer pTrigslope);

    /**
     * used by FDwfAnalogOutRunInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pSecMin
     * @param pSecMax
     * @return
     */
    boolean FDwfAnalogOutRunInfo(int hdwf, int idxChannel, DoubleByReference pSecMin, DoubleByReference pSecMax);

    /**
     * The minimum and maximum are written as doubles, in seconds.
     */
    boolean FDwfAnalogOutRunInfo(int hdwf, int idxChannel, DoubleBuffer pSecMin, DoubleBuffer pSecMax);

    /**
     * used by FDwfAnalogOutRunSet
     *
     * @param hdwf
     * @param idxChannel
     * @param secRun
     * @return
     */
    boolean FDwfAnalogOutRunSet(int hdwf, int idxChannel, double secRun);

    /**
     * used by FDwfAnalogOutRunGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pSecRun
     * @return
     */
    boolean FDwfAnalogOutRunGet(int hdwf, int idxChannel, DoubleByReference pSecRun);

    boolean FDwfAnalogOutRunGet(int hdwf, int idxChannel, DoubleBuffer pSecRun);

    /**
     * used by FDwfAnalogOutRunStatus
     *
     * @param hdwf
     * @param idxChannel
     * @param pSecStatus
     * @return
     */
    boolean FDwfAnalogOutRunStatus(int hdwf, int idxChannel, DoubleByReference pSecStatus);

    boolean FDwfAnalogOutRunStatus(int hdwf, int idxChannel, DoubleBuffer pSecStatus);

    /**
     * used by FDwfAnalogOutWaitInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pSecMin
     * @param pSecMax
     * @return
     */
    boolean FDwfAnalogOutWaitInfo(int hdwf, int idxChannel, DoubleByReference pSecMin, DoubleByReference pSecMax);

    /**
     * The minimum and maximum are written as doubles, in seconds.
     */
    boolean FDwfAnalogOutWaitInfo(int hdwf, int idxChannel, DoubleBuffer pSecMin, DoubleBuffer pSecMax);

    /**
     * used by FDwfAnalogOutWaitSet
     *
     * @param hdwf
     * @param idxChannel
     * @param secWait
     * @return
     */
    boolean FDwfAnalogOutWaitSet(int hdwf, int idxChannel, double secWait);

    /**
     * used by FDwfAnalogOutWaitGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pSecWait
     * @return
     */
    boolean FDwfAnalogOutWaitGet(int hdwf, int idxChannel, DoubleByReference pSecWait);

    boolean FDwfAnalogOutWaitGet(int hdwf, int idxChannel, DoubleBuffer pSecWait);

    /**
     * used by FDwfAnalogOutRepeatInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pnMin
     * @param pnMax
     * @return
     */
    boolean FDwfAnalogOutRepeatInfo(int hdwf, int idxChannel, IntByReference pnMin, IntByReference pnMax);

    /**
     * The minimum and maximum repeat counts each take one int.
     */
    boolean FDwfAnalogOutRepeatInfo(int hdwf, int idxChannel, IntBuffer pnMin, IntBuffer pnMax);

    /**
     * used by FDwfAnalogOutRepeatSet
     *
     * @param hdwf
     * @param idxChannel
     * @param cRepeat
     * @return
     */
    boolean FDwfAnalogOutRepeatSet(int hdwf, int idxChannel, int cRepeat);

    /**
     * used by FDwfAnalogOutRepeatGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pcRepeat
     * @return
     */
    boolean FDwfAnalogOutRepeatGet(int hdwf, int idxChannel, IntByReference pcRepeat);

    boolean FDwfAnalogOutRepeatGet(int hdwf, int idxChannel, IntBuffer pcRepeat);

    /**
     * used by FDwfAnalogOutRepeatStatus
     *
     * @param hdwf
     * @param idxChannel
     * @param pcRepeatStatus
     * @return
     */
    boolean FDwfAnalogOutRepeatStatus(int hdwf, int idxChannel, IntByReference pcRepeatStatus);

    boolean FDwfAnalogOutRepeatStatus(int hdwf, int idxChannel, IntBuffer pcRepeatStatus);

    /**
     * used by FDwfAnalogOutRepeatTriggerSet
     *
     * @param hdwf
     * @param idxChannel
     * @param repeatTrigger
     * @return
     */
    boolean FDwfAnalogOutRepeatTriggerSet(int hdwf, int idxChannel, boolean repeatTrigger);

    /**
     * used by FDwfAnalogOutRepeatTriggerGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pRepeatTrigger
     * @return
     */
    boolean FDwfAnalogOutRepeatTriggerGet(int hdwf, int idxChannel, BooleanByReference pRepeatTrigger);

    /**
     * used by FDwfAnalogOutLimitationInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pLimitMin
     * @param pLimitMax
     * @return
     */
    boolean FDwfAnalogOutLimitationInfo(int hdwf, int idxChannel, DoubleByReference pLimitMin, DoubleByReference pLimitMax);

    /**
     * The minimum and maximum each take one double.
     */
    boolean FDwfAnalogOutLimitationInfo(int hdwf, int idxChannel, DoubleBuffer pLimitMin, DoubleBuffer pLimitMax);

    /**
     * used by FDwfAnalogOutLimitationSet
     *
     * @param hdwf
     * @param idxChannel
     * @param limitation
     * @return
     */
    boolean FDwfAnalogOutLimitationSet(int hdwf, int idxChannel, double limitation);

    /**
     * used by FDwfAnalogOutLimitationGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pLimitation
     * @return
     */
    boolean FDwfAnalogOutLimitationGet(int hdwf, int idxChannel, DoubleByReference pLimitation);

    boolean FDwfAnalogOutLimitationGet(int hdwf, int idxChannel, DoubleBuffer pLimitation);

    /**
     * used by FDwfAnalogOutModeSet
     *
     * @param hdwf
     * @param idxChannel
     * @param mode
     * @return
     */
    boolean FDwfAnalogOutModeSet(int hdwf, int idxChannel, int mode);

    /**
     * used by FDwfAnalogOutModeGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pMode
     * @return
     */
    boolean FDwfAnalogOutModeGet(int hdwf, int idxChannel, IntByReference pMode);

    /**
     * The result compares with the DwfAnalogOutMode constants.
     */
    boolean FDwfAnalogOutModeGet(int hdwf, int idxChannel, IntBuffer pMode);

    /**
     * used by FDwfAnalogOutIdleInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pIdleMode
     * @return
     */
    boolean FDwfAnalogOutIdleInfo(int hdwf, int idxChannel, IntByReference pIdleMode);

    boolean FDwfAnalogOutIdleInfo(int hdwf, int idxChannel, IntBuffer pIdleMode);

    /**
     * used by FDwfAnalogOutIdleSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idleMode
     * @return
     */
    boolean FDwfAnalogOutIdleSet(int hdwf, int idxChannel, int idleMode);

    /**
     * used by FDwfAnalogOutIdleGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pIdleMode
     * @return
     */
    boolean FDwfAnalogOutIdleGet(int hdwf, int idxChannel, IntByReference pIdleMode);

    /**
     * The result compares with the DwfAnalogOutIdle constants.
     */
    boolean FDwfAnalogOutIdleGet(int hdwf, int idxChannel, IntBuffer pIdleMode);

    /**
     * used by FDwfAnalogOutNodeInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pNodeBits
     * @return
     */
    boolean FDwfAnalogOutNodeInfo(int hdwf, int idxChannel, IntByReference pNodeBits);

    /**
     * One int is written.
     */
    boolean FDwfAnalogOutNodeInfo(int hdwf, int idxChannel, IntBuffer pNodeBits);

    /**
     * used by FDwfAnalogOutNodeEnableSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param enable
     * @return
     */
    boolean FDwfAnalogOutNodeEnableSet(int hdwf, int idxChannel, int idxNode, boolean enable);

    /**
     * used by FDwfAnalogOutNodeEnableGet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pEnable
     * @return
     */
    boolean FDwfAnalogOutNodeEnableGet(int hdwf, int idxChannel, int idxNode, BooleanByReference pEnable);

    /**
     * used by FDwfAnalogOutNodeFunctionInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pFunction
     * @return
     */
    boolean FDwfAnalogOutNodeFunctionInfo(int hdwf, int idxChannel, int idxNode, IntByReference pFunction);

    /**
     * One int is written.
     */
    boolean FDwfAnalogOutNodeFunctionInfo(int hdwf, int idxChannel, int idxNode, IntBuffer pFunction);

    /**
     * used by FDwfAnalogOutNodeFunctionSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param funcType
     * @return
     */
    boolean FDwfAnalogOutNodeFunctionSet(int hdwf, int idxChannel, int idxNode, byte funcType);

    /**
     * used by FDwfAnalogOutNodeFunctionGet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pFuncType
     * @return
     */
    boolean FDwfAnalogOutNodeFunctionGet(int hdwf, int idxChannel, int idxNode, Pointer pFuncType);

    /**
     * One byte is written, which compares with the func constants.
     */
    boolean FDwfAnalogOutNodeFunctionGet(int hdwf, int idxChannel, int idxNode, ByteByReference pFuncType);

    /**
     * used by FDwfAnalogOutNodeFrequencyInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pHzMin
     * @param pHzMax
     * @return
     */
    boolean FDwfAnalogOutNodeFrequencyInfo(int hdwf, int idxChannel, int idxNode, DoubleByReference pHzMin, DoubleByReference pHzMax);

    /**
     * The minimum and maximum are written as doubles, in hertz.
     */
    boolean FDwfAnalogOutNodeFrequencyInfo(int hdwf, int idxChannel, int idxNode, DoubleBuffer pHzMin, DoubleBuffer pHzMax);

    /**
     * used by FDwfAnalogOutNodeFrequencySet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param hz
     * @return
     */
    boolean FDwfAnalogOutNodeFrequencySet(int hdwf, int idxChannel, int idxNode, double hz);

    /**
     * used by FDwfAnalogOutNodeFrequencyGet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pHz
     * @return
     */
    boolean FDwfAnalogOutNodeFrequencyGet(int hdwf, int idxChannel, int idxNode, DoubleByReference pHz);

    boolean FDwfAnalogOutNodeFrequencyGet(int hdwf, int idxChannel, int idxNode, DoubleBuffer pHz);

    /**
     * used by FDwfAnalogOutNodeAmplitudeInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pVoltMin
     * @param pVoltMax
     * @return
     */
    boolean FDwfAnalogOutNodeAmplitudeInfo(int hdwf, int idxChannel, int idxNode, DoubleByReference pVoltMin, DoubleByReference pVoltMax);

    /**
     * The minimum and maximum each take one double.
     */
    boolean FDwfAnalogOutNodeAmplitudeInfo(int hdwf, int idxChannel, int idxNode, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax);

    /**
     * used by FDwfAnalogOutNodeAmplitudeSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param voltAmplitude
     * @return
     */
    boolean FDwfAnalogOutNodeAmplitudeSet(int hdwf, int idxChannel, int idxNode, double voltAmplitude);

    /**
     * used by FDwfAnalogOutNodeAmplitudeGet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pVoltAmplitude
     * @return
     */
    boolean FDwfAnalogOutNodeAmplitudeGet(int hdwf, int idxChannel, int idxNode, DoubleByReference pVoltAmplitude);

    boolean FDwfAnalogOutNodeAmplitudeGet(int hdwf, int idxChannel, int idxNode, DoubleBuffer pVoltAmplitude);

    /**
     * used by FDwfAnalogOutNodeOffsetInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pVoltMin
     * @param pVoltMax
     * @return
     */
    boolean FDwfAnalogOutNodeOffsetInfo(int hdwf, int idxChannel, int idxNode, DoubleByReference pVoltMin, DoubleByReference pVoltMax);

    boolean FDwfAnalogOutNodeOffsetInfo(int hdwf, int idxChannel, int idxNode, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax);

    /**
     * used by FDwfAnalogOutNodeOffsetSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param voltOffset
     * @return
     */
    boolean FDwfAnalogOutNodeOffsetSet(int hdwf, int idxChannel, int idxNode, double voltOffset);

    /**
     * used by FDwfAnalogOutNodeOffsetGet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pVoltOffset
     * @return
     */
    boolean FDwfAnalogOutNodeOffsetGet(int hdwf, int idxChannel, int idxNode, DoubleByReference pVoltOffset);

    boolean FDwfAnalogOutNodeOffsetGet(int hdwf, int idxChannel, int idxNode, DoubleBuffer pVoltOffset);

    /**
     * used by FDwfAnalogOutNodeSymmetryInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pPercentMin
     * @param pPercentMax
     * @return
     */
    boolean FDwfAnalogOutNodeSymmetryInfo(int hdwf, int idxChannel, int idxNode, DoubleByReference pPercentMin, DoubleByReference pPercentMax);

    /**
     * The minimum and maximum each take one double.
     */
    boolean FDwfAnalogOutNodeSymmetryInfo(int hdwf, int idxChannel, int idxNode, DoubleBuffer pPercentMin, DoubleBuffer pPercentMax);

    /**
     * used by FDwfAnalogOutNodeSymmetrySet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param percentSymmetry
     * @return
     */
    boolean FDwfAnalogOutNodeSymmetrySet(int hdwf, int idxChannel, int idxNode, double percentSymmetry);

    /**
     * used by FDwfAnalogOutNodeSymmetryGet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pPercentSymmetry
     * @return
     */
    boolean FDwfAnalogOutNodeSymmetryGet(int hdwf, int idxChannel, int idxNode, DoubleByReference pPercentSymmetry);

    boolean FDwfAnalogOutNodeSymmetryGet(int hdwf, int idxChannel, int idxNode, DoubleBuffer pPercentSymmetry);

    /**
     * used by FDwfAnalogOutNodePhaseInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pDegreeMin
     * @param pDegreeMax
     * @return
     */
    boolean FDwfAnalogOutNodePhaseInfo(int hdwf, int idxChannel, int idxNode, DoubleByReference pDegreeMin, DoubleByReference pDegreeMax);

    /**
     * The minimum and maximum each take one double.
     */
    boolean FDwfAnalogOutNodePhaseInfo(int hdwf, int idxChannel, int idxNode, DoubleBuffer pDegreeMin, DoubleBuffer pDegreeMax);

    /**
     * used by FDwfAnalogOutNodePhaseSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param degreePhase
     * @return
     */
    boolean FDwfAnalogOutNodePhaseSet(int hdwf, int idxChannel, int idxNode, double degreePhase);

    /**
     * used by FDwfAnalogOutNodePhaseGet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pDegreePhase
     * @return
     */
    boolean FDwfAnalogOutNodePhaseGet(int hdwf, int idxChannel, int idxNode, DoubleByReference pDegreePhase);

    boolean FDwfAnalogOutNodePhaseGet(int hdwf, int idxChannel, int idxNode, DoubleBuffer pDegreePhase);

    /**
     * used by FDwfAnalogOutNodeDataInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pnDataMin
     * @param pnDataMax
     * @return
     */
    boolean FDwfAnalogOutNodeDataInfo(int hdwf, int idxChannel, int idxNode, IntByReference pnDataMin, IntByReference pnDataMax);

    /**
     * The minimum and maximum each take one int.
     */
    boolean FDwfAnalogOutNodeDataInfo(int hdwf, int idxChannel, int idxNode, IntBuffer pnDataMin, IntBuffer pnDataMax);

    /**
     * used by FDwfAnalogOutNodeDataSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param rgdData
     * @param cData
     * @return
     */
    boolean FDwfAnalogOutNodeDataSet(int hdwf, int idxChannel, int idxNode, DoubleByReference rgdData, int cData);

    /**
     * The native side reads cData doubles, 8 bytes each, starting at the buffer's address. For
     * example, 4096 samples need 32768 bytes of content. A shorter buffer is not detected on the
     * Java side.
     */
    boolean FDwfAnalogOutNodeDataSet(int hdwf, int idxChannel, int idxNode, DoubleBuffer rgdData, int cData);

    /**
     * used by FDwfAnalogOutCustomAMFMEnableSet
     *
     * @param hdwf
     * @param idxChannel
     * @param enable
     * @return
     */
    boolean FDwfAnalogOutCustomAMFMEnableSet(int hdwf, int idxChannel, boolean enable);

    /**
     * used by FDwfAnalogOutCustomAMFMEnableGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pEnable
     * @return
     */
    boolean FDwfAnalogOutCustomAMFMEnableGet(int hdwf, int idxChannel, BooleanByReference pEnable);

    /**
     * used by FDwfAnalogOutReset
     *
     * @param hdwf
     * @param idxChannel
     * @return
     */
    boolean FDwfAnalogOutReset(int hdwf, int idxChannel);

    /**
     * used by FDwfAnalogOutConfigure
     *
     * @param hdwf
     * @param idxChannel
     * @param start
     * @return
     */
    boolean FDwfAnalogOutConfigure(int hdwf, int idxChannel, boolean start);

    /**
     * used by FDwfAnalogOutStatus
     *
     * @param hdwf
     * @param idxChannel
     * @param pStatus
     * @return
     */
    boolean FDwfAnalogOutStatus(int hdwf, int idxChannel, Pointer pStatus);

    /**
     * The status is one byte, which compares with the DwfState constants.
     */
    boolean FDwfAnalogOutStatus(int hdwf, int idxChannel, ByteByReference pStatus);

    /**
     * used by FDwfAnalogOutNodePlayStatus
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pcFree
     * @param pcLost
     * @param pcCorrupted
     * @return
     */
    boolean FDwfAnalogOutNodePlayStatus(int hdwf, int idxChannel, int idxNode, IntByReference pcFree, IntByReference pcLost, IntByReference pcCorrupted);

    /**
     * Each of the three buffers receives one int.
     */
    boolean FDwfAnalogOutNodePlayStatus(int hdwf, int idxChannel, int idxNode, IntBuffer pcFree, IntBuffer pcLost, IntBuffer pcCorrupted);

    /**
     * used by FDwfAnalogOutNodePlayData
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param rgdData
     * @param cData
     * @return
     */
    boolean FDwfAnalogOutNodePlayData(int hdwf, int idxChannel, int idxNode, DoubleByReference rgdData, int cData);

    /**
     * The native side reads cData doubles from the buffer.
     */
    boolean FDwfAnalogOutNodePlayData(int hdwf, int idxChannel, int idxNode, DoubleBuffer rgdData, int cData);

    /**
     * used by FDwfAnalogIOReset
     *
     * @param hdwf
     * @return
     */
    boolean FDwfAnalogIOReset(int hdwf);

    /**
     * used by FDwfAnalogIOConfigure
     *
     * @param hdwf
     * @return
     */
    boolean FDwfAnalogIOConfigure(int hdwf);

    /**
     * used by FDwfAnalogIOStatus
     *
     * @param hdwf
     * @return
     */
    boolean FDwfAnalogIOStatus(int hdwf);

    /**
     * used by FDwfAnalogIOEnableInfo
     *
     * @param hdwf
     * @param pEnableSettable
     * @param pEnableGettable
     * @return
     */
    boolean FDwfAnalogIOEnableInfo(int hdwf, BooleanByReference pEnableSettable, BooleanByReference pEnableGettable);

    /**
     * used by FDwfAnalogIOEnableSet
     *
     * @param hdwf
     * @param enable
     * @return
     */
    boolean FDwfAnalogIOEnableSet(int hdwf, boolean enable);

    /**
     * used by FDwfAnalogIOEnableGet
     *
     * @param hdwf
     * @param pEnable
     * @return
     */
    boolean FDwfAnalogIOEnableGet(int hdwf, BooleanByReference pEnable);

    /**
     * used by FDwfAnalogIOEnableStatus
     *
     * @param hdwf
     * @param pEnableStatus
     * @return
     */
    boolean FDwfAnalogIOEnableStatus(int hdwf, BooleanByReference pEnableStatus);

    /**
     * used by FDwfAnalogIOChannelCount
     *
     * @param hdwf
     * @param pnChannels
     * @return
     */
    boolean FDwfAnalogIOChannelCount(int hdwf, IntByReference pnChannels);

    /**
     * The channel count is one int.
     */
    boolean FDwfAnalogIOChannelCount(int hdwf, IntBuffer pnChannels);

    /**
     * used by FDwfAnalogIOChannelName
     *
     * @param hdwf
     * @param idxChannel
     * @param szName
     * @param szLabel
     * @return
     */
    boolean FDwfAnalogIOChannelName(int hdwf, int idxChannel, Pointer szName, Pointer szLabel);

    /**
     * There are two caller-allocated string outputs, and neither is given a size.
     */
    boolean FDwfAnalogIOChannelName(int hdwf, int idxChannel, ByteBuffer szName, ByteBuffer szLabel);

    /**
     * used by FDwfAnalogIOChannelInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pnNodes
     * @return
     */
    boolean FDwfAnalogIOChannelInfo(int hdwf, int idxChannel, IntByReference pnNodes);

    /**
     * The node count is one int.
     */
    boolean FDwfAnalogIOChannelInfo(int hdwf, int idxChannel, IntBuffer pnNodes);

    /**
     * used by FDwfAnalogIOChannelNodeName
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param szNodeName
     * @param szNodeUnit
     * @return
     */
    boolean FDwfAnalogIOChannelNodeName(int hdwf, int idxChannel, int idxNode, Pointer szNodeName, Pointer szNodeUnit);

    /**
     * These are two caller-allocated strings, sized before the call.
     */
    boolean FDwfAnalogIOChannelNodeName(int hdwf, int idxChannel, int idxNode, ByteBuffer szNodeName, ByteBuffer szNodeUnit);

    /**
     * used by FDwfAnalogIOChannelNodeInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pNodeType
     * @return
     */
    boolean FDwfAnalogIOChannelNodeInfo(int hdwf, int idxChannel, int idxNode, Pointer pNodeType);

    /**
     * The node type is one byte, which compares with the analogio constants.
     */
    boolean FDwfAnalogIOChannelNodeInfo(int hdwf, int idxChannel, int idxNode, ByteByReference pNodeType);

    /**
     * used by FDwfAnalogIOChannelNodeSetInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pVoltMin
     * @param pVoltMax
     * @param pnSteps
     * @return
     */
    boolean FDwfAnalogIOChannelNodeSetInfo(int hdwf, int idxChannel, int idxNode, DoubleByReference pVoltMin, DoubleByReference pVoltMax, IntByReference pnSteps);

    /**
     * Two doubles and one int are written.
     */
    boolean FDwfAnalogIOChannelNodeSetInfo(int hdwf, int idxChannel, int idxNode, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax, IntBuffer pnSteps);

    /**
     * used by FDwfAnalogIOChannelNodeSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param value
     * @return
     */
    boolean FDwfAnalogIOChannelNodeSet(int hdwf, int idxChannel, int idxNode, double value);

    /**
     * used by FDwfAnalogIOChannelNodeGet
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pValue
     * @return
     */
    boolean FDwfAnalogIOChannelNodeGet(int hdwf, int idxChannel, int idxNode, DoubleByReference pValue);

    /**
     * One double is written.
     */
    boolean FDwfAnalogIOChannelNodeGet(int hdwf, int idxChannel, int idxNode, DoubleBuffer pValue);

    /**
     * used by FDwfAnalogIOChannelNodeStatusInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pVoltMin
     * @param pVoltMax
     * @param pnSteps
     * @return
     */
    boolean FDwfAnalogIOChannelNodeStatusInfo(int hdwf, int idxChannel, int idxNode, DoubleByReference pVoltMin, DoubleByReference pVoltMax, IntByReference pnSteps);

    /**
     * Two doubles and one int are written.
     */
    boolean FDwfAnalogIOChannelNodeStatusInfo(int hdwf, int idxChannel, int idxNode, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax, IntBuffer pnSteps);

    /**
     * used by FDwfAnalogIOChannelNodeStatus
     *
     * @param hdwf
     * @param idxChannel
     * @param idxNode
     * @param pValue
     * @return
     */
    boolean FDwfAnalogIOChannelNodeStatus(int hdwf, int idxChannel, int idxNode, DoubleByReference pValue);

    /**
     * One double is written.
     */
    boolean FDwfAnalogIOChannelNodeStatus(int hdwf, int idxChannel, int idxNode, DoubleBuffer pValue);

    /**
     * used by FDwfDigitalIOReset
     *
     * @param hdwf
     * @return
     */
    boolean FDwfDigitalIOReset(int hdwf);

    /**
     * used by FDwfDigitalIOConfigure
     *
     * @param hdwf
     * @return
     */
    boolean FDwfDigitalIOConfigure(int hdwf);

    /**
     * used by FDwfDigitalIOStatus
     *
     * @param hdwf
     * @return
     */
    boolean FDwfDigitalIOStatus(int hdwf);

    /**
     * used by FDwfDigitalIOOutputEnableInfo
     *
     * @param hdwf
     * @param pOutputEnableMask
     * @return
     */
    boolean FDwfDigitalIOOutputEnableInfo(int hdwf, IntByReference pOutputEnableMask);

    /**
     * This mask is a single 32-bit int. A line at bit 31 makes it negative, so test bits with
     * (mask >>> n) & 1 rather than comparing the mask with 0. The 64-suffixed methods further down
     * carry the same kind of value as a long.
     */
    boolean FDwfDigitalIOOutputEnableInfo(int hdwf, IntBuffer pOutputEnableMask);

    /**
     * used by FDwfDigitalIOOutputEnableSet
     *
     * @param hdwf
     * @param outputEnableMask
     * @return
     */
    boolean FDwfDigitalIOOutputEnableSet(int hdwf, int outputEnableMask);

    /**
     * used by FDwfDigitalIOOutputEnableGet
     *
     * @param hdwf
     * @param pOutputEnableMask
     * @return
     */
    boolean FDwfDigitalIOOutputEnableGet(int hdwf, IntByReference pOutputEnableMask);

    boolean FDwfDigitalIOOutputEnableGet(int hdwf, IntBuffer pOutputEnableMask);

    /**
     * used by FDwfDigitalIOOutputInfo
     *
     * @param hdwf
     * @param pOutputMask
     * @return
     */
    boolean FDwfDigitalIOOutputInfo(int hdwf, IntByReference pOutputMask);

    /**
     * This is a 32-bit mask, with the same bit-31 sign rule as the output-enable mask.
     */
    boolean FDwfDigitalIOOutputInfo(int hdwf, IntBuffer pOutputMask);
    
    /**
     * used by FDwfDigitalIOOutputSet
     * 
     * @param hdwf
     * @param outputValue
     * @return 
     */
    boolean FDwfDigitalIOOutputSet(int hdwf, int outputValue);

    /**
     * used by FDwfDigitalIOOutputGet
     *
     * @param hdwf
     * @param pOutputValue
     * @return
     */
    boolean FDwfDigitalIOOutputGet(int hdwf, IntByReference pOutputValue);

    boolean FDwfDigitalIOOutputGet(int hdwf, IntBuffer pOutputValue);

    /**
     * used by FDwfDigitalIOInputInfo
     *
     * @param hdwf
     * @param pInputMask
     * @return
     */
    boolean FDwfDigitalIOInputInfo(int hdwf, IntByReference pInputMask);

    boolean FDwfDigitalIOInputInfo(int hdwf, IntBuffer pInputMask);

    /**
     * used by FDwfDigitalIOInputStatus
     *
     * @param hdwf
     * @param pInputValue
     * @return
     */
    boolean FDwfDigitalIOInputStatus(int hdwf, IntByReference pInputValue);

    /**
     * This is a 32-bit value; test its bits with >>>.
     */
    boolean FDwfDigitalIOInputStatus(int hdwf, IntBuffer pInputValue);

    /**
     * used by FDwfDigitalIOOutputEnableInfo64
     *
     * @param hdwf
     * @param pOutputEnableMask
     * @return
     */
    boolean FDwfDigitalIOOutputEnableInfo64(int hdwf, LongByReference pOutputEnableMask);

    /**
     * The 64-bit masks travel as a Java long. Bit 63 makes the value negative, so test bits with
     * (mask >>> n) & 1L rather than a sign comparison. Build masks with 1L << n: 1 << 40 is an int
     * shift that wraps modulo 32 and gives 1 << 8 = 256.
     */
    boolean FDwfDigitalIOOutputEnableInfo64(int hdwf, LongBuffer pOutputEnableMask);

    /**
     * used by FDwfDigitalIOOutputEnableSet64
     *
     * @param hdwf
     * @param outputEnableMask
     * @return
     */
    boolean FDwfDigitalIOOutputEnableSet64(int hdwf, long outputEnableMask);

    /**
     * used by FDwfDigitalIOOutputEnableGet64
     *
     * @param hdwf
     * @param pOutputEnableMask
     * @return
     */
    boolean FDwfDigitalIOOutputEnableGet64(int hdwf, LongByReference pOutputEnableMask);

    /**
     * This is a long mask; build it with 1L << n.
     */
    boolean FDwfDigitalIOOutputEnableGet64(int hdwf, LongBuffer pOutputEnableMask);

    /**
     * used by FDwfDigitalIOOutputInfo64
     *
     * @param hdwf
     * @param pOutputMask
     * @return
     */
    boolean FDwfDigitalIOOutputInfo64(int hdwf, LongByReference pOutputMask);

    boolean FDwfDigitalIOOutputInfo64(int hdwf, LongBuffer pOutputMask);

    /**
     * used by FDwfDigitalIOOutputSet64
     *
     * @param hdwf
     * @param outputValue
     * @return
     */
    boolean FDwfDigitalIOOutputSet64(int hdwf, long outputValue);

    /**
     * used by FDwfDigitalIOOutputGet64
     *
     * @param hdwf
     * @param pOutputValue
     * @return
     */
    boolean FDwfDigitalIOOutputGet64(int hdwf, LongByReference pOutputValue);

    boolean FDwfDigitalIOOutputGet64(int hdwf, LongBuffer pOutputValue);

    /**
     * used by FDwfDigitalIOInputInfo64
     *
     * @param hdwf
     * @param pInputMask
     * @return
     */
    boolean FDwfDigitalIOInputInfo64(int hdwf, LongByReference pInputMask);

    boolean FDwfDigitalIOInputInfo64(int hdwf, LongBuffer pInputMask);

    /**
     * used by FDwfDigitalIOInputStatus64
     *
     * @param hdwf
     * @param pInputValue
     * @return
     */
    boolean FDwfDigitalIOInputStatus64(int hdwf, LongByReference pInputValue);

    /**
     * This is a long value; test its bits with >>>.
     */
    boolean FDwfDigitalIOInputStatus64(int hdwf, LongBuffer pInputValue);

    /**
     * used by FDwfDigitalInReset
     *
     * @param hdwf
     * @return
     */
    boolean FDwfDigitalInReset(int hdwf);

    /**
     * used by FDwfDigitalInConfigure
     *
     * @param hdwf
     * @param reconfigure
     * @param start
     * @return
     */
    boolean FDwfDigitalInConfigure(int hdwf, boolean reconfigure, boolean start);

    /**
     * used by FDwfDigitalInStatus
     *
     * @param hdwf
     * @param readData
     * @param pStatus
     * @return
     */
    boolean FDwfDigitalInStatus(int hdwf, boolean readData, Pointer pStatus);

    /**
     * The status is one byte, which compares with the DwfState constants.
     */
    boolean FDwfDigitalInStatus(int hdwf, boolean readData, ByteByReference pStatus);

    /**
     * used by FDwfDigitalInStatusSamplesLeft
     *
     * @param hdwf
     * @param pcSamplesLeft
     * @return
     */
    boolean FDwfDigitalInStatusSamplesLeft(int hdwf, IntByReference pcSamplesLeft);

    /**
     * One signed int is written.
     */
    boolean FDwfDigitalInStatusSamplesLeft(int hdwf, IntBuffer pcSamplesLeft);

    /**
     * used by FDwfDigitalInStatusSamplesValid
     *
     * @param hdwf
     * @param pcSamplesValid
     * @return
     */
    boolean FDwfDigitalInStatusSamplesValid(int hdwf, IntByReference pcSamplesValid);

    boolean FDwfDigitalInStatusSamplesValid(int hdwf, IntBuffer pcSamplesValid);

    /**
     * used by FDwfDigitalInStatusIndexWrite
     *
     * @param hdwf
     * @param pidxWrite
     * @return
     */
    boolean FDwfDigitalInStatusIndexWrite(int hdwf, IntByReference pidxWrite);

    boolean FDwfDigitalInStatusIndexWrite(int hdwf, IntBuffer pidxWrite);

    /**
     * used by FDwfDigitalInStatusAutoTriggered
     *
     * @param hdwf
     * @param pAutoTriggered
     * @return
     */
    boolean FDwfDigitalInStatusAutoTriggered(int hdwf, BooleanByReference pAutoTriggered);

    /**
     * used by FDwfDigitalInStatusData
     *
     * @param hdwf
     * @param rgbData
     * @param cData
     * @return
     */
    boolean FDwfDigitalInStatusData(int hdwf, ByteBuffer rgbData, int cData);

    /**
     * JNA passes only the buffer's address, so choosing ByteBuffer, ShortBuffer or IntBuffer
     * changes nothing on the native side. The Java element width, here 16 bits, decides only how
     * the bytes are read back. It must agree with the sample width the library actually writes.
     * The buffer must also be sized from what the library writes, since no capacity is passed.
     */
    boolean FDwfDigitalInStatusData(int hdwf, ShortBuffer rgwData, int cData);

    /**
     * This is the 32-bit form of the same call. The element type again only affects how Java reads
     * the result. Bit 31 makes an element negative, so mask or shift with >>> when testing it.
     */
    boolean FDwfDigitalInStatusData(int hdwf, IntBuffer rgdwData, int cData);

    /**
     * used by FDwfDigitalInStatusData2
     *
     * @param hdwf
     * @param rgbData
     * @param idxFirst
     * @param cData
     * @return
     */
    boolean FDwfDigitalInStatusData2(int hdwf, ByteBuffer rgbData, int idxFirst, int cData);

    boolean FDwfDigitalInStatusData2(int hdwf, ShortBuffer rgwData, int idxFirst, int cData);

    /**
     * The 32-bit element form follows the same width rule as FDwfDigitalInStatusData.
     */
    boolean FDwfDigitalInStatusData2(int hdwf, IntBuffer rgdwData, int idxFirst, int cData);

    /**
     * used by FDwfDigitalInStatusNoise2
     *
     * @param hdwf
     * @param rgbNoise
     * @param idxFirst
     * @param cData
     * @return
     */
    boolean FDwfDigitalInStatusNoise2(int hdwf, ByteBuffer rgbNoise, int idxFirst, int cData);

    /**
     * The element type only affects how Java reads the result.
     */
    boolean FDwfDigitalInStatusNoise2(int hdwf, ShortBuffer rgwNoise, int idxFirst, int cData);

    boolean FDwfDigitalInStatusNoise2(int hdwf, IntBuffer rgdwNoise, int idxFirst, int cData);

    /**
     * used by FDwfDigitalInStatusRecord
     *
     * @param hdwf
     * @param pcAvailable
     * @param pcLost
     * @param pcCorrupt
     * @return
     */
    boolean FDwfDigitalInStatusRecord(int hdwf, IntByReference pcAvailable, IntByReference pcLost, IntByReference pcCorrupt);

    /**
     * Each of the three buffers receives one int.
     */
    boolean FDwfDigitalInStatusRecord(int hdwf, IntBuffer pcAvailable, IntBuffer pcLost, IntBuffer pcCorrupt);

    /**
     * used by FDwfDigitalInInternalClockInfo
     *
     * @param hdwf
     * @param pHz
     * @return
     */
    boolean FDwfDigitalInInternalClockInfo(int hdwf, DoubleByReference pHz);

    /**
     * The clock is one double, in hertz.
     */
    boolean FDwfDigitalInInternalClockInfo(int hdwf, DoubleBuffer pHz);

    /**
     * used by FDwfDigitalInClockSourceInfo
     *
     * @param hdwf
     * @param pClockSource
     * @return
     */
    boolean FDwfDigitalInClockSourceInfo(int hdwf, IntByReference pClockSource);

    boolean FDwfDigitalInClockSourceInfo(int hdwf, IntBuffer pClockSource);

    /**
     * used by FDwfDigitalInClockSourceSet
     *
     * @param hdwf
     * @param clockSource
     * @return
     */
    boolean FDwfDigitalInClockSourceSet(int hdwf, int clockSource);

    /**
     * used by FDwfDigitalInClockSourceGet
     *
     * @param hdwf
     * @param pClockSource
     * @return
     */
    boolean FDwfDigitalInClockSourceGet(int hdwf, IntByReference pClockSource);

    /**
     * The result compares with the DwfDigitalInClockSource constants.
     */
    boolean FDwfDigitalInClockSourceGet(int hdwf, IntBuffer pClockSource);

    /**
     * used by FDwfDigitalInDividerInfo
     *
     * @param hdwf
     * @param pDivider
     * @return
     */
    boolean FDwfDigitalInDividerInfo(int hdwf, IntByReference pDivider);

    boolean FDwfDigitalInDividerInfo(int hdwf, IntBuffer pDivider);

    /**
     * used by FDwfDigitalInDividerSet
     *
     * @param hdwf
     * @param divider
     * @return
     */
    boolean FDwfDigitalInDividerSet(int hdwf, int divider);

    /**
     * used by FDwfDigitalInDividerGet
     *
     * @param hdwf
     * @param pDivider
     * @return
     */
    boolean FDwfDigitalInDividerGet(int hdwf, IntByReference pDivider);

    /**
     * One int is written.
     */
    boolean FDwfDigitalInDividerGet(int hdwf, IntBuffer pDivider);

    /**
     * used by FDwfDigitalInBitsInfo
     *
     * @param hdwf
     * @param pnBits
     * @return
     */
    boolean FDwfDigitalInBitsInfo(int hdwf, IntByReference pnBits);

    boolean FDwfDigitalInBitsInfo(int hdwf, IntBuffer pnBits);

    /**
     * used by FDwfDigitalInSampleFormatSet
     *
     * @param hdwf
     * @param sampleFormat
     * @return
     */
    boolean FDwfDigitalInSampleFormatSet(int hdwf, int sampleFormat);

    /**
     * used by FDwfDigitalInSampleFormatGet
     *
     * @param hdwf
     * @param pSampleFormat
     * @return
     */
    boolean FDwfDigitalInSampleFormatGet(int hdwf, IntByReference pSampleFormat);

    /**
     * One int is written.
     */
    boolean FDwfDigitalInSampleFormatGet(int hdwf, IntBuffer pSampleFormat);

    /**
     * used by FDwfDigitalInInputOrderSet
     *
     * @param hdwf
     * @param inputOrder
     * @return
     */
    boolean FDwfDigitalInInputOrderSet(int hdwf, byte inputOrder);

    /**
     * used by FDwfDigitalInBufferSizeInfo
     *
     * @param hdwf
     * @param pnBufferSize
     * @return
     */
    boolean FDwfDigitalInBufferSizeInfo(int hdwf, IntByReference pnBufferSize);

    boolean FDwfDigitalInBufferSizeInfo(int hdwf, IntBuffer pnBufferSize);

    /**
     * used by FDwfDigitalInBufferSizeSet
     *
     * @param hdwf
     * @param nBufferSize
     * @return
     */
    boolean FDwfDigitalInBufferSizeSet(int hdwf, int nBufferSize);

    /**
     * used by FDwfDigitalInBufferSizeGet
     *
     * @param hdwf
     * @param pnBufferSize
     * @return
     */
    boolean FDwfDigitalInBufferSizeGet(int hdwf, IntByReference pnBufferSize);

    boolean FDwfDigitalInBufferSizeGet(int hdwf, IntBuffer pnBufferSize);

    /**
     * used by FDwfDigitalInSampleModeInfo
     *
     * @param hdwf
     * @param pSampleMode
     * @return
     */
    boolean FDwfDigitalInSampleModeInfo(int hdwf, IntByReference pSampleMode);

    boolean FDwfDigitalInSampleModeInfo(int hdwf, IntBuffer pSampleMode);

    /**
     * used by FDwfDigitalInSampleModeSet
     *
     * @param hdwf
     * @param sampleMode
     * @return
     */
    boolean FDwfDigitalInSampleModeSet(int hdwf, int sampleMode);

    /**
     * used by FDwfDigitalInSampleModeGet
     *
     * @param hdwf
     * @param pSampleMode
     * @return
     */
    boolean FDwfDigitalInSampleModeGet(int hdwf, IntByReference pSampleMode);

    /**
     * The result compares with the DwfDigitalInSampleMode constants.
     */
    boolean FDwfDigitalInSampleModeGet(int hdwf, IntBuffer pSampleMode);

    /**
     * used by FDwfDigitalInAcquisitionModeInfo
     *
     * @param hdwf
     * @param pAcqmode
     * @return
     */
    boolean FDwfDigitalInAcquisitionModeInfo(int hdwf, IntByReference pAcqmode);

    boolean FDwfDigitalInAcquisitionModeInfo(int hdwf, IntBuffer pAcqmode);

    /**
     * used by FDwfDigitalInAcquisitionModeSet
     *
     * @param hdwf
     * @param acqmode
     * @return
     */
    boolean FDwfDigitalInAcquisitionModeSet(int hdwf, int acqmode);

    /**
     * used by FDwfDigitalInAcquisitionModeGet
     *
     * @param hdwf
     * @param pAcqmode
     * @return
     */
    boolean FDwfDigitalInAcquisitionModeGet(int hdwf, IntByReference pAcqmode);

    /**
     * The result compares with the acqmode constants.
     */
    boolean FDwfDigitalInAcquisitionModeGet(int hdwf, IntBuffer pAcqmode);

    /**
     * used by FDwfDigitalInMixedSet
     *
     * @deprecated
     * @param hdwf
     * @param mixed
     * @return
     */
    @Deprecated
    boolean FDwfDigitalInMixedSet(int hdwf, boolean mixed);

    /**
     * used by FDwfDigitalInTriggerSourceSet
     *
     * @param hdwf
     * @param trigsrc
     * @return
     */
    boolean FDwfDigitalInTriggerSourceSet(int hdwf, byte trigsrc);

    /**
     * used by FDwfDigitalInTriggerSourceGet
     *
     * @param hdwf
     * @param pTrigsrc
     * @return
     */
    boolean FDwfDigitalInTriggerSourceGet(int hdwf, Pointer pTrigsrc);

    /**
     * The source is one byte, which compares with the trigsrc constants.
     */
    boolean FDwfDigitalInTriggerSourceGet(int hdwf, ByteByReference pTrigsrc);

    /**
     * used by FDwfDigitalInTriggerSlopeSet
     *
     * @param hdwf
     * @param trigslope
     * @return
     */
    boolean FDwfDigitalInTriggerSlopeSet(int hdwf, int trigslope);

    /**
     * used by FDwfDigitalInTriggerSlopeGet
     *
     * @param hdwf
     * @param pTrigslope
     * @return
     */
    boolean FDwfDigitalInTriggerSlopeGet(int hdwf, IntByReference pTrigslope);

    /**
     * The result compares with the DwfTriggerSlope constants.
     */
    boolean FDwfDigitalInTriggerSlopeGet(int hdwf, IntBuffer pTrigslope);

    /**
     * used by FDwfDigitalInTriggerPositionInfo
     *
     * @param hdwf
     * @param pnPosition
     * @return
     */
    boolean FDwfDigitalInTriggerPositionInfo(int hdwf, IntByReference pnPosition);

    /**
     * The digital-in trigger position is an int, while the analog-in trigger position is a double
     * of seconds. Values from one cannot be passed to the other without conversion.
     */
    boolean FDwfDigitalInTriggerPositionInfo(int hdwf, IntBuffer pnPosition);

    /**
     * used by FDwfDigitalInTriggerPositionSet
     *
     * @param hdwf
     * @param nPosition
     * @return
     */
    boolean FDwfDigitalInTriggerPositionSet(int hdwf, int nPosition);

    /**
     * used by FDwfDigitalInTriggerPositionGet
     *
     * @param hdwf
     * @param pnPosition
     * @return
     */
    boolean FDwfDigitalInTriggerPositionGet(int hdwf, IntByReference pnPosition);

    boolean FDwfDigitalInTriggerPositionGet(int hdwf, IntBuffer pnPosition);

    /**
     * used by FDwfDigitalInTriggerPrefillSet
     *
     * @param hdwf
     * @param nPrefill
     * @return
     */
    boolean FDwfDigitalInTriggerPrefillSet(int hdwf, int nPrefill);

    /**
     * used by FDwfDigitalInTriggerPrefillGet
     *
     * @param hdwf
     * @param pnPrefill
     * @return
     */
    boolean FDwfDigitalInTriggerPrefillGet(int hdwf, IntByReference pnPrefill);

    /**
     * One int is written.
     */
    boolean FDwfDigitalInTriggerPrefillGet(int hdwf, IntBuffer pnPrefill);

    /**
     * used by FDwfDigitalInTriggerAutoTimeoutInfo
     *
     * @param hdwf
     * @param pSecMin
     * @param pSecMax
     * @param pSecStep
     * @return
     */
    boolean FDwfDigitalInTriggerAutoTimeoutInfo(int hdwf, DoubleByReference pSecMin, DoubleByReference pSecMax, DoubleByReference pSecStep);

    /**
     * Minimum, maximum and step are written as doubles, in seconds.
     */
    boolean FDwfDigitalInTriggerAutoTimeoutInfo(int hdwf, DoubleBuffer pSecMin, DoubleBuffer pSecMax, DoubleBuffer pSecStep);

    /**
     * used by FDwfDigitalInTriggerAutoTimeoutSet
     *
     * @param hdwf
     * @param secTimeout
     * @return
     */
    boolean FDwfDigitalInTriggerAutoTimeoutSet(int hdwf, double secTimeout);

    /**
     * used by FDwfDigitalInTriggerAutoTimeoutGet
     *
     * @param hdwf
     * @param pSecTimeout
     * @return
     */
    boolean FDwfDigitalInTriggerAutoTimeoutGet(int hdwf, DoubleByReference pSecTimeout);

    boolean FDwfDigitalInTriggerAutoTimeoutGet(int hdwf, DoubleBuffer pSecTimeout);

    /**
     * used by FDwfDigitalInTriggerInfo
     *
     * @param hdwf
     * @param pTrigsrc
     * @param pTrigslope
     * @param pTrigreset
     * @param pTrigcount
     * @return
     */
    boolean FDwfDigitalInTriggerInfo(int hdwf, IntByReference pTrigsrc, IntByReference pTrigslope, IntByReference pTrigreset, IntByReference pTrigcount);

    /**
     * Four masks are written as one 32-bit int each, so each covers at most 32 lines.
     */
    boolean FDwfDigitalInTriggerInfo(int hdwf, IntBuffer pTrigsrc, IntBuffer pTrigslope, IntBuffer pTrigreset, IntBuffer pTrigcount);

    /**
     * used by FDwfDigitalInTriggerSet
     *
     * @param hdwf
     * @param trigsrc
     * @param trigslope
     * @param trigreset
     * @param trigcount
     * @return
     */
    boolean FDwfDigitalInTriggerSet(int hdwf, int trigsrc, int trigslope, int trigreset, int trigcount);

    /**
     * used by FDwfDigitalInTriggerGet
     *
     * @param hdwf
     * @param pTrigsrc
     * @param pTrigslope
     * @param pTrigreset
     * @param pTrigcount
     * @return
     */
    boolean FDwfDigitalInTriggerGet(int hdwf, IntByReference pTrigsrc, IntByReference pTrigslope, IntByReference pTrigreset, IntByReference pTrigcount);

    /**
     * Four ints are written, one per parameter.
     */
    boolean FDwfDigitalInTriggerGet(int hdwf, IntBuffer pTrigsrc, IntBuffer pTrigslope, IntBuffer pTrigreset, IntBuffer pTrigcount);

    /**
     * used by FDwfDigitalInTriggerResetSet
     *
     * @param hdwf
     * @param trigsrc
     * @param trigslope
     * @param trigreset
     * @param trigcount
     * @return
     */
    boolean FDwfDigitalInTriggerResetSet(int hdwf, int trigsrc, int trigslope, int trigreset, int trigcount);

    /**
     * used by FDwfDigitalInTriggerCountSet
     *
     * @param hdwf
     * @param count
     * @param reset
     * @return
     */
    boolean FDwfDigitalInTriggerCountSet(int hdwf, int count, int reset);

    /**
     * used by FDwfDigitalInTriggerLengthSet
     *
     * @param hdwf
     * @param secLengthMin
     * @param secLengthMax
     * @param triglen
     * @return
     */
    boolean FDwfDigitalInTriggerLengthSet(int hdwf, double secLengthMin, double secLengthMax, int triglen);

    /**
     * used by FDwfDigitalInTriggerMatchSet
     *
     * @param hdwf
     * @param mask
     * @param value
     * @param maskMatch
     * @param valueMatch
     * @return
     */
    boolean FDwfDigitalInTriggerMatchSet(int hdwf, int mask, int value, int maskMatch, int valueMatch);

    /**
     * used by FDwfDigitalOutReset
     *
     * @param hdwf
     * @return
     */
    boolean FDwfDigitalOutReset(int hdwf);

    /**
     * used by FDwfDigitalOutConfigure
     *
     * @param hdwf
     * @param start
     * @return
     */
    boolean FDwfDigitalOutConfigure(int hdwf, boolean start);

    /**
     * used by FDwfDigitalOutStatus
     *
     * @param hdwf
     * @param pStatus
     * @return
     */
    boolean FDwfDigitalOutStatus(int hdwf, Pointer pStatus);

    /**
     * The status is one byte, which compares with the DwfState constants.
     */
    boolean FDwfDigitalOutStatus(int hdwf, ByteByReference pStatus);

    /**
     * used by FDwfDigitalOutInternalClockInfo
     *
     * @param hdwf
     * @param pHz
     * @return
     */
    boolean FDwfDigitalOutInternalClockInfo(int hdwf, DoubleByReference pHz);

    boolean FDwfDigitalOutInternalClockInfo(int hdwf, DoubleBuffer pHz);

    /**
     * used by FDwfDigitalOutTriggerSourceSet
     *
     * @param hdwf
     * @param trigsrc
     * @return
     */
    boolean FDwfDigitalOutTriggerSourceSet(int hdwf, int trigsrc);

    /**
     * used by FDwfDigitalOutTriggerSourceGet
     *
     * @param hdwf
     * @param pTrigsrc
     * @return
     */
    boolean FDwfDigitalOutTriggerSourceGet(int hdwf, IntByReference pTrigsrc);

    /**
     * The trigger source comes back as an int here, unlike the byte-typed getters for analog in
     * and digital in. The byte trigsrc constants still compare correctly after widening; for
     * example, trigsrcPC == 1 holds against an int 1.
     */
    boolean FDwfDigitalOutTriggerSourceGet(int hdwf, IntBuffer pTrigsrc);

    /**
     * used by FDwfDigitalOutRunInfo
     *
     * @param hdwf
     * @param pSecMin
     * @param pSecMax
     * @return
     */
    boolean FDwfDigitalOutRunInfo(int hdwf, DoubleByReference pSecMin, DoubleByReference pSecMax);

    /**
     * The minimum and maximum are written as doubles, in seconds.
     */
    boolean FDwfDigitalOutRunInfo(int hdwf, DoubleBuffer pSecMin, DoubleBuffer pSecMax);

    /**
     * used by FDwfDigitalOutRunSet
     *
     * @param hdwf
     * @param secRun
     * @return
     */
    boolean FDwfDigitalOutRunSet(int hdwf, double secRun);

    /**
     * used by FDwfDigitalOutRunGet
     *
     * @param hdwf
     * @param pSecRun
     * @return
     */
    boolean FDwfDigitalOutRunGet(int hdwf, DoubleByReference pSecRun);

    boolean FDwfDigitalOutRunGet(int hdwf, DoubleBuffer pSecRun);

    /**
     * used by FDwfDigitalOutRunStatus
     *
     * @param hdwf
     * @param pSecStatus
     * @return
     */
    boolean FDwfDigitalOutRunStatus(int hdwf, DoubleByReference pSecStatus);

    boolean FDwfDigitalOutRunStatus(int hdwf, DoubleBuffer pSecStatus);

    /**
     * used by FDwfDigitalOutWaitInfo
     *
     * @param hdwf
     * @param pSecMin
     * @param pSecMax
     * @return
     */
    boolean FDwfDigitalOutWaitInfo(int hdwf, DoubleByReference pSecMin, DoubleByReference pSecMax);

    boolean FDwfDigitalOutWaitInfo(int hdwf, DoubleBuffer pSecMin, DoubleBuffer pSecMax);

    /**
     * used by FDwfDigitalOutWaitSet
     *
     * @param hdwf
     * @param secWait
     * @return
     */
    boolean FDwfDigitalOutWaitSet(int hdwf, double secWait);

    /**
     * used by FDwfDigitalOutWaitGet
     *
     * @param hdwf
     * @param pSecWait
     * @return
     */
    boolean FDwfDigitalOutWaitGet(int hdwf, DoubleByReference pSecWait);

    boolean FDwfDigitalOutWaitGet(int hdwf, DoubleBuffer pSecWait);

    /**
     * used by FDwfDigitalOutRepeatInfo
     *
     * @param hdwf
     * @param pnMin
     * @param pnMax
     * @return
     */
    boolean FDwfDigitalOutRepeatInfo(int hdwf, IntByReference pnMin, IntByReference pnMax);

    /**
     * The minimum and maximum each take one int.
     */
    boolean FDwfDigitalOutRepeatInfo(int hdwf, IntBuffer pnMin, IntBuffer pnMax);

    /**
     * used by FDwfDigitalOutRepeatSet
     *
     * @param hdwf
     * @param cRepeat
     * @return
     */
    boolean FDwfDigitalOutRepeatSet(int hdwf, int cRepeat);

    /**
     * used by FDwfDigitalOutRepeatGet
     *
     * @param hdwf
     * @param pcRepeat
     * @return
     */
    boolean FDwfDigitalOutRepeatGet(int hdwf, IntByReference pcRepeat);

    boolean FDwfDigitalOutRepeatGet(int hdwf, IntBuffer pcRepeat);

    /**
     * used by FDwfDigitalOutRepeatStatus
     *
     * @param hdwf
     * @param pcRepeatStatus
     * @return
     */
    boolean FDwfDigitalOutRepeatStatus(int hdwf, IntByReference pcRepeatStatus);

    boolean FDwfDigitalOutRepeatStatus(int hdwf, IntBuffer pcRepeatStatus);

    /**
     * used by FDwfDigitalOutTriggerSlopeSet
     *
     * @param hdwf
     * @param trigslope
     * @return
     */
    boolean FDwfDigitalOutTriggerSlopeSet(int hdwf, int trigslope);

    /**
     * used by FDwfDigitalOutTriggerSlopeGet
     *
     * @param hdwf
     * @param pTrigslope
     * @return
     */
    boolean FDwfDigitalOutTriggerSlopeGet(int hdwf, IntByReference pTrigslope);

    boolean FDwfDigitalOutTriggerSlopeGet(int hdwf, IntBuffer pTrigslope);

    /**
     * used by FDwfDigitalOutRepeatTriggerSet
     *
     * @param hdwf
     * @param repeatTrigger
     * @return
     */
    boolean FDwfDigitalOutRepeatTriggerSet(int hdwf, boolean repeatTrigger);

    /**
     * used by FDwfDigitalOutRepeatTriggerGet
     *
     * @param hdwf
     * @param pRepeatTrigger
     * @return
     */
    boolean FDwfDigitalOutRepeatTriggerGet(int hdwf, BooleanByReference pRepeatTrigger);

    /**
     * used by FDwfDigitalOutCount
     *
     * @param hdwf
     * @param pnChannels
     * @return
     */
    boolean FDwfDigitalOutCount(int hdwf, IntByReference pnChannels);

    /**
     * The channel count is one int.
     */
    boolean FDwfDigitalOutCount(int hdwf, IntBuffer pnChannels);

    /**
     * used by FDwfDigitalOutEnableSet
     *
     * @param hdwf
     * @param idxChannel
     * @param enable
     * @return
     */
    boolean FDwfDigitalOutEnableSet(int hdwf, int idxChannel, boolean enable);

    /**
     * used by FDwfDigitalOutEnableGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pEnable
     * @return
     */
    boolean FDwfDigitalOutEnableGet(int hdwf, int idxChannel, BooleanByReference pEnable);

    /**
     * used by FDwfDigitalOutOutputInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pOutputBits
     * @return
     */
    boolean FDwfDigitalOutOutputInfo(int hdwf, int idxChannel, IntByReference pOutputBits);

    boolean FDwfDigitalOutOutputInfo(int hdwf, int idxChannel, IntBuffer pOutputBits);

    /**
     * used by FDwfDigitalOutOutputSet
     *
     * @param hdwf
     * @param idxChannel
     * @param output
     * @return
     */
    boolean FDwfDigitalOutOutputSet(int hdwf, int idxChannel, int output);

    /**
     * used by FDwfDigitalOutOutputGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pOutput
     * @return
     */
    boolean FDwfDigitalOutOutputGet(int hdwf, int idxChannel, IntByReference pOutput);

    /**
     * The result compares with the DwfDigitalOutOutput constants.
     */
    boolean FDwfDigitalOutOutputGet(int hdwf, int idxChannel, IntBuffer pOutput);

    /**
     * used by FDwfDigitalOutTypeInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pTypeBits
     * @return
     */
    boolean FDwfDigitalOutTypeInfo(int hdwf, int idxChannel, IntByReference pTypeBits);

    boolean FDwfDigitalOutTypeInfo(int hdwf, int idxChannel, IntBuffer pTypeBits);

    /**
     * used by FDwfDigitalOutTypeSet
     *
     * @param hdwf
     * @param idxChannel
     * @param type
     * @return
     */
    boolean FDwfDigitalOutTypeSet(int hdwf, int idxChannel, int type);

    /**
     * used by FDwfDigitalOutTypeGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pType
     * @return
     */
    boolean FDwfDigitalOutTypeGet(int hdwf, int idxChannel, IntByReference pType);

    /**
     * The result compares with the DwfDigitalOutType constants.
     */
    boolean FDwfDigitalOutTypeGet(int hdwf, int idxChannel, IntBuffer pType);

    /**
     * used by FDwfDigitalOutIdleInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pIdleBits
     * @return
     */
    boolean FDwfDigitalOutIdleInfo(int hdwf, int idxChannel, IntByReference pIdleBits);

    boolean FDwfDigitalOutIdleInfo(int hdwf, int idxChannel, IntBuffer pIdleBits);

    /**
     * used by FDwfDigitalOutIdleSet
     *
     * @param hdwf
     * @param idxChannel
     * @param idle
     * @return
     */
    boolean FDwfDigitalOutIdleSet(int hdwf, int idxChannel, int idle);

    /**
     * used by FDwfDigitalOutIdleGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pIdle
     * @return
     */
    boolean FDwfDigitalOutIdleGet(int hdwf, int idxChannel, IntByReference pIdle);

    /**
     * The result compares with the DwfDigitalOutIdle constants.
     */
    boolean FDwfDigitalOutIdleGet(int hdwf, int idxChannel, IntBuffer pIdle);

    /**
     * used by FDwfDigitalOutDividerInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pDividerMin
     * @param pDividerMax
     * @return
     */
    boolean FDwfDigitalOutDividerInfo(int hdwf, int idxChannel, IntByReference pDividerMin, IntByReference pDividerMax);

    /**
     * The minimum and maximum each take one int.
     */
    boolean FDwfDigitalOutDividerInfo(int hdwf, int idxChannel, IntBuffer pDividerMin, IntBuffer pDividerMax);

    /**
     * used by FDwfDigitalOutDividerInitSet
     *
     * @param hdwf
     * @param idxChannel
     * @param dividerInit
     * @return
     */
    boolean FDwfDigitalOutDividerInitSet(int hdwf, int idxChannel, int dividerInit);

    /**
     * used by FDwfDigitalOutDividerInitGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pDividerInit
     * @return
     */
    boolean FDwfDigitalOutDividerInitGet(int hdwf, int idxChannel, IntByReference pDividerInit);

    boolean FDwfDigitalOutDividerInitGet(int hdwf, int idxChannel, IntBuffer pDividerInit);

    /**
     * used by FDwfDigitalOutDividerSet
     *
     * @param hdwf
     * @param idxChannel
     * @param divider
     * @return
     */
    boolean FDwfDigitalOutDividerSet(int hdwf, int idxChannel, int divider);

    /**
     * used by FDwfDigitalOutDividerGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pDivider
     * @return
     */
    boolean FDwfDigitalOutDividerGet(int hdwf, int idxChannel, IntByReference pDivider);

    boolean FDwfDigitalOutDividerGet(int hdwf, int idxChannel, IntBuffer pDivider);

    /**
     * used by FDwfDigitalOutCounterInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pCounterMin
     * @param pCounterMax
     * @return
     */
    boolean FDwfDigitalOutCounterInfo(int hdwf, int idxChannel, IntByReference pCounterMin, IntByReference pCounterMax);

    /**
     * The minimum and maximum each take one int.
     */
    boolean FDwfDigitalOutCounterInfo(int hdwf, int idxChannel, IntBuffer pCounterMin, IntBuffer pCounterMax);

    /**
     * used by FDwfDigitalOutCounterInitSet
     *
     * @param hdwf
     * @param idxChannel
     * @param fInitHigh
     * @param cInit
     * @return
     */
    boolean FDwfDigitalOutCounterInitSet(int hdwf, int idxChannel, boolean fInitHigh, int cInit);

    /**
     * used by FDwfDigitalOutCounterInitGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pInitHigh
     * @param pcInit
     * @return
     */
    boolean FDwfDigitalOutCounterInitGet(int hdwf, int idxChannel, IntByReference pInitHigh, IntByReference pcInit);

    /**
     * FDwfDigitalOutCounterInitSet takes a boolean, which JNA passes as a native int, while this
     * getter reads the value back into an int. Test it as nonzero rather than equal to 1, because
     * the numeric form of a JNA boolean true is not fixed to 1.
     */
    boolean FDwfDigitalOutCounterInitGet(int hdwf, int idxChannel, IntBuffer pInitHigh, IntBuffer pcInit);

    /**
     * used by FDwfDigitalOutCounterSet
     *
     * @param hdwf
     * @param idxChannel
     * @param cLow
     * @param cHigh
     * @return
     */
    boolean FDwfDigitalOutCounterSet(int hdwf, int idxChannel, int cLow, int cHigh);

    /**
     * used by FDwfDigitalOutCounterGet
     *
     * @param hdwf
     * @param idxChannel
     * @param pcLow
     * @param pcHigh
     * @return
     */
    boolean FDwfDigitalOutCounterGet(int hdwf, int idxChannel, IntByReference pcLow, IntByReference pcHigh);

    /**
     * Two ints are written.
     */
    boolean FDwfDigitalOutCounterGet(int hdwf, int idxChannel, IntBuffer pcLow, IntBuffer pcHigh);

    /**
     * used by FDwfDigitalOutDataInfo
     *
     * @param hdwf
     * @param idxChannel
     * @param pnData
     * @return
     */
    boolean FDwfDigitalOutDataInfo(int hdwf, int idxChannel, IntByReference pnData);

    /**
     * One int is written.
     */
    boolean FDwfDigitalOutDataInfo(int hdwf, int idxChannel, IntBuffer pnData);

    /**
     * used by FDwfDigitalOutDataSet
     *
     * @param hdwf
     * @param idxChannel
     * @param rgbData
     * @param cData
     * @return
     */
    boolean FDwfDigitalOutDataSet(int hdwf, int idxChannel, ByteBuffer rgbData, int cData);

    /**
     * used by FDwfAnalogInTriggerSourceInfo
     *
     * @deprecated
     * @param hdwf
     * @param pTrigsrcBits
     * @return
     */
    @Deprecated
    boolean FDwfAnalogInTriggerSourceInfo(int hdwf, IntByReference pTrigsrcBits);

    /**
     * The deprecated methods still bind by name. Since JNA looks each symbol up on its first call,
     * a library that lacks one fails only when that method is actually called.
     */
    @Deprecated
    boolean FDwfAnalogInTriggerSourceInfo(int hdwf, IntBuffer pTrigsrcBits);

    /**
     * used by FDwfAnalogOutTriggerSourceInfo
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pTrigsrcBits
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutTriggerSourceInfo(int hdwf, int idxChannel, IntByReference pTrigsrcBits);

    @Deprecated
    boolean FDwfAnalogOutTriggerSourceInfo(int hdwf, int idxChannel, IntBuffer pTrigsrcBits);

    /**
     * used by FDwfDigitalInTriggerSourceInfo
     *
     * @deprecated
     * @param hdwf
     * @param pTrigsrcBits
     * @return
     */
    @Deprecated
    boolean FDwfDigitalInTriggerSourceInfo(int hdwf, IntByReference pTrigsrcBits);

    @Deprecated
    boolean FDwfDigitalInTriggerSourceInfo(int hdwf, IntBuffer pTrigsrcBits);

    /**
     * used by FDwfDigitalOutTriggerSourceInfo
     *
     * @deprecated
     * @param hdwf
     * @param pTrigsrcBits
     * @return
     */
    @Deprecated
    boolean FDwfDigitalOutTriggerSourceInfo(int hdwf, IntByReference pTrigsrcBits);

    @Deprecated
    boolean FDwfDigitalOutTriggerSourceInfo(int hdwf, IntBuffer pTrigsrcBits);

    /**
     * used by FDwfAnalogOutEnableSet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param enable
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutEnableSet(int hdwf, int idxChannel, boolean enable);

    /**
     * used by FDwfAnalogOutEnableGet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pEnable
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutEnableGet(int hdwf, int idxChannel, BooleanByReference pEnable);

    /**
     * This is the deprecated channel-level counterpart of FDwfAnalogOutNodeFunctionInfo, without
     * idxNode.
     */
    @Deprecated
    boolean FDwfAnalogOutFunctionInfo(int hdwf, int idxChannel, IntByReference pFunctionBits);

    @Deprecated
    boolean FDwfAnalogOutFunctionInfo(int hdwf, int idxChannel, IntBuffer pFunctionBits);

    /**
     * used by FDwfAnalogOutFunctionSet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param funcType
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutFunctionSet(int hdwf, int idxChannel, byte funcType);

    /**
     * used by FDwfAnalogOutFunctionGet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pFuncType
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutFunctionGet(int hdwf, int idxChannel, Pointer pFuncType);

    /**
     * The deprecated form writes one byte, which compares with the func constants.
     */
    @Deprecated
    boolean FDwfAnalogOutFunctionGet(int hdwf, int idxChannel, ByteByReference pFuncType);

    /**
     * used by FDwfAnalogOutFrequencyInfo
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pHzMin
     * @param pHzMax
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutFrequencyInfo(int hdwf, int idxChannel, DoubleByReference pHzMin, DoubleByReference pHzMax);

    @Deprecated
    boolean FDwfAnalogOutFrequencyInfo(int hdwf, int idxChannel, DoubleBuffer pHzMin, DoubleBuffer pHzMax);

    /**
     * used by FDwfAnalogOutFrequencySet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param hz
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutFrequencySet(int hdwf, int idxChannel, double hz);

    /**
     * used by FDwfAnalogOutFrequencyGet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pHz
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutFrequencyGet(int hdwf, int idxChannel, DoubleByReference pHz);

    @Deprecated
    boolean FDwfAnalogOutFrequencyGet(int hdwf, int idxChannel, DoubleBuffer pHz);

    /**
     * used by FDwfAnalogOutAmplitudeInfo
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pVoltMin
     * @param pVoltMax
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutAmplitudeInfo(int hdwf, int idxChannel, DoubleByReference pVoltMin, DoubleByReference pVoltMax);

    @Deprecated
    boolean FDwfAnalogOutAmplitudeInfo(int hdwf, int idxChannel, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax);

    /**
     * used by FDwfAnalogOutAmplitudeSet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param voltAmplitude
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutAmplitudeSet(int hdwf, int idxChannel, double voltAmplitude);

    /**
     * used by FDwfAnalogOutAmplitudeGet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pVoltAmplitude
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutAmplitudeGet(int hdwf, int idxChannel, DoubleByReference pVoltAmplitude);

    @Deprecated
    boolean FDwfAnalogOutAmplitudeGet(int hdwf, int idxChannel, DoubleBuffer pVoltAmplitude);

    /**
     * used by FDwfAnalogOutOffsetInfo
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pVoltMin
     * @param pVoltMax
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutOffsetInfo(int hdwf, int idxChannel, DoubleByReference pVoltMin, DoubleByReference pVoltMax);

    @Deprecated
    boolean FDwfAnalogOutOffsetInfo(int hdwf, int idxChannel, DoubleBuffer pVoltMin, DoubleBuffer pVoltMax);

    /**
     * used by FDwfAnalogOutOffsetSet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param voltOffset
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutOffsetSet(int hdwf, int idxChannel, double voltOffset);

    /**
     * used by FDwfAnalogOutOffsetGet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pVoltOffset
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutOffsetGet(int hdwf, int idxChannel, DoubleByReference pVoltOffset);

    @Deprecated
    boolean FDwfAnalogOutOffsetGet(int hdwf, int idxChannel, DoubleBuffer pVoltOffset);

    /**
     * used by FDwfAnalogOutSymmetryInfo
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pPercentMin
     * @param pPercentMax
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutSymmetryInfo(int hdwf, int idxChannel, DoubleByReference pPercentMin, DoubleByReference pPercentMax);

    @Deprecated
    boolean FDwfAnalogOutSymmetryInfo(int hdwf, int idxChannel, DoubleBuffer pPercentMin, DoubleBuffer pPercentMax);

    /**
     * used by FDwfAnalogOutSymmetrySet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param percentSymmetry
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutSymmetrySet(int hdwf, int idxChannel, double percentSymmetry);

    /**
     * used by FDwfAnalogOutSymmetryGet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pPercentSymmetry
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutSymmetryGet(int hdwf, int idxChannel, DoubleByReference pPercentSymmetry);

    @Deprecated
    boolean FDwfAnalogOutSymmetryGet(int hdwf, int idxChannel, DoubleBuffer pPercentSymmetry);

    /**
     * used by FDwfAnalogOutPhaseInfo
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pDegreeMin
     * @param pDegreeMax
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutPhaseInfo(int hdwf, int idxChannel, DoubleByReference pDegreeMin, DoubleByReference pDegreeMax);

    @Deprecated
    boolean FDwfAnalogOutPhaseInfo(int hdwf, int idxChannel, DoubleBuffer pDegreeMin, DoubleBuffer pDegreeMax);

    /**
     * used by FDwfAnalogOutPhaseSet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param degreePhase
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutPhaseSet(int hdwf, int idxChannel, double degreePhase);

    /**
     * used by FDwfAnalogOutPhaseGet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pDegreePhase
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutPhaseGet(int hdwf, int idxChannel, DoubleByReference pDegreePhase);

    @Deprecated
    boolean FDwfAnalogOutPhaseGet(int hdwf, int idxChannel, DoubleBuffer pDegreePhase);

    /**
     * used by FDwfAnalogOutDataInfo
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pnDataMin
     * @param pnDataMax
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutDataInfo(int hdwf, int idxChannel, IntByReference pnDataMin, IntByReference pnDataMax);

    @Deprecated
    boolean FDwfAnalogOutDataInfo(int hdwf, int idxChannel, IntBuffer pnDataMin, IntBuffer pnDataMax);

    /**
     * used by FDwfAnalogOutDataSet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param rgdData
     * @param cData
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutDataSet(int hdwf, int idxChannel, DoubleByReference rgdData, int cData);

    /**
     * used by FDwfAnalogOutDataSet
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param rgdData
     * @param cData
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutDataSet(int hdwf, int idxChannel, DoubleBuffer rgdData, int cData);

    /**
     * used by FDwfAnalogOutPlayStatus
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param pcFree
     * @param pcLost
     * @param pcCorrupted
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutPlayStatus(int hdwf, int idxChannel, IntByReference pcFree, IntByReference pcLost, IntByReference pcCorrupted);

    /**
     * Deprecated; each of the three buffers receives one int.
     */
    @Deprecated
    boolean FDwfAnalogOutPlayStatus(int hdwf, int idxChannel, IntBuffer pcFree, IntBuffer pcLost, IntBuffer pcCorrupted);

    /**
     * used by FDwfAnalogOutPlayData
     *
     * @deprecated
     * @param hdwf
     * @param idxChannel
     * @param rgdData
     * @param cData
     * @return
     */
    @Deprecated
    boolean FDwfAnalogOutPlayData(int hdwf, int idxChannel, DoubleByReference rgdData, int cData);

    /**
     * Deprecated; the native side reads cData doubles from the buffer.
     */
    @Deprecated
    boolean FDwfAnalogOutPlayData(int hdwf, int idxChannel, DoubleBuffer rgdData, int cData);

    /**
     * used by FDwfEnumAnalogInChannels
     *
     * @deprecated
     * @param hdwf
     * @param pnChannels
     * @return
     */
    @Deprecated
    boolean FDwfEnumAnalogInChannels(int hdwf, IntByReference pnChannels);

    @Deprecated
    boolean FDwfEnumAnalogInChannels(int hdwf, IntBuffer pnChannels);

    /**
     * used by FDwfEnumAnalogInBufferSize
     *
     * @deprecated
     * @param hdwf
     * @param pnBufferSize
     * @return
     */
    @Deprecated
    boolean FDwfEnumAnalogInBufferSize(int hdwf, IntByReference pnBufferSize);

    @Deprecated
    boolean FDwfEnumAnalogInBufferSize(int hdwf, IntBuffer pnBufferSize);

    /**
     * used by FDwfEnumAnalogInBits
     *
     * @deprecated
     * @param hdwf
     * @param pnBits
     * @return
     */
    @Deprecated
    boolean FDwfEnumAnalogInBits(int hdwf, IntByReference pnBits);

    @Deprecated
    boolean FDwfEnumAnalogInBits(int hdwf, IntBuffer pnBits);

    /**
     * used by FDwfEnumAnalogInFrequency
     *
     * @deprecated
     * @param hdwf
     * @param pHz
     * @return
     */
    @Deprecated
    boolean FDwfEnumAnalogInFrequency(int hdwf, DoubleByReference pHz);

    @Deprecated
    boolean FDwfEnumAnalogInFrequency(int hdwf, DoubleBuffer pHz);

}
