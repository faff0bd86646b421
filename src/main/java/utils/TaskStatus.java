package utils;

/** Where an AsyncTaskBase is in its one run. */
public enum TaskStatus { PENDING, RUNNING, FINISHED }
