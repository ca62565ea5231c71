/*
 * Implements the remote settings interface. It sends messages through MessageSender using the
 * platform's settings. It records listener registrations in a synchronized list, filtering out
 * duplicates, and parses a JSON value into a set of service ids. Registrations match by category,
 * message key and the listener object itself, so removal works with a freshly built registration.
 */
package app.platform;

import android.util.JsonReader;

import util.Logger;
import util.StringUtils;

import core.Platform;
import core.RemoteSettings;

import messaging.MessageSender;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class RemoteSettingsMonitor implements RemoteSettings {
    private final String logPrefix;
    private List<ListenerRegistration> listeners;

    public RemoteSettingsMonitor() {
        // The instance hash code prefixes log lines so output from separate monitors can be told
        // apart.
        logPrefix = Integer.toString(hashCode()) + " ";
        // Guarded by synchronizing on the list itself in both add and remove.
        listeners = new LinkedList<ListenerRegistration>();
    }

    @Override
    public String sendMessage(RemoteSettings.Category type, String message, String payload, Listener callback) {
        if (callback != null) {
        	// A repeat call with the same category, message and callback adds no second
        	// registration.
        	addListener(type, message, callback);
        }

        // Sends with the platform-wide settings from Platform.getInstance(), which need not be
        // this monitor.
        return MessageSender.send(Platform.getInstance().getSettings(), type, message, payload);
    }

    @Override
    public Set<String> getServiceIds(String value) {
        HashSet<String> fallbackServiceIds = new HashSet<String>();
        fallbackServiceIds.add("amzn.aiv.messaging");

        HashSet<String> serviceIds = new HashSet<String>();

        // An empty value yields an empty set, not the fallback.
        if (!StringUtils.isEmpty(value)) {
            JsonReader reader = null;
            try {
                reader = new JsonReader(new StringReader(value));
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // Accepts only an object whose names are all serviceIds, e.g.
                    // {"serviceIds":["a","b"]} gives {a, b}; any other name throws into the catch.
                    if (name.equals("serviceIds")) {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            serviceIds.add(reader.nextString());
                        }
                        reader.endArray();
                    } else {
                        throw new IllegalArgumentException("Unknown JSON name=" + name);
                    }
                }

            } catch (Exception e) {
                Logger.error("RemoteSettingsMonitorImpl", logPrefix + "CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE parse error on value=" + value, e);
                // On any parse error, the partly filled set is dropped in favour of the single
                // built-in id.
                serviceIds = fallbackServiceIds;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        return serviceIds;
    }

    @Override
    public void removeListener(RemoteSettings.Category type, String message, Listener callback) {
        ListenerRegistration registration = new ListenerRegistration(type, message, callback);
        synchronized (listeners) {
            // Matches through ListenerRegistration.equals and removes at most the first equal
            // entry; an unknown registration changes nothing.
            listeners.remove(registration);
        }
    }

    public void addListener(RemoteSettings.Category type, String message, Listener callback) {
        ListenerRegistration registration = new ListenerRegistration(type, message, callback);
        synchronized (listeners) {
            if (!listeners.contains(registration)) {
                listeners.add(registration);
            }
        }
    }

    private class ListenerRegistration {
        private final RemoteSettings.Category type;
        private final String key;
        private final RemoteSettings.Listener listener;

        public ListenerRegistration(RemoteSettings.Category type, String key, RemoteSettings.Listener listener) {
            this.type = type;
            this.key = key;
            this.listener = listener;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ListenerRegistration that = (ListenerRegistration) o;
            // The listener is compared by identity and the category by reference, the key by
            // equals, so a null key can throw once it is compared.
            if (listener != that.listener) return false;
            if (!key.equals(that.key)) return false;
            if (type != that.type) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = type.hashCode();
            result = 31 * result + key.hashCode();
            result = 31 * result + listener.hashCode();
            return result;
        }
    }
}
