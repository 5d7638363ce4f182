/*
 * Tests the device layer: enumeration and the details read for each listed device, opening and
 * closing a session with a chosen configuration, the library's last error after a failing call,
 * and the device trigger table. Each test keeps its device in one field, which the after-each hook
 * closes when a session is still open. Tests that close the device themselves leave nothing for
 * the hook to do.
 */
package com.evtaro.dapc.lib.digilentWaveForms3;

import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.DeviceTriggerSource;
import com.evtaro.dapc.lib.digilentWaveForms3.io.capabilities.DeviceTriggerSource.TriggerSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Device discovery, sessions, the last error and the device trigger, against the stand-in
 * library (stubs/dwf) and its two simulated devices.
 */
class DeviceTest {
    private DwfDevice device;

    @AfterEach
    void closeDevice() {
        // Skips devices whose handle is HDWF_NONE, because closing a closed device throws
        // DwfLibCallFailedError, as the first test shows.
        if (device != null && device.getHdwf() != device.HDWF_NONE)
            device.close();
    }

    private DwfDevice openFirst() {
        device = DwfDevice.getFirstWithEnumeration();
        device.open();
        return device;
    }

    @Test
    void versionAndLastErrorOfAFailingCall() {
        String version = DwfSystem.getVersionOfDll();
        assertFalse(version.isEmpty());
        assertFalse(version.contains("\0"), "NUL padding must be stripped");

        // The second close fails. The exception message ends with the same DwfError that getError
        // returns afterwards, and that error names the failing function.
        openFirst().close();
        DwfLibCallFailedError e = assertThrows(DwfLibCallFailedError.class, device::close);
        DwfSystem.DwfError error = DwfSystem.getError();
        assertEquals(DwfSystem.DwfErrorCode.InvalidParameter0, error.dwfErrorCode);
        assertTrue(e.getMessage().endsWith("DWF Error: " + error), e.getMessage());
        assertTrue(error.dwfErrorMsg.contains("FDwfDeviceClose"));
    }

    @Test
    void discoveryReadsEachDevice() {
        assertEquals(2, DwfDevice.enumerateDevices());
        // Builds a DwfDevice for index 1 and drops it, then runs the collector and finalization so
        // its cleanup has run before the next enumeration.
        new DwfDevice(1);
        System.gc();
        System.runFinalization();
        // Enumeration with the Discovery filter counts one device and the unfiltered one counts
        // two again, so the collected device left the listing unchanged.
        assertEquals(1, DwfDevice.enumerateDevices(DwfDevice.EnumerationFilter.Discovery),
                "a discarded device is not looked for again");
        assertEquals(2, DwfDevice.enumerateDevices());
        // Device details follow enumeration order: index 0 is the Discovery, index 1 the
        // EExplorer.
        DwfDevice first = new DwfDevice(0), second = new DwfDevice(1);
        assertEquals(DwfDevice.DeviceId.Discovery, first.id);
        assertEquals(DwfDevice.DeviceVersion.DiscoveryB, first.ver);
        assertEquals("Simulated Discovery", first.name);
        assertEquals("SIM000000001", first.sn);
        assertEquals(DwfDevice.DeviceId.EExplorer, second.id);
        assertEquals(DwfDevice.DeviceVersion.EExplorerE, second.ver);
        assertEquals("Simulated EExplorer", second.name);
        assertEquals("SIM000000002", second.sn);
        assertEquals(2, first.getCurrentConfiguration().AnalogInChannelCount);

        // Index 5 lies past the two listed devices, so the library call fails and records
        // InvalidParameter0.
        assertThrows(DwfLibCallFailedError.class, () -> new DwfDevice(5));
        assertEquals(DwfSystem.DwfErrorCode.InvalidParameter0, DwfSystem.getError().dwfErrorCode);
    }

    @Test
    void sessionOpensOnceWithItsConfiguration() throws InterruptedException {
        openFirst();
        assertNotNull(device.getAnalogIn());
        // A second open check on a device that is already open fails with an "already in use"
        // message, and closing the device drops its analog input.
        DwfLibCallFailedError inUse = assertThrows(DwfLibCallFailedError.class, device::checkOpen);
        assertTrue(inUse.getMessage().contains("already in use"));
        device.close();
        assertNull(device.getAnalogIn());

        // Configuration 1 gives a 16384-sample scope buffer, which is also the largest size that
        // bufferSizeInfo reports.
        device.open(1);
        assertEquals(16384, device.getCurrentConfiguration().AnalogInBufferSize);
        assertEquals(16384, device.getAnalogIn().configuration.bufferSizeInfo()[1]);
        device.setAutoConfigure(false);
        assertFalse(device.getAutoConfigure());
        device.setAutoConfigure(true);
        assertTrue(device.getAutoConfigure());

        device.getAnalogIn().configuration.bufferSizeSet(1024);
        device.reset();
        assertEquals(16384, device.getAnalogIn().configuration.bufferSizeGet(), "reset restores defaults");
        device.close();
        assertThrows(DwfLibCallFailedError.class, () -> device.open(2));
    }

    @Test
    void deviceTriggerOnAPin() {
        DeviceTriggerSource trigger = openFirst().getTriggerSourceInfo();
        assertTrue(trigger.none && trigger.pc && trigger.analogIn && trigger.external1);
        assertFalse(trigger.external3 || trigger.analogOut4);

        // Setting a source for pin 1 leaves pin 0 at None. An unsupported source is refused with
        // DwfIncapabilityError, while pin 7 surfaces as a failed library call.
        trigger.setTrigger(1, TriggerSource.External1);
        assertEquals(TriggerSource.External1, trigger.getTrigger(1));
        assertEquals(TriggerSource.None, trigger.getTrigger(0));
        assertThrows(DwfIncapabilityError.class, () -> trigger.setTrigger(0, TriggerSource.External3));
        assertThrows(DwfLibCallFailedError.class, () -> trigger.setTrigger(7, TriggerSource.PC));
        trigger.forceTriggerPC();
    }
}
