// Stand-in for the host IDE's API: an event sent to IdeListeners.
package oracle.ide;

public final class IdeEvent {
}
