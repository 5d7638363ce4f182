package com.evtaro.dapc.lib.digilentWaveForms3;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Runs in its own surefire execution, with DWF_STUB_DEVICES=0: the stand-in lists no device.
 */
class NoDeviceTest {

    @Test
    void noDeviceFound() {
        DwfMissingDeviceError e = assertThrows(DwfMissingDeviceError.class, DwfDevice::getFirstWithEnumeration);
        assertEquals("No Devices found", e.getMessage());
    }
}
