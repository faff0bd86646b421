/*
 * Returns the network granted to a scheduled job, read from its parameters.
 */
package unnamed;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworks {
    public static Network getJobNetwork(JobParameters jobParams) {
        return jobParams.getNetwork();
    }
}
