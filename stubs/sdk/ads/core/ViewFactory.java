// Stand-in for the Vungle ad SDK's service locator (an ad service, not rebuilt here): each service is
// made once from its no-argument constructor and kept; providers create objects for it.
package ads.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ViewFactory {
    public final Context context;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public ViewFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No service " + type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }

    public abstract class ViewProvider {
        public abstract Object create();
    }
}
