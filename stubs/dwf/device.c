/*
 * STAND-IN for the device and its vendor library "dwf" (see dwf_stub.h): library version, last
 * error, device enumeration, configurations, sessions and the device trigger.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "dwf_stub.h"

enum { ErcNone = 0, ErcAlreadyOpened = 3, ErcInvalidParameter0 = 0x10 };

/* The last error belongs to the calling thread. */
static __thread int last_erc;
static __thread char last_msg[512];

int ok(void)
{
	last_erc = ErcNone;
	last_msg[0] = 0;
	return 1;
}

int fail(int erc, const char *msg)
{
	last_erc = erc;
	snprintf(last_msg, sizeof last_msg, "%s", msg);
	return 0;
}

/* InvalidParameterN for the Nth argument of func, 0 being the first; DwfLibrary names the codes up
 * to InvalidParameter4, which later arguments share. */
int bad(const char *func, int param)
{
	char msg[128];
	snprintf(msg, sizeof msg, "%s: parameter %d is invalid", func, param);
	return fail(ErcInvalidParameter0 + (param < 4 ? param : 4), msg);
}

double now(void)
{
	struct timespec t;
	clock_gettime(CLOCK_MONOTONIC, &t);
	return t.tv_sec + t.tv_nsec * 1e-9;
}

/* State of a generator started at `started`: it ends after repeat x (wait + run) when run is set. */
unsigned char gen_state(int running, double started, double wait, double run, int repeat)
{
	if (!running)
		return StReady;
	if (run > 0 && repeat > 0 && now() - started >= (wait + run) * repeat)
		return StDone;
	return StRunning;
}

/* The simulated devices: a Discovery (devid 2) at revision B and an EExplorer (devid 1) at E. */
static const struct {
	int devid, devver;
	const char *name, *sn;
} devices[NDEV] = {
	{2, 2, "Simulated Discovery", "SN:SIM000000001"},
	{1, 4, "Simulated EExplorer", "SN:SIM000000002"},
};

/* The ten configuration values (index 1 to 10) of each configuration; the second one trades
 * generator and pattern buffers for a larger analog-in buffer. */
static const int configs[NCFG][11] = {
	{0, AIN_CH, AOUT_CH, AIO_CH, DIG_CH, DIG_CH, DIG_CH, 8192, 4096, 4096, 1024},
	{0, AIN_CH, AOUT_CH, AIO_CH, DIG_CH, DIG_CH, DIG_CH, 16384, 1024, 1024, 256},
};

static Session sessions[NDEV];
static int next_hdwf = 1;
static int listed[NDEV], nlisted = -1;

int cfginfo(const Session *s, int info)
{
	return configs[s->cfg][info];
}

Session *session(int hdwf, const char *func)
{
	for (int d = 0; d < NDEV; d++)
		if (hdwf != 0 && sessions[d].hdwf == hdwf)
			return &sessions[d];
	bad(func, 0);
	return NULL;
}

static void session_reset(Session *s)
{
	s->autoconf = 1;
	memset(s->trig, TrigNone, sizeof s->trig);
	ain_reset(s);
	aout_reset(s, -1);
	aio_reset(s);
	dout_reset(s);
	din_reset(s);
}

/* Lists the simulated devices that the filter takes (0: all, else that devid); the environment
 * setting DWF_STUB_DEVICES (0, 1 or 2) lists fewer of them. */
int FDwfEnum(int enumfilter, int *pnDevice)
{
	const char *env = getenv("DWF_STUB_DEVICES");
	int present = env ? atoi(env) : NDEV;
	if (enumfilter < 0 || enumfilter > 2)
		return bad(__func__, 0);
	nlisted = 0;
	for (int d = 0; d < NDEV && d < present; d++)
		if (enumfilter == 0 || devices[d].devid == enumfilter)
			listed[nlisted++] = d;
	*pnDevice = nlisted;
	return ok();
}

/* The device at enumeration index idx, or -1 when the last FDwfEnum did not list it. */
static int listed_device(int idx)
{
	int n;
	if (nlisted < 0)
		FDwfEnum(0, &n);
	return idx >= 0 && idx < nlisted ? listed[idx] : -1;
}

int FDwfGetLastError(int *dwferc)
{
	*dwferc = last_erc;
	return 1;
}

int FDwfGetLastErrorMsg(char *szError)
{
	strcpy(szError, last_msg);
	return 1;
}

int FDwfGetVersion(char *szVersion)
{
	strcpy(szVersion, "1.0.0-stand-in");
	return ok();
}

int FDwfEnumDeviceType(int idxDevice, int *devid, int *devver)
{
	int d = listed_device(idxDevice);
	CHECK(d >= 0, 0);
	*devid = devices[d].devid;
	*devver = devices[d].devver;
	return ok();
}

int FDwfEnumDeviceIsOpened(int idxDevice, int *pIsOpened)
{
	int d = listed_device(idxDevice);
	CHECK(d >= 0, 0);
	*pIsOpened = sessions[d].hdwf != 0;
	return ok();
}

int FDwfEnumDeviceName(int idxDevice, char *szDeviceName)
{
	int d = listed_device(idxDevice);
	CHECK(d >= 0, 0);
	strcpy(szDeviceName, devices[d].name);
	return ok();
}

int FDwfEnumSN(int idxDevice, char *szSerialNumber)
{
	int d = listed_device(idxDevice);
	CHECK(d >= 0, 0);
	strcpy(szSerialNumber, devices[d].sn);
	return ok();
}

int FDwfEnumConfig(int idxDevice, int *pnConfig)
{
	int d = listed_device(idxDevice);
	CHECK(d >= 0, 0);
	*pnConfig = NCFG;
	return ok();
}

/* Called as (configuration, info, value) for the device of the last FDwfEnumConfig; both simulated
 * devices have the same configurations. */
int FDwfEnumConfigInfo(int idxConfig, int info, int *pInfo)
{
	CHECK(idxConfig >= 0 && idxConfig < NCFG, 0);
	CHECK(info >= AinChannels && info <= DoutBuffer, 1);
	*pInfo = configs[idxConfig][info];
	return ok();
}

int FDwfDeviceConfigOpen(int idxDevice, int idxConfig, int *phdwf)
{
	int d = listed_device(idxDevice);
	*phdwf = 0;
	CHECK(d >= 0, 0);
	CHECK(idxConfig >= 0 && idxConfig < NCFG, 1);
	if (sessions[d].hdwf != 0)
		return fail(ErcAlreadyOpened, "FDwfDeviceConfigOpen: the device is already opened");
	sessions[d].cfg = idxConfig;
	session_reset(&sessions[d]);
	sessions[d].hdwf = *phdwf = next_hdwf++;
	return ok();
}

int FDwfDeviceOpen(int idxDevice, int *phdwf)
{
	return FDwfDeviceConfigOpen(idxDevice, 0, phdwf);
}

int FDwfDeviceClose(int hdwf)
{
	SESSION(hdwf);
	session_reset(s);
	s->hdwf = 0;
	return ok();
}

int FDwfDeviceReset(int hdwf)
{
	SESSION(hdwf);
	session_reset(s);
	return ok();
}

int FDwfDeviceAutoConfigureSet(int hdwf, int enable)
{
	SESSION(hdwf);
	s->autoconf = enable != 0;
	return ok();
}

int FDwfDeviceAutoConfigureGet(int hdwf, int *pEnable)
{
	SESSION(hdwf);
	*pEnable = s->autoconf;
	return ok();
}

/* Bit n set: trigger source n is supported. None, PC, the detectors, AnalogIn, DigitalIn,
 * DigitalOut, AnalogOut1-2 and External1-2; not AnalogOut3-4 or External3-4. */
int FDwfDeviceTriggerInfo(int hdwf, int *pTrigsrcMask)
{
	SESSION(hdwf);
	*pTrigsrcMask = 0x1FF | 1 << 11 | 1 << 12;
	return ok();
}

int FDwfDeviceTriggerSet(int hdwf, int idxPin, unsigned char trigsrc)
{
	SESSION(hdwf);
	CHECK(idxPin >= 0 && idxPin < TRIG_PINS, 1);
	s->trig[idxPin] = trigsrc;
	return ok();
}

int FDwfDeviceTriggerGet(int hdwf, int idxPin, unsigned char *pTrigsrc)
{
	SESSION(hdwf);
	CHECK(idxPin >= 0 && idxPin < TRIG_PINS, 1);
	*pTrigsrc = s->trig[idxPin];
	return ok();
}

/* The PC trigger: an instrument armed with trigger source PC triggers now. */
int FDwfDeviceTriggerPC(int hdwf)
{
	SESSION(hdwf);
	ain_trigger_pc(s);
	return ok();
}
