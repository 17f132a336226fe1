package unnamed;

/**
 * Single shared instance holding call state. The mode starts at 0 until setMode is called.
 */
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

    public void setMode(int i) {
        this.mode = i;
    }

    public void setLabelAndCount(String str, int i) {
        this.label = str;
        this.count = i;
    }
}
