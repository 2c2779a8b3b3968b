/*
 * Re-enables the fragment's notification switch; LinkCopyFragment posts it 100 ms after a toggle
 * disables the switch.
 */
package app.linkcopy;

public class ToggleReenableRunnable implements Runnable {
    public final LinkCopyFragment fragment;

    public ToggleReenableRunnable(LinkCopyFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.binding.notificationSwitch.setEnabled(true);
    }
}
