/*
 * Mutable builder for process details; build makes a kx only when every required property was
 * marked set.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public String processName;
    /**
     * Bit 1 marks pid as set, bit 2 importance and bit 4 defaultProcess. Callers must set these
     * bits along with the fields, because the field values alone are not checked.
     */
    public byte initBits;
    public int pid;
    public int importance;
    public boolean defaultProcess;

    public final kx build() {
        String s;
        // 7 means all three bits are set. processName is checked separately, by null.
        if (this.initBits == 7 && (s = this.processName) != null) {
            return new kx(s, this.pid, this.importance, this.defaultProcess);
        }
        // Lists each missing property. For example, initBits 5 with a name present produces "
        // importance". The message goes to Logger5.fail, and then null is returned.
        StringBuilder sb = new StringBuilder();
        if (this.processName == null) {
            sb.append(" processName");
        }
        if ((this.initBits & 1) == 0) {
            sb.append(" pid");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" importance");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" defaultProcess");
        }
        String strN = StringBuilderUtil.concat("Missing required properties:", sb);
        Logger5.fail(strN);
        return null;
    }
}
