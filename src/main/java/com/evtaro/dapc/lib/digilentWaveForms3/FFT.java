/*
 * Turns real samples into magnitude spectra with an in-place radix-2 FFT, and estimates the
 * dominant frequency from them. The twiddle tables and the Blackman window are built once for a
 * fixed power-of-two length n. The fft methods overwrite the caller's array. The estimate methods
 * transform first, then pass the magnitudes to estimateFrequencyCompute, which locates and refines
 * the peak bin.
 */
package com.evtaro.dapc.lib.digilentWaveForms3;

import java.util.TreeMap;

public class FFT {
    private final int n;
    private final int m;
    private double[] Cos;
    private double[] Sin;
    private double[] window;
    public final double sampleFrequency;

    public FFT(int n, double sampleFrequency) {
        this.sampleFrequency = sampleFrequency;
        this.n = n;
        // Floating-point log2 truncated to int; the check below rejects lengths that are not
        // powers of two, e.g. n=1000 gives m=9 and 512 != 1000.
        this.m = (int) (Math.log(n) / Math.log(2));

        if (n != (1 << m))
            throw new RuntimeException("Length must be power of 2");

        Cos = new double[n / 2];
        Sin = new double[n / 2];

        for (int i = 0; i < n / 2; i++) {
            // Twiddle factors for angles -2πk/n, k < n/2; each butterfly stage reads them at a
            // stride.
            Cos[i] = Math.cos(-2 * Math.PI * i / n);
            Sin[i] = Math.sin(-2 * Math.PI * i / n);
        }

        window = new double[n];
        // Blackman window
        for (int i = 0; i < window.length; i++)
            window[i] = 0.42 - 0.5 * Math.cos(2 * Math.PI * i / (n - 1))
                    + 0.08 * Math.cos(4 * Math.PI * i / (n - 1));
    }

    /**
     * Overwrites x with windowed data and then the magnitude of its transform. x must not be
     * longer than n.
     */
    public void fftWindowed(double[] x) {
        for (int i = 0; i < x.length; i++)
            x[i] = x[i] * window[i];

        fft(x);
    }

    public void fft(double[] x) {
        // The imaginary input is all zeros; x then holds the magnitude of each output.
        double[] y = new double[x.length];
        fft(x, y);
        for (int i = 0; i < x.length; i++)
            x[i] = Math.hypot(x[i], y[i]);
    }

    public void fft(double[] x, double[] y) {
        int i, j, k, n1, n2, a;
        double c, s, t1, t2;

        j = 0;
        n2 = n / 2;

        // Bit-reversal reorder: j tracks the reversed index of i by carrying from the top bit
        // down. Swapping only when i < j exchanges each pair once; for n=8, i=1 pairs with j=4.
        for (i = 1; i < n - 1; i++) {
            n1 = n2;

            while (j >= n1) {
                j = j - n1;
                n1 = n1 / 2;
            }

            j = j + n1;

            if (i < j) {
                t1 = x[i];
                x[i] = x[j];
                x[j] = t1;
                t1 = y[i];
                y[i] = y[j];
                y[j] = t1;
            }
        }

        n1 = 0;
        n2 = 1;

        for (i = 0; i < m; i++) {
            n1 = n2;
            n2 = n2 + n2;
            a = 0;

            for (j = 0; j < n1; j++) {
                c = Cos[a];
                s = Sin[a];
                // The stride is n/n2, so every stage spans the full half-circle of angles.
                a += 1 << (m - i - 1);

                // Each butterfly combines k with k+n1 inside blocks of size n2.
                for (k = j; k < n; k = k + n2) {
                    t1 = c * x[k + n1] - s * y[k + n1];
                    t2 = s * x[k + n1] + c * y[k + n1];
                    x[k + n1] = x[k] - t1;
                    y[k + n1] = y[k] - t2;
                    x[k] = x[k] + t1;
                    y[k] = y[k] + t2;
                }
            }
        }
    }

    public double estimateFrequencyWindowed(double[] data) {
        fftWindowed(data);

        return estimateFrequencyCompute(data);
    }

    public double estimateFrequency(double[] data) {
        fft(data);

        return estimateFrequencyCompute(data);
    }

    // Assume data already fourier-ized
    public double estimateFrequencyCompute(double[] fft) {
        double maxSampleVal = 0;
        int maxSampleN = 0;
        // Only even bins from 2 up to half the length are searched, so bin 0 is never chosen.
        for (int N = 2; N < fft.length / 2; N += 2) {
            if (fft[N] > maxSampleVal) {
                maxSampleVal = fft[N];
                maxSampleN = N;
            }
        }

        // Bin to hertz: bin 64 at 5000 Hz over 1024 samples is 312.5 Hz.
        double peakFreq = maxSampleN * sampleFrequency / fft.length;

        try {
            if (fft[maxSampleN + 1] > fft[maxSampleN - 1]) {
                double neighborPeakFreq = (maxSampleN + 1) * sampleFrequency
                        / fft.length;
                // Solve equations
                double peakSum = fft[maxSampleN + 1] + fft[maxSampleN];
                // Magnitude-weighted mean of the peak and its larger neighbour: magnitudes 3 and 1
                // at bins 64 and 65 give 313.72 Hz.
                peakFreq = (peakFreq * (fft[maxSampleN] / peakSum))
                        + (neighborPeakFreq * (fft[maxSampleN + 1] / peakSum));
            } else {
                double neighborPeakFreq = (maxSampleN - 1) * sampleFrequency
                        / fft.length;
                // Solve equations
                double peakSum = fft[maxSampleN - 1] + fft[maxSampleN];
                peakFreq = (peakFreq * (fft[maxSampleN] / peakSum))
                        + (neighborPeakFreq * (fft[maxSampleN - 1] / peakSum));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return peakFreq;
    }

    public TreeMap<Double, Double> getMapOfFFT(double[] fft) {
        TreeMap<Double, Double> tree = new TreeMap<Double, Double>();
        for (int N = 2; N < fft.length / 2; N += 2) {
            // Keys are bin frequencies, so the map iterates in ascending frequency.
            tree.put((N * sampleFrequency) / fft.length, fft[N]);
        }
        return tree;
    }

}
