/*
 * Value pair of a file descriptor number and a signal time; two pairs are equal only when both
 * fields match.
 */
package unnamed;

public final class FdSignalPair {

  public final int fd;

  public final long signalTime;

  public FdSignalPair(int fd, long signalTime) {
    this.fd = fd;
    this.signalTime = signalTime;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FdSignalPair)) {
      return false;
    } else {
      FdSignalPair that = (FdSignalPair) other;
      if (this.fd != that.fd) {
        return false;
      } else {
        return this.signalTime == that.signalTime;
      }
    }
  }

  @Override
  public final int hashCode() {
    // The hash is fd * 31 plus the time's hash. For example, fd 3 with time 10 gives 93 + 10 =
    // 103.
    return Long.hashCode(this.signalTime) + Integer.hashCode(this.fd) * 31;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("FdSignalPair(fd=");
    builder.append(this.fd);
    builder.append(", signalTime=");
    return BuilderUtils.appendAndFinish(builder, this.signalTime, ')');
  }
}
