// Stand-in for the ads SDK's thread factory of its background executor: the platform's default threads.
package factories;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BackgroundThreadFactory {
    public static final ThreadFactory INSTANCE = Executors.defaultThreadFactory();
}
