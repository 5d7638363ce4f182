package com.evtaro.dapc.lib.digilentWaveForms3;

import com.evtaro.dapc.lib.digilentWaveForms3.jna.DwfLibrary;
import com.sun.jna.ptr.IntByReference;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * This class contains static methods for miscellaneous functions.
 */
public class DwfSystem {
    private DwfSystem(){}

    /**
     * Returns the DwfLibrary version information.
     * @return Version string as reported by the library.
     */
    public static String getVersionOfDll(){
        // The NUL padding in the 32-byte buffer is stripped, as for every other name read from
        // the library; the call result is not checked.
        ByteBuffer b = ByteBuffer.wrap(new byte[32]);
        DwfLibrary.INSTANCE.FDwfGetVersion(b);
        String version = new String(b.array()).replaceAll("\\000", "");
        System.out.println("DLL version " + version);
        return version;
    }

    /**
     * Returns the most recent error for the current active thread.
     * @return The instance with error code and message.
     */
    public static DwfError getError(){
        IntByReference _erc = new IntByReference();
        // Code and message come from two separate calls; both report the current thread's most
        // recent error.
        if(!DwfLibrary.INSTANCE.FDwfGetLastError(_erc))
            throw new DwfLibCallFailedError("Unable to get error type");
        // 512-byte message buffer with NUL characters stripped; the message may be empty.
        ByteBuffer b = ByteBuffer.wrap(new byte[512]);
        if(!DwfLibrary.INSTANCE.FDwfGetLastErrorMsg(b))
            throw new DwfLibCallFailedError("Unable to get error msg");
        // An unlisted error code throws EnumConstantNotPresentException instead of returning an
        // error.
        return new DwfError(DwfErrorCode.getFromValue(_erc.getValue()), new String(b.array()).replaceAll("\\000", ""));
    }

    /**
     * Representation of an error, returned by FDwfGetLastError and FDwfGetLastErrorMsg.
     */
    public static class DwfError{
        /** The error code. */
        public final DwfErrorCode dwfErrorCode;
        /** The error message. Could be empty. */
        public final String dwfErrorMsg;
        private DwfError(DwfErrorCode dwfErrorCode, String dwfErrorMsg){
            this.dwfErrorCode = dwfErrorCode;
            this.dwfErrorMsg = dwfErrorMsg;
        }
        @Override
        public String toString() {
            return dwfErrorCode + " " + dwfErrorMsg;
        }
    }

    /**
     * Error code. There also might be a text message associated with it.
     */
    public static enum DwfErrorCode{
        NoErc(0), UnknownError(1), ApiLockTimeout(2), AlreadyOpened(3), NotSupported(4),
        /**
         * Parameter errors start at 0x10; for example 0x12 maps to InvalidParameter2.
         */
        InvalidParameter0(0x10), InvalidParameter1(0x11), InvalidParameter2(0x12), InvalidParameter3(0x13), InvalidParameter4(0x14);

        public final int value;
        DwfErrorCode(int value){
            this.value = value;
        }
        private static final HashMap<Integer, DwfErrorCode> map = new HashMap<Integer, DwfErrorCode>(16);
        static {
            for(DwfErrorCode e:DwfErrorCode.values())
                map.put(e.value, e);
        }
        public static DwfErrorCode getFromValue(int value){
            DwfErrorCode e = map.get(value);
            if(e == null)
                throw new EnumConstantNotPresentException(DwfErrorCode.class, "Missing enum for " + value);
            return e;
        }
    }
}
