/*
 * STAND-IN for the device and its vendor library "dwf" (see dwf_stub.h): the oscilloscope
 * (AnalogIn), the waveform generator (AnalogOut) and the supplies and sensors (AnalogIO).
 * AnalogIn channel N sees AnalogOut channel N's carrier while that channel runs, and 0 V otherwise.
 */
#include <math.h>
#include <stddef.h>
#include <stdlib.h>
#include <string.h>
#include "dwf_stub.h"

enum { FuncDC = 0, FuncSine, FuncSquare, FuncTriangle, FuncRampUp, FuncRampDown,
	FuncCustom = 30, FuncPlay = 31 };
enum { AcqRecord = 3 };

/* Channel ranges of the scope in volts; its input is clipped to offset +- range / 2. */
static const double ranges[] = {0.5, 1, 2, 5, 10, 20, 50};
#define NRANGES (int) (sizeof ranges / sizeof ranges[0])
/* Substeps per sample over which the noise buffers take the signal's minimum and maximum. */
#define NOISE_STEPS 8
/* The simulated device's board temperature, in degrees Celsius. */
#define BOARD_TEMPERATURE 38.5

/* ---------------------------------------------------------------- AnalogOut */

void aout_reset(Session *s, int ch)
{
	for (int c = 0; c < AOUT_CH; c++) {
		if (ch >= 0 && c != ch)
			continue;
		AoChannel *o = &s->aout[c];
		for (int n = 0; n < AOUT_NODES; n++)
			free(o->node[n].play);
		memset(o, 0, sizeof *o);
		for (int n = 0; n < AOUT_NODES; n++) {
			AoNode *d = &o->node[n];
			d->func = FuncSine;
			d->freq = 1000;
			d->amp = 1;
			d->symmetry = 50;
		}
		o->repeat = 1;
		o->master = c;
		o->idle = 1;
		o->limit = 5;
	}
}

static unsigned char aout_state(const AoChannel *o)
{
	return gen_state(o->running, o->started, o->wait, o->run, o->repeat);
}

/* The carrier of a channel at sample n of a capture at fs hertz, t = n / fs: offset + amplitude x
 * shape(frequency x t + phase / 360); Play takes the queued samples at the carrier frequency. */
static double carrier(const AoNode *d, double n, double fs)
{
	double x = d->freq * n / fs + d->phase / 360, f = x - floor(x), sym = d->symmetry / 100, y = 0;
	switch (d->func) {
	case FuncSine: y = sin(2 * M_PI * x); break;
	case FuncSquare: y = f < sym ? 1 : -1; break;
	case FuncTriangle: y = f < sym ? 2 * f / sym - 1 : 1 - 2 * (f - sym) / (1 - sym); break;
	case FuncRampUp: y = 2 * f - 1; break;
	case FuncRampDown: y = 1 - 2 * f; break;
	case FuncCustom: y = d->ndata ? d->data[(int) (f * d->ndata) % d->ndata] : 0; break;
	case FuncPlay: y = x >= 0 && x < d->nplay ? d->play[(int) x] : 0; break;
	}
	return d->offset + d->amp * y;
}

#define AOUT_CHECK(idx) CHECK((idx) >= 0 && (idx) < AOUT_CH, 1)
#define AOUT_NODE_CHECK(idx, n) AOUT_CHECK(idx); CHECK((n) >= 0 && (n) < AOUT_NODES, 2)
#define AOUT_CHANNEL(idx) AOUT_CHECK(idx); AoChannel *o = &s->aout[idx]
#define AOUT_NODE(idx, n) AOUT_NODE_CHECK(idx, n); AoNode *d = &s->aout[idx].node[n]

int FDwfAnalogOutCount(int hdwf, int *pnChannels)
{
	SESSION(hdwf);
	*pnChannels = cfginfo(s, AoutChannels);
	return ok();
}

int FDwfAnalogOutReset(int hdwf, int idxChannel)
{
	SESSION(hdwf);
	CHECK(idxChannel >= -1 && idxChannel < AOUT_CH, 1);
	aout_reset(s, idxChannel);
	return ok();
}

int FDwfAnalogOutConfigure(int hdwf, int idxChannel, int start)
{
	SESSION(hdwf);
	CHECK(idxChannel >= -1 && idxChannel < AOUT_CH, 1);
	for (int c = 0; c < AOUT_CH; c++)
		if (idxChannel < 0 || c == idxChannel) {
			s->aout[c].running = start != 0;
			s->aout[c].started = now();
		}
	return ok();
}

/* For channel -1, the state of the first channel that is not Ready. */
int FDwfAnalogOutStatus(int hdwf, int idxChannel, unsigned char *pStatus)
{
	SESSION(hdwf);
	CHECK(idxChannel >= -1 && idxChannel < AOUT_CH, 1);
	*pStatus = StReady;
	for (int c = 0; c < AOUT_CH; c++)
		if ((idxChannel < 0 || c == idxChannel) && *pStatus == StReady)
			*pStatus = aout_state(&s->aout[c]);
	return ok();
}

int FDwfAnalogOutNodeInfo(int hdwf, int idxChannel, int *pNodeBits)
{
	SESSION(hdwf);
	AOUT_CHECK(idxChannel);
	*pNodeBits = (1 << AOUT_NODES) - 1;
	return ok();
}

int FDwfAnalogOutNodeEnableSet(int hdwf, int idxChannel, int idxNode, int enable)
{
	SESSION(hdwf);
	AOUT_NODE(idxChannel, idxNode);
	d->enable = enable != 0;
	return ok();
}

int FDwfAnalogOutNodeEnableGet(int hdwf, int idxChannel, int idxNode, int *pEnable)
{
	SESSION(hdwf);
	AOUT_NODE(idxChannel, idxNode);
	*pEnable = d->enable;
	return ok();
}

int FDwfAnalogOutNodeFunctionInfo(int hdwf, int idxChannel, int idxNode, int *pFunction)
{
	SESSION(hdwf);
	AOUT_NODE_CHECK(idxChannel, idxNode);
	*pFunction = ((1 << (FuncRampDown + 1)) - 1) | 1 << FuncCustom | 1u << FuncPlay;
	return ok();
}

int FDwfAnalogOutNodeFunctionSet(int hdwf, int idxChannel, int idxNode, unsigned char funcType)
{
	SESSION(hdwf);
	AOUT_NODE(idxChannel, idxNode);
	d->func = funcType;
	return ok();
}

int FDwfAnalogOutNodeFunctionGet(int hdwf, int idxChannel, int idxNode, unsigned char *pFuncType)
{
	SESSION(hdwf);
	AOUT_NODE(idxChannel, idxNode);
	*pFuncType = d->func;
	return ok();
}

/* Info, Set and Get of one double setting of a node. */
#define AOUT_NODE_DOUBLE(Name, field, lo, hi) \
int FDwfAnalogOutNode##Name##Info(int hdwf, int idxChannel, int node, double *pMin, double *pMax) \
{ \
	SESSION(hdwf); \
	AOUT_NODE_CHECK(idxChannel, node); \
	*pMin = lo; \
	*pMax = hi; \
	return ok(); \
} \
int FDwfAnalogOutNode##Name##Set(int hdwf, int idxChannel, int node, double value) \
{ \
	SESSION(hdwf); \
	AOUT_NODE(idxChannel, node); \
	d->field = value; \
	return ok(); \
} \
int FDwfAnalogOutNode##Name##Get(int hdwf, int idxChannel, int node, double *pValue) \
{ \
	SESSION(hdwf); \
	AOUT_NODE(idxChannel, node); \
	*pValue = d->field; \
	return ok(); \
}

AOUT_NODE_DOUBLE(Frequency, freq, 0, 10e6)
AOUT_NODE_DOUBLE(Amplitude, amp, 0, 5)
AOUT_NODE_DOUBLE(Offset, offset, -5, 5)
AOUT_NODE_DOUBLE(Symmetry, symmetry, 0, 100)
AOUT_NODE_DOUBLE(Phase, phase, 0, 360)

int FDwfAnalogOutNodeDataInfo(int hdwf, int idxChannel, int idxNode, int *pnDataMin, int *pnDataMax)
{
	SESSION(hdwf);
	AOUT_NODE_CHECK(idxChannel, idxNode);
	*pnDataMin = 1;
	*pnDataMax = cfginfo(s, AoutBuffer);
	return ok();
}

int FDwfAnalogOutNodeDataSet(int hdwf, int idxChannel, int idxNode, const double *rgdData, int cData)
{
	SESSION(hdwf);
	AOUT_NODE(idxChannel, idxNode);
	CHECK(cData >= 1 && cData <= cfginfo(s, AoutBuffer), 4);
	memcpy(d->data, rgdData, cData * sizeof *rgdData);
	d->ndata = cData;
	return ok();
}

/* Queues samples for Play; the status counts the samples queued. */
int FDwfAnalogOutNodePlayData(int hdwf, int idxChannel, int idxNode, const double *rgdData, int cData)
{
	SESSION(hdwf);
	AOUT_NODE(idxChannel, idxNode);
	CHECK(cData >= 0, 4);
	double *play = realloc(d->play, (d->nplay + cData + 1) * sizeof *play);
	CHECK(play != NULL, 4);
	memcpy(play + d->nplay, rgdData, cData * sizeof *rgdData);
	d->play = play;
	d->nplay += cData;
	return ok();
}

/* Called by the project as (available, lost, corrupted). */
int FDwfAnalogOutNodePlayStatus(int hdwf, int idxChannel, int idxNode, int *pcAvailable, int *pcLost,
		int *pcCorrupted)
{
	SESSION(hdwf);
	AOUT_NODE(idxChannel, idxNode);
	*pcAvailable = d->nplay;
	*pcLost = 0;
	*pcCorrupted = 0;
	return ok();
}

/* Set and Get of one setting of a channel. */
#define AOUT_CHANNEL_VALUE(Name, type, field) \
int FDwfAnalogOut##Name##Set(int hdwf, int idxChannel, type value) \
{ \
	SESSION(hdwf); \
	AOUT_CHANNEL(idxChannel); \
	o->field = value; \
	return ok(); \
} \
int FDwfAnalogOut##Name##Get(int hdwf, int idxChannel, type *pValue) \
{ \
	SESSION(hdwf); \
	AOUT_CHANNEL(idxChannel); \
	*pValue = o->field; \
	return ok(); \
}

/* Info of one setting of a channel. */
#define AOUT_CHANNEL_INFO(Name, type, lo, hi) \
int FDwfAnalogOut##Name##Info(int hdwf, int idxChannel, type *pMin, type *pMax) \
{ \
	SESSION(hdwf); \
	AOUT_CHECK(idxChannel); \
	*pMin = lo; \
	*pMax = hi; \
	return ok(); \
}

AOUT_CHANNEL_VALUE(Run, double, run)
AOUT_CHANNEL_INFO(Run, double, 0, 3600)
AOUT_CHANNEL_VALUE(Wait, double, wait)
AOUT_CHANNEL_INFO(Wait, double, 0, 3600)
AOUT_CHANNEL_VALUE(Repeat, int, repeat)
AOUT_CHANNEL_INFO(Repeat, int, 0, 32768)
AOUT_CHANNEL_VALUE(Limitation, double, limit)
AOUT_CHANNEL_INFO(Limitation, double, 0, 5)
AOUT_CHANNEL_VALUE(Mode, int, mode)
AOUT_CHANNEL_VALUE(Idle, int, idle)
AOUT_CHANNEL_VALUE(TriggerSource, unsigned char, trigsrc)
AOUT_CHANNEL_VALUE(TriggerSlope, int, slope)
AOUT_CHANNEL_VALUE(RepeatTrigger, int, repeattrig)
AOUT_CHANNEL_VALUE(CustomAMFMEnable, int, amfm)

/* Disable, Offset and Initial. */
int FDwfAnalogOutIdleInfo(int hdwf, int idxChannel, int *pIdleMode)
{
	SESSION(hdwf);
	AOUT_CHECK(idxChannel);
	*pIdleMode = 0x7;
	return ok();
}

int FDwfAnalogOutMasterSet(int hdwf, int idxChannel, int idxMaster)
{
	SESSION(hdwf);
	AOUT_CHANNEL(idxChannel);
	CHECK(idxMaster >= 0 && idxMaster < AOUT_CH, 2);
	o->master = idxMaster;
	return ok();
}

int FDwfAnalogOutMasterGet(int hdwf, int idxChannel, int *pidxMaster)
{
	SESSION(hdwf);
	AOUT_CHANNEL(idxChannel);
	*pidxMaster = o->master;
	return ok();
}

/* Seconds left of the current run; 0 for an endless or stopped signal. */
int FDwfAnalogOutRunStatus(int hdwf, int idxChannel, double *pSecStatus)
{
	SESSION(hdwf);
	AOUT_CHANNEL(idxChannel);
	*pSecStatus = 0;
	if (aout_state(o) == StRunning && o->run > 0)
		*pSecStatus = fmin(o->run, o->wait + o->run - fmod(now() - o->started, o->wait + o->run));
	return ok();
}

/* Repeats left while the signal runs. */
int FDwfAnalogOutRepeatStatus(int hdwf, int idxChannel, int *pcRepeatStatus)
{
	SESSION(hdwf);
	AOUT_CHANNEL(idxChannel);
	*pcRepeatStatus = 0;
	if (aout_state(o) == StRunning)
		*pcRepeatStatus = o->run > 0 && o->repeat > 0
			? o->repeat - (int) ((now() - o->started) / (o->wait + o->run)) : o->repeat;
	return ok();
}

/* ---------------------------------------------------------------- AnalogIn */

void ain_reset(Session *s)
{
	AnalogIn *a = &s->ain;
	memset(a, 0, offsetof(AnalogIn, data));
	a->freq = 1e6;
	a->bufsize = cfginfo(s, AinBuffer);
	for (int c = 0; c < AIN_CH; c++) {
		a->enable[c] = 1;
		a->range[c] = 5;
		a->atten[c] = 1;
	}
	a->autotimeout = 1;
}

/* Takes n samples from sample index first on: what each channel sees, clipped to its range, with
 * the minimum and maximum over the sample's period. */
static void ain_capture(Session *s, long long first, int n)
{
	AnalogIn *a = &s->ain;
	for (int c = 0; c < AIN_CH; c++) {
		const AoChannel *o = &s->aout[c];
		int on = aout_state(o) == StRunning && o->node[0].enable;
		double lo = a->offset[c] - a->range[c] / 2, hi = a->offset[c] + a->range[c] / 2;
		for (int i = 0; i < n; i++) {
			double v[NOISE_STEPS];
			for (int k = 0; k < NOISE_STEPS; k++) {
				double at = first + i + (double) k / NOISE_STEPS;
				v[k] = fmin(hi, fmax(lo, on ? carrier(&o->node[0], at, a->freq) : 0));
			}
			a->data[c][i] = a->min[c][i] = a->max[c][i] = v[0];
			for (int k = 1; k < NOISE_STEPS; k++) {
				a->min[c][i] = fmin(a->min[c][i], v[k]);
				a->max[c][i] = fmax(a->max[c][i], v[k]);
			}
		}
	}
	a->count = n;
	a->pos = first + n;
}

/* Record hands the samples over in chunks, at each status read; other modes take one buffer. */
static void ain_triggered(Session *s)
{
	AnalogIn *a = &s->ain;
	if (a->acqmode == AcqRecord) {
		a->state = StRunning;
		return;
	}
	ain_capture(s, 0, a->bufsize);
	a->state = StDone;
}

void ain_trigger_pc(Session *s)
{
	if (s->ain.state == StArmed && s->ain.trigsrc == TrigPC)
		ain_triggered(s);
}

int FDwfAnalogInReset(int hdwf)
{
	SESSION(hdwf);
	ain_reset(s);
	return ok();
}

/* Reconfiguring needs nothing here: the settings are applied as they are set. A capture with a
 * trigger source triggers itself (auto-triggered) unless the auto timeout is 0;
 * then it stays Armed until it is forced or, for source PC, until FDwfDeviceTriggerPC. */
int FDwfAnalogInConfigure(int hdwf, int reconfigure, int start)
{
	SESSION(hdwf);
	AnalogIn *a = &s->ain;
	a->state = StReady;
	if (!start)
		return ok();
	a->count = 0;
	a->pos = 0;
	a->total = a->acqmode == AcqRecord ? llround(a->reclen * a->freq) : a->bufsize;
	a->autotriggered = a->trigsrc != TrigNone && a->autotimeout > 0;
	a->state = StArmed;
	if (a->trigsrc == TrigNone || a->autotriggered)
		ain_triggered(s);
	return ok();
}

int FDwfAnalogInTriggerForce(int hdwf)
{
	SESSION(hdwf);
	if (s->ain.state == StArmed)
		ain_triggered(s);
	return ok();
}

int FDwfAnalogInStatus(int hdwf, int readData, unsigned char *pStatus)
{
	SESSION(hdwf);
	AnalogIn *a = &s->ain;
	if (a->state == StRunning && readData) {
		long long left = a->total ? a->total - a->pos : a->bufsize;
		ain_capture(s, a->pos, (int) (left < a->bufsize / 4 ? left : a->bufsize / 4));
		if (a->total && a->pos >= a->total)
			a->state = StDone;
	}
	*pStatus = a->state;
	return ok();
}

int FDwfAnalogInStatusSamplesLeft(int hdwf, int *pcSamplesLeft)
{
	SESSION(hdwf);
	*pcSamplesLeft = s->ain.state == StReady || !s->ain.total ? 0 : (int) (s->ain.total - s->ain.pos);
	return ok();
}

int FDwfAnalogInStatusSamplesValid(int hdwf, int *pcSamplesValid)
{
	SESSION(hdwf);
	*pcSamplesValid = s->ain.count;
	return ok();
}

/* Where the next sample goes in the circular buffer. */
int FDwfAnalogInStatusIndexWrite(int hdwf, int *pidxWrite)
{
	SESSION(hdwf);
	*pidxWrite = (int) (s->ain.pos % s->ain.bufsize);
	return ok();
}

int FDwfAnalogInStatusAutoTriggered(int hdwf, int *pAutoTriggered)
{
	SESSION(hdwf);
	*pAutoTriggered = s->ain.autotriggered;
	return ok();
}

/* Called by the project as (available, lost, corrupt). */
int FDwfAnalogInStatusRecord(int hdwf, int *pcAvailable, int *pcLost, int *pcCorrupt)
{
	SESSION(hdwf);
	*pcAvailable = s->ain.count;
	*pcLost = 0;
	*pcCorrupt = 0;
	return ok();
}

#define AIN_READ(idx, first, n, pfirst) \
	CHECK((idx) >= 0 && (idx) < AIN_CH, 1); \
	CHECK((first) >= 0 && (first) <= s->ain.bufsize, pfirst); \
	CHECK((n) >= 0 && (first) + (n) <= s->ain.bufsize, pfirst + 1)

int FDwfAnalogInStatusData2(int hdwf, int idxChannel, double *rgdVoltage, int idxFirst, int cData)
{
	SESSION(hdwf);
	AIN_READ(idxChannel, idxFirst, cData, 3);
	memcpy(rgdVoltage, s->ain.data[idxChannel] + idxFirst, cData * sizeof(double));
	return ok();
}

int FDwfAnalogInStatusData(int hdwf, int idxChannel, double *rgdVoltage, int cData)
{
	SESSION(hdwf);
	AIN_READ(idxChannel, 0, cData, 2);
	return FDwfAnalogInStatusData2(hdwf, idxChannel, rgdVoltage, 0, cData);
}

/* Raw counts: volts = count x range / 65536 + offset. */
int FDwfAnalogInStatusData16(int hdwf, int idxChannel, short *rgwVoltage, int idxFirst, int cData)
{
	SESSION(hdwf);
	AIN_READ(idxChannel, idxFirst, cData, 3);
	AnalogIn *a = &s->ain;
	for (int i = 0; i < cData; i++) {
		double v = (a->data[idxChannel][idxFirst + i] - a->offset[idxChannel]) / a->range[idxChannel];
		rgwVoltage[i] = (short) fmin(32767, fmax(-32768, lround(v * 65536)));
	}
	return ok();
}

int FDwfAnalogInStatusNoise2(int hdwf, int idxChannel, double *rgdMin, double *rgdMax, int idxFirst,
		int cData)
{
	SESSION(hdwf);
	AIN_READ(idxChannel, idxFirst, cData, 4);
	memcpy(rgdMin, s->ain.min[idxChannel] + idxFirst, cData * sizeof(double));
	memcpy(rgdMax, s->ain.max[idxChannel] + idxFirst, cData * sizeof(double));
	return ok();
}

int FDwfAnalogInStatusNoise(int hdwf, int idxChannel, double *rgdMin, double *rgdMax, int cData)
{
	SESSION(hdwf);
	AIN_READ(idxChannel, 0, cData, 3);
	return FDwfAnalogInStatusNoise2(hdwf, idxChannel, rgdMin, rgdMax, 0, cData);
}

/* The latest sample taken. */
int FDwfAnalogInStatusSample(int hdwf, int idxChannel, double *pVoltage)
{
	SESSION(hdwf);
	CHECK(idxChannel >= 0 && idxChannel < AIN_CH, 1);
	*pVoltage = s->ain.count ? s->ain.data[idxChannel][s->ain.count - 1] : 0;
	return ok();
}

/* Set and Get of one setting of the instrument. */
#define AIN_VALUE(Name, type, field) \
int FDwfAnalogIn##Name##Set(int hdwf, type value) \
{ \
	SESSION(hdwf); \
	s->ain.field = value; \
	return ok(); \
} \
int FDwfAnalogIn##Name##Get(int hdwf, type *pValue) \
{ \
	SESSION(hdwf); \
	*pValue = s->ain.field; \
	return ok(); \
}

/* Info of one setting as a capability mask: bit n set, value n supported. */
#define AIN_MASK_INFO(Name, mask) \
int FDwfAnalogIn##Name##Info(int hdwf, int *pfs) \
{ \
	SESSION(hdwf); \
	*pfs = mask; \
	return ok(); \
}

/* Info of one setting as minimum, maximum and step. */
#define AIN_RANGE_INFO(Name, lo, hi, step) \
int FDwfAnalogIn##Name##Info(int hdwf, double *pMin, double *pMax, double *pStep) \
{ \
	SESSION(hdwf); \
	*pMin = lo; \
	*pMax = hi; \
	*pStep = step; \
	return ok(); \
}

AIN_VALUE(Frequency, double, freq)
AIN_VALUE(RecordLength, double, reclen)
AIN_VALUE(NoiseSize, int, noisesize)
AIN_VALUE(AcquisitionMode, int, acqmode)
/* Single, ScanShift, ScanScreen and Record. */
AIN_MASK_INFO(AcquisitionMode, 0xF)
/* Decimate, Average and MinMax. */
AIN_MASK_INFO(ChannelFilter, 0x7)
AIN_VALUE(TriggerSource, unsigned char, trigsrc)
AIN_VALUE(TriggerPosition, double, trigpos)
AIN_RANGE_INFO(TriggerPosition, -10, 10, 1e-6)
AIN_VALUE(TriggerAutoTimeout, double, autotimeout)
AIN_RANGE_INFO(TriggerAutoTimeout, 0, 10, 1e-3)
AIN_VALUE(TriggerHoldOff, double, holdoff)
AIN_RANGE_INFO(TriggerHoldOff, 0, 10, 1e-6)
AIN_VALUE(TriggerType, int, trigtype)
/* Edge, Pulse and Transition. */
AIN_MASK_INFO(TriggerType, 0x7)
AIN_VALUE(TriggerFilter, int, trigfilter)
AIN_VALUE(TriggerLevel, double, level)
AIN_RANGE_INFO(TriggerLevel, -25, 25, 1e-3)
AIN_VALUE(TriggerHysteresis, double, hysteresis)
AIN_RANGE_INFO(TriggerHysteresis, 0, 5, 1e-3)
AIN_VALUE(TriggerCondition, int, trigcond)
/* Rise, Fall and Either. */
AIN_MASK_INFO(TriggerCondition, 0x7)
AIN_VALUE(TriggerLength, double, triglen)
AIN_RANGE_INFO(TriggerLength, 0, 10, 1e-6)
AIN_VALUE(TriggerLengthCondition, int, triglencond)
/* Less, Timeout and More. */
AIN_MASK_INFO(TriggerLengthCondition, 0x7)
AIN_RANGE_INFO(ChannelRange, ranges[0], ranges[NRANGES - 1], NRANGES)
AIN_RANGE_INFO(ChannelOffset, -25, 25, 1e-3)

int FDwfAnalogInTriggerPositionStatus(int hdwf, double *pSecStatus)
{
	SESSION(hdwf);
	*pSecStatus = s->ain.trigpos;
	return ok();
}

int FDwfAnalogInFrequencyInfo(int hdwf, double *pHzMin, double *pHzMax)
{
	SESSION(hdwf);
	*pHzMin = 1;
	*pHzMax = 100e6;
	return ok();
}

int FDwfAnalogInBitsInfo(int hdwf, int *pnBits)
{
	SESSION(hdwf);
	*pnBits = 14;
	return ok();
}

int FDwfAnalogInBufferSizeInfo(int hdwf, int *pnMin, int *pnMax)
{
	SESSION(hdwf);
	*pnMin = 16;
	*pnMax = cfginfo(s, AinBuffer);
	return ok();
}

int FDwfAnalogInBufferSizeSet(int hdwf, int nSize)
{
	SESSION(hdwf);
	CHECK(nSize >= 16 && nSize <= cfginfo(s, AinBuffer), 1);
	s->ain.bufsize = nSize;
	return ok();
}

int FDwfAnalogInBufferSizeGet(int hdwf, int *pnSize)
{
	SESSION(hdwf);
	*pnSize = s->ain.bufsize;
	return ok();
}

int FDwfAnalogInNoiseSizeInfo(int hdwf, int *pnNoiseSize)
{
	SESSION(hdwf);
	*pnNoiseSize = cfginfo(s, AinBuffer) / 8;
	return ok();
}

int FDwfAnalogInChannelCount(int hdwf, int *pnChannels)
{
	SESSION(hdwf);
	*pnChannels = cfginfo(s, AinChannels);
	return ok();
}

int FDwfAnalogInChannelRangeSteps(int hdwf, double *prgVoltStep, int *pnSteps)
{
	SESSION(hdwf);
	memcpy(prgVoltStep, ranges, sizeof ranges);
	*pnSteps = NRANGES;
	return ok();
}

/* Set (channel -1: every channel) and Get of one setting of a channel. */
#define AIN_CHANNEL_VALUE(Name, type, field) \
int FDwfAnalogInChannel##Name##Set(int hdwf, int idxChannel, type value) \
{ \
	SESSION(hdwf); \
	CHECK(idxChannel >= -1 && idxChannel < AIN_CH, 1); \
	for (int c = 0; c < AIN_CH; c++) \
		if (idxChannel < 0 || c == idxChannel) \
			s->ain.field[c] = value; \
	return ok(); \
} \
int FDwfAnalogInChannel##Name##Get(int hdwf, int idxChannel, type *pValue) \
{ \
	SESSION(hdwf); \
	CHECK(idxChannel >= 0 && idxChannel < AIN_CH, 1); \
	*pValue = s->ain.field[idxChannel]; \
	return ok(); \
}

AIN_CHANNEL_VALUE(Enable, int, enable)
AIN_CHANNEL_VALUE(Filter, int, filter)
AIN_CHANNEL_VALUE(Range, double, range)
AIN_CHANNEL_VALUE(Offset, double, offset)
AIN_CHANNEL_VALUE(Attenuation, double, atten)

int FDwfAnalogInTriggerChannelInfo(int hdwf, int *pidxMin, int *pidxMax)
{
	SESSION(hdwf);
	*pidxMin = 0;
	*pidxMax = AIN_CH - 1;
	return ok();
}

int FDwfAnalogInTriggerChannelSet(int hdwf, int idxChannel)
{
	SESSION(hdwf);
	CHECK(idxChannel >= 0 && idxChannel < AIN_CH, 1);
	s->ain.trigch = idxChannel;
	return ok();
}

int FDwfAnalogInTriggerChannelGet(int hdwf, int *pidxChannel)
{
	SESSION(hdwf);
	*pidxChannel = s->ain.trigch;
	return ok();
}

/* ---------------------------------------------------------------- AnalogIO */

/* Channel 0 is the positive supply, channel 1 the system sensors. Node types are those of
 * DwfLibrary's analogio values: 1 enable, 2 voltage, 5 temperature. */
static const struct {
	const char *name, *label;
	int nodes;
	struct {
		const char *name, *unit;
		unsigned char type;
		double setmin, setmax, statusmin, statusmax;
		int setsteps, statussteps;
	} node[2];
} aio[AIO_CH] = {
	{"Positive Supply", "V+", 2, {
		{"Enable", "", 1, 0, 1, 0, 1, 2, 2},
		{"Voltage", "V", 2, 0, 5, 0, 5, 501, 4096}}},
	{"System", "SYS", 1, {
		{"Temperature", "C", 5, 0, 0, -40, 125, 0, 4096}}},
};

void aio_reset(Session *s)
{
	memset(&s->aio, 0, sizeof s->aio);
}

#define AIO_NODE(idx, n) CHECK((idx) >= 0 && (idx) < AIO_CH, 1); \
	CHECK((n) >= 0 && (n) < aio[idx].nodes, 2)

int FDwfAnalogIOReset(int hdwf)
{
	SESSION(hdwf);
	aio_reset(s);
	return ok();
}

/* Applies the settings. */
int FDwfAnalogIOConfigure(int hdwf)
{
	SESSION(hdwf);
	s->aio.appliedmaster = s->aio.master;
	memcpy(s->aio.applied, s->aio.set, sizeof s->aio.set);
	return ok();
}

/* The status values are computed from the applied settings when they are read. */
int FDwfAnalogIOStatus(int hdwf)
{
	SESSION(hdwf);
	return ok();
}

int FDwfAnalogIOEnableInfo(int hdwf, int *pEnableSettable, int *pEnableGettable)
{
	SESSION(hdwf);
	*pEnableSettable = 1;
	*pEnableGettable = 1;
	return ok();
}

int FDwfAnalogIOEnableSet(int hdwf, int enable)
{
	SESSION(hdwf);
	s->aio.master = enable != 0;
	return ok();
}

int FDwfAnalogIOEnableGet(int hdwf, int *pEnable)
{
	SESSION(hdwf);
	*pEnable = s->aio.master;
	return ok();
}

int FDwfAnalogIOEnableStatus(int hdwf, int *pEnableStatus)
{
	SESSION(hdwf);
	*pEnableStatus = s->aio.appliedmaster;
	return ok();
}

int FDwfAnalogIOChannelCount(int hdwf, int *pnChannels)
{
	SESSION(hdwf);
	*pnChannels = cfginfo(s, AioChannels);
	return ok();
}

int FDwfAnalogIOChannelName(int hdwf, int idxChannel, char *szName, char *szLabel)
{
	SESSION(hdwf);
	CHECK(idxChannel >= 0 && idxChannel < AIO_CH, 1);
	strcpy(szName, aio[idxChannel].name);
	strcpy(szLabel, aio[idxChannel].label);
	return ok();
}

int FDwfAnalogIOChannelInfo(int hdwf, int idxChannel, int *pnNodes)
{
	SESSION(hdwf);
	CHECK(idxChannel >= 0 && idxChannel < AIO_CH, 1);
	*pnNodes = aio[idxChannel].nodes;
	return ok();
}

int FDwfAnalogIOChannelNodeName(int hdwf, int idxChannel, int idxNode, char *szNodeName, char *szNodeUnit)
{
	SESSION(hdwf);
	AIO_NODE(idxChannel, idxNode);
	strcpy(szNodeName, aio[idxChannel].node[idxNode].name);
	strcpy(szNodeUnit, aio[idxChannel].node[idxNode].unit);
	return ok();
}

/* The byte 1 << node type. */
int FDwfAnalogIOChannelNodeInfo(int hdwf, int idxChannel, int idxNode, unsigned char *pNodeType)
{
	SESSION(hdwf);
	AIO_NODE(idxChannel, idxNode);
	*pNodeType = 1 << aio[idxChannel].node[idxNode].type;
	return ok();
}

int FDwfAnalogIOChannelNodeSetInfo(int hdwf, int idxChannel, int idxNode, double *pVoltMin, double *pVoltMax,
		int *pnSteps)
{
	SESSION(hdwf);
	AIO_NODE(idxChannel, idxNode);
	*pVoltMin = aio[idxChannel].node[idxNode].setmin;
	*pVoltMax = aio[idxChannel].node[idxNode].setmax;
	*pnSteps = aio[idxChannel].node[idxNode].setsteps;
	return ok();
}

int FDwfAnalogIOChannelNodeSet(int hdwf, int idxChannel, int idxNode, double value)
{
	SESSION(hdwf);
	AIO_NODE(idxChannel, idxNode);
	s->aio.set[idxChannel][idxNode] = value;
	return ok();
}

int FDwfAnalogIOChannelNodeGet(int hdwf, int idxChannel, int idxNode, double *pValue)
{
	SESSION(hdwf);
	AIO_NODE(idxChannel, idxNode);
	*pValue = s->aio.set[idxChannel][idxNode];
	return ok();
}

int FDwfAnalogIOChannelNodeStatusInfo(int hdwf, int idxChannel, int idxNode, double *pVoltMin, double *pVoltMax,
		int *pnSteps)
{
	SESSION(hdwf);
	AIO_NODE(idxChannel, idxNode);
	*pVoltMin = aio[idxChannel].node[idxNode].statusmin;
	*pVoltMax = aio[idxChannel].node[idxNode].statusmax;
	*pnSteps = aio[idxChannel].node[idxNode].statussteps;
	return ok();
}

/* The supply gives its applied voltage while the master and its enable node are on, else 0 V. */
int FDwfAnalogIOChannelNodeStatus(int hdwf, int idxChannel, int idxNode, double *pValue)
{
	SESSION(hdwf);
	AIO_NODE(idxChannel, idxNode);
	const AnalogIO *io = &s->aio;
	switch (aio[idxChannel].node[idxNode].type) {
	case 2: *pValue = io->appliedmaster && io->applied[idxChannel][0] != 0 ? io->applied[idxChannel][idxNode] : 0; break;
	case 5: *pValue = BOARD_TEMPERATURE; break;
	default: *pValue = io->applied[idxChannel][idxNode];
	}
	return ok();
}
