/*
 * Resets the digital I/O block of one device through the native library, waiting 100 ms before the
 * call and turning a false return into DwfLibCallFailedError.
 */
package com.evtaro.dapc.lib.digilentWaveForms3.io.digital;

import com.evtaro.dapc.lib.digilentWaveForms3.DwfDevice;
import com.evtaro.dapc.lib.digilentWaveForms3.DwfLibCallFailedError;
import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;

public class DigitalIO {

    public final DwfDevice device;

    public DigitalIO(DwfDevice device) {
        this.device = device;
    }

    public void reset() throws InterruptedException {
        Thread.sleep(100);
        if (!DwfLibrary.INSTANCE.FDwfDigitalIOReset(device.getHdwf()))
            throw new DwfLibCallFailedError("Device " + device.getDeviceId() + " - unable to reset digital IO");
    }

}
