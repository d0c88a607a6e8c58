// Stand-in for the ads SDK's background task base.
package platform;

public abstract class TaskBase implements Runnable {
}
