package garvavex.scarystories.executor;

import dagger.internal.Factory;

/**
 * Dagger factory for JobExecutor; it has no dependencies, so one stateless factory instance
 * serves every caller and each get() builds a new executor.
 */
public final class JobExecutor_Factory implements Factory<JobExecutor> {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  @Override
  public JobExecutor get() {
    return newInstance();
  }

  public static JobExecutor_Factory create() {
    return INSTANCE;
  }

  public static JobExecutor newInstance() {
    return new JobExecutor();
  }
}
