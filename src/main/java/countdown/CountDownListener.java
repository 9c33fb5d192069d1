package countdown;

/**
 * Watches the countdown of one red pack in a list (RedPackAdapter): the adapter reports the seconds
 * left of the pack whose id getRedPackId names.
 */
public interface CountDownListener {
    String getRedPackId();

    void onCountDown(int secondsLeft);
}
