// Stand-in for the analytics SDK core that app.analytics.AnalyticsReporting names and the source lacks
// (an analytics and ad service is not rebuilt here). No analytics server hands out reporting ids, so reporting is off, no id is pending and a fetch
// finds none; subscribers are still told when it ends.
package app.sdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReportingModule {
    private final Config config = new Config();
    private final List<Listener<ReportingEvent>> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Config getConfig() {
        return config;
    }

    public boolean hasPendingIds() {
        return false;
    }

    public void subscribe(Listener<ReportingEvent> listener) {
        listeners.add(listener);
    }

    public void runAsync(Runnable task) {
        executor.execute(task);
    }

    public static final class Config {
        public boolean enabled;
        private final Map<ReportingKey, String> idMap = new HashMap<>();

        public Map<ReportingKey, String> getIdMap() {
            return idMap;
        }
    }

    public static final class FetchTask implements Runnable {
        private final ReportingModule module;
        private final Listener<ReportingEvent> listener;

        public FetchTask(ReportingModule module, Listener<ReportingEvent> listener) {
            this.module = module;
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onEvent(new ReportingEvent());
        }
    }
}
