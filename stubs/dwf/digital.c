/*
 * STAND-IN for the device and its vendor library "dwf" (see dwf_stub.h): the pattern generator
 * (DigitalOut), the logic analyzer (DigitalIn) and DigitalIO. The logic analyzer reads the pins
 * that the pattern generator drives, one sample per tick of the shared internal clock.
 */
#include <math.h>
#include <stddef.h>
#include <string.h>
#include "dwf_stub.h"

enum { TypePulse = 0, TypeCustom, TypeRandom };
enum { IdleHigh = 2 };
#define CLOCK_HZ 100e6
#define DIVIDER_MAX 0x7FFFFFFF
#define COUNTER_MAX 0x7FFF

/* ---------------------------------------------------------------- DigitalOut */

void dout_reset(Session *s)
{
	memset(&s->dout, 0, sizeof s->dout);
	for (int c = 0; c < DIG_CH; c++)
		s->dout.ch[c].divider = 1;
}

static unsigned char dout_state(const DigitalOut *o)
{
	return gen_state(o->running, o->started, 0, o->run, 1);
}

/* Level of pin c at clock tick n. The channel's own clock ticks every `divider` ticks, starting
 * `divinit` ticks into its first period. Pulse holds the counter init level for `init` divided
 * ticks, then goes to the other level and alternates: `low` divided ticks low, `high` high. */
static int dout_pin(const DoChannel *d, int c, long long n, int running)
{
	if (!running || !d->enable)
		return d->idle == IdleHigh;
	long long k = (n + d->divinit) / d->divider;
	switch (d->type) {
	case TypePulse: {
		long long period = (long long) d->low + d->high, q;
		if (k < d->init || period == 0)
			return d->inithigh;
		q = (k - d->init) % period;
		return d->inithigh ? q >= d->low : q < d->high;
	}
	case TypeCustom: {
		long long b = d->nbits ? k % d->nbits : 0;
		return d->nbits && (d->data[b / 8] >> (b % 8) & 1);
	}
	case TypeRandom: {
		unsigned long long x = (unsigned long long) k * 0x9E3779B97F4A7C15ull + c;
		x ^= x >> 31;
		x *= 0xBF58476D1CE4E5B9ull;
		return x >> 63;
	}
	}
	return 0;
}

#define DOUT_CHANNEL(idx) CHECK((idx) >= 0 && (idx) < DIG_CH, 1); DoChannel *d = &s->dout.ch[idx]

int FDwfDigitalOutReset(int hdwf)
{
	SESSION(hdwf);
	dout_reset(s);
	return ok();
}

int FDwfDigitalOutConfigure(int hdwf, int start)
{
	SESSION(hdwf);
	s->dout.running = start != 0;
	s->dout.started = now();
	return ok();
}

int FDwfDigitalOutStatus(int hdwf, unsigned char *pStatus)
{
	SESSION(hdwf);
	*pStatus = dout_state(&s->dout);
	return ok();
}

int FDwfDigitalOutInternalClockInfo(int hdwf, double *pHz)
{
	SESSION(hdwf);
	*pHz = CLOCK_HZ;
	return ok();
}

int FDwfDigitalOutRunInfo(int hdwf, double *pSecMin, double *pSecMax)
{
	SESSION(hdwf);
	*pSecMin = 0;
	*pSecMax = 3600;
	return ok();
}

int FDwfDigitalOutRunSet(int hdwf, double secRun)
{
	SESSION(hdwf);
	s->dout.run = secRun;
	return ok();
}

int FDwfDigitalOutRunGet(int hdwf, double *pSecRun)
{
	SESSION(hdwf);
	*pSecRun = s->dout.run;
	return ok();
}

/* Seconds left of the run; 0 for an endless or stopped pattern. */
int FDwfDigitalOutRunStatus(int hdwf, double *pSecStatus)
{
	SESSION(hdwf);
	*pSecStatus = dout_state(&s->dout) == StRunning && s->dout.run > 0
		? fmax(0, s->dout.run - (now() - s->dout.started)) : 0;
	return ok();
}

int FDwfDigitalOutCount(int hdwf, int *pnChannels)
{
	SESSION(hdwf);
	*pnChannels = cfginfo(s, DoutChannels);
	return ok();
}

/* Set and Get of one int setting of a channel. */
#define DOUT_CHANNEL_VALUE(Name, field) \
int FDwfDigitalOut##Name##Set(int hdwf, int idxChannel, int value) \
{ \
	SESSION(hdwf); \
	DOUT_CHANNEL(idxChannel); \
	d->field = value; \
	return ok(); \
} \
int FDwfDigitalOut##Name##Get(int hdwf, int idxChannel, int *pValue) \
{ \
	SESSION(hdwf); \
	DOUT_CHANNEL(idxChannel); \
	*pValue = d->field; \
	return ok(); \
}

/* Info of one setting of a channel as a capability mask: bit n set, value n supported. */
#define DOUT_MASK_INFO(Name, mask) \
int FDwfDigitalOut##Name##Info(int hdwf, int idxChannel, int *pfs) \
{ \
	SESSION(hdwf); \
	CHECK(idxChannel >= 0 && idxChannel < DIG_CH, 1); \
	*pfs = mask; \
	return ok(); \
}

DOUT_CHANNEL_VALUE(Output, output)
/* PushPull, OpenDrain, OpenSource and ThreeState. */
DOUT_MASK_INFO(Output, 0xF)
DOUT_CHANNEL_VALUE(Type, type)
/* Pulse, Custom and Random. */
DOUT_MASK_INFO(Type, 0x7)
DOUT_CHANNEL_VALUE(Idle, idle)
/* Init, Low, High and Zet. */
DOUT_MASK_INFO(Idle, 0xF)
DOUT_CHANNEL_VALUE(DividerInit, divinit)

int FDwfDigitalOutEnableSet(int hdwf, int idxChannel, int enable)
{
	SESSION(hdwf);
	DOUT_CHANNEL(idxChannel);
	d->enable = enable != 0;
	return ok();
}

int FDwfDigitalOutEnableGet(int hdwf, int idxChannel, int *pEnable)
{
	SESSION(hdwf);
	DOUT_CHANNEL(idxChannel);
	*pEnable = d->enable;
	return ok();
}

int FDwfDigitalOutDividerInfo(int hdwf, int idxChannel, int *pDividerMin, int *pDividerMax)
{
	SESSION(hdwf);
	CHECK(idxChannel >= 0 && idxChannel < DIG_CH, 1);
	*pDividerMin = 1;
	*pDividerMax = DIVIDER_MAX;
	return ok();
}

int FDwfDigitalOutDividerSet(int hdwf, int idxChannel, int divider)
{
	SESSION(hdwf);
	DOUT_CHANNEL(idxChannel);
	CHECK(divider >= 1, 2);
	d->divider = divider;
	return ok();
}

int FDwfDigitalOutDividerGet(int hdwf, int idxChannel, int *pDivider)
{
	SESSION(hdwf);
	DOUT_CHANNEL(idxChannel);
	*pDivider = d->divider;
	return ok();
}

int FDwfDigitalOutCounterInfo(int hdwf, int idxChannel, int *pCounterMin, int *pCounterMax)
{
	SESSION(hdwf);
	CHECK(idxChannel >= 0 && idxChannel < DIG_CH, 1);
	*pCounterMin = 0;
	*pCounterMax = COUNTER_MAX;
	return ok();
}

int FDwfDigitalOutCounterSet(int hdwf, int idxChannel, int cLow, int cHigh)
{
	SESSION(hdwf);
	DOUT_CHANNEL(idxChannel);
	CHECK(cLow >= 0, 2);
	CHECK(cHigh >= 0, 3);
	d->low = cLow;
	d->high = cHigh;
	return ok();
}

int FDwfDigitalOutCounterGet(int hdwf, int idxChannel, int *pcLow, int *pcHigh)
{
	SESSION(hdwf);
	DOUT_CHANNEL(idxChannel);
	*pcLow = d->low;
	*pcHigh = d->high;
	return ok();
}

int FDwfDigitalOutCounterInitSet(int hdwf, int idxChannel, int fInitHigh, int cInit)
{
	SESSION(hdwf);
	DOUT_CHANNEL(idxChannel);
	d->inithigh = fInitHigh != 0;
	d->init = cInit;
	return ok();
}

int FDwfDigitalOutCounterInitGet(int hdwf, int idxChannel, int *pInitHigh, int *pcInit)
{
	SESSION(hdwf);
	DOUT_CHANNEL(idxChannel);
	*pInitHigh = d->inithigh;
	*pcInit = d->init;
	return ok();
}

/* The longest custom data in bits: one bit per sample of the configuration's pattern buffer. */
int FDwfDigitalOutDataInfo(int hdwf, int idxChannel, int *pnData)
{
	SESSION(hdwf);
	CHECK(idxChannel >= 0 && idxChannel < DIG_CH, 1);
	*pnData = cfginfo(s, DoutBuffer);
	return ok();
}

/* The custom pattern, lowest bit of the first byte first; cData is the count of bits. */
int FDwfDigitalOutDataSet(int hdwf, int idxChannel, const unsigned char *rgbData, int cData)
{
	SESSION(hdwf);
	DOUT_CHANNEL(idxChannel);
	CHECK(cData >= 0 && cData <= cfginfo(s, DoutBuffer), 3);
	memcpy(d->data, rgbData, (cData + 7) / 8);
	d->nbits = cData;
	return ok();
}

/* ---------------------------------------------------------------- DigitalIn */

void din_reset(Session *s)
{
	memset(&s->din, 0, offsetof(DigitalIn, data));
	s->din.format = 16;
}

int FDwfDigitalInReset(int hdwf)
{
	SESSION(hdwf);
	din_reset(s);
	return ok();
}

/* Starting captures one buffer: bit c of sample n is pin c at clock tick n. */
int FDwfDigitalInConfigure(int hdwf, int reconfigure, int start)
{
	SESSION(hdwf);
	DigitalIn *in = &s->din;
	in->state = StReady;
	if (!start)
		return ok();
	int running = dout_state(&s->dout) == StRunning;
	in->valid = cfginfo(s, DinBuffer);
	for (int n = 0; n < in->valid; n++) {
		in->data[n] = 0;
		for (int c = 0; c < DIG_CH; c++)
			in->data[n] |= (unsigned int) dout_pin(&s->dout.ch[c], c, n, running) << c;
	}
	in->state = StDone;
	return ok();
}

int FDwfDigitalInStatus(int hdwf, int readData, unsigned char *pStatus)
{
	SESSION(hdwf);
	*pStatus = s->din.state;
	return ok();
}

/* The capture is taken at once, so no sample is ever left to come. */
int FDwfDigitalInStatusSamplesLeft(int hdwf, int *pcSamplesLeft)
{
	SESSION(hdwf);
	*pcSamplesLeft = 0;
	return ok();
}

int FDwfDigitalInStatusSamplesValid(int hdwf, int *pcSamplesValid)
{
	SESSION(hdwf);
	*pcSamplesValid = s->din.valid;
	return ok();
}

int FDwfDigitalInStatusIndexWrite(int hdwf, int *pidxWrite)
{
	SESSION(hdwf);
	*pidxWrite = s->din.valid % cfginfo(s, DinBuffer);
	return ok();
}

/* Called by the project as (available, lost, corrupt). */
int FDwfDigitalInStatusRecord(int hdwf, int *pcAvailable, int *pcLost, int *pcCorrupt)
{
	SESSION(hdwf);
	*pcAvailable = s->din.valid;
	*pcLost = 0;
	*pcCorrupt = 0;
	return ok();
}

/* DigitalIn is given no trigger source here, so it never auto-triggers. */
int FDwfDigitalInStatusAutoTriggered(int hdwf, int *pAutoTriggered)
{
	SESSION(hdwf);
	*pAutoTriggered = 0;
	return ok();
}

/* Fills countOfDataBytes bytes with the samples at the sample format, little-endian. */
int FDwfDigitalInStatusData(int hdwf, unsigned char *rgbData, int cData)
{
	SESSION(hdwf);
	int width = s->din.format / 8;
	CHECK(cData >= 0 && cData <= s->din.valid * width, 2);
	for (int i = 0; i < cData; i++)
		rgbData[i] = s->din.data[i / width] >> (i % width * 8);
	return ok();
}

int FDwfDigitalInSampleFormatSet(int hdwf, int sampleFormat)
{
	SESSION(hdwf);
	CHECK(sampleFormat == 8 || sampleFormat == 16 || sampleFormat == 32, 1);
	s->din.format = sampleFormat;
	return ok();
}

int FDwfDigitalInSampleFormatGet(int hdwf, int *pSampleFormat)
{
	SESSION(hdwf);
	*pSampleFormat = s->din.format;
	return ok();
}

/* Set, Get and capability mask (bit n set, value n supported) of one setting. */
#define DIN_VALUE(Name, field, mask) \
int FDwfDigitalIn##Name##Set(int hdwf, int value) \
{ \
	SESSION(hdwf); \
	s->din.field = value; \
	return ok(); \
} \
int FDwfDigitalIn##Name##Get(int hdwf, int *pValue) \
{ \
	SESSION(hdwf); \
	*pValue = s->din.field; \
	return ok(); \
} \
int FDwfDigitalIn##Name##Info(int hdwf, int *pfs) \
{ \
	SESSION(hdwf); \
	*pfs = mask; \
	return ok(); \
}

/* Simple and Noise. */
DIN_VALUE(SampleMode, samplemode, 0x3)
/* Single, ScanShift, ScanScreen and Record. */
DIN_VALUE(AcquisitionMode, acqmode, 0xF)

/* The internal clock only. */
int FDwfDigitalInClockSourceInfo(int hdwf, int *pClockSource)
{
	SESSION(hdwf);
	*pClockSource = 1;
	return ok();
}

/* ---------------------------------------------------------------- DigitalIO */

/* The project uses no DigitalIO setting, so a reset has nothing to restore. */
int FDwfDigitalIOReset(int hdwf)
{
	SESSION(hdwf);
	return ok();
}
