/*
 * Immutable value record of a device's architecture, model, core count, memory, disk space,
 * simulator flag, state, manufacturer and model class. equals compares all nine fields, hashCode
 * mixes them in the same order, and toString prints them as Device{...}.
 */
package unnamed;

public final class DeviceInfo extends DeviceBase {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state,
            String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceInfo) {
            DeviceInfo other = (DeviceInfo) o;
            // The three String fields are compared with equals, so a null model, manufacturer or
            // modelClass in this object throws NullPointerException.
            if (arch == other.arch && model.equals(other.model) && cores == other.cores && ram == other.ram
                    && diskSpace == other.diskSpace && simulator == other.simulator && state == other.state
                    && manufacturer.equals(other.manufacturer) && modelClass.equals(other.modelClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The seed 0xf4243 equals the multiplier 1000003; each step XORs in one field and
        // multiplies by 1000003.
        int hash = (((arch ^ 0xf4243) * 1000003 ^ model.hashCode()) * 1000003 ^ cores) * 1000003;
        long ram = this.ram;
        long diskSpace = this.diskSpace;
        // Each long folds its high 32 bits into the low ones, and the boolean maps to 1231 or
        // 1237, the same values Boolean.hashCode uses.
        int result = (((((hash ^ (int) (ram ^ ram >>> 32)) * 1000003 ^ (int) (diskSpace ^ diskSpace >>> 32)) * 1000003
                ^ (simulator ? 1231 : 1237)) * 1000003 ^ state) * 1000003 ^ manufacturer.hashCode()) * 1000003;
        return modelClass.hashCode() ^ result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Device{arch=").append(arch).append(", model=")
                .append(model).append(", cores=").append(cores).append(", ram=").append(ram).append(", diskSpace=")
                .append(diskSpace).append(", simulator=").append(simulator).append(", state=").append(state)
                .append(", manufacturer=").append(manufacturer).append(", modelClass="), modelClass, "}");
    }
}
