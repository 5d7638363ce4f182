package com.evtaro.dapc.lib.digilentWaveForms3;

import com.evtaro.dapc.lib.digilentWaveForms3.io.Configuration;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIO;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogIn;
import com.evtaro.dapc.lib.digilentWaveForms3.io.analog.AnalogOut;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.DeviceTriggerSource;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalIO;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalIn;
import com.evtaro.dapc.lib.digilentWaveForms3.io.digital.DigitalOut;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.BooleanByReference;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class that represents a single DWF device.
 * <br/>
 * There should be just one instance of this class for each available and
 * inaccessible device.
 * To create multiple instance to the same physical device cause unexpected behavior.
 * <br/>
 * Closing a physical device, even with unique instance will result in closing
 * another one.
 *
 */
public class DwfDevice {
    /**
     * Every constructed instance registers here, held weakly so that one no longer referenced
     * leaves when it is collected, and updateIndexes re-maps the index of each one left by serial
     * number. Synchronized, because finalize runs on the finalizer thread.
     */
    private static final Set<DwfDevice> devices =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<DwfDevice, Boolean>()));
    /** Device handle must be this value to indicate that no device is opened */
    public final int HDWF_NONE = 0;
    /** Device handle - zero if no device is opened. */
    private int hdwf = HDWF_NONE;
    /** Device index if the attached device */
    private int deviceId;
    /** Configuration index currently used to open the device */
    private int configId;
    /** Device ID, fetched from the library. */
    public final DeviceId id;
    /** Device version, fetched from the library. */
    public final DeviceVersion ver;
    /** Device name, fetched from the library. */
    public final String name;
    /** Device serial number, fetched from the library. */
    public final String sn;
    private Configuration[] configurations;
    private DeviceTriggerSource trigger;
    private AnalogIn analogIn;
    private AnalogIO analogIO;
    private AnalogOut analogOut;
    private DigitalIn digitalIn;
    private DigitalIO digitalIO;
    private DigitalOut digitalOut;

    /**
     * Returns count of all attached devices.
     * @return Number of enumerated devices.
     */
    public static int enumerateDevices() {
        // Same as enumerateDevices(EnumerationFilter.All), including the index update of
        // registered devices.
        return DwfDevice.enumerateDevices(EnumerationFilter.All);
    }

    /** Used to specify the list of devices.
     * @see DwfDevice#enumerateDevices() */
    public static enum EnumerationFilter{
        /** Enumerate all devices. */
        All(0),
        /** Enumerate Electronic Explorer only. */
        @Deprecated
        EExplorer(1),
        /** Enumerate Analog Discovery only. */
        @Deprecated
        Discovery(2);

        public final int value;
        private EnumerationFilter(int value) {
            this.value = value;
        }
    };

    /**
     * Returns count of the attached devices according to the filter
     * specified by the list argument.
     * @see EnumerationFilter
     * @return Number of enumerated devices.
     */
    @Deprecated
    public static int enumerateDevices(EnumerationFilter filter) {
        IntByReference count = new IntByReference();
        // The filter is passed to the library as its int value; the return value of this call is
        // not checked, so count keeps its default on failure.
        DwfLibrary.INSTANCE.FDwfEnum(filter.value, count);
        System.out.println("Device count " + count.getValue());
        // Re-maps every registered device by serial; throws DwfMissingDeviceError if one of them
        // is no longer enumerated.
        DwfDevice.updateIndexes(count.getValue());
        return count.getValue();
    }

    /**
     * Creates instance of the device at the given enumeration index.
     * Doesn't open the physical device.
     * @see DwfDevice#getFirstWithEnumeration() alternative.
     * @throws DwfLibCallFailedError if the device type, name or SN can't be read.
     */
    public DwfDevice(int deviceNo) {
        // Enumeration index; it can change when devices are added or removed, and updateIndexes
        // rewrites it.
        deviceId = deviceNo;
        System.out.println("\tID# " + deviceId);
        final IntByReference _id = new IntByReference();
        final IntByReference _ver = new IntByReference();
        // An unlisted type or version value makes getFromValue throw
        // EnumConstantNotPresentException, so construction fails.
        if(DwfLibrary.INSTANCE.FDwfEnumDeviceType(deviceId, _id, _ver)){
            id = DeviceId.getFromValue(_id.getValue());
            System.out.println("\tID " + id);
            ver = DeviceVersion.getFromValue(_ver.getValue(), id);
            System.out.println("\tVER " + ver);
        } else
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to check device type");
        // 32-byte buffer; NUL characters are stripped, so shorter names come out without padding.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[32]);
        if(DwfLibrary.INSTANCE.FDwfEnumDeviceName(deviceId, buffer))
            name = new String(buffer.array()).replaceAll("\\000", "");
        else
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to check device name");
        System.out.println("\tNAME " + name);
        ByteBuffer buffer2 = ByteBuffer.wrap(new byte[32]);
        // The first three characters are dropped before stripping NULs. updateIndexes must parse
        // serials the same way, because devices are matched with equals.
        if(DwfLibrary.INSTANCE.FDwfEnumSN(deviceId, buffer2))
            sn = new String(buffer2.array()).substring(3).replaceAll("\\000", "");
        else
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to check device SN");
        System.out.println("\tSN " + sn);
        // Configurations are read at construction, before open, so getCurrentConfiguration can
        // index them by configId.
        configurations = Configuration.getArray(this);
        // Registered only after every read succeeded; a constructor that throws leaves nothing in
        // the set.
        devices.add(this);
    }

    /**
     * Creates instance of the first device found.
     * Doesn't opens the physical device.
     *
     * @throws DwfMissingDeviceError if no attached device.
     */
    public static DwfDevice getFirstWithEnumeration() {
        // Enumeration runs first so that index 0 refers to the current list.
        if(DwfDevice.enumerateDevices(EnumerationFilter.All) > 0)
            return new DwfDevice(0);
        throw new DwfMissingDeviceError("No Devices found");
    }

    /**
     * Checks if the device can be opened.
     * @throws DwfLibCallFailedError if the device is already in use or its state can't be checked.
     */
    public void checkOpen(){
        BooleanByReference b = new BooleanByReference();
        // Asks by enumeration index, so deviceId must be current; call updateIndexes after devices
        // change.
        if(DwfLibrary.INSTANCE.FDwfEnumDeviceIsOpened(deviceId, b)){
            if(b.getValue())
                throw new DwfLibCallFailedError("Device " + deviceId + " is already in use");
        } else
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to check state");
    }

    /**
     * Opens the device with default configuration.
     * After the device is opened the device parameters are updated.
     */
    public void open(){
        // Firstly check device is not already open.
        checkOpen();
        // Prepare a buffer for an integer value.
        configId = 0;
        final IntByReference _hdwf = new IntByReference();
        if(DwfLibrary.INSTANCE.FDwfDeviceOpen(deviceId, _hdwf))
            hdwf = _hdwf.getValue();
        else
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to open");
        // Runs only after hdwf holds the new handle, so every part is built for the open device.
        openCommon();
    }

    /**
     * Opens the device with the given configuration.
     * After the device is opened the device parameters are updated.
     */
    public void open(int configNo){
        checkOpen();
        // configId is set before the open attempt, so after a failed open it already holds
        // configNo.
        configId = configNo;
        final IntByReference _hdwf = new IntByReference();
        if(DwfLibrary.INSTANCE.FDwfDeviceConfigOpen(deviceId, configNo, _hdwf))
            hdwf = _hdwf.getValue();
        else
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to open at config " + configNo);
        openCommon();
    }

    /**
     * Code common for the device opening.
     */
    private void openCommon(){
        // Recreated on every open; references taken before a close or reopen point to the old
        // objects.
        trigger = new DeviceTriggerSource(this);
        analogIn = new AnalogIn(this);
        analogIO = new AnalogIO(this);
        analogOut = new AnalogOut(this);
        digitalOut = new DigitalOut(this);
        digitalIn = new DigitalIn(this);
        digitalIO = new DigitalIO(this);
        System.out.println("\t\tOPEN");
    }

    /**
     * Closes the device if it is open.
     */
    public void close(){
        // The parts are cleared before the library call, so the getters return null even when
        // closing fails.
        trigger = null;
        analogIn = null;
        analogIO = null;
        analogOut = null;
        digitalIn = null;
        digitalIO = null;
        digitalOut = null;
        // hdwf is reset to HDWF_NONE only on success; if the device is not open, HDWF_NONE is
        // passed to the library.
        if (DwfLibrary.INSTANCE.FDwfDeviceClose(hdwf)) {
            hdwf = HDWF_NONE;
            System.out.println("\t\tCLOSE");
        } else
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to close");
    }

    /**
     * Waits 100 ms before each reset. An interrupt during the wait propagates and no reset is
     * sent.
     */
    public void reset() throws InterruptedException {
        Thread.sleep(100L);
        if(!DwfLibrary.INSTANCE.FDwfDeviceReset(hdwf)) {
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to reset");
        }
    }

    /**
     * Uses the current handle, so the device must be open.
     */
    public boolean getAutoConfigure(){
        BooleanByReference b = new BooleanByReference();
        if(!DwfLibrary.INSTANCE.FDwfDeviceAutoConfigureGet(hdwf, b))
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to get auto config value");
        System.out.println("\tAuto Configure " + b.getValue());
        return b.getValue();
    }

    public void setAutoConfigure(boolean b){
        if(!DwfLibrary.INSTANCE.FDwfDeviceAutoConfigureSet(hdwf, b))
            throw new DwfLibCallFailedError("Device " + deviceId + " - unable to set auto config value");
        System.out.println("\tAuto Configure " + b);
    }

    /**
     * Returns null when configId lies outside the configurations read at construction.
     */
    public Configuration getCurrentConfiguration() {
        try {
            return this.configurations[this.configId];
        } catch (IndexOutOfBoundsException e) {

            return null;
        }
    }

    public DeviceTriggerSource getTriggerSourceInfo(){
        return this.trigger;
    }

    /**
     * Returns handle of device used to access the device.
     * @return Device handle.
     */
    public int getHdwf(){
        return hdwf;
    }

    public int getDeviceId(){
        return deviceId;
    }

    public AnalogIn getAnalogIn() {
        return analogIn;
    }

    public AnalogIO getAnalogIO() {
        return analogIO;
    }

    public AnalogOut getAnalogOut() {
        return analogOut;
    }

    public DigitalIn getDigitalIn() { return digitalIn; }

    public DigitalIO getDigitalIO() { return digitalIO; }

    public DigitalOut getDigitalOut() { return digitalOut; }

    @Override
    protected void finalize() throws Throwable {
        // close throws DwfLibCallFailedError if the library call fails, and then remove is not
        // reached.
        close();
        devices.remove(this);
        super.finalize();
    }

    /**
     * Linear search by serial number; the first match sets the index.
     */
    private void updateIndex(String[] snArr){
        for(int i = 0 ; i < snArr.length ; i++)
            if(sn.equals(snArr[i])){
                deviceId = i;
                System.out.println("\tID# " + deviceId + " > SN " + sn);
                return;
            }
        // Thrown when the serial is absent from the new enumeration.
        throw new DwfMissingDeviceError("MISSING DEVICE - SN " + sn);
    }

    /**
     * This method is called during device enumeration. If a registered device's index was changed it updates it.
     * Call this method when you know about device count change, devices were added or removed.
     * @param countOfEnumeratedDevices Number of currently enumerated devices.
     */
    public static void updateIndexes(int countOfEnumeratedDevices){
        // Serials are parsed exactly as in the constructor (drop three characters, strip NULs), so
        // equals can match them.
        String[] snArr = new String[countOfEnumeratedDevices];
        for(int i = 0; i < countOfEnumeratedDevices; i++) {
            ByteBuffer buffer2 = ByteBuffer.wrap(new byte[32]);
            if(DwfLibrary.INSTANCE.FDwfEnumSN(i, buffer2))
                snArr[i] = new String(buffer2.array()).substring(3).replaceAll("\\000", "");
            else
                throw new DwfLibCallFailedError("Device " + i + " - unable to check device SN");
        }
        // An exception for one device ends the loop, and devices later in the set's iteration order
        // keep their old index.
        for(DwfDevice d : DwfDevice.devices)
            d.updateIndex(snArr);
    }

    /**
     * Identifies different Digilent devices.
     */
    public static enum DeviceId{
        EExplorer(1), Discovery(2), Discovery2(3), DDiscovery(4);
        public final int value;
        DeviceId(int value){
            this.value = value;
        }
        private static final HashMap<Integer, DeviceId> map = new HashMap<Integer, DeviceId>(4);
        static {
            for(DeviceId e:DeviceId.values())
                map.put(e.value, e);
        }
        /**
         * Throws EnumConstantNotPresentException for values not in the list instead of returning
         * null.
         */
        public static DeviceId getFromValue(int value){
            DeviceId e = map.get(value);
            if(e == null)
                throw new EnumConstantNotPresentException(DeviceId.class, "Missing enum for " + value);
            return e;
        }
    }

    /**
     * Identifies different Digilent devices versions.
     */
    public static enum DeviceVersion{
        /**
         * Version values overlap between families (2 is both EExplorerC and DiscoveryB), so they
         * are resolved per family.
         */
        EExplorerC(2), EExplorerE(4), EExplorerF(5),
        DiscoveryA(1), DiscoveryB(2), DiscoveryC(3);
        public final int value;
        DeviceVersion(int value){
            this.value = value;
        }
        private static final HashMap<Integer, DeviceVersion> mapE = new HashMap<Integer, DeviceVersion>(4);
        private static final HashMap<Integer, DeviceVersion> mapD = new HashMap<Integer, DeviceVersion>(4);
        static {
            mapE.put(EExplorerC.value, EExplorerC);
            mapE.put(EExplorerE.value, EExplorerE);
            mapE.put(EExplorerF.value, EExplorerF);
            mapD.put(DiscoveryA.value, DiscoveryA);
            mapD.put(DiscoveryB.value, DiscoveryB);
            mapD.put(DiscoveryC.value, DiscoveryC);
        }
        public static DeviceVersion getFromValue(int value, DeviceId id){
            DeviceVersion e;
            // Any id other than EExplorer uses the Discovery table, including Discovery2 and
            // DDiscovery.
            if(id == DeviceId.EExplorer){
                e = mapE.get(value);
                if(e == null)
                    throw new EnumConstantNotPresentException(DeviceVersion.class, "Missing enum for " + value);
            } else {
                e = mapD.get(value);
                if(e == null)
                    throw new EnumConstantNotPresentException(DeviceVersion.class, "Missing enum for " + value);
            }
            return e;
        }
    }
}
