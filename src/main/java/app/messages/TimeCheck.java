package app.messages;

public interface TimeCheck {
    /**
     * Implementations decide from a distance in minutes alone whether it falls in their period.
     */
    boolean covers(long distanceMinutes);
}
