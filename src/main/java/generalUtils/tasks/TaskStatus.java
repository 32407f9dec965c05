package generalUtils.tasks;

/**
 * What a BackgroundTask run is for; handed back to the callback when it finishes.
 */
public enum TaskStatus {
    DEFAULT, START
}
