// Stand-in for the ads SDK's thread factory of its logging executor: the platform's default threads.
package factories;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class LoggingThreadFactory {
    public static final ThreadFactory INSTANCE = Executors.defaultThreadFactory();
}
