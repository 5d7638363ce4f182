/*
 * STAND-IN, not the vendor's code: a small replacement for the USB measurement device and its
 * native library "dwf" (libdwf.so), which exist on no machine here. It simulates two devices
 * whose instruments are looped back: the oscilloscope (AnalogIn) sees what the waveform
 * generator (AnalogOut) drives on the same channel, and the logic analyzer (DigitalIn) reads the
 * pins that the pattern generator (DigitalOut) drives. Every function has the C form of its
 * declaration in jna/DwfLibrary.java (boolean -> int, byte -> unsigned char, references and
 * buffers -> pointers) and is written from that file's javadoc and from how the project's classes
 * call it. Only the functions that the project calls are here.
 */
#ifndef DWF_STUB_H
#define DWF_STUB_H

#define NDEV 2          /* simulated devices */
#define NCFG 2          /* configurations per device */
#define TRIG_PINS 2     /* device trigger pins */
#define AIN_CH 2
#define AOUT_CH 2
#define AOUT_NODES 3    /* Carrier, FM, AM */
#define AIO_CH 2
#define DIG_CH 16
#define AIN_BUF_MAX 16384
#define AOUT_BUF_MAX 4096
#define DIN_BUF_MAX 4096
#define DOUT_BUF_MAX 1024

/* DwfState values, as DwfLibrary declares them */
enum { StReady = 0, StArmed = 1, StDone = 2, StRunning = 3 };
/* trigger sources used by the stand-in's own logic */
enum { TrigNone = 0, TrigPC = 1 };
/* configuration info indexes (DECI...) */
enum { AinChannels = 1, AoutChannels, AioChannels, DinChannels, DoutChannels, DioChannels,
	AinBuffer, AoutBuffer, DinBuffer, DoutBuffer };

typedef struct {
	double freq, reclen;
	int bufsize, noisesize, acqmode;
	int enable[AIN_CH], filter[AIN_CH];
	double range[AIN_CH], offset[AIN_CH], atten[AIN_CH];
	unsigned char trigsrc;
	int trigtype, trigch, trigfilter, trigcond, triglencond;
	double trigpos, autotimeout, holdoff, level, hysteresis, triglen;
	/* acquisition: state, samples wanted (0: endless record), samples taken, samples in data */
	unsigned char state;
	int autotriggered, count;
	long long total, pos;
	double data[AIN_CH][AIN_BUF_MAX], min[AIN_CH][AIN_BUF_MAX], max[AIN_CH][AIN_BUF_MAX];
} AnalogIn;

typedef struct {
	int enable, ndata, nplay;
	unsigned char func;
	double freq, amp, offset, symmetry, phase;
	double data[AOUT_BUF_MAX];
	double *play;
} AoNode;

typedef struct {
	AoNode node[AOUT_NODES];
	int running, repeat, repeattrig, master, mode, idle, amfm, slope;
	unsigned char trigsrc;
	double started, run, wait, limit;
} AoChannel;

typedef struct {
	int master, appliedmaster;
	double set[AIO_CH][2], applied[AIO_CH][2];
} AnalogIO;

typedef struct {
	int enable, output, type, idle, divider, divinit, low, high, inithigh, init, nbits;
	unsigned char data[DOUT_BUF_MAX / 8];
} DoChannel;

typedef struct {
	DoChannel ch[DIG_CH];
	int running;
	double started, run;
} DigitalOut;

typedef struct {
	int format, samplemode, acqmode, valid;
	unsigned char state;
	unsigned int data[DIN_BUF_MAX];
} DigitalIn;

typedef struct {
	int hdwf;       /* 0 while the device is not open */
	int cfg, autoconf;
	unsigned char trig[TRIG_PINS];
	AnalogIn ain;
	AoChannel aout[AOUT_CH];
	AnalogIO aio;
	DigitalOut dout;
	DigitalIn din;
} Session;

/* device.c */
int ok(void);
int fail(int erc, const char *msg);
int bad(const char *func, int param);
Session *session(int hdwf, const char *func);
int cfginfo(const Session *s, int info);
double now(void);
unsigned char gen_state(int running, double started, double wait, double run, int repeat);

/* analog.c and digital.c: defaults of each instrument of an open session */
void ain_reset(Session *s);
void aout_reset(Session *s, int ch);
void aio_reset(Session *s);
void ain_trigger_pc(Session *s);
void dout_reset(Session *s);
void din_reset(Session *s);

#define SESSION(h) Session *s = session(h, __func__); if (!s) return 0
#define CHECK(cond, param) do { if (!(cond)) return bad(__func__, param); } while (0)

#endif
