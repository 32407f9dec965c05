package generalUtils.events;

/**
 * An event posted on the EventBus: type says what happened, data carries its subject.
 */
public class SentenceEvent {
    /**
     * Record the Sentence in data in the speaking panel.
     */
    public static final int TYPE_RECORD = 19;

    public int type;
    public Object data;

    public SentenceEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
