/*
 * Holds a time span as one long whose low bit marks the unit, as getValueInUnit and
 * nanosecondsComponent read it: 0 means the upper bits count nanoseconds, 1 means they count
 * milliseconds. addValues and addValuesMixedRanges keep a sum in nanoseconds while it fits a fixed
 * millisecond window, and otherwise switch to the millisecond form built by fromMillis, clamped to
 * the infinite bounds. compareDurations, negateValue and toString work directly on these raw
 * longs, and every conversion checks INFINITE and NEG_INFINITE first.
 */
package unnamed;

public final class Duration implements Comparable {
    public static final EmptyMarker Companion = new EmptyMarker(28);
    /**
     * Positive infinity marker: getValueInUnit maps it to Long.MAX_VALUE and toString prints
     * Infinity.
     */
    public static final long INFINITE = ServiceLocator2.fromMillis(4611686018427387903L);
    public static final long NEG_INFINITE = ServiceLocator2.fromMillis(-4611686018427387903L);
    public static final long UNDEFINED_SUM;
    /**
     * The encoded span. equals and hashCode use the raw bits, so the same span stored once in
     * nanoseconds and once in milliseconds is not equal.
     */
    public final long rawValue;

    static {
        UNDEFINED_SUM = 9223372036854759646L;
    }

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Both arguments are unshifted magnitudes. Example: millis 5 and nanos 2500000 give
     * nanosAsMillis 2 and sum 7, so the result is (7000000 + 500000) << 1, or 7.5 ms in nanosecond
     * form.
     */
    public static final long addValuesMixedRanges(long millis, long nanos) {
        long nanosAsMillis = nanos / 1000000;
        long saturatedAdd = ServiceLocator2.saturatedAdd(millis, nanosAsMillis);
        // The sum stays in nanoseconds only inside this millisecond window; outside it, the sum is
        // clamped and stored in millisecond form.
        if (-4611686018426L <= saturatedAdd && saturatedAdd < 4611686018427L) {
            int mark = DurationConstants.MARK;
            return (saturatedAdd * 1000000) + (nanos - (nanosAsMillis * 1000000)) << 1;
        }
        return ServiceLocator2.fromMillis(MathUtils.coerceIn(saturatedAdd, -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Trailing zeros of the padded fraction are dropped; without isoZeroes, one or two kept digits
     * print as they are and three or more are extended to a multiple of three. Whole 1 with
     * fraction 500000000 at width 9 gives 1.5, and fraction 123400000 keeps 4 digits and prints
     * 1.123400.
     */
    public static final void appendFractional(StringBuilder sb, int whole, int fraction, int fractionWidth, String unit, boolean isoZeroes) {
        sb.append(whole);
        if (fraction != 0) {
            sb.append('.');
            String padStart = StringChecks.padStart(fractionWidth, String.valueOf(fraction));
            int lastNonZero = -1;
            int index = padStart.length() - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    if (padStart.charAt(index) == '0') {
                        if (next < 0) {
                            break;
                        } else {
                            index = next;
                        }
                    } else {
                        lastNonZero = index;
                        break;
                    }
                }
            }
            int digits = lastNonZero + 1;
            if (isoZeroes || digits >= 3) {
                sb.append((CharSequence) padStart, 0, ((lastNonZero + 3) / 3) * 3);
            } else {
                sb.append((CharSequence) padStart, 0, digits);
            }
        }
        sb.append(unit);
    }

    public static int compareDurations(long first, long second) {
        long diffBits = first ^ second;
        // When signs differ or both values use the same unit, the raw longs are compared directly.
        // Otherwise the millisecond value counts as larger in magnitude, which assumes millisecond
        // form is used only outside the nanosecond window; for negatives the result is flipped.
        if (diffBits < 0 || (((int) diffBits) & 1) == 0) {
            return VectorIcon.compare(first, second);
        }
        int unitDiff = ((int) first & 1) - ((int) second & 1);
        return first < 0 ? -unitDiff : unitDiff;
    }

    public static final long getValueInUnit(long value, DurationUnit durationUnit) {
        if (value == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (value == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        // The shift drops the unit bit, and the low bit then picks nanoseconds or milliseconds as
        // the source unit for the conversion.
        long stored = value >> 1;
        return durationUnit.timeUnit.convert(stored, ((((int) value) & 1) == 0 ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS).timeUnit);
    }

    public static final boolean isInfiniteValue(long value) {
        return value == INFINITE || value == NEG_INFINITE;
    }

    public static final long negateValue(long value) {
        int mark = DurationConstants.MARK;
        // Negates the magnitude and adds the unit bit back: raw 6 (3 ns) becomes -6, and raw 7 (3
        // ms) becomes -5, whose low bit is still 1.
        return (-(value >> 1) << 1) + (((int) value) & 1);
    }

    public static final int nanosecondsComponent(long value) {
        if (isInfiniteValue(value)) {
            return 0;
        }
        // Millisecond form gives the sub-second milliseconds times 1000000; nanosecond form gives
        // the nanoseconds below one second.
        return (int) ((((int) value) & 1) == 1 ? ((value >> 1) % 1000) * 1000000 : (value >> 1) % 1000000000L);
    }

    public static final long addValues(long first, long second) {
        int unitBit = (int) first & 1;
        // Same unit: nanosecond sums stay in nanoseconds while in range, else they become
        // milliseconds by integer division. Millisecond sums go through saturatedAdd.
        if (unitBit == (((int) second) & 1)) {
            if (unitBit == 0) {
                long sumNanos = (first >> 1) + (second >> 1);
                if (-4611686018426999999L <= sumNanos && sumNanos < 4611686018427000000L) {
                    int mark = DurationConstants.MARK;
                    return sumNanos << 1;
                }
                return ServiceLocator2.fromMillis(sumNanos / 1000000);
            }
            long saturatedAdd = ServiceLocator2.saturatedAdd(first >> 1, second >> 1);
            // This result, equal to UNDEFINED_SUM, marks opposite infinities; the case is logged
            // and the sum is 0.
            if (saturatedAdd == 9223372036854759646L) {
                Logger5.log("Summing infinite durations of different signs yields an undefined result.");
                return 0L;
            }
            // A finite millisecond sum inside the window is moved back to nanoseconds; a sum that
            // hit either bound stays in millisecond form.
            if (saturatedAdd != 4611686018427387903L && saturatedAdd != -4611686018427387903L) {
                if (-4611686018426L <= saturatedAdd && saturatedAdd < 4611686018427L) {
                    int mark = DurationConstants.MARK;
                    return saturatedAdd * 1000000 << 1;
                }
                return ServiceLocator2.fromMillis(MathUtils.coerceIn(saturatedAdd, -4611686018427387903L, 4611686018427387903L));
            }
            return ServiceLocator2.fromMillis(saturatedAdd);
        }
        // Mixed units: the millisecond operand is always passed first.
        if (unitBit == 1) {
            return addValuesMixedRanges(first >> 1, second >> 1);
        }
        return addValuesMixedRanges(second >> 1, first >> 1);
    }

    @Override
    public final int compareTo(Object other) {
        return compareDurations(this.rawValue, ((Duration) other).rawValue);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Duration) && this.rawValue == ((Duration) other).rawValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public final String toString() {
        String result;
        long value = this.rawValue;
        if (value == 0) {
            return "0s";
        }
        if (value == INFINITE) {
            return "Infinity";
        }
        if (value == NEG_INFINITE) {
            return "-Infinity";
        }
        boolean negative = value < 0;
        StringBuilder builder = new StringBuilder();
        int components = 0;
        if (negative) {
            builder.append('-');
        }
        // Components are computed from the absolute value, because the sign is already in the
        // builder.
        long absolute = value < 0 ? negateValue(value) : value;
        long days = getValueInUnit(absolute, DurationUnit.DAYS);
        int hours = isInfiniteValue(absolute) ? 0 : (int) (getValueInUnit(absolute, DurationUnit.HOURS) % 24);
        int minutes = isInfiniteValue(absolute) ? 0 : (int) (getValueInUnit(absolute, DurationUnit.MINUTES) % 60);
        int seconds = isInfiniteValue(absolute) ? 0 : (int) (getValueInUnit(absolute, DurationUnit.SECONDS) % 60);
        int nanoseconds = nanosecondsComponent(absolute);
        boolean hasDays = days != 0;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = (seconds == 0 && nanoseconds == 0) ? false : true;
        if (hasDays) {
            builder.append(days);
            builder.append('d');
            components = 1;
        }
        // Hours print when non-zero, or as 0h when days come before later non-zero parts, so 1 day
        // plus 5 s gives 1d 0h 0m 5s.
        if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
            int next = components + 1;
            if (components > 0) {
                builder.append(' ');
            }
            builder.append(hours);
            builder.append('h');
            components = next;
        }
        if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
            int next = components + 1;
            if (components > 0) {
                builder.append(' ');
            }
            builder.append(minutes);
            builder.append('m');
            components = next;
        }
        if (hasSeconds) {
            int next = components + 1;
            if (components > 0) {
                builder.append(' ');
            }
            // Without larger units, a sub-second span picks the largest unit with a non-zero whole
            // part: 1500000 ns prints 1.5ms and 2500 ns prints 2.5us.
            if (seconds != 0 || hasDays || hasHours || hasMinutes) {
                appendFractional(builder, seconds, nanoseconds, 9, "s", false);
            } else if (nanoseconds >= 1000000) {
                appendFractional(builder, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false);
            } else if (nanoseconds >= 1000) {
                appendFractional(builder, nanoseconds / 1000, nanoseconds % 1000, 3, "us", false);
            } else {
                builder.append(nanoseconds);
                builder.append("ns");
            }
            components = next;
        }
        // A negative span with several components is put in parentheses after the sign, giving for
        // example -(1h 30m).
        if (negative && components > 1) {
            builder.insert(1, '(').append(')');
        }
        result = builder.toString();
        return result;
    }
}
