/*
 * A callback for typed events, each carrying a string payload.
 */
package unnamed;

// Receives the events the conversion helpers pick up; the caller hands it in
public interface ConvertEvent {

    enum EventType {
        StickyBroadcast
    }

    void dispatch(EventType type, String data);
}
