package y2;

/** Told which row of the filter strip was tapped (ItemAdapter filter rows). */
public interface FilterListener {
    /**
     * position is the tapped row's index in the strip's adapter.
     */
    void onFilterSelected(int position);
}
