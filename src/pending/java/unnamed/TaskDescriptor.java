/*
 * Holds an optional Task: b drops it, and k reports its toString, or an empty string once cleared
 * or never set.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskDescriptor extends s1
{
    public Task task;
    
    @Override
    public final void b() {
        this.task = null;
    }
    
    @Override
    public final String k() {
        final Task task = this.task;
        if (task == null) {
            return "";
        }
        return task.toString();
    }
}
