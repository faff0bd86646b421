/*
 * Wraps a six-argument function reference named createSchedulers so callers can invoke it through
 * SixArgFunction. Each call casts its Object arguments and builds a SystemJobScheduler from the
 * context, database and configuration. It then enables SystemJobService, logs that step, and
 * returns a list holding that scheduler followed by a ConstraintScheduler built from the remaining
 * arguments. Apart from what FunctionReferenceBase receives, the class keeps no state between
 * calls.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class CreateSchedulersFunction extends FunctionReferenceBase implements SixArgFunction {
    /**
     * Shared instance; arity 6 matches the six parameters of invoke, and the owner, name,
     * signature and flags go unchanged to FunctionReferenceBase.
     */
    public static final CreateSchedulersFunction INSTANCE = new CreateSchedulersFunction(6, ItemVisitor.class, "createSchedulers", "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;", 1);

    public CreateSchedulersFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Arguments must arrive in the declared order; a wrong type at any position fails with
     * ClassCastException at its cast below.
     */
    @Override
    public final Object invoke(Object rawContext, Object rawConfiguration, Object rawWorkExecutor, Object rawDatabase, Object rawTrackers, Object rawTaskExecutor) {
        Context context = (Context) rawContext;
        Configuration configuration = (Configuration) rawConfiguration;
        WorkTaskExecutor workTaskExecutor = (WorkTaskExecutor) rawWorkExecutor;
        WorkDatabase workDatabase = (WorkDatabase) rawDatabase;
        Trackers trackers = (Trackers) rawTrackers;
        TaskExecutor taskExecutor = (TaskExecutor) rawTaskExecutor;
        // Each getClass call throws NullPointerException on a null reference, so a null
        // configuration, executor, database or trackers fails here before any scheduler is built.
        configuration.getClass();
        workTaskExecutor.getClass();
        workDatabase.getClass();
        trackers.getClass();
        String tag = SchedulerLog.TAG;
        SystemJobScheduler systemJobScheduler = new SystemJobScheduler(context, workDatabase, configuration);
        ComponentHelper.setComponentEnabled(context, SystemJobService.class, true);
        Logger4.get().debug(SchedulerLog.TAG, "Created SystemJobScheduler and enabled SystemJobService");
        // SystemJobScheduler comes first in the list and ConstraintScheduler second; the
        // ConstraintScheduler gets a new WorkLauncher built from both executors.
        return ListUtils.listOf(new Scheduler[]{systemJobScheduler, new ConstraintScheduler(context, configuration, trackers, taskExecutor, new WorkLauncher(taskExecutor, workTaskExecutor), workTaskExecutor)});
    }
}
