/*
 * Holds the 16-bit sample buffers and per-sample operations of a pitch-based time stretcher, while
 * frame counts and positions live in the shared StretchConfig. Interleaved input is read from a
 * ByteBuffer into inputBuffer, can be averaged into a coarse array for a cheaper pitch search, and
 * is searched for a pitch period. It is then cross-faded or interpolated into outputBuffer and
 * written back out. The pitch search records its best and worst average differences, which
 * saveSpeed and isSpeedChanging compare across calls. Buffers grow by copying, so arrays returned
 * by the getters go stale after an ensure call.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class AudioTimeStretcher implements TimeStretchInterface {
    public final StretchConfig config;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public short[] previousBuffer;
    // Smallest and largest average differences found by the last pitch search.
    public int pitchPeriod;
    public int altPitchPeriod;
    // Input averaged down to one value per group of frames.
    public final short[] averages;
    public int previousPitchPeriod;

    public AudioTimeStretcher(StretchConfig config) {
        this.config = config;
        // Every buffer starts with room for maxRequiredFrameCount frames of all channels; averages
        // needs one slot per frame, enough for any stride of 1 or more.
        int maxFrames = config.maxRequiredFrameCount;
        averages = new short[maxFrames];
        int size = maxFrames * config.channelCount;
        inputBuffer = new short[size];
        outputBuffer = new short[size];
        previousBuffer = new short[size];
    }

    // Returns the period with the smallest average difference and records the smallest and largest differences.
    public final int findPitchPeriod(
            short[] samples,
            int position,
            int minPeriod,
            int maxPeriod
    ) {
        // These starting values make the first tested period the best, since bestPeriod 0 turns
        // the left side into 0, and make the first period with a nonzero sum the worst, since
        // maxDiff 0 turns the right side into 0.
        int minDiff = 1;
        int worstPeriod = 255;
        int bestPeriod = 0;
        int maxDiff = 0;
        while (minPeriod <= maxPeriod) {
            int sum = 0;
            for (int k = 0; k < minPeriod; k++) {
                // Compares each sample from the given frame with the one a full period later; the
                // array must hold at least start plus twice maxPeriod entries.
                int start = config.channelCount * position;
                sum += Math.abs(samples[start + k] - samples[start + minPeriod + k]);
            }
            // Compares averages per sample by cross-multiplying instead of dividing: with sums 40
            // at period 10 and 60 at period 20, 60 × 10 < 40 × 20 holds, so period 20, averaging 3
            // against 4, wins.
            if (sum * bestPeriod < minDiff * minPeriod) {
                minDiff = sum;
                bestPeriod = minPeriod;
            }
            if (sum * worstPeriod > maxDiff * minPeriod) {
                maxDiff = sum;
                worstPeriod = minPeriod;
            }
            minPeriod++;
        }
        // Both stored values are averages per compared sample, truncated by integer division.
        pitchPeriod = minDiff / bestPeriod;
        altPitchPeriod = maxDiff / worstPeriod;
        return bestPeriod;
    }

    @Override
    public final Object getInputBuffer() {
        return inputBuffer;
    }

    @Override
    public final Object getOutputBuffer() {
        return outputBuffer;
    }

    @Override
    public final Object getPreviousBuffer() {
        return previousBuffer;
    }

    @Override
    public final void clearInput(int offset, int count) {
        // offset is an array index while count is in frames, so count times channelCount samples
        // are zeroed from offset.
        for (int i2 = 0; i2 < config.channelCount * count; i2++) {
            inputBuffer[offset + i2] = 0;
        }
    }

    // Cross-fades from the ramp-down frames to the ramp-up frames into the output.
    @Override
    public final void overlapAdd(int frameCount, int channelCount, int outPosition, int rampDownPosition, int rampUpPosition) {
        short[] sArr = outputBuffer;
        short[] sArr2 = inputBuffer;

        for (int channel = 0; channel < channelCount; channel++) {
            int rampDownIndex = rampDownPosition * channelCount + channel;
            int rampUpIndex = rampUpPosition * channelCount + channel;
            int outIndex = outPosition * channelCount + channel;

            for (int frame = 0; frame < frameCount; frame++) {
                // Weights move linearly from all ramp-down at frame 0 towards ramp-up: with
                // frameCount 4, frame 1 gives (3 × down + 1 × up) / 4.
                int rampDownPart = (frameCount - frame) * sArr2[rampDownIndex];
                sArr[outIndex] = (short) ((sArr2[rampUpIndex] * frame + rampDownPart) / frameCount);
                outIndex += channelCount;
                rampDownIndex += channelCount;
                rampUpIndex += channelCount;
            }
        }
    }

    @Override
    public final int getBytesPerSample() {
        // Two bytes per sample, matching the short arrays; writeOutput advances the byte position
        // by the same factor.
        return 2;
    }

    @Override
    public final void computeAverages(int offset, int stride) {
        short[] sArr = inputBuffer;
        int i1 = 0;
        // Each average covers stride frames of all channels together, so channels are mixed:
        // stereo with stride 4 averages 8 samples into one value, and only maxRequiredFrameCount /
        // stride values are filled.
        while (i1 < config.maxRequiredFrameCount / stride) {
            int i2 = 0;
            int i3 = 0;
            int samplesPerValue;
            while (true) {
                int channelCount = config.channelCount;
                samplesPerValue = channelCount * stride;
                if (i2 >= samplesPerValue) {
                    break;
                }
                i3 += sArr[samplesPerValue * i1 + channelCount * offset + i2];
                i2++;
            }
            averages[i1] = (short) (i3 / samplesPerValue);
            i1++;
        }
    }

    @Override
    public final void saveSpeed() {
        // Keeps the latest best average so the next isSpeedChanging call can compare against it.
        previousPitchPeriod = pitchPeriod;
    }

    @Override
    public final boolean isSpeedChanging() {
        int minDiff = pitchPeriod;
        // True only when the best average and config.prevPeriod are nonzero, the worst average is
        // at most three times the best, and twice the best exceeds three times the previous best:
        // best 10, worst 25 and previous 6 pass, since 25 ≤ 30 and 20 > 18.
        return minDiff != 0 && config.prevPeriod != 0 && altPitchPeriod <= minDiff * 3 && minDiff + minDiff > previousPitchPeriod * 3;
    }

    @Override
    public final void writeOutput(ByteBuffer buffer, int position) {
        int channelCount = config.channelCount;
        // The short view keeps its own position, so the byte buffer is advanced by hand: 100
        // frames of stereo put 200 shorts and move 400 bytes.
        buffer.asShortBuffer().put(outputBuffer, 0, position * channelCount);
        ((Buffer) buffer).position((position + position) * channelCount + buffer.position());
    }

    @Override
    public final int searchAveragePitch(int minPeriod, int maxPeriod) {
        return findPitchPeriod(
                averages,
                0,
                minPeriod,
                maxPeriod
        );
    }

    @Override
    public final int searchInputPitch(int position, int minPeriod, int maxPeriod) {
        return findPitchPeriod(inputBuffer, position, minPeriod, maxPeriod);
    }

    @Override
    public final void readInput(ByteBuffer buffer, int i) {
        // i is a byte count; i / 2 shorts land after the inputFrameCount frames already held, so
        // inputBuffer must already have that room, which ensureInputCapacity provides, and the
        // byte position advances by i.
        buffer.asShortBuffer().get(inputBuffer, config.inputFrameCount * config.channelCount, i / 2);
        ((Buffer) buffer).position(buffer.position() + i);
    }

    @Override
    public final void ensureOutputCapacity(int i) {
        outputBuffer = growBuffer(outputBuffer, config.outputFrameCount, i);
    }

    @Override
    public final void ensureInputCapacity(int i) {
        inputBuffer = growBuffer(inputBuffer, config.inputFrameCount, i);
    }

    public final short[] growBuffer(short[] current, int currentCount, int i) {
        // Keeps the array when currentCount plus i frames fit, otherwise copies into 1.5 times the
        // capacity plus i: capacity 100, count 90 and i 20 need 110, so the new array holds 170
        // frames of every channel.
        int currentCapacity = current.length / config.channelCount;
        return (currentCount + i) <= currentCapacity
                ? current
                : Arrays.copyOf(current, (currentCapacity * 3 / 2 + i) * config.channelCount);
    }

    // Linearly interpolates one output frame between two neighbouring frames of the previous buffer.
    @Override
    public final void interpolateOutput(int frameIndex, long oldSampleRate, long newSampleRate) {
        int channel = 0;
        while (channel < config.channelCount) {
            int channelCount = config.channelCount;
            int index = frameIndex * channelCount + channel;

            short startValue = previousBuffer[index];
            // Reads the following frame too, so frameIndex + 1 must lie inside previousBuffer.
            short endValue = previousBuffer[index + channelCount];

            // The weight comes from where the new-rate position falls between old frame
            // oldRatePosition and the next one, and duration reduces to newSampleRate: with
            // newSampleRate 100, oldRatePosition 2 and newRatePosition × oldSampleRate 250,
            // elapsed is 50 and the result is the midpoint of the two samples.
            long l2 = config.newRatePosition * oldSampleRate;
            int oldPosition = config.oldRatePosition;
            long totalDuration = (oldPosition + 1) * newSampleRate;
            long duration = totalDuration - oldPosition * newSampleRate;
            long elapsed = totalDuration - l2;

            // Writes the frame just past the outputFrameCount frames already in the output, so the
            // output must already have room for it.
            outputBuffer[config.outputFrameCount * channelCount + channel] =
                    (short) (((duration - elapsed) * endValue + elapsed * startValue) / duration);
            channel++;
        }
    }

    @Override
    public final void ensurePreviousCapacity(int i) {
        previousBuffer = growBuffer(previousBuffer, config.pitchFrameCount, i);
    }

    @Override
    public final void resetState() {
        previousPitchPeriod = 0;
        pitchPeriod = 0;
        altPitchPeriod = 0;
    }
}
