package baseholder;

/**
 * The adapter side of a row holder: the adapter receives its rows' taps (to select a row, then
 * pass the tap on to its own listener).
 */
public interface ViewHolderAdapter extends OnItemClickListener {
}
