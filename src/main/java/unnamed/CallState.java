/*
 * Holds one process-wide CallState, created eagerly when the class loads; getInstance returns it,
 * and the setters change its mode, label and count in place.
 */
package unnamed;

public class CallState {
    private static final CallState INSTANCE = new CallState();
    String label;
    int count;
    private int mode = 0;

    private CallState() {
    }

    public static CallState getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLabelAndCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
