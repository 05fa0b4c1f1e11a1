// Stand-in for the consent SDK (no consent server here): the executor of consent requests.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
