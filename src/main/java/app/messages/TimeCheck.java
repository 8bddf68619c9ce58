package app.messages;

public interface TimeCheck {
    /**
     * Implementations decide from the given time value alone whether it counts as expired.
     */
    boolean isExpired(long time);
}
